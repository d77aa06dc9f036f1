/*
 * Lets a travel state create, fetch and read the position of the car marker that TravelStateManger
 * owns.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCLatLng;

public interface TSMListener {
    public void createCarMark(LatLng latLng);

    public Marker getCarMark();

    public YCLatLng getCarPoint();
}
