package com.zentafen.android.business.journey.observe;

import com.baidu.location.BDLocation;

/**
 * Hears the driver's positions an order presenter gets while it follows the driver.
 */
public interface DriverLocationObserver {

    void onLocationReceived(BDLocation location);

    void onLocationChanged(BDLocation location);
}
