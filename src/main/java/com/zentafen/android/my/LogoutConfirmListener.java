package com.zentafen.android.my;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentafen.android.my.utils.UserCenter;

/**
 * Confirming the logout signs the user out and closes the settings.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    LogoutConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserCenter.getInstance().logout(1);
        activity.finish();
    }
}
