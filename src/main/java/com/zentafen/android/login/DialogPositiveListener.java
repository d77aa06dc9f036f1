/*
 * Dismisses the dialog first and then asks the code screen for a voice code, so the request starts
 * after the dialog is already gone.
 */
package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * Confirms the voice-code dialog: the code is requested.
 */
class DialogPositiveListener implements DialogInterface.OnClickListener {

    private final LoginProtectActivitySecond activity;

    DialogPositiveListener(LoginProtectActivitySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestVoiceCode();
    }
}
