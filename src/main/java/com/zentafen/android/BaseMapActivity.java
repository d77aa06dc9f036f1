package com.zentafen.android;

import com.baidu.location.YCLocationManager;
import com.baidu.map.YCDrivingRouteOverlay;
import com.baidu.map.YCMyLocationLiener;
import com.baidu.map.YCOnRoutePlanResultListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;

import java.util.List;

/**
 * 带百度地图（MapView）的页面基类：标题栏同 BaseActivity；地图随生命周期暂停、恢复、销毁。
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected MapView mapView;
    protected BaiduMap baiduMap;
    protected YCLocationManager locationManager;
    protected BitmapDescriptor locationMarker;
    /** Shows each fix on baiduMap; the page makes and registers it. */
    protected YCMyLocationLiener myLocationListener;

    /** Turns on the my-location layer once baiduMap is set. */
    protected void initMapSettings() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
    }

    /** Shows the page's order in its views; pages override it. */
    protected void bindOrderData() {
    }

    /** Sets up baiduMap once the page has found its map. */
    protected void initMap() {
        initMapSettings();
    }

    protected void moveToPoint(LatLng point) {
        if (baiduMap != null && point != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    /** Draws the first driving route found on baiduMap and fits the map to it. */
    public class RoutePlanResultListener extends YCOnRoutePlanResultListener {
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || baiduMap == null) {
                return;
            }
            List<DrivingRouteLine> lines = result.getRouteLines();
            if (lines != null && !lines.isEmpty()) {
                YCDrivingRouteOverlay overlay = new YCDrivingRouteOverlay(baiduMap);
                overlay.setData(lines.get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
