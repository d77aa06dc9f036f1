package com.zentafen.android.login;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer to the voice-code service check: when it is open the voice-code dialog is offered.
 */
class VoiceStateCallback implements HttpRequestTaskListener {

    private final LoginProtectActivitySecond activity;

    VoiceStateCallback(LoginProtectActivitySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        activity.handler.sendEmptyMessage(rstCode == 200 ? 4 : 6);
    }
}
