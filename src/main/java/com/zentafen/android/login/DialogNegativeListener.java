/*
 * Only dismisses the dialog. The screen passed in is not kept, so no code is asked for.
 */
package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * Cancels the voice-code dialog.
 */
class DialogNegativeListener implements DialogInterface.OnClickListener {

    DialogNegativeListener(LoginProtectActivitySecond activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
