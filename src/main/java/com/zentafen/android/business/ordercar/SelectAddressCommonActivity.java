/*
 * Lets the user pick a pickup address (start mode) or a drop-off address on a map with a result
 * list, and hands the chosen address back to the calling screen. onCreate reads the launch extras,
 * builds the views and the map, and queues the entry animation; initCityData then resolves the
 * city and centers the map on a preset address, the last known fix or the city center. It also
 * creates the Baidu search objects and fills the list adapter from cached and server-side saved
 * addresses. Focusing the search box animates into search mode, and queries go to Baidu POI or
 * suggestion search, or to MapAddressResolver's nearby search for foreign cities. Map-center
 * changes are reverse geocoded to flag a pickup point outside the chosen city, which blocks
 * confirmation; confirm and back both run an exit animation that ends in finish().
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.selectcity.SelectCityZCActivity;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestCallBack;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.ResponseEntity;
import com.zentafen.android.common.InputFilterWatcher;
import com.zentafen.android.utils.AddressCache;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.GeocodeResult;
import com.zentafen.map.MapAddressResolver;
import com.zentafen.map.MyMapView;
import com.zentafen.map.PoiAddressEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCRegion;

/**
 * Address picker in two modes set by "isStart": pickup (true) or destination (false). On confirm
 * it returns an AddressFromWebEntity under "address" with RESULT_OK. Back returns RESULT_CANCELED.
 */
public class SelectAddressCommonActivity extends BaseMapActivity implements View.OnClickListener {

    // MyMapView 见 BaseMapActivity

    /**
     * common params****************************************************************************
     */
    static final String logTag = SelectAddressCommonActivity.class.getSimpleName();
    boolean firstLoad = true;
    /**
     * Starts at alpha 0 in onCreate; animateIn fades it to 1 and animateOut fades it back to 0
     * before finish().
     */
    View rootView;
    /**
     * Set from the city picker's result; when non-null, confirmSelection broadcasts it under
     * "action_change_city" before returning the address.
     */
    private CityEntry selectedCity = null;
    /**
     * Recomputed by checkCityChanged in start mode only; while it is true, confirmSelection shows
     * a toast instead of returning a result.
     */
    boolean locationOutOfCity = false;// 上车点不在城市内
    SearchAddressEntity currentSearchAddress = null;
    /**
     * 布局控件声明****************************************************************************
     */
    //地图未定位时候提示 用户拖动地图或者搜索获取城市的可选地址.
    LinearLayout dragMapTipLayout;
    /**
     * locateToCity writes the drag-or-search prompt here, with wording that depends on startMode.
     */
    private TextView dragMapTipText;
    //定位失败提示
    private TextView locateFailedText;
    /**
     * Hidden by initCityData in destination mode when no preset address was passed; the global
     * layout listener looks up the same id to size the list footer.
     */
    LinearLayout topLayout;
    // 地图视图
    View mapLayout;
    // 搜索视图
    View searchLayout;
    // 搜索结果列表视图
    ListView resultListView;
    // 搜索输入视图
    EditText searchEditText;
    // 控制搜索输入框联动的footerView
    TextView footerView;
    // 切换城市
    TextView changeCityText;
    // 定位按钮
    private ImageView locationButton;
    // 地图中心点图钉
    ImageView centerLocationImage;
    // 搜索按钮
    TextView searchButton;
    // 清除输入按钮
    TextView clearButton;
    // 两个灰色的分隔符
    View dividingLine1,dividingLine2;
    //无检索结果时显示的布局
    LinearLayout emptyLayout;
    //数据为空时的页面
    private TextView searchResultNullNotice;// 用户在搜索框输入的文字显示在notice中
    /**
     * Shown at creation only in start mode; updateNoResultNotice also makes it visible whenever
     * the typed-address notice is not used.
     */
    private TextView searchResultNullTitle;// 无检索结果标题

    /**
     * Tapping it calls useTypedAddress, which returns the raw search text as an address without
     * coordinates.
     */
    private TextView nullOkButton;

    /**
     * 地址数据****************************************************************************
     */
    double latitude,longitude;
    LatLng lastMapCenter;
    /**
     * Cached center of the current city; locateToCity fills it only while it is null, so
     * onActivityResult resets it to null after a city change to force a lookup for the new city.
     */
    LatLng cityCenter;
    /**
     * Created lazily by onMapCenterChanged on its first domestic reverse geocode and released in
     * onDestroy.
     */
    private GeoCoder geoCoder;
    private String cityCountry;
    private String cityTimeZone;
    /**
     * Boxed so that null means no city coordinates are known yet; set by the city picker or by the
     * first hit in poiCityResultListener, and copied into the global location by confirmSelection
     * only when both are non-null.
     */
    Double cityLatitude, cityLongitude;
    /**
     * Preset address from the "entity" extra; onCreate drops it when a coordinate is empty or "0",
     * initCityData centers the map on it, and confirmSelection replaces it with the picked result.
     */
    AddressFromWebEntity selectedAddress;

    /**
     * 模式控制****************************************************************************
     */
    boolean locationMarked = false;
    /**
     * When true, the reverse-geocode handlers compare the district instead of the city in
     * checkCityChanged.
     */
    boolean resultsLoaded = false;
    /**
     * Holds the latest search results; the POI and nearby handlers clear or replace it before
     * handing it to the list adapter.
     */
    ArrayList<SearchAddressEntity> poiAddresses = new ArrayList<>();
    ArrayList<SearchAddressEntity> suggestAddresses = new ArrayList<>();
    ArrayList<SearchAddressEntity> commonAddresses = new ArrayList<>();
    ArrayList<SearchAddressEntity> historyAddresses = new ArrayList<>();
    /**
     * Mirrors the search box focus; it gates poiResultListener, the back key and the footer
     * sizing, and updateChangeCityVisibility hides the city switch while it is true.
     */
    boolean inSearchMode = false;//是否处于搜索模式
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd so that a second animateIn or
     * animateOut call during a running animation returns at once.
     */
    boolean enterAnimating = false, exitAnimating = false;// 是否处于打开或关闭动画
    /**
     * Same guard as above, for the animations into and out of search mode.
     */
    boolean searchOpening = false, searchClosing = false;
    /**
     * When true, both center-change callbacks skip the reset and the reverse geocode.
     */
    boolean mapLocked = false;
    int pendingRequests = 0;
    int pageIndex = 0;
    /**
     * functional params****************************************************************************
     */
    // 启动模式，true时为出发地模式，false为目的地模式
    boolean startMode;
    // 标题
    private String pageTitle;
    // 联想搜索结果
    List<SuggestionResult.SuggestionInfo> suggestions;

    //是否已定位到城市中心
    boolean cityCenterLocated;
    // 是否来自收藏地址，默认为false
    private boolean fromFavourite;
    // 是否隐藏城市，默认为false
    private boolean hideCity;
    // 是否显示常用地址，默认为false
    private boolean showCommonAddress;
    // 是否显示历史目的地，默认为true
    private boolean showHistoryAddress;
    // true - 显示没有poi的新增地址按钮，默认为false
    private boolean showNoPoiAddButton;

    // 地址类型，默认为1
    int addressType;
    // 来源页面
    String fromSource = "";
    //地图定位失败提示
    TextView locationNoResultText;
    /**
     * Set by locateToCity for state code 17 and cleared by a successful location callback.
     */
    boolean showLocateFailed;

    /*********Baidu SDK*************/
    private PoiSearch poiSearch;
    /**
     * Created in initCityData and released in onDestroy; its results go to
     * suggestionResultListener.
     */
    private SuggestionSearch suggestionSearch;
    /**
     * A single option object is reused for every request, so a city set on it by searchSuggestion
     * stays on it for the later keyword-only requests made by searchAddress.
     */
    SuggestionSearchOption suggestionSearchOption;

