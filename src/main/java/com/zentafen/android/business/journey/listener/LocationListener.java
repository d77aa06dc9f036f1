package com.zentafen.android.business.journey.listener;

import com.baidu.location.BDLocation;

/**
 * A journey map told of the driver's position (as located for the order, and as received).
 */
public interface LocationListener {

    void onDriverLocated(BDLocation location);

    void onLocationReceived(BDLocation location);
}
