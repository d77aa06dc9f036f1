/*
 * Runs the screen where a booked order waits for drivers to respond and the user picks one of
 * them. The booking entity comes from the launching intent. onCreate builds a map fragment and a
 * hidden list fragment, and which one is visible is kept in fragmentShown and re-applied by
 * restoreFragments. On the first window focus the screen either starts a one-second countdown plus
 * polling of the car list, or runs a system decision task, depending on an order flag. Each polled
 * response goes through handleCarList, which merges new cars into carList, moves through the wait
 * phases, re-sorts, and updates the polling parameters. Leaving, timing out or cancelling stops
 * polling and the timer through cancelRequests, and a boolean is posted on the event bus under
 * "book_order_event_listener".
 */
package com.zentafen.android.business.ordercar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.CoordType;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.journey.observe.DriverLocation;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.business.model.ServicePriceManager;
import com.zentafen.android.business.model.ServicePriceNoShizuEntry;
import com.zentafen.android.business.model.ServicePriceShizuEntry;
import com.zentafen.android.business.ordercar.fragment.BaseUserdecideFragment;
import com.zentafen.android.business.ordercar.fragment.CarListFragment;
import com.zentafen.android.business.ordercar.fragment.ListFragment;
import com.zentafen.android.business.ordercar.fragment.MapFragment;
import com.zentafen.android.business.ordercar.fragment.PriceConfirmHelper;
import com.zentafen.android.business.ordercar.fragment.UserDecideCarListAdapter;
import com.zentafen.android.business.ordercar.fragment.factory.DefaultFragmentFactory;
import com.zentafen.android.business.ordercar.fragment.factory.FragmentFactory;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.request.order.OrderRequest;
import com.zentafen.android.analytics.event.Tracker;
import com.zentafen.android.net.polling.PollingRequest;
import com.zentafen.android.service.driver.DriverService;
import com.zentafen.android.service.driver.impl.DriverServiceImpl;
import com.zentafen.android.service.order.ServiceOrderLoader;
import com.zentafen.android.service.order.impl.ServiceOrderLoaderImpl;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import elmevel.map.entity.YCRegion;

public class UserDecideActivity extends BaseActivity2 implements OrderCarNavigator {
    /**
     * Static, so it is shared by every instance. When onDestroy finds it set, it posts false on
     * the event bus and clears it again, so one request triggers at most one post.
     */
    public static boolean cancelOnExit = false;
    public long carTimeMillis;
    public DriverLocation driverLocation;
    public String fewBiddingText;
    public int selectedIndex;
    public String biddingText;
    static final String TAG = UserDecideActivity.class.getSimpleName();
    int prepareSeconds;  // 操作准备时间
    int decisionResponseSeconds;  // 操作等待时间
    UserDecideViewTool viewTool;
    ArrayList<UserDecideData> carList;
    UserDecideCarListAdapter.ItemActionListener carListListener;
    /**
     * Static counter that keeps growing across instances of this screen. parseCarList gives each
     * parsed car the current value and then increments it.
     */
    private static int carOrderIndex = 0;
    //Fragment handling
    MapFragment mapFragment;
    protected FragmentFactory fragmentFactory = null;
    boolean needsRefresh;
    //Timer for counting down
    private Timer countdownTimer;
    private PollingRequest orderStateRequest;
    BroadcastReceiver timeUpReceiver;
    //Booking order parameters
    BOrderEntity order;
    boolean isShortcut = false;
    /**
     * Passed as the count argument to both the car-list PollingRequest and the SystemDecisionTask.
     */
    private final int pollCount;
    String extraNote;
    //System decision task
    SystemDecisionTask systemDecisionTask;
    String rate = "";
    boolean dataLoaded = false;
    //Polling for driver data
    PollingRequest driverPollRequest;
    private boolean firstLoad;
    Handler uiHandler;
    private boolean started = false, paused = false, receiverRegistered = false;
    private boolean focusHandled;  // Window focus is handled only onec
    boolean shouldPlaySound;
    private UserDecideCarListAdapter.AdapterType adapterType;
    List<Integer> carTypeIds;
    private boolean reserveHandled;
    private boolean priceMapLoaded;
    private final int pollRetryLimit;
    WaitingDialog waitingDialog;
    private PriceDescListener priceDescListener;
    CarFilter.Callback carFilterCallback;
    boolean initialCountdown;
    boolean driverWaitPhase, userWaitPhase;
    boolean playAlarmOnTimeout;
    private DisplayImageOptions displayOptions;
    /**
     * Visibility flag per fragment type. It is written by initFragments, showFragment and
     * hideFragment, read by restoreFragments and getCurrentFragType, and saved and restored under
     * "frag_map".
     */
    private HashMap<BaseUserdecideFragment.FragType, Boolean> fragmentShown;
    boolean mapAnimating;
    private boolean mapMoved;
    UserDecideUtil.SORT sortOrder;
    private boolean sortChanged;
    private ConfirmDialog cancelDialog;
    private boolean suppressed;
    private UserDecideData selectedData;

