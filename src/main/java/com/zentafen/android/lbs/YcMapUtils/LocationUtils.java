package com.zentafen.android.lbs.YcMapUtils;

import com.zentafen.android.lbs.Entity.YCLngLatEntity;

/**
 * Where the user was last located, as MapCurrentInfo keeps it.
 */
public class LocationUtils {
    private static final LocationUtils instance = new LocationUtils();

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        return instance;
    }

    public YCLngLatEntity getCurrentLocation() {
        return MapCurrentInfo.getInstance().getCurrentLocation();
    }
}
