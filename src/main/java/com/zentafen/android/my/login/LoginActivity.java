/*
 * Runs a multi-step phone login inside one container, swapping between a phone-entry step, a
 * password-login step, an SMS-code verification step and a password-setting step. The activity
 * owns a PhoneNumberModel seeded with the country from LoginPresenter. The step fragments read it
 * through the country getters, and the SMS receiver writes extracted codes into it while the
 * verification step is attached. Back navigation, from the title arrow or the hardware key, walks
 * the steps in reverse and only exits from the phone-entry step. On success, showMainActivity
 * routes to the target held by ControlSwitchActivity, or to the main page, then clears that
 * routing state.
 */
package com.zentafen.android.my.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.app.YDMainPageActivityConfig;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;
import com.zentafen.android.my.login.presenter.LoginPresenter;
import com.zentafen.android.my.login.view.LoginView;
import com.zentafen.android.my.my.MyActivity;
import com.zentafen.android.my.my.entity.PhoneNumberModel;
import com.zentafen.android.my.utils.Utils;

public class LoginActivity extends YDTitleActivity implements View.OnClickListener, LoginView {

    private YCFragmentManager fragmentManager;
    public static final String BACK_H5_FLAG = "_h5flag";
    InputPhoneNumberFragment mInputPhoneNumberFragment;
    PasswordSettingFragment mPasswordSettingFragment;
    VerificationLoginFragment mVerificationLoginFragment;
    PasswordLoginFragment mPasswordLoginFragment;
    LoginPresenter mLoginPresenter;
    PhoneNumberModel mPhoneNumberModel;
    private String source = null;
    private String invite_code = null;
    /**
     * Copied from the phone-entry fragment each time the password-login or password-setting step
     * is built, and passed into that step.
     */
    private String mPassWordKey = "";
    /**
     * Broadcast action that makes loginFinishRecever finish this activity, so another screen can
     * close the login flow.
     */
    public static final String ACTION_STRING = "finishLoginActivity";
    TextView advertisment;
    /**
     * Request code whose RESULT_OK reply in onActivityResult continues to showMainActivity.
     */
    public static final int REQUEST_BIND_LETV_ACCOUNT_TIP_CODE = 507;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_login_layout);
        // The presenter and model are created before initView and initData, so the country getters
        // already return the presenter's values when the first step fragment is attached.
        mLoginPresenter = new LoginPresenter(this, this);
        mPhoneNumberModel = new PhoneNumberModel();
        mPhoneNumberModel.setCountryShort(mLoginPresenter.getCountry_short());
        // The numeric telephone code is stored as text; getCountryTelCodeByadd later prefixes it
        // with a plus sign.
        mPhoneNumberModel.setCountryCode(String.valueOf(mLoginPresenter.getCountry_tel_code()));
        initView();
        initData();
    }

    private void checkDoubleOpenAppScenes() {
        String manufacturer = Build.MANUFACTURER;
        String aidString = String.valueOf(android.os.Process.myUid());
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("xiaomi")) {
            if (!TextUtils.isEmpty(aidString) && aidString.length() > 3) {
                if (aidString.startsWith("999")) {
                    YDToastUtils.showToast(LoginActivity.this, "双开应用无法登录，请用主易到用车登录~");
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the analytics call in onPause so each visible session of this screen is
        // reported.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Hides the soft keyboard so it does not stay open over the next screen.
        YDCommonUtils.hideInputMethod(this);
    }

    @Override
    protected void initView() {
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        // The back arrow is handled in onClick, which routes to back().
        mImgLeft.setOnClickListener(this);
        titleSplitView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The manager must exist before addInputPhoneNumberFragment runs below, because every step
        // switch goes through it.
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        addInputPhoneNumberFragment();
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra stays null when the launching intent does not carry it; both are
            // exposed through getSource and getInviteCode.
            source = intent.getStringExtra("found_source_key");
            invite_code = intent.getStringExtra("found_invite_code");
        }
        // Both receivers registered here are unregistered in onDestroy.
        registerReceiver(loginFinishRecever, new IntentFilter(ACTION_STRING));
        registerReceiver(smsBroadCastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    public PhoneNumberModel getmPhoneNumberModel() {
        return mPhoneNumberModel;
    }

    /**
     * Resets the flow to the first step: the phone-entry fragment is created once and reused,
     * while the references to the other step fragments are dropped so later steps are rebuilt
     * fresh.
     */
    public void addInputPhoneNumberFragment() {
        if (mInputPhoneNumberFragment == null) {
            mInputPhoneNumberFragment = new InputPhoneNumberFragment();
        }
        if (mVerificationLoginFragment != null) {
            mVerificationLoginFragment = null;
        }
        if (mPasswordSettingFragment != null) {
            if (mPasswordSettingFragment.isAdded()) {
                fragmentManager.beginTransaction().remove(mPasswordSettingFragment);
            }
            mPasswordSettingFragment = null;
        }
        if (mPasswordLoginFragment != null) {
            mPasswordLoginFragment = null;
        }
        if (!mInputPhoneNumberFragment.isAdded()) {
            // replace swaps out whichever step is showing; commitAllowingStateLoss lets it run
            // even after state is saved, and executePendingTransactions applies it at once so
            // isAdded checks made right after see the new state.
            fragmentManager.beginTransaction().replace(R.id.content, mInputPhoneNumberFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Always builds a new password-login fragment from the phone number and password key held by
     * the phone-entry fragment, so that fragment must already exist.
     */
    public void addPasswordLoginFragment() {
        if (mPasswordLoginFragment != null) {
            mPasswordLoginFragment = null;
        }
        mPassWordKey = mInputPhoneNumberFragment.getPassWordKey();
        mPasswordLoginFragment = PasswordLoginFragment.newInstance(mInputPhoneNumberFragment.getPhoneNum(), mPassWordKey);

        // The instance was just created, so it is not yet added and the replace always runs.
        if (!mPasswordLoginFragment.isAdded()) {
            fragmentManager.beginTransaction().replace(R.id.content, mPasswordLoginFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Shows password setting by hiding the verification step instead of replacing it, so back()
     * can reveal the verification step again with its input intact. The fragment is created once
     * and reused until addInputPhoneNumberFragment clears it, so step_key only takes effect on
     * that first creation.
     */
    public void addPasswordSettingFragment(String verifycode_token, int step_key) {
        mPassWordKey = mInputPhoneNumberFragment.getPassWordKey();
        if (mPasswordSettingFragment == null) {
            mPasswordSettingFragment = PasswordSettingFragment.newInstance(step_key, mPassWordKey, mInputPhoneNumberFragment.getPhoneNum());
        }
        // A null or empty token stores an empty code, so a code from an earlier step is not
        // carried over.
        if (!TextUtils.isEmpty(verifycode_token)) {
            mPhoneNumberModel.setVerifyCode(verifycode_token);
        } else {
            mPhoneNumberModel.setVerifyCode("");
        }
        if (!mPasswordSettingFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The verification step is expected to be the step on screen when this is called.
            transaction.hide(mVerificationLoginFragment);
            transaction.add(R.id.content, mPasswordSettingFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } else {
            // Later visit: the fragment is already attached, so it is only shown again over the
            // hidden verification step.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mVerificationLoginFragment);
            transaction.show(mPasswordSettingFragment);
            transaction.commit();
        }

    }

    /**
     * Reverse of addPasswordSettingFragment: reveals the hidden verification step and hides
     * password setting, and does nothing when the verification fragment is gone or detached.
     */
    public void addVerificationLoginFragment() {
        if (mVerificationLoginFragment != null && mVerificationLoginFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mPasswordSettingFragment);
            transaction.show(mVerificationLoginFragment);
            transaction.commit();
        }
    }

    /**
     * The shorter overloads fill in false, 0 and null for the values they omit.
     */
    public void addVerificationLoginFragment(String verifycode_token) {
        addVerificationLoginFragment(false, 0, verifycode_token);
    }

    public void addVerificationLoginFragment(boolean needShowNextPagePwdNormalData) {
        addVerificationLoginFragment(needShowNextPagePwdNormalData, 0);
    }

    public void addVerificationLoginFragment(boolean needShowNextPagePwdNormalData, int nextPagePwdNormalDataSubChoice) {
        addVerificationLoginFragment(needShowNextPagePwdNormalData, nextPagePwdNormalDataSubChoice, null);
    }

    /**
     * Always creates a new verification fragment and replaces the current step with it; the phone
     * number comes from the phone-entry fragment and the flags and token go to the new fragment.
     */
    public void addVerificationLoginFragment(boolean needShowNextPagePwdNormalData, int nextPagePwdNormalDataSubChoice, String verifycode_token) {
        if (mVerificationLoginFragment != null) {
            mVerificationLoginFragment = null;
        }
        mVerificationLoginFragment = VerificationLoginFragment.newInstance(mInputPhoneNumberFragment.getPhoneNum(),
                needShowNextPagePwdNormalData, nextPagePwdNormalDataSubChoice, verifycode_token);
        if (!mVerificationLoginFragment.isAdded()) {
            fragmentManager.beginTransaction().replace(R.id.content, mVerificationLoginFragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Lets the step fragments set the centre title text.
     */
    public void setTitle(String title) {
        mBtnTitleMiddle.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        int vId = v.getId();
        if (vId == R.id.image_left) {
            back();
        }
    }

    /**
     * Checks the steps in priority order. A visible password-setting step returns to verification.
     * A visible verification step returns to password login only if a password-login fragment was
     * created earlier. An attached phone-entry step exits. Anything else falls back to phone
     * entry. Example: phone entry, then password login, then verification, then back rebuilds
     * password login because mPasswordLoginFragment is non-null.
     */
    public void back() {
        if (mPasswordSettingFragment != null && mPasswordSettingFragment.isAdded() && !mPasswordSettingFragment.isHidden()) {

            addVerificationLoginFragment();
        } else if (mVerificationLoginFragment != null && mVerificationLoginFragment.isAdded() && !mVerificationLoginFragment.isHidden()
                && mPasswordLoginFragment != null) {

            addPasswordLoginFragment();

        } else if (mInputPhoneNumberFragment != null && mInputPhoneNumberFragment.isAdded()) {

            // On the bind page the first back press only leaves that mode and keeps the activity
            // open.
            if (mInputPhoneNumberFragment.isBindPage()) {
                mInputPhoneNumberFragment.setBindPage(false);
                return;
            }
            Intent data = new Intent();
            // optlogin set to false tells the caller that no login took place.
            data.putExtra("optlogin", false);
            setResult(RESULT_OK, data);
            doExit();
            // Runs after finish so the closing screen slides out to the right.
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);

        } else {
            // Reached when the password-login step is showing, since it is none of the cases
            // above; back then returns to phone entry.
            addInputPhoneNumberFragment();
        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void handRegisterAdvertisment(final String[] registerAdvertisement) {
        // Element 1 is the underlined label and the first argument to the web page config, and
        // element 0 is the second argument, so the array needs at least two entries.
        advertisment = (TextView) findViewById(R.id.register_advertisment);
        advertisment.setText(Html.fromHtml("<u>" + registerAdvertisement[1] + "</u>"));
        advertisment.setVisibility(View.VISIBLE);
        advertisment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LeMessageManager.getInstance().dispatchMessage(LoginActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(LoginActivity.this).create(registerAdvertisement[1], registerAdvertisement[0], false)));
            }
        });
    }

    public String getCountryTelcode() {
        return mPhoneNumberModel.getCountryCode();
    }

    public String getCountryShort() {
        return mPhoneNumberModel.getCountryShort();
    }

    /**
     * Example: a stored code of 86 gives "+86".
     */
    public String getCountryTelCodeByadd() {

        return "+" + mPhoneNumberModel.getCountryCode();
    }

    private BroadcastReceiver loginFinishRecever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private BroadcastReceiver smsBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each PDU is decoded, and only while the verification step is attached is a code
            // pulled from the message body and stored in the shared model. A body without a code
            // keeps the previous value.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // 通过pdus可以获得接收到的所有短信消息
                try {

                    Object[] pduses = (Object[]) bundle.get("pdus");
                    for (int i = 0; i < pduses.length; i++) {
                        byte[] pdusmessage = (byte[]) pduses[i];
                        SmsMessage sms = SmsMessage.createFromPdu(pdusmessage);
                        String senderAddress = sms.getDisplayOriginatingAddress();
                        String messageBody = sms.getDisplayMessageBody();
                        if (null != mVerificationLoginFragment && mVerificationLoginFragment.isAdded()) {
                            String verifyCode = Utils
                                    .getSMSVerificationCode(messageBody);
                            if (!TextUtils.isEmpty(verifyCode)) {
                                mPhoneNumberModel.setVerifyCode(verifyCode);
                            }
                        }

                        Logger.i("SmsReceiver", "senderNum: " + senderAddress);

                    }
                } catch (Exception e) {
                    // Any failure, such as a missing pdus entry, is logged and the broadcast is
                    // otherwise ignored.
                    Logger.e("SmsReceiver", "Exception smsReceiver" + e);

                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each field is set to null after unregistering, so a repeated onDestroy does not
        // unregister the same receiver again.
        if (loginFinishRecever != null) {
            unregisterReceiver(loginFinishRecever);
            loginFinishRecever = null;
        }
        if (smsBroadCastReceiver != null) {
            unregisterReceiver(smsBroadCastReceiver);
            smsBroadCastReceiver = null;
        }
    }

    /**
     * When the activity beneath this one is the web page, this activity's intent is reused to
     * return to it with CLEAR_TOP and SINGLE_TOP and optlogin set to true, so the existing page
     * receives the result. Otherwise the stored target class is started, or the main page is
     * dispatched when none is stored. Every path finishes this activity and clears the stored
     * routing.
     */
    public void showMainActivity() {
        ControlSwitchActivity controlSwitchActivity = ControlSwitchActivity.getSwitch();
        Activity activity = ActivityControl.getInstance().getLastSecondActivity();
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            // The match is made on the simple class name string, not on the class object.
            if (simpleName.equals("CommonWebViewActivity")) {
                Intent intent = getIntent();
                intent.setClass(LoginActivity.this, activity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("optlogin", true);
                startActivity(intent);
                finish();
                controlSwitchActivity.clearLoginClassMap();
                return;
            }
        }
        Class loginToClass = controlSwitchActivity.getLoginToClass();
        if (loginToClass == null) {
            LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new YDMainPageActivityConfig(this)));
        } else {
            // The incoming intent is reused so its extras travel on to the target.
            Intent intent = getIntent();

            if (intent == null) {
                intent = new Intent(this, loginToClass);
            } else {
                intent.setClass(this, loginToClass);
            }
            String simpleName = loginToClass.getSimpleName();
            // For the profile screen, CLEAR_TOP and SINGLE_TOP bring an existing instance forward
            // instead of stacking a new one.
            if (simpleName.equals(MyActivity.class.getSimpleName())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            // Stored extras are added on top of the reused intent's extras.
            if (ControlSwitchActivity.getSwitch().getLoginToIntentData() != null) {
                intent.putExtras(ControlSwitchActivity.getSwitch().getLoginToIntentData());
            }
            startActivity(intent);
        }
        finish();
        controlSwitchActivity.clearLoginClassMap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 17 answered with result 18 is passed back to this activity's caller with the
        // same code, and the activity closes.
        if (requestCode == 17 && resultCode == 18) {
            setResult(18);
            finish();
        } else if (requestCode == REQUEST_BIND_LETV_ACCOUNT_TIP_CODE && resultCode == RESULT_OK) {
            showMainActivity();
        }
    }

    public void doExit() {
        // Clears the stored routing so a later login does not jump to a stale target.
        ControlSwitchActivity.getSwitch().clearLoginClassMap();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the hardware back key uses the same step logic instead of closing the
        // activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getSource() {
        return source;
    }

    public String getInviteCode() {
        return invite_code;
    }

}
