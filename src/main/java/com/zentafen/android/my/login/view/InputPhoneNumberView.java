/*
 * Callback contract for a phone-number entry screen: it supplies the entered number as a
 * PhoneNumberModel and receives the results of public-key fetching, the password-set check, login,
 * and binding or device checks, which carry an int code alongside a message.
 */
package com.zentafen.android.my.login.view;

import com.zentafen.android.my.my.entity.PhoneNumberModel;

public interface InputPhoneNumberView {
     /**
      * The six codes are distinct values from 1 to 6, so an int such as the what argument can be
      * compared against them.
      */
     int LOGIN_SUCCESS = 1;//登录成功
     int BIND_PHONE = 2;//绑定账号
     int PROCESS_ERROR = 3;//处理错误
     int CHECK_PASS = 4;//校验通过 继续处理
     int CHECK_BINDED= 5;//需要绑定
     int CHECK_ERROR= 6;//校验失败，

    PhoneNumberModel getPhoneNumberModel();

    /**
     * 获取前端加密公钥结果
     */
    void backGetPasswordKey(java.lang.String model);

    /**
     * 检查用户是否设置了密码返回结果
     * @param isSetPassword
     */
    void backCheckUserHasPasswordResult(boolean isSetPassword);
    void backCheckUserHasPasswordFaild(java.lang.String msg, boolean isBind);
    void loginSuccess();
    void bindProcess(int what, java.lang.String msg, java.lang.String token);

    /**
     * 对设备进行管理
     * @param what
     * @param msg
     */
    void checkBindPhone(int what, java.lang.String msg);
}
