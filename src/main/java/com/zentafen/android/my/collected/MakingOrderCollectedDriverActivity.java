/*
 * Waits for a chosen driver to accept the order passed in through the intent. While waiting it
 * polls the order status every five seconds on a Timer and shows the driver's name, photo, a
 * circle animation and a countdown. onCreate must read the order before initViews and initData,
 * because initData starts polling and dereferences it. Each poll result goes to handleOrderStatus,
 * which stops polling on certain statuses and either notifies the handler or fetches the full
 * order and pauses the countdown. The cancel button and key code 4 open a cached cancel dialog,
 * and onDestroy clears isActive and cancels the timer.
 */
package com.zentafen.android.my.collected;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.JourneyModel;
import com.zentafen.android.business.model.OrderStatus;
import com.zentafen.android.business.ordercar.OrderCarHelper;
import com.zentafen.android.business.request.OrderCreator;
import com.zentafen.android.config.CityCodeUtil;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.view.CAnimCircleImageView;
import com.zentafen.android.view.CircleRemoteImageView;
import com.zentafen.android.view.CommonDialog;
import com.zentafen.android.view.CountDownTimerTV;

import java.util.Timer;

public class MakingOrderCollectedDriverActivity extends BaseActivity implements View.OnClickListener {

    private Button cancelButton;
    private TextView driverNameText;
    private CircleRemoteImageView driverPhotoView;
    private CAnimCircleImageView centerImageView;//倒计时旁边的动画小图
    private Timer pollTimer;//轮询订单状态的定时器
    CAnimCircleImageView centerImageView2;//倒计时旁边第二个圆
    CountDownTimerTV countDownTimer;//倒计时
    JourneyModel order;//订单模型
    private OrderCarHelper orderCarHelper;
    /**
     * Set to false in onDestroy; initData starts polling only while this is true.
     */
    boolean isActive = true;

    private Handler handler = new StatusHandler(this);


