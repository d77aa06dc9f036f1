/*
 * Lets the user confirm the phone number held by the host activity with an SMS code before binding
 * a new one. The number is shown read-only, and the code field turns the submit button on only at
 * exactly six digits. Requests go to VerifyAndBindPhonePresenter, which calls back through
 * IVerifyAndBindPhoneView with countdown ticks, image-captcha prompts, failures, or a move to the
 * confirm page. onAttach must run first because it sets mActivity, which onCreateView passes to
 * the presenter and initView reads. initData runs in onActivityCreated, once the views exist.
 */
package com.zentafen.android.my.modifyPhone;

import android.content.Context;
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
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.login.view.PictureVerificationCodeDialog;
import com.zentafen.android.my.modifyPhone.View.IVerifyAndBindPhoneView;
import com.zentafen.android.my.modifyPhone.adapter.ModifyListcContentAdapter;
import com.zentafen.android.my.modifyPhone.presenter.VerifyAndBindPhonePresenter;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.view.RegistModelEditText;

import java.util.List;

public class VerifyAndBindPhoneFragment extends Fragment implements View.OnClickListener, IVerifyAndBindPhoneView {

    private static final String TAG = VerifyAndBindPhoneFragment.class.getSimpleName();
    private RegistModelEditText et_phone_num;
    private EditText edittext_verify_code;
    private Button verifyCode;
    private View submit;
    private View loading_right;
    /**
     * Host activity, set in onAttach and cleared in onDetach; every request reads the phone
     * number, country code and short country code from it.
     */
    private PhoneNumberModifyMainActvity mActivity;
    private VerifyAndBindPhonePresenter verifyAndBindPhonePresenter;
    private ListView lv_modifylist_content;
    private List<String> contentList;
    /**
     * Image-captcha dialog, built on the first setCpCode call and reused after that.
     */
    PictureVerificationCodeDialog mPictureVerificationCodePopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verifyandbindphone, container, false);
        // mActivity is already set here because onAttach runs before onCreateView.
        verifyAndBindPhonePresenter = new VerifyAndBindPhonePresenter(mActivity, this);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        et_phone_num = (RegistModelEditText) rootView.findViewById(R.id.et_phone_num);
        // The number is display-only: the left image is hidden and editing is turned off.
        et_phone_num.hideLeftImg();
        et_phone_num.setEditTextAble(false);
        et_phone_num.setText(mActivity.getPhoneNumber());
        edittext_verify_code = (EditText) rootView.findViewById(R.id.edittext_verify_code);
        verifyCode = (Button) rootView.findViewById(R.id.get_verification);
        submit = rootView.findViewById(R.id.bt_login);
        submit.setOnClickListener(this);
        // Submit stays off until the code field holds six characters (see setSubmitEnable).
        submit.setEnabled(false);
        verifyCode.setOnClickListener(this);
        loading_right = rootView.findViewById(R.id.iv_loading_right);
        lv_modifylist_content = (ListView) rootView.findViewById(R.id.lv_modifylist_content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // The tips list comes from the assets manager, and the adapter keeps its own copy of it.
        contentList = AssetsDataManager.getInstance().getChangePhoneNumberTips();
        ModifyListcContentAdapter adapter = new ModifyListcContentAdapter(contentList, mActivity);
        lv_modifylist_content.setAdapter(adapter);
        et_phone_num.setEditTextAble(false);
        et_phone_num.setCountryCodeEnableClick(false);
        et_phone_num.hideRightImg();
        et_phone_num.setEditTextColor(R.color.cor_888888);
        if (TextUtils.isEmpty(mActivity.getPhoneNumber())){
            et_phone_num.setText(mActivity.getPhoneNumber());
        }
        // A numeric input type brings up a number keyboard for the code.
        edittext_verify_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state is worked out again on every edit, so deleting a digit turns
                // submit off again.
                setSubmitEnable(s);
                // verification code is at most 6 characters long
                if (s != null && s.length() > 6){
                    // Setting the text fires onTextChanged again with six characters. For example,
                    // pasting "1234567" first turns submit off (length 7), then the nested call
                    // with "123456" turns it back on.
                    edittext_verify_code.setText(s.subSequence(0, 6).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The button gets focus and the input method is opened for the host activity.
        verifyCode.setFocusable(true);
        verifyCode.requestFocus();
        YDCommonUtils.openInputMethod(mActivity, verifyCode);
    }

    /**
     * Only a length of exactly 6 turns submit on; 5 or 7 characters, or null, leave it off.
     */
    private void setSubmitEnable(CharSequence s) {
        submit.setEnabled(false);
        if (null != s && 6 == s.length()) {
            submit.setEnabled(true);
        }
    }

    public void showLoadingStatus(boolean b) {
        // While loading, the spinner shows and submit is off so the code can't be sent twice.
        // Ending the load turns submit back on and stops the spin.
        loading_right.setVisibility(b ? View.VISIBLE : View.GONE);
        submit.setEnabled(!b);
        if (b) {
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_red_bg_selector));
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red_gray_bg_selector));
            loading_right.clearAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a PhoneNumberModifyMainActvity, or this cast throws ClassCastException.
        mActivity = (PhoneNumberModifyMainActvity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released first, and then its countdown job is cancelled.
        if (null != verifyAndBindPhonePresenter) {
            verifyAndBindPhonePresenter.onDestroy();
        }
        if (null != verifyAndBindPhonePresenter) {
            verifyAndBindPhonePresenter.cancelVerifyCodeJob();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the code field is cleared, the request button is turned on
        // and any running countdown is stopped, so an old timer no longer rewrites the label.
        if (!hidden) {
            verifyCode.setEnabled(true);
            edittext_verify_code.setText("");
            if (verifyAndBindPhonePresenter != null) {
                verifyAndBindPhonePresenter.cancelVerifyCodeJob();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before being sent to the matching action.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.bt_login) {
            confirmVerifyCode();
        } else if (id == R.id.get_verification) {
            getVerifyCode();
        }
    }

    private void confirmVerifyCode() {
        // With no network, a toast shows and nothing is sent.
        if (!NetUtil.isNetAvaliable(mActivity)) {
            toastMsg(R.string.net_error);
        } else {
            // 进行网络请求
            String inviteCode = VdsAgent.trackEditTextSilent(edittext_verify_code).toString().trim();
            // A code made only of whitespace counts as empty here, because of the trim.
            if (TextUtils.isEmpty(inviteCode)) {
                toastMsg("验证码不能为空!");
                return;
            }
            // Loading starts before the request. It ends through backFaildMessage on failure; on
            // success, gotoConfirmPage moves on.
            showLoadingStatus(true);
            verifyAndBindPhonePresenter.verifyVeryCode(mActivity.getPhoneNumber(),
                                                            mActivity.getCountryCode(),
                                                             mActivity.getCountryShort(), inviteCode);
        }
    }

    private void getVerifyCode() {

        // Unlike confirm, this sets no loading state; the countdown comes back through
        // refreshVerificationCodeTiming.
        if (!NetUtil.isNetAvaliable(mActivity)) {
            toastMsg(R.string.net_error);
        } else {
            // 进行网络请求
            verifyAndBindPhonePresenter.getValidCode(mActivity.getPhoneNumber(),
                                                        mActivity.getCountryCode(),
                                                             mActivity.getCountryShort());
        }
    }

    public void toastMsg(String msg) {
        LoginToast.showToast(mActivity.getApplicationContext(), msg);
    }

    public void toastMsg(int resid) {
        // Skipped when the fragment has no host, because getResources needs one.
        if (getHost() != null) {
            LoginToast.showToast(mActivity.getApplicationContext(), getResources().getString(resid));
        }
    }

    @Override
    public void refreshVerificationCodeTiming(int count) {
        // Each tick shows the seconds left and keeps the button off. When count reaches 0 (for
        // example after 60, 59, …, 1, 0), setVerifyCodeEnable gives the button back.
        verifyCode.setText("重获验证码(" + count + ")");
        verifyCode.setEnabled(false);
        verifyCode.setTextColor(getResources().getColor(R.color.cor_ffffff));
        if (0 == count) {
            setVerifyCodeEnable();
        }
    }

    @Override
    public void backFaildMessage() {
        // A failed verify only ends the loading state, so the user can submit again.
        showLoadingStatus(false);
    }

    @Override
    public void gotoConfirmPage() {
        // On success the host swaps in the confirm-binding fragment.
        mActivity.addconfirmBindPhoneFragment();
    }

    @Override
    public void setCpCode(String path, String requestType, Boolean toggle) {

        // The dialog is made once with the current number and country data. Later calls only
        // update the request type and show it again with the new image path and toggle.
        if (null == mPictureVerificationCodePopWindow) {
            mPictureVerificationCodePopWindow = new PictureVerificationCodeDialog(mActivity);

            PhoneNumberModel numberModel = new PhoneNumberModel();
            numberModel.setPhone_number(mActivity.getPhoneNumber());
            numberModel.setCountryCode(mActivity.getCountryCode());
            numberModel.setCountryShort(mActivity.getCountryShort());
            mPictureVerificationCodePopWindow.setPhoneNumber(numberModel);

            Window dialogWindow = mPictureVerificationCodePopWindow.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // The dialog is 290dp wide, turned into pixels for the window's layout params.
            int width = UIUtils.dip2pxLe(mActivity.getApplicationContext(), 290);
            lp.width = width;
            dialogWindow.setAttributes(lp);
            mPictureVerificationCodePopWindow.setmPictureVerificationCodeBack(new PictureVerificationCodeDialog.PictureVerificationCodeBack(){

                @Override
                public void setPictureVerificationCode() {
                    // Once the picture code is entered, the SMS code is requested again.
                    getVerifyCode();
                }

                @Override
                public void gotoLogin() {
                    // This path sends the typed SMS code for verification.
                    confirmVerifyCode();
                }

                @Override
                public void back() {

                }
            });
        }

        mPictureVerificationCodePopWindow.setRequestType(requestType);
        mPictureVerificationCodePopWindow.show(toggle, path);
    }

    private void setVerifyCodeEnable() {
        // The countdown job is cancelled before the label, colours and enabled state are restored,
        // so no later tick disables the button again.
        verifyAndBindPhonePresenter.cancelVerifyCodeJob();
        verifyCode.setText("重获验证码");
        verifyCode.setEnabled(true);
        verifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.vcode_btn_red_gray_bg_selector));
        verifyCode.setTextColor(getResources().getColor(R.color.cor_646464));
    }
}
