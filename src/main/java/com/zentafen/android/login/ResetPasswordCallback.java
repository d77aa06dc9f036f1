package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the new password: on success the user is logged out and the screen closes, so the
 * next login uses the new password.
 */
class ResetPasswordCallback implements HttpRequestTaskListener {

    private final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        if (rstCode == 200) {
            activity.showMessage("密码重置成功，请重新登录");
            activity.sendLogoutBroadcast();
        } else {
            activity.showMessage(LoginResponses.message(o, "密码重置失败"));
        }
    }
}
