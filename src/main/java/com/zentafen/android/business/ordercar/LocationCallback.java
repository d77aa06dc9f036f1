package com.zentafen.android.business.ordercar;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;
import com.zentafen.map.MyMapView;

/**
 * The user's position (drop-off map): the map goes there; without one it goes to the city's
 * centre.
 */
public class LocationCallback implements YCLocationManager.YCLocationCallback {

    private final EndAddressMapActivity activity;

    public LocationCallback(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BDLocation location) {
        if (location == null || activity.isFinishing()) {
            return;
        }
        moveTo(activity, new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onFaild() {
        if (activity.cityCenter != null && !activity.isFinishing()) {
            moveTo(activity, activity.cityCenter);
        }
    }

    /** Centres the drop-off map on the point and looks up the places there. */
    static void moveTo(EndAddressMapActivity activity, LatLng point) {
        MyMapView mapView = (MyMapView) activity.findViewById(R.id.end_address_map_my_map_view);
        if (mapView != null) {
            mapView.setCenter(point);
        }
        activity.mapCenter = point;
        activity.updateAddressList(point);
    }
}
