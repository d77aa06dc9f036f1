/*
 * Password login screen. initViews configures the inputs and listeners. initData creates a
 * LoginObserver, registers a receiver for the finishLoginActivity broadcast and pre-fills the
 * phone number. login() validates the input, builds a password-grant request, logs it through
 * TokenLog with a fresh id, and sends it via PhoneNumberProvider.login with a LoginCallback.
 * handleLoginResponse is package-private and takes that same username and id. It either reveals
 * and refreshes the captcha, reports an error, or stores the tokens and moves on to
 * LoginProtectActivity or the post-login dialog. Back and the left arrow both cancel the login
 * through ActivityStack.
 */
package com.zentafen.android.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.network.oauth.TokenLog;
import com.zentafen.android.network.request.RequestParams;
import com.zentafen.android.service.user.CancelConfirmDialog;
import com.zentafen.android.service.user.PhoneNumberProvider;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.LoginModelEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * This field and observer are package-private, so helper classes in this package can reach
     * them.
     */
    LoginModelEditText phoneInput;
    private LoginModelEditText passwordInput;

    private EditText captchaInput;
    private Button loginButton;
    private Button forgetPwdButton;
    private ImageView captchaImage;

    private ViewGroup captchaLayout;
    LoginObserver observer;
    private Context context;

    // 接收关闭登录页广播
    private BroadcastReceiver finishReceiver = new FinishLoginReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        titleText.setText("密码登录");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        phoneInput = (LoginModelEditText) findViewById(R.id.et_phone_number);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // Eleven characters caps input at one phone number.
        phoneInput.setMaxLength(11);
        passwordInput = (LoginModelEditText) findViewById(R.id.et_pwd);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // PasswordInputFilter, built with this activity, decides which characters the password
        // field accepts.
        passwordInput
                .setFilters(new InputFilter[] {
                    new PasswordInputFilter(this)
                });
        captchaInput = (EditText) findViewById(R.id.et_cpcode);
        loginButton = (Button) findViewById(R.id.bt_login);
        forgetPwdButton = (Button) findViewById(R.id.bt_forget_pwd);
        captchaImage = (ImageView) findViewById(R.id.iv_cpcode);
        captchaLayout = (ViewGroup) findViewById(R.id.vg_cpcode);

        captchaImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        rightButtonLayout.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // new Handler() binds to the thread running initData, which is the main thread here, so
        // the observer's callbacks reach the UI thread.
        observer = new LoginObserver(this, new Handler());
        context = this;
        IntentFilter finishFilter = new IntentFilter("finishLoginActivity");
        // The receiver registered here is unregistered in onDestroy. There the field is nulled so
        // the unregister happens once.
        registerReceiver(finishReceiver, finishFilter);
        phoneInput.setText(PhoneNumberProvider
                .getPhoneNumber(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty registered number in the shared user info fills the phone field and clears
        // the password. It is then reset to an empty string, so it is applied only once.
        String phoneNumber = BusinessMyEntity.getUserInfo()
                .getRegitstedNumber();
        if (!phoneNumber.equals("")) {
            phoneInput.setText(phoneNumber);
            passwordInput.setText("");
            BusinessMyEntity.getUserInfo().setRegitstedNumber("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Login is cancelled and the key still goes to super, so default back handling also
            // closes the screen.
            ActivityStack.getInstance().cancelLogin();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.image_left:
                goBack();
                break;
            case R.id.button_right:
                com.umeng.analytics.MobclickAgent.onEvent(this, "login_register");
                openRegister();

                break;
            case R.id.bt_login:
                login();

                break;
            case R.id.bt_forget_pwd:
                com.umeng.analytics.MobclickAgent.onEvent(this, "login_password");
                openResetPassword();

                break;
            case R.id.iv_cpcode:
                // Tapping the captcha image loads a new one.
                refreshCaptcha(this, captchaImage);
                break;
        }
    }

    // 取消登录并关闭页面
    private void goBack() {
        ActivityStack.getInstance().cancelLogin();
        finish();
    }

    /**
     * 打开注册页面
     */
    private void openRegister() {
        // The MyAct extra is forwarded only when the launching intent carries it.
        Intent intent = new Intent(context,
                RegisterActivityFirstBak.class);
        Intent myIntent = getIntent();
        if (myIntent != null
                && myIntent.hasExtra(MyAct.class.getSimpleName())) {
            intent.putExtra(MyAct.class.getSimpleName(),
                    myIntent.getStringExtra(MyAct.class.getSimpleName()));
        }
        startActivity(intent);
    }

    /**
     * 打开密码重置页面
     */
    private void openResetPassword() {
        // The launching intent is reused and retargeted, so all its extras travel along with
        // phone_num. Later getIntent calls in this activity also see the changed class and the
        // added extra.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent(context,
                    ResetPasswordActivity.class);
        } else {
            intent.setClass(context, ResetPasswordActivity.class);
        }
        intent.putExtra("phone_num", phoneInput.getText().toString());
        startActivity(intent);
    }

    /**
     * 密码登录
     */
    private void login() {

        // Both values are trimmed, so a whitespace-only entry counts as empty in validateInput.
        String username = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (validateInput(username, password)) {
            RequestParams params = buildLoginRequest(username, password);
            // This id tags both the request log here and the token log written in
            // handleLoginResponse, pairing the two entries.
            int requestId = TokenLog.nextId();
            TokenLog.writeLog(TokenLog.LogType.Type_Password_Request, requestId,
                    LoginActivity.class.getSimpleName());
            PhoneNumberProvider
                    .login(context, params,
                            new LoginCallback(this, username, requestId));
        }
    }

    private boolean validateInput(String username, String password) {
        // The first failing check shows its message and returns false. The network check only runs
        // once both fields are filled.
        if (TextUtils.isEmpty(username)) {
            showMessage("手机号不能为空!");
        } else if (TextUtils.isEmpty(password)) {
            showMessage("密码不能为空!");
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, R.string.net_error);
        } else {// 密码， 手机号都不为空的情况下
            return true;
        }
        return false;
    }

    private RequestParams buildLoginRequest(String username, String password) {
        RequestParams params = new RequestParams();
        params.put("grant_type", "password");
        params.put("username", username);
        params.put("vdtype", "pwd");
        params.put("password", password);
        // cpcode is sent only when the captcha field holds text, which normally happens after
        // refreshCaptcha has revealed it.
        if (!TextUtils.isEmpty(captchaInput.getText().toString().trim())) {
            params.put("cpcode", captchaInput.getText().toString()
                    .trim());
        }
        Intent intent = getIntent();
        String inviteKey = "found_invite_code";
        String result = "found_source_key";
        if (intent != null) {
            // invite_code and source are added only when both extras are present. Either one alone
            // sends neither.
            if (intent.hasExtra(inviteKey)
                    && intent.hasExtra(result)) {
                params.put("invite_code",
                        intent.getStringExtra(inviteKey));
                params.put("source", intent.getStringExtra(result));
            }
        }
        return params;
    }

    void handleLoginResponse(JSONObject response, String username, int requestId) {
        try {
            // optInt gives 0 when error_code is absent, so ordinary responses skip the captcha
            // branches.
            int ret_code = response.optInt("error_code");
            // Code 100 means a captcha is required and code 101 means it was wrong. Both reload
            // the image and make the captcha layout visible.
            if (ret_code == 100) {
                showMessage("请输入图片验证码");
                refreshCaptcha(this,
                        captchaImage);
            } else if (ret_code == 101) {
                refreshCaptcha(this,
                        captchaImage);
                showMessage("图片验证码有误");
            } else if (response.optInt("is_black_device", 0) == 1) {
                showMessage(response
                        .optString(
                                "ret_msg",
                                getString(R.string.black_device)));
            } else {

                // isNull is true both for an absent key and for JSON null, giving the 0 or empty
                // defaults. A non-numeric value makes getInt or getLong throw, which the catch
                // below turns into the generic message.
                int needValid = response.isNull("needValid") ? 0
                        : response.getInt("needValid");
                String accessToken = response.isNull("access_token") ? ""
                        : response.getString("access_token");
                String refreshToken = response.isNull("refresh_token") ? ""
                        : response.getString("refresh_token");
                String tokenType = response.isNull("token_type") ? ""
                        : response.getString("token_type");
                long expiresIn = response.isNull("expires_in") ? 0
                        : response.getLong("expires_in");
                long deviceId = CommonUtils.optLong(response, "device_id", 0L);
                String userId = response.optString("user_id", "");
                // 不为空是登录成功
                if (!"".equals(accessToken)) {
                    // All token fields are stored before any navigation, so the next screen can
                    // read them from the shared preferences.
                    ZentafenApplication.getInstance()
                            .getYCSharedPreferences()
                            .setAccessToken(accessToken);
                    TokenLog.writeLog(
                            TokenLog.LogType.Type_Token_Result,
                            requestId, "login token:"
                                    + accessToken);
                    ZentafenApplication.getInstance()
                            .getYCSharedPreferences()
                            .setRefreshToken(refreshToken);
                    ZentafenApplication.getInstance()
                            .getYCSharedPreferences()
                            .setToken_type(tokenType);
                    ZentafenApplication.getInstance().getYCSharedPreferences()
                            .setExpires_in(expiresIn);
                    ZentafenApplication.getInstance().getYCSharedPreferences()
                            .setDeviceId(deviceId);
                    ZentafenApplication.getInstance().getYCSharedPreferences()
                            .setUserId(userId);
                    // Result code 18 with the launching intent is set before the branch, so the
                    // caller receives it on either path.
                    setResult(18, getIntent());
                    if (needValid == 1) {
                        // As in openResetPassword, the launching intent is reused and retargeted,
                        // keeping its extras and adding phoneNumber.
                        Intent intent = getIntent();
                        if (intent == null) {
                            intent = new Intent(
                                    this,
                                    LoginProtectActivity.class);
                        } else {
                            intent.setClass(
                                    this,
                                    LoginProtectActivity.class);
                        }
                        intent.putExtra("phoneNumber",
                                username);
                        startActivity(intent);
                    } else {
                        loadUserInfo();
                    }
                } else {
                    // An empty access token with ret_code 555 shows the timeout message. Anything
                    // else, a missing ret_code included, shows the wrong-credentials message.
                    int ret_code_http = response
                            .isNull("ret_code") ? 0 : response
                            .getInt("ret_code");
                    if (ret_code_http == 555) {
                        showMessage("连接超时,请稍候再试...");
                    } else {
                        showMessage("账号或密码有误哦，重新输入吧");
                    }

                }
            }
        } catch (JSONException e) {
            // Any parse failure falls back to the wrong-credentials message.
            e.printStackTrace();
            showMessage("账号或密码有误哦，重新输入吧");
        }
    }

    // 刷新图片验证码
    private void refreshCaptcha(Context context, final ImageView captchaImage) {
        // Making the layout visible here is what exposes the captcha input that buildLoginRequest
        // reads.
        captchaLayout.setVisibility(View.VISIBLE);
        // Uri.encode escapes the phone text for the query string; for example a "+" becomes %2B.
        // The stored access token is appended as is.
        String mCaptchaUrl = ApiUrls.CAPTCHA_URL + "?cellphone="
                + Uri.encode(phoneInput.getText().toString().trim())
                + "&access_token="
                + ZentafenApplication.getInstance().getYCSharedPreferences()
                        .getAccessToken();
        // The CaptchaLoadListener, holding this activity, receives the image loading callbacks.
        ImageLoader.getInstance().displayImage(
                mCaptchaUrl,
                captchaImage,
                new CaptchaLoadListener(this));
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // A login that needs no protection continues through CancelConfirmDialog with a callback
        // bound to this activity. The false flag is interpreted inside show.
        CancelConfirmDialog.show(this, false,
                new CancelConfirmCallback(this));

    }
}
