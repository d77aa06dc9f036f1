/*
 * Runs a map screen for ordering a car to come as soon as possible. It centers on the device
 * position, draws nearby cars as markers, turns the pickup point into an address label, and lets
 * the user order by a held voice recording or by text. Location fixes and map drags set lat_temp,
 * lng_temp and currentLocationInfo, which drive three requests: all cars, the available-car count
 * and the nearest car. Their callbacks post codes to mHandler, which updates the banner and
 * re-enables the controls. A sliding right panel edits the car-type selection held in
 * carRankList_right and current_car_type_id, which filters both the markers and the requests.
 */
package com.zentafen.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.javadocmd.simplelatlng.LatLng;
import com.javadocmd.simplelatlng.LatLngChinaTool;
import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.core.OverlayItem;
import com.mapabc.mapapi.geocoder.Geocoder;
import com.mapabc.mapapi.map.ItemizedOverlay;
import com.mapabc.mapapi.map.MapActivity;
import com.mapabc.mapapi.map.MapController;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Overlay;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.CarItemCallBack;
import com.zentafen.android.map.MapPopupView;
import com.zentafen.android.map.MyItemizedOverlay;
import com.zentafen.android.map.PersonGeocoder;
import com.zentafen.android.model.AllCarEntity;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.NearestCarEntity;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.Common_Service;
import com.zentafen.android.net.service.ThreeCommonService;
import com.zentafen.android.ui.order.UseTimeActivity;
import com.zentafen.android.ui.view.PopWindowView;
import com.zentafen.android.ui.voice.AmplitudeView;
import com.zentafen.android.ui.voice.AudioRecorder;
import com.zentafen.android.ui.voice.upload.AudioUploadService;
import com.zentafen.android.ui.voice.upload.IUploadCallback;
import com.zentafen.android.utils.CheckSD;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.NetUtil;
import com.zentafen.android.utils.SoundUtil;
import com.zentafen.util.location.LocationAPI;
import com.zentafen.util.location.YcLocationListener;
import com.zentafen.util.location.ZentafenLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each network service type reports through its own pair of success and fail methods, so the
 * all-cars, nearest-car, available-count and route replies arrive in separate callbacks even
 * though one object implements them all.
 */