    /**
     * Shows the suggestion list; the focus listener and the clear button push the last suggestions
     * or null into it.
     */
    SuggestionAdapter searchAdapter;
    /**
     * Backs resultListView and holds the tapped row; confirmSelection reads the selection from it.
     */
    AddressListAdapter addressListAdapter;
    /**
     * Country code cached by isForeignCity on its first call for address type 2; later city
     * changes do not reset it.
     */
    private String cityCode;
    String cityName;
    String cityEnName;
    String cityShortName;
    /**
     * Optional order data passed to the city picker when the user changes city.
     */
    private BusinessCommitOrderEntity commitOrderEntity;

    /**
     * Packs every launch extra read by onCreate; FLAG_ACTIVITY_NO_ANIMATION turns off the window
     * transition, and animateIn supplies the page's own entry motion instead.
     */
    public static Intent buildIntent(android.app.Activity activity, boolean mode, String title,
                                     String city_name_short, String city_name_en, String city_name_han,
                                     boolean showCommonAddress, boolean showHistoryAddress, int addressType, AddressFromWebEntity webEntity) {
        Intent intent = createIntent(activity);
        intent.putExtra("isStart", mode);
        intent.putExtra("title", title);
        intent.putExtra("city_name_short", city_name_short);
        intent.putExtra("city_name_en", city_name_en);
        intent.putExtra("city_name_han", city_name_han);
        intent.putExtra("entity", webEntity);
        intent.putExtra("show_common_address", showCommonAddress);
        intent.putExtra("show_history_address", showHistoryAddress);
        intent.putExtra("type", addressType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Same extras as the other overload, plus the order entity; it is put only when non-null, so
     * the reader's getSerializableExtra gets null otherwise.
     */
    public static Intent buildIntent(android.app.Activity activity, boolean mode, String title,
                                     String city_name_short, String city_name_en, String city_name_han,
                                     boolean showCommonAddress, boolean showHistoryAddress, int addressType, AddressFromWebEntity webEntity,
                                     BusinessCommitOrderEntity commitOrderEntity) {
        Intent intent = createIntent(activity);
        intent.putExtra("isStart", mode);
        intent.putExtra("title", title);
        intent.putExtra("city_name_short", city_name_short);
        intent.putExtra("city_name_en", city_name_en);
        intent.putExtra("city_name_han", city_name_han);
        intent.putExtra("entity", webEntity);
        intent.putExtra("show_common_address", showCommonAddress);
        intent.putExtra("show_history_address", showHistoryAddress);
        intent.putExtra("type", addressType);

        if (null != commitOrderEntity) {
            intent.putExtra("commit_order_entity", commitOrderEntity);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    private static Intent createIntent(Activity activity) {
        return new Intent(activity, SelectAddressCommonActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults: a missing "isStart" means destination mode, history addresses are shown unless
        // turned off, and the address type defaults to 1.
        startMode = getIntent().getBooleanExtra("isStart", false);
        fromFavourite = getIntent().getBooleanExtra("from_favourite_address", false);
        hideCity = getIntent().getBooleanExtra("hide_city", false);
        showCommonAddress = getIntent().getBooleanExtra("show_common_address", false);
        showHistoryAddress = getIntent().getBooleanExtra("show_history_address", true);
        showNoPoiAddButton = getIntent().getBooleanExtra("show_no_poi_add_btn", false);
        fromSource = getIntent().getStringExtra("from");
        addressType = getIntent().getIntExtra("type", 1);
        pageTitle = getIntent().getStringExtra("title");
        cityShortName = getIntent().getStringExtra("city_name_short");
        cityName = getIntent().getStringExtra("city_name_han");
        cityEnName = getIntent().getStringExtra("city_name_en");
        commitOrderEntity = (BusinessCommitOrderEntity) getIntent().getSerializableExtra("commit_order_entity");
        selectedAddress = (AddressFromWebEntity) getIntent().getSerializableExtra("entity");

        // A preset address with an empty or "0" latitude or longitude is discarded. For example,
        // lat "31.2" with lng "0" becomes null, so initCityData falls back to the last known fix
        // in start mode or to the city center otherwise.
        if (selectedAddress != null && (CommonUtils.isEmpty(new Object[]{selectedAddress.lat}) || "0".equals(selectedAddress.lat)
            || CommonUtils.isEmpty(new Object[]{selectedAddress.lng}) || "0".equals(selectedAddress.lng))) {
            selectedAddress = null;
        }

        setContentView(R.layout.layout_select_address_common);

        rootView = findViewById(R.id.root_view);
        // Keeps the page invisible until animateIn fades it in, so the laid-out screen does not
        // flash before the animation starts.
        rootView.setAlpha(0);
        initViewsFromLayout();
        setupTitleBar();
        bindListeners();

        // 这个回调时UI的初始化都OK了，以此时间为起点触发动画
        rootView.post(new Runnable() {
            @Override
            public void run() {
                animateIn();
            }
        });

        initCityData();
    }

    /**
     * The right button reads "确认" by default and "发送" for address type 2; the back button is
     * always shown.
     */
    private void setupTitleBar() {
        if (!TextUtils.isEmpty(pageTitle)) {
            titleText.setText(pageTitle);
        }
        backButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("确认");
        if (addressType == 2) {
            rightButton.setText("发送");
        }
        backButton.setBackgroundResource(R.drawable.back_arrow_normal);
    }

    @Override
    protected void initViewsFromLayout() {

        dragMapTipLayout = (LinearLayout) findViewById(R.id.ll_dragmap_tip);
        dragMapTipText = (TextView) findViewById(R.id.tv_dragmap_tip);
        locateFailedText = (TextView) findViewById(R.id.tv_locate_failed);

        topLayout = (LinearLayout) findViewById(R.id.ll_top);

        mapLayout = findViewById(R.id.map_layout);
        // The map panel takes 40% of the screen height, e.g. 1920 px gives 768 px; the animations
        // later use this value as well.
        mapHeight = (int) (ZentafenApplication.getInstance().getScreenHeight() * 0.4);
        ViewGroup.LayoutParams mapParams = mapLayout.getLayoutParams();
        mapParams.height = mapHeight;
        searchLayout = findViewById(R.id.search_layout);

        resultListView = (ListView) findViewById(R.id.listview);
        // Invisible spacer footer; the global layout listener keeps its height equal to ll_top's
        // height outside search mode.
        footerView = new TextView(this);
        footerView.setVisibility(View.INVISIBLE);
        resultListView.addFooterView(footerView);
        searchEditText = (EditText) findViewById(R.id.tv_search_address);
        searchEditText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        changeCityText = (TextView) findViewById(R.id.tv_change_city);
        locationButton = (ImageView) findViewById(R.id.btn_location);
        centerLocationImage = (ImageView) findViewById(R.id.img_center_location);
        // Moves the pin 30 pixels up from its current Y; setY works through translationY, so the
        // offset is kept as a translation.
        float x = centerLocationImage.getY();
        // 上移图钉
        centerLocationImage.setY(x - 30);
        // Start icon in start mode; otherwise the current-location icon for address type 2 and the
        // end icon for every other type.
        centerLocationImage.setImageResource(startMode ? R.drawable.icon_map_start : (addressType == 2 ? R.drawable.icon_current_location : R.drawable.icon_map_end));
        centerLocationImage.setVisibility(View.VISIBLE);
        // initMapView must run before initBaiduMap, because baiduMap is taken from mapView.
        initMapView();
        initBaiduMap();
        baiduMapView = mapView.getBaiduMapView();
        setupMapView();

        // When the city name maps to a known center, the map starts there at zoom 15 before any
        // fix or preset address moves it.
        LatLng cityCenterLocation = AddressFromWebEntity.getCityCenterLocation(cityName);
        if (cityCenterLocation != null)
            moveMapTo(cityCenterLocation, 15);

        // 获取定位管理器
        locationManager = YCLocationManager.getInstance(this);

        // In start mode the last known fix is fed through the same callback as a live fix; a null
        // fix makes the callback return without moving the map.
        if (startMode) {
            locationCallback.onSuccess(locationManager.getLastKnownLocation());
        }

        updateChangeCityVisibility();
        searchButton = (TextView) findViewById(R.id.tv_search);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        dividingLine1 = findViewById(R.id.dividing_line1);
        dividingLine2 = findViewById(R.id.dividing_line2);
        initEmptyViews();
    }

    /**
     * Finds the empty-result views; the title shows only in start mode, and the notice and
     * typed-address button stay hidden unless shouldShowNullNotice allows them.
     */
    private void initEmptyViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyLayout.setVisibility(View.GONE);

        locationNoResultText = (TextView) findViewById(R.id.tv_location_no_result);

        searchResultNullNotice = (TextView) findViewById(R.id.txt_address_search_result_null_notice);

        searchResultNullTitle = (TextView) findViewById(R.id.txt_address_search_result_null_title);

        searchResultNullTitle.setVisibility(startMode ? View.VISIBLE : View.INVISIBLE);

        nullOkButton = (TextView) findViewById(R.id.btn_search_address_null_ok);

        // 非目的地模式或页面未设置显示无检索结果按钮时，notice和按钮都不显示
        if(!shouldShowNullNotice()){
            searchResultNullNotice.setVisibility(View.GONE);
            nullOkButton.setVisibility(View.GONE);
        }
    }

    /**
     * Destination mode turns off the map's own locating. The map country comes from the city short
     * name, and for address type 2 the city is replaced by the device's real location when both
     * its short name and Chinese region name are present.
     */
    private void initMapView() {
        mapView = (MyMapView) findViewById(R.id.my_map_view);
        mapView.setOnCenterChangedListener(centerChangedListener);
        if (!startMode) {
            mapView.setCanLocation(false);
        }
        if (!TextUtils.isEmpty(cityShortName)) {
            mapView.setCountry(ConfigData.getCountryByShort(cityShortName));
        }
        if (addressType == 2) {
            if (ZentafenApplication.realLocation != null && ZentafenApplication.realLocation.getPoi().getEnShort() != null&&ZentafenApplication.realLocation.getPoi().getRegion().cn != null) {
                cityShortName = ZentafenApplication.realLocation.getPoi().getEnShort();
                cityName = ZentafenApplication.realLocation.getPoi().getRegion().cn;
                if (mapView != null) {
                    mapView.setCountry(ConfigData.getCountryByShort(cityShortName));
                }
            }
        }
    }

    /**
     * Configures the location marker in normal mode with direction on, and registers
     * mapStatusListener, whose callbacks are all empty.
     */
    private void initBaiduMap() {
        baiduMap = mapView.getBaiduMap();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, locationMarker));
        // 注册回调
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
    }

    /**
     * Outside search mode the city switch and its divider show only in start mode, and "hide_city"
     * hides the switch even then; in search mode both are hidden.
     */
    final void updateChangeCityVisibility() {
        // 搜索的时候隐藏掉切换城市按钮
        View dividerLine = findViewById(R.id.view_fenge);
        if (!inSearchMode) {
            changeCityText.setVisibility(startMode ? View.VISIBLE : View.GONE);
            if (hideCity) {
                changeCityText.setVisibility(View.GONE);
            }
            dividerLine.setVisibility(startMode ? View.VISIBLE : View.GONE);
        } else {
            changeCityText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }


    private void bindListeners() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        changeCityText.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        nullOkButton.setOnClickListener(this);

        // 列表回调，点击需要选中item
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only marks the row as selected; nothing is returned until the confirm
                // button runs confirmSelection.
                addressListAdapter.setSelectedPosition(position);
            }
        });

