/*
 * Builds marker options for the car icon: centred on the point by a 0.5/0.5 anchor, placed at
 * z-index 1, and rotated 180 degrees.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;

public class AnimMarkFactory {

    public static MarkerOptions createCarMarkerOptions(LatLng latLng){
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);
        return new MarkerOptions().position(latLng).anchor(0.5f,0.5f).zIndex(1).rotate(180f).icon(bitmap);
    }
}
