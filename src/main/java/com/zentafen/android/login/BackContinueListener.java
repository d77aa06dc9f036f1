package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Continue" in the leave-sign-up dialog opened by the title's back arrow: the user stays.
 */
class BackContinueListener implements DialogInterface.OnClickListener {

    BackContinueListener(RegisterActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
