package com.zentafen.android.business.journey.listener;

import com.baidu.location.BDLocation;

/**
 * The driver's position pushed to the journey, and the request to locate him again.
 */
public interface DriverLocationListener {

    void onDriverLocationPushed(BDLocation location);

    void onLocationRefresh();
}
