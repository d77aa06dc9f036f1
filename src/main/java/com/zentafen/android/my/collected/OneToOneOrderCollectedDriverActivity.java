/*
 * Runs the booking screen for ordering a ride with one chosen driver. It reads a `DriverInfo` and
 * a partly filled `CommitOrderEntity` from the launching Intent and stamps the driver and car type
 * onto that order. After that, `commitOrder` is the one object that every picker result, time
 * choice, passenger change and location fix writes into. Location fixes go to
 * `matchNearbyAddress`, which snaps the pickup to a nearby saved or history address or falls back
 * to the raw fix. Pickup, drop-off and time changes call `refreshPrice`, whose result lands in
 * `carfareResult` and is drawn by `refreshCarfareDisplay`. `onCreate` must run `initOrderData`
 * before the view methods, because those dereference `commitOrder`, `driverInfo` and the loaded
 * car types. `submitOrder` validates the order, may detour to a card screen (request code 255) and
 * hands the order to `OrderCreator`.
 */
package com.zentafen.android.my.collected;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.CoordType;
import com.baidu.location.YCLatLngPoint;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.TimeSelector;
import com.zentafen.android.business.computecost.ComputeCostActivityNew;
import com.zentafen.android.business.journey.ChangePassengerLayout;
import com.zentafen.android.business.model.AddressModel;
import com.zentafen.android.business.model.CarModel;
import com.zentafen.android.business.model.CarModelRepository;
import com.zentafen.android.business.model.CommitOrderEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.business.model.PaymentAccountInfo;
import com.zentafen.android.business.model.UserConfig;
import com.zentafen.android.business.order.OrderCreator;
import com.zentafen.android.business.ordercar.NearbyAddress;
import com.zentafen.android.business.ordercar.OrderAccountHelper;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.SelectEndAddressActivity;
import com.zentafen.android.business.ordercar.price.CarfareInfo;
import com.zentafen.android.business.ordercar.price.CarfareItem;
import com.zentafen.android.business.ordercar.price.CarfareQuery;
import com.zentafen.android.business.ordercar.price.CarfareUtil;
import com.zentafen.android.business.pay.SelectAccountLayout;
import com.zentafen.android.city.CityCodeUtil;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.my.credit.OrderToAddCreditCardActivity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.AddressCacheManager;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.DensityUtil;
import com.zentafen.android.utils.OrderUtil;
import com.zentafen.android.utils.PrefUtil;
import com.zentafen.android.view.DialogUtil;
import com.zentafen.android.view.wheelview.popup.TimeWheelPopup;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * State is kept in fields shared by all methods rather than passed between them, so the order of
 * calls matters. For example, `carTypes` must be loaded before `selectedCarType` is looked up, and
 * `timeSelector` must exist before the time wheel is built.
 */
public class OneToOneOrderCollectedDriverActivity extends BaseActivity {

    /**
     * Assigned only on the first `startLocating` call, so it stays null if `onResume` never ran;
     * `onDestroy` checks for that before unregistering.
     */
    private YCLocationManager locationManager;
    /**
     * Derived from `selectedCity` through `CityCodeUtil` together with `cityKey`, both passed to
     * the address pickers; `onCityChanged` recomputes both when the city switches.
     */
    String cityEnShort;
    private String cityKey;
    protected TimeSelector timeSelector = null;
    protected boolean timeSelected;
    /**
     * Starts null, so on the first `initOrderData` call the empty check always holds and the city
     * is taken from `commitOrder.city`; an order without a city closes the screen.
     */
    private String selectedCity;
    String distanceInfo;

    /* view 引用列表 */
    private ImageView driverHeadImage;
    private TextView driverNameText;
    TextView distanceTimeText;

    protected Button submitButton;
    ViewStub selectAccountStub;
    ViewStub changePassengerStub;

    /**
     * These overlay layouts may be null; `handleBack` and `onActivityResult` null-check them and
     * act only while they are showing.
     */
    ChangePassengerLayout changePassengerLayout;
    SelectAccountLayout selectAccountLayout;

    protected LinearLayout selectTimeLayout;

    protected TextView selectTimeHint;
    protected TextView timeSelectTitle;
    protected TextView timeSelectTime;
    protected TextView timeSelectLater;
    protected RelativeLayout accountLayout;
    protected TextView accountText;
    protected TextView startAddressText;
    protected TextView endAddressText;
    protected TextView endCityText;
    protected TextView riderText;
    protected TextView passengerPhoneView;

    protected RelativeLayout riderLayout;
    protected LinearLayout endAddressLayout;
    protected TimeWheelPopup timeWheelPopup;

    protected RelativeLayout startEndLayout;
    protected RelativeLayout estimateLayout;


    protected TextView carfareText;
    protected LinearLayout carfareLayout;
    private View carfareDivider;


    /**
     * Reapplied as the drop-off hint whenever the pickup is set from a location or saved address,
     * and when a drop-off without coordinates is chosen.
     */
    protected int hintResId = R.string.order_car_off_address_msg;
    /**
     * Latest price response. `resetCarfare` clears it before every query, so null means either a
     * query is pending or none could be built.
     */
    CarfareInfo carfareResult;
    /**
     * Keeps location registration to one time per activity instance, although `onResume` runs on
     * every return to the screen.
     */
    protected boolean firstLocate = true;

    /**
     * The entry of `carTypes` whose id equals the driver's car type id, or a blank `CarModel` when
     * none matches. It is never null, which `isCarTypeSupported` and `isCorporateBlocked` rely on.
     */
    private CarModel selectedCarType;
    /**
     * Read from the `order_max_days` extra (default 0) and handed unchanged to the
     * `TimeWheelPopup` constructor.
     */
    private int maxDays;

    AddressModel startAddress;
    /**
     * 上下车点类（id，name,地址）
     */
    private AddressModel endAddress;

    DriverInfo driverInfo;
    protected CommitOrderEntity commitOrder;
    /**
     * Defaults to 1 and is copied into `commitOrder.orderMode` each time a passenger is accepted
     * in `onPassengerSelected`.
     */
    int orderMode = 1;

