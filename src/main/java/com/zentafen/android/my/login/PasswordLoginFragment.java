/*
 * Runs the password step of phone-number login. The screen shows the phone number from the
 * arguments, split into groups by spaces, and enables the login button once the password has at
 * least 8 characters. On submit, the password is RSA-encrypted with the key from the arguments and
 * handed to PasswordLoginPresenter. The presenter answers through the PasswordLoginView methods
 * and through the callbacks given to submitLoginInfo: code 460 opens a picture verification dialog
 * that resubmits, codes 423 and 430 switch to the verification-code login page, and other errors
 * appear as a notice under the field. The host LoginActivity is cast in onAttach and cleared in
 * onDetach, which is why several callbacks check it for null first.
 */
package com.zentafen.android.my.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.PasswordLoginPresenter;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PasswordLoginView;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.RSAUtils;
import com.zentafen.android.my.view.PwdEditTextView;

//用密码登录
public class PasswordLoginFragment extends Fragment implements View.OnClickListener,
        PasswordLoginView {
    private View tv_forget_pwd;
    TextView edittext_register_username;
    PwdEditTextView pwdEditText;
    private View bt_login;
    private TextView tv_text;
    PasswordLoginPresenter mPasswordLoginPresenter;
    /**
     * Picture verification dialog, created on the first code 460 and reused after that; it is
     * handed to the presenter on every submit and stays null until then.
     */
    PictureVerificationCodeDialog mPictureVerificationCodePopWindow;
    private View loading_right;
    /**
     * Host activity, set by the cast in onAttach and set back to null in onDetach; a host that is
     * not a LoginActivity makes onAttach throw ClassCastException.
     */
    LoginActivity loginactivity;

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String PHONE_NUMBER = "phone_number";
    private static final String PASS_WORD_KEY = "pass_word_key";
    private String phone_number;
    /**
     * Key passed to RSAUtils.encryptData for every password sent, both from the button and from
     * the dialog retry.
     */
    private String pass_word_key;
    private TextView noticeTv;

    /**
     * Keeps both values in the arguments bundle rather than in fields, so they survive the
     * fragment being recreated and are read back in onCreate.
     */
    public static PasswordLoginFragment newInstance(String phoneNumber, String passWordKey) {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString(PASS_WORD_KEY, passWordKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null; getShowPhoneStr then shows an empty number.
        if (getArguments() != null) {
            phone_number = getArguments().getString(PHONE_NUMBER);
            pass_word_key = getArguments().getString(PASS_WORD_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageStart("login_phonepassword");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("login_phonepassword");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the fragment is destroyed before onActivityCreated ran.
        if (mPasswordLoginPresenter != null)
            mPasswordLoginPresenter.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_login, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginactivity = (LoginActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginactivity = null;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int ResId = v.getId();
        if (ResId == R.id.bt_login) {
            MobclickAgent.onEvent(loginactivity, "login_phonepassword_submit");
            // Encrypts the current field text; submit only checks the encrypted result for
            // emptiness, and the 8-character button rule normally keeps the plain text non-empty.
            String pwd = RSAUtils.encryptData(VdsAgent.trackEditTextSilent(pwdEditText.getEditText()).toString(), pass_word_key);
            submit(pwd);
        } else if (ResId == R.id.tv_forget_pwd) {
            MobclickAgent.onEvent(loginactivity, "login_phonepassword_forget");
            // Forgotten password goes to the verification-code page with isRelogin false.
            gotoVerificationLoginPage(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs loginactivity, which onAttach has set before this lifecycle step.
        YDCommonUtils.openInputMethod(loginactivity, pwdEditText.getEditText());
        // The presenter exists only from here on, after onCreateView's initView has bound the
        // views that initData and submit use.
        mPasswordLoginPresenter = new PasswordLoginPresenter(loginactivity, this);
        initData();
    }

    protected void initView(View view) {
        edittext_register_username = (TextView) view.findViewById(R.id.text_phone);
        noticeTv = view.findViewById(R.id.login_notice_tv);
        pwdEditText = view.findViewById(R.id.et_password);
        pwdEditText.setInputTypePWD();
        pwdEditText.setEditHint("请输入密码");
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        loading_right = view.findViewById(R.id.iv_loading_right);
        tv_forget_pwd = view.findViewById(R.id.tv_forget_pwd);
        tv_forget_pwd.setOnClickListener(this);
        bt_login = view.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        // Starts disabled; the watcher below enables it, and showLoadingStatus(false) also
        // re-enables it whatever the length.
        bt_login.setEnabled(false);
        if (null != pwdEditText.getEditText()) {
            pwdEditText.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //密码至少8位才能点击登录
                    if (s.length() >= 8) {
                        bt_login.setEnabled(true);
                    } else {
                        bt_login.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit clears an error notice left by a failed login.
                    setNoticeText("");
                }
            });
            pwdEditText.getEditText().requestFocus();
        }
    }

    protected void initData() {
        loginactivity.setTitle("");
        edittext_register_username.setText(getShowPhoneStr(phone_number));
    }

    private void submit(String pwdStr) {
        // When offline, no request is made and the loading state is never entered.
        if (!NetUtil.isNetAvaliable(loginactivity)) {
            toastMsg(R.string.net_error);
            return;
        }

        if (TextUtils.isEmpty(pwdStr)) {
            toastMsg("密码不能为空!");
            return;
        }
        // Locks the input and shows the spinner until the presenter calls backFaildMessage, or
        // until the login succeeds.
        showLoadingStatus(true);
        mPasswordLoginPresenter.submitLoginInfo(
                pwdStr,
                loginactivity.getSource(),
                loginactivity.getInviteCode(),
                mPictureVerificationCodePopWindow,
                new PasswordLoginPresenter.SmsVerfication() {
                    @Override
                    public void onRetCode460(String msg) {
                        // Code 460 shows the picture verification dialog, reusing the same one on
                        // later 460 results.
                        setCpCode(false, msg);
                    }
                },
                new PasswordLoginPresenter.PassLoginLoginCallBack() {
                    @Override
                    public void onRetCode423(String message) {
                        // The response may arrive after onDetach has cleared the host, so the
                        // result is dropped.
                        if (loginactivity == null)
                            return;
                        LoginToast.showToast(loginactivity.getApplicationContext(), message);
                        gotoVerificationLoginPage(false);
                    }

                    @Override
                    public void onRetCode430(String message) {
                        if (loginactivity == null)
                            return;
                        LoginToast.showToast(loginactivity.getApplicationContext(), message);
                        // Code 430 opens the verification page with isRelogin true, while code 423
                        // uses false.
                        gotoVerificationLoginPage(true);
                    }

                    @Override
                    public void onErroerNotice(String message) {
                        // Shown until the next edit of the password field clears it.
                        setNoticeText(message);
                    }
                });
    }

    /**
     * Builds the dialog once with the phone model, request type "pwderror" and a width of 290dp
     * converted to pixels, then shows it with the given flag and message on every call.
     */
    private void setCpCode(boolean isGetNew, String msg) {
        if (mPictureVerificationCodePopWindow == null) {
            mPictureVerificationCodePopWindow = new PictureVerificationCodeDialog(loginactivity);
            mPictureVerificationCodePopWindow.setPhoneNumber(getPhoneNumberModel());
            mPictureVerificationCodePopWindow.setRequestType("pwderror");
            Window window = mPictureVerificationCodePopWindow.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = UIUtils.dip2pxLe(loginactivity.getApplicationContext(), 290);//设置宽度
            window.setAttributes(lp);
            mPictureVerificationCodePopWindow.setmPictureVerificationCodeBack(new PictureVerificationCodeDialog.PictureVerificationCodeBack() {
                @Override
                public void setPictureVerificationCode() {
                }

                @Override
                public void gotoLogin() {
                    // Encrypts the current field text again and goes back through submit, so the
                    // network and empty checks run again on the retry.
                    String pwd = RSAUtils.encryptData(pwdEditText.getText(), pass_word_key);
                    submit(pwd);
                }

                @Override
                public void back() {
                    // Checks for null because the dialog can outlive the fragment's attachment.
                    if (loginactivity != null)
                        loginactivity.back();
                }

            });

        }
        mPictureVerificationCodePopWindow.show(isGetNew, msg);
    }

    @Override
    public void getUserInfoSuccess() {
        if (loginactivity != null) {
            Intent intent = new Intent();
            intent.putExtra("optlogin", true);
            loginactivity.setResult(Activity.RESULT_OK, intent);
            loginactivity.showMainActivity();
        }
    }

    @Override
    public void gotoVerificationLoginPage(boolean isRelogin) {
        loginactivity.addVerificationLoginFragment(isRelogin, 1);
    }

    @Override
    public void backFaildMessage() {
        showLoadingStatus(false);
    }

    @Override
    public PhoneNumberModel getPhoneNumberModel() {
        // Returns null once detached; callers must handle that.
        if (loginactivity != null) {
            return loginactivity.getmPhoneNumberModel();
        } else {
            return null;
        }
    }

    /**
     * Switches between the idle state (label shown, input enabled) and the busy state (rotating
     * spinner, input and button disabled).
     */
    public void showLoadingStatus(boolean isLoading) {
        tv_text.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        loading_right.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        pwdEditText.setViewEnabled(!isLoading);
        bt_login.setEnabled(!isLoading);
        if (isLoading) {
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            loading_right.clearAnimation();
        }
    }

    public void toastMsg(int res) {
        // Uses loginactivity without a null check, so this is only valid while attached.
        LoginToast.showToast(loginactivity.getApplicationContext(), loginactivity.getString(res));
    }

    public void toastMsg(String msg) {
        LoginToast.showToast(loginactivity.getApplicationContext(), msg);
    }

    private void setNoticeText(String msg){
        // noticeTv is null until initView has run.
        if(noticeTv == null )
            return;
        // INVISIBLE rather than GONE, so the notice keeps its space and the layout does not jump.
        if(TextUtils.isEmpty(msg)){
            noticeTv.setText("");
            noticeTv.setVisibility(View.INVISIBLE);
        }else{
            noticeTv.setText(msg);
            noticeTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inserts a space before indexes 3 and 7, so "13812345678" becomes "138 1234 5678" and "12345"
     * becomes "123 45"; an empty or null input gives "".
     */
    private String getShowPhoneStr(String phoneStr){
        if(TextUtils.isEmpty(phoneStr))
            return "";
        StringBuilder builder = new StringBuilder();
        for(int index = 0;index<phoneStr.length();index++){
            if(index ==3||index==7){
                builder.append(" ");
            }
            builder.append(phoneStr.charAt(index));
        }
        return builder.toString();
    }
}
