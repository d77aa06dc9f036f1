/*
 * Runs the in-trip screen for a booked ride order, with a map tab, a driver chat tab and an
 * optional activity ("discover") tab. The order comes from an intent extra or saved state, and an
 * OrderPresenter is built around it. loadOrderData then creates an OrderService, adds the
 * fragments, picks the starting tab and attaches the presenter's content and header views. Later
 * changes arrive through callbacks: updateOrder refreshes the driver header, status label, map and
 * chat, onUnreadChanged drives the unread badge, and the two coupon callbacks set the coupon
 * button. Preferences in OrderCache, keyed by service order id, keep the chosen tab, the banner
 * dismissal, the unread marker and the last seen activity icon version between visits.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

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

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;
import com.zentafen.android.BaseData.Model.MessageModel.ChatMessage;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderDetailModle;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.BaseData.cache.OrderCache;
import com.zentafen.android.BaseData.config.BannerRechargeCache;
import com.zentafen.android.R;
import com.zentafen.android.YDApplication;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.manager.BookCenterManager;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.ActivityFragment;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.ChatFragment;
import com.zentafen.android.YDBiz.Order.OrderService.Fragment.MapFragment;
import com.zentafen.android.YDBiz.Order.OrderService.View.ComboCouponDialog;
import com.zentafen.android.YDBiz.Order.OrderService.View.EnterAnimationListener;
import com.zentafen.android.YDBiz.Order.OrderService.View.OrderInfoPopup;
import com.zentafen.android.YDBiz.Order.OrderService.adapter.DriverInfoAdapter;
import com.zentafen.android.YDBiz.Order.OrderService.presenter.ChatInputPanel;
import com.zentafen.android.YDBiz.Order.OrderService.presenter.OrderPresenter;
import com.zentafen.android.apilib.entity.order.ComboCouponEntity;
import com.zentafen.android.apilib.entity.user.entity.MileageComboCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubCoupon;
import com.zentafen.android.apilib.entity.user.entity.SubMileageCombo;
import com.zentafen.android.apilib.entity.user.entity.TypeResult;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.commonutils.CommonView.DialogHelper;
import com.zentafen.android.commonutils.CommonView.GuideView;
import com.zentafen.android.commonutils.Utils.ActivityUtils;
import com.zentafen.android.commonutils.Utils.ParseUtils;
import com.zentafen.android.commonutils.Utils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.time.TimeUtils;
import com.zentafen.android.commonutils.base.activity.BaseActivity;
import com.zentafen.android.lbs.YcMapUtils.Locator;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.coupon.CouponSelectActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDMapProtocol;
import com.zentafen.android.mclib.manager.MclibManager;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.network.request.RequestManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for every bound view, its own enter-animation listener,
 * and the listener that OrderService and OrderPresenter report unread counts, message lists, order
 * updates and coupon results to.
 */
@NBSInstrumented
public class ChatActivity extends BaseActivity implements View.OnClickListener, EnterAnimationListener, OrderService.UnreadListener, TraceFieldInterface {
    public static String currentJourneyActivity = "current_journey_activity";
    /**
     * Intent extra key; onComboCouponResult offers the coupon dialog automatically only when the
     * launching intent carries this extra.
     */
    public static String comeFromOrderDecide = "come_from_order_decide";
    public static String systemSendOrder = "system_send_order";
    /**
     * The order being shown. A non-null value is needed for nearly every step: loadIntentData
     * finishes the activity when none can be found, and most later methods check it before use.
     */
    private OrderDetailModle orderDetail;
    /**
     * Simple class name used as the request tag that onDestroy cancels through RequestManager.
     */
    private final String tag = ChatActivity.class.getSimpleName();

    private LinearLayout titleLayout;
    private Button leftButton;
    private Button rightButton;
    private TextView closeTextView;
    private Button currentJourneyButton;

    private RelativeLayout mapContainer;

    private RelativeLayout headLayout;
    private RelativeLayout driverFeatureLayout;
    private RelativeLayout carLocationLayout;
    private RelativeLayout contactDriverLayout;
    private RelativeLayout discoverLayout;
    private TextView discoverText;
    private LinearLayout driverCarFeatureLayout;
    private LinearLayout functionLayout;

    private FrameLayout carShowTipLayout;
    private ImageView showTipImage;

    private View carLocationLine;
    private View contactDriverLine;
    private View discoverLine;
    private View driverLine;

    private RelativeLayout containerLayout;

    private ImageView driverPhoto;
    private TextView driverCarFeatureText;
    private TextView driverPlateNumberText;
    private CircleTextView unreadMessageView;
    private TextView bookTimeText;
    /**
     * Set by showBanner and read when the banner image is tapped, to open its redirect URL in a
     * web view.
     */
    BannerRecharge bannerRecharge;
    private LinearLayout mapOperateLayout;
    private ImageView trafficImage;
    private ImageView locationImage;
    private ImageView bannerImage;
    private ImageView redPointImage;
    private ChatFragment chatFragment;
    /**
     * Filled by onComboCouponResult. showCouponSelect does nothing until it is non-null, so the
     * coupon picker cannot open before the first combo coupon response.
     */
    private TypeResult comboCouponResult;
    private OrderService orderService;

