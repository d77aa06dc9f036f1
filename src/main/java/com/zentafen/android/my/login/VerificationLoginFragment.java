/*
 * Runs the login step where the user enters an SMS or voice verification code for the phone number
 * held by the hosting LoginActivity. onActivityCreated builds the presenter and at once requests
 * an SMS code. The presenter then calls back through the VerifivationView methods to tick the
 * resend countdown, report failures, or move on to login, password setup or third-party login.
 * Submission depends on has_password: with a password the code is sent as a login, otherwise it is
 * checked first and checkVerifySuccess continues. A code-460 callback opens a picture-code dialog,
 * and its callbacks request a new code, retry checkInfo or go back.
 */
package com.zentafen.android.my.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.VerificationLoginPresenter;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.login.view.VerifivationView;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.view.RegistModelEditText;

public class VerificationLoginFragment extends Fragment implements View.OnClickListener, VerifivationView {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String PHONE_NUMBER = "phone_number";
    private static final String HAS_PASSWORD = "has_password";
    private static final String FORGET_PASSWORD = "forgetpasswd";
    private static final String THIRD_PARTY = "third_party";

    /**
     * 直接显示语音验证码的剩余等待时间
     */
    private static final int VOICE_SHOW_LIMIT = 55;
    private String phone_number;
    private boolean has_password;
    private View submit;
    private TextView no_verify_code;
    private TextView tvOK;
    private EditText edittext_verify_code;
    private Button verifyCode;
    private View loading_right;
    /**
     * Set true when the countdown tick equals VOICE_SHOW_LIMIT and false at zero; while true, the
     * text watcher shows the voice-code link only when the code field is empty.
     */
    private boolean isShowVoice;
    private VerificationLoginPresenter mPresenter;
    LoginActivity loginactivity;
    /**
     * Replaced by each setCpCode call and passed into the presenter's submit calls, so it stays
     * null until the first code-460 response.
     */
    PictureVerificationCodeDialog mPictureVerificationCodePopWindow;
    RegistModelEditText edittext_register_username;
    private TextView tvTipsVerify;
    /**
     * A value of 1 selects the forgotpwd request type, but only when third_party is empty and
     * has_password is false; it is also handed on to the password setting step.
     */
    private int forgetpasswd = 0;
    private String third_party;

    public VerificationLoginFragment() {
    }