public class EasyGoMainActivity extends MapActivity implements MapPopupView.PopupViewTapListener,
        View.OnClickListener, CommonService.CommonCallback, CommService.CommCallback, Common_Service.Common_Callback,
        ThreeCommonService.ThreeCommonCallback, View.OnTouchListener, GestureDetector.OnGestureListener,
        IUploadCallback {
    private static final String TAG = EasyGoMainActivity.class.getSimpleName();
    public static Location location_temp = null;
    /**
     * Static and reassigned in every onCreate, so it always points at the map of the most recently
     * created instance of this screen.
     */
    public static MapView mMapView;
    private List<Overlay> mapOverlays;
    private MapController mMapCtrl;
    private Geocoder mGeocoder;
    private Drawable carDrawable;
    private Button mBtnBack;
    private TextView mTvTitle;
    private Button mBtnNext;
    private Button mBtnLocation;
    private TextView mTvLocation;
    /**
     * Pickup label text, written by background geocoding threads and by the location callback,
     * then shown by UI_ADDRESS on the main thread. An empty string or either placeholder tested in
     * mHandler counts as no usable address, and controls stay disabled while it holds one of
     * those.
     */
    private String currentLocationInfo;
    /**
     * Set only when a drag settles or in getMoveMap, and cleared by getLocation, so startXActivity
     * uses it only after the user has moved the map since the last fix.
     */
    private GeoPoint screenCenterPoint;
    private LocationAPI mLocationAPI;
    /**
     * arrayEntity holds every car from the last all-cars reply. arrayEntity_temp is the shown
     * subset, built in the same order that markers are added to mOverItemT, so a tapped marker
     * index also indexes this list.
     */
    private ArrayList<AllCarEntity> arrayEntity;
    private ArrayList<AllCarEntity> arrayEntity_temp;
    OverItemT mOverItemT;
    private MapPopupView mMapPopupView;
    private Drawable pointDrawable;
    private MyItemizedOverlay overlayCurrentLocation;
    /**
     * Static popup bubble shared by every instance of this screen. initPopView reattaches it when
     * it belongs to another map.
     */
    public static View popView;
    public static TextView popView_text_title;
    public static TextView popView_text_info;
    public static boolean pop_flag;
    private List<PriceEntry> carRankList;
    private List<PriceEntry> carRankList_right;
    private NearestCarEntity mNearestCarEntity;
    /**
     * Threshold for onFling in pixels and pixels per second. A gesture whose offset on either
     * axis, or whose speed, exceeds 15 counts as a fling.
     */
    private int moveNum = 15;
    /**
     * When true, a nearest-car reply first shows the available-count banner, then switches to
     * nearest-car text. When false it shows the nearest-car text at once.
     */
    private boolean isLocation = false;
    /**
     * Set by the relocate button so that the next getLocation skips downloading all cars again.
     */
    private boolean isOnclick = false;
    /**
     * Debounce pair for map drags. Each ACTION_MOVE cancels both and schedules a new task, so only
     * the last move in a burst leads to geocoding.
     */
    private TimerTask task;
    private Timer timer;
    private int window_width;
    /**
     * Width of the right panel in pixels, measured once in getMAX_WIDTH. It stays 0 until the
     * first pre-draw pass, and while it is 0 AsynMove makes no steps.
     */
    private int MAX_WIDTH = 0;
    private boolean hasMeasured = false;
    /**
     * True while the left layout is shifted, or shifting, to show the right panel. onScroll also
     * sets it false when the margin reaches either limit.
     */
    private boolean isScrolling = false;
    /**
     * Pixels moved per AsynMove step. A negative sign opens the panel and a positive sign closes
     * it.
     */
    private static final int SPEED = 230;
    private LinearLayout btn_layout;
    private RelativeLayout leftLayout;
    private ListView list_right;
    private Button mBtnNext_right;
    /**
     * Car-type filter sent with requests. "0" means every type; otherwise it is one rank such as
     * "3" or a comma list such as "1,3" built from the panel selection. In the all-cars reply, "0"
     * hides type 4.
     */
    private String current_car_type_id = "0";
    private LinearLayout rightLayout;
    private CarAdapter carAdapter;
    /**
     * cityName is parsed from the label by checkServiceCity. cityName_old remembers the previous
     * city, so the type selection resets only when the city changes.
     */
    private String cityName = "";
    private String cityName_old = "";
    /**
     * Zoom level applied on each fix. onCreate raises it to 16 on OS version 17 and above.
     */
    private int mMap_Zoom = 15;
    private Context mContext;
    private LinearLayout layout_mask;
    /**
     * Pickup coordinates in degrees. 0 in either means unknown, and getAddress then skips
     * geocoding.
     */
    private double lat_temp;
    private double lng_temp;
    private final int UI_ADDRESS = 500; // 获取通过滚动后的经纬度和地址
    private final int UI_SEIVRCE_CAR_NUM = 600; // 附近车，默认
    private String str_service_car = ""; // 周边车数量，用于顶部提示
    private final int UI_NEAR_CAR = 700; // 根据车型获取附近最近车，请求后文本改变
    /**
     * Nearest-car route as shown, in kilometres and minutes. -1 means no route yet, which makes
     * UI_NEAR_CAR show its fixed default text.
     */
    private long route_distance = -1;
    private long route_time = -1;
    private Button mBtn_voice_order;
    private Button mBtn_text_order;
    private float mScrollX;
    private GestureDetector mGestureDetector;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow_shadow;
    private Button mBtn_pop_easy_go_ok;
    private Button mBtn_pop_easy_go_cancel;
    private TextView mTextView_pop_easy_go;
    /**
     * Set true by any nearest-car reply, success or failure, and never set false. From then on an
     * available-count reply may post banner messages itself.
     */
    private boolean isok_car = false;
    private TextView tv_service_car;

    /**
     * Starts at 10000, which matches neither constant below. Until checkServiceCity runs, the
     * order buttons behave as in a served city.
     */
    private int STATE = 10000;
    private final int STATE_SERVICE = 10001; // 服务城市
    private final int STATE_NOT_SERVICE = 10002; // 非服务城市

    private final int STATE_RIGHT_CHANGE = 10004; // 车型，改变
    private final int STATE_RIGHT_TOAST = 10005; // 车型，提示

    private Map<String, Integer> map;
    /**
     * In milliseconds: the map must stay still this long after the last drag before the centre is
     * geocoded.
     */
    private final long howLong_getlocation = 1500; // 定位多长时间开始地理编码

    private final int MSG_UPDATE_AMPLITUDE = 1;
    private final int MSG_RECORD_END = 2;

    private long recordStartTime;
    private long recordEndtime;
    /**
     * Prepared or recording. Leaving the recording state ends the loop in amplitudeThread.
     */
    private int recordState;
    /**
     * Written by amplitudeThread and read on the main thread by MSG_UPDATE_AMPLITUDE.
     */
    private double amptitude_value;
    private final long RECORD_SHORTEST_TIME = 1000L;

    private final int RECORD_STATE_PREPARED = 1;
    private final int RECORD_STATE_RECORDING = 2;
    /**
     * Passed unchanged to every audio upload. The shown code never adds entries.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    private AmplitudeView amplitudeView;

    private final int MSG_SET_BUTTON_DISABLE = 241;
    private final int MSG_SET_BUTTON_ENABLE = 242;
    private AudioRecorder mRecorder;
    private ProgressDialog progressDialog;

    /**
     * Main-thread handler. Every view change started by a background thread, a timer or a network
     * callback is posted here under a message code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_AMPLITUDE:
                    // postInvalidate asks the view to redraw with the amplitude sampled most
                    // recently on the background thread.
                    amplitudeView.setAmplitude(amptitude_value);
                    amplitudeView.postInvalidate();
                    break;
                case MSG_RECORD_END:
                    // Leaving the recording state here ends amplitudeThread's loop before the
                    // recorder is stopped.
                    recordState = RECORD_STATE_PREPARED;
                    amplitudeView.setAmplitude(0);
                    amplitudeView.postInvalidate();
                    recordEndtime = System.currentTimeMillis();

                    // A failure to stop is only printed, so the length check below still runs and
                    // the buttons still get re-enabled or locked.
                    if (mRecorder != null) {
                        try {
                            mRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // For example, a press from 10 000 ms to 10 800 ms lasts 800 ms, below 1000
                    // ms. The user is asked to record again and no upload happens.
                    if (recordEndtime - recordStartTime < RECORD_SHORTEST_TIME) {
                        Toast.makeText(EasyGoMainActivity.this, "录音时间过短，请重新录音", Toast.LENGTH_SHORT).show();
                        setOrderBtnEnable(true);
                    } else {
                        if (mRecorder != null) {
                            // Locks the buttons behind the progress dialog. onSuccess then starts
                            // the order, or the dialog's 5-second fallback unlocks them.
                            setOrderBtnEnable(false);
                            // Marks the order as as-soon-as-possible, with order type 1, which
                            // createOrderWithoutLogin and getUserInfo map to the voice order
                            // screen.
                            OrderComfirmInfoEntry.getinstance().setIs_asap(1);
                            OrderComfirmInfoEntry.getinstance().setAsap_order_type(1);

                            uploadAudioFile(mRecorder.getFilePath(), params, EasyGoMainActivity.this);
                        } else {
                            setOrderBtnEnable(true);
                        }
                    }
                    break;
                case UI_ADDRESS:
                    mTvLocation.setText(currentLocationInfo);
                    // checkServiceCity parses the label text just set above, so setText must come
                    // first.
                    checkServiceCity();
                    // Controls are re-enabled only for a real address. The nearby and unavailable
                    // placeholders, and an empty string, keep them locked.
                    if (currentLocationInfo != null
                            && !currentLocationInfo.trim().equals("上车地点:附近")
                            && !currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                            && !currentLocationInfo.equals("")) {
                        clearMapViewState();
                    }
                    break;
                case UI_SEIVRCE_CAR_NUM:
                    tv_service_car.setText(str_service_car);
                    // This background marks the count message. UI_NEAR_CAR swaps in the other
                    // background when it replaces the text.
                    tv_service_car.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.easy_go_toast_bg_down_2));
                    if (currentLocationInfo != null
                            && !currentLocationInfo.trim().equals("上车地点:附近")
                            && !currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                            && !currentLocationInfo.equals("")) {
                        clearMapViewState();
                    }
                    // The count stays on screen for 3 seconds before UI_NEAR_CAR replaces it with
                    // the nearest-car estimate.
                    mHandler.sendEmptyMessageDelayed(UI_NEAR_CAR, 3000);
                    break;
                case UI_NEAR_CAR:
                    tv_service_car.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.easy_go_toast_bg_down_1));
                    if (currentLocationInfo != null
                            && !currentLocationInfo.trim().equals("上车地点:附近")
                            && !currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                            && !currentLocationInfo.equals("")) {
                        clearMapViewState();
                    }
                    // Either value still at -1, as reset by setMapViewState, gives the fixed text
                    // for 1 km and 13 minutes.
                    if (route_distance == -1 || route_time == -1) {
                        tv_service_car.setText("最近的车1公里,大约13分钟可达");
                    } else {
                        // Up to 99 minutes is shown in minutes. A distance that rounded down to 0
                        // km is shown as 1 km.
                        if (route_time <= 99) {
                            if (route_distance == 0) {
                                route_distance = 1;
                            }
                            tv_service_car.setText("最近的车" + route_distance + "公里,大约" + route_time
                                    + "分钟可达");
                        } else {
                            // Longer trips are shown in hours and also stored in strHowTime. For
                            // 100 minutes, 100 % 60 = 40 > 30 gives 1 + 1 = 2 hours. For 150
                            // minutes, 30 is not above 30, so 2 + 0.5 = 2.5 hours.
                            if ((int) route_time % 60 > 30) {
                                tv_service_car.setText("最近的车" + route_distance + "公里,大约"
                                        + (route_time / 60 + 1) + "小时可达");
                                strHowTime = route_time / 60 + 1.0;
                            } else {
                                tv_service_car.setText("最近的车" + route_distance + "公里,大约"
                                        + (route_time / 60 + 0.5) + "小时可达");
                                strHowTime = route_time / 60 + 0.5;
                            }
                        }
                    }
                    break;
                case STATE_RIGHT_CHANGE:
                    carAdapter.notifyDataSetChanged();
                    StringBuffer sb = new StringBuffer();
                    // Index 0 is the "all types" row, which has no rank, so the loop starts at 1.
                    for (int i = 1; i < carRankList_right.size(); i++) {
                        if (carRankList_right.get(i).getSelectedCar() == 1) {
                            sb.append(carRankList_right.get(i).getRank()).append(",");
                        }
                    }
                    current_car_type_id = sb.toString();

                    // Drops the trailing comma: "2,5," becomes "2,5". If nothing is selected the
                    // id stays "".
                    if (!current_car_type_id.equals("")
                            && (current_car_type_id.substring(sb.toString().length() - 1, sb
                            .toString().length())).equals(",")) {
                        current_car_type_id = current_car_type_id.substring(0, sb.toString()
                                .length() - 1);
                    }
                    break;
                case STATE_RIGHT_TOAST:
                    Toast.makeText(mContext, "至少选择一种车型", Toast.LENGTH_SHORT).show();
                    break;

                case MSG_SET_BUTTON_DISABLE:
                    setOrderBtnEnable(false);
                    break;
                case MSG_SET_BUTTON_ENABLE:
                    setOrderBtnEnable(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle icicle) {
        // Order matters. initTitle, the button lookups and initRightLayout must run before
        // setMapViewState and changeLayout, which use those views.
        super.onCreate(icicle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.quick_activity_asap);
        BeginNewJourneyActivity.setOrderComfirmInfoEntry(false);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initTitle();
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        // A caller may pass a car-type id and a start position. A missing id falls back to "0",
        // meaning all types.
        if (bundle != null) {
            if (bundle.getString("current_car_type_id") != null) {
                current_car_type_id = bundle.getString("current_car_type_id");
            } else {
                current_car_type_id = "0";
            }
            lat_temp = bundle.getDouble("lat", 0);
            lng_temp = bundle.getDouble("lng", 0);
        } else {
            current_car_type_id = "0";
        }
        mMapView = (MapView) this.findViewById(R.id.map_view);
        initPopView();

        GeoPoint cityLocPoint;

        mGestureDetector = new GestureDetector(this);
        mMapCtrl = mMapView.getController();
        // Coordinates in degrees become integer microdegrees. For example, 39.90923 becomes
        // 39909230.
        if (lat_temp != 0 && lng_temp != 0) {
            cityLocPoint = new GeoPoint((int) (lat_temp * 1E6), (int) (lng_temp * 1E6));
        } else {
            // Default centre used when no start position was passed.
            cityLocPoint = new GeoPoint(39909230, 116397428);
        }
        mTvLocation = (TextView) findViewById(R.id.location_tv_address);
        mLocationAPI = ZentafenApplication.getApplication().getLocationManager();
        carDrawable = getResources().getDrawable(R.drawable.car_icon);
        // Drawables need bounds before the overlays can draw them.
        carDrawable.setBounds(0, 0, carDrawable.getIntrinsicWidth(),
                carDrawable.getIntrinsicHeight());
        pointDrawable = getResources().getDrawable(R.drawable.point_icon_in);
        pointDrawable.setBounds(0, 0, pointDrawable.getIntrinsicWidth(),
                pointDrawable.getIntrinsicHeight());
        // Overlay for the pickup marker, refilled by getLocation with a single item.
        overlayCurrentLocation = new MyItemizedOverlay(pointDrawable, this);
        carDrawable.setBounds(0, 0, carDrawable.getIntrinsicWidth(),
                carDrawable.getIntrinsicHeight());
        mBtnLocation = (Button) findViewById(R.id.location);
        mBtnLocation.setOnClickListener(this);

        tv_service_car = (TextView) findViewById(R.id.tv_service_car_num);
        // Offline at start: a broadcast with this action is sent, and the screen continues.
        if (!NetUtil.checkNet(this)) {
            Intent it = new Intent();
            it.setAction("action_net_check");
            sendBroadcast(it);
        }

        amplitudeView = (AmplitudeView) findViewById(R.id.amplitudeview);
        mBtn_voice_order = (Button) findViewById(R.id.btn_voice_order);
        // Voice ordering is driven by raw touch events in onTouchListener, not by clicks.
        mBtn_voice_order.setOnTouchListener(onTouchListener);
        btn_layout = (LinearLayout) findViewById(R.id.btn_layout);
        mBtn_text_order = (Button) findViewById(R.id.btn_text_order);
        mBtn_text_order.setOnClickListener(this);
        initRightLayout();
        initRightData();

        // Starts in located mode with the title button off until a real address arrives.
        isLocation = true;
        isOnclick = false;
        mBtnNext.setEnabled(false);
        if (isScrolling) {
            leftLayout.setOnTouchListener(null);
        }
        // Map setup is wrapped so that a failure in the map library leaves the rest of the screen
        // running.
        try {
            mMapCtrl.animateTo(cityLocPoint);
            mMapView.setMapGestureRotate(false);
            mMapCtrl.setZoom(mMap_Zoom);
            mMapView.setClickable(true);
            mMapView.setOnTouchListener(this);
            mMapView.displayZoomControls(false);
            mapOverlays = mMapView.getOverlays();
            // The map stays disabled until clearMapViewState runs after a usable address arrives.
            mMapView.setEnabled(false);
            // OS versions 14 to 16 use the vector map. Versions 17 and above use raster and change
            // the zoom to 16, which takes effect at the next getLocation because setZoom already
            // ran with 15.
            if (CommonUtil.getAndroidOSVersion() >= 14
                    && CommonUtil.getAndroidOSVersion() < 17) {
                mMapView.setVectorMap(true);
            } else if (CommonUtil.getAndroidOSVersion() >= 17) {
                mMap_Zoom = 16;
                mMapView.setVectorMap(false);
            } else {
                mMapView.setVectorMap(false);
            }
            // Resets labels, route values and button states to "locating" before the first fix
            // arrives.
            setMapViewState();
            mMapView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        layout_mask = (LinearLayout) findViewById(R.id.easy_go_mask);
        layout_mask.setOnClickListener(this);
        // Any touch on the first-run overlay dismisses it and stores the flag, so it never shows
        // again.
        layout_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layout_mask.setVisibility(View.GONE);
                ZentafenApplication.getApplication().getPrefereces().edit()
                        .putBoolean("is_first_load_easy_go", false).commit();
                return true;
            }
        });
        // The flag defaults to true, so the overlay shows on the first visit only.
        if (ZentafenApplication.getApplication().getPrefereces()
                .getBoolean("is_first_load_easy_go", true)) {
            layout_mask.setVisibility(View.VISIBLE);
        } else {
            layout_mask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location manager; onClick and onKeyDown do the same before finishing.
        if (mLocationAPI != null) {
            mLocationAPI.destroy();
            mLocationAPI = null;
        }
        if (amplitudeView != null) {
            amplitudeView.destroyView();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Asks for a fix 300 ms after every resume, including the first one after onCreate.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getYC_Loaction();
            }
        }, 300);

        MobclickAgent.onResume(this);
        if (amplitudeView != null) {
            // Hides the amplitude meter in case the activity was left while a recording was
            // showing it.
            amplitudeView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a new pickup fix. It recentres and zooms the map, moves the single pickup marker,
     * and optionally reloads all cars. It then either geocodes on a new thread or, when the caller
     * already has an address, posts UI_ADDRESS straight away. Finally it schedules the count and
     * nearest-car requests.
     */
    private void getLocation(double lat, double lng, boolean isGetAddress) {
        if (mMapCtrl != null) {
            // Clearing the drag centre makes startXActivity take coordinates from the last known
            // location rather than a stale drag.
            screenCenterPoint = null;
            mMapCtrl.setZoom(mMap_Zoom);
        }
        lat_temp = lat;
        lng_temp = lng;

        try {
            mMapCtrl.animateTo(new GeoPoint((int) (lat_temp * 1E6),
                    (int) (lng_temp * 1E6)));
            mGeocoder = new Geocoder(this);
            overlayCurrentLocation.removeAllOverlay();
            OverlayItem overlayItem = new OverlayItem(new GeoPoint(
                    (int) (lat_temp * 1E6), (int) (lng_temp * 1E6)), " ", " ");
            // Passing true clears earlier items, so exactly one pickup marker remains.
            overlayCurrentLocation.addOverlay(overlayItem, true);
            mMapView.invalidate();
            // Skipped when the relocate button triggered the fix; the car list from the last load
            // is kept.
            if (!isOnclick) {
                getAllCarPosition(); // 获取地图所有车
            }

            // getAddress does blocking geocoding, so it runs off the main thread and reports back
            // through UI_ADDRESS.
            if (isGetAddress) {
                new Thread() {
                    public void run() {
                        getAddress();
                    }
                }.start();
            } else {
                sendHandlerMsg(UI_ADDRESS);
            }
            // The 100 ms delay lets lat_temp and lng_temp settle before both requests read them.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getServerCarNum(lat_temp, lng_temp); // 获取上车地点附近可以服务车数量
                    getNarestCarInfo(lat_temp, lng_temp, current_car_type_id); // 获取上车地点最近的车位置信息
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        mTvTitle = (TextView) findViewById(R.id.nav_title);
        mTvTitle.setText("随叫随到");
        mBtnBack = (Button) findViewById(R.id.nav_back);
        mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_back));
        mBtnBack.setOnClickListener(this);
        mBtnNext = (Button) findViewById(R.id.nav_next);
        mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
        mBtnNext.setOnClickListener(this);
    }

    /**
     * AsynMove slides by -SPEED steps to open the panel or +SPEED steps to close it. The left
     * controls are locked while the panel is open, so touches there close it instead.
     */
    private void changeLayout(boolean scrolling) {
        isScrolling = scrolling;
        if (scrolling) {
            new AsynMove().execute(-SPEED);
            setLeftLayoutEnbaled(false);
        } else {
            new AsynMove().execute(SPEED);
            setLeftLayoutEnbaled(true);
        }
    }

    /**
     * Central click dispatcher for the title bar, the relocate button, both order buttons, the
     * panel's done button, the popup buttons and the first-run overlay.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_easy_pop_cancel:
                Logger.d(TAG, "aaaaaaaaaaaaaaaa :btn_easy_pop_cancel");
                dismissPopWindow();
                break;
            case R.id.btn_easy_pop_ok:
                dismissPopWindow();
                // Only the non-service state acts on OK: it places a phone call to a fixed number.
                // In a served city OK just closes the popup.
                switch (STATE) {
                    case STATE_NOT_SERVICE:// 拨打电话
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:400-0000-000"));
                        startActivity(intent);
                        break;
                    case STATE_SERVICE:
                        break;
                }
                break;
            case R.id.next_right:
                // Closing the panel with the done button applies the new selection. After 300 ms
                // it re-requests the count and the nearest car with the new type id, then
                // refilters the markers.
                if (isScrolling) {
                    tv_service_car.setVisibility(View.GONE);
                    changeLayout(false);
                    isLocation = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getServerCarNum(lat_temp, lng_temp); // 获取上车地点附近可以服务车数量
                            getNarestCarInfo(lat_temp, lng_temp,
                                    current_car_type_id); // 获取上车地点最近的车位置信息
                            car_filter(carRankList_right);
                        }
                    }, 300);
                    CommonUtil.MobclickAgentEvent(this, "asap_car_type_done");
                }
                break;
            case R.id.nav_back:
                // Releases the location manager before finishing, as onDestroy would.
                if (mLocationAPI != null) {
                    mLocationAPI.destroy();
                    mLocationAPI = null;
                }
                finish();
                break;
            case R.id.nav_next:
                // Toggles the panel. Opening it also locks and colours the title button.
                if (isScrolling) {
                    changeLayout(false);
                } else {
                    mBtnNext.setEnabled(false);
                    mBtnNext.setTextColor(getResources().getColor(R.color.red));
                    changeLayout(true);
                }
                CommonUtil.MobclickAgentEvent(this, "asap_car_type");
                break;

            case R.id.location:
                // Relocate: resets the screen to the locating state and flags the fix as
                // user-triggered, so getLocation keeps the current car markers.
                setMapViewState();
                isOnclick = true;
                isLocation = true;
                Logger.d(TAG, "---------------   :" + current_car_type_id);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getYC_Loaction();
                    }
                }, 300);
                break;

            case R.id.btn_text_order:
                // Outside a served city only the explanation popup is shown. Otherwise the text
                // order type 2 is set, the buttons are locked and startXActivity runs with the
                // city's short pinyin.
                if (STATE == STATE_NOT_SERVICE) {
                    OrderComfirmInfoEntry.getinstance().setIs_asap(0);
                    showPopWindow();
                } else {
                    OrderComfirmInfoEntry.getinstance().setIs_asap(1);
                    OrderComfirmInfoEntry.getinstance().setAsap_order_type(2);
                    mHandler.sendEmptyMessage(MSG_SET_BUTTON_DISABLE);
                    startXActivity(mContext, CommonUtil.hanzi_convert_short_pinyin(cityName));
                }
                break;

            // Same dismissal as the overlay's touch listener, for when a click arrives.
            case R.id.easy_go_mask:
                ZentafenApplication.getApplication().getPrefereces().edit()
                        .putBoolean("is_first_load_easy_go", false).commit();
                layout_mask.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shared touch handler for the left layout while the panel is open, and for the map. The
     * gesture detector gets every event from both so that onScroll can drag the panel.
     */
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        if (v == leftLayout) {
            // Lifting a finger on the left layout closes an open panel and refreshes after 1
            // second, or opens the panel when it is closed.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                if (isScrolling) {
                    tv_service_car.setVisibility(View.GONE);
                    changeLayout(false);
                    isLocation = true;

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getServerCarNum(lat_temp, lng_temp); // 获取上车地点附近可以服务车数量
                            getNarestCarInfo(lat_temp, lng_temp,
                                    current_car_type_id); // 获取上车地点最近的车位置信息
                            car_filter(carRankList_right);
                        }
                    }, 1000);
                } else {
                    isLocation = false;
                    changeLayout(true);
                }
            }
            result = mGestureDetector.onTouchEvent(event);
        } else if (v == mMapView) {

            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        popView.setVisibility(View.GONE);
                        break;
                    // A drag hides the bubble, resets the screen to locating, and restarts the
                    // settle timer. When the device is offline, only the network-check broadcast
                    // is sent.
                    case MotionEvent.ACTION_MOVE:
                        popView.setVisibility(View.GONE);
                        isLocation = false;
                        setMapViewState();
                        if (!NetUtil.checkNet(this)) {
                            Intent it = new Intent();
                            it.setAction("action_net_check");
                            sendBroadcast(it);
                        } else {
                            // Cancelling the previous task makes this a debounce: only the last
                            // move in a drag runs after howLong_getlocation.
                            if (timer != null && task != null) {
                                task.cancel();
                                timer.cancel();
                            }
                            // A daemon timer thread, so a pending task does not keep the process
                            // alive.
                            timer = new Timer(true);
                            task = new TimerTask() {
                                public void run() {
                                    if (mMapView != null) {
                                        if (mMapView.getMapCenter() != null) {
                                            // Runs on the timer thread. It stores the settled
                                            // centre in degrees; for example, a latitude of
                                            // 39909230 microdegrees becomes 39.90923.
                                            screenCenterPoint = mMapView
                                                    .getMapCenter();

                                            if (screenCenterPoint != null) {
                                                lat_temp = screenCenterPoint
                                                        .getLatitudeE6() / 1E6;
                                                lng_temp = screenCenterPoint
                                                        .getLongitudeE6() / 1E6;

                                                // getMoveMap geocodes on its own thread and ends by
                                                // posting UI_ADDRESS.
                                                new Thread() {
                                                    public void run() {
                                                        try {
                                                            getMoveMap();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }.start();
                                                // The request is started on the main thread.
                                                // isLocation is false after a drag, so its reply
                                                // shows the nearest-car text at once.
                                                new Thread() {
                                                    public void run() {
                                                        try {
                                                            runOnUiThread(new Runnable() {
                                                                public void run() {
                                                                    getNarestCarInfo(
                                                                            lat_temp,
                                                                            lng_temp,
                                                                            current_car_type_id);
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }.start();
                                            }
                                        }
                                    }
                                }
                            };

                            timer.schedule(task, howLong_getlocation);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                }
                result = mGestureDetector.onTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Builds the pickup label from the first geocoder result by joining admin area, locality and
     * feature name, skipping null parts, and wrapping them in the location string resource. An
     * empty list, a failure or the bare "nearby" result leaves "".
     */
    private void getAddressesInfo(List<Address> addresses, double lat, double lng) {
        Logger.d(TAG, lat + 0.000001 + "=== " + (lng + 0.000001) + "== "
                + (addresses != null ? addresses.size() : 0));
        if (addresses != null && addresses.size() != 0) {
            try {
                Address address = addresses.get(0);
                currentLocationInfo = "";
                if (address.getAdminArea() != null) {
                    currentLocationInfo += address.getAdminArea();
                }
                if (address.getLocality() != null) {
                    currentLocationInfo += address.getLocality();
                }
                if (address.getFeatureName() != null) {
                    currentLocationInfo += address.getFeatureName();
                }
                // The format string adds the label prefix. An all-null address therefore yields
                // the prefix alone, which the check below turns into "".
                currentLocationInfo = getString(R.string.text_oncall_location, currentLocationInfo);
            } catch (Exception e) {
                e.printStackTrace();
                currentLocationInfo = "";
            }
        } else {
            currentLocationInfo = "";
        }
        if (currentLocationInfo.trim().equals("上车地点:附近")) {
            currentLocationInfo = "";
        }
    }

    /**
     * Requests every car position with no parameters. The reply arrives in onCommonSuccess.
     */
    private void getAllCarPosition() {
        Map<String, Object> params = new HashMap<String, Object>();
        CommonService service = new CommonService(EasyGoMainActivity.this, this);
        service.setRequestParams("https://open.rides.example/car", params);
        service.setShowMessage("正在加载");
        service.start();
    }

    @Override
    public void onCommonSuccess(JSONObject obj) { // 获取所有车
        Logger.d(TAG, "获取所有车辆信息成功:");
        arrayEntity = AllCarEntity.parserObjectJson(obj);
        arrayEntity_temp = new ArrayList<AllCarEntity>();
        ZentafenApplication.getApplication().setEasygoAllCarEntity(arrayEntity);
        // Clearing the overlay list and re-adding the pickup overlay keeps it present through
        // every rebuild.
        mapOverlays.clear();
        mapOverlays.add(overlayCurrentLocation);
        mOverItemT = new OverItemT(carDrawable);
        mOverItemT.removeAllOverlay();
        if (arrayEntity.size() != 0) {
            for (AllCarEntity spot : arrayEntity) {
                GeoPoint point = new GeoPoint((int) (spot.getLat() * 1E6),
                        (int) (spot.getLng() * 1E6));
                OverlayItem item = new OverlayItem(point, "", "");
                // "0" shows every car except type 4.
                if (current_car_type_id.equals("0")) { // 全部车型，不含类型4
                    if (spot.getType() != 4) {
                        arrayEntity_temp.add(spot);
                        mOverItemT.addOverlay(item, false);
                    }
                } else {
                    // For a list such as "1,3", a car is shown when its type equals any entry. The
                    // break stops it being added twice.
                    if (current_car_type_id.indexOf(",") != -1) {
                        String[] temp_type_id = current_car_type_id.split(",");
                        for (int i = 0; i < temp_type_id.length; i++) {
                            if ((spot.getType() + "").equals(temp_type_id[i])) {
                                arrayEntity_temp.add(spot);
                                mOverItemT.addOverlay(item, false);
                                break;
                            }
                        }
                    } else {
                        if ((spot.getType() + "").equals(current_car_type_id)) {
                            arrayEntity_temp.add(spot);
                            mOverItemT.addOverlay(item, false);
                        }
                    }
                }
            }
            // Car markers and the popup overlay are attached only when the reply had cars. With
            // none, only the pickup marker remains.
            try {
                mapOverlays.add(mOverItemT);
                mMapPopupView = new MapPopupView(this, carDrawable);
                mMapPopupView.setPopupViewListener(this);
                mapOverlays.add(mMapPopupView);
                mMapView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCommonFail(String message) {
    }

    /**
     * Requests the car closest to the given point. An id of "0" is left out so the server
     * considers every type. The reply arrives in onCommSuccess or onCommFail.
     */
    private void getNarestCarInfo(double lat, double lng, String car_type_id) { // 获取最近车辆信息
        Logger.d(TAG, "getNarestCarInfo  lat :" + lat);
        Logger.d(TAG, "getNarestCarInfo  lng :" + lng);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lat", lat);
        params.put("lng", lng);
        if (!car_type_id.equals("0")) {
            params.put("car_type_id", car_type_id);
        }
        CommService service = new CommService(EasyGoMainActivity.this, this);
        service.setRequestParams("https://open.rides.example/car/nearest", params);
        service.start();
    }

    long car_id = -1;

    @Override
    public void onCommSuccess(JSONObject obj) {
        try {
            // A missing or null car_id becomes -1, which clearMapViewState reads to hide the
            // banner.
            car_id = obj.isNull("car_id") ? -1 : obj.getLong("car_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (car_id != -1) {
            isok_car = true;
            Logger.d(TAG, "  获取最近车辆信息成功  ：  " + obj.toString());
            mNearestCarEntity = NearestCarEntity.parserObjectJson(obj);
            // Routes of up to 1000 m are shown as 1 km and 13 minutes. Otherwise the route is
            // converted to whole kilometres and minutes; for example, 4500 and 780 give 4 km and
            // 13 minutes.
            if (mNearestCarEntity.getRoute_distance() <= 1000) {
                route_distance = 1;
                route_time = 13;
            } else {
                route_distance = (int) (mNearestCarEntity.getRoute_distance() / 1000);
                route_time = (int) (mNearestCarEntity.getRoute_time() / 60);
            }
        } else {
            isok_car = true;
            car_id = -1;
            Logger.d(TAG, "  获取最近车辆信息成功  car_id = -1 ：   " + obj.toString());
        }
        // In located mode the count banner is shown only if the count reply already arrived;
        // otherwise onCommon_Success posts it when it comes in.
        if (isLocation) {
            if (str_service_car != null && !str_service_car.equals("")) {
                sendHandlerMsg(UI_SEIVRCE_CAR_NUM);
            }
        } else {
            sendHandlerMsg(UI_NEAR_CAR);
        }
    }

    @Override
    public void onCommFail(String message) {
        Logger.d(TAG, "  获取失败  ：  " + message);
        car_id = -1;
        isok_car = true;
    }

    /**
     * Requests how many cars can serve the point, filtered by the current type id unless it is
     * "0". The reply arrives in onCommon_Success.
     */
    private void getServerCarNum(double lat, double lng) { // 获取附近可服务车数量
        Logger.d(TAG, "getServerCarNum  lat :" + lat);
        Logger.d(TAG, "getServerCarNum  lng :" + lng);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lat", lat);
        params.put("lng", lng);
        if (!current_car_type_id.equals("0")) {
            params.put("car_type_id", current_car_type_id);
        }
        Common_Service service = new Common_Service(EasyGoMainActivity.this, this);
        service.setRequestParams("https://open.rides.example/car/available", params);
        service.setShowMessage("正在加载");
        service.start();
    }

    @Override
    public void onCommon_Success(JSONObject obj) {
        Logger.d(TAG, "onCommon_Success  ========:" + obj.toString());
        try {
            // Needs code 200 and a non-null msg. The message is padded with one space on each side
            // for the banner.
            if (obj != null && obj.getInt("code") == 200 && !obj.isNull("msg")) {
                str_service_car = " " + obj.get("msg").toString() + " ";
                // Posts only after a nearest-car reply has arrived, so the route values are known.
                // An empty message skips the count and shows the nearest-car text.
                if (isok_car) {
                    if (obj.get("msg").toString().equals("")) {
                        isLocation = false;
                    } else {
                        isLocation = true;
                    }
                    if (isLocation) {
                        sendHandlerMsg(UI_SEIVRCE_CAR_NUM);
                    } else {
                        sendHandlerMsg(UI_NEAR_CAR);
                    }
                }
            } else {
                // A failed or malformed reply hides the banner and clears its text, so the
                // nearest-car reply does not show it.
                str_service_car = "";
                tv_service_car.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommon_Fail(String message) {
        Logger.d(TAG, "onCommon_Fail  ========:" + message);
        str_service_car = "";
        tv_service_car.setVisibility(View.GONE);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        try {
            if (e1.getX() - e2.getX() > moveNum
                    || e1.getX() - e2.getX() < -moveNum
                    || e1.getY() - e2.getY() > moveNum
                    || e1.getY() - e2.getY() < -moveNum
                    || Math.abs(velocityX) > moveNum
                    || Math.abs(velocityY) > moveNum) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isScrolling) {
            mScrollX = distanceX;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
            layoutParams.leftMargin = (int) (layoutParams.leftMargin - mScrollX);
            if (layoutParams.leftMargin >= 0) {
                isScrolling = false;
                layoutParams.leftMargin = 0;
            } else if (layoutParams.leftMargin <= -MAX_WIDTH) {
                isScrolling = false;
                layoutParams.leftMargin = -MAX_WIDTH;
            }
            leftLayout.setLayoutParams(layoutParams);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Every caller goes through the main-thread handler, so background threads never touch views
     * directly.
     */
    private void sendHandlerMsg(int temp) {
        Message msg = new Message();
        msg.what = temp;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        clearMapViewState();
    }

    /**
     * Hours of lead time, derived in UI_NEAR_CAR for routes over 99 minutes and used to set the
     * order time when is_asap is 0.
     */
    Double strHowTime = 1.0;

    /**
     * Fills the shared order entry with product type, start label, start time and start
     * coordinates, then either fetches passenger info for a logged-in user or starts the order
     * screen directly. Buttons are re-enabled 1 second later.
     */
    private void startXActivity(Context context, String cityName) {
        Intent it = new Intent();
        it.putExtra("route_distance", route_distance);
        it.putExtra("route_time", route_time);
        it.putExtra("cityName", cityName);

        // With is_asap 0 the time is strHowTime in seconds, for example 2.0 hours giving 7200.
        // Otherwise it is the current epoch time in seconds.
        if (OrderComfirmInfoEntry.getinstance().getIs_asap() == 0) {
            OrderComfirmInfoEntry.getinstance().setThe_date((long) (strHowTime * 3600));
        } else {
            OrderComfirmInfoEntry.getinstance().setThe_date(new Date().getTime() / 1000);
        }

        ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.ONCALL);
        ZentafenApplication.getApplication().getOrderEntry().setStartPosition(currentLocationInfo);
        // The start point is taken from the dragged map centre first, then the last known device
        // location, then lat_temp and lng_temp.
        if (screenCenterPoint != null) {
            OrderComfirmInfoEntry.getinstance().setStart_lat(
                    screenCenterPoint.getLatitudeE6() / 1E6);
            OrderComfirmInfoEntry.getinstance().setStart_lng(
                    screenCenterPoint.getLongitudeE6() / 1E6);
        } else if (LocationAPI.getLastKnownLocation() != null) {
            Logger.e(TAG, "LocationAPI.getLastKnownLocation() : " + LocationAPI.getLastKnownLocation());
            OrderComfirmInfoEntry.getinstance().setStart_lat(
                    LocationAPI.getLastKnownLocation().getLatitude());
            OrderComfirmInfoEntry.getinstance().setStart_lng(
                    LocationAPI.getLastKnownLocation().getLongitude());
        } else if (lat_temp != 0 && lng_temp != 0) {
            OrderComfirmInfoEntry.getinstance().setStart_lat(lat_temp);
            OrderComfirmInfoEntry.getinstance().setStart_lng(lng_temp);
        } else {
            // With no coordinates at all nothing is started, and the MSG_SET_BUTTON_ENABLE below
            // is skipped. Only the progress dialog's 5-second fallback unlocks the buttons.
            return;
        }
        it.putExtra("car_type_id", current_car_type_id);

        // Drops the first 5 characters, the four-character prefix and its ASCII colon, to leave
        // the bare address. The unavailable placeholder uses a full-width colon, so it does not
        // match.
        if (currentLocationInfo.indexOf("上车地点:") != -1) {
            OrderComfirmInfoEntry.getinstance().setFrom_pos(
                    currentLocationInfo.subSequence(5, currentLocationInfo.length()).toString());
        }

        // A non-empty user id with a token counts as logged in.
        if (ZentafenApplication.getApplication().getUserId_2() != null
                && !ZentafenApplication.getApplication().getUserId_2().equals("")
                && ZentafenApplication.getApplication().getToken() != null) {
            getUserInfo();
        } else {
            createOrderWithoutLogin();
        }
        mHandler.sendEmptyMessageDelayed(MSG_SET_BUTTON_ENABLE, 1000);
    }

    /**
     * Starts the text or voice order screen for a guest. The order type set earlier chooses the
     * screen: 2 for text, 1 for voice.
     */
    public void createOrderWithoutLogin() {
        Intent it = new Intent();
        // When is_asap is 0 the order becomes a rental starting strHowTime hours from now for
        // length 1. For example, 2.5 hours adds 9000 seconds.
        if (OrderComfirmInfoEntry.getinstance().getIs_asap() == 0) {
            ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.RENT);
            OrderComfirmInfoEntry.getinstance().setThe_date(
                    (long) (DateUtil.getTTimeStemp(DateUtil.getCurData2()) / 1000 + strHowTime * 3600));
            OrderComfirmInfoEntry.getinstance().setTime_length(1L);
        }

        if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 2) {
            it.setClass(this, ASAPTextOrderActivity.class);
        } else if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 1) {
            it.setClass(this, ASAPVoiceOrderActivity.class);
        }

        it.putExtra("cityName", cityName);
        it.putExtra("car_type_id", current_car_type_id);

        startActivity(it);
    }

    @Override
    public void onThreeCommonSuccessAgain(JSONObject obj) {
        try {
            String status = "";
            status = obj.isNull("status") ? "" : obj.getString("status")
                    .toLowerCase();
            Logger.e(TAG, "status:" + status);
            if ("ok".equals(status)) {
                mNearestCarEntity = new NearestCarEntity();
                // A missing routes or legs array throws and is only printed, leaving the previous
                // route values in place.
                JSONObject item = obj.getJSONArray("routes").getJSONObject(0)
                        .getJSONArray("legs").getJSONObject(0);
                JSONObject jsonTime = item.getJSONObject("duration");
                route_time = jsonTime.isNull("value") ? 0 : jsonTime.getLong(
                        "value") / 60;

                JSONObject jsonDistance = item.getJSONObject("distance");
                route_distance = jsonDistance.isNull("value") ? 0
                        : jsonDistance.getLong("value") / 1000;
                // For example, a duration of 150 gives 2 minutes, which is at most 3, so the route
                // is shown as 1 km and 3 minutes.
                if (route_time <= 3) {
                    route_distance = 1L;
                    route_time = 3L;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onThreeCommonFailAgain(String message) {
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    /**
     * popView is static, so it is inflated and added only when it is not already on the current map.
     */
    private void initPopView() {
        if (popView == null || popView.getParent() != mMapView) {
            popView = getLayoutInflater().inflate(R.layout.overlay_popup, null);
            // An alpha of 180 out of 255 leaves the map partly visible through the bubble.
            popView.getBackground().setAlpha(180);
            popView_text_title = (TextView) popView.findViewById(R.id.popView_title);
            popView_text_info = (TextView) popView.findViewById(R.id.popView_info);
            mMapView.addView(popView, new MapView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            popView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPopupViewTap() {
    }

    /**
     * Shows a full-screen shadow window, then the message window on top of it. In the non-service
     * state the text explains that the service is closed here and OK offers a phone booking.
     */
    private void showPopWindow() {
        View popupView_shadow = getLayoutInflater().inflate(R.layout.popview_shadow, null);
        popupWindow_shadow = new PopupWindow(popupView_shadow, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, true);
        if (popupWindow_shadow != null && !popupWindow_shadow.isShowing()) {
            PopWindowView.getDialogAlertPopupWindow(popupWindow_shadow, popupView_shadow,
                    popupView_shadow, Gravity.CENTER, 0, 0);
        }
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        View popupView = getLayoutInflater().inflate(R.layout.popview_easygo,
                null);
        mBtn_pop_easy_go_ok = (Button) popupView.findViewById(R.id.btn_easy_pop_ok);
        mBtn_pop_easy_go_cancel = (Button) popupView.findViewById(R.id.btn_easy_pop_cancel);
        mTextView_pop_easy_go = (TextView) popupView.findViewById(R.id.tv_easy_pop_text);
        mBtn_pop_easy_go_ok.setOnClickListener(this);
        mBtn_pop_easy_go_cancel.setOnClickListener(this);
        switch (STATE) {
            case STATE_NOT_SERVICE:
                mTextView_pop_easy_go.setText(getString(R.string.text_easygo_closed));
                mBtn_pop_easy_go_ok.setText("电话预约");
                break;
            case STATE_SERVICE:
                break;
        }
        // The window is 40 pixels narrower than the screen. It is focusable, so it takes input
        // while shown.
        popupWindow = new PopupWindow(popupView, screenWidth - 40, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopWindowView.getDialogAlertPopupWindow(popupWindow, popupView, popupView,
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Both windows are dismissed together so the shadow is never left behind.
     */
    private void dismissPopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindow_shadow != null && popupWindow_shadow.isShowing()) {
            popupWindow_shadow.dismiss();
        }
    }

    /**
     * Rebuilds the markers from the panel selection rather than from current_car_type_id. Markers
     * and arrayEntity_temp stay index-aligned, as in onCommonSuccess. With no cars loaded or an
     * empty selection, only the pickup marker remains.
     */
    private void car_filter(List<PriceEntry> carRankList_right) {
        arrayEntity_temp = new ArrayList<AllCarEntity>();
        mapOverlays.clear();
        mapOverlays.add(overlayCurrentLocation);
        mOverItemT = new OverItemT(carDrawable);
        mOverItemT.removeAllOverlay();
        if (arrayEntity != null && arrayEntity.size() != 0 && carRankList_right != null && carRankList_right.size() != 0) {
            for (AllCarEntity spot : arrayEntity) {
                GeoPoint point = new GeoPoint((int) (spot.getLat() * 1E6), (int) (spot.getLng() * 1E6));
                OverlayItem item = new OverlayItem(point, "", "");
                // When "all types" is selected, every car is added with no type check.
                if (carRankList_right.get(0).getSelectedCar() == 1) { // 全部车型
                    mOverItemT.addOverlay(item, false);
                    arrayEntity_temp.add(spot);
                } else {
                    for (int i = 1; i < carRankList_right.size(); i++) {
                        if (carRankList_right.get(i).getSelectedCar() == 1) {
                            // A selected row's rank is parsed as a number and compared with the
                            // car type. Index 0 is never parsed, because this loop starts at 1.
                            if (Long.parseLong(carRankList_right.get(i).getRank()) == spot.getType()) {
                                mOverItemT.addOverlay(item, false);
                                arrayEntity_temp.add(spot);
                            }
                        }
                    }

                }
            }
            try {
                mapOverlays.add(mOverItemT);
                mMapPopupView = new MapPopupView(this, carDrawable);
                mMapPopupView.setPopupViewListener(this);
                mapOverlays.add(mMapPopupView);
                mMapView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Geocodes lat_temp and lng_temp on a background thread. When the geocoder gives nothing
     * usable it falls back to PersonGeocoder, then to the unavailable placeholder, and finishes by
     * posting UI_ADDRESS.
     */
    private void getAddress() { // 经纬度编码
        try {
            // Returns before the final sendHandlerMsg, so the label keeps its "locating" text and
            // the controls stay locked.
            if (lat_temp == 0 || lng_temp == 0) {
                currentLocationInfo = "上车地点：暂时无法获取位置信息。";
                return;
            }
            if (mGeocoder == null) {
                mGeocoder = new Geocoder(this, getResources().getString(R.string.mapkey));
            }
            // Up to 10 matches may be returned, but getAddressesInfo reads only the first.
            List<Address> addresses = mGeocoder.getFromLocation(lat_temp, lng_temp, 10);
            getAddressesInfo(addresses, lat_temp, lng_temp);
            Logger.d(TAG, "getAddress() == 1111111111111111111  : " + currentLocationInfo);
            if (currentLocationInfo.trim().equals("上车地点:附近")
                    || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                    || currentLocationInfo.equals("")) {
                // The fallback result is wrapped with the same prefix resource, unless it is
                // itself empty or a placeholder.
                try {
                    currentLocationInfo = PersonGeocoder.getAddressFromLatAndLng(
                            mContext, lat_temp, lng_temp);
                    if (currentLocationInfo.trim().equals("上车地点:附近")
                            || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                            || currentLocationInfo.equals("")) {
                        currentLocationInfo = "上车地点：暂时无法获取位置信息。";
                    } else {
                        currentLocationInfo = getString(R.string.text_oncall_location, currentLocationInfo);
                    }
                } catch (Exception e) {
                    currentLocationInfo = "上车地点：暂时无法获取位置信息。";
                }
            }

        } catch (Exception e) {
            // If the geocoder threw, PersonGeocoder is tried directly. An empty string from it
            // becomes the unavailable placeholder.
            e.printStackTrace();

            String tempAdd = PersonGeocoder.getAddressFromLatAndLng(this, lat_temp, lng_temp);
            if (tempAdd.equals("")) {
                currentLocationInfo = "上车地点：暂时无法获取位置信息。";
            } else {
                currentLocationInfo = getString(R.string.text_oncall_location, tempAdd);
            }
            if (currentLocationInfo.trim().equals("上车地点:附近")
                    || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                    || currentLocationInfo.equals("")) {
                currentLocationInfo = "上车地点：暂时无法获取位置信息。";
            }
        }
        Logger.d(TAG, " --Add--getAddress():" + currentLocationInfo);
        sendHandlerMsg(UI_ADDRESS);
    }

    /**
     * Same address lookup as getAddress, but for the map centre after a drag. It runs on its own
     * thread and finishes by posting UI_ADDRESS.
     */
    private void getMoveMap() {
        try {

            // With no city recorded app-wide, it returns without posting, so the label stays in
            // "locating".
            if (ZentafenApplication.getApplication().getLat_city() == null) {
                return;
            }
            // An empty city triggers a reload broadcast, but the lookup still continues.
            if (ZentafenApplication.getApplication().getLat_city().equals("")) {
                Intent intent = new Intent();
                intent.setAction("com.zentafen.reload");
                sendBroadcast(intent);
            }
            if (mMapView.getMapCenter() == null) {
                return;
            }
            screenCenterPoint = mMapView.getMapCenter();
            if (screenCenterPoint != null) {
                Logger.d(TAG, "------------  lat  ------------ "
                        + screenCenterPoint.getLatitudeE6());
                Logger.d(TAG, "------------  lng  ------------ "
                        + screenCenterPoint.getLongitudeE6());
                if (mGeocoder == null) {
                    mGeocoder = new Geocoder(this, getResources().getString(R.string.mapkey));
                }
                List<Address> addresses = mGeocoder.getFromLocation(
                        screenCenterPoint.getLatitudeE6() / 1E6, screenCenterPoint
                                .getLongitudeE6() / 1E6, 10);
                getAddressesInfo(addresses,
                        screenCenterPoint.getLatitudeE6() / 1E6,
                        screenCenterPoint.getLongitudeE6() / 1E6);
                Logger.d(TAG, "getMoveMap() == 1111111111111111111  : " + currentLocationInfo);
                if (currentLocationInfo.trim().equals("上车地点:附近")
                        || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                        || currentLocationInfo.equals("")) {
                    try {
                        currentLocationInfo = PersonGeocoder.getAddressFromLatAndLng(
                                mContext, screenCenterPoint.getLatitudeE6() / 1E6,
                                screenCenterPoint.getLongitudeE6() / 1E6);
                        if (currentLocationInfo.trim().equals("上车地点:附近")
                                || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                                || currentLocationInfo.equals("")) {
                            currentLocationInfo = "上车地点：暂时无法获取位置信息。";
                        } else {
                            currentLocationInfo = getString(R.string.text_oncall_location, currentLocationInfo);
                        }
                    } catch (Exception e) {
                        currentLocationInfo = "上车地点：暂时无法获取位置信息。";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // This recovery path reads screenCenterPoint again, which the try block set before
            // geocoding.
            String tempAdd = PersonGeocoder.getAddressFromLatAndLng(
                    this,
                    screenCenterPoint.getLatitudeE6() / 1E6,
                    screenCenterPoint.getLongitudeE6() / 1E6);
            if (tempAdd.equals("")) {
                currentLocationInfo = "上车地点：暂时无法获取位置信息。";
            } else {
                currentLocationInfo = getString(R.string.text_oncall_location, tempAdd);
            }
            if (currentLocationInfo.trim().equals("上车地点:附近")
                    || currentLocationInfo.trim().equals("上车地点：暂时无法获取位置信息。")
                    || currentLocationInfo.equals("")) {
                currentLocationInfo = "上车地点：暂时无法获取位置信息。";
            }
        }
        Logger.d(TAG, " --Add--getMoveMap():" + currentLocationInfo);
        sendHandlerMsg(UI_ADDRESS);
    }

    /**
     * For a logged-in user, loads the passenger record first, stores name and phone in preferences
     * and in UseTimeActivity's static field, then starts the order screen as
     * createOrderWithoutLogin does.
     */
    private void getUserInfo() {
        if (!"".equalsIgnoreCase(ZentafenApplication.getApplication().getUserId_2())) {
            CommonService service = new CommonService(EasyGoMainActivity.this,
                    new CommonService.CommonCallback() {

                        @Override
                        public void onCommonSuccess(JSONObject obj) {
                            UseTimeActivity.passengerInfoEntity =
                                    PassengerInfoEntity.parsePassengerInfo(obj);
                            SharedPreferences preferences = ZentafenApplication
                                    .getApplication().getPrefereces();
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("passenger_name",
                                    UseTimeActivity.passengerInfoEntity.getName());
                            edit.putString("passenger_tel",
                                    UseTimeActivity.passengerInfoEntity.getCellphone());
                            edit.commit();

                            Intent it = new Intent();
                            // Same time rules as createOrderWithoutLogin: with is_asap 0 the order
                            // is a rental starting strHowTime hours from now.
                            if (OrderComfirmInfoEntry.getinstance().getIs_asap() == 0) {
                                ZentafenApplication.getApplication().getOrderEntry()
                                        .setProductType(ProductType.RENT);
                                OrderComfirmInfoEntry.getinstance().setThe_date(
                                        (long) (DateUtil.getTTimeStemp(DateUtil.getCurData2()) / 1000 + strHowTime * 3600));
                                OrderComfirmInfoEntry.getinstance().setTime_length(1L);
                            }
                            if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 2) {
                                it.setClass(EasyGoMainActivity.this,
                                        ASAPTextOrderActivity.class);
                            } else if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 1) {
                                it.setClass(EasyGoMainActivity.this,
                                        ASAPVoiceOrderActivity.class);
                            }

                            it.putExtra("cityName", cityName);
                            it.putExtra("car_type_id", current_car_type_id);
                            Logger.d(TAG, "getUserInfo( :" + current_car_type_id);
                            startActivity(it);
                        }

                        @Override
                        public void onCommonFail(String message) {
                            // On failure only a toast is shown; the buttons come back through
                            // startXActivity's delayed enable.
                            Toast.makeText(EasyGoMainActivity.this, "加载失败,请重试！",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
            service.setRequestParams("https://open.rides.example/user", params);
            service.start();
        }
    }

    /**
     * Must run before initRightData, which uses list_right, and before changeLayout, which needs
     * the measured MAX_WIDTH.
     */
    private void initRightLayout() {
        leftLayout = (RelativeLayout) this.findViewById(R.id.layout_left);
        rightLayout = (LinearLayout) this.findViewById(R.id.layout_right);
        list_right = (ListView) this.findViewById(R.id.list_right);
        mBtnNext_right = (Button) findViewById(R.id.next_right);
        mBtnNext_right.setOnClickListener(this);
        getMAX_WIDTH();
    }

    /**
     * Locks or unlocks the left-side controls while the panel is open. Both branches keep the
     * voice button and map touch listeners attached.
     */
    private void setLeftLayoutEnbaled(boolean enabled) {
        mBtnNext.setClickable(enabled);
        mBtnNext.setFocusable(enabled);
        mMapView.setFocusable(enabled);
        mMapView.setClickable(enabled);
        mBtn_voice_order.setFocusable(enabled);
        mBtn_voice_order.setClickable(enabled);
        btn_layout.setFocusable(enabled);
        btn_layout.setClickable(enabled);

        if (enabled) {
            mBtn_voice_order.setOnTouchListener(onTouchListener);
            mMapView.setOnTouchListener(this);
            leftLayout.setOnTouchListener(null);
            leftLayout.setOnClickListener(null);
            btn_layout.setOnClickListener(null);
        } else {
            // While locked, touches on the left layout and button bar reach onTouch, which closes
            // the panel on release.
            btn_layout.setOnTouchListener(this);
            mBtn_voice_order.setOnTouchListener(onTouchListener);

            mMapView.setOnTouchListener(this);
            leftLayout.setOnTouchListener(this);
            leftLayout.setOnClickListener(this);

        }

    }

    /**
     * Deletes the previous temp recording from external storage when CheckSD allows it, otherwise
     * from the app files directory. Returns true only if a file existed and was deleted.
     */
    public boolean deleteOldFile() {
        File f = null;
        if (CheckSD.checkSD(this)) {
            f = new File(Environment.getExternalStorageDirectory(),
                    "zentafen/person/voice/temp.amr");
        } else {
            f = new File(this.getFilesDir(), "zentafen/person/voice/temp.amr");
        }

        if (f != null && f.exists()) {
            return f.delete();
        }
        return false;
    }

    /**
     * Voice button touch handler. Outside a served city, a press only shows the explanation popup.
     * Otherwise a press starts recording and release posts MSG_RECORD_END. Returning true consumes
     * every event, so the button never gets a click.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (STATE == STATE_NOT_SERVICE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.e(TAG, "不在服务城市");
                    showPopWindow();
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Shows the meter and locks the text button only if the meter was hidden,
                        // so a repeated down event does not toggle them.
                        if (amplitudeView != null
                                && amplitudeView.getVisibility() == View.GONE) {
                            amplitudeView.setVisibility(View.VISIBLE);
                            mBtn_text_order.setEnabled(false);
                            mBtn_text_order
                                    .setBackgroundResource(R.drawable.bg_text_order_focus);
                        }
                        mBtn_voice_order
                                .setBackgroundResource(R.drawable.bg_voice_order_pressed);

                        // Removes the previous temp file before a new recording starts.
                        deleteOldFile();
                        try {
                            // The recorder, start time and recording state are set together.
                            // amplitudeThread then polls until MSG_RECORD_END changes the state.
                            mRecorder = new AudioRecorder("person/voice/temp",
                                    EasyGoMainActivity.this);
                            mRecorder.start();
                            recordStartTime = System.currentTimeMillis();
                            recordState = RECORD_STATE_RECORDING;
                            new Thread(amplitudeThread).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SoundUtil.getInstance().playSound(R.raw.sound_press, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        SoundUtil.getInstance().playSound(R.raw.sound_release, 0);

                        if (amplitudeView != null) {
                            amplitudeView.setVisibility(View.GONE);
                            mBtn_text_order.setEnabled(true);
                            mBtn_text_order
                                    .setBackgroundResource(R.drawable.xml_btn_text_order);
                        }
                        mBtn_voice_order
                                .setBackgroundResource(R.drawable.bg_voice_order_normal);

                        // Stopping and the length check happen on the handler, after the release
                        // sound has started.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_RECORD_END));
                        break;
                }
            }
            return true;
        }
    };

    /**
     * Samples the recorder about five times a second (every 200 ms) while recording and posts each
     * value for drawing.
     */
    private Runnable amplitudeThread = new Runnable() {
        @Override
        public void run() {
            while (recordState == RECORD_STATE_RECORDING) {
                if (mRecorder != null) {
                    Message msg = mHandler.obtainMessage(MSG_UPDATE_AMPLITUDE);
                    amptitude_value = mRecorder.getAmplitude();
                    mHandler.sendMessage(msg);
                }
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Starts an asynchronous upload of the recording. The callback's onSuccess or onFail receives
     * the reply.
     */
    public static void uploadAudioFile(String filePath,
                                       HashMap<String, String> params, IUploadCallback callback) {
        AudioUploadService uploadService = new AudioUploadService(params);
        uploadService.setCallback(callback);
        uploadService.execute(filePath);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.e(TAG, response.toString());
        String data = response.optString("result");
        // Unparsable data is only printed, so the buttons are unlocked by the dialog's 5-second
        // fallback.
        try {
            JSONObject result = new JSONObject(data);
            String id = result.optString("id");
            OrderComfirmInfoEntry.getinstance().setMedia_id(id);
            OrderComfirmInfoEntry.getinstance().setIs_asap(1);
            startXActivity(mContext, CommonUtil.hanzi_convert_short_pinyin(cityName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(JSONObject response, Exception e) {
    }

    /**
     * Measures once on the first pre-draw pass. It pins the left layout to the screen width so it
     * keeps its size while shifted, and records the right panel's width as MAX_WIDTH. Returning
     * true lets drawing go ahead.
     */
    void getMAX_WIDTH() {
        ViewTreeObserver viewTreeObserver = leftLayout.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    window_width = getWindowManager().getDefaultDisplay().getWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
                    layoutParams.width = window_width;
                    leftLayout.setLayoutParams(layoutParams);

                    MAX_WIDTH = rightLayout.getWidth();
                    Logger.v(TAG, "MAX_WIDTH=" + MAX_WIDTH + "width=" + window_width);
                    hasMeasured = true;
                }
                return true;
            }
        });
    }

    /**
     * The list starts empty. checkServiceCity fills carRankList_right with the "all" row at index
     * 0 plus the city's types, and a row click and a button click both go to
     * setRight_CarRankList_State.
     */
    private void initRightData() {
        carRankList_right = new ArrayList<PriceEntry>();
        list_right.setDivider(null);
        list_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setRight_CarRankList_State(position);
            }
        });
        carAdapter = new CarAdapter(new CarItemCallBack() {
            @Override
            public void onItemRightButton(int position) {
                setRight_CarRankList_State(position);
            }
        });
        list_right.setAdapter(carAdapter);
    }

    /**
     * Applies a tap on a type row while keeping at least one type selected, then rebuilds
     * current_car_type_id and posts STATE_RIGHT_CHANGE to redraw the list.
     */
    private void setRight_CarRankList_State(int position) {

        PriceEntry mPriceEntry = carRankList_right.get(position);
        int i;
        if (position != 0) {
            // Deselecting a selected type also clears "all". If no other type is selected, the
            // type stays on and a toast explains that at least one is needed.
            if (mPriceEntry.getSelectedCar() == 1) {
                carRankList_right.get(0).setSelectedCar(0);

                int num = 0;
                for (int index = 1; index < carRankList_right.size(); index++) {
                    if (index != position && carRankList_right.get(index).getSelectedCar() == 1) {
                        num++;
                    }
                }
                if (num > 0) {
                    carRankList_right.get(position).setSelectedCar(0);
                } else {
                    sendHandlerMsg(STATE_RIGHT_TOAST);
                }
            } else {
                // Selecting a type turns "all" on only if every other type is already selected.
                // For example, with types A, B and C, where B and C are on, selecting A turns
                // "all" on.
                carRankList_right.get(position).setSelectedCar(1);

                int num = 0;
                for (i = 1; i < carRankList_right.size(); i++) {
                    if (i != position && carRankList_right.get(i).getSelectedCar() == 0) {
                        num++;
                    }
                }
                if (num > 0) {
                    carRankList_right.get(0).setSelectedCar(0);
                } else {
                    carRankList_right.get(0).setSelectedCar(1);
                }
            }
        } else {
            // Tapping an unselected "all" row selects every row. Tapping it while it is selected
            // changes nothing.
            if (mPriceEntry.getSelectedCar() == 0) {
                for (i = 0; i < carRankList_right.size(); i++) {
                    carRankList_right.get(i).setSelectedCar(1);
                }
            }
        }

        StringBuffer sb = new StringBuffer();
        for (i = 1; i < carRankList_right.size(); i++) {
            if (carRankList_right.get(i).getSelectedCar() == 1) {
                sb.append(carRankList_right.get(i).getRank()).append(",");
            }
        }

        // Comma list of selected ranks with the trailing comma removed. For example, ranks 2 and 5
        // give "2,5". With every type selected it lists them all instead of "0".
        current_car_type_id = sb.toString();
        if (sb.length() > 0) {
            current_car_type_id = current_car_type_id.substring(0, sb.toString().length() - 1);
        }

        sendHandlerMsg(STATE_RIGHT_CHANGE);
    }

    /**
     * Puts the screen into the locating state: it locks the order, title and relocate buttons,
     * hides the banner, and clears the label and route so stale values are not reused.
     */
    private void setMapViewState() {
        mBtnNext.setEnabled(false);
        mBtnNext.setTextColor(getResources().getColor(R.color.gray));
        tv_service_car.setVisibility(View.GONE);
        mBtn_voice_order.setEnabled(false);
        mBtn_text_order.setEnabled(false);
        mBtn_voice_order.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.bg_voice_order_focus));
        mBtn_text_order.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_text_order_focus));
        mBtnLocation.setEnabled(false);
        str_service_car = "";
        currentLocationInfo = "";
        route_distance = -1;
        route_time = -1;
        mTvLocation.setText("上车地点:位置获取中..");
    }

    /**
     * Unlocks everything after a usable address. The banner shows only when the last nearest-car
     * reply found a car.
     */
    private void clearMapViewState() {
        mBtnNext.setEnabled(true);
        mMapView.setEnabled(true);
        mBtn_voice_order.setEnabled(true);
        mBtn_text_order.setEnabled(true);
        mBtn_voice_order.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_voice_order));
        mBtn_text_order.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_text_order));
        mBtnNext.setTextColor(getResources().getColor(R.color.red));
        mBtnLocation.setEnabled(true);
        if (car_id == -1) {
            tv_service_car.setVisibility(View.GONE);
        } else {
            tv_service_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over carRankList_right. Row 0 is the "all types" row, and the other rows show one
     * type with its prices and selection state.
     */
    public class CarAdapter extends BaseAdapter {
        private CarItemCallBack callBack_temp;

        public CarAdapter(CarItemCallBack callBack) {
            this.callBack_temp = callBack;
        }

        @Override
        public int getCount() {
            return carRankList_right.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; items are read directly from carRankList_right.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so each row's state comes only from
            // carRankList_right.
            View view = LayoutInflater.from(mContext).inflate(R.layout.car_item, null);
            final TextView tv_title = (TextView) view.findViewById(R.id.car_item_title);
            TextView tv_info = (TextView) view.findViewById(R.id.car_item_info);
            Button btnSelected = (Button) view.findViewById(R.id.car_item_button);
            LinearLayout line = (LinearLayout) view.findViewById(R.id.car_item_line);
            if (position == 0) {
                tv_title.setText("全部车型");
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.text_size_beginnew));
                tv_info.setVisibility(View.GONE);
                if (carRankList_right.get(0).getSelectedCar() == 1) {
                    btnSelected.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_right_btn_press));
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_bg_normal));
                } else {
                    btnSelected.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_right_btn_normal));
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_bg_normal));
                }
            } else {
                PriceEntry priceInfo = carRankList_right.get(position);
                long carType = Long.parseLong(priceInfo.getRank());
                tv_title.setText(CommonUtil.getCarType(carType));
                String lowestPrice = "<font color='red'>" + priceInfo.getLowestPrice() + "</font>" + "元起";
                // The per-kilometre fee is divided by 100 before display.
                String pricePerKilo = "<font color='red'>" + priceInfo.getFeePerKilometer() / 100 + "</font>" + "元/公里";
                String priceHalfHour = "<font color='red'>" + priceInfo.getAmount() + "</font>元/小时";
                tv_info.setText(Html.fromHtml(lowestPrice + " " + pricePerKilo + " + " + priceHalfHour));

                // While "all types" is selected, every type row is drawn as selected whatever its
                // own flag.
                if (carRankList_right.get(0).getSelectedCar() == 1) {
                    setbtnBg(btnSelected, view, 1);
                } else {
                    if (priceInfo.getSelectedCar() == 1) {
                        setbtnBg(btnSelected, view, 1);
                    } else {
                        setbtnBg(btnSelected, view, 0);
                    }
                }
            }
            // The last row shows its divider only while it is unselected.
            if (position == carRankList_right.size() - 1) {
                if (carRankList_right.get(position).getSelectedCar() == 0) {
                    line.setVisibility(View.VISIBLE);
                }
            }
            // The row button reports its position through the callback, which leads to the same
            // handler as a row click.
            btnSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack_temp.onItemRightButton(position);
                }});
            return view;
        }
    }

    /**
     * 1 draws the pressed background on both button and row. Any other value draws the normal one.
     */
    private void setbtnBg(Button btn, View masterView, int id) {
        if (id == 1) {
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_right_btn_press));
            masterView.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_bg_press));
        } else {
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_right_btn_normal));
            masterView.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_item_bg_normal));
        }
    }

    /**
     * Slides the left layout in fixed steps 10 ms apart. The margin changes on the main thread in
     * onProgressUpdate, clamped to the range from -MAX_WIDTH to 0.
     */
    class AsynMove extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            int times;
            // Step count rounds up. For example, MAX_WIDTH 460 at speed 230 takes 2 steps, and 500
            // takes 3, with the last step clamped to exactly -500.
            if (MAX_WIDTH % Math.abs(params[0]) == 0) {
                times = MAX_WIDTH / Math.abs(params[0]);
            } else {
                times = MAX_WIDTH / Math.abs(params[0]) + 1;
            }
            for (int i = 0; i < times; i++) {
                publishProgress(params[0]);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
            // A positive step moves right towards 0, closing the panel. A negative step moves left
            // towards -MAX_WIDTH, opening it.
            if (values[0] > 0) {
                layoutParams.leftMargin = Math.min(layoutParams.leftMargin + values[0], 0);
                Logger.v(TAG, "移动右" + layoutParams.leftMargin);
            } else {
                layoutParams.leftMargin
                        = Math.max(layoutParams.leftMargin + values[0], -MAX_WIDTH);
                Logger.v(TAG, "移动左" + layoutParams.leftMargin);
            }
            leftLayout.setLayoutParams(layoutParams);
        }
    }

    private List<CityModel> cityList;

    // 检查城市是否为服务城市
    private void checkServiceCity() {
        // Reads the city back from the label text, checks it against the served-city list, and
        // sets STATE. In a served city it also rebuilds the type list for the city and restores
        // the selection.
        String tempCity = mTvLocation.getText().toString();
        if (tempCity != null && !tempCity.equals("")) {
            Logger.d(TAG, "1:" + tempCity);
            // Removes the two-character country name wherever it appears before searching for the
            // markers.
            int china = tempCity.indexOf("中国");
            if (china != -1) {
                tempCity = tempCity.substring(0, china) + tempCity.substring(china + 2, tempCity.length());
            }
            // The autonomous-region marker is 3 characters long, so the city name starts right
            // after it.
            int municipality = tempCity.indexOf("自治区");
            Logger.d(TAG, "2:" + tempCity);
            int isHave = tempCity.indexOf(":");
            int province = tempCity.indexOf("省");
            int city = tempCity.indexOf("市");

            boolean flag = false;
            if (isHave != -1) {
                if (municipality != -1) {
                    if (municipality != -1 && city != -1) {
                        cityName = tempCity.substring(municipality + 3, city);
                    } else {
                        cityName = ZentafenApplication.getApplication().getLat_city();
                    }
                } else {
                    // For a label such as "prefix:AA省BB市CC", the text between the province and
                    // city markers gives "BB".
                    if (province != -1 && city != -1 && province < city) {
                        cityName = tempCity.substring(province + 1, city);
                    } else if (province != -1 && city == -1) {
                        cityName = "";
                    } else if (province == -1 && city != -1) {
                        // With only a city marker, the name runs from just after the colon up to
                        // that marker.
                        cityName = tempCity.substring(isHave + 1, city);
                    } else if (province == -1 && city == -1) {
                        // With no markers at all, the two characters after the colon are taken.
                        cityName = tempCity.substring(isHave + 1, isHave + 3);
                    } else {
                        cityName = "北京";
                    }
                }
                Logger.d(TAG, " cityName : " + cityName);
                // An empty name, or a missing city list, counts as not served.
                if (!cityName.equals("")) {
                    List<CityModel> list = CommonUtil.getListCity();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (cityName.equals(list.get(i).getName())) {
                                flag = true;
                                break;
                            }
                        }
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                if (flag) { // 服务城市
                    STATE = STATE_SERVICE;
                    // The order stores the city's short pinyin.
                    String shortName = CommonUtil.hanzi_convert_short_pinyin(this.cityName);
                    OrderComfirmInfoEntry.getinstance().setCity(shortName);
                    Map<String, Integer> card_city_position_map = new HashMap<String, Integer>();
                    cityList = CommonUtil.getListCity();
                    int len = cityList.size();
                    int i;
                    for (i = 0; i < len; i++) {
                        if (shortName.equals(cityList.get(i).getsName())) {
                            card_city_position_map.put(shortName, i);
                            break;
                        }
                    }

                    // On the first parse there is no previous city, so the comparison below sees
                    // no change.
                    if (cityName_old == null || cityName_old.equals("")) {
                        cityName_old = cityName;
                    }
                    carRankList = CommonUtil.getPriceListByCity(shortName);
                    carRankList_right = new ArrayList<PriceEntry>();
                    // Placeholder "all types" entry at index 0, which has no rank.
                    carRankList_right.add(new PriceEntry());
                    // Returns without posting STATE_RIGHT_CHANGE, so the list keeps its previous
                    // drawing.
                    if (carRankList == null) {
                        return;
                    }
                    for (i = 0; i < carRankList.size(); i++) {
                        // Type 4 is never offered in the panel, matching the all-cars filter that
                        // hides it.
                        if (!carRankList.get(i).getRank().equals("4")) {
                            carRankList_right.add(carRankList.get(i));
                        }
                    }
                    // A new city resets the filter to all types. In the same city, the saved id is
                    // turned back into per-row flags.
                    if (!cityName_old.equals(cityName)) {
                        cityName_old = cityName;
                        current_car_type_id = "0";
                    } else { // 获取车型状态
                        if (current_car_type_id.equals("0")) {
                            current_car_type_id = "0";
                            for (i = 0; i < carRankList_right.size(); i++) {
                                carRankList_right.get(i).setSelectedCar(1); // 全部改成选中
                            }
                        } else if (current_car_type_id.indexOf(",") != -1) {
                            String[] carTypeIdS = current_car_type_id.split(",");
                            // If the list has at least as many entries as the city has types,
                            // every row, including "all", is marked selected.
                            if (carTypeIdS.length >= carRankList_right.size() - 1) { // 全部改成选中
                                for (i = 0; i < carRankList_right.size(); i++) {
                                    carRankList_right.get(i).setSelectedCar(1);
                                }
                            } else {
                                carRankList_right.get(0).setSelectedCar(0);
                                for (int j = 1; j < carRankList_right.size(); j++) {
                                    carRankList_right.get(j).setSelectedCar(0);
                                    for (i = 0; i < carTypeIdS.length; i++) {
                                        if (carTypeIdS[i].equals(carRankList_right.get(j).getRank())) {
                                            carRankList_right.get(j).setSelectedCar(1);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (current_car_type_id.indexOf(",") == -1
                                    && !current_car_type_id.equals("0")) {
                                carRankList_right.get(0).setSelectedCar(0);
                                for (i = 1; i < carRankList_right.size(); i++) {
                                    if (current_car_type_id.equals(carRankList_right.get(i).getRank())) {
                                        carRankList_right.get(i).setSelectedCar(1);
                                    } else {
                                        carRankList_right.get(i).setSelectedCar(0);
                                    }
                                }
                            }
                        }
                    }
                } else { // 非服务城市
                    // Outside a served city the filter resets to all types, and every existing row
                    // is marked selected.
                    STATE = STATE_NOT_SERVICE;
                    current_car_type_id = "0";
                    for (int i = 0; i < carRankList_right.size(); i++) {
                        carRankList_right.get(i).setSelectedCar(1); // 全部改成选中
                    }
                }
                sendHandlerMsg(STATE_RIGHT_CHANGE);
            }
        }
    }

    /**
     * Locks or unlocks both order buttons and the title buttons, showing a non-cancellable
     * progress dialog while locked.
     */
    public void setOrderBtnEnable(boolean enabled) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(Html.fromHtml("<font color=white> 数据加载中请稍等 </font>"));
        }
        if (enabled) {
            // Dismissing also drops the dialog, so the next lock creates a fresh one.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            mBtn_text_order.setBackgroundResource(R.drawable.xml_btn_text_order);
            mBtn_voice_order.setBackgroundResource(R.drawable.xml_btn_voice_order);
            mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        } else {


            if (!progressDialog.isShowing()) {
                progressDialog.show();
                // The 5-second fallback unlocks only if this same dialog is still showing, so a
                // stale timer cannot close a later dialog.
                final ProgressDialog shownDialog = progressDialog;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog == shownDialog
                                && progressDialog.isShowing()) {
                            setOrderBtnEnable(true);
                        }

                    }
                }, 5000);
            }

            mBtn_text_order.setBackgroundResource(R.drawable.bg_text_order_focus);
            mBtn_voice_order.setBackgroundResource(R.drawable.bg_voice_order_focus);
            mBtnBack.setTextColor(getResources().getColor(R.color.gray));
        }
        mBtn_text_order.setEnabled(enabled);
        mBtn_voice_order.setEnabled(enabled);
        mBtnBack.setEnabled(enabled);
        mBtnNext.setEnabled(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (ZentafenApplication.getApplication().getPrefereces()
                .getBoolean("is_first_load_easy_go", true)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {
                layout_mask.setVisibility(View.GONE);
                ZentafenApplication.getApplication().getPrefereces().edit()
                        .putBoolean("is_first_load_easy_go", false).commit();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            if (mLocationAPI != null) {
                mLocationAPI.destroy();
                mLocationAPI = null;
            }
            finish();
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Marker overlay for cars. itemList holds the markers in the same order as arrayEntity_temp,
     * and every change calls populate so the overlay reads the new size and items.
     */
    class OverItemT extends ItemizedOverlay<OverlayItem> {
        ArrayList<OverlayItem> itemList = new ArrayList<OverlayItem>();
        public OverItemT(Drawable drawable) {
            super(boundCenterBottom(drawable));
        }

        /**
         * With only set to true, earlier items are removed first, so one marker remains.
         */
        public void addOverlay(OverlayItem item, boolean only) {
            if (item != null) {
                if (only && itemList != null && itemList.size() > 0)
                    itemList.clear();
                itemList.add(item);
                populate();
            }
        }

        @Override
        protected OverlayItem createItem(int i) {
            return itemList.get(i);
        }

        @Override
        public int size() {
            return itemList.size();
        }

        @Override
        public boolean onTap(int i) {
            Logger.d(TAG, "*******************: " + i);
            mMapPopupView.dismiss();
            OverlayItem item = itemList.get(i);
            setFocus(item);
            carRankList = ZentafenApplication.getApplication().getCarRankList();
            map = new HashMap<String, Integer>();
            if (carRankList == null) {
                return true;
            } else {
                int len = carRankList.size();
                for (int j = 0; j < len; j++) {
                    String key = carRankList.get(j).getRank();
                    map.put(key, j);
                }
            }

            Set<Map.Entry<String, Integer>> set = map.entrySet();
            Iterator<Map.Entry<String, Integer>> iter = set.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Integer> entry = iter.next();
                String key = entry.getKey();
                Integer value = entry.getValue();
                String carinfo = "";
                String carType;
                // Index i is valid for arrayEntity_temp because markers and entities were added in
                // the same order.
                if (arrayEntity_temp.get(i).getType() == Long.parseLong(key)) {
                    carType = carRankList.get(value.intValue()).getRankName();
                    // Type 12 shows an added driver service fee.
                    if (arrayEntity_temp.get(i).getType() == 12) {
                        carinfo = "加"
                                + (carRankList.get(value.intValue()).getAmount()) + "元司机服务费";
                        mMapPopupView.addOverlay(item, carType, carinfo);
                    } else {
                        // Other types show the per-kilometre fee divided by 100 and half the
                        // hourly amount as a half-hour price. For example, amount 60 is shown as
                        // 30 per half hour.
                        carinfo = (carRankList.get(value.intValue())
                                .getFeePerKilometer() / 100)
                                + "元/公里,"
                                + (carRankList.get(value.intValue()).getAmount() / 2)
                                + "元/半小时";
                        mMapPopupView.addOverlay(item, carType, carinfo);
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public boolean onTap(GeoPoint geoPoint, MapView mapView) {
            if (!super.onTap(geoPoint, mapView)) {
                mMapPopupView.dismiss();
            }
            return true;
        }

        public void removeOverlay(int location) {
            itemList.remove(location);
            populate();
        }

        public void removeAllOverlay() {
            itemList.clear();
            populate();
        }

        @Override
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            // Shadows are never drawn, whatever the map asks for.
            super.draw(canvas, mapView, false);
        }
    }

    /**
     * Requests one device fix, converts it into the map's coordinate system, and passes it to
     * getLocation. The fix's own address is used when present, so geocoding is skipped.
     */
    private void getYC_Loaction() {
        if (mLocationAPI == null) {
            mLocationAPI = ZentafenApplication.getApplication().getLocationManager();
        }
        mLocationAPI.getCurrentLocation(3,
                new YcLocationListener() {
                    @Override
                    public void onStatusChanged(String provider,
                                                int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }

                    @Override
                    public void onLocationFail(String message) {
                    }

                    @Override
                    public void onLocationChanged(ZentafenLocation location) {
                        Logger.d(TAG, "getYC_Loaction()");

                        double lat_ready = location.getLatitude();
                        double lng_ready = location.getLongitude();
                        String type = location.getCoordinateSystem();
                        LatLng latlng = new LatLng(lat_ready, lng_ready);

                        LatLng latlng_web = latlng;

                        // Fixes in the "baidu" or "world" system are converted with the library's
                        // conversion methods. Any other system is used as given.
                        if (type.equals("baidu")) {
                            latlng_web = LatLngChinaTool.Baidu2Mars(latlng_web);
                        } else if (type.equals("world")) {
                            latlng_web = LatLngChinaTool.World2Mars(latlng_web);
                        }
                        // A fix with a zero latitude or longitude is ignored, so the screen stays
                        // in the locating state.
                        if (latlng_web.getLatitude() != 0
                            && latlng_web.getLongitude() != 0) {
                            String currentLocation = location.getAddrStr();
                            Logger.d(TAG, "--- address---   :" + currentLocation);

                            // The literal text "null" counts as no address, the same as null or
                            // empty.
                            if (currentLocation != null
                                    && !currentLocation.equals("")
                                    && !currentLocation.equals("null")) {

                                currentLocationInfo = getString(R.string.text_oncall_location, currentLocation);
                                getLocation(latlng_web.getLatitude(),
                                        latlng_web.getLongitude(), false);
                            } else {
                                getLocation(latlng_web.getLatitude(),
                                        latlng_web.getLongitude(), true);
                            }
                        }
                    }
                });
    }
}