        // 搜索输入的回调
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only real focus changes flip search mode and start an animation; a repeated
                // focus gain while already in search mode just reapplies the last suggestions.
                if (inSearchMode != hasFocus) {
                    LogUtils.debug(logTag, "搜索框焦点监听=hasFocus" + hasFocus);
                    inSearchMode = hasFocus;
                    updateChangeCityVisibility();
                    if (hasFocus)
                        animateToSearchMode();
                    else
                        animateFromSearchMode();
                } else if (hasFocus) {
                    LogUtils.debug(logTag, "搜索框焦点监听=hasFocus");
                    searchAdapter.setSuggestions(suggestions);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's search action or on any key-up event delivered with
                // the action; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getAction() == KeyEvent.ACTION_UP)) {
                    // 调用搜索接口
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // The watcher is given the pattern for newline and tab; when it calls showTips, a toast
        // reports illegal characters.
        searchEditText.addTextChangedListener(new InputFilterWatcher(searchEditText, -1, "[\n\t]", new InputFilterWatcher.TipsListener() {
            @Override
            public void showTips() {
                ToastUtil.show(getString(R.string.string_illegal_characters));
            }

            @Override
            public void hideTips() {

            }
        }));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_right:
                confirmSelection();
                break;
            case R.id.tv_change_city:
                MobclickAgent.onEvent(this, "start_city");
                // Request code 110 is matched in onActivityResult, which also requires the picker
                // to answer with result code 110.
                startActivityForResult(SelectCityZCActivity.createIntent(this,commitOrderEntity), 110);
                break;
            case R.id.button_left:
                setResult(RESULT_CANCELED);
                animateOut();
                break;
            case R.id.btn_location:
                //重新定位
                MobclickAgent.onEvent(this, "start_loc");
                // On a domestic map the button recenters on the last fix only when the device's
                // real city equals the current city, and otherwise goes to the city center;
                // foreign maps use the map view's own locating.
                if (!mapView.isForeignMap()) {
                    //定位城市与当前城市相同时使用最后一次定位，否则定位到城市中心
                    if (ZentafenApplication.getInstance().realLocation.getPoi().getRegion().cn.equals(cityName))
                        locationCallback.onSuccess(locationManager.getLastKnownLocation());
                    else
                        locateToCity(cityName, 16);
                } else {
                    mapView.moveToMyLocation();
                }
                break;


            // 搜索点击
            case R.id.tv_clear:
                // 点击清除搜索框
                searchEditText.setText("");
                searchAdapter.setSuggestions(null);
                break;
            case R.id.tv_search:
                // 搜索或者点击后隐藏输入
                if (searchButton.isSelected())
                    doSearch();
                else
                    searchEditText.clearFocus();
                break;
            case R.id.btn_search_address_null_ok:
                //确认使用
                useTypedAddress();
                break;

        }
    }

    /**
     * Empty or whitespace-only input shows a toast; otherwise a loading dialog is shown, which the
     * search result handlers or the offline branch of searchAddress dismiss.
     */
    final void doSearch() {
        String  s = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入有效字符");
        } else {
            LoadingDialogUtil.show(this, "");
            searchAddress(s);
        }
    }

    @Override
    protected void initCityData() {
        if (TextUtils.isEmpty(cityShortName) && TextUtils.isEmpty(cityName)) {
            cityShortName = ZentafenApplication.currentLocation.getPoi().getEnShort();
            cityName = ZentafenApplication.currentLocation.getPoi().getRegion().cn;
        } else if (TextUtils.isEmpty(cityName)) {
            cityName = ConfigData.getCityNameByShort(cityShortName);
        } else if (TextUtils.isEmpty(cityShortName)) {
            cityShortName = ConfigData.getCityShortByName(cityName);
        }
        if (TextUtils.isEmpty(cityEnName)) {
            cityEnName = ConfigData.getCityEnNameByShort(cityShortName);
        }
        changeCityText.setText(cityName);

        //如果有选中的地址，那么定位到该地址
        if (selectedAddress != null) {
            centerLocationImage.setVisibility(View.VISIBLE);
            // The preset address is centered after 1000 ms on the shared handler; onDestroy
            // removes the runnable if the page closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapView.setCenter(new LatLng(Double.valueOf(selectedAddress.lat), Double.valueOf(selectedAddress.lng)));
                }
            },1000);
        } else if (startMode) {
            locationCallback.onSuccess(locationManager.getLastKnownLocation());
        } else {
            // Destination mode without a preset address hides the top layout and shows the city
            // center with the drag prompt.
            topLayout.setVisibility(View.GONE);
            locateToCity(cityName, 16);
        }
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionResultListener);
        suggestionSearchOption = new SuggestionSearchOption();

        // The adapters are created here, after the item click listener is bound, so list taps rely
        // on initCityData having run in onCreate.
        searchAdapter = new SuggestionAdapter(this);
        addressListAdapter = new AddressListAdapter(this);
        resultListView.setAdapter(addressListAdapter);

        loadCommonAddresses();
        updateLocateButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inSearchMode) { //搜索模式返回键转换为关闭输入框
                searchEditText.clearFocus();
            } else {
                setResult(RESULT_CANCELED);
                animateOut();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 功能函数****************************************************************************
     */

    //结束页面，返回选择的地址
    final void confirmSelection() {
        if (addressListAdapter != null) {
            SearchAddressEntity entity = addressListAdapter.getSelectedAddress();
            if (entity != null) {
                if (locationOutOfCity && startMode) {
                    showToast(String.format("您查看的位置移出%s啦", cityName));
                } else {
                    // For every type but 3, in start mode with known city coordinates, the global
                    // current location takes the city's position and region; the YCLatLng
                    // constructor gets longitude first, then latitude.
                    if (addressType!=3 && startMode && cityLatitude != null && cityLongitude != null) {
                        //更新当前城市位置
                        ZentafenApplication.currentLocation.getPoi().getLatlng().set(new YCLatLng(cityLongitude,cityLatitude,ZentafenApplication.currentLocation.getCoordinateType()));
                        ZentafenApplication.currentLocation.getPoi().set(ConfigData.getCityByShort(cityShortName).toYCRegion(), true);
                    }
                    if (selectedCity != null) {
                        Intent intent = new Intent("action_change_city");
                        intent.putExtra("data", selectedCity);
                        sendBroadcast(intent);
                    }
                    selectedAddress = toAddressEntity(entity, true);
                    // toAddressEntity returns null when the row has neither a city short name nor
                    // a city name; its toast has then already been shown, and the page stays open.
                    if (selectedAddress != null) {
                        Intent intent = new Intent();
                        intent.putExtra("address", selectedAddress);
                        setResult(RESULT_OK, intent);
                        animateOut();
                    }
                }
            } else {
                showToast("请选择一个地址");
            }
        }
    }

    /**
     * Converts a list row into the entity returned to callers; it returns null for null input or
     * when both city fields are empty. The address fields fall back on each other and the
     * coordinates become strings, so getAddressPosition must be non-null.
     */
    public static AddressFromWebEntity toAddressEntity(SearchAddressEntity local, boolean showHint) {
        AddressFromWebEntity entity = null;
        if(local!=null){
            entity = new AddressFromWebEntity();
            String cityShort = local.getCity();
            String cityName = local.getCityName();
            if (TextUtils.isEmpty(cityShort) && TextUtils.isEmpty(cityName)) {
                if (showHint)
                    ToastUtil.show("地址信息错误,请重新选择");
                return null;
            } else {
                //补全缺失的城市简称或城市名
                if (TextUtils.isEmpty(cityShort)) {
                    // With only a city name, the short name is looked up first and the name is
                    // then derived again from that short name, so both fields come from the same
                    // config entry.
                    cityShort = SearchAddressEntity.getCityShortByName(cityName);
                    cityName = ConfigData.getCityNameByShort(cityShort);
                } else if (TextUtils.isEmpty(cityName)) {
                    cityName = ConfigData.getCityNameByShort(cityShort);
                }
            }

            entity.cityShort = cityShort;
            entity.cityName = cityName;
            entity.name = local.getAddressName();
            // address 与 address_desc 缺失时互相补充
            if (TextUtils.isEmpty(local.getAddress())) {
                entity.address = local.getAddressDetail();
            } else {
                entity.address = local.getAddress();
            }
            if (TextUtils.isEmpty(local.getAddressDetail())) {
                entity.address_desc = local.getAddress();
            } else {
                entity.address_desc = local.getAddressDetail();
            }

            entity.lat = String.valueOf(local.getAddressPosition().getLatitude());
            entity.lng = String.valueOf(local.getAddressPosition().getLongitude());
            if (CommonUtils.isEmpty(new Object[]{entity.lng})) {
                entity.lng = "";
            }
            if (CommonUtils.isEmpty(new Object[]{entity.lat})) {
                entity.lat = "";
            }
        }
        return entity;
    }

    /**
     * Plays all parts together for 500 ms: the root fades 0 to 1, the search bar slides down from
     * minus the title height, the map from minus 51 dp plus the title height, and the list fades
     * in while rising 170 px. Each view is made visible when its animator starts.
     */
    final void animateIn() {
        if (enterAnimating)
            return;

        AnimatorSet rootSet = null;
        final int statusBarHight =
            getResources().getDimensionPixelSize(R.dimen.system_window_title_high);

        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1);
        ObjectAnimator searchTr = ObjectAnimator.ofFloat(searchLayout, "translationY", 0 - statusBarHight, 0);

        searchTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchLayout.setVisibility(View.VISIBLE);
            }
        });

        int startPositon = 0 - DensityUtils.dip2px(context, 51) - statusBarHight;
        ObjectAnimator mapTr = ObjectAnimator.ofFloat(mapLayout, "translationY", startPositon, 0);
        mapTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mapLayout.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet listSet = null;
        ObjectAnimator listAlpha = ObjectAnimator.ofFloat(resultListView, "alpha", 0, 1);
        ObjectAnimator listTr = ObjectAnimator.ofFloat(resultListView, "translationY", 150 + 20, 0);
        listSet = new AnimatorSet();
        listSet.play(listAlpha).with(listTr);
        listSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                resultListView.setVisibility(View.VISIBLE);
            }
        });

        rootSet = new AnimatorSet();
        // The duration set on the set applies to every child animator, including the nested list
        // set.
        rootSet.setDuration(300 + 200);
        rootSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                enterAnimating = true;
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                enterAnimating = false;
            }
        });
        rootSet.play(rootAlpha).with(searchTr).with(mapTr).with(listSet);
        rootSet.start();
    }

    /**
     * Slides away only the parts that are visible, then fades the root; finish() runs when the
     * whole set ends. Callers set the result before calling this, since finish() delivers it.
     */
    final void animateOut() {
        if (exitAnimating)
            return;
        AnimatorSet mapAnim = null;
        ObjectAnimator searchTr = null, mapTr = null;

        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
        rootAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(View.GONE);
            }
        });
        // The search bar slides up 51 dp and becomes GONE at the end; it is skipped when the bar
        // is already hidden.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            int startPositon = 0 - DensityUtils.dip2px(context, 51);
            searchTr = ObjectAnimator.ofFloat(searchLayout, "translationY", 0, startPositon);
            searchTr.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    searchLayout.setVisibility(View.GONE);
                }
            });
        }
        if (mapLayout.getVisibility() == View.VISIBLE) {
            int startPositon = 0 - DensityUtils.dip2px(context, mapHeight + 50 + 1);
            mapTr = ObjectAnimator.ofFloat(mapLayout, "translationY", 0, startPositon);
            mapTr.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((FrameLayout) mapLayout).removeAllViews();
                    mapLayout.setVisibility(View.GONE);
                }
            });
        } else {
            ((FrameLayout) mapLayout).removeAllViews();
        }
        // The list fades and drops 170 px only when it is visible and its adapter has rows.
        if (resultListView.getVisibility() == View.VISIBLE && resultListView.getAdapter().getCount() > 0) {
            ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(resultListView, "alpha", 1, 0);
            ObjectAnimator resultTr = ObjectAnimator.ofFloat(resultListView, "translationY", 0, 150 + 20);
            mapAnim = new AnimatorSet();
            mapAnim.play(resultAlpha).with(resultTr);
            mapAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    resultListView.setVisibility(View.GONE);
                }
            });
        }

        AnimatorSet contentAnim = new AnimatorSet();

        AnimatorSet.Builder builder = contentAnim.play(rootAlpha);

        // Null entries are skipped; builder.after makes the root fade start once each given
        // animator has ended, so with nothing visible only the 300 ms fade plays.
        Animator[] nullAnims = new Animator[]{searchTr, mapTr, mapAnim};
        for (Animator anim : nullAnims) {
            if (anim != null)
                builder.after(anim);
        }
        contentAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                exitAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                exitAnimating = false;

            }
        });

        contentAnim.setDuration(300);
        contentAnim.start();
    }

    /**
     * Over 300 ms the search bar slides up by the title height and takes focus at the end, the
     * search button moves from 40 dp to 0 while the box widens, the city switch fades, the map
     * slides off and becomes INVISIBLE, and the list fades out and becomes GONE.
     */
    final void animateToSearchMode() {
        if (searchOpening)
            return;
        AnimatorSet searchAnim = null;
        int titleHight = getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
        ObjectAnimator searchTr = ObjectAnimator.ofFloat(searchLayout, "translationY", 0, 0 - titleHight);
        searchTr.setDuration(300);
        searchTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                searchEditText.requestFocus();
            }
        });
        int center = DensityUtils.dip2px(context, 40);
        final int measuredWidth = searchEditText.getMeasuredWidth();
        ObjectAnimator btnTr = ObjectAnimator.ofFloat(searchButton, "translationX", center, 0);
        btnTr.setDuration(300);
        btnTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchEditText.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                dividingLine2.setVisibility(View.VISIBLE);
                searchButton.setSelected(false);
            }
        });
        btnTr.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The box width is the measured width minus the button's current offset, clamped
                // at 0: with a measured width of 600 px and 40 dp equal to 120 px, it grows from
                // 480 px to 600 px.
                int offset = ((Number) animation.getAnimatedValue()).intValue();
                int width = measuredWidth - offset;
                searchEditText.setWidth(width > 0 ? width : 0);
            }
        });
        ObjectAnimator cityAlpha = ObjectAnimator.ofFloat(changeCityText, "alpha", 1, 0);
        cityAlpha.setDuration(300);
        cityAlpha.addListener(new AnimatorListenerAdapter() {
        });
        searchAnim = new AnimatorSet();
        searchAnim.play(searchTr).with(btnTr).with(cityAlpha);

        ObjectAnimator mapTr = ObjectAnimator.ofFloat(mapLayout, "translationY", 0, 0 - DensityUtils.dip2px(context, mapHeight + 50 + 1) - titleHight);
        mapTr.setDuration(300);
        mapTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });
        ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(resultListView, "alpha", 1, 0);
        resultAlpha.setDuration(300);
        resultAlpha.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                resultListView.setVisibility(View.GONE);
            }

        });

        AnimatorSet rootSet = new AnimatorSet();
        rootSet.play(searchAnim).with(mapTr).with(resultAlpha);
        rootSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchOpening = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchOpening = false;
            }
        });
        rootSet.start();
    }

    /**
     * Reverses the search-mode animation over 300 ms: the bar slides back down, the button moves
     * out to 40 dp while the box narrows, the city switch fades in, the map slides back, and the
     * list fades in and becomes VISIBLE.
     */
    final void animateFromSearchMode() {
        if (searchClosing)
            return;

        final int searchLayoutHight = getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
        ObjectAnimator searchTr = ObjectAnimator.ofFloat(searchLayout, "translationY", 0 - searchLayoutHight, 0);
        searchTr.setDuration(300);
        searchTr.addListener(new AnimatorListenerAdapter() {
        });
        int center = DensityUtils.dip2px(context, 40);
        final int measuredWidth = searchEditText.getMeasuredWidth();

        ObjectAnimator btnTr = ObjectAnimator.ofFloat(searchButton, "translationX", 0, center);
        btnTr.setDuration(300);
        btnTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Selecting the button at the end makes the next tap on it run a search instead of
                // clearing focus.
                searchButton.setSelected(true);
            }
        });
        btnTr.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = ((Float) animation.getAnimatedValue()).intValue();
                int width = measuredWidth - offset;
                searchEditText.setWidth(width > 0 ? width : 0);
            }
        });
        ObjectAnimator cityAlpha = ObjectAnimator.ofFloat(changeCityText, "alpha", 0, 1);
        cityAlpha.setDuration(300);
        cityAlpha.addListener(new AnimatorListenerAdapter() {
        });
        AnimatorSet searchSet = new AnimatorSet();
        searchSet.play(searchTr).with(btnTr).with(cityAlpha);

        int startPositon = 0 - DensityUtils.dip2px(context, mapHeight + 50 + 1) - searchLayoutHight;
        ObjectAnimator mapTr = ObjectAnimator.ofFloat(mapLayout, "translationY", startPositon, 0);
        mapTr.setDuration(300);
        mapTr.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mapLayout.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator resultAlpha = ObjectAnimator.ofFloat(resultListView, "alpha", 0, 1);
        resultAlpha.setDuration(300);
        resultAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resultListView.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet rootSet = new AnimatorSet();
        rootSet.play(searchSet).with(mapTr).with(resultAlpha);
        rootSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                searchClosing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchClosing = false;
            }
        });
        rootSet.start();
    }

    /**
     * Domestic cities get Baidu suggestions limited to the given city; foreign cities fall back to
     * the nearby search around the current location.
     */
    final void searchSuggestion(String city, String area) {
        if (!isForeignCity()) {
            suggestionSearch.requestSuggestion(suggestionSearchOption.city(city).keyword(area));
        } else {
            searchNearby(area);
        }
    }

    // 用城市名+POI查询
    final void searchPoiInCity(String city, String area) {
        // poiSearch has a single listener, so whichever of this method or searchAddress ran last
        // decides where the results go; this listener recenters the map on the first hit, up to 20
        // hits per page.
        poiSearch.setOnGetPoiSearchResultListener(poiCityResultListener);
        poiSearch.searchInCity((new PoiCitySearchOption())
            .city(city)
            .keyword(area)
            .pageCapacity(20));
        LogUtils.debug(logTag, "searchPoiWithKey - city : " + city + ",keyWord : " + area);
    }

    private void searchAddress(String String) {

        // When offline, it toasts and dismisses the loading dialog that doSearch opened, so no
        // request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show(R.string.net_error);
            LoadingDialogUtil.dismiss();
        } else {
            if (!isForeignCity()) {
                // 设置POI检索默认回调
                poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
                // Start mode runs a POI search in the current city, sent only when the city name
                // is set; destination mode asks for keyword suggestions, which fill the suggestion
                // adapter instead of the result list.
                if (startMode) {
                    if(!TextUtils.isEmpty(cityName))
                        poiSearch.searchInCity((new PoiCitySearchOption())
                            .city(cityName)
                            .keyword(String)
                            .pageCapacity(20));
                } else {
                    // 输入时使用的搜索
                    suggestionSearch.requestSuggestion(suggestionSearchOption.keyword(String));
                }
            } else {
                searchNearby(String);
            }
        }
    }

    /**
     * Copies name, address and location from each POI; null or empty input gives an immutable
     * empty list, so callers must not add to it.
     */
    private List<PoiAddressEntry> toResultEntities(List<PoiInfo> list) {

        List<PoiAddressEntry> outList;

        if (list == null || list.size() == 0) {
            outList = Collections.emptyList();

        } else {
            outList = new ArrayList<PoiAddressEntry>();

            for (PoiInfo poiInfo : list) {
                PoiAddressEntry poiAddressEntry = new PoiAddressEntry();
                poiAddressEntry.setName(poiInfo.name);
                poiAddressEntry.setAddress(poiInfo.address);
                poiAddressEntry.setLocation(poiInfo.location);
                outList.add(poiAddressEntry);
            }
        }

        return outList;
    }

    /**
     * Keeps only POIs whose city text contains the given city, e.g. "Shanghai City" passes for
     * "Shanghai"; each POI's city must be non-null.
     */
    private List<PoiAddressEntry> filterByCity(List<PoiInfo> list, String city) {

        List<PoiAddressEntry> outList;

        if (list == null || list.size() == 0) {
            outList = Collections.emptyList();

        } else {
            outList = new ArrayList<PoiAddressEntry>();

            for (PoiInfo poiInfo : list) {

                if (poiInfo.city.contains(city)) {
                    PoiAddressEntry poiAddressEntry = new PoiAddressEntry();
                    poiAddressEntry.setName(poiInfo.name);
                    poiAddressEntry.setAddress(poiInfo.address);
                    poiAddressEntry.setLocation(poiInfo.location);
                    outList.add(poiAddressEntry);

                }

            }
        }

        return outList;
    }

    /**
     * The typed-address notice and button are allowed only in destination mode with
     * "show_no_poi_add_btn" set.
     */
    private boolean shouldShowNullNotice() {
        return !startMode && showNoPoiAddButton;
    }

    /**
     * For address type 2 it decides from the country of the current city, looked up once and
     * cached in cityCode; for every other type it asks the global current location's region.
     */
    public boolean isForeignCity() {
        // 类型2时根据当前城市的简称取国家编码判断，其余使用全局当前位置
        if (addressType == 2) {
            if (cityCode == null) {
                String cityShortName = AddressFromWebEntity.getCityShort(cityName);
                cityCode = ConfigData.getCountryByShort(cityShortName);
            }
            return YCRegion.isForeign(cityCode);
        }
        return ZentafenApplication.currentLocation.getPoi().getRegion().isForeign();
    }

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

        }
    };

