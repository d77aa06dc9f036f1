package com.zentafen.android.lbs.Google.NormalMap.model;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;

/**
 * The JSON form of a YCMarker that the map page's addMarker takes; the point in Google
 * coordinates.
 */
public class GsonMarkerModel {
    String id;
    double lat;
    double lng;
    int type;
    String info;
    float rotate;

    public GsonMarkerModel(YCMarker marker) {
        id = marker.getId();
        if (marker.getLatlng() != null) {
            YCLatLng google = marker.getLatlng().toGoogleType();
            lat = google.getLatitude();
            lng = google.getLongitude();
        }
        type = marker.getType();
        info = marker.getInfoString();
        rotate = marker.getRotate();
    }
}
