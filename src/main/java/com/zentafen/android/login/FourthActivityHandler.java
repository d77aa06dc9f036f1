/*
 * Runs on the main looper, so a message sent from any thread can change the advertisement views.
 * msg.obj must be a String array with the text at index 1.
 */
package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Shows the loaded advertisement ({thumb, text}) on the last sign-up step.
 */
class FourthActivityHandler extends Handler {

    static final int SHOW_AD = 1;

    private final RegisterActivityFourth activity;

    FourthActivityHandler(RegisterActivityFourth activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Drops other message kinds, and SHOW_AD messages that arrive while the screen is
        // finishing or before its text view is set.
        if (msg.what != SHOW_AD || activity.isFinishing() || activity.advertisementTextOne == null) {
            return;
        }
        String[] ad = (String[]) msg.obj;
        activity.advertisementTextOne.setText(ad[1]);
        activity.advertisementLayoutOne.setVisibility(View.VISIBLE);
    }
}
