/*
 * On a successful voice-code request, marks the code as sent on the protection screen, adds one to
 * its attempt count and announces the call; otherwise it shows the server's message or a default.
 */
package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the voice-code request of the account-protection login.
 */
class VoiceCodeCallback2 implements HttpRequestTaskListener {

    private final LoginProtectActivitySecond activity;

    VoiceCodeCallback2(LoginProtectActivitySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (rstCode == 200) {
            activity.voiceCodeSent = true;
            // Keeps the local count in step with the count that VoiceCountCallback2 compares
            // against maxVoiceAttempts.
            activity.voiceAttempts++;
            activity.showMessage("语音验证码已发送，请注意接听");
        } else {
            activity.showMessage(LoginResponses.message(o, "获取语音验证码失败"));
        }
    }
}
