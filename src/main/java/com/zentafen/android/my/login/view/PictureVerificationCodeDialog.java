/*
 * Full-screen dialog that asks for an image captcha before an SMS code is sent or a login
 * continues. The caller sets the phone model, the request type and a callback, then calls show;
 * onStart clears the input and fetches a captcha image for that phone. When the code is submitted,
 * the dialog verifies it with the user service and, on return code 200, dismisses itself and calls
 * either setPictureVerificationCode or gotoLogin, depending on the flag given to show. Back-key
 * presses and the title back icon both dismiss the dialog and call back() on the callback.
 */
package com.zentafen.android.my.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.BitmapCallback;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.view.RegistModelEditText;

public class PictureVerificationCodeDialog extends Dialog implements View.OnClickListener {

    private RegistModelEditText et_phone_num;
    private EditText et_cpcode;
    private ImageView image_verification;
    private PictureVerificationCodeBack mPictureVerificationCodeBack;
    private View bt_login;
    private TextView tv_text;
    private View loading_right;
    private View ret_code;
    private TextView tv_msg;
    private ImageView img_title_left;
    public Activity mActivity;
    //登录
    public static final String LOGIN_TYPE = "login";
    //绑定设备
    public static final String BINDDEVICE_TYPE = "binddevice";
    //密码登录定义
    public static final String PWD_LOGIN_ERROR_TYPE = "pwderror";
    /**
     * Like the other type constants, this is sent as the request type with both the captcha fetch
     * and the captcha check.
     */
    public static final String ERROE_CODE_TYPE = "codeerror";
    //忘记密码
    public static final String FORGOT_PASSWORD_LOGIN_TYPE = "forgotpwd";
    /**
     * Sent with both the captcha fetch and the verification, so setRequestType must be called
     * before show, because onStart fetches the image.
     */
    private String requestType = LOGIN_TYPE;

    /**
     * Chooses the callback after a successful check: true calls setPictureVerificationCode, false
     * calls gotoLogin.
     */
    private Boolean getVerifyCode = true;

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    //图形验证码
    private String getImageCode() {
        // The typed captcha, trimmed, so surrounding spaces are neither counted nor sent.
        return VdsAgent.trackEditTextSilent(et_cpcode).toString().trim();
    }

    public void setmPictureVerificationCodeBack(PictureVerificationCodeBack mPictureVerificationCodeBack) {
        this.mPictureVerificationCodeBack = mPictureVerificationCodeBack;
    }

    public Boolean getGetVerifyCode() {
        return getVerifyCode;
    }

    /**
     * Without it, neither a captcha image is fetched nor a verification sent; both methods return
     * early.
     */
    private PhoneNumberModel mPhoneNumberModel;

    public void setPhoneNumber(PhoneNumberModel mPhoneNumberModel) {
        this.mPhoneNumberModel = mPhoneNumberModel;
    }

    /**
     * mActivity is assigned after the chained constructor, but it is read only later, in onCreate
     * and the finishing check, so it is set by then.
     */
    public PictureVerificationCodeDialog(Activity mActivity) {
        this(mActivity, R.style.dialog);
        this.mActivity = mActivity;

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every showing, so a reopened dialog starts empty and gets a fresh image.
        et_cpcode.setText("");
        setCpCode(image_verification);
        showLoadingStatus(false);
        // showLoadingStatus(false) re-enables the button, so it is disabled again and stays off
        // until at least four characters are typed.
        bt_login.setEnabled(false);
        et_cpcode.requestFocus();
    }

