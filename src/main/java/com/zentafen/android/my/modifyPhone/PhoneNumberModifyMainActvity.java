/*
 * Hosts the two-step phone-number change and holds the state both steps share. It loads the
 * current cellphone, country code and short name from the local user record and exposes them
 * through getters and setters. Both fragments go into the same container:
 * VerifyAndBindPhoneFragment is added at start, and addconfirmBindPhoneFragment hides it and adds
 * ConfirmBindPhoneFragment on top. Back removes the confirm step and shows the first step again,
 * or finishes the activity when only the first step is left.
 */
package com.zentafen.android.my.modifyPhone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.my.R;
import com.zentafen.android.my.utils.UserCenter;

public class PhoneNumberModifyMainActvity extends YDTitleActivity {
    /**
     * Tags used to find fragments again after the activity is recreated.
     */
    private final String CONFIRMTAG = "confirmtag";
    private final String VERIFYBINDTAG = "verifybindtag";

    private String cellPhone;
    private String countryCode;
    private String countryShort;
    private YCFragmentManager fragmentManager;
    private ConfirmBindPhoneFragment confirmBindPhoneFragment;
    private VerifyAndBindPhoneFragment verifyAndBindPhoneFragment;
    private UserInfoBean userInfoBean;

    private static final String TAG = PhoneNumberModifyMainActvity.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyphone);
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        // Must run before initView, so that a restored first-step fragment is reused instead of
        // being added a second time.
        initBaseFragment(savedInstanceState);
        initData();
        initView();

    }

    private void initBaseFragment(Bundle savedInstanceState) {
        // After recreation the FragmentManager has already restored the fragments, so only the
        // references are rebound by tag.
        if (savedInstanceState != null) {
            if (fragmentManager.findFragmentByTag(CONFIRMTAG) != null) {
                confirmBindPhoneFragment = (ConfirmBindPhoneFragment) fragmentManager.findFragmentByTag(CONFIRMTAG);
            }
            if (fragmentManager.findFragmentByTag(VERIFYBINDTAG) != null) {
                verifyAndBindPhoneFragment = (VerifyAndBindPhoneFragment) fragmentManager.findFragmentByTag(VERIFYBINDTAG);
            }

        }
    }

    @Override
    protected void initView() {
        addverifyandBIndPhoneFragment();
    }

    private void addverifyandBIndPhoneFragment() {
        if (verifyAndBindPhoneFragment == null) {
            verifyAndBindPhoneFragment = new VerifyAndBindPhoneFragment();
        }
        if (!verifyAndBindPhoneFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.fl_verifyandbindphone,
                    verifyAndBindPhoneFragment, VERIFYBINDTAG).commitAllowingStateLoss();
            // Runs the add at once, so isAdded and the fragment's views are ready before onCreate
            // returns.
            fragmentManager.executePendingTransactions();

        }
    }


    public void addconfirmBindPhoneFragment() {
        if (confirmBindPhoneFragment == null) {
            confirmBindPhoneFragment = new ConfirmBindPhoneFragment();
        }
        // The hide and the add share one transaction, so the first step is hidden at the moment
        // the confirm step appears.
        if (!confirmBindPhoneFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (verifyAndBindPhoneFragment != null) {
                fragmentTransaction.hide(verifyAndBindPhoneFragment);
            }
            fragmentTransaction.add(R.id.fl_verifyandbindphone,
                    confirmBindPhoneFragment, CONFIRMTAG);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();

        }
    }


    @Override
    protected void initData() {

        userInfoBean = UserCenter.getInstance().getUserInfoFromDB();
        if (userInfoBean != null) {
            cellPhone = userInfoBean.getCellphone();
            // A dash marks a number stored with a region: "852-91234567" takes the record's
            // country code, while "13800138000" gets "86". A stored code of the string "false"
            // also falls back to "86".
            if (cellPhone.contains("-")) {
                countryCode = userInfoBean.getCountrycode();
                if ("false".equals(countryCode)) {
                    countryCode = "86";
                }
            } else {
                countryCode = "86";
            }
            // The short name is always copied from the record, with or without a dash.
            countryShort = userInfoBean.getCountryshort();
        }

        mBtnTitleMiddle.setText("修改手机号");
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setBackgroundResource(R.drawable.icon_back_black);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
    }

    @Override
    protected void onFinish() {

    }

    public String getPhoneNumber() {
        if (cellPhone != null && cellPhone.contains("-")) {
            // Returns the part after the first dash, e.g. "852-91234567" gives "91234567"; numbers
            // without a dash, or null, are returned as they are.
            return cellPhone.split("-")[1];
        } else {
            return cellPhone;
        }

    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeAddString() {
        // Expects countryCode to be set; "86" becomes "+86" and "+86" is returned unchanged.
        if (!countryCode.contains("+")) {
            return "+" + countryCode;
        }
        return countryCode;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public void setPhone(String phone) {
        this.cellPhone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    @Override
    public void onBackPressed() {
        // Going back from the confirm step removes it and shows the first step again without
        // leaving the activity.
        if (confirmBindPhoneFragment != null && confirmBindPhoneFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(confirmBindPhoneFragment);
            fragmentTransaction.show(verifyAndBindPhoneFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // Cleared so that the next addconfirmBindPhoneFragment builds a fresh fragment.
            confirmBindPhoneFragment = null;
        } else {
            if (verifyAndBindPhoneFragment != null) {
                // The first step is removed before finish, so no fragment stays in the container.
                fragmentManager.beginTransaction().remove(verifyAndBindPhoneFragment).commitAllowingStateLoss();
            }
            finish();
        }
    }
}
