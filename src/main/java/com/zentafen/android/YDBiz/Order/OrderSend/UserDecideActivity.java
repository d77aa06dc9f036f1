/*
 * Drives the screen shown after an order is sent, where nearby drivers are collected and either
 * the user picks one or the server assigns one. onCreate reads the order from the intent and
 * builds a map fragment and a hidden list fragment. onStart fetches dispatchable cars once for the
 * map, and the first window focus starts one of two paths: a one-second countdown plus car-list
 * polling when is_support_system_decidion is 0, or order-status polling otherwise. Network
 * callbacks, the timer and delayed UI steps meet on mHandler, and stopEngine halts both pollers
 * and the timer. A driver choice flows through choiceDriver, an optional confirm popup and
 * UserDecideManager.submit, whose callback handles a driver taken by someone else.
 */
package com.zentafen.android.YDBiz.Order.OrderSend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mapapi.model.LatLng;
import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.BaseUserdecideFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideCarListAdapter;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideManager;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.factory.UserDecideFragMentFactory;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.factory.UserDecideFragMentZCFactory;
import com.zentafen.android.YDBiz.Order.OrderSend.utils.UserDecideUtil;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.SendOrderFailedPopWindow;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.UserDecideConfirmPop;
import com.zentafen.android.YDBiz.Order.OrderSend.viewutils.YDSystemBiddingDialog;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.YDBiz.Order.utils.LoopSystemDecideAPI;
import com.zentafen.android.YDBiz.Order.utils.LoopUserDecideAPI;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.apilib.entity.order.DisPathchCarNumEntity;
import com.zentafen.android.apilib.entity.order.OrderStatusEntity;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.apilib.entity.order.UserDecideDataListEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YDBaseActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonSingleDialog;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.my.utils.ExtraName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the confirm popup's submit listener in showConfirmFrag, so the popup's
 * submit button ends up in onSubmit.
 */
public class UserDecideActivity extends YDBaseActivity implements UserDecideInterface, UserDecideConfirmPop.OnSubmitListener {

    private static final int START_COUNT_DOWN = 1;
    private static final int START_GET_CAR_LIST = 2;
    private static final int SHOW_BOTTOM = 3;
    private static final int SYSTEM_SEND_ORDER_SUCCESS = 4;
    private static final int SYSTEM_SEND_ORDER_FAILD = 5;
    private static final int SHOW_SET_DRIVER_LIST = 6;
    /**
     * What codes for MyHandler. SHOW_DOWN_TIME_RESULT is posted once a second by the countdown
     * timer, SHOW_BOTTOM and SHOW_SET_DRIVER_LIST are posted with delays by addCarList, and the
     * two SYSTEM_SEND_ORDER codes come from the status poller.
     */
    private static final int SHOW_DOWN_TIME_RESULT = 7;

    /**
     * Intent extra keys written by newIntent and read back in onCreate.
     */
    public static final String SHOW_FEW_CAR_TIP_KEY = "show_few_car_tip";
    public static final String HAS_SUPPORT_SYSTEM_DECIDION = "has_support_system_decidion";
    public static final String BIDDING_RATE_KEY = "bidding_rate_key";
    public static final String BIDDING_ID_KEY = "bidding_id_key";
    /**
     * Broadcast action that timeoutOrderDialog sends instead of showing its dialog when the decide
     * time runs out while the activity is paused.
     */
    public static final String ORDER_CANCEL = "time_up_cancel_order";
    public static final String HEALTH_DESC = "health_desc";
    /**
     * Key under which onSaveInstanceState stores currentFragsMap. The two tags let getMapFrag and
     * getListFrag find fragments that already exist after recreation, so they are not added a
     * second time.
     */
    private static final String EXTRA_FRAG_MAP = "frag_map";
    private static final String FRAG_TAG_MAP = "map_fragment";
    private static final String FRAG_TAG_LIST = "list_fragment";
    public static final String USER_DECIDE_DATA = "user_decide_data";
    /**
     * Tag passed to every RequestCallBack created here.
     */
    public static final String TAG_NETWORK = UserDecideActivity.class.getName();
    /**
     * Set in choiceDriver to the chosen driver's getCarTime for the order's start point multiplied
     * by 1000L.
     */
    public long enterUserDecideDriverListTimeInSecond;//进入用户自主选择司机界面时间


    private OrderInfo orderInfo;
    /**
     * Replaced by the ZC factory in onCreate before any fragment is built. It supplies new
     * fragments when none is found by tag, and the texts for the cancel and timeout dialogs.
     */
    protected UserDecideFragMentFactory mFragFactory = null;
    /**
     * When true, toMainActivity reopens MainActivity with CLEAR_TOP before finishing, and a
     * confirmed cancel logs an extra analytics event.
     */
    private boolean isShortcut = false;
    /**
     * Becomes true once the car image has been scaled and handed to the map fragment. From then
     * on, dispatch-car responses skip saving the popup text, reloading the image and updating the
     * dispatch count.
     */
    private boolean isLoadedNewCarImage = false;
    /**
     * Rate of the last bidding shown. onPollingOrderStatusMarkUp opens the bidding dialog only
     * when an incoming rate differs from this value.
     */
    private String ratePrice = "";
    /**
     * A value of 0 selects the normal bidding popup text, and any other value selects the "few"
     * variant, in onBidding.
     */
    public int show_few_car_tip;
    /**
     * Chooses the flow in onWindowFocusChanged. A value of 0 starts the countdown and car-list
     * polling, and any other value starts order-status polling.
     */
    public int is_support_system_decidion;
    /**
     * Reset to empty in onCreate. After that it changes only when a new bidding arrives or a
     * status poll falls into the default case, and the status poller is given each new value.
     */
    private String bidding_id;

    /**
     * Created during field initialisation on the main thread, so its messages run on the UI thread
     * even when they are sent from the timer thread.
     */
    private Handler mHandler = new MyHandler(this);

    private OnCompareHighPriceListener onCompareHighPriceListener;

    private DisplayImageOptions options;

    private YCFragmentManager ycFragmentManager;

    public int is_bargain;

    public String bargain_txt;
    /**
     * Makes the dispatch-car request run only on the first onStart of this instance.
     */
    private boolean isGetNearDriver = false;
    /**
     * Kept in step with onResume and onPause. timeoutOrderDialog uses it to choose between showing
     * a dialog and sending a broadcast.
     */
    private boolean activityIsPause = false;

    /**
     * Kept as a field so that removeHandlerMessage can take the delayed driver-marker task off the
     * queue.
     */
    Runnable setDriver;

    private LoopSystemDecideAPI mLoopSystemDecideAPI;
    private LoopUserDecideAPI mLoopUserDecideAPI;

    /**
     * Tracks whether the choice_driver receiver is registered. It is registered in onPause and
     * unregistered in onResume or onDestroy, so the receiver listens only while the activity is
     * paused.
     */
    private boolean receiverisRregistered = false;

    /**
     * Static, so the value is shared by every instance of this class. onDestroy resets the flag
     * and empties the id set, which collects drivers lost to other users in the dismiss callback.
     */
    public static boolean isRiskControlDeviceShow = false;
    public static HashSet<String> hasOrderedDriverIds = new HashSet<>();

    /**
     * While the activity is paused, a choice_driver broadcast that carries UserDecideData is
     * submitted directly. It uses type -1, which choiceDriver treats as "skip the confirm popup".
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserDecideData mData = null;
            if (intent.hasExtra(USER_DECIDE_DATA)) {
                mData = (UserDecideData) intent.getSerializableExtra(USER_DECIDE_DATA);
            }
            if (mData != null) {
                choiceDriver(mData, -1);
            }
        }
    };

    /**
     * Set on the first focus gain in onWindowFocusChanged, so that later focus gains do not start
     * the countdown or polling again.
     */
    private boolean sendFailePop = false;


