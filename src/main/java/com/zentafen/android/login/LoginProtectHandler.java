package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves the first account-protection step on to the code screen once the code was sent.
 */
class LoginProtectHandler extends Handler {

    static final int CODE_SENT = 1;

    private final LoginProtectActivity activity;

    LoginProtectHandler(LoginProtectActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == CODE_SENT && !activity.isFinishing()) {
            activity.goToSecondActivity();
        }
    }
}
