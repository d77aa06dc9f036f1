/*
 * Lets the user pick a nearby place on a map and returns it as an AddressInfo under "address" with
 * RESULT_OK. onCreate builds the views, registers a location listener and a reverse geocoder, then
 * uses the last known fix or starts locating. Each fix, and each coordinate returned from
 * SearchAddressActivity, is reverse-geocoded, and geoCoderListener hides the loading view and
 * fills the POI list. The location manager, map and title-bar buttons are inherited fields shared
 * by every step here.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.map.YCMyLocationLiener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zentafen.android.BaseMapActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.AddressInfo;
import com.zentafen.android.business.ordercar.SearchAddressActivity;

public class SelectLocActivity extends BaseMapActivity {
    private LinearLayout loadingView;
    private ListView locListView;
    /**
     * Created in loadLocation and filled only by geoCoderListener; item clicks cast its entries
     * back to AddressInfo.
     */
    com.zentafen.android.business.ordercar.PoiAddressAdapter adapter;
    private TextView searchView;
    private ImageView centerIcon;
    private ImageView resetButton;
    /**
     * Created in initLocation and destroyed in onDestroy; every reverse-geocode request goes
     * through it, and its answers arrive at geoCoderListener.
     */
    private GeoCoder geoCoder;

    /**
     * Order matters: initViews assigns baiduMap, which initLocation passes to MyLocationListener.
     * initLocation sets locationManager and myLocationListener, which loadLocation uses.
     * bindListeners runs last, once every view it touches exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_loc_activity);
        initTitleBar();
        initViews();
        initLocation();
        loadLocation();
        bindListeners();
    }

    private void bindListeners() {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLocActivity.this.finish();
            }
        });
        // Returns the tapped POI to the caller and closes, so the list is the only path that
        // yields a result.
        locListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                AddressInfo info = (AddressInfo) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("address", info);
                setResult(RESULT_OK, intent);
                SelectLocActivity.this.finish();
            }

        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is matched in onActivityResult. SearchAddressActivity answers 2
                // when it finds a POI and 1 on cancel, so only a found place moves the map.
                startActivityForResult(SearchAddressActivity.newIntent(SelectLocActivity.this, true, 1,
                        ZentafenApplication.getCityName()), 0);
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fix comes back through MyLocationListener.onReceiveLocation, which stops
                // locating again and reverse-geocodes the new point.
                locationManager.startLocation();
            }
        });
    }

    private void initLocation() {
        myLocationListener = new MyLocationListener(baiduMap, true);
        locationManager = YCLocationManager.getInstance(this);
        locationManager.registerYCLocationListener(myLocationListener);
        geoCoder = GeoCoder.newInstance();
        // geoCoderListener is a field initializer, so it is already non-null when onCreate reaches
        // this line.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so the listener, which touches this activity's views and
        // geocoder, is not called after the activity is destroyed.
        locationManager.unRegisterYCLocationListener(myLocationListener);
        geoCoder.destroy();
        super.onDestroy();
    }

    protected void loadLocation() {
        adapter = new com.zentafen.android.business.ordercar.PoiAddressAdapter(SelectLocActivity.this);
        locListView.setAdapter(adapter);
        showLoading();
        // A cached fix is fed straight into the listener, so it takes the same path as a live fix
        // without waiting for one.
        BDLocation location = locationManager.getLastKnownLocation();
        if (location != null) {
            myLocationListener.onReceiveLocation(location);
        } else {
            locationManager.startLocation();
        }
    }

    private void initTitleBar() {
        titleText.setText("位置");
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("发送");
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
    }

    protected void initViews() {
        loadingView = (LinearLayout) findViewById(R.id.ll_view_loadding);
        locListView = (ListView) findViewById(R.id.listview_loc);
        searchView = (TextView) findViewById(R.id.tv_loc_search);
        centerIcon = (ImageView) findViewById(R.id.iv_loc_center);
        resetButton = (ImageView) findViewById(R.id.btn_loc_reset);
        //mapview
        mapView = (MapView) findViewById(R.id.mapview_loc);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, locationMarker);
        baiduMap.setMyLocationConfigeration(configuration);
        initMapSettings();
        centerIcon.setImageResource(R.drawable.icon_current_location);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 comes only from SearchAddressActivity's POI listeners, which always put an
        // AddressInfo under "address".
        if (requestCode == 0 && resultCode == 2) {
            AddressInfo info = (AddressInfo) data.getSerializableExtra("address");
            // The coordinates travel as strings made by String.valueOf of doubles, so they parse
            // back to the same values here.
            LatLng point = new LatLng(Double.valueOf(info.latitude), Double.valueOf(info.longitude));
            moveToPoint(point);
            // This path does not call showLoading, so the current list stays on screen until the
            // new POIs replace it.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
        }
    }

    private class MyLocationListener extends YCMyLocationLiener {
        public MyLocationListener(BaiduMap map, boolean isChangeMapCenter) {
            super(map, isChangeMapCenter);
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            super.onReceiveLocation(location);
            // Locating stops after the first fix, so one fix yields one reverse-geocode request
            // until the reset button starts it again.
            locationManager.stopLocation();
            centerIcon.setVisibility(View.VISIBLE);
            reverseGeocodeLocation(location);
        }
    }

    /**
     * 反向地理编码
     */
    private void reverseGeocodeLocation(BDLocation location) {
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // 只使用反向地理编码
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On a failed lookup this returns before hideLoading, so the loading view stays up
            // over the list that showLoading cleared.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

            hideLoading();
            adapter.setPoiList(result.getPoiList());
        }
    };

    private void showLoading() {
        // Clears the old POIs first so they are not left behind the loading view while a new
        // lookup runs.
        adapter.clearData();
        loadingView.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
