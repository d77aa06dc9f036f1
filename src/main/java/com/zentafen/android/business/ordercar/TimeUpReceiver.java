package com.zentafen.android.business.ordercar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The time to choose a driver ran out while the car choice was in the background: its requests
 * stop (the timeout is shown when it comes back).
 */
public class TimeUpReceiver extends BroadcastReceiver {

    private final UserDecideActivity activity;

    public TimeUpReceiver(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("time_up_cancel_order".equals(intent.getAction())) {
            activity.cancelRequests();
        }
    }
}
