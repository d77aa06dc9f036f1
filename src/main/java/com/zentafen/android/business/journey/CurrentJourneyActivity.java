/*
 * Runs the screen for one active ride order: a status banner, a chat with the driver (text, voice,
 * image, location and saved phrases), coupon choice and access to the driver's location map.
 * onCreate loads the order from the intent or a local lookup and starts a JourneyPresenter that
 * polls and reports order and driver-location changes back through the listener methods. Chat rows
 * live in ChatProvider; each outgoing message is inserted as pending, posted to the server, then
 * rewritten with the result, and a ContentObserver rebuilds the shared chatMessages list on every
 * provider change. The journey field is replaced whenever a newer order arrives, and stage,
 * derived from its status, decides which status text and popups apply. Coupons are refetched on
 * every resume, filtered by owner, picked in another activity and applied with a POST.
 */
package com.zentafen.android.business.journey;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.CoordType;
import com.baidu.location.YCLocationManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.Statistics;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.ZentafenService;
import com.zentafen.android.business.journey.listener.DriverLocationListener;
import com.zentafen.android.business.journey.listener.DriverLocationManager;
import com.zentafen.android.business.journey.listener.JourneyUpdateListener;
import com.zentafen.android.business.model.AddressModel;
import com.zentafen.android.business.model.JourneyModel;
import com.zentafen.android.business.model.ServiceTypeUtil;
import com.zentafen.android.business.model.UserConfig;
import com.zentafen.android.business.order.OrderCreator;
import com.zentafen.android.business.ordercar.OrderCarNavigator;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.chat.ChatMessage;
import com.zentafen.android.chat.CommonTextItem;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.coupon.model.CouponItem;
import com.zentafen.android.net.download.FileDownloadTask;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.provider.ChatProvider;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.ChatMenuHelper;
import com.zentafen.android.utils.ChatNotificationUtil;
import com.zentafen.android.utils.DensityUtil;
import com.zentafen.android.utils.DialogUtil;
import com.zentafen.android.utils.DriverLocationTracker;
import com.zentafen.android.utils.FileNameUtil;
import com.zentafen.android.utils.FileUtil;
import com.zentafen.android.utils.OnlineServiceUtil;
import com.zentafen.android.utils.OrderUtil;
import com.zentafen.android.utils.PrefUtil;
import com.zentafen.android.utils.TimeUtil;
import com.zentafen.android.view.BindCreditCardDialog;
import com.zentafen.android.view.ContactDialog;
import com.zentafen.android.view.ContactDriverPopupWindow;
import com.zentafen.android.view.CouponTipDialog;
import com.zentafen.android.view.JourneyInfoPopupWindow;
import com.zentafen.android.view.SwipeListView;
import com.zentafen.android.view.panel.CommonTextPanel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces it registers itself for in onCreate, so it handles view
 * clicks, driver-location pushes, presenter order updates and chat phrase panel actions directly.
 */
public class CurrentJourneyActivity extends BaseActivity implements View.OnClickListener, DriverLocationListener, JourneyUpdateListener, JourneyPresenter.LocationListener, CommonTextPanel.OnActionClickListener {

    /**
     * Intent extra key; its boolean value enables the loading countdown in startLoadingAnimation,
     * while its mere presence in the intent enables the coupon and credit-card popups in
     * onWindowFocusChanged.
     */
    public static String EXTRA_COME_FROM_ORDER_DECIDE = "come_from_order_decide";
    /**
     * Boolean extra put on the coupon picker intent so the picker can tell it was opened from this
     * screen.
     */
    public static String CURRENT_JOURNEY_ACTIVITY_TAG = "current_journey_activity";

    TextView sendMessagesText;
    int sendCount;
    /**
     * show unread chat messages in top
     */
    TextView recvMessagesText;
    /**
     * Number of incoming unread rows found by the last history load; the handler turns it into the
     * label shown above the message list.
     */
    int unreadCount;
    ChatMenuHelper chatMenuHelper;

    /**
     * chat views
     */
    Button typeButton; // chat more type button
    Button sendButton; // chat send button
    LinearLayout textMsgLayout; // chat input provide text message
    EditText textEditor; // chat text editor

    View recordingBg;//recording layout background
    Button recordingButton; // recording voice button
    private RecordingTouchHandler recordingHelper;
    private Button bottomMenuButton; // chat bottom menu, provide button for journey info, contact driver info.
    private LinearLayout bottomExpandLayout;
    private LinearLayout bottomKeyboardLayout;
    private JourneyPresenter presenter;
    private RelativeLayout journeyInfoButton;
    private RelativeLayout contactDriverButton;
    private RelativeLayout contactServiceButton;
    private TextView topLeftText; // top left car name and car number
    private TextView topRightText; // top right time text
    private TextView bottomTimeText; // bottom section to show info
    private TextView carLocationButton; // opens the chat map
    private ImageView gotoLocationImage; // opens the chat map
    private RelativeLayout bottomTimeLayout;
    private RelativeLayout headLayout;
    private View headView;
    private ClipboardManager clipboardManager;
    private BroadcastReceiver chooseCouponReceiver;
    ImageView loadingImage;
    Button currentJourneyButton;
    private CommonTextPanel commonTextPanel;
    private ChatAdapter chatAdapter; //chat adapter
    private ListView messageList; // chat message list
    FrameLayout moreTypeLayout; // more type button click's action panel
    SwipeListView commonTextList; // common text input on chat panel
    LinearLayout typeMoreLayout;// prefab chat text
    private LinearLayout chatToolsLayout;
    public JourneyModel journey;
    /**
     * Non-null once the loading countdown has started; startLoadingAnimation creates it at most
     * once, and while it exists showStatusText forwards status text to it instead of the bottom
     * label.
     */
    LoadingCountdown loadingCountdown;
    private String fromPage = null;

    /**
     * Mirrors journey.couponId and is handed to the coupon picker as the preselected coupon; it
     * stays 0 when no coupon is set.
     */
    long selectedCouponId = 0;
    /**
     * One-shot flag read and cleared by fetchCouponList; set only when the coupon button is tapped
     * with a coupon already applied, so the picker opens after the fresh list arrives.
     */
    private boolean couponPickerRequested = false;
    /**
     * Key for the saved phrase list, built in onCreate from the class simple name plus the user id
     * so each signed-in user keeps a separate list.
     */
    private String cacheKey = "";

