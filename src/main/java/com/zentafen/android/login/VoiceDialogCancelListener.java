package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Got it" in the sign-up's voice-code dialog: the voice code is requested.
 */
class VoiceDialogCancelListener implements DialogInterface.OnClickListener {

    private final RegisterActivitySecondBak activity;

    VoiceDialogCancelListener(RegisterActivitySecondBak activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestVoiceVerifyCode();
    }
}