    public PictureVerificationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_picture_verification_code);
        initViews();
        initListeners();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through the title icon's click handler, so it takes the same path as
        // that icon: dismiss, then the back() callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            img_title_left.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initViews() {
        bt_login = findViewById(R.id.bt_login);
        bt_login.setEnabled(false);
        tv_text = (TextView) findViewById(R.id.tv_text);
        loading_right = findViewById(R.id.iv_loading_right);
        ret_code = findViewById(R.id.ret_code);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        image_verification = (ImageView) findViewById(R.id.image_verification_view);
        et_cpcode = (EditText) findViewById(R.id.et_cpcode);
        // Reads resources from mActivity, which the Activity constructor has already set.
        et_cpcode.setHintTextColor(mActivity.getResources().getColor(R.color.cor_c8c8c8));
        img_title_left = (ImageView) findViewById(R.id.image_left);
        img_title_left.setImageResource(R.drawable.icon_back_black);
        img_title_left.setVisibility(View.VISIBLE);
        findViewById(R.id.title_split).setVisibility(View.GONE);
        initPhoneView();
    }

    /**
     * 初始化手机号输入框
     */
    private void initPhoneView() {
        // The phone field is display-only: icons hidden, editing and country-code clicks disabled,
        // digits at most 13 long.
        et_phone_num = (RegistModelEditText) (findViewById(R.id.et_phone_num));
        et_phone_num.hideLeftImg();
        et_phone_num.hideRightImg();
        et_phone_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone_num.setMaxLength(13);
        et_phone_num.setEditTextAble(false);
        et_phone_num.setEditTextColor(R.color.cor_888888);
        et_phone_num.setCountryCodeEnableClick(false);

    }

    private void initListeners() {
        bt_login.setOnClickListener(this);
        ret_code.setOnClickListener(this);
        image_verification.setOnClickListener(this);
        et_cpcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only gates the button; for example, seven characters enable it, but
                // checkImageCode then rejects them because the range there is 4 to 6.
                if (s.length() >= 4) {
                    bt_login.setEnabled(true);
                } else {
                    bt_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the previous error message.
                tv_msg.setVisibility(View.INVISIBLE);
            }
        });
        img_title_left.setOnClickListener(this);
    }

    /**
     * While loading, both the input and the button are disabled, so the same code cannot be
     * submitted again until the request ends.
     */
    public void showLoadingStatus(boolean isLoading) {
        tv_text.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        loading_right.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        et_cpcode.setEnabled(!isLoading);
        bt_login.setEnabled(!isLoading);
        if (isLoading) {
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            loading_right.clearAnimation();
        }
    }

    /**
     * 图形验证码查询
     *
     * @param iv_cpcode
     */
    private void setCpCode(final ImageView iv_cpcode) {

        // Returns silently with no image change when no phone model was set.
        if (mPhoneNumberModel == null) {
            return;
        }
        String phone = mPhoneNumberModel.getPhone_number();
        String countryCode = mPhoneNumberModel.getCountryCode();
        String countryShort = mPhoneNumberModel.getCountryShort();
        UserServiceImpl.getInstance().getGetCaptChaParams(phone, countryCode, countryShort, requestType, new BitmapCallback() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                // A null bitmap or an error shows the code_reset image, and tapping that image
                // calls setCpCode again.
                if (bitmap == null) {
                    iv_cpcode.setImageResource(R.drawable.code_reset);
                } else {
                    iv_cpcode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iv_cpcode.setImageResource(R.drawable.code_reset);
            }
        });
    }

    private String msg;

    public void show(boolean isGetVerifycode, String msg) {
        // Ignored when the activity is finishing or the dialog is already up, so repeated calls do
        // not overwrite the stored flag.
        if (isActivityFinishing() || isShowing()) {
            return;
        }
        this.getVerifyCode = isGetVerifycode;
        this.msg = msg;
        VdsAgent.showDialog(this);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the views looked up below exist after
        // this call.
        super.show();
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        // Stretches the window to the full screen width and height, anchored at the top and with
        // no decor padding.
        wmlp.gravity = Gravity.TOP;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wmlp);
        // Refreshes the read-only phone field from the current model on every show.
        if (et_phone_num != null && mPhoneNumberModel != null) {
            et_phone_num.setText(mPhoneNumberModel.getPhone_number());
        }

    }

    public void show(String msg) {
        // The one-argument form always asks for the code-sending path.
        show(true, msg);
    }

    @Override
    public void hide() {
        // Hiding dismisses the dialog, so the next show passes through onStart again and reloads
        // the captcha.
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Both the refresh control and the image itself fetch a new captcha.
        if (id == R.id.ret_code || id == R.id.image_verification_view) {
            setCpCode(image_verification);
        } else if (id == R.id.bt_login) {
            verifyPictureCode();

        } else if (id == R.id.image_left) {
            this.dismiss();
            // The callback must be set before the user can go back, since it is called without a
            // null check.
            mPictureVerificationCodeBack.back();
        }

    }

    public void verifyPictureCode() {
        // Validation runs before the model check, so an invalid code gets a toast even when no
        // phone is set.
        if (!checkImageCode()) return;
        if (mPhoneNumberModel == null) {
            return;
        }
        String phone = mPhoneNumberModel.getPhone_number();
        String countryCode = mPhoneNumberModel.getCountryCode();
        String countryShort = mPhoneNumberModel.getCountryShort();
        // Loading starts before the request and is cleared in both onNext and onError.
        showLoadingStatus(true);
        UserServiceImpl.getInstance().verifyPictureCode(phone, countryCode, countryShort, getImageCode(), requestType, new RequestCallBack("") {
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                showLoadingStatus(false);
                // Only return code 200 counts as success; a null result or any other code shows
                // the error text and keeps the dialog open.
                if (result != null && result.getRetCode() == 200) {
                    tv_msg.setVisibility(View.INVISIBLE);
                    // The dialog is dismissed before the callback, so the next screen starts with
                    // it closed.
                    PictureVerificationCodeDialog.this.dismiss();
                    if (getVerifyCode) {
                        mPictureVerificationCodeBack.setPictureVerificationCode();
                    } else {
                        mPictureVerificationCodeBack.gotoLogin();
                    }

                } else {
                    tv_msg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showLoadingStatus(false);
                tv_msg.setVisibility(View.VISIBLE);
            }
        });
    }

    private boolean checkImageCode() {
        boolean is_ok = true;
        String imageCode = getImageCode();
        // Example: four spaces enable the button, but after trimming the code is empty, so the
        // "cannot be empty" toast is shown.
        if (TextUtils.isEmpty(imageCode)) {
            is_ok = false;
            LoginToast.showToast(mActivity.getApplicationContext(), "图片验证码不能为空");
        } else if (imageCode.length() < 4 || imageCode.length() > 6) {
            is_ok = false;
            LoginToast.showToast(mActivity.getApplicationContext(), "请输入正确的图片验证码");
        }
        return is_ok;
    }

    public boolean isActivityFinishing() {
        // Because the field's type is Activity, this test is false only when mActivity is null.
        if (mActivity instanceof Activity) {
            return mActivity.isFinishing();
        } else {
            return false;
        }
    }

    /**
     * Implemented by the caller: setPictureVerificationCode and gotoLogin are the success paths
     * chosen by the show flag, and back() follows a user cancel.
     */
    public interface PictureVerificationCodeBack {
        void setPictureVerificationCode();

        void gotoLogin();

        void back();
    }
}
