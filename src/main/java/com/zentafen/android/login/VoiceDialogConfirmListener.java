/*
 * Only closes the sign-up's voice-code dialog, without requesting a code, unlike the other
 * button's listener, which asks for one.
 */
package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Give up" in the sign-up's voice-code dialog.
 */
class VoiceDialogConfirmListener implements DialogInterface.OnClickListener {

    VoiceDialogConfirmListener(RegisterActivitySecondBak activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
