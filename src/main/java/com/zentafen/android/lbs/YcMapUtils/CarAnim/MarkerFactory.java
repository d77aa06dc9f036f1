/*
 * Keeps one car marker for the whole process in a static field and adds it to a map on first use.
 * Once the marker exists, later calls return that same marker and ignore the map and position they
 * are given.
 */
package com.zentafen.android.lbs.YcMapUtils.CarAnim;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.R;

public class MarkerFactory {

    /**
     * Stays null until addOverlay succeeds, so after a call with a null map or a failed add, the
     * next call tries again.
     */
    private static Marker marker = null;

    public static Marker createMarker(MapView ycMapView, LatLng currentPosition) {
        if (marker == null) {
            MarkerOptions markerOption = new MarkerOptions();

            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car));
            markerOption.position(currentPosition);
            if (ycMapView != null) {
                BaiduMap map = ycMapView.getMap();
                if (map != null) {
                    // Turns on the location layer in normal mode, with direction enabled and the
                    // default icon, before the car marker is added.
                    map.setMyLocationConfigeration(new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.NORMAL, true, null));
                    try {
                        marker = (Marker) (map.addOverlay(markerOption));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return marker;
    }
}
