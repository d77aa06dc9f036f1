/*
 * Reads how many voice codes the server has counted for this sign-up. A failed request sends
 * message 6 to the screen's handler, a count at or over maxAttempts shows the two-hour alert, and
 * a lower count sends message 4.
 */
package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;

import org.json.JSONObject;

/**
 * Answer to the sign-up's voice-code count: below the limit the voice-code dialog is offered.
 */
class VoiceCountCallback implements HttpRequestTaskListener {

    private final RegisterActivitySecondBak activity;

    VoiceCountCallback(RegisterActivitySecondBak activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        if (rstCode != 200) {
            activity.handler.sendEmptyMessage(6);
            return;
        }
        try {
            // A missing count or an unparsable answer counts as 0, which is under any positive
            // limit. Example: count 3 with maxAttempts 3 shows the alert; count 2 sends 4.
            activity.attemptCount = new JSONObject(String.valueOf(o)).optInt("count", 0);
        } catch (Exception e) {
            activity.attemptCount = 0;
        }
        if (activity.attemptCount >= activity.maxAttempts) {
            DialogUtils.showAlertDialog(activity, "您获取的次数太多，请2个小时后再试", "确定");
        } else {
            activity.handler.sendEmptyMessage(4);
        }
    }
}
