/*
 * Logs a user in with a phone number and a one-time code sent by SMS or by voice call, and falls
 * back to an image captcha when the presenter asks for one. Text watchers keep the get-code and
 * login buttons enabled only while the phone and code fields look valid. Clicks run
 * checkPhoneValid, which also stores the cleaned number in phoneNumber for the later presenter
 * calls. VerificationPresenter does the requests and reports back through per-call callbacks and
 * through messages posted to the handler, which reach handlePresenterMessage. An SMS receiver
 * submits the first six-digit run in incoming texts as the code.
 */
package com.zentafen.android.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.service.user.PhoneNumberProvider;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.model.AgreementLink;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.model.RegisterAgreement;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.LoginModelEditText;
import com.zentafen.android.view.RegistModelEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationLoginActivity extends BaseActivity implements View.OnClickListener {

    public final String tag = VerificationLoginActivity.class.getSimpleName();

    private TextView no_verify_code;
    private Button bt_login; // 登录
    Button getVerificationButton; // 获取验证码按钮

    private RegistModelEditText et_phone_number;

    private RelativeLayout image_verification;// 图片验证图层
    /**
     * 验证码
     */
    ImageView image_btn_verification;// 验证码图片

    EditText edittext_captcha;// 图片验证码
    private TextView register_advertisment;// 注册广告
    LoginModelEditText edittext_verify_code; // 验证码框

    /**
     * Both values are read from the launching intent in initData and passed to the presenter's
     * login call as they stand.
     */
    private String foundSourceKey = null; // 来源
    private String inviteCode  = null;   //  邀请码
    ExtraParams extraParams; // 额外的参数
    /**
     * Holds the space-free number from the most recent checkPhoneValid call, and only that method
     * assigns it. Login, the code requests, jumpToRegister and resumeVerification all read this
     * stored value.
     */
    private String phoneNumber; // 手机号码

    private VerificationPresenter mPresenter;

    private TextView register_agreement;


    /**
     * The handler is created on the main thread while the activity is constructed, so messages the
     * presenter posts to it run on the UI thread, where handlePresenterMessage can touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            handlePresenterMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verify_login);
        // initViews must run before initData, because initData writes into the phone field and the
        // agreement text view.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        bt_login = (Button) findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this); //登录按钮
        // Both buttons start disabled, and the text watchers below enable them once the input is
        // long enough.
        bt_login.setEnabled(false);

        getVerificationButton = (Button) findViewById(R.id.get_verification);
        getVerificationButton.setOnClickListener(this);//获取验证码按钮
        getVerificationButton.setEnabled(false);


        et_phone_number = (RegistModelEditText) findViewById(R.id.et_phone_num);
        et_phone_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Thirteen characters leaves room for an 11-digit number with two spaces. getPhoneNumber
        // strips the spaces before any validation.
        et_phone_number.setMaxLength(13);
        et_phone_number.setFocusable(true);
        CommonUtils.initEditText(this, et_phone_number);
        et_phone_number.setTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold counts raw characters, spaces included, so "138 0013 80" (11
                // characters, 9 digits) enables the button. requestCode's checkPhoneValid then
                // rejects that number with a message.
                if (s.toString().length() >= 11) {
                    getVerificationButton.setEnabled(true);
                } else {
                    getVerificationButton.setEnabled(false);
                }
                // A phone edit can change whether an already typed code is accepted, so the login
                // button is re-evaluated here as well.
                updateLoginButton(edittext_verify_code.getText().toString());

            }
        });

        edittext_verify_code = (LoginModelEditText) findViewById(R.id.edittext_verify_code);
        edittext_verify_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext_verify_code.setTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton(s);
            }
        });

        imageLeft.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        imageLeft.setVisibility(View.VISIBLE);
        imageLeft.setOnClickListener(this);

        buttonMiddle.setText("验证手机");
        buttonLeft.setOnClickListener(this);
        buttonMiddle.setOnClickListener(this);
        buttonRight.setText("使用密码登录");
        // Password login stays hidden until the title button has been tapped enough times; see the
        // button_middle case in onClick.
        buttonRight.setVisibility(View.INVISIBLE);
        buttonRight.setTextSize(13);
        buttonRight.setTextColor(getResources().getColor(R.color.cor_222222));
        buttonRight.setOnClickListener(this);

        no_verify_code = (TextView) findViewById(R.id.no_verify_code);
        no_verify_code.setOnClickListener(this);

        image_verification = (RelativeLayout) findViewById(R.id.image_verification);
        // The panel stays hidden until loadImageCode first reveals it. Several checks below treat
        // GONE as meaning no image captcha is required.
        image_verification.setVisibility(View.GONE);

        image_btn_verification = (ImageView) findViewById(R.id.image_btn_verification);
        image_btn_verification.setOnClickListener(this);

        edittext_captcha = (EditText) findViewById(R.id.et_cpcode);
        edittext_captcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every captcha keystroke stops the running countdown and recomputes the get-code
                // button's state from the current phone and captcha text.
                resetVerifyButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        register_agreement = (TextView) findViewById(R.id.click_agree_yl);


    }

    @Override
    protected void initData() {
        // The presenter gets the handler so it can post results later. It must exist before the
        // advertisement load and before any click.
        mPresenter = new VerificationPresenter(this, handler);
        Intent intent = getIntent();
        if (intent != null) {
            foundSourceKey = intent.getStringExtra("found_source_key");
            inviteCode = intent.getStringExtra("found_invite_code");
            // The flag defaults to true, so the advertisement loads unless the caller explicitly
            // passes false.
            if (intent.getBooleanExtra("_h5flag", true)) {
                mPresenter.loadAdvertisement();
            }
        }
        registerReceiver(finishReceiver, new IntentFilter("finishLoginActivity"));
        // Requiring BROADCAST_SMS limits senders of this broadcast to holders of that permission,
        // which the system's SMS delivery has.
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
                android.Manifest.permission.BROADCAST_SMS, null);
        // Setting the saved number fires the phone watcher, so the get-code button is enabled
        // straight away when the number is at least 11 characters.
        et_phone_number.setText(PhoneNumberProvider.getSavedPhone(this));

        showAgreement();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are nulled after unregistering so they cannot be unregistered twice. The
        // presenter's countdown is stopped as the screen goes away.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

        if (mPresenter != null) {
            mPresenter.stopCountdown();
        }
    }

    @Override
    public void onBackPressed() {
        mPresenter.goBack();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 18 for request 17 is passed up to this activity's caller before finishing. A
        // successful result for request 507 resumes verification with the last checked number.
        if (requestCode == 17 && resultCode == 18) {
            setResult(18);
            finish();
        } else if (requestCode == 507 && resultCode == Activity.RESULT_OK) {
            mPresenter.resumeVerification(phoneNumber);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_right:
                mPresenter.openPasswordLogin();
                break;
            case R.id.image_left:
                mPresenter.goBack();
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.button_middle:
                // clickCount starts at 0 and rises by one per tap until it reaches 5, so the
                // password-login button appears on the sixth tap and on every tap after that.
                if (clickCount == 5) {
                    if (buttonRight != null) {
                        buttonRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    clickCount++;
                }
                break;
            // 图片验证码
            case R.id.image_btn_verification:
                loadImageCode(image_btn_verification);
                break;
            // 获取验证码
            case R.id.get_verification:
                // 0 requests an SMS code and 1 a voice code; see requestCode.
                requestCode(0);
                break;
            //获取语音验证码
            case R.id.no_verify_code:
                requestCode(1);
                break;
            default:
                break;
        }
    }



    private void login() {
        // 检查是否要检查图片验证码
        if (image_verification.getVisibility() == View.VISIBLE) {
            if (!checkImageCodeValid())
                return;
        }
        // The first argument is the simpleName handed to the presenter, not the image captcha. The
        // code is trimmed before submitRegister checks it for emptiness.
        submitRegister("", edittext_verify_code.getText().toString().trim());
    }

    /**
     * 加载验证码图片
     */
    private void loadImageCode(ImageView image) {
        // The image URL needs the cleaned phone number, so nothing loads until the phone check
        // passes.
        if (!checkPhoneValid())
            return;

        // Only the first call reveals the panel, moves focus to the captcha field and shows the
        // prompt. Later calls just fetch a new image.
        if (image_verification.getVisibility() == View.GONE) {
            image_verification.setVisibility(View.VISIBLE);
            edittext_captcha.requestFocus();
            showMessage("请输入图片验证码");
        }

        // The query carries the cleaned phone number, the current OAuth access token and a fixed
        // type value.
        String src = ApiUrls.URL_IMAGE_CODE + "?cellphone=" + getPhoneNumber() + "&access_token="
                + ZentafenApplication.getInstance().getOAuthToken().getAccessToken()
                + "&type=" + "gvc_reglogin";

        ImageLoader.getInstance().displayImage(src,image,new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                // This writes to the field rather than to the passed view. Both callers pass
                // image_btn_verification, so it is the same view.
                image_btn_verification
                        .setImageBitmap(loadedImage);
            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });

    }

    // 跳转到注册界面
    public void jumpToRegister(int canGetCoupon) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // phoneNumber is the value stored by the last checkPhoneValid call, and the code is
        // whatever is in the field now.
        intent.putExtra("phoneNum", phoneNumber);
        intent.putExtra("verifyCode", edittext_verify_code.getText().toString().trim());
        intent.putExtra("can_get_coupon", canGetCoupon);
        // These come straight from the launching intent under their own keys, independent of
        // foundSourceKey and inviteCode.
        intent.putExtra("source", getIntent().getStringExtra("source"));
        intent.putExtra("invite_code", getIntent().getStringExtra("invite_code"));
        Intent intent_1 = getIntent();
        // The MyAct extra is forwarded only when the launching intent carries it.
        if (intent_1 != null && intent_1.hasExtra(MyAct.class.getSimpleName())) {
            intent.putExtra(MyAct.class.getSimpleName(),intent_1.getStringExtra(MyAct.class.getSimpleName()));
        }
        startActivity(intent);
    }

    /**
     * A typed code and a code taken from an SMS both pass through the same network, phone and
     * non-empty checks before reaching the presenter. On error the callback shows the presenter's
     * message; its handleMessage does nothing.
     */
    final void submitRegister(final String simpleName, String captcha) {
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessageRes(R.string.net_error);
            return;
        }

        if (!checkPhoneValid())
            return;

        if (TextUtils.isEmpty(captcha)) {
            showMessage("验证码不能为空!");
            return;
        }

        mPresenter.login(phoneNumber, captcha, foundSourceKey, inviteCode, simpleName, extraParams,
                new VerificationPresenter.Callback() {

                    public void handleMessage(Message msg) {
                    }

                    public void onError(int cmd, int errCode, String errMsg) {
                        showMessage(errMsg);
                    }
                });

    }


    /**
     * 检查手机号码
     */
    private boolean checkPhoneValid() {
        // This stores the cleaned number in phoneNumber even when validation then fails, and each
        // failure shows a message to the user.
        phoneNumber = getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("手机号码不能为空");
            return false;
        } else {
            // Unlike isPhoneValid, this also requires at least 11 characters and reports problems
            // to the user.
            if (phoneNumber.length() >= 11 && CommonUtils.isPhoneNumber(phoneNumber)) {
                return true;
            } else {
                showMessage("手机号码格式不正确");
                return false;
            }
        }
    }

    /**
     * 检查图片验证码
     * @return 图片验证码有效或无需验证时为 true
     */
    private boolean checkImageCodeValid() {
        // Returns true while the panel is hidden, so callers can run this check unconditionally.
        if (image_verification.getVisibility() == View.GONE) {
            // 图片验证码还没获取到
            return true;
        }

        String cpcode = getImageCode();
        if (TextUtils.isEmpty(cpcode)) {
            showMessage("图片验证码不能为空");
            return false;
        } else {
            // Accepts 4 to 6 characters: "ab3" fails, "ab3d" and "ab3d5f" pass, and "ab3d5f7"
            // fails.
            if (cpcode.length() >= 4 && cpcode.length() <= 6) {
                return true;
            } else {
                showMessage("请输入正确的图片验证码");
                return false;
            }
        }
    }

    /*
     * @param isVoice :0(文字验证码);1(语音验证码)
     */
    private void requestCode(int isVoice) {
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessageRes(R.string.net_error);
            return;
        }
        if (!checkPhoneValid())
            return;

        // 图片验证码
        if (!checkImageCodeValid())
            return;

        // Only the SMS path disables the button before sending the request. Any value other than 0
        // or 1 does nothing.
        switch (isVoice) {
            case 0:
                getVerificationButton.setEnabled(false);
                requestSmsCode();
                break;
            case 1:
                requestVoiceCode();
                break;
        }
    }

    // 请求短信验证码
    private void requestSmsCode() {
        // Sends whatever is in the captcha field, which is an empty string if the panel was never
        // shown.
        mPresenter.requestSmsCode(phoneNumber, getImageCode(), presenterCallback);

    }

    // 请求语音验证码
    private void requestVoiceCode() {
        // An analytics event is recorded before the voice code request.
        com.umeng.analytics.MobclickAgent.onEvent(this, "register_voice_confirm");
        mPresenter.requestVoiceCode(phoneNumber, getImageCode(), presenterCallback);
    }

    /**
     * 506 restores the get-code button and opens registration with the Integer in obj as the
     * coupon flag, so obj must be an Integer. 510 resumes verification with the last checked
     * number.
     */
    public void handlePresenterMessage(Message message) {
        switch (message.what) {
            case 506:
                getVerificationButton.setEnabled(true);
                getVerificationButton.setText("获取验证码");
                jumpToRegister((Integer) message.obj);
                break;
            case 510:
                mPresenter.resumeVerification(phoneNumber);
                break;
            default:
                break;
        }
    }

    // 请求验证码的Presenter回调
    VerificationPresenter.Callback presenterCallback = new VerificationPresenter.Callback() {

        public void handleMessage(Message msg) {
            // 需要先输入图片验证码
            if (msg.arg1 == 1) {
                loadImageCode(image_btn_verification);
            }
        }

        public void onError(int cmd, int errCode, String errMsg) {
            // An errCode of 0 shows the presenter's text, and any other code shows a generic retry
            // message. In both cases the countdown stops and the get-code button is re-enabled if
            // the inputs are valid.
            if(0 == errCode){
                showMessage(errMsg);
            }else{
                showMessage("验证码发送失败，请重新发送");
            }
            resetVerifyButton();
        }
    };

    /**
     * str must hold at least two entries. str[1] is both the underlined link text and the page
     * value, and str[0] with "i" in front becomes the page title.
     */
    public void showAdvertisement(final String[] str) {
        // The view is looked up here rather than in initViews, so this method must run after
        // setContentView.
        register_advertisment = (TextView) findViewById(R.id.register_advertisment);
        register_advertisment.setText(Html.fromHtml("<u>" + str[1] + "</u>"));
        register_advertisment.setVisibility(View.VISIBLE);
        register_advertisment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerificationLoginActivity.this, AdWebviewActivity.class);
                intent.putExtra("ad_for", "advertisment");
                intent.putExtra("ad_action", AdWebviewActivity.WEBVIEW);
                intent.putExtra("ad_title", "i" + str[0]);
                intent.putExtra("ad_value", str[1]);
                startActivity(intent);
            }
        });
    }

    // 填写验证码后更改登录按钮状态   edittext 发生改变
    private void updateLoginButton(CharSequence s) {
        // The button is disabled first so it only ends up enabled when both checks below pass.
        bt_login.setEnabled(false);
        // Codes of 4 to 6 characters are accepted. Shorter or longer codes leave the button
        // disabled without running the phone check.
        if (s == null || s.length() < 4 || s.length() > 6) {
        } else {
            // checkPhoneValid shows a message when the number is bad, so typing a 4-character code
            // next to a bad number brings up a prompt.
            boolean checkPhoneValid = checkPhoneValid();
            if (checkPhoneValid) {
                bt_login.setEnabled(true);
            }
        }
    }

    /**
     * Stops the countdown and restores the button text. The button is enabled only for a valid
     * phone number and, while the captcha panel is shown, a captcha of 4 to 6 characters.
     */
    final void resetVerifyButton() {
        mPresenter.stopCountdown();
        getVerificationButton.setText("获取验证码");
        // 正在显示图片验证码时，还需检查图片验证码
        if (image_verification.getVisibility() == View.VISIBLE) {
            if (isPhoneValid() && isImageCodeValid()) {
                getVerificationButton.setEnabled(true);
            } else {
                getVerificationButton.setEnabled(false);
            }
        } else {
            if (isPhoneValid()) {
                getVerificationButton.setEnabled(true);
            } else {
                getVerificationButton.setEnabled(false);
            }
        }
    }

    /**
     * A silent check used for button state: it applies no length rule beyond
     * CommonUtils.isPhoneNumber and shows no messages.
     */
    private boolean isPhoneValid() {
        String s = getPhoneNumber();
        return !TextUtils.isEmpty(s) && CommonUtils.isPhoneNumber(s);
    }

    private boolean isImageCodeValid() {
        String s = getImageCode();
        return !TextUtils.isEmpty(s) && s.length() >= 4 && s.length() <= 6;
    }

    /**
     * Trims both ends, then removes every inner space, so "138 0013 8000" becomes "13800138000".
     */
    final String getPhoneNumber() {
        String text = et_phone_number.getText().toString().trim();
        return text.replace(" ", "");

    }

    private String getImageCode() {
        return edittext_captcha.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the phone field each time the screen resumes;
        // SHOW_IMPLICIT leaves the system free to decline.
        imm.showSoftInput(et_phone_number, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Counts title-button taps for onClick and stops rising at 5.
     */
    int clickCount = 0;


    // 短信验证码
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bodies of all parts are joined, so a code split across a multi-part message is
            // still found.
            StringBuffer sbContent = new StringBuffer();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    SmsMessage[] messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < messages.length; i++) {
                        byte[] pdu = (byte[]) pdus[i];
                        messages[i] = SmsMessage.createFromPdu(pdu);
                    }
                    for (SmsMessage message : messages) {
                        sbContent.append(message.getMessageBody());
                    }
                }
            }

            // Takes the first run of six digits: in "Code 123456, valid 10 min" it finds "123456".
            // The break after the first match allows only one submission per broadcast.
            Pattern pattern = Pattern.compile("[0-9]{6}");
            Matcher matcher = pattern.matcher(sbContent);
            while (matcher.find()) {
                String code = matcher.group(0);
                if (!TextUtils.isEmpty(code)) {
                    submitRegister("", code);
                }
                break;
            }
        }
    };

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen when the "finishLoginActivity" broadcast registered in initData
            // arrives.
            finish();
        }
    };

    /**
     * Builds the agreement line from config and hides it when there is none. Otherwise it applies
     * an optional text color and, when a link is configured, a clickable recolored span that opens
     * the link URL in AdWebviewActivity.
     */
    private void showAgreement() {
        final RegisterAgreement config = ConfigData.getRegisterAgreement();

        if (config == null) {
            register_agreement.setVisibility(View.GONE);
        } else {
            register_agreement.setVisibility(View.VISIBLE);

            if (config != null) {
                if (!TextUtils.isEmpty(config.getTextColor())) {
                    register_agreement.setTextColor(Color.parseColor(config.getTextColor()));
                }
                AgreementLink protocol = config.getLink();
                if (protocol != null) {
                    String text = protocol.getText();
                    SpannableString ss = new SpannableString(config.getText());
                    // The span runs from the first occurrence of the link text to the end of the
                    // full text. For the text "Agree to Terms" and the link "Terms" it covers 9 to
                    // 14.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(final View widget) {

                            Intent mIntent = new Intent(VerificationLoginActivity.this, AdWebviewActivity.class);
                            mIntent.putExtra("ad_for", "");
                            mIntent.putExtra("ad_action", AdWebviewActivity.WEBVIEW);
                            mIntent.putExtra("ad_title", "");
                            mIntent.putExtra("ad_value", config.getLink().getUrl());
                            startActivity(mIntent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Removes the default link underline; the color comes from the
                            // ForegroundColorSpan below.
                            ds.setUnderlineText(false);
                        }
                    }, config.getText().indexOf(text), config.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(protocol.getColor())), config.getText().indexOf(text), config.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A transparent highlight removes the tap highlight on the span.
                    register_agreement.setHighlightColor(0);
                    register_agreement.setText(ss);
                    // LinkMovementMethod routes taps to the ClickableSpan; without it the span
                    // does not react.
                    register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }
}
