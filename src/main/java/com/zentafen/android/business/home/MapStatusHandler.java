/*
 * Reacts only when a map move ends. It then asks for the cars and the address at the new centre,
 * so one drag sends one pair of requests. Start and in-progress events are ignored.
 */
package com.zentafen.android.business.home;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * The map stopped moving: the cars and the address around its new centre are asked for.
 */
public class MapStatusHandler implements BaiduMap.OnMapStatusChangeListener {

    private final NearCarActivity activity;

    public MapStatusHandler(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Status or target may be missing, and then nothing is requested.
        if (status == null || status.target == null) {
            return;
        }
        activity.requestNearbyCars(status.target);
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
    }
}
