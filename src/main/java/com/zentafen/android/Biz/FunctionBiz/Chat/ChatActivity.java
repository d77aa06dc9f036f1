/*
 * Hosts the in-trip screen for a booked car order: a header with the driver photo and car details,
 * a title that follows the order status, a coupon button, and three switchable panels (driver map,
 * chat with the driver, and an optional activity page) held in fragments. The order arrives
 * serialized in the intent and is shared as orderEntity. JourneyManager, LocationObservable and
 * ChatPresenter call back into this activity with order updates, driver positions, distance
 * estimates, unread counts and coupon results, and each callback rewrites the views and the shared
 * order. The chatState field is derived from the order status and decides whether location
 * requests and tracking run. Per-order SharedPreferences keys remember the last chosen panel and
 * the activity icon version already seen.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.Biz.FunctionBiz.Chat.Fragment.ActivityInfoFragment;
import com.zentafen.android.Biz.FunctionBiz.Chat.Fragment.ChatListFragment;
import com.zentafen.android.Biz.FunctionBiz.Chat.Fragment.MapFragment;
import com.zentafen.android.Biz.FunctionBiz.Chat.Model.MileageComboCoupon;
import com.zentafen.android.Biz.FunctionBiz.Chat.Model.SubCoupon;
import com.zentafen.android.Biz.FunctionBiz.Chat.Model.SubMileageCombo;
import com.zentafen.android.Biz.FunctionBiz.Chat.Model.TypeResult;
import com.zentafen.android.Biz.FunctionBiz.Chat.View.ChatPopupWindow;
import com.zentafen.android.Biz.FunctionBiz.Chat.View.ChatViewCallback;
import com.zentafen.android.Biz.FunctionBiz.Chat.View.CouponPopup;
import com.zentafen.android.Biz.FunctionBiz.Chat.presenter.ChatInputPanel;
import com.zentafen.android.Biz.FunctionBiz.Chat.presenter.ChatPresenter;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.helper.AddressSelectHelper;
import com.zentafen.android.Biz.FunctionBiz.base.activity.BaseCityActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.Biz.FunctionBiz.Chat.ChatAdapter;
import com.zentafen.android.Biz.FunctionBiz.Chat.JourneyManager;
import com.zentafen.android.business.journey.observe.DriverLocation;
import com.zentafen.android.business.journey.observe.LocationObservable;
import com.zentafen.android.business.journey.observe.LocationListener;
import com.zentafen.android.business.journey.observe.OrderListener;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.guideview.view.GuideView;
import com.zentafen.android.model.ChatMessage;
import com.zentafen.android.my.coupon.activity.CouponSelectActivity;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.OrderStatusTracker;
import com.zentafen.android.utils.TimeUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.Biz.FunctionBiz.Chat.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCOverlay;

@NBSInstrumented
public class ChatActivity extends BaseCityActivity implements View.OnClickListener, ChatViewCallback, ChatAnimationListener, JourneyManager.Callback, LocationListener, OrderListener, TraceFieldInterface {
    /**
     * Intent extra keys that are only checked with hasExtra. Coming from the order-decide flow
     * enables the automatic coupon popup and the one-time estimate comparison in
     * onDriverDistanceUpdated; the current-journey key is passed on to CouponSelectActivity.
     */
    public static String EXTRA_COME_FROM_ORDER_DECIDE = "come_from_order_decide";
    public static String EXTRA_CURRENT_JOURNEY_ACTIVITY = "current_journey_activity";
    // 是否是系统下单
    public static String EXTRA_SYSTEM_SEND_ORDER = "system_send_order";
    GuideView chatTipGuideView;
    GuideView guideView;
    /**
     * Timestamp read from the intent extra enterUserDecideDriverListTime. The first successful
     * estimate reports it and then resets it to 0, so the select_send event is sent at most once.
     */
    public long enterDecideTime;
    /**
     * Latest driver distance and time estimate. A failed estimate sets it to null.
     */
    public DriverLocation driverLocation;
    BOrderEntity orderEntity;
    private LinearLayout titleLayout;
    private Button leftButton;
    private Button rightButton;
    private TextView titleText;
    private Button couponButton;
    private RelativeLayout mapContainer;
    private RelativeLayout headLayout;
    private RelativeLayout driverFeatureLayout;
    private RelativeLayout carLocationLayout;
    private RelativeLayout contactDriverLayout;
    private RelativeLayout discoverLayout;
    private TextView discoverText;
    private LinearLayout driverCarFeatureLayout;
    private LinearLayout functionLayout;
    //第二个车位弹窗
    RelativeLayout carShowTipLayout;
    //弹窗关闭按钮
    private ImageView showTipImage;
    private View carLocationLine;
    private View contactDriverLine;
    private View discoverLine;
    private View driverLine;
    private RelativeLayout containerLayout;
    /**
     * Records which panel is showing. switchToPanel sets it, and onUnreadCountChanged reads it to
     * keep the unread badge hidden while Chat is visible.
     */
    public enum CurrentType {
        Map,    //地图界面
        Find,   //活动发现界面
        Chat    //聊天消息界面
    }

    private ImageView driverPhotoView;
    private TextView driverCarFeatureText;
    private TextView driverPlateText;
    private CircleTextView unreadMessageView;
    private TextView bookTimeText;
    private LinearLayout mapOperateLayout;
    private ImageView trafficImage;
    private ImageView locationImage;
    private TextView tipsContentText;
    // 第二个车位文本
    TextView infoTipText;
    // 生态圈红点
    ImageView redPointImage;

    private ChatListFragment chatFragment;
    JourneyManager journeyManager;
    private BDLocation currentLocation;
    private TypeResult typeResult;
    private boolean stateResumed;
    ChatPresenter chatPresenter;
    ActivityInfoFragment activityInfoFragment;
    FragmentManager fragmentManager;
    ChatPopupWindow popupWindow;
    MapFragment mapFragment;
    /**
     * Options for the driver head image: the default head drawable appears while loading, for an
     * empty URI and on failure; images are cached in memory and on disk, decoded as RGB_565 and
     * drawn by a RoundedBitmapDisplayer with radius 360, which rounds the photo.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.default_driver_head)
    .showImageForEmptyUri(R.drawable.default_driver_head)
    .showImageOnFail(R.drawable.default_driver_head)
    .resetViewBeforeLoading(true)
    .cacheOnDisk(true)
    .cacheInMemory(true)
    .imageScaleType(ImageScaleType.EXACTLY)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .considerExifParams(true)
    .displayer(new RoundedBitmapDisplayer(360)).build();

    CurrentType currentType = CurrentType.Map; // 默认显示地图
    boolean hasActivityInfo = false;
    int tabIndex = 1; // 默认显示地图
    /**
     * Value read from the preference "location"+serviceOrderId. 0 means no saved choice, and the
     * tab clicks in onClick store 1 for the map, 2 for chat and 3 for discover.
     */
    int savedLocationChoice = 0; // 持久化本地用户点击的卡片选择
    /**
     * Stays -1 until updateOrderStatus runs. After that it is 1 or 2 for status 4 before
     * departure, 3 for status 4 after departure, and 4, 5, 6 for status 5, 6, 7. Values 4 to 6
     * stop onLocationReceived from requesting estimates, and 6 stops tracking from being started.
     */
    private int chatState = -1;
    /**
     * Millisecond time set through setRefreshTime. onDriverLocationRefreshed re-centres the map
     * only when more than 5 whole seconds have passed since this time.
     */
    public long lastRefreshTime = 0;
    public Handler handler = new ChatHandler(this);
    /**
     * Both flags are cleared by the first estimate, whether it succeeds or fails, so the upload
     * and the tip decision run at most once per activity instance.
     */
    private boolean firstDistancePending = true; // 用来保证第一次预估时的上传
    private boolean showTipPending = true; // 显示xx分钟后第二个车位提示信息

    /**
     * True when the app config's LBS type is 2. onLocationReceived then asks AddressSelectHelper
     * for the driver ETA instead of asking JourneyManager for the distance.
     */
    boolean useAddressSelect;

    @Override
    public void loadOrderFromIntent() {
        orderEntity = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");
        // Without a serialized order under borderentity_key the screen finishes at once and
        // chatPresenter stays null. Every later step that touches the order assumes this branch
        // was not taken.
        if (orderEntity == null) {
            finish();
        } else {
            enterDecideTime = getIntent().getLongExtra("enterUserDecideDriverListTime", 0);
            chatPresenter = new ChatPresenter(this, orderEntity, this);
            if (ZentafenApplication.getInstance().getConfig().getLbsType() == 2)
                useAddressSelect = true;
            else
                useAddressSelect = false;
        }
    }

    @Override
    public void initContentView() {
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initViews() {
        // The title bar views are looked up first because they sit outside the main view list
        // below.
        initTitleBar();
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        driverPhotoView = (ImageView) findViewById(R.id.iv_driver_photo);
        driverFeatureLayout = (RelativeLayout) findViewById(R.id.rl_driver_feature);
        driverCarFeatureText = (TextView) findViewById(R.id.tv_driver_car_feature);
        driverPlateText = (TextView) findViewById(R.id.tv_driver_car_plate_number);
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        mapContainer = (RelativeLayout) findViewById(R.id.rl_map_container);
        carLocationLayout = (RelativeLayout) findViewById(R.id.ll_car_location);
        contactDriverLayout = (RelativeLayout) findViewById(R.id.ll_contact_driver);
        functionLayout = (LinearLayout) findViewById(R.id.ll_function);
        discoverLayout = (RelativeLayout) findViewById(R.id.ll_discover);
        discoverText = (TextView) findViewById(R.id.tv_discover);
        carLocationLine = findViewById(R.id.v_car_location);
        contactDriverLine = findViewById(R.id.v_contact_driver);
        driverLine = findViewById(R.id.v_driver_line);
        driverCarFeatureLayout = (LinearLayout) findViewById(R.id.ll_driver_car_feature);
        discoverLine = findViewById(R.id.v_discover);
        containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
        unreadMessageView = (CircleTextView) findViewById(R.id.iv_unread_message);
        bookTimeText = (TextView) findViewById(R.id.tv_book_time);
        mapOperateLayout = (LinearLayout) findViewById(R.id.ll_map_operate);
        trafficImage = (ImageView) findViewById(R.id.iv_traffic);
        locationImage = (ImageView) findViewById(R.id.iv_location);
        tipsContentText = (TextView) findViewById(R.id.tips_content);
        carShowTipLayout = (RelativeLayout) findViewById(R.id.ll_car_show_tip);
        showTipImage = (ImageView) findViewById(R.id.iv_show_tip);
        infoTipText = (TextView) findViewById(R.id.tv_info_tip);
        redPointImage = (ImageView) findViewById(R.id.iv_red_point);
    }

    private void initTitleBar() {
        leftButton = (Button) findViewById(R.id.button_left);
        rightButton = (Button) findViewById(R.id.button_right);
        couponButton = (Button) findViewById(R.id.btn_current_journey);
        titleText = (TextView) findViewById(R.id.closeTv);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(getResources().getColor(R.color.cor_B1));
        leftButton.setBackgroundResource(R.drawable.icon_back_new);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.cor_B1));
        rightButton.setText("常用功能");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.chat_right_more_icon);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        rightButton.setCompoundDrawables(null, null, rightDrawable, null);
        rightButton.setVisibility(View.VISIBLE);
        couponButton.setBackgroundResource(R.drawable.btn_red_bg_round_corner_selector);
        couponButton.setTextColor(getResources().getColor(R.color.cor_A2));
        couponButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // An "IM" analytics event is sent each time the title bar is built, which is once per
        // creation of this screen.
        MobclickAgent.onEvent(ChatActivity.this, "IM");
    }

    /**
     * 根据订单状态、订单是否出发更新 UI
     */
    private void updateOrderStatus() {
        // Maps the order status to chatState, the title and the booking-time line, and starts
        // driver location updates once the driver has departed or departure is near. Status 7 also
        // stops tracking and hands over to EndTripActivity. Statuses outside 4 to 7 change
        // nothing.
        boolean isDeparted = false;
        String title = "";
        if (orderEntity.is_departed == 1) isDeparted = true;
        int status = orderEntity.status;
        switch (status) {
            case 4:
                if (!isDeparted) {
                    title = "预订成功";
                    // 判断是否显示约定时间
                    if (orderEntity.isAsap) {
                        bookTimeText.setVisibility(View.GONE);
                        journeyManager.startDriverLocationUpdates();
                        chatState = 2;
                    } else {
                        String expectStartTime = TimeUtils.formatDate(orderEntity.expectStartTime);
                        // 这里展示预计出发时间
                        String displayInfo = TimeUtils.getRemainingTime(orderEntity.expectStartTime,
                                                          System.currentTimeMillis());
                        // The remaining-time text decides the branch. An empty result, or one
                        // counted in minutes (containing 分钟), hides the booking line and starts
                        // updates with chatState 2. Any other text keeps chatState 1 and shows
                        // "预订<time>，还有<remaining>", and no updates start.
                        if (TextUtils.isEmpty(displayInfo)) {
                            chatState = 2;
                            bookTimeText.setVisibility(View.GONE);
                            journeyManager.startDriverLocationUpdates();
                        } else {
                            if(displayInfo.contains("分钟")) {
                                chatState = 2;
                                bookTimeText.setVisibility(View.GONE);
                                journeyManager.startDriverLocationUpdates();
                            } else {
                                chatState = 1;
                                bookTimeText.setText(String.format("预订%s，还有%s", expectStartTime, displayInfo));
                                bookTimeText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    chatState = 3;
                    title = "司机已出发";
                    bookTimeText.setVisibility(View.GONE);
                    journeyManager.startDriverLocationUpdates();
                }
                break;
            case 5:
                // After the car arrives, the estimate bubble is hidden and the existing driver
                // marker is moved to the map fragment's stored driver position before updates
                // continue. Status 6 below does the same with chatState 5.
                mapFragment.hideEstimatePop();
                YCOverlay leftMarker = mapFragment.getDriverOverlay();
                if (leftMarker != null) {
                    mapFragment.updateMarkerPosition(leftMarker.getMarker(), mapFragment.getDriverLatLng());
                }
                journeyManager.startDriverLocationUpdates();
                chatState = 4;
                title = "车辆已到达";
                bookTimeText.setVisibility(View.GONE);
                break;
            case 6:
                mapFragment.hideEstimatePop();
                YCOverlay rightMarker = mapFragment.getDriverOverlay();
                if(rightMarker != null) {
                    mapFragment.updateMarkerPosition(rightMarker.getMarker(), mapFragment.getDriverLatLng());
                }
                journeyManager.startDriverLocationUpdates();
                chatState = 5;
                title = "服务开始";
                bookTimeText.setVisibility(View.GONE);
                break;
            case 7:
                chatState = 6;
                // Tracking stops before EndTripActivity is launched with the order and from=chat.
                // finish() then removes this screen, so Back does not return to a finished trip.
                OrderStatusTracker.getInstance().stopTracking(this, orderEntity.driverId, orderEntity.serviceOrderId);
                // 服务结束
                Intent intent = new Intent();
                intent.setClass(this, EndTripActivity.class);
                intent.putExtra("borderentity_key", orderEntity);
                intent.putExtra("from", "chat");
                mapFragment.hideEstimatePop();
                YCOverlay labelMarker = mapFragment.getDriverOverlay();
                if(labelMarker != null) {
                    mapFragment.updateMarkerPosition(labelMarker.getMarker(), mapFragment.getDriverLatLng());
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
        // An empty title, as for an unhandled status, leaves the title view as it was.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // updateDriverInfo checks for a null order itself, so it can run before the null check
        // below.
        updateDriverInfo();

        if (orderEntity == null) {
            finish();
            return;
        }

        if (orderEntity.imActivityInfo != null) {
            tabIndex = orderEntity.imActivityInfo.tab_index;
        }
        // 默认展示地图
        tabIndex = 1;
        // The activity tab is shown only when imActivityInfo exists, is_show is non-zero, and both
        // title and link are non-empty. Any other case hides the tab and its divider.
        if (orderEntity.imActivityInfo != null) {
            if (orderEntity.imActivityInfo.is_show == 0) {
                // 不展示生态圈
                hasActivityInfo = false;
            } else {
                // 展示生态圈
                if (TextUtils.isEmpty(orderEntity.imActivityInfo.title) ||
                    TextUtils.isEmpty(orderEntity.imActivityInfo.link)) {
                    hasActivityInfo = false;
                } else {
                    hasActivityInfo = true;
                }
            }
        } else {
            hasActivityInfo = false;
        }

        if (hasActivityInfo) {
            driverLine.setVisibility(View.VISIBLE);
            discoverLayout.setVisibility(View.VISIBLE);
            discoverText.setText(orderEntity.imActivityInfo.title);
        } else {
            driverLine.setVisibility(View.GONE);
            discoverLayout.setVisibility(View.GONE);
        }

        // This must run before switchToPanel below, because switchFragment uses fragmentManager
        // and the fragment fields that initFragments sets.
        initFragments();

        // A saved panel choice for this order, if any, overrides the default tab.
        if (ZentafenApplication
            .getInstance()
            .getConfig()
            .getPreferences()
            .contains("location" + orderEntity.serviceOrderId)) {
            savedLocationChoice = ZentafenApplication.getInstance().getConfig().getPreferences()
                .getInt("location" + orderEntity.serviceOrderId, 0);
        }

        // With no saved choice the tab index decides. A saved 1 or 2 restores the map or chat
        // panel. A saved 3, or any other value, opens discover when the activity tab exists and
        // otherwise falls back to the map panel. Opening discover also stores the current
        // icon_version under ecosphere_icon, so its red point counts as seen.
        if (savedLocationChoice == 0) {
            if (tabIndex == 1) {
                switchToPanel(R.id.ll_car_location);
                chatPresenter.playMiddleViewAnimation(mapContainer);
            } else if (tabIndex == 2) {
                switchToPanel(R.id.ll_contact_driver);
                chatPresenter.playMiddleViewAnimation(containerLayout);
            } else if (tabIndex == 3) {
                if (!hasActivityInfo) {
                    switchToPanel(R.id.ll_car_location);
                    chatPresenter.playMiddleViewAnimation(containerLayout);
                } else {
                    ZentafenApplication.getInstance().getConfig().getPreferences().edit().putLong("ecosphere_icon", orderEntity.imActivityInfo.icon_version).commit();
                    switchToPanel(R.id.ll_discover);
                    chatPresenter.playMiddleViewAnimation(mapContainer);
                }
            } else {
                // 默认展示地图
                switchToPanel(R.id.ll_car_location);
                chatPresenter.playMiddleViewAnimation(mapContainer);
            }
        } else if (savedLocationChoice == 1) {
            switchToPanel(R.id.ll_car_location);
            chatPresenter.playMiddleViewAnimation(mapContainer);
        } else if (savedLocationChoice == 2) {
            switchToPanel(R.id.ll_contact_driver);
            chatPresenter.playMiddleViewAnimation(containerLayout);
        } else {
            if (!hasActivityInfo) {
                switchToPanel(R.id.ll_car_location);
                chatPresenter.playMiddleViewAnimation(containerLayout);
            } else {
                ZentafenApplication.getInstance().getConfig().getPreferences().edit().putLong("ecosphere_icon", orderEntity.imActivityInfo.icon_version).commit();
                switchToPanel(R.id.ll_discover);
                chatPresenter.playMiddleViewAnimation(mapContainer);
            }
        }

        // The icon is loaded only when the server's icon_version is greater than the value saved
        // under ecosphere_icon. For example, saved 3 and server 4 loads icon_link, while equal
        // values, as after the discover tab was opened, do nothing. A newer version with no icon
        // link hides the red point.
        if (orderEntity.imActivityInfo != null && orderEntity.imActivityInfo.icon_version > ZentafenApplication.getInstance().getConfig().getPreferences().getLong("ecosphere_icon", 0)) {
            if (!CommonUtils.isEmpty(new Object[]{orderEntity.imActivityInfo.icon_link})) {
                ImageLoader.getInstance().loadImage(orderEntity.imActivityInfo.icon_link, new ChatIconListener(this));
            } else {
                redPointImage.setVisibility(View.GONE);
            }
        }

        // JourneyManager is created after the panels are set up and must exist before
        // updateOrderStatus, which calls startDriverLocationUpdates on it. The LocationObservable
        // registration lasts until onDestroy unregisters it.
        journeyManager = new JourneyManager(ChatActivity.this, orderEntity);
        journeyManager.init();
        journeyManager.setCallback(this);
        journeyManager.setOrderListener(this);
        LocationObservable.getInstance().register(this);
        updateOrderStatus();
        // The head animation starts last; onHeadViewEnterAnimation makes the header visible when
        // it runs.
        chatPresenter.playHeadViewAnimation(headLayout);
    }

    @Override
    public void onCouponResult(int resultCode, String errorMessage, MileageComboCoupon coupon) {
        // On result 200, any coupon id below 1 clears the coupon and shows the choose prompt,
        // while a positive id copies the id and preference type into the order. Any other result
        // code shows errorMessage in an alert, unless the activity is finishing and can no longer
        // show dialogs.
        if (resultCode == 200) {
            if (coupon != null && (coupon.getId() == 0 || coupon.getId() == -1 || coupon.getId() < 1)) {
                // 选择不用优惠券
                orderEntity.couponId = 0;
                orderEntity.coupon_member_id = "";
                couponButton.setText("选择优惠方式");
            }
            if (coupon != null && coupon.getId() > 0) {
                orderEntity.preference_type = coupon.getPreference_type();
                orderEntity.coupon_member_id = coupon.getId() + "";
                orderEntity.couponId = coupon.getId();
                // Preference type 7 reads a SubMileageCombo promotion for its name and shows a
                // fixed label. Other types read a SubCoupon for face value, type and name, and
                // CommonUtils.getCouponText builds the label from them.
                if (coupon.getPreference_type() != 7) {
                    SubCoupon subCoupon = (SubCoupon) coupon.getPromotion();
                    if (subCoupon != null) {
                        orderEntity.coupon_facevalue = subCoupon.getFacevalue() + "";
                        orderEntity.coupon_type = subCoupon.getCoupon_type() + "";
                        orderEntity.couponName = subCoupon.getCoupon_name();
                    }
                    // Empty coupon_type or coupon_facevalue strings count as 0, so a coupon
                    // without promotion details still gets a label. For example, type "2" with
                    // face value "10" gives getCouponText(2, 10.0).
                    int couponType = orderEntity.coupon_type.equals("") ? 0 : Integer.parseInt(orderEntity.coupon_type);
                    double faceValue =orderEntity.coupon_facevalue.equals("") ? 0 : Integer.parseInt(orderEntity.coupon_facevalue);
                    couponButton.setText(CommonUtils.getCouponText(couponType, faceValue));
                } else {
                    SubMileageCombo subMileageCombo = (SubMileageCombo) coupon.getPromotion();
                    if (subMileageCombo != null) {
                        orderEntity.couponName = subMileageCombo.getMileage_combo_name();
                    }
                    couponButton.setText("已选会员套餐");
                }
            }
        } else {
            if (!isFinishing()) {
                DialogUtils.showAlert(ChatActivity.this, errorMessage, "好的");
            }
        }
    }

    @Override
    public void onCouponListLoaded(int resultCode, String errorMessage, TypeResult result) {
        // typeResult is stored even when loading fails. openCouponSelect passes its mileage combo
        // list on, or null when no result is held.
        typeResult = result;
        if (resultCode == 200 && result != null) {
            // The automatic coupon popup appears only when no coupon is set, coupons are allowed
            // ("1"), the screen was opened from the order-decide flow, and at least one coupon is
            // available.
            if (orderEntity.couponId <= 0 && "1".equals(orderEntity.can_choose_coupon)
                && getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE)) {
                if (orderEntity.available_coupon_num > 0) {
                    new CouponPopup(this, orderEntity, result, new CouponListCallback(this, result)).show();
                }
            }
            // An order that already carries a coupon keeps its label: preference type 7 shows the
            // membership-package text, and other types are labelled from the stored type and face
            // value.
            if (orderEntity.couponId > 0) {
                // 优惠券
                if (orderEntity.preference_type == 7) {
                    couponButton.setText("已选会员套餐");
                } else {
                    int couponType = orderEntity.coupon_type.equals("") ? 0 : Integer.parseInt(orderEntity.coupon_type);
                    double faceValue = orderEntity.coupon_facevalue.equals("") ? 0 : Double.parseDouble(orderEntity.coupon_facevalue);
                    couponButton.setText(CommonUtils.getCouponText(couponType, faceValue));
                }
            } else {
                // With no coupon selected, the label depends on can_choose_coupon and the counts.
                // Available coupons give the choose prompt, and none available with some
                // unavailable gives 无可用优惠. When both counts are 0 and coupons are allowed, the
                // label is left as it was.
                if ("1".equals(orderEntity.can_choose_coupon)) {
                    // 可以用券
                    if (orderEntity.available_coupon_num > 0) {
                        // 有可用券
                        couponButton.setText("选择优惠方式");
                    } else if (orderEntity.available_coupon_num == 0
                               && orderEntity.unavailable_coupon_num > 0) {
                        // 有不可用券
                        couponButton.setText("无可用优惠");
                    }
                } else {
                    couponButton.setText("无可用优惠");
                }
            }
            // The button is hidden only when coupon_member_id is exactly "0" and both counts are
            // 0. For example, an empty member id with zero counts still leaves it visible.
            couponButton.setVisibility(!TextUtils.isEmpty(orderEntity.coupon_member_id) && "0".equals(orderEntity.coupon_member_id) &&
                                       orderEntity.available_coupon_num == 0 && orderEntity.unavailable_coupon_num == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void updateUnreadBadge(int count) {
        // A positive count shows the number on a cor_A1 background; for example, 3 shows "3". Zero
        // or a negative count clears the text and hides the badge.
        if (count > 0) {
            unreadMessageView.setText(String.valueOf(count));
            unreadMessageView.setBackgroundColor(getResources().getColor(R.color.cor_A1));
            unreadMessageView.setVisibility(View.VISIBLE);
        } else {
            unreadMessageView.setText("");
            unreadMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnreadCountChanged(int unreadCount) {
        // While the chat panel is showing, the badge stays hidden whatever the count.
        if (currentType == CurrentType.Chat) {
            unreadMessageView.setText("");
            unreadMessageView.setVisibility(View.GONE);
        } else {
            updateUnreadBadge(unreadCount);
        }
    }

    @Override
    public void onDriverListUpdated(ArrayList<ChatMessage> driverMessages) {
        // New driver messages go straight to the chat fragment, which is created in initFragments
        // before these callbacks can arrive.
        chatFragment.updateMessages(driverMessages);
    }

    @Override
    public void onClick(View v) {
        // The NBS enter and exit calls bracket every branch, so a new case must end with break
        // rather than return, or the exit call is skipped.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.button_right:
                // Before the common-functions popup opens, the chat's quick-message and record
                // layouts are hidden, an open more-panel is closed through the input panel, and
                // the keyboard is dismissed. The popup is created only while the activity is not
                // finishing and is kept in popupWindow so that onOrderUpdated can give it a new
                // order.
                if (chatFragment != null) {
                    LinearLayout quickMessageLayout = chatFragment.getQuickMessageLayout();
                    if (quickMessageLayout != null) {
                        quickMessageLayout.setVisibility(View.GONE);
                    }
                    LinearLayout recordLayout = chatFragment.getRecordLayout();
                    if (recordLayout != null) {
                        recordLayout.setVisibility(View.GONE);
                    }
                    FrameLayout frameLayout = chatFragment.getMorePanelLayout();
                    if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                        ChatInputPanel inputPanel = chatFragment.getInputPanel();
                        if (inputPanel != null) {
                            inputPanel.hidePanel(frameLayout);
                        }
                    }
                }
                CommonUtils.hideKeyboard(ChatActivity.this);
                if (!isFinishing()) {
                    popupWindow = new ChatPopupWindow(
                        getResources().getDimensionPixelOffset(R.dimen.chat_pop_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                        orderEntity, this);
                    popupWindow.show(titleLayout);
                }
                break;
            case R.id.btn_current_journey:
                MobclickAgent.onEvent(ChatActivity.this, "IM_coupop");
                // Opens coupon selection; the result comes back through onActivityResult with
                // request code 254.
                openCouponSelect();

                break;
            case R.id.ll_car_location:
                MobclickAgent.onEvent(ChatActivity.this, "IM_position");
                CommonUtils.hideKeyboard(ChatActivity.this);
                switchToPanel(R.id.ll_car_location);
                // Each tab click stores its number under "location"+serviceOrderId (1 for map, 2
                // for chat, 3 for discover), and initData reads it back to reopen the same panel.
                ZentafenApplication.getInstance().getConfig().getPreferences().edit().putInt("location" + orderEntity.serviceOrderId, 1).commit();
                break;
            case R.id.ll_contact_driver:
                MobclickAgent.onEvent(ChatActivity.this, "IM_contact");
                switchToPanel(R.id.ll_contact_driver);
                ZentafenApplication.getInstance().getConfig().getPreferences().edit().putInt("location" + orderEntity.serviceOrderId, 2).commit();
                break;
            case R.id.ll_driver_car_feature:
            case R.id.iv_driver_photo:
            case R.id.rl_driver_feature:
                // The three driver-header views share one branch, which asks the presenter to show
                // driver details.
                chatPresenter.showDriverInfo();
                break;
            case R.id.ll_discover:
                MobclickAgent.onEvent(ChatActivity.this, "IM_discovery");
                CommonUtils.hideKeyboard(ChatActivity.this);
                switchToPanel(R.id.ll_discover);
                // Opening discover saves the current icon_version, which stops initData from
                // loading the red-point icon again until the server version increases.
                ZentafenApplication.getInstance().getConfig().getPreferences().edit().putLong("ecosphere_icon", orderEntity.imActivityInfo.icon_version).commit();
                ZentafenApplication.getInstance().getConfig().getPreferences().edit().putInt("location" + orderEntity.serviceOrderId, 3).commit();
                redPointImage.setVisibility(View.GONE);
                break;
            case R.id.iv_show_tip:
                carShowTipLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_traffic:
                // The traffic layer is switched, the new setting is saved through the map
                // fragment, and the icon changes between place and place_off. Nothing happens
                // before the map fragment exists.
                if(mapFragment != null) {
                    if(mapFragment.isTrafficEnabled()) {
                        mapFragment.setTrafficEnabled(false);
                        mapFragment.saveTrafficSetting(false);
                        trafficImage.setImageResource(R.drawable.place_off);
                    } else {
                        mapFragment.setTrafficEnabled(true);
                        mapFragment.saveTrafficSetting(true);
                        trafficImage.setImageResource(R.drawable.place);
                    }
                }
                // If the traffic tip is still showing when traffic is first toggled, the config's
                // first-show flag is cleared and the tip is hidden for good.
                if (tipsContentText.isShown()) {
                    ZentafenApplication.getInstance().getConfig().setFirstShowTrafficTipsfalse();
                    tipsContentText.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_location:
                MobclickAgent.onEvent(ChatActivity.this, "position_loc");
                if(mapFragment != null) {
                    mapFragment.resetMapView();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    final void openCouponSelect() {
        // Starts coupon selection with request code 254, which onActivityResult matches. The
        // current coupon id is stored under CouponSelectActivity's simple class name and the order
        // under borderentity_key. Corporate orders (corporateId > 0) also add start_type 1.
        Intent intent = new Intent(ChatActivity.this, CouponSelectActivity.class);
        intent.putExtra(CouponSelectActivity.class.getSimpleName(), orderEntity.couponId);
        intent.putExtra("mileage_combo_coupon", typeResult == null ? null : (Serializable) typeResult.getMileageComboCouponList());
        intent.putExtra("borderentity_key", orderEntity);
        intent.putExtra(EXTRA_CURRENT_JOURNEY_ACTIVITY, true);
        if (orderEntity.corporateId > 0) {
            intent.putExtra("start_type", 1);
        }
        startActivityForResult(intent, 254);
    }

    // 切换聊天界面 - 查看司机位置 - 活动发现
    private void switchToPanel(int buttonId) {
        // Sets currentType, the underline of the active tab, which of mapContainer and
        // containerLayout is visible, and the application-wide chat-showing flag, which is true
        // only for the chat panel. The map case only changes visibility, while chat and discover
        // also swap fragments inside containerLayout.
        switch (buttonId) {
            case R.id.ll_car_location:
                currentType = CurrentType.Map;
                carLocationLine.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.VISIBLE);
                contactDriverLine.setVisibility(View.INVISIBLE);
                discoverLine.setVisibility(View.INVISIBLE);
                containerLayout.setVisibility(View.GONE);
                mapOperateLayout.setVisibility(View.VISIBLE);
                ZentafenApplication.getInstance().setChatShowing(false);
                break;
            case R.id.ll_contact_driver:
                currentType = CurrentType.Chat;
                contactDriverLine.setVisibility(View.VISIBLE);
                if (containerLayout.getVisibility() == View.GONE) {
                    containerLayout.setVisibility(View.VISIBLE);
                }
                // Opening chat clears the unread count in the presenter and on the badge, and
                // removes the per-order count_ preference. onDestroy checks that key to decide
                // whether to clear the count again.
                chatPresenter.clearUnreadCount();
                unreadMessageView.setText("");
                unreadMessageView.setVisibility(View.GONE);
                carLocationLine.setVisibility(View.INVISIBLE);
                discoverLine.setVisibility(View.INVISIBLE);
                mapContainer.setVisibility(View.GONE);
                mapOperateLayout.setVisibility(View.GONE);
                if (ZentafenApplication.getInstance().getConfig().getPreferences().contains("count_" + orderEntity.serviceOrderId)) {
                    ZentafenApplication.getInstance().getConfig().getPreferences().edit().remove("count_" + orderEntity.serviceOrderId).commit();
                }
                ZentafenApplication.getInstance().setChatShowing(true);
                // When the activity fragment exists it is swapped for the chat fragment; otherwise
                // the chat fragment is shown on its own.
                if (hasActivityInfo) {
                    switchFragment(activityInfoFragment, chatFragment);
                } else {
                    switchFragment(null, chatFragment);
                }
                // 交互提示
                if (ZentafenApplication.getInstance().getConfig().isFirstShowChatCommonTips()) {
                    chatTipGuideView = new GuideView.Builder(this).build();
                    chatTipGuideView.setOnGuideViewGoneListener(new GuideGoneListener(this));
                    chatTipGuideView.show(this, 0);
                }
                break;
            case R.id.ll_discover:
                currentType = CurrentType.Find;
                discoverLine.setVisibility(View.VISIBLE);
                if (containerLayout.getVisibility() == View.GONE) {
                    containerLayout.setVisibility(View.VISIBLE);
                }
                carLocationLine.setVisibility(View.INVISIBLE);
                contactDriverLine.setVisibility(View.INVISIBLE);
                mapContainer.setVisibility(View.GONE);
                mapOperateLayout.setVisibility(View.GONE);
                ZentafenApplication.getInstance().setChatShowing(false);
                // Discover swaps from the chat fragment to the activity fragment. The tab is shown
                // only when hasActivityInfo is true, and only then is the activity fragment
                // created.
                switchFragment(chatFragment, activityInfoFragment);
                break;
            default:
                break;
        }
    }

    public BOrderEntity getOrderEntity() {
        return orderEntity;
    }

    @Override
    protected void onDestroy() {
        // Teardown depends on the order. If loadOrderFromIntent found none, the tracking,
        // presenter and journey cleanup is skipped. The chat-showing flag is reset and the
        // location listener unregistered in every case.
        super.onDestroy();
        if (orderEntity != null) {
            OrderStatusTracker.getInstance().stopTracking(this, orderEntity.driverId, orderEntity.serviceOrderId);
            if (chatPresenter != null) {
                chatPresenter.onDestroy();
                // The unread count is cleared here only when no count_ preference for this order
                // remains.
                if (!ZentafenApplication.getInstance().getConfig().getPreferences().contains("count_" + orderEntity.serviceOrderId)) {
                    chatPresenter.clearUnreadCount();
                }
            }
            journeyManager.release();
        }
        ZentafenApplication.getInstance().setChatShowing(false);
        LocationObservable.getInstance().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // stateResumed makes the presenter's onWindowFocused run only on the first time the window
        // gains focus, not on later focus changes.
        if (hasFocus && !stateResumed) {
            stateResumed = true;
            if (chatPresenter != null) {
                chatPresenter.onWindowFocused();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 254 is the coupon screen. A returned coupon goes to the presenter only when its
        // id differs from coupon_member_id; for example, "12" with id 12 makes no call. A 254
        // result without data falls into the else branch, where neither 2 nor 85 matches, so it is
        // ignored.
        if (requestCode == 254 && intent != null) {
            MileageComboCoupon coupon = (MileageComboCoupon) intent.getSerializableExtra(CouponSelectActivity.class.getSimpleName());
            if (!orderEntity.coupon_member_id.equals("" + coupon.getId())) {
                chatPresenter.changeCoupon(coupon);
            }
        } else {
            if (requestCode == 2 && resultCode == RESULT_OK) { // 添加地址
                AddressFromWebEntity address = (AddressFromWebEntity) intent.getSerializableExtra("address");
                // An address result is dropped unless it carries address text, a latitude and a
                // longitude.
                if (address == null || CommonUtils.isEmpty(new Object[]{address.address}) ||
                    CommonUtils.isEmpty(new Object[]{address.lat}) ||
                    CommonUtils.isEmpty(new Object[]{address.lng}))
                    return;
                JSONObject waitLocation = null;
                // The JSON holds coordinate type 10, the address text, the parsed lng and lat, and
                // the country of the last shown location. A JSONException leaves waitLocation
                // null, so nothing is sent.
                try {
                    waitLocation = new JSONObject();
                    waitLocation.put("coord_type", 10);
                    waitLocation.put("location", address.address);
                    waitLocation.put("lng", Double.valueOf(address.lng));
                    waitLocation.put("lat", Double.valueOf(address.lat));
                    waitLocation.put("country", ZentafenApplication.lastShowLocation.getPoi().getRegion().country);
                } catch (JSONException e) {
                    e.printStackTrace();
                    waitLocation = null;
                }
                if (waitLocation != null) {
                    // The location message goes through the chat input panel, with the index of
                    // the current last message.
                    chatFragment.getInputPanel().sendLocation(waitLocation.toString(), chatFragment.getMessages().size() - 1);
                }
            }
            if (requestCode == 85 && resultCode == RESULT_OK) {
                if (intent != null) {
                    // Request 85 returns whether the driver is now collected, and the order keeps
                    // that flag.
                    orderEntity.driverCollected = intent.getBooleanExtra("isCollected", false);
                }
            }
        }
    }

    public ChatListFragment getChatFragment() {
        // Creates the chat fragment on the first call and returns the same instance afterwards, so
        // initFragments, switchToPanel and the callbacks all use one chat fragment. The two
        // getters below follow the same rule.
        if (chatFragment == null) {
            chatFragment = ChatListFragment.newInstance();
            return chatFragment;
        }
        return chatFragment;
    }

    public MapFragment getMapFragment() {
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            return mapFragment;
        }
        return mapFragment;
    }

    public ActivityInfoFragment getActivityInfoFragment() {
        if (activityInfoFragment == null) {
            activityInfoFragment = ActivityInfoFragment.newInstance();
            return activityInfoFragment;
        }
        return activityInfoFragment;
    }

    // 初始化Fragment
    private void initFragments() {
        // The fragment fields are filled through the lazy getters before use. The chat fragment
        // and, only when hasActivityInfo, the activity fragment go to rl_container, and the map
        // fragment goes to rl_map_container.
        fragmentManager = k_();
        chatFragment = getChatFragment();
        mapFragment = getMapFragment();
        fragmentManager.a().a(R.id.rl_container, chatFragment).c();
        if (hasActivityInfo) {
            activityInfoFragment = getActivityInfoFragment();
            fragmentManager.a().a(R.id.rl_container, activityInfoFragment).c();
        }
        fragmentManager.a().a(R.id.rl_map_container, mapFragment).c();
        fragmentManager.b();
    }

    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        // A null fromFragment means nothing is hidden, and a null toFragment then does nothing.
        // Each branch checks isAdded, so a fragment already in the manager is reused rather than
        // given rl_container again. With a non-null fromFragment, toFragment must not be null.
        if (null == fromFragment) {
            if (null != toFragment) {
                if (!toFragment.isAdded()) {
                    fragmentManager.a().a(R.id.rl_container, toFragment).c();
                } else {
                    fragmentManager.a().c(toFragment).c();
                }
            }
        } else {
            if (!toFragment.isAdded()) {
                fragmentManager.a().b(fromFragment).a(R.id.rl_container, toFragment).c();
            } else {
                fragmentManager.a().b(fromFragment).c(toFragment).c();
            }
        }
    }

    public ChatPresenter getChatPresenter() {
        return chatPresenter;
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen without looking at fragment or popup state. The title
        // bar's left button calls this too.
        finish();
    }

    @Override
    public void bindClickListeners() {
        // Every clickable view sends its clicks to onClick. This needs the views that initViews
        // looked up.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        couponButton.setOnClickListener(this);
        carLocationLayout.setOnClickListener(this);
        contactDriverLayout.setOnClickListener(this);
        discoverLayout.setOnClickListener(this);
        driverCarFeatureLayout.setOnClickListener(this);
        driverFeatureLayout.setOnClickListener(this);
        driverPhotoView.setOnClickListener(this);
        trafficImage.setOnClickListener(this);
        locationImage.setOnClickListener(this);
        showTipImage.setOnClickListener(this);
    }

    @Override
    public void onHeadViewEnterAnimation(View headView) {
        // The head and middle animations in the presenter call back here to make their view
        // visible, so both start hidden until the animation begins.
        headView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMiddleViewEnterAnimation(View middle) {
        middle.setVisibility(View.VISIBLE);
    }

    public void onPageChanged(int position, int positionOffsetPixels) {

    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // Once the car has arrived, service has started, or the trip is over (chatState 4 to 6),
        // no further distance estimates are requested.
        if (chatState == 4 || chatState == 5 || chatState == 6) {
            return;
        }
        if(useAddressSelect) {
            // The request carries the current location, and each callback object holds it too, so
            // the reply can be compared with the position it was made from. The provider name sent
            // with the ETA request is "baidu".
            AddressSelectHelper.requestDriverEta(orderEntity.serviceOrderId + "", "baidu", location.getLatitude() + "", location.getLongitude() + "", new AddressSelectCallback(this, location));
        } else {
            journeyManager.requestDriverDistance(location, new LocationCallback(this, location));
        }
    }

    public void onDriverDistanceUpdated(DriverLocation driverLocation, BDLocation proceedLocation) {
        // The estimate is stored even when the map fragment is missing; the views are updated only
        // when the fragment exists.
        this.driverLocation = driverLocation;
        if (null == mapFragment) {
            return;
        }
        if (this.driverLocation != null) {
            LogUtils.d("AAAAA", "onGetDriverDistanceAndTime---" + this.driverLocation.toString());
            // Distances of 1000 or more are shown in 公里 with one decimal, so 2340 becomes "2.3".
            // Shorter ones are shown in 米 with no decimals, and a distance of 0 is raised to 10
            // first, so it reads "10".
            if (this.driverLocation.getDriverDistance() >= 1000) {
                mapFragment.setDistanceUnit("公里");
                mapFragment.setDistance(String.format("%.1f", this.driverLocation.getDriverDistance() / 1000));
            } else {
                if (this.driverLocation.getDriverDistance() == 0) {
                    this.driverLocation.setDriverDistance(10);
                }
                mapFragment.setDistanceUnit("米");
                mapFragment.setDistance(String.format("%.0f", this.driverLocation.getDriverDistance()));
            }
            // A drive time of 0 is shown as 1.
            if (this.driverLocation.getDrivetime() == 0) this.driverLocation.setDrivetime(1);
            mapFragment.setDriveTime(this.driverLocation.getDrivetime() + "");
            mapFragment.setEstimateBackground(R.drawable.chat_bottom_expand_pop_success_bg);
            mapFragment.hideFailTip();
            mapFragment.showDistance();
            mapFragment.showDistanceUnit();
            mapFragment.showDriveTime();
            mapFragment.showDriveTimeUnit();
            mapFragment.refreshEstimatePop();
            YCOverlay leftMarker = mapFragment.getDriverOverlay();
            if(leftMarker != null) {
                mapFragment.updateMarkerPosition(leftMarker.getMarker(), mapFragment.getDriverLatLng());
            }
            // The absolute difference between the drive time and enterDecideTime is reported, then
            // enterDecideTime is set to 0 so the event is sent only once.
            if (enterDecideTime > 0) {
                reportEventValue(ChatActivity.this, "select_send", (int) Math.abs(this.driverLocation.getDrivetime() - enterDecideTime));
                enterDecideTime = 0;
            }
            // The estimate the decide screen showed, passed in under driverLocation, which is
            // compared with the live estimate below.
            DriverLocation leftDrivertime = (DriverLocation) getIntent().getSerializableExtra("driverLocation");
            // 第一次从Decide页面过来时 且 不是系统单 才去分析相差时间
            if (getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE) && firstDistancePending) {
                firstDistancePending = false;
                if (!getIntent().hasExtra(EXTRA_SYSTEM_SEND_ORDER)) {
                    if(leftDrivertime != null) {
                        if(chatPresenter != null) {
                            chatPresenter.uploadDriverEstimate(String.valueOf(proceedLocation.getLongitude()), String.valueOf(proceedLocation.getLatitude()), String.valueOf(orderEntity.driverId)
                                , String.valueOf(this.driverLocation.getDrivetime()), String.valueOf(this.driverLocation.getDriverDistance())
                                , String.valueOf(leftDrivertime.getDrivetime()), String.valueOf(leftDrivertime.getDriverDistance()), leftDrivertime.getType() == 1 ? "direct" : "plan"
                                , String.valueOf(orderEntity.serviceOrderId));
                        }
                    }
                }
            }
            if (getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE) && showTipPending) {
                if (!getIntent().hasExtra(EXTRA_SYSTEM_SEND_ORDER)) {
                    if (leftDrivertime != null) {
                        // 预估时间相差超过2分钟时
                        if (Math.abs(leftDrivertime.getDrivetime() - this.driverLocation.getDrivetime()) > 2) {
                            // 展示强提示
                            LogUtils.d("AAAAA", "相差两分钟显示强提示");
                            infoTipText.setText(R.string.car_show_tip);
                            carShowTipLayout.setVisibility(View.VISIBLE);
                        } else {
                            LogUtils.d("AAAAA", "不显示强提示");
                            carShowTipLayout.setVisibility(View.GONE);
                        }
                    } else {
                        carShowTipLayout.setVisibility(View.GONE);
                    }
                } else {
                    // For system-sent orders, ShowTipRunnable runs on a new thread instead of the
                    // comparison above.
                    Thread showTip = new Thread(new ShowTipRunnable(this));
                    showTip.start();
                }
                showTipPending = false;
            }
        } else {
            // A failed estimate switches the bubble to the fail background, hides every distance
            // and time field, and shows the fail tip. The driver marker is still moved to the
            // stored driver position.
            LogUtils.d("AAAAA", "预估失败---");
            mapFragment.setEstimateBackground(R.drawable.chat_bottom_expand_pop_fail_bg);
            mapFragment.hideDistance();
            mapFragment.hideDistanceUnit();
            mapFragment.hideDriveTime();
            mapFragment.hideDriveTimeUnit();
            mapFragment.showFailTip();
            mapFragment.refreshEstimatePop();
            YCOverlay leftMarker = mapFragment.getDriverOverlay();
            if(leftMarker != null) {
                mapFragment.updateMarkerPosition(leftMarker.getMarker(), mapFragment.getDriverLatLng());
            }
            // A failed first estimate also uses up the upload chance. For non-system orders from
            // the decide screen it shows the tip layout without setting its text.
            firstDistancePending = false;
            if (getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE) && showTipPending) {
                if (!getIntent().hasExtra(EXTRA_SYSTEM_SEND_ORDER)) {
                    LogUtils.d("AAAAA", "估算失败后显示强提示");
                    carShowTipLayout.setVisibility(View.VISIBLE);
                }
                showTipPending = false;
            }
        }
    }

    @Override
    public void onDriverLocationRefreshed(BDLocation rightLocation) {
        // Nothing happens until the map has loaded. The existing driver marker is moved to the new
        // BAIDU-coordinate position, or a marker is added when none exists.
        if (mapFragment.mapLoaded) {
            currentLocation = rightLocation;
            if (mapFragment != null) {
                YCOverlay leftMarker = mapFragment.getDriverOverlay();
                if(leftMarker != null) {
                    YCLatLng latLng = new YCLatLng(currentLocation.getLatitude(),
                                                   currentLocation.getLongitude(), YCCoordType.BAIDU);
                    mapFragment.updateMarkerPosition(leftMarker.getMarker(), latLng);
                } else {
                    mapFragment.addDriverMarker(currentLocation.getLatitude(), currentLocation.getLongitude());
                }
                long now = System.currentTimeMillis();
                LogUtils.d("AAAAA", "onRefreshDriverLocation--" + (now - lastRefreshTime) / 1000);
                // Whole seconds since lastRefreshTime use integer division. For example, 5999 ms
                // gives 5 and keeps the view, while 6000 ms gives 6 and re-centres the map.
                if ((now - lastRefreshTime) / 1000 > 5) {
                    mapFragment.resetMapView();
                }
            }
        }
    }

    @Override
    public void onLocationReady(final BDLocation unDriverLocation) {
        // A usable location hides the booking line. With the map loaded, it adds the driver
        // marker, requests an estimate at once, and re-centres the view.
        bookTimeText.setVisibility(View.GONE);
        currentLocation = unDriverLocation;
        if (mapFragment.mapLoaded) {
            mapFragment.addDriverMarker(currentLocation.getLatitude(), currentLocation.getLongitude());
           if (chatState != 6) {
                // Unless the trip is over, DelayedLocateRunnable runs 500 ms later on a Handler
                // created on this thread.
                new Handler().postDelayed(new DelayedLocateRunnable(this), 500);
            }
            onLocationReceived(unDriverLocation);
            mapFragment.resetMapView();
        }
        if (chatState != 6) {
            // Order-status tracking starts here and in trackDriver for every state except 6.
            // Status 7 and onDestroy stop it again.
            OrderStatusTracker.getInstance().startTracking(ChatActivity.this, orderEntity.driverId, orderEntity.serviceOrderId);
        }
    }

    @Override
    public void trackDriver() {
        if (chatState != 6) {
            OrderStatusTracker.getInstance().startTracking(ChatActivity.this, orderEntity.driverId, orderEntity.serviceOrderId);
        }
    }

    @Override
    public void onOrderUpdated(BOrderEntity order) {
        // A null order is ignored. Otherwise the new order replaces orderEntity and is passed to
        // the presenter, the header, the status logic, the chat adapter, the popup, the input
        // panel and the map fragment. updateOrderStatus can finish the screen when the status is
        // 7.
        if (order != null) {
            orderEntity = order;
            chatPresenter.setOrder(orderEntity);
            updateDriverInfo();
            updateOrderStatus();
            mapFragment.resetMapView();
            chatFragment.refresh();
            ChatAdapter chatAdapter = chatFragment.getAdapter();
            if(chatAdapter != null) {
                chatAdapter.setDriverName(orderEntity.driverName);
                // The adapter's driver head is replaced only when the new value is not blank, so
                // an empty head keeps the previous picture.
                if (orderEntity.getDriverHead() != null && !TextUtils.isEmpty(orderEntity.getDriverHead().trim())) {
                    chatAdapter.setDriverHead(orderEntity.getDriverHead());
                }
                chatAdapter.notifyDataSetChanged();
            }
            if(popupWindow != null) {
                popupWindow.setOrder(orderEntity);
            }
            if (chatFragment.getInputPanel() != null) {
                chatFragment.getInputPanel().setOrder(orderEntity);
            }
            mapFragment.setOrder(order);
        }
    }

    private void updateDriverInfo() {
        if (orderEntity != null) {
            // The driver head is loaded with imageOptions, so it falls back to the default
            // drawable when missing.
            ImageLoader.getInstance().displayImage(orderEntity.driverHead, driverPhotoView, imageOptions);
            String carColor = TextUtils.isEmpty(orderEntity.carColor) ? "" : String.format("(%s)", orderEntity.carColor);
            // Brands longer than 10 characters are cut to 10 and end in "...", and a non-empty
            // colour is added in brackets. For example, a 12-character brand with colour 白 shows
            // the first 10 characters, then "...(白)".
            driverCarFeatureText.setText((orderEntity.carBrand.length() > 10 ?  (orderEntity.carBrand.substring(0, 10) + "...") : orderEntity.carBrand) + carColor);
            driverPlateText.setText(orderEntity.vehicle_number);
        }
    }

    public TextView getTrafficTipView() {
        return this.tipsContentText;
    }

    public ImageView getTrafficImage() {
        return this.trafficImage;
    }

    public BDLocation getCurrentLocation() {
        return currentLocation;
    }

    public int getChatState() {
        return chatState;
    }

    /**
     * Stores the time that onDriverLocationRefreshed compares against to decide when to re-centre
     * the map.
     */
    public void setRefreshTime(long time) {
        this.lastRefreshTime = time;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press hides the chat guide, if one was built, before normal key handling runs.
        if (chatTipGuideView != null) {
            chatTipGuideView.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called when the Activity is made visible. A Activity is visible as long
     * as no other Activity was opened.
     * 
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The presenter resumes and reloads messages on every resume, not only the first, so the
        // chat list catches up after another screen returns.
        chatPresenter.onResume();
        chatPresenter.loadMessages();
    }

    @Override
    public void onPostCreate(Bundle arg0) {
        // Each lifecycle hook here reports the class name to the NBS agent before handing over to
        // the superclass.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(arg0);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to NBSApplicationStateMonitor with the class name before the
        // superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
