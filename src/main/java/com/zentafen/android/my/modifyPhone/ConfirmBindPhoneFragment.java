/*
 * Runs the second step of changing a phone number: the user enters a new number and region, asks
 * for an SMS code, types the six-digit code and confirms the binding. The host activity holds the
 * shared country code and short name; this fragment reads them for every request and writes them
 * back when a region is picked. Clicks are checked here and then handed to
 * ConfirmBindPhonePresenter. The presenter answers through the IConfirmBindPhoneView callbacks,
 * which drive the countdown, the loading state, logout and the picture-captcha dialog.
 */
package com.zentafen.android.my.modifyPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.RegionSelectionActivity;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.modifyPhone.View.IConfirmBindPhoneView;
import com.zentafen.android.my.modifyPhone.presenter.ConfirmBindPhonePresenter;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.my.view.RegistModelEditText;

public class ConfirmBindPhoneFragment extends Fragment implements View.OnClickListener, IConfirmBindPhoneView {

    /**
     * Phone-number field with a tappable country-code label; getPhoneNum reads the number from it
     * for every request.
     */
    RegistModelEditText edittext_register_username;
    PictureVerificationCodeDialog mPictureVerificationCodePopWindow; //图形验证码弹窗

    private EditText edittext_verify_code;
    private Button verifyCode;
    private View bt_login;
    private View loading_right;
    /**
     * Last values returned by the region picker; they are also pushed into the activity, whose
     * copies the requests actually use.
     */
    private String countryShort;
    private String countryCode;

    private ConfirmBindPhonePresenter confirmBindPhonePresenter;
    /**
     * Valid only between onAttach and onDetach; it supplies the country code and short name and
     * serves as the Context for toasts and network checks.
     */
    private PhoneNumberModifyMainActvity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires this fragment to live inside PhoneNumberModifyMainActvity; any other
        // host throws ClassCastException here.
        mActivity = (PhoneNumberModifyMainActvity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_confirmbindphone, container, false);

