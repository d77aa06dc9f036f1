package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Acts on the answer to the sign-up code request: 1 goes on to the code step, 2 offers the
 * already-registered choices.
 */
class ResendMessageHandler extends Handler {

    static final int GO_SECOND_STEP = 1;
    static final int ALREADY_REGISTERED = 2;

    private final RegisterActivityFirstBak activity;

    ResendMessageHandler(RegisterActivityFirstBak activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == GO_SECOND_STEP) {
            activity.goToSecondStep();
        } else if (msg.what == ALREADY_REGISTERED) {
            activity.showPopup();
        }
    }
}