    private String sessionTypeText;
    /**
     * Phrases the user added through the long-press panel; read from the application cache in
     * onCreate and written back in onDestroy.
     */
    ArrayList<CommonTextItem> cachedMessages = null;
    private YCLocationManager locationManager;
    /**
     * Last reported driver location, handed to the map screen; until the first update arrives it
     * is an empty instance.
     */
    BDLocation driverLocation = new BDLocation();
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For example unreadCount 3 gives "未读消息(3)" and a visible label, while 0 gives an
            // empty string and the label is hidden.
            String text = unreadCount > 0 ? "未读消息(" + unreadCount + ")" : "";
            recvMessagesText.setText(text);
            if (text.length() < 1) {
                recvMessagesText.setVisibility(View.GONE);
            } else {
                recvMessagesText.setVisibility(View.VISIBLE);
            }
        }
    };
    private boolean hasShownPopup = false;
    boolean fromOrderDecide = false;
    long loadingStartTime = -1;
    boolean voiceAvailable = true;
    /**
     * Registered on the provider URI with descendants, so every insert, update or delete of any
     * chat row, including ones this screen makes, triggers a full reload of the history.
     */
    private ContentObserver chatObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean arg0) {
            super.onChange(arg0);
            loadChatHistory();
        }
    };
    /**
     * Chat stage derived from the order: 1 waiting for dispatch, 2 driver dispatched, 3 status 5,
     * 4 status 6; it starts at -1. It is passed to the info and contact popups, and showStatusText
     * only writes the bottom label while it is below 3.
     */
    private int stage = -1;
    /**
     * Second stage value from resolveStage; values 2 to 5 make onCreate fetch the driver's car
     * number, while 1 (a booked, undispatched order) and -1 skip it.
     */
    private int driverInfoStage = -1;
    /**
     * List position to scroll back to after the next history reload; Integer.MIN_VALUE means none,
     * and loadChatHistory resets it after using it once.
     */
    int callbackPosition = Integer.MIN_VALUE;
    private ContentResolver contentResolver;
    /**
     * Every coupon returned by the last coupon-list request, cleared at the start of each request
     * before the new response arrives.
     */
    ArrayList<CouponItem> allCoupons = new ArrayList<>();
    /**
     * Subset of allCoupons usable for this order, rebuilt by filterAvailableCoupons and passed to
     * the coupon picker.
     */
    private ArrayList<CouponItem> availableCoupons = new ArrayList<>();
    /**
     * Request code 255 for the credit-card binding screen; onActivityResult clears
     * needBindCreditCard when it returns and the user's card state is 2.
     */
    public int creditCardRequestCode = 0xff;
    /**
     * Tapping a saved phrase sends its text straight away as a plain text message (type 1000),
     * without going through the editor.
     */
    private AdapterView.OnItemClickListener commonTextItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            CommonTextItem item = commonTexts.get(position);
            String content = item.text;
            int count = chatMessages.size();
            // Position passed along is the current list size minus one; the send callbacks replace
            // that list slot with the message.
            sendMessage(createMessage(1000, content, null, 0), count - 1, false);
        }
    };
    CommonTextAdapter commonTextAdapter = null;
    ArrayList<CommonTextItem> commonTexts = null;
    ArrayList<CommonTextItem> tempTexts = null;
    /**
     * The type button toggles the extra-actions panel, and opening it hides the keyboard and shows
     * the action grid rather than the phrase list; the send button sends the editor's text.
     */
    private View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat_btn_type:
                    if (moreTypeLayout.getVisibility() == View.VISIBLE) {
                        moreTypeLayout.setVisibility(View.GONE);
                    } else {
                        OrderUtil.hideSoftInput(CurrentJourneyActivity.this);
                        typeMoreLayout.setVisibility(View.VISIBLE);
                        commonTextList.setVisibility(View.GONE);
                        moreTypeLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.chat_btn_send:
                    sendTextMessage(chatMessages.size() - 1);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_journey_activity);
        // The serialized order in the intent is the default; a non-empty service_order_id extra
        // overrides it with the locally stored order of that id, which can be null.
        journey = (JourneyModel) getIntent().getSerializableExtra("borderentity_key");
        String serviceOrderId = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            serviceOrderId = getIntent().getExtras().getString("service_order_id", "");
        }
        if (!serviceOrderId.isEmpty()) {
            journey = OrderUtil.getOrderById(serviceOrderId);
        }
        // Without an order the screen sends the user to the home page and closes; onDestroy checks
        // journey for null, so none of the registrations below need undoing in that case.
        if (journey == null) {
            openActivity(MainActivity.class);
            finish();
        } else {
            if (getHeadView() != null) {
                headView = getHeadView();
                headView.setVisibility(View.VISIBLE);
            }
            if (journey != null) {
                selectedCouponId = journey.couponId;
            }
            // The presenter is started before its listeners are set, so the listeners only receive
            // results that arrive after these calls.
            presenter = new JourneyPresenter(this, journey);
            presenter.start();
            presenter.setLocationListener((JourneyPresenter.LocationListener) this);
            presenter.setJourneyUpdateListener((JourneyUpdateListener) this);
            DriverLocationManager.getInstance().register(this);
            fromPage = getIntent().getStringExtra("myFrome");
            sessionTypeText = String.format("%s", journey.userType);
            // For a user id "42" the key becomes "CurrentJourneyActivity42".
            cacheKey = new StringBuilder(CurrentJourneyActivity.class.getSimpleName()).append(UserConfig.getInstance().userId).toString();
            locationManager = YCLocationManager.getInstance(this);
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // If reading or casting fails, or nothing is cached so the null list makes size()
            // throw, the catch starts the phrase list empty.
            try {
                cachedMessages = (ArrayList<CommonTextItem>) ZentafenApplication.getInstance().readObject(cacheKey);
                for (int i = 0; i < cachedMessages.size(); i++) {
                    CommonTextItem item = cachedMessages.get(i);
                    // Selection flags are saved with the objects, so they are cleared to start
                    // with nothing highlighted.
                    item.selected = false;
                }
            } catch (Exception e) {
                cachedMessages = new ArrayList<>();
            }
            // Order matters: views must exist before initData and updateStatusView write to them,
            // and initMoreTypeList inside initViews copies cachedMessages, which is loaded above.
            resolveStage();
            initViews();
            initData();
            updateStatusView();

            // Must be assigned before loadChatHistory and markDownloadedState, which both query or
            // update the provider through it.
            contentResolver = getContentResolver();
            contentResolver.registerContentObserver(ChatProvider.CONTENT_URI, true, chatObserver);
            loadChatHistory();
            markDownloadedState();
            // Recomputes the displayed price after the picker broadcasts a choice: dispatch price
            // minus the previous coupon amount minus the new one, floored at 0. For example
            // dispatchPrice "50", couponAmount "10" and amount "15" give 50 - 10 - 15 = 25; an
            // unparseable dispatch price or previous amount counts as 0.
            chooseCouponReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        long couponId = intent.getLongExtra("coupon_id", 0);
                        String amount = intent.getStringExtra("coupon_amount");
                        double dispatch_expected_price = 0;
                        try {
                            dispatch_expected_price = Double.parseDouble(journey.dispatchPrice);
                        } catch (Exception e) {
                        }
                        double price = dispatch_expected_price;
                        double expected_price = 0;
                        try {
                            expected_price = Double.parseDouble(journey.couponAmount);
                        } catch (Exception e) {
                        }
                        price = price - expected_price - Double.parseDouble(amount);
                        if (price < 0) {
                            price = 0;
                        }
                        journey.couponAmount = amount;
                        journey.couponId = couponId;
                        // The order's coupon fields are always updated, but the button text only
                        // changes when the order allows coupon choice.
                        if ("1".equals(journey.canChooseCoupon)) {
                            currentJourneyButton.setText(OrderUtil.formatCouponText(1, price));
                        }
                        selectedCouponId = journey.couponId;
                    }
                }
            };
            registerReceiver(chooseCouponReceiver, new IntentFilter("_choose_coupon_broadcast"));

            // Only stages 2 to 5 need the car number: an ASAP order still waiting, a dispatched
            // order, and statuses 5 and 6.
            if (driverInfoStage == 2 || driverInfoStage == 3
                    || driverInfoStage == 4 || driverInfoStage == 5) {
                fetchDriverInfo(journey.driverId + "");
            }

            // Created last because it needs the final journey; it serves the location, picture and
            // call actions and supplies the camera file in onActivityResult.
            chatMenuHelper = new ChatMenuHelper(this, journey);

        }
    }

    // maps the order status to the chat stage and the driver info stage
    private void resolveStage() {
        switch (journey.status) {
            case 4:
                if (journey.dispatchStatus == 1) {
                    stage = 2;
                    driverInfoStage = 3;
                } else {
                    stage = 1;
                    driverInfoStage = journey.isAsap ? 2 : 1;
                }
                break;
            case 5:
                stage = 3;
                driverInfoStage = 4;
                break;
            case 6:
                stage = 4;
                driverInfoStage = 5;
                break;
        }
    }

    /**
     * Looks up the driver to get the car number; only a 200 reply with a non-empty number updates
     * the order and the top-left label, and request errors are ignored.
     */
    private void fetchDriverInfo(String driverId) {
        HttpRequestTask getDInfo;
        getDInfo = new HttpRequestTask(
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(int request, int retcode,
                                          int versionCode, Object resultBean) {
                        if (resultBean instanceof DriverInfoEntity) {
                            if (retcode != 200) {
                                return;
                            }
                            DriverInfoEntity driver = (DriverInfoEntity) resultBean;

                            if (!TextUtils.isEmpty(driver.getCar_number())) {
                                journey.carNumber = driver.getCar_number();
                                // Unlike initData, this label text does not shorten long car
                                // names.
                                topLeftText.setText(journey.carName + ("(" + journey.carNumber + ")"));
                            }
                        }
                    }

                    @Override
                    public void onError(int request, Object result) {

                    }
                });
        Map<String, String> maparams = new HashMap<String, String>();
        maparams.put("driver_id", driverId);
        // Both coordinate types are WORLD when the app's current location country counts as
        // foreign, otherwise CoordType.BAIDU.
        maparams.put("out_coord_type", YCLocationManager.isForeign(ZentafenApplication.location.country) ? CoordType.WORLD.getValue() : CoordType.BAIDU.getValue());
        maparams.put("in_coord_type", YCLocationManager.isForeign(ZentafenApplication.location.country) ? CoordType.WORLD.getValue() : CoordType.BAIDU.getValue());

        getDInfo.setRequest(ApiUrls.DRIVER_INFO, maparams);
        getDInfo.execute("get");
    }

    /**
     * Renders the status banner for the current order and starts or stops location work: status 4
     * may start the loading animation and presenter polling, 5 stops driver tracking and shows
     * arrival text, 6 hides the banner, and 7 hands over to the trip-end screen.
     */
    final void updateStatusView() {
        boolean assigned = journey.dispatchStatus == 1;
        switch (journey.status) {
            case 4:
                if (!assigned) { // not dispatch.
                    // An ASAP order waiting for a driver always polls; a booked one only polls
                    // once the time left is empty or is counted in minutes.
                    if (journey.isAsap) {
                        startLoadingAnimation();
                        showStatusText("预订成功");
                        presenter.startPolling();
                    } else {
                        String left = TimeUtil.formatBookTime(journey.startTime);
                        String time = TimeUtil.getTimeLeft(journey.startTime, System.currentTimeMillis());
                        // TimeUtil returned no remaining time, so only the booking time is shown
                        // and polling starts.
                        if (TextUtils.isEmpty(time)) {
                            startLoadingAnimation();
                            showStatusText(Html.fromHtml(String.format("预订%s", left)));
                            presenter.startPolling();
                        } else {
                            showStatusText(Html.fromHtml(String.format("预订%s，还有%s", left, time)));
                            // A remaining-time text that contains the minutes unit "分钟" starts the
                            // animation and polling; other texts are shown without polling.
                            if (time.contains("分钟")) {
                                startLoadingAnimation();
                                presenter.startPolling();
                            }
                        }
                    }
                    // Sets stage again here because updateStatusView can run without resolveStage.
                    stage = 1;
                } else { // dispatch.
                    startLoadingAnimation();
                    stage = 2;
                    showStatusText("司机已出发");
                    presenter.startPolling();
                }
                break;
            case 5:
                // At arrival the screen stops tracking the driver for this order and driver id.
                DriverLocationTracker.getInstance().stop(this, journey.driverId, journey.serviceOrderId);
                stage = 3;
                // arriveText is appended and the result parsed as HTML, so it may carry markup.
                String carStatusText = "车辆已到达" + journey.arriveText;
                bottomTimeText.setText(Html.fromHtml(carStatusText));
                break;
            case 6:
                stage = 4;
                bottomTimeLayout.setVisibility(View.GONE);
                break;
            // A finished order opens the trip-end screen with the order and from=chat, then this
            // screen closes.
            case 7:
                Intent intent = new Intent();
                intent.setClass(this, EndTripActivity.class);
                intent.putExtra("borderentity_key", journey);
                intent.putExtra("from", "chat");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Runs only when the intent's come-from-order-decide flag is true, and only once per activity
     * because it needs no countdown yet and loadingStartTime still -1. It spins loadingImage a
     * full turn per 1000 ms around its centre, repeating forever (-1), and lets the countdown's
     * ticks write the bottom label.
     */
    public void startLoadingAnimation() {
        if (getIntent() != null) {
            fromOrderDecide = getIntent()
                    .getBooleanExtra(EXTRA_COME_FROM_ORDER_DECIDE, false);
            if (fromOrderDecide && loadingCountdown == null
                    && loadingStartTime == -1) {
                loadingStartTime = System.currentTimeMillis();
                bottomTimeText.setText(getString(R.string.im_loading_tips));
                loadingImage.setVisibility(View.VISIBLE);
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(-1);
                loadingImage.startAnimation(rotateAnimation);
                loadingCountdown = new LoadingCountdown(new CountdownCallback() {
                    @Override
                    public void onTick(long leftSeconds, CharSequence text) {
                        bottomTimeText.setText(text);
                    }
                });
            }
        }
    }

    /**
     * While the countdown runs, text goes to it to show later; otherwise the spinner is stopped
     * and the label is written only before stage 3, so arrival text set in status 5 is not
     * overwritten.
     */
    public void showStatusText(CharSequence text) {
        if (fromOrderDecide && loadingStartTime != -1 && loadingCountdown != null) {
            loadingCountdown.setStatusText(text);
        } else {
            if (loadingImage.isShown()) {
                loadingImage.clearAnimation();
                loadingImage.setVisibility(View.GONE);
            }
            if (stage < 3 && bottomTimeText != null) {
                bottomTimeText.setText(text);
            }
        }
    }

    @Override
    protected void initViews() {
        topLeftText = (TextView) findViewById(R.id.tv_chat_top_left);
        topRightText = (TextView) findViewById(R.id.tv_chat_top_right);
        bottomTimeText = (TextView) findViewById(R.id.tv_chat_bottom_time);
        loadingImage = (ImageView) findViewById(R.id.loading_img);
        headLayout = (RelativeLayout) findViewById(R.id.ll_chat_head);
        bottomTimeLayout = (RelativeLayout) findViewById(R.id.rl_chat_bottom_time);
        carLocationButton = (TextView) findViewById(R.id.tv_chat_car_location_button);
        carLocationButton.setOnClickListener(this);
        gotoLocationImage = (ImageView) findViewById(R.id.iv_chat_car_gotoLocation);
        gotoLocationImage.setOnClickListener(this);
        findViewById(R.id.rl_car_number).setOnClickListener(this);

        initTopBar();
        initMessageList();
        initMoreTypeList();
        initChatTools();
        initChatViews();
    }

    private void initChatViews() {
        sendMessagesText = (TextView) findViewById(R.id.tv_chat_send_messages);
        recvMessagesText = (TextView) findViewById(R.id.tv_chat_recv_messages);
        // Hidden until the handler finds unread messages.
        recvMessagesText.setVisibility(View.GONE);
    }

    /**
     * Sets up the share and back buttons and the coupon button, whose label and visibility come
     * from the order's coupon fields.
     */
    private void initTopBar() {
        titleRightButton.setText("分享行程");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CurrentJourneyActivity.this, ShareActivity.class);
                intent.putExtra("borderentity_key", journey);
                startActivity(intent);
            }
        });

        titleLeftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        currentJourneyButton = (Button) findViewById(R.id.btn_current_journey);
        currentJourneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a coupon already applied, the list is refetched first and the picker opens
                // from the success callback; otherwise the picker uses whatever list the last
                // fetch left in availableCoupons.
                if (journey.couponId > 0) {
                    couponPickerRequested = true;
                    fetchCouponList();
                } else {
                    if ("1".equals(journey.canChooseCoupon)) {
                        openCouponSelect();
                    } else if ("0".equals(journey.canChooseCoupon)) {
                        //do nothing
                    } else {
                        DialogUtil.showToast(CurrentJourneyActivity.this, R.string.current_journey_no_coupons_prompt);
                    }
                }
            }
        });


        // Hidden only when couponMemberId is exactly "0" and both the personal and corporate
        // coupon counts are 0; any other case shows the button.
        currentJourneyButton.setVisibility(!TextUtils.isEmpty(journey.couponMemberId) && "0".equals(journey.couponMemberId) && journey.availableCouponCount == 0 && journey.corpCouponCount == 0 ? View.GONE : View.VISIBLE);
        if (journey.couponId > 0) {
            // Empty couponType or couponAmount strings count as 0; for example type "2" and amount
            // "12.5" call formatCouponText(2, 12.5).
            currentJourneyButton.setText(OrderUtil.formatCouponText(
                    journey.couponType.equals("") ? 0
                            : Integer.parseInt(journey.couponType), journey.couponAmount
                            .equals("") ? 0 : Double.parseDouble(journey.couponAmount)));
            selectedCouponId = journey.couponId;
        } else if ("1".equals(journey.canChooseCoupon)) {
            currentJourneyButton.setText("选择优惠券");
        } else {
            currentJourneyButton.setText("无可用优惠券");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !hasShownPopup) {
            hasShownPopup = true;

            if (journey.couponId <= 0) {
                if ("1".equals(journey.canChooseCoupon)) {

                    if (getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE)) {
                        if (journey.availableCouponCount > 0) {
                            if (PrefUtil.getBoolean(this, "show_choose_coupon_when_order_success", "show_choose_coupon_when_order_success", true)) {
                                if (journey.productType == 7) {
                                    trackEvent("AirportmeetCouponPop_ChooseCoupon");
                                } else if (journey.productType == 1 && journey.isAsap) {
                                    trackEvent("AsapCouponPop_ChooseCoupon");
                                }
                                new CouponTipDialog(this).display();
                            }
                        } else if ("1".equals(journey.needBindCreditCard)) {
                            if (PrefUtil.getBoolean(this, "show_bind_credit_card_when_order_success", "show_bind_credit_card_when_order_success", true)) {
                                new BindCreditCardDialog(this).display();
                            }
                        }
                    }
                } else if (getIntent().hasExtra(EXTRA_COME_FROM_ORDER_DECIDE)) {
                    if ("1".equals(journey.needBindCreditCard)) {
                        if (PrefUtil.getBoolean(this, "show_bind_credit_card_when_order_success", "show_bind_credit_card_when_order_success", true)) {
                            new BindCreditCardDialog(this).display();
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void initData() {
        String hasNumStr = "";
        if (!TextUtils.isEmpty(journey.carNumber)) {
            hasNumStr = String.format("(%s)", journey.carNumber);
        }

        String origin = journey.carName;
        // For an 8-character name only the first 6 are kept, followed by "...".
        if (origin.length() > 6) {
            origin = origin.substring(0, 6) + "...";
        }

        topLeftText.setText(origin + hasNumStr);
        topRightText.setText(journey.timeText);

    }

    /**
     * True only when the order's passenger phone equals the signed-in user's phone; a null
     * passengerPhone would make equals throw.
     */
    private boolean isOwnJourney(JourneyModel journey) {
        if (journey.passengerPhone.equals(UserConfig.getInstance().phone)) {
            return true;
        }

        return false;
    }

    /**
     * Adds a local first chat entry announcing the order; it is never inserted into the provider,
     * so loadChatHistory rebuilds it on each reload. The template depends on service type 40, a
     * charter type, order source 10, or order source 50 split by whether the user is the
     * passenger; every other case uses the template that names the passenger.
     */
    public void buildSucceedMessage() {
        ChatMessage message = new ChatMessage();
        message.read = true;
        message.serviceOrderId = journey.serviceOrderId;
        if (journey.serviceType == 40) {
            message.content = String.format(
                    getString(R.string.order_drive_succeed), journey.vehicleDesc);

        } else if (ServiceTypeUtil.isCharter(journey.serviceType)) {
            message.content = String.format(
                    getString(R.string.order_dc_succeed), journey.driverName, journey.vehicleDesc);
        } else if (journey.orderSource == 10) {
            message.content = String.format(
                    getString(R.string.order_zc_succeed), journey.driverName, journey.vehicleDesc);
        } else if (journey.orderSource == 50) {
            if (isOwnJourney(journey)) {
                message.content = String.format(
                        getString(R.string.order_zc_succeed), journey.driverName, journey.vehicleDesc);

            } else {
                message.content = String.format(
                        getString(R.string.order_zc_succeed_for_other),
                        journey.passengerName,
                        journey.driverName,
                        journey.vehicleDesc);
            }
        } else {
            message.content = String.format(
                    getString(R.string.order_zc_succeed_for_other),
                    journey.passengerName,
                    journey.driverName,
                    journey.vehicleDesc);
        }
        message.time = journey.createTime;
        // Direction 10002 differs from the 10000 rows counted as unread and the 10001 rows this
        // screen creates, so neither unread counting nor resend handling applies to it.
        message.direction = 10002;
        message.played = true;
        message.chatType = 1000;
        message.sessionId = "";
        message.downloadState = 0;
        message.userType = "";
        message.duration = 0;
        message.sendState = 0;
        message.mediaPath = "";
        message.uploaded = true;

        if (chatMessages != null) {
            chatMessages.add(message);
        }
    }

    /**
     * Shared with chatAdapter, which receives this same list; index 0 is the succeed message after
     * each reload, and send callbacks replace entries by position.
     */
    ArrayList<ChatMessage> chatMessages = new ArrayList<ChatMessage>();

    /**
     * Rebuilds chatMessages from the provider for this order in _id order, after the local succeed
     * message. Voice rows whose file is gone are deleted and skipped, incoming unread rows are
     * counted, the adapter is refreshed and the list scrolled to callbackPosition or to the last
     * row.
     */
    final void loadChatHistory() {
        Cursor cursor = null;
        try {
            chatMessages.clear();
            buildSucceedMessage();
            String where = String.format("%s='%s'", "service_order_id",
                    journey.serviceOrderId);
            String orderBy = String.format("%s ASC", "_id");
            cursor = contentResolver.query(
                    ChatProvider.CONTENT_URI, null,
                    where, null, orderBy);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        // The unread count is reset only here, once the query has rows.
                        unreadCount = 0;
                        AppLog.error("order", "cursor.getCount()=" + cursor.getCount());
                        do {
                            ChatMessage message = ChatMessage.fromCursor(cursor);
                            AppLog.debug("getview", "===item=chatType=" + message.chatType);
                            // Text, image and location types are marked played so the adapter
                            // treats them as already seen.
                            if (message.chatType == 1000) {
                                message.played = true;
                            } else if (message.downloadState == 0
                                    && message.chatType == 1001) {
                                boolean exist = FileUtil.exists(this, OrderUtil.getUserId(), "chat_voice",
                                        message.mediaPath);
                                // A voice row in download state 0 with no file in chat_voice is
                                // deleted; that delete fires chatObserver again and causes one
                                // more reload.
                                if (!exist) {
                                    voiceAvailable = false;
                                    Uri deleteUri = ContentUris.withAppendedId(ChatProvider.CONTENT_URI,
                                            message.id);
                                    contentResolver.delete(deleteUri, null, null);
                                    continue;
                                }
                            } else if (message.chatType == 1002
                                    || message.chatType == 1003
                                    || message.chatType == 1004) {
                                message.played = true;
                            }

                            // Each incoming unread row bumps the count and asks the handler to
                            // refresh the label; repeated messages are harmless because the
                            // handler reads the latest count.
                            if (10000 == message.direction && !message.read) {
                                unreadCount++;
                                handler.sendEmptyMessage(0);
                            }
                            chatMessages.add(message);
                        } while (cursor.moveToNext());

                        AppLog.error("order", "listData.size()=" + chatMessages.size());

                        if (cursor.getCount() > 0) {
                            chatAdapter.notifyDataSetChanged();
                            AppLog.error("order", "callbackPosition:" + callbackPosition);
                            // A saved position above 0 wins once; otherwise the list jumps to its
                            // last row.
                            if (callbackPosition > 0) {
                                messageList.setSelection(callbackPosition);
                                callbackPosition = Integer.MIN_VALUE;
                            } else {
                                messageList.setSelection(chatMessages.size() - 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.error("order",
                    "行程页面加载消息出错 e.getMessage():" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Repairs voice rows of this order left mid-transfer: download_state 1, set when a download
     * starts, becomes 2, and chat_send_state 2, the pending state from createMessage, becomes 1.
     * Each update's failure is only logged, so the second runs even if the first fails.
     */
    private void markDownloadedState() {
        String where = String
                .format("%s='%s' AND %s=%s AND %s=%s",
                        "service_order_id",
                        journey.serviceOrderId,
                        "chat_message_type",
                        1001,
                        "download_state",
                        1);
        ContentValues values = new ContentValues();
        values.clear();
        values.put("download_state",
                2);
        try {
            contentResolver
                    .update(ChatProvider.CONTENT_URI, values, where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        where = String.format("%s='%s' AND %s=%s AND %s=%s",
                "service_order_id",
                journey.serviceOrderId,
                "chat_message_type",
                1001,
                "chat_send_state",
                2);
        values.clear();
        values.put("chat_send_state", 1);
        try {
            contentResolver
                    .update(ChatProvider.CONTENT_URI, values, where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.onEvent(this, "IM_open");
        ChatNotificationUtil.cancel(String.valueOf(journey.serviceOrderId));
        ZentafenApplication.getInstance().setChatShowing(true);
        ZentafenApplication.getInstance().setChatOrderId(journey.serviceOrderId);
        if (ZentafenService.isRunning) {
            OrderCreator.refreshOrder(this, String.valueOf(journey.serviceOrderId), new OrderCreator.Callback() {
                @Override
                public void onResult(int code, String orderId) {
                    JourneyModel temp = OrderUtil.getOrderById(orderId);
                    // A refreshed order with the same status is ignored, so other changed fields
                    // are not shown until a status change.
                    if (temp != null && temp.status != journey.status) {
                        journey = temp;
                        resolveStage();
                        updateStatusView();
                        if (journey != null) {
                            selectedCouponId = journey.couponId;
                        }
                    }
                }
            });

        }
        // couponPickerRequested is normally false here, so this only refreshes the coupon lists
        // without opening the picker.
        fetchCouponList();
    }

    public void hideMoreType() {
        if (moreTypeLayout != null
                && moreTypeLayout.getVisibility() == View.VISIBLE) {
            moreTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordingHelper != null) {
            if (recordingHelper.getRecordingDialog() != null) {
                recordingHelper.getRecordingDialog().dismiss();
            }
        }
        if (chatAdapter != null) {
            if (chatAdapter.getVoicePlayer() != null) {
                chatAdapter.getVoicePlayer().setRecording(false);
            }
        }
        ZentafenApplication.getInstance().setChatShowing(false);
        ZentafenApplication.getInstance().setChatOrderId(0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (journey != null) {
            contentResolver.unregisterContentObserver(chatObserver);
            markChatRead();
            ZentafenApplication.getInstance().saveObject(cachedMessages, cacheKey);
            unregisterReceiver(chooseCouponReceiver);
            presenter.stop();
            DriverLocationManager.getInstance().unregister(this);
            DriverLocationTracker.getInstance().stop(this, journey.driverId, journey.serviceOrderId);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch (view.getId()) {
            case R.id.tv_common_text_foot:
                int count = chatMessages.size();
                sendTextMessage(count - 1);
                break;
            case R.id.rl_car_number:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_map");
                openChatMap();
                break;
            case R.id.tv_chat_car_location_button:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_map");
                openChatMap();
                break;
            case R.id.chat_bottom_menu:
                // Toggles between the expanded menu and the keyboard row, swapping the button
                // icon; expanding also closes the actions panel and hides the keyboard.
                if (bottomExpandLayout.getVisibility() == View.VISIBLE) {
                    bottomMenuButton
                            .setBackgroundResource(R.drawable.btn_chat_bottom_menu_expand);
                    bottomExpandLayout.setVisibility(View.GONE);
                    bottomKeyboardLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomMenuButton
                            .setBackgroundResource(R.drawable.btn_chat_bottom_menu_keyboard);
                    bottomExpandLayout.setVisibility(View.VISIBLE);
                    bottomKeyboardLayout.setVisibility(View.GONE);
                    if (moreTypeLayout.getVisibility() == View.VISIBLE) {
                        moreTypeLayout.setVisibility(View.GONE);
                    }
                    OrderUtil.hideSoftInput(this);
                }
                break;
            case R.id.btn_journey_info:
                Statistics.onEvent(this, "IM_trip_information");
                // Centres the popup above the button: with the button at x=100, width 200 and a
                // popup 300 wide, x = 100 + (200 - 300) / 2 = 50, and y is the button's top minus
                // the popup height minus the popupWindow_margin dimension.
                JourneyInfoPopupWindow window = new JourneyInfoPopupWindow(this, journey, stage);
                View journeyInfoView = window.getContentView();
                if (journeyInfoView != null) {
                    journeyInfoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The content view must be measured before showing, because its measured size
                    // is used to place the window.
                    journeyInfoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int location[] = new int[2];
                    journeyInfoButton.getLocationOnScreen(location);
                    window.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + (journeyInfoButton.getWidth() - journeyInfoView.getMeasuredWidth()) / 2, location[1] - journeyInfoView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.popupWindow_margin));
                }
                break;
            case R.id.btn_contact_driver:
                Statistics.onEvent(this, "IM_cantact_driver");
                ContactDriverPopupWindow contactDriverWindow = new ContactDriverPopupWindow(this, journey, stage);
                View contactDriverView = contactDriverWindow.getContentView();
                if (contactDriverView != null) {
                    contactDriverView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    contactDriverView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int location[] = new int[2];
                    contactDriverButton.getLocationOnScreen(location);
                    contactDriverWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + (contactDriverButton.getWidth() - contactDriverView.getMeasuredWidth()) / 2, location[1] - contactDriverView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.popupWindow_margin));
                }
                break;
            case R.id.btn_contact_service:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_online_service");
                Statistics.onEvent(this, "IM_customservice");
                // With online service enabled the service chat opens; otherwise a dialog with a
                // phone number is shown.
                if (ZentafenApplication.getInstance().getConfig().isOnlineServiceEnabled()) {
                    OnlineServiceUtil.getInstance().open(this);
                } else {
                    //弹出窗显示400电话
                    final ContactDialog telDialog = new ContactDialog(this, "400 - 0000 - 000");
                    telDialog.display();
                }
                break;
            // Clears phrase selections and replaces the action grid with the phrase list inside
            // the same panel.
            case R.id.chat_common:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_lan");
                for (int i = 0; i < commonTexts.size(); i++) {
                    commonTexts.get(i).selected = false;
                }
                commonTextAdapter.notifyDataSetChanged();
                typeMoreLayout.setVisibility(View.GONE);
                commonTextList.setVisibility(View.VISIBLE);
                break;
            case R.id.chat_location:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_location");
                chatMenuHelper.chooseLocation();
                break;
            case R.id.chat_pic:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_img");
                chatMenuHelper.choosePicture();
                break;
            case R.id.chat_call:
                com.umeng.analytics.MobclickAgent.onEvent(this, "trip_chat_tel");
                chatMenuHelper.callDriver();
                break;
            case R.id.button_left:
                onBackPressed();
                break;
        }
    }

    /**
     * Opens the map with the latest driver location and the order; onActivityResult takes back an
     * updated order when the map returns its own result code.
     */
    public void openChatMap() {
        Intent intent = new Intent();
        intent.setClass(CurrentJourneyActivity.this, ChatMapActivity.class);
        intent.putExtra("driver_location", driverLocation);
        intent.putExtra("borderentity_key", journey);
        startActivityForResult(intent, ChatMapActivity.requestCode);
    }


    /**
     * Requests coupons for this order, adding corp_id for corporate orders. The picker flag is
     * read and cleared before the request, so it applies to this response only. A non-200 reply or
     * no usable coupons shows the server reason and stops; otherwise the picker opens only if the
     * flag was set.
     */
    final void fetchCouponList() {
        final boolean openPicker = couponPickerRequested;
        couponPickerRequested = false;
        // Cleared up front, so the list stays empty until the response arrives and stays empty if
        // the request fails.
        allCoupons.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(journey.serviceOrderId));
        if (journey.corpId > 0)
            params.put("corp_id", String.valueOf(journey.corpId));

        HttpRequestTask getCouponList
                = new HttpRequestTask(new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof CouponResponse) {
                    CouponResponse response = (CouponResponse) resultBean;
                    if (200 != retcode) {
                        DialogUtil.showToastText(CurrentJourneyActivity.this, response.getReason());
                        return;
                    }
                    if (response.getCoupons() != null) {
                        allCoupons.addAll(response.getCoupons());
                    }
                    // Filtering must follow addAll, since availableCoupons is rebuilt only from
                    // allCoupons.
                    filterAvailableCoupons();

                    if (availableCoupons.size() <= 0) {
                        if (!TextUtils.isEmpty(response.getReason())) {
                            DialogUtil.showToast(CurrentJourneyActivity.this, response.getReason());
                        }
                        return;
                    }

                    if (openPicker) {
                        openCouponSelect();
                    }
                }
            }

            @Override
            public void onError(int request, Object result) {
                DialogUtil.showToast(CurrentJourneyActivity.this, R.string.unknow_error);
            }
        });

        getCouponList.setRequest(ApiUrls.COUPON_LIST, params);
        getCouponList.execute("get");
    }

    /**
     * Logs the airport or ASAP event, then opens the picker with the available coupons, the
     * preselected id and the order; corporate orders add start_type 1. The result comes back under
     * request code 0xfe (254).
     */
    final void openCouponSelect() {
        if (journey.productType == 7) {
            trackEvent("AirportmeetCouponPop_NotRemindAgain");
        } else if (journey.productType == 1 && journey.isAsap) {
            trackEvent("AsapCouponPop_NotRemindAgain");
        }
        Intent couponSelectIntent
                = new Intent(
                CurrentJourneyActivity.this,
                CouponSelectActivity.class);
        couponSelectIntent.putExtra(
                CouponItem.class.getSimpleName(), availableCoupons);
        couponSelectIntent.putExtra(
                CouponSelectActivity.class.getSimpleName(),
                selectedCouponId);
        couponSelectIntent
                .putExtra("borderentity_key", journey);
        couponSelectIntent.putExtra(CURRENT_JOURNEY_ACTIVITY_TAG, true);
        if (journey.corpId > 0)
            couponSelectIntent.putExtra("start_type", 1);
        startActivityForResult(couponSelectIntent, 0xfe);
    }

    /**
     * Personal orders (corpId 0) keep coupons whose owner id, as a string, equals the signed-in
     * user id; corporate orders keep coupons owned by that corp with a remaining count above 0. A
     * negative corpId keeps nothing.
     */
    final void filterAvailableCoupons() {
        availableCoupons.clear();
        if (allCoupons.size() > 0) {
            if (journey.corpId == 0) {
                for (CouponItem coupon : allCoupons) {
                    String userId = String.valueOf(coupon.getOwnerId());
                    if (userId.equals(UserConfig.getInstance().userId)) {
                        availableCoupons.add(coupon);
                    }
                }
            } else if (journey.corpId > 0) {
                for (CouponItem coupon : allCoupons) {
                    if (coupon.getOwnerId() == journey.corpId) {
                        if (coupon.getRemainCount() > 0)
                            availableCoupons.add(coupon);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (moreTypeLayout.getVisibility() == View.VISIBLE) {
            moreTypeLayout.setVisibility(View.GONE);
        } else {
            goBackToMain();
        }
    }

    /**
     * Sets chat_read_state to 1 on every row of this order; a failed update is only logged.
     */
    private void markChatRead() {
        String where = String.format("%s='%s'",
                "service_order_id",
                journey.serviceOrderId);
        ContentValues values = new ContentValues();
        values.put("chat_read_state", 1);
        try {
            contentResolver.update(ChatProvider.CONTENT_URI, values,
                    where, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When opened from OrderCarNavigator (simple-name match, ignoring case) the screen just
     * closes; from anywhere else, including no source, it opens the home page before closing.
     */
    final void goBackToMain() {
        if (fromPage == null || !fromPage.equalsIgnoreCase(OrderCarNavigator.class.getSimpleName())) {
            Intent intent = new Intent(CurrentJourneyActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0xfe && data != null) {
            CouponItem couponItem = (CouponItem) data.getSerializableExtra(CouponSelectActivity.class.getSimpleName());
            // The coupon is applied only when its member id differs from the one already on the
            // order, so picking the current coupon again sends no request.
            if (!(journey.couponMemberId.equals(Long.toString(couponItem.getCouponMemberId()))))
                applyCoupon(couponItem);
        } else {
            // Returning from card binding with card state 2 means no more binding prompt is needed
            // for this order.
            if (requestCode == creditCardRequestCode && UserConfig.getInstance().creditCardState == 2) {
                journey.needBindCreditCard = "0";
            }
            if (requestCode == 0x11 && resultCode == 0x11) {
                journey.evaluated = true;
            }
            // Result 2001 from any screen, or RESULT_OK from request 1001, closes this screen
            // through onBackPressed.
            if (resultCode == 2001) {
                onBackPressed();
            } else {
                if (1001 == requestCode && resultCode == RESULT_OK) {
                    onBackPressed();
                } else if ((1002 == requestCode || 1003 == requestCode)
                        && resultCode == RESULT_OK) {
                    Serializable entity = data.getSerializableExtra("data");
                    if (entity instanceof JourneyModel) {
                        journey = (JourneyModel) entity;
                        // The updated order is also stored in this activity's intent under "data".
                        getIntent().putExtra("data", journey);
                    }
                } else if (resultCode == 4) {
                    journey.collected = data.getBooleanExtra("isCollect", false);
                }
                // Camera result: sends the file ChatMenuHelper created, if it exists.
                if (requestCode == 18
                        && resultCode == RESULT_OK) {
                    File file = chatMenuHelper.getCameraFile();
                    if (file != null) {
                        if (file.exists()) {
                            int count = chatMessages.size();
                            sendImageFile(file, count - 1);
                        }
                    }
                }
                // Gallery result: sends the image the returned URI points to.
                if (requestCode == 19
                        && resultCode == RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    sendImageFromUri(selectedImage);
                }
                // A picked address is sent as a location message only when name, lat and lng are
                // all non-empty.
                if (requestCode == 0x02 && resultCode == RESULT_OK) {
                    AddressModel addressModel = (AddressModel) data.getSerializableExtra("address");
                    if (addressModel == null
                            || OrderUtil.isEmpty(addressModel.name)
                            || OrderUtil.isEmpty(addressModel.lat)
                            || OrderUtil.isEmpty(addressModel.lng)) {
                        return;
                    }
                    JSONObject entity;
                    try {
                        entity = new JSONObject();
                        // Builds the location payload with coord_type 10, the place name, numeric
                        // lng and lat, and the app's current country.
                        entity.put("coord_type", 10);
                        entity.put("location", addressModel.name);
                        entity.put("lng", Double.valueOf(addressModel.lng));
                        entity.put("lat", Double.valueOf(addressModel.lat));
                        entity.put("country", ZentafenApplication.location.country);
                    } catch (JSONException e) {
                        entity = null;
                        e.printStackTrace();
                    }
                    if (entity != null) {
                        // entity is always a JSONObject here, so the instrumented toString branch
                        // is the one used in both the log and the send.
                        AppLog.debug("loc", "====entity===" + (entity instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(entity) : entity.toString()));
                        int count = chatMessages.size();
                        sendLocationMessage(entity instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(entity) : entity.toString(), count - 1);
                    }
                }
                // The map screen can return a newer order, which replaces the current one and
                // redraws the status.
                if (requestCode == ChatMapActivity.requestCode && resultCode == ChatMapActivity.resultCode) {
                    if (data != null) {
                        Serializable entity = data.getSerializableExtra("borderentity_key");
                        if (entity != null) {
                            journey = (JourneyModel) entity;
                            updateStatusView();
                        }
                    }
                }
                // -1 is the value of RESULT_OK; request 85 may report whether the order was
                // collected.
                if (resultCode == -1 && requestCode == 85) {
                    if (data != null) {
                        if (data.hasExtra("isCollected")) {
                            journey.collected = data.getBooleanExtra("isCollected", false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the order id and coupon member id after showing a progress dialog. The reply is raw
     * JSON; a non-200 retcode shows its reason. On success the order's member id and the amount,
     * formatted to two decimals (5 becomes "5.00"), are updated and the button shows the type-3
     * coupon text; couponId and selectedCouponId are left unchanged.
     */
    private void applyCoupon(final CouponItem coupon) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", "" + journey.serviceOrderId);
        params.put("coupon_member_id", "" + coupon.getCouponMemberId());
        HttpRequestTask task = new HttpRequestTask(new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof String) {
                    String json = (String) resultBean;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int ret = jsonObject.getInt("retcode");
                        if (ret != 200) {
                            String msg = jsonObject.getString("reason");
                            if (!TextUtils.isEmpty(msg))
                                DialogUtil.showToastText(CurrentJourneyActivity.this, msg);
                            return;
                        }
                        journey.couponMemberId = Long.toString(coupon.getCouponMemberId());
                        journey.couponAmount = String.format("%.2f", coupon.getAmount());
                        currentJourneyButton.setText(OrderUtil.formatCouponText(3, coupon.getAmount()));

                    } catch (Exception e) {
                        DialogUtil.showToast(CurrentJourneyActivity.this, R.string.unknow_error);
                    }
                }
            }

            @Override
            public void onError(int request, Object result) {
                DialogUtil.showToast(CurrentJourneyActivity.this, R.string.unknow_error);
            }
        });
        DialogUtil.showProgress(CurrentJourneyActivity.this, "");
        task.setRequest(ApiUrls.SELECT_COUPON, params);
        task.execute("post");
    }

    /**
     * Builds an outgoing message in pending send state 2 with direction 10001 and inserts it into
     * the provider at once, storing the new row id; that insert also fires chatObserver. Voice
     * (1001) keeps only the file name and duration, image (1002) the absolute path, so file must
     * be non-null for those two types.
     */
    final ChatMessage createMessage(int type, String content, File file, int recordtime) {
        ChatMessage message = new ChatMessage();
        message.chatType = type;
        message.content = content;
        message.time = System.currentTimeMillis();
        message.played = true;
        message.userType = sessionTypeText;
        message.sendState = 2;
        message.sessionId = journey.sessionId;
        message.direction = 10001;
        message.serviceOrderId = journey.serviceOrderId;
        if (type == 1001) {
            message.uploaded = false;
            message.fileState = 1001;
            message.mediaPath = file.getName();
            message.duration = recordtime;
        } else if (type == 1002) {
            message.fileState = 1001;
            message.mediaPath = file.getAbsolutePath();
        }
        message.id = insertMessage(message);
        return message;
    }

    /**
     * The row id is the last segment of the URI the provider returns for the insert.
     */
    private long insertMessage(ChatMessage message) {
        return ContentUris.parseId(contentResolver.insert(ChatProvider.CONTENT_URI, message.toContentValues()));
    }


    /**
     * Strips every line break before sending, so "hi\nthere" becomes "hithere"; the editor is
     * cleared even when the result is empty, in which case a prompt is shown and nothing is sent.
     */
    private void sendTextMessage(int position) {
        String content = textEditor.getText().toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
        textEditor.setText("");
        if (TextUtils.isEmpty(content)) {
            showMessageDialog("不能为空");
            return;
        }
        OrderUtil.hideSoftInput(this);
        AppLog.info("order", "driverId---> " + journey.driverId);
        sendMessage(createMessage(1000, content, null, 0),
                position,
                false);
    }

    private void sendLocationMessage(String content, int position) {
        OrderUtil.hideSoftInput(this);
        sendMessage(createMessage(1003, content, null, 0),
                position,
                true);
    }


    /**
     * Posts the message to the chat API with the order's session id, user_class 12 and msg_type 4
     * for locations or 1 otherwise. An Integer result sets the send state from the retcode, writes
     * the row and replaces the list slot at position; a request error marks the row failed without
     * replacing the slot.
     */
    private void sendMessage(final ChatMessage message, final int position, boolean isLocation) {
        HttpRequestTask task = new HttpRequestTask(this, new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof Integer) {
                    AppLog.debug("loc", "====chat msg send...back===" + retcode);
                    if (200 != retcode) {
                        message.sendState = ChatMessage.SEND_FAIL;
                    } else {
                        message.sendState = ChatMessage.SEND_SUCCESS;
                    }
                    updateMessage(message, position);
                    AppLog.debug("loc", "====chat msg send...updateMessage===" + retcode);
                    chatMessages.set(position, message);
                    chatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int request, Object result) {
                message.sendState = ChatMessage.SEND_FAIL;
                updateMessage(message, position);
                chatAdapter.notifyDataSetChanged();
            }
        }, false);

        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", journey.sessionId);
        params.put("user_class", "12");
        params.put("msg_type", isLocation ? "4" : "1");
        params.put("content", message.content);
        task.setRequest(ApiUrls.CHAT_MESSAGE, params);
        task.execute("post");
    }

    /**
     * Writes all of the message's fields to its own row by id; position is not used. The update
     * fires chatObserver, so the list is rebuilt from the provider afterwards.
     */
    private void updateMessage(final ChatMessage message, final int position) {
        Uri uri = ContentUris.withAppendedId(ChatProvider.CONTENT_URI, message.id);
        try {
            contentResolver.update(uri, message.toContentValues(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a picked image to a file path: a queryable URI is read through its MediaStore DATA
     * column, otherwise the URI's path is used directly. A missing column, a null path, the
     * literal "null" or a missing file shows a centred toast instead of sending.
     */
    private void sendImageFromUri(Uri uri) {
        if (uri != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String filePath = dataColumn >= 0 ? cursor.getString(dataColumn) : null;
                cursor.close();
                if (filePath == null || filePath.equals("null")) {
                    Toast toast = Toast.makeText(this, "找不到图片", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    int count = chatMessages.size();
                    sendImageFile(new File(filePath), count - 1);
                }
            } else {
                File file = new File(uri.getPath());
                if (!file.exists()) {
                    Toast toast = Toast.makeText(this, "找不到图片", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    int count = chatMessages.size();
                    sendImageFile(file, count - 1);
                }

            }
        }
    }

    /**
     * Compresses the given file, passing the hash of its path to compressImage, and uploads it as
     * msg_type 2. On a String reply the message takes that string as its media path and file state
     * DOWNLOAD_SUCCESS, is sent as a chat message, written back and put into its list slot; upload
     * errors are ignored. handleMessageClick uses this to resend images.
     */
    private void uploadVoiceFile(File file, final int position, final ChatMessage message) {
        HttpRequestTask uploadTask = new HttpRequestTask(new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof String) {
                    message.fileState = ChatMessage.DOWNLOAD_SUCCESS;
                    message.mediaPath = (String) resultBean;

                    sendMessage(message, position, false);
                    updateMessage(message, position);
                    chatMessages.set(position, message);
                    chatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int request, Object result) {

            }
        });
        File compressedFile = new File(DensityUtil.compressImage(
                getApplicationContext(),
                file.getAbsolutePath(),
                file.getAbsolutePath().hashCode()));
        Map<String, String> maparams = new HashMap<String, String>();
        maparams.put("user_class", "12");
        maparams.put("msg_type", "2");
        maparams.put("session_id", message.sessionId);
        uploadTask.setUploadRequest(ApiUrls.CHAT_MESSAGE, maparams, "file", compressedFile);
        uploadTask.execute("post");

    }

    /**
     * Inserts the image row first, so it appears as pending, then compresses and uploads the file
     * as msg_type 2. A String reply becomes the row's media path and marks it sent; on an upload
     * error the row keeps the pending state from createMessage.
     */
    private void sendImageFile(File file, final int position) {

        final ChatMessage message = createMessage(1002, "", file, 0);
        HttpRequestTask uploadTask = new HttpRequestTask(new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof String) {
                    message.mediaPath = (String) resultBean;
                    message.sendState = ChatMessage.SEND_SUCCESS;
                    updateMessage(message, position);
                    chatMessages.set(position, message);
                    chatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int request, Object result) {
                // do nothing
            }
        });

        File compressedFile = new File(DensityUtil.compressImage(
                getApplicationContext(),
                file.getAbsolutePath(),
                file.getAbsolutePath().hashCode()));
        Map<String, String> maparams = new HashMap<String, String>();
        maparams.put("user_class", "12");
        maparams.put("msg_type", "2");
        maparams.put("session_id", message.sessionId);
        uploadTask.setUploadRequest(ApiUrls.CHAT_MESSAGE, maparams, "file", compressedFile);
        uploadTask.execute("post");
    }

    @Override
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action_left:
                clipboardManager.setText(commonTextPanel.getSelectedText());
                break;
            case R.id.tv_action_right:
                if (commonTexts.size() < 10) {
                    CommonTextItem item = new CommonTextItem();
                    item.text = commonTextPanel.getSelectedText();
                    commonTexts.add(item);
                    // Added to cachedMessages as well so the phrase is saved in onDestroy and
                    // restored on the next open.
                    cachedMessages.add(item);
                    showMessageDialog("添加成功");
                    commonTextAdapter.notifyDataSetChanged();
                } else {
                    showMessageDialog("最多添加10条");
                }
                break;
        }
    }


    /**
     * Binds chatAdapter to the shared chatMessages list and the long-press phrase panel. Tapping
     * the user's avatar opens the order detail and the driver's avatar the driver detail, both
     * with the order and "form"="im".
     */
    private void initMessageList() {
        messageList = (ListView) findViewById(R.id.list);
        commonTextPanel = new CommonTextPanel(this);
        commonTextPanel.setOnActionClickListener(this);
        chatAdapter = new ChatAdapter(this, chatMessages, commonTextPanel, journey);
        chatAdapter.setOnHeadIconClickListener(new ChatHeadIconView.OnHeadIconClickListener() {
            @Override
            public void onHeadIconClick(int role) {
                switch (role) {
                    case JourneyEntity.ROLE_USER:
                        com.umeng.analytics.MobclickAgent.onEvent(CurrentJourneyActivity.this, "trip_chat_ccket");
                        Intent intent = new Intent(CurrentJourneyActivity.this, OrderDetailActivity.class);
                        intent.putExtra("borderentity_key", journey);
                        intent.putExtra("form", "im");
                        startActivity(intent);
                        break;
                    case JourneyEntity.ROLE_DRIVER:
                        com.umeng.analytics.MobclickAgent.onEvent(CurrentJourneyActivity.this, "trip_chat_dem");
                        Intent intenttwo = new Intent(CurrentJourneyActivity.this, DriverDetailActivity.class);
                        intenttwo.putExtra("borderentity_key", journey);
                        intenttwo.putExtra("form", "im");
                        startActivity(intenttwo);
                        break;
                }
            }
        });
        chatAdapter.setDriverName(journey.driverName);
        // A blank driver photo URL is skipped so the adapter keeps its default.
        if (journey.getDriverPhoto() != null && !TextUtils.isEmpty(journey.getDriverPhoto().trim())) {
            chatAdapter.setDriverPhoto(journey.getDriverPhoto());
        }
        UserConfig conf = UserConfig.getInstance();
        if (conf != null) {
            chatAdapter.setUserPhoto(conf.headUrl);
        }

        messageList.setAdapter(chatAdapter);
    }

    /**
     * Remembers position for the post-reload scroll. For an incoming voice row, download state 1
     * is written and the download starts only if the row update succeeded. An outgoing row is set
     * back to pending and resent by type: voice re-uploaded from chat_voice, image through
     * uploadVoiceFile, anything else through sendMessage.
     */
    private void handleMessageClick(ChatMessage message, final int position) {
        callbackPosition = position;
        if (message.direction == 10000) {
            if (message.chatType == 1001) {
                message.downloadState = 1;
                Uri uri = ContentUris.withAppendedId(ChatProvider.CONTENT_URI, message.id);
                int num = getContentResolver().update(uri, message.toContentValues(), null, null);
                if (num > 0) {
                    downloadVoice(message, uri, position);
                }
            }
        } else if (message.direction == 10001) {
            if (message.chatType == 1001) {
                message.sendState = 2;
                updateMessage(message, position);
                File voiceFile = FileUtil.getFile(this, OrderUtil.getUserId(),
                        "chat_voice", message.mediaPath);
                uploadFileMessage(message, voiceFile, position);
            } else if (message.chatType == 1002) {
                message.sendState = 2;
                updateMessage(message, position);
                uploadVoiceFile(new File(message.mediaPath), position, message);
            } else {
                message.sendState = 2;
                updateMessage(message, position);
                sendMessage(message, position, false);
            }

        }
    }

    /**
     * Downloads a voice clip from the URL in mediaPath to chat_voice under the encoded name plus
     * ".amr". A 200 reply stores the local path, content "0" and the success state, and replaces
     * the list slot only if the row update succeeded; errors leave download state 1, which
     * markDownloadedState turns into 2 on the next open.
     */
    private void downloadVoice(final ChatMessage messsage, final Uri uri, final int positon) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        File audioFile = FileUtil.getFile(getApplicationContext(),
                OrderUtil.getUserId(), "chat_voice",
                FileNameUtil.encode(messsage.mediaPath) + ".amr");
        final String storagePath = audioFile.getAbsolutePath();
        FileDownloadTask downloadTask = new FileDownloadTask(getApplicationContext(), new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (retcode == 200) {
                    messsage.downloadState = ChatMessage.STATE_SUCCESS;
                    messsage.mediaPath = storagePath;
                    messsage.content = 0 + "";
                    int count = getContentResolver().update(uri, messsage.toContentValues(), null, null);
                    if (count > 0) {
                        chatMessages.set(positon, messsage);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int request, Object result) {
            }


        }, storagePath);
        AppLog.debug("chat", "==mediaId=" + messsage.mediaPath);
        downloadTask.setRequest(messsage.mediaPath, params);
        downloadTask.setShowDialog(false);
        downloadTask.execute();
    }


    /**
     * Uploads the file as msg_type 3; on a String reply it stores the returned path, marks the row
     * sent and updates the list, then also posts it as a chat message, whose reply sets the final
     * send state.
     */
    private void uploadFileMessage(final ChatMessage sendMessage, File file, final int position) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_class", "12");
        params.put("msg_type", "3");
        params.put("session_id", sendMessage.sessionId);
        HttpRequestTask uploadfileTask = new HttpRequestTask(new HttpRequestListener() {
            @Override
            public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                if (resultBean instanceof String) {
                    sendMessage.mediaPath = (String) resultBean;
                    sendMessage.sendState = ChatMessage.SEND_SUCCESS;
                    updateMessage(sendMessage, position);
                    chatMessages.set(position, sendMessage);
                    chatAdapter.notifyDataSetChanged();
                    sendMessage(sendMessage, position, false);
                }
            }

            @Override
            public void onError(int request, Object result) {
            }
        });

        uploadfileTask.setUploadRequest(ApiUrls.CHAT_MESSAGE, params, "file", file);
        uploadfileTask.execute("post");
    }


    /**
     * Sets up the extra-actions panel and the swipeable phrase list, whose hidden right view is a
     * sixth of the screen width (1080 px gives 180). The adapter is created with a new empty
     * commonTexts list, filled first with the saved phrases; server phrases are prepended when
     * they arrive.
     */
    private void initMoreTypeList() {
        moreTypeLayout = (FrameLayout) findViewById(R.id.fl_more_type);
        commonTextList = (SwipeListView) findViewById(R.id.lv_commen_text);
        int itemWidth = ZentafenApplication.getInstance().getScreenWidth();
        commonTextList.setRightViewWidth(itemWidth / 6);
        commonTextList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        commonTextAdapter = new CommonTextAdapter(this, commonTextList, new CommonTextAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position, int whichButton) {
                // Button 0 deletes the phrase from the displayed list.
                if (whichButton == 0) {
                    commonTexts.remove(position);
                    commonTextAdapter.notifyDataSetChanged();
                }
            }
        }, commonTexts = new ArrayList<CommonTextItem>());
        commonTexts.addAll(cachedMessages);
        commonTextList.setAdapter(commonTextAdapter);
        commonTextList.setOnItemClickListener(commonTextItemClickListener);
        typeMoreLayout = (LinearLayout) findViewById(R.id.ll_type_formore);

        fetchCommonTextList();
    }

    /**
     * Requests the server's common phrases with no parameters; a non-empty reply is inserted at
     * the front of the list, ahead of saved phrases, and kept in tempTexts. Errors are ignored.
     */
    private void fetchCommonTextList() {
        // fetch the common texts from the server
        HttpRequestTask getSwagger = new HttpRequestTask(
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(int request, int retcode,
                                          int versionCode, Object resultBean) {
                        if (resultBean instanceof CommonTextResponse) {
                            CommonTextResponse response = (CommonTextResponse) resultBean;
                            ArrayList<CommonTextItem> swager = response.getItems();
                            if (swager != null && swager.size() > 0) {
                                tempTexts = swager;
                                commonTexts.addAll(0, swager);
                                commonTextAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int request, Object result) {

                    }
                });

        HashMap<String, String> params = new HashMap<String, String>();
        getSwagger.setRequest(ApiUrls.COMMON_TEXTS, params);
        getSwagger.execute("get");
    }

    /**
     * Wires the chat input row: the editor with its send and type buttons, the hold-to-record
     * voice controls and the bottom menu with its three entries.
     */
    private void initChatTools() {
        chatToolsLayout = (LinearLayout) findViewById(R.id.chat_tools);
        chatToolsLayout.setVisibility(View.VISIBLE);

        typeButton = (Button) findViewById(R.id.chat_btn_type);
        typeButton.setOnClickListener(chatClickListener);
        sendButton = (Button) findViewById(R.id.chat_btn_send);
        sendButton.setOnClickListener(chatClickListener);

        // Chat text message layout && editor
        textMsgLayout = (LinearLayout) findViewById(R.id.text_msg_layout);
        textEditor = (EditText) findViewById(R.id.chat_text_editor);
        textEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events for Enter send; editor actions without a key event return false
                // and are left to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    sendTextMessage(chatMessages.size() - 1);
                    return true;
                }
                return false;
            }
        });
        textEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the editor closes the actions panel so it does not sit under the
                // keyboard.
                if (hasFocus) {
                    moreTypeLayout.setVisibility(View.GONE);
                }
            }
        });
        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text shows the send button in place of the type button; clearing the text
                // swaps them back and closes the actions panel.
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    typeButton.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    typeButton.setVisibility(View.VISIBLE);
                    if (moreTypeLayout.getVisibility() == View.VISIBLE) {
                        moreTypeLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreType();
            }
        });

        // Chat voice message layout


        recordingBg = findViewById(R.id.chat_btn_recording_bg);
        // The same touch handler is attached to both the background and the button, so a press on
        // either starts recording.
        recordingButton = (Button) findViewById(R.id.chat_btn_recording);
        recordingHelper = new RecordingTouchHandler();
        recordingHelper.setActivity(this);
        recordingHelper
                .setRecordingCallBack(new RecordingTouchHandler.RecordingCallBack() {


                    @Override
                    public void onReleasedUp(long recordTime,
                                             int soundDbValue, File voiceFile) {
                        /**
                         * send voice message
                         */

                        final ChatMessage message = createMessage(
                                1001,
                                "", voiceFile, (int) recordTime);
                        // A released recording becomes a pending voice row, then its file is
                        // uploaded; the position given is the list size minus one at that moment.
                        uploadFileMessage(message, voiceFile, chatMessages.size() - 1);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        recordingHelper.setVoiceControllerCallBack(new RecordingTouchHandler.VoiceControllerCallBack() {

            // The voice player is told when recording stops and starts so it knows a recording is
            // in progress.
            @Override
            public void onStopRecording() {
                if (chatAdapter.getVoicePlayer() != null) {
                    chatAdapter.getVoicePlayer().setRecording(false);
                }
            }

            @Override
            public boolean onStartRecording() {
                if (chatAdapter.getVoicePlayer() != null) {
                    chatAdapter.getVoicePlayer().setRecording(true);
                }
                return true;
            }

            @Override
            public boolean onProgressFinished() {
                return false;
            }

            @Override
            public boolean onError() {
                return false;
            }
        });
        recordingBg.setOnTouchListener(recordingHelper);
        recordingButton.setOnTouchListener(recordingHelper);

        // Chat bottom menu button
        bottomMenuButton = (Button) findViewById(R.id.chat_bottom_menu);
        bottomExpandLayout = (LinearLayout) findViewById(R.id.chat_bottom_expand);
        bottomKeyboardLayout = (LinearLayout) findViewById(R.id.chat_bottom_keyboard);
        bottomMenuButton.setOnClickListener(this);
        journeyInfoButton = (RelativeLayout) bottomExpandLayout
                .findViewById(R.id.btn_journey_info);
        contactDriverButton = (RelativeLayout) bottomExpandLayout
                .findViewById(R.id.btn_contact_driver);
        contactServiceButton = (RelativeLayout) bottomExpandLayout
                .findViewById(R.id.btn_contact_service);
        // With online service disabled, the service entry's label is replaced by the
        // contact_service string.
        if (!ZentafenApplication.getInstance().getConfig().isOnlineServiceEnabled()) {
            TextView contact_service_text = (TextView) bottomExpandLayout
                    .findViewById(R.id.btn_contact_service_text);
            contact_service_text.setText(R.string.contact_service);
        }
        journeyInfoButton.setOnClickListener(this);
        contactDriverButton.setOnClickListener(this);
        contactServiceButton.setOnClickListener(this);
    }


    /**
     * Presenter callback with a newer order: a null order is ignored; otherwise the order is
     * replaced, the stages remapped, the banner redrawn and the driver photo refreshed in the
     * adapter.
     */
    @Override
    public void onJourneyUpdated(JourneyModel journey) {
        if (journey != null) {
            this.journey = journey;
            resolveStage();
            updateStatusView();
            if (chatAdapter != null) {
                chatAdapter.setDriverPhoto(journey.getDriverPhoto());
                chatAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDriverLocation(BDLocation location) {
        driverLocation = location;
        presenter.updateDriverLocation(location, new JourneyUpdateListener() {
            @Override
            public void onJourneyUpdated(JourneyModel journey) {
                DriverLocationTracker.getInstance().start(CurrentJourneyActivity.this, journey.driverId, journey.serviceOrderId);
            }
        });
    }

    @Override
    public void onMyLocation(BDLocation location) {
    }

    @Override
    public void onDriverLocationPushed(BDLocation location) {
        onDriverLocation(location);
        DriverLocationTracker.getInstance().start(this, journey.driverId, journey.serviceOrderId);
    }

    @Override
    public void onLocationRefresh() {
        DriverLocationTracker.getInstance().start(this, journey.driverId, journey.serviceOrderId);
    }
}
