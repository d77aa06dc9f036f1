package com.zentafen.android.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the password login when a login has finished elsewhere ("finishLoginActivity").
 */
class FinishLoginReceiver extends BroadcastReceiver {

    private final LoginActivity activity;

    FinishLoginReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
