/*
 * Holds a snapshot of the car count, positions and nearest minutes, and hands them to showDrivers
 * again when run. It skips this if the screen is closing by then.
 */
package com.zentafen.android.business.home;

import java.util.ArrayList;

import elmevel.map.entity.YCLatLng;

/**
 * Shows the cars again once the map is there.
 */
public class DriverMarkerTask implements Runnable {

    private final NearCarActivity activity;
    private final int driverCount;
    private final ArrayList<YCLatLng> positions;
    private final int nearestMinutes;

    public DriverMarkerTask(NearCarActivity activity, int driverCount, ArrayList<YCLatLng> positions, int nearestMinutes) {
        this.activity = activity;
        this.driverCount = driverCount;
        this.positions = positions;
        this.nearestMinutes = nearestMinutes;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showDrivers(driverCount, positions, nearestMinutes);
        }
    }
}
