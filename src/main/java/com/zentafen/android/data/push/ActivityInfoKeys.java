package com.zentafen.android.data.push;

import com.zentafen.android.YCSharedPreferences;
import com.zentafen.android.ZentafenApplication;

/**
 * The promotion (activity) a pushed message came from: its source id and the second it expires,
 * as kept in the preferences.
 */
public class ActivityInfoKeys {

    public static String sourceId = "";
    public static long effectiveTime;

    /**
     * Reads the kept source id and expiry.
     */
    public static void load() {
        YCSharedPreferences preferences = ZentafenApplication.getInstance().getPreferences();
        sourceId = preferences.getSourceId();
        effectiveTime = preferences.getEffective_time();
    }

    /**
     * Forgets a source id whose time has passed.
     */
    public static void refresh() {
        if (effectiveTime < System.currentTimeMillis() / 1000) {
            sourceId = "";
            effectiveTime = 0;
        }
    }
}
