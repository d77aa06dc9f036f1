/*
 * Lets the user pick a pickup or drop-off address and returns it to the caller as an
 * AddressFromWebEntity in the result intent. The user either drags the map under a fixed center
 * pin or types a search. Each camera stop on the map fragment is reverse-geocoded, and the result
 * fills selectAdapter with the current position plus nearby POIs. Saved, history and recommended
 * addresses for the page city are appended to the same list. Focusing the search field animates
 * into a search mode that swaps the list to searchAdapter, where typed text drives suggestion and
 * in-city POI searches. The callbacks share fields such as the page city names, entity, isSearch
 * and the one-shot flags isFirstAnimate and isClickMoving; city changes arrive through the bus or
 * onActivityResult, reset the city fields and then recenter the map.
 */
package com.zentafen.android.my.favor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.address.AddressServiceImp;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.app.SelectCityZCActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.adapter.SearchAddressAdapter;
import com.zentafen.android.my.favor.adapter.SelectAddressAdapter;
import com.zentafen.android.my.favor.entity.YCPoiInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SelectAddressCommonActivity extends YCActivity implements View.OnClickListener {
    /**
     * Values for mType, read from the "type" extra. Loc labels the right title button 发送, uses the
     * current-location center icon, takes cityNameShort from the map protocol in initMap, and
     * takes a search pick's city from the last located city. NoSetGlobal keeps the page city for
     * search picks. Default takes it from the protocol's getEnShort.
     */
    public static final int Loc = 2;
    public static final int NoSetGlobal = 3;
    public static final int Default = 1;

    private View rootView;
    private View searchLayout;
    private View mapLayout;
    private View dividingLine1;
    private View dividingLine2;

    /**
     * Filled from the from_favourite_address extra. Its only use is to suppress the
     * moved-out-of-city toast in toastMsgWhileMoveOutCurrentCity.
     */
    private boolean mIsFromFavouritePage;
    private ListView mListView;
    /**
     * Invisible footer. In search mode layoutListener grows it by the keyboard height so the last
     * rows can scroll clear of the keyboard. Because a footer exists, the ListView wraps its
     * adapter in a HeaderViewListAdapter, which onItemClick unwraps.
     */
    private TextView mFooterView;

    private EditText mSearchAddress;
    private TextView mTVSearch;
    private TextView mTVClear;
    private TextView mTVChangeCity;

    private TextView mTVLocationSearchNoResult;
    private ImageView mBtnLocation;
    /**
     * True until the first map camera stop is handled. That first stop may skip reverse geocoding
     * (see initMapStatusChangeFinish), and the geocode callback also clears it if it is still set.
     */
    private boolean isFirstAnimate = true;
    private CityEntry selCity = null;
    /**
     * Recomputed after each reverse geocode on the start page. While it is true, uploadAddress
     * refuses to return the choice and toasts instead. Picking a listed address of type 2 or 3
     * clears it.
     */
    private boolean isMoveOutCurrentCity = false;
    private SearchAddressAdapter searchAdapter;
    private SelectAddressAdapter selectAdapter;
    /**
     * Current-position row, rebuilt on every successful reverse geocode and always placed first in
     * the list it builds.
     */
    private SearchAddressEntity currentEntity = null;

    /**
     * True when the last camera stop lies within 10 metres of the last known location;
     * setLocBtnBackground uses it to choose the blue location button image.
     */
    private boolean isLocCurrent = false;
    /**
     * Set when a list row recenters the map. The next camera stop then skips reverse geocoding, so
     * the list and its chosen row stay as they are; that stop resets the flag.
     */
    private boolean isClickMoving = false;
    private ArrayList<SearchAddressEntity> commonList = new ArrayList<>();
    private ArrayList<SearchAddressEntity> historyList = new ArrayList<>();
    private ArrayList<SearchAddressEntity> bussinessList = new ArrayList<>();
    private ArrayList<SearchAddressEntity> hotList = new ArrayList<>();
    /**
     * True while the search field has focus. It decides which adapter onItemClick expects, whether
     * back leaves search mode or closes the page, and whether layoutListener tracks the keyboard.
     */
    private boolean isSearch = false;
    // poi检索
    private PoiSearch mPoiSearch;
    // 地图中心点图标
    private ImageView mImgCenterPoint;
    /**
     * These four flags stop an entry, exit, to-search or from-search animation from starting again
     * while one of the same kind runs. Each flag is set when its animator set starts and cleared
     * when it ends.
     */
    private boolean isStartAnimating = false;
    private boolean isEndAnimating = false;
    private boolean isToSearchAnimating = false;
    private boolean isBackSearchAnimating = false;
    /**
     * 判断activity处于正常销毁流程中，避免弹出键盘空对象的异常
     */
    private boolean isFinishing = false;

    /**
     * Last keyboard height in pixels measured by layoutListener; 0 until a keyboard has been
     * measured.
     */
    private int keyBoardHeight = 0;
    // 空数据的提醒
    private LinearLayout mLLEmpty;
    private TextView emptyNoticeTv;
    private TextView emptyTitleTv;
    private boolean mIsStart;
    private String mTitle;
    private String cityNameShort;
    private String cityNameHan;
    private String cityNameEn;
    private boolean mIsHideCity;
    /**
     * Cached center of the page city. animateToCityCenter fills it lazily, and every city change
     * resets it to null so the next call looks the new city up.
     */
    private LatLng mCurrentCityLocation;
    // 定位失败的提示
    private TextView tvLocateFailed;
    /**
     * Address handed in by the caller, or later by a chat-page search pick. It is null when its
     * coordinates are missing or "0". While set, the next reverse geocode uses its name, address
     * and description for the current row, and then clears it.
     */
    private AddressFromWebEntity entity;//来自h5的AddressEntity
    /**
     * Set when the map fell back to the city center because no location was known. When no entity
     * was passed, it stops the first camera stop from geocoding.
     */
    private boolean mIsLocateFailed;
    private static final String TAG = SelectAddressCommonActivity.class.getSimpleName();
    YDMapProtocol mMapProtocol;


    private GeoCoder mGeoCoder;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Suggestions from the latest non-empty suggestion result. mListenerWithkey walks them by
     * searchKeyCount when a POI search comes back empty.
     */
    private List<SuggestionResult.SuggestionInfo> mSuggestionInfos;
    // 查询配置项
    private SuggestionSearchOption mSuggestionSearchOption;
    private LinearLayout llDragmapTip;     //拖动地图的提示语
    private TextView tvDragmapTip;
    private LinearLayout llTop;
    /**
     * Whether the drag-the-map hint should reappear when the map slides back in.
     * animateToCityCenter sets it; locating the user or any later camera stop clears it.
     */
    private boolean isShowDragmapTip;
    /**
     * Index of the next suggestion to retry in mListenerWithkey; reset to 0 on each non-empty
     * suggestion result.
     */
    private int searchKeyCount = 0;
    CompositeSubscription mSubscription;
    private TextView noPoiOkBtn;
    /**
     * Modes for animateToCityCenter. All three set the drag hint text; LOCATE_FAILED also shows
     * tvLocateFailed and sets mIsLocateFailed.
     */
    private static final int SET_CITY_CENTER_GET_OFF = 16;
    private static final int SET_CITY_CENTER_LOCATE_FAILED = 17;
    private static final int SET_CITY_CENTER_DIFF_CITY = 18;

    /**
     * Read from the show_common_address and show_history_address extras. They decide which
     * saved-address groups initAddressNew loads, and whether the recommend request is made at all
     * (only when either is true).
     */
    private boolean isNeedShowCommonAddress = false;
    private boolean isNeedShowHistoryAddress = true;
    /**
     * Delay in milliseconds for the posted map moves. It is also the last argument animateCenter
     * passes to mapFragment.animateCenter.
     */
    private static final int DELAYED_TIME=1000;

    /**
     * Tag on the recommend-address request, so onDestroy can cancel it if it is still running.
     */
    private static final String NETWORK_TAG = SelectAddressCommonActivity.class.getName();
    private static final String SHOW_NO_POI_ADD_BTN = "show_no_poi_add_btn";// 找不到poi点，显示添加的文本和按钮
    private YCFragmentManager fragmentManager;
    private static final String FRAGMENT_MAP = "FRAGMENT_MAP";
    /**
     * Reused by tag from the fragment manager after a restore, otherwise created in
     * addMapFragment.
     */
    private SelectAddressCommonMapFragment mapFragment;
    private String from = "";
    /**
     * Map height in pixels. initView replaces the default with 40% of the screen height, e.g. a
     * 1920 px screen gives 768.
     */
    private int mapLayoutHeight=200;
    private int mType;//取值为 Default、Loc、NoSetGlobal
    public static final int REQUEST_START_ADDRESS = 1;//启动出发地
    public static final int REQUEST_END_ADDRESS = 2;//启动目的地
    private static final String TYPE = "type";
    public static final String EXTRA_ADDRESSFROMWEBENTITY = "address";
    /**
     * Maps foreign reverse-geocode city names that don't lower-case to the app's English city
     * name. Names not in the map are compared lower-cased against cityNameEn.
     */
    private static HashMap<String, String> h5ToLocalCityNames = new HashMap<String, String>();

    /**
     * Used only to post delayed Runnables; handleMessage ignores messages, and onDestroy removes
     * any posts still pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Registered on the map fragment in initMap. Only the two-argument finish callback acts: it
     * converts the YCLatLng to a LatLng and hands it to initMapStatusChangeFinish.
     */
    private OnMapCameraChangeListener onMapCameraChangeListener = new OnMapCameraChangeListener() {
        @Override
        public void onMapStatusChangeStart(YCLatLng ycLatLng, float v, boolean b) {
            Logger.d(TAG,"onMapStatusChangeStart");
        }

        @Override
        public void onMapStatusChange(YCLatLng ycLatLng, float v) {
            Logger.d(TAG,"onMapStatusChange");
        }
        @Override
        public void onMapStatusChangeFinish(YCLatLng ycLatLng, float v, boolean b) {

        }
        @Override
        public void onMapStatusChangeFinish(YCLatLng ycLatLng, float v) {
            Logger.d(TAG,"onMapStatusChangeFinish");
            initMapStatusChangeFinish(new LatLng(ycLatLng.getLatitude(),ycLatLng.getLongitude()));
        }
    };

    // h5 的城市名到 app 英文城市名的映射
    static {
        h5ToLocalCityNames.put("Ōsaka-fu", "osaka");
        h5ToLocalCityNames.put("Jeju-do", "jeju");
        h5ToLocalCityNames.put("Tōkyō-to", "tokyo");
    }

    private static Intent newIntent(Activity act) {
        return new Intent(act, SelectAddressCommonActivity.class);
    }

    /**
     * Packs the launch extras that resolveIntent reads back and turns off the window launch
     * animation, because startAnimation plays the entry instead. resolveIntent also reads
     * from_favourite_address, hide_city, show_no_poi_add_btn and from, which this builder doesn't
     * set, so they keep their defaults unless the caller adds them.
     */
    public static Intent newIntent(Activity act, boolean isStart, String title, String cityNameShort, String cityNameEn, String cityNameHan,
                                   boolean isShowCommonAddress, boolean isShowHistoryAddress, int type, AddressFromWebEntity webEntity) {
        Intent intent = newIntent(act);
        intent.putExtra("isStart", isStart);
        intent.putExtra("title", title);
        intent.putExtra("city_name_short", cityNameShort);
        intent.putExtra("city_name_en", cityNameEn);
        intent.putExtra("city_name_han", cityNameHan);
        intent.putExtra("entity", webEntity);
        intent.putExtra("show_common_address", isShowCommonAddress);
        intent.putExtra("show_history_address", isShowHistoryAddress);
        intent.putExtra(TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initFragmentManager(savedInstanceState);
        mMapProtocol = (YDMapProtocol) LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_MAP_INIT)).getData();
        setContentView(R.layout.layout_select_address_common);
        rootView = findViewById(R.id.root_view);
        rootView.setAlpha(0);
        initView();
        initTitle();
        buildInterface();
        // 播放入场动画
        rootView.post(new Runnable() {
            @Override
            public void run() {
                startAnimation();

            }
        });
        initSearch();
        registerRxBus();
    }

    /**
     * Reads the launch flags and city names into fields. The passed entity is dropped unless both
     * coordinates are non-empty and not exactly the string "0". Because this is a string
     * comparison, lat "0" is rejected but "0.0" passes.
     */
    private void resolveIntent() {
        Intent intent = getIntent();
        mIsStart = intent.getBooleanExtra("isStart", false);
        mIsFromFavouritePage = intent.getBooleanExtra("from_favourite_address", false);
        mIsHideCity = intent.getBooleanExtra("hide_city", false);
        isNeedShowCommonAddress = intent.getBooleanExtra("show_common_address", false);
        isNeedShowHistoryAddress = intent.getBooleanExtra("show_history_address", true);
        mShow_no_poi_btn = intent.getBooleanExtra(SHOW_NO_POI_ADD_BTN, false);
        //从何处跳过来的标志
        from = getIntent().getStringExtra("from");
        mType = getIntent().getIntExtra(TYPE, Default);
        mTitle = intent.getStringExtra("title");
        cityNameShort = intent.getStringExtra("city_name_short");
        cityNameHan = intent.getStringExtra("city_name_han");
        cityNameEn = intent.getStringExtra("city_name_en");
        entity = (AddressFromWebEntity) intent.getSerializableExtra("entity");
        String lat = "0",lng = "0";
        //判断无效性
        if (entity==null || StringUtils.isEmpty(entity.lat) || lat.equals(entity.lat) ||  StringUtils.isEmpty(entity.lng) || lng.equals(entity.lng)){
            entity = null;
        }
    }


    /**
     * On a fresh start mapFragment stays null. After a restore, the fragment already attached
     * under FRAGMENT_MAP is reused, so addMapFragment won't add another.
     */
    public void initFragmentManager(Bundle savedInstanceState) {
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        if (savedInstanceState != null && fragmentManager != null){
            mapFragment = (SelectAddressCommonMapFragment) fragmentManager.findFragmentByTag(FRAGMENT_MAP);
        }
    }



    /**
     * The right button later calls uploadAddress to return the chosen row. Loc pages label it 发送
     * instead of 确认, and a missing title keeps the layout's default text.
     */
    private void initTitle() {
        if (!TextUtils.isEmpty(mTitle)) {
            mBtnTitleMiddle.setText(mTitle);
        }
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setText("确认");
        if (mType == Loc) {
            mBtnTitleRight.setText("发送");
        }
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
    }

    protected void initView() {
        // The map fragment must be attached first, because initMap below configures it directly.
        addMapFragment();
        llDragmapTip = (LinearLayout) findViewById(R.id.ll_dragmap_tip);     //拖动地图的提示语
        tvDragmapTip = (TextView) findViewById(R.id.tv_dragmap_tip);     //拖动地图的提示语
        tvLocateFailed = (TextView) findViewById(R.id.tv_locate_failed);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        mapLayout = findViewById(R.id.map_layout);

        //动态设置地图高度为屏幕高度40%
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: a 1920 px tall display gives 768 px. endAnimation and both search animations
        // derive their slide offsets from this value.
        mapLayoutHeight = (int) (0.4 * dm.heightPixels);
        mapLayout.getLayoutParams().height = mapLayoutHeight;

        searchLayout = findViewById(R.id.search_layout);
        mListView = (ListView) findViewById(R.id.listview);
        mFooterView = new TextView(this);
        mFooterView.setVisibility(View.INVISIBLE);
        mListView.addFooterView(mFooterView);

        mSearchAddress = (EditText) findViewById(R.id.tv_search_address);
        // Layout changes in the search field's window tree drive layoutListener, which resizes the
        // footer around the keyboard.
        mSearchAddress.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        mTVChangeCity = (TextView) findViewById(R.id.tv_change_city);

        mBtnLocation = (ImageView) findViewById(R.id.btn_location);
        mImgCenterPoint = (ImageView) findViewById(R.id.img_center_location);
        // Moves the pin 30 px up from its current y. The icon depends on the page kind: start pin,
        // current-location pin for Loc, otherwise end pin.
        mImgCenterPoint.setY(mImgCenterPoint.getY() - 30);
        mImgCenterPoint.setImageResource(mIsStart ? R.drawable.icon_map_start : (mType == Loc ? R.drawable.icon_current_location : R.drawable.icon_map_end));
        mImgCenterPoint.setVisibility(View.VISIBLE);
        //初始化地图
        initMap();

        // Start pages opened with a city name center on the last known location as soon as the
        // map exists; initSearch does this again with the full city logic.
        if (mIsStart && !TextUtils.isEmpty(cityNameHan)){
            setLocationPointToCenter(MapUtils.getLastKnownLocation());
        }
        // Shows the change-city label only on start pages not opened with hide_city.
        initChangeCityView();
        mTVSearch = (TextView) findViewById(R.id.tv_search);
        mTVClear = (TextView) findViewById(R.id.tv_clear);
        dividingLine1 = findViewById(R.id.dividing_line1);
        dividingLine2 = findViewById(R.id.dividing_line2);
        initEmptyView();
    }

    /**
     * Commits with state loss allowed and runs pending transactions at once, so the fragment is
     * attached before initMap calls setZoom and animateCenter on it.
     */
    public void addMapFragment() {
        if (mapFragment == null) {
            mapFragment = new SelectAddressCommonMapFragment();
        }
        if (mapFragment != null && !mapFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.sa_common_fl, mapFragment,FRAGMENT_MAP).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * The empty-result title shows only on start pages. The notice text and the add-address button
     * stay hidden unless isShowNoPoiOkBtn allows them; setEmptyViewVisible decides again per
     * search.
     */
    private void initEmptyView() {
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mLLEmpty.setVisibility(View.GONE);
        mTVLocationSearchNoResult = (TextView) findViewById(R.id.tv_location_no_result);
        emptyNoticeTv = (TextView) findViewById(R.id.txt_address_search_result_null_notice);
        emptyTitleTv = (TextView) findViewById(R.id.txt_address_search_result_null_title);
        emptyTitleTv.setVisibility(mIsStart ? View.VISIBLE : View.INVISIBLE);
        noPoiOkBtn = (TextView) findViewById(R.id.btn_search_address_null_ok);
        if (!isShowNoPoiOkBtn()) {
            emptyNoticeTv.setVisibility(View.GONE);
            noPoiOkBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets zoom 18, then moves the camera at zoom 15 to the position found in the city table for
     * cityNameHan, passing 0 as the last argument. On Loc pages cityNameShort is first replaced by
     * the protocol's short name, which later search picks and address loading use.
     */
    private void initMap() {
        if (mapFragment!=null){
            mapFragment.setZoom(18);
            if (mType == Loc && mMapProtocol!=null && mMapProtocol.getEnShort()!=null){
                cityNameShort = mMapProtocol.getEnShort();
            }
            mapFragment.setOnMapCameraChangeListener(onMapCameraChangeListener);
            CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityNameHan);
            if (cityEntry!=null&&cityEntry.getPosition()!=null){
                YCLatLng ycLatLng = new YCLatLng(cityEntry.getPosition().getLat(),cityEntry.getPosition().getLng(), YCCoordType.BAIDU);
                mapFragment.animateCenter(ycLatLng,15,0);
            }
        }
    }

    /**
     * Runs on every camera stop. For a stop caused by a list tap it only clears isClickMoving, so
     * the list isn't rebuilt. Otherwise it reverse-geocodes the new center, except on the very
     * first stop when an end page has no passed entity, or when location failed and no entity was
     * passed. After the first stop the drag hint is hidden. Finally the location button turns blue
     * when the center is within 10 metres of the last known location, which also places the
     * my-location marker.
     */
    public void initMapStatusChangeFinish(LatLng latLng) {
        llTop.setVisibility(View.GONE);
        if(!isClickMoving){
            if(isFirstAnimate){
                isFirstAnimate = false;
                if(!mIsStart && entity == null){
                    return;
                }
                //定位失败，并且没有带入地址时，不请求地址
                if (entity == null && mIsLocateFailed) {
                    return;
                }
            }
            requestAddress(latLng);
        }
        else{
            isClickMoving = false;
        }
        if(!isFirstAnimate){
            isShowDragmapTip = false;
            llDragmapTip.setVisibility(View.GONE);
        }
        isLocCurrent = false;
        BDLocation location = MapUtils.getLastKnownLocation();
        if(location!=null){
            LatLng curPos = new LatLng(location.getLatitude(),location.getLongitude());
            double distance = DistanceUtil.getDistance(curPos, latLng);
            //距离自己当前位置较近
            if (distance < 10) {
                isLocCurrent = true;
                mapFragment.setMyLocationData(location);
            }
        }
        setLocBtnBackground();
    }

    /**地图移动到指定位置*/
    private void animateCenter(double latitude,double longitude){
        if (mapFragment!=null){
            mapFragment.animateCenter(new YCLatLng(latitude,longitude, YCCoordType.BAIDU),18,DELAYED_TIME);
        }
    }

    /**
     * With a location, the marker is set and the camera moves there after DELAYED_TIME. If the
     * located city name contains cityNameHan (e.g. located "上海市", page "上海"), a second move to the
     * same point follows. Otherwise the camera goes to the city center with DIFF_CITY when a
     * located name exists, or LOCATE_FAILED when it is empty. A null location goes straight to the
     * city center with LOCATE_FAILED.
     */
    private void setLocationPointToCenter(final BDLocation location) {
        llTop.setVisibility(View.GONE);
        if (location != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mapFragment!=null){
                        mapFragment.setLocMarker(new YCLatLng(location.getLatitude(), location.getLongitude(), YCCoordType.BAIDU));
                        animateCenter(location.getLatitude(), location.getLongitude());
                    }
                }
            }, DELAYED_TIME);
            // A usable location clears the failure flag and the drag hint, even if the camera
            // later moves to the city center.
            mIsLocateFailed = false;
            isShowDragmapTip = false;
            llDragmapTip.setVisibility(View.GONE);
            String locationCityName = mMapProtocol.getlastLocationName();
            Logger.e(TAG, "当前城市 : " + cityNameHan + ",定位城市 : " + locationCityName);
            if (!TextUtils.isEmpty(locationCityName) && locationCityName.contains(cityNameHan)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "执行定位到定位地点");
                        animateCenter(location.getLatitude(), location.getLongitude());
                    }
                }, DELAYED_TIME);
            } else {
                if (!TextUtils.isEmpty(locationCityName)) {
                    animateToCityCenter(cityNameHan, SET_CITY_CENTER_DIFF_CITY);
                } else {
                    animateToCityCenter(cityNameHan, SET_CITY_CENTER_LOCATE_FAILED);
                }
            }
        } else {
            animateToCityCenter(cityNameHan, SET_CITY_CENTER_LOCATE_FAILED);
        }
    }

    /**
     * In search mode the label and its separator are always hidden. Otherwise both follow
     * mIsStart, and hide_city hides only the label, leaving the separator as mIsStart decides.
     */
    private void initChangeCityView() {
        View fenge = findViewById(R.id.view_fenge);
        if (!isSearch) {
            mTVChangeCity.setVisibility(mIsStart ? View.VISIBLE : View.GONE);
            if (mIsHideCity) {
                mTVChangeCity.setVisibility(View.GONE);
            }
            fenge.setVisibility(mIsStart ? View.VISIBLE : View.GONE);
        } else {
            mTVChangeCity.setVisibility(View.GONE);
            fenge.setVisibility(View.GONE);
        }
    }

    /**
     * 添加监听
     */
    private void buildInterface() {
        // Registers the click listener on the title buttons, the search bar buttons, the location
        // button and the no-POI button; item, focus, editor and text listeners follow.
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleRight.setOnClickListener(this);
        mTVClear.setOnClickListener(this);
        mTVSearch.setOnClickListener(this);
        mTVChangeCity.setOnClickListener(this);
        mBtnLocation.setOnClickListener(this);
        noPoiOkBtn.setOnClickListener(this);
        // Because of the footer, getAdapter returns a HeaderViewListAdapter, so the real adapter
        // is unwrapped first. A tap acts only when that adapter matches the mode in isSearch:
        // selectAdapter outside search, searchAdapter inside it.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                ListAdapter adapter = null;
                if (mListView.getAdapter()!=null){
                    adapter = ((HeaderViewListAdapter)mListView.getAdapter()).getWrappedAdapter();
                }
                if (!isSearch && adapter instanceof SelectAddressAdapter) {
                    //搜索回来以后,选择一个当前定位地址
                    if(from != null && "ChatActivity".equals(from) && position == selectAdapter.getPosition()){
                        return;
                    }
                    SearchAddressEntity addressEntity = (SearchAddressEntity) selectAdapter.getItem(position);
                    // Rows without both coordinates can't be centered on, so they are ignored
                    // before any state changes.
                    if (addressEntity == null || TextUtils.isEmpty(addressEntity.getLat()) || TextUtils.isEmpty(addressEntity.getLng())) {
                        return;
                    }
                    LatLng latlng = new LatLng(Double.parseDouble(addressEntity.getLat()), Double.parseDouble(addressEntity.getLng()));
                    selectAdapter.changeChoicePosition(position);
                    // Marks the coming camera stop as caused by this tap, so it won't
                    // reverse-geocode and replace the list that holds the new choice.
                    isClickMoving = true;
                    animateCenter(latlng.latitude,latlng.longitude);
                    if(addressEntity.getAddressType() == 2 || addressEntity.getAddressType() == 3){
                        // 从历史地址中选出来的不需要检测
                        isMoveOutCurrentCity = false;
                    }
                    /*
                     * 如果是从基础信息页面进来的，则点击地址选中的时候不需要执行上报操作
					 * 上报地址操作推迟至完成之后执行
					 */
                    if (!(!TextUtils.isEmpty(from) && "TravelActivity".equals(from))) {
                        uploadAddress();
                    }
                } else if (isSearch && adapter instanceof SearchAddressAdapter) {
                    //点击之后,可以查看这个地址,并拖动地图
                    //点击item事件，地址赋值
                    YCPoiInfo poiInfo = (YCPoiInfo) searchAdapter.getItem(position);
                    // A null row only clears focus, which leaves search mode through the focus
                    // listener.
                    if (poiInfo == null) {
                        mSearchAddress.clearFocus();
                        return;
                    }
                    // City of the picked POI: the last located city for Loc, the page city and its
                    // name for NoSetGlobal, otherwise the protocol's getEnShort.
                    AddressFromWebEntity entity = new AddressFromWebEntity();
                    if(mType == Loc)
                        entity.cityShort = mMapProtocol.getlastLocationShortName();
                    else if(mType == NoSetGlobal) {
                        entity.cityShort = cityNameShort;
                        entity.cityName = cityNameHan;
                    }
                    else{
                        entity.cityShort = mMapProtocol.getEnShort();
                    }
                    entity.address = poiInfo.getName();
                    entity.address_desc = poiInfo.getAddress();
                    entity.lat = String.valueOf(poiInfo.getLatLng().latitude);
                    entity.lng = String.valueOf(poiInfo.getLatLng().longitude);

                    // A POI without a name can't serve as an address, so the tap just leaves
                    // search mode.
                    if (StringUtils.isEmpty(entity.address)) {
                        mSearchAddress.clearFocus();
                        return;
                    }
                    // The pick becomes the page city. Names are refreshed from the city table when
                    // the short name is found there, the suggestion option follows the new city,
                    // and the cached city center and the custom row in selectAdapter are dropped.
                    cityNameShort = entity.cityShort;
                    CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityNameShort);
                    if (cityEntry != null) {
                        cityNameHan = cityEntry.getName();
                        cityNameEn = cityEntry.getEn();
                        mSuggestionSearchOption.city(cityNameHan);
                    }
                    mCurrentCityLocation = null;
                    selectAdapter.clearYiDaoAddress();
                    // Chat pages stay open. The pick is stored as entity, so the reverse geocode
                    // after the 300 ms recenter uses its name and address for the current row.
                    // Other callers get the pick back at once as the result.
                    if (from != null && "ChatActivity".equals(from)) {
                        SelectAddressCommonActivity.this.entity = entity;
                        mTVChangeCity.setText(cityNameHan);
                        final LatLng latLng = new LatLng(Double.valueOf(entity.lat), Double.valueOf(entity.lng));
                        mImgCenterPoint.setVisibility(View.VISIBLE);
                        mSearchAddress.clearFocus();
                        mFooterView.setHeight(UIUtils.dip2px(mContext, 10));
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.d(TAG, "执行定位到传递过来的地点");
                                animateCenter(latLng.latitude, latLng.longitude);
                            }
                        }, 300);
                    }else{
                        Intent intent = new Intent();
                        // Empty coordinates are normalized to "" before being returned.
                        if (StringUtils.isEmpty(entity.lng)) {
                            entity.lng = "";
                        }
                        if (StringUtils.isEmpty(entity.lat)) {
                            entity.lat = "";
                        }
                        intent.putExtra(EXTRA_ADDRESSFROMWEBENTITY, entity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        endAnimation();
                    }
                }
            }
        });
        // Gaining focus logs a start or end analytics event, enters search mode and plays
        // gotoSearchAnimation. Losing focus hides the keyboard and, unless the exit animation has
        // already begun (isFinishing), leaves search mode with backFromSearchAnimation.
        mSearchAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(mIsStart) {
                        MobclickAgent.onEvent(SelectAddressCommonActivity.this, "start_research");
                    }else{
                        MobclickAgent.onEvent(SelectAddressCommonActivity.this, "end_research");
                    }
                    isSearch = true;
                    llDragmapTip.setVisibility(View.GONE);
                    gotoSearchAnimation();
                } else {
                    YDCommonUtils.hideInputMethod(SelectAddressCommonActivity.this);
                    //关闭动画过程中不修改状态, 等动画结束或者取消时修改
                    if (!isFinishing) {
                        isSearch = false;
                        backFromSearchAnimation();
                    }
                }
            }
        });
        // The keyboard's search action runs the same search as the search button and consumes the
        // action.
        mSearchAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPoiWithKeyClick();
                    return true;
                }
                return false;
            }
        });

        // Each non-empty text change requests suggestions in cityNameHan and marks mTVSearch
        // selected, which onClick reads as "search". Empty text hides the list and the empty view,
        // clears the results and relabels the button as cancel.
        mSearchAddress.addTextChangedListener(new YCActivity.EditTextWatcher(mSearchAddress, -1, "[\n\t]", new EditTextWatcherCallBack() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mTVSearch.setSelected(true);
                    mTVSearch.setText(getString(R.string.search));
                    mTVClear.setVisibility(View.VISIBLE);
                    requestSuggestion(cityNameHan, s.toString());
                } else {
                    mListView.setVisibility(View.GONE);
                    setEmptyViewGone();
                    searchAdapter.appendToList(null);
                    mTVSearch.setSelected(false);
                    mTVSearch.setText(getString(R.string.cancel));
                    mTVClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }));
    }

    /**
     * Back cancels and plays the exit animation; the right button returns the chosen row. The city
     * label opens city selection created with 4, the value onEventHandleRxBus checks for. The
     * location button recenters on the last location only when its city name equals cityNameHan,
     * otherwise on the city center.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.button_left) {
            setResult(Activity.RESULT_CANCELED);
            endAnimation();
        } else if (id == R.id.button_right) {
            uploadAddress();
        } else if (id == R.id.tv_clear) {//清空搜索框
            mSearchAddress.setText("");
            searchAdapter.appendToList(null);
        } else if (id == R.id.tv_search) {
            // Selected means the field has text, so the button searches; unselected it acts as
            // cancel and leaves search mode.
            if (mTVSearch.isSelected()) {
                searchPoiWithKeyClick();
            } else {
                mSearchAddress.clearFocus();
            }
        } else if (id == R.id.tv_change_city) {
            MobclickAgent.onEvent(this, "start_city");
            LeMessageManager.getInstance().dispatchMessage(this,
                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new SelectCityZCActivityConfig(SelectAddressCommonActivity.this).create(4)));
        } else if (id == R.id.btn_location) {
            MobclickAgent.onEvent(this, "start_loc");
            if (mapFragment == null)
                return;

            if (mMapProtocol.getlastLocationName().equals(cityNameHan)) {
                setLocationPointToCenter(MapUtils.getLastKnownLocation());
            } else {
                animateToCityCenter(cityNameHan, SET_CITY_CENTER_GET_OFF);
            }
        } else if (id == R.id.btn_search_address_null_ok) {
            backWithAddressNoPoi();
        }
    }

    /**
     * Trims the field's text; blank input only shows a toast. The progress dialog shown here is
     * closed by whichever result callback ends the search, or right away when offline.
     */
    private void searchPoiWithKeyClick() {
        String keyStr = VdsAgent.trackEditTextSilent(mSearchAddress).toString().trim();
        if (TextUtils.isEmpty(keyStr)) {
            YDToastUtils.showToast(this, "请输入有效字符");
            return;
        }
        YDProgress.showProgress(this, "");
        searchPoiWithKeyClick(keyStr);
    }

    /**
     * Falls back to the last located city when either name is missing. It then schedules the first
     * map move: to the passed entity after 1 s, to the user's location on start pages, otherwise
     * to the city center. It also creates the search objects and both adapters. The item and text
     * listeners depend on those adapters, and selectAdapter starts as the list adapter.
     */
    protected void initSearch() {
        if (TextUtils.isEmpty(cityNameShort) || TextUtils.isEmpty(cityNameHan)) {
            cityNameShort = mMapProtocol.getlastLocationShortName();
            cityNameHan = mMapProtocol.getlastLocationName();
            CityEntry cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityNameShort);
            if (cityEntry != null) {
                cityNameEn = cityEntry.getEn();
            }
        }
        mTVChangeCity.setText(cityNameHan);
        if (entity != null) {
            mImgCenterPoint.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // entity is checked again because a geocode or city change may have cleared it
                    // during the 1 s delay. Calling initMapStatusChangeFinish directly makes the
                    // list fill even if no camera stop follows.
                    if (entity != null && !TextUtils.isEmpty(entity.lat) && !TextUtils.isEmpty(entity.lng)) {
                        LatLng latLng = new LatLng(Double.valueOf(entity.lat), Double.valueOf(entity.lng));
                        animateCenter(latLng.latitude,latLng.longitude);
                        initMapStatusChangeFinish(latLng);
                    }
                }
            }, 1000);
        } else if (mIsStart) {
            setLocationPointToCenter(MapUtils.getLastKnownLocation());
        } else {
            llTop.setVisibility(View.GONE);
            animateToCityCenter(cityNameHan, SET_CITY_CENTER_GET_OFF);
        }
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mOnGetSuggestionResultListener);
        mSuggestionSearchOption = new SuggestionSearchOption();

        searchAdapter = new SearchAddressAdapter(this);
        selectAdapter = new SelectAddressAdapter(this);
        mListView.setAdapter(selectAdapter);
        initAddressNew();
        showLocBtn();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearch) {
                mSearchAddress.clearFocus();
            } else {
                setResult(Activity.RESULT_CANCELED);
                endAnimation();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the chosen row as the result and finishes directly, without the exit animation. On
     * start pages a choice outside the page city is refused with a toast, and with no chosen row
     * only a toast appears. The converted entity is also stored in this.entity.
     */
    private void uploadAddress() {
        if (selectAdapter != null) {
            SearchAddressEntity entity = selectAdapter.getChoiceAddress();
            if (entity != null) {
                if (isMoveOutCurrentCity && mIsStart) {
                    YDToastUtils.showToast(this, String.format("您查看的位置移出%s啦", cityNameHan));
                    return;
                } else if ((this.entity = createAddressWebEntity(entity, true)) != null) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_ADDRESSFROMWEBENTITY, this.entity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else {
                YDToastUtils.showToast(this, "请选择一个地址");
            }
        }
    }

    /**
     * Resolves the city in order. A city short name is looked up directly; otherwise the city name
     * goes through the whole-city table's yd code. A found entry supplies both the short name and
     * the Chinese name. When the city is still empty, the page city is used. Address and
     * description each fall back to the other when empty, e.g. only a detail "X" gives address "X"
     * and desc "X". Null input returns null.
     */
    public AddressFromWebEntity createAddressWebEntity(SearchAddressEntity addressEntity, boolean isUploadFlow) {
        if (addressEntity != null) {
            AddressFromWebEntity webEntity = new AddressFromWebEntity();
            String city = addressEntity.getCity();
            String cityName = addressEntity.getCityName();
            //获得城市中文名和缩写
            CityEntry cityEntry = null;
            if (!TextUtils.isEmpty(city)) {
                cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(city);
            } else if (!TextUtils.isEmpty(cityName)) {
                WholeCityEntity wholeCityEntity = AssetsDataManager.getInstance().queryAllWholeCityEntity(cityName);
                if (wholeCityEntity != null) {
                    cityEntry = AssetsDataManager.getInstance().queryCityEntryByCityShort(wholeCityEntity.getYd_code());
                }
            }
            if (cityEntry != null) {
                city = cityEntry.getCity_short();
                cityName = cityEntry.getName();
            }
            if (TextUtils.isEmpty(city) && mMapProtocol != null) {
                city = cityNameShort;
                cityName = cityNameHan;
            }

            webEntity.cityShort = city;
            //h5需要cityName
            webEntity.cityName = cityName;
            webEntity.name = addressEntity.getAddressName();

            if (TextUtils.isEmpty(addressEntity.getAddress())) {
                webEntity.address = addressEntity.getAddressDetail();
            } else {
                webEntity.address = addressEntity.getAddress();
            }

            if (TextUtils.isEmpty(addressEntity.getAddressDetail())) {
                webEntity.address_desc = addressEntity.getAddress();
            } else {
                webEntity.address_desc = addressEntity.getAddressDetail();
            }


            webEntity.lat = String.valueOf(addressEntity.getLat());
            webEntity.lng = String.valueOf(addressEntity.getLng());
            if (StringUtils.isEmpty(webEntity.lng)) {
                webEntity.lng = "";
            }
            if (StringUtils.isEmpty(webEntity.lat)) {
                webEntity.lat = "";
            }


            return webEntity;
        }
        return null;
    }


    /**
     * All parts play together over 500 ms. The search bar drops from one title height above, the
     * map from 51 dp plus a title height above, and the root fades in. Each part becomes visible
     * on its own start, so nothing shows before it moves.
     */
    private void startAnimation() {
        if (isStartAnimating) {
            return;
        }
        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);

        int height = getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
        int end = 0 - height;

        ObjectAnimator keyBoardY = ObjectAnimator.ofFloat(searchLayout, "translationY", end, 0f);
        keyBoardY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getTitleView().setVisibility(View.VISIBLE);

                searchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dividingLine1.setVisibility(View.VISIBLE);
            }
        });

        // Example: a 48 px title and 51 dp at density 3, about 153 px, start the map at about -201
        // px.
        int mapStart = 0 - UIUtils.dip2px(mContext, 51) - height;
        ObjectAnimator mapY = ObjectAnimator.ofFloat(mapLayout, "translationY", mapStart, 0f);
        mapY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mapLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dividingLine2.setVisibility(View.VISIBLE);
                if (isShowDragmapTip) {
                    llDragmapTip.setVisibility(View.VISIBLE);
                }
            }
        });

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mListView, "alpha", 0f, 1f);
        // The list fades in while moving 170 px up into place.
        ObjectAnimator y1 = ObjectAnimator.ofFloat(mListView, "translationY", 170f, 0f);
        AnimatorSet set1 = new AnimatorSet();
        set1.play(alpha1).with(y1);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mListView.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isStartAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isStartAnimating = false;
            }
        });
        set.play(rootAlpha).with(keyBoardY).with(mapY).with(set1);
        set.start();
    }

    /**
     * Only visible parts are animated, each sliding up or fading out, and a null animator is left
     * out of the set. The map fragment's views are removed either way. When the set ends the page
     * finishes with no system transition. The start listener sets isFinishing so the focus
     * listener stops changing search state during the exit.
     */
    private void endAnimation() {
        if (isEndAnimating) {
            return;
        }
        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
        rootAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setAlpha(0);
            }
        });

        ObjectAnimator keyBoardY = null;
        if (searchLayout.getVisibility() == View.VISIBLE) {
            int start = UIUtils.dip2px(mContext, 51);
            int end = 0 - start;

            keyBoardY = ObjectAnimator.ofFloat(searchLayout, "translationY", 0f, end);
            keyBoardY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dividingLine1.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    getTitleView().setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                }
            });
        }

        ObjectAnimator mapY = null;
        if (mapLayout.getVisibility() == View.VISIBLE) {
            // The map's offset passes mapLayoutHeight plus 51 through dip2px, matching the offset
            // the search animations use.
            int start = UIUtils.dip2px(mContext, mapLayoutHeight + 50 + 1);
            int end = 0 - start;
            mapY = ObjectAnimator.ofFloat(mapLayout, "translationY", 0f, end);
            mapY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dividingLine2.setVisibility(View.GONE);
                    llDragmapTip.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mapLayout.setVisibility(View.GONE);
                    ((FrameLayout) mapLayout).removeAllViews();// 切换地图fragment时，由于本身canvas不为空，又被移除，高德界面一直没移除，所以先移除
                }
            });
        } else {
            ((FrameLayout) mapLayout).removeAllViews();// 切换地图fragment时，由于本身canvas不为空，又被移除，高德界面一直没移除，所以先移除
        }

        ObjectAnimator alpha = null;
        ObjectAnimator y = null;
        AnimatorSet set1 = null;
        if (mListView.getVisibility() == View.VISIBLE && mListView.getAdapter().getCount() > 0) {
            alpha = ObjectAnimator.ofFloat(mListView, "alpha", 1f, 0f);
            y = ObjectAnimator.ofFloat(mListView, "translationY", 0f, 170f);
            set1 = new AnimatorSet();
            set1.play(alpha).with(y);
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListView.setVisibility(View.GONE);
                }
            });
        }

        // rootAlpha is chained after each non-null part, so the parts play together and the page
        // fades only once they have finished; setDuration(300) applies to every child.
        AnimatorSet set = new AnimatorSet();
        Animator[] anims = new Animator[]{keyBoardY, mapY, set1};
        AnimatorSet.Builder builder = set.play(rootAlpha);
        for (Animator anim : anims) {
            if (anim != null) {
                builder = builder.after(anim);
            }
        }

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isEndAnimating = true;
                //标记正常关闭流程开始, 不再修改搜索状态
                isFinishing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEndAnimating = false;
                finish();
                overridePendingTransition(0, 0);
            }
        });
        set.setDuration(300);
        set.start();
    }

    /**
     * Plays three groups together for 300 ms: the search bar rises by a title height while the
     * search button slides in and the city label fades; the map slides up and is removed from
     * layout; and the list fades out before switching to searchAdapter.
     */
    private void gotoSearchAnimation() {
        if (isToSearchAnimating) {
            return;
        }
        int height = getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
        int end = 0 - height;

        ObjectAnimator keyBoardY = ObjectAnimator.ofFloat(searchLayout, "translationY", 0f, end);
        keyBoardY.setDuration(300);
        // When the slide ends, the translation is reset and the title is removed. Layout, not
        // translation, then keeps the search bar where the title was.
        keyBoardY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getTitleView().setVisibility(View.INVISIBLE);
                searchLayout.setTranslationY(0);
                getTitleView().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });

        int start = UIUtils.dip2px(mContext, 40);
        final int temp = mSearchAddress.getMeasuredWidth();
        ObjectAnimator searchX = ObjectAnimator.ofFloat(mTVSearch, "translationX", start, 0f);
        searchX.setDuration(300);
        searchX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mTVSearch.setVisibility(View.VISIBLE);
                mTVSearch.setSelected(false);
            }
        });
        // The field's width tracks the button offset. With a measured width of 600 px and a 120 px
        // start offset, the first frame sets 480 px and the last 600 px.
        searchX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (Float) animation.getAnimatedValue();
                int width = (int) (temp - cur);
                mSearchAddress.setWidth(width);
                searchLayout.invalidate();
            }
        });

        ObjectAnimator cityAlpha = ObjectAnimator.ofFloat(mTVChangeCity, "alpha", 1f, 0f);
        cityAlpha.setDuration(300);
        cityAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs after the fade, when isSearch is already true, so the label and separator
                // are hidden.
                initChangeCityView();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(keyBoardY).with(searchX).with(cityAlpha);

        // The map moves up by the converted map height plus 51, plus a title height, then leaves
        // layout.
        int mapStart = UIUtils.dip2px(mContext, mapLayoutHeight + 50 + 1);
        int mapEnd = 0 - mapStart - height;
        ObjectAnimator mapY = ObjectAnimator.ofFloat(mapLayout, "translationY", 0f, mapEnd);
        mapY.setDuration(300);
        mapY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dividingLine1.setVisibility(View.GONE);
                dividingLine2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mapLayout.setVisibility(View.GONE);
            }
        });


        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mListView, "alpha", 1f, 0f);
        alpha1.setDuration(300);
        // The adapter swap waits for the fade-out; search rows get a divider, and alpha is
        // restored for the new content.
        alpha1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.cor_c8c8c8)));
                mListView.setDividerHeight(UIUtils.dip2px(mContext, 0.5f));
                mListView.setAdapter(searchAdapter);
                mListView.setAlpha(1);
            }
        });

        AnimatorSet set1 = new AnimatorSet();
        set1.play(set).with(mapY).with(alpha1);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isToSearchAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isToSearchAnimating = false;
            }
        });
        set1.start();
    }

    /**
     * Reverses gotoSearchAnimation over 300 ms. The title returns and the search bar slides down,
     * the button slides out and disappears, the city label fades back, and the map slides in. The
     * list fades in and switches back to selectAdapter. The drag hint returns only if
     * isShowDragmapTip is still set.
     */
    private void backFromSearchAnimation() {
        if (isBackSearchAnimating) {
            return;
        }
        int height = getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
        int start = 0 - height;

        ObjectAnimator keyBoardY = ObjectAnimator.ofFloat(searchLayout, "translationY", start, 0f);
        keyBoardY.setDuration(300);
        keyBoardY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getTitleView().setVisibility(View.VISIBLE);
                setEmptyViewGone();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the text fires the text watcher, which empties searchAdapter and hides
                // the list; alpha1's end shows the list again with selectAdapter.
                mSearchAddress.setText("");
            }
        });

        int searchStart = UIUtils.dip2px(mContext, 40);
        final int temp = mSearchAddress.getMeasuredWidth();
        ObjectAnimator searchX = ObjectAnimator.ofFloat(mTVSearch, "translationX", 0f, searchStart);
        searchX.setDuration(300);
        searchX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mTVSearch.setVisibility(View.GONE);
            }
        });
        searchX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cur = (Float) animation.getAnimatedValue();
                // The width grows from the measured width by the button offset, e.g. 600 px to 720
                // px with a 120 px offset.
                int width = (int) (temp + cur);
                mSearchAddress.setWidth(width);
                searchLayout.invalidate();
            }
        });

        ObjectAnimator cityAlpha = ObjectAnimator.ofFloat(mTVChangeCity, "alpha", 0f, 1f);
        cityAlpha.setDuration(300);
        cityAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Runs at the start, when isSearch is already false, so the label reappears under
                // the normal rules.
                initChangeCityView();
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(keyBoardY).with(searchX).with(cityAlpha);

        int mapStart = UIUtils.dip2px(mContext, mapLayoutHeight + 50 + 1);
        int mapEnd = 0 - mapStart - height;
        ObjectAnimator mapY = ObjectAnimator.ofFloat(mapLayout, "translationY", mapEnd, 0f);
        mapY.setDuration(300);
        mapY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mapLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dividingLine1.setVisibility(View.VISIBLE);
                dividingLine2.setVisibility(View.VISIBLE);
                if (isShowDragmapTip) {
                    llDragmapTip.setVisibility(View.VISIBLE);
                }
            }
        });

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mListView, "alpha", 0f, 1f);
        alpha1.setDuration(300);
        alpha1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mListView.setVisibility(View.VISIBLE);
                mListView.setDivider(null);
                mListView.setAdapter(selectAdapter);
            }
        });

        AnimatorSet set1 = new AnimatorSet();
        set1.play(set).with(mapY).with(alpha1);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isBackSearchAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isBackSearchAnimating = false;
            }
        });
        set1.start();

    }

    /*键盘弹起监听布局布局改变*/
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Acts only in search mode. Keyboard height is the root height minus the visible
            // frame's bottom, e.g. 1920 - 1100 = 820 px. A taller keyboard pads the footer to 10
            // dp plus that height, a shorter one resets it to 10 dp, and an unchanged height is
            // skipped.
            if (isSearch) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenheight = getWindow().getDecorView().getRootView().getHeight();
                //计算键盘高度
                int heightDifference = (screenheight - r.bottom);

                Logger.i("pop", "Size: " + heightDifference);// 当前键盘高度
                if (heightDifference == keyBoardHeight) {
                    return; //当前键盘高度没变化时不处理
                }
                if (heightDifference < keyBoardHeight) {

                    mFooterView.setHeight(UIUtils.dip2px(mContext, 10));

                    Logger.i("pop", "footer height: " + UIUtils.dip2px(mContext, 10));
                } else {
                    mFooterView.setHeight(UIUtils.dip2px(mContext, 10) + heightDifference);
                }
                keyBoardHeight = heightDifference;
            }
        }
    };

    /**
     * Also stores the city and keyword in the shared mSuggestionSearchOption, so a later button
     * search on an end page reuses that city.
     */
    private void requestSuggestion(String city, String key) {
        // 发起suggest检索请求
        mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.city(city).keyword(key));
    }

    /**
     * Picks the first suggestion whose city contains cityNameHan and runs a POI search for its key
     * there. An empty result or no matching city clears searchAdapter. Keeping the list and
     * resetting searchKeyCount lets mListenerWithkey retry the other suggestions when the first
     * search finds nothing.
     */
    private OnGetSuggestionResultListener mOnGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            YDProgress.closeProgress();
            if (suggestionResult == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            if (allSuggestions == null || allSuggestions.size() <= 0) {
                searchAdapter.appendToList(null);
                Logger.d("cexo", "setEmptyViewVisible 33333");
                return;
            }
            Logger.i("pop", "on get Suggestion Result ");
            mSuggestionInfos = allSuggestions;
            searchKeyCount = 0;
            SuggestionResult.SuggestionInfo suggestionInfo = null;
            for (SuggestionResult.SuggestionInfo info : allSuggestions) {
                if (!TextUtils.isEmpty(info.city) && info.city.contains(cityNameHan)) {
                    suggestionInfo = info;
                    break;
                }
            }
            if (suggestionInfo == null) {
                searchAdapter.appendToList(null);
                return;
            }
            searchPoiWithKey(suggestionInfo.city, suggestionInfo.key);
        }
    };
    /**
     * Points mPoiSearch at mListenerWithkey each time, because the same PoiSearch also serves the
     * button search with another listener; results are capped at 20 per page.
     */
    private void searchPoiWithKey(String city, String keyWord) {
        mPoiSearch.setOnGetPoiSearchResultListener(mListenerWithkey);
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(keyWord)
                .pageCapacity(20));
        Logger.d(TAG, "searchPoiWithKey - city : " + city + ",keyWord : " + keyWord);
    }

    /**
     * Shows typed-search POIs without filtering by city. An empty result retries the next stored
     * suggestion and only closes the progress once all have been tried. An earlier non-empty list
     * stays; otherwise the adapter is cleared.
     */
    private OnGetPoiSearchResultListener mListenerWithkey = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            List<PoiInfo> allPoi = result.getAllPoi();
            if (allPoi == null || allPoi.size() <= 0) {
                // Example: with 3 suggestions, empty results retry the suggestions at index 0, 1
                // and 2 in turn, then stop.
                if (searchKeyCount < mSuggestionInfos.size()) {
                    Logger.d("cexo", "onGetPoiResult loop:" + searchKeyCount);
                    searchPoiWithKey(mSuggestionInfos.get(searchKeyCount).city, mSuggestionInfos.get(searchKeyCount).key);
                    searchKeyCount++;
                    return;
                } else {
                    YDProgress.closeProgress();
                    if (searchAdapter.getCount() == 0) {
                        searchAdapter.appendToList(null);
                        Logger.d("cexo", "setEmptyViewVisible 22222");
                    }
                    return;
                }
            }
            Logger.i("pop", "on get poi Result ");
            List<YCPoiInfo> appendList = convertPoiInfo(allPoi);

            YDProgress.closeProgress();
            searchAdapter.appendToList(appendList);

            setEmptyViewGone();
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            Logger.d(TAG, "PoiDetailResult : " + poiDetailResult);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    /**
     * 搜索按钮点击之后的查询
     *
     * @param keyWord
     */
    private void searchPoiWithKeyClick(String keyWord) {
        // Offline: a toast appears and the progress closes without any search.
        if (!NetUtil.isNetAvaliable(SelectAddressCommonActivity.this)) {
            YDToastUtils.showToast(SelectAddressCommonActivity.this, R.string.net_error);
            YDProgress.closeProgress();
            return;
        }
        //出发地在当前城市内检索poi，其他情况使用建议检索
        mPoiSearch.setOnGetPoiSearchResultListener(mListenerWithkeyClick);
        // Start pages search POIs inside cityNameHan and get mListenerWithkeyClick. Other pages go
        // through suggestions with the option's last city and end in mListenerWithkey.
        if (mIsStart){
            if (!TextUtils.isEmpty(cityNameHan)) {
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(cityNameHan)
                        .keyword(keyWord)
                        .pageCapacity(20));
            }
        }else{
            mSuggestionSearch.requestSuggestion(mSuggestionSearchOption.keyword(keyWord));
        }
    }

    /**
     * Keeps only POIs whose city contains cityNameHan. When none are left, chat pages show the
     * plain no-result text, and other pages show the empty view, with the add-address offer when
     * it is enabled.
     */
    private OnGetPoiSearchResultListener mListenerWithkeyClick = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            List<PoiInfo> allPoi = result.getAllPoi();
            if (allPoi == null || allPoi.size() <= 0) {
                YDProgress.closeProgress();
                searchAdapter.appendToList(null);
                if (from != null && "ChatActivity".equals(from)) {
                    mLLEmpty.setVisibility(View.GONE);
                    mTVLocationSearchNoResult.setVisibility(View.VISIBLE);
                } else {
                    Logger.d("cexo", "setEmptyViewVisible 11111");
                    setEmptyViewVisible(true);
                }
                return;
            }

            YDProgress.closeProgress();

            List<YCPoiInfo> appendList = convertPoiInfo(allPoi, cityNameHan);
            if (appendList != null && appendList.size() > 0) {
                searchAdapter.appendToList(appendList);
                setEmptyViewGone();
            } else {
                if (from != null && "ChatActivity".equals(from)) {
                    mLLEmpty.setVisibility(View.GONE);
                    mTVLocationSearchNoResult.setVisibility(View.VISIBLE);
                } else {
                    Logger.d("cexo", "setEmptyViewVisible 11111");
                    setEmptyViewVisible(true);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        }
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            Logger.d(TAG, "PoiDetailResult : " + poiDetailResult);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
        }
    };


    /**
     * Copies name, address, location and city into YCPoiInfo; empty or null input gives an
     * immutable empty list.
     */
    private List<YCPoiInfo> convertPoiInfo(List<PoiInfo> poiInfoList) {
        if (poiInfoList == null || poiInfoList.size() == 0) {
            return Collections.emptyList();
        }
        List<YCPoiInfo> ycPoiInfos = new ArrayList<>();
        for (PoiInfo poiInfo : poiInfoList) {
            YCPoiInfo ycPoiInfo = new YCPoiInfo();
            ycPoiInfo.setName(poiInfo.name);
            ycPoiInfo.setAddress(poiInfo.address);
            ycPoiInfo.setLatLng(poiInfo.location);
            ycPoiInfo.setCity(poiInfo.city);
            ycPoiInfos.add(ycPoiInfo);
        }
        return ycPoiInfos;
    }

    /**
     * Same copy, but drops POIs whose city doesn't contain cityHanName; e.g. "上海市" passes for
     * "上海".
     */
    private List<YCPoiInfo> convertPoiInfo(List<PoiInfo> poiInfoList, String cityHanName) {
        if (poiInfoList == null || poiInfoList.size() == 0) {
            return Collections.emptyList();
        }
        List<YCPoiInfo> ycPoiInfos = new ArrayList<>();
        for (PoiInfo poiInfo : poiInfoList) {
            if (!poiInfo.city.contains(cityHanName))
                continue;
            YCPoiInfo ycPoiInfo = new YCPoiInfo();
            ycPoiInfo.setName(poiInfo.name);
            ycPoiInfo.setAddress(poiInfo.address);
            ycPoiInfo.setLatLng(poiInfo.location);
            ycPoiInfo.setCity(poiInfo.city);
            ycPoiInfos.add(ycPoiInfo);
        }
        return ycPoiInfos;
    }

    private boolean mShow_no_poi_btn; //找不到poi点，显示添加的文本和按钮

    /**
     * The no-POI notice and its button are offered only on non-start pages opened with
     * show_no_poi_add_btn.
     */
    private boolean isShowNoPoiOkBtn() {
        return !mIsStart && mShow_no_poi_btn;
    }

    /**
     * Takes a View so a layout click handler can leave search mode; clearing focus runs the focus
     * listener.
     */
    public void clickOutSide(View view) {
        mSearchAddress.clearFocus();
    }



    private void setEmptyViewGone() {
        //隐藏空null
        if (mLLEmpty != null)
            mLLEmpty.setVisibility(View.GONE);
        if (emptyNoticeTv != null) {
            emptyNoticeTv.setText("");
        }
    }

    /**
     * Quotes the query in the notice, cut to 15 characters plus "...", e.g. a 20-character query
     * keeps its first 15. When the offer is off or no notice is asked for, only the title shows;
     * otherwise the button and the notice with "@@@" replaced show.
     */
    private void setEmptyViewVisible(boolean isShowNoticeText) {
        String reasonString = "";
        if (mSearchAddress != null) {
            reasonString = VdsAgent.trackEditTextSilent(mSearchAddress).toString();
            if (reasonString.length() > 15) {
                reasonString = reasonString.substring(0, 15) + "...";
            }
        }
        if (!isShowNoPoiOkBtn() || !isShowNoticeText) {
            emptyNoticeTv.setVisibility(View.GONE);
            noPoiOkBtn.setVisibility(View.GONE);
            emptyTitleTv.setVisibility(View.VISIBLE);
        } else {
            noPoiOkBtn.setVisibility(View.VISIBLE);
            if (emptyNoticeTv != null) {
                emptyNoticeTv.setVisibility(View.VISIBLE);
                emptyNoticeTv.setText(getString(R.string.txt_address_search_result_null_notice).replace("@@@", reasonString));
            }
        }
        if (mLLEmpty != null)
            mLLEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the raw query as both address and description, with the page city's short name and
     * no coordinates, which returnNoPoiFinish sets to "".
     */
    private void backWithAddressNoPoi() {
        String reasonString = "";
        if (mSearchAddress != null) {
            reasonString = VdsAgent.trackEditTextSilent(mSearchAddress).toString();
        }
        AddressFromWebEntity entity = new AddressFromWebEntity();
        entity.cityShort = AssetsDataManager.getInstance().queryCityShortNameByHanName(cityNameHan);
        entity.address = reasonString;
        entity.address_desc = reasonString;
        returnNoPoiFinish(entity);
    }

    /**
     * Fills missing names from the last located city and updates the label. It then centers on the
     * user when the located city name equals the page city, otherwise on the city center with the
     * drop-off hint. Finally it reloads the saved and recommended addresses for the new city.
     */
    private void changeCity() {
        if (TextUtils.isEmpty(cityNameShort) || TextUtils.isEmpty(cityNameHan)) {
            cityNameShort = mMapProtocol.getlastLocationShortName();
            cityNameHan = mMapProtocol.getlastLocationName();
        }
        mTVChangeCity.setText(cityNameHan);
        String currentCity = mMapProtocol.getlastLocationName();
        if (currentCity.equals(cityNameHan)) {
            setLocationPointToCenter(MapUtils.getLastKnownLocation());
        } else {
            animateToCityCenter(cityNameHan, SET_CITY_CENTER_GET_OFF);
        }
        initAddressNew();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the city picker result only when both codes are 110, then applies the same
        // update as onEventHandleRxBus. Choosing the current city again only refreshes the
        // location button.
        if (requestCode == 110 && resultCode == 110) {
            String cityShort = data.getStringExtra("city_short");
            selCity = AssetsDataManager.getInstance().queryCityEntryByCityShort(cityShort);
            if (selCity.getCity_short().equals(cityNameShort)) {
                showLocBtn();
                return;
            }
            cityNameHan = selCity.getName();
            cityNameEn = selCity.getEnName();
            cityNameShort = selCity.getCity_short();
            mCurrentCityLocation = null;
            entity = null;
            selectAdapter.clearYiDaoAddress();
            if (mapFragment!=null){
                // A foreign city's center is built with GOOGLE coordinates, a domestic one with
                // BAIDU.
                YCLatLng ycLatLng = new YCLatLng(selCity.getPosition().getLat(),selCity.getPosition().getLng(), YCRegion.isForeign(selCity.getCountry())?YCCoordType.GOOGLE:YCCoordType.BAIDU);
                mapFragment.setCenter(ycLatLng);
            }
            changeCity();
            Logger.d(TAG, "切换城市成功,切换城市" + cityNameHan);
            showLocBtn();
        }
    }

    /**
     * Looks up the city's center once and caches it in mCurrentCityLocation, resets the location
     * button and marks the drag hint to show, then moves the camera after DELAYED_TIME. An unknown
     * city leaves the camera where it is.
     */
    private void animateToCityCenter(String city, int switchMode) {
        Log.e(TAG, "执行定位到城市中心 : " + city);
        if (mCurrentCityLocation == null) {
            CityEntry entry = AssetsDataManager.getInstance().getCityEntryByHanName(city);
            if (entry != null && entry.getPosition() != null) {
                mCurrentCityLocation = new LatLng(entry.getPosition().getLat(),entry.getPosition().getLng());
            }
        }
        isLocCurrent = false;
        setLocBtnBackground();
        isShowDragmapTip = true;
        tvLocateFailed.setVisibility(View.GONE);
        // LOCATE_FAILED has no break, so it also sets the drag hint text; the other two only set
        // the text.
        switch (switchMode) {
            case SET_CITY_CENTER_LOCATE_FAILED:
                mIsLocateFailed = true;
                tvLocateFailed.setVisibility(View.VISIBLE);
            case SET_CITY_CENTER_GET_OFF:
            case SET_CITY_CENTER_DIFF_CITY:
                StringBuilder sb = new StringBuilder();
                sb.append("请拖动地图或搜索选择");
                if (mIsStart) {
                    sb.append("上车地点");
                } else {
                    sb.append("下车地点");
                }
                tvDragmapTip.setText(sb.toString());
                break;
            default:
                break;
        }
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mCurrentCityLocation != null) {
                    animateCenter(mCurrentCityLocation.latitude,mCurrentCityLocation.longitude);
                }
            }
        }, DELAYED_TIME);
    }

    private void setLocBtnBackground() {
        int imgId = isLocCurrent ? R.drawable.btn_location_blue : R.drawable.btn_location;
        mBtnLocation.setImageResource(imgId);
    }

    /**
     * The location button shows only on start pages whose city short name equals the last located
     * city's.
     */
    private void showLocBtn() {
        boolean isLocBtnVisible = cityNameShort.equals(mMapProtocol.getlastLocationShortName());
        mBtnLocation.setVisibility(isLocBtnVisible && mIsStart ? View.VISIBLE : View.GONE);
    }

    /**
     * The GeoCoder is created once and reused; its results arrive in mOnGetGeoCoderResultListener.
     */
    private void requestAddress(LatLng latLng) {
        Logger.d(TAG, "地图状态改变,更新list数据-开始");

        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            // 初始化反向地理编码模块，注册事件监听
            mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
        }
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * A successful reverse geocode rebuilds selectAdapter: the current-position row first, then
     * nearby POIs, then a moved-out-of-city check. Failures are only logged, and the list stays as
     * it was.
     */
    OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult arg0) {


        }

        //百度编码经纬度转地址
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                selectAdapter.clear();
                Logger.d(TAG, "地图状态改变,更新list数据-成功");
                List<SearchAddressEntity> appendList = new ArrayList<>();
                currentEntity = new SearchAddressEntity();
                currentEntity.setAddressDetail(result.getAddress());
                // A passed entity overrides the geocoded text. Its name is kept, and its address
                // replaces the geocoded one when it differs. Its description replaces the detail,
                // and when the address isn't replaced the detail is finally set to the street.
                boolean isAddressChanged = false;
                if (entity != null) {
                    currentEntity.setAddressName(entity.name);
                    if (!TextUtils.isEmpty(entity.address) && !entity.address.equals(result.getAddress())) {
                        currentEntity.setAddress(entity.address);
                        isAddressChanged = true;
                    }
                    if (!TextUtils.isEmpty(entity.address_desc)) {
                        currentEntity.setAddressDetail(entity.address_desc);
                    }
                }
                LatLng latLng = result.getLocation();
                currentEntity.setLat(String.valueOf(latLng.latitude));
                currentEntity.setLng(String.valueOf(latLng.longitude));
                ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
                currentEntity.setCityName(component.city);
                currentEntity.setAddressType(0); // 0当前位置
                if (!isAddressChanged) { // 如果地址没有被修改
                    currentEntity.setAddress(result.getAddress());
                    currentEntity.setAddressDetail(component.street);
                }
                appendList.add(currentEntity);
                int choicePosition = 1;
                if (isFirstAnimate) {
                    // Clears isFirstAnimate if it is still set, so later stops are handled as
                    // normal ones.
                    isFirstAnimate = false;
                    choicePosition = 3;

                }
                Logger.d(TAG, "根据isFirstAnimate过滤后的positon : " + choicePosition);
                if (entity != null) {
                    choicePosition = 1;
                    // A passed entity is used for only one geocode; after that, rows come from the
                    // map alone.
                    entity = null;
                }
                Logger.d(TAG, "根据mCurrentBDLocation过滤后的positon : " + choicePosition);
                // Adds up to 3 nearby POIs as type-1 rows, skipping one whose address repeats the
                // previously added POI's. When the result has no city, none are added.
                List<PoiInfo> poiInfoList = result.getPoiList();
                if (poiInfoList != null && poiInfoList.size() > 0) {
                    int i = 0;
                    String old = "";
                    for (PoiInfo poiInfo : poiInfoList) {
                        if (TextUtils.isEmpty(component.city) || poiInfo.address.equals(old)) {
                            continue;
                        }
                        if (++i <= 3) {
                            SearchAddressEntity addressEntity = new SearchAddressEntity();
                            addressEntity.setAddressType(1);
                            addressEntity.setAddress(poiInfo.name);
                            old = poiInfo.address;
                            addressEntity.setAddressDetail(poiInfo.address);
                            addressEntity.setCityName(component.city);
                            addressEntity.setLat(String.valueOf(poiInfo.location.latitude));
                            addressEntity.setLng(String.valueOf(poiInfo.location.longitude));
                            appendList.add(addressEntity);
                        } else {
                            break;
                        }
                    }
                }
                selectAdapter.appendToList(appendList, 1);
                toastMsgWhileMoveOutCurrentCity(component.city, YCRegion.isForeign(component.countryName));
            } else {
                Logger.d(TAG, "地图状态改变,更新list数据-失败：" + (result != null ? result.error : null));
            }
        }

    };

    /**
     * Only on start pages with a city in the result. Domestic names must contain the label's city,
     * with 垦丁 matched against 屏东县. Foreign names are mapped through h5ToLocalCityNames or
     * lower-cased and compared with cityNameEn, e.g. "Tōkyō-to" becomes "tokyo".
     */
    private void toastMsgWhileMoveOutCurrentCity(String cityName, boolean isForeignCity) {
        // 如果当前是出发地址，并且有城市信息
        if (!TextUtils.isEmpty(cityName) && mIsStart) {
            String currentCityName = mTVChangeCity.getText().toString();
            // 当前城市是国内城市
            if (!isForeignCity) {
                // 选中的地址移出了当前城市
                // 当前城市是垦丁时，逆地理编码得到的城市名是屏东县，特殊判断
                if (!"垦丁".equals(currentCityName)) {
                    isMoveOutCurrentCity = !cityName.contains(currentCityName);

                } else {
                    isMoveOutCurrentCity = !cityName.contains("屏东县");
                }
            } else { // 当前城市是外国城市
                // h5的城市名到app的城市名映射
                if (h5ToLocalCityNames.containsKey(cityName)) {
                    isMoveOutCurrentCity = !h5ToLocalCityNames.get(cityName).equals(cityNameEn);
                } else {
                    isMoveOutCurrentCity = !cityName.toLowerCase().equals(cityNameEn);
                }
            }
            // 从收藏地址页进入时不提示
            if (isMoveOutCurrentCity && !mIsFromFavouritePage) {
                YDToastUtils.showToast(this, String.format("您查看的位置移出%s啦", currentCityName));
            }
        }
    }

    /**
     * Coordinates come from a "lat,lng" string, e.g. "31.23,121.47" gives lat 31.23 and lng
     * 121.47; without a comma they stay unset.
     */
    public List<SearchAddressEntity> copyToSearchAddressByAddressEntity(List<AddressEntity> addressEntities) {
        List<SearchAddressEntity> addressEntities1 = new ArrayList<SearchAddressEntity>();
        if (addressEntities != null && addressEntities.size() > 0) {
            for (AddressEntity addressEntity : addressEntities) {
                SearchAddressEntity entity = new SearchAddressEntity();
                entity.setCity(addressEntity.getCity());
                entity.setAddress(addressEntity.getAddress());
                entity.setAddressDetail(addressEntity.getAddressDetail());

                String latlng = addressEntity.getLatlng();
                if (!TextUtils.isEmpty(latlng) && latlng.contains(",")){
                    String[] strings = latlng.split(",");
                    entity.setLng(strings[1]);
                    entity.setLat(strings[0]);
                }
                addressEntities1.add(entity);
            }
        }
        return addressEntities1;
    }

    /**
     * Same conversion for order-history addresses, with the detail taken from getAddress_detail.
     */
    public List<SearchAddressEntity> copyToSearchAddressByOrderHistoryAddress(
            List<OrderHistoryAddressEntity> orderHistoryAddressEntityList) {
        List<SearchAddressEntity> searchAddressEntityList = new ArrayList<SearchAddressEntity>();
        if (orderHistoryAddressEntityList != null && orderHistoryAddressEntityList.size() > 0) {
            for (OrderHistoryAddressEntity ohae : orderHistoryAddressEntityList) {
                SearchAddressEntity entity = new SearchAddressEntity();
                entity.setCity(ohae.getCity());
                entity.setAddress(ohae.getAddress());
                entity.setAddressDetail(ohae.getAddress_detail());

                String latlng = ohae.getLatlng();
                if (!TextUtils.isEmpty(latlng) && latlng.contains(",")){
                    String[] strings = latlng.split(",");
                    entity.setLng(strings[1]);
                    entity.setLat(strings[0]);
                }
                searchAddressEntityList.add(entity);
            }
        }

        return searchAddressEntityList;
    }

    /**
     * Does nothing for logged-out users unless this is a start page. Local saved and history
     * addresses for cityNameShort are appended first, with 5 and 6 as the second argument. Then,
     * if either group is wanted, the recommend request runs for the map's current show city.
     */
    private void initAddressNew() {
        if (!UserCenter.getInstance().isLogin() && !mIsStart) {
            return;
        }
        cityNameShort = TextUtils.isEmpty(cityNameShort) ? mMapProtocol.getEnShort() : cityNameShort;
        if (isNeedShowCommonAddress) { // 是否显示常用地址（收藏地址）
            List<AddressEntity> localCommonAddress = UserDataRealmManage.getInstance().queryUserAddress(cityNameShort);
            Logger.i("pop", "cityNameShort: " + cityNameShort + "  localCommonAddress :" + (localCommonAddress == null ? 0 : localCommonAddress.size()));

            if (localCommonAddress != null && localCommonAddress.size() > 0) {
                selectAdapter.appendToList(copyToSearchAddressByAddressEntity(localCommonAddress), 5);
            }
        }

        if (isNeedShowHistoryAddress) { // 是否显示历史地址
            List<OrderHistoryAddressEntity> locatHistoryAddress = UserDataRealmManage.getInstance().queryOrderHistoryAddressEntity(cityNameShort);
            Logger.i("pop", "cityNameShort: " + cityNameShort + "  locatHistoryAddress :" + (locatHistoryAddress == null ? 0 : locatHistoryAddress.size()));

            if (locatHistoryAddress != null && locatHistoryAddress.size() > 0) {
                selectAdapter.appendToList(copyToSearchAddressByOrderHistoryAddress(locatHistoryAddress), 6);
            }
        }

        if (isNeedShowCommonAddress || isNeedShowHistoryAddress) {
            AddressServiceImp.getInstance().getRecommendAddress(mMapProtocol.getCoordinateType(), cityNameShort, "1",
                    MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                    MapCurrentInfo.getInstance().getCurrentShowCity().getLatitude() + "",
                    MapCurrentInfo.getInstance().getCurrentShowCity().getLongitude() + "", new RequestCallBack<List<SearchAddressEntity>>(NETWORK_TAG) {
                        @Override
                        public void onNext(BaseResult<List<SearchAddressEntity>> listBaseResult) {
                            super.onNext(listBaseResult);
                            if (listBaseResult != null && listBaseResult.getRetCode() == 200) {
                                List<SearchAddressEntity> list = listBaseResult.getResult();
                                if (list == null || list.size() <= 0) {
                                    checkAddress();
                                    return;
                                }
                                commonList.clear();
                                historyList.clear();
                                bussinessList.clear();
                                hotList.clear();

                                // Splits the server list by type: 1 common, 2 history, 4 hot.
                                // Entities of other types are not added.
                                for (SearchAddressEntity entity : list) {
                                    if (entity.getAddressType() == 1) {
                                        commonList.add(entity);
                                    } else if (entity.getAddressType() == 2) {
                                        historyList.add(entity);
                                    } else if (entity.getAddressType() == 4) {
                                        hotList.add(entity);
                                    }
                                }

                                // 添加到界面 常用地址->历史地址->热门地址
                                if (isNeedShowCommonAddress) { // 是否显示常用地址（收藏地址）
                                    // Server groups follow the same order, common then history,
                                    // with hot appended with 8 even when neither group flag is
                                    // set.
                                    selectAdapter.appendToList(commonList, 5);
                                }
                                if (isNeedShowHistoryAddress) { // 是否显示历史地址
                                    selectAdapter.appendToList(historyList, 6);
                                }
                                selectAdapter.appendToList(hotList, 8);
                            } else {
                                checkAddress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            checkAddress();
                        }
                    });
        }
    }

    private void checkAddress() {
    }

    /**
     * Normalizes empty coordinates to "", sets an OK result and closes through the exit animation.
     */
    public void returnNoPoiFinish(AddressFromWebEntity entity) {
        Intent intent = new Intent();
        if (StringUtils.isEmpty(entity.lng)) {
            entity.lng = "";
        }
        if (StringUtils.isEmpty(entity.lat)) {
            entity.lat = "";
        }
        intent.putExtra(EXTRA_ADDRESSFROMWEBENTITY, entity);
        setResult(Activity.RESULT_OK, intent);
        endAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YDNetworkUtils.getInstance().cancelRequestWithTag(NETWORK_TAG);
        unRegisterRxBus();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if(mGeoCoder != null){
            mGeoCoder.destroy();
            mOnGetSuggestionResultListener = null;
        }
        if(mPoiSearch != null)
            mPoiSearch.destroy();
        if(mSuggestionSearch != null)
            mSuggestionSearch.destroy();
    }

    /**
     * Creates at most one subscription. Bus events are delivered on the main thread, and errors
     * are ignored.
     */
    public void registerRxBus() {
        if (null == mSubscription) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object baseData) {
                            onEventHandleRxBus(baseData);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            //忽略事件处理中出现的异常
                        }
                    }));
        }
    }

    /**
     * Reacts only to a SelectCityBean with fromAct 4, matching the create(4) call in onClick, and
     * a non-null city. The same city only refreshes the location button. A new city updates the
     * names, drops entity, the cached center and the custom row, recenters the map, and calls
     * changeCity.
     */
    public void onEventHandleRxBus(Object object) {
        if (object instanceof SelectCityBean) {
            SelectCityBean mSelectCityBean = (SelectCityBean) object;
            if (mSelectCityBean == null || mSelectCityBean.getFromAct() != 4 || mSelectCityBean.getmCityEntry() == null) {
                return;
            }

            selCity = mSelectCityBean.getmCityEntry();
            if (selCity.getCity_short().equals(cityNameShort)) {
                showLocBtn();
                return;
            }
            cityNameHan = selCity.getName();
            cityNameEn = selCity.getEnName();
            cityNameShort = selCity.getCity_short();
            mCurrentCityLocation = null;
            entity = null;
            selectAdapter.clearYiDaoAddress();
            if (mapFragment!=null){
                YCLatLng ycLatLng = new YCLatLng(selCity.getPosition().getLat(),selCity.getPosition().getLng(), YCRegion.isForeign(selCity.getCountry())?YCCoordType.GOOGLE:YCCoordType.BAIDU);
                mapFragment.setCenter(ycLatLng);
            }
            changeCity();
            Logger.d(TAG, "切换城市成功,切换城市" + cityNameHan);
            showLocBtn();
        }

    }

    /**
     * Unsubscribes and drops the composite, so a later registerRxBus builds a new one.
     */
    public void unRegisterRxBus() {
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }
}
