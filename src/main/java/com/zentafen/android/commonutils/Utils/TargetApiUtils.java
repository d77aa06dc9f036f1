package com.zentafen.android.commonutils.Utils;

import android.content.Context;
import android.provider.Settings;

public class TargetApiUtils {

    /**
     * The device's ANDROID_ID, which needs no runtime permission; "" when unavailable.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
