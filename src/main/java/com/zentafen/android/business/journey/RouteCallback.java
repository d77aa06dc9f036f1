package com.zentafen.android.business.journey;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.service.geo.AddressGeoService;

import java.util.List;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

/**
 * The trip's track has loaded: its first and last points mark the start and the end on the map
 * (the order's expected points stand in when there is no track).
 */
public class RouteCallback implements AddressGeoService.Callback {

    private final CostDetailActivity activity;

    public RouteCallback(CostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrack(List<LatLng> points) {
        if (activity.isFinishing()) {
            return;
        }
        YCLatLng start = null;
        YCLatLng end = null;
        if (!points.isEmpty()) {
            LatLng first = points.get(0);
            LatLng last = points.get(points.size() - 1);
            start = new YCLatLng(first.latitude, first.longitude, YCCoordType.BAIDU);
            end = new YCLatLng(last.latitude, last.longitude, YCCoordType.BAIDU);
        }
        CostDetailActivity.drawMarkers(activity, start, end);
    }
}