        // The presenter is built here, after onAttach has set mActivity, so it gets a non-null
        // activity.
        confirmBindPhonePresenter = new ConfirmBindPhonePresenter(mActivity, this);
        initView(layout);
        return layout;
    }

    private void initView(View layout) {
        edittext_register_username = (RegistModelEditText) layout.findViewById(R.id.et_phone_num);
        edittext_register_username.hideLeftImg();
        edittext_register_username.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext_register_username.setMaxLength(13);
        edittext_verify_code = (EditText) layout.findViewById(R.id.edittext_verify_code);
        verifyCode = (Button) layout.findViewById(R.id.get_verification);
        verifyCode.setOnClickListener(this);
        verifyCode.setEnabled(true);
        bt_login = layout.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        // Submit starts disabled and is enabled only once the code field holds exactly six
        // characters.
        bt_login.setEnabled(false);
        loading_right = layout.findViewById(R.id.iv_loading_right);
        edittext_verify_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing a seventh digit makes "1234567" first disable submit, then be cut back to
                // "123456"; that setText fires this watcher again with length 6, which enables
                // submit.
                setSubmitEnable(charSequence);
                if (charSequence != null && charSequence.length() > 6) {
                    edittext_verify_code.setText(charSequence.subSequence(0, 6).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setSubmitEnable(CharSequence charSequence) {
        // Disabled first so that any length other than six, including null or empty, leaves the
        // button off.
        bt_login.setEnabled(false);
        if (charSequence != null && charSequence.length() == 6) {
            bt_login.setEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        edittext_register_username.setFocusableInTouchMode(true);
        edittext_register_username.setFocusable(true);
        edittext_register_username.setCountryCodeEnableClick(true);
        // The label gets the activity's code with a leading "+", e.g. "86" shows as "+86".
        edittext_register_username.setCountryCodeText(mActivity.getCountryCodeAddString());
        edittext_register_username.setCountryCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), RegionSelectionActivity.class);
                // The reply is handled in onActivityResult under the same request code.
                startActivityForResult(intent, REQUST_COUNTRYCODE);
            }
        });
        edittext_register_username.requestFocus();

        YDCommonUtils.openInputMethod(mActivity, edittext_register_username);
    }

    public String getPhoneNum() {
        // Spaces are removed anywhere in the text, not only at the ends, e.g. " 138 0013 8000 "
        // becomes "13800138000".
        return edittext_register_username.getText().toString().trim().replace(" ", "");
    }

    private boolean checkPhone() {
        String phone = getPhoneNum();
        // Only length is checked: "138" fails and "1380" passes; digits and region are not
        // validated.
        if (TextUtils.isEmpty(phone) || phone.length() <= 3) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmBindPhonePresenter != null) {
            confirmBindPhonePresenter.onDestroy();
        }
        if (confirmBindPhonePresenter != null) {
            confirmBindPhonePresenter.cancelVerifyCodeJob();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_login) {
            confirmBind();
        } else if (id == R.id.get_verification) {
            getVerifyCode();
        }
    }

    /**
     * Network is checked before the code, so an offline user sees the network error even when the
     * code is empty.
     */
    private void confirmBind() {
        if (!NetUtil.isNetAvaliable(mActivity)) {
            toastMsg(R.string.net_error);
            return;
        }

        String validCode = VdsAgent.trackEditTextSilent(edittext_verify_code).toString().trim();
        if (TextUtils.isEmpty(validCode)) {
            toastMsg("验证码不能为空!");
            return;
        }
        // The loading state turns on before the request; backFaildMessage turns it off again when
        // the presenter reports failure.
        showLoadingStatus(true);
        confirmBindPhonePresenter.verifyCodeAndconfirmBind(getPhoneNum(), mActivity.getCountryCode(), mActivity.getCountryShort(), validCode);

    }

    private void getVerifyCode() {
        // The phone format is checked before the network, the reverse of confirmBind's order.
        if (!checkPhone()) {
            toastMsg("手机号格式有误");
            return;
        }
        if (!NetUtil.isNetAvaliable(mActivity)) {
            toastMsg(R.string.net_error);
            return;
        }
        confirmBindPhonePresenter.getValidCode(getPhoneNum(), mActivity.getCountryCode(), mActivity.getCountryShort());
    }

    public void toastMsg(String errorMsg) {
        LoginToast.showToast(mActivity.getApplicationContext(), errorMsg);
    }

    public void toastMsg(int resId) {
        // getResources needs the fragment to be attached, so this toast is skipped once it has no
        // host.
        if (getHost() != null) {
            LoginToast.showToast(mActivity.getApplicationContext(), getResources().getString(resId));
        }
    }

    private static final int REQUST_COUNTRYCODE = 2457;
    private static final int REQUST_COUNTRYCODE_BACK = 2184;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is taken only when both the request code and the result code match; a cancelled
        // picker or any other result leaves the region unchanged.
        if (requestCode == REQUST_COUNTRYCODE && resultCode == REQUST_COUNTRYCODE_BACK) {
            countryShort = (String) data.getSerializableExtra("country_short");
            countryCode = (String) data.getSerializableExtra("country_code");
            // Written to the activity so that later getValidCode and verifyCodeAndconfirmBind
            // calls send the new region; e.g. code "852" also shows as "+852".
            mActivity.setCountryCode(countryCode);
            mActivity.setCountryShort(countryShort);
            edittext_register_username.setCountryCodeText("+" + countryCode);


        }

    }

    public void showLoadingStatus(boolean isLoading) {
        loading_right.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The spinner and the button's enabled state always move in opposite directions: loading
        // shows the rotating spinner and locks submit.
        bt_login.setEnabled(!isLoading);
        if (isLoading) {
            bt_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_red_bg_selector));
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            bt_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_gray_bg_selector));
            loading_right.clearAnimation();

        }
    }

    @Override
    public void refreshVerificationCodeTiming(int sec) {
        // For sec 5 the button reads "重获验证码(5)" and stays disabled; each tick repeats this until
        // sec reaches 0.
        verifyCode.setText("重获验证码(" + sec + ")");
        verifyCode.setEnabled(false);
        verifyCode.setTextColor(getResources().getColor(R.color.cor_ffffff));
        if (sec == 0) {
            // At zero the countdown is stopped and the button is restored so another code can be
            // requested.
            setVerifyCodeEnable();
        }
    }

    private void setVerifyCodeEnable() {
        // Cancelling the presenter's job keeps later ticks from disabling the button again.
        confirmBindPhonePresenter.cancelVerifyCodeJob();
        verifyCode.setText("重获验证码");
        verifyCode.setEnabled(true);
        verifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.vcode_btn_red_gray_bg_selector));
        verifyCode.setTextColor(getResources().getColor(R.color.cor_646464));
    }

    @Override
    public void backFaildMessage() {
        showLoadingStatus(false);
    }

    @Override
    public void unRegLogin() {
        // Logs the user out through UserCenter when the presenter reports this case.
        UserCenter.getInstance().logout(3);
    }

    @Override
    public void setCpCode(String cpCode, String requestType, Boolean isPW) {
        // The dialog is built once and reused. The phone data and request type are set on every
        // call, so a changed number or region reaches the captcha.
        if (mPictureVerificationCodePopWindow == null) {
            // Made with the activity as its context; the width is fixed at 290dp, converted to
            // pixels.
            mPictureVerificationCodePopWindow = new PictureVerificationCodeDialog(mActivity);

            /** 设置弹窗宽度 **/
            Window dialogWindow = mPictureVerificationCodePopWindow.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = UIUtils.dip2pxLe(mActivity.getApplicationContext(), 290.0F); // 宽度
            dialogWindow.setAttributes(lp);

            /** 弹窗回调:获取验证码; 确认绑定; 后退. **/
            mPictureVerificationCodePopWindow.setmPictureVerificationCodeBack(new PictureVerificationCodeDialog.PictureVerificationCodeBack() {
                @Override
                public void setPictureVerificationCode() {
                    // 获取验证码
                    getVerifyCode();
                }

                @Override
                public void gotoLogin() {
                    // 确认绑定
                    confirmBind();
                }

                @Override
                public void back() {
                }
            });
        }

        // A fresh model is built on each call from the current field text and the activity's
        // region.
        PhoneNumberModel pScanKeyData = new PhoneNumberModel();
        pScanKeyData.setPhone_number(getPhoneNum());
        pScanKeyData.setCountryCode(mActivity.getCountryCode());
        pScanKeyData.setCountryShort(mActivity.getCountryShort());
        mPictureVerificationCodePopWindow.setPhoneNumber(pScanKeyData);
        mPictureVerificationCodePopWindow.setRequestType(requestType);
        mPictureVerificationCodePopWindow.show(isPW, cpCode);
    }
}
