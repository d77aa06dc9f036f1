/*
 * Shows the end-of-trip screen for the order passed in the intent: a driver header, a trip-detail
 * view from TripItemBuilder, and a bottom action area chosen from a numeric trip state that
 * computeTripState derives from the fee, face-pay, corporate, pay-status and abnormal flags.
 * onCreate and onNewIntent both read the order through loadOrderFromIntent and then render it with
 * populateViews. reloadData re-renders from the same in-memory orderEntity after other code has
 * changed its fields. Clicks start payment, collect or uncollect requests, sharing, commenting or
 * the driver-info screen, and onActivityResult writes returned values back into orderEntity before
 * redrawing. The current order id is registered with the application on each load and reset to 0
 * in onDestroy, and onBackPressed compares payStatus with the snapshot taken at load to decide
 * which MyOrderActivity refresh flag to set.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.MyOrderActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.ZentafenService;
import com.zentafen.android.business.api.OrderApi;
import com.zentafen.android.business.api.OrderStatusApi;
import com.zentafen.android.business.assess.CommentActivity;
import com.zentafen.android.business.assess.CommentSuccessActivity;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.business.model.CommentSuccessEntity;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.coupon.entity.CouponAvailableEntity;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class EndTripActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Driver photos show the default head image while loading, for an empty URI and on failure;
     * they are cached in memory and on disc and drawn rounded with a radius of 360.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head).showImageOnFail(R.drawable.default_driver_head).cacheInMemory(true)
            .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360)).build();
    BOrderEntity orderEntity;
    EndTripHelper endTripHelper;

    /**
     * Read only on the first load; onBackPressed routes to MainActivity when it equals "chat", and
     * getStringExtra leaves it null when the extra is absent.
     */
    private String fromSource = "";
    private Button currentJourneyButton;  //当前行程按钮

    private ImageView driverPhotoView;
    private TextView driverNameView;
    private TextView driverCarNumberView;
    private TextView driverCarBrandView;
    private TextView collectionView;
    private LinearLayout scrollContainer;
    private LinearLayout bottomLayout;
    private LinearLayout waitPayLayout;
    private TextView waitPayExplainView;
    private LinearLayout toPayLayout;
    private TextView toPayView;
    private Button submitButton;
    private Button shareButton;
    
    private LinearLayout evaluatedLayout;
    private Button evaluatedButton;

    /**
     * Holds the value returned by computeTripState: 1 to 9 or 16. TripItemBuilder and
     * applyTripState both receive it.
     */
    private int tripState;
    /**
     * payStatus as it was at the last load from the intent; onBackPressed compares it with the
     * live value to detect a payment made on this screen.
     */
    private int payStatusSnapshot;
    /**
     * Per-user key, for example "cache_store_driver_42" for user id 42, built in loadCachedDriver.
     */
    String driverCacheKey;
    StoreDriverWrappedEntity cachedDriver;
    /**
     * Set to true whenever the user toggles the collect star or the driver-info screen returns a
     * collect flag, whether or not the request succeeds.
     */
    boolean driverCollectChanged = false;
    int refreshCount = 0;

    /**
     * 标题 上
     */
    private LinearLayout topLayout;

    private boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order must be loaded before any rendering, because every view-filling step below
        // dereferences orderEntity.
        loadOrderFromIntent(true);

        setContentView(R.layout.activity_tripend);

        initTitleBar();
        bindViews();
        populateViews();
        bindClickListeners();
        // Runs after rendering; it needs the logged-in user's id for the cache key.
        loadCachedDriver();

        MobclickAgent.onEvent(this, "trip_end");
    }


    /**
     * 获取外界传过来的订单信息
     *
     * @param isFirstLoad 是否是第一次加载
     */
    private void loadOrderFromIntent(boolean isFirstLoad) {
        // The extra is required: without it orderEntity is null and the serviceOrderId read below
        // throws.
        orderEntity = (BOrderEntity) getIntent().getSerializableExtra("borderentity_key");

        // Later loads from onNewIntent keep the first fromSource, so a screen opened from chat
        // still returns to MainActivity on back.
        if (isFirstLoad) {
            fromSource = getIntent().getStringExtra("from");
        }

        // Marks this order as the one on screen; onDestroy resets the id to 0L.
        ZentafenApplication.getInstance().setCurrentOrderId(orderEntity.serviceOrderId);

        payStatusSnapshot = orderEntity.payStatus;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleView.setText("行程结束");

        rightView.setText("常用功能");
        rightView.setVisibility(View.VISIBLE);
        Drawable downArrow = getResources().getDrawable(R.drawable.down_arrow);
        // Puts the down arrow to the right of the menu label with 9 pixels of padding.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                downArrow, null);
        rightView.setCompoundDrawablePadding(9);
        rightView.setOnClickListener(new EndTripMenuClickListener(this));


        backView.setBackgroundResource(R.drawable.back_arrow_normal);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new EndTripBackClickListener(this));

        // This lookup works only because initTitleBar runs after setContentView.
        currentJourneyButton = (Button) findViewById(R.id.btn_current_journey);
        currentJourneyButton.setOnClickListener(new CurrentJourneyClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 注意：这里必须调用setIntent(intent);
        setIntent(intent);

        loadOrderFromIntent(false);

        reloadData();
    }

    @Override
    protected void bindViews() {

        topLayout = (LinearLayout) findViewById(R.id.ll_tripend_top);

        driverPhotoView = (ImageView) findViewById(R.id.driverPhoto_IV);
        driverNameView = (TextView) findViewById(R.id.trip_driver_name_tv);
        driverCarNumberView = (TextView) findViewById(R.id.trip_driver_carnumber_tv);
        driverCarBrandView = (TextView) findViewById(R.id.trip_driver_carbrand_tv);
        collectionView = (TextView) findViewById(R.id.driverCollection_IV);
        scrollContainer = (LinearLayout) findViewById(R.id.scrollInLL);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLL);
        waitPayLayout = (LinearLayout) findViewById(R.id.edntrip_wait_pay_LL);
        waitPayExplainView = (TextView) findViewById(R.id.edntrip_wait_pay_explain_TV);
        toPayLayout = (LinearLayout) findViewById(R.id.edntrip_to_pay_LL);
        toPayView = (TextView) findViewById(R.id.edntrip_to_pay_TV);
        submitButton = (Button) findViewById(R.id.btn_endtrip_submit_btn);
        shareButton = (Button) findViewById(R.id.btn_endtrip_share_btn);
        evaluatedLayout = (LinearLayout) findViewById(R.id.edntrip_evaluated_LL);
        evaluatedButton = (Button) findViewById(R.id.btn_endtrip_evaluated);
        
    }

    @Override
    protected void populateViews() {
        ImageLoader.getInstance().displayImage(orderEntity.getDriverHead(),
                driverPhotoView, displayOptions);
        driverNameView.setText(orderEntity.driverName);
        driverCarNumberView.setText(orderEntity.vehicleNumber);
        driverCarBrandView.setText(orderEntity.carBrand);
        // The state is computed once and then shared by the detail view and the bottom area, so
        // the two cannot disagree.
        tripState = computeTripState();
        // Clearing first lets reloadData call this method again without stacking a second detail
        // view.
        scrollContainer.removeAllViews();
        scrollContainer.addView(TripItemBuilder.create(tripState, this, orderEntity).getView());

        updateCollectionState();
        applyTripState(tripState);

        // The share button takes its label from the order; an empty label hides it.
        if (!TextUtils.isEmpty(orderEntity.payAfterButtonTitle)) {
            shareButton.setText(orderEntity.payAfterButtonTitle);
        } else {
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * 打开分享司机领红包页面
     */
    private void openShareRedPackage() {
        Intent intent = new Intent(this, ShareAppActivity.class);
        intent.putExtra("source", "share_red_package");
        intent.putExtra("orderEntity", orderEntity);
        intent.putExtra("share_data", new ShareData(orderEntity.payAfterShareTitle, orderEntity.payAfterShareDesc, orderEntity.payAfterShareIcon,
                -1, orderEntity.payAfterShareUrl));
        startActivity(intent);
        overridePendingTransition(R.anim.push_up_in, 0);
    }

    final void updateCollectionState() {
        // When is_blacked is 0 the view acts as a collect toggle whose icon follows
        // driverCollected. Any other value shows the blocked label on a transparent background and
        // disables clicks.
        if (orderEntity.is_blacked == 0) {
            collectionView.setText("");
            collectionView.setClickable(true);
            if (orderEntity.driverCollected) {
                collectionView.setBackgroundResource(R.drawable.faver_pre);
            } else {
                collectionView.setBackgroundResource(R.drawable.faver_nor);
            }
        } else {
            collectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
            collectionView.setText("已拉黑");
            collectionView.setClickable(false);
        }
    }

    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        evaluatedButton.setOnClickListener(this);
        driverPhotoView.setOnClickListener(this);
        collectionView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Re-renders from the current orderEntity only; it does not fetch anything from the server.
     */
    public void reloadData() {
        populateViews();
    }

    /**
     * 支付
     */
    final void payOrder() {
        // The order id is sent as a string along with the order's coupon_member_id;
        // PayOrderCallback receives the outcome.
        OrderApi.pay(this, orderEntity.serviceOrderId + "",
                orderEntity.coupon_member_id, new PayOrderCallback(this));
    }


    void scheduleRefresh(PayResult resultEntity, boolean payed) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the runnable fires after 1000 ms.
        new Handler().postDelayed(new DelayedPayResultRunnable(this, payed, resultEntity), 1000);
    }

    final void hideProgress() {
        LoadingDialogUtil.dismiss();
    }

    void queryOrderStatus(PayResult resultEntity) {
        // The earlier pay result travels with the request into OrderStatusCallback so it can be
        // used together with the new status.
        OrderStatusApi.queryStatus(this,
                orderEntity.serviceOrderId + "", new OrderStatusCallback(this, resultEntity));
    }

    @Override
    public void onClick(View view) {

        NBSEventTrace.onClickEvent(view);

        // This intent is used only by the comment branches, which need the order under
        // "borderentity_key"; the other branches ignore it.
        Intent intent = new Intent();
        intent.putExtra("borderentity_key", orderEntity);

        switch (view.getId()) {
            case R.id.driverPhoto_IV:
                openDriverInfo();
                break;
            case R.id.driverCollection_IV:
                MobclickAgent.onEvent(this, "trip_done_favorites");
                // The flag is set before the request is sent, so it stays true even if the request
                // fails.
                driverCollectChanged = true;
                // The request asks for the opposite of the current state: a collected driver gets
                // a "delete", an uncollected one a "post".
                if (orderEntity.driverCollected) {
                    setDriverCollected(orderEntity.driverId + "", false);
                } else {
                    setDriverCollected(orderEntity.driverId + "", true);
                }
                break;
            case R.id.btn_endtrip_submit_btn:
                MobclickAgent.onEvent(this, "trip_done_charge");
                payOrder();
                break;
            case R.id.btn_endtrip_share_btn:// 分享司机领红包
                MobclickAgent.onEvent(this, "trip_done_share_driver");
                openShareRedPackage();
                break;
            case R.id.btn_endtrip_evaluated:
                MobclickAgent.onEvent(this, "trip_done_eva");
                // Uncommented orders open CommentActivity with request code 17 only while
                // flag_comment_closed is 0, hiding the evaluate area until onActivityResult shows
                // it again. Commented orders open CommentSuccessActivity instead, and a closed
                // comment window does nothing.
                if (!orderEntity.isCommented) {
                    if (orderEntity.flag_comment_closed == 0) {
                        evaluatedLayout.setVisibility(View.GONE);

                        intent.setClass(EndTripActivity.this, CommentActivity.class);
                        startActivityForResult(intent, 17);
                        overridePendingTransition(R.anim.push_up_in,
                                R.anim.push_up_out);

                    }
                } else {
                    intent.setClass(EndTripActivity.this, CommentSuccessActivity.class);
                    startActivity(intent);
                }



                break;
            default:
                break;
        }

    }

    /**
     * 打开司机信息页面
     */
    public void openDriverInfo() {
        Intent intent = new Intent(this, DriverInfoActivity.class);
        intent.putExtra(DriverInfoActivity.class.getSimpleName(), orderEntity.driverId + "");
        intent.putExtra(CarTypeUtils.class.getSimpleName(), orderEntity.productTypeId);
        intent.putExtra(DriverInfoActivity.airportCityKey, orderEntity.city);
        intent.putExtra(DriverInfoActivity.airportCodeKey, orderEntity.area_code);
        intent.putExtra(DriverInfoActivity.fixedProductIdKey, orderEntity.fixedProductId);
        // Request code 85; onActivityResult looks for the "_collected" extra under result code 85.
        startActivityForResult(intent,
                85);
    }

    /**
     * 获取收藏司机的缓存数据
     */
    private void loadCachedDriver() {
        driverCacheKey = String.format("cache_store_driver_%s", BusinessMyEntity.getUserInfo().user_id);
        cachedDriver = (StoreDriverWrappedEntity) ZentafenApplication.getInstance().getCache(driverCacheKey);
        // On a cache miss an empty entity is created and stored, so later reads under the same key
        // find an object.
        if (cachedDriver == null) {
            cachedDriver = new StoreDriverWrappedEntity();
            ZentafenApplication.getInstance().putCache(cachedDriver, driverCacheKey);
        }
    }

    /**
     * 改变收藏状态
     *
     * @param driverId  司机id
     * @param collected 是否需要收藏司机
     */
    private void setDriverCollected(String driverId, boolean collected) {
        HttpRequestTask2 requestTask = new HttpRequestTask2(this, new DriverCollectCallback(this, collected));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("driver_id", driverId);
        requestTask.setRequestParams(ApiUrls.driverCollectUrl, params);
        // The method array selects the HTTP verb from collected: true gives "post" and false gives
        // "delete".
        String[] methods = {collected ? "post" : "delete"};
        // A task that is not an AsyncTask runs through its own execute; an AsyncTask goes through
        // the NBS instrumentation wrapper, which traces the run.
        if (!(requestTask instanceof AsyncTask)) {
            requestTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) requestTask, methods);
        }
    }

    /**
     * 查询司机收藏状态
     *
     * @param driverId  司机id
     * @param collected 收藏状态
     */
    final void queryCollectState(final int driverId, final boolean collected) {
        // The loading dialog stays open after this method returns; hideProgress is the method here
        // that dismisses it.
        LoadingDialogUtil.show(this, "");
        // Unlike setDriverCollected, this task is built without the activity, and the callback
        // gets both the expected state and the driver id.
        HttpRequestTask2 requestTask = new HttpRequestTask2(new CollectStateCallback(this, collected, driverId));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("driver_id", driverId + "");
        requestTask.setRequestParams(ApiUrls.driverCollectStateUrl, params);
        String[] methods = {"get"};
        if (!(requestTask instanceof AsyncTask)) {
            requestTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) requestTask, methods);
        }
    }

    /**
     * 根据行程状态显示底部操作区域
     */
    private void applyTripState(int state) {
        switch (state) {
            // States 1, 8 and 9 hide the whole bottom area.
            case 1:
            case 8:
            case 9:
                bottomLayout.setVisibility(View.GONE);
                break;
            // State 2 shows only the waiting-for-payment explanation.
            case 2:
                bottomLayout.setVisibility(View.VISIBLE);
                waitPayLayout.setVisibility(View.VISIBLE);
                waitPayExplainView.setText(getResources().getString(R.string.passenger_pay_before));
                toPayLayout.setVisibility(View.GONE);
                evaluatedLayout.setVisibility(View.GONE);
                break;
            // States 3 and 6 show the pay area with the confirm-and-pay button. The hint is hidden
            // for face pay, and for payStatus 1 or 2 it shows only when balance_status is 4, which
            // uses the payment-failed text.
            case 3:
            case 6:
                bottomLayout.setVisibility(View.VISIBLE);
                waitPayLayout.setVisibility(View.GONE);
                toPayLayout.setVisibility(View.VISIBLE);
                evaluatedLayout.setVisibility(View.GONE);
                if (orderEntity.isIs_facepay()) {
                    toPayView.setVisibility(View.GONE);
                } else {
                    if (
                            orderEntity.payStatus == 1 ||
                                    orderEntity.payStatus == 2
                            ) {
                        toPayView.setVisibility(View.VISIBLE);
                        if (orderEntity.balance_status == 4) {
                            toPayView.setText("支付失败，请尽快完成支付");
                        }else
                            toPayView.setVisibility(View.GONE);

                    } else {
                        toPayView.setVisibility(View.GONE);
                    }
                }
                submitButton.setText("确认并支付");
                break;
            // States 4, 5, 7 and 16 show the evaluate button. A commented order gets a red-edged
            // style, an open comment window gets a red filled button, and a closed window gets a
            // grey button that cannot be clicked. In each branch the second setText is the label
            // that shows.
            case 4:
            case 5:
            case 7:
            case 16:
                bottomLayout.setVisibility(View.VISIBLE);
                waitPayLayout.setVisibility(View.GONE);
                toPayLayout.setVisibility(View.GONE);
                evaluatedLayout.setVisibility(View.VISIBLE);
                evaluatedButton.setClickable(true);
                if (orderEntity.isCommented) {
                    evaluatedButton.setText("晒晒我的御用司机");
                    evaluatedButton.setText("已评价");
                    evaluatedButton.setBackgroundResource(R.drawable.btn_red_edge_selector);
                    evaluatedButton.setTextColor(Color.parseColor("#ee4136"));
                } else {
                    if (orderEntity.flag_comment_closed == 0) {
                        evaluatedButton.setText("去评价");
                        evaluatedButton.setBackgroundColor(Color.parseColor("#EE4136"));
                        evaluatedButton.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        evaluatedButton.setClickable(false);
                        evaluatedButton.setText("晒晒我的御用司机");
                        evaluatedButton.setText("评价已过期");
                        evaluatedButton.setBackgroundColor(Color.parseColor("#cccccc"));
                        evaluatedButton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据订单的计费、支付和异常标记计算行程状态
     */
    private int computeTripState() {
        // Every branch below assigns a state, so the initial -1 is always replaced.
        int tripState = -1;
        if (orderEntity.is_fee_computed != 0) {
            // Face pay before payment (payStatus not 3): the passenger whose phone matches the
            // logged-in user gets 3, or 4 when the intent carries driver_pay true, and anyone else
            // gets 2. After payment the state is 4, or 16 when abnormalMark is 2.
            if (orderEntity.isIs_facepay()) {
                if (orderEntity.payStatus != 3) {
                    if (BusinessMyEntity.getUserInfo().phone.equals(orderEntity.passengerPhone)) {
                        if (getIntent().getBooleanExtra("driver_pay", false)) {
                            tripState = 4;
                        } else {
                            tripState = 3;
                        }
                    } else {
                        tripState = 2;
                    }
                } else {
                    tripState = 4;
                    if (orderEntity.abnormalMark == 2) {
                        tripState = 16;
                    }
                }
            } else if (0 < orderEntity.corporateId) {//企业支付
                if (orderEntity.abnormalMark == 1 || orderEntity.abnormalMark == 3) {
                    tripState = 8;
                } else if (orderEntity.abnormalMark == 2) {
                    tripState = 16;
                } else {
                    tripState = 7;
                }
            } else {
                // A personal order maps abnormalMark 1 or 3 to 8 in both pay states. Mark 2 gives
                // 9 unpaid and 16 paid, and any other mark gives 6 unpaid and 5 paid. For example,
                // fee computed, not face pay, corporateId 0, payStatus 3 and abnormalMark 0 give
                // 5, which shows the evaluate area.
                if (orderEntity.payStatus != 3) {
                    if (orderEntity.abnormalMark == 1 || orderEntity.abnormalMark == 3) {
                        tripState = 8;
                    } else if (orderEntity.abnormalMark == 2) {
                        tripState = 9;
                    } else {
                        tripState = 6;
                    }
                } else {
                    if (orderEntity.abnormalMark == 1 || orderEntity.abnormalMark == 3) {
                        tripState = 8;
                    } else if (orderEntity.abnormalMark == 2) {
                        tripState = 16;
                    } else {
                        tripState = 5;
                    }
                }
            }
        } else {
            // Until the fee is computed the state is 1, whatever the other fields hold.
            tripState = 1;
        }
        return tripState;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);


        //从优惠券选择页返回
        if (requestCode == 254) {
            if (resultCode == 0 && dataIntent != null) {
                CouponAvailableEntity couponEntity = (CouponAvailableEntity) dataIntent
                        .getSerializableExtra(CouponSelectActivity.class.getSimpleName());
                if (couponEntity == null) {
                    return;
                }
                if (couponEntity != null) {
                    String hint = dataIntent.getStringExtra("hint");
                    selectedCouponId = couponEntity.getId();
                    DialogUtils.showConfirmDialog(
                            EndTripActivity.this,
                            hint,
                            getString(R.string.app_cancel),
                            "确认并支付",
                            new CouponDialogCancelListener(this),
                            new CouponDialogConfirmListener(this));
                }
            } else if (resultCode == 1
                    && dataIntent != null) {
                // 显示提示语句
                DialogUtils.showAlertDialog(EndTripActivity.this,
                        dataIntent.getStringExtra("hint"), "确定");
            }
        }

        // Request 17 comes from the comment screen. Every result re-shows the evaluate area that
        // onClick hid, and result 17 also marks the order commented.
        if (requestCode == 17) {
            if (resultCode == 17) {

                evaluatedLayout.setVisibility(View.VISIBLE);

                orderEntity.isCommented = true;
                if (dataIntent != null) {
                    orderEntity.commentContent = dataIntent.getStringExtra("comment_content");
                    // A missing comment time defaults to the current time in milliseconds.
                    orderEntity.commentTime = dataIntent.getLongExtra("comment_time", System.currentTimeMillis());
                    ArrayList orderCommentEntities = (ArrayList) dataIntent.getSerializableExtra("comment_entity");
                    orderEntity.commentSuccessEntities = CommentSuccessEntity.converArrayList(orderCommentEntities);
                    // Setting this makes onBackPressed return result 17 and set
                    // MyOrderActivity.refreshAfterComment.
                    commentedInSession = true;
                    reloadData();
                } else {
                    // With no returned data the comment details are unknown, so the order is
                    // fetched from the server again.
                    refreshOrderStatus();
                }
            } else if (resultCode == 18) {
                evaluatedLayout.setVisibility(View.VISIBLE);
            } else {
                evaluatedLayout.setVisibility(View.VISIBLE);
            }
        }

        // 从司机信息页返回，更新收藏状态
        if (resultCode == 85 && dataIntent != null) {
            if (dataIntent.hasExtra("_collected")) {
                driverCollectChanged = true;
                orderEntity.driverCollected = dataIntent
                        .getBooleanExtra("_collected", true);
                queryCollectState(orderEntity.driverId,orderEntity.driverCollected);

                updateCollectionState();
            }
        }
        // A result of 18 for request 18 sets abnormalMark to 2, which moves a paid order to state
        // 16 and an unpaid personal order to 9 in computeTripState.
        if (requestCode == 18 && resultCode == 18) {
            orderEntity.abnormalMark = 2;
            MyOrderActivity.refreshAfterComplain = true;
            reloadData();
        }

        if (requestCode == 200 && resultCode == 100) {
            // dataIntent is dereferenced without a null check, so this result must carry data; the
            // copied values are not redrawn here.
            if (dataIntent.hasExtra("extra_result_car_grounds_content")) {
                String carGroundsContent = dataIntent.getStringExtra("extra_result_car_grounds_content");
                orderEntity.carGroundsContent = carGroundsContent;
            }
            if (dataIntent.hasExtra("extra_result_car_grounds_time")) {
                long carGroundsTime = dataIntent.getLongExtra("extra_result_car_grounds_time", 0);
                orderEntity.carGroundsContentTime = carGroundsTime;
            }
        }
    }

    /**
     * 刷新订单状态
     */
    private void refreshOrderStatus() {
        if (orderEntity != null) {
            // The dialog is shown before the request; RefreshOrderCallback receives the response.
            LoadingDialogUtil.show(this, "更新订单状态");
            HttpRequestTask2 requestTask = new HttpRequestTask2(
                    this, new RefreshOrderCallback(this));
            HashMap params = new HashMap();
            params.put("order_id", orderEntity.serviceOrderId + "");
            // ZentafenApplication.currentLocation must be non-null here.
            params.put("out_coord_type", ZentafenApplication.currentLocation.getCoordinateType().getValue());
            requestTask.setRequestParams(ApiUrls.orderInfoUrl, params);
            String[] methods = {"get"};
            if (!(requestTask instanceof AsyncTask)) {
                requestTask.execute(methods);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) requestTask, methods);
            }
        } else {
            // A null order makes no request and only shows the data-error message.
            showMessage(getString(R.string.data_error));
        }
    }

    /**
     * Set only when a comment returns with data.
     */
    boolean commentedInSession = false;

    @Override
    public void onBackPressed() {
        // Checked in order: a chat origin goes to MainActivity, then a comment made here returns
        // result 17, then a payStatus that changed to 3 since the load sets refreshAfterPay, and
        // any other case just finishes.
        if (fromSource != null && "chat".equals(fromSource)) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        } else if (commentedInSession) {
            MyOrderActivity.refreshAfterComment = true;
            setResult(17);
            finish();
        } else if(payStatusSnapshot != orderEntity.payStatus && orderEntity.payStatus == 3){
            MyOrderActivity.refreshAfterPay = true;
            finish();
		}else{
            finish();
        }

    }

    /**
     * Written by the coupon picker result, 0 until a coupon is chosen.
     */
    long selectedCouponId = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The order status is queried only when the service has flagged a change; this method does
        // not clear the flag.
        if (ZentafenService.orderChanged) {
            OrderStatusApi.queryStatus(this, String.valueOf(orderEntity.serviceOrderId),
                    new ResumeOrderStatusCallback(this));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ZentafenApplication.getInstance().setCurrentOrderId(0L);
    }
}
