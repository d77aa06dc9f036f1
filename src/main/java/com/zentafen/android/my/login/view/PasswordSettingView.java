/*
 * Callbacks for the password setting screen: supplying the number, reporting results, and
 * navigating onward.
 */
package com.zentafen.android.my.login.view;

import com.zentafen.android.my.my.entity.PhoneNumberModel;

public interface PasswordSettingView {
    void getUserInfoSuccess();
    PhoneNumberModel getPhoneNumberModel();
    void backFaildMessage();
    void gotoActivity();
    void goVerifiCationLoginFragment();
}
