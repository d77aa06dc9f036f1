/*
 * Takes a prepared order from the launching intent and checks that the user is logged in and that
 * the paying account and car type fit. It then shows the trip on a Baidu map, with the order
 * submitted through OrderStatusApi. A driving route result triggers a timed chain on the shared
 * handler: ZOOM_STEP repeats to zoom in gradually, ANIMATE_TO_START flies to the pickup point, and
 * ADD_RIPPLE adds a ripple overlay. Failed checks and cancelling return to the main page with the
 * activities above it cleared. submitOrder can detour to the add-credit-card screen and resumes
 * through onActivityResult.
 */
package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.YCLocationManager;
import com.baidu.map.YCDrivingRouteOverlay;
import com.baidu.map.YCOnRoutePlanResultListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.service.account.CancelConfirmDialog;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.my.credit.OrderToAddCreditCardActivity;
import com.zentafen.android.utils.CreditCardPromptUtils;
import com.zentafen.android.lbs.YcMapUtils.BookCarUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.RippleBackground;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

public class ShortcutOrderCarActivity extends BaseMapActivity {
    private static final String TAG = ShortcutOrderCarActivity.class.getSimpleName();

    // handler 消息
    static final int ZOOM_STEP = 34;
    /**
     * These are message codes on handler. The route result and zoomStep post ZOOM_STEP, zoomStep
     * posts ANIMATE_TO_START once it stops, and animateToStart posts ADD_RIPPLE; onDestroy removes
     * all three.
     */
    static final int ANIMATE_TO_START = 35;
    static final int ADD_RIPPLE = 37;

