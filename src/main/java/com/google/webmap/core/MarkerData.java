package com.google.webmap.core;

import com.google.webmap.model.Marker;

/**
 * The JSON form of a Marker that the map page's addMarker takes.
 */
public class MarkerData {
    String id;
    double lat;
    double lng;
    int type;
    String info;
    boolean autoBack;

    public MarkerData(Marker marker) {
        id = marker.getId();
        if (marker.getPosition() != null) {
            lat = marker.getPosition().getLatitude();
            lng = marker.getPosition().getLongitude();
        }
        type = marker.getType();
        info = marker.getInfo();
        autoBack = marker.isAutoBack();
    }
}
