/*
 * Shows the end-of-trip page for one order, passed in the intent under "borderentity_key" and kept
 * in mBOrderEntity. initData fills the driver header, sorts the order into a numeric state with
 * getCurrentType, asks TripEndFactory for the matching middle view and picks the bottom bar for
 * that state. Paying runs through toPayConfirm and then delayed reloads of the order, posted on
 * mEndHandler and retried up to a limit, until the page either hands off to a pay-mode screen or
 * redraws with the fresh order. Results from the comment, coupon, driver-detail and other pages
 * change the local order and call refreshUI, which simply reruns initData. The pay state at entry
 * and isBackForComment decide the result code that onBackPressed returns.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.comment.CommentSuccessEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Comment.Constants.CommentConstants;
import com.zentafen.android.Comment.View.CommentActivity;
import com.zentafen.android.Comment.View.CommentSuccessActivity;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog.NewPeopleCouponFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.EndTripPop;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.ITripEndView;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.NewPayMentAfterView;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.TripEndFactory;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.WithCommentEndView;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.EndTripPayConfirmEntity;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.apilib.entity.user.entity.CouponAvailableEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.home.HomeServiceImpl;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.coupon.CouponSelectActivity;
import com.zentafen.android.my.order.MyOrderActivity;
import com.zentafen.android.my.utils.UserCenter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 本类采用策略模式设计，通过 TripEndFactory 生成 相应的ITripEndView，
 */