    CommonDialog dialog;
    /**
     * Set once handleOrderStatus sees status 4 or higher.
     */
    boolean isOrderMatched = false;
    int status;
    /**
     * Latches true on the first window focus gain and is never reset; onWaitingFailed shows its
     * helper only after the window has had focus.
     */
    private boolean hasFocus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collected_driver_getordering, false);
        trackPage(this, "onetone_waiting");
        readIntentData();
        initViews();
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !this.hasFocus) {
            this.hasFocus = true;
        }
    }

    // 界面初始化
    @Override
    protected void initViews() {
        com.umeng.analytics.MobclickAgent.onEvent(MakingOrderCollectedDriverActivity.this, "onetoone_waiting");
        titleView = (Button) findViewById(R.id.button_middle);
        titleView.setText("正在约TA");
        driverNameText = (TextView) findViewById(R.id.driverName);
        driverPhotoView = (CircleRemoteImageView) findViewById(R.id.driverPhotoImage);
        // 等待司机接单动画第一个圆
        centerImageView = (CAnimCircleImageView) findViewById(R.id.centerImage);
        // 等待司机接单动画第二个圆
        centerImageView2 = (CAnimCircleImageView) findViewById(R.id.centerImage2);
        // 倒计时器
        countDownTimer = (CountDownTimerTV) findViewById(R.id.countdownTime);
        // 取消按钮
        cancelButton = (Button) findViewById(R.id.btn_ordercar_cancel);
        // 取消按钮事件监听
        cancelButton.setOnClickListener(this);

        // 倒计时结束监听器
        countDownTimer.setOnCountDownListener(new CountDownFinishListener(this));


    }

    /**
     * Records the failure events, then builds the helper once with this order and a cancel
     * callback. If this runs before the window first gains focus, the helper is created but not
     * shown.
     */
    final void onWaitingFailed() {
        com.umeng.analytics.MobclickAgent.onEvent(MakingOrderCollectedDriverActivity.this, "onetoone_waiting_fail");
        trackPage(this, "onetone_waiting_fail");
        if (orderCarHelper == null) {
            orderCarHelper = new OrderCarHelper(this, new OrderCancelCallback(this), order);
        }
        if (hasFocus) {
            orderCarHelper.show();
        }
    }

    // 读取intent传递过来的数据
    private void readIntentData() {
        //Intenet传递过来的是当时订单的状态数据
        order = (JourneyModel) getIntent().getSerializableExtra("data");
    }

    // 加载司机信息
    @Override
    protected void initData() {
        // 查询订单最新状态
        if (isActive) {
            // Starts the five-second status poll, whose first run is scheduled with zero delay.
            requestOrderStatus();
        }
        // order must be non-null here, so the intent must carry a JourneyModel under "data".
        driverNameText.setText(order.driverName);
        // Falls back to the default head drawable when the URL is empty or loading fails, and
        // caches on disk and in memory. It also draws with RGB_565 and a 360 px corner radius so
        // the photo appears round.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_driver_head) // 图片加载/解码过程中出错时显示的图片
                .showImageForEmptyUri(R.drawable.default_driver_head)
                .cacheOnDisk(true)// 打开内存卡缓存模式
                .cacheInMemory(true) // 打开内存缓存模式
                .imageScaleType(ImageScaleType.EXACTLY) // 完美填充ImageView
                // ,并按比例缩放图片
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360))
                .considerExifParams(true) // 考虑图片的旋转角度
                .build();
        ImageLoader.getInstance().displayImage(order.driverPhotoUrl, driverPhotoView, options);
        centerImageView.startAnim();
        // A new Handler binds to the current thread's looper, so the delayed task runs on the main
        // thread 800 ms later, after the first circle has started animating.
        new Handler().postDelayed(new DelayedLoadTask(this), 800);
    }

    private void showCancelDialog(String orderNo) {
        // A finishing activity can no longer show a dialog window, so the call is ignored.
        if (this.isFinishing()) {
            return;
        } else {
            // The dialog and its listeners are built on the first call only; later calls reuse
            // them, so the order number captured is the one from that first call.
            if (dialog == null) {
                dialog = new CommonDialog(this);
                String phoneNum = "";
                // The message comes from the "3A" entry of the city data when that data is loaded
                // and holds the key; otherwise an empty string is used.
                if (null != CityCodeUtil.cityData && !CityCodeUtil.cityData.isNull("3A")) {
                    phoneNum = CityCodeUtil.cityData.optString("3A");
                }
                dialog.setMessage(dialog.buildText(phoneNum));
                dialog.setLeftButton(dialog.buildText("取消订单"));
                dialog.setRightButton(dialog.buildText("关闭"));
                dialog.setLeftListener(new DialogCancelListener(this));
                dialog.setRightListener(new DialogConfirmListener(this, orderNo));
            }
            dialog.show();
        }

    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // 取消按钮响应
            case R.id.btn_ordercar_cancel:
                showCancelDialog(order.orderId + "");
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 toggles the cancel dialog: dismiss it if showing, otherwise show it.
        // Returning true consumes the event, so the base class never handles it.
        if (keyCode == 4) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                showCancelDialog(order.orderId + "");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Callback through which each poll result reaches handleOrderStatus.
     */
    interface OrderStatusListener {
        void onStatusChanged(OrderStatus orderStatus);
    }

    // 发起状态查询
    final void requestOrderStatus() {
        // Polls with a period of 5 seconds, passing the order id as a string.
        startPolling(MakingOrderCollectedDriverActivity.this, 5, order.orderId + "", new OrderStatusListener() {
            @Override
            public void onStatusChanged(OrderStatus orderStatus) {
                handleOrderStatus(MakingOrderCollectedDriverActivity.this, orderStatus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isActive and cancelling the timer stops further polls once the activity is
        // gone.
        isActive = false;
        stopPolling();
    }

    /**
     * 对订单状态的一些处理
     *
     * @param ctx
     * @param orderStatus
     */
    private void handleOrderStatus(Context ctx, OrderStatus orderStatus) {
        // This local status is read from the poll result; the field of the same name is not
        // changed.
        int status = orderStatus.getStatus();
        // Status -1 or 8 ends polling and sends empty message 0 to the handler. Status 4 and above
        // is handled below. Any other value leaves polling running for the next tick.
        if (status == -1 || status == 8) {
            AppLog.debug("CNM", "=====取消成功======>>>>>" + status);
            stopPolling();
            handler.sendEmptyMessage(0);
        } else if (status >= 4) {
            // 司机接单后
            // 关闭状态轮训
            isOrderMatched = true;
            stopPolling();
            // Fetches the full order details; OrderCreatorCallback handles the reply.
            OrderCreator.requestOrderInfo(ctx, order.orderId + "",
                    new OrderCreatorCallback(this));
            // 倒计时器暂停
            countDownTimer.pause();
        }
    }

    // 状态轮训
    final void startPolling(final Context ctx, int time, final String orderId, final MakingOrderCollectedDriverActivity.OrderStatusListener listener) {
        // Each call creates a new Timer and stores it in pollTimer, which is the only timer
        // stopPolling can cancel. PollTimerTask runs at once (delay 0), then every time * 1000 ms,
        // so 5 gives 5000 ms, on the timer's own background thread.
        pollTimer = new Timer();
        pollTimer.schedule(new PollTimerTask(this, ctx, orderId, listener),
                0, time * 1000);
    }

    final void stopPolling() {
        // Does nothing when polling never started; Timer.cancel discards scheduled runs, while a
        // run already in progress finishes.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }
}
