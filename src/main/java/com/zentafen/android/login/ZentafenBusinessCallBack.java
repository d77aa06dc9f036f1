/*
 * Receives the password sign-up result. A 200 or 201 code counts as a created account and goes
 * straight to the screen's login; any other code closes the progress dialog and toasts the
 * server's message or a default.
 */
package com.zentafen.android.login;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.ProgressDialogUtils;

/**
 * Answer to the password sign-up itself: a created account is logged in at once.
 */
class ZentafenBusinessCallBack implements ApiRequestTask.TaskListener {

    private final RegisterActivityThird activity;

    ZentafenBusinessCallBack(RegisterActivityThird activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        // The progress dialog is left open on success, where login() is called next.
        if (code == 200 || code == 201) {
            activity.login();
        } else {
            ProgressDialogUtils.dismissProgressDialog();
            activity.showToast(LoginResponses.message(result, "注册失败"));
        }
    }
}
