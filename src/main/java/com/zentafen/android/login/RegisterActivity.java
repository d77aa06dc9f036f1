/*
 * Collects a display name, a gender and an optional invite code for the phone number and SMS code
 * passed in the launching intent. It then starts up to three server requests: an invite-code
 * check, account registration, and a password-grant login that uses the SMS code as the password.
 * Each request is handed a callback object (RegisterCallback, AccountCreatedCallback,
 * LoginCallback) that receives this activity. The package-visible steps checkCouponEligibility,
 * loginAfterRegister and handleUserInfo are not called from inside this class. Gender is kept in
 * the shared UserGenderModel singleton, and registerAccount reads it back from there. After login
 * the screen leaves for a web view, a credit-card guide or the target chosen in finishToMain.
 */
package com.zentafen.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.ChannelSourceProvider;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.UserGenderModel;
import com.zentafen.android.channel.SourceCodeResolver;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.service.user.CancelConfirmDialog;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.my.manager.MyInfoManager;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.network.oauth.TokenLog;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.LoginModelEditText;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private LoginModelEditText nameEditText;
    private TextView agreementText;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    LoginModelEditText inviteCodeEditText;

    /**
     * Shared singleton that holds the chosen gender; 1 is male and 2 is female, as documented on
     * setGender.
     */
    UserGenderModel genderModel;

    /**
     * Request code for the credit-card guide; onActivityResult compares against it before leaving
     * this screen.
     */
    private int requestCode = 255;

    /**
     * Read from the launching intent; sent as cellphone in every request and as the login user
     * name.
     */
    String phoneNum;

    /**
     * SMS code from the launching intent; it is sent to the invite check and to registration, and
     * it is reused as the login password.
     */
    String verifyCode;

    String userName;

    /**
     * Default invite code, sent whenever the invite field is left empty; submitForm resets to it
     * before each submission.
     */
    String inviteCode = "YXIAOMI1";

    /**
     * These three are forwarded as extras to AddCreditCardGuideActivity in openCreditCardGuide.
     */
    private String regSuccessMsg = "";
    private String couponMsg = "";
    private String firstOrderMsg = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        loadIntentExtras();
        initViews();
    }

    private void loadIntentExtras() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        verifyCode = getIntent().getStringExtra("verifyCode");
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected void initViews() {
        titleTextView.setText("个人信息");
        leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(this);

        rightButton.setText("提交");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        nameEditText = (LoginModelEditText) findViewById(R.id.edittext_register_name);
        // Limits the display name to 10 characters as it is typed.
        InputFilter[] filters = { new InputFilter.LengthFilter(10) };
        nameEditText.setFilters(filters);

        ViewGroup maleLayout = (ViewGroup) findViewById(R.id.layout_male);
        ViewGroup femaleLayout = (ViewGroup) findViewById(R.id.layout_female);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);

        maleIcon = (ImageView) findViewById(R.id.iv_male_selected_symbol);
        femaleIcon = (ImageView) findViewById(R.id.iv_female_selected_symbol);

        agreementText = (TextView) findViewById(R.id.tv_regist_xieyi);
        agreementText.setOnClickListener(this);

        inviteCodeEditText = (LoginModelEditText) findViewById(R.id.edittext_register_invite_code);
        // Keeps the right icon of the invite field shown and routes its taps to
        // InviteCodeClickListener.
        inviteCodeEditText.showRightIconPinned();
        inviteCodeEditText.setRightIvClickListener(new InviteCodeClickListener(this));

        genderModel = UserGenderModel.getInstance();
        // Resets the shared selection to 1 (male) each time the screen is built, so a gender is
        // always sent even if neither layout is tapped.
        genderModel.setSelectedGender(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation instead of closing. Returning true consumes the
        // event, so the base class never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showConfirmDialog(this, getString(R.string.register_ornot_tip), getString(R.string.cancel_take_car),
                    getString(R.string.continue_take_car), new ExitCancelListener(this), new ExitContinueListener(this));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the tracing agent before dispatching on the view id.
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.button_right:
                submitForm();
                break;

            case R.id.image_left:
                // The back arrow shows the same confirmation as the back key, but with its own
                // pair of listeners.
                DialogUtils.showConfirmDialog(this, getString(R.string.register_ornot_tip), getString(R.string.cancel_take_car),
                        getString(R.string.continue_take_car), new BackCancelListener(this), new BackContinueListener(this));
                break;
            case R.id.layout_male:
                setGender(1);
                break;
            case R.id.layout_female:
                setGender(2);
                break;
            case R.id.tv_regist_xieyi:
                showAgreement();
                break;
        }
    }

    /**
     * Opens the invite-code explanation page in the shared web view screen, with the title taken
     * from resources.
     */
    final void showInviteQuestion() {
        Intent intent = new Intent(RegisterActivity.this, CommonWebViewActivity.class);
        intent.putExtra("url", "http://www.ridehail.example/cms/page/2013/05/09160655.html");
        intent.putExtra("title", getString(R.string.invite_question_title));
        RegisterActivity.this.startActivity(intent);
    }

    private void showAgreement() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", "http://www.ridehail.example/cms/page/2013/11/18173549.html");
        intent.putExtra("title", "用车服务协议");
        this.startActivity(intent);
    }

    /**
     * 设置性别
     * 
     * @param type
     *            1为男 2为女
     */
    private void setGender(int type) {
        // Any type other than 1 or 2 is ignored and leaves both icons and the model unchanged.
        if (type == 1) {
            maleIcon.setVisibility(View.VISIBLE);
            femaleIcon.setVisibility(View.INVISIBLE);
            genderModel.setSelectedGender(1);
        } else if (type == 2) {
            femaleIcon.setVisibility(View.VISIBLE);
            maleIcon.setVisibility(View.INVISIBLE);
            genderModel.setSelectedGender(2);
        }
    }

    private void submitForm() {
        Intent intent;
        // The name is trimmed, so a name made only of spaces counts as empty in the check below.
        userName = nameEditText.getText().toString().trim();
        intent = new Intent();
        if (intent.hasExtra("invite_code") && !"".equals(intent.getStringExtra("invite_code"))) {
            inviteCode = intent.getStringExtra("invite_code");
        } else {
            inviteCode = "YXIAOMI1";
        }
        // A non-empty trimmed invite field replaces the default code; for example, typing " ABC "
        // sends ABC, while an empty field sends YXIAOMI1.
        if (!TextUtils.isEmpty(inviteCodeEditText.getText().toString().trim())) {
            inviteCode = inviteCodeEditText.getText().toString().trim();
        }

        // Checks the phone first, then the name; each failure shows a message and sends no
        // request.
        if ("".equals(phoneNum)) {
            showMessage("手机号码不能为空");
        } else if (userName.equals("")) {
            showMessage("称呼不能为空");
        } else {
            // The loading dialog appears before the network check, so the offline branch has to
            // dismiss it again.
            LoadingDialogUtil.showLoading(RegisterActivity.this, "正在注册...");
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, this.getString(R.string.net_error), Toast.LENGTH_LONG).show();
                LoadingDialogUtil.dismissLoading();
            } else {
                // Submit is disabled while the invite check is in flight, so repeated taps cannot
                // start duplicate requests.
                rightButton.setClickable(false);
                verifyInviteCode();

            }
        }
    }

    /**
     * First request: posts the invite code, phone, SMS code, device token and device id to the
     * invite-check endpoint; the reply goes to RegisterCallback.
     */
    private void verifyInviteCode() {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("invite_code", inviteCode));
        params.add(new BasicNameValuePair("cellphone", phoneNum));
        params.add(new BasicNameValuePair("verify_code", verifyCode));
        params.add(new BasicNameValuePair("device_token", ZentafenApplication.getInstance().getDeviceToken()));
        params.add(new BasicNameValuePair("imei", ZentafenApplication.getInstance().getDnaDeviceId()));

        HttpRequestTask mPendingTask = new HttpRequestTask(RegisterActivity.this, new RegisterCallback(this));
        mPendingTask.setRequest(ApiUrls.URL_CHECK_INVITE_CODE, params);
        mPendingTask.start();
    }

    /**
     * 检查用户是否符合赠券的规则
     */
    final void checkCouponEligibility() {
        // A missing extra defaults to 1, so only an explicit 0 asks whether to register without a
        // coupon. For example, 0 shows the dialog, while an absent extra or 1 calls
        // registerAccount at once.
        int canGet = getIntent().getIntExtra("can_get_coupon", 1);
        if (canGet == 0) {
            DialogUtils.showConfirmDialog(
                    RegisterActivity.this,
                    "由于您的手机上已注册过快行，所以本次注册无法赠券。是否继续注册？",
                    "取消", "继续注册",
                    new CouponCancelListener(this), new CouponContinueListener(this));
        } else {
            registerAccount();
        }
    }

    /**
     * 调用接口注册用户
     */
    final void registerAccount() {
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("name", userName));
        params.add(new BasicNameValuePair("cellphone", phoneNum));
        // reg_mode is always sent as 2 from this screen.
        params.add(new BasicNameValuePair("reg_mode", "2"));
        // Selection 1 maps to M and any other value maps to F; for example, 2 gives F.
        params.add(new BasicNameValuePair("gender", UserGenderModel.getInstance().getSelectedGender() == 1 ? "M" : "F"));
        params.add(new BasicNameValuePair("verify_code", verifyCode));
        String bluetooth_id = CommonUtils.getBluetoothId();
        params.add(new BasicNameValuePair("bluetooth_id", bluetooth_id));
        params.add(new BasicNameValuePair("mac", CommonUtils.getMacAddress()));
        params.add(new BasicNameValuePair("brand_id", Build.MODEL));
        params.add(new BasicNameValuePair("device_token", ZentafenApplication.getInstance().getDeviceToken()));
        // The same device id is sent as both uuid and imei.
        params.add(new BasicNameValuePair("uuid", ZentafenApplication.getInstance().getDnaDeviceId()));
        params.add(new BasicNameValuePair("imei", ZentafenApplication.getInstance().getDnaDeviceId()));
        params.add(new BasicNameValuePair("serialno", CommonUtils.getSerialNumber()));
        BasicNameValuePair sourceParam = null;

        // Source lookup is best effort: any exception from the channel lookup is caught and leaves
        // sourceParam null, so source is simply left out.
        try {
            String sourceCode = SourceCodeResolver.resolve(ChannelSourceProvider.getChannel(this));
            if (sourceCode != null) {
                sourceParam = new BasicNameValuePair("source", sourceCode);
                LogUtils.debug("LM", "添加source---" + sourceCode);
            }
        } catch (Exception e) {

        }
        // A source passed in the intent overrides the channel source
        if (getIntent().hasExtra("source") && !TextUtils.isEmpty(getIntent().getStringExtra("source"))) {
            sourceParam = new BasicNameValuePair("source", getIntent().getStringExtra("source"));
        }

        // source is added only when the channel lookup or the intent produced a value.
        if (sourceParam != null) {
            params.add(sourceParam);
        }
        params.add(new BasicNameValuePair("invite_code", inviteCode));

        LoadingDialogUtil.showLoading(RegisterActivity.this, "");

        HttpRequestTask mPendingTask = new HttpRequestTask(RegisterActivity.this, new AccountCreatedCallback(this));
        mPendingTask.setRequest(ApiUrls.URL_REGISTER, params);
        mPendingTask.start();

    }

    /**
     * 登录
     */
    final void loginAfterRegister() {
        // Logs in with the phone number as the user name and the SMS verification code as the
        // password.
        String username = phoneNum;
        String password = verifyCode;
        // An empty or null phone stops here with a message before any request is built; the
        // literal-first equals does not throw on null.
        if (("".equals(username)) || null == username) {
            showMessage("用户名不能为空!");
            return;
        }
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("grant_type", "password"));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("vdtype", "np"));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("device_token", ZentafenApplication.getInstance().getDeviceToken()));
        params.add(new BasicNameValuePair("uuid", ZentafenApplication.getInstance().getDnaDeviceId()));

        // The same tokenId is written to the token log here and passed to LoginCallback, so both
        // records refer to one login attempt.
        int tokenId = TokenLog.nextId();
        TokenLog.writeLog(TokenLog.LogType.Type_Password_Request, tokenId, RegisterActivity.class.getSimpleName());
        LoadingDialogUtil.showLoading(this, "");
        HttpRequestTask2 httpRequestTask2 = new HttpRequestTask2(new LoginCallback(this, tokenId));
        // Unlike the other requests, these params are formatted into a request body instead of
        // being passed as a list.
        httpRequestTask2.setRequestBody(ApiUrls.URL_LOGIN_TOKEN, CommonUtils.formatParams(params));
        String[] args = { "authentication" };
        // An AsyncTask is executed through the instrumentation wrapper so the request is traced;
        // any other task is executed directly with the same arguments.
        if (!(httpRequestTask2 instanceof AsyncTask)) {
            httpRequestTask2.execute(args);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) httpRequestTask2, args);
        }
    }

    void handleUserInfo(JSONObject jsonObject) {
        // JSONObject.isNull is true both when user_info is missing and when it is JSON null;
        // either case shows CancelConfirmDialog with ProfileFetchCallback instead of completing
        // login.
        if (jsonObject.isNull("user_info")) {
            CancelConfirmDialog.show(this, true, new ProfileFetchCallback(this));
        } else {
            // The loading dialog is dismissed before parsing. On a JSONException only the stack
            // trace is printed and onLoginSuccess is not reached.
            try {
                LoadingDialogUtil.dismissLoading();
                BusinessMyEntity.parseBusinessMyEntity(jsonObject.getJSONObject("user_info"));
                onLoginSuccess();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the user logged in and broadcasts the user_login action before choosing where to go,
     * so listeners hear of the login in every branch.
     */
    public void onLoginSuccess() {
        ZentafenApplication.getInstance().getUserState().setUserLogin(true);
        Intent intent = new Intent("com.zentafen.android.user_login");
        ZentafenApplication.getInstance().sendBroadcast(intent);

        // A pending web-view login redirect takes priority: the web view is brought back with
        // CLEAR_TOP and SINGLE_TOP and optlogin=true. The static flag is reset so the next login
        // does not redirect again.
        if (CommonWebViewActivity.loginRedirect == true) {
            Intent in = new Intent(this, CommonWebViewActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("optlogin", true);
            this.startActivity(in);
            CommonWebViewActivity.loginRedirect = false;
            finish();
            return;
        } else {
            // With a stored session the credit-card guide opens, and its OK result later leads to
            // finishToMain; without one the screen leaves at once.
            if (hasSession()) {
                openCreditCardGuide();
            } else {
                finishToMain();
            }
            // finishLoginActivity is broadcast only on this branch, after navigation has been
            // started.
            Intent login = new Intent("finishLoginActivity");
            sendBroadcast(login);
        }
    }

    /**
     * 判断是否有usersession
     */
    private boolean hasSession() {
        // Any non-null session counts as present, including an empty string.
        String session = MyInfoManager.getInstance().getSession();
        if (session == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开引导绑定信用卡的界面
     */
    private void openCreditCardGuide() {
        Intent it = new Intent(this, AddCreditCardGuideActivity.class);
        // can_get_coupon is passed on with the same default of 1 that checkCouponEligibility uses.
        it.putExtra("can_get_coupon", getIntent().getIntExtra("can_get_coupon", 1));
        it.putExtra("reg_success_msg", regSuccessMsg);
        it.putExtra("coupon_msg", couponMsg);
        it.putExtra("first_order_msg", firstOrderMsg);
        startActivityForResult(it, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the guide's request code leaves the screen; a cancel or another
        // request code keeps it open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finishToMain();
            return;
        }
    }

    public void finishToMain() {
        ActivityStack mStack = ActivityStack.getInstance();

        Intent intent = getIntent();

        Intent it;
        // Launched with a MyAct extra, the next screen is RegisterActivityFourth. Otherwise it is
        // the stack's pending activity, and MainActivity if there is none. For example, a pending
        // CouponActivity also receives from=RegisterActivity.
        if (intent != null && intent.hasExtra(MyAct.class.getSimpleName())) {
            it = new Intent(this, RegisterActivityFourth.class);
        } else {
            Class cls = mStack.getPendingActivity();
            if (cls != null) {
                it = new Intent(this, cls);
                if (CouponActivity.class == cls) {
                    it.putExtra("from", RegisterActivity.class.getSimpleName());
                }
            } else {
                it = new Intent(this, MainActivity.class);
            }
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and removes the
        // activities above it.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Result code 18 is set before finish so the activity that started this one receives it.
        setResult(18);
        startActivity(it);
        this.finish();
        // The stack is cleared only after its pending activity has been read above.
        mStack.clear();
    }
}
