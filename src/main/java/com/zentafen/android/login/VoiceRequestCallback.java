/*
 * Listens for the protection screen's code request, and both outcomes first close the loading
 * dialog. A 200 return code sends CODE_SENT to the screen's handler, any other code shows the
 * server's message or a default, and a transport error shows the app's network-error string.
 */
package com.zentafen.android.login;

import com.zentafen.android.R;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the account-protection code request: on success the screen moves on, otherwise the
 * server's message is shown.
 */
class VoiceRequestCallback implements HttpRequestListener {

    private final LoginProtectActivity activity;

    VoiceRequestCallback(LoginProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        LoadingDialogUtil.dismiss();
        // Only retcode decides success; request and versionCode are not read.
        if (retcode == 200) {
            activity.handler.sendEmptyMessage(LoginProtectHandler.CODE_SENT);
        } else {
            activity.showMessage(LoginResponses.message(resultBean, "获取验证码失败"));
        }
    }

    @Override
    public void onError(int request, Object result) {
        // The error result is not parsed, so the fixed network message is shown whatever it holds.
        LoadingDialogUtil.dismiss();
        activity.showMessage(activity.getString(R.string.net_error));
    }
}
