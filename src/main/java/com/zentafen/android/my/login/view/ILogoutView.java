package com.zentafen.android.my.login.view;

import com.zentafen.android.my.modifyPhone.View.IVerifyAndBindPhoneView;

/**
 * 注销账号验证
 */
public interface ILogoutView extends IVerifyAndBindPhoneView {
    /**
     * 设置手机号
     * @param phoneNumber
     */
    void setPhoneNumber(java.lang.String phoneNumber);

}
