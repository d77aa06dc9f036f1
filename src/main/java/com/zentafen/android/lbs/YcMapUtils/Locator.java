package com.zentafen.android.lbs.YcMapUtils;

import android.content.SharedPreferences;

import com.zentafen.android.lbs.Entity.YCLngLatEntity;

/**
 * Reads the last located place saved in the given preferences.
 */
public class Locator {

    public static YCLngLatEntity locate(SharedPreferences preferences) {
        YCLngLatEntity location = YCLngLatEntity.instanceLastLocation(preferences);
        location.readLastInfo();
        return location;
    }
}
