/*
 * Runs the network side of the phone-code login for VerificationLoginActivity. It sends code
 * requests, counts down the 60-second resend wait on a Timer, sends the login and loads the
 * advertisement on a background thread. Most answers come back through the Callback the screen
 * passes. A number without an account is instead posted to the screen's handler as message 506,
 * with the coupon flag as its object. The timer field is shared by the countdown, stopCountdown
 * and login, and both goBack and a successful login call stopCountdown so the ticks end.
 */
package com.zentafen.android.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.network.request.RequestParams;
import com.zentafen.android.service.user.CancelConfirmDialog;
import com.zentafen.android.service.user.PhoneNumberProvider;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The requests of the phone-code login: the SMS or voice code with its 60-second resend wait, the
 * login with the code, and the screen's advertisement. A number that has no account yet goes on to
 * sign-up (message 506 with the coupon flag).
 */
class VerificationPresenter {

    /**
     * Receives request outcomes. handleMessage gets a message with arg1 1 for error codes 100 and
     * 101. onError gets the command, an error code (-1 when there is no answer) and the text to
     * show.
     */
    interface Callback {
        void handleMessage(Message msg);

        void onError(int cmd, int errCode, String errMsg);
    }

    /**
     * Message what used on the screen's handler when the login answer says the number must
     * register; the message object is the can_get_coupon value.
     */
    static final int MSG_REGISTER = 506;
    /**
     * Command ids passed to onError so the screen can tell which request failed.
     */
    private static final int CMD_SMS = 1;
    private static final int CMD_VOICE = 2;
    private static final int CMD_LOGIN = 3;
    /**
     * Length of the resend wait in seconds, counted down once per second.
     */
    private static final int WAIT_SECONDS = 60;

    private final VerificationLoginActivity activity;
    private final Handler handler;
    /**
     * Current countdown timer, or null when none runs. stopCountdown cancels and clears it.
     */
    private Timer timer;
    /**
     * Seconds left of the wait. Each tick decrements it before its UI runnable reads it.
     */
    private int secondsLeft;
    /**
     * Callback of the last SMS request, reused by resumeVerification. It stays null until an SMS
     * code is asked for.
     */
    private Callback lastCodeCallback;

    VerificationPresenter(VerificationLoginActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Fetches the advertisement off the main thread, pulls the thumb and test elements out of the
     * XML and shows them on the UI thread. Nothing is shown when the fetch returns null or the
     * test text is empty.
     */
    void loadAdvertisement() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String xml = AdvertisementLoader.fetch();
                if (xml == null) {
                    return;
                }
                final String[] ad = {element(xml, "thumb"), element(xml, "test")};
                if (TextUtils.isEmpty(ad[1])) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showAdvertisement(ad);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the trimmed text of the first element with this name, or "" when there is none.
     * DOTALL lets the text span lines, and the lazy match stops at the first closing tag, so
     * "<test> Hi </test>" gives "Hi".
     */
    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : "";
    }

    /**
     * Does nothing when no timer runs. Clearing the field also makes an already queued tick skip
     * the button text update.
     */
    void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops the countdown before leaving and tells the activity stack the login was cancelled.
     */
    void goBack() {
        stopCountdown();
        ActivityStack.getInstance().cancelLogin();
        activity.finish();
    }

    /** Asks for a new SMS code for the number after another screen came back. */
    void resumeVerification(String phoneNumber) {
        // Skipped for an empty number, and before any SMS request, since there is then no callback
        // to answer.
        if (!TextUtils.isEmpty(phoneNumber) && lastCodeCallback != null) {
            requestSmsCode(phoneNumber, "", lastCodeCallback);
        }
    }

