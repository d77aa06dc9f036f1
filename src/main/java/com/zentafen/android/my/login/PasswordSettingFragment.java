/*
 * Sets a password for a phone number, either during signup or in the forgotten-password flow,
 * which the forgetpasswd argument selects. The screen shows the spaced phone number, enables the
 * confirm button once at least 8 characters are typed, RSA-encrypts the text with the key from the
 * arguments and sends it to PasswordSettingPresenter along with the flow flag. The presenter
 * answers through the PasswordSettingView methods and two callbacks: code 460 opens a picture
 * verification dialog whose confirm action calls submit again, and onPWDerr shows a red notice.
 * Editing the field, or showing a hidden fragment again, resets the notice to the grey default.
 * The host LoginActivity is cast in onAttach and, unlike the login fragment, is not cleared on
 * detach.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.PasswordSettingPresenter;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PasswordSettingView;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.RSAUtils;
import com.zentafen.android.my.view.PwdEditTextView;

public class PasswordSettingFragment extends Fragment implements View.OnClickListener, PasswordSettingView {

    private TextView text_phone;
    PwdEditTextView pwdEditText;
    private View bt_login;
    private TextView tv_text;
    PasswordSettingPresenter mPasswordSettingPresenter;
    /**
     * Created on the first code 460 and reused; it is null in the presenter call until then.
     */
    PictureVerificationCodeDialog mPictureVCPopWindow;
    private View loading_right;
    private TextView pwd_notice_tv;
    LoginActivity loginactivity;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String FORGET_PASSWORD = "forgetpasswd";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String PASS_WORD_KEY = "pass_word_key";

    private int forgetpasswd = 0;
    private String mPassWordKey = "";
    private String phone_number;


    /**
     * Keeps the values in the arguments bundle so they survive fragment recreation.
     */
    public static PasswordSettingFragment newInstance(int forgetpasswd, String passWordKey, String phone_number) {
        PasswordSettingFragment fragment = new PasswordSettingFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phone_number);
        args.putInt(FORGET_PASSWORD, forgetpasswd);
        args.putString(PASS_WORD_KEY, passWordKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 0, the non-forgotten flow, when the flag is missing.
            forgetpasswd = getArguments().getInt(FORGET_PASSWORD, 0);
            mPassWordKey = getArguments().getString(PASS_WORD_KEY);
            phone_number = getArguments().getString(PHONE_NUMBER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("login_setpassword");
        // Asks for the soft keyboard on every resume, not only on first display, so it comes back
        // after returning to this page.
        InputMethodManager imm = (InputMethodManager) loginactivity.getSystemService(LoginActivity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pwdEditText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("login_setpassword");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_setting, container, false);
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
        // Leaves loginactivity set, so the callbacks here can still reach the activity after
        // detach.
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int ResId = v.getId();
        if (ResId == R.id.bt_login) {
            // Checks the plain text before encryption; with the 8-character rule the button is
            // normally enabled only when this passes.
            if (!TextUtils.isEmpty(pwdEditText.getText())) {
                submit();
            } else {
                LoginToast.showToast(loginactivity.getApplicationContext(), "密码不能为空");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has set loginactivity and after initView has bound pwdEditText.
        YDCommonUtils.openInputMethod(loginactivity, pwdEditText.getEditText());
        mPasswordSettingPresenter = new PasswordSettingPresenter(loginactivity, this);
        initData();
    }


    protected void initView(View view) {
        pwdEditText = view.findViewById(R.id.et_password);
        pwdEditText.setInputTypePWD();
        pwdEditText.setEditHint(R.string.password_tips);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        loading_right = view.findViewById(R.id.iv_loading_right);
        bt_login = view.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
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
                    // Each edit resets the notice to the grey requirement text, replacing any red
                    // error.
                    setNoticeColor(false, "");
                }
            });
            pwdEditText.getEditText().requestFocus();
        }
        text_phone = view.findViewById(R.id.text_phone);
        // phone_number is already set because onCreate runs before onCreateView.
        text_phone.setText(getShowPhoneStr(phone_number));
        pwd_notice_tv = (TextView) view.findViewById(R.id.pwd_notice_tv);
    }

    private void submit() {
        // When offline, the request is skipped and no submit event is logged.
        if (!NetUtil.isNetAvaliable(loginactivity)) {
            toastMsg(R.string.net_error);
            return;
        }
        MobclickAgent.onEvent(loginactivity, "login_setpassword_submit");
        showLoadingStatus(true);
        mPasswordSettingPresenter.submitLoginInfo(
                RSAUtils.encryptData(pwdEditText.getText(), mPassWordKey),
                loginactivity.getSource(),
                loginactivity.getInviteCode(),
                forgetpasswd,
                mPictureVCPopWindow,
                new PasswordSettingPresenter.SmsVerfication() {
                    @Override
                    public void onRetCode460(String message) {
                        // On first creation the dialog is given a 290dp width and the callbacks;
                        // the request type set here is replaced on every 460 result below.
                        if (mPictureVCPopWindow == null) {
                            mPictureVCPopWindow = new PictureVerificationCodeDialog(loginactivity);
                            Window window = mPictureVCPopWindow.getWindow();
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = UIUtils.dip2pxLe(loginactivity.getApplicationContext(), 290);//设置宽度
                            window.setAttributes(lp);
                            mPictureVCPopWindow.setRequestType("pwderror");
                            mPictureVCPopWindow.setmPictureVerificationCodeBack(new PictureVerificationCodeDialog.PictureVerificationCodeBack() {
                                @Override
                                public void setPictureVerificationCode() {
                                }

                                @Override
                                public void gotoLogin() {
                                    // Calls submit again, so the retry goes through the network
                                    // check, the analytics event and the loading state once more.
                                    submit();
                                }

                                @Override
                                public void back() {
                                    if (loginactivity != null)
                                        loginactivity.back();
                                }

                            });
                        }
                        mPictureVCPopWindow.setRequestType(forgetpasswd == 1 ? "forgotpwd" : "login");
                        // Sets the phone model on every 460 result, so the dialog uses the host's
                        // current value.
                        mPictureVCPopWindow.setPhoneNumber(getPhoneNumberModel());
                        // Skips showing the dialog once the activity is finishing, since there is
                        // no window left to show it in.
                        if (!loginactivity.isFinishing()) {
                            mPictureVCPopWindow.show(false, message);
                        }
                    }

                    @Override
                    public void onPWDerr(String msg) {
                        // Shows the message in red; the next edit or unhide resets it.
                        setNoticeColor(true, msg);
                    }
                });
    }

    protected void initData() {
        loginactivity.setTitle("");
    }

    @Override
    public void gotoActivity() {
        loginactivity.showMainActivity();
    }

    @Override
    public void getUserInfoSuccess() {
        // RESULT_OK with the optlogin extra is set before switching to the main screen.
        Intent intent = new Intent();
        intent.putExtra("optlogin", true);
        loginactivity.setResult(Activity.RESULT_OK, intent);
        gotoActivity();
    }

    @Override
    public void backFaildMessage() {
        showLoadingStatus(false);
    }

    /**
     * Idle state shows the label and enables the input; busy state shows the rotating spinner and
     * disables the input and button.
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
        LoginToast.showToast(loginactivity.getApplicationContext(), loginactivity.getString(res));
    }

    public void toastMsg(String msg) {
        LoginToast.showToast(loginactivity.getApplicationContext(), msg);
    }

    @Override
    public void goVerifiCationLoginFragment() {
        loginactivity.back();
    }

    @Override
    public PhoneNumberModel getPhoneNumberModel() {
        // Returns null if the host was never attached.
        if (loginactivity != null) {
            return loginactivity.getmPhoneNumberModel();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the fragment is destroyed before onActivityCreated.
        if (mPasswordSettingPresenter != null)
            mPasswordSettingPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears a stale red error whenever the fragment is shown again.
        if (!hidden) {
            setNoticeColor(false, "");
        }
    }

    private void setNoticeColor(boolean isErr, String msg) {
        // getHost being non-null means the fragment is attached, which getResources needs;
        // otherwise getResources throws IllegalStateException.
        if (pwd_notice_tv != null && getHost() != null) {
            if (isErr) {
                pwd_notice_tv.setTextColor(getResources().getColor(R.color.cor_ff5252));
                // An error with an empty message falls back to the requirement text, now shown in
                // red.
                pwd_notice_tv.setText(TextUtils.isEmpty(msg) ? getResources().getText(R.string.password_request) : msg);
            } else {
                pwd_notice_tv.setTextColor(getResources().getColor(R.color.cor_646464));
                pwd_notice_tv.setText(getResources().getText(R.string.password_request));
            }
        }
    }

    /**
     * Puts a space before indexes 3 and 7, so "13812345678" becomes "138 1234 5678"; a null or
     * empty number gives "".
     */
    private String getShowPhoneStr(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr))
            return "";
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < phoneStr.length(); index++) {
            if (index == 3 || index == 7) {
                builder.append(" ");
            }
            builder.append(phoneStr.charAt(index));
        }
        return builder.toString();
    }
}
