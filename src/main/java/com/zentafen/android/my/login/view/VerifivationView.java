/*
 * Callbacks for the SMS code screen: countdown refresh, tips, results, and navigation to
 * activities or password setup.
 */
package com.zentafen.android.my.login.view;

import com.zentafen.android.my.my.entity.PhoneNumberModel;

/**
 * <p/>
 * 功能描述：
 * 短信验证码页面
 * <p/>
 */
public interface VerifivationView {
    void getUserInfoSuccess();
    /*
    *  刷新获取验证码界面
    * */
    void refreshVerificationCodeTiming(int time);
    PhoneNumberModel getPhoneNumberModel();
    void backFaildMessage();
    void gotoActivity();
    void setVerifyTips(String msg);

    void gotoSetPasswordActivity();
    void checkVerifySuccess();
}
