package com.zentafen.map.util;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.map.helper.CarMarkerHelper;

/**
 * Markers of the trip screens.
 */
public class MarkerUtil {

    /** Adds the driver's car marker at the position. */
    public static Marker addDriverMarker(MapView mapView, LatLng position) {
        return CarMarkerHelper.addCarMarker(mapView, position);
    }
}