//------------------------------------------------回调------------------------------------------------------------------------

    private MyMapView.OnCenterChangedListener centerChangedListener = new MyMapView.OnCenterChangedListener() {
        @Override
        public void onStartChange(LatLng lastCenter) {
            if(!mapView.isForeignMap())
                return;
            if (!mapLocked) {
                mapLocked = false;
                onSelectionCleared();
                onMapCenterChanged(lastCenter);
            }
        }

        @Override
        public void onCenterChanged(LatLng newCenter) {
            if(!mapView.isForeignMap())
                return;
            if (!mapLocked) {
                mapLocked = false;
                onSelectionCleared();
                onMapCenterChanged(newCenter);
            }
        }

    };


    MyMapView.OnMapTouchListener mapEventListener = new MyMapView.OnMapTouchListener() {
        @Override
        public void onDown(MotionEvent event) {
            LogUtils.info(logTag, "onDown");
        }

        @Override
        public void onUp(MotionEvent event) {
            LogUtils.info(logTag, "onUp");
        }

        @Override
        public void onMove(MotionEvent event) {
            LogUtils.info(logTag, "onMove");
        }
    };

    // 点击外部区域时收起搜索
    public void clickOutSide(View v){
        searchEditText.clearFocus();
    }

    final void onSelectionCleared() {}

    /**
     * Reverse geocodes the new center with the lazily created GeoCoder on domestic maps and with
     * MapAddressResolver on foreign maps; both paths pass the district when resultsLoaded is true
     * and the city otherwise, with motionFinished true.
     */
    private void onMapCenterChanged(final LatLng newCenter) {
        LogUtils.debug(logTag, "地图状态改变,更新list数据-开始");
        if (!mapView.isForeignMap()) {
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
            }
            geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(newCenter));
        } else {
            new MapAddressResolver(this).reverseGeocode(newCenter, new MapAddressResolver.SimpleGeoResultListener() {

                @Override
                public void onResult(GeocodeResult r) {
                    // Null results or a missing address detail are ignored, leaving
                    // locationOutOfCity unchanged.
                    if(r == null)
                        return;
                    com.baidu.mapapi.search.geocode.AddressComponent baiduCom = r.getAddressDetail();
                    if(baiduCom == null)
                        return;
                    String area = baiduCom.district;//地区
                    String city = baiduCom.city;//城市
                    if (resultsLoaded)
                        checkCityChanged(area, true);
                    else
                        checkCityChanged(city, true);

                }
            });
        }

    }

    /**
     * Does nothing for an empty name or in destination mode. With motionFinished true, the name is
     * mapped through cityAliases or lowercased and compared with cityEnName: "Tōkyō-to" gives
     * "tokyo", which matches "tokyo", while "Kyoto" does not and triggers the toast unless the
     * page came from favourites.
     */
    private void checkCityChanged(String newCity, boolean motionFinished) {
        if (TextUtils.isEmpty(newCity) || !startMode)
            return;
        String city = changeCityText.getText().toString();
        if (!motionFinished) {
            // When the motion has not finished, containment against the city switch label is used
            // instead, with one label value checked against a different place name; every call in
            // this class passes true.
            if (!"垦丁".equals(city))
                locationOutOfCity = !newCity.contains(city);
            else
                locationOutOfCity = !newCity.contains("屏东县");
        } else {
            if (cityAliases.containsKey(newCity))
                locationOutOfCity = !cityAliases.get(newCity).equals(cityEnName);
            else
                locationOutOfCity = !newCity.toLowerCase().equals(cityEnName);
        }
        if (locationOutOfCity && !fromFavourite)
            showToast(String.format("您查看的位置移出%s啦", city));
    }

    /**
     * Maps reverse-geocoded city strings to the lowercase English names stored in cityEnName, for
     * names whose lowercased form would not match.
     */
    private static HashMap<String, String> cityAliases = new HashMap<>();

    static {
        cityAliases.put("Ōsaka-fu", "osaka");
        cityAliases.put("Jeju-do", "jeju");
        cityAliases.put("Tōkyō-to", "tokyo");
    }


