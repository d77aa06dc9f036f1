package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.route.DrivingRouteResult;

/**
 * Hands a route that came before the map was ready to the route listener again.
 */
public class RouteRetryRunnable implements Runnable {

    private final ShortcutOrderCarActivity.RoutePlanListener listener;
    private final DrivingRouteResult result;

    public RouteRetryRunnable(ShortcutOrderCarActivity.RoutePlanListener listener, DrivingRouteResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onGetDrivingRouteResult(result);
    }
}
