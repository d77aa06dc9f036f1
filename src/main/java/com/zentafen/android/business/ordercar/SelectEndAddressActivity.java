/*
 * Destination-address picker screen. Callers build the launch Intent with buildIntent or
 * buildIntentWithNoPoiButton. onCreate reads the extras, binds views and listeners, and then
 * initData fills in any missing city names, sets a first map centre, creates the search engines
 * and adapters, and loads saved addresses. Typed text goes to map suggestion or POI search for a
 * domestic region, or to a 50 km nearby search for a foreign one, and the results reach listener
 * objects that receive this activity. A chosen or typed address becomes an AddressFromWebEntity,
 * is returned with setResult under "address", and the screen leaves through animateOut.
 */
package com.zentafen.android.business.ordercar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.address.FavouriteAddressActivity;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.AddressCache;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.map.MapAddressResolver;
import com.zentafen.map.MyMapView;
import com.zentafen.map.PoiAddressEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmevel.map.entity.YCRegion;

/**
 * 选择目的地 主页面
 */
public class SelectEndAddressActivity extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * Tag for this screen's debug log lines.
     */
    static final String TAG = SelectEndAddressActivity.class.getSimpleName();

    /**
     * Request code for the favourite-address screen; whatever that screen returns,
     * onActivityResult clears the list and reloads the saved addresses.
     */
    private static final int REQUEST_FAVOURITE_ADDRESS = 233;
    /**
     * When a result with this request code comes back as RESULT_OK, onActivityResult forwards its
     * "address" extra as this screen's own result and finishes.
     */
    private static final int COMMIT_ADDRESS_END = 333;

    /**
     * Extra keys shared by the Intent builders and readIntentExtras; a key changed on one side
     * alone makes the reader fall back to its default.
     */
    private static final String EXTRA_KEY_ADD = "type";
    private static final String EXTRA_KEY_TITLE = "title";
    /**
     * Neither builder sets this key, so with those builders fromPage ends up null.
     */
    private static final String EXTRA_KEY_FROM = "from";
    private static final String EXTRA_KEY_COMMON_ADDRESS = "show_common_address";
    private static final String EXTRA_KEY_HISTORY_ADDRESS = "show_history_address";
    private static final String EXTRA_KEY_CITY_SHORT = "city_name_short";
    private static final String EXTRA_KEY_CITY_EN = "city_name_en";
    private static final String EXTRA_KEY_CITY_HAN = "city_name_han";
    private static final String EXTRA_KEY_COMMIT_ENTITY = "commit_order_entity";
    private static final String EXTRA_KEY_ADDRESS = "entity";
    private static final String EXTRA_KEY_SHOW_NO_POI_ADD_BTN = "show_no_poi_add_btn";

    /**
     * Broadcast action sent by confirmSelection when selectedCity is set; the city travels under
     * the "data" extra.
     */
    private static final String ACTION_CHANGE_CITY = "action_change_city";
    /**
     * Obtained in initViews and stopped in onDestroy.
     */
    protected YCLocationManager locationManager;
    /**
     * locateCityCenter marks locatedToCity only for LOCATION_TYPE_LOCATE; any other value,
     * LOCATION_TYPE_ONLY_CENTER included, just moves the centre.
     */
    protected static final int LOCATION_TYPE_LOCATE = 17;
    protected static final int LOCATION_TYPE_ONLY_CENTER = 16;

    /**
     * Filled from the Intent; initData then derives whichever of these are empty from the others
     * or from the app's current position.
     */
    String cityShortName;
    String cityHanName;
    String cityEnName;

    double mapLatitude;
    double mapLongitude;
    /**
     * Stored once, on the first foreign reverse geocode, and not overwritten by later ones.
     */
    LatLng initialLocation;
    /**
     * Cached by the first locateCityCenter call; later calls reuse it even when they pass a
     * different city.
     */
    LatLng cityCenter;

    /**
     * Created lazily by reverseGeocode with geoCoderListener attached; destroyed and set to null
     * in onDestroy.
     */
    private GeoCoder geoCoder;
    View rootView;
    TextView footerView;
    TextView locationNoResultView;
    /**
     * Suggestion results for the search box.
     */
    List<SuggestionResult.SuggestionInfo> suggestions;

    // 请求搜索
    private PoiSearch poiSearch;
    /**
     * One suggestion engine for the whole screen; suggestionSearchOption is reused and
     * reconfigured on each request.
     */
    private SuggestionSearch suggestionSearch;
    SuggestionSearchOption suggestionSearchOption;

    // 搜索 地址 列表 数据
    SuggestAdapter suggestAdapter;
    /**
     * Adapter for the saved common and history addresses; confirmSelection reads the current
     * choice from it.
     */
    AddressListAdapter addressAdapter;

    /**
     * Set from an Intent extra; it gates the no-result notice and its OK button.
     */
    private boolean showNoPoiAddButton;
    /**
     * Defaults to 1 when the extra is absent.
     */
    private int addressType;
    private String title;
    /**
     * Starting address. It is null when the extra is missing or its lat or lng is empty or "0",
     * and confirmSelection replaces it with the chosen address.
     */
    AddressFromWebEntity webAddress;
    /**
     * Last target passed to onMapStatusChanged.
     */
    private LatLng mapCenter;
    /**
     * Country of the Intent's city. isForeignCity uses it ahead of the app's current region.
     */
    private String cityCountry;
    View searchLayout;
    ListView listView;
    EditText searchEditText;
    private View dividerView;
    TextView searchButton;
    TextView clearButton;
    View dividingLine;
    LinearLayout emptyLayout;

    /** 当提示无数据时，显示的提示语  */
    private TextView searchNullNotice;
    /** 当不显示无数据时，显示的默认提示语  */
    private TextView searchNullTitle;
    /**
     * 地址搜索为空时显示的“确定”按钮
     */
    private TextView searchNullOkButton;
    /** 初始定位在城市 */
    private boolean locatedToCity;
    /**
     * Optional order data from buildIntent; it is null when the caller passed none.
     */
    private BusinessCommitOrderEntity commitOrderEntity;

    /**
     * Stays true until the first onMapStatusChanged call, which alone may skip the reverse
     * geocode.
     */
    boolean firstMapStatus = true;
    /**
     * When non-null, confirmSelection broadcasts it under ACTION_CHANGE_CITY before returning the
     * address.
     */
    private CityEntry selectedCity = null;

    SearchAddressEntity selectedAddress = null;

    ArrayList<SearchAddressEntity> nearbyAddresses = new ArrayList<SearchAddressEntity>();
    ArrayList<SearchAddressEntity> commonAddresses = new ArrayList<SearchAddressEntity>();
    ArrayList<SearchAddressEntity> historyAddresses = new ArrayList<SearchAddressEntity>();

    /**
     * The back key only clears focus while this is true, so the screen is not closed mid-edit.
     */
    boolean searchEditFocused = false;// 标记编辑框是否焦点
    /**
     * Each animate method checks its flag and does nothing while the flag is true, so repeated
     * calls cannot stack animations.
     */
    boolean enterAnimationRunning = false;
    boolean exitAnimationRunning = false;
    boolean hideAnimationRunning = false;
    boolean showAnimationRunning = false;
    boolean selectingFlag = false;
    int pendingCount = 0;
    int searchTrigger = 0;

    // 是否显示常用地址
    private boolean showCommonAddress = false;
    // 是否显示历史记录
    private boolean showHistoryAddress = true;

    /**
     * readIntentExtras overwrites this with getStringExtra, which gives null when the extra is
     * absent.
     */
    String fromPage = "";

    /**
     * 选择目的地地址入口
     *
     * @param entity 不为null，则开启时定位到地址
     */
    public static Intent buildIntent(Activity activity, String title, String cityShort, String cityEn, String cityHan, boolean isShowCommmon, boolean isShowHistoryAddress, int model, AddressFromWebEntity entity, BusinessCommitOrderEntity businessCommitOrderEntity) {
        // The address extra is put even when it is null; readIntentExtras then clears webAddress.
        Intent intent = createIntent(activity);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        intent.putExtra(EXTRA_KEY_CITY_SHORT, cityShort);
        intent.putExtra(EXTRA_KEY_CITY_EN, cityEn);
        intent.putExtra(EXTRA_KEY_CITY_HAN, cityHan);
        intent.putExtra(EXTRA_KEY_ADDRESS, entity);

        intent.putExtra(EXTRA_KEY_COMMON_ADDRESS, isShowCommmon);
        intent.putExtra(EXTRA_KEY_HISTORY_ADDRESS, isShowHistoryAddress);
        intent.putExtra(EXTRA_KEY_ADD, model); // address type
        // Left out when null, so getSerializableExtra in readIntentExtras returns null.
        if (businessCommitOrderEntity != null) {
            intent.putExtra(EXTRA_KEY_COMMIT_ENTITY, businessCommitOrderEntity);
        }
        // The window transition is switched off; animateIn and animateOut animate the views
        // themselves.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public static Intent buildIntentWithNoPoiButton(Activity activity, String title, String cityShort, String cityEn, String cityHan, boolean isShowCommmon, boolean isShowHistoryAddress, int model, AddressFromWebEntity entity, boolean showNoPoiButton) {
        // Passes null order data, so screens opened this way never carry a commit entity.
        Intent intent = buildIntent(activity, title, cityShort, cityEn, cityHan, isShowCommmon, isShowHistoryAddress, model, entity, null);
        if (intent != null) {
            intent.putExtra(EXTRA_KEY_SHOW_NO_POI_ADD_BTN, showNoPoiButton);
        }
        return intent;
    }

    private static Intent createIntent(Activity activity) {
        return new Intent(activity, SelectEndAddressActivity.class);
    }

    /**
     * readIntentExtras runs first because initViews reads the city names and webAddress.
     * setupTitleBar and bindListeners need the views found by initViews. The posted runnable runs
     * after onCreate returns, so initData has finished and the adapters exist by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.layout_select_end_address);
        initViews();
        setupTitleBar();
        bindListeners();
        rootView.post(new PostLayoutRunnable(this));
        initData();
    }

    private void readIntentExtras() {
        // Defaults: common addresses off, history on, no-result button off.
        showCommonAddress = getIntent().getBooleanExtra(EXTRA_KEY_COMMON_ADDRESS, false);
        showHistoryAddress = getIntent().getBooleanExtra(EXTRA_KEY_HISTORY_ADDRESS, true);
        showNoPoiAddButton = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_NO_POI_ADD_BTN, false);

        fromPage = getIntent().getStringExtra(EXTRA_KEY_FROM);
        addressType = getIntent().getIntExtra(EXTRA_KEY_ADD, 1);
        title = getIntent().getStringExtra(EXTRA_KEY_TITLE);

        cityShortName = getIntent().getStringExtra(EXTRA_KEY_CITY_SHORT);
        cityHanName = getIntent().getStringExtra(EXTRA_KEY_CITY_HAN);
        cityEnName = getIntent().getStringExtra(EXTRA_KEY_CITY_EN);
        commitOrderEntity = (BusinessCommitOrderEntity) getIntent().getSerializableExtra(EXTRA_KEY_COMMIT_ENTITY);
        webAddress = (AddressFromWebEntity) getIntent().getSerializableExtra(EXTRA_KEY_ADDRESS);
        // 检查传递过来的地址合法性
        if (webAddress == null || CommonUtils.isEmpty((Object) webAddress.lat) ||
                "0".equals(webAddress.lat) || CommonUtils.isEmpty((Object) webAddress.lng) ||
                "0".equals(webAddress.lng)) {
            webAddress = null;//如果地址经纬度非法则将地址置空
        }
    }

    private void setupTitleBar() {
        // With an empty title the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        backButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        // The right button opens the favourite-address screen in onClick.
        rightButton.setText("设置常用地址");
        rightButton.setTextColor(Color.BLACK);
        backButton.setBackgroundResource(R.drawable.back_arrow_normal);
    }

    @Override
    protected void initViews() {
        rootView = findViewById(R.id.end_add_root_view);
        // The root view starts transparent; animateIn fades it to 1.
        rootView.setAlpha(0);// 初始化透明为0

        searchLayout = findViewById(R.id.end_add_search_layout);
        listView = (ListView) findViewById(R.id.end_add_listview); // 列表

        // An invisible footer view sits below the last row of the list.
        footerView = new TextView(this);
        footerView.setVisibility(View.INVISIBLE);

        listView.addFooterView(footerView);

        // Inflated without a parent and added as a fixed header above the rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_select_end_address_lv_header,null);
        listView.addHeaderView(headerView);

        dividerView = findViewById(R.id.select_end_add_list_divide);

        searchEditText = (EditText) findViewById(R.id.end_add_tv_search_address);
        searchEditText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // 获取定位管理对象
        locationManager = YCLocationManager.getInstance(this);

        // With no short name, cityCountry stays null and isForeignCity uses the app's current
        // region.
        if (!TextUtils.isEmpty(this.cityShortName)) {
            cityCountry = ConfigData.getCountry(this.cityShortName);
        }

        // 地图定位到城市中心
        LatLng location = AddressFromWebEntity.getCityCenterLocation(cityHanName);
        if (location != null) {
            onMapStatusChanged(location);
        }

        searchButton = (TextView) findViewById(R.id.end_add_tv_search);
        clearButton = (TextView) findViewById(R.id.end_add_tv_clear);
        dividingLine = findViewById(R.id.end_add_dividing_line1);
        initEmptyViews(); // 空搜索结果的时候，列表显示的内容
    }

    /**
     * Records the new centre. Only the first call may return early, and only when webAddress is
     * null. Every later call reverse geocodes the target. For example, with no starting address
     * the call from initViews is silent, and locateCityCenter in initData then geocodes the city
     * centre.
     */
    void onMapStatusChanged(LatLng target) {
        this.mapCenter = target;
        LogUtils.debug(TAG, "onMapStatusChangeFinish");
        if (firstMapStatus) {
            firstMapStatus = false;
            // The second term also needs webAddress to be null, so the test is true exactly when
            // webAddress is null.
            if (webAddress == null || webAddress == null && locatedToCity) {
                return;
            }
        }
        reverseGeocode(this.mapCenter);
    }

    /**
     * 初始化空结果view
     */
    private void initEmptyViews() {
        // The empty-result block starts hidden; showEmptyResult shows it and hideEmptyView hides
        // it again.
        emptyLayout = (LinearLayout) findViewById(R.id.end_add_ll_empty);
        emptyLayout.setVisibility(View.GONE);

        locationNoResultView = (TextView) findViewById(R.id.end_add_tv_location_no_result);
        searchNullNotice = (TextView) findViewById(R.id.end_add_txt_address_search_result_null_notice);
        searchNullTitle = (TextView) findViewById(R.id.end_add_txt_address_search_result_null_title);
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        searchNullTitle.setVisibility(View.INVISIBLE);
        searchNullOkButton = (TextView) findViewById(R.id.end_add_btn_search_address_null_ok);
        // Without the intent flag, the notice and OK button are hidden from the start;
        // showEmptyResult checks the flag again.
        if (!shouldShowNoPoiButton()) {
            searchNullNotice.setVisibility(View.GONE);
            searchNullOkButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置控件交互
     * <p>
     * 右侧按钮:常用联系地址
     * 输入文本框焦点事件
     * 输入框编辑监听
     */
    private void bindListeners() {
        // Every button click goes to onClick, which dispatches on the view id.
        backButton.setOnClickListener(this);
        // 常用地址
        rightButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchNullOkButton.setOnClickListener(this);
        searchEditText.setOnFocusChangeListener(new EditFocusListener(this)); // 搜索框获取焦点监听
        searchEditText.setOnEditorActionListener(new EditorActionListener(this));// 点击了键盘搜索
        // The pattern matches newline and tab characters; the filtered text reaches
        // SearchTextCallback, which receives this activity.
        searchEditText.addTextChangedListener(new InputFilterWatcher(searchEditText, -1, "[\n\t]", new SearchTextCallback(this)));// 获取目的地搜索列表
    }

    @Override
    public void onClick(View v) {
        // The click is traced before it is dispatched.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.image_left:
            case R.id.button_left:
                // Back from the title bar cancels the screen and plays the exit animation.
                setResult(RESULT_CANCELED);
                animateOut();
                break;
            case R.id.button_right:
                // Logs an analytics event and opens favourites for a result. It returns at once,
                // with no exit animation.
                com.umeng.analytics.MobclickAgent.onEvent(this, "end_addlocation");
                Intent intent = new Intent(this, FavouriteAddressActivity.class);
                intent.putExtra("isSelectEndAdd", true);
                startActivityForResult(intent, REQUEST_FAVOURITE_ADDRESS);
                return;
            case R.id.end_add_tv_clear:
                searchEditText.setText("");
                // Clearing the text also empties the suggestion list.
                suggestAdapter.setSuggestions((List) null);
                break;
            case R.id.end_add_tv_search:
                // The button's selected state decides its role: when selected it runs a search;
                // otherwise it only clears focus from the search box.
                if (searchButton.isSelected()) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "end_clicksearch");
                    searchAddress();
                } else {
                    searchEditText.clearFocus();
                }
                break;
            case R.id.end_add_btn_search_address_null_ok: {
                // Returns the typed text as an address without coordinates.
                useTypedAddress();
            }
            break;
        }
    }

    final void searchAddress() {
        // The text is trimmed first, so input of only spaces gets the toast and no search.
        String queryKey = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(queryKey)) {
            showToast("请输入有效字符");
        } else {
            // The loading dialog is shown before the POI request starts.
            LoadingDialogUtil.show(this, "");
            searchPoi(queryKey);
        }
    }


    /**
     * 获取需要的数据
     */
    @Override
    protected void initData() {
        // City names are resolved as follows: both empty take the app's current POI; an empty Han
        // name is derived from the short code; an empty short code is derived from the Han name;
        // both present stay as they are. The English name is then derived from the short code if
        // it is missing.
        if (TextUtils.isEmpty(cityShortName) && TextUtils.isEmpty(cityHanName)) {
            cityShortName = ZentafenApplication.instance.getPoi().getEnShort();
            cityHanName = ZentafenApplication.instance.getPoi().getRegion().cn;
        } else if (TextUtils.isEmpty(cityHanName)) {
            cityHanName = ConfigData.getCityNameByShort(cityShortName);
        } else if (TextUtils.isEmpty(cityShortName)) {
            cityShortName = ConfigData.getCityShortByName(cityHanName);
        }

        if (TextUtils.isEmpty(cityEnName)) {
            cityEnName = ConfigData.getCityEnByShort(cityShortName);
        }

        if (webAddress != null) {
            // readIntentExtras has already ruled out empty and "0" values. A non-numeric string
            // would still make Double.valueOf throw NumberFormatException.
            LatLng locationlatLngLatLng = new LatLng(Double.valueOf(webAddress.lat), Double.valueOf(webAddress.lng));
            onMapStatusChanged(locationlatLngLatLng); //首先第一次设置地图中心点
        } else {
            // LOCATION_TYPE_ONLY_CENTER leaves locatedToCity false.
            locateCityCenter(cityHanName, LOCATION_TYPE_ONLY_CENTER);// 第一次进来定位到城市中心
        }
        // 初始化搜索引擎
        poiSearch = PoiSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        suggestionSearchOption = new SuggestionSearchOption();
        // The suggestion adapter gets the same item listener as the address list, so both kinds of
        // row go through one selection path.
        suggestAdapter = new SuggestAdapter(this);
        suggestAdapter.setCity(this.cityShortName);// 设置地址城市代号
        suggestAdapter.setOnItemSelectListener(itemSelectListener); // 列表点击监听
        addressAdapter = new AddressListAdapter(this);
        // The list starts on the saved-address adapter, with the divider shown.
        setListAdapter(addressAdapter, true); // 设置位置等列表数据
        addressAdapter.setOnItemSelectListener(itemSelectListener);  // 点击列表监听

        // Runs last because it fills addressAdapter.
        loadSavedAddresses(); // 获取常用地址, 历史记录地址

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always counts as handled. The first press with the search box focused only
        // clears focus; otherwise it cancels and plays the exit animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键
            if (searchEditFocused) {
                searchEditText.clearFocus(); // 搜索框有焦点时先取消焦点
            } else {
                setResult(RESULT_CANCELED);
                animateOut();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing while the adapter is null and shows a toast when nothing is selected. The city
     * broadcast goes out before the conversion, so it is sent even when the conversion then fails.
     */
    final void confirmSelection() {
        if (addressAdapter != null) {
            SearchAddressEntity address = addressAdapter.getSelectedAddress();
            if (address != null) {
                if (selectedCity != null) {
                    Intent changeCityIntent = new Intent(ACTION_CHANGE_CITY);
                    changeCityIntent.putExtra("data", selectedCity);
                    sendBroadcast(changeCityIntent);
                }

                // reportError is true, so a failed conversion shows a toast and leaves webAddress
                // null, and no result is set.
                webAddress = convertToWebEntity(address, true);
                if (webAddress != null) {
                    Intent data = new Intent();
                    data.putExtra("address", webAddress);
                    setResult(RESULT_OK, data);
                    animateOut();
                }
            } else {
                showToast("请选择一个地址");
            }
        }
    }

    /**
     * Returns null for a null address, or for one with neither a city code nor a city name. When
     * only the name is known, the code is derived from it and the name is then replaced by the
     * name mapped from that code.
     */
    public static AddressFromWebEntity convertToWebEntity(SearchAddressEntity address, boolean reportError) {
        AddressFromWebEntity entity = null;
        if (address != null) {
            entity = new AddressFromWebEntity();
            String cityShort = address.getCity();
            String cityName = address.getCityName();
            if (!TextUtils.isEmpty(cityShort) || !TextUtils.isEmpty(cityName)) {
                if (TextUtils.isEmpty(cityShort)) {
                    cityShort = SearchAddressEntity.getCityShortByName(cityName);
                    cityName = ConfigData.getCityNameByShort(cityShort);
                } else if (TextUtils.isEmpty(cityName)) {
                    cityName = ConfigData.getCityNameByShort(cityShort);
                }

                entity.cityShort = cityShort;
                entity.cityName = cityName;
                entity.name = address.getAddressName();
                // address and address_desc fall back on each other. For example, an empty address
                // with detail "X" gives "X" for both.
                entity.address = TextUtils.isEmpty(address.getAddress()) ? address.getAddressDetail() : address.getAddress();
                entity.address_desc = TextUtils
                        .isEmpty(address.getAddressDetail()) ? address.getAddress() : address.getAddressDetail();
                // The stored coordinates are the position's doubles as strings, so the address
                // must have a non-null position.
                entity.lat = String.valueOf(address.getAddressPosition().getLatitude());
                entity.lng = String.valueOf(address.getAddressPosition().getLongitude());
                // An empty coordinate is normalised to "".
                if (CommonUtils.isEmpty((Object) entity.lng))
                    entity.lng = "";
                if (CommonUtils.isEmpty((Object) entity.lat))
                    entity.lat = "";
            } else {
                if (reportError) {
                    ToastUtil.show("地址信息错误,请重新选择");
                }
                entity = null;
            }
        }
        return entity;
    }

    final void animateIn() {
        if (!enterAnimationRunning) {
            // Root fade, search-bar slide and list animation are joined with with(), so they start
            // together and all run the set's 500 ms.
            ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f);
            // The search bar starts one title-bar height above its resting place.
            int searchLayoutTop = 0 - getResources().getDimensionPixelSize(R.dimen.system_window_title_high);
            ObjectAnimator searchAnimator = ObjectAnimator
                    .ofFloat(
                            searchLayout,
                            "translationY",
                            searchLayoutTop,
                            0);

            searchAnimator.addListener(new EnterAnimationEndListener(this));

            ObjectAnimator listFadeAnimator = ObjectAnimator.ofFloat(listView, "alpha", 0f, 1f);
            // The list rises 270 px while it fades in.
            ObjectAnimator listTranslate = ObjectAnimator.ofFloat(listView, "translationY", 270, 0);
            AnimatorSet listAnimatorSet = new AnimatorSet();
            listAnimatorSet.play(listFadeAnimator).with(listTranslate);
            listAnimatorSet.addListener(new EnterSetEndListener(this));

            AnimatorSet animSet = new AnimatorSet();// 动画组合
            animSet.setDuration(500);
            animSet.addListener(new EnterAnimationSetListener(this));
            animSet.play(rootAnimator).with(searchAnimator).with(listAnimatorSet);
            animSet.start();
        }
    }

    final void animateOut() {
        if (!exitAnimationRunning) {
            // Alpha stays at 1; this animator anchors the set so that the set and its listeners
            // run even when neither optional part is added.
            ObjectAnimator rootAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1.0f, 1.0f);
            rootAnimator.addListener(new ExitFadeEndListener(this));

            ObjectAnimator searchAnimator = null;
            // The bar slides up 51 dp only when it is visible.
            if (searchLayout.getVisibility() == View.VISIBLE) {
                int toValue = 0 - DensityUtils.dpToPx(context, 51.0F);
                searchAnimator = ObjectAnimator.ofFloat(searchLayout, "translationY", 0, toValue);
                searchAnimator.addListener(new ExitSlideEndListener(this));
            }
            AnimatorSet listAnimatorSet = null;
            // With a header and a footer attached, getAdapter returns the wrapping adapter, whose
            // count includes them.
            if (listView.getVisibility() == View.VISIBLE && listView.getAdapter().getCount() > 0) {
                ObjectAnimator listFadeAnimator = ObjectAnimator.ofFloat(listView, "alpha", 1f, 1f);
                ObjectAnimator listTranslate = ObjectAnimator.ofFloat(listView, "translationY", 0, 270);
                listAnimatorSet = new AnimatorSet();
                listAnimatorSet.play(listFadeAnimator).with(listTranslate);
                listAnimatorSet.addListener(new ExitListFadeListener(this));
            }

            AnimatorSet animSet = new AnimatorSet();
            AnimatorSet.Builder builder = animSet.play(rootAnimator);
            if (searchAnimator != null) {
                builder.with(searchAnimator);
            }
            if (listAnimatorSet != null) {
                builder.with(listAnimatorSet);
            }

            animSet.addListener(new ExitSetEndListener(this));
            // The exit runs 300 ms, shorter than the 500 ms entry.
            animSet.setDuration(300);
            animSet.start();
        }
    }

    /**
     * Slides the search bar up 51 dp while the list fades out, both over 300 ms.
     */
    final void hideSearchPanel() {
        if (!hideAnimationRunning) {
            int toValue = 0 - DensityUtils.dpToPx(context, 51.0F);
            ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(searchLayout, "translationY", 0, toValue);
            searchAnimator.setDuration(300);
            searchAnimator.addListener(new HideSlideEndListener(this));
            AnimatorSet layoutAnimSet = new AnimatorSet();
            layoutAnimSet.play(searchAnimator);

            ObjectAnimator listFadeAnimator = ObjectAnimator.ofFloat(listView, "alpha", 1f, 0f);
            listFadeAnimator.setDuration(300);
            listFadeAnimator.addListener(new HideListFadeListener(this));

            AnimatorSet animSet = new AnimatorSet();
            animSet.play(layoutAnimSet).with(listFadeAnimator);
            animSet.addListener(new HideSetEndListener(this));
            animSet.start();
        }
    }

    /**
     * Reverse of hideSearchPanel: the bar slides back down from 51 dp and the list fades back in.
     */
    final void showSearchPanel() {
        if (!showAnimationRunning) {
            int toValue = 0 - DensityUtils.dpToPx(context, 51.0F);
            ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(searchLayout, "translationY", toValue, 0);
            searchAnimator.setDuration(300);
            searchAnimator.addListener(new ShowSlideEndListener(this));
            AnimatorSet layoutAnimSet = new AnimatorSet();
            layoutAnimSet.play(searchAnimator);

            ObjectAnimator listFadeAnimator = ObjectAnimator.ofFloat(listView, "alpha", 0f, 1f);
            listFadeAnimator.setDuration(300);
            listFadeAnimator.addListener(new ShowListFadeListener(this));

            AnimatorSet animSet = new AnimatorSet();
            animSet.play(layoutAnimSet).with(listFadeAnimator);
            animSet.addListener(new ShowSetEndListener(this));
            animSet.start();
        }
    }

    /**
     * Field initialisers run before onCreate, so the listeners exist when initData registers them.
     */
    private OnGetSuggestionResultListener suggestionListener = new SuggestionResultListener(this);

    // 逆地理编码结果回调
    OnGetGeoCoderResultListener geoCoderListener = new GeoCodeResultListener(this);

    /**
     * 国内使用百度建议搜索，国外搜索附近
     */
    void requestSuggestions(String key) {
        // Domestic suggestions use the Intent's city name. Foreign input goes to a nearby search
        // around the device's position. The foreign test here is the app's region, not
        // cityCountry.
        if (!isForeignRegion()) {// 不是国外 (使用百度API搜索)
            suggestionSearch.requestSuggestion(suggestionSearchOption.city(cityHanName).keyword(key));
        } else {
            searchNearby(key);// 查询国外
        }
    }

    private OnGetPoiSearchResultListener poiCityListener = new PoiCityResultListener(this);

    final void searchPoiInCity(String city, String keyword) {
        // PoiSearch keeps one listener, so each search sets its own listener right before
        // searching.
        poiSearch.setOnGetPoiSearchResultListener(poiCityListener);
        // Returns at most 20 results per page.
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(keyword)
                .pageCapacity(20));
        LogUtils.debug(TAG, "searchPoiWithKey - city : " + city + "," + "keyWord : " + keyword);
    }

    void searchPoi(String keyword) {
        // Domestic keyword search uses the in-city query with the nearby listener. Foreign
        // keywords use the same nearby search as suggestions.
        if (!isForeignRegion()) {// 不是国外
            poiSearch.setOnGetPoiSearchResultListener(poiNearbyListener);//  返回结果监听
            poiSearch.searchInCity((new PoiCitySearchOption())
                    .city(cityHanName)
                    .keyword(keyword)
                    .pageCapacity(20));
        } else {
            searchNearby(keyword);// 查询附近
        }
    }

    private OnGetPoiSearchResultListener poiNearbyListener = new PoiNearbyResultListener(this);

    private List<PoiAddressEntry> toAddressEntries(List<PoiInfo> suggestions) {
        List<PoiAddressEntry> addressEntries = null;
        if (suggestions == null || suggestions.size() == 0) {
            addressEntries = Collections.emptyList();
        } else {
            addressEntries = new ArrayList<PoiAddressEntry>();
            for (PoiInfo item : suggestions) {
                PoiAddressEntry entry = new PoiAddressEntry();
                entry.setName(item.name);
                entry.setAddress(item.address);
                entry.setLocation(item.location);
                entry.setCity(stripCitySuffix(item.city));
                addressEntries.add(entry);
            }
        }
        return addressEntries;
    }

    private String stripCitySuffix(String city) {
        String cityName = city;
        if (cityName != null && cityName.endsWith("市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        return cityName;
    }

    public boolean isForeignRegion() {
        // Decides by the app's current POI region, unlike isForeignCity.
        return YCRegion.isForeign(ZentafenApplication.instance.getPoi().getRegion().country);
    }

    /**
     * 是否显示"使用此地址"按钮
     */
    private boolean shouldShowNoPoiButton() {
        return showNoPoiAddButton;
    }

    private void setListAdapter(ListAdapter adapter, boolean shouldShowDivider) {
        // Both views are null-checked, so this is harmless before views exist.
        if (listView != null) {
            listView.setAdapter(adapter);
        }

        if (dividerView != null) {
            dividerView.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
        }
    }

    final void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (searchNullNotice != null) {
            // The notice text is cleared so the next showEmptyResult starts fresh.
            searchNullNotice.setText("");
        }
    }

    public void clickOutSide(View v) {
        // Uses the same focus-clearing step as the back key and the unselected search button.
        searchEditText.clearFocus();
    }

    private void searchNearby(String key) {
        // 以当前位置为中心，50km 范围内搜索
        new MapAddressResolver(this).searchNearby(new LatLng(ZentafenApplication.instance.getLatitude(), ZentafenApplication.instance.getLongitude()), key, "50000", new NearbySearchCallback(this));
    }

    /**
     * @param showUseThisAddress 是否在列表中显示"使用此地址"
     */
    void showEmptyResult(boolean showUseThisAddress) {
        // Long keywords are cut to 15 characters plus "...". For example, a 20-character input
        // shows its first 15 characters and then "...".
        String keyword = "";
        if (searchEditText != null) {
            keyword = searchEditText.getText().toString();
            // 限制关键词长度
            final int MAX_LEN = 15;
            if (keyword.length() > MAX_LEN) {
                keyword = keyword.substring(0, MAX_LEN) + "...";
            }
        }

        // The OK button shows only when the Intent allowed it and the caller asks for it.
        // Otherwise the plain title appears instead of the notice.
        if (shouldShowNoPoiButton() && showUseThisAddress) {// 列表中显示"使用此地址"按钮
            searchNullOkButton.setVisibility(View.VISIBLE);
            if (searchNullNotice != null) {
                searchNullNotice.setVisibility(View.VISIBLE);
                // "@@@" in the string resource is the slot for the shortened keyword.
                searchNullNotice.setText(getString(R.string.txt_address_search_result_null_notice).replace("@@@", keyword));
            }
        } else {
            searchNullNotice.setVisibility(View.GONE);
            searchNullOkButton.setVisibility(View.GONE);
            searchNullTitle.setVisibility(View.VISIBLE);
        }

        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用用户输入的文字作为地址
     */
    private void useTypedAddress() {
        // The typed text fills both address fields, with no coordinates; returnAddress turns the
        // missing lat and lng into "".
        String addressName = "";
        if (searchEditText != null) {
            addressName = searchEditText.getText().toString();
        }
        AddressFromWebEntity defaultAddressEntity = new AddressFromWebEntity();
        defaultAddressEntity.cityShort = AddressFromWebEntity.getCityShort(cityHanName);
        defaultAddressEntity.address = addressName;
        defaultAddressEntity.address_desc = addressName;
        returnAddress(defaultAddressEntity);
    }

    /***
     * 设置地图为city的中心点
     * @param city       want to navigate to the center coordinate of which city
     * @param locateType LOCATION_TYPE_LOCATE 时标记已定位到城市
     */
    private void locateCityCenter(String city, int locateType) {
        // A cached centre from an earlier call wins over the city passed in. Only
        // LOCATION_TYPE_LOCATE marks locatedToCity, and the centre is then sent through
        // onMapStatusChanged.
        LogUtils.debug(TAG, "执行定位到城市中心 : " + city);
        if (cityCenter == null) {
            cityCenter = AddressFromWebEntity.getCityCenterLocation(city);
        }
        switch (locateType) {
            case LOCATION_TYPE_LOCATE:
                locatedToCity = true;
                break;
            default:
                break;
        }

        onMapStatusChanged(cityCenter);
    }

    /**
     * @param target 需要逆地址解析的位置
     */
    private void reverseGeocode(LatLng target) {
        LogUtils.debug(TAG, "地图状态改变,更新list数据-开始");
        // Domestic targets use the map GeoCoder, whose result goes to geoCoderListener. Foreign
        // targets use MapAddressResolver, with a callback that also gets the target.
        if (!isForeignCity()) {// 不是国外
            // An exception is printed and swallowed, so no geocode result arrives for that call.
            try {
                if (geoCoder == null) {
                    geoCoder = GeoCoder.newInstance();
                    geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);// 返回结果监听
                }
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (initialLocation == null) {
                initialLocation = target;
            }
            MapAddressResolver resolver = new MapAddressResolver(this);
            resolver.reverseGeocode(target, new ReverseGeoCallback(this, target));
        }
    }

    final void onSearchClosed() {
    }

    private boolean isForeignCity() {
        // cityCountry wins when set; with it empty, the app's current region decides.
        String country = null;
        if (!TextUtils.isEmpty(cityCountry)) {
            country = cityCountry;
        }
        if (country == null) {
            country = ZentafenApplication.instance.getPoi().getRegion().country;
        }
        return YCRegion.isForeign(country);

    }

    private void loadSavedAddresses() {
        // Logged-out users get neither cached nor remote addresses.
        if (!ZentafenApplication.getApp().getUserInfo().getUserLogin()) {
            return;
        }
        if (showCommonAddress || showHistoryAddress) {
            // The city is loaded into the cache before the common and history lists are read from
            // it.
            AddressCache.getInstance().loadCity(cityShortName);
        }
        if (showCommonAddress) {
            List<SearchAddressEntity> localCommonAddress = AddressCache.getInstance().getCommonAddresses(cityShortName);
            LogUtils.info("pop", "cityNameShort: " + cityShortName + "  localCommonAddress :" + (localCommonAddress != null ? localCommonAddress.size() : 0));
            if (localCommonAddress != null && localCommonAddress.size() > 0) {
                // Cached entries are added at once, so the list has content before the network
                // reply arrives.
                addressAdapter.addAddresses(localCommonAddress, 5);
            }
        }
        if (showHistoryAddress) {
            List<SearchAddressEntity> locatHistoryAddress = AddressCache.getInstance().getHistoryAddresses(cityShortName);
            LogUtils.info("pop", "cityNameShort: " + cityShortName + "  locatHistoryAddress :" + (locatHistoryAddress != null ? locatHistoryAddress.size() : 0));
            if (locatHistoryAddress != null && locatHistoryAddress.size() > 0) {
                addressAdapter.addAddresses(locatHistoryAddress, 6);
            }
        }
        // Afterwards the user's addresses for this city are requested from the server; the reply
        // goes to AddressResponseCallback with this activity.
        if (showCommonAddress || showHistoryAddress) {
            AddressResponseCallback callback = new AddressResponseCallback(this);
            HttpRequestTask2 task = new HttpRequestTask2(callback);
            Map<String, String> params = new HashMap<String, String>();
            params.put("out_coord_type", ZentafenApplication.instance.getCoordinateType().getValue());
            params.put("city", cityShortName);
            params.put("address_type", String.valueOf(2));
            task.setRequest(ApiUrls.USER_ADDRESS, params);
            String[] requestArgs = {"get"};
            // An AsyncTask runs through the instrumentation helper; any other task is started with
            // execute.
            if (!(task instanceof AsyncTask)) {
                task.execute(requestArgs);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, requestArgs);
            }
        }
    }

    public void returnAddress(AddressFromWebEntity addressFromWebEntity) {
        // Coordinates that are empty per CommonUtils are normalised to "" before the result is set
        // with RESULT_OK and the exit animation starts.
        Intent data = new Intent();
        if (CommonUtils.isEmpty((Object) addressFromWebEntity.lng))
            addressFromWebEntity.lng = "";
        if (CommonUtils.isEmpty((Object) addressFromWebEntity.lat))
            addressFromWebEntity.lat = "";
        data.putExtra("address", addressFromWebEntity);
        setResult(RESULT_OK, data);
        animateOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so no queued work runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.stopLocation();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        // geoCoder is set to null after destroy.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    /**
     * The favourite screen's result triggers a reload whatever its resultCode. A forwarded address
     * finishes this screen at once with no transition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FAVOURITE_ADDRESS) {
            // 常用地址可能已修改，重新加载
            if (addressAdapter != null) {
                addressAdapter.clear();
            }
            loadSavedAddresses();
        } else if (requestCode == COMMIT_ADDRESS_END && resultCode == RESULT_OK) {
            AddressFromWebEntity address = (AddressFromWebEntity) data.getSerializableExtra("address");
            if (address != null) {
                Intent result = new Intent();
                result.putExtra("address", address);
                setResult(RESULT_OK, result);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Its pending messages are removed in onDestroy.
     */
    Handler handler = new SearchHandlerCallback(this);

    private MyMapView.OnMapTouchListener mapTouchListener = new MapTouchListener(this);

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);

    /**
     * 搜索框全局布局变化监听
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this);

    /**
     * Shared by addressAdapter and suggestAdapter, set in initData.
     */
    private ListSelectListener itemSelectListener = new SavedAddressSelectListener(this);
}