    /**
     * Only sets defaults. Views, fragments and the order are not available until onCreate runs.
     * The three phase flags start as true, and handleWaitTimes clears them once the driver wait
     * has run out.
     */
    public UserDecideActivity() {
        uiHandler = new UiHandler(this);
        pollCount = 5;
        firstLoad = true;
        pollRetryLimit = 3;
        carList = new ArrayList<UserDecideData>();
        timeUpReceiver = new TimeUpReceiver(this);
        carListListener = new CarListListenerImpl(this);
        needsRefresh = true;
        shouldPlaySound = true;
        adapterType = UserDecideCarListAdapter.AdapterType.Recent;
        reserveHandled = false;
        priceMapLoaded = false;
        carFilterCallback = new CarFilterCallbackImpl(this);
        initialCountdown = true;
        driverWaitPhase = true;
        userWaitPhase = true;
        selectedIndex = -1;
        playAlarmOnTimeout = false;
        cancelDialog = null;
        fragmentShown = new HashMap<BaseUserdecideFragment.FragType, Boolean>();
        mapAnimating = false;
        mapMoved = false;
        sortOrder = UserDecideUtil.SORT.DEFAULT;
        sortChanged = false;
        selectedData = null;
        suppressed = false;
    }


    @Override
    public BOrderEntity getOrderEntity() {
        return order;
    }

    /**
     * A missing "data" extra posts true on the event bus and finishes at once. None of the setup
     * below runs in that case, so the other lifecycle methods must not assume it ran when the
     * activity is already finishing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_pop_animation_car_top)
                .showImageOnFail(R.drawable.icon_pop_animation_car_top).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true).build();

        // Book order
        order = (BOrderEntity) getIntent().getSerializableExtra("data");
        if (order == null) {
            EventBus2.getInstance().post(true, "book_order_event_listener");
            finish();
        } else {
            Tracker.getInstance().begin("select_driver");
            isShortcut = getIntent().getBooleanExtra("isShortcut", false);
            extraNote = "";
            rate = order.rate;
            // An empty department id is stored as 0, and any other value is parsed as a long. For
            // example, "" gives 0 and "42" gives 42. A non-numeric value would throw
            // NumberFormatException here.
            ZentafenApplication.getInstance().getUserManager().saveCorporate((long) order.corporateId, order.corporate_dept_id.equals("") ? 0 : Long.parseLong(order.corporate_dept_id));
            fragmentFactory = new DefaultFragmentFactory();
            // Must come before setContentView, because Android rejects window feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.layout_user_decide);
            initUi(savedInstanceState);
            MobclickAgent.onEvent(this, "send");
        }
    }

    /**
     * Posts true, while finishAndExit posts false, so listeners on "book_order_event_listener" can
     * tell a plain back-out from an exit after a timeout or cancel.
     */
    @Override
    public void onBackPressed() {
        EventBus2.getInstance().post(true, "book_order_event_listener");
        finish();
        Tracker.getInstance().end();
    }

    /**
     * Fragments are always added first. Then, on a recreated activity, the saved visibility map
     * replaces the defaults set by initFragments and is applied again.
     */
    private void initUi(Bundle savedStated) {
        initViewTool();
        initFragments();
        if (savedStated != null) {
            fragmentShown = (HashMap<BaseUserdecideFragment.FragType, Boolean>) savedStated.getSerializable("frag_map");
            restoreFragments();
        }
    }

    private void initViewTool() {
        viewTool = (UserDecideViewTool) findViewById(R.id.user_decide_view_tool);
        viewTool.setVisibility(View.GONE);
        viewTool.setBtnFilterCarsStatus(false);
        viewTool.reset();
        viewTool.setToolClickListener(new ToolClickListener(this));
    }