    /**
     * Opens the password login and passes on the extras this screen was started with, if there are
     * any.
     */
    void openPasswordLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivity(intent);
    }

    void requestSmsCode(String phoneNumber, String imageCode, Callback callback) {
        // Only SMS requests remember their callback for resumeVerification; voice requests do not.
        lastCodeCallback = callback;
        requestCode(ApiUrls.URL_SEND_CODE, "reglogin", CMD_SMS, phoneNumber, imageCode, callback);
    }

    void requestVoiceCode(String phoneNumber, String imageCode, Callback callback) {
        requestCode(ApiUrls.URL_VOICE_CODE, "voice_reglogin", CMD_VOICE, phoneNumber, imageCode, callback);
    }

    /**
     * Posts the code request with the number and the type, plus the picture code when one was
     * typed. The loading dialog is shown here and closed first thing in the answer.
     */
    private void requestCode(String url, String type, final int cmd, String phoneNumber, String imageCode,
                             final Callback callback) {
        LoadingDialogUtil.show(activity, "正在获取验证码");
        Map<String, String> params = new HashMap<String, String>();
        params.put("cellphone", phoneNumber);
        params.put("type", type);
        if (!TextUtils.isEmpty(imageCode)) {
            params.put("cpcode", imageCode);
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                LoadingDialogUtil.dismiss();
                JSONObject json = parse(o);
                // Success starts the resend countdown for an SMS and only shows a notice for a
                // voice code, so a voice request never disables the button.
                if (rstCode == 200) {
                    if (cmd == CMD_SMS) {
                        startCountdown();
                    } else {
                        activity.showMessage("语音验证码已发送，请注意接听");
                    }
                    return;
                }
                // A body that does not parse counts as error code 0. Codes 100 and 101 first send
                // a message with arg1 1, and the error is still reported through onError
                // afterwards.
                int errorCode = json == null ? 0 : json.optInt("error_code", 0);
                if (errorCode == 100 || errorCode == 101) {
                    Message msg = Message.obtain();
                    msg.arg1 = 1;
                    callback.handleMessage(msg);
                }
                // A result code of 0 is reported with errCode -1 and the network error text. Any
                // other failure carries the server's ret_msg or the fallback.
                if (rstCode == 0) {
                    callback.onError(cmd, -1, activity.getString(R.string.net_error));
                } else {
                    callback.onError(cmd, 0, LoginResponses.message(o, "验证码发送失败，请重新发送"));
                }
            }
        });
        task.setRequest(url, params);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "post");
    }

    /**
     * Replaces any running timer, resets the wait to 60 and disables the button. The first tick
     * comes after one second, so the button first reads 59s; at 0 the screen resets the button
     * instead.
     */
    private void startCountdown() {
        stopCountdown();
        secondsLeft = WAIT_SECONDS;
        activity.getVerificationButton.setEnabled(false);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (secondsLeft <= 0) {
                            activity.resetVerifyButton();
                        } else if (timer != null) {
                            activity.getVerificationButton.setText(secondsLeft + "s后重新获取");
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Logs in with the phone code sent as the password of a password grant with vdtype np. Source
     * and invite code are sent only when they are non-empty, and the extra params are added last.
     */
    void login(String phoneNumber, String captcha, String sourceKey, String inviteCode, String simpleName,
               ExtraParams extraParams, final Callback callback) {
        LoadingDialogUtil.show(activity, "正在登录");
        RequestParams params = new RequestParams();
        params.put("grant_type", "password");
        params.put("username", phoneNumber);
        params.put("vdtype", "np");
        params.put("password", captcha);
        if (!TextUtils.isEmpty(sourceKey)) {
            params.put("source", sourceKey);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        PhoneNumberProvider.login(activity, params, new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                LoadingDialogUtil.dismiss();
                JSONObject json = parse(o);
                String accessToken = json == null ? "" : json.optString("access_token", "");
                // A 404, or need_register equal to 1, sends the number to sign-up. can_get_coupon
                // defaults to 1, so a 404 without a parsable body counts as eligible.
                if (rstCode == 404 || (json != null && json.optInt("need_register", 0) == 1)) {
                    int canGetCoupon = json == null ? 1 : json.optInt("can_get_coupon", 1);
                    handler.obtainMessage(MSG_REGISTER, Integer.valueOf(canGetCoupon)).sendToTarget();
                    return;
                }
                // Past the sign-up check, success needs a 200 answer with a non-empty
                // access_token, so json is non-null after this line.
                if (rstCode != 200 || accessToken.length() == 0) {
                    callback.onError(CMD_LOGIN, 0, LoginResponses.message(o, "验证码有误，请重新输入"));
                    return;
                }
                ZentafenApplication.getInstance().getYCSharedPreferences().setAccessToken(accessToken);
                ZentafenApplication.getInstance().getYCSharedPreferences().setRefreshToken(json.optString("refresh_token", ""));
                ZentafenApplication.getInstance().getYCSharedPreferences().setUserId(json.optString("user_id", ""));
                // The countdown ends once the tokens are stored, and the user's info is then
                // loaded before the login is announced.
                stopCountdown();
                CancelConfirmDialog.show(activity, true, new CancelConfirmDialog.Callback() {
                    @Override
                    public void onUserInfo(boolean loaded) {
                        if (!loaded) {
                            callback.onError(CMD_LOGIN, 0, "获取用户信息失败，请重新登录");
                            return;
                        }
                        ZentafenApplication.getInstance().getUserState().setUserLogin(true);
                        // Result 18 goes back to the screen that started this one. The two
                        // broadcasts announce the login and also close the password login screen.
                        activity.setResult(18);
                        activity.sendBroadcast(new Intent("com.zentafen.android.user_login"));
                        activity.sendBroadcast(new Intent("finishLoginActivity"));
                    }
                });
            }
        });
    }

    /**
     * Returns null instead of throwing for a body that is not a JSON object, so callers test for
     * null.
     */
    private static JSONObject parse(Object body) {
        try {
            return new JSONObject(String.valueOf(body));
        } catch (Exception e) {
            return null;
        }
    }
}
