/*
 * Lets the user settle an order's bill by credit card, Alipay, WeChat Pay or wallet balance, and
 * routes each choice to a pay SDK object that initPaySDK obtains from the message bus. onCreate
 * reads the OrderInfo passed under "borderentity_key" and fetches the user's wallet balance;
 * initUiData then draws the amount due and which payment rows are visible. After a success
 * callback, the order is re-queried at one-second intervals a bounded number of times until
 * payStatus is 3 or 0, and then the refreshed order is forwarded to EndTripActivity and this
 * screen finishes. weixinPay's own success callback is empty; the screen instead reacts to
 * PaySDKEvent.RespEvent items on RxBus whose extData equals the class's simple name, the same tag
 * weixinPay passes. The fields amount, userInfo, orderEntity, isCreditPay and refreshPayStatue are
 * shared by all these callbacks and decide how a bill is split between wallet and external
 * channel.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.utils.CardNoUtil;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.BottomPopup;
import com.zentafen.android.commonutils.CommonView.MenuObjectPopupBase;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.event.PaySDKEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDPaySDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.my.utils.ExtraName;
import com.zentafen.android.my.utils.UserCenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 选择支付方式
 */

public class EndTripChoosePayModeActivity extends YCActivity implements View.OnClickListener {

    /**
     * NET_TAG (full class name) is given to every RequestCallBack built here; TAG (simple name) is
     * used only in log lines.
     */
    private static final String NET_TAG = EndTripChoosePayModeActivity.class.getName();
    private static final String TAG = EndTripChoosePayModeActivity.class.getSimpleName();

    /**
     * Holds the order being paid; every successful getOrderInfo response replaces it, so later
     * splits and payStatus checks use the newest server copy. initData dereferences it directly,
     * so the launch Intent must carry it.
     */
    private OrderInfo orderEntity = null;

    private LinearLayout creditcard_linear;
    private TextView need_pay_tv, creditcard_tailnumber, creditcard_invalid;
    private RelativeLayout paymethod_choose_creditcard_rl, paymethod_choose_alipay_rl,
            paymethod_choose_wxpay_rl, paymethod_choose_balance_rl;

    /**
     * True when the order's is_facepayd equals 1; in that case creditPay, weixinPay and aliPay
     * send the whole payAmount to the external channel and take nothing from the wallet.
     */
    private boolean isFaceto;
    /**
     * The launch Intent is kept and reused: callers put the refreshed order back under
     * "borderentity_key" and retarget it at EndTripActivity, so the next screen receives the
     * original extras plus the updated order.
     */
    private Intent intent;
    /**
     * Wallet recharge page address from local config; it is "" when the config or its account
     * entry is missing, and balancePay opens the page only when it is non-empty.
     */
    private String rechargeUrl;
    /**
     * Wallet balance shown to the user and used to split payments as min(amount, payAmount); it
     * stays 0 until requestUserInfo(false) or checkAmount fills it.
     */
    private float amount = 0;
    private TextView tv_balance_tip1;
    private TextView tv_balance_tip2;
    /**
     * Snapshot of the user taken before a payment; checkAmount compares its balance with a fresh
     * copy to see how much of the wallet was already deducted.
     */
    private UserInfoBean userInfo;

    /**
     * Holds the single RxBus subscription; registerRxBus creates it lazily and unRegisterRxBus
     * sets it back to null.
     */
    private CompositeSubscription mSubscription;
    /**
     * Set by checkAmount once a failed card payment is found to have already taken wallet money;
     * after that creditPay charges the reduced payAmount to the card alone instead of splitting
     * again.
     */
    private boolean isCreditAmoutPaySucceed = false;
    /**
     * Set true by creditPay and false by weixinPay and aliPay; it selects the failure dialog in
     * payCallback and getStatus, and makes onResume reload the balance.
     */
    private boolean isCreditPay = false;
    /**
     * Built once in showInvalidCreditCard and reused on later calls.
     */
    private BottomPopup mNoUnPaidPopup;
    public static final String DRIVER_PAY = "driver_pay";
    /**
     * Number of delayed re-checks made by the polling loop; getStatus stops retrying at 3 and
     * initPayStatus resets it to 0.
     */
    private int refreshPayStatue = 0;

    /**
     * Pay SDK entry point filled by initPaySDK; each payment method skips its SDK call when this
     * is null.
     */
    public YDPaySDKProtocol mPaySDKProtocol;

