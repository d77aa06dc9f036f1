/*
 * Puts the user's own location marker on the shortcut order map when a fix arrives. A failed fix
 * is ignored, and the map keeps what it showed.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;
import com.zentafen.map.MyMapView;

/**
 * The user's position on the shortcut order's map.
 */
public class LocationCallbackListener implements YCLocationManager.YCLocationCallback {

    private final ShortcutOrderCarActivity activity;

    public LocationCallbackListener(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BDLocation location) {
        // The map view is looked up on each callback and may be absent. A null location, a missing
        // map view or a finishing screen skips the marker.
        MyMapView mapView = (MyMapView) activity.findViewById(R.id.shortcut_my_map_view);
        if (location != null && mapView != null && !activity.isFinishing()) {
            mapView.setMyLocationMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onFaild() {
    }
}
