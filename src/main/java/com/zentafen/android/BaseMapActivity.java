package com.zentafen.android;

import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

/**
 * 带百度地图（MapView）的页面基类：标题栏同 BaseActivity；地图随生命周期暂停、恢复、销毁。
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected MapView mapView;
    protected BaiduMap baiduMap;
    protected YCLocationManager locationManager;
    protected BitmapDescriptor locationMarker;

    /** Turns on the my-location layer once baiduMap is set. */
    protected void initMapSettings() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
    }

    protected void moveToPoint(LatLng point) {
        if (baiduMap != null && point != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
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