//手动定位回调
    private YCLocationManager.YCLocationCallback locationCallback = new YCLocationManager
        .YCLocationCallback() {

        @Override
        public void onSuccess(BDLocation yCBDLocation) {
            // A null fix leaves everything unchanged; this matters because getLastKnownLocation
            // results are passed in directly.
            if (yCBDLocation == null) {
                return;
            }
            String city = yCBDLocation.getCity();
            LogUtils.debug(logTag, "定位回调成功,取出当前城市=" + city);
            if (showLocateFailed) {
                showLocateFailed = false;
            }
            locationMarked = true;
            updateLocateIcon();
            if (mapView != null) {
                // Centering the map fires the map's center-change callbacks, which can re-check
                // whether the point is still in the city.
                mapView.setCenter(new LatLng(yCBDLocation.getLatitude(), yCBDLocation.getLongitude()));
            }
        }

        @Override
        public void onFaild() {
            LogUtils.debug(logTag, "定位回调失败");
            locateToCity(cityName, 16);
        }

        public void onUpdate(BDLocation yCBDLocation) {
        }
    };

    /**
     * Marks the map as not centered on a fix, sets the prompt text by state code, and recenters on
     * the city after 1000 ms. The city argument is used only when no center is cached yet.
     */
    private void locateToCity(String city, int stateCode) {
        LogUtils.debug(logTag, "执行定位到城市中心 : " + city);
        if (cityCenter == null)
            cityCenter = AddressFromWebEntity.getCityCenterLocation(city);
        locationMarked = false;
        updateLocateIcon();
        cityCenterLocated = true;

        locateFailedText.setVisibility(View.GONE);
        switch (stateCode) {
            // Code 17 also shows the locate-failed banner and falls through to set the drag prompt
            // as codes 16 and 18 do; any other code leaves the prompt untouched.
            case 17:
                showLocateFailed = true;//如果定位失败，那么显示顶部悬浮提示
                locateFailedText.setVisibility(View.VISIBLE);
            case 16:
            case 18:
                StringBuilder text=new StringBuilder();
                text.append("请拖动地图或搜索选择");
                if(startMode){
                    text.append("上车地点");
                }else{
                    text.append("下车地点");
                }
                dragMapTipText.setText(text.toString());
                break;

        }

        //延时移动到城市中心点
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the lookup found no center, the runnable tries again with the current
                // cityName when it runs.
                LatLng mapCenter = cityCenter == null?AddressFromWebEntity.getCityCenterLocation(cityName):cityCenter;
                if (mapView != null) {
                    mapView.setCenter(mapCenter);
                }
            }
        }, 1000);
    }


    //更新定位按钮图标
    final void updateLocateIcon() {
        locationButton.setImageResource(locationMarked ? R.drawable.btn_location_blue : R.drawable.btn_location);
    }

    //判断上下车 控制按钮是否显示
    private void updateLocateButton() {
        boolean showLocate = cityShortName.equals(ZentafenApplication.realLocation.getPoi().getEnShort());
        locationButton.setVisibility(showLocate && startMode ? View.VISIBLE : View.GONE);
    }

    // 加载本地缓存及服务器上的常用地址和历史地址
    private void loadCommonAddresses() {
        // Nothing is loaded in destination mode when the user is not logged in.
        if (!ZentafenApplication.getInstance().getUserConfig().getUserLogin() && !startMode) {
            // 对于目标地址，如果用户未登录，则不加载
            return;
        }
        if(showCommonAddress||showHistoryAddress){
            // The cache is refreshed for the current city before the local common and history
            // lists are read from it.
            AddressCache.getInstance().refresh(cityShortName);
        }
        if (showCommonAddress) {
            List<SearchAddressEntity> localCommonAddress = AddressCache.getInstance().getCommonAddresses(cityShortName);
            LogUtils.info("pop", "cityNameShort: " + cityShortName + "  localCommonAddress :" + (localCommonAddress != null ? localCommonAddress.size() : 0));
            if (null != localCommonAddress &&
                localCommonAddress.size() > 0) {
                // Local common entries are added with code 5 and history entries with code 6;
                // remote common entries below also use code 5.
                addressListAdapter.addAddresses(localCommonAddress, 5);
            }
        }

        if (showHistoryAddress) {
            List<SearchAddressEntity> locatHistoryAddress = AddressCache.getInstance().getHistoryAddresses(cityShortName);
            LogUtils.info("pop", "cityNameShort: " + cityShortName + "  locatHistoryAddress :" + (locatHistoryAddress != null ? locatHistoryAddress.size() : 0));
            if (null != locatHistoryAddress &&
                locatHistoryAddress.size() > 0) {
                addressListAdapter.addAddresses(locatHistoryAddress, 6);
            }
        }

        if (showCommonAddress || showHistoryAddress) {
            HttpRequestCallBack callback = new HttpRequestCallBack() {

                @Override
                public void call(ResponseEntity entity) {
                    if (null != entity) {
                        try {
                            // A missing "data" or "common_info" key makes the getter throw
                            // JSONException, which is caught, so only the local entries remain.
                            JSONObject obj = new JSONObject(entity.content);
                            LogUtils.info("pop", obj.toString());
                            JSONObject json = obj.getJSONObject("data");
                            if (null != json) {
                                JSONArray commonInfoArr = json.getJSONArray("common_info");
                                if (commonInfoArr != null && commonInfoArr.length() > 0) {
                                    ArrayList<SearchAddressEntity> remoteAddressList = new
                                        ArrayList<SearchAddressEntity>();
                                    for (int i = 0; i < commonInfoArr.length(); i++) {
                                        SearchAddressEntity info = SearchAddressEntity.parseJSON(commonInfoArr.getJSONObject(i));
                                        //过滤常用地址的格式错误
                                        if (SearchAddressEntity.isAddressValidate(info)) {
                                            remoteAddressList.add(info);
                                        }
                                    }

                                    addressListAdapter.addAddresses(remoteAddressList, 5);

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }
            };
            HttpRequestTask2 request = new HttpRequestTask2(callback);
            Map<String, String> params = new HashMap<String, String>();
            // The request sends the global coordinate type, the city short name and address_type 1
            // for pickup or 2 for destination.
            params.put("out_coord_type", ZentafenApplication.currentLocation.getCoordinateType().getValue());
            params.put("city", cityShortName);
            if (startMode) {
                params.put("address_type", String.valueOf(1));
            } else {
                params.put("address_type", String.valueOf(2));
            }

            request.setRequest(ApiUrls.COMMON_ADDRESS, params);
            String[] methods = {"get"};
            // AsyncTask requests run through NBSAsyncTaskInstrumentation.execute with the same
            // "get" argument; any other type runs its own execute.
            if (!(request instanceof AsyncTask)) {
                request.execute(methods);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) request, methods);
            }
        }
    }

    /**
     * Empty coordinates are normalised to "" before the entity is returned with RESULT_OK; entity
     * must be non-null.
     */
    public void returnAddress(AddressFromWebEntity entity) {
        Intent intent = new Intent();
        if (CommonUtils.isEmpty(new Object[]{entity.lng})) {
            entity.lng = "";
        }
        if (CommonUtils.isEmpty(new Object[]{entity.lat})) {
            entity.lat = "";
        }
        intent.putExtra("address", entity);
        setResult(RESULT_OK, intent);
        animateOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed recentering runnables so that they cannot run after the page
        // is destroyed, then releases the Baidu search objects.
        handler.removeCallbacksAndMessages(null);
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 110, and data must then carry a
        // CityEntry under "data".
        if (requestCode == 110 && resultCode == 110) {
            CityEntry selectedEntry = (CityEntry) data.getSerializableExtra("data");
            this.selectedCity = selectedEntry;
            // Picking the same city only records it, so confirm will still broadcast it; a
            // different city replaces all city fields, drops the cached center and preset address,
            // clears the list, recenters the map and reloads.
            if (!selectedEntry.getShortName().equals(cityShortName)) {
                cityName = selectedEntry.getName();
                cityEnName = selectedEntry.getEnName();
                cityShortName = selectedEntry.getShortName();
                cityCountry = selectedEntry.getCountry();
                cityTimeZone = selectedEntry.getTimeZone();
                cityLatitude = selectedEntry.getPosition_lat();
                cityLongitude = selectedEntry.getPosition_lng();

                cityCenter = null;
                selectedAddress = null;
                addressListAdapter.clear();
                if (mapView != null) {
                    mapView.setCountry(selectedEntry.getCountry());
                    mapView.setCenter(new LatLng(selectedEntry.getPosition_lat(), selectedEntry.getPosition_lng()));
                }
                reloadCity();
                LogUtils.debug(logTag, "切换城市成功,切换城市" + cityName);
            }
            updateLocateButton();
        }
    }

    /**
     * Falls back to the global current location when either city field is empty, recenters on the
     * last fix when the device's real city equals the new city and on the city center otherwise,
     * then reloads the saved addresses.
     */
    private void reloadCity() {
        if (TextUtils.isEmpty(cityShortName) || TextUtils.isEmpty(cityName)) {
            cityShortName = ZentafenApplication.currentLocation.getPoi().getEnShort();
            cityName = ZentafenApplication.currentLocation.getPoi().getRegion().cn;
        }
        changeCityText.setText(cityName);
        if(ZentafenApplication.getInstance().realLocation.getPoi().getRegion().cn.equals(cityName))
            locationCallback.onSuccess(locationManager.getLastKnownLocation());
        else
            locateToCity(cityName, 16);
        loadCommonAddresses();
    }

    private OnGetSuggestionResultListener suggestionResultListener =
        new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {

                // Closes the loading dialog on every result; a null result clears the suggestion
                // list, and any other result is kept in suggestions so a later refocus can show it
                // again.
                LoadingDialogUtil.dismiss();
                LogUtils.debug(logTag, "当前状态是否在搜索=" + inSearchMode);
                if (res == null || res.getAllSuggestions() == null) {
                    LogUtils.debug(logTag, "当前状态是否在搜索false");
                    searchAdapter.setSuggestions(null);
                    return;
                }
                suggestions = res.getAllSuggestions();
                LogUtils.debug(logTag, "当前状态是否在搜索true" + suggestions.size());
                searchAdapter.setSuggestions(suggestions);
            }
        };

    private OnGetPoiSearchResultListener poiCityResultListener = new OnGetPoiSearchResultListener
        () {
        @Override
        public void onGetPoiResult(PoiResult result) {
            LoadingDialogUtil.dismiss();
            // No result, "not found", or, in start mode, an empty POI list shows the empty notice;
            // otherwise the first hit's coordinates become the city coordinates and the map is
            // recentered on them.
            if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                || startMode && (result.getAllPoi() == null || result.getAllPoi().size() == 0)) {
                updateNoResultNotice(true);
                return;
            }

            LogUtils.debug(logTag, "百度poi检索上车点名称:" + result.getAllPoi().get(0).name);
            cityLatitude = result.getAllPoi().get(0).location.latitude;
            cityLongitude = result.getAllPoi().get(0).location.longitude;
            mapView.setCenter(new LatLng(cityLatitude, cityLongitude));// 触发地图onCenterChange事件
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult == null
                || poiDetailResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(SelectAddressCommonActivity.this, "抱歉，未找到结果", Toast
                    .LENGTH_SHORT).show();
                return;
            }

            LogUtils.debug(logTag, "poiDetailResult:name=" + poiDetailResult.getName() + "address=" +
                poiDetailResult.getAddress());
        }
    };

    //输入地址，按确定键响应的事件
    private OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            LoadingDialogUtil.dismiss();
            // Results that arrive after the user has left search mode are dropped, after the
            // dialog is closed.
            if(!inSearchMode){
                return;
            }

            // On "not found" the empty notice is shown and the cleared list is pushed to the
            // adapter, so earlier search rows disappear.
            if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) { //无检索结果
                updateNoResultNotice(true);
                poiAddresses.clear();
                addressListAdapter.addAddresses(poiAddresses, SearchAddressEntity.TYPE_POI);
                return;
            }

            hideEmptyView();

            List<PoiInfo> infoList = null;
            try {
                infoList = result.getAllPoi();
                // The parse may throw; the catch logs and toasts, and poiAddresses keeps its
                // previous contents if the parse itself fails.
                poiAddresses = (ArrayList<SearchAddressEntity>) SearchAddressEntity
                    .baiduSearchParse2(infoList);
                addressListAdapter.addAddresses(poiAddresses, SearchAddressEntity.TYPE_POI);
                // search mode hides the list: leaving it shows the found rows
                searchEditText.clearFocus();

            } catch (Exception e) {
                Log.e("Tag", e.getMessage());
                ToastUtil.show("百度poi模糊搜索目的地在解析过程中有异常");
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult == null
                || poiDetailResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(SelectAddressCommonActivity.this, "抱歉，未找到结果", Toast
                    .LENGTH_SHORT).show();
                return;
            }
            LogUtils.debug(logTag, "ll=" + poiDetailResult.getLocation() + "name=" + poiDetailResult.getName() + "address=" + poiDetailResult.getAddress());
        }
    };
    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Results with any error are ignored; otherwise the district or the city goes to
            // checkCityChanged, depending on resultsLoaded.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
                return;
            LogUtils.debug(logTag, "根据经纬度地址解析获取城市=" + result.getAddressDetail().city);
            if (resultsLoaded)
                checkCityChanged(result.getAddressDetail().district, true);
            else
                checkCityChanged(result.getAddressDetail().city, true);

        }
    };


    /**
     * The search centers on the device's real location for address type 2 and on the global
     * current location otherwise, with a fixed radius argument; a result without a location shows
     * the empty notice, and otherwise the list holds that single entry.
     */
    private void searchNearby(String keyWord) {
        new MapAddressResolver(this).searchNearby(addressType == 2
                ? new LatLng(ZentafenApplication.realLocation.getLatitude(), ZentafenApplication.realLocation.getLongitude())
                : new LatLng(ZentafenApplication.currentLocation.getLatitude(), ZentafenApplication.currentLocation.getLongitude()),
            keyWord, "50000", new MapAddressResolver.SimpleGeoResultListener() {
                @Override
                public void onResult(GeocodeResult r) {
                    // Skipped once the page is finishing, so no views are updated during the exit;
                    // the result passed in must be non-null.
                    if (!isFinishing()) {
                        LoadingDialogUtil.dismiss();
                        if (r.getLocation() == null) {
                            updateNoResultNotice(true);
                        } else {
                            hideEmptyView();
                            poiAddresses.clear();
                            poiAddresses.add(SearchAddressEntity.baiduSearchParse(r));
                            addressListAdapter.addAddresses(poiAddresses, SearchAddressEntity.TYPE_POI);
                        }
                    }
                }
            });
    }

    /**
     * Hides the empty layout and clears the notice text; the null checks let it run before
     * initEmptyViews.
     */
    final void hideEmptyView() {
        if (emptyLayout != null)
            emptyLayout.setVisibility(View.GONE);
        if (searchResultNullNotice != null)
            searchResultNullNotice.setText("");
    }

    private void updateNoResultNotice(boolean showLocationTitle) {
        String keyWord = "";
        if (null != searchEditText) {
            keyWord = searchEditText.getText().toString();
            // 搜索内容超过15个字符时截断并加省略号
            if (keyWord.length() > 15) {
                keyWord = keyWord.substring(0, 15) + "...";
            }
        }

        // The notice and the typed-address button show only when shouldShowNullNotice allows and
        // the caller asks for them; otherwise both are hidden and the title is shown. In either
        // case the empty layout is made visible.
        if (shouldShowNullNotice() && showLocationTitle) {
            nullOkButton.setVisibility(View.VISIBLE);
            if (searchResultNullNotice != null) {
                searchResultNullNotice.setVisibility(View.VISIBLE);
                searchResultNullNotice.setText(getString(R.string.txt_address_search_result_null_notice).replace("@@@", keyWord));
            }
        } else {
            searchResultNullNotice.setVisibility(View.GONE);
            nullOkButton.setVisibility(View.GONE);
            searchResultNullTitle.setVisibility(View.VISIBLE);
        }

        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the raw search text as both address fields, with only the city short name derived
     * from cityName; no coordinates are set, so returnAddress normalises them.
     */
    private void useTypedAddress() {

        String typedAddress = "";
        if (searchEditText != null) {
            typedAddress = searchEditText.getText().toString();
        }

        AddressFromWebEntity entity = new AddressFromWebEntity();
        entity.cityShort = AddressFromWebEntity.getCityShort(cityName);
        entity.address = typedAddress;
        entity.address_desc = typedAddress;

        returnAddress(entity);
    }

    /**
     * This runs on every layout pass. Outside search mode the footer takes ll_top's current
     * height when it differs (setting it again would start another layout pass); in search mode
     * it keeps the last height set.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = findViewById(R.id.ll_top).getHeight();
            LogUtils.debug(logTag, "设置view高度height =" + height + " 状态 =" + inSearchMode);
            if (!inSearchMode && footerView.getLayoutParams().height != height) {
                ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
                layoutParams.height = height;
                footerView.setLayoutParams(layoutParams);
            }
        }


    };

    /**
     * 全局变量*********************************************************************************
     */
    private int mapHeight = 200;


    /**
     * Shared by the delayed runnables and cleared in onDestroy; any message sent to it reverse
     * geocodes the map's current center through onMapCenterChanged.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMapCenterChanged(mapView.getBaiduMapView().getMap().getMapStatus().target);
        }
    };


}
