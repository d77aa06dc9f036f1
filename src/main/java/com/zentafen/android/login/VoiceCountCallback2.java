/*
 * Reads how many voice codes the server has counted for the protected login. A failed request
 * sends message 6 to the handler, a count at or over maxVoiceAttempts shows the two-hour alert,
 * and a lower count moves on to fetchVoiceState().
 */
package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;

import org.json.JSONObject;

/**
 * Answer to the voice-code count of the account-protection login: below the limit the voice
 * service is checked next.
 */
class VoiceCountCallback2 implements HttpRequestTaskListener {

    private final LoginProtectActivitySecond activity;

    VoiceCountCallback2(LoginProtectActivitySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (rstCode != 200) {
            activity.handler.sendEmptyMessage(6);
            return;
        }
        try {
            // A missing count or an unparsable answer counts as 0. Example: count 5 with a limit
            // of 5 shows the alert; count 4 calls fetchVoiceState().
            activity.voiceAttempts = new JSONObject(String.valueOf(o)).optInt("count", 0);
        } catch (Exception e) {
            activity.voiceAttempts = 0;
        }
        if (activity.voiceAttempts >= activity.maxVoiceAttempts) {
            DialogUtils.showAlert(activity, "您获取的次数太多，请2个小时后再试", "确定");
        } else {
            activity.fetchVoiceState();
        }
    }
}
