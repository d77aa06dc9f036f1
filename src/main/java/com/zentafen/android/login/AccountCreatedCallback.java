/*
 * Handles the server's answer to the create-account request for RegisterActivity. A 200 or 201
 * moves straight on to login. Any other code, or a network error, dismisses the loading dialog,
 * re-enables submit and shows a message.
 */
package com.zentafen.android.login;

import com.zentafen.android.R;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the sign-up itself: a created account is logged in at once.
 */
class AccountCreatedCallback implements HttpRequestListener {

    private final RegisterActivity activity;

    AccountCreatedCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        if (retcode == 200 || retcode == 201) {
            // This path neither dismisses the loading dialog nor re-enables submit, leaving both
            // as they are for the login that follows.
            activity.loginAfterRegister();
        } else {
            LoadingDialogUtil.dismissLoading();
            RegisterCallback.enableSubmit(activity);
            activity.showMessage(LoginResponses.message(resultBean, "注册失败"));
        }
    }

    @Override
    public void onError(int request, Object result) {
        LoadingDialogUtil.dismissLoading();
        RegisterCallback.enableSubmit(activity);
        activity.showMessage(activity.getString(R.string.net_error));
    }
}