    /**
     * Arguments go in a Bundle so the fragment can be recreated with them; a null has_password
     * would throw on unboxing in putBoolean.
     */
    public static VerificationLoginFragment newInstance(String phone_number, Boolean has_password, int forgetpasswd, String third_party) {
        VerificationLoginFragment fragment = new VerificationLoginFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phone_number);
        args.putBoolean(HAS_PASSWORD, has_password);
        args.putInt(FORGET_PASSWORD, forgetpasswd);
        args.putString(THIRD_PARTY, third_party);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null phone and third party, false
        // has_password, 0 forgetpasswd.
        if (getArguments() != null) {
            phone_number = getArguments().getString(PHONE_NUMBER);
            has_password = getArguments().getBoolean(HAS_PASSWORD);
            forgetpasswd = getArguments().getInt(FORGET_PASSWORD, 0);
            third_party = getArguments().getString(THIRD_PARTY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("login_verifycode");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("login_verifycode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_verification_login, container, false);
        // Views are bound here, before onActivityCreated, so initData and the first getVerifyCode
        // call can use them.
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LoginActivity, or this cast throws; nearly every method relies on
        // loginactivity.
        loginactivity = (LoginActivity) context;
    }

    /**
     * Tag used in onDestroy to cancel this screen's network requests.
     */
    public final String TAG = LoginActivity.class.getSimpleName();

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter needs the activity set in onAttach. The first SMS code is requested as
        // soon as the screen is ready.
        mPresenter=new VerificationLoginPresenter(loginactivity,this);
        initData();
        getVerifyCode(0);
    }

    protected void initView(View view) {
        edittext_register_username = (RegistModelEditText) view.findViewById(R.id.et_phone_num);
        edittext_register_username.hideLeftImg();
        edittext_register_username.hideRightImg();
        edittext_register_username.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The phone field is display only: digits, at most 13 characters, and not editable.
        edittext_register_username.setMaxLength(13);

        edittext_register_username.setEditTextAble(false);

        edittext_register_username.setEditTextColor(R.color.cor_888888);
        edittext_verify_code = (EditText) view.findViewById(R.id.edittext_verify_code);
        edittext_verify_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit state is set before truncation. Pasting 1234567 first disables the
                // button; setText then fires onTextChanged again with 123456, which enables it.
                setSubmitEnable(s);
                if (s != null) {
                    if (s.length() > 6) {
                        edittext_verify_code.setText(s.subSequence(0, 6).toString());
                    }
                }
                // Only while the voice window is open does typing hide the link, and clearing the
                // field bring it back.
                if (isShowVoice) {
                    if (s != null && s.length() != 0) {
                        showVoiceVerifyCode(false);
                    } else {
                        showVoiceVerifyCode(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error tip left by an earlier check.
                setVerifyTips("");
            }
        });
        no_verify_code = (TextView) view.findViewById(R.id.no_verify_code);
        no_verify_code.setOnClickListener(this);
        verifyCode = (Button) view.findViewById(R.id.get_verification);
        verifyCode.setOnClickListener(this);
        verifyCode.setEnabled(true);
        loading_right = view.findViewById(R.id.iv_loading_right);
        submit = view.findViewById(R.id.bt_login);
        submit.setOnClickListener(this);
        submit.setEnabled(false);
        tvOK = view.findViewById(R.id.tv_text);
        // Without a password, a correct code leads to password setup rather than login, so the
        // button reads as a next step.
        if (!has_password) {
            tvOK.setText(getString(R.string.next_step));
        }
        tvTipsVerify = view.findViewById(R.id.verify_code_error);
        // INVISIBLE keeps the tip's space in the layout, so showing an error does not shift the
        // controls.
        tvTipsVerify.setVisibility(View.INVISIBLE);
    }

    protected void initData() {
        loginactivity.setTitle("");
        isShowVoice = false;
        // getPhoneNumberModel returns null when the activity is missing, so the phone text is then
        // left unset.
        if (getPhoneNumberModel() != null) {
            edittext_register_username.setText(getPhoneNumberModel().getPhone_number());
        }
        edittext_register_username.hideRightImg();
        edittext_register_username.setCountryCodeEnableClick(false);
        edittext_register_username.clearEtMargin();
        edittext_register_username.setCountryCodeText(loginactivity.getCountryTelCodeByadd());
        // Focus goes to the resend button, and the input method is opened against it.
        verifyCode.setFocusable(true);
        verifyCode.requestFocus();
       YDCommonUtils.openInputMethod(loginactivity,verifyCode);
    }

    public void showVoiceVerifyCode(boolean isShow) {
        // Asking to show the link while a code is typed returns early and leaves the visibility
        // unchanged.
        if (isShow && !TextUtils.isEmpty(VdsAgent.trackEditTextSilent(edittext_verify_code).toString())) {
            return;
        }
        // The voice link is offered only when the country short code is CN; any other country, or
        // isShow false, hides it.
        if (isShow && !TextUtils.isEmpty(loginactivity.getCountryShort()) && loginactivity.getCountryShort().equals("CN")) {
            no_verify_code.setVisibility(View.VISIBLE);
        } else {
            no_verify_code.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen's tagged requests and the presenter's jobs are cancelled; mPresenter is null
        // if the fragment never reached onActivityCreated.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
        if(mPresenter!=null){
            mPresenter.cancelVerifyCodeJob();

        }
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to the tracking agent before dispatch: the login button submits,
        // get_verification resends an SMS code, and no_verify_code requests a voice code.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_login) {
            MobclickAgent.onEvent(loginactivity, "login_verifycode_next");
            checkInfo();
        } else if (id == R.id.get_verification) {
            getVerifyCode(0);
        } else if (id == R.id.no_verify_code) {
            MobclickAgent.onEvent(loginactivity, "login_verifycode_voice");
            getVerifyCode(1);
        }
    }

    /**
     * 验证必须信息
     */
    private void checkInfo() {
        // The code is read through the tracking agent's silent accessor and trimmed, so spaces
        // alone count as empty.
        String strverifycode = VdsAgent.trackEditTextSilent(edittext_verify_code).toString().trim();
        if (TextUtils.isEmpty(strverifycode)) {
            toastMsg("验证码不能为空!");
            return;
        }
        // With a password the code is submitted as a login. Otherwise the code is stored in the
        // shared model and verified first, and success arrives through checkVerifySuccess.
        if (has_password) {
            submit(strverifycode);
        } else {
            //验证验证码是否正确
            showLoadingStatus(true);
            if (getPhoneNumberModel() != null) {
                getPhoneNumberModel().setVerifyCode(strverifycode);
            }
            // requestType stays null unless a third-party platform was passed in.
            String requestType = null;
            if(!TextUtils.isEmpty(third_party)){
                requestType = third_party ;
            }
            // A code-460 reply here opens the picture dialog in its codeerror mode, which also
            // shows a wrong-code toast.
            mPresenter.captchaVerify(new VerificationLoginPresenter.SmsVerfication() {
                @Override
                public void onRetCode460(String extData) {
                    setCpCode(true, extData, "codeerror", false);
                }
            },requestType);
        }
    }

    /**
     * isSend is passed to the dialog's show call, extData carries the server data for the dialog,
     * and isVoiceVerifyCode decides whether finishing the picture code re-requests a voice (1) or
     * SMS (0) code.
     */
    private void setCpCode(boolean isSend, String extData, String requestType, final boolean isVoiceVerifyCode) {
        mPictureVerificationCodePopWindow = new PictureVerificationCodeDialog(loginactivity);
        mPictureVerificationCodePopWindow.setPhoneNumber(getPhoneNumberModel());
        Window popWindow = mPictureVerificationCodePopWindow.getWindow();
        WindowManager.LayoutParams params = popWindow.getAttributes();
        // The dialog width is set to 290 dp, converted to pixels for this device.
        params.width = UIUtils.dip2pxLe(loginactivity.getApplicationContext(), 290);
        popWindow.setAttributes(params);
        mPictureVerificationCodePopWindow.setmPictureVerificationCodeBack(new PictureVerificationCodeDialog.PictureVerificationCodeBack() {
            @Override
            public void setPictureVerificationCode() {
                getVerifyCode(isVoiceVerifyCode ? 1 : 0);
            }

            @Override
            public void gotoLogin() {
                checkInfo();
            }

            @Override
            public void back() {
                if (loginactivity != null) {
                    loginactivity.back();
                }
            }
        });
        mPictureVerificationCodePopWindow.setRequestType(requestType);
        // checkInfo passes this same codeerror literal, so it takes this branch; every other
        // request type falls to the else branch.
        if ("codeerror" == requestType) {
            mPictureVerificationCodePopWindow.show(false, extData);
            LoginToast.showToast(loginactivity.getApplicationContext(), "验证码错误，请重新输入");
        } else {
            // For login submissions (isSend false), the toast depends on the dialog's
            // getGetVerifyCode flag; with isSend true no toast is shown before the dialog opens.
            if (isSend == false && mPictureVerificationCodePopWindow.getGetVerifyCode()) {
                LoginToast.showToast(loginactivity.getApplicationContext(), "为保证您的帐号安全，请填写登录验证码");
            } else if (isSend == false && !mPictureVerificationCodePopWindow.getGetVerifyCode()) {
                LoginToast.showToast(loginactivity.getApplicationContext(), "验证码错误，请重新输入");
            }
            mPictureVerificationCodePopWindow.show(isSend, extData);
        }
    }

    private void submit(String verifycode) {
        // The network check runs before the loading state, so an offline tap leaves the button
        // usable.
        if (!NetUtil.isNetAvaliable(loginactivity)) {
            toastMsg(R.string.net_error);
            return;
        }
        if (TextUtils.isEmpty(verifycode)) {
            toastMsg("验证码不能为空!");
            return;
        }
        //提交登录
        showLoadingStatus(true);
        if (getPhoneNumberModel() != null) {
            getPhoneNumberModel().setVerifyCode(verifycode);
        }
        // The picture dialog, possibly null, goes along with source and invite code; a 460 reply
        // opens it with the current request type and isSend false.
        mPresenter.submitLoginInfo(loginactivity.getSource(), loginactivity.getInviteCode(), mPictureVerificationCodePopWindow, new VerificationLoginPresenter.SmsVerfication() {
            @Override
            public void onRetCode460(String extData) {
                setCpCode(false, extData, getRequestType(), false);
            }
        });
    }

    /**
     * 三方登录接口
     *
     * @param openId
     * @param platform
     */
    private void submit(String openId, String platform) {
        // Third-party login skips the empty-code check, because the code was already verified
        // before checkVerifySuccess called this.
        if (!NetUtil.isNetAvaliable(loginactivity)) {
            toastMsg(R.string.net_error);
            return;
        }
        showLoadingStatus(true);
        if(mPresenter!=null){
            mPresenter.submitLogin(loginactivity.getSource(), loginactivity.getInviteCode(), mPictureVerificationCodePopWindow, new VerificationLoginPresenter.SmsVerfication() {
                @Override
                public void onRetCode460(String extData) {
                    setCpCode(false, extData, getRequestType(), false);
                }
            } ,openId,platform);
        }
    }

    /**
     * 进入这个界面需要获取验证码
     */
    private void getVerifyCode(int isSend) {
        // Offline requests stop here, before the code field is cleared or the button disabled.
        if (!NetUtil.isNetAvaliable(loginactivity)) {
            toastMsg(R.string.net_error);
            return;
        }
        // Clearing the field triggers the watcher, so submit is disabled again until six digits
        // are typed.
        if (edittext_verify_code != null) {
            edittext_verify_code.setText("");
        }

        // 0 requests SMS and disables the button until the countdown ends; 1 requests voice; any
        // other value only clears the field.
        switch (isSend) {
            case 0:
                verifyCode.setEnabled(false);
                pushVerifyCode();
                break;
            case 1:
                voiceVerifyCode();
                break;
        }

    }

    /**
     * The checks run in priority order. For example, has_password true with forgetpasswd 1 yields
     * binddevice, because the password check comes before the forgot-password check.
     */
    public String getRequestType(){
        //如果是三方登录（qq、微信、微博获取三方登录验证码）
        if(!TextUtils.isEmpty(third_party)){
            return  third_party;
        }else if (has_password) {
            //持有密码的情况
            return "binddevice";
        } else if (forgetpasswd == 1) {
            //忘记密码的情况
            return "forgotpwd";
        } else {
            //未持有密码
            return "login";
        }
    }

    private void pushVerifyCode() {
        // On 460 the picture dialog opens with isSend true, and completing it re-requests an SMS
        // code.
        mPresenter.pushVerifyCode(new VerificationLoginPresenter.SmsVerfication() {
            @Override
            public void onRetCode460(String extData) {
                setCpCode(true, extData, getRequestType(), false);
            }
        },getRequestType());
    }

    private void voiceVerifyCode() {
        mPresenter.voiceVerifyCode(new VerificationLoginPresenter.SmsVerfication() {
            @Override
            public void onRetCode460(String extData) {
                // The voice flag makes the picture dialog's completion request another voice code
                // instead of SMS.
                setCpCode(true, extData, getRequestType(), true);
            }
        },getRequestType());
    }

    @Override
    public void gotoActivity() {
        loginactivity.showMainActivity();
    }

    @Override
    public void getUserInfoSuccess() {
        // The optlogin extra with RESULT_OK tells the caller the login finished here, before the
        // main screen opens.
        Intent tIntent = new Intent();
        tIntent.putExtra("optlogin", true);
        loginactivity.setResult(Activity.RESULT_OK, tIntent);
        gotoActivity();
    }

    public void toastMsg(int resId) {
        LoginToast.showToast(loginactivity.getApplicationContext(), loginactivity.getString(resId));
    }

    public void toastMsg(String msg) {
        LoginToast.showToast(loginactivity.getApplicationContext(), msg);
    }

    private void setSubmitEnable(CharSequence s) {
        // The button is enabled only at exactly six characters; null or any other length leaves it
        // disabled.
        submit.setEnabled(false);
        if (s == null) {
            return;
        }
        if (s.length() == 6) {
            submit.setEnabled(true);
        }
    }

    @Override
    public void refreshVerificationCodeTiming(int progress) {
        // Each tick shows the remaining count and keeps the button disabled with a flat white
        // background.
        verifyCode.setText(String.format(getResources().getString(R.string.verify_code_second), progress));
        //之前限制用户不能点击，这里将背景颜色修改掉
        verifyCode.setPadding(0, 0, 0, 0);
        verifyCode.setEnabled(false);
        verifyCode.setBackgroundColor(getResources().getColor(R.color.cor_ffffff));

        // The voice window opens only on the tick whose value equals VOICE_SHOW_LIMIT, and closes
        // at zero, where the button is restored.
        if (progress == VOICE_SHOW_LIMIT) {
            isShowVoice = true;
            showVoiceVerifyCode(true);
        }

        if (progress == 0) {
            isShowVoice = false;
            showVoiceVerifyCode(false);
            setVerifyCodeEnable();
        }
    }

    @Override
    public void backFaildMessage() {
        // A failed request ends the spinner and re-enables submit so the user can retry.
        showLoadingStatus(false);
    }

    @Override
    public void gotoSetPasswordActivity() {
        // The trimmed code and the forgot-password flag are passed to the password step, which
        // reuses the verified code.
        String strverifycode = VdsAgent.trackEditTextSilent(edittext_verify_code).toString().trim();
        //只有未持有密码的情况才会跳转进这个界面
        loginactivity.addPasswordSettingFragment(strverifycode,forgetpasswd);
    }

    @Override
    public PhoneNumberModel getPhoneNumberModel() {
        // The model belongs to the activity, so the code stored in it here is shared with later
        // login steps.
        return loginactivity != null ? loginactivity.getmPhoneNumberModel() : null;
    }

    public void showLoadingStatus(boolean isLoading) {
        if (isLoading) {
            // Loading hides the label, spins the right icon and blocks submit; the other branch
            // reverses each step.
            tvOK.setVisibility(View.GONE);
            //统一处理显示隐藏
            loading_right.setVisibility(View.VISIBLE);
            submit.setEnabled(false);
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            tvOK.setVisibility(View.VISIBLE);
            loading_right.setVisibility(View.GONE);
            submit.setEnabled(true);
            loading_right.clearAnimation();
        }
    }

    /**
     * 修改倒数之后的样式
     */

    private void setVerifyCodeEnable() {
        Resources resources = this.getResources();
        // The presenter's countdown job is cancelled before the button is restyled, so no later
        // tick disables it again.
        mPresenter.cancelVerifyCodeJob();
        verifyCode.setText(resources.getString(R.string.verify_again_code));
        // The 12 dp side padding is restored after the countdown set it to zero.
        int padding = UIUtils.dip2px(loginactivity, 12);
        verifyCode.setPadding(padding, 0, padding, 0);
        verifyCode.setBackgroundResource(R.drawable.vcode_btn_red_gray_bg_selector);
        verifyCode.setEnabled(true);
        verifyCode.setTextColor(getResources().getColor(R.color.cor_646464));
    }

    @Override
    public void setVerifyTips(String tips) {
        // A null or empty tip hides the label but keeps its space.
        if (TextUtils.isEmpty(tips)) {
            tvTipsVerify.setText("");
            tvTipsVerify.setVisibility(View.INVISIBLE);
        } else {
            tvTipsVerify.setText(tips);
            tvTipsVerify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 校验验证码成功
     */
    @Override
    public void checkVerifySuccess() {
        // For third-party login, a successful check goes on to platform login only if a stored
        // openId exists; otherwise nothing further happens here.
        if (!TextUtils.isEmpty(third_party)) {
            //获取三方的openId
            String openId = YDSharePreference.getInstance().getOpenId();
            if(!TextUtils.isEmpty(openId)){
                submit(openId, third_party);
            }
        } else {
            gotoSetPasswordActivity();
        }
    }
}
