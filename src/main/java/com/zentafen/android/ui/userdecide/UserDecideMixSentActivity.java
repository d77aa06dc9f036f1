/*
 * Runs the waiting screen after an order is placed: a one-second timer drives a two-phase
 * countdown, first while drivers gather, then while the passenger may pick one. Two requests run
 * alongside it. One fetches the drivers who accepted; they are parsed on a worker thread and
 * merged into the list shown. The other fetches the order status and decides the outcome through
 * finishUserDecide, which runs once per visible session. The timer thread only posts to mHandler,
 * so countdown fields change on the handler's thread. While the screen is stopped, outcomes go out
 * as broadcasts instead of dialogs.
 */
package com.zentafen.android.ui.userdecide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.receive.UserDecideMsgNotifiaction;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.view.CountDownView;
import com.zentafen.android.ui.voice.userdecide.LatLongData;
import com.zentafen.android.ui.voice.userdecide.UserDecideCallBack;
import com.zentafen.android.ui.voice.userdecide.UserDecideData;
import com.zentafen.android.ui.voice.userdecide.UserDecideGetOrderStateService;
import com.zentafen.android.ui.voice.userdecide.UserDecidePostService;
import com.zentafen.android.ui.voice.userdecide.UserDecideService;
import com.zentafen.android.ui.voice.userdecide.UserDecideUtil;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.utils.SoundUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the title-bar button and every popup-menu button route to
 * onClick, where the view id picks the action.
 */
public class UserDecideMixSentActivity extends Activity implements View.OnClickListener {

