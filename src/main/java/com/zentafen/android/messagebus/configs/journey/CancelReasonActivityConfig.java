/*
 * Fills the launch Intent for the cancel-reason screen with the driver id, order id and
 * driver-collected flag. create returns the same config so the call can be chained into the
 * launch.
 */
package com.zentafen.android.messagebus.configs.journey;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class CancelReasonActivityConfig extends LeIntentConfig {

    public CancelReasonActivityConfig(Context context) {
        super(context);
    }

    public CancelReasonActivityConfig create(long driverId, String orderId, boolean driverCollected) {
        Intent intent = getIntent();
        intent.putExtra("driverId", driverId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("driverCollected", driverCollected);
        return this;
    }
}
