// Stand-in for OnGetRoutePlanResultListener of the Baidu map SDK (the route kinds the code asks for).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