    /**
     * Countdown seconds. startCountdown seeds them from the order, refreshTime overwrites them
     * from server values, and each timer tick in handlerDownTimeResult decrements them.
     */
    private int time_lunxun;
    private int time_decide;
    /**
     * Seconds passed as the interval to both pollers, and added to the server's driver wait time
     * on the first refreshTime.
     */
    private final int refreshCarListTime = 5;
    /**
     * Accumulates every driver offered so far. UserDecideUtil.add merges each poll result into it,
     * and a driver is removed once the server reports them taken.
     */
    private ArrayList<UserDecideData> listDataSet = new ArrayList<UserDecideData>();
    /**
     * Lets the driver-arrival sound play only for the first non-empty car list.
     */
    boolean playMediaSound = true;
    /**
     * Last non-empty bidding texts from a car-list response. An empty text in a later response
     * does not overwrite a stored one.
     */
    public String fewBiddingTxt;
    public String biddingTxt;

    /**
     * Decided once from the reserve duration in initAdapterType. The confirm popup receives the
     * value current at its creation.
     */
    private UserDecideCarListAdapter.AdapterType mType = UserDecideCarListAdapter.AdapterType.Recent;
    private boolean isSetUpAdapterType = false;
    /**
     * Flags of the countdown state machine. isTimeUpdate lets only the first refreshTime seed both
     * timers. isTimeUserDecide stays true until the server's driver wait time reaches zero.
     * isSystemLunxun gates time_lunxun ticks, and isUserDecide gates time_decide ticks.
     */
    boolean isTimeUpdate = true;
    boolean isTimeUserDecide = true;
    boolean isSystemLunxun = true;
    boolean isUserDecide = false;
    private SendOrderFailedPopWindow sendFailedPop;
    /**
     * Visibility per fragment type, where true means shown. rebuildFragments applies it,
     * getCurrentShowFrag reads it, and it survives recreation through onSaveInstanceState.
     */
    private HashMap<BaseUserdecideFragment.FragType, Boolean> currentFragsMap = new HashMap<BaseUserdecideFragment.FragType, Boolean>();
    /**
     * Ensures the receive animation and the delayed switch to the list run only for the first car
     * list that arrives while the map is showing.
     */
    private boolean hasShowMap = false;
    /**
     * Gate checked in onNoCarNear before the send-failure popup is shown.
     */
    private boolean markOrderState = true;
    /**
     * Extra seconds added to the server's user wait time when the user-decide phase begins in
     * refreshTime.
     */
    private final int refreshOrderStateTime = 3;


    /**
     * Created on first use in showConfirmFrag and reused for every later choice.
     */
    private UserDecideConfirmPop confirmPop = null;

    public UserDecideData.DriverLocation driverLocation;
    /**
     * Driver passed to the last choiceDriver call. The confirm popup shows it, and it is removed
     * from the lists when the server reports it taken.
     */
    private UserDecideData mChoiceDriver = null;

    /**
     * Created by the first startCountdown and cancelled by stopEngine.
     */
    private Timer mTimer;

    /**
     * Assigned in onPostCreate. The dispatch, bidding and car-list callbacks draw through this
     * field.
     */
    private UserDecideMapFragment mapFragment;

    /**
     * Stores the order under "borderentity_key", the key onCreate reads. A missing or null order
     * there makes the activity finish at once.
     */
    public static Intent newIntent(Context context, OrderInfo orderInfo, int show_few_car_tip, int is_support_system_decidion, String bidding_id, String rate, String health_desc) {
        Intent intent = new Intent();
        intent.setClass(context, UserDecideActivity.class);
        intent.putExtra("borderentity_key", orderInfo);
        intent.putExtra(UserDecideActivity.SHOW_FEW_CAR_TIP_KEY, show_few_car_tip);
        intent.putExtra(UserDecideActivity.HAS_SUPPORT_SYSTEM_DECIDION, is_support_system_decidion);
        intent.putExtra(UserDecideActivity.BIDDING_ID_KEY, bidding_id);
        intent.putExtra(UserDecideActivity.BIDDING_RATE_KEY, rate);
        intent.putExtra(UserDecideActivity.HEALTH_DESC, health_desc);
        return intent;
    }

    @Override
    public OrderInfo getBOrderEntity() {
        return orderInfo;
    }

    /**
     * Builds the ImageLoader options used by getCarBitmap. An empty URI or a failed load falls
     * back to the car icon, and images are cached in memory and on disk.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.i("popo", "UserDecideActivity onCreate");
        super.onCreate(savedInstanceState);

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_pop_animation_car_top)
                .showImageOnFail(R.drawable.icon_pop_animation_car_top)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisc(true)
                .build();

        // Without an order nothing on this screen can work, so the home animation is triggered and
        // the activity finishes before any layout is set.
        if (getIntent() != null) {
            orderInfo = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
            if (orderInfo == null) {
                PageSwitchEvent.sendRxBusToSwitchHomeAnim();
                this.finish();
                return;
            }
            show_few_car_tip = getIntent().getIntExtra(SHOW_FEW_CAR_TIP_KEY, 0);
            is_support_system_decidion = getIntent().getIntExtra(HAS_SUPPORT_SYSTEM_DECIDION, 0);
            ratePrice = getIntent().getStringExtra(BIDDING_RATE_KEY);
            isShortcut = getIntent().getBooleanExtra("isShortcut", false);
            // Must exist before buildInterface, because buildFragments runs
            // executePendingTransactions through it.
            ycFragmentManager = new YCFragmentManager(getSupportFragmentManager());
        } else {
            finish();
            return;
        }
        bidding_id = "";
        // The factory has to be set before buildInterface, because getMapFrag and getListFrag fall
        // back to it.
        mFragFactory = new UserDecideFragMentZCFactory();
        setContentView(R.layout.layout_user_decide);
        // The layout comes first because the fragment transaction adds into its R.id.map and
        // R.id.list containers.
        buildInterface(savedInstanceState);
        // Creates mUserDecideCallback, which choiceDriver and onSubmit pass to UserDecideManager.
        initUserDecideManager();
        // A non-empty health_desc extra is shown as a centred toast. An empty or missing one shows
        // nothing.
        String health_desc = getIntent().getStringExtra(HEALTH_DESC);
        if (!TextUtils.isEmpty(health_desc)) {
            YDToastUtils.showCenterToast(getApplicationContext(), health_desc);
        }
    }

    private void showHealthDialog(String content) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final YDDialog dialog = new YDDialog(this, R.style.CustomDialogTheme);
        View view = inflater.inflate(R.layout.layout_markup_dialog, null);
        TextView tv_markupovetimecontent = (TextView) view.findViewById(R.id.tv_markupovetimecontent);
        tv_markupovetimecontent.setText(content);
        Button btn_right = (Button) view.findViewById(R.id.btn_right);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * For a prepaid order, the refund notice is shown first, and the activity finishes only when
     * its button is pressed. Otherwise it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (orderInfo.isPrePayed()) {
            new YCCommonSingleDialog().show(mContext, "", "您的订单已取消，本单预付金" + orderInfo.prepayment_amount + "元将尽快为您原路退回，实际到账时间请以银行及第三方支付机构为准", mContext.getString(R.string.txt_btn_dialog_ikonw), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    PageSwitchEvent.sendRxBusToSwitchHomeAnim();
                    UserDecideActivity.this.finish();
                }
            });
        } else {
            PageSwitchEvent.sendRxBusToSwitchHomeAnim();
            this.finish();
        }
    }

    /**
     * Always sets up the default layout first, with the map shown and the list hidden. When
     * restoring, it replaces that state with the saved visibility map and applies it.
     */
    private void buildInterface(Bundle savedInstanceState) {
        buildFragments();
        if (null != savedInstanceState) {
            currentFragsMap = (HashMap<BaseUserdecideFragment.FragType, Boolean>) savedInstanceState.getSerializable(EXTRA_FRAG_MAP);
            rebuildFragments();
        }
    }

