/*
 * Builds a Baidu driving-route request from start to end.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;

public class TravelUtil {

    public static DrivingRoutePlanOption getDrivingRoutePlanOption(LatLng start, LatLng end) {
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);
        DrivingRoutePlanOption mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        mDrivingRoutePlanOption.from(stNode).to(enNode);

        // ECAR_TIME_FIRST makes the route search favor the shortest travel time.
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);
        return mDrivingRoutePlanOption;
    }
}
