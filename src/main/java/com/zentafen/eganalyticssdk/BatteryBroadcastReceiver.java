/*
 * Broadcast receiver that reads the battery level and scale extras from each received intent,
 * using -1 when either extra is absent.
 */
package com.zentafen.eganalyticssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    }

}
