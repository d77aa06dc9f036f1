/*
 * Receives the planned driving route as points, or null when no route was found.
 */
package com.zentafen.android.lbs.YcMapUtils.Route;

import com.zentafen.android.lbs.Entity.YCLatLng;

import java.util.ArrayList;

public interface YCRoutePlanResultListener {

    void onDrivingRouteSearched(ArrayList<YCLatLng> polyePoints);
}
