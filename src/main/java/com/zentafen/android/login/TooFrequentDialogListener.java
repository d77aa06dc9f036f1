/*
 * Only dismisses the too-frequent notice. The screen passed in is not stored, so nothing else on
 * it changes.
 */
package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * Closes the too-frequent notice of the sign-up.
 */
class TooFrequentDialogListener implements DialogInterface.OnClickListener {

    TooFrequentDialogListener(RegisterActivityFirstBak activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
