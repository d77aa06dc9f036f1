/*
 * Turns each location fix into the map's my-location data (accuracy radius, direction, latitude,
 * longitude) and, when built with isChangeMapCenter, animates the map centre onto the fix.
 */
package com.baidu.map;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * Shows each fix as the map's own location and, if asked, moves the map centre to it.
 */
public class YCMyLocationLiener implements YCLocationLiener {
    private final BaiduMap map;
    private final boolean isChangeMapCenter;

    public YCMyLocationLiener(BaiduMap map, boolean isChangeMapCenter) {
        this.map = map;
        this.isChangeMapCenter = isChangeMapCenter;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a null map drops the fix, so neither the location layer nor the centre
        // changes.
        if (location == null || map == null) {
            return;
        }
        map.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build());
        if (isChangeMapCenter) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