public class EndTripActivity extends YCActivity implements
        View.OnClickListener {
    /**
     * Every RequestCallBack here is created with this tag, and finish cancels requests by the same
     * tag, so requests started on this page are cancelled together when it closes.
     */
    private static final String TAG = EndTripActivity.class.getName();

    /**
     * Holds the one middle view from TripEndFactory; initData empties it before adding, so a
     * redraw replaces the view instead of stacking a second one.
     */
    private LinearLayout scrollInLL; // 中间的 View的根View

    private ImageView driverPhotoIV; //  司机头像
    /**
     * Made visible when the order has a non-empty last operator.
     */
    private ImageView yg_icon;
    private TextView driverNameTV; // 司机姓名
    /**
     * A TextView despite its name: its background shows the collected state, or it shows the text
     * "已拉黑" when the driver is blacklisted.
     */
    private TextView driverCollectionIV; // 收藏司机
    private TextView carNumberTV; // 车牌号
    private TextView carBrandTV; // 车辆品牌
    private LinearLayout waitPayLL; // 等待支付
    private LinearLayout toPayLL; // 需要去支付
    private TextView toPayExplainTV; // 去支付提示文字
    private LinearLayout llPayTips; // 支付失败提示
    private ImageView balancePay;//余额支付

    private Button toPaySubmitBtn; // 去支付按钮
    private Button shareSubmitBtn;
    private LinearLayout evaluatedLL; // 已评价
    private Button evaluatedSubmitBtn; // 评价按钮

    private LinearLayout bottomLL; // 底部按钮的父view

    /**
     * Read by almost every method without a null check, so the intent that starts this page must
     * carry the order; server reloads in refreshOrderPayState and updateOrder replace it.
     */
    private OrderInfo mBOrderEntity; // 订单实体类

    /**
     * Built for the current state by TripEndFactory; onDestroy and onActivityResult downcast it to
     * NewPayMentAfterView or WithCommentEndView to call hooks only those views have.
     */
    private ITripEndView contentView; // 接口，用于中间的View的扩展

    /**
     * Recomputed on every initData, so a change to payStatus, abnormalMark or is_fee_computed
     * followed by refreshUI moves the page to another state.
     */
    private int currentType; // 当前的类型
    /**
     * The placeholder, empty-URI and failure images are all the default driver head; results are
     * cached in memory and on disk, and the rounded displayer rounds the photo's corners.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .showImageOnFail(R.drawable.default_driver_head).cacheInMemory(true)
            .cacheOnDisc(true).considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(360))
            .build();
    /**
     * payStatus as it was when the order was read from the intent (on create or on a new intent);
     * onBackPressed compares it with the current payStatus to detect a payment completed on this
     * page.
     */
    private int oldPayState;
    /**
     * Set only from onCreate; the value "chat" makes back open MainActivity, and a missing extra
     * leaves it null, which onBackPressed checks.
     */
    private String from = ""; // 上一个页面来自哪里
    /**
     * Set by a collect click or a driver-detail result and never cleared, so from then on every
     * opening of the common menu builds a fresh popup from the current order.
     */
    private boolean isClickCollectDriverBtn = false; // 是否点击了收藏按钮
    /**
     * Request code for the coupon picker; onActivityResult matches it to run the coupon confirm
     * dialog.
     */
    public static final int REQ_ACCOUNT_COUPON = 0xFE;
    /**
     * Retry counter for order reloads after a pay confirm, raised only when a runnable posted with
     * isAdd true runs. Trace after a 200 confirm: first reload at 0, then failures raise it to 1,
     * 2, 3 with a reload each, and the fourth failure sees 3 and shows the error dialog.
     */
    private int refreshPayStatue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which reads mBOrderEntity and the intent's "driver_pay" extra
        // through getCurrentType.
        getTranIntentData(true);

        setContentView(R.layout.activity_tripend);
        initTitleView();
        // Views are looked up here before initData writes to them; swapping these two calls would
        // leave the fields null.
        initView();
        initData();
        initClick();
        MobclickAgent.onEvent(this, "trip_end");
    }

    /**
     * isFrom is false on a new intent, so the first "from" value is kept; the order is always read
     * from getIntent(), which is why onNewIntent calls setIntent first.
     */
    private void getTranIntentData(boolean isFrom) {
        mBOrderEntity = (OrderInfo) getIntent().getSerializableExtra(
                "borderentity_key"); // 获取订单详情实体类

        if (isFrom) {
            from = getIntent().getStringExtra("from"); // 获取来自哪了
        }
        // With no order in the intent, oldPayState keeps its previous value (0 on first entry).
        if (mBOrderEntity != null) {
            // 记录进入时的支付状态
            oldPayState = mBOrderEntity.payStatus;
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleView() {
        mBtnTitleMiddle.setText("行程结束");
        mBtnTitleRight.setText("常用功能");
        mBtnTitleRight.setVisibility(View.VISIBLE);
        // The right title button gets a down arrow on its right side with a 9-pixel gap to the
        // text.
        Drawable mBtnRightDrawable = getResources().getDrawable(R.drawable.down_arrow); // 标题右侧的下拉图标
        mBtnTitleRight.setCompoundDrawablesWithIntrinsicBounds(null, null, mBtnRightDrawable, null);
        mBtnTitleRight.setCompoundDrawablePadding(9);
        // Opens the common-function popup and records the click for analytics.
        mBtnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the analytics agent before the handler's own work.
                VdsAgent.onClick(this, v);
                showCommonMenu();
                Eganalytics.getStatisticalData(EndTripActivity.this, "CommonFunction", "RouteFinish", "RouteFinish_RouteFinish_CommonFunction_click", "RouteFinish", "click");
            }
        });

        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Routes the title back arrow through onBackPressed so it returns the same result
                // codes as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent is needed because getTranIntentData and getCurrentType read getIntent();
        // without it the page would redraw from the old order.
        setIntent(intent);
        getTranIntentData(false);
        refreshUI();
    }

    /**
     * 初始化 控件
     */
    protected void initView() {
        driverPhotoIV = (ImageView) findViewById(R.id.driverPhoto_IV);
        yg_icon = (ImageView) findViewById(R.id.yg_icon);
        driverNameTV = (TextView) findViewById(R.id.trip_driver_name_tv);
        carNumberTV = (TextView) findViewById(R.id.trip_driver_carnumber_tv);
        carBrandTV = (TextView) findViewById(R.id.trip_driver_carbrand_tv);
        driverCollectionIV = (TextView) findViewById(R.id.driverCollection_IV);
        scrollInLL = (LinearLayout) findViewById(R.id.scrollInLL);
        bottomLL = (LinearLayout) findViewById(R.id.bottomLL);

        waitPayLL = (LinearLayout) findViewById(R.id.edntrip_wait_pay_LL);
        toPayLL = (LinearLayout) findViewById(R.id.edntrip_to_pay_LL);
        toPayExplainTV = (TextView) findViewById(R.id.edntrip_to_pay_TV);
        llPayTips = (LinearLayout) findViewById(R.id.ll_pay_tips);
        toPaySubmitBtn = (Button) findViewById(R.id.btn_endtrip_submit_btn);
        shareSubmitBtn = (Button) findViewById(R.id.btn_endtrip_share_btn);

        evaluatedLL = (LinearLayout) findViewById(R.id.edntrip_evaluated_LL);
        evaluatedSubmitBtn = (Button) findViewById(R.id.btn_endtrip_evaluated);
        balancePay = (ImageView) findViewById(R.id.icon_balance_pay_tips);

    }

    /**
     * 初始化 数据  办法
     */
    protected void initData() {

        // Rerunnable in full: each call redraws the header, the middle view, the collect icon and
        // the bottom bar from mBOrderEntity. An empty or failed image URL shows the default head
        // from options.
        ImageLoader.getInstance().displayImage(mBOrderEntity.getDriverHead(),
                driverPhotoIV, options); // 显示司机头像

        // Taxi orders disable the photo so clickDriverIcon, which opens the driver detail page,
        // can't be reached.
        if (mBOrderEntity.isTaxi()) {
            driverPhotoIV.setClickable(false);
            driverPhotoIV.setEnabled(false);
        } else {
            driverPhotoIV.setClickable(true);
            driverPhotoIV.setEnabled(true);
        }

        // For a taxi the name line shows the taxi company and the brand line shows the plate;
        // carNumberTV below shows the plate for every order.
        if(mBOrderEntity.isTaxi()){
            driverNameTV.setText(mBOrderEntity.taxi_company); // 出租车公司
            carBrandTV.setText(mBOrderEntity.vehicle_number); // 车牌号
        }else{
            driverNameTV.setText(mBOrderEntity.driverName); // 司机姓名
            carBrandTV.setText(mBOrderEntity.carBrand); // 车辆品牌

        }
        if (!TextUtils.isEmpty(mBOrderEntity.getLast_operator())) {
            yg_icon.setVisibility(View.VISIBLE);
        }
        carNumberTV.setText(mBOrderEntity.vehicle_number); // 车牌号的显示
        // The balance-pay tip icon appears only for non-taxi orders.
        balancePay.setVisibility( mBOrderEntity.isTaxi() ? View.GONE:View.VISIBLE);

        // The state is computed once here and passed to both the factory and excuseBottomLL, so
        // the middle view and the bottom bar always match.
        currentType = getCurrentType(); // 当前状态

        // Clearing first is what lets refreshUI swap in a different middle view for a new state.
        scrollInLL.removeAllViews(); // 清楚上次的所有界面
        // 添加中间的行程信息
        contentView = TripEndFactory.produce(currentType, this,
                mBOrderEntity); // 中间显示的View
        scrollInLL.addView(contentView.getView());

        setCollectDriver();

        excuseBottomLL(currentType); // 根据不同的状态，显示不同的按钮

        // The second button takes its label from the order; with an empty label it is hidden.
        if (!TextUtils.isEmpty(mBOrderEntity.payAfterButtonTitle)) {
            shareSubmitBtn.setText(mBOrderEntity.payAfterButtonTitle);
        } else {
            shareSubmitBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Three outcomes: taxi orders hide the icon; a non-blacklisted driver gets a clickable heart,
     * filled when driverCollected is 1; a blacklisted one gets a transparent, unclickable label.
     * Called after collect changes, a blacklist from the popup and driver-detail results.
     */
    private void setCollectDriver() {
        if (mBOrderEntity.isTaxi()) {
            driverCollectionIV.setVisibility(View.GONE);
            return;
        }
        driverCollectionIV.setVisibility(View.VISIBLE);
        // Any is_blacked value other than 0 is treated as blacklisted.
        if (mBOrderEntity.is_blacked == 0) {
            driverCollectionIV.setText("");
            driverCollectionIV.setClickable(true);
            // Only 1 counts as collected; 2 (set after an uncollect) and any other value show the
            // empty heart.
            if (mBOrderEntity.driverCollected == 1) {
                driverCollectionIV
                        .setBackgroundResource(R.drawable.faver_pre);
            } else {
                driverCollectionIV
                        .setBackgroundResource(R.drawable.faver_nor);
            }
        } else {
            driverCollectionIV.setBackgroundColor(getResources().getColor(
                    R.color.cor_00000000));
            driverCollectionIV.setText("已拉黑");
            driverCollectionIV.setClickable(false);
        }
    }

    /**
     * 点击事件设置
     */
    private void initClick() {
        toPaySubmitBtn.setOnClickListener(this);
        evaluatedSubmitBtn.setOnClickListener(this);
        driverPhotoIV.setOnClickListener(this);
        driverCollectionIV.setOnClickListener(this);
        shareSubmitBtn.setOnClickListener(this);
    }


    /**
     * Callers that change the order, or replace it with a server copy, set mBOrderEntity first and
     * then call this.
     */
    public void refreshUI() {

        initData();
    }

    /**
     * 确认支付
     */
    private void toPayConfirm() {

        YDProgress.showProgress(this, "请稍候...");
        // The coupon id is sent as a string; onActivityResult sets coupon_member_id from the
        // chosen coupon before calling this again.
        OrderServiceImpl.getInstance().orderPayConfirm(mBOrderEntity.serviceOrderId,
                mBOrderEntity.coupon_member_id + "",
                new RequestCallBack<EndTripPayConfirmEntity>(TAG) {
            @Override
            public void onNext(final BaseResult<EndTripPayConfirmEntity> result) {
                super.onNext(result);
                if (result != null) {
                    // retCode 200 starts the reload without counting a retry; 473 shows the
                    // server's message and reloads only after the user taps, counting it; any
                    // other code reloads at once, also counting it.
                    if (result.getRetCode() == 200) {
                        delayRefreshOrderPayState(result.getResult(), false);
                    } else if (result.getRetCode() == 473) {
                        YDDialog.show(EndTripActivity.this, result.getRetMsg(), "确定",
                                new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                delayRefreshOrderPayState(result.getResult(), true);

                            }
                        });
                    } else {
                        delayRefreshOrderPayState(result.getResult(), true);
                    }
                } else {
                    closeProgress();
                    YDDialog.show(EndTripActivity.this, "确认支付失败", getString(R.string.ok));
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeProgress();
                YDDialog.show(EndTripActivity.this, "确认支付失败", getString(R.string.ok));
            }
        });
    }

    /**
     * The single pending reload, kept so a newer post or onDestroy can cancel it.
     */
    Runnable refreshrunnable;

    /**
     * Cancels any earlier post, so at most one reload is pending, then posts a new one carrying
     * this call's arguments. isAdd raises refreshPayStatue when the runnable runs, not when it is
     * posted.
     */
    private void delayRefreshOrderPayState(final EndTripPayConfirmEntity mEndTripPayConfirmEntity, final boolean isAdd) {
        // 每次使用本次的参数重新创建，保证重试计数生效
        if (refreshrunnable != null)
            mEndHandler.removeCallbacks(refreshrunnable);
        refreshrunnable = new Runnable() {
            @Override
            public void run() {
                if (isAdd) refreshPayStatue++;
                refreshOrderPayState(mEndTripPayConfirmEntity);
            }
        };
        // The handler was created on the main thread with the activity, so the reload and the UI
        // work its callback does start on the main thread one second later.
        mEndHandler.postDelayed(refreshrunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives the pay-after view a chance to release what it holds when the page is destroyed.
        if (contentView != null && contentView instanceof NewPayMentAfterView) {
            ((NewPayMentAfterView) contentView).onFinish();
        }
        // Removing the pending runnable stops a reload, and its dialogs or navigation, from
        // running after the page is gone.
        if (mEndHandler != null && refreshrunnable != null)
            mEndHandler.removeCallbacks(refreshrunnable);
    }

    private void closeProgress() {
        YDProgress.closeProgress();
    }

    /**
     * Loads the order again by id, with the coordinate type of the shown city. On success it
     * stores the fast-pay switch, then either forwards to a pay-mode page when the confirm reply
     * has a non-zero doublePay_amount or replaces the local order and redraws; on failure it
     * retries while refreshPayStatue is under 3.
     */
    private void refreshOrderPayState(final EndTripPayConfirmEntity mEndTripPayConfirmEntity) {
        OrderServiceImpl.getInstance().getOrderInfo(mBOrderEntity.serviceOrderId,
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> result) {
                super.onNext(result);
                YDProgress.closeProgress();
                if (result != null && result.getRetCode() == 200) {

                    OrderInfo mOrderInfo = result.getResult(); // 获取返回的订单实体
                    if (mOrderInfo != null) {
                        int fast_payment_switch = mOrderInfo.getFast_payment_switch();
                        YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch); // 一键支付开关
                    }
                    if (mEndTripPayConfirmEntity != null && mEndTripPayConfirmEntity.getDoublePay_amount() != 0) {
                        // The current intent is reused, so its other extras travel to the pay
                        // page; the order extra is overwritten with the fresh copy.
                        Intent intent = getIntent();
                        // Only product type ids 17, 1, 7 and 8 qualify; the fast pay page is
                        // chosen when such an order also has the stored switch on and corporateId
                        // 0, otherwise the regular pay-mode page opens.
                        boolean isFastType = mOrderInfo.getProductTypeId() == 17 || mOrderInfo.getProductTypeId() == 1 || mOrderInfo.getProductTypeId() == 7 || mOrderInfo.getProductTypeId() == 8
                                ? true : false;
                        if (YDSharePreference.getInstance().getFastPaymentSwitch() && isFastType && mOrderInfo.corporateId == 0) {
                            intent.setClass(EndTripActivity.this, EndTripChoosePayModeActivityFast.class); // 去线上支付
                        } else {
                            intent.setClass(EndTripActivity.this, EndTripChoosePayModeActivity.class); // 去线上支付
                        }
                        intent.putExtra("borderentity_key", mOrderInfo);
                        startActivity(intent);
                        // This page is closed, so back from the pay page does not return to it.
                        finish();
                    } else {
                        // The fresh order becomes the local one, and refreshUI recomputes
                        // currentType from its payStatus, so the page can move from a pay state to
                        // a comment state.
                        mBOrderEntity = mOrderInfo;
                        refreshUI();
                    }
                } else {
                    // A reply that is not 200 counts as a failed reload; after three counted
                    // retries the user gets the error dialog instead of another reload.
                    if (refreshPayStatue < 3) {
                        delayRefreshOrderPayState(mEndTripPayConfirmEntity, true);
                    } else {
                        closeProgress();
                        YDDialog.show(EndTripActivity.this, "支付遇到问题", getString(R.string.ok));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The progress dialog is closed before a retry is posted, so later retries run
                // without it.
                YDProgress.closeProgress();

                if (refreshPayStatue < 3) {
                    delayRefreshOrderPayState(mEndTripPayConfirmEntity, true);
                } else {
                    closeProgress();
                    YDDialog.show(EndTripActivity.this, "支付遇到问题", getString(R.string.ok));
                }
            }
        });
    }

    /**
     * Cached popup, reused across openings until a collect action forces a rebuild in
     * showCommonMenu.
     */
    EndTripPop mEndTripPop;

    /**
     * 显示popupWindwo
     */
    private void showCommonMenu() {
        // Records the menu opening for analytics.
        MobclickAgent.onEvent(this, "trip_end_common"); // 常用功能

        // Dropping the cache makes the next lines build the popup again from the current order.
        if (isClickCollectDriverBtn) {
            mEndTripPop = null;
        }
        if (null == mEndTripPop) {

                mEndTripPop = new EndTripPop(this, mBOrderEntity);
                // A successful blacklist from the popup marks the order blacklisted and redraws
                // only the collect icon, not the whole page.
                mEndTripPop.setOnBlackDriverSucceed(new EndTripPop.OnBlackDriverSucceed() {
                    @Override
                    public void hasBlackeSucceeded() {
                        mBOrderEntity.is_blacked = 1;
                        setCollectDriver();
                    }
                });
        }
        // The popup is anchored to the right title button.
        mEndTripPop.show(mBtnTitleRight); // 在标题右侧显示

    }

    /**
     * Shows the same phone-permission toast whatever requestCode was denied.
     */
    @Override
    protected void handlePermFailed(int requestCode, List<String> deniedPerms) {
        super.handlePermFailed(requestCode, deniedPerms);
        YDToastUtils.showToast(this, "获取电话权限失败，请前往系统设置开启电话权限");
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A fresh intent carrying the current order is built for every click; the comment branches
        // reuse it, and the request callback below captures it, which is why it is final.
        final Intent intent = new Intent();
        intent.putExtra("borderentity_key", mBOrderEntity);
        switch (view.getId()) {
            case R.id.btn_endtrip_submit_btn: // 去支付
                MobclickAgent.onEvent(EndTripActivity.this, "trip_end_account"); // 行程结束  去结账
                toPayConfirm();
                break;
            case R.id.btn_endtrip_share_btn:
                MobclickAgent.onEvent(EndTripActivity.this, "trip_done_share_driver"); // 分享司机
               break;
            case R.id.btn_endtrip_evaluated: // 评价
                MobclickAgent.onEvent(EndTripActivity.this, "trip_end_comment"); // 行程结束  评价
                // The analytics event above is still sent when the order is missing; only the
                // comment action is skipped.
                if(mBOrderEntity == null) return ;
                // Not yet commented: the comment page opens only while commenting is open
                // (flag_comment_closed 0) and its result comes back under COMMENT_SUCCESS; when
                // commenting is closed nothing happens. Already commented: the order is reloaded
                // before the success page opens.
                if (!mBOrderEntity.isCommented) { //未评价
                    if (mBOrderEntity.flag_comment_closed == 0) {
                        // The evaluated bar is hidden while the comment page is open;
                        // onActivityResult shows it again only on a successful comment.
                        evaluatedLL.setVisibility(View.GONE);
                        intent.setClass(this, CommentActivity.class);
                        startActivityForResult(intent, CommentConstants.COMMENT_SUCCESS);
                        overridePendingTransition(R.anim.push_up_in,
                                R.anim.push_up_out);
                    }
                    return;
                }
                // The success page gets the server's latest order under "OrderDetail", next to the
                // local copy already under "borderentity_key".
                YDProgress.showProgress(this, "加载中...");
                OrderServiceImpl.getInstance().getOrderInfo(mBOrderEntity.serviceOrderId,
                        MapCurrentInfo.getInstance().getCurrentShowCity()
                                .getCoordinateType().getValue(),
                        new RequestCallBack<OrderInfo>(TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        YDProgress.closeProgress();
                        if (result != null) {
                            if (result.getRetCode() == 200) {
                                OrderInfo mOrderInfo = result.getResult();
                                if (mOrderInfo != null) {

                                    // The fast-pay switch is stored from every successful reload
                                    // on this page, keeping the shared preference in step with the
                                    // server.
                                    int fast_payment_switch = mOrderInfo.getFast_payment_switch();
                                    YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch); // 一键支付开关


                                    intent.putExtra("OrderDetail", mOrderInfo);
                                    intent.setClass(EndTripActivity.this,
                                            CommentSuccessActivity.class);
                                    startActivity(intent);

                                } else {
                                    YDToastUtils.showToast(EndTripActivity.this,
                                            getString(R.string.net_unknown_error));
                                }
                            } else {
                                YDToastUtils.showToast(EndTripActivity.this,
                                        getString(R.string.net_unknown_error));
                            }
                        } else {
                            YDToastUtils.showToast(EndTripActivity.this,
                                    getString(R.string.net_unknown_error));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        YDToastUtils.showToast(EndTripActivity.this,
                                getString(R.string.net_unknown_error));
                    }
                });
                break;
            case R.id.driverPhoto_IV: // 点击司机 头像
                MobclickAgent.onEvent(EndTripActivity.this, "trip_end_driverdetail"); // 行程结束 司机详情
                clickDriverIcon();
                break;
            case R.id.driverCollection_IV: // 收藏司机
                Eganalytics.getStatisticalData(this, "collect", "RouteFinish", "RouteFinish_RouteFinish_collect_click", "RouteFinish", "click");

                MobclickAgent.onEvent(EndTripActivity.this, "trip_end_collectdriver"); // 行程结束  收藏司机
                // Set before the request completes, so the popup is rebuilt on its next opening
                // whether or not the collect call succeeds.
                isClickCollectDriverBtn = true; // 是已点击过该按钮
                // driverCollected 1 means collected, so a click on a collected driver removes it;
                // any other value adds it.
                if (mBOrderEntity.driverCollected == 1) { // 已收藏过该司机，则点击 取消收藏司机(删除)
                    collectDriver(mBOrderEntity.driverId + "", false);
                } else { // 否则点击 收藏司机
                    collectDriver(mBOrderEntity.driverId + "", true);
                }
                break;
        }
    }

    public void clickDriverIcon() {
        // Opens the driver detail page with request code 85; onActivityResult's code-85 branch
        // reads the collection state that page returns.
        LeMessage message = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new DriverInfoActivityConfig(EndTripActivity.this).create(String.valueOf(mBOrderEntity.driverId), mBOrderEntity.serviceOrderId, 85));
        LeMessageManager.getInstance().dispatchMessage(message);
    }

    /**
     * 将司机 收藏 GO
     *
     * @param driverId
     * @param isCollected true 收藏，false 取消收藏
     */
    private void collectDriver(String driverId, boolean isCollected) {
        // The progress dialog is closed in every callback branch below, success, failure or error.
        YDProgress.showProgress(this, "");

        if (isCollected) { // 收藏
           UserServiceImpl.getInstance().collectDriver(driverId + "", new RequestCallBack<String>(TAG) {
                @Override
                public void onNext(BaseResult<String> result) {
                    super.onNext(result);
                    YDProgress.closeProgress();
                    if (result != null) {
                        if (result.getRetCode() == 200) {
                            mBOrderEntity.driverCollected = 1;
                            YDToastUtils.showToast(EndTripActivity.this,
                                    result.getRetMsg());
                            setCollectDriver();
                        } else {
                            YDToastUtils.showToast(EndTripActivity.this,
                                    result.getRetMsg());
                        }
                    } else {
                        YDToastUtils.showToast(EndTripActivity.this,
                                "收藏司机失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(EndTripActivity.this, "收藏司机失败");
                }
            });
        } else {
            UserServiceImpl.getInstance().deleteCollectDriver(driverId, new RequestCallBack(TAG) {
                @Override
                public void onNext(BaseResult result) {
                    super.onNext(result);
                    YDProgress.closeProgress();
                    if (result != null) {
                        if (result.getRetCode() == 200) {
                            mBOrderEntity.driverCollected = 2;
                            YDToastUtils.showToast(EndTripActivity.this,
                                    result.getRetMsg());
                            setCollectDriver();
                        } else {
                            YDToastUtils.showToast(EndTripActivity.this,
                                    result.getRetMsg());
                        }
                    } else {
                        YDToastUtils.showToast(EndTripActivity.this,
                                "取消收藏司机失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(EndTripActivity.this,
                            "取消收藏司机失败");
                }
            });
        }
    }

    /**
     * 显示底部线性布局
     *
     * @param state 当前状态需求
     */
    private void excuseBottomLL(int state) {

        switch (state) {
        case 1:
        case 8:
        case 9:
            bottomLL.setVisibility(View.GONE);
            return;
        case 2:
        case 3:
        case 6:
        case 19:
            // 去支付
            bottomLL.setVisibility(View.VISIBLE);
            waitPayLL.setVisibility(View.GONE);
            toPayLL.setVisibility(View.VISIBLE);
            evaluatedLL.setVisibility(View.GONE);
            // A face-to-face order hides both pay tips. Otherwise the failure tip shows only when
            // payStatus is 1 or 2 and balance_status is 4; for example payStatus 2 with
            // balance_status 0 hides both.
            if (mBOrderEntity.getIs_facepayd() == 1) {//当面支付隐藏去支付
                toPayExplainTV.setVisibility(View.GONE);
                llPayTips.setVisibility(View.GONE);
            }else{
                if (mBOrderEntity.payStatus == 1 || mBOrderEntity.payStatus == 2) {
                    toPayExplainTV.setVisibility(View.VISIBLE);
                    llPayTips.setVisibility(View.VISIBLE);
                    if (mBOrderEntity.balance_status == 4) {
                        toPayExplainTV.setText("支付失败，请尽快完成支付");
                    }else{
                        llPayTips.setVisibility(View.GONE);
                        toPayExplainTV.setVisibility(View.GONE);
                    }
                }else{
                    llPayTips.setVisibility(View.GONE);
                    toPayExplainTV.setVisibility(View.GONE);
                }
            }
            // The pay button label is reset on every redraw in a pay state.
            toPaySubmitBtn.setText("确认并支付");
            return;
        case 4:
        case 5:
        case 7:
        case 16:
        case 17:
        case 20:
            break;
        default:
            return;
        }
        // 评价
        bottomLL.setVisibility(View.VISIBLE);
        waitPayLL.setVisibility(View.GONE);
        toPayLL.setVisibility(View.GONE);
        evaluatedLL.setVisibility(View.GONE);
        evaluatedSubmitBtn.setClickable(true);
        // Three looks: commented shows the red-edged "已评价"; not commented with commenting open
        // shows "评价得积分"; commenting closed shows a grey, unclickable "评价已过期".
        if (mBOrderEntity.isCommented) {
            evaluatedSubmitBtn.setText("晒晒我的御用司机");
            evaluatedSubmitBtn.setText("已评价");
            evaluatedSubmitBtn.setBackgroundResource(R.drawable.btn_red_edge_selector);
            evaluatedSubmitBtn.setTextColor(Color.parseColor("#ee4136"));
        } else {
            if (mBOrderEntity.flag_comment_closed == 0) {
                evaluatedSubmitBtn.setText("评价得积分");
                evaluatedSubmitBtn.setBackgroundResource(R.drawable.bg_dialog_negativebutton);
                evaluatedSubmitBtn.setTextColor(Color.parseColor("#ffffff"));
            } else {
                evaluatedSubmitBtn.setClickable(false);
                evaluatedSubmitBtn.setText("晒晒我的御用司机");
                evaluatedSubmitBtn.setText("评价已过期");
                evaluatedSubmitBtn.setBackgroundResource(R.drawable.btn_gray_bg);
                evaluatedSubmitBtn.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        // Only states 4, 5 and 7 check for the new-user coupon; 16, 17 and 20 show the comment bar
        // without it.
        if (state == 7 || state == 4 || state == 5) {
            checkNewPeopleCoupon();
        }
    }

    /**
     * A per-order flag in shared preferences, keyed by order id plus "_new_people_coupon", allows
     * one query per order: 0 means not yet asked. The flag is written on any reply, so an error
     * alone leaves it at 0 and a later redraw asks again.
     */
    private void checkNewPeopleCoupon() {
        boolean goToMap = YDSharePreference.getInstance().getSharedPreferences().getInt(mBOrderEntity.serviceOrderId + "_new_people_coupon", 0) == 0;
        if (goToMap) {
            //可跳转查看可用拉新红包
            HomeServiceImpl.getInstance().getNewPeopleCoupon(String.valueOf(3), MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort, new RequestCallBack<NewPeopleCouponEntity>(TAG) {

                @Override
                public void onCompleted() {
                    super.onCompleted();

                }

                @Override
                public void onNext(BaseResult<NewPeopleCouponEntity> result) {
                    super.onNext(result);
                    // commit writes the flag synchronously before the reply is checked, so an
                    // empty or failed reply still marks the order as asked.
                    YDSharePreference.getInstance().getSharedPreferences().edit().putInt(mBOrderEntity.serviceOrderId + "_new_people_coupon", 1).commit();
                    if (result != null && result.getRetCode() == 200 && result.getResult() != null) {
                        NewPeopleCouponEntity mcouponentity = result.getResult();
                        if (mcouponentity != null) {
                            List<NewPeopleCouponEntity.CouponListBean> couponlist = mcouponentity.getCouponList();
                            if (couponlist != null && couponlist.size() > 0) {
                                // Looking up the dialog by tag keeps two coupon dialogs from
                                // stacking; an existing one gets the new arguments and is shown
                                // again.
                                if (getSupportFragmentManager().findFragmentByTag("newPeopleCoupon") == null) {
                                    NewPeopleCouponFragment newpeopleframgment = new NewPeopleCouponFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("coupon", (Serializable) couponlist);
                                    bundle.putString("imageUrl", mcouponentity.getImage());
                                    bundle.putString("backGroundColor", mcouponentity.getBackgroundcolor());
                                    newpeopleframgment.setArguments(bundle);
                                    newpeopleframgment.show(getSupportFragmentManager(), "newPeopleCoupon");
                                } else {
                                    NewPeopleCouponFragment f = (NewPeopleCouponFragment) getSupportFragmentManager().findFragmentByTag("newPeopleCoupon");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("coupon", (Serializable) couponlist);
                                    bundle.putString("imageUrl", mcouponentity.getImage());
                                    bundle.putString("backGroundColor", mcouponentity.getBackgroundcolor());
                                    f.setArguments(bundle);

                                    f.show(getSupportFragmentManager(), "newPeopleCoupon");
                                }

                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Maps the order to a state code. Checks run in order: fee not computed, face-to-face payment,
     * corporate order, then personal paid or unpaid. Examples: is_fee_computed 0 gives 1;
     * face-to-face, paid, non-taxi, abnormalMark 0 gives 4; personal unpaid with abnormalMark 2
     * gives 9, but paid gives 16.
     */
    private int getCurrentType() {

        //is_fee_computed  是否计价完成,Integer 0没有 1有
        if (mBOrderEntity.is_fee_computed == 0) { // 未计价完成
            return 1;
        }

        // In the face-to-face branch a taxi returns 20 if paid and 19 if not, before any
        // abnormalMark check.
        if (mBOrderEntity.is_facepayd == 1) { // 是否是当面支付  1是，0否
            if (mBOrderEntity.payStatus == 3) { // 已支付
                if(mBOrderEntity.isTaxi()){
                    return 20;
                }

                if (mBOrderEntity.abnormalMark == 2) { // 事故处理中
                    return 16;
                } else if (mBOrderEntity.abnormalMark == -1) { // 事故处理完毕
                    return 17;
                } else if (mBOrderEntity.abnormalMark == 1 || mBOrderEntity.abnormalMark == 3) {
                    return 8;
                }

                return 4;
            } else {
                if(mBOrderEntity.isTaxi()) {
                    return 19;
                }
                // When the logged-in phone differs from the order's passenger phone the state is
                // 2, whatever the intent extras say.
                if (!UserCenter.getInstance().getUserPhone().equals(
                        mBOrderEntity.passengerPhone)) {
                    return 2;
                }
                // The "driver_pay" intent extra moves an unpaid face-to-face order to the comment
                // state 4 instead of the pay state 3.
                if (getIntent().getBooleanExtra("driver_pay", false)) { // 当面完成支付
                    return 4;
                }
                return 3;
            }
        } else {
            // Corporate orders ignore payStatus, and here abnormalMark is checked before the taxi
            // test, the reverse of the other branches.
            if (mBOrderEntity.corporateId > 0) { // 是工作订单
                if (mBOrderEntity.abnormalMark == 1 || mBOrderEntity.abnormalMark == 3) {
                    return 8;
                } else if (mBOrderEntity.abnormalMark == 2) {
                    return 16;
                } else if (mBOrderEntity.abnormalMark == -1) {
                    return 17;
                }
                if(mBOrderEntity.isTaxi()) {
                    return 20;
                }
                return 7;
            } else {

                // Personal orders split on payStatus 3; a taxi returns 19 or 20 before any
                // abnormalMark check.
                if (mBOrderEntity.payStatus != 3) { // 未支付
                    if(mBOrderEntity.isTaxi()){
                        return 19;
                    }
                    if (mBOrderEntity.abnormalMark == 1 || mBOrderEntity.abnormalMark == 3) {
                        return 8;
                    } else if (mBOrderEntity.abnormalMark == 2) {
                        // Unpaid with abnormalMark 2 gives 9, which hides the bottom bar, while
                        // the paid case returns 16 and shows the comment bar.
                        return 9;
                    } else if (mBOrderEntity.abnormalMark == -1) {
                        return 17;
                    }
                    return 6;
                } else {

                    if(mBOrderEntity.isTaxi()){
                        return 20;
                    }
                    if (mBOrderEntity.abnormalMark == 1 || mBOrderEntity.abnormalMark == 3) {
                        return 8;
                    } else if (mBOrderEntity.abnormalMark == 2) { // 事故处理中
                        return 16;
                    } else if (mBOrderEntity.abnormalMark == -1) { // 事故处理完毕
                        return 17;
                    }
                    return 5;
                }

            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon picker sends resultCode 0 with a coupon, or 1 with a hint to show. The coupon
        // id waits in couponMemberId and is copied into the order only when the user confirms, so
        // cancelling leaves the order's coupon unchanged.
        if (requestCode == REQ_ACCOUNT_COUPON) {

            if (resultCode == 0 && data != null) {
                //coupon
                CouponAvailableEntity couponEntity = (CouponAvailableEntity) data.getSerializableExtra(CouponSelectActivity.class.getSimpleName());
                if (couponEntity == null) {
                    return;
                }
                if (couponEntity != null) {
                    String hit = data.getStringExtra("hint");
                    couponMemberId = couponEntity.getId();

                    YDDialog.show(EndTripActivity.this, hit, getString(R.string.app_cancel), "确认并支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // The chosen coupon is set on the order before toPayConfirm, which
                            // sends coupon_member_id to the server.
                            mBOrderEntity.coupon_member_id = couponMemberId;
                            toPayConfirm();
                        }
                    });
                }
            } else if (resultCode == 1 && data != null) {
                String hit = data.getStringExtra("hint");
                YDDialog.show(EndTripActivity.this, hit, "确定");
            }
        }

        // The comment page: COMMENT_SUCCESS means a comment was submitted. With extras the local
        // order is updated directly; without them it is reloaded from the server.
        if (requestCode == CommentConstants.COMMENT_SUCCESS) {
            if (resultCode == CommentConstants.COMMENT_SUCCESS) {
                evaluatedLL.setVisibility(View.VISIBLE);
                mBOrderEntity.isCommented = true;
                // Reports the comment to sharePoints with a null callback, so its outcome is not
                // handled here.
                UserServiceImpl.getInstance().sharePoints("2", "", mBOrderEntity.serviceOrderId, null);
                if(data != null){
                    mBOrderEntity.commentScore = data.getIntExtra("comment_level", 0);
                    mBOrderEntity.commentContent = data.getStringExtra("comment_content");
                    // Without the extra, the comment time defaults to the current time in seconds.
                    mBOrderEntity.commentTime = data.getLongExtra("comment_time", System.currentTimeMillis() / 1000);
                    mBOrderEntity.commentSuccessEntities = CommentSuccessEntity.converArrayList((ArrayList) data.getSerializableExtra("comment_entity"));
                    // Makes back return result 17 so the order list refreshes.
                    isBackForComment = true;
                    refreshUI();
                }else{
                    updateOrder();
                }

            } else if (resultCode == CommentConstants.COMMENT_FAIL) {
                // A failed comment clears the comment area when the middle view supports it.
                if (contentView instanceof WithCommentEndView) {
                    ((WithCommentEndView) contentView).clearCommentView();
                }
                evaluatedLL.setVisibility(View.GONE);
            } else {
                evaluatedLL.setVisibility(View.GONE);
            }
        }

        // Either extra being true counts as collected (1), otherwise 2; the popup flag is set so
        // the menu is rebuilt with the new state.
        if (requestCode == 85 && data != null) {
            boolean driverCollect = data.getBooleanExtra("isCollected", false);
            boolean adCollect = data.getBooleanExtra("_collected", false);
            boolean isCollected = (driverCollect || adCollect);
            isClickCollectDriverBtn = true; // 是已点击过该按钮
            mBOrderEntity.driverCollected = isCollected ? 1 : 2;
            setCollectDriver();
        }
        // Request and result code 18 mark the order as abnormalMark 2, set the order list's static
        // flag and redraw; a paid personal non-taxi order then moves to state 16, an unpaid one to
        // 9.
        if(requestCode == 18 && resultCode == 18){
            mBOrderEntity.abnormalMark = 2;
            MyOrderActivity.isUserAbnoral = true;
            refreshUI();
        }
         // REQUEST_CODE_CAR_GROUNDS with resultCode 100 copies the returned reason text and time
         // into the order's corporate reason; the time arrives as a long and is stored as an int.
         if(requestCode == 200 && resultCode == 100){

            if(data.hasExtra("extra_result_car_grounds_content")){
                String carGoundsContent = data.getStringExtra("extra_result_car_grounds_content");
                mBOrderEntity.getCorp_yc_reason().setReason(carGoundsContent);

            }
            if(data.hasExtra("extra_result_car_grounds_time")){
                long carGoundsTime = data.getLongExtra("extra_result_car_grounds_time", 0);
                mBOrderEntity.getCorp_yc_reason().setTime((int) carGoundsTime);

            }
        }
    }
    /**
     * Used when the comment page returns success without extras: reloads the order, marks
     * isBackForComment so back returns 17, redraws, then stores the fast-pay switch. Non-200
     * replies toast the server message, or an empty string when it is null.
     */
    private void updateOrder(){
        if(mBOrderEntity != null){
            YDProgress.showProgress(this, "请稍候...");
            OrderServiceImpl.getInstance().getOrderInfo(mBOrderEntity.serviceOrderId, MapCurrentInfo.getInstance()
                    .getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {
                @Override
                public void onNext(BaseResult<OrderInfo> result) {
                    super.onNext(result);
                    YDProgress.closeProgress();
                    if (result != null && result.getRetCode() == 200) {
                        OrderInfo orderInfo = result.getResult();
                        isBackForComment = true;
                        mBOrderEntity = orderInfo;
                        refreshUI();
                        if (mBOrderEntity != null) {
                            int fast_payment_switch = orderInfo.getFast_payment_switch();
                            YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch);
                        }
                    }else if (result != null){
                        YDToastUtils.showToast(EndTripActivity.this, result.getRetMsg() == null ? ""
                                : result.getRetMsg());
                    }else{
                        YDToastUtils.showToast(EndTripActivity.this,
                                getString(R.string.net_unknown_error));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(EndTripActivity.this,
                            getString(R.string.net_unknown_error));
                }
            });
        }
    }
    /**
     * Holds the chosen coupon id between the picker's result and the user's confirm tap.
     */
    long couponMemberId = 0;

    /**
     * Once set, back returns 17 even if the order was also paid here, because onBackPressed checks
     * it before the pay-state change.
     */
    boolean isBackForComment = false;

    /**
     * Order of checks: from "chat" opens MainActivity; a comment made here returns 17; a payStatus
     * that reached 3 since entry returns 1001 and sets the list's paid flag; otherwise the page
     * just closes. Every path ends in finish instead of the super call.
     */
    @Override
    public void onBackPressed() {
        Eganalytics.getStatisticalData(this, "return", "RouteFinish", "RouteFinish_RouteFinish_return_click", "RouteFinish", "click");
        if (from != null && "chat".equals(from)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        if (isBackForComment) {
            MyOrderActivity.isRefreshForComment = true;
            setResult(17);// 传递需要刷新
            finish();
        } else if (oldPayState != mBOrderEntity.payStatus && mBOrderEntity.payStatus == 3) {
            MyOrderActivity.isPaymented = true;
            setResult(1001);
            finish();
        } else {
            finish();
        }

    }

    /**
     * The same value, 200, is matched as a literal in onActivityResult.
     */
    public static final int REQUEST_CODE_CAR_GROUNDS = 200;

    @Override
    public void finish() {
        super.finish();
        // Each way this page closes ends here, including the forward to a pay page, so requests
        // under TAG are cancelled on every exit.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page start and end events are paired in onResume and onPause so the analytics page time
        // covers only the visible period.
        MobclickAgent.onPageStart("trip_end");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("trip_end");
        MobclickAgent.onPause(this);
    }


    /**
     * Used only to post and remove delayed runnables; no messages are sent to it.
     */
    Handler mEndHandler = new EndHandler(this);

    /**
     * Static, with only a weak reference to the activity, so a pending post does not hold the
     * activity strongly; handleMessage adds nothing, so the posted runnables are its only work.
     */
    public static class EndHandler extends Handler {
        WeakReference<EndTripActivity> endactivity;

        public EndHandler(EndTripActivity endTripActivity) {
            endactivity = new WeakReference<>(endTripActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    public static final String FROM_END_TRIP = "from_end_trip";
}
