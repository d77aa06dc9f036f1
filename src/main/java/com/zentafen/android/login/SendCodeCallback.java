/*
 * Ends the wait for the reset code request. It then either swaps the form for the code and new
 * password step or shows why the request failed. Network errors give the app's net_error text.
 */
package com.zentafen.android.login;

import android.view.View;

import com.zentafen.android.R;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the password-reset code request: on success the screen moves to the code and new
 * password step.
 */
class SendCodeCallback implements HttpRequestListener {

    private final ResetPasswordActivity activity;

    SendCodeCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        LoadingDialogUtil.dismissLoading();
        if (retcode == 200) {
            activity.formLayout.setVisibility(View.GONE);
            activity.passwordLayout.setVisibility(View.VISIBLE);
            // Setting firstStep to false records that the screen is now on the second step. Focus
            // moves to the code field so the code can be typed at once.
            activity.firstStep = false;
            activity.verifyCodeEdit.requestFocus();
        } else {
            activity.showMessage(LoginResponses.message(resultBean, "获取验证码失败"));
        }
    }

    @Override
    public void onError(int request, Object result) {
        LoadingDialogUtil.dismissLoading();
        activity.showMessage(activity.getString(R.string.net_error));
    }
}