    /**
     * Request codes for onActivityResult: card replacement returns under REQUEST_CREDIT, the
     * wallet recharge page under REQUEST_BALANCE.
     */
    public static final int REQUEST_CREDIT = 1;
    public static final int REQUEST_BALANCE = 2;
    /**
     * Shared by creditPay and aliPay. A success starts the order-status polling loop rather than
     * trusting the SDK alone.
     */
    YDPaySDKCallback payCallback = new YDPaySDKCallback() {
        @Override
        public void onSuccess(String tag, String paymentType) {
            checkOrderStatus();
        }

        @Override
        public void onFail(int errcode, String errmsg, String tag, String paymentType) {
            // Closes the progress and resets the retry counter before showing the dialog, so a
            // later payment starts polling from zero.
            initPayStatus();
            if (isCreditPay) {
                paymethod_choose_creditcard_rl.setClickable(true);
                paymethod_choose_creditcard_rl.setEnabled(true);
                YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题，请稍后重试或更换支付方式",  getString(R.string.ok));
                // Passing true makes requestUserInfo hand the fresh balance to checkAmount instead
                // of overwriting userInfo, so a wallet share that was deducted before the card
                // failed is subtracted from payAmount.
                requestUserInfo(true);
            } else {
                YDDialog.show(EndTripChoosePayModeActivity.this, errmsg, getString(R.string.ok));
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endtrip_choose_activity);

        // Views must be bound before initData, because requestUserInfo's callback writes to the
        // balance labels, and initUiData needs orderEntity from initData. initUiData runs here
        // with cached data and runs again once user info arrives; the SDK only needs to exist
        // before the first click.
        initView();
        initData();
        initUiData();
        initClick();
        initPaySDK();

    }

    /**
     * Fetches user info from the network and redraws. With flag true it opens the replace-or-retry
     * card popup, but only if the bound id read back from the local store is not empty after the
     * request.
     */
    private void checkCardStaus(final boolean flag) {
        if (flag) {
            YDProgress.showProgress(this, getString(R.string.data_get_ing));
        }
        YDProgress.showProgress(this, getString(R.string.data_get_ing));
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(NET_TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> data) {
                super.onNext(data);
                if (data != null) {
                    if (data.getRetCode() == 200) {
                        userInfo = data.getResult();
                        if (flag) {
                            if (!UserCenter.getInstance().getUserInfoFromDB().getBound_id().equals("")) {
                                showInvalidCreditCard();
                            }
                        }

                    } else {
                        // A non-200 result shows the server message but still falls through to
                        // initUiData, so the screen redraws from local data.
                        YDToastUtils.showToast(EndTripChoosePayModeActivity.this, data.getRetMsg());
                    }
                } else {
                    YDToastUtils.showToast(EndTripChoosePayModeActivity.this, R.string.data_get_fail);
                }
                initUiData();
                if (flag) {
                    YDProgress.closeProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDToastUtils.showToast(EndTripChoosePayModeActivity.this, R.string.data_get_fail);
                YDProgress.closeProgress();
                initUiData();
            }
        });
    }

    /**
     * Besides binding this layout's views, it sets up the title and back icon through
     * mBtnTitleMiddle and mImgLeft, which are inherited from YCActivity.
     */
    protected void initView() {
        need_pay_tv = (TextView) findViewById(R.id.need_pay_tv);
        creditcard_tailnumber = (TextView) findViewById(R.id.creditcard_tailnumber);
        creditcard_invalid = (TextView) findViewById(R.id.creditcard_invalid);
        creditcard_linear = (LinearLayout) findViewById(R.id.creditcard_linear);
        paymethod_choose_creditcard_rl = (RelativeLayout) findViewById(R.id.paymethod_choose_creditcard_rl);
        paymethod_choose_alipay_rl = (RelativeLayout) findViewById(R.id.paymethod_choose_alipay_rl);
        paymethod_choose_wxpay_rl = (RelativeLayout) findViewById(R.id.paymethod_choose_wxpay_rl);
        paymethod_choose_balance_rl = (RelativeLayout) findViewById(R.id.paymethod_choose_balance_rl);
        tv_balance_tip1 = (TextView) findViewById(R.id.tv_balance_tip1);
        tv_balance_tip2 = (TextView) findViewById(R.id.tv_balance_tip2);

        mBtnTitleMiddle.setText(R.string.pay_choose);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
    }

    /**
     * Reads the order and face-to-face flag and resolves the recharge address before fetching the
     * balance; the fetch runs in normal mode (false), which stores userInfo and fills amount.
     */
    protected void initData() {
        intent = getIntent();
        orderEntity = (OrderInfo) intent.getSerializableExtra("borderentity_key");
        isFaceto = orderEntity.is_facepayd == 1;
        rechargeUrl = getRechargeUrl();

        requestUserInfo(false);
    }

