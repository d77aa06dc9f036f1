/*
 * Drives a phone-number login screen: it requests SMS or voice verification codes, checks a typed
 * code, submits the login, and on success stores the user and marks the session as logged in. Each
 * public action reads the current PhoneNumberModel from the view and returns silently when it is
 * null. Otherwise it calls UserServiceImpl with a callback tagged TAG and maps the server's
 * retCode to toasts or view callbacks, handing code 460 to the caller's SmsVerfication. One
 * CountDownTimer feeds remaining seconds to the view; it starts when an SMS code is requested and
 * stops on any failed send. onDestroy drops pending tagged requests and stops that timer when the
 * screen goes away.
 */
package com.zentafen.android.my.login.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.entity.user.UserVoiceValidateCodeResultBean;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.SendMessageInit;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.login.view.VerifivationView;
import com.zentafen.android.my.login.view.VoiveVerificationCodePopWindow;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.network.utils.TransformRealm;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VerificationLoginPresenter {
    /**
     * Every request this class starts is built with this tag, and onDestroy cancels requests by
     * the same tag.
     */
    public static final String TAG = VerificationLoginPresenter.class.getName();

    /**
     * Callback for retCode 460, which any of the four request flows can return; the presenter does
     * nothing else for 460 and leaves the handling to the caller.
     */
    public interface SmsVerfication {
        void onRetCode460(String msg);
    }

    private Activity context;
    VerifivationView mVerifivationView;
    private CountDownTimer mVerifyCodeTimer;

    public VerificationLoginPresenter(Activity context, VerifivationView view) {
        this.context = context;
        this.mVerifivationView = view;
    }

    /**
     * Reached only from handleLoginResult. With no entity or no user info, the session is logged
     * out with reason 3 instead of being completed, and an error string resource is shown.
     */
    private void getUserInfo(OauthEntity mLoginEntity) {
        if (mLoginEntity != null && mLoginEntity.getUser_info() != null) {
            getUserinfoGoTo(mLoginEntity);
            LoginToast.showLoginSuccessToast(context, "登录成功，欢迎来示例出行");
        } else {
            UserCenter.getInstance().logout(3);
            LoginToast.showToast(context, context.getString(R.string.token_userinfo_null));

        }
    }

    /**
     * Runs even when the entity carries no user info; the map then skips the Realm write and
     * login, but getUserInfoSuccess is still called on the main thread.
     */
    public void getUserinfoGoTo(OauthEntity mLoginEntity) {
        // observeOn comes before map, so the Realm write and the login state update run on the io
        // scheduler. The result and any error are handled back on the main thread below.
        Observable.just(mLoginEntity).observeOn(Schedulers.io()).map(new Func1<OauthEntity, OauthEntity>() {
            @Override
            public OauthEntity call(OauthEntity baseRequest) {
                if (null != baseRequest.getUser_info()) {
                    UserInfoBean userInfoBean = TransformRealm.transform(baseRequest.getUser_info(), UserInfoBean.class);
                    UserDataRealmManage.getInstance().addUserInfoBean(userInfoBean);
                    // Concatenating with an empty string turns the id into text, because
                    // UserCenter.login takes the user id as a String.
                    String user_id = "" + baseRequest.getUser_info().getUser_id();
                    // The true flag, the user id and both tokens are passed together, so the
                    // stored login state matches the user row just written to Realm.
                    UserCenter.getInstance().login(true, user_id, baseRequest.getAccess_token(),baseRequest.getRefresh_token());
                }
                return baseRequest;
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<OauthEntity>() {
            @Override
            public void call(OauthEntity loginEntityBaseResult) {
                 mVerifivationView.getUserInfoSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the view is told to restore its waiting state before the generic
                // error toast is shown.
                mVerifivationView.backFaildMessage();
                LoginToast.showToast(context, "未知错误,请稍候再试...");
            }
        });
    }

    /**
     * True from start() until onFinish runs, either at the natural end or when it is forced by
     * cancelVerifyCodeJob. It stops cancelVerifyCodeJob from refreshing the view when no countdown
     * is running.
     */
    private boolean isTimer = false;

    /**
     * A value of zero or less falls back to 60 seconds. The timer is created only once, so its
     * length is fixed by the first call, and later calls restart the same instance.
     */
    private void VerifyCodeJob(long second) {
        if (second <= 0) {
            second = 60;
        }
        if (mVerifyCodeTimer == null) {
            // Example: 60 seconds gives a 60000 ms timer that ticks every 1000 ms, so a tick with
            // 59400 ms left reports 59 to the view.
            mVerifyCodeTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mVerifivationView.refreshVerificationCodeTiming(new Long(millisUntilFinished / 1000).intValue());
                }

                @Override
                public void onFinish() {
                    isTimer = false;
                    // Zero tells the view the countdown is over, so the resend control can show
                    // its idle state.
                    mVerifivationView.refreshVerificationCodeTiming(0);
                }
            };
        }
        isTimer = true;
        mVerifyCodeTimer.start();
    }

    /**
     * cancel() alone never calls onFinish, so onFinish is invoked by hand first. That clears
     * isTimer and pushes 0 to the view, and cancel() then stops any further ticks.
     */
    public void cancelVerifyCodeJob() {
        if (mVerifyCodeTimer != null && isTimer) {
            mVerifyCodeTimer.onFinish();
            mVerifyCodeTimer.cancel();
        }
    }

    /**
     * The countdown starts before the request is sent, so the resend control locks at once. A 200
     * reply leaves it running; every other reply and any network error stop it.
     */
    public void pushVerifyCode(final SmsVerfication mSmsVerfication, String mNoCaptchaSessionId) {

        if (mVerifivationView.getPhoneNumberModel() == null) {
            return;
        }
        // Zero selects the 60-second default.
        VerifyCodeJob(0);

        PhoneNumberModel phoneNumberModel = mVerifivationView.getPhoneNumberModel();
        String mPhoneNumber = phoneNumberModel.getPhone_number();
        String mCountryCode = phoneNumberModel.getCountryCode();
        String cnWithoutPhoneCountryShort = phoneNumberModel.getCountryShort();
        UserServiceImpl.getInstance().getValidateCode(mPhoneNumber,
                mCountryCode, cnWithoutPhoneCountryShort, mNoCaptchaSessionId,
                new RequestCallBack(TAG) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        int resultCode = baseResult.getRetCode();
                        String msg = baseResult.getRetMsg();
                        Logger.v("login", "###获取短信验证码###==resultCode==: " + resultCode + " ==msg==: " + msg);
                        if (resultCode == 200) {
                            LoginToast.showVerificationToast(context, "验证码已发送给你的手机\n 请查收短信");
                        } else if (resultCode == 449) {
                            LoginToast.showToast(context, msg);
                            cancelVerifyCodeJob();
                        } else if (resultCode == 421 || resultCode == 409) {
                            LoginToast.showToast(context, msg);
                            cancelVerifyCodeJob();
                        } else if (resultCode == 460) {
                            cancelVerifyCodeJob();
                            // The timer is stopped before the caller gets 460, so whatever the
                            // caller shows next starts from an idle countdown.
                            mSmsVerfication.onRetCode460(msg);

                        } else {
                            LoginToast.showToast(context, msg);
                            cancelVerifyCodeJob();
                            // Also resets the view to 0 when no countdown was running, because
                            // cancelVerifyCodeJob refreshes only while isTimer is true.
                            mVerifivationView.refreshVerificationCodeTiming(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoginToast.showToast(context, "网络不给力，请稍候重试");
                        cancelVerifyCodeJob();
                        // Closes any progress indicator the caller may have opened around this
                        // request.
                        YDProgress.closeProgress();
                    }
                });
    }

    /**
     * Login with the SMS code plus the ticket and randstr values from the picture check. It
     * handles replies the same way as submitLogin but sends no client credentials and logs
     * nothing.
     */
    public void submitLoginInfo(String ticket, String randstr, PictureVerificationCodeDialog loginVerficationDialog, final SmsVerfication smsVer) {
        PhoneNumberModel phoneNumberModel = mVerifivationView.getPhoneNumberModel();

        if (phoneNumberModel == null)
            return;

        String mPhoneNumber = phoneNumberModel.getPhone_number();
        String mCountryCode = phoneNumberModel.getCountryCode();
        String cnWithoutPhoneCountryShort = phoneNumberModel.getCountryShort();
        String mVerifyCode = phoneNumberModel.getVerifyCode();
        UserServiceImpl.getInstance().login(mPhoneNumber, mCountryCode, cnWithoutPhoneCountryShort,
                mVerifyCode, ticket, randstr, new RequestCallBack<OauthEntity>(TAG) {
                    @Override
                    public void onNext(final BaseResult<OauthEntity> baseResult) {
                        super.onNext(baseResult);
                        // Called on every reply before branching, so the view leaves its
                        // submitting state whatever the result.
                        mVerifivationView.backFaildMessage();
                        if (loginVerficationDialog != null && loginVerficationDialog.isShowing()) {
                            loginVerficationDialog.hide();

                        }
                        int resultCode = baseResult.getRetCode();
                        String msg = baseResult.getRetMsg();

                        if (resultCode == 200) {
                            OauthEntity oauthEntity = baseResult.getResult();
                            // A 200 reply may carry a message, which is shown only when non-empty,
                            // before the login result is processed.
                            if (!TextUtils.isEmpty(msg)) {
                                LoginToast.showToast(context, msg);
                            }
                            handleLoginResult(oauthEntity);
                        } else if (resultCode == 460) {
                            smsVer.onRetCode460(msg);
                        } else if (resultCode == 400) {
                            LoginToast.showToast(context, "验证码错误，请重新填写");
                        } else if (resultCode == 500) {
                            LoginToast.showToast(context, "系统错误");
                        } else if (resultCode == 421) {
                            LoginToast.showToast(context, "请求太频繁");
                        } else if (resultCode == 555) {
                            LoginToast.showToast(context, "连接超时，请稍候再试...");
                        } else if (resultCode == 600) {
                            LoginToast.showToast(context, context.getString(R.string.black_device));
                        } else {
                            // Unlisted codes show the server's message, or a generic text when it
                            // is empty.
                            LoginToast.showToast(context, TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..." : msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mVerifivationView.backFaildMessage();
                        if (loginVerficationDialog != null && loginVerficationDialog.isShowing()) {
                            loginVerficationDialog.hide();
                        }
                    }
                });
    }

    /**
     * Same flow as submitLoginInfo, but clientId and clientSecret are passed to the login call and
     * the result code is logged.
     */
    public void submitLogin(String ticket, String randstr, PictureVerificationCodeDialog loginVerficationDialog, final SmsVerfication smsVer, String clientId, String clientSecret) {
        PhoneNumberModel phoneNumberModel = mVerifivationView.getPhoneNumberModel();

        if (phoneNumberModel == null)
            return;

        String mPhoneNumber = phoneNumberModel.getPhone_number();
        String mCountryCode = phoneNumberModel.getCountryCode();
        String cnWithoutPhoneCountryShort = phoneNumberModel.getCountryShort();
        String mVerifyCode = phoneNumberModel.getVerifyCode();
        UserServiceImpl.getInstance().login(mPhoneNumber, mCountryCode, cnWithoutPhoneCountryShort,
                mVerifyCode, ticket, randstr, clientId, clientSecret, new RequestCallBack<OauthEntity>(TAG) {
            @Override
            public void onNext(final BaseResult<OauthEntity> baseResult) {
                super.onNext(baseResult);
                mVerifivationView.backFaildMessage();
                if (loginVerficationDialog != null && loginVerficationDialog.isShowing()) {
                    loginVerficationDialog.hide();

                }
                int resultCode = baseResult.getRetCode();
                String msg = baseResult.getRetMsg();
                Logger.v("login", "###login###==resultCode==: " + resultCode + " ==msg==: " + msg);
                if (resultCode == 200) {
                    OauthEntity oauthEntity = baseResult.getResult();
                    if (!TextUtils.isEmpty(msg)) {
                        LoginToast.showToast(context, msg);
                    }
                    handleLoginResult(oauthEntity);
                } else if (resultCode == 460) {
                    smsVer.onRetCode460(msg);
                } else if (resultCode == 400) {
                    LoginToast.showToast(context, "验证码错误，请重新填写");
                } else if (resultCode == 500) {
                    LoginToast.showToast(context, "系统错误");
                } else if (resultCode == 421) {
                    LoginToast.showToast(context, "请求太频繁");
                } else if (resultCode == 555) {
                    LoginToast.showToast(context, "连接超时，请稍候再试...");
                } else if (resultCode == 600) {
                    LoginToast.showToast(context, context.getString(R.string.black_device));
                } else {
                    LoginToast.showToast(context, TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..." : msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mVerifivationView.backFaildMessage();
                if (loginVerficationDialog != null && loginVerficationDialog.isShowing()) {
                    loginVerficationDialog.hide();
                }
            }
        });
    }

    /**
     * Continues only when NetSharePreference already holds a non-empty access token; otherwise a
     * successful reply has no visible effect here.
     */
    private void handleLoginResult(OauthEntity oauthEntity) {
        if (!TextUtils.isEmpty(NetSharePreference.getInstance().getAccessToken())) {
            getUserInfo(oauthEntity);
            if (oauthEntity != null && oauthEntity.getUser_info() != null) {
                // The user id is broadcast on the RxBus as text only when user info is present,
                // after getUserInfo has started storing the user.
                RxBus.getInstance().send(new SendMessageInit.SetUserId(oauthEntity.getUser_info().getUser_id() + ""));
            }
        }
    }


    public void voiceVerifyCode(SmsVerfication verfication, String mNoCaptchaSessionId) {
        pushVoiceVerifyCode(verfication, mNoCaptchaSessionId);
    }

    /**
     * A new popup is built on each call, so every successful voice request shows a fresh one.
     */
    private void showVoiceVerifyCodeDialog() {
        VoiveVerificationCodePopWindow mVoiceCodeDialog = new VoiveVerificationCodePopWindow(context);
        // dialogs are shown through the analytics agent so it can track them
        if (!((Object) mVoiceCodeDialog instanceof Dialog)) {
            mVoiceCodeDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) mVoiceCodeDialog);
        }
    }

    /**
     * Checks the typed SMS code on the server before login. 200 reports success to the view, 400
     * shows an inline tip rather than a toast, and 460 is forwarded only when a callback was
     * given.
     */
    public void captchaVerify(SmsVerfication mSmsVerfication, String mNoCaptchaSessionId) {
        PhoneNumberModel phoneNumberModel = mVerifivationView.getPhoneNumberModel();
        if (phoneNumberModel == null)
            return;

        String mPhoneNumber = phoneNumberModel.getPhone_number();
        String mSmsCode = phoneNumberModel.getVerifyCode();
        String mCountryCode = phoneNumberModel.getCountryCode();
        String cnWithoutPhoneCountryShort = phoneNumberModel.getCountryShort();
        UserServiceImpl.getInstance().captchaVerify(mPhoneNumber, mCountryCode, cnWithoutPhoneCountryShort, mSmsCode, mNoCaptchaSessionId, new RequestCallBack(TAG) {
            @Override
            public void onNext(final BaseResult baseResult) {
                super.onNext(baseResult);
                mVerifivationView.backFaildMessage();
                int resultCode = baseResult.getRetCode();
                String msg = baseResult.getRetMsg();
                Logger.v("login", "###verifycode###==resultCode==: " + resultCode + " ==msg==: " + msg);
                if (resultCode == 200) {
                    mVerifivationView.checkVerifySuccess();
                } else if (resultCode == 460) {
                    if (mSmsVerfication != null) {
                        mSmsVerfication.onRetCode460(msg);
                    }
                } else if (resultCode == 400) {
                    if (mVerifivationView != null) {
                        mVerifivationView.setVerifyTips("验证码错误");
                    }
                } else {
                    LoginToast.showToast(context, TextUtils.isEmpty(msg) ? "未知错误,请稍候再试..." : msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closes a progress indicator the caller may have opened, then reports the failure
                // and restores the view.
                YDProgress.closeProgress();
                LoginToast.showToast(context, "校验验证码失败");
                mVerifivationView.backFaildMessage();
            }

        });

    }

    /**
     * A progress indicator is shown before the request and closed first thing in both onNext and
     * onError, so it cannot stay on screen after a reply.
     */
    private void pushVoiceVerifyCode(final SmsVerfication smsVerfication, String mNoCaptchaSessionId) {
        PhoneNumberModel phoneNumberModel = mVerifivationView.getPhoneNumberModel();
        if (phoneNumberModel == null)
            return;
        String mPhoneNumber = phoneNumberModel.getPhone_number();
        String mCountryCode = phoneNumberModel.getCountryCode();
        String cnWithoutPhoneCountryShort = phoneNumberModel.getCountryShort();
        YDProgress.showProgress(context, "正在获取语音校验码");
        UserServiceImpl.getInstance().getUserVoiceValidateCode(mPhoneNumber, mCountryCode, cnWithoutPhoneCountryShort, mNoCaptchaSessionId, new RequestCallBack<UserVoiceValidateCodeResultBean>(TAG) {
            @Override
            public void onNext(final BaseResult<UserVoiceValidateCodeResultBean> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                int resultCode = baseResult.getRetCode();
                String msg = baseResult.getRetMsg();
                Logger.v("login", "###获取语音验证码###==resultCode==: " + resultCode + " ==msg==: " + msg);
                if (resultCode == 200) {
                    UserVoiceValidateCodeResultBean result = baseResult.getResult();
                    // A missing result still shows the voice popup. Only a present result whose
                    // leftCount fails the check stops it, and that check has already shown the
                    // limit dialog.
                    if (result != null && !checkVerifyCodeCount(result.getLeftCount())) {
                        return;
                    }
                    showVoiceVerifyCodeDialog();
                } else if (resultCode == 460) {
                    smsVerfication.onRetCode460(msg);
                } else {
                    LoginToast.showToast(context, msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                LoginToast.showToast(context, "获取验证码失败");
            }
        });
    }

    /**
     * Negative counts mean the limit is reached: for example -1 shows the 24-hour dialog and
     * returns false, while 0 or more returns true.
     */
    private boolean checkVerifyCodeCount(int count) {
        if (count < 0) {
            YDDialog.show(context, "您获取的次数太多，请24小时后再试", "确定");
            return false;
        } else if (count >= 0) {
            return true;
        }
        return false;
    }


    /**
     * Unlike cancelVerifyCodeJob, this stops the timer without calling onFinish, so the view gets
     * no final 0 and isTimer keeps its last value.
     */
    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }
}
