package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Give up" in the leave-sign-up dialog opened by the title's back arrow: the sign-up screen
 * closes.
 */
class BackCancelListener implements DialogInterface.OnClickListener {

    private final RegisterActivity activity;

    BackCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
