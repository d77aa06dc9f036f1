/*
 * Animates the map to a point at the default zoom, then asks for the cars near it and a reverse
 * geocode of it. It can be posted or run directly.
 */
package com.zentafen.android.business.home;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zentafen.android.R;
import com.zentafen.map.MyMapView;

/**
 * Moves the map to a point and asks for the cars and the address there.
 */
public class DelayedCenterTask implements Runnable {

    private final NearCarActivity activity;
    private final LatLng position;

    public DelayedCenterTask(NearCarActivity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Stops everything, including the requests, once the screen is closing.
        if (activity.isFinishing()) {
            return;
        }
        MyMapView map = (MyMapView) activity.findViewById(R.id.my_map_view);
        // Without a map the camera does not move, but both requests are still sent.
        if (map != null) {
            map.animateTo(position, MyMapView.DEFAULT_ZOOM);
        }
        activity.requestNearbyCars(position);
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
    }
}