    /**
     * These are request codes for startActivityForResult; REQ_USER_DECIDE is also compared against
     * the result code in onActivityResult.
     */
    private static final int REQ_ADD_CREDIT_CARD = 255;
    private static final int REQ_USER_DECIDE = 17;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The order matters. initViews finds the views that loadOrderData writes addresses and
        // account text into, and it sets mapView, which hideZoomControls reads.
        initLayout(R.layout.layout_shortcut_order_car, true);
        initViews();
        initLocation();
        initRouteSearch();
        hideZoomControls();
        loadOrderData();
    }

    private LinearLayout accountLayout;
    private TextView accountView;
    private TextView startAddressView;
    private TextView endAddressView;
    YCLatLng startLatLng = null;
    YCLatLng endLatLng = null;
    private YCLocationManager.YCLocationCallback locationCallback = new LocationCallbackListener(this);
    RoutePlanSearch routePlanSearch;
    /**
     * maxZoom holds the zoom that fits the whole route. zoomLevel starts at 12 or at the
     * distance-based level and is raised toward maxZoom by zoomStep.
     */
    private float maxZoom;
    private float zoomLevel = 12f;
    private YCLatLng centerLatLng = null;
    private MediaPlayer mediaPlayer = null;

    Handler handler = new MapAnimHandler(this);

    RelativeLayout contentLayout;

    /** 显示行程订单信息的数据实体对象 */
    BusinessCommitOrderEntity orderEntity;

    @Override
    protected void initViews() {
        // 标题
        titleView.setText(R.string.title_shortcut_ordercar);
        rightButton.setText(R.string.cancel_car);
        rightButton.setTextColor(getResources().getColor(R.color.black));
        rightButton.setOnClickListener(new CancelOrderClickListener(this));
        rightButton.setVisibility(View.VISIBLE);
        setTitleBarStyle(STYLE_TITLE_C8);

        accountLayout = (LinearLayout) findViewById(R.id.shortcut_account_layout);
        accountView = (TextView) findViewById(R.id.shortcut_account);
        startAddressView = (TextView) findViewById(R.id.shortcut_start_address);
        endAddressView = (TextView) findViewById(R.id.shortcut_end_address);
        mapView = (MyMapView) findViewById(R.id.shortcut_my_map_view);
        contentLayout = (RelativeLayout) findViewById(R.id.shortcut_llview);
    }

    @Override
    public void loadOrderData() {
        Intent intent = getIntent();
        // When the extra is missing, orderEntity stays null and the activity ends with a toast.
        if (intent != null && intent.hasExtra("BusinessCommitOrderEntity")) {
            orderEntity = (BusinessCommitOrderEntity) intent
                    .getSerializableExtra("BusinessCommitOrderEntity");
        }
        if (orderEntity == null) {
            showToast("快捷订车数据错误");
            finish();
        } else if (!ZentafenApplication.getInstance().getUserConfig().getUserLogin()) {
            // For a user who is not logged in, this class is pushed on ActivityStack and the same
            // intent, still carrying the order extra, is reused to open the login screen.
            ActivityStack.getInstance().push(ShortcutOrderCarActivity.class);
            intent.setClass(context, VerificationLoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            checkPayAccount();
            // checkPayAccount can call backToMainPage, which finishes the activity; this check
            // stops location setup in that case.
            if (isFinishing()) {
                return;
            }
            initStartLocation();
            initEndLocation();
        }
    }

    private void checkPayAccount() {
        /** 支付账号 */
        long payCount = 0;
        // A positive corporate_id makes the corporate account the payer; otherwise user_id is
        // parsed as the personal payer.
        boolean isCorporate = orderEntity.corporate_id > 0 ? true : false;
        try {
            payCount = isCorporate ? orderEntity.corporate_id : Long
                    .parseLong(orderEntity.user_id);
        } catch (NumberFormatException e) {
        }

        // payCount stays 0 when user_id does not parse, so a user_id of "abc" or "0" ends here
        // with a toast and a return to the main page.
        if (payCount < 1) {
            showToast("支付账户错误");
            backToMainPage();
            return;
        }

        // Without a network, only an alert is shown and the account checks are skipped; what
        // follows is up to NetErrorDialogListener.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showAlert(this, getString(R.string.net_error),
                    getString(R.string.roger), new NetErrorDialogListener(this));
        } else {
            if (isCorporate) {
                showCorporateAccount();
            } else {
                showPersonalAccount();
            }
        }
    }

    private void showCorporateAccount() {
        accountView.setText(getString(R.string.select_account_ly_tip3) + orderEntity.account_name);
        // A corporate order is accepted only when the user profile has has_corporate "1"; after
        // that, the account request callback takes over.
        if ("1".equals(BusinessMyEntity.getUserInfo().has_corporate)) {
            CancelConfirmDialog.requestAccount(new CorporateAccountCallback(this));
        } else {
            showErrorDialog(getString(R.string.error_account_order));
        }
    }

    private void showPersonalAccount() {
        boolean goodOrder = false;

        if ("1".equals(BusinessMyEntity.getUserInfo().has_corporate)) {
            accountView.setText(getString(R.string.select_account_ly_tip2) + orderEntity.account_name);
        } else {
            accountLayout.setVisibility(View.GONE);
        }

        // A personal order must belong to the logged-in user, so its user_id must equal the
        // profile's user_id.
        if (!BusinessMyEntity.getUserInfo().user_id.equals(orderEntity.user_id)) {
            showErrorDialog(getString(R.string.error_account_order));
        } else {
            List<CarPriceEntity> carPriceListTmp = CarPriceManager
                    .getInstance()
                    .getCarPrices(orderEntity.city,
                            orderEntity.product_type_id, null, true, null);

            // 车型id验证
            if ((carPriceListTmp != null && carPriceListTmp.size() > 0)) {
                // Each car type id is wrapped in a one-element array, so contains is an exact
                // string match against car_type_ids: type 3 matches "3" but not "3,4". The map is
                // set up only when some type matches.
                for (CarPriceEntity carPriceEntity : carPriceListTmp) {
                    String carType = String.valueOf(carPriceEntity.getCarTypeId());
                    String[] carTypeArray = new String[] {
                            carType
                    };
                    if (Arrays.asList(carTypeArray).contains(orderEntity.car_type_ids)) {
                        goodOrder = true;
                        break;
                    }
                }
            }
            if (goodOrder) {
                initBaiduMap();
            } else {
                showErrorDialog(getString(R.string.error_car_type_order));
            }
        }
    }

    void showErrorDialog(String message) {
        DialogUtils.showAlert(this, message, getString(R.string.roger),
                new ErrorDialogListener(this));
    }

    private void initStartLocation() {
        if (orderEntity != null) {
            // show start
            if (!TextUtils.isEmpty(orderEntity.start_lat)
                    && !"0".equals(orderEntity.start_lat) && !TextUtils.isEmpty(orderEntity.start_lng)
                    && !"0".equals(orderEntity.start_lng)) {
                try {
                    // Start coordinates are parsed only when both are non-empty and not "0";
                    // otherwise startLatLng stays null and only the address text is shown.
                    double start_lat = Double.parseDouble(orderEntity.start_lat);
                    double start_lng = Double.parseDouble(orderEntity.start_lng);
                    startLatLng = new YCLatLng(start_lat, start_lng, YCCoordType.BAIDU);
                } catch (NumberFormatException e) {
                    // A start point that does not parse ends the activity, while a bad end point
                    // is ignored; animateToStart reads startLatLng.
                    showToast("上车地点错误");
                    finish();
                    return;
                }
            }
            startAddressView.setText(orderEntity.from_pos);
        }
    }

    private void initEndLocation() {
        if (orderEntity != null) {
            // show end
            if (!TextUtils.isEmpty(orderEntity.end_lat)
                    && !"0".equals(orderEntity.end_lat) && !TextUtils.isEmpty(orderEntity.end_lng)
                    && !"0".equals(orderEntity.end_lng)) {
                try {
                    double end_lat = Double.parseDouble(orderEntity.end_lat);
                    double end_lng = Double.parseDouble(orderEntity.end_lng);
                    endLatLng = new YCLatLng(end_lat, end_lng,
                            YCCoordType.BAIDU);
                } catch (NumberFormatException e) {
                }
            }
            // A missing to_pos is shown as an empty string.
            endAddressView.setText((TextUtils
                    .isEmpty(orderEntity.to_pos) ? "" : orderEntity.to_pos));
        }
    }

    private void initLocation() {
        locationManager = YCLocationManager.getInstance(this);
        locationManager.setYCLocationCallback(locationCallback);
        locationManager.registerLocationListener();
        if (ZentafenApplication.getInstance().isLocationEnabled()) {
            // Location updates start only when the application reports location as enabled. The
            // listener is registered in every case and is unregistered in onDestroy.
            locationManager.startLocation(0);
        }
    }

    private void initRouteSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanListener());
    }

    private void hideZoomControls() {
        mapView.setZoomControlsVisible(false);
        // Besides setZoomControlsVisible(false), the Baidu map view's children are scanned and any
        // ZoomControls widget is hidden.
        baiduMapView = mapView.getBaiduMapView();
        int count = baiduMapView.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = baiduMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.GONE);
            }
        }
    }

    protected class RoutePlanListener extends YCOnRoutePlanResultListener {

        public RoutePlanListener() {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult driRoutePlanResult) {
            super.onGetDrivingRouteResult(driRoutePlanResult);
            // ST_EN_TOO_NEAR means start and end are too close for a route. No overlay is drawn,
            // and the zoom chain begins 200 ms later.
            if (driRoutePlanResult.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
                handler.sendEmptyMessageDelayed(ZOOM_STEP, 200);
                return;
            }
            // If the map is not set up yet, the same result is handled again one second later
            // through RouteRetryRunnable.
            if (baiduMap == null) {
                new Handler().postDelayed(new RouteRetryRunnable(this, driRoutePlanResult), 1000);
                return;
            }

            List<DrivingRouteLine> routeLines = driRoutePlanResult.getRouteLines();
            if (routeLines != null && !routeLines.isEmpty()) {
                DrivingRouteLine mDrivingSearchLine = routeLines.get(0);
                if (mDrivingSearchLine != null) {
                    List<DrivingRouteLine.DrivingStep> stepList = mDrivingSearchLine.getAllStep();
                    if (stepList != null && stepList.size() > 0) {
                        List<LatLng> polyPoints = new ArrayList<LatLng>();
                        for (DrivingRouteLine.DrivingStep drivingStep : stepList) {
                            // Way points from all steps are joined, so the first and last entries
                            // are the two ends of the route.
                            polyPoints.addAll(drivingStep.getWayPoints());
                        }

                        DrivingRouteOverlay routeOverlay = new YCDrivingRouteOverlay(baiduMap);
                        routeOverlay.setData(mDrivingSearchLine);
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();

                        // zoomToSpan fits the whole route, and that zoom is kept as maxZoom. The
                        // map is then reset to BookCarUtil's level so zoomStep can zoom back in
                        // from there.
                        maxZoom = baiduMap.getMapStatus().zoom;
                        zoomLevel = BookCarUtil.getZoomLevel(polyPoints.get(0),
                                polyPoints.get(polyPoints.size() - 1));
                        // The center is the plain midpoint of the route ends: for example, (39.90,
                        // 116.30) and (39.94, 116.40) give (39.92, 116.35).
                        double latitude = (polyPoints.get(0).latitude + polyPoints.get(polyPoints.size() - 1).latitude) / 2;
                        double longitude = (polyPoints.get(0).longitude + polyPoints.get(polyPoints.size() - 1).longitude) / 2;
                        centerLatLng = new YCLatLng(latitude, longitude, YCCoordType.BAIDU);
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(
                                centerLatLng.getLatitude(), centerLatLng.getLongitude()), zoomLevel));

                        handler.sendEmptyMessageDelayed(ZOOM_STEP, 200);
                        return;
                    }
                }
            }
            // A result without usable route lines still starts the zoom chain, so the later
            // animation steps still run.
            handler.sendEmptyMessageDelayed(ZOOM_STEP, 200);
        }
    }

    final void initBaiduMap() {
        if (!TextUtils.isEmpty(orderEntity.country)) {
            mapView.setCity(orderEntity.country);
        }
        baiduMap = mapView.getBaiduMap();
        UiSettings settings = baiduMap.getUiSettings();
        // With all gestures disabled, the user cannot move the map while the animation chain runs.
        settings.setAllGesturesEnabled(false);
        baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this));
    }

    final void zoomStep() {
        // Each step adds 0.03 and repeats every 10 ms until the level is within 0.2 of maxZoom.
        // For example, from 12 toward a maxZoom of 15 it stops after 94 increments at about 14.82,
        // then waits 2 s. If no route set maxZoom, it is still 0 and the first step goes straight
        // to ANIMATE_TO_START.
        zoomLevel += 0.03;

        if (zoomLevel < maxZoom - 0.2) {
            if (baiduMap != null) {
                YCLatLng latLng = centerLatLng.toBaiduType();
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latLng.getLatitude(), latLng.getLongitude()), zoomLevel));
            }
            handler.sendEmptyMessageDelayed(ZOOM_STEP, 10);
        } else {
            handler.sendEmptyMessageDelayed(ANIMATE_TO_START, 2000);
        }

    }

    final void animateToStart() {

        YCLatLng latLng = startLatLng.toBaiduType();
        // The map flies to the pickup point over two seconds, three levels closer than the route
        // view, so level 13 becomes 16.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latLng.getLatitude(), latLng.getLongitude()), zoomLevel + 3), 2 * 1000);

        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));

        if (mapView.isMapReady()) {
            latLng = startLatLng.toBaiduType();
            mapView.setCenter(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
        }

        // It is posted with zero delay, so the ripple is added on a later handler turn, after this
        // method returns.
        handler.sendEmptyMessageDelayed(ADD_RIPPLE, 0);

    }

    RippleBackground rippleView;

    final void addRippleView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        rippleView = (RippleBackground) inflater.inflate(R.layout.ripple_animation_view, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rippleView.setLayoutParams(layoutParams);
        // The ripple fills contentLayout but starts hidden; it is only added to the layout here.
        rippleView.setVisibility(View.GONE);
        contentLayout.addView(rippleView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the location listener and route search and drops pending animation messages, so
        // none run after destruction.
        if (locationManager != null) {
            locationManager.unRegisterLocationListener();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        handler.removeMessages(ZOOM_STEP);
        handler.removeMessages(ANIMATE_TO_START);
        handler.removeMessages(ADD_RIPPLE);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back acts as cancel and returns to the main page instead of the previous screen.
        cancelOrder();
    }

    public void cancelOrder() {
        // The isFinishing check stops a repeated cancel from logging the event and launching the
        // main page a second time.
        if (isFinishing()) {
            return;
        }
        com.umeng.analytics.MobclickAgent.onEvent(this, "hp_myshortcut_ordercancel");
        backToMainPage();
    }

    final void backToMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing main page to the front and closes the activities above it.
        // The EventBus2 post then reaches subscribers of the book_order_event_listener tag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        EventBus2.getInstance().post(Boolean.valueOf(true), "book_order_event_listener");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        // Only a successful return from the add-card screen resubmits, and it passes true so the
        // card prompt is not shown again.
        case REQ_ADD_CREDIT_CARD:
            if (resultCode == RESULT_OK) {
                submitOrder(true);
            }
            break;

        default:
            break;
        }

        // The user-decide screen reports back with its request code as the result code. Its data
        // extra is forwarded to UserDecideActivity, and this activity closes.
        if (requestCode == REQ_USER_DECIDE
                && resultCode == REQ_USER_DECIDE) {
            Intent intent = new Intent();
            intent.putExtra("data",
                    data.getSerializableExtra("data"));
            intent.setClass(
                    this,
                    UserDecideActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 提交订车信息，flag 为 true 时不再提示绑定信用卡
     */
    void submitOrder(boolean flag) {
        // The card prompt applies only to personal orders (corporate_id 0) without the flag whose
        // card status is invalid, and only while the stored preference is true, which is its
        // default.
        if (orderEntity.corporate_id == 0
                && !flag
                && BusinessMyEntity.getUserInfo().bind_card_status == BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
            if (CreditCardPromptUtils.getBoolean(
                    this,
                    "show_bind_credit_card_when_create_order",
                    "show_bind_credit_card_when_create_order", true)) {
                Intent intent = new Intent(
                        this,
                        OrderToAddCreditCardActivity.class);
                startActivityForResult(intent,
                        REQ_ADD_CREDIT_CARD);
                return;
            }
        }
        // isShortcut is set on the entity before it is sent; the outcome arrives in
        // OrderCommitCallback.
        orderEntity.isShortcut = true;
        OrderStatusApi.submitOrder(this, orderEntity, new OrderCommitCallback(this));
    }

}
