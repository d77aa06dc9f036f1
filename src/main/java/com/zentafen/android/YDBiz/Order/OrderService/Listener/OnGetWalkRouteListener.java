package com.zentafen.android.YDBiz.Order.OrderService.Listener;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * Route plan listener for walking routes only; driving results are not asked for.
 */
public abstract class OnGetWalkRouteListener implements OnGetRoutePlanResultListener {

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