    /**
     * Latches the first window focus so that the first-screen load in onWindowFocusChanged runs
     * only once per activity instance.
     */
    private boolean hasFocused;
    OrderPresenter orderPresenter;
    ActivityFragment activityFragment;
    FragmentManager fragmentManager;
    OrderInfoPopup orderInfoPopup;
    MapFragment mapFragment;
    GuideView guideView;
    GuideView secondGuideView;
    /**
     * Options for the driver avatar: the default head drawable appears while loading, for an empty
     * URI and on failure, and the view is reset before each load. The image is cached on disk and
     * in memory, decoded as RGB_565 and drawn with rounded corners.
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
            .displayer(new RoundedBitmapDisplayer(360))
            .build();
    /**
     * Tab currently shown. onUnreadChanged keeps the badge hidden while this is Chat, and
     * switchMode is the only place that changes it.
     */
    CurrentType currentType = CurrentType.Map;
    /**
     * True only when the order's activity info has a non-zero is_show flag and a non-empty title
     * and link. It decides whether the discover tab, its divider line and the ActivityFragment
     * exist at all.
     */
    boolean hasActivityInfo = false;
    /**
     * 1为地图 2为聊天 3为活动
     */
    int tabIndex = 1;
    /**
     * 1为地图,2为聊天,3为活动
     */
    int locationType = 0;

    /**
     * Stays -1 until updateStatusText maps a server status onto it. The map presenter's
     * moveToLocation receives this value.
     */
    private int orderStatusCode = -1;//订单状态：1添加了预定时间 2预定成功 3司机已出发 4车辆已到达 5服务开始 6服务结束
    /**
     * Read from the "enterUserDecideDriverListTime" intent extra, 0 when absent; it can be read
     * and replaced through getEnterTime and setEnterTime.
     */
    public long enterDecideDriverListTime;
    public long pendingTime = 0;

    /**
     * Tab identity stored in currentType: Map for the car location tab, Find for discover, Chat
     * for the driver chat.
     */
    public enum CurrentType {
        Map, Find, Chat
    }


