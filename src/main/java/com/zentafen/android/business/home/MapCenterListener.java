package com.zentafen.android.business.home;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.zentafen.map.MyMapView;

/**
 * The map's centre moved (world map): the cars and the address of the new centre are asked for.
 */
public class MapCenterListener implements MyMapView.OnCenterChangedListener {

    private final NearCarActivity activity;

    public MapCenterListener(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCenterChanged(LatLng position) {
        if (position == null) {
            return;
        }
        activity.requestNearbyCars(position);
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
    }
}
