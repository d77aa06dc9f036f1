package com.zentafen.map;

import android.os.Bundle;

import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

/**
 * 带地图（MyMapView）的页面基类：标题栏同 BaseActivity；页面在布局里找到 mapView / myMapView 后，
 * 基类负责随生命周期暂停、恢复、销毁地图，并提供移动地图的方法。
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected MyMapView mapView, myMapView;
    protected BaiduMap baiduMap;
    protected MapView baiduMapView;
    protected YCLocationManager locationManager;
    protected BitmapDescriptor locationMarker, locationIcon;
    /** The pin for the user's own location. */
    protected BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location);

    private MyMapView currentMap() {
        return mapView != null ? mapView : myMapView;
    }

    /** Moves the map to the point at the current zoom, animated. */
    protected void animateTo(LatLng point) {
        MyMapView map = currentMap();
        if (map != null) {
            map.animateTo(point);
        }
    }

    protected void animateMapTo(LatLng point, int duration, int zoom) {
        MyMapView map = currentMap();
        if (map != null) {
            map.animateMapTo(point, duration, zoom);
        }
    }

    protected void moveToLocation(LatLng point) {
        animateMapTo(point, 0, MyMapView.zoomLevel);
    }

    protected void moveToLocation(LatLng point, int zoom) {
        animateMapTo(point, 0, zoom);
    }

    protected void moveMapTo(LatLng point, int zoom) {
        animateMapTo(point, 0, zoom);
    }

    /** 设置地图控件，由页面在 onCreate 中调用 */
    protected void setupMapView() {
    }

    protected void initMap() {
    }

    protected void initMapOverlays() {
    }

    /** Finds the page's views after its layout is set; pages override it. */
    protected void initViewsFromLayout() {
    }

    /** The layout as content, under the shared title bar when showTitle. */
    protected void initLayout(int layoutResID, boolean showTitle) {
        setContentLayout(layoutResID, showTitle);
    }

    /** Fills the page's city from its intent or the current location; pages override it. */
    protected void initCityData() {
    }

    /** Reads the order the page shows (from its intent); pages override it. */
    public void loadOrderData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentMap() != null) {
            currentMap().resumeMap();
        }
    }

    @Override
    protected void onPause() {
        if (currentMap() != null) {
            currentMap().pauseMap();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (currentMap() != null) {
            currentMap().destroyMap();
        }
        super.onDestroy();
    }
}
