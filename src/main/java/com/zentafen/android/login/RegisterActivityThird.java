/*
 * Third registration screen: takes the phone number and verify code from the launching intent,
 * collects password, display name, gender and an optional invite code, and on submit validates
 * them and posts a verify-code check on a background ApiRequestThread. Gender lives in the shared
 * GenderManager instance; initView sets it to 1 and doRegister reads it back when building the
 * form. The later steps (coupon check, registration request, login, config fetch and leaving the
 * screen) are package-visible methods, and the request callbacks and dialog listeners each receive
 * this activity, which lets them drive that sequence. doRegister and login read password, userName
 * and inviteCode, so submitRegister must have filled them first.
 */
package com.zentafen.android.login;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.GenderManager;
import com.zentafen.android.channel.SourceCodeResolver;
import com.zentafen.android.common.AppManager;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.my.my.MyActivity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.net.task.ApiRequestThread;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.NetworkUtil;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.DialogUtil;
import com.zentafen.android.view.LoginModelEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegisterActivityThird extends BaseActivity implements View.OnClickListener {
    LoginModelEditText inviteCodeEdit;
    private LoginModelEditText nameEdit;
    /**
     * Trimmed password from the form, set in submitRegister and sent by both doRegister and login.
     */
    String password;
    private LoginModelEditText passwordEdit;
    /**
     * phoneNumber and verifyCode come only from the launching intent's extras and are null when
     * those extras are missing.
     */
    String phoneNumber;
    String verifyCode;
    private ImageView maleSymbol = null;
    private ImageView femaleSymbol = null;
    String userName;
    /**
     * submitRegister reassigns this on every submit, so changing this initializer alone does not
     * change what is sent.
     */
    String inviteCode = "YXIAOMI1";
    private TextView agreementText = null;
    GenderManager genderManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_third);
        getIntentDate();
        initView();
    }

    private void getIntentDate() {
        this.phoneNumber = getIntent().getStringExtra("phoneNum");
        this.verifyCode = getIntent().getStringExtra("verifyCode");
    }

    protected void initView() {
        this.titleText.setText("注册");
        this.leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        this.leftImage.setVisibility(View.VISIBLE);
        this.leftImage.setOnClickListener(this);
        this.rightButton.setText("提交");
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setOnClickListener(this);
        this.passwordEdit = (LoginModelEditText) findViewById(R.id.edittext_register_password);
        // A text password input, so typed characters are masked.
        this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Only ASCII letters and digits can be typed; submitRegister still checks the length and
        // CommonUtils.isValidPassword on submit.
        this.passwordEdit.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
        this.nameEdit = (LoginModelEditText) findViewById(R.id.edittext_register_name);
        ViewGroup layoutMale = (ViewGroup) findViewById(R.id.layout_male);
        ViewGroup layoutFemale = (ViewGroup) findViewById(R.id.layout_female);
        layoutMale.setOnClickListener(this);
        layoutFemale.setOnClickListener(this);
        this.maleSymbol = (ImageView) findViewById(R.id.iv_male_selected_symbol);
        this.femaleSymbol = (ImageView) findViewById(R.id.iv_female_selected_symbol);
        this.agreementText = (TextView) findViewById(R.id.tv_regist_xieyi);
        this.agreementText.setOnClickListener(this);
        this.inviteCodeEdit = (LoginModelEditText) findViewById(R.id.edittext_register_invite_code);
        this.inviteCodeEdit.showRightIconPinned();
        // The invite field's right icon stays shown, and its click goes to RightIconClickListener,
        // which is given this activity.
        this.inviteCodeEdit.setRightIvClickListener(new RightIconClickListener(this));
        this.genderManager = GenderManager.getInstance();
        // Gender starts at 1, the value the male row selects; the tick icons are not touched here,
        // so their first state comes from the layout.
        this.genderManager.setGender(1);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.image_left:
                finish();
                return;
            case R.id.layout_male:
                setGenderSelection(1);
                return;
            case R.id.layout_female:
                setGenderSelection(2);
                return;
            case R.id.tv_regist_xieyi:
                openUserAgreement();
                return;
            case R.id.button_right:
                submitRegister();
                return;
            default:
                return;
        }
    }

    /**
     * Opens the invite-code help page in CommonWebViewActivity, which gets its page and title
     * through the url and title extras.
     */
    final void openInviteQuestion() {
        Intent open = new Intent(this, CommonWebViewActivity.class);
        open.putExtra("url", "http://www.carservice.example/cms/page/2013/05/09160655.html");
        open.putExtra("title", getString(R.string.invite_question_title));
        startActivity(open);
    }

    private void openUserAgreement() {
        Intent agreement = new Intent(this, CommonWebViewActivity.class);
        agreement.putExtra("url", "http://www.carservice.example/cms/page/2013/11/18173549.html");
        agreement.putExtra("title", "用车服务协议");
        startActivity(agreement);
    }

    /**
     * INVISIBLE keeps the hidden tick's space, so the row does not shift. Values other than 1
     * and 2 change nothing.
     */
    private void setGenderSelection(int select) {
        if (select == 1) {
            this.maleSymbol.setVisibility(View.VISIBLE);
            this.femaleSymbol.setVisibility(View.INVISIBLE);
            this.genderManager.setGender(1);
        } else if (select == 2) {
            this.femaleSymbol.setVisibility(View.VISIBLE);
            this.maleSymbol.setVisibility(View.INVISIBLE);
            this.genderManager.setGender(2);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure shows a toast: phone empty, password
     * empty, under 6 or over 16 characters, rejected by CommonUtils.isValidPassword, then empty
     * name. For example a 5-character password stops at the length check and the name is never
     * looked at.
     */
    private void submitRegister() {
        this.password = this.passwordEdit.getText().toString().trim();
        this.userName = this.nameEdit.getText().toString().trim();
        Intent intent = getIntent();
        // An invite code typed by the user wins over the one passed in, which wins over the default
        if (intent.hasExtra("invite_code") && !"".equals(intent.getStringExtra("invite_code"))) {
            this.inviteCode = intent.getStringExtra("invite_code");
        } else {
            this.inviteCode = "YXIAOMI1";
        }
        // Whitespace-only input is ignored: an intent code ABC with a blank field sends ABC, while
        // typing XYZ sends XYZ.
        if (!TextUtils.isEmpty(this.inviteCodeEdit.getText().toString().trim())) {
            this.inviteCode = this.inviteCodeEdit.getText().toString().trim();
        }
        if ("".equals(this.phoneNumber)) {
            showToast("手机号码不能为空");
        } else if ("".equals(this.password)) {
            showToast("密码不能为空");
        } else if (this.password.length() < 6) {
            showToast("密码为6-16位字母或数字");
        } else if (this.password.length() > 16) {
            showToast("密码为6-16位字母或数字");
        } else if (!CommonUtils.isValidPassword(this.password)) {
            showToast("密码为6-16位字母或数字");
        } else if (this.userName.equals("")) {
            showToast("称呼没有填写哦");
        } else {
            // The progress dialog goes up before the network check; the offline path dismisses it,
            // while the online path leaves it showing as the request runs.
            ProgressDialogUtils.showProgressDialog(this, "正在注册...");
            if (!NetworkUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_LONG).show();
                ProgressDialogUtils.dismissProgressDialog();
                return;
            }
            checkVerifyCode();
        }
    }

    /**
     * Sends invite code, phone, verify code and IMEI to the verify-code check URL; the reply goes
     * to CheckwriteNumberCallBack, which holds this activity.
     */
    private void checkVerifyCode() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("invite_code", this.inviteCode));
        list.add(new BasicNameValuePair("cellphone", this.phoneNumber));
        list.add(new BasicNameValuePair("verify_code", this.verifyCode));
        list.add(new BasicNameValuePair("imei", getImei()));
        ApiRequestThread thread = new ApiRequestThread(this, new CheckwriteNumberCallBack(this));
        thread.setRequest(ApiUrls.VERIFY_CODE_CHECK_URL, list);
        thread.start();
    }

    final void checkCouponEligibility() {
        // A can_get_coupon extra of 0 asks the user to confirm before registering; a missing extra
        // defaults to 1, so registration starts at once.
        if (getIntent().getIntExtra("can_get_coupon", 1) == 0) {
            DialogUtil.showConfirmDialog(this, "由于您的手机上已注册过速达，所以本次注册无法赠券。是否继续注册？", "取消", "继续注册", new CouponCancelListener(this), new CouponContinueListener(this));
        } else {
            doRegister();
        }
    }

    /**
     * The password goes out twice, as password and repassword; device identifiers from the helpers
     * below are added, and any of them may be null, for example when there is no Bluetooth
     * adapter.
     */
    final void doRegister() {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("name", this.userName));
        list.add(new BasicNameValuePair("cellphone", this.phoneNumber));
        list.add(new BasicNameValuePair("password", this.password));
        list.add(new BasicNameValuePair("repassword", this.password));
        list.add(new BasicNameValuePair("reg_mode", "1"));
        // Gender 1 maps to M and any other value to F.
        list.add(new BasicNameValuePair("gender", GenderManager.getInstance().getGender() == 1 ? "M" : "F"));
        list.add(new BasicNameValuePair("verify_code", this.verifyCode));
        list.add(new BasicNameValuePair("bluetooth_id", getBluetoothAddress()));
        list.add(new BasicNameValuePair("mac", getMacAddress()));
        list.add(new BasicNameValuePair("brand_id", Build.MODEL));
        list.add(new BasicNameValuePair("imei", getImei()));
        list.add(new BasicNameValuePair("serialno", getSimSerialNumber()));
        NameValuePair sourcePair = null;
        // Any failure while reading or resolving the channel is swallowed, leaving sourcePair null
        // so that only the intent's source, if any, is used.
        try {
            String channel = CommonUtils.getMetaData(this, "UMENG_CHANNEL");
            String source = SourceCodeResolver.resolve(channel);
            if (source != null) {
                sourcePair = new BasicNameValuePair("source", source);
                AppLog.log("LM", "添加source---" + source);
            }
        } catch (Exception e) {
        }
        // A source passed in the intent overrides the channel source
        if (getIntent().hasExtra("source") && !"".equals(getIntent().getStringExtra("source"))) {
            sourcePair = new BasicNameValuePair("source", getIntent().getStringExtra("source"));
        }
        // source is added at most once: channel source x with intent extra y sends only y.
        if (sourcePair != null) {
            list.add(sourcePair);
        }
        list.add(new BasicNameValuePair("invite_code", this.inviteCode));
        ProgressDialogUtils.showProgressDialog(this, "");
        // The registration reply is handled by ZentafenBusinessCallBack, which holds this
        // activity.
        ApiRequestThread thread = new ApiRequestThread(this, new ZentafenBusinessCallBack(this));
        thread.setRequest(ApiUrls.USER_URL, list);
        thread.start();
    }

    /**
     * Logs in with the phone number as username and the password from the form, using grant_type
     * password plus the application's device token and uuid.
     */
    final void login() {
        String name = this.phoneNumber;
        if ("".equals(name) || name == null) {
            showToast("用户名不能为空!");
        } else if ("".equals(this.password) || name == null) {
            showToast("密码不能为空!");
        } else {
            List<NameValuePair> loginparams = new ArrayList<>();
            loginparams.add(new BasicNameValuePair("grant_type", "password"));
            loginparams.add(new BasicNameValuePair("username", name));
            loginparams.add(new BasicNameValuePair("password", this.password));
            loginparams.add(new BasicNameValuePair("device_token", ZentafenApplication.getInstance().getDeviceToken()));
            loginparams.add(new BasicNameValuePair("uuid", ZentafenApplication.getInstance().getUuid()));
            ProgressDialogUtils.showProgressDialog(this, "");
            ApiRequestTask task = new ApiRequestTask(new RegisterLoginBusinessCallBack(this));
            // ApiRequestTask takes a map, so the pair list is converted first.
            task.setRequest(ApiUrls.LOGIN_URL, CommonUtils.toParamMap(loginparams));
            task.execute("authentication");
        }
    }

    /**
     * Sends a get on USER_URL with no parameters; the reply goes to RegisterLoadConfigCallBack.
     */
    final void fetchConfig() {
        ApiRequestTask task = new ApiRequestTask(new RegisterLoadConfigCallBack(this));
        task.setRequest(ApiUrls.USER_URL, new HashMap<String, String>());
        task.execute("get");
    }

    /**
     * Picks the next screen: RegisterActivityFourth when the launching intent has an extra keyed
     * by MyActivity's simple name, otherwise AppManager's target class, or MainActivity when that
     * is null.
     */
    public void returnToPrevious() {
        AppManager appManager = AppManager.getInstance();
        Intent open = getIntent();
        Intent target = null;
        if (open != null && open.hasExtra(MyActivity.class.getSimpleName())) {
            target = new Intent(this, RegisterActivityFourth.class);
        } else {
            Class<?> targetClass = appManager.getTargetActivityClass();
            if (targetClass == null) {
                target = new Intent(this, MainActivity.class);
            } else {
                target = new Intent(this, targetClass);
            }
        }
        // An existing instance of the target is reused and the activities above it are closed.
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The result is set before finish so the caller receives it; AppManager is reset only
        // after its target class has been read and started.
        setResult(18);
        startActivity(target);
        finish();
        appManager.reset();
    }

    private String getMacAddress() {
        // Reads the MAC from the current Wi-Fi connection info.
        return ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    private String getBluetoothAddress() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return null;
        }
        return bluetoothAdapter.getAddress();
    }

    /**
     * The IMEI and the SIM serial number below both come from TelephonyManager.
     */
    private String getImei() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    private String getSimSerialNumber() {
        return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
    }
}