    /**
     * Both fragments are added, and only the map is shown. executePendingTransactions runs the
     * commit right away, so later lookups by tag (getMapFragment in onPostCreate, for example)
     * find these instances instead of creating new ones from the factory.
     */
    private void initFragments() {
        Fragment mapFrag = getMapFragment();
        Fragment listFrag = getListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mapFrag.isAdded()) {
            transaction.add(R.id.map, mapFrag, "map_fragment");
        }
        if (!listFrag.isAdded()) {
            transaction.add(R.id.list, listFrag, "list_fragment");
        }
        transaction.hide(listFrag);
        fragmentShown.put(BaseUserdecideFragment.FragType.MAP, true);
        fragmentShown.put(BaseUserdecideFragment.FragType.LIST, false);
        if (!transaction.isEmpty()) {
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Builds a single transaction over every entry in fragmentShown. Each fragment is added if the
     * manager has no added fragment with that tag, then shown or hidden according to its flag. An
     * entry whose value is null would fail on unboxing. The commit is skipped when nothing changed
     * or the activity is finishing.
     */
    private void restoreFragments() {
        Set<BaseUserdecideFragment.FragType> keys = fragmentShown.keySet();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseUserdecideFragment.FragType type : keys) {
            Fragment f = null;
            String tag = null;
            switch (type) {
                case MAP:
                    tag = "map_fragment";
                    f = getMapFragment();
                    break;
                case LIST:
                    tag = "list_fragment";
                    f = getListFragment();
                    break;
            }

            Fragment _f = getSupportFragmentManager().findFragmentByTag(tag);
            if (_f == null || !_f.isAdded()) {
                transaction.add(f, tag);
            }
            if (fragmentShown.get(type)) {
                transaction.show(f);
            } else {
                transaction.hide(f);
            }
        }
        if (!transaction.isEmpty()) {
            if (!isFinishing()) {
                transaction.commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Looks up the fragment by tag and falls back to the factory only when none is registered. It
     * copies isShortcut into the fragment on every call, so the flag is current whichever instance
     * is returned.
     */
    final Fragment getMapFragment() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("map_fragment");
        if (frag == null) {
            frag = fragmentFactory.createMapFragment();
        }
        ((MapFragment) frag).fromShortcut = isShortcut;
        return frag;
    }

    /**
     * Same lookup as getMapFragment without setting any flag. Callers cast the result to
     * ListFragment or CarListFragment, so the factory has to produce a type that matches those
     * casts.
     */
    final Fragment getListFragment() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag("list_fragment");
        if (frag == null) {
            frag = fragmentFactory.createListFragment();
        }
        return frag;
    }

    /**
     * The started flag makes the order-info and nearby-car requests run once per instance, not
     * again each time the activity returns from the stopped state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            requestDriverOrderInfo();
            requestNearbyCars();
        }
        started = true;
    }

    private void requestDriverOrderInfo() {
        ServiceOrderLoader serviceOrderLoader = new ServiceOrderLoaderImpl(this);
        // Uses the WORLD coordinate type when the current city's region is foreign, and BAIDU
        // otherwise.
        CoordType coordType = YCRegion.isForeign(ZentafenApplication.cityInfo.getPoi().getRegion().country) ? CoordType.WORLD : CoordType.BAIDU;
        serviceOrderLoader.requestOrderInfo(order.serviceOrderId + "", coordType, new DriverOrderCallback(this));
    }

    /**
     * The target size is 40dp converted to pixels for this display. Null or empty URLs are
     * skipped, so no load is started for them.
     */
    public void loadCarImage(String url) {
        int size = DensityUtils.dip2px(this, 40.0F);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(url, displayOptions, new AvatarLoadListener(this, size));
        }
    }



    /**
     * Queries around the order's expected start position, passing longitude before latitude. Both
     * coordinate-type arguments come from the same foreign-region test. The callback receives lat
     * and lon so it can refer back to the same point.
     */
    private void requestNearbyCars() {
        DriverService driverService = new DriverServiceImpl(this);
        String cityId = ZentafenApplication.cityInfo.getPoi().getEnShort();
        double lat = order.expectStartPostion.getLatitude();
        double lon = order.expectStartPostion.getLongitude();
        CoordType coordType = YCRegion.isForeign(ZentafenApplication.cityInfo.getPoi().getRegion().country) ? CoordType.WORLD : CoordType.BAIDU;
        CoordType radiusCoordType = YCRegion.isForeign(ZentafenApplication.cityInfo.getPoi().getRegion().country) ? CoordType.WORLD : CoordType.BAIDU;
        driverService.requestNearbyCars(cityId, "", lon, lat, coordType, radiusCoordType, "11", new DriverServiceCallback(this, lat, lon));

    }

    /**
     * Runs after onCreate, so initFragments has already registered the map fragment and this
     * lookup returns that instance. Any exception from selectDriver(-1) is printed and otherwise
     * ignored.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mapFragment = (MapFragment) getMapFragment();
        mapFragment.setMapType(32);
        try {
            mapFragment.selectDriver(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Covers a user-wait countdown that reached zero while the screen was paused: the timeout
        // handling runs again now that the screen is in the foreground.
        if (!userWaitPhase && decisionResponseSeconds <= 0) {
            startUserWaitTimeout();
        }
        // The receiver is only needed while paused, so it is removed as soon as the screen is
        // visible again.
        if (receiverRegistered) {
            CommonUtils.unregisterReceiver(this, timeUpReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Registers timeUpReceiver while paused. This is the same window in which startUserWaitTimeout
     * sends the "time_up_cancel_order" broadcast instead of showing a dialog. A rejected
     * registration is ignored and leaves receiverRegistered false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        try {
            if (!receiverRegistered) {
                CommonUtils.registerReceiver(this, timeUpReceiver);
                receiverRegistered = true;
            }
        } catch (IllegalArgumentException ex) {
            // Ignore
        }
    }

    /**
     * Tears down dialogs, polling, the timer and a receiver left registered by onPause. This
     * cleanup runs even when finishAndExit already called cancelRequests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed whether or not the activity is finishing.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        cancelRequests();
        if (receiverRegistered) {
            CommonUtils.unregisterReceiver(this, timeUpReceiver);
        }
        if (cancelOnExit) {
            EventBus2.getInstance().post(false, "book_order_event_listener");
            cancelOnExit = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // focusHandled makes sure waiting starts only on the first focus gain. Later gains, for
        // example after a dialog closes, do not start another timer or poller.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            // A value of 0 selects client-side waiting: a countdown plus car-list polling. Any
            // other value hands the choice to SystemDecisionTask.
            if (order.is_support_system_decision == 0) {
                startPreparationTimer();
                startDriverPolling();
            } else {
                startSystemDecision();
            }
        }
    }

    /**
     * Reuses an existing task and only restarts it. Otherwise it creates one with pollCount, the
     * order id and extraNote, which onCreate set to an empty string.
     */
    private void startSystemDecision() {
        if (systemDecisionTask != null) {
            // System decision has been started
            systemDecisionTask.startDecision();
            return;
        }
        systemDecisionTask = new SystemDecisionTask(this, pollCount, String.valueOf(order.serviceOrderId), extraNote, new SystemDecisionCallback(this));
        systemDecisionTask.startDecision();
    }


