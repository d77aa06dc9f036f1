/*
 * On a successful voice-code request, marks the code as requested on the sign-up screen, adds one
 * to its attempt count and tells the user to expect the call; otherwise it shows the server's
 * message or a default.
 */
package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the sign-up's voice-code request.
 */
class VoiceCodeCallback implements HttpRequestTaskListener {

    private final RegisterActivitySecondBak activity;

    VoiceCodeCallback(RegisterActivitySecondBak activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        if (rstCode == 200) {
            activity.voiceCodeRequested = true;
            // Keeps the local count in step with the count that VoiceCountCallback compares
            // against maxAttempts.
            activity.attemptCount++;
            activity.showMessage("语音验证码已发送，请注意接听");
        } else {
            activity.showMessage(LoginResponses.message(o, "获取语音验证码失败"));
        }
    }
}