    PaymentAccountInfo paymentAccount;
    protected TextView carfareBefore;
    protected TextView carfareAfter;
    /**
     * Avatar options: failures and empty URLs both show the default head, images are cached in
     * memory and on disk, RGB_565 stores two bytes per pixel instead of four, and the large corner
     * radius of 360 draws the head as a circle.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .cacheOnDisk(true).cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360)).considerExifParams(true).build();

    String logTag = OneToOneOrderCollectedDriverActivity.class.getSimpleName();
    private List<CarModel> carTypes;

    /**
     * Each handler is a separate class built with this activity during field initialization,
     * before `onCreate` runs, and is attached to views later in `bindListeners`.
     */
    View.OnClickListener pageClickListener = new PageClickListener(this);
    ChangePassengerLayout.OnPassengerChangeListener passengerChangeListener = new PassengerChangeListener(this);
    SelectAccountLayout.OnAccountSelectListener accountSelectListener = new AccountSelectListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content layout must be set before `initViews`, whose `findViewById` calls would
        // otherwise return null.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_order_for_collected_driver, false);
        initOrderData();
        // `initOrderData` calls `finish()` when the order has no city; returning here stops
        // `initContent` from dereferencing a null `commitOrder` or `driverInfo`.
        if (isFinishing()) {
            return;
        }
        initViews();
        initContent();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `submitOrder` disables the button and leaves it disabled when it hands off to the card
        // screen or to `OrderCreator`, so coming back to this screen makes it tappable again.
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        startLocating();
    }

    private void initOrderData() {
        // Logged before any validation, so the event is counted even when the order is rejected
        // just below.
        com.umeng.analytics.MobclickAgent.onEvent(this, "onetoone_order");
        // Precondition: the Intent must carry `driver_info`, since `driverInfo` is dereferenced
        // without a check a few lines down and throughout the screen.
        driverInfo = (DriverInfo) this.getIntent().getSerializableExtra("driver_info");
        maxDays =this.getIntent().getIntExtra("order_max_days",0);
        commitOrder = (CommitOrderEntity) this.getIntent().getSerializableExtra("BusinessCommitOrderEntity");
        if(TextUtils.isEmpty(selectedCity) && (commitOrder == null || TextUtils.isEmpty(commitOrder.city))){
            showToast("订单城市异常,请重新下单!");
            finish();
            return;
        }else if (TextUtils.isEmpty(selectedCity)){
            selectedCity = commitOrder.city;
        }
        // Binds the order to this driver: `assignDriver` is set to 1, the numeric driver id is
        // turned into a string, and the car type id is stored both as a number and as text.
        commitOrder.carTypeId = driverInfo.getCarTypeId();
        commitOrder.driverId = driverInfo.getDriverId() + "";
        commitOrder.assignDriver = 1;
        commitOrder.driverName = driverInfo.getName();
        commitOrder.driverHeadUrl = driverInfo.getHeadUrl();
        commitOrder.orderFlag = "0";
        commitOrder.carTypeIdText = "" + driverInfo.getCarTypeId();
        commitOrder.carTypeId = driverInfo.getCarTypeId();
        // The city codes follow `selectedCity`, but `loadCarTypes` queries by the global
        // `ZentafenApplication.currentCity`, so the two can refer to different cities.
        cityEnShort = CityCodeUtil.getCityCode(selectedCity);
        cityKey = CityCodeUtil.getCityKey(selectedCity);
        // Must come before `findSelectedCarType`, which iterates `carTypes`.
        carTypes = loadCarTypes();
        selectedCarType = findSelectedCarType();
    }

    /*
     * (non-Javadoc)初始化所有view
     */
    @Override
    protected void initViews() {
        leftButton = (Button) findViewById(R.id.button_left);
        rightButton = (Button) findViewById(R.id.button_right);
        middleButton = (Button) findViewById(R.id.button_middle);
        leftImage = (ImageView) findViewById(R.id.image_left);
        rightImage = (ImageView) findViewById(R.id.image_right);

        // Only the left back arrow is shown in the header; the right image is hidden.
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setBackgroundResource(R.drawable.back_arrow_normal);
        rightImage.setVisibility(View.GONE);

        driverHeadImage = (ImageView) findViewById(R.id.iv_driver_head);
        driverNameText = (TextView) findViewById(R.id.tv_driver_name);
        distanceTimeText = (TextView) findViewById(R.id.tv_distance_time);
        estimateLayout = (RelativeLayout) findViewById(R.id.relative_layout_cheziyugu);
        selectTimeLayout = (LinearLayout) findViewById(R.id.btn_ordercar_select_time_layout);
        riderLayout = (RelativeLayout) findViewById(R.id.btn_ordercar_rider);
        accountLayout = (RelativeLayout) findViewById(R.id.btn_ordercar_account);
        riderText = (TextView) findViewById(R.id.btn_ordercar_rider_txt);
        passengerPhoneView = (TextView) findViewById(R.id.passenger_phone);
        accountText = (TextView) findViewById(R.id.btn_ordercar_account_txt);
        selectTimeHint = (TextView) findViewById(R.id.tv_select_time_hint);
        timeSelectTitle = (TextView) findViewById(R.id.btn_ordercar_timeselect_title);
        timeSelectTime = (TextView) findViewById(R.id.btn_ordercar_timeselect_time);
        timeSelectLater = (TextView) findViewById(R.id.btn_ordercar_timeselect_timelater);
        startAddressText = (TextView) findViewById(R.id.btn_ordercar_start_address_text);
        endAddressText = (TextView) findViewById(R.id.btn_ordercar_end_address_text);
        endCityText = (TextView) findViewById(R.id.btn_ordercar_end_address_text_city);
        endAddressLayout = (LinearLayout) findViewById(R.id.btn_ordercar_end_address);
        // Caps the drop-off text so the city suffix beside it still fits. For example, a 1080 px
        // screen at density 3 loses 255 px for 85 dp, and with a 150 px sample width the cap is
        // 675 px. The cap is skipped when the screen width is not yet known (0 or less).
        if (ZentafenApplication.getInstance().getScreenWidth()>0) {
            endAddressText.setMaxWidth((int)(ZentafenApplication.getInstance().getScreenWidth() - DensityUtil.dip2px(this, 85.0F)
                    - endCityText.getPaint().measureText("加利福尼亚")));
        }

        // The stubs are only looked up here and are not inflated.
        selectAccountStub = (ViewStub) findViewById(R.id.select_account_container);
        changePassengerStub = (ViewStub) findViewById(R.id.change_passenger_container);

        submitButton = (Button) findViewById(R.id.btn_ordercar_submit);
        startEndLayout = (RelativeLayout) findViewById(R.id.rl_start_end_loc);

        carfareText = (TextView) findViewById(R.id.carfare_txt);
        carfareBefore = (TextView) findViewById(R.id.carfare_before);
        carfareAfter = (TextView) findViewById(R.id.carfare_after);
        carfareLayout = (LinearLayout) findViewById(R.id.carfare_layout);

        carfareDivider = (View) findViewById(R.id.carfare_view);
    }

    /*
     * (non-Javadoc)页面内容初始
     */
    @Override
    protected void initContent() {
        // The header title is set first; `applyTime` later rewrites it only for product type 1.
        middleButton.setText("预约用车");
        // 司机信息header
        ImageLoader.getInstance().displayImage(driverInfo.getHeadUrl(), driverHeadImage, displayOptions);
        driverNameText.setText(driverInfo.getName());

        // 初始化账户信息
        refreshAccount();
        // 设置乘车人
        onPassengerSelected(UserConfig.getInstance().name, UserConfig.getInstance().phone, orderMode);

        //时间选择器初始化
        initTimeSelector();
        // Needs the `timeSelector` that `initTimeSelector` just built, because `refreshTimeWheel`
        // reads its date as the start of the range.
        initTimeWheel();

        // The screen opens as a reservation at the rounded default time, not as an immediate ride.
        setTimeDefaults();
        // No price has been fetched yet, so this draws either the default fare or the
        // unsupported-car-type message.
        refreshCarfareDisplay();
    }

    /**
     * Shows the current selector time and writes it into the order as a reservation. With a
     * duration of 1.0 hours, `timeLength` is 3600 seconds, and a date at 90,000 ms after the epoch
     * gives a `startTime` of 90 seconds.
     */
    protected void setTimeDefaults() {
        timeSelectTitle.setVisibility(View.VISIBLE);
        timeSelectTime.setVisibility(View.VISIBLE);
        timeSelectLater.setVisibility(View.GONE);
        selectTimeHint.setVisibility(View.GONE);
        // A new builder is needed because `showDateText` appends to whatever it is given.
        StringBuilder sb = new StringBuilder();
        showDateText(sb, timeSelector.getDayLabel());
        timeSelected = true;

        commitOrder.isNow = "0";
        commitOrder.timeLength = (long) (timeSelector.getDuration() * 3600.0);
        commitOrder.startTime = timeSelector.getDate().getTime() / 1000;

    }
    /**
     * The popup spans the full width at wrap-content height. Picks arrive through
     * `TimeSelectCallback`, and `maxDays` from the Intent goes along with them.
     */
    private void initTimeWheel() {
        // 时间选择器的滚轮初始化
        timeWheelPopup = new TimeWheelPopup(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, this,new TimeSelectCallback(this),maxDays);
        refreshTimeWheel(timeWheelPopup);
    }

    private void refreshTimeWheel(TimeWheelPopup timeWheelPopup) {
        if (timeWheelPopup != null){
            // The range starts at the current selection and ends at the date that a fresh
            // `TimeSelector` in the same time zone reaches after a reset and the rules for
            // `selectedCity`.
            timeWheelPopup.setDateRange(timeSelector.getDate(), new TimeSelector(timeSelector.getTimeZone()).reset()
                    .applyCityRules(selectedCity, loadCarTypes(), commitOrder).getDate());
        }
    }

    /**
     * `new Date(0)` (the epoch) is the sentinel for "ride now". In that case `applyTime` sets the
     * labels, and the date text and price refresh are skipped.
     */
    protected void onTimeSelected(Date date) {
        timeSelected = true;
        selectTimeHint.setVisibility(View.GONE);
        applyTime(date);

        if(date.compareTo(new Date(0))!=0){
            StringBuilder sb = new StringBuilder();
            showDateText(sb, timeSelector.getDayLabel());
            refreshPrice();
        }

    }
    /**
     * For the epoch sentinel, resets and rounds the selector and marks the order as immediate:
     * `isNow` is "1", `startTime` is -1 and the length is one hour. The time label ends up hidden
     * and only the title shows. Precondition: `productType` must parse as an int, or `parseInt`
     * throws. Only product type 1 changes the header text.
     */
    protected void applyTime(Date date) {
        if (date.compareTo(new Date(0)) == 0) {
            timeSelector.reset();
            timeSelector.setDate(OrderUtil.roundDate(timeSelector.getDate()));
            commitOrder.timeLength = 3600;
            commitOrder.startTime = -1;
            commitOrder.isNow="1";
            timeSelectTitle.setVisibility(View.VISIBLE);
            timeSelectTime.setVisibility(View.VISIBLE);
            timeSelectLater.setVisibility(View.GONE);
            timeSelectTime.setVisibility(View.GONE);
            timeSelectTitle.setText("现在");
            if (1==Integer.parseInt(commitOrder.productType)){
                middleButton.setText("马上用车");
            }
        } else {
            // `Date.getHours` and `getMinutes` use the JVM default time zone, even when
            // `timeSelector` was given a city time zone. The duration is reset to one hour, so
            // `timeLength` is always 3600 seconds on this path.
            timeSelector.setDate(date);
            timeSelector.setHour(date.getHours() + "");
            timeSelector.setMinute(date.getMinutes() + "");
            timeSelector.setDuration(1.0);

            commitOrder.isNow = "0";
            commitOrder.timeLength = (long) (timeSelector.getDuration() * 3600.0);
            commitOrder.startTime = timeSelector.getDate().getTime() / 1000;
            if (1==Integer.parseInt(commitOrder.productType)){
                middleButton.setText("预约用车");
            }
        }
    }
    /**
     * For the today and tomorrow labels, shows the label as a title above a two-line time and
     * date. If the getters return "09", "30", "5" and "12", the text is "09:30\n5月12日". Any other
     * label uses the single-line field instead: "5月12日09:30". Callers must pass an empty builder.
     */
    protected void showDateText(StringBuilder sb,String fullDateAndTime) {
        if ("今天".equals(fullDateAndTime) || "明天".equals(fullDateAndTime)) {
            timeSelectTitle.setVisibility(View.VISIBLE);
            timeSelectTime.setVisibility(View.VISIBLE);
            timeSelectLater.setVisibility(View.GONE);
            timeSelectTitle.setText(fullDateAndTime);
            sb.append(timeSelector.getHour()).append(":").append(timeSelector.getMinute()).append("\n")
                    .append(timeSelector.getMonth()).append("月").append(timeSelector.getDay()).append("日");
            timeSelectTime.setText(sb.toString());
        } else {
            timeSelectTitle.setVisibility(View.GONE);
            timeSelectTime.setVisibility(View.GONE);
            timeSelectLater.setVisibility(View.VISIBLE);
            sb.append(timeSelector.getMonth()).append("月").append(timeSelector.getDay()).append("日").append(timeSelector.getHour()).append(":").append(timeSelector.getMinute());
            timeSelectLater.setText(sb.toString());
        }
    }

    /**
     * The time zone is set only when the located city supplies one; otherwise it stays at the
     * `TimeSelector` default. City rules here come from the located city's `enShort`, not from
     * `selectedCity`.
     */
    private void initTimeSelector() {
        timeSelector = new TimeSelector();
        String timezone = ZentafenApplication.locationInfo.timezone;
        if (!TextUtils.isEmpty(timezone)) {
            timeSelector.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        timeSelector.reset().applyCityRules(ZentafenApplication.locationInfo.enShort,loadCarTypes(),commitOrder);
        timeSelector.setDate(OrderUtil.roundDate(timeSelector.getDate()));
        timeSelector.setDuration(1.0);
    }

    /**
     * When accounts are enabled ("1"), an account found for the order is stored and applied to it.
     * Otherwise the account chosen earlier is shown again, or, failing that, the user's own name
     * with id 0. With accounts disabled, the whole account row is hidden.
     */
    private void refreshAccount() {
        if("1".equals(UserConfig.getInstance().accountEnabled)){
            PaymentAccountInfo temp = OrderAccountHelper.getAccount(commitOrder);
            if(temp != null){
                paymentAccount = temp;
                OrderAccountHelper.applyAccount(commitOrder, temp);
                OrderAccountHelper.showAccount(OneToOneOrderCollectedDriverActivity.this, accountText, paymentAccount.name, paymentAccount.id);
            } else {
                if(paymentAccount != null){
                    OrderAccountHelper.showAccount(OneToOneOrderCollectedDriverActivity.this, accountText, paymentAccount.name, paymentAccount.id);
                }else{
                    OrderAccountHelper.showAccount(OneToOneOrderCollectedDriverActivity.this, accountText,UserConfig.getInstance().name, 0L);
                }
            }
        } else {
            accountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect for logged-out users. Precondition: `phone` and `name` must be non-null, since
     * both are trimmed. A blank name is replaced by the phone number, but the phone itself is
     * stored untrimmed.
     */
    private void onPassengerSelected(String name, String phone, int mode) {
        if (ZentafenApplication.getInstance().getUserManager().isLogin()) {
            if (OrderUtil.isAnyEmpty(phone.trim())) {
                showToast("选择乘车人失败");
            } else {
                // 未填写姓名时用手机号代替
                if (OrderUtil.isAnyEmpty(name.trim())) {
                    name = phone;
                }
                if (commitOrder != null) {
                    commitOrder.passengerName = name;
                    commitOrder.passengerPhone = phone;
                    this.orderMode = mode;
                    commitOrder.orderMode = this.orderMode;
                }
                // When the passenger's phone equals the user's own phone, the label shows the
                // fixed "本人" text instead of the name.
                showRiderText(phone.equals(UserConfig.getInstance().phone) ? "本人" : name, phone);
            }
        }
    }

    /**
     * Names longer than 8 characters are cut to the first 6 plus "...". For example, "ABCDEFGHIJ"
     * becomes "ABCDEF...", while an 8-character name is shown whole.
     */
    private void showRiderText(String rider_name,String phone) {
        String display_name = rider_name.length()>8?rider_name.substring(0,6)+"...":rider_name;
        riderText.setText(display_name + "乘车");
        passengerPhoneView.setText(OrderUtil.formatPhone(phone));
    }

    /**
     * Registration happens only once; afterwards `firstLocate` stays false, so later resumes do
     * not restart location. The argument 1 is passed to `startLocation` as is.
     */
    private void startLocating(){
            if (firstLocate){
                firstLocate = false;
                locationManager = YCLocationManager.getInstance(this);
                locationManager.setYCLocationCallback(locationCallback);
                locationManager.registerLocationListener();
                locationManager.startLocation(1);
            }
    }
    /**
     * Created during field initialization, before `onCreate`, so it is ready when `startLocating`
     * registers it.
     */
    private YCLocationManager.YCLocationCallback locationCallback = new OrderLocationCallback(this);
    private void onCityChanged() {
        String newenShorts = ZentafenApplication.currentCity.enShort;
        // Acts only when a city is already set and the global current city differs from it. The
        // new city comes from ZentafenApplication.currentCity, not from the picked address.
        if (!TextUtils.isEmpty(selectedCity) && !selectedCity.equals(newenShorts)) { // 切换城市
            // The order of steps matters: the new city codes and time rules come first, then the
            // wheel range, and `carTypes` is reloaded before `findSelectedCarType` searches it.
            // Only then is the price refreshed.
            selectedCity = ZentafenApplication.currentCity.enShort;
            cityEnShort = CityCodeUtil.getCityCode(selectedCity);
            cityKey = CityCodeUtil.getCityKey(selectedCity);

            timeSelector.reset().applyCityRules(selectedCity, loadCarTypes(), commitOrder);
            timeSelector.setDate(OrderUtil.roundDate(timeSelector.getDate()));
            //更新时间选择
            refreshTimeWheel(timeWheelPopup);
            // Precondition: `commitOrder.isNow` must be non-null here. An immediate order keeps
            // "now" selected on the rebuilt wheel.
            if(commitOrder.isNow.equals("1") && timeWheelPopup!=null){
                timeWheelPopup.selectNow();
            }
            commitOrder.city = selectedCity;
            carTypes = loadCarTypes();
            selectedCarType = findSelectedCarType();
            refreshPrice();
        }
    }

    /**
     * For a logged-in user, checks saved common addresses first, then history addresses, for the
     * nearest one within `distance` metres of the fix. If none qualifies, or the user is logged
     * out, the raw fix is used. Every path ends by applying one pickup and calling `refreshPrice`.
     */
    private void matchNearbyAddress(BDLocation location, int distance) {
        // 位置匹配，获取匹配后的地址
        if(ZentafenApplication.getInstance().getUserManager().isLogin()) {
            List<NearbyAddress> cacheList = AddressCacheManager.getInstance().getCommonAddresses( selectedCity);
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (cacheList != null && cacheList.size() > 0) {

                // The map keeps each original index with its distance, because the sort below
                // reorders the array and breaks its alignment with `cacheList`.
                double[] distances = computeDistances(myLocation, cacheList);
                HashMap<Integer, Double> mapIndexDis = buildDistanceMap(distances);

                // After an ascending sort, the first element is either within range or nothing is,
                // so the loop ends at its first element either way. For example, [120, 40, 300]
                // with a limit of 100 sorts to [40, 120, 300]; 40 matches, and the reverse lookup
                // finds index 1.
                Arrays.sort(distances);
                boolean success = false;
                for (double dis : distances) {
                    if (dis <= distance) {
                        success = true;
                        NearbyAddress nearlyAddress = null;
                        // The reverse lookup compares `double` values exactly; on ties, the lowest
                        // original index wins. A match always finds an index, because the sorted
                        // values come from the same array.
                        for(int i = 0;i<distances.length;i++){
                            if(dis == mapIndexDis.get(i)){
                                nearlyAddress = cacheList.get(i);
                                break;
                            }
                        }
                        applyNearbyAddress(nearlyAddress);
                        refreshPrice();
                        break;
                    }
                }

                // Reached only when no common address lies within range; the same nearest-match
                // search then runs over history addresses.
                if(!success){
                    List<NearbyAddress> cacheListNew = AddressCacheManager.getInstance().getHistoryAddresses(selectedCity);
                    if (cacheListNew != null && cacheListNew.size() > 0) {

                        double[] distancesNew = computeDistances(myLocation, cacheListNew);
                        HashMap<Integer, Double> mapIndexDisNew = buildDistanceMap(distancesNew);

                        Arrays.sort(distancesNew);
                        boolean matchHistory = false;
                        for (double dis : distancesNew) {
                            if (dis <= distance) {
                                AppLog.debug(logTag, "匹配到历史地址");
                                matchHistory = true;
                                NearbyAddress nearlyAddress = null;
                                for (int i = 0; i < distancesNew.length; i++) {
                                    if (dis == mapIndexDisNew.get(i)) {
                                        nearlyAddress = cacheListNew.get(i);
                                        break;
                                    }
                                }
                                applyNearbyAddress(nearlyAddress);
                                refreshPrice();
                                break;
                            }
                        }
                        if (!matchHistory) {
                            applyLocation(location);
                            refreshPrice();
                        }
                    } else {
                        applyLocation(location);
                        refreshPrice();
                    }
                }
            } else {
                // With no common addresses cached, history addresses are searched directly, using
                // the same sort and reverse-lookup scheme as above.
                List<NearbyAddress> cacheListNew = AddressCacheManager.getInstance().getHistoryAddresses(selectedCity);
                if (cacheListNew != null && cacheListNew.size() > 0) {

                    double[] distancesNew = computeDistances(myLocation, cacheListNew);
                    HashMap<Integer, Double> mapIndexDisNew = buildDistanceMap(distancesNew);

                    Arrays.sort(distancesNew);
                    boolean matchHistory = false;
                    for (double dis : distancesNew) {
                        if (dis <= distance) {
                            AppLog.debug(logTag, "匹配到历史地址");
                            matchHistory = true;
                            NearbyAddress nearlyAddress = null;
                            for (int i = 0; i < distancesNew.length; i++) {
                                if (dis == mapIndexDisNew.get(i)) {
                                    nearlyAddress = cacheListNew.get(i);
                                    break;
                                }
                            }
                            applyNearbyAddress(nearlyAddress);
                            refreshPrice();
                            break;
                        }
                    }
                    if (!matchHistory) {
                        applyLocation(location);
                        refreshPrice();
                    }
                } else {
                    applyLocation(location);
                    refreshPrice();
                }
            }
        } else {
            // Logged-out users have no saved addresses to match, so the raw location becomes the
            // pickup.
            applyLocation(location);
            refreshPrice();
        }
    }

    /**
     * Copies index to distance before sorting. Later `get(i)` calls unbox a `Double` that always
     * exists for `i` within the array length.
     */
    private HashMap<Integer, Double> buildDistanceMap(double[] distances) {
        HashMap<Integer, Double> mapIndexDis = new HashMap<>();
        for(int i = 0;i<distances.length;i++) {
            mapIndexDis.put(i, distances[i]);
        }
        return mapIndexDis;
    }

    /**
     * Precondition: `nearlyAddress` and its coordinates must be non-null. The saved entry's name
     * becomes both the displayed pickup and the order's start position.
     */
    private void applyNearbyAddress(NearbyAddress nearlyAddress) {
        YCLatLngPoint latLngPoint = nearlyAddress.getLatLng();
        startAddress = new AddressModel();
        startAddress.id = nearlyAddress.getId();
        startAddress.name = nearlyAddress.getName();
        startAddress.address = nearlyAddress.getAddress();
        startAddress.lat = String.valueOf(latLngPoint.latitude);
        startAddress.lng = String.valueOf(latLngPoint.longitude);
        startAddressText.setText(nearlyAddress.getName());
        commitOrder.setStartAddress(startAddress.name);
        commitOrder.setStartLat(startAddress.lat);
        commitOrder.setStartLng(startAddress.lng);
        commitOrder.setStartPosition(nearlyAddress.getName());
        hintResId = R.string.order_car_off_address_msg;
        endAddressText.setHint(hintResId);
        // Starts the driver price request; callers then run `refreshPrice` for the fare estimate,
        // so both requests go out.
        requestPrice();
    }
    /**
     * Returns one distance per list entry, in list order, which the index map in
     * `matchNearbyAddress` depends on. An entry left at 0.0 sorts first and passes any
     * non-negative limit.
     */
    private double[] computeDistances(LatLng myLatLng, List<NearbyAddress> cacheList) {
        double[] distances = new double[cacheList.size()];
        for (int i = 0; i < cacheList.size(); i ++) {
            NearbyAddress nearbyAddress = cacheList.get(i);
            YCLatLngPoint latLngPoint = nearbyAddress.getLatLng();
            // Each coordinate is rounded to 5 decimals (about 1 m of latitude) and parsed back
            // before measuring, in the point-decimal form Double.valueOf reads whatever the device
            // locale. If parsing fails, that entry keeps the array default 0.0.
            DecimalFormat df = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            String latitude = df.format(latLngPoint.latitude);
            String longtitude = df.format(latLngPoint.longitude);
            try {
                LatLng temp = new LatLng(Double.valueOf(latitude), Double.valueOf(longtitude));
                distances[i] = DistanceUtil.getDistance(myLatLng, temp);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return distances;
    }
    /**
     * The name comes from the global `locationInfo.addrStr`, not from the `BDLocation` argument;
     * only the coordinates come from the fix. Name and address hold the same text.
     */
    private void applyLocation(BDLocation location){
        String addrStr = ZentafenApplication.locationInfo.addrStr;
        startAddress = new AddressModel();
        startAddress.name = addrStr;
        startAddress.address = addrStr;
        startAddress.lat = String.valueOf(location.getLatitude());
        startAddress.lng = String.valueOf(location.getLongitude());
        startAddressText.setText(startAddress.name);
        commitOrder.setStartAddress(startAddress.address);
        commitOrder.setStartLat(startAddress.lat);
        commitOrder.setStartLng(startAddress.lng);
        commitOrder.setStartPosition(startAddress.address);
        hintResId = R.string.order_car_off_address_msg;
        endAddressText.setHint(hintResId);
        requestPrice();
    }

    /**
     * When `OrderUtil.buildCarfareQuery` returns null, there is nothing to query, so only the
     * display is redrawn and it shows the default price. Otherwise the old result is cleared
     * first, so the display shows a bare "¥" while `PriceRefreshCallback` waits for the answer.
     * The query is limited to the ids in `carTypes`.
     */
    final void refreshPrice() {
        CarfareQuery query = OrderUtil.buildCarfareQuery(commitOrder);
        if (query == null) {
            refreshCarfareDisplay();

        } else {
            resetCarfare();
            OrderUtil.queryCarfare(this,query, new PriceRefreshCallback(this), OrderUtil.extractCarTypeIds(carTypes));
        }
    }

    /**
     * Copies the summary fields of the last result but keeps only the fare item for the driver's
     * car type. When no query can be built, a locally built default fare replaces it. The detail
     * screen opens only if the fare list is non-empty.
     */
    final void openCarfareDetail(){
        CarfareInfo carfareInfo = new CarfareInfo();
        if (carfareResult != null){
            carfareInfo.setRemark(carfareResult.getRemark());
            carfareInfo.setDistance(carfareResult.getDistance());
            carfareInfo.setCity(carfareResult.getCity());
            carfareInfo.setStartTime(carfareResult.getStartTime());
            carfareInfo.setFareType(carfareResult.getFareType());
            carfareInfo.setDuration(carfareResult.getDuration());
            ArrayList<CarfareItem> carfares = new ArrayList<CarfareItem>();
            // The item added here may be null if the result lacks the driver's car type; the list
            // still has size 1.
            carfares.add(carfareResult.getCarfare(driverInfo.getCarTypeId()));
            carfareInfo.setCarfares(carfares);
        }
        if(OrderUtil.buildCarfareQuery(commitOrder)==null) {
            carfareInfo = buildCarfareResult(commitOrder.productType);
        }
        if (carfareInfo != null && carfareInfo.getCarfares().size() != 0){
            Intent intent = new Intent(this, ComputeCostActivityNew.class);
            intent.putExtra("business_carfare", carfareInfo);
            intent.putExtra("BusinessCommitOrderEntity", commitOrder);
            startActivity(intent);
        }
    }
    /**
     * Wraps the single item that `OrderUtil` builds for the mode, `selectedCarType` and
     * `selectedCity` in a fresh `CarfareInfo`; no other fields are set.
     */
    public CarfareInfo buildCarfareResult(String mode) {
        ArrayList<CarfareItem> result = new ArrayList<CarfareItem>();
        CarfareItem item = OrderUtil.buildCarfareItem(mode, selectedCarType, selectedCity);
        result.add(item);
        CarfareInfo info = new CarfareInfo();
        info.setCarfares(result);
        return info;
    }



    /*
     * (non-Javadoc)各个事件的监听实现
     */
    private void bindListeners() {
        // Each view gets its own handler object built with this activity; the handlers reach back
        // into the activity's methods.
        leftImage.setOnClickListener(new ActivityBackClickListener(this));

        carfareLayout.setOnClickListener(new CarfareClickListener(this));

        // 乘车人变更监听
        riderLayout.setOnClickListener(new RiderClickListener(this));

        accountLayout.setOnClickListener(new AccountClickListener(this));

        startAddressText.setOnClickListener(new EndAddressClickListener(this));

        endAddressLayout.setOnClickListener(new CarTypeClickListener(this));

        // 时间选择器变更监听
        selectTimeLayout.setOnClickListener(new SelectTimeClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Request code 2 pairs with the drop-off branch of `onActivityResult`. The row stays disabled
     * until that result arrives, which blocks a second picker from opening.
     */
    final void openEndAddressPicker() {
        Intent i = SelectEndAddressActivity.newIntent(this, "下车地点", selectedCity,
                cityKey, cityEnShort, true, true, 1, endAddress, true);
        startActivityForResult(i, 2);
        endAddressLayout.setEnabled(false);
    }
    /**
     * Request code 1 pairs with the pickup branch of `onActivityResult`, which re-enables the text
     * view.
     */
    final void openStartAddressPicker() {
        Intent i = SelectAddressCommonActivity.newIntent(this, true, "上车地点",
                selectedCity, cityKey, cityEnShort, true, true, 1, startAddress, commitOrder);
        startActivityForResult(i, 1);
        startAddressText.setEnabled(false);
    }

    final void showTimeWheel(){
        if(timeWheelPopup != null){
            // A freshly inflated layout is passed as the anchor; the popup sits at the bottom,
            // centred horizontally, with no offset.
            View view =  getLayoutInflater().inflate(R.layout.layout_ordercar_slider, null);
            timeWheelPopup.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            timeWheelPopup.update();
        }
    }

    /**
     * Logged-in users are left alone. Otherwise every instance of this activity is finished
     * through `ActivityStack` before the login screen starts.
     */
    final void checkLoginAndRedirect() {
        if (!ZentafenApplication.getInstance().getUserManager().isLogin()) { // 未登录时跳转到登陆界面
            ActivityStack.getInstance().finishActivity(OneToOneOrderCollectedDriverActivity.class);
            startActivity(new Intent(this, VerificationLoginActivity.class));
        }
    }


    /*
     * (non-Javadoc)提交订单
     */
    private void submitOrder(boolean retried) {
        submitButton.setClickable(false);
        submitButton.setEnabled(false);
        if (commitOrder.isStartAddressEmpty()) {
            DialogUtil.showAlert(this, "请选择上车地点", "确定");
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
            return;
        }
        if(!isCarTypeSupported()) {
            showToast("当前城市不支持此车型，无法下单");
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
            return;
        }

        if (isCorporateBlocked()) {
            // 集团账户
            showToast("当前集团账户不支持此车型，无法下单");
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
            return;
        }
        // The guide appears only when `cardId` is 0, `cardStatus` equals -2 and the stored
        // preference (default true) allows it. The method returns with the button still disabled;
        // `onResume` enables it again.
        if(commitOrder.cardId == 0 && !retried && UserConfig.getInstance().cardStatus == -2 ){
            // 判断是否显示付款方式绑定引导
            if (PrefUtil.getBoolean(OneToOneOrderCollectedDriverActivity.this,
                    "show_bind_credit_card_when_create_order","show_bind_credit_card_when_create_order", true)) {
                startActivityForResult(new Intent(this,OrderToAddCreditCardActivity.class),255);
                return;
            }
        }

        // Reasserted right before submission so the text id matches the driver even if
        // `commitOrder` was modified in the meantime.
        commitOrder.carTypeIdText = "" + driverInfo.getCarTypeId();
        int distance = 0;
        int duration = 0;
        if (carfareResult != null){
            // Distance is rounded half up and duration is truncated. For example, 12.5 and 25.9
            // become 13 and 25, giving "D13,T25". Without a price result, both stay 0 and the
            // estimate is "D0,T0".
            distance = new BigDecimal(carfareResult.getDistance()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            duration = (int) carfareResult.getDuration();
        }

        commitOrder.setEstimateInfo(String.format("D%d,T%d",distance,duration));

        // The button stays disabled after handing off to `CreateOrderCallback`; only a later
        // `onResume` makes it tappable again.
        OrderCreator.createOrder(this, commitOrder, new CreateOrderCallback(this));
        AppLog.debug(logTag, "createNewOrder::: entity : " + commitOrder);
    }

    /**
     * Each press closes at most one overlay, passenger first, then account. Only with none open
     * does the screen close. When `needBackHome` is set, the web activity is brought back with the
     * clear-top and single-top flags and the flag is reset.
     */
    final void handleBack() {
        if(changePassengerLayout!= null && changePassengerLayout.isShowing()){
            changePassengerLayout.dismiss();
            return;
        }

        if (selectAccountLayout != null && selectAccountLayout.isShowing()){
            selectAccountLayout.dismiss();
            return;
        }
        if (CommonWebViewActivity.needBackHome) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            CommonWebViewActivity.needBackHome = false;
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the passenger layout while it is showing, and then still
        // handled below. Request codes: 1 is pickup, 2 is drop-off, 17 (with result 17) is the
        // finishing step, and 255 is the card guide.
        if(changePassengerLayout!= null && changePassengerLayout.isShowing()) {
            changePassengerLayout.onActivityResult(requestCode, resultCode, data);
        }
        // The text view is enabled again even when the picker was cancelled, since it was disabled
        // when the picker opened.
        if (requestCode == 1) {
            startAddressText.setEnabled(true);
            if (resultCode == Activity.RESULT_OK) {
                AddressModel tempAddress = (AddressModel) data
                        .getSerializableExtra("address");

                // A pickup is accepted only with a name and both coordinates; anything else leaves
                // the current pickup untouched.
                if (tempAddress != null
                        && !OrderUtil.isAnyEmpty(tempAddress.name)
                        && !OrderUtil.isAnyEmpty(tempAddress.lat)
                        && !OrderUtil.isAnyEmpty(tempAddress.lng)){
                    startAddress = tempAddress;
                    startAddressText.setText(startAddress.name);

                    commitOrder.setStartCity(startAddress.city);

                    commitOrder.setStartAddress(startAddress.address);
                    commitOrder.setStartLat(startAddress.lat);
                    commitOrder.setStartLng(startAddress.lng);
                    commitOrder.setStartPosition(startAddress.name);

                    // `selectedCity` is non-null here, because `onCreate` stops when the order has
                    // no city. `refreshPrice` runs here only when the pickup is in the current
                    // city; `onCityChanged` reprices on its own when it switches.
                    requestPrice();

                    if (selectedCity.equals(startAddress.city)){
                        refreshPrice();
                    }
                    onCityChanged();
                }
            }
        }

        if (requestCode == 2) {
            endAddressLayout.setEnabled(true);
            if (resultCode == Activity.RESULT_OK) {
                AddressModel tempAddress = (AddressModel) data
                        .getSerializableExtra("address");

                // 没有坐标的下车地点
                if (tempAddress != null
                        && !OrderUtil.isAnyEmpty(tempAddress.name)
                        && OrderUtil.isAnyEmpty(tempAddress.lat)
                        && OrderUtil.isAnyEmpty(tempAddress.lng)) {
                    endAddress = tempAddress;
                    endAddressText.setText(tempAddress.name);
                    endAddressText.setHint(hintResId);
                    endCityText.setText("");
                    commitOrder.setEndAddress(tempAddress.name);
                    commitOrder.setEndLat("");
                    commitOrder.setEndLng("");
                    commitOrder.setEndCity("");
                    commitOrder.setEndPoiCode("");
                    commitOrder.setEndPosition(tempAddress.name);

                    refreshPrice();
                }
                if (tempAddress != null
                        && !OrderUtil.isAnyEmpty(tempAddress.name)
                        && !OrderUtil.isAnyEmpty(tempAddress.lat)
                        && !OrderUtil.isAnyEmpty(tempAddress.lng))
                {
                    endAddress = tempAddress;
                    endAddressText.setText(endAddress.name);
                    // The name is non-empty on this path, so the hint is always cleared.
                    if (!TextUtils.isEmpty(endAddress.name)){
                        endAddressText.setHint("");
                    }else{
                        endAddressText.setHint(hintResId);
                    }


                    // The city tag appears only for a drop-off in another city, shortened by
                    // `shortenAddress`.
                    if(endAddress==null || TextUtils.isEmpty(endAddress.city) || endAddress.city.equals(selectedCity)){
                        endCityText.setText("");
                    }else{
                        endCityText.setText(shortenAddress(CityCodeUtil.getCityCode(endAddress.city)));
                    }

                    // The order gets the full address as the end address and the short name as the
                    // end position.
                    commitOrder.setEndAddress(endAddress.address);
                    commitOrder.setEndLat(endAddress.lat);
                    commitOrder.setEndLng(endAddress.lng);
                    commitOrder.setEndCity(endAddress.city);
                    commitOrder.setEndPoiCode(endAddress.poiCode);
                    commitOrder.setEndPosition(endAddress.name);

                    refreshPrice();
                }
            }
        }
        // Both the request and result codes must be 17; the `data` extra is then passed on to the
        // next screen.
        if(requestCode == 17 && resultCode == 17){
            start_finish_order(data);

        }

        // Submits again with `retried` set, so the card guide cannot reopen in a loop.
        if (requestCode == 255 && resultCode == Activity.RESULT_OK){
            submitOrder(true);
        }
    }

    /**
     * Precondition: `data` must be non-null. Only its `data` extra is copied into the new Intent,
     * and this activity stays open.
     */
    private void start_finish_order(Intent data) {
       Intent it =  new Intent();
       it.putExtra("data",data.getSerializableExtra("data"));
       it.setClass(this, MakingOrderCollectedDriverActivity.class);
       startActivity(it);
    }

    @Override
    protected void onDestroy() {
        // `locationManager` is null if `startLocating` never ran, hence the check.
        super.onDestroy();
        if (locationManager != null){
            locationManager.unRegisterLocationListener();
        }

    }

    /**
     * The repository is queried with the global current city plus the order's product type and car
     * model filter. A null result becomes an empty list before `OrderUtil.filterCarModels` runs.
     */
    public List<CarModel> loadCarTypes() {
        List<CarModel> carTypes = CarModelRepository.getInstance().queryCarModels(ZentafenApplication.currentCity.enShort, commitOrder.productType, null, false,commitOrder.carModelFilter);
        return OrderUtil.filterCarModels(carTypes == null ? new ArrayList<CarModel>() : carTypes);
    }
    /**
     * Returns the first car type whose id equals the driver's, or a blank `CarModel` when none
     * matches; it never returns null.
     */
    private CarModel findSelectedCarType() {
        CarModel carType = new CarModel();
        for (CarModel cm : carTypes) {
            if (cm.getCarTypeId() == driverInfo.getCarTypeId()) {
                carType = cm;
                break;
            }
        }
        return carType;
    }
    /**
     * Precondition: `carTypes` must be non-null for the loop. The result is true exactly when some
     * entry's id matches the selected one. For ids [A, B] looking for B, A sets the flag false and
     * B returns true; an empty list gives false from the initial expression.
     */
    private boolean isCarTypeSupported() {
        boolean supported = carTypes != null && carTypes.size() != 0;
        for (CarModel car : carTypes) {
            if (car.getCarTypeId() == selectedCarType.getCarTypeId()) {
                return true;
            }
            supported = false;
        }
        return supported;
    }
    /**
     * An unsupported car type shows grey 14 sp text and disables the fare row. Otherwise the fare
     * is red at 24 sp. It shows the default price with no query, a bare "¥" while a result is
     * pending or lacks the driver's type, and the estimate when it reaches the minimum. For
     * example, an estimate of 38 against a minimum of 45 shows ¥45 with the after-label. Returns
     * the fare item shown, or null.
     */
    final CarfareItem refreshCarfareDisplay() {
        CarfareItem newCarfare = null;
        if(!isCarTypeSupported()) {
            carfareBefore.setVisibility(View.GONE);
            carfareAfter.setVisibility(View.GONE);
            carfareText.setText("当前城市暂不支持此车型");
            carfareText.setTextColor(getResources().getColor(R.color.cor_222222));
            carfareText.setTextSize(14);
            carfareDivider.setVisibility(View.GONE);
            carfareLayout.setClickable(false);
            carfareLayout.setEnabled(false);
        } else {
            carfareText.setTextColor(getResources().getColor(R.color.red));
            carfareText.setTextSize(24);
            carfareLayout.setClickable(true);
            carfareLayout.setEnabled(true);
            if (OrderUtil.buildCarfareQuery(commitOrder) ==null) {
                carfareBefore.setVisibility(View.GONE);
                carfareAfter.setVisibility(View.VISIBLE);
                carfareText.setText("¥"+OrderUtil.formatPrice(CarfareUtil.getDefaultPrice(selectedCarType)));
            } else {
                if (carfareResult == null) {
                    carfareBefore.setVisibility(View.GONE);
                    carfareAfter.setVisibility(View.GONE);
                    carfareText.setText("¥");
                } else {
                    newCarfare = carfareResult.getCarfare(driverInfo.getCarTypeId());
                    if (carfareResult == null || newCarfare == null) {
                        carfareBefore.setVisibility(View.VISIBLE);
                        carfareAfter.setVisibility(View.GONE);
                        carfareText.setText("¥");
                    } else {
                        if (newCarfare.getEstimatePrice() >= newCarfare.getMinimumPrice()) {
                            carfareBefore.setVisibility(View.VISIBLE);
                            carfareAfter.setVisibility(View.GONE);
                            carfareText.setText("¥"+OrderUtil.formatPrice(newCarfare.getEstimatePrice()));
                        } else {
                            carfareBefore.setVisibility(View.GONE);
                            carfareAfter.setVisibility(View.VISIBLE);
                            carfareText.setText("¥"+OrderUtil.formatPrice(newCarfare.getMinimumPrice()));
                        }
                    }
                }
            }
        }
        return newCarfare;
    }
    /**
     * Clearing the result first makes the redraw show the pending state.
     */
    private void resetCarfare() {
        carfareResult = null;
        refreshCarfareDisplay();
    }

    /**
     * `selectedCarType` is wrapped in a one-element list for the account check. `paymentAccount`
     * may still be null if no account was found or chosen.
     */
    private boolean isCorporateBlocked() {
        List<CarModel> selectedCars = new ArrayList<CarModel>();
        selectedCars.add(selectedCarType);
        return CarfareUtil.isUnsupportedByAccount(selectedCars, paymentAccount);
    }

    /**
     * Sends a GET to the order price endpoint with only the driver id. Both coordinate types are
     * WORLD for a foreign current city and BAIDU otherwise. The response goes to
     * `PriceRequestCallback`.
     */
    private void requestPrice() {
        HttpRequestTask httpRequestTask = new HttpRequestTask(new PriceRequestCallback(this));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("driver_id", String.valueOf(driverInfo.getDriverId()));
        map.put("out_coord_type", YCLocationManager.isForeign(ZentafenApplication.currentCity.country)? CoordType.WORLD.getValue():CoordType.BAIDU.getValue());
        map.put("in_coord_type", YCLocationManager.isForeign(ZentafenApplication.currentCity.country)? CoordType.WORLD.getValue():CoordType.BAIDU.getValue());
        httpRequestTask.setRequest(ApiUrls.ORDER_PRICE, map);
        httpRequestTask.execute("get");
    }

    /*
     * (non-Javadoc)捕获返回键事件
     */

    @Override
    public void onBackPressed() {
        // The hardware back key shares `handleBack`, so open overlays close before the screen
        // does.
        handleBack();
    }

    /**
     * Null passes through unchanged. Names longer than 5 characters keep their first 4 plus "...",
     * so "Shanghai" becomes "Shan..."; a 5-character name stays whole.
     */
    protected String shortenAddress(String name) {
        if(name == null){
            return null;
        }
        if (name.length() > 5) {
            name = name.substring(0, 4) + "...";
        }
        return name;
    }
}
