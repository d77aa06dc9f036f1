/*
 * Map screen that shows nearby cars around a location, the address for that spot and a button to
 * place an immediate car order. onCreate wires the map view, geocoder, Baidu map, location
 * manager, views and intent data in a fixed order, since later steps read fields set by earlier
 * ones. Map, geocode, location and broadcast events go to helper objects that are handed this
 * activity, and shared fields such as address, startLat, startLng and locationOutOfRegion are
 * package-visible. Nearby cars are requested through DriverService with a DriverListCallback, and
 * the city can change through the city picker result (request 110) or an "action_change_city"
 * broadcast.
 */
package com.zentafen.android.business.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.CoordType;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.ordercar.OrderCarNavigator;
import com.zentafen.android.business.ordercar.bookorder.NativeActivityOrderCarActivity;
import com.zentafen.android.business.selectcity.SelectCityZCActivity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.service.driver.DriverService;
import com.zentafen.android.service.driver.impl.DriverServiceImpl;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.RecordHelper;
import com.zentafen.android.utils.Stopwatch;
import com.zentafen.android.view.YCAnimationImageView;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;

import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCLatLngPoi;

public class NearCarActivity extends BaseMapActivity implements View.OnClickListener {
    
    private final int MSG_CODE_101 = 101;
    private final int MSG_CODE_100 = 100;
    private final int MSG_CODE_102 = 102;
    private final int MSG_CODE_103 = 103;
    private final int MSG_CODE_104 = 104;
    private final int MSG_CODE_105 = 105;
    private final int MSG_CODE_106 = 106;
    private final int MSG_CODE_107 = 107;
    private final int MSG_CODE_108 = 108;
    private final int MSG_CODE_109 = 109;
    
    private TextView nearCountView;
    private TextView nearestTimeView;
    TextView addressView;
    private ImageView locationButton;
    YCAnimationImageView locationAnimation;
    private Button useCarButton;
    private View topView;
    /**
     * Consumed by centerMapOnce: only the first call while this is true posts the centering task.
     */
    private boolean firstLocate = true;
    
    public boolean locationInitialized = false;

    private MyMapView.OnCenterChangedListener centerChangedListener = new MapCenterListener(this);
    
    MyMapView.OnMapTouchListener mapListener = new MapTouchListener(this);

    /**
     * When true, the use-car button shows an out-of-region toast instead of opening the order
     * screen.
     */
    boolean locationOutOfRegion = false;

    private OnGetGeoCoderResultListener geoCodeListener = new GeoCodeResultHandler(this);

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusHandler(this);

    private YCLocationManager.YCLocationCallback locationCallback = new LocationCallbackImpl(this);
    
    private BroadcastReceiver cityChangeReceiver = new CityChangeReceiver(this);
    
    /**
     * Filled from the "data" extra in initData; stays null when the screen is opened without a
     * target.
     */
    private YCLatLng targetLatLng = null;    
    
    Handler handler = new Handler();
    
