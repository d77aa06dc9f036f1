/*
 * Drives an SMS-confirmed logout screen. The phone number, supplied by LogoutPresenter through
 * setPhoneNumber, is shown read-only. The user requests a code and types it, and the bottom bar is
 * enabled only while exactly six characters are entered. LogoutPresenter loads the data, sends the
 * code and runs the resend countdown, which is reported back through
 * refreshVerificationCodeTiming. The view cancels that countdown job at zero and on destroy.
 */
package com.zentafen.android.my.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.LogoutPresenter;
import com.zentafen.android.my.login.view.ILogoutView;
import com.zentafen.android.my.view.RegistModelEditText;

public class LogoutActivity extends YDTitleActivity implements View.OnClickListener, ILogoutView {
    private LogoutPresenter logoutPresenter;
    private RegistModelEditText et_phone_num;
    private TextView tv_send_verification_code;
    private EditText et_phone_verification_code;
    private TextView tv_verification_code_error;
    private RelativeLayout lay_bottom_bar;
    private ImageView img_clear_phone_verification_code;
    private TextView tv_bottom_bar;
    private ImageView img_bottom_bar_loading_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is bound before the layout and initData because initData delegates to it.
        bindPresenter();
        setContentView(R.layout.activity_logout);
        initView();
        initListeners();
        initData();
    }

    public void bindPresenter() {
        logoutPresenter = new LogoutPresenter(this, this);
    }

    @Override
    protected void initView() {
        initTitle();
        et_phone_num = (RegistModelEditText) findViewById(R.id.et_phone_num);
        // The number field is display-only: not editable, no side icons and no country-code
        // picker.
        et_phone_num.setEditTextAble(false);
        et_phone_num.hideLeftImg();
        et_phone_num.hideRightImg();
        et_phone_num.setCountryCodeEnableClick(false);
        et_phone_num.setEditTextColor(R.color.cor_323232);
        tv_send_verification_code = (TextView) findViewById(R.id.tv_send_verification_code);
        et_phone_verification_code = (EditText) findViewById(R.id.et_phone_verification_code);
        et_phone_verification_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        tv_verification_code_error = (TextView) findViewById(R.id.tv_verification_code_error);
        tv_verification_code_error.setVisibility(View.GONE);
        lay_bottom_bar = (RelativeLayout) findViewById(R.id.lay_bottom_bar);
        // Stays disabled until setSubmitEnable sees six characters.
        lay_bottom_bar.setEnabled(false);
        tv_bottom_bar = (TextView) findViewById(R.id.tv_bottom_bar);
        img_bottom_bar_loading_right = (ImageView) findViewById(R.id.img_bottom_bar_loading_right);
        img_clear_phone_verification_code = (ImageView) findViewById(R.id.img_clear_phone_verification_code);
        img_clear_phone_verification_code.setVisibility(View.GONE);
    }

    private void initTitle() {
        mBtnTitleMiddle.setText(R.string.txt_logout_title);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
    }

    private void initListeners() {
        tv_send_verification_code.setOnClickListener(this);
        lay_bottom_bar.setOnClickListener(this);
        et_phone_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enablement is judged on the raw text before trimming. Example: pasting "1234567"
                // disables the bar, and the setText to "123456" below fires this callback again,
                // which enables it.
                setSubmitEnable(s);
                // the verification code is at most 6 characters
                if (s != null && s.length() > 6) {
                    et_phone_verification_code.setText(s.subSequence(0, 6).toString());
                }
                // The clear icon is visible whenever the field holds any text.
                img_clear_phone_verification_code.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_clear_phone_verification_code.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        logoutPresenter.initData();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        if (vId == R.id.image_left) {
            finish();
        } else if (vId == R.id.tv_send_verification_code) {
            getVerifyCode();
        } else if (vId == R.id.lay_bottom_bar) {
            YDToastUtils.showToast(this, "确认");
        } else if(vId == R.id.img_clear_phone_verification_code){
            et_phone_verification_code.setText("");
        }
    }


    @Override
    public void gotoConfirmPage() {

    }

    private void getVerifyCode() {
        // Without a network the request is skipped and only a toast is shown, so the countdown
        // never starts.
        if (!NetUtil.isNetAvaliable(this)) {
            toastMsg(getString(R.string.net_error));
            return;
        }
        logoutPresenter.getValidCode();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        if (et_phone_num != null) {
            et_phone_num.setText(phoneNumber);
        }
    }

    @Override
    public void refreshVerificationCodeTiming(int count) {
        // The remaining seconds are formatted into the resend label, and the button stays disabled
        // during the countdown.
        tv_send_verification_code.setText(String.format(getString(R.string.txt_resend_phone_verification_code_count_down), count));
        tv_send_verification_code.setEnabled(false);
        if (count == 0) {
            setVerifyCodeEnable();
        }
    }

    private void setVerifyCodeEnable() {
        // The countdown job is cancelled before the label is restored, so no later tick overwrites
        // it.
        logoutPresenter.cancelVerifyCodeJob();
        tv_send_verification_code.setText(R.string.txt_resend_phone_verification_code);
        tv_send_verification_code.setEnabled(true);
    }

    private void setSubmitEnable(CharSequence s) {
        lay_bottom_bar.setEnabled(false);
        // Only an exact length of six enables submit; shorter input leaves it disabled.
        if (s != null && s.length() == 6) {
            lay_bottom_bar.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released and its countdown cancelled so no timer calls back into this
        // destroyed view.
        super.onDestroy();
        if (logoutPresenter != null) {
            logoutPresenter.onDestroy();
        }
        if (logoutPresenter != null) {
            logoutPresenter.cancelVerifyCodeJob();
        }
    }

    @Override
    public void backFaildMessage() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void setCpCode(String cpCode, String cpName, Boolean isShow) {

    }
}
