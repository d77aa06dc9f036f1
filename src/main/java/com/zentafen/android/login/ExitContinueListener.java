package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Continue" in the leave-sign-up dialog opened by the back key: the user stays.
 */
class ExitContinueListener implements DialogInterface.OnClickListener {

    ExitContinueListener(RegisterActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
