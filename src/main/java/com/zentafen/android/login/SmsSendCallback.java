package com.zentafen.android.login;

import com.zentafen.android.R;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the sign-up code request: sent goes on to the code step, a number that is already
 * registered (409) offers to log in or reset the password.
 */
class SmsSendCallback implements HttpRequestListener {

    private final RegisterActivityFirstBak activity;

    SmsSendCallback(RegisterActivityFirstBak activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        LoadingDialogUtil.dismissLoading();
        if (retcode == 200) {
            activity.messageHandler.sendEmptyMessage(ResendMessageHandler.GO_SECOND_STEP);
        } else if (retcode == 409) {
            activity.messageHandler.sendEmptyMessage(ResendMessageHandler.ALREADY_REGISTERED);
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
