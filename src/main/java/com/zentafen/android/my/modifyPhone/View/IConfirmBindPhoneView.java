/*
 * View callbacks that a presenter uses to drive the confirm-binding phone screen.
 */
package com.zentafen.android.my.modifyPhone.View;

public interface IConfirmBindPhoneView {

    void unRegLogin();

    void setCpCode(String path,String requestType,Boolean toggle);

    void refreshVerificationCodeTiming(int count);

    void backFaildMessage();

}
