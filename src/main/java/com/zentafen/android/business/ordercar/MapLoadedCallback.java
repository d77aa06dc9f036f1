package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;

/**
 * The shortcut order's map is ready: the route from the start to the end is asked for (its answer
 * starts the map show); without an end the show starts at the start.
 */
public class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    private final ShortcutOrderCarActivity activity;

    public MapLoadedCallback(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        if (activity.isFinishing() || activity.startLatLng == null) {
            return;
        }
        if (activity.endLatLng == null) {
            activity.handler.sendEmptyMessage(ShortcutOrderCarActivity.ANIMATE_TO_START);
            return;
        }
        activity.routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(activity.startLatLng.getLatitude(), activity.startLatLng.getLongitude())))
                .to(PlanNode.withLocation(new LatLng(activity.endLatLng.getLatitude(), activity.endLatLng.getLongitude()))));
    }
}
