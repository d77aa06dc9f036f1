package com.zentafen.android.my.utils;

import com.zentafen.android.ZentafenApplication;

import java.io.File;

/**
 * Where the car-animation log of an order is kept: one file per order in the app's files folder.
 */
public class CarAnimationLogRecorder {

    /** The order's log file, which may not exist yet. */
    public static File getLogFileByOrderId(String orderId) {
        return new File(new File(ZentafenApplication.getInstance().getFilesDir(), "car_animation"), orderId + ".log");
    }
}
