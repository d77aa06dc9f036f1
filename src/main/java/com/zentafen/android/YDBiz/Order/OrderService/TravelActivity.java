/*
 * Runs the in-trip screen of an order: a map fragment and an operator panel fragment share one
 * activity, which holds the current OrderInfo and passes it to both. The order is re-fetched from
 * the server on every start, on an "order_status_change_action" broadcast and on an "mc_coupon"
 * broadcast, and each successful result replaces the held order before it reaches the fragments.
 * Panel callbacks are forwarded to the map fragment, and an RxBus cancel-trip event closes the
 * screen. Receivers and the RxBus subscription are set up in initView and setAction and released
 * together in onDestroy.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Journey.DriverLocation.RoutePlanInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelMapFragment;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.TravelOperatorFragment;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface.ITravelViewInterface;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.TravePresenter;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.OrderOnKeyUploadCarInfoEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.event.TravelEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class TravelActivity extends ABaseActivity implements TravelOperatorFragment.OnTravelOperatorListener, ITravelViewInterface {

    /**
     * Also used as the tag for order-detail requests, which is what lets onStop cancel them as a
     * group.
     */
    static final String TAG = TravelActivity.class.getName();
    private static final String FRAGMENT_TRAVEL_MAP = "fragment_travel_map";
    public static final String FRAGMENT_TRAVEL_OPERATOR = "fragment_travel_operator";

    private TravelMapFragment mTravelMapFragment;
    private TravelOperatorFragment travelOperatorFragment;
    private YCFragmentManager fragmentManager;

    /**
     * Starts as the "borderentity_key" intent extra and is replaced by each successful fetch; most
     * network work here is skipped while it is null.
     */
    private OrderInfo mBorderEntity;

    private CompositeSubscription mSubscription;
    private TravePresenter mTravePresenter;

    public static String COME_FROM_ORDER_DECIDE = "come_from_order_decide";
    public static String SYSTEM_SEND_ORDER = "system_send_order";

    /**
     * Read from the intent extra "enterUserDecideDriverListTime", so it is 0 when the extra is
     * absent.
     */
    public long enterUserDecideDriverListTimeInSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        if (getIntent().hasExtra("borderentity_key")) {
            mBorderEntity = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        }
        // Must exist before initBaseFragment, which looks up restored fragments through it.
        fragmentManager = new YCFragmentManager(getSupportFragmentManager());
        initBaseFragment(savedInstanceState);
        enterUserDecideDriverListTimeInSecond = getIntent().getLongExtra("enterUserDecideDriverListTime", 0L);
        mTravePresenter = new TravePresenter(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_travel);
    }

    @Override
    public void initView() {
        addTravelMapFragment();
        addTravelOperatorFragment();
        registerOrderStatusReceiver();
        registerBroadcastReceiver();
    }

    /**
     * Returns the height between the location and the top panel.
     *
     * @return int height between location and top panel, or 0 without operator fragment.
     */
    public int getHeightBetweenLocationAndTopPanel() {
        // Delegates to the operator panel; 0 when the panel has not been created yet.
        return travelOperatorFragment != null ? travelOperatorFragment.getHeightBetweenDriverInfoPanelAndTopPanel() : 0;
    }

    public int getScreenCenterBetweenLocationAndTopPanel() {
        return travelOperatorFragment != null ? travelOperatorFragment.getScreenCenterBetweenDriverInfoPanelAndTopPanel() : 0;
    }

    @Override
    public void initData() {
        loadOnkeyUploadCarInfoData();
    }

    @Override
    public void setAction() {
        registerRxBus();
    }

    public OrderInfo getOrderDetails() {
        return mBorderEntity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes openOnStart true, so a failure here is reported to the map fragment as a
        // start-time failure, and isBroad false, so both fragments receive the result.
        getOrderDetailModle(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadOnkeyUploadCarInfoData() {
        // Only asks the presenter when the order has a non-empty service order id, since the
        // result is tied to that order.
        if (mTravePresenter != null && mBorderEntity != null && !TextUtils.isEmpty(mBorderEntity.getServiceOrderId())) {
            mTravePresenter.loadOnkeyUploadCarInfoData();
        }
    }


    public void initBaseFragment(Bundle savedInstanceState) {

        // On recreation the FragmentManager has already restored the fragments, so they are found
        // by tag and reused instead of being added a second time; on a fresh start both fields
        // stay null.
        if (savedInstanceState != null && fragmentManager != null) {
            travelOperatorFragment = (TravelOperatorFragment) fragmentManager.findFragmentByTag(FRAGMENT_TRAVEL_OPERATOR);
            mTravelMapFragment = (TravelMapFragment) fragmentManager.findFragmentByTag(FRAGMENT_TRAVEL_MAP);
        }
    }

    private void addTravelOperatorFragment() {
        // The listener is attached only when the panel is created here.
        if (travelOperatorFragment == null) {
            travelOperatorFragment = new TravelOperatorFragment();
            travelOperatorFragment.setOnTravelOperatorListener(this);
        }
        // The isAdded check keeps a restored fragment from being added twice.
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved,
        // and executePendingTransactions attaches the fragment at once so later calls reach it.
        if (travelOperatorFragment != null && !travelOperatorFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.content_FL, travelOperatorFragment, FRAGMENT_TRAVEL_OPERATOR)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void addTravelMapFragment() {
        // Same create-or-reuse pattern as the operator panel, placed in the map container.
        if (mTravelMapFragment == null) {
            mTravelMapFragment = new TravelMapFragment();
        }
        if (mTravelMapFragment != null && !mTravelMapFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.travel_Map_FL, mTravelMapFragment, FRAGMENT_TRAVEL_MAP)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onLocationClicked() {
        if (mTravelMapFragment != null) {
            mTravelMapFragment.onLocationClicked();
        }
    }

    @Override
    public void onTopPannelStatusChanged() {
        if (mTravelMapFragment != null) {
            mTravelMapFragment.refreshAnimateMapStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (travelOperatorFragment != null) {
            travelOperatorFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null when the map fragment does not exist, so callers must check the result.
     */
    public String[] getTitleAndSubstr() {

        if (mTravelMapFragment != null) {
            return mTravelMapFragment.getTitleAndSubstr();
        }
        return null;
    }

    public boolean isTrafficEnable() {

        // Reports traffic as off when there is no map fragment.
        if (mTravelMapFragment != null) {
            return mTravelMapFragment.isTrafficEnable();
        }
        return false;
    }

    public void setTrafficEnabled(boolean isEnabled) {

        if (mTravelMapFragment != null) {
            mTravelMapFragment.setTrafficEnabled(isEnabled);
        }
    }

    public long getEnterUserDecideDriverListTimeInSecond() {
        return enterUserDecideDriverListTimeInSecond;
    }


    public void setEnterUserDecideDriverListTimeInSecond(long enterUserDecideDriverListTimeInSecond) {
        this.enterUserDecideDriverListTimeInSecond = enterUserDecideDriverListTimeInSecond;
    }

    @Override
    protected void onDestroy() {
        // The home-animation event is posted before the base class tears down.
        PageSwitchEvent.sendRxBusToSwitchHomeAnim();
        super.onDestroy();
        // Releases everything set up in initView and setAction: the status receiver, the
        // presenter, the RxBus subscription and the coupon receiver.
        unregisterOrderStatusReceiver();
        if (mTravePresenter != null) {
            mTravePresenter.onDestroy();
        }
        unRegisterRxBus();
        unRegisterBroadCastReceiver();
    }

    /**
     * One-shot flag, so the driver position is uploaded at most once per activity instance.
     */
    boolean isFirstSendDistanceAndTime = true;

    /**
     * Uploads the driver's distance and time from the intent's "driverLocation" route plan. For
     * example, a route with type 1 is sent as "direct", any other type as "plan".
     */
    public void sendDriverPoiMessage(String sendAddress, String driverID,
                                     String oriPoiLongtiude, String oriPoiLatitude) {
        // 直接派单的时候，需要上传直接派单的信息，其他派单的时候不用上传
        if (!isFirstSendDistanceAndTime || mBorderEntity == null) {
            return;
        }
        // The flag is cleared before the intent checks, so a first call that fails them still
        // blocks every later call.
        isFirstSendDistanceAndTime = false;
        RoutePlanInfo driveCar = (RoutePlanInfo) getIntent().getSerializableExtra("driverLocation");
        // Uploads only when the screen came from the order-decide flow with a route plan and the
        // order was not sent by the system.
        if (getIntent().hasExtra(COME_FROM_ORDER_DECIDE) && driveCar != null && !getIntent().hasExtra(SYSTEM_SEND_ORDER)) {
            mTravePresenter.uploadDriverPoiMessage(sendAddress, driverID, String.valueOf(mBorderEntity.driverId),
                    oriPoiLongtiude, oriPoiLatitude, String.valueOf(driveCar.getDrivetime()),
                    String.valueOf(driveCar.getDriverDistance()), driveCar.getType() == 1 ? "direct" : "plan", String.valueOf(mBorderEntity.serviceOrderId));

        }
    }

    /**
     * RxBus 注册
     */
    private void registerRxBus() {
        Logger.i("RxBus", "TravelActivity 注册RxBus");
        // Created lazily, because unRegisterRxBus sets the field to null.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }

        // The hasSubscriptions guard keeps a repeated call from subscribing to the bus twice and
        // handling each event twice.
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", "TravelActivity 添加RxBus Event");

            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            if (null != event) {
                                Logger.i("RxBus", "TravelActivity 接收到" + event.getClass().getName());
                                handleRxBusEvent(event);
                            }
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Logs the message and each stack frame. Under Rx rules no further
                            // events arrive after an error, so the screen stops reacting to the
                            // bus.
                            if (e == null) {
                                return;
                            }
                            Logger.i("popo", "rx bus error:" + e.getMessage());
                            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                                Logger.i("popo", stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "  " + stackTraceElement.getLineNumber());
                            }
                            Logger.i("RxBus", e.getMessage());
                        }
                    }));
        }
    }

    private void handleRxBusEvent(Object event) {
        // Only the cancel-trip-after-back event is acted on; every other bus event is ignored.
        if (event instanceof TravelEvent.CancelTripAfterBackEvent) {
            Logger.i("RxBus", "TravelActivity handleRxBusEvent TravelEvent.CancelTripAfterBackEvent");
            finish();
        }
    }

    /**
     * RxBus 取消注册
     */
    private void unRegisterRxBus() {
        Logger.i("RxBus", "TravelActivity 取消注册RxBus");
        // Unsubscribes, then drops the reference so a later registerRxBus starts with a fresh
        // container.
        if (null != mSubscription && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    @Override
    public void refreshBottomOnkeyUploadCarInfoView(OrderOnKeyUploadCarInfoEntity orderOnKeyUploadCarInfoEntity) {
        Logger.e("cexo", "refreshBottomOnkeyUploadCarInfoView():" + orderOnKeyUploadCarInfoEntity);
        // Ties the link to this order, for example a content_url of "page" with service order id
        // 123 becomes "page?order_id=123". The entity is passed to the panel even when it is null
        // or has no URL.
        if (orderOnKeyUploadCarInfoEntity != null && !TextUtils.isEmpty(orderOnKeyUploadCarInfoEntity.getContent_url()) && mBorderEntity != null) {
            orderOnKeyUploadCarInfoEntity.setContent_url(orderOnKeyUploadCarInfoEntity.getContent_url() + "?order_id=" + mBorderEntity.getServiceOrderId());
        }
        if (travelOperatorFragment != null) {
            travelOperatorFragment.setAdapter(orderOnKeyUploadCarInfoEntity);
        }
    }


    private OrderStatusReceiver statusReceiver;
    private class OrderStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Refreshes with both flags false: a failure is not treated as a start-time failure,
            // and both fragments receive the new order.
            if (intent.getAction().equals("order_status_change_action")) {
                if(mBorderEntity != null){
                    getOrderDetailModle(false, false);
                }
            }
        }
    }

    public void registerOrderStatusReceiver(){
        // Reuses an existing receiver instance; the filter listens for the same action that
        // onReceive checks.
        if(statusReceiver == null){
            statusReceiver = new OrderStatusReceiver();
        }
        IntentFilter statusIntentFilter = new IntentFilter("order_status_change_action");
        mContext.registerReceiver(statusReceiver, statusIntentFilter);
    }

    public void unregisterOrderStatusReceiver(){
        if(statusReceiver != null){
            // Nulling the field after unregistering makes a second call a no-op.
            mContext.unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
    }
    /**
     * Fetches the order by its service order id, using the coordinate type of the city currently
     * shown on the map. The request is tagged with TAG so onStop can cancel it. openOnStart only
     * matters on failure, and isBroad only on success, where it chooses which fragments are told.
     */
    public void getOrderDetailModle(final boolean openOnStart, final boolean isBroad) {
        if (mBorderEntity != null) {
            Log.e(TAG,"getOrderDetailModle---------service------1");
            OrderServiceImpl.getInstance().getOrderInfo(
                    String.valueOf(mBorderEntity.serviceOrderId),
                    MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                    new RequestCallBack<OrderInfo>(TAG) {
                        @Override
                        public void onNext(BaseResult<OrderInfo> orderDetailModleBaseResult) {
                            super.onNext(orderDetailModleBaseResult);

                            // Only a code of 200 with a non-null result counts as success; any
                            // other reply reaches neither the success path nor the failure path.
                            if (orderDetailModleBaseResult != null && orderDetailModleBaseResult.getRetCode() == 200
                                    && orderDetailModleBaseResult.getResult() != null) {
                                mBorderEntity = orderDetailModleBaseResult.getResult();
                                int fast_payment_switch = mBorderEntity.getFast_payment_switch();
                                // Stores the order's fast-payment switch so it outlasts this
                                // screen.
                                YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch);
                                getOrderDetailModleSuccess(isBroad);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only the map fragment hears about failures; the operator panel keeps
                            // what it last showed.
                            getOrderDetailModleFailed(openOnStart);
                        }
                    });
        }
    }


    private void getOrderDetailModleSuccess(boolean isBroad) {
        // A coupon broadcast updates only the operator panel, through its broadcast-specific
        // method; every other refresh updates both fragments.
        if(isBroad){
            if (travelOperatorFragment != null) {
                travelOperatorFragment.getOrderDetailModleSuccessIsBroad(mBorderEntity);
            }
        }else {
            if (mTravelMapFragment != null) {
                mTravelMapFragment.getOrderDetailModleSuccess(mBorderEntity);
            }
            if (travelOperatorFragment != null) {
                travelOperatorFragment.getOrderDetailModleSuccess(mBorderEntity);
            }
        }

    }

    private void getOrderDetailModleFailed(boolean openOnStart) {
        if (mTravelMapFragment != null) {
            mTravelMapFragment.getOrderDetailModleFailed(openOnStart);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancels in-flight order requests so their callbacks do not land after the screen stops;
        // onStart fetches again when it returns.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    private void registerBroadcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        // Registered on the activity itself, unlike the status receiver, which goes through
        // mContext.
        myIntentFilter.addAction("mc_coupon");
        registerReceiver(receiver, myIntentFilter);
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A coupon broadcast refreshes the order with isBroad true, so the result goes only to
            // the operator panel.
            getOrderDetailModle(false,true);

        }
    };

    private void unRegisterBroadCastReceiver(){
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }
}