    /**
     * Has two modes. With false it stores the result as userInfo, sets amount and the balance
     * labels, and redraws; failures only redraw. With true (after a failed card payment) it leaves
     * userInfo as the old snapshot and passes the new data to checkAmount; failures show a toast.
     */
    private void requestUserInfo(final Boolean handleCreditPayFailed) {
        YDProgress.showProgress(this, "更新用户信息中...");
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(NET_TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> data) {
                super.onNext(data);
                if (data != null && data.getRetCode() == 200) {
                    if (handleCreditPayFailed) {
                        checkAmount(data.getResult());
                    } else {
                        userInfo = data.getResult();
                        if (userInfo == null) {
                            YDToastUtils.showToast(EndTripChoosePayModeActivity.this, "数据异常，建议你重新登录！");
                            YDProgress.closeProgress();
                            return;
                        }
                        // The server balance string is parsed and passed through
                        // MathUtils.roundDown2Point; this value is what all payment splits use.
                        amount = MathUtils.roundDown2Point(Float.parseFloat(userInfo.getAmount()));

                        tv_balance_tip2.setText("￥" + amount);
                        // The first tip is shown only when the balance is exactly zero after
                        // rounding; any positive balance hides it.
                        if (amount == 0) {
                            tv_balance_tip1.setVisibility(View.VISIBLE);
                        } else {
                            tv_balance_tip1.setVisibility(View.GONE);
                        }
                        initUiData();
                    }
                } else {
                    if (handleCreditPayFailed) {
                        if (data != null) {
                            YDToastUtils.showToast(EndTripChoosePayModeActivity.this, data.getRetMsg());
                        } else {
                            YDToastUtils.showToast(EndTripChoosePayModeActivity.this, R.string.data_get_fail);
                        }
                    } else {
                        initUiData();
                    }
                }
                YDProgress.closeProgress();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (handleCreditPayFailed) {
                    YDToastUtils.showToast(EndTripChoosePayModeActivity.this, "数据异常，建议你重新登录！");
                } else {
                    initUiData();
                }

                YDProgress.closeProgress();
            }
        });
    }

    /**
     * Returns "" when the page config or its account entry is absent, which disables the recharge
     * branch in balancePay.
     */
    private String getRechargeUrl() {
        PageMyData pageMyData = AssetsDataManager.getInstance().queryPageMy();
        if (pageMyData != null && pageMyData.getMy_account() != null) {
            return pageMyData.getMy_account().getUrl();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results for either request code are ignored. After a card change the balance and
        // card rows are reloaded; after a recharge the order itself is re-fetched.
        if (requestCode == REQUEST_CREDIT) {
            if (resultCode == RESULT_OK) {
                requestUserInfo(false);
            }
        } else if (requestCode == REQUEST_BALANCE) {
            if (resultCode == RESULT_OK) {
                // Each order query sends the order id plus the coordinate type of the city
                // currently shown on the map.
                OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),new RequestCallBack<OrderInfo>(NET_TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> data) {
                        super.onNext(data);
                        if (data != null) {
                            if (data.getRetCode() == 200) {
                                OrderInfo result = data.getResult();
                                orderEntity = result;
                                if (null != orderEntity) {
                                    int paySwitch = result.getFast_payment_switch();
                                    YDSharePreference.getInstance().setFastPaymentSwitch(paySwitch);
                                }
                                // If the server already reports payStatus 3 or 0, the screen moves
                                // on to EndTripActivity; otherwise it redraws and reloads the
                                // balance so the recharged amount can be used.
                                if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                    intent.putExtra("borderentity_key", orderEntity);
                                    excusePayRes();
                                } else {
                                    initUiData();
                                    requestUserInfo(false);
                                }
                            } else {
                                YDProgress.closeProgress();
                                YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this
                                        , data.getRetMsg(), Toast.LENGTH_LONG);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题", getString(R.string.ok));
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a card payment has been attempted, every return to this screen reloads the balance
        // so amount and the labels match the server.
        if (isCreditPay) {
            requestUserInfo(false);
        }
    }

    /**
     * 使用界面数据
     */
    private void initUiData() {

        // The amount due comes from orderEntity, so it changes after checkAmount lowers payAmount
        // or an order refresh replaces the order.
        String needPay = MathUtils.digitConversion(orderEntity.getPayAmount());
        need_pay_tv.setText("" + needPay);

        // 初始化信用卡信息
        UserInfoBean bean = UserCenter.getInstance().getUserInfoFromDB();
        // The card row appears when UserCenter reports a bound card; the first view then shows the
        // credit_info label and the second the masked suffix from CardNoUtil.
        if (bean != null && UserCenter.getInstance().isBindingCreditCard()) {
            creditcard_linear.setVisibility(View.VISIBLE);
            creditcard_tailnumber.setText(getResources().getString(R.string.credit_info));
            creditcard_invalid
                    .setText(CardNoUtil.getSecretCardNo(UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix()));
        } else {
            creditcard_linear.setVisibility(View.GONE);
        }

        // 信用卡无效
        if (UserCenter.getInstance().getUserInfoFromDB() != null &&
                UserCenter.getInstance().getUserInfoFromDB().getBind_card_status() == -2) {
            // A stored bind_card_status of -2 makes the card row visible even when the check above
            // hid it, and replaces the masked number with a different text.
            creditcard_linear.setVisibility(View.VISIBLE);
            creditcard_tailnumber.setText("(" + getResources().getString(R.string.creditcard_tailnumber)
                    + UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix() + ")");

            creditcard_tailnumber.setText(getResources().getString(R.string.credit_info));

            // Builds "(" + tail-number label + suffix + ")" followed by the creditcard_invalid
            // message; for suffix 1234 the view reads "(<label>1234)<invalid text>".
            String num = "(" + getResources().getString(R.string.creditcard_tailnumber)
                    + UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix() + ")";
            String info = getResources().getString(R.string.creditcard_invalid);
            creditcard_invalid.setText(num + info);

        }


        // Each external channel row is shown only when its flag in the local pay-type config
        // equals 1; with no config the rows keep their layout visibility. The balance row is not
        // governed by this config.
        ROPayType payType = AssetsDataManager.getInstance().queryROPayType();
        if (payType != null) {
            paymethod_choose_alipay_rl.setVisibility(payType.getPay_type_alipay() == 1 ? View.VISIBLE : View.GONE);
            paymethod_choose_wxpay_rl.setVisibility(payType.getPay_type_wpay() == 1 ? View.VISIBLE : View.GONE);
            paymethod_choose_creditcard_rl.setVisibility(payType.getPay_type_credit_card() == 1 ? View.VISIBLE : View.GONE);
        }

        // Comes after the config step so that taxi orders hide the balance and card rows whatever
        // the config says.
        if (orderEntity.isTaxi()) {
            paymethod_choose_balance_rl.setVisibility(View.GONE);
            paymethod_choose_creditcard_rl.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化点击
     */
    private void initClick() {
        // Every row uses the same NoDoubleClickListener wrapper around this activity, and onClick
        // tells the rows apart by view id.
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));

        paymethod_choose_creditcard_rl.setOnClickListener(new NoDoubleClickListener(this));
        paymethod_choose_alipay_rl.setOnClickListener(new NoDoubleClickListener(this));
        paymethod_choose_wxpay_rl.setOnClickListener(new NoDoubleClickListener(this));
        paymethod_choose_balance_rl.setOnClickListener(new NoDoubleClickListener(this));
    }

    /**
     * Sends MSG_PAY_INIT through LeMessageManager and casts the returned data to the SDK
     * interface; mContext is inherited from the base activity.
     */
    private void initPaySDK() {
        LeMessage leMessage = new LeMessage(LeMessageIds.MSG_PAY_INIT);
        LeMessage backMessage = LeMessageManager.getInstance().dispatchMessage(mContext, leMessage);
        mPaySDKProtocol = (YDPaySDKProtocol) backMessage.getData();
    }

    private void creditPay() {
        MobclickAgent.onEvent(this, "account_credit");
        // Only a missing order or a negative amount is rejected; a payAmount of 0 still proceeds
        // to the SDK.
        if (null == orderEntity || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }

        // The flag is set before the SDK call so that payCallback and getStatus take the
        // card-specific failure path.
        isCreditPay = true;
        String bound_id = "";
        YDProgress.showProgress(this, "");
        UserInfoBean info = UserCenter.getInstance().getUserInfoFromDB();
        if (info == null) {
            return;
        }
        // The stored bound id is sent only when bind_card_status is -2; otherwise bound_id stays
        // "".
        if (info.getBind_card_status() == -2) {
            bound_id = info.getBound_id();
        }

        // The card row is disabled to stop repeated taps; payCallback.onFail, getStatus after the
        // last retry and checkOrderStatus.onError enable it again.
        paymethod_choose_creditcard_rl.setClickable(false);
        paymethod_choose_creditcard_rl.setEnabled(false);
        if (isFaceto) { // 面对面支付
            if (mPaySDKProtocol != null) {
                mPaySDKProtocol.payingInInCreditcardPay(EndTripChoosePayModeActivity.this,
                        orderEntity.getPayAmount(), String.valueOf(orderEntity.serviceOrderId), bound_id,
                        payCallback);
            }
        } else {// 信用卡+电子钱包部分支付行为
            // By this point checkAmount has already lowered payAmount by the wallet money taken,
            // so the whole remaining payAmount goes to the card with no wallet share.
            if (isCreditAmoutPaySucceed) {//重试提交的时候，在一次弹框提醒性提交的时候，优先将电子钱包的钱支付了，信用卡的钱没支付过的情况下
                if (mPaySDKProtocol != null) {
                    mPaySDKProtocol.payingInInCreditcardPay(EndTripChoosePayModeActivity.this,
                            orderEntity.getPayAmount(), String.valueOf((orderEntity.serviceOrderId)), bound_id,
                            payCallback);
                }
            } else {//一次性去支付信用卡的钱和电子钱包补贴的钱
                if (mPaySDKProtocol != null) {
                    // The wallet covers what it can and the card the rest: amount 10.00 with
                    // payAmount 30.00 gives walletAmount 10.00 and card 20.00; amount 50.00 gives
                    // walletAmount 30.00 and card 0.
                    float walletAmount = Math.min(amount, orderEntity.getPayAmount());
                    mPaySDKProtocol.payingInCreditcardAndAccountPay(EndTripChoosePayModeActivity.this,
                            orderEntity.getPayAmount() - walletAmount, walletAmount,
                            String.valueOf(orderEntity.serviceOrderId), bound_id, payCallback);
                }
            }
        }
    }

    /**
     * Uses its own callback whose onSuccess is empty; completion is handled by the RxBus
     * subscriber, which matches the simple class name passed here as the last argument.
     */
    private void weixinPay() {
        MobclickAgent.onEvent(this, "account_wechat");
        if (null == orderEntity || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }

        isCreditPay = false;
        // Face-to-face orders take nothing from the wallet; otherwise the wallet share is
        // min(amount, payAmount), e.g. amount 5.00 and payAmount 18.00 send 13.00 to WeChat and
        // 5.00 to the wallet.
        float effectAmount = 0;
        if (isFaceto) {
            effectAmount = 0;
        } else {
            effectAmount = Math.min(amount, orderEntity.getPayAmount());
        }
        Logger.d(TAG, "payAmount:" + orderEntity.getPayAmount() + ",account_amount:" + effectAmount);
        if (mPaySDKProtocol != null) {
            mPaySDKProtocol.payOrderWX(EndTripChoosePayModeActivity.this,
                    orderEntity.getPayAmount() - effectAmount, effectAmount, orderEntity.serviceOrderId, new YDPaySDKCallback() {
                        @Override
                        public void onSuccess(String tag, String paymentType) {

                        }

                        @Override
                        public void onFail(int errcode, String errmsg, String tag, String paymentType) {
                            // Only failures are shown here as a dialog with the SDK's message.
                            YDDialog.show(EndTripChoosePayModeActivity.this, errmsg, getString(R.string.ok));
                        }
                    }, EndTripChoosePayModeActivity.class.getSimpleName());
        }
    }

    // 支付宝 可以当面支付
    private void aliPay() {
        MobclickAgent.onEvent(this, "account_alipay");
        if (null == orderEntity || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }

        // Clearing isCreditPay makes a later polling failure show the generic or server message
        // rather than the card dialog.
        isCreditPay = false;
        Logger.e("leiting", "isFaceto = " + isFaceto);
        // Face-to-face sends the whole amount to Alipay. Otherwise the wallet amount is taken
        // first and Alipay covers the rest.
        if (isFaceto) {//直接支付宝
            if (mPaySDKProtocol != null) {
                mPaySDKProtocol.payingInAlipayApp(EndTripChoosePayModeActivity.this,
                        orderEntity.getPayAmount(), orderEntity.serviceOrderId, payCallback);
            }
        } else {//优先扣除电子钱包补贴的钱，其他的钱去支付宝支付
            if (mPaySDKProtocol != null) {
                // Same split as creditPay: amount 8.00 and payAmount 20.00 send 12.00 to Alipay
                // and 8.00 from the wallet.
                float walletAmount = Math.min(amount, orderEntity.getPayAmount());
                mPaySDKProtocol.payingInAlipayAndAccount(EndTripChoosePayModeActivity.this,
                        orderEntity.getPayAmount() - walletAmount, walletAmount,
                        orderEntity.serviceOrderId, payCallback);
            }
        }
    }

    /**
     * One polling step. A 200 response replaces orderEntity and stores its fast-payment switch;
     * payStatus 3 or 0 forwards to EndTripActivity, and any other status or retCode goes to
     * getStatus, which either schedules another step or gives up.
     */
    private void checkOrderStatus() {
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),new RequestCallBack<OrderInfo>(NET_TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> data) {
                super.onNext(data);
                if (data != null) {
                    if (data.getRetCode() == 200) {

                        orderEntity = data.getResult();
                        if (null != orderEntity) {
                            int paySwitch = orderEntity.getFast_payment_switch();
                            YDSharePreference.getInstance().setFastPaymentSwitch(paySwitch);
                        }
                        // The refreshed order is put back into the kept Intent so EndTripActivity
                        // receives the server copy, not the one this screen was launched with.
                        if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                            intent.putExtra("borderentity_key", orderEntity);
                            excusePayRes();
                        } else {
                            getStatus("");
                        }
                    } else {
                        // A non-200 reply also counts as "not yet paid" and its server message is
                        // kept as the reason shown if retries run out.
                        getStatus(data.getRetMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error ends polling right away and re-enables the card row so the user
                // can try again.
                paymethod_choose_creditcard_rl.setClickable(true);
                paymethod_choose_creditcard_rl.setEnabled(true);
                YDProgress.closeProgress();
                YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题", getString(R.string.ok));
            }
        });

    }

    /**
     * Retries while refreshPayStatue is below 3. Trace: first check at 0 → retry sets 1 → retry
     * sets 2 → retry sets 3 → that check fails and lands here with 3, so at most four queries run,
     * about one second apart, before the dialog.
     */
    private void getStatus(String reason) {
        if (refreshPayStatue < 3) {
            delayCheckOrderStatus();
        } else {
            if (isCreditPay) {
                paymethod_choose_creditcard_rl.setClickable(true);
                paymethod_choose_creditcard_rl.setEnabled(true);
                YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题，请稍后重试或更换支付方式", getString(R.string.ok));
            } else {
                // An empty reason (status not yet paid) falls back to a default arrears message; a
                // non-empty one is the server's retMsg.
                YDDialog.show(EndTripChoosePayModeActivity.this,
                        reason.equals("") ? "支付失败，请尽快支付欠款" : reason, getString(R.string.ok));
            }
            // Resetting here closes the progress and lets the next payment attempt poll from zero
            // again.
            initPayStatus();
        }
    }

    /**
     * Closes the shared progress dialog and clears the retry counter; used on success, final
     * failure and SDK failure.
     */
    private void initPayStatus() {
        YDProgress.closeProgress();
        refreshPayStatue = 0;
    }


    private void delayCheckOrderStatus() {
        // A new Handler bound to the calling thread's Looper; the callbacks that call this run on
        // the UI thread, so the delayed step and its view updates do too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // The counter is incremented before the query, so the value getStatus sees already
                // includes the attempt that just ran.
                refreshPayStatue++;
                checkOrderStatus();
            }
        }, 1000);

    }

    /**
     * Compares the balance captured earlier in userInfo with the fresh one in bean. A drop means
     * the wallet part was deducted. Example: userInfo 10.00 and bean 4.00 give dffAmount 6.00,
     * which sets isCreditAmoutPaySucceed. A payAmount of 30.00 then becomes 30.00 - 6.00 = 24.00,
     * and amount becomes 4.00.
     */
    private void checkAmount(UserInfoBean bean) {

        if (bean != null) {
            float dffAmount =  Float.valueOf(userInfo.getAmount())
                    - Float.valueOf(bean.getAmount());
            if (dffAmount > 0) {
                isCreditAmoutPaySucceed = true;
                orderEntity.setPayAmount(orderEntity.getPayAmount()
                        - dffAmount);
            }
        }
        // Once the flag is set, the fresh bean becomes the new snapshot, so a second failure only
        // subtracts money taken since this call; amount is taken unrounded here, unlike in
        // requestUserInfo.
        if (isCreditAmoutPaySucceed && bean != null) {
            userInfo = bean;
            amount = Float.valueOf(bean.getAmount());
        }
    }

    /**
     * Callers put the refreshed order into intent first; this resets polling state, opens
     * EndTripActivity with that intent and closes this screen.
     */
    private void excusePayRes() {
        initPayStatus();
        intent.setClass(EndTripChoosePayModeActivity.this, EndTripActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Item 0 opens CreditAddSecondActivity with ExtraName.RESULT set to 1, and its result returns
     * under REQUEST_CREDIT; item 1 retries creditPay; the bottom item only dismisses.
     */
    private void showInvalidCreditCard() {
        if (mNoUnPaidPopup == null) {
            // 选择“更换信用卡”
            mNoUnPaidPopup = new BottomPopup(this);
            mNoUnPaidPopup.addItemMenuObject(mNoUnPaidPopup.newMenuObject(getString(
                    R.string.change_credit)));
            mNoUnPaidPopup.addItemMenuObject(mNoUnPaidPopup.newMenuObject(getString(
                    R.string.do_it_again)));
            mNoUnPaidPopup.addBottomMenuObject(mNoUnPaidPopup.newMenuObject(getString(R.string.cancel)));
            mNoUnPaidPopup.setOnBottomClickedListener(new MenuObjectPopupBase.OnBottomClickedListener() {
                @Override
                public void onClicked(final View v,
                                      final int position) {
                    mNoUnPaidPopup.dismiss();
                }
            });
            mNoUnPaidPopup.setOnItemClickedListener(new MenuObjectPopupBase.OnItemClickedListener() {
                @Override
                public void onClicked(final View v,
                                      final int position) {
                    mNoUnPaidPopup.dismiss();
                    switch (position) {
                        case 0:
                            // This local Intent shadows the intent field, so the kept launch
                            // Intent with the order extra is left untouched.
                            Intent intent = new Intent(EndTripChoosePayModeActivity.this, CreditAddSecondActivity.class);
                            intent.putExtra(ExtraName.RESULT, 1);
                            startActivityForResult(intent, REQUEST_CREDIT);
                            break;
                        case 1:
                            // 选择再次支付
                            creditPay();
                            break;
                    }
                }
            });
        }
        mNoUnPaidPopup.show();
    }

    @Override
    public void onBackPressed() {
        // Offline, it forwards the launch Intent as is; online, it first re-fetches the order so
        // EndTripActivity gets the newest copy, and it falls back to the old intent on a non-200
        // reply or an error.
        if (!NetUtil.isNetAvaliable(this)) {
            intent.setClass(EndTripChoosePayModeActivity.this, EndTripActivity.class);
            startActivity(intent);
            finish();
        } else {
            OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(NET_TAG) {
                @Override
                public void onNext(BaseResult<OrderInfo> data) {
                    super.onNext(data);
                    if (data != null) {
                        if (data.getRetCode() == 200) {
                            orderEntity = data.getResult();
                            if (null != orderEntity) {
                                int paySwitch = orderEntity.getFast_payment_switch();
                                YDSharePreference.getInstance().setFastPaymentSwitch(paySwitch);
                            }
                            // The fresh order replaces the extra only on a 200 response.
                            intent.putExtra("borderentity_key", orderEntity);
                            intent.setClass(EndTripChoosePayModeActivity.this,
                                    EndTripActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            intent.setClass(EndTripChoosePayModeActivity.this,
                                    EndTripActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    intent.setClass(EndTripChoosePayModeActivity.this,
                            EndTripActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                onBackPressed();
                break;
            case R.id.paymethod_choose_creditcard_rl:
                // The card row does nothing unless the user is logged in and a user record exists
                // locally.
                if (UserCenter.getInstance().isLogin() && UserCenter.getInstance().getUserInfoFromDB() != null) {
                    // With status -2 and a non-empty bound id the replace-or-retry popup opens;
                    // with status -2 and no bound id the user info is re-fetched first. Any other
                    // status pays by card directly.
                    if (UserCenter.getInstance().getUserInfoFromDB().getBind_card_status() == -2) {
                        if (UserCenter.getInstance().getUserInfoFromDB().getBound_id() != null
                                && !UserCenter.getInstance().getUserInfoFromDB().getBound_id().equals("")) {//已绑定信用卡，且信用卡已失效，需要更换信用卡
                            showInvalidCreditCard();
                        } else { //未绑定信用卡，需要绑定信用卡
                            checkCardStaus(true);
                        }
                    } else {
                        //点击信用卡付钱
                        creditPay();
                    }
                } else {
                    return;
                }
                break;
            case R.id.paymethod_choose_alipay_rl:
                aliPay();
                break;
            case R.id.paymethod_choose_wxpay_rl:
                weixinPay();
                break;
            case R.id.paymethod_choose_balance_rl:
                balancePay();
                break;
            default:
                break;
        }
    }

    /**
     * Re-fetches the order before charging the wallet, so a bill the server already reports with
     * payStatus 3 or 0 goes straight to EndTripActivity instead of being paid again.
     */
    private void balancePay() {
        MobclickAgent.onEvent(this, "account_balance");
        YDProgress.showProgress(this, "");
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(NET_TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> data) {
                super.onNext(data);
                if (data != null) {
                    if (data.getRetCode() == 200) {
                        YDProgress.closeProgress();
                        orderEntity = data.getResult();
                        if (null != orderEntity) {
                            int paySwitch = orderEntity.getFast_payment_switch();
                            YDSharePreference.getInstance().setFastPaymentSwitch(paySwitch);
                        }
                        if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                            intent.putExtra("borderentity_key", orderEntity);
                            excusePayRes();
                        } else {
                            // A zero or negative balance opens the recharge web page, whose result
                            // returns under REQUEST_BALANCE; if rechargeUrl is empty, nothing
                            // further happens.
                            if (amount <= 0) {// 电子钱包余额不足，需要充值
                                if (!StringUtils.isEmpty(rechargeUrl)) {
                                    // 电子钱包页面充值链接
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", rechargeUrl);
                                    Intent intent = new Intent(EndTripChoosePayModeActivity.this, CommonWebViewActivity.class);
                                    // The "fromRecharge" extra carries this screen's simple name
                                    // along with the page URL in the bundle.
                                    intent.putExtra("fromRecharge", EndTripChoosePayModeActivity.class.getSimpleName());
                                    intent.putExtras(bundle);

                                    startActivityForResult(intent, REQUEST_BALANCE);
                                }
                            } else {//电子钱包余额支付
                                // The whole payAmount is sent to the wallet payment, with the
                                // wallet-specific callBack rather than payCallback.
                                if (mPaySDKProtocol != null) {
                                    mPaySDKProtocol.payingInAmountPay(EndTripChoosePayModeActivity.this,
                                            orderEntity.getPayAmount(), orderEntity.serviceOrderId, callBack);
                                }
                            }
                        }
                    } else {
                        YDProgress.closeProgress();
                        YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this
                                , data.getRetMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    YDProgress.closeProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题", getString(R.string.ok));
            }
        });
    }

    /**
     * Completion handler for wallet payments: on success the order is fetched once, with no
     * polling loop; payStatus 3 or 0 forwards, anything else redraws and reloads the balance.
     * Failures only show a short toast.
     */
    YDPaySDKCallback callBack = new YDPaySDKCallback() {
        @Override
        public void onSuccess(String tag, String paymentType) {
            OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),new RequestCallBack<OrderInfo>(NET_TAG) {
                @Override
                public void onNext(BaseResult<OrderInfo> data) {
                    super.onNext(data);
                    if (data != null) {
                        if (data.getRetCode() == 200) {
                            OrderInfo result = data.getResult();
                            orderEntity = result;
                            if (null != orderEntity) {
                                int paySwitch = orderEntity.getFast_payment_switch();
                                YDSharePreference.getInstance().setFastPaymentSwitch(paySwitch);
                            }
                            if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                intent.putExtra("borderentity_key", orderEntity);
                                excusePayRes();
                            } else {
                                // Redraws and reloads the balance so the user sees what the wallet
                                // payment left.
                                initUiData();
                                requestUserInfo(false);
                            }
                        } else {
                            YDProgress.closeProgress();
                            YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this
                                    , data.getRetMsg(), Toast.LENGTH_LONG);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDDialog.show(EndTripChoosePayModeActivity.this, "支付遇到问题", getString(R.string.ok));
                }
            });
        }

        @Override
        public void onFail(int errcode, String errmsg, String tag, String paymentType) {
            YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this, errmsg, Toast.LENGTH_SHORT);
        }
    };


    /*****************************************
     * * RXbus 注册         *
     ******************************************/
    private void registerRxBus() {
        Logger.i("RxBus", TAG + "注册RxBus");
        // onStart calls this on every start; the lazy creation and the hasSubscriptions check
        // together keep a single bus subscription alive.
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        Logger.e("leiting", "mSubscription.hasSubscriptions() is: " + mSubscription.hasSubscriptions());
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", TAG + "添加RxBus Event");
            mSubscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object event) {
                            if (event instanceof PaySDKEvent.RespEvent) {
                                Logger.i("RxBus", TAG + "接收到" + event.getClass().getName());
                                PaySDKEvent.RespEvent respEvent = (PaySDKEvent.RespEvent) event;

                                Logger.e("leiting", "getName is: " + EndTripChoosePayModeActivity.class.getName() + ", getSimpleName is:" + EndTripChoosePayModeActivity.class.getSimpleName());
                                // Only events whose extData equals this class's simple name are
                                // handled, matching the tag weixinPay passes to the SDK.
                                if (!StringUtils.isEmpty(respEvent.extData) &&
                                        respEvent.extData.equals(EndTripChoosePayModeActivity.class.getSimpleName())) {

                                    // errCode 0 starts the same order-status polling used after
                                    // other payments; 1 shows a cancel toast; any other code shows
                                    // a failure toast.
                                    switch (respEvent.errCode) {
                                        case 0:
                                            checkOrderStatus();
                                            break;
                                        case 1:
                                            YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this, "取消支付", Toast.LENGTH_SHORT);
                                            break;
                                        default:
                                            YDToastUtils.toastMsg(EndTripChoosePayModeActivity.this, "支付失败", Toast.LENGTH_SHORT);
                                            break;
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                Logger.i("RxBus", throwable.getMessage());
                                System.out.println(throwable.getMessage());
                            }
                            // On a stream error the subscription is torn down and rebuilt, so
                            // later pay events still reach this screen.
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    /**
     * Sets the field to null after unsubscribing, because an unsubscribed CompositeSubscription
     * unsubscribes anything added later; the next registerRxBus builds a new one.
     */
    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * Registering in onStart and releasing only in onDestroy keeps the subscriber active while the
     * screen is stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }
}