    /**
     * Reuses fragments found by tag and adds only those not yet added, with the list hidden. The
     * pending transaction is executed at once so the map fragment can be found by tag in
     * onPostCreate; otherwise getMapFrag there would create a fresh, unattached one.
     */
    private void buildFragments() {
        Fragment mapFrag = getMapFrag();
        Fragment listFrag = getListFrag();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!mapFrag.isAdded()) {
            transaction.add(R.id.map, mapFrag, FRAG_TAG_MAP);
        }
        if (!listFrag.isAdded()) {
            transaction.add(R.id.list, listFrag, FRAG_TAG_LIST);
        }
        transaction.hide(listFrag);
        if (currentFragsMap == null) {
            currentFragsMap = new HashMap<BaseUserdecideFragment.FragType, Boolean>();
        }
        currentFragsMap.put(BaseUserdecideFragment.FragType.MAP, true);
        currentFragsMap.put(BaseUserdecideFragment.FragType.LIST, false);
        // After recreation both fragments may already be added and the list hidden, leaving
        // nothing to commit.
        if (!transaction.isEmpty()) {
            transaction.commitAllowingStateLoss();
            ycFragmentManager.executePendingTransactions();
        }
    }

    /**
     * Applies currentFragsMap to the fragment manager. A type whose tagged fragment is missing or
     * not added is added without a container, each true entry is shown and each false one hidden,
     * and nothing is committed once the activity is finishing.
     */
    private void rebuildFragments() {
        if (null == currentFragsMap || null == currentFragsMap.keySet()) return;
        Iterator<BaseUserdecideFragment.FragType> iter = currentFragsMap.keySet().iterator();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        while (iter.hasNext()) {
            BaseUserdecideFragment.FragType type = iter.next();
            Fragment frag = null;
            String tag = null;
            switch (type) {
                case MAP:
                    frag = getMapFrag();
                    tag = FRAG_TAG_MAP;
                    break;
                case LIST:
                    frag = getListFrag();
                    tag = FRAG_TAG_LIST;
                    break;
                default:
                    tag = null;
                    break;
            }
            Fragment fragmentTest = getSupportFragmentManager().findFragmentByTag(tag);
            if (null == fragmentTest || !fragmentTest.isAdded()) {
                transaction.add(frag, tag);
            }
            // Example: after showFrag(LIST), the map holds MAP=true and LIST=true, so both
            // fragments are shown, not swapped.
            if (currentFragsMap.get(type)) {
                transaction.show(frag);
            } else {
                transaction.hide(frag);
            }
        }
        if (!transaction.isEmpty()) {
            if (isFinishing()) return;
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Prefers the fragment already registered under the tag, so recreation does not produce a
     * duplicate. A factory fragment is new and not yet added.
     */
    private Fragment getMapFrag() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag(FRAG_TAG_MAP);
        if (null == frag) {
            frag = mFragFactory.getMapFrag();
        }
        return frag;
    }

    public Fragment getListFrag() {
        Fragment frag = getSupportFragmentManager().findFragmentByTag(FRAG_TAG_LIST);
        if (null == frag) {
            frag = mFragFactory.getListFrag();
        }
        return frag;
    }

    /**
     * Drops every pending UI step and the delayed driver-marker task, so queued work does not run
     * against a destroyed screen.
     */
    public void removeHandlerMessage() {
        mHandler.removeMessages(START_COUNT_DOWN);
        mHandler.removeMessages(START_GET_CAR_LIST);
        mHandler.removeMessages(SHOW_BOTTOM);
        mHandler.removeMessages(SYSTEM_SEND_ORDER_SUCCESS);
        mHandler.removeMessages(SYSTEM_SEND_ORDER_FAILD);
        mHandler.removeMessages(SHOW_SET_DRIVER_LIST);
        if (null != setDriver) {
            mHandler.removeCallbacks(setDriver);
        }
    }


    /**
     * Only the first onStart requests dispatchable cars. Returning from another screen does not
     * repeat the request.
     */
    protected void onStart() {
        super.onStart();
        if (!isGetNearDriver) {
            getDispatcheCar();
        }
        isGetNearDriver = true;
    }

    /**
     * Requests cars near the expected start point. On a 200 result with a body, the first response
     * saves the waiting popup text, loads the car image and shows the dispatch count. A non-empty
     * car list is turned into LatLng points that are drawn 5 seconds later, while the map is
     * centred on the start point at once. Errors go only to the base callback.
     */
    private void getDispatcheCar() {

        final double latitude = orderInfo.getExpect_start_latitude();
        final double longitude = orderInfo.getExpect_start_longitude();

        // Longitude is passed before latitude, both as strings. The current city's coordinate type
        // fills two arguments.
        OrderServiceImpl.getInstance().getDispatchCar(orderInfo.city, longitude + "", latitude + "", orderInfo.getServiceOrderId(),
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<DisPathchCarNumEntity>(TAG_NETWORK) {
                    @Override
                    public void onNext(BaseResult<DisPathchCarNumEntity> dis) {
                        super.onNext(dis);
                        if (null != dis && dis.getRetCode() == 200 && dis.getResult() != null) {
                            DisPathchCarNumEntity result = dis.getResult();
                            if (!isLoadedNewCarImage && result.getWaitForDispatchar() != null) {
                                YDSharePreference.getInstance().saveWaitForDispatchcar(result.getWaitForDispatchar().getWaitfordispatcher_popup_desc());
                                getCarBitmap(result.getWaitForDispatchar().getCar_image_url());
                                try {
                                    mapFragment.setDispatchNumber(result.getWaitForDispatchar().getDispatch_driver_num());
                                    mapFragment.setDCTextView();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // An empty or missing car list leaves the map without driver markers
                            // and keeps the centre unchanged.
                            if (result.getCar_list() != null && result.getCar_list().size() > 0) {
                                final ArrayList<LatLng> listPoint = new ArrayList<LatLng>();
                                for (int i = 0; i < result.getCar_list().size(); i++) {
                                    DisPathchCarNumEntity.CarListBean carList = result.getCar_list().get(i);
                                    listPoint.add(new LatLng(carList.getLat(), carList.getLng()));
                                }
                                try {
                                    setDriver = new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mapFragment.setReceiveDriver(listPoint);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    // The 5000 ms delay is held in setDriver so
                                    // removeHandlerMessage can cancel it if the screen goes away
                                    // first.
                                    mHandler.postDelayed(setDriver, 5000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mapFragment.setMapCenter(new LatLng(latitude, longitude));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the image at url and scales it to a square of 40 dp per side, converted to pixels by
     * UIUtils.dip2px, before handing it to the map fragment. An empty url does nothing, and a
     * failed or cancelled load leaves isLoadedNewCarImage false.
     */
    public void getCarBitmap(String url) {
        final int width = UIUtils.dip2px(this, 40);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(url, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    if (bitmap != null) {
                        Bitmap carBitmap = Bitmap.createScaledBitmap(bitmap, width, width, true);
                        ((UserDecideMapFragment) getMapFrag()).setUpdateCarBitmap(carBitmap);
                        isLoadedNewCarImage = true;
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    /**
     * By now buildFragments has attached the map fragment, so the tag lookup returns it. The
     * screen starts in map mode 32, which onKeyDown treats as "back cancels the order". The
     * dispatch count is set to -1 until the server reports one.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mapFragment = (UserDecideMapFragment) getMapFrag();
        mapFragment.setMapMode(32);
        try {
            mapFragment.setDispatchNumber(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If the user-decide time ran out while the activity was paused, timeoutOrderDialog only sent
     * a broadcast then, so the dialog is shown here instead. The choice receiver is dropped
     * because it is meant to listen only while paused.
     */
    protected void onResume() {
        Logger.i("popo", "UserDecideActivity onResume");
        super.onResume();
        MobclickAgent.onResume(this);
        activityIsPause = false;
        if (!isTimeUserDecide && time_decide <= 0) {
            timeoutOrderDialog();
        }
        if (receiverisRregistered) {
            unregisterChoiceDriverReceiver(this, receiver);
            receiverisRregistered = false;
        }
    }

    /**
     * Registers the choice receiver for the paused period. An IllegalArgumentException from
     * registration is ignored, leaving the flag false.
     */
    protected void onPause() {
        Logger.i("popo", "UserDecideActivity onPause");
        super.onPause();
        MobclickAgent.onPause(this);
        activityIsPause = true;
        try {
            if (!receiverisRregistered) {
                registerChoiceDriverReceiver(this, receiver);
                receiverisRregistered = true;
            }
        } catch (IllegalArgumentException e) {
        }
    }


    /**
     * Cancels the two tagged requests, closes popups, stops the pollers and timer, removes queued
     * handler work, and resets the shared static state and the UserDecideManager singleton for the
     * next order.
     */
    protected void onDestroy() {
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
        YDNetworkUtils.getInstance().cancelRequestWithTag("request_dispatch_car");
        YDNetworkUtils.getInstance().cancelRequestWithTag("GET_ORDER_DETAIL");
        // The popups are dismissed here whether or not the activity is finishing.
        if (null != sendFailedPop && sendFailedPop.isShowing()) {
            sendFailedPop.dismiss();
        }
        if (null != confirmPop && confirmPop.isShowing()) {
            confirmPop.dismiss();
        }
        stopEngine();
        if (receiverisRregistered) {
            unregisterChoiceDriverReceiver(this, receiver);
        }
        removeHandlerMessage();
        Logger.i("popo", "UserDecideActivity onDestroy isRiskControlDeviceShow:" + isRiskControlDeviceShow);
        if (isRiskControlDeviceShow) {
            isRiskControlDeviceShow = false;
        }
        UserDecideManager.getInstance().destory();
        hasOrderedDriverIds.clear();
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps the receiver from accepting choice_driver broadcasts sent by
     * other apps.
     */
    public static void registerChoiceDriverReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.registerReceiver(receiver, new IntentFilter("choice_driver"), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which is why callers check receiverisRregistered first.
     */
    public static void unregisterChoiceDriverReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }

    /**
     * The countdown and polling start only when the window first gains focus, that is, once the
     * screen is actually visible. sendFailePop stops later focus gains from starting them again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (sendFailePop) {
                return;
            }
            sendFailePop = true;
            if (is_support_system_decidion == 0) {
                startCountdown();
                loopCarList();
            } else {
                loopSystemSendOrder();
            }
        }
    }

    /**
     * Restarts an existing poller immediately. Otherwise it creates one with the 5-second interval
     * and the current bidding_id, and starts it. Each status result first stops polling, and only
     * the chosen branch decides whether it resumes.
     */
    private void loopSystemSendOrder() {
        if (null != mLoopSystemDecideAPI) {
            mLoopSystemDecideAPI.rightNowStart();
        } else {
            mLoopSystemDecideAPI = new LoopSystemDecideAPI(refreshCarListTime, orderInfo.getServiceOrderId(), bidding_id, new LoopSystemDecideAPI.PollingOrderStatusCallBack() {
                @Override
                public void onPollingOrderStatusSucess(OrderStatusEntity orderStatusEntity) {
                    int orderStatus = orderStatusEntity.getStatus();
                    mLoopSystemDecideAPI.stopPollingOrderStatusService();
                    switch (orderStatus) {
                        // Statuses 4, 5, 6, 9 and 10 fetch the full order, store its fast-payment
                        // switch, open TravelActivity marked as coming from system dispatch, then
                        // post SYSTEM_SEND_ORDER_SUCCESS to toast and finish. A failed fetch
                        // resumes delayed polling unless the activity is finishing.
                        case 4:
                        case 5:
                        case 6:
                        case 9:
                        case 10:
                            OrderServiceImpl.getInstance().getOrderInfo(orderInfo.getServiceOrderId(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG_NETWORK) {
                                @Override
                                public void onNext(BaseResult<OrderInfo> result) {
                                    super.onNext(result);
                                    if (result != null && result.getRetCode() == 200 && result.getResult() != null) {
                                        OrderInfo orderDetailResult = result.getResult();
                                        //更新快捷支付的开关状态
                                        if (null != orderDetailResult) {
                                            int fastPaySwitch = orderDetailResult.getFast_payment_switch();
                                            YDSharePreference.getInstance().setFastPaymentSwitch(fastPaySwitch);
                                        }
                                        Intent in = new Intent(UserDecideActivity.this, TravelActivity.class);
                                        in.putExtra("borderentity_key", orderDetailResult);
                                        in.putExtra(TravelActivity.COME_FROM_ORDER_DECIDE, true);
                                        in.putExtra(TravelActivity.SYSTEM_SEND_ORDER, true);
                                        startActivity(in);
                                        mHandler.sendEmptyMessage(SYSTEM_SEND_ORDER_SUCCESS);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (!isFinishing() && null != mLoopSystemDecideAPI) {
                                        mLoopSystemDecideAPI.delayedStart();
                                    }
                                }
                            });
                            break;
                        // Statuses 8 and -1 post what 5, SYSTEM_SEND_ORDER_FAILD, which opens the
                        // send-failure popup on the UI thread.
                        case 8:
                        case -1:
                            mHandler.sendEmptyMessage(5);
                            break;
                        // Any other status clears the bidding id and polls again after the
                        // poller's delay.
                        default:
                            bidding_id = "";
                            if (null != mLoopSystemDecideAPI) {
                                mLoopSystemDecideAPI.setBidding_id(bidding_id);
                            }
                            mLoopSystemDecideAPI.delayedStart();
                            break;
                    }
                }

                // A rate equal to ratePrice clears the bidding id and polls again later without a
                // dialog. A different rate, or a null ratePrice, stores the new rate and id,
                // pauses polling and opens the bidding dialog.
                @Override
                public void onPollingOrderStatusMarkUp(BiddingEntity biddingEntity) {
                    //弹出加价的dialog
                    if (biddingEntity != null) {
                        if (!(null != ratePrice && ratePrice.equals(biddingEntity.getRate()))) {
                            ratePrice = biddingEntity.getRate();
                            bidding_id = biddingEntity.getBidding_id();
                            if (null != mLoopSystemDecideAPI) {
                                mLoopSystemDecideAPI.stopPollingOrderStatusService();
                                mLoopSystemDecideAPI.setBidding_id(bidding_id);
                            }
                            if (!isFinishing()) {
                                // The first button cancels the order without waiting for the
                                // response and finishes. The second resumes polling at once with
                                // the new bidding id. The third only finishes.
                                new YDSystemBiddingDialog(UserDecideActivity.this).showSystemBiddingDialog(show_few_car_tip, biddingEntity, orderInfo, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                MobclickAgent.onEvent(UserDecideActivity.this, "send_addprice_cancelorder");
                                                stopEngine();
                                                cancelNoCallBack(orderInfo.getServiceOrderId(), 0, "");
                                                finish();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                MobclickAgent.onEvent(UserDecideActivity.this, "send_addprice_confirmorder");
                                                mLoopSystemDecideAPI.rightNowStart();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                finish();
                                            }
                                        });
                            }
                        } else {
                            bidding_id = "";
                            mLoopSystemDecideAPI.setBidding_id(bidding_id);
                            mLoopSystemDecideAPI.delayedStart();
                        }
                    }
                }

                // On timeout both pollers and the timer stop, a cancel request is sent without a
                // callback, and the message dialog finishes the activity when closed.
                @Override
                public void onPollingOrderStatusOverTime(final String message) {
                    stopEngine();
                    cancelNoCallBack(orderInfo.getServiceOrderId(), 0, "");
                    showOverTimeDialog(message);
                }
            });
            mLoopSystemDecideAPI.rightNowStart();
        }
    }

    /**
     * The dialog cannot be cancelled, so its single button, which also finishes the activity, is
     * the only way out.
     */
    private void showOverTimeDialog(final String message) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final YDDialog dialog = new YDDialog(this, R.style.CustomDialogTheme);
        View view = inflater.inflate(R.layout.layout_markup_dialog, null);
        TextView tv_markupovetimecontent = (TextView) view.findViewById(R.id.tv_markupovetimecontent);
        tv_markupovetimecontent.setText(message);
        Button btn_right = (Button) view.findViewById(R.id.btn_right);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Seeds both counters from the order's preparation and decision_response values, truncated to
     * int. The timer fires at once and then every 1000 ms on its own thread, so each tick only
     * posts a message and the work runs on the UI thread. The analytics page started here is ended
     * in timeoutOrderDialog.
     */
    private void startCountdown() {

        time_lunxun = (int) orderInfo.preparation;
        time_decide = (int) orderInfo.decision_response;
        MobclickAgent.onPageStart("driverlist_counttime");
        if (null == mTimer) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(SHOW_DOWN_TIME_RESULT);
            }
        }, 0, 1000);
    }

    /**
     * Called once per tick. time_lunxun counts down while isSystemLunxun is set. During the
     * user-decide phase, each tick with time_decide at 0 or above refreshes the list's decide
     * time, stops both pollers and cancels their requests. Example: refreshTime sets 23, so after
     * 23 ticks time_decide is 0, both phases end, and the timeout dialog appears.
     */
    public void handlerDownTimeResult() {
        if (isSystemLunxun) {
            time_lunxun--;
        }
        if (isUserDecide) {
            time_decide--;
            if (time_decide >= 0) {
                ((UserDecideListFragment) getListFrag()).bindDecideTime(time_decide);
                ((UserDecideListFragment) getListFrag()).showUerDecideListTipView();
                if (null != mLoopUserDecideAPI) {
                    mLoopUserDecideAPI.stopPoolingSelectCar();
                    YDNetworkUtils.getInstance().cancelRequestWithTag(LoopUserDecideAPI.TAG);
                }
                if (null != mLoopSystemDecideAPI) {
                    mLoopSystemDecideAPI.stopPollingOrderStatusService();
                    YDNetworkUtils.getInstance().cancelRequestWithTag(LoopSystemDecideAPI.TAG);
                }
                // Reaching exactly 0 ends both phases, so later ticks leave the counters alone.
                // The dialog is shown only after the user-decide phase was entered through
                // refreshTime.
                if (time_decide == 0) {
                    isSystemLunxun = false;
                    isUserDecide = false;
                    if (!isTimeUserDecide) {
                        timeoutOrderDialog();
                    }
                }
            }
        }
    }

    /**
     * Reuses an existing car-list poller by restarting it immediately. Otherwise it creates one
     * with the 5-second interval and starts it.
     */
    private void loopCarList() {
        if (null != mLoopUserDecideAPI) {
            mLoopUserDecideAPI.rightNowStart();
        } else {
            mLoopUserDecideAPI = new LoopUserDecideAPI(this, refreshCarListTime, orderInfo.getServiceOrderId(), "5", new LoopUserDecideAPI.LoopSelectCarCallBack() {
                @Override
                public void onNoCarNear() {
                    if (listDataSet.size() == 0) {
                        if (markOrderState) {
                            stopEngine();
                            showSendOrderFailDialog();
                        }
                    }
                }

                // The bidding text shown on the map comes from the few-car fields when
                // show_few_car_tip is non-zero.
                @Override
                public void onBidding(BiddingEntity biddingEntity) {
                    if (show_few_car_tip == 0) {
                        mapFragment.setRaisePriceTip(biddingEntity.getPopup_txt(), biddingEntity.getRate_txt(), biddingEntity.getRate());
                    } else {
                        mapFragment.setRaisePriceTip(biddingEntity.getFew_popup_txt(), biddingEntity.getRate_txt(), biddingEntity.getRate());
                    }
                }

                // Every response updates the bargain fields, the adapter type and the popup texts.
                // Only a non-empty car list goes on to the high-price check, merging, the sound,
                // the title, the list update and the timer refresh.
                @Override
                public void onGetCars(UserDecideDataListEntity result) {
                    if (result != null) {
                        is_bargain = result.getIs_bargain();
                        bargain_txt = result.getBargain_txt();
                        initAdapterType(result.getReserve_duration());
                        parsePopupTxt(result);
                        if (result.getCar_list().size() > 0) {
                            for (int i = 0; i < result.getCar_list().size(); i++) {
                                // Only the first driver with driver_add_price equal to 1 is
                                // reported to the high-price listener, because the loop breaks
                                // there.
                                if (result.getCar_list().get(i).getDriver_add_price() == 1) {
                                    compareHighPrice(result.getCar_list().get(i).getPrice_desc());
                                    break;
                                }
                            }
                            UserDecideUtil.add(result.getCar_list(), listDataSet);
                            if (playMediaSound) {
                                playMediaSound = false;
                                // MediaPlayer.create returns null when the sound cannot be
                                // prepared, so playback is skipped then. Releasing on completion
                                // frees the player after one play.
                                MediaPlayer mediaPlayer = MediaPlayer.create(UserDecideActivity.this,
                                        R.raw.sound_driver_rob);
                                if (null != mediaPlayer) {
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mp.release();
                                        }
                                    });
                                    mediaPlayer.start();
                                }
                            }
                            mapFragment.setTitleText("请选择司机");
                            addCarList();
                            refreshTime(result.getWait_driver_time_length(), result.getWait_user_time_length());
                        }
                    }
                }
            });
            mLoopUserDecideAPI.rightNowStart();
        }
    }

    /**
     * A response without bidding, or with empty texts, keeps the previously stored texts.
     */
    private void parsePopupTxt(UserDecideDataListEntity result) {
        if (result != null && result.getBidding() != null) {
            String few_text = result.getBidding().getFew_popup_txt();
            String normal_text = result.getBidding().getPopup_txt();
            if (!TextUtils.isEmpty(few_text))
                fewBiddingTxt = few_text;
            if (!TextUtils.isEmpty(normal_text))
                biddingTxt = normal_text;
        }
    }

    /**
     * The type is fixed by the first non-zero reserve duration, and later responses cannot change
     * it. Example: 7201 gives Future, 7200 gives Recent, and 0 leaves the type undecided for the
     * next response.
     */
    private void initAdapterType(long reserveDuration) {
        if (isSetUpAdapterType || reserveDuration == 0) {
            return;
        }
        if (reserveDuration > 7200) {
            mType = UserDecideCarListAdapter.AdapterType.Future;
        } else {
            mType = UserDecideCarListAdapter.AdapterType.Recent;
        }
        isSetUpAdapterType = true;
        ((UserDecideListFragment) getListFrag()).setListType(mType);
    }

    /**
     * The warning view appears only when exactly one driver is listed. On the map, the first list
     * plays the receive animation with 2000, opens the list at 2500 ms and switches the map to
     * mode 33 at 3500 ms. When the list is already showing, it is simply rebound.
     */
    private void addCarList() {
        if (null != listDataSet && listDataSet.size() == 1) {
            ((UserDecideListFragment) getListFrag()).showUerDecideListWarnView();
        } else {
            ((UserDecideListFragment) getListFrag()).hideUerDecideListWarnView();
        }
        switch (getCurrentShowFrag()) {
            case MAP:
                if (!hasShowMap) {
                    hasShowMap = !hasShowMap;
                    mapFragment.setReceiveOk(null, 2000);
                    mHandler.sendEmptyMessageDelayed(SHOW_BOTTOM, 2500);
                    mHandler.sendEmptyMessageDelayed(SHOW_SET_DRIVER_LIST, 3500);
                }
                break;
            case LIST:
                ((UserDecideListFragment) getListFrag()).bindContentList(listDataSet);
                break;
        }
    }

    /**
     * The first call seeds time_lunxun with the server driver wait plus 5 and time_decide with the
     * server user wait. Once the server driver wait drops to 0 or below, the user-decide phase
     * starts. Example: driver wait 0 and user wait 20 give time_decide 23, and with drivers listed
     * isUserDecide becomes true and the sound plays.
     */
    private void refreshTime(int resultTimeLunxun, int resultTimeDecide) {
        if (isTimeUpdate) {
            isTimeUpdate = false;
            time_lunxun = resultTimeLunxun + refreshCarListTime;
            time_decide = resultTimeDecide;
        }
        if (isTimeUserDecide) {
            if (resultTimeLunxun <= 0) {
                isTimeUserDecide = false;
                time_lunxun = resultTimeLunxun;
                time_decide = resultTimeDecide + refreshOrderStateTime;
                isSystemLunxun = false;
                // With no drivers listed, isUserDecide stays false, so the countdown does not run
                // the decide timer and no timeout dialog follows from it.
                if (listDataSet != null && listDataSet.size() > 0) {
                    isUserDecide = true;
                    MediaPlayer mediaPlayer = MediaPlayer.create(UserDecideActivity.this,
                            R.raw.sound_user_decide);
                    if (null != mediaPlayer) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mediaPlayer.start();
                    }
                    ((UserDecideListFragment) getListFrag()).bindMaxAndDecideTime(time_decide, time_decide);
                } else {
                    isUserDecide = false;
                }
            }
        }
    }

    /**
     * Saves fragment visibility so buildInterface can restore the same view after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_FRAG_MAP, currentFragsMap);
    }

    /**
     * LIST wins whenever its entry is true, even if MAP is also true, since showListFrag never
     * hides the map. Otherwise MAP is reported.
     */
    public BaseUserdecideFragment.FragType getCurrentShowFrag() {
        BaseUserdecideFragment.FragType type = BaseUserdecideFragment.FragType.MAP;
        if (null != currentFragsMap && currentFragsMap.get(BaseUserdecideFragment.FragType.LIST)) {
            type = BaseUserdecideFragment.FragType.LIST;
        }
        return type;
    }


    /**
     * Back is always consumed. An open failure popup swallows it, and an open confirm popup is
     * dismissed. Map mode 32 asks to cancel the order, any other map mode opens the list, and the
     * list asks to cancel. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (null != sendFailedPop && sendFailedPop.isShowing()) {
                    return true;
                }
                if (null != confirmPop && confirmPop.isShowing()) {
                    confirmPop.dismiss();
                    return true;
                }
                BaseUserdecideFragment.FragType type = getCurrentShowFrag();
                switch (type) {
                    case MAP:
                        if (((UserDecideMapFragment) getMapFrag()).getMode() == 32) {
                            MobclickAgent.onEvent(this, "send_cancelorder");
                            cancleOrder();
                        } else {
                            showListFrag();
                        }
                        break;
                    case LIST:
                        cancleOrder();
                        break;
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Either poller may still be null, because only one of the two flows creates its poller, so
     * each is checked. The cancelled timer is not cleared.
     */
    @Override
    public void stopEngine() {
        if (null != mLoopUserDecideAPI) {
            mLoopUserDecideAPI.stopPoolingSelectCar();
        }
        if (null != mLoopSystemDecideAPI) {
            mLoopSystemDecideAPI.stopPollingOrderStatusService();
        }
        if (null != mTimer) {
            mTimer.cancel();
        }
    }


    /**
     * With isShortcut set, MainActivity is brought forward with CLEAR_TOP before this activity
     * finishes.
     */
    private void toMainActivity() {
        stopEngine();
        if (isShortcut) {
            Intent in = new Intent(this, MainActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }
        this.finish();
    }

    /**
     * Switches the map to mode 33, rebinds the list with every collected driver, plays the list's
     * entry animation and marks LIST visible without hiding the map.
     */
    @Override
    public void showListFrag() {
        ((UserDecideMapFragment) getMapFrag()).setMapMode(33);
        ((UserDecideListFragment) getListFrag()).bindContentList(listDataSet);
        ((UserDecideListFragment) getListFrag()).enterAnimation();
        showFrag(BaseUserdecideFragment.FragType.LIST);
    }

    /**
     * The popup is created once with the mType of that moment, then reused with the chosen driver
     * and the display type given by the caller.
     */
    @Override
    public void showConfirmFrag(int type) {
        if (!this.isFinishing()) {
            if (confirmPop == null) {
                confirmPop = new UserDecideConfirmPop(this, mType, orderInfo);
                confirmPop.setOnSubmitListener(this);
            }
            confirmPop.show(mChoiceDriver, type);
        }
    }

    /**
     * Both helpers change one entry and reapply the whole visibility map through rebuildFragments.
     */
    private void showFrag(BaseUserdecideFragment.FragType type) {
        if (null == currentFragsMap) {
            currentFragsMap = new HashMap<BaseUserdecideFragment.FragType, Boolean>();
        }
        currentFragsMap.put(type, true);
        rebuildFragments();
    }

    public void hideFrag(BaseUserdecideFragment.FragType type) {
        if (null == currentFragsMap) {
            currentFragsMap = new HashMap<BaseUserdecideFragment.FragType, Boolean>();
        }
        currentFragsMap.put(type, false);
        rebuildFragments();
    }


    /**
     * Set in onCreate by initUserDecideManager. It must exist before any submit reaches
     * UserDecideManager.
     */
    UserDecideManager.UserDecideCallback mUserDecideCallback;

    /**
     * Copies the chosen driver's details into orderInfo, which the submit then sends. A negative
     * type, as sent by the choice receiver, submits at once; any other type opens the confirm
     * popup first. A driver id that Long.valueOf cannot parse throws NumberFormatException.
     */
    @Override
    public void choiceDriver(UserDecideData mData, int type) {
        enterUserDecideDriverListTimeInSecond = mData.getCarTime(orderInfo.expect_start_latitude, orderInfo.expect_start_longitude) * 1000L;
        driverLocation = mData.driverLocation;
        mChoiceDriver = mData;
        orderInfo.carTypeId = mData.getCar_type_id();
        orderInfo.driverName = mData.getName();
        orderInfo.carType = mData.getCar_type();
        orderInfo.driverId = Long.valueOf(mData.getDriver_id());
        orderInfo.carBrand = mData.getBrand();
        orderInfo.vehicle_number = mData.getVehicle_number();
        orderInfo.setDriverHead(mData.getPhoto_id());
        orderInfo.setHas_withdraw_compensation(mData.has_withdraw_compensation);
        if (type < 0) {
            UserDecideManager.getInstance().submit(UserDecideActivity.this, orderInfo, mUserDecideCallback);
        } else {
            showConfirmFrag(type);
        }
    }

    /**
     * The callback lets UserDecideManager stop polling, and report back through dismiss. Flag 523
     * opens a dialog that drops the chosen driver, and any flag closes the confirm popup unless
     * the activity is finishing.
     */
    private void initUserDecideManager() {
        mUserDecideCallback = new UserDecideManager.UserDecideCallback() {
            @Override
            public void stopEngineCallback() {
                stopEngine();
            }

            @Override
            public void dismiss(int flag) {
                if (!isFinishing()) {
                    // With more than one driver listed, the user is told to choose another driver.
                    // Otherwise the wording depends on isUserDecide. Each button removes the
                    // chosen driver from the visible list and from listDataSet, and records its id
                    // in hasOrderedDriverIds.
                    if (523 == flag) {
                        if (null != listDataSet && listDataSet.size() > 1) {
                            YDDialog.show(UserDecideActivity.this, String.format("您出手太慢了,%s已被其他用户选择,请选择其他师傅", orderInfo.driverName), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (BaseUserdecideFragment.FragType.LIST == getCurrentShowFrag()) {
                                        if (mChoiceDriver != null)
                                            ((UserDecideListFragment) getListFrag()).deleteChoicedDriver(mChoiceDriver);
                                    }
                                    if (listDataSet != null && listDataSet.contains(mChoiceDriver)) {
                                        listDataSet.remove(mChoiceDriver);
                                    }
                                    hasOrderedDriverIds.add(mChoiceDriver.getDriver_id());
                                }
                            }, false);
                        } else {
                            if (isUserDecide) {
                                YDDialog.show(UserDecideActivity.this, "非常抱歉，司机已被人选走，再叫一单试试吧", "重新订车", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (BaseUserdecideFragment.FragType.LIST == getCurrentShowFrag()) {
                                            if (mChoiceDriver != null)
                                                ((UserDecideListFragment) getListFrag()).deleteChoicedDriver(mChoiceDriver);
                                        }
                                        if (listDataSet != null && listDataSet.contains(mChoiceDriver)) {
                                            listDataSet.remove(mChoiceDriver);
                                        }
                                        hasOrderedDriverIds.add(mChoiceDriver.getDriver_id());
                                    }
                                }, false);
                            } else {
                                YDDialog.show(UserDecideActivity.this, "非常抱歉，司机已被人选走了", "知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        if (BaseUserdecideFragment.FragType.LIST == getCurrentShowFrag()) {
                                            if (mChoiceDriver != null)
                                                ((UserDecideListFragment) getListFrag()).deleteChoicedDriver(mChoiceDriver);
                                        }
                                        if (listDataSet != null && listDataSet.contains(mChoiceDriver)) {
                                            listDataSet.remove(mChoiceDriver);
                                        }
                                        hasOrderedDriverIds.add(mChoiceDriver.getDriver_id());
                                    }
                                }, false);
                            }
                        }
                    }
                    if (null != confirmPop) {
                        confirmPop.dismiss();
                    }
                }
            }

        };
    }

    /**
     * Opens driver details through the message bus, passing the driver id as a string together
     * with the full driver data.
     */
    @Override
    public void clickDriverIcon(UserDecideData data) {
        DriverInfoActivityConfig driverInfoActivityConfig = new DriverInfoActivityConfig(this);
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, driverInfoActivityConfig.create(data.getDriver_id() + "", data));
        LeMessageManager.getInstance().dispatchMessage(message);
    }

    /**
     * In the foreground, it stops everything, ends the countdown page and offers two buttons, both
     * of which close the dialog and go to toMainActivity. While paused, it only broadcasts
     * ORDER_CANCEL, and onResume shows the dialog later.
     */
    private void timeoutOrderDialog() {
        if (!activityIsPause) {
            stopEngine();
            MobclickAgent.onPageEnd("driverlist_counttime");
            if (!isFinishing()) {
                YDDialog.show(this, mFragFactory.getCancleTxt(), "关闭", "重来一次", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Eganalytics.getStatisticalData(UserDecideActivity.this, "x", "CancelOrder", "DecisionWaiting_CancelOrder_x_click", "DecisionWaiting", "click");
                        YDDialog.close();
                        UserDecideActivity.this.toMainActivity();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Eganalytics.getStatisticalData(UserDecideActivity.this, "again", "CancelOrder", "DecisionWaiting_CancelOrder_again_click", "DecisionWaiting", "click");
                        YDDialog.close();
                        UserDecideActivity.this.toMainActivity();
                    }
                }, false);
            }
        } else {
            Intent intent = new Intent(ORDER_CANCEL);
            sendBroadcast(intent);
        }
    }

    /**
     * Logs a different analytics event depending on whether any driver has been listed. The
     * confirmation title comes from the factory, using map mode, driver count and corporateId.
     * Confirming shows the refund notice first for a prepaid order, then cancels with flag 0.
     */
    @Override
    public void cancleOrder() {
        if (isFinishing()) return;
        if (null != listDataSet && listDataSet.size() != 0) {
            Eganalytics.getStatisticalData(UserDecideActivity.this, "CancelOrder", "ChooseCar", "DecisionWaiting_ChooseCar_CancelOrder_click", "DecisionWaiting", "click");
        } else {
            Eganalytics.getStatisticalData(UserDecideActivity.this, "CancelOrder", "InformingDriver", "DecisionWaiting_InformingDriver_CancelOrder_click", "DecisionWaiting", "click");
        }
        new YCCommonDoubleDialog().show(this, "", mFragFactory.getClosePopTitle(mapFragment.getMode(), listDataSet.size(), orderInfo.corporateId), getString(R.string.unstore_cancel2), getString(R.string.unstore_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Eganalytics.getStatisticalData(UserDecideActivity.this, "NoCancel", "CancelOrder", "DecisionWaiting_CancelOrder_NoCancel_click", "DecisionWaiting", "click");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (orderInfo != null && orderInfo.isPrePayed()) {
                    new YCCommonSingleDialog().show(mContext, "", "您的订单已取消，本单预付金" + orderInfo.prepayment_amount + "元将尽快为您原路退回，实际到账时间请以银行及第三方支付机构为准", mContext.getString(R.string.txt_btn_dialog_ikonw), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (null != listDataSet && listDataSet.size() > 0) {
                                MobclickAgent.onEvent(UserDecideActivity.this, "send_cancelorder");
                            }
                            if (isShortcut) {
                                MobclickAgent.onEvent(UserDecideActivity.this, "hp_myshortcut_ordercancel");
                            }
                            Eganalytics.getStatisticalData(UserDecideActivity.this, "EnsureCancel", "CancelOrder", "DecisionWaiting_CancelOrder_EnsureCancel_click", "DecisionWaiting", "click");
                            cancleOrder(orderInfo.getServiceOrderId(), 0);
                        }
                    });
                } else {
                    if (null != listDataSet && listDataSet.size() > 0) {
                        MobclickAgent.onEvent(UserDecideActivity.this, "send_cancelorder");
                    }
                    if (isShortcut) {
                        MobclickAgent.onEvent(UserDecideActivity.this, "hp_myshortcut_ordercancel");
                    }
                    Eganalytics.getStatisticalData(UserDecideActivity.this, "EnsureCancel", "CancelOrder", "DecisionWaiting_CancelOrder_EnsureCancel_click", "DecisionWaiting", "click");
                    cancleOrder(orderInfo.getServiceOrderId(), 0);
                }
            }
        });
    }

    /**
     * Stops the map fragment's timer and creates the popup once. Credit opens the credit page and
     * finishes. Cancel opens MainActivity with needResetHomeStatus. Book-car finishes. For a
     * prepaid order, the refund notice comes before the cancel and book-car actions.
     */
    private void showSendOrderFailDialog() {
        if (isFinishing()) return;
        if (null != mapFragment) {
            mapFragment.stopTimer();
        }
        if (null == sendFailedPop) {
            sendFailedPop = new SendOrderFailedPopWindow(UserDecideActivity.this, new SendOrderFailedPopWindow.PopClickBtn() {
                @Override
                public void onClickCredit() {
                    MobclickAgent.onEvent(UserDecideActivity.this, "failed_credit");
                    Intent credit = new Intent(UserDecideActivity.this, CreditAddSecondActivity.class);
                    credit.putExtra(ExtraName.RESULT, 0);
                    startActivity(credit);
                    PageSwitchEvent.sendRxBusToSwitchHomeAnim();
                    UserDecideActivity.this.finish();
                }

                @Override
                public void onClickCancle() {
                    if (orderInfo.isPrePayed()) {
                        new YCCommonSingleDialog().show(mContext, "", "您的订单已取消，本单预付金" + orderInfo.prepayment_amount + "元将尽快为您原路退回，实际到账时间请以银行及第三方支付机构为准", mContext.getString(R.string.txt_btn_dialog_ikonw), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.putExtra("needResetHomeStatus", true);
                                startActivity(intent);
                                Eganalytics.getStatisticalData(UserDecideActivity.this, "x", "CancelOrder", "DecisionWaiting_CancelOrder_x_click", "DecisionWaiting", "click");
                            }
                        });
                    } else {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("needResetHomeStatus", true);
                        startActivity(intent);
                        Eganalytics.getStatisticalData(UserDecideActivity.this, "x", "CancelOrder", "DecisionWaiting_CancelOrder_x_click", "DecisionWaiting", "click");
                    }
                }

                @Override
                public void onClickBookCar() {
                    if (orderInfo.isPrePayed()) {
                        new YCCommonSingleDialog().show(mContext, "", "您的订单已取消，本单预付金" + orderInfo.prepayment_amount + "元将尽快为您原路退回，实际到账时间请以银行及第三方支付机构为准", mContext.getString(R.string.txt_btn_dialog_ikonw), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                MobclickAgent.onEvent(UserDecideActivity.this, "send_cancelorder");
                                UserDecideActivity.this.finish();
                                Eganalytics.getStatisticalData(UserDecideActivity.this, "again", "CancelOrder", "DecisionWaiting_CancelOrder_again_click", "DecisionWaiting", "click");
                            }
                        });
                    } else {
                        MobclickAgent.onEvent(UserDecideActivity.this, "send_cancelorder");
                        UserDecideActivity.this.finish();
                        Eganalytics.getStatisticalData(UserDecideActivity.this, "again", "CancelOrder", "DecisionWaiting_CancelOrder_again_click", "DecisionWaiting", "click");
                    }
                }
            }, orderInfo, is_support_system_decidion);
        }
        if (!isFinishing()) {
            sendFailedPop.show();
        }
    }

    /**
     * Shows progress while cancelling. A 200 result stops polling and finishes. A 1001 result
     * keeps the screen open and asks again with the server's message. A 409 result toasts the
     * message, triggers the home animation and finishes. Any other code or a network error stops
     * polling, toasts and finishes.
     */
    private void cancleOrder(String orderId, int flag) {
        YDProgress.showProgress(this, "正在取消行程...");
        OrderServiceImpl.getInstance().cancelOrder(orderId, flag, "", new RequestCallBack(TAG_NETWORK) {
            @Override
            public void onNext(BaseResult result) {
                super.onNext(result);
                if (result.getRetCode() == 200) {
                    stopEngine();
                    YDProgress.closeProgress();
                    UserDecideActivity.this.finish();
                } else if (result.getRetCode() == 1001) {
                    YDProgress.closeProgress();
                    showCancelOrderPopWindow(result.getRetMsg());
                } else if (result.getRetCode() == 409) {
                    stopEngine();
                    YDProgress.closeProgress();
                    if (!TextUtils.isEmpty(result.getRetMsg())) {
                        Toast.makeText(UserDecideActivity.this, result.getRetMsg(), Toast.LENGTH_SHORT).show();
                    }
                    PageSwitchEvent.sendRxBusToSwitchHomeAnim();
                    UserDecideActivity.this.finish();
                } else {
                    stopEngine();
                    YDProgress.closeProgress();
                    if (!TextUtils.isEmpty(result.getRetMsg()))
                        Toast.makeText(UserDecideActivity.this, result.getRetMsg(), Toast.LENGTH_SHORT).show();
                    UserDecideActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopEngine();
                YDProgress.closeProgress();
                Toast.makeText(UserDecideActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                UserDecideActivity.this.finish();
            }
        });
    }

    /**
     * Sends the cancel request with a null callback, so the result is never examined. Callers
     * finish or show their own dialog right after.
     */
    @Override
    public void cancelNoCallBack(String orderId, int flag, String cancelReasonId) {
        OrderServiceImpl.getInstance().cancelOrder("" + orderId, flag, cancelReasonId, null);
    }

    /**
     * Confirming re-sends the cancel request with flag 2. The other button only records the click.
     */
    public void showCancelOrderPopWindow(String msg) {
        new YCCommonDoubleDialog().show(this, "", msg, getString(R.string.unstore_cancel2), getString(R.string.unstore_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancleOrder(orderInfo.getServiceOrderId() + "", 2);
            }
        });
    }

    /**
     * A price description with non-empty content counts as a higher price. Nothing happens when no
     * listener is set.
     */
    private void compareHighPrice(UserDecideData.PriceDesc priceBean) {
        if (onCompareHighPriceListener != null) {
            boolean hasHighPrice = priceBean != null && !TextUtils.isEmpty(priceBean.content);
            onCompareHighPriceListener.compareHighPrice(hasHighPrice);
        }
    }

    public void setOnCompareHighPriceListener(OnCompareHighPriceListener onCompareHighPriceListener) {
        this.onCompareHighPriceListener = onCompareHighPriceListener;
    }

    public interface OnCompareHighPriceListener {
        void compareHighPrice(boolean hasHigh);
    }


    @Override
    public void onStop() {
        Logger.i("popo", "UserDecideActivity onStop");
        super.onStop();
    }

    /**
     * Submits the driver already copied into orderInfo by choiceDriver, then closes the popup if
     * it is still showing.
     */
    @Override
    public void onSubmit() {
        UserDecideManager.getInstance().submit(UserDecideActivity.this, orderInfo, mUserDecideCallback);
        if (null != confirmPop && confirmPop.isShowing()) {
            confirmPop.dismiss();
        }
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed screen in memory.
     * Each message is ignored once the activity has been collected.
     */
    private static class MyHandler extends Handler {
        public WeakReference<UserDecideActivity> softReference;

        public MyHandler(UserDecideActivity activity) {
            softReference = new WeakReference<UserDecideActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == softReference.get()) return;
            switch (msg.what) {
                case SHOW_BOTTOM:
                    softReference.get().showListFrag();
                    break;
                case SYSTEM_SEND_ORDER_SUCCESS:
                    // The server assigned a driver, and TravelActivity has already been started,
                    // so this screen shows a success toast and closes.
                    YDToastUtils.showImageToast(softReference.get(), R.drawable.comment_success_icon, "预订成功");
                    softReference.get().finish();
                    break;
                case SYSTEM_SEND_ORDER_FAILD:
                    softReference.get().showSendOrderFailDialog();
                    break;
                case SHOW_DOWN_TIME_RESULT:
                    softReference.get().handlerDownTimeResult();
                    break;
                case SHOW_SET_DRIVER_LIST:
                    // Wrapped so that a failure in the map fragment, or one not yet assigned, does
                    // not end the handler's message processing.
                    try {
                        softReference.get().mapFragment.setMapMode(33);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