    /**
     * Built once per activity and reused for every car marker drawn on the non-world map.
     */
    protected BitmapDescriptor carIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);

    String lastAddress = null;

    private boolean requestPending = false;

    RecordHelper recordHelper = null;

    Handler messageHandler;
    
    public NearCarActivity() {
        super();
        // The handler is created with a reference to this activity, so it exists before onCreate
        // runs.
        messageHandler = new NearCarHandler(this);
    }    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentLayout(R.layout.layout_near_car, true);
        
        // Avatar loads fall back to the car icon when the URL is empty or the load fails, and
        // results are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.icon_map_car)
		.showImageOnFail(R.drawable.icon_map_car)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.cacheOnDisc(true)
		.build();
        
        context = this;
        
        // Order matters: initMapView sets mapView, which initBaiduMap and hideZoomControls read,
        // and initGeoCoder and initViews must precede initData, which uses geoCoder and
        // locationButton.
        initMapView();

        initGeoCoder();
        
        initBaiduMap();
        
        hideZoomControls();

        initLocation();
        
        initViews();

        initData();

        // Each of the three stopwatches is removed and recreated, so every creation of this screen
        // starts it from a new instance.
        Stopwatch.remove("map_DriverList_confirm");
        Stopwatch.instance("map_DriverList_confirm").press(false);
        Stopwatch.remove("map_DriverInfo_confirm");
        Stopwatch.instance("map_DriverInfo_confirm").press(false);
        Stopwatch.remove("map_MapSelect_confirm");
        Stopwatch.instance("map_MapSelect_confirm").press(false);
    }

	private void initMapView() {
		mapView = (MyMapView) this.findViewById(R.id.my_map_view);
        mapView.setOnCenterChangedListener(centerChangedListener);
	}

	private void initGeoCoder() {
		geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
	}

	private void initBaiduMap() {
		baiduMap = mapView.getBaiduMap();
        baiduMap.setMyLocationEnabled(true);
        // Normal location mode with the compass direction turned off, drawn with the
        // locationMarker icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, locationMarker));
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
	}

	/**
	 * Only direct children of the Baidu map view are checked; any ZoomControls among them are set
	 * to GONE so they take no space.
	 */
	private void hideZoomControls() {
        baiduMapView = mapView.getBaiduMapView();
        int count = baiduMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View chi = baiduMapView.getChildAt(i);
            if (chi instanceof ZoomControls) {
                chi.setVisibility(View.GONE);
            }
        }
	}

    /**
     * The callback and listener are registered before any fix is requested. When the application
     * reports location as unavailable, no fix is started here.
     */
    private void initLocation() {
        locationManager = YCLocationManager.getInstance(this);
        locationManager.setYCLocationCallback(locationCallback);
        locationManager.registerLocationListener();
        
        if (ZentafenApplication.getInstance().isLocationAvailable()) {
            locationManager.startLocation(1);     // 获取GPS定位信息
        }
        
    }

    @Override
    protected void initViews() {
		initVoiceViews();
    	nearCountView = (TextView)findViewById(R.id.near);
        nearestTimeView = (TextView)findViewById(R.id.nearest);
        addressView = (TextView)findViewById(R.id.address);
        locationButton = (ImageView)findViewById(R.id.btn_location);
        useCarButton = (Button)findViewById(R.id.use_car);
        locationAnimation = (YCAnimationImageView) findViewById(R.id.location);
        
        useCarButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        
        nearCountView.setText("-.-");
        nearestTimeView.setText("-.-");
        addressView.setText("");

        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_near_car);
        // Assumes ZentafenApplication.currentLocation already holds a POI with a region; its
        // Chinese name becomes the city button label.
        rightButton.setText(ZentafenApplication.currentLocation.getPoi().getRegion().cn);
        rightButton.setVisibility(View.VISIBLE);

        setTitleBarStyle(STYLE_TITLE_C8);

        // Moves the location animation view 30 pixels up from whatever Y it has at this point.
        locationAnimation.setY(locationAnimation.getY() - 30);

        topView = findViewById(R.id.top);

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(cityChangeReceiver, new IntentFilter("action_change_city"));
	}

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Without extras or a "data" entry this method only refreshes the location button. With a
        // target, the point is converted to Baidu coordinates, the map animates to it over 1200 ms
        // at zoom 16, nearby cars are requested and a reverse geocode is started for its address.
        Bundle extra = getIntent().getExtras();
        updateLocationButton();

        if (extra != null) {
            targetLatLng = (YCLatLng)extra.getSerializable("data");
            if (targetLatLng != null) {
                YCLatLng pos = targetLatLng.toBaiduType();
                final LatLng targetPos = new LatLng(pos.getLatitude(), pos.getLongitude());
                centerMapOnce(targetPos);

                animateMapTo(targetPos, 1200, 16);
                requestNearbyCars(targetPos);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(targetPos));
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.image_left:
                this.finish();
                break;
            case R.id.button_right:
                MobclickAgent.onEvent(NearCarActivity.this, "map_city");
                Intent intent = new Intent(this, SelectCityZCActivity.class);
                // Request code 110 is the one onActivityResult checks for the selected city.
                startActivityForResult(intent, 110);
                break;
            case R.id.btn_location:
                MobclickAgent.onEvent(context, "map_loc");
                // With location available a new fix is requested; otherwise the map jumps to the
                // stored current location at the default zoom.
                if (ZentafenApplication.getInstance().isLocationAvailable()) {
                    locationManager.startLocation(1);
                } else {
                    mapView.animateTo(ZentafenApplication.currentLocation.toLatLng(), MyMapView.DEFAULT_ZOOM);
                }
                
                break;
            case R.id.use_car:
                // The checks run in order: a user who is not logged in has every activity but
                // MainActivity closed and is sent to login. A missing address or zero coordinates
                // gives a retry toast; for example startLat 0.0 makes Math.abs(0.0) > 0.0 false,
                // and NaN also fails the test. A location outside the region gives its own toast.
                if(!ZentafenApplication.getInstance().getUserConfig().getUserLogin()){
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                    Intent loginintent = new Intent(context,
                            VerificationLoginActivity.class);
                    this.startActivity(loginintent);
                } else if (TextUtils.isEmpty(address) || !(Math.abs(startLat) > 0.0) || !(Math.abs(startLng) > 0.0)) {
                    showToast("定位失败，请拖动地图重试");
                } else if (locationOutOfRegion) {
                    showToast(String.format("您查看的位置移出%s啦", ZentafenApplication.currentLocation.getPoi().getRegion().cn));
                } else {
                    // The map-center address fills both start_address and from_pos, and
                    // coordinates are sent as strings, so 39.9 becomes "39.9". The city comes from
                    // the current location's short name.
                    BusinessCommitOrderEntity entity = new BusinessCommitOrderEntity();
                    LogUtils.log("fuck", "==="+address);
                    entity.setStart_address(address);
                    entity.setStart_lat(String.valueOf(startLat));
                    entity.setStart_lng(String.valueOf(startLng));
                    entity.setFrom_pos(address);
                    entity.city = ZentafenApplication.currentLocation.getPoi().getEnShort();
                    entity.is_asap="1";
                    entity.time_control = 1;
                    entity.product_type_id = "1";
                    entity.setShortName("马上用车");
                    // 友盟统计页面的埋点
                    MobclickAgent.onEvent(context, "map_hail");
                    // 友盟下单埋点
					MobclickAgent.onEvent(ZentafenApplication.getInstance(), "allorder");
                    Intent orderIntent = OrderCarNavigator.buildIntent(NativeActivityOrderCarActivity.class,
                            entity);
                    this.startActivity(orderIntent);
                }
                
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 110 is handled; a null intent or null city entry leaves the screen
        // unchanged.
        switch (requestCode) {
            case 110:
                if (data != null) {
                    CityEntry cityEntry = (CityEntry)data.getExtras().getSerializable("data");
                    if (cityEntry != null) {
                        onCityChanged(cityEntry);
                    }
                }
                break;
        }
    }

    /**
     * 切换城市
     */
    void onCityChanged(CityEntry cityEntry) {
        // The stored current location is replaced only when the picked city's short name differs,
        // so choosing the same city keeps the existing location.
        if (cityEntry != null && !ZentafenApplication.currentLocation.getPoi().getEnShort().equals(cityEntry.getShortName())) {
            ZentafenApplication.currentLocation.set(new YCLatLngPoi(cityEntry.toYCRegion()));
        }

        rightButton.setText(cityEntry.getName());
        // After the map reset, either a new fix is requested or, without location, a
        // DelayedCenterTask centers on the city's coordinates after 300 ms. In both cases the
        // address is reverse geocoded from currentLocation.
        mapView.reset();

        updateLocationButton();
        if (ZentafenApplication.getInstance().isLocationAvailable()) {
            locationManager.startLocation(1);
        } else {
            final LatLng targetPos = new LatLng(cityEntry.getPosition_lat(), cityEntry.getPosition_lng());
            handler.postDelayed(new DelayedCenterTask(this, targetPos), 300);
        }
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ZentafenApplication.currentLocation.toLatLng()));
    }

    /**
     * 可以定位时显示定位按钮，否则隐藏
     */
    private void updateLocationButton() {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        locationButton.setVisibility(ZentafenApplication.getInstance().isLocationAvailable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Request Drivers
     */
    final void requestNearbyCars(LatLng location){
        DriverService service = new DriverServiceImpl(this);
        String cityName = ZentafenApplication.currentLocation.getPoi().getEnShort();
        double lat = location.latitude;
        double lng = location.longitude;

        // Both coordinate types follow the map: WORLD on a world map, BAIDU otherwise.
        CoordType coordType = mapView.isWorldMap() ? CoordType.WORLD : CoordType.BAIDU;
        CoordType driverListType = mapView.isWorldMap() ? CoordType.WORLD : CoordType.BAIDU;

        // Longitude is passed before latitude; the city is the current location's short name, not
        // the name of the requested point.
        service.requestNearbyDrivers(cityName, "", lng, lat, coordType, driverListType,  "11", 1, new DriverListCallback(this));
        
    }

    String address;
    double startLng;
    double startLat;

    GeoCoder geoCoder;

    /**
     * The target size is 40 dp converted to pixels by DensityUtils. An empty URL loads nothing, so
     * AvatarLoadCallback never runs for that index.
     */
    public void loadDriverAvatar(String url, final int index, final ArrayList<YCLatLng> result, final int maxIndex) {
        int imageSize = DensityUtils.dip2px(this, 40f);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(url, displayOptions, new AvatarLoadCallback(this, imageSize, index, result, maxIndex));
        }
    }

    void showNearestMinutes(int nearestMinutes) {
    	// Zero is shown as the "-.-" placeholder; any other value, such as 3, is shown as a minute
    	// count.
    	if(nearestMinutes == 0){
            nearestTimeView.setText("-.-");
    	}else{
            nearestTimeView.setText(nearestMinutes+"分钟");
    	}
    }

    /**
     * The first call posts CenterMapRunnable after 100 ms and flips firstLocate to false; later
     * calls do nothing.
     */
    private void centerMapOnce(LatLng centerPos) {
        if (firstLocate) {
            handler.postDelayed(new CenterMapRunnable(this), 100);
            firstLocate = !firstLocate;
        }
    }

    void showDrivers(int driverCount, ArrayList<YCLatLng> poolns, int nearestMinutes) {
        // If the map view is not ready, the same arguments are retried through DriverMarkerTask
        // after 1000 ms.
        if (mapView == null) {
            handler.postDelayed(new DriverMarkerTask(this, driverCount, poolns, nearestMinutes), 1000);
            return;
        }

        try {
            // A count of 0 shows "-.-"; 5 shows "5辆".
            nearCountView.setText(driverCount != 0 ? String.format("%d辆", driverCount) : "-.-");
            // Old markers are cleared first so repeated results do not pile up.
            mapView.clearMarkers();

            int curCount = 0;
            LatLng latlng = null;
            MarkerOptions marker = null;
            for (YCLatLng pon : poolns) {
                // On a world map, markers are added by mapView under keys starting at "10" for the
                // first car. On the Baidu map, an overlay with carIcon at z-index 9 is added for
                // each car.
                if (mapView.isWorldMap()) {
                    latlng = new LatLng(pon.getLatitude(), pon.getLongitude());
                    mapView.addMarker(String.valueOf(curCount + 10), latlng);
                } else {
                    latlng = new LatLng(pon.getLatitude(), pon.getLongitude());
                    marker = new MarkerOptions().position(latlng).icon(carIcon).zIndex(9);
                    baiduMap.addOverlay(marker);
                }

                if (curCount > nearestMinutes) {
                    break;
                }
                curCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    ImageView voiceStateView;
    AnimationDrawable voiceAnimation;
    TextView recordIntroView;
    TextView moveCancelView;
    private ImageView voiceStateAni01;
    ImageView voiceStateAni02;
    private LinearLayout voiceLayout;
    DisplayImageOptions displayOptions;
    /**
     * Called first from initViews; the voice layout starts hidden.
     */
    protected void initVoiceViews() {
        voiceStateView = (ImageView) findViewById(R.id.iv_recorder_voice_state);
        recordIntroView = (TextView) findViewById(R.id.tv_recorde_introduction);
        moveCancelView = (TextView) findViewById(R.id.tv_recorde_move_cancel);
        voiceStateAni01 = (ImageView)findViewById(R.id.iv_recorder_voice_state_ani_01);
        voiceStateAni02 = (ImageView)findViewById(R.id.iv_recorder_voice_state_ani_02);
        voiceLayout = (LinearLayout)findViewById(R.id.ll_recorde_voice);
        voiceLayout.setVisibility(View.GONE);
        
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
        // Hides the voice panel whenever the screen leaves the foreground; the null check covers a
        // pause before initVoiceViews ran.
        if(voiceLayout != null){
        	voiceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Releases the location listener registered in initLocation and the city receiver
        // registered in initViews.
        if (locationManager != null) {
            locationManager.unRegisterLocationListener();
        }
        
        unregisterReceiver(cityChangeReceiver);
    }

	Context context;
    
    /**
     * Plays one pulse: the icon scales from 1x to 5x around its center while the fade-out
     * animation runs, both over 1000 ms and without repeating. The set is built with true, so both
     * parts share one interpolator.
     */
    private void playPulseAnimation(ImageView levelIcon) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 5, 1, 5,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        Animation alphaAnimation = AnimationUtils.loadAnimation(context,
                R.anim.recorde_fade_out);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        levelIcon.startAnimation(animationSet);
    }


}