    /**
     * Body of the confirmation dialog built for DIALOG_ORDER_CANCEL; it tells the user that
     * cancelling now costs nothing and asks them to confirm.
     */
    private static final String MESSAGE = "现在取消订单将不会扣除您任何费用,确认要取消本次订单?";
    private static final String TAG = UserDecideMixSentActivity.class.getSimpleName();
    /**
     * Used only by the lifecycle logs in onStop and onRestart.
     */
    private static final String TAG_TEMP = "UserDecideMixSentActivity_TEMP";
    /**
     * Outcome codes for finishUserDecide: success shows the assigned-driver dialog, fail shows a
     * no-driver or drivers-taken dialog, or a broadcast while stopped.
     */
    private static final int MARK_SENTCAR_SUCCESS = 1001;
    private static final int MARK_SENTCAR_FAIL = 1002;
    /**
     * Managed dialog ids; showDialog passes them to onCreateDialog, which the platform calls once
     * per id before reusing the built dialog.
     */
    private static final int DIALOG_ORDER_CANCEL = 100001;
    private static final int DIALOG_ORDER_CANCEL_SUCCESS = 100002;
    private static final int DIALOG_ORDER_CANCEL_FAIL = 100003;
    /**
     * Both request objects are kept so onDestroy and restartRefreshOrderState can stop them
     * through setFlag(false); the driver-list one is also tuned by setTime from its own callback.
     */
    private UserDecideService userDecideService;
    private UserDecideGetOrderStateService getTimeService;
    /**
     * Latest driver array from a driver-list response. refreshAndPaiXu copies the reference before
     * parsing, and each response assigns a new array, so a newer response never changes the array
     * being walked.
     */
    private JSONArray car_list;
    private CountDownView countDownView;
    /**
     * Count of drivers shown. It is set from listDataByAdd only when that list outgrows the sorted
     * list, and it is read by the title, refreshViews and the notification text.
     */
    private int sijiTotalNum = 0;
    /**
     * Seconds left in the gathering phase. mHandler counts it down, and the first driver-list
     * response carrying wait_driver_time_length overrides it once.
     */
    private int time_lunxun = 0;
    /**
     * Seconds the passenger has to choose, counted down after time_lunxun reaches zero. It reaches
     * -1, and the tick that finds -1 ends the choosing phase.
     */
    private int time_decide = 0;
    /**
     * Phase flags read by mHandler: isSystemLunxun while gathering, isUserDecide while choosing.
     * isTimer false stops all tick work.
     */
    private boolean isSystemLunxun = true;
    private boolean isUserDecide = false;
    private boolean isTimer = true;
    /**
     * Guards the one-time stop of the countdown view; whichever of mHandler or finishUserDecide
     * stops it first clears this flag.
     */
    private boolean isNoFinish = true;
    /**
     * Timings from the launching intent, in seconds; both default to 90 when the extra is absent.
     */
    private long order_id = 0;
    private long preparation = 0;
    private long decision_response = 0;
    private OrderEntry entry = null;
    /**
     * One-shot latches so the server timing from the driver-list response is applied on the first
     * response that carries it, and the zero-wait case only once.
     */
    private boolean markTimeLunxun = true;
    private boolean markTimeDecide = true;
    // 最后一刻订单状态是否已经改变
    private boolean markOrderState = true;
    /**
     * Make the driver-arrived and choose-now sounds play at most once each, and only while the
     * screen is visible.
     */
    private boolean markSijiSoundFirst = true;
    private boolean markUserDecideSoundFirst = true;
    // 最后一刻是否驾驶员mark成功
    private boolean markUserSelectCarSuccessMsg = false;
    // 是否没有驾驶员出现
    private boolean markNoCarMsg = true;
    // 是否是用户cancel
    private boolean markIsUserCancel = false;
    private String city_name = "";
    private String car_type_ids = "";
    // 系统分配结果的提示文案
    private String systemDecideStr = "";
    // 用户mark司机的名字
    private String driverNameStr = "";
    // 界面不可见时改为发送通知
    private boolean isNotification = false;
    /**
     * Paired with isNotification so the outcome broadcasts sent from refreshOrderState and
     * finishUserDecide go out at most once in total.
     */
    private boolean isNotificationFirst = true;
    /* header */
    protected TextView mTvTitle;
    protected Button mBtnNext;
    protected Button mBtnBack;
    private TextView viewSijiTotal;
    /**
     * Takes the place of viewSijiTotal when the choosing phase starts.
     */
    private TextView viewUserTIme;
    // 司机list 排序后
    private ArrayList<UserDecideData> listDataByPaixu;
    // 司机list 默认排序
    private ArrayList<UserDecideData> listDataByAdd;
    private ListView listview;
    private RelativeLayout listView_bg_layout;
    /**
     * Created on the first paixu call; later calls only hand it the current sorted list.
     */
    UserDecideMixSentListAdapter userDeciderListAdapter;
    /**
     * First-use hint overlay. It is shown while the preference is_first_load_user_decision is true
     * and drivers exist; a touch or the back key hides it and stores false.
     */
    private LinearLayout layout_mask;
    /**
     * Driver the passenger tapped; read when the confirmation dialog in submitUserDecideDriver is
     * accepted.
     */
    private UserDecideData userDecideData;
    /**
     * False while a parse thread runs, so overlapping driver-list responses cannot start a second
     * parse.
     */
    private boolean isThreadStart = true;
    /**
     * Ticks once a second, starting one second after refreshWaitTIme; cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Timer ticks and parsed-list updates therefore run where they may touch views and
     * shared fields.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick handles the gathering phase, then the choosing phase, then refreshViews.
            // All of it is skipped once isTimer is cleared.
            if (isTimer) {
                if (isSystemLunxun) {
                    // One second per tick. E.g. refreshWaitTIme leaves 59 of 60 seconds, 59 ticks
                    // bring it to 0, and the 60th tick ends the phase.
                    if (time_lunxun > 0) {
                        time_lunxun--;
                        Log.d("----", "----time_lunxun=" + time_lunxun);
                    } else {
                        isSystemLunxun = false;
                        // Drivers present: switch to choosing. The title shows the count, and the
                        // countdown view restarts at time_decide in green. The choosing block
                        // below takes its first second in this same tick.
                        if (listDataByPaixu.size() > 0) {
                            if (isNotification) {
                                notifyUserDecide(START_USER_DECIDE);
                            }
                            isUserDecide = true;
                            mTvTitle.setText("司机(" + sijiTotalNum + ")");
                            String sijiTotalText = "您有" + time_decide + "秒的选择时间";
                            viewUserTIme.setText(sijiTotalText);
                            viewSijiTotal.setVisibility(View.GONE);
                            viewUserTIme.setVisibility(View.VISIBLE);
                            countDownView.setCount(time_decide);
                            countDownView.setNumber(time_decide);
                            countDownView.setColorType(CountDownView.COLOR_TYPE_GREEN);
                        } else {
                            isUserDecide = false;
                            // While stopped, the countdown view is kept rather than nulled, and
                            // the no-driver text is broadcast. Clearing isNotification afterwards
                            // makes finishUserDecide take its dialog branch.
                            if (isNotification) {
                                if (isNoFinish) {
                                    isNoFinish = false;
                                    isTimer = false;
                                    if (countDownView != null) {
                                        countDownView.stop();
                                    }
                                }
                                notifyUserDecide(NO_DRIVER_RECEIVE);
                                isNotification = false;
                            } else {
                                if (isNoFinish) {
                                    isNoFinish = false;
                                    isTimer = false;
                                    if (countDownView != null) {
                                        countDownView.stop();
                                    }
                                    countDownView = null;
                                }
                            }
                        }
                    }
                }
                if (isUserDecide) {
                    // Sound only on the first choosing tick, and only if the screen is visible.
                    if (markUserDecideSoundFirst) {
                        markUserDecideSoundFirst = false;
                        if (!isNotification) {
                            SoundUtil.getInstance().playSound(R.raw.sound_user_decide, 0);
                        }
                    }
                    // Counts through 0 to -1. The tick that finds -1 ends choosing and shows the
                    // loading circle. E.g. time_decide 30 becomes 29 on the switch tick, and the
                    // 31st tick after that ends the phase.
                    if (time_decide >= 0) {
                        time_decide--;
                    } else {
                        isSystemLunxun = false;
                        isUserDecide = false;
                        showLoadingDialog();
                    }
                }
                // Runs on every tick, so the driver-count text follows sijiTotalNum within a
                // second.
                refreshViews();
            }
        }
    };
    /**
     * Popup built by createMenu; every menu button dismisses it before acting.
     */
    private PopupWindow mPopWindow = null;
    private String cancelReason = "";
    // 推送通知文案
    private String SYSTEM_DECIDE_SUCCESS = "";
    private String ORDER_IS_CANCEL_BEIQIANG = "";
    private String START_USER_DECIDE = "";
    private String NO_DRIVER_RECEIVE = "";
    private String siji_name = "";
    private String car_number = "";
    private String car_brand = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup lives in init so the call order is in one place.
        init();
    }

    /**
     * Order matters. Views must exist before initData touches the countdown view, and order_id
     * must be read before both requests are built with it. refreshWaitTIme then starts the timer.
     */
    public void init() {
        initUI();
        initData();
        refreshDriverList();
        refreshOrderState();
        refreshWaitTIme();
        refreshViews();
        SoundUtil.getInstance().init(this);
    }

    public void initUI() {
        // requestWindowFeature must run before setContentView, or the platform throws; the custom
        // title layout is applied right after the content view.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.user_decide_layout);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        mTvTitle = (TextView) findViewById(R.id.nav_title);
        mBtnBack = (Button) findViewById(R.id.nav_back);
        mBtnNext = (Button) findViewById(R.id.nav_next);
        // Back is hidden, and the right title button opens the popup menu through onClick.
        mBtnBack.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.VISIBLE);
        mBtnNext.setText(" 更多 ");
        mBtnNext.setOnClickListener(this);
        mTvTitle.setText("等待司机接单");
        viewSijiTotal = (TextView) findViewById(R.id.textView_siji);
        viewUserTIme = (TextView) findViewById(R.id.textView_user_time);
        listview = (ListView) findViewById(R.id.listView);
        listView_bg_layout = (RelativeLayout) findViewById(R.id.listView_bg_layout);
        countDownView = (CountDownView) findViewById(R.id.countDownView);
        layout_mask = (LinearLayout) findViewById(R.id.user_decide_mask);
    }

    public void initData() {
        listDataByPaixu = new ArrayList<UserDecideData>();
        listDataByAdd = new ArrayList<UserDecideData>();
        Intent it = getIntent();
        order_id = it.getLongExtra("order_id", 0);
        Log.d(TAG, "---order_id=" + order_id);
        // Missing extras give 90 and 90, hence time_decide 0. E.g. preparation 60 and
        // decision_response 90 give 60 seconds of gathering and 30 of choosing.
        preparation = it.getLongExtra("preparation", 90);
        decision_response = it.getLongExtra("decision_response", 90);
        time_lunxun = (int) preparation;
        time_decide = (int) (decision_response - preparation);
        Log.d(TAG, "---onCreate---time_lunxun=" + time_lunxun + ",time_decide="
                + time_decide);
        // markTimeLunxun is still true here, so a non-positive gathering time falls back to 90
        // seconds for each phase.
        if (markTimeLunxun) {
            if (time_lunxun <= 0) {
                time_lunxun = 90;
                time_decide = 90;
            }
        }
        // Yellow marks gathering; mHandler turns it green when choosing starts.
        countDownView.setCount(time_lunxun);
        countDownView.setColorType(CountDownView.COLOR_TYPE_YELLOW);
        countDownView.start();
        countDownView.setSize(80, 80);
        layout_mask.setOnClickListener(this);
        layout_mask.setVisibility(View.GONE);
        // Any touch hides the overlay and stores the preference so it does not return. Returning
        // true consumes the touch, so the click listener set above never fires.
        layout_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layout_mask.setVisibility(View.GONE);
                ZentafenApplication.getApplication().getPrefereces().edit()
                        .putBoolean("is_first_load_user_decision", false).commit();
                return true;
            }
        });
    }

    /**
     * Fetches the order by order_id and turns its status into an outcome. DRIVER_RECEIVE_ORDER is
     * success and CANCEL is failure. The two waiting statuses fail only after gathering has ended.
     */
    public void refreshOrderState() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        getTimeService = new UserDecideGetOrderStateService(this,
                new UserDecideGetOrderStateService.UserDecideGetOrderStateCallback() {
                    @Override
                    public void onUserDecideGetOrderStateSuccess(JSONObject obj) {
                        entry = OrderEntry.parseJSONObject(obj);
                        city_name = entry.getCity();
                        car_type_ids = entry.getCar_type_ids();
                        Log.d(TAG, "---所选车型：" + car_type_ids);
                        siji_name = entry.getPassengerName();
                        car_number = entry.getVehicleNumber();
                        car_brand = CommonUtil.getCarType(entry.getCarTypeId());
                        // Notification texts are rebuilt from the latest order record on every
                        // success.
                        SYSTEM_DECIDE_SUCCESS = "尊敬的" + siji_name + "，成功为您分配尾号为"
                                + car_number + "的" + car_brand + "车辆";
                        ORDER_IS_CANCEL_BEIQIANG = "选车时间已过，您所派发的司机都被人抢走了";
                        START_USER_DECIDE = "订单号为" + order_id + "共有" + sijiTotalNum
                                + "位司机接受了您的请求，请在" + time_decide + "秒内选择1位师傅来为您服务";
                        NO_DRIVER_RECEIVE = "抱歉，您预订的" + order_id
                                + "用车服务暂没有司机接受您的请求，请重新预订或者选择其它服务";
                        Log.d(TAG, "---entry.getStatus()= " + entry.getStatus());
                        Log.d(TAG, "---isNotification= " + isNotification
                                + ",isNotificationFirst=" + isNotificationFirst);
                        // Hands the parsed order to LatLongData.
                        LatLongData.getInstance().init(entry);
                        if (entry.getStatus().equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {
                            // Zeroes the countdown view as soon as a driver holds the order.
                            if (countDownView != null) {
                                countDownView.setNumber(0);
                            }
                            // If the passenger's own pick is pending or confirmed, the dialog says
                            // the selection worked. Otherwise the system assigned the driver, and
                            // the text shows only the first character of the name plus the car
                            // brand.
                            if (markUserSelectCarSuccessMsg) {
                                systemDecideStr = "选择车辆成功";
                            } else {
                                if (isNotification && isNotificationFirst) {
                                    isNotification = false;
                                    isNotificationFirst = false;
                                    notifyUserDecide(SYSTEM_DECIDE_SUCCESS);
                                }
                                systemDecideStr = "选车时间已过，我们给您安排了离您最近的"
                                        + entry.getDriverName().substring(0, 1).toString()
                                        + "师傅(" + entry.getCarBrand() + ")为您服务";
                            }
                            // finishUserDecide acts only once per visible session, so repeated
                            // responses with this status add nothing.
                            finishUserDecide(MARK_SENTCAR_SUCCESS);
                        } else if (entry.getStatus().equals(OrderStatus.CANCEL)) {
                            finishUserDecide(MARK_SENTCAR_FAIL);
                            Log.d(TAG, "---OrderStatus.CANCEL order state = "
                                    + entry.getStatus());
                        } else if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
                                || entry.getStatus().equals(
                                        OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
                            // While waiting, failure comes only after gathering ends: with no
                            // drivers listed it fails at once, and with drivers it fails only once
                            // the order's time limit is used up.
                            if (time_lunxun <= 0) {
                                if (listDataByPaixu.size() <= 0) {
                                    finishUserDecide(MARK_SENTCAR_FAIL);
                                    Log.d(TAG,
                                            "---time_lunxun <= 0 order state = "
                                                    + entry.getStatus());
                                } else {
                                    if (entry.getTimeLimit() <= 0) {
                                        finishUserDecide(MARK_SENTCAR_FAIL);
                                        Log.d(TAG,
                                                "---entry.getTimeLimit() <= 0 order state = "
                                                        + entry.getStatus());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onUserDecideGetOrderStateFail(String msg) {
                        // Only closes any progress indicator; all state is left unchanged.
                        OtherZentafenProgress.closeProgress();
                    }
                });
        getTimeService.setRequestParams("http://open.service.example/v1/order", params);
        getTimeService.start();
    }

    /**
     * Runs at most once per visible session: markOrderState is cleared on entry and reset only in
     * onRestart. While stopped it halts ticking and, for failures, may broadcast. While visible it
     * shows a non-cancellable dialog whose button leads to HomeActivity.
     */
    public void finishUserDecide(int mark) {
        if (isNotification) {
            if (markOrderState) {
                markOrderState = false;
                // The countdown view is stopped but kept here, so onRestart can still use it.
                isTimer = false;
                if (countDownView != null) {
                    countDownView.stop();
                }
                if (mark == MARK_SENTCAR_FAIL) {
                    closeLoadingDialog();
                    // markNoCarMsg still true means no driver ever appeared; the flags are cleared
                    // without a broadcast. Otherwise the drivers-taken text is broadcast.
                    if (markNoCarMsg) {
                        if (isNotification && isNotificationFirst) {
                            isNotification = false;
                            isNotificationFirst = false;
                        }
                    } else {
                        if (isNotification && isNotificationFirst) {
                            isNotification = false;
                            isNotificationFirst = false;
                            notifyUserDecide(ORDER_IS_CANCEL_BEIQIANG);
                        }
                    }
                }
            }
        } else {
            if (markOrderState) {
                markOrderState = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        UserDecideMixSentActivity.this);
                // Stops and drops the countdown view only if mHandler has not already done so.
                if (isNoFinish) {
                    isNoFinish = false;
                    isTimer = false;
                    if (countDownView != null) {
                        countDownView.stop();
                    }
                    countDownView = null;
                }
                // Success text comes from systemDecideStr, set in refreshOrderState just before
                // this call.
                if (mark == MARK_SENTCAR_SUCCESS) {
                    closeLoadingDialog();
                    builder.setTitle("消息提示");
                    builder.setMessage(systemDecideStr);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    Intent intent = new Intent(
                                            UserDecideMixSentActivity.this,
                                            HomeActivity.class);
                                    intent.putExtra("key", "xingchengka");
                                    startActivity(intent);
                                    finish();
                                    // Analytics event recorded after navigating away.
                                    CommonUtil.MobclickAgentEvent(
                                            UserDecideMixSentActivity.this,
                                            "creatordercard");
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();
                } else if (mark == MARK_SENTCAR_FAIL) {
                    closeLoadingDialog();
                    if (!markIsUserCancel) {
                        // No driver ever appeared, so the message says customer service will
                        // arrange a car. The other branch covers drivers who appeared but none was
                        // secured.
                        if (markNoCarMsg) {
                            builder.setMessage("此刻,师傅们都在忙碌;为保证您的出行,由客服人员给您协调车辆,请耐心等待.");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                int which) {
                                            Intent intent = new Intent(
                                                    UserDecideMixSentActivity.this,
                                                    HomeActivity.class);
                                            intent.putExtra("key", "xingchengka");
                                            startActivity(intent);
                                            finish();
                                            CommonUtil
                                                    .MobclickAgentEvent(
                                                            UserDecideMixSentActivity.this,
                                                            "creatordercard");
                                        }
                                    });
                            builder.setTitle("消息提示");
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            builder.setTitle("消息提示");
                            builder.setMessage("选车时间已过，您所派发的司机都被人抢走了");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                int which) {
                                            Intent intent = new Intent();
                                            // Destination follows where the flow was entered from:
                                            // 1 opens HomeActivity with key selectCar, 2 with
                                            // xingchengka, anything else with no key.
                                            if (ZentafenApplication.getApplication()
                                                    .getMarkWhereComeFrom() == 1) {
                                                intent.setClass(
                                                        UserDecideMixSentActivity.this,
                                                        HomeActivity.class);
                                                intent.putExtra("key", "selectCar");
                                            } else if (ZentafenApplication
                                                    .getApplication()
                                                    .getMarkWhereComeFrom() == 2) {
                                                intent.setClass(
                                                        UserDecideMixSentActivity.this,
                                                        HomeActivity.class);
                                                intent.putExtra("key", "xingchengka");
                                            } else {
                                                intent.setClass(
                                                        UserDecideMixSentActivity.this,
                                                        HomeActivity.class);
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the full gathering time and then post-decrements: with time_lunxun 60 the view shows
     * 60 and the first tick counts from 59.
     */
    public void refreshWaitTIme() {
        countDownView.setNumber(time_lunxun--);
        TimerTask task = new TimerTask() {
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        timer = new Timer();
        // First run after one second, then every second; the timer thread only sends an empty
        // message.
        timer.schedule(task, 1000, 1000);
        // Plays the waiting sound once and releases the player in its completion listener, since
        // no field keeps a reference.
        MediaPlayer player = MediaPlayer.create(this, R.raw.sound_wait_robtime);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * Updates the driver-count text only while gathering. The overlay appears only when drivers
     * exist and the first-use preference is still true.
     */
    public void refreshViews() {
        if (isSystemLunxun) {
            String sijiTotalText = "已有" + sijiTotalNum + "位司机期待为您服务";
            viewSijiTotal.setText(sijiTotalText);
        }
        if (sijiTotalNum > 0) {
            // Hides the empty-list background once any driver is counted.
            listView_bg_layout.setVisibility(View.GONE);
            if (ZentafenApplication.getApplication().getPrefereces()
                    .getBoolean("is_first_load_user_decision", true)) {
                layout_mask.setVisibility(View.VISIBLE);
            } else {
                layout_mask.setVisibility(View.GONE);
            }
        } else {
            layout_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the drivers who accepted this order. Each code-200 response may update the phase
     * timings, pass a value to setTime based on list size, and start a background parse.
     */
    public void refreshDriverList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        userDecideService = new UserDecideService(this, 3, new UserDecideService.UserDecideCallback() {
            @Override
            public void onUserDecideGetSuccess(JSONObject obj) {
                Log.d(TAG, "---obj=" + obj);
                try {
                    // A missing code counts as 0, so the whole response is ignored.
                    int code = !obj.isNull("code") ? obj.getInt("code") : 0;
                    if (code == 200) {
                        JSONObject resultObj = !obj.isNull("result") ? obj
                                .getJSONObject("result") : null;
                        // -1 marks a missing timing field and skips the timing update below.
                        int lunxun = !resultObj.isNull("wait_driver_time_length") ? resultObj
                                .getInt("wait_driver_time_length") : -1;
                        int usertime = !resultObj.isNull("wait_user_time_length") ? resultObj
                                .getInt("wait_user_time_length") : -1;
                        car_list = !resultObj.isNull("car_list") ? resultObj
                                .getJSONArray("car_list") : new JSONArray();
                        // First response with a timing: e.g. wait_driver_time_length 40 and
                        // wait_user_time_length 70 give 40 seconds of gathering and 30 of
                        // choosing, and the countdown view resets to 40.
                        if (lunxun != -1 && markTimeLunxun) {
                            markTimeLunxun = false;
                            time_lunxun = lunxun;
                            time_decide = usertime - lunxun;
                            if (countDownView != null) {
                                countDownView.setCount(time_lunxun);
                                countDownView.setNumber(time_lunxun);
                            }
                        }
                        // A zero gathering time is applied once, so the next tick leaves
                        // gathering; time_decide keeps whatever was set before.
                        if (lunxun == 0 && markTimeDecide) {
                            markTimeDecide = false;
                            time_lunxun = lunxun;
                            if (countDownView != null) {
                                countDownView.setCount(time_lunxun);
                                countDownView.setNumber(time_lunxun);
                            }
                            Log.d(TAG, "---赋值成功---time_lunxun=" + time_lunxun
                                    + ",time_decide=" + (usertime - lunxun));
                        }
                        // More than 20 drivers passes 10 to setTime, and 11 to 20 passes 5; at 10
                        // or fewer setTime is not called.
                        if (car_list.length() > 20) {
                            userDecideService.setTime(10);
                        } else if (car_list.length() > 10 && car_list.length() <= 20) {
                            userDecideService.setTime(5);
                        }
                        if (isThreadStart) {
                            // A parse starts only when the array holds more drivers than the
                            // sorted list, so a response with the same or fewer never shrinks the
                            // shown list.
                            if (car_list.length() > 0
                                    && car_list.length() > listDataByPaixu.size()) {
                                isThreadStart = false;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshAndPaiXu();
                                    }
                                }).start();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUserDecideGetFail(String msg) {
                // A failed fetch only closes progress and logs; the countdown keeps running.
                OtherZentafenProgress.closeProgress();
                Log.d(TAG, "---无司机接单=" + msg);
            }
        });
        userDecideService.setRequestParams("http://open.service.example/order/driver", params);
        userDecideService.start();
    }

    /**
     * Confirms the tapped driver and then posts order_id and driver_id. Only a 523 result or a
     * failure closes the loading circle here; on other results it stays up until the order-state
     * outcome.
     */
    public void submitUserDecideDriver() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                UserDecideMixSentActivity.this);
        builder.setTitle("订单确认");
        builder.setMessage("确认成功后车辆将立即为您提供服务，是否确认？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Set before the request so that an order-state poll reporting
                // DRIVER_RECEIVE_ORDER shows the user's own pick instead of the system-assignment
                // text. The failure callback, a 523 result and the 重选 button clear it.
                markUserSelectCarSuccessMsg = true;
                int driver_id = userDecideData.getDriver_id();
                // Keeps only the first character of the name, for the 523 message.
                driverNameStr = userDecideData.getName().substring(0, 1).toString();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("order_id", order_id);
                params.put("driver_id", driver_id);
                UserDecidePostService postService = new UserDecidePostService(
                        UserDecideMixSentActivity.this,
                        new UserDecidePostService.UserDecidePostCallback() {
                            @Override
                            public void onUserDecidePostSuccess(JSONObject obj) {
                                markUserSelectCarSuccessMsg = true;
                                try {
                                    JSONObject resultObj = !obj.isNull("result") ? obj
                                            .getJSONObject("result") : null;
                                    // A missing ret_code counts as 0, which is treated like
                                    // acceptance.
                                    int code = !resultObj.isNull("ret_code") ? resultObj
                                            .getInt("ret_code") : 0;
                                    // 523 means another user already took this driver; the
                                    // passenger is told to pick someone else.
                                    if (code == 523) {
                                        closeLoadingDialog();
                                        markUserSelectCarSuccessMsg = false;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                UserDecideMixSentActivity.this);
                                        builder.setTitle("消息提示");
                                        builder.setMessage("您出手太慢了，" + driverNameStr
                                                + "师傅已经被其他用户选择，请选择其他师傅");
                                        builder.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                    }
                                                });
                                        builder.setCancelable(false);
                                        builder.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onUserDecidePostFail(String msg) {
                                closeLoadingDialog();
                                markUserSelectCarSuccessMsg = false;
                                Log.d(TAG, "----mark提交失败===" + msg);
                            }
                        });
                postService.setRequestParams("http://open.service.example/order/driver",
                        params);
                postService.start();
                // Closes any earlier progress indicator before showing the circle-only one.
                closeLoadingDialog();
                showLoadingDialog();
            }
        });
        builder.setNegativeButton("重选", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                markUserSelectCarSuccessMsg = false;
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Acts only when parsing produced more drivers than are shown: it updates the count and
     * rebuilds the order through paixu(0).
     */
    public void refreshDriverListView() {

        if (listDataByAdd.size() > listDataByPaixu.size()) {
            sijiTotalNum = listDataByAdd.size();
            paixu(0);
        }
    }

    /**
     * Runs on a worker thread. It parses into a local list, skipping entries that fail, then posts
     * the result to mHandler so the shared lists change only on the main thread.
     */
    private void refreshAndPaiXu() {
        final JSONArray list = car_list;
        final ArrayList<UserDecideData> parsed = new ArrayList<UserDecideData>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object;
            try {
                object = (JSONObject) list.get(i);
                UserDecideData item = new UserDecideData(object);
                parsed.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared before posting, so the next response may start another parse even before this
        // result is applied.
        isThreadStart = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listDataByAdd.clear();
                listDataByAdd.addAll(parsed);
                if (listDataByAdd.size() > 0) {
                    // Once any driver appears, markNoCarMsg is false, which switches later failure
                    // handling to the drivers-taken path.
                    markNoCarMsg = false;
                    refreshDriverListView();
                    if (markSijiSoundFirst) {
                        markSijiSoundFirst = false;
                        if (!isNotification) {
                            SoundUtil.getInstance().playSound(R.raw.sound_driver_rob, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * id 0 rebuilds the list from listDataByAdd and the current list through paixuDefault. The two
     * menu ids re-sort the shown list through paixuPrice or paixuScore. Any other id only
     * refreshes the adapter.
     */
    public void paixu(int id) {
        if (id == R.id.user_decide_jiagepaixu) {
            listDataByPaixu = UserDecideUtil
                    .paixuPrice(listDataByPaixu);
        } else if (id == R.id.user_decide_xingjipaixu) {
            listDataByPaixu = UserDecideUtil
                    .paixuScore(listDataByPaixu);
        } else if (id == 0) {
            listDataByPaixu = UserDecideUtil
                    .paixuDefault(listDataByAdd, listDataByPaixu);
        }
        if (userDeciderListAdapter == null) {
            userDeciderListAdapter = new UserDecideMixSentListAdapter(this,
                    listDataByPaixu, new UserDecideCallBack() {
                        @Override
                        public void onClickItemButton(int position) {
                            // Reads listDataByPaixu at tap time, so it follows whichever list the
                            // field holds after later sorts.
                            userDecideData = listDataByPaixu.get(position);
                            submitUserDecideDriver();
                        }
                    });
            listview.setAdapter(userDeciderListAdapter);
        } else {
            userDeciderListAdapter.setList(listDataByPaixu);
        }
    }

    @Override
    public void onClick(View v) {
        // user_decide_quxiaodingdan opens the managed cancel confirmation; user_decide_quxiao only
        // closes the popup.
        switch (v.getId()) {
            case R.id.nav_next:
                createMenu();
                break;
            case R.id.user_decide_jiagepaixu:
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                paixu(R.id.user_decide_jiagepaixu);
                break;
            case R.id.user_decide_xingjipaixu:
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                paixu(R.id.user_decide_xingjipaixu);
                break;
            case R.id.user_decide_quxiaodingdan:
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                showDialog(DIALOG_ORDER_CANCEL);
                break;
            case R.id.user_decide_quxiao:
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the first-use preference is true, the first back press hides the overlay and
        // stores false instead of leaving, whether or not the overlay is showing. Repeats and
        // other keys return false.
        if (ZentafenApplication.getApplication().getPrefereces()
                .getBoolean("is_first_load_user_decision", true)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                layout_mask.setVisibility(View.GONE);
                ZentafenApplication.getApplication().getPrefereces().edit()
                        .putBoolean("is_first_load_user_decision", false).commit();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a fresh popup on each tap, hides user_decide_julipaixu and routes the other four
     * buttons to onClick. Focus plus a background drawable let outside touches dismiss it.
     */
    private void createMenu() {
        View option_cancel_view = getLayoutInflater().inflate(R.layout.user_decide_menupop, null);
        Button btn_juli_paixu = (Button) option_cancel_view.findViewById(R.id.user_decide_julipaixu);
        btn_juli_paixu.setVisibility(View.GONE);
        Button btn_jiage_paixu = (Button) option_cancel_view
                .findViewById(R.id.user_decide_jiagepaixu);
        btn_jiage_paixu.setOnClickListener(this);
        Button btn_xingji_paixu = (Button) option_cancel_view
                .findViewById(R.id.user_decide_xingjipaixu);
        btn_xingji_paixu.setOnClickListener(this);
        Button btn_quxiao_dingdan = (Button) option_cancel_view
                .findViewById(R.id.user_decide_quxiaodingdan);
        btn_quxiao_dingdan.setOnClickListener(this);
        Button btn_quxiao = (Button) option_cancel_view.findViewById(R.id.user_decide_quxiao);
        btn_quxiao.setOnClickListener(this);
        mPopWindow = new PopupWindow(option_cancel_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopWindow.showAtLocation(getLayoutInflater().inflate(R.layout.user_decide_layout, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopWindow.update();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The closeProgress calls in the result cases run only when the dialog is first created
        // for its id.
        Dialog dialog = null;
        switch (id) {
            case DIALOG_ORDER_CANCEL:
                dialog = new AlertDialog.Builder(UserDecideMixSentActivity.this)
                        .setTitle("提示")
                        .setMessage(MESSAGE)
                        .setPositiveButton("确认取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int whichButton) {
                                        // Confirming starts the cancel request with cancelReason.
                                        cancel(cancelReason);
                                    }
                                })
                        .setNegativeButton("不取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int whichButton) {

                                    }
                                }).create();
                dialog.setCancelable(false);
                break;
            case DIALOG_ORDER_CANCEL_SUCCESS:
                OtherZentafenProgress.closeProgress();
                dialog = new AlertDialog.Builder(this).setTitle("信息提示")
                        .setMessage("取消订单成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // KEY_VALUES_TTEMP is a shared static checked and reset here. When
                                // it holds 1003 the button opens xingchengka and logs an event;
                                // otherwise the destination follows getMarkWhereComeFrom as in
                                // finishUserDecide.
                                if (CommonFields.KEY_VALUES_TTEMP == 1003) {
                                    CommonFields.KEY_VALUES_TTEMP = 0;
                                    Intent intent = new Intent(
                                            UserDecideMixSentActivity.this,
                                            HomeActivity.class);
                                    intent.putExtra("key", "xingchengka");
                                    startActivity(intent);
                                    finish();
                                    CommonUtil.MobclickAgentEvent(
                                            UserDecideMixSentActivity.this,
                                            "creatordercard");
                                } else {
                                    Intent intent = new Intent();
                                    if (ZentafenApplication.getApplication().getMarkWhereComeFrom() == 1) {
                                        intent.setClass(UserDecideMixSentActivity.this,
                                                HomeActivity.class);
                                        intent.putExtra("key", "selectCar");
                                    } else if (ZentafenApplication.getApplication()
                                            .getMarkWhereComeFrom() == 2) {
                                        intent.setClass(UserDecideMixSentActivity.this,
                                                HomeActivity.class);
                                        intent.putExtra("key", "xingchengka");
                                    } else {
                                        intent.setClass(UserDecideMixSentActivity.this,
                                                HomeActivity.class);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }).create();
                dialog.setCancelable(false);
                break;
            case DIALOG_ORDER_CANCEL_FAIL:

                OtherZentafenProgress.closeProgress();
                dialog = new AlertDialog.Builder(this).setTitle("信息提示")
                        .setMessage("取消订单失败，请重试")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
                dialog.setCancelable(false);
                break;
        }
        return dialog;
    }

    private void cancel(String reason) {
        // Set before the request so that when the poll later sees CANCEL, finishUserDecide shows
        // no fail dialog of its own. The cancel result dialogs are then the only outcome shown.
        // A failed cancel clears it.
        markIsUserCancel = true;
        // Posts order_id and the reason under a progress indicator; only code 200 counts as
        // success.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        params.put("reason_id", reason);
        CommonService service = new CommonService(this, new CommonService.CommonCallback() {
            @Override
            public void onCommonSuccess(JSONObject obj) {
                int code = 0;
                try {
                    // A null response returns with no dialog and leaves markIsUserCancel set.
                    if (obj == null)
                        return;
                    if (!obj.isNull("code"))
                        code = obj.getInt("code");

                    if (code == 200) {
                        // markNoCarMsg false sends a later stopped-screen failure in
                        // finishUserDecide down its broadcast branch.
                        markNoCarMsg = false;
                        showDialog(DIALOG_ORDER_CANCEL_SUCCESS);
                    } else {
                        markIsUserCancel = false;
                        OtherZentafenProgress.closeProgress();
                        showDialog(DIALOG_ORDER_CANCEL_FAIL);
                    }
                } catch (JSONException e) {
                    markIsUserCancel = false;
                    OtherZentafenProgress.closeProgress();
                    e.printStackTrace();
                    showDialog(DIALOG_ORDER_CANCEL_FAIL);
                }
            }

            @Override
            public void onCommonFail(String message) {
                markIsUserCancel = false;
                OtherZentafenProgress.closeProgress();
                showDialog(DIALOG_ORDER_CANCEL_FAIL);
            }
        });
        service.setRequestMethod();
        service.setRequestParams("http://open.service.example/order/cancel", params);
        OtherZentafenProgress.showProgress(this, "订单取消中...");
        service.start();
    }

    public void showLoadingDialog() {
        OtherZentafenProgress.showProgressOnlyCircle(this);
    }

    public void closeLoadingDialog() {
        OtherZentafenProgress.closeProgress();
    }

    /**
     * Broadcasts the text with the order id and an origin marker for a receiver of that action,
     * and plays the push sound even while the screen is stopped.
     */
    public void notifyUserDecide(String notifyMsg) {
        Intent intent = new Intent();
        intent.setAction("com.zentafen.android.action.user.decide.infomation");
        intent.putExtra("com.zentafen.android.extra.msg", notifyMsg);
        intent.putExtra("order_id", order_id);
        intent.putExtra("MARK_NOTIFY_COME_FROM",
                "MARK_NOTIFY_COME_FROM_HUNPAI");
        sendBroadcast(intent);
        SoundUtil.getInstance().playSound(R.raw.sound_push2, 0);
    }

    /**
     * Stops the old order-state request, re-reads order_id from the intent (keeping the current
     * one if the extra is 0) and starts a new request. The progress shown is closed right after
     * the start.
     */
    public void restartRefreshOrderState() {
        if (getTimeService != null) {
            getTimeService.setFlag(false);
            getTimeService = null;
        }
        long intentOrderId = getIntent().getLongExtra("order_id", 0);
        if (intentOrderId != 0) {
            order_id = intentOrderId;
        }
        OtherZentafenProgress.showProgress(this, "");
        refreshOrderState();
        closeLoadingDialog();
    }

    @Override
    protected void onStop() {
        Logger.d(TAG_TEMP, "onStop");
        // From here on outcomes are broadcast instead of shown as dialogs.
        isNotification = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        Logger.d(TAG_TEMP, "onRestart");
        // Back in view, dialogs resume. markOrderState is reset so the new order-state result can
        // close the flow with a dialog even if a stopped-screen outcome already ran.
        isNotification = false;
        markOrderState = true;
        restartRefreshOrderState();
        // Removes notification 1001 from the shared manager once the screen is visible again.
        UserDecideMsgNotifiaction.notificationManager.cancel(1001);
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Removes the notification, then stops both requests, the countdown view and the timer
        // before platform teardown.
        UserDecideMsgNotifiaction.notificationManager.cancel(1001);
        if (userDecideService != null) {
            userDecideService.setFlag(false);
            userDecideService = null;
        }
        if (getTimeService != null) {
            getTimeService.setFlag(false);
            getTimeService = null;
        }
        if (countDownView != null) {
            countDownView.stop();
            countDownView = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's visible time to the analytics agent; paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
