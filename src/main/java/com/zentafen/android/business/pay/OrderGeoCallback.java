/*
 * Draws the loaded track on OrderConfirmActivity's map view and moves the map to the first point.
 */
package com.zentafen.android.business.pay;

import android.graphics.Color;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;
import com.zentafen.android.service.geo.AddressGeoService;

import java.util.List;

/**
 * The trip's track has loaded: it is drawn on the map, which centres on its start.
 */
public class OrderGeoCallback implements AddressGeoService.Callback {

    private final OrderConfirmActivity activity;

    public OrderGeoCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrack(List<LatLng> points) {
        MapView map = (MapView) activity.findViewById(R.id.bmapView);
        // An empty list or a missing map view ends here; points must not be null, since isEmpty is
        // called on it.
        if (activity.isFinishing() || map == null || points.isEmpty()) {
            return;
        }
        // A polyline needs at least two points, so a single point only moves the map; for example,
        // three points draw a line of two segments with width 8.
        if (points.size() > 1) {
            map.getMap().addOverlay(new PolylineOptions().points(points).width(8).color(Color.parseColor("#3a8cff")));
        }
        map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(points.get(0)));
    }
}
