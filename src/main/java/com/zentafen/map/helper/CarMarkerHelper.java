/*
 * Puts car markers on a map, all sharing one icon made lazily from a drawable; clear() recycles it
 * and the next addCarMarker makes a new one.
 */
package com.zentafen.map.helper;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;

/**
 * Adds car markers; the car icon is made once and kept until clear().
 */
public class CarMarkerHelper {
    private static BitmapDescriptor carIcon;

    public static Marker addCarMarker(MapView mapView, LatLng position) {
        if (carIcon == null) {
            carIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);
        }
        // A centred anchor puts the middle of the car on the point; zIndex 10 draws it above
        // overlays with a lower index.
        return (Marker) mapView.getMap().addOverlay(new MarkerOptions().position(position).icon(carIcon).anchor(0.5f, 0.5f).zIndex(10));
    }

    /**
     * Call only once markers using the icon are gone, because it recycles the bitmap they draw.
     */
    public static void clear() {
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
    }
}
