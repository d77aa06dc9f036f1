package com.zentafen.android.business.journey.observe;

import com.baidu.location.BDLocation;

/**
 * A journey screen told of the driver's position and of when to start following him.
 */
public interface JourneyObserver {

    void onDriverLocationUpdate(BDLocation driverLocation);

    void startTracking();
}
