package com.zentafen.android.login;

import android.content.DialogInterface;

/**
 * "Give up" in the leave-sign-up dialog opened by the back key: the sign-up screen closes.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {

    private final RegisterActivity activity;

    ExitCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
