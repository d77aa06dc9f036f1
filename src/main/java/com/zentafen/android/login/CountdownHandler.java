package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;

/**
 * The first sign-up step's handler for its resend countdown, on the main thread.
 */
class CountdownHandler extends Handler {

    CountdownHandler(RegisterActivityFirstBak activity) {
        super(Looper.getMainLooper());
    }
}
