/*
 * Runs the phone-number step of the login flow, switching between a login page and a bind-phone
 * page through isBindPage. On the login page, the next button stores the typed number in
 * LoginActivity's shared PhoneNumberModel and asks InputPhonePresenter whether the account has a
 * password; backCheckUserHasPasswordResult then opens the password or verification fragment. The
 * WX icon starts authorization, and the outcome arrives as a WXLoginEvent on RxBus. handleWXResp
 * passes it to the presenter, whose answer comes back in bindProcess, where state 2 turns this
 * into the bind page. There the button runs checkPhone, and state 4 in checkBindPhone opens
 * verification for WX_LOGIN. The RxBus subscription lasts from onCreate to onDestroy, and the
 * presenter is built in onActivityCreated, after onAttach and onCreateView.
 */
package com.zentafen.android.my.login;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.InputPhonePresenter;
import com.zentafen.android.my.login.view.InputPhoneNumberView;
import com.zentafen.android.my.login.view.LoginToast;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.Utils;
import com.zentafen.android.my.utils.WXLoginUtils;
import com.zentafen.android.my.view.RegistModelEditText;
import com.zentafen.android.sharelib.event.LoginSDKEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InputPhoneNumberFragment extends Fragment implements View.OnClickListener, InputPhoneNumberView {

    /**
     * Channel name passed to sendWXCode and to addVerificationLoginFragment when the bind flow
     * moves on.
     */
    private static final String WX_LOGIN = "weixin";
    // 手机号码输入框
    RegistModelEditText edittext_register_username;

    private View loading_right;
    private TextView tvOK;
    private TextView tvTitle;
    /**
     * Decides what the next button does: false runs the password check, true runs the bind check.
     * It changes only through setBindPage.
     */
    private boolean isBindPage = false;
    private LinearLayout llBindWX;
    private ImageView ivWX;
    private TextView tvTips;

    // 下一步按钮
    private View bt_login;
    /**
     * Keeps the last non-empty key from backGetPasswordKey; an empty result leaves the earlier key
     * in place.
     */
    private String mPassWordKey; // 密码密码cache
    /**
     * Null before onAttach and after onDetach, which is why several callbacks check it before use.
     */
    LoginActivity loginactivity;

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("login_phonenum");
        mInputPhonePresenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除订阅者
        unRegisterRxBus();
    }

    public static InputPhoneNumberFragment newInstance() {
        InputPhoneNumberFragment fragment = new InputPhoneNumberFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订阅
        registerRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("login_phonenum");

        // Focus is requested again on every resume; this relies on initView having already set up
        // the field in onCreateView.
        edittext_register_username.setFocusableInTouchMode(true);
        edittext_register_username.setFocusable(true);
        edittext_register_username.requestFocus();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_phone_number, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be LoginActivity; any other host throws ClassCastException
        // here.
        loginactivity = (LoginActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginactivity = null;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        // 下一步
        if (id == R.id.bt_login) {
            // On the bind page the number goes to the bind check. Otherwise it is saved with a
            // cleared verify code and the password check starts, with the spinner showing until a
            // result callback calls showCheckStatus(false).
            if (isBindPage) {
                checkBind();
            } else {
                MobclickAgent.onEvent(loginactivity, "login_phonenum_next");
                // Clicks that come before onActivityCreated has built the presenter are ignored.
                if (mInputPhonePresenter == null) {
                    return;
                }
                String phone_num = getPhoneNum();
                loginactivity.getmPhoneNumberModel().setPhone_number(phone_num);
                loginactivity.getmPhoneNumberModel().setVerifyCode("");
                showCheckStatus(true);
                mInputPhonePresenter.checkUserHasPasssword();
            }
        } else if (id == R.id.wx_login) {
            //微信登录
            callWeixinLogin();
        }
    }

    private void callWeixinLogin() {
        if (loginactivity != null) {
            // The result does not come back from this call; it arrives later as a WXLoginEvent,
            // handled by the subscription made in registerRxBus.
            WXLoginUtils wxLoginUtils = new WXLoginUtils(loginactivity.getApplicationContext());
            wxLoginUtils.accreditWX();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here because it needs loginactivity from onAttach; initData then needs both that
        // activity and the views from onCreateView.
        mInputPhonePresenter = new InputPhonePresenter(loginactivity, this);
        initData();
    }

    InputPhonePresenter mInputPhonePresenter;

    /**
     * 初始化视图
     */
    protected void initView(View view) {
        // 手机号码输入框
        edittext_register_username = (RegistModelEditText) view.findViewById(R.id.et_phone_num);
        edittext_register_username.hideLeftImg();
        edittext_register_username.clearLLCodeMargin();
        edittext_register_username.clearDelMargin();
        edittext_register_username.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 13-character limit counts spaces in the field; getPhoneNum removes them before the
        // number is used.
        edittext_register_username.setMaxLength(13);//包含空格

        loading_right = view.findViewById(R.id.iv_loading_right);
        tvOK = (TextView) view.findViewById(R.id.tv_text);
        tvTitle = (TextView) view.findViewById(R.id.login_title);
        llBindWX = (LinearLayout) view.findViewById(R.id.bind_wx);
        tvTips = (TextView) view.findViewById(R.id.input_error);
        ivWX = (ImageView) view.findViewById(R.id.wx_login);
        ivWX.setOnClickListener(this);
        bt_login = view.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        // Starts disabled; the watcher turns it on only once checkPhone passes.
        bt_login.setEnabled(false);
        edittext_register_username.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // beforeTextChanged disables the button on every edit, and it is turned back on
                // only when the stripped number is longer than 3 characters: "123" stays disabled,
                // "1234" enables it.
                if (checkPhone()) {
                    bt_login.setEnabled(true);
                } else {
                    bt_login.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                bt_login.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a tip left over from a failed check.
                setBindTips("");
            }
        });
    }

    /**
     * 初始化加载数据
     */
    protected void initData() {
        loginactivity.setTitle("");
        setBindPage(isBindPage);
        edittext_register_username.setText(Utils.getOwnPhoneNum(loginactivity));
        edittext_register_username.setFocusableInTouchMode(true);
        edittext_register_username.setFocusable(true);
        edittext_register_username.setCountryCodeEnableClick(true);

        edittext_register_username.setCountryCodeText(loginactivity.getCountryTelCodeByadd());
        edittext_register_username.setCountryCodeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 区号选择
                Intent intent = new Intent(getContext(), RegionSelectionActivity.class);
                // onActivityResult matches this request code; the selection is applied only for
                // QUERY_COUNTRY_CODE_RESULT_CODE.
                startActivityForResult(intent, RegionSelectionActivity.QUERY_COUNTRY_CODE_REQUEST_CODE);
            }
        });
        edittext_register_username.requestFocus();
        YDCommonUtils.openInputMethod(loginactivity, edittext_register_username);
    }

    /**
     * 获取用户输入的手机号码
     */
    public String getPhoneNum() {

        // Trims, then removes every space, so "123 4567" becomes "1234567"; this stripped value is
        // what the shared model stores.
        return edittext_register_username.getText().trim().replace(" ", "");
    }

    private boolean checkPhone() {
        String phoneNumber = getPhoneNum();
        return !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 3;
    }

    /**
     * 是否需要显示检测状态，当需要被检测时为检测动画，否则为普通状态
     */
    public void showCheckStatus(boolean mCheck) {
        // While checking, the field and button are locked and a spinner replaces the button text.
        // Every result path must call showCheckStatus(false), or the page stays locked.
        if (mCheck) {
            tvOK.setVisibility(View.GONE);
            loading_right.setVisibility(View.VISIBLE);
            edittext_register_username.setEditTextAble(false);
            bt_login.setEnabled(false);
            loading_right.startAnimation(AnimationUtil.getRotateAnimation());
        } else {
            tvOK.setVisibility(View.VISIBLE);
            loading_right.setVisibility(View.GONE);
            edittext_register_username.setEditTextAble(true);
            bt_login.setEnabled(true);
            loading_right.clearAnimation();
        }

    }

    @Override
    public void backCheckUserHasPasswordResult(boolean result) {
        // Returns early once the fragment has no activity, leaving the spinner as it is.
        if (getActivity() == null) {
            return;
        }
        showCheckStatus(false);
        if (result) {
            loginactivity.addPasswordLoginFragment();
        } else {
            loginactivity.addVerificationLoginFragment(false);
        }
    }


    @Override
    public void backGetPasswordKey(String result) {
        if (!TextUtils.isEmpty(result)) {
            mPassWordKey = result;
        }
    }

    /**
     * Gives an empty string rather than null when no key has arrived yet.
     */
    public String getPassWordKey() {
        if (!TextUtils.isEmpty(mPassWordKey)) {
            return mPassWordKey;
        }
        return "";
    }


    @Override
    public PhoneNumberModel getPhoneNumberModel() {
        if (loginactivity != null) {
            return loginactivity.getmPhoneNumberModel();
        }
        // Null while detached, so callers must handle a null model.
        return null;
    }

    /**
     * 是否有密码接口请求失败
     */
    @Override
    public void backCheckUserHasPasswordFaild(String msg, boolean is_check_phone) {
        if (loginactivity == null) {
            return;
        }
        showCheckStatus(false);
        // A true flag shows msg as a toast; otherwise the generic login_input_error tip appears
        // under the field.
        if (is_check_phone) {
            LoginToast.showVerificationToast(loginactivity.getApplicationContext(), msg);
        } else {
            setBindTips(loginactivity.getResources().getString(R.string.login_input_error));
        }
    }

    private void handleWXResp(int resState, String resCode) {
        Logger.v("zxp", "==resState==: " + resState);
        if (mInputPhonePresenter == null) {
            return;
        }
        // Only resState 0 goes on: it shows the progress dialog, clears the stored open id and
        // sends the code under WX_LOGIN. Any other state is ignored.
        switch (resState) {
            case 0:
                showLoading(true);
                YDSharePreference.getInstance().setOpenId("");
                mInputPhonePresenter.sendWXCode(WX_LOGIN, resCode);
                break;
        }
    }

    /**
     * Writes the number to the shared model before starting the bind check; the spinner shows only
     * when a presenter exists.
     */
    private void checkBind() {
        String phone_num = getPhoneNum();
        loginactivity.getmPhoneNumberModel().setPhone_number(phone_num);
        loginactivity.getmPhoneNumberModel().setVerifyCode("");
        if (mInputPhonePresenter != null) {
            showCheckStatus(true);
            mInputPhonePresenter.checkPhone();
        }
    }

    @Override
    public void bindProcess(int state, String msg, String outUserId) {
        showLoading(false);
        // State 1 finishes login with an "optlogin" result and opens the main screen. State 2
        // stores outUserId as the open id and switches to the bind page. Any other state, -1
        // included, shows msg as a toast, or the network error text when msg is empty.
        switch (state) {
            case 1:
                if (loginactivity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("optlogin", true);

                    loginactivity.setResult(Activity.RESULT_OK, intent);
                    loginactivity.showMainActivity();
                }
                break;
            case 2:
                Logger.v("zxp", "==outUserId==: " + outUserId);
                YDSharePreference.getInstance().setOpenId(outUserId);
                setBindPage(true);
                break;
            case -1:
            default:
                if (loginactivity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    LoginToast.showToast(loginactivity, msg);
                } else {
                    LoginToast.showToast(loginactivity, loginactivity.getResources().getString(R.string.network_error));
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        showLoading(false);
    }

    @Override
    public void checkBindPhone(int state, String msg) {
        showCheckStatus(false);
        setBindTips("");
        // Any earlier tip is cleared first. State 4 moves to verification for WX_LOGIN; state 5
        // shows msg both as a tip and as a toast; any other state shows msg or the network error
        // text as a toast.
        switch (state) {
            case 4:
                if (loginactivity != null) {
                    loginactivity.addVerificationLoginFragment(WX_LOGIN);
                }
                break;
            case 5:
                setBindTips(msg);
                if (loginactivity != null) {
                    LoginToast.showToast(loginactivity, msg);
                }
                break;
            case -1:
            default:
                if (loginactivity == null) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    LoginToast.showToast(loginactivity, msg);
                } else {
                    LoginToast.showToast(loginactivity, loginactivity.getResources().getString(R.string.network_error));
                }
                break;
        }
    }

    public void showLoading(boolean show) {
        // Only showing needs the activity; closing works even after detach.
        if (show) {
            if (loginactivity != null) {
                YDProgress.showProgress(loginactivity.getApplicationContext(), getString(R.string.txt_mianmi_interface_requesting));
            }
        } else {
            YDProgress.closeProgress();
        }
    }

    public void setBindPage(boolean bindPage) {
        isBindPage = bindPage;
        setBindTips("");
        // The bind page hides the WX login row with INVISIBLE, which keeps its space in the
        // layout.
        if (bindPage) {
            tvTitle.setText(getResources().getString(R.string.login_bind_phone_title));
            llBindWX.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(getResources().getString(R.string.login_page_title));
            llBindWX.setVisibility(View.VISIBLE);
        }
    }

    private void setBindTips(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tvTips.setText("");
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            tvTips.setText(msg);
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    public boolean isBindPage() {
        return isBindPage;
    }

    /////订阅事件//////////////////////////////////////////////////////////////////////////////////////////////////////////
    private CompositeSubscription subscription;

    private void registerRxBus() {
        // Calling again while already subscribed adds nothing, so the fragment has at most one
        // active WXLoginEvent handler.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        if (!subscription.hasSubscriptions()) {
            // Events are observed on the main thread because the handler updates views. Event
            // types other than WXLoginEvent are ignored, and errors go to an empty action.
            subscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object object) {
                            if (object == null) {
                                return;
                            }
                            if (object instanceof LoginSDKEvent.WXLoginEvent) {
                                LoginSDKEvent.WXLoginEvent wxLoginEvent = (LoginSDKEvent.WXLoginEvent) object;
                                if (wxLoginEvent != null) {
                                    handleWXResp(wxLoginEvent.resState, wxLoginEvent.resCode);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    }));
        }
    }

    private void unRegisterRxBus() {
        if (subscription != null && subscription.hasSubscriptions()) {
            subscription.unsubscribe();
        }
        // Cleared so that a later registerRxBus creates a new CompositeSubscription, since one
        // that has been unsubscribed cannot hold new subscriptions.
        subscription = null;
    }
    /////订阅事件//////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a QUERY_COUNTRY_CODE_RESULT_CODE answer to the region request is applied: the code
        // and short name go into the shared model, and the field shows the code with a "+" prefix.
        // Any other result leaves everything unchanged.
        switch (requestCode) {
            case RegionSelectionActivity.QUERY_COUNTRY_CODE_REQUEST_CODE:
                switch (resultCode) {
                    case RegionSelectionActivity.QUERY_COUNTRY_CODE_RESULT_CODE:
                        String countryShortName = (String) intent.getSerializableExtra("country_short");
                        String region_selection_str = (String) intent.getSerializableExtra("country_code");
                        loginactivity.getmPhoneNumberModel().setCountryCode(region_selection_str);
                        loginactivity.getmPhoneNumberModel().setCountryShort(countryShortName);
                        edittext_register_username.setCountryCodeText("+" + region_selection_str);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
