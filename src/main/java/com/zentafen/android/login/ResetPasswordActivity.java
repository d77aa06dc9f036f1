/*
 * Resets a password in two steps. Step one checks the phone number and asks the server to send a
 * code. Step two checks the code and the new password and posts them. firstStep decides which
 * validator the right button calls. Whether passwordLayout is shown decides if back returns to the
 * first form or closes the screen, and the back key and back arrow reset both together. In this
 * class firstStep is only ever set to true; it and the layouts are package-private. An SMS
 * receiver is registered in initData and removed in onDestroy.
 */
package com.zentafen.android.login;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.service.user.PhoneNumberProvider;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.LoginModelEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private LoginModelEditText phoneEdit;

    LoginModelEditText verifyCodeEdit;

    LoginModelEditText newPasswordEdit;

    ViewGroup formLayout;

    ViewGroup passwordLayout;

    public final String tag = ResetPasswordActivity.class.getSimpleName();

    /**
     * True means the right button sends a code; false means it submits the reset.
     */
    boolean firstStep = true;

    /**
     * Built with this activity and registered in initData. Set to null after unregistering so that
     * onDestroy never unregisters it twice.
     */
    private BroadcastReceiver smsReceiver = new SmsReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reset_password);
        // initViews must run first, because initData writes into phoneEdit.
        initViews();
        initData();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A phone_num extra fills the field and disables it. Otherwise the field is filled from
        // PhoneNumberProvider and left editable.
        if (null != intent && intent.hasExtra("phone_num")) {
            phoneEdit.setText(intent.getStringExtra("phone_num"));
            phoneEdit.setEnabled(false);//不可编辑
        } else {
            String phoneAccount = PhoneNumberProvider.getPhoneNumber(this);
            phoneEdit.setText(phoneAccount);
        }

        // Checked apart from phone_num, and only its presence counts, not its value.
        if(null != intent && intent.hasExtra("can_not_edit_phone_num")){
            phoneEdit.setEditTextEnable(false);
            phoneEdit.hideRightIconPinned();
        }

        // 注册短信接收监听
        IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Listens for the SMS_RECEIVED broadcast, which needs the RECEIVE_SMS permission.
        registerReceiver(smsReceiver, smsFilter);
    }

    @Override
    protected void initViews() {
        titleText.setText("重设密码");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        rightButton.setText("下一步");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        phoneEdit = (LoginModelEditText) findViewById(R.id.edittext_reset_password_phonenumber);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 11 digits for a mobile number; the code field below takes 4.
        phoneEdit.setMaxLength(11);
        verifyCodeEdit = (LoginModelEditText) findViewById(R.id.edittext_reset_password_verify_code);
        verifyCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        verifyCodeEdit.setMaxLength(4);
        newPasswordEdit = (LoginModelEditText) findViewById(R.id.edittext_reset_password_new_password);
        newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordEdit.setFilters(new InputFilter[]{new PasswordInputFilter(this)});
        formLayout = (ViewGroup) findViewById(R.id.reset_password_relative_layout_1);
        passwordLayout = (ViewGroup) findViewById(R.id.reset_password_relative_layout_2);
    }

    public void validatePhoneAndSendCode() {
        // The order of checks is blank, then format, then network. The loading dialog appears only
        // when all three pass.
        if (phoneEdit.getText().toString().trim().equals("")) {
            showMessage("请输入手机号");
        } else if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
            showMessage("请输入正确的手机号");
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage("网络异常，请连接网络");
        } else {
            LoadingDialogUtil.showLoading(this, "正在获取验证码");
            requestVerifyCode();
        }
    }

    private void requestVerifyCode() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        NameValuePair cellPhone = new BasicNameValuePair("cellphone", phoneEdit.getText()
                .toString());
        NameValuePair type = new BasicNameValuePair("type", "forgotpwd");
        params.add(cellPhone);
        params.add(type);

        // Uses the older HttpRequestTask, which takes a name-value list and is started with
        // start(), not the map-based HttpRequestTask2.
        HttpRequestTask sendCodeTask = new HttpRequestTask(this, new SendCodeCallback(this));
        sendCodeTask.setParams(ApiUrls.URL_SEND_CODE, params);
        sendCodeTask.start();
    }

    public void validateAndResetPassword() {
        if (verifyCodeEdit.getText().toString().trim().equals("")) {
            showMessage("请输入验证码");
        } else if (newPasswordEdit.getText().toString().trim().equals("")) {
            showMessage("请输入密码");
        } else if (newPasswordEdit.getText().toString().length() > 16
            || newPasswordEdit.getText().toString().length() < 6) {
            showMessage("密码为6-16位字母或数字");
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage("网络异常，请连接网络");
        } else {
            submitPasswordReset();
        }
    }

    private void submitPasswordReset() {
        LoadingDialogUtil.showLoading(this, "正在提交...");
        HttpRequestTask2 submitTask = new HttpRequestTask2(new ResetPasswordCallback(this));
        Map<String, String> map = new HashMap<String, String>();
        map.put("cellphone", phoneEdit.getText().toString());
        map.put("verify_code", verifyCodeEdit.getText().toString());
        map.put("password", newPasswordEdit.getText().toString());
        // The screen has one password field, so its value is sent as both password and repassword.
        map.put("repassword", newPasswordEdit.getText().toString());
        submitTask.setParams(ApiUrls.URL_RESET_PASSWORD, map);
        String[] params = {"post"};
        if (!(submitTask instanceof AsyncTask)) {
            submitTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) submitTask, params);
        }
    }

    final void sendLogoutBroadcast() {
        Intent userLogoutIntent = new Intent("com.zentafen.android.user_login_out");
        // Sends the logout action with logout_type 2, then closes the screen.
        userLogoutIntent.putExtra("logout_type", 2);
        sendBroadcast(userLogoutIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means that holding back down does not step back repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // isShown is true only when the view and all its ancestors are visible, so a hidden
            // parent counts as the first step.
            if (passwordLayout.isShown()) {
                formLayout.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.GONE);
                rightButton.setText("下一步");
                firstStep = true;
            } else {
                finish();
            }
            // Returning true in both branches stops the default back handling from also running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.image_left:
                // Same handling as the back key in onKeyDown.
                if (passwordLayout.isShown()) {
                    formLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.GONE);
                    rightButton.setText("下一步");
                    firstStep = true;
                } else {
                    finish();
                }
                break;
            case R.id.button_right:
                if (firstStep) {
                    validatePhoneAndSendCode();
                } else {
                    validateAndResetPassword();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != smsReceiver) {
            // Unregistered after super.onDestroy. The null check and the reset to null keep this
            // from happening twice.
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
}
