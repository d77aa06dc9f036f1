package com.zentafen.android.YDBiz.Order.OrderService.Listener;

import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/**
 * Route plan listener for driving routes only; walking results are not asked for.
 */
public abstract class OnGetDrivingRouteListener implements OnGetRoutePlanResultListener {

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }
}