    @Override
    public void loadIntentData(Bundle savedInstanceState) {
        // The intent extra wins; saved state is only consulted when the launching intent carries
        // no order.
        if (getIntent().getSerializableExtra("borderentity_key") != null) {
            orderDetail = (OrderDetailModle) getIntent().getSerializableExtra("borderentity_key");
        }
        if (orderDetail == null) {
            if (savedInstanceState != null) {
                orderDetail = (OrderDetailModle) savedInstanceState.getSerializable("key_OrderDetail");
            }
            if (orderDetail == null) {
                // With no order anywhere, the activity closes. Later callbacks guard on
                // orderDetail for this reason, and the presenter is never created.
                finish();
                return;
            }
        }
        enterDecideDriverListTime = getIntent().getLongExtra("enterUserDecideDriverListTime", 0);
        // The presenter is built only after an order exists, so any code that reaches
        // orderPresenter without first checking orderDetail assumes this line ran.
        orderPresenter = new OrderPresenter(this, orderDetail, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the order lets a recreated activity find it in loadIntentData even when the
        // intent no longer carries it.
        outState.putSerializable("key_OrderDetail", orderDetail);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces whatever loadIntentData chose with the saved copy.
        orderDetail = (OrderDetailModle) savedInstanceState.getSerializable("key_OrderDetail");
    }

    @Override
    public void setupContent() {
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void bindViews() {
        OrderCache.getInstance().reset();
        // setupButtons looks up the title buttons only when orderDetail is already set. Without an
        // order these fields stay null, which is why bindClickListeners uses the same guard.
        setupButtons();
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        driverPhoto = (ImageView) findViewById(R.id.iv_driver_photo);
        driverFeatureLayout = (RelativeLayout) findViewById(R.id.rl_driver_feature);
        driverCarFeatureText = (TextView) findViewById(R.id.tv_driver_car_feature);
        driverPlateNumberText = (TextView) findViewById(R.id.tv_driver_car_plate_number);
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
        bannerImage = (ImageView) findViewById(R.id.iv_banner);
        carShowTipLayout = (FrameLayout) findViewById(R.id.ll_car_show_tip);
        showTipImage = (ImageView) findViewById(R.id.iv_show_tip);
        redPointImage = (ImageView) findViewById(R.id.iv_red_point);
    }


    private void setupButtons() {
        if (orderDetail != null) {
            leftButton = (Button) findViewById(R.id.button_left);
            rightButton = (Button) findViewById(R.id.button_right);
            currentJourneyButton = (Button) findViewById(R.id.btn_current_journey);
            closeTextView = (TextView) findViewById(R.id.closeTv);
            // The status label in the title bar: 17 sp text that updateStatusText fills and makes
            // visible.
            closeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            closeTextView.setTextColor(getResources().getColor(R.color.cor_B1));
            leftButton.setBackgroundResource(R.drawable.icon_back_new);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setTextColor(getResources().getColor(R.color.cor_ff5252));
            // Label reads "common functions"; tapping it opens the order info popup from onClick.
            rightButton.setText("常用功能");
            Drawable rightDrawable = getResources().getDrawable(R.drawable.chat_right_more_icon);
            // The left bound starts at 3 px while the right bound is the minimum width, so the
            // arrow is drawn 3 px narrower than its natural size. For example, a 24 px wide
            // drawable is drawn from x=3 to x=24.
            rightDrawable.setBounds(3, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            rightButton.setCompoundDrawables(null, null, rightDrawable, null);
            rightButton.setVisibility(View.VISIBLE);
            currentJourneyButton.setBackgroundResource(R.drawable.btn_red_bg_round_corner_selector);
            currentJourneyButton.setTextColor(getResources().getColor(R.color.cor_A2));
            currentJourneyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Analytics event recorded each time the screen's buttons are set up for an order.
            MobclickAgent.onEvent(this, "IM");
        }
    }

    /**
     * Maps the server status and the departed flag onto orderStatusCode and a header label. Status
     * 4 splits three ways: departed gives code 3 ("driver has departed"); not departed and ASAP
     * gives code 2 ("booking successful"); a scheduled order gives code 1 or 2 from its remaining
     * time. Statuses 5, 6 and 7 give codes 4, 5 and 6. Any other status leaves both the code and
     * the label unchanged.
     */
    private void updateStatusText() {
        boolean departed = orderDetail.getIs_departed() == 1;
        int status = orderDetail.getStatus();
        String status_text = "";
        switch (status) {
            case 4:
                if (!departed) {
                    if (orderDetail.getIsAsap() == 1) {
                        orderStatusCode = 2;
                        status_text = "预订成功";
                    } else {
                        // The expected start time is formatted in the time zone taken from the map
                        // protocol data returned by the message manager.
                        String time = TimeUtils.formatExpectTime(((YDMapProtocol) (LeMessageManager.getInstance().dispatchMessage(new LeMessage(301)).getData())).getShowMapPositionData().getTimeZone(), orderDetail.getExpectStartTime());
                        // expectStartTime is treated as seconds and scaled by 1000 so it can be
                        // compared with System.currentTimeMillis.
                        String remainAcceptTime = TimeUtils.formatRemainTime(((long) orderDetail.getExpectStartTime()) * 1000, System.currentTimeMillis());
                        if (TextUtils.isEmpty(remainAcceptTime)) {
                            orderStatusCode = 2;
                        } else {
                            // When the remaining time is expressed in minutes, or is empty, the
                            // order counts as booked (code 2). Otherwise it is code 1, and a line
                            // reading "booked for <time>, <remaining> left" is shown under the
                            // header.
                            if (remainAcceptTime.contains("分钟")) {
                                orderStatusCode = 2;
                            } else {
                                orderStatusCode = 1;
                                bookTimeText.setText(String.format("预订%s，还有%s", time, remainAcceptTime));
                                bookTimeText.setVisibility(View.VISIBLE);
                            }
                        }
                        status_text = "预订成功";
                    }
                } else {
                    orderStatusCode = 3;
                    status_text = "司机已出发";
                }
                break;
            case 5:
                orderStatusCode = 4;
                status_text = "车辆已到达";
                // From arrival onward the scheduled booking line is hidden.
                bookTimeText.setVisibility(View.GONE);
                break;
            case 6:
                orderStatusCode = 5;
                status_text = "服务开始";
                bookTimeText.setVisibility(View.GONE);
                if (mapFragment != null) {
                    // Notifies the map that service has begun; mapFragment is null only before
                    // setupFragments has run.
                    mapFragment.onServiceStart();
                }
                break;
            case 7:
                // Status 7 sets no label, so the header keeps whatever text it showed before.
                orderStatusCode = 6;
                if (mapFragment != null) {
                    mapFragment.onServiceFinish();
                }
                break;
        }
        // An empty label (status 7 or an unknown status) leaves the header as it was rather than
        // blanking it.
        if (!TextUtils.isEmpty(status_text)) {
            closeTextView.setText(status_text);
            closeTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadOrderData() {
        if (orderDetail != null) {
            showDriverInfo();
            if (orderDetail.imActivityInfo != null) {
                // The server's preferred starting tab; it stays 1 (map) when the order has no
                // activity info.
                tabIndex = orderDetail.imActivityInfo.tab_index;
            }
            if (orderDetail.imActivityInfo != null) {
                if (orderDetail.imActivityInfo.is_show == 0) {
                    hasActivityInfo = false;
                } else {
                    // Even when flagged as shown, the discover tab needs both a title and a link;
                    // missing either hides it.
                    hasActivityInfo = !TextUtils.isEmpty(orderDetail.imActivityInfo.title) && !TextUtils.isEmpty(orderDetail.imActivityInfo.link);
                }
            } else {
                hasActivityInfo = false;
            }
            if (hasActivityInfo) {
                driverLine.setVisibility(View.VISIBLE);
                discoverLayout.setVisibility(View.VISIBLE);
                discoverText.setText(orderDetail.imActivityInfo.title);
            } else {
                driverLine.setVisibility(View.GONE);
                discoverLayout.setVisibility(View.GONE);
            }
            // The listener is attached after init(), so OrderService reports unread and message
            // changes to this activity only from this point.
            orderService = new OrderService(this, orderDetail);
            orderService.init();
            orderService.setListener(this);
            // Status must be computed before the fragments exist; updateStatusText checks
            // mapFragment for null, so the service start and finish hooks are skipped on this
            // first pass.
            updateStatusText();
            // Fragments are added and executed here because switchMode, called next, hides and
            // shows them through switchFragment.
            setupFragments();
            // A tab the user chose on an earlier visit to this order overrides the server's
            // tab_index.
            if (OrderCache.getInstance().getPreferences().contains("location" + orderDetail.getServiceOrderId())) {
                locationType = OrderCache.getInstance().getPreferences().getInt("location" + orderDetail.getServiceOrderId(), 0);
            }
            // Worked case: no stored choice (0), tab_index 3 and valid activity info open the
            // discover tab and record the icon version as seen. With tab_index 3 but no activity
            // info, the map opens instead.
            if (locationType == 0) {
                if (tabIndex == 1) {
                    switchMode(R.id.ll_car_location);
                    // The presenter's content is attached to the map container for the map tab and
                    // to the fragment container for the chat and discover tabs.
                    orderPresenter.attachContent(mapContainer);
                } else if (tabIndex == 2) {
                    switchMode(R.id.ll_contact_driver);
                    orderPresenter.attachContent(containerLayout);
                } else if (tabIndex == 3) {
                    if (!hasActivityInfo) {
                        switchMode(R.id.ll_car_location);
                        orderPresenter.attachContent(mapContainer);
                    } else {
                        // Storing the current icon_version here makes the red-dot check below
                        // false, because the versions are now equal, so opening straight on
                        // discover shows no red dot.
                        OrderCache.getInstance().getPreferences().edit().putLong("ecosphere_icon", orderDetail.imActivityInfo.icon_version).apply();
                        switchMode(R.id.ll_discover);
                        orderPresenter.attachContent(containerLayout);
                    }
                } else {
                    switchMode(R.id.ll_car_location);
                    orderPresenter.attachContent(mapContainer);
                }
            } else if (locationType == 1) {
                switchMode(R.id.ll_car_location);
                orderPresenter.attachContent(mapContainer);
            } else if (locationType == 2) {
                switchMode(R.id.ll_contact_driver);
                orderPresenter.attachContent(containerLayout);
            } else {
                if (!hasActivityInfo) {
                    switchMode(R.id.ll_car_location);
                    orderPresenter.attachContent(mapContainer);
                } else {
                    OrderCache.getInstance().getPreferences().edit().putLong("ecosphere_icon", orderDetail.imActivityInfo.icon_version).commit();
                    switchMode(R.id.ll_discover);
                    orderPresenter.attachContent(containerLayout);
                }
            }
            showBanner();
            orderPresenter.attachHeader(headLayout);
            // The red-dot icon loads only when the server's icon_version is greater than the last
            // version seen (0 if never stored). For example, stored 3 and server 4 show the icon;
            // stored 4 and server 4 do not.
            if (orderDetail.imActivityInfo != null && orderDetail.imActivityInfo.icon_version > OrderCache.getInstance().getPreferences().getLong("ecosphere_icon", 0)) {
                if (!YDCommonUtils.isNullOrEmpty(orderDetail.imActivityInfo.icon_link)) {
                    // The load is asynchronous; visibility is set only in the callbacks, and a
                    // failed or cancelled load hides the dot.
                    ImageLoader.getInstance().loadImage(orderDetail.imActivityInfo.icon_link, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            redPointImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            redPointImage.setImageBitmap(loadedImage);
                            redPointImage.setVisibility(View.VISIBLE);
                        }


                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            redPointImage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    redPointImage.setVisibility(View.GONE);
                }

            }
        }
    }

    private void showBanner() {

        // The per-order flag defaults to true. After the user dismisses the banner (iv_show_tip
        // writes false), nothing here runs and the tip layout keeps its layout-defined visibility.
        if (!OrderCache.getInstance().getPreferences().getBoolean("im_show_banner_" + orderDetail.serviceOrderId, true)) {

        } else {
            // Fetches the cached recharge banner of type 1; no cached banner hides the tip layout.
            bannerRecharge = BannerRechargeCache.getInstance().getBannerRecharge(1);
            if (bannerRecharge == null) {
                carShowTipLayout.setVisibility(View.GONE);
            } else {
                ImageGroupBean imageGroupBean = bannerRecharge.getImage_group();
                if (imageGroupBean == null) {
                    carShowTipLayout.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(imageGroupBean.getAndroid())) {
                    carShowTipLayout.setVisibility(View.GONE);
                } else {
                    // The Android image URL is loaded first; the tip layout becomes visible only
                    // once the bitmap is placed in bannerImage, and any failure or cancel hides
                    // it.
                    ImageLoader.getInstance().loadImage(imageGroupBean.getAndroid(), new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            carShowTipLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            bannerImage.setImageBitmap(loadedImage);
                            carShowTipLayout.setVisibility(View.VISIBLE);
                        }


                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            carShowTipLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

        }
    }


    private void showDriverInfo() {
        if (orderDetail != null) {
            ImageLoader.getInstance().displayImage(orderDetail.getDriverHead(), driverPhoto, imageOptions);
            // The car colour is appended in parentheses only when present; for example, brand "X"
            // and colour "white" read "X(white)".
            String carInfo = TextUtils.isEmpty(orderDetail.getCarColor()) ? "" : String.format("(%s)", orderDetail.getCarColor());
            // Brands longer than 10 characters are cut to their first 10 plus "...". A
            // 14-character brand therefore shows 10 characters and the ellipsis, while a
            // 10-character brand is shown whole.
            String car_brand = orderDetail.getCarBrand().length() > 10 ? orderDetail.getCarBrand().substring(0, 10) + "..." : orderDetail.getCarBrand();
            driverCarFeatureText.setText(car_brand + carInfo);
            driverPlateNumberText.setText(orderDetail.vehicle_number);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IM");
        MobclickAgent.onResume(this);
        // Guarded because finish() in loadIntentData may still let onResume run without an order
        // or presenter.
        if (orderDetail != null) {
            orderPresenter.resume();
            orderPresenter.refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IM");
        MobclickAgent.onPause(this);
    }

    private void setupFragments() {
        chatFragment = getChatFragment();
        mapFragment = getMapFragment();
        fragmentManager = getSupportFragmentManager();
        // Chat and activity fragments share rl_container, while the map gets its own container.
        // switchMode later hides one of the shared pair and shows the other.
        fragmentManager.beginTransaction().add(R.id.rl_container, chatFragment).commit();
        if (hasActivityInfo) {
            activityFragment = getActivityFragment();
            fragmentManager.beginTransaction().add(R.id.rl_container, activityFragment).commit();
        }
        fragmentManager.beginTransaction().add(R.id.rl_map_container, mapFragment).commit();
        // Runs the queued commits now, so isAdded() is already true when switchFragment is called
        // by switchMode straight after.
        fragmentManager.executePendingTransactions();

    }


    /**
     * With no current fragment, the target is added to rl_container on first use or shown if it
     * was already added. Otherwise the current one is hidden in the same transaction. For example,
     * moving from discover to chat hides the activity fragment and shows the chat fragment.
     */
    private void switchFragment(Fragment fragmentNow, Fragment frgmentWill) {
        if (fragmentNow == null) {
            if (frgmentWill != null) {
                if (!frgmentWill.isAdded()) {
                    fragmentManager.beginTransaction().add(R.id.rl_container, frgmentWill).commit();
                } else {
                    fragmentManager.beginTransaction().show(frgmentWill).commit();
                }
            }
        } else {
            if (!frgmentWill.isAdded()) {
                fragmentManager.beginTransaction().hide(fragmentNow).add(R.id.rl_container, frgmentWill).commit();
            } else {
                fragmentManager.beginTransaction().hide(fragmentNow).show(frgmentWill).commit();
            }
        }
    }

    @Override
    public void bindClickListeners() {
        // Same order guard as setupButtons; the button fields are only looked up when an order
        // exists.
        if (orderDetail != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            currentJourneyButton.setOnClickListener(this);
            carLocationLayout.setOnClickListener(this);
            contactDriverLayout.setOnClickListener(this);
            discoverLayout.setOnClickListener(this);
            driverCarFeatureLayout.setOnClickListener(this);
            driverFeatureLayout.setOnClickListener(this);
            driverPhoto.setOnClickListener(this);
            trafficImage.setOnClickListener(this);
            locationImage.setOnClickListener(this);
            showTipImage.setOnClickListener(this);
            bannerImage.setOnClickListener(this);
        }
    }


    @Override
    public void onHeadViewEnterAnimation(View headView) {
        // Both enter-animation callbacks simply make the animated view visible.
        headView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMiddleViewEnterAnimation(View middleView) {
        middleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMessages(ArrayList<ChatMessage> messages) {
        // Forwards the latest message list to the chat fragment for display.
        chatFragment.setMessages(messages);
    }

    @Override
    public void onUnreadChanged(int unreadCount) {
        // While the chat tab is open the badge is kept hidden regardless of the count.
        if (currentType == CurrentType.Chat) {
            unreadMessageView.setText("");
            unreadMessageView.setVisibility(View.GONE);
        } else {
            updateUnreadCount(unreadCount);
        }
    }

    @Override
    public void onMileageCouponResult(int resultCode, String resultMessage, MileageComboCoupon result) {
        // 200 is treated as success; any other code shows the server's message in a dialog unless
        // the activity is finishing.
        if (resultCode == 200) {
            // Any id below 1 means no coupon is applied: the order's coupon id is reset to 0 and
            // the button returns to the "choose a discount" prompt.
            if (result != null && (result.getId() == 0 || result.getId() == -1 || result.getId() < 1)) {
                orderDetail.setCoupon_member_id(0);
                currentJourneyButton.setText("选择优惠方式");
            }
            if (result != null && result.getId() > 0) {
                orderDetail.preference_type = result.getPreference_type();
                orderDetail.coupon_member_id = (result.getId());
                // Preference type 7 is the membership package type (see the note in
                // onComboCouponResult); any other type is read as a plain coupon whose face value,
                // type and name are copied onto the order.
                if (result.getPreference_type() != 7) {
                    SubCoupon subCoupon = (SubCoupon) result.getPromotion();
                    if (subCoupon != null) {
                        orderDetail.coupon_facevalue = subCoupon.getFacevalue();
                        orderDetail.coupon_type = subCoupon.getCoupon_type() + "";
                        orderDetail.couponName = subCoupon.getCoupon_name();
                    }
                    // An empty coupon_type string is passed to formatCoupon as type 0; otherwise
                    // it is parsed as an integer.
                    currentJourneyButton.setText(YDCommonUtils.formatCoupon(orderDetail.coupon_type.equals("") ? 0 : Integer.parseInt(orderDetail.coupon_type), orderDetail.coupon_facevalue));
                } else {
                    SubMileageCombo subMileageCombo = (SubMileageCombo) result.getPromotion();
                    if (subMileageCombo != null) {
                        orderDetail.couponName = subMileageCombo.getMileage_combo_name();
                    }
                    // Membership packages show a fixed "membership package selected" label instead
                    // of a face value.
                    currentJourneyButton.setText("已选会员套餐");
                }
            }
        } else {
            if (!isFinishing()) {
                DialogHelper.show(this, resultMessage, "好的");
            }
        }
    }

    @Override
    public void onComboCouponResult(int resultCode, String errMsg, ComboCouponEntity result) {
        // Parsed before the result code is checked, so a failed response still replaces the
        // previous comboCouponResult.
        comboCouponResult = ComboCouponEntity.parseTypeResult(result);
        if (resultCode == 200) {
            if (comboCouponResult == null) {
                return;
            }
            // The dialog opens automatically only when four things hold: no coupon is chosen yet,
            // the order allows choosing, the screen was opened with comeFromOrderDecide, and at
            // least one coupon is available.
            if (orderDetail.coupon_member_id <= 0 && orderDetail.can_choose_coupon == 1) {
                if (getIntent().hasExtra(comeFromOrderDecide) && orderDetail.available_coupon_num > 0) {
                    ComboCouponDialog couponDialog = new ComboCouponDialog(this, orderDetail, comboCouponResult,
                            new CouponSelectListener() {

                                @Override
                                public void onRecommend() {
                                    // Applying the recommended entry goes through the presenter,
                                    // which reports back through onMileageCouponResult.
                                    orderPresenter.applyCoupon(comboCouponResult.getRecommend());
                                }

                                @Override
                                public void onSelectCoupon() {
                                    showCouponSelect();
                                }
                            });
                    couponDialog.show();
                }


            }
            // Button label table: a chosen coupon shows its type; with none chosen and choosing
            // allowed, available > 0 gives "choose a discount" and available 0 with unavailable >
            // 0 gives "no discount available". When choosing is not allowed the label is also "no
            // discount available".
            if (orderDetail.coupon_member_id > 0) {
                if (orderDetail.preference_type == 7) {//会员套餐类型
                    currentJourneyButton.setText("已选会员套餐");
                } else {
                    currentJourneyButton.setText(YDCommonUtils.formatCoupon(orderDetail.coupon_type.equals("") ? 0 : Integer.parseInt(orderDetail.coupon_type), orderDetail.coupon_facevalue));
                }
            } else {
                if (orderDetail.can_choose_coupon == 1) {
                    if (orderDetail.available_coupon_num > 0) {
                        currentJourneyButton.setText("选择优惠方式");
                    } else if (orderDetail.available_coupon_num == 0 && orderDetail.unavailable_coupon_num > 0) {
                        currentJourneyButton.setText("无可用优惠");
                    }
                } else {
                    currentJourneyButton.setText("无可用优惠");
                }
            }
            // The button hides only when no coupon is chosen and both counts are zero; for
            // example, id 0, available 0 and unavailable 2 keep it visible.
            currentJourneyButton.setVisibility(orderDetail.coupon_member_id == 0 && orderDetail.available_coupon_num == 0 && orderDetail.unavailable_coupon_num == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void updateUnreadCount(int unreadCount) {
        // Zero or a negative count clears and hides the badge; a positive count is shown as its
        // number.
        if (unreadCount > 0) {
            unreadMessageView.setText(String.valueOf(unreadCount));
            unreadMessageView.setBackgroundColor(getResources().getColor(R.color.cor_A1));
            unreadMessageView.setVisibility(View.VISIBLE);
        } else {
            unreadMessageView.setText("");
            unreadMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket every case; no branch returns early, so the exit
        // at the end always runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.button_left:
                this.onBackPressed();
                break;
            case R.id.button_right:
                // Before the popup opens, the chat fragment's header and footer are hidden and an
                // open input tip panel is closed through the input panel.
                if (chatFragment != null) {
                    LinearLayout headerLayout = chatFragment.getHeaderLayout();
                    if (headerLayout != null) {
                        headerLayout.setVisibility(View.GONE);
                    }
                    LinearLayout footerLayout = chatFragment.getFooterLayout();
                    if (footerLayout != null) {
                        footerLayout.setVisibility(View.GONE);
                    }
                    FrameLayout tipLayout = chatFragment.getTipLayout();
                    if (tipLayout != null && tipLayout.getVisibility() == View.VISIBLE) {
                        ChatInputPanel inputPanel = chatFragment.getInputPanel();
                        if (inputPanel != null) {
                            inputPanel.hide(tipLayout);
                        }
                    }
                }
                YDCommonUtils.hideKeyboard(this);
                if (!isFinishing()) {
                    MobclickAgent.onEvent(this, "IM_common_orderinfo");
                    // The popup width comes from a dimension resource, its height wraps its
                    // content, and it is anchored to the title bar.
                    orderInfoPopup = new OrderInfoPopup(getResources().getDimensionPixelOffset(R.dimen.chat_pop_width), ViewGroup.LayoutParams.WRAP_CONTENT, orderDetail, this);
                    orderInfoPopup.show(titleLayout);
                }
                break;
            case R.id.btn_current_journey:
                MobclickAgent.onEvent(this, "IM_choosecoupon");
                showCouponSelect();
                break;
            // The driver's car text, photo and feature row all open the same driver detail view.
            case R.id.ll_driver_car_feature:
            case R.id.iv_driver_photo:
            case R.id.rl_driver_feature:
                MobclickAgent.onEvent(this, "IM_driverdetail");
                orderPresenter.showDriverDetail();
                break;
            case R.id.ll_car_location:
                MobclickAgent.onEvent(this, "IM_position");
                YDCommonUtils.hideKeyboard(this);
                switchMode(view.getId());
                if (orderDetail != null) {
                    // Remembers the map tab (1) for this order, so loadOrderData reopens it on the
                    // next visit.
                    OrderCache.getInstance().getPreferences().edit().putInt("location" + orderDetail.serviceOrderId, 1).commit();
                }
                break;
            case R.id.ll_contact_driver:
                MobclickAgent.onEvent(this, "IM_contactdriver");
                switchMode(view.getId());
                if (orderDetail != null) {
                    // Remembers the chat tab (2) for this order.
                    OrderCache.getInstance().getPreferences().edit().putInt("location" + orderDetail.serviceOrderId, 2).commit();
                }
                break;
            case R.id.ll_discover:
                MobclickAgent.onEvent(this, "IM_discovery");
                YDCommonUtils.hideKeyboard(this);
                switchMode(view.getId());
                if (orderDetail != null) {
                    // imActivityInfo is non-null here, since the discover row is only visible when
                    // hasActivityInfo is true, and that requires activity info. The icon version
                    // is marked as seen and the tab choice stored as 3.
                    OrderCache.getInstance().getPreferences().edit().putLong("ecosphere_icon", orderDetail.imActivityInfo.icon_version).commit();
                    OrderCache.getInstance().getPreferences().edit().putInt("location" + orderDetail.serviceOrderId, 3).commit();
                }
                redPointImage.setVisibility(View.GONE);
                break;
            case R.id.iv_traffic:
                if (mapFragment != null) {
                    // Traffic and car-location overlays are switched together, and the icon swaps
                    // between place and place_off to match.
                    if (mapFragment.isTrafficOn()) {
                        mapFragment.setTrafficEnabled(false);
                        mapFragment.setCarLocationEnabled(false);
                        trafficImage.setImageResource(R.drawable.place_off);
                    } else {
                        mapFragment.setTrafficEnabled(true);
                        mapFragment.setCarLocationEnabled(true);
                        trafficImage.setImageResource(R.drawable.place);
                    }
                }
                break;
            case R.id.iv_location:
                MobclickAgent.onEvent(this, "position_loc");
                if (mapFragment != null && mapFragment.getMapPresenter() != null) {
                    // The map centres according to the current status code, so the code must
                    // already be set by updateStatusText.
                    mapFragment.getMapPresenter().moveToLocation(orderStatusCode);
                }
                break;
            case R.id.iv_show_tip:
                // Dismissal is stored per order, so showBanner skips the banner for this order
                // afterwards.
                carShowTipLayout.setVisibility(View.GONE);
                if (orderDetail != null) {
                    OrderCache.getInstance().getPreferences().edit().putBoolean("im_show_banner_" + orderDetail.serviceOrderId, false).commit();
                }
                break;
            case R.id.iv_banner:
                // Only banners with a non-empty redirect URL open the web view, using the banner
                // title as the page title.
                if (bannerRecharge != null && !TextUtils.isEmpty(bannerRecharge.getRedirect_url())) {
                    LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(1, new CommonWebViewActivityConfig(this).create(bannerRecharge.getTitle(), bannerRecharge.getRedirect_url(), false)));
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showCouponSelect() {
        if (comboCouponResult == null) {
            return;
        }
        // Group is "1" when corporateId parses to a positive int and "0" otherwise. For example, 0
        // or an unparseable value gives "0".
        int group = ParseUtils.parseInt(orderDetail.corporateId + "", 0) > 0 ? 1 : 0;
        LeMessageManager.getInstance().dispatchMessage(context, new LeMessage(1,
                new CouponSelectActivityConfig(context).create(orderDetail.getCoupon_member_id(), 254, group + "", comboCouponResult.getMileageComboCouponList(), orderDetail)));
    }


    /**
     * Each tab case sets currentType and its underline, shows or hides the map and fragment
     * containers and the map controls, and sets the application-wide flag recording whether the
     * chat is on screen.
     */
    private void switchMode(int id) {
        switch (id) {
            case R.id.ll_car_location:
                MobclickAgent.onEvent(this, "IM_carlocation");
                currentType = CurrentType.Map;
                carLocationLine.setVisibility(View.VISIBLE);
                mapContainer.setVisibility(View.VISIBLE);
                contactDriverLine.setVisibility(View.INVISIBLE);
                discoverLine.setVisibility(View.INVISIBLE);
                containerLayout.setVisibility(View.GONE);
                mapOperateLayout.setVisibility(View.VISIBLE);
                YDApplication.getInstance().setOnChatActivity(false);
                break;
            case R.id.ll_contact_driver:
                currentType = CurrentType.Chat;
                contactDriverLine.setVisibility(View.VISIBLE);
                if (containerLayout.getVisibility() == View.GONE) {
                    containerLayout.setVisibility(View.VISIBLE);
                }
                // Opening chat clears the unread count in the presenter and hides the badge
                // immediately.
                orderPresenter.clearUnreadCount();
                unreadMessageView.setText("");
                unreadMessageView.setVisibility(View.GONE);
                carLocationLine.setVisibility(View.INVISIBLE);
                discoverLine.setVisibility(View.INVISIBLE);
                mapContainer.setVisibility(View.GONE);
                mapOperateLayout.setVisibility(View.GONE);
                if (orderDetail != null) {
                    // Removing the "count_" key for this order is what later lets onDestroy clear
                    // the unread count again.
                    if (OrderCache.getInstance().getPreferences().contains("count_" + orderDetail.serviceOrderId)) {
                        OrderCache.getInstance().getPreferences().edit().remove("count_" + orderDetail.serviceOrderId).commit();

                    }
                }
                YDApplication.getInstance().setOnChatActivity(true);
                // With activity info, the activity fragment is hidden as chat is shown; without it
                // there is nothing to hide.
                if (hasActivityInfo) {
                    switchFragment(activityFragment, chatFragment);
                } else {
                    switchFragment(null, chatFragment);
                }
                // When OrderCache reports isGuideShown, the first guide step is shown. Its
                // gone-listener is cleared before the second step is built, so the chain runs only
                // once.
                if (OrderCache.getInstance().isGuideShown()) {
                    guideView = new GuideView.Builder(this).build();
                    guideView.setOnGuideViewGoneListener(new GuideView.OnGuideViewGoneListener() {
                        @Override
                        public void onGuideViewGone(GuideView guideView) {
                            ChatActivity.this.guideView.setOnGuideViewGoneListener(null);
                            secondGuideView = new GuideView.Builder(ChatActivity.this).build();
                            secondGuideView.showSecondStep(ChatActivity.this, 0);
                        }
                    });
                    guideView.show(this, 0);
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
                YDApplication.getInstance().setOnChatActivity(false);
                // Discover hides the chat fragment and shows (or first adds) the activity fragment
                // in the shared container.
                switchFragment(chatFragment, activityFragment);
                break;
        }
    }

    public OrderDetailModle getOrderDetail() {
        return orderDetail;
    }

    @Override
    protected void onDestroy() {
        // ActivityUtils.release runs before super.onDestroy; the rest of the teardown runs after
        // it.
        ActivityUtils.release(this);
        super.onDestroy();
        if (orderDetail != null) {
            // Unsubscribes from the driver's messages for this order; the service order id is
            // parsed as a long, 0 when it cannot be parsed.
            MclibManager.getInstance().unsubscribe(this, orderDetail.driverId, ParseUtils.parseLong(orderDetail.serviceOrderId, 0L));
        }
        YDApplication.getInstance().setOnChatActivity(false);
        if (orderPresenter != null && orderDetail != null) {
            orderPresenter.release();
            // The unread count is cleared on exit only when no "count_" marker remains for this
            // order.
            if (!OrderCache.getInstance().getPreferences().contains("count_" + orderDetail.serviceOrderId)) {
                orderPresenter.clearUnreadCount();
            }
        }
        if (orderService != null) {
            // OrderService is paused before it is released.
            orderService.pause();
            orderService.release();
        }
        // Cancels outstanding network requests tagged with this activity's simple class name.
        RequestManager.getInstance().cancel(tag);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first gain of focus only; hasFocused blocks later focus changes.
        if (orderDetail != null && hasFocus && !hasFocused) {
            hasFocused = true;
            // For car type 75 the first-screen load is skipped and the coupon button is hidden;
            // every other type loads the first screen through the presenter.
            if (orderDetail.carTypeId != 75) {
                orderPresenter.loadFirstScreen();
            } else {
                currentJourneyButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑里程卡优惠
        if (requestCode == 254 && data != null) {
            Serializable couponType = data.getSerializableExtra(CouponSelectActivity.class
                    .getSimpleName());
            MileageComboCoupon coupon = (MileageComboCoupon) couponType;
            // A coupon is only applied when its id differs from the one already on the order, so
            // reselecting the same coupon sends nothing.
            if (orderDetail.coupon_member_id != coupon.getId()) {
                orderPresenter.applyCoupon(coupon);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            AddressFromWebEntity entity = (AddressFromWebEntity) data.getSerializableExtra("address");
            if (entity == null || YDCommonUtils.isNullOrEmpty(entity.address) || YDCommonUtils.isNullOrEmpty(entity.lat) || YDCommonUtils.isNullOrEmpty(entity.lng)) {
                return;
            }
            JSONObject extra = null;
            try {
                // The location message carries coord_type 10, the address text, lng and lat as
                // numbers, and the country of the located point's region.
                extra = new JSONObject();
                extra.put("coord_type", 10);
                extra.put("location", entity.address);
                extra.put("lng", Double.valueOf(entity.lng));
                extra.put("lat", Double.valueOf(entity.lat));
                extra.put("country", Locator.locate(OrderCache.getInstance().getPreferences()).getPoi().getRegion().country);
            } catch (JSONException e) {
                e.printStackTrace();
                extra = null;
            }
            if (extra != null) {
                // The second argument is the index of the last current message; with 5 messages it
                // is 4.
                chatFragment.getInputPanel().sendLocation(!(extra instanceof JSONObject) ? extra.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) extra), chatFragment.getMessages().size() - 1);
            }
            // The message bar is refreshed after the location is sent, or attempted.
            if (chatFragment != null && chatFragment.getMessageBar() != null) {
                chatFragment.getMessageBar().refresh();
            }
        }
        // Checked separately from the branches above. A returned isCollected of true stores 1 on
        // the order, and false or a missing extra stores 0.
        if (requestCode == 85 && resultCode == RESULT_OK && data != null) {
            if (orderDetail != null) {
                orderDetail.driverCollected = data.getBooleanExtra("isCollected", false) ? 1 : 0;
            }
        }
    }

    /**
     * Created on first call and reused afterwards, so setupFragments and every later caller share
     * one instance; the two getters below behave the same way.
     */
    public ChatFragment getChatFragment() {
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance();
        }
        return chatFragment;
    }

    public MapFragment getMapFragment() {
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
        }
        return mapFragment;
    }

    public ActivityFragment getActivityFragment() {
        if (activityFragment == null) {
            activityFragment = ActivityFragment.newInstance();
        }
        return activityFragment;
    }

    public OrderPresenter getOrderPresenter() {
        return orderPresenter;
    }


    @Override
    public void updateOrder(OrderDetailModle orderDetailModle) {
        // A null update is ignored. Otherwise the presenter gets the new order first, and
        // updateStatusText recomputes orderStatusCode before the map is moved with it.
        if (orderDetailModle != null) {
            orderDetail = orderDetailModle;
            orderPresenter.updateOrder(orderDetail);
            showDriverInfo();
            updateStatusText();
            if (mapFragment != null && mapFragment.getMapPresenter() != null) {
                mapFragment.getMapPresenter().moveToLocation(orderStatusCode);
            }
            // chatFragment is used without a null check, so this callback expects setupFragments
            // to have already run.
            chatFragment.refresh();
            DriverInfoAdapter driverAdapter = chatFragment.getDriverAdapter();
            if (driverAdapter != null) {
                driverAdapter.setDriverName(orderDetail.driverName);
                // A null or blank driver head URL does not overwrite the adapter's current head.
                if (orderDetail.getDriverHead() != null && !TextUtils.isEmpty(orderDetail.getDriverHead().trim())) {
                    driverAdapter.setDriverHead(orderDetail.getDriverHead());
                }
                driverAdapter.notifyDataSetChanged();
            }
            if (orderInfoPopup != null) {
                // An open or previously created order info popup is kept in step with the new
                // order.
                orderInfoPopup.updateOrder(orderDetail);
            }
            if (chatFragment.getInputPanel() != null) {
                chatFragment.getInputPanel().setOrder(orderDetail);
            }
            mapFragment.updateOrder(orderDetail);
        }
    }

    public ImageView getTrafficImage() {
        return trafficImage;
    }

    public int getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setPendingTime(long pendingTime) {
        this.pendingTime = pendingTime;
    }


    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "IM_back");
        // The chat fragment gets its exit hook and the book-center state is reset before the
        // activity closes.
        if (chatFragment != null) {
            chatFragment.onExit();
        }
        BookCenterManager.reset();
        // The activity finishes after a 300 ms delay rather than through super.onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatActivity.this.finish();
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press hides the first guide overlay, if one was created, before normal key
        // handling.
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    public OrderService getOrderService() {
        return orderService;
    }

    public long getEnterTime() {
        return enterDecideDriverListTime;
    }

    public void setEnterTime(long enterUserDecideDriverListTime) {
        enterDecideDriverListTime = enterUserDecideDriverListTime;
    }

    public boolean isCarShowTipVisible() {
        // Returns true before bindViews has run, when the tip layout has not yet been looked up.
        if (carShowTipLayout == null) {
            return true;
        } else {
            return carShowTipLayout.getVisibility() == View.VISIBLE;
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The tracing hooks in this and the following lifecycle methods record each event before
        // calling super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
