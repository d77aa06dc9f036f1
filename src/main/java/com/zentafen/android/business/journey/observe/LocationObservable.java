package com.zentafen.android.business.journey.observe;

import com.baidu.location.BDLocation;

/**
 * The driver's positions that come by the message channel or the driver sync: each goes to the
 * registered journey screens.
 */
public class LocationObservable {

    private static final LocationObservable INSTANCE = new LocationObservable();

    public static LocationObservable getInstance() {
        return INSTANCE;
    }

    public void update(BDLocation location) {
        JourneyObservable.getInstance().notifyDriverLocation(location);
    }
}
