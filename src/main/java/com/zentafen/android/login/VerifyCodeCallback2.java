package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the code check of the account-protection login: a right code finishes the login.
 */
class VerifyCodeCallback2 implements HttpRequestTaskListener {

    private final LoginProtectActivitySecond activity;

    VerifyCodeCallback2(LoginProtectActivitySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (rstCode == 200) {
            activity.goToMainPage();
        } else {
            activity.showMessage(LoginResponses.message(o, "验证码有误"));
        }
    }
}