    /**
     * The dialog cannot be cancelled, so it closes only through MarkupDismissListener on the
     * right-hand button.
     */
    void showMarkupDialog(String contentString) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DialogUtils dialogu = new DialogUtils(this, R.style.CustomDialogTheme);
        View dialogView = inflater.inflate(R.layout.layout_markup_dialog, null);

        TextView dialogContentText = (TextView) dialogView.findViewById(R.id.tv_markupovetimecontent);
        dialogContentText.setText(contentString);

        final Button confirmButton = (Button) dialogView.findViewById(R.id.btn_right);
        confirmButton.setOnClickListener(new MarkupDismissListener(this, dialogu));

        dialogu.setContentView(dialogView);
        dialogu.setCancelable(false);
        dialogu.show();
    }

    /**
     * Seeds both counters from the order. handleWaitTimes overwrites them from the first polled
     * response.
     */
    private void startPreparationTimer() {
        prepareSeconds = (int) order.preparation;
        decisionResponseSeconds = (int) order.decision_response;
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Runs CountdownTask immediately and then every 1000 ms on the Timer's own background
        // thread.
        countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
    }


    /**
     * Polls ApiUrls.CAR_LIST for this order with count "5". applySort later replaces these
     * parameters with a version that also lists the driver ids already shown.
     */
    private void startDriverPolling() {
        driverPollRequest = new PollingRequest(this, pollCount,
                new CarListResponseCallback(this));
        ArrayList<NameValuePair> paras = new ArrayList<NameValuePair>();
        paras.add(new BasicNameValuePair("order_id", "" + order.serviceOrderId));
        paras.add(new BasicNameValuePair("count", "5"));
        driverPollRequest.setRequest(ApiUrls.CAR_LIST, paras);
        driverPollRequest.start();
        LogUtils.debug(TAG, "---开始轮询司机列表，订单号:" + order.serviceOrderId + "---");
    }

    /**
     * Order matters here. Reserve duration, car-type icons and bidding text are read first. New
     * cars are then merged, and handleWaitTimes runs before the empty check so the phases still
     * advance when a response has no cars. The sound, tip text and sort only follow a non-empty
     * car_list.
     */
    void handleCarList(JSONObject data) {
        if (data == null) {
            return;
        }
        handleReserveDuration(data);
        handleCarTypeDriverList(data);
        handleBiddingText(data);
        JSONArray dataArray = data.optJSONArray("car_list");
        if (dataArray != null && dataArray.length() > 0) {
            ArrayList<UserDecideData> tmp = parseCarList(dataArray);
            UserDecideUtil.appendNew(tmp, carList);
        }
        handleWaitTimes(data);
        if (dataArray == null || dataArray.length() == 0) {
            return;
        }

        // shouldPlaySound starts true and is cleared here, so the alert plays only for the first
        // response that contains cars. The player releases itself when playback completes.
        if (shouldPlaySound) {
            shouldPlaySound = false;
            MediaPlayer player = MediaPlayer.create(this, R.raw.sound_driver_rob);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        }
        mapFragment.setTipText("请选择司机");

        applySort(null);
    }

    /**
     * Only non-empty strings replace the stored texts, so a later response without these keys
     * keeps the earlier values.
     */
    private void handleBiddingText(JSONObject data) {
        if (data == null) {
            return;
        }
        String fewBiddingStr = data.optString("few_bidding_txt");
        String biddingStr = data.optString("bidding_txt");
        if (!TextUtils.isEmpty(fewBiddingStr)) {
            fewBiddingText = fewBiddingStr;
        }
        if (!TextUtils.isEmpty(biddingStr)) {
            biddingText = biddingStr;
        }
    }

    /**
     * A missing or zero reserve_duration is skipped and checked again on the next response. The
     * first non-zero value decides once: anything above 7200 (2*60*60) selects Future, otherwise
     * Recent. For example, 9000 gives Future and 3600 gives Recent.
     */
    private void handleReserveDuration(JSONObject data) {
        long reserveDuration = data.optLong("reserve_duration");
        if (reserveHandled || reserveDuration == 0) {
            return;
        }

        adapterType = (reserveDuration > 2 * 60 * 60) ? UserDecideCarListAdapter.AdapterType.Future : UserDecideCarListAdapter.AdapterType.Recent;
        // Both the list fragment and the view tool get the chosen adapter type, so the two stay in
        // step.
        reserveHandled = true;
        ((ListFragment) getListFragment()).setAdapterType(adapterType);
        viewTool.bindAdapter(adapterType, order, carListListener);
    }

    /**
     * Stops once priceMapLoaded is set. That flag is only set inside applyDriverAvatars, which
     * runs only when the map built here is non-empty, so responses without usable data are tried
     * again.
     */
    private void handleCarTypeDriverList(JSONObject data) {
        if (priceMapLoaded) {
            return;
        }
        JSONObject carTypeDriver = data.optJSONObject("car_type_driver_list");
        if (carTypeDriver == null) {
            return;
        }

        // Only the object under key "14" is read, and other keys of car_type_driver_list are
        // ignored.
        JSONObject driverList = carTypeDriver.optJSONObject("14");
        HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
        if (driverList != null) {
            Iterator<?> iter = driverList.keys();
            while (iter.hasNext()) {
                String id = iter.next().toString();
                // Keys must be numeric strings, because a non-numeric key makes parseInt throw.
                // For example, {"2":"a.png"} becomes {2:"a.png"}.
                int typeId = Integer.parseInt(id);
                String price = driverList.optString(String.valueOf(typeId));
                priceMap.put(typeId, price);
            }
        }

        if (priceMap.size() > 0) {
            applyDriverAvatars(order, priceMap);
        }
    }

    /**
     * Uses the map values as car icons on the locally cached price list for this order's city,
     * product and area. priceMapLoaded is set before the size check, so a list of zero or one
     * entries is not retried, and in that case carTypeIds stays unset.
     */
    private void applyDriverAvatars(BOrderEntity order, HashMap<Integer, String> iconMap) {
        if (order == null) {
            return;
        }
        priceMapLoaded = true;
        List<CarPriceEntity> localCarList = CarPriceManager.getInstance().getCarPrices(order.city, order.productTypeId + "", order.area_code);
        if (localCarList != null && localCarList.size() > 1) {
            for (CarPriceEntity car : localCarList) {
                car.setCarIcon(iconMap.get(car.getCarTypeId()));
            }
            // carTypeIds keeps the order of the local price list. It is later passed to
            // mapFragment.showDrivers.
            carTypeIds = new ArrayList<Integer>();
            for (CarPriceEntity car : localCarList) {
                carTypeIds.add(car.getCarTypeId());
            }
            // The cast to CarListFragment only happens for DefaultFragmentFactory, because other
            // factories may produce list fragments of a different type.
            if (fragmentFactory instanceof DefaultFragmentFactory) {
                ((CarListFragment) getListFragment()).setCarTypes(localCarList);
                ((CarListFragment) getListFragment()).setFilterCallback(carFilterCallback);
            }
            viewTool.setBtnFilterCarsStatus(false);
        }
    }

    @Override
    public void updateCarItem(final UserDecideData data) {
        viewTool.showItem(adapterType, data);
    }

    @Override
    public void clearDriverList() {
        viewTool.dismissItem();
    }

    /**
     * The first response sets prepareSeconds to wait_driver_time_length plus 5, and
     * decisionResponseSeconds to wait_user_time_length (default 90). For example, 30 gives 35 and
     * 90.
     */
    private void handleWaitTimes(JSONObject data) {
        int remainSeconds = data.optInt("wait_driver_time_length");
        int userWaitSeconds = data.optInt("wait_user_time_length", 90);
        if (initialCountdown) {
            initialCountdown = false;
            prepareSeconds = remainSeconds + 5;
            decisionResponseSeconds = userWaitSeconds;
        }
        // The switch to the user-decision phase happens once, when the driver wait reaches zero or
        // below. The user timer then becomes wait_user_time_length plus 3, so 90 becomes 93.
        if (userWaitPhase && remainSeconds <= 0) {
            userWaitPhase = false;
            prepareSeconds = remainSeconds;
            decisionResponseSeconds = userWaitSeconds + 3;
            driverWaitPhase = false;
            // With no cars collected, the phase still switches but no alarm or list countdown
            // starts.
            if (carList == null || carList.size() <= 0) {
                // No driver available
                playAlarmOnTimeout = false;
                return;
            }

            // Driver waiting timeout
            playAlarmOnTimeout = true;
            // Marks the timeout alarm as needed, plays the decision sound once (the player
            // releases itself on completion), and then starts the list fragment's countdown with
            // the new user wait for both arguments.
            MediaPlayer player = MediaPlayer.create(this, R.raw.sound_user_decide);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
            ((ListFragment) getListFragment()).startCountdown(decisionResponseSeconds, decisionResponseSeconds);
        }
    }

    /**
     * Entries that are not JSON objects are skipped without using up an order index. Every parsed
     * car also reports its price description to priceDescListener and is placed at the order's
     * expected start position.
     */
    private ArrayList<UserDecideData> parseCarList(JSONArray carList) {
        ArrayList<UserDecideData> result = new ArrayList<UserDecideData>();
        for (int i = 0; i < carList.length(); ++i) {
            JSONObject carJson = carList.optJSONObject(i);
            if (carJson == null) {
                continue;
            }
            UserDecideData car = new UserDecideData(carJson);
            car.setOrder(carOrderIndex);
            notifyPriceDesc(car.priceDesc);
            carOrderIndex++;
            car.setLocation(order.expectStartPostion);


            // The start price stays 0 when no service price entry is found for this city, product
            // and car type.
            int startPrice = 0;
            // Product type 1 stores a different price entry class, so the cast has to match the
            // product type or it throws ClassCastException.
            if (1 == order.productTypeId) {
                final ServicePriceShizuEntry priceDefaultEntity = (ServicePriceShizuEntry) ServicePriceManager.getServicePrice(order.city, String.valueOf(order.productTypeId), String.valueOf(car.getCar_type_id()));
                if (priceDefaultEntity != null) {
                    startPrice = priceDefaultEntity.getMin_fee();
                }
            } else {
                final ServicePriceNoShizuEntry priceDefaultEntity = (ServicePriceNoShizuEntry) ServicePriceManager.getServicePrice(order.city, String.valueOf(order.productTypeId), String.valueOf(car.getCar_type_id()));
                if (priceDefaultEntity != null) {
                    startPrice = priceDefaultEntity.getMin_fee();
                }
            }
            car.setPrice(startPrice);


            result.add(car);
        }

        return result;
    }

    /**
     * Saves the visibility map so that initUi can restore which fragment was shown after the
     * activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("frag_map", fragmentShown);
    }

    /**
     * LIST wins whenever its flag is true, even if MAP is also flagged. This matters because
     * showFragment(LIST) does not clear the MAP flag.
     */
    public BaseUserdecideFragment.FragType getCurrentFragType() {
        BaseUserdecideFragment.FragType type = BaseUserdecideFragment.FragType.MAP;
        if (fragmentShown.get(BaseUserdecideFragment.FragType.LIST)) {
            type = BaseUserdecideFragment.FragType.LIST;
        }
        return type;
    }

    /**
     * Every back key press is consumed. While the waiting dialog is showing it does nothing.
     * Otherwise it first closes an open confirm dialog, and only then asks to cancel or switches
     * views. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean isHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (waitingDialog == null || !waitingDialog.isShowing()) {
                if (cancelDialog != null && cancelDialog.isShowing()) {
                    cancelDialog.dismiss();
                } else {
                    final BaseUserdecideFragment.FragType type = getCurrentFragType();
                    switch (type) {
                        case MAP:
                            // Map type 32 is the value onPostCreate sets, and it leads to the
                            // cancel prompt. Any other type, such as the 33 set by showListView,
                            // returns to the list instead.
                            if (((MapFragment) getMapFragment()).getMapType() == 32) {
                                confirmCancelOrder();
                            } else {
                                showListView();
                            }
                            break;
                        case LIST:
                            confirmCancelOrder();
                            break;
                    }
                }
            }
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    /**
     * Each resource is null-checked, so this can be called before polling or the timer exists, and
     * it can be called more than once.
     */
    @Override
    public void cancelRequests() {
        if (driverPollRequest != null) {
            driverPollRequest.setPolling(false);
        }
        if (orderStateRequest != null) {
            orderStateRequest.setPolling(false);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Because the comparison happens before null is mapped to DEFAULT, applySort(null) always
     * flags a change: sortOrder is never null after construction. Sorting happens in place on
     * carList, and the list fragment is told whether exactly one driver is left.
     */
    @Override
    public void applySort(UserDecideUtil.SORT newSort) {
        if (sortOrder != newSort) {
            sortChanged = true;
        }
        if (newSort == null) {
            newSort = UserDecideUtil.SORT.DEFAULT;
        }
        sortOrder = newSort;
        UserDecideUtil.sortDatas(newSort, carList);
        if (carList != null && carList.size() == 1) {
            ((ListFragment) getListFragment()).onSingleDriver();
        } else {
            ((ListFragment) getListFragment()).onMultipleDrivers();
        }

        if (sortChanged) {
            sortChanged = false;
            BaseUserdecideFragment.FragType type = getCurrentFragType();
            switch (type) {
                case MAP:
                    // When the map is already moving or animating, drivers are redrawn directly
                    // and no second animation is queued.
                    if (mapMoved || mapAnimating) {
                        try {
                            mapFragment.showDrivers(carList, true, carTypeIds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Otherwise the flag is flipped, the camera animates for 2000 ms, and two
                    // tasks are posted on the UI handler at 2500 ms and 3500 ms. Both run after
                    // that animation has finished.
                    mapAnimating = !mapAnimating;
                    mapFragment.animateTo((LatLng) null, 2000);
                    uiHandler.postDelayed(new ShowMapTask(this), 2500L);
                    uiHandler.postDelayed(new ResetMapTask(this), 3500L);
                    break;
                case LIST:
                    LogUtils.trace("tester", "listDataSet.size():" + carList.size());
                    ((ListFragment) getListFragment()).setData(carList);
                    break;
            }
        }
        // Comma-separated ids of the drivers already listed
        String exceptIds = "";
        // Builds the comma-joined ids of all listed drivers. For example, drivers 12 and 34 give
        // "12,34", and an empty list gives "".
        for (int i = 0, size = carList.size(); i < size; ++i) {
            exceptIds += carList.get(i).getDriver_id();
            if (i != size - 1) {
                exceptIds += ",";
            }
        }
        ArrayList<NameValuePair> paras = new ArrayList<NameValuePair>();
        paras.add(new BasicNameValuePair("order_id", "" + order.serviceOrderId));
        paras.add(new BasicNameValuePair("count", "5"));
        paras.add(new BasicNameValuePair("driver_ids", exceptIds));
        // Replaces the car-list poll parameters, so the next request includes the drivers already
        // listed.
        driverPollRequest.updateParams(paras);
    }


    /**
     * Starts a new poller of ApiUrls.ORDER_STATE with count 3 and stores it in orderStateRequest,
     * so cancelRequests can stop it.
     */
    void requestOrderState(long orderId) {
        LogUtils.error(TAG, "======getOrderState============");
        ArrayList<NameValuePair> paras = new ArrayList<NameValuePair>();
        paras.add(new BasicNameValuePair("order_id", String.valueOf(orderId)));
        orderStateRequest = new PollingRequest(this, 3, new OrderStateCallback(this));
        orderStateRequest.setRequest(ApiUrls.ORDER_STATE, paras);
        orderStateRequest.start();
        LogUtils.debug("", "---开始轮询订单状态---");

    }

    void queryOrderDetail(long orderId) {
        OrderRequest.getOrderDetail(this, String.valueOf(orderId), new OrderDetailCallback(this));
    }

    /**
     * Polling and the timer are stopped before the activity finishes, so no callbacks arrive
     * afterwards.
     */
    final void finishAndExit() {
        cancelRequests();
        // Screens opened from a shortcut bring MainActivity forward with CLEAR_TOP before closing.
        if (isShortcut) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        EventBus2.getInstance().post(false, "book_order_event_listener");
        finish();
    }

    /**
     * Sets map type 33, hands the current carList to the list fragment, flags LIST as shown,
     * applies the flags with restoreFragments, and switches the view tool to list mode.
     */
    @Override
    public void showListView() {
        ((MapFragment) getMapFragment()).setMapType(33);
        ((ListFragment) getListFragment()).setData(carList);
        ((ListFragment) getListFragment()).onShown();
        showFragment(BaseUserdecideFragment.FragType.LIST);
        viewTool.switchToList();
    }

    /**
     * Clears the map and redraws all of carList. It does not change fragmentShown, so
     * getCurrentFragType keeps reporting what the flags say.
     */
    @Override
    public void showMapView() {
        try {
            mapFragment.clearMap();
            mapFragment.showDrivers(carList, true, carTypeIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewTool.switchToMap();

    }

    /**
     * The dialog is created on first use and reused later. It shows selectedData, which
     * onDriverConfirmed sets before calling this, so a call made before any confirmation passes
     * null.
     */
    public void showConfirmDialog(int index) {
        if (isFinishing()) {
            return;
        }
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this, adapterType, order);
        }
        cancelDialog.showDriver(selectedData, index);
    }

    /**
     * Only sets the flag and re-applies all flags. Other fragments keep their current flags.
     */
    private void showFragment(BaseUserdecideFragment.FragType fragTag) {
        fragmentShown.put(fragTag, true);
        restoreFragments();
    }

    /**
     * Also clears suppressed, and then re-applies the flags so the fragment is hidden.
     */
    @Override
    public void hideFragment(BaseUserdecideFragment.FragType fragTag) {
        suppressed = false;
        fragmentShown.put(fragTag, false);
        restoreFragments();
    }

    /**
     * Copies the chosen driver, car and price fields into the shared order entity that the
     * confirmation steps read. The selected data is kept for showConfirmDialog.
     */
    @Override
    public void onDriverConfirmed(UserDecideData data, int index) {
        MobclickAgent.onEvent(this, "info_confirm");
        // Car time is scaled by 1000, so for example 300 becomes 300000.
        carTimeMillis = data.getCarTime() * 1000L;
        driverLocation = data.driverLocation;
        selectedData = data;

        order.carTypeFont = data.getCarTypeFont();
        order.carTypeId = data.getCar_type_id();
        order.minAmount = data.getOrigin_price();
        order.minimumCharge = data.getPrice();
        order.driverName = data.getName();
        order.carType = data.getCar_type();
        order.driverId = (int) data.getDriver_id();
        order.carBrand = data.getBrand();
        order.vehicleNumber = data.getVehicle_number();
        order.setGood_comment_rate(data.getGood_comment_rate());
        order.collect = data.getCollect();
        order.isServed = data.getIs_served();
        order.setDriverHead(data.getPhoto_id());

        // Products other than 1 fill in fixed fees from the driver's price info. If no info is
        // found, the previous order values stay in place.
        if (order.productTypeId != 1) {
            final ServicePriceNoShizuEntry priceDefaultEntity = (ServicePriceNoShizuEntry) data.getPriceInfo(String.valueOf(order.productTypeId));
            if (priceDefaultEntity != null) {
                order.fixedFee = priceDefaultEntity.getMin_fee();
                // Time length is divided by 60 before it is stored, so 3600 becomes 60.
                order.freeTimeLength = priceDefaultEntity.getTime_length() / 60;
                order.freeKilo = priceDefaultEntity.getDistance();
                order.perHourFee = priceDefaultEntity.getFee_per_hour();
                order.perKiloFee = priceDefaultEntity.getFee_per_kilometer();
            }

        }
        // The extra fees are reset to zero and isReqExtraFee is set, whichever driver was picked.
        order.emptyDriveFee = 0;
        order.nightFee = 0;
        order.airportFee = 0;

        order.isReqExtraFee = true;

        // A negative index goes to the shared price confirmation. Any other index opens this
        // screen's confirm dialog for that position.
        if (index < 0) {
            PriceConfirmHelper.getInstance().showPriceConfirm(this, order);
        } else {
            showConfirmDialog(index);
        }
    }


    /**
     * Passes the driver id under DriverInfoActivity's simple name, the product type under
     * CarTypeUtils' simple name, city and area code under the activity's own keys, and the full
     * data object.
     */
    @Override
    public void openDriverInfo(UserDecideData data) {
        Intent intent = new Intent(this, DriverInfoActivity.class);
        intent.putExtra(DriverInfoActivity.class.getSimpleName(), data.getDriver_id() + "");
        intent.putExtra(CarTypeUtils.class.getSimpleName(), order.productTypeId);
        intent.putExtra(DriverInfoActivity.airportCityKey, order.city);
        intent.putExtra(DriverInfoActivity.airportCodeKey, order.area_code);
        intent.putExtra("user_decide_data", data);
        startActivity(intent);
    }

    /**
     * In the foreground it stops all requests and shows a non-cancellable close-or-retry dialog.
     * While paused, it broadcasts "time_up_cancel_order" instead and leaves polling running.
     */
    final void startUserWaitTimeout() {
        if (!paused) {
            cancelRequests();
            DialogUtils.showAlertDialog(this, fragmentFactory.getTimeoutMessage(), "关闭", "重来一次", new CloseAction(this), new RetryAction(this), false);
        } else {
            sendBroadcast(new Intent("time_up_cancel_order"));
        }
    }

    @Override
    public void confirmCancelOrder() {
        if (isFinishing()) {
            return;
        }
        // The "wait_cance" event is only recorded when no driver has responded yet.
        if ((carList == null || carList.size() == 0)) {
            // 没有司机抢单，点击取消
            MobclickAgent.onEvent(this, "wait_cance");
        }
        // The cancel text comes from the factory and depends on the map type, the number of
        // drivers and the corporate id. The first button keeps the order and the second cancels
        // it.
        DialogUtils.showDialog(this, fragmentFactory.getCancelMessage(mapFragment.getMapType(), carList.size(), order.corporateId), "不取消", fragmentFactory.getCancelButtonText(), new DismissAction(this), new ConfirmCancelAction(this));
    }

    /**
     * Map updates are paused before the waiting dialog appears. The dialog is created once and
     * reused on later calls.
     */
    final void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mapFragment != null) {
            mapFragment.pauseUpdates();
        }
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this, new WaitingDismissListener(this), order);
        }
        if (!isFinishing()) {
            waitingDialog.showWaiting();
        }
    }

    /**
     * Shows a progress indicator and stops any running system decision before sending the cancel.
     * The orderStatus argument is not used in this body.
     */
    void cancelOrder(long orderId, int orderStatus, boolean cancelAhead) {
        LoadingDialogUtil.show(this, "正在取消行程...");
        if (systemDecisionTask != null) {
            systemDecisionTask.stopDecision();
        }
        OrderRequest.cancelOrder(String.valueOf(orderId), cancelAhead, new CancelOrderCallback(this));
    }

    /**
     * Sends the same cancel request as cancelOrder, but with no progress indicator, without
     * stopping the system decision, and with a different callback.
     */
    public void cancelOrderRequest(long orderId, boolean cancelAhead) {
        LogUtils.debug(TAG, "cancel------->");
        OrderRequest.cancelOrder(String.valueOf(orderId), cancelAhead, new CancelRequestCallback(this));
    }

    public void showErrorDialog(String msg) {
        // The button order is the reverse of confirmCancelOrder: the factory's cancel text and
        // ErrorConfirmAction come first, and "不取消" with ErrorCancelAction comes second.
        DialogUtils.showDialog(this, msg, fragmentFactory.getCancelButtonText(), "不取消", new ErrorConfirmAction(this), new ErrorCancelAction(this));
    }

    /**
     * Reports true only for a description whose content is non-empty. Nothing is reported when no
     * listener has been set through setPriceDescListener.
     */
    private void notifyPriceDesc(UserDecideData.PriceDesc priceDesc) {
        if (priceDescListener != null) {
            priceDescListener.onPriceDescChecked(priceDesc != null && !TextUtils.isEmpty(priceDesc.content));
        }
    }

    public void setPriceDescListener(PriceDescListener priceDescListener) {
        this.priceDescListener = priceDescListener;
    }

    public static interface PriceDescListener {
        void onPriceDescChecked(boolean attached);
    }

    @Override
    public void onStop(){
        super.onStop();
    }
}
