/*
 * Map-screen operations called by travel states and TravelStateManger: placing start and end
 * markers, exposing the Baidu map, centering and zooming, refreshing or removing the user-location
 * marker, setting title text with order status, and signalling completion. Implementers also
 * receive the map-loaded callback.
 */
package com.zentafen.android.YDBiz.Order.OrderService.travel;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

import java.util.List;

public interface TravelMapViewInterface extends OnMapLoadedListener {
    public void addStartMarker(YCMarker startMarker);

    /**
     * TravelStateManger passes null here when the order's end coordinates contain a zero.
     */
    public void addEndMarker(YCMarker endMarker);

    public BaiduMap getBaiDuMap();

    public void dragCoordinateToMapCenter(YCLatLng mCoor);

    public void dragCoordinateToMapCenter(YCLatLng mCoor, float zoom);

    public void refreshMyLocationMarker(YCLatLng myLocatLatLng);

    public void removeMyLocationMarker();

    public void setTitleAndSubAndStauts(String titleStr, String substr, int status);

    public void handleZoom4Points(List<LatLng> points);

    public void orderFinish();

    public YCLatLng getMyLocationLatLng();

    public void sendDriverPoiMessage(String popMessage, String address, String sendString, String address_ad_code);

    public void sendYouMengTongJiTime(long mUserTravelState5);
}
