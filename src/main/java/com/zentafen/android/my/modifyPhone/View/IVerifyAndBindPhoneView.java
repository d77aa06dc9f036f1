/*
 * View callbacks that VerifyAndBindPhonePresenter uses to drive the verify-phone fragment.
 */
package com.zentafen.android.my.modifyPhone.View;

public interface IVerifyAndBindPhoneView {

    void setCpCode(String path,String requestType,Boolean toggle);

    void refreshVerificationCodeTiming(int count);

    void gotoConfirmPage();

    void backFaildMessage();
}
