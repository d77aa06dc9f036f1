package com.zentafen.android.business.journey.listener;

import com.baidu.location.BDLocation;

/**
 * Hears the followed driver: each move, and a change of the order's state.
 */
public interface DriverListener {

    void onDriverMoved(BDLocation location);

    void onDriverStatusChanged();
}
