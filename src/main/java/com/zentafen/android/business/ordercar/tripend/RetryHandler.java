/*
 * Any message, whatever its content, triggers another paid-status query on the pay mode screen
 * unless that screen is finishing. RetryTask posts to it.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.os.Handler;
import android.os.Message;

/**
 * Asks again whether the order is paid.
 */
public class RetryHandler extends Handler {

    private final EndTripChoosePayModeActivity activity;

    public RetryHandler(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            activity.queryPayResult();
        }
    }
}
