/*
 * Lets the user pick a drop-off point on a map under a fixed center pin and returns it as an
 * AddressFromWebEntity under "address" with RESULT_OK. An incoming address with usable coordinates
 * seeds the city code, name and region. Without one, initData fills the city from the app's
 * current location or from ConfigData lookups. Listener objects built with this activity are
 * registered for center, map-status, location and geocoder events. updateAddressList resolves a
 * point through Baidu's GeoCoder outside China and through MapAddressResolver inside, and
 * confirmSelection converts the adapter's selected entity. Delayed tasks posted on handler are
 * cleared in onDestroy.
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MapAddressResolver;
import com.zentafen.map.MyMapView;

public class EndAddressMapActivity extends BaseMapActivity implements View.OnClickListener {
    static final String TAG = EndAddressMapActivity.class.getSimpleName();
    LatLng mapCenter;
    double centerX;
    double centerY;
    boolean locateEnabled = true;
    SearchAddressEntity selectedSearchEntity = null;
    AddressFromWebEntity selectedAddress;
    AddressListAdapter addressAdapter;
    String cityName;
    String cityCode;
    boolean fromCityFallback;
    LatLng cityCenter;
    private PoiSearch poiSearch;
    private ListView addressList;
    private View rootView;
    boolean isSearching = false;
    private View mapLayout;
    private GeoCoder geoCoder;
    private ImageView centerPin;
    /**
     * These listeners are created when the field is initialized, so each exists before initMap and
     * initMyLocation register them.
     */
    private MyMapView.OnCenterChangedListener centerChangeListener = new CenterChangedListener(this);
    MyMapView.OnMapTouchListener mapLoadedListener = new MapTouchListener(this);
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);
    private YCLocationManager.YCLocationCallback locationCallback = new LocationCallback(this);
    private String cityRegion;
    OnGetGeoCoderResultListener geoCoderListener = new GeoCoderListener(this);

    /**
     * All delayed tasks in this class go through this handler, which lets onDestroy cancel them in
     * one call.
     */
    Handler handler = new UiHandler(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        selectedAddress = (AddressFromWebEntity) intent.getSerializableExtra("address");

        // The incoming address is dropped when either coordinate is empty or the literal string
        // "0"; for example lat "0" leads initData to move the map to the city center instead.
        if (selectedAddress == null
                || CommonUtils.isAnyEmpty(selectedAddress.lat)
                || "0".equals(selectedAddress.lat)
                || CommonUtils.isAnyEmpty(selectedAddress.lng)
                || "0".equals(selectedAddress.lng)) {
            selectedAddress = null;
        } else {
            cityCode = selectedAddress.cityShort;
            cityName = selectedAddress.cityName;
            cityRegion = ConfigData.getCityRegion(cityCode);
        }

        // The layout is set only after the intent is read, because initMap uses the cityCode taken
        // from it.
        setContentView(R.layout.layout_end_address_map);
        rootView = findViewById(R.id.end_address_map_root_view);

        // The order matters: initViews finds the list, pin and map that bindListeners and initData
        // use, and initData needs the adapter target and handler to be ready.
        initViews();
        setupTitleBar();
        bindListeners();
        initData();
    }

    @Override
    protected void initViews() {
        mapLayout = findViewById(R.id.end_address_map_map_layout);
        // The map area gets 40% of the screen height; a 2000 px screen gives 800 px.
        mapLayout.getLayoutParams().height = (int) (ZentafenApplication.getInstance()
                .getScreenHeight() * 0.4);

        addressList = (ListView) findViewById(R.id.end_address_map_listview);
        centerPin = (ImageView) findViewById(R.id.end_address_map_img_center_location);
        // Moves the pin up 30 px from its current Y.
        centerPin.setY(centerPin.getY() - 30.0F);
        centerPin.setImageResource(R.drawable.icon_map_end);
        centerPin.setVisibility(View.VISIBLE);
        initMap();
        initMyLocation();

        baiduMapView = myMapView.getBaiduMapView();
        initMapOverlays();

        // cityName here can only come from the incoming address, since initData has not run yet;
        // without a center location the map is not moved.
        LatLng cityLocation = AddressFromWebEntity.getCityCenterLocation(cityName);
        if (cityLocation != null) {
            moveToLocation(cityLocation, 15);
        }

        locationManager = YCLocationManager.getInstance(this);
    }

    private void setupTitleBar() {
        titleText.setText("下车地点");
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("确认");
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
    }

    protected void initMap() {

        myMapView = (MyMapView) findViewById(R.id.end_address_map_my_map_view);

        myMapView.setOnCenterChangedListener(centerChangeListener);
        myMapView.setCanLocation(false);
        // Only a cityCode taken from the incoming address exists at this point, so the country is
        // set only in that case.
        if (!TextUtils.isEmpty(cityCode)) {
            myMapView.setCountry(ConfigData.getCityCountry(cityCode));
        }
    }

    private void initMyLocation() {
        baiduMap = myMapView.getBaiduMap();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                locationIcon));
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
    }

    private void bindListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        addressList.setOnItemClickListener(new AddressItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                // Cancelling returns RESULT_CANCELED and turns off the exit animation; the back
                // key below does the same.
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.button_right:
                // 选择该地址
                confirmSelection();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // When both city fields are empty they come from the app's current location; when only one
        // is empty it is derived from the other through ConfigData.
        if (TextUtils.isEmpty(cityCode) && TextUtils.isEmpty(cityName)) {
            cityCode = ZentafenApplication.appLocation.getPoi().getEnShort();
            cityName = ZentafenApplication.appLocation.getPoi().getRegion().cn;
        } else if (TextUtils.isEmpty(cityName)) {
            cityName = ConfigData.getCityName(cityCode);
        } else if (TextUtils.isEmpty(cityCode)) {
            cityCode = ConfigData.getCityCode(cityName);
        }

        if (TextUtils.isEmpty(cityRegion)) {
            cityRegion = ConfigData.getCityRegion(cityCode);
        }

        // 初始化时没有地址坐标
        if (selectedAddress == null) {
            moveToCityCenter(cityName, 16);
        } else {
            centerPin.setVisibility(View.VISIBLE);
            handler.postDelayed(new CenterPinTask(this), 1000);
        }

        poiSearch = PoiSearch.newInstance();

        // The adapter is kept in a field because confirmSelection reads the selected entry from
        // it.
        addressList.setAdapter(addressAdapter = new AddressListAdapter(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it behaves exactly like the left title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing happens when there is no adapter or no selected entry. If conversion fails,
     * convertToAddressEntity shows its own toast, since promptErr is true, and then "请选择一个地址" is
     * shown as well.
     */
    final void confirmSelection() {
        if (addressAdapter != null) {
            SearchAddressEntity result = addressAdapter.getSelectedEntity();
            if (result != null) {
                selectedAddress = convertToAddressEntity(result, true);
                if (selectedAddress != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("address", selectedAddress);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    showToast("请选择一个地址");
                }
            }
        }
    }

    /**
     * Returns null for null input or when both the city short code and the city name are empty. A
     * missing short code is looked up from the name, and the name is then reloaded from ConfigData
     * by that code. address falls back to the detail and address_desc falls back to the address,
     * so each is filled if either exists. The entity's position must be non-null for lat and lng
     * to be read.
     */
    public static AddressFromWebEntity convertToAddressEntity(
            SearchAddressEntity searchEntity, boolean promptErr) {
        AddressFromWebEntity addressEntity = null;
        if (searchEntity != null) {
            addressEntity = new AddressFromWebEntity();
            String cityShort = searchEntity.getCity();
            String cityName = searchEntity.getCityName();
            if (TextUtils.isEmpty(cityShort) && TextUtils.isEmpty(cityName)) {
                if (promptErr) {
                    ToastUtil.show("地址信息错误,请重新选择");
                }
                addressEntity = null;
            } else {
                if (TextUtils.isEmpty(cityShort)) {
                    cityShort = SearchAddressEntity.getCityShortByName(cityName);
                    cityName = ConfigData.getCityName(cityShort);
                } else if (TextUtils.isEmpty(cityName)) {
                    cityName = ConfigData.getCityName(cityShort);
                }
                addressEntity.cityShort = cityShort;
                addressEntity.cityName = cityName;
                addressEntity.name = searchEntity.getAddressName();
                if (TextUtils.isEmpty(searchEntity.getAddress())) {
                    addressEntity.address = searchEntity.getAddressDetail();
                } else {
                    addressEntity.address = searchEntity.getAddress();
                }
                if (TextUtils.isEmpty(searchEntity.getAddressDetail())) {
                    addressEntity.address_desc = searchEntity.getAddress();
                } else {
                    addressEntity.address_desc = searchEntity.getAddressDetail();
                }
                addressEntity.lat = String.valueOf(searchEntity.getAddressPosition()
                        .getLatitude());
                addressEntity.lng = String.valueOf(searchEntity.getAddressPosition()
                        .getLongitude());
                // Any coordinate string that isAnyEmpty flags is stored as an empty string.
                if (CommonUtils.isAnyEmpty(addressEntity.lng)) {
                    addressEntity.lng = "";
                }
                if (CommonUtils.isAnyEmpty(addressEntity.lat)) {
                    addressEntity.lat = "";
                }
            }

        }
        return addressEntity;
    }

    // 根据城市名称，自动定位到城市的中心位置
    private void moveToCityCenter(String cityName,int level){
        LogUtils.debug(TAG, "执行定位到城市中心 : " + cityName);
        // The city center is resolved once and cached in cityCenter for later calls.
        if (cityCenter == null) {
            cityCenter = AddressFromWebEntity.getCityCenterLocation(cityName);
        }
        // 执行定位到城市中心
        switch (level) {
            // Level 17 sets fromCityFallback and then falls into the 16/18 case. The only call in
            // this class passes 16.
            case 17:
                fromCityFallback = true;
                // 继续执行下面的分支
            case 16:
            case 18:
              new StringBuilder().append( "请拖动地图或搜索选择").append("下车地点");
                break;

            default:
                break;
        }
        // The move runs one second later on the handler, whatever the level.
        handler.postDelayed(new MoveToCenterTask(this), 1000);

    }

    final void updateAddressList(LatLng currLatLng) {
        LogUtils.debug(TAG, "地图状态改变,更新list数据-开始");

        // Outside China a single GeoCoder is created lazily, given the listener once and reused.
        // Inside China a new MapAddressResolver is built per call, with a callback that keeps the
        // queried point.
        if (!myMapView.isInChina()) {
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
            }
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currLatLng));
        } else {
            new MapAddressResolver(this).resolve(currLatLng,
                    new AddressQueryCallback(this, currLatLng));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler tasks are removed so none runs after destruction. The search objects are
        // released, and geoCoder is nulled so a later lookup would create a new one.
        handler.removeCallbacksAndMessages(null);
        if (null != poiSearch) {
            poiSearch.destroy();
        }
        if (null != geoCoder) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }
}
