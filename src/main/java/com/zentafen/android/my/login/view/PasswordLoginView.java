/*
 * Callbacks for the password login screen: supplying the number, reporting user-info success or
 * failure, and switching to SMS-code login.
 */
package com.zentafen.android.my.login.view;

import com.zentafen.android.my.my.entity.PhoneNumberModel;

/**
 * <p/>
 * 功能描述：密码登录
 * <p/>
 */
public interface PasswordLoginView {
    PhoneNumberModel getPhoneNumberModel();

    void getUserInfoSuccess();
    void backFaildMessage();
    /*
    * 跳转到短信验证码登录页面
    * */void gotoVerificationLoginPage(boolean isResult);
}
