/*
 * Runs the payment-choice screen for an order at the end of a trip. Once the channel list arrives,
 * it shows the third-party pay items and a balance row. Each click on an item or on the balance
 * switch recomputes the pay type and the confirm button text from the widgets' check and switch
 * state. Confirming starts a payment through mPaySDKProtocol. Results come back through SDK
 * callbacks, onActivityResult or RxBus events, and then the order is polled, with up to three
 * delayed retries, before moving on to EndTripActivity. orderEntity, fastPaymentEntity, the reused
 * intent and refreshPayStatue are shared across these steps.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.FastPayItemBalance;
import com.zentafen.android.YDBiz.Order.OrderEnd.viewutils.FastPayItemThird;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.FastPaymentBean;
import com.zentafen.android.apilib.entity.payment.FastPaymentEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.event.PaySDKEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDPaySDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class EndTripChoosePayModeActivityFast extends YCActivity implements View.OnClickListener {
    /**
     * Every network request on this page carries this tag, so onDestroy can cancel all of them at
     * once with cancelRequestWithTag.
     */
    private static final String NET_TAG = EndTripChoosePayModeActivityFast.class.getName();
    private final static String TAG = EndTripChoosePayModeActivityFast.class.getSimpleName();

    /**
     * checkOrderStatus reads this boolean extra. When it is true and a prepay order comes back
     * prepaid, the order is dispatched, SUCCESS_RESULT_CODE is set and the page finishes.
     */
    public static final String IS_START_FOR_RESULT = "is_start_for_result";
    private Button btnConfirm;

    private FastPayItemThird fastPayItemAlipay;
    private FastPayItemThird fastPayItemWechat;
    private FastPayItemBalance fastPayItemBalance;
    private FastPayItemThird fastPayItemUnionPay;
    private FastPayItemThird fastPayItemHuaweiPay;

    private TextView need_pay_tv;
    private TextView prepayInfoTextView;

    /**
     * Holds the launching intent. excusePayRes and onBackPressed retarget it to EndTripActivity,
     * so extras passed in carry over, and "borderentity_key" is overwritten with the latest order
     * before the hand-off.
     */
    private Intent intent;
    /**
     * Comes from the "borderentity_key" extra and is replaced by the fresh result of each
     * successful order query. requestPayChannels dereferences it directly, so the launching intent
     * must supply it.
     */
    private OrderInfo orderEntity = null;

    /**
     * Set only when the channel list loads with a non-null result. Most methods below read it
     * without a null check, so they assume the list has already loaded.
     */
    private FastPaymentEntity fastPaymentEntity;//结算数据

    /**
     * unionPay and huaweiPay set this before calling the SDK. onActivityResult passes it to
     * verifyPayCallback, or passes an empty string when it was never set.
     */
    private String latestPayChannel;//最新的支付渠道

    /**
     * Counts delayed status re-queries. getStatus keeps retrying while it is below 3, and
     * initPayStatus resets it to 0.
     */
    private int refreshPayStatue = 0;

    /**
     * Obtained from the message bus in initPaySDK. All payment calls go through it.
     */
    public YDPaySDKProtocol mPaySDKProtocol;
    /**
     * Holds the single RxBus subscription. registerRxBus creates it, and unRegisterRxBus
     * unsubscribes it and sets it to null.
     */
    private CompositeSubscription mSubscription;

    /**
     * Result code set in checkOrderStatus when the page was started for result and a prepay order
     * is confirmed as paid.
     */
    public static final int SUCCESS_RESULT_CODE = 1433;
    public static final int FAILE_RESULT_CODE = 1434;

    /**
     * Channel keys that hasTheChannel compares case-insensitively against
     * FastPaymentBean.getChannel to find each channel's entry in pay_list.
     */
    private interface PayChannelKey {
        String WECHAT = "wechat";
        String ALIPAY = "alipay";
        String UNIONPAY = "unionpay";
        String HUAWEIPAY = "huaweipay";
    }

    /**
     * @Des 支付类型
     */
    private enum PayType {
        /**
         * The payment the screen will make: one third-party channel, balance alone, or a channel
         * combined with balance. getTotalPayType derives it from the widgets, and it drives both
         * the button text and which SDK call confirmPay makes.
         */
        WECHAT,
        ALIPAY,
        BALANCE,
        WECHAT_AND_BALANCE,
        ALIPAY_AND_BALANCE,
        UNIONPAY,
        UNIONPAY_AND_BALANCE,
        HUWEIPAY,
        HUWEIPAY_AND_BALANCE,
    }

    /**
     * @Des 余额使用情况
     */
    private enum BalanceType {
        /**
         * Result of getBalanceType. ENOUGH when is_enough_pay is 1, PART when amount is above 0,
         * and ZERO otherwise, including for a null entity.
         */
        ENOUGH,
        PART,
        ZERO
    }

    /**
     * Shared by aliPay, unionPay and huaweiPay. A success polls the order with the returned payNo.
     * A failure resets the retry counter, shows the message in a dialog and reloads the channel
     * list, so the items match the server again.
     */
    YDPaySDKCallback payCallback = new YDPaySDKCallback() {
        @Override
        public void onSuccess(String payNo, String payMethod) {
            checkOrderStatus(payNo);
        }

        @Override
        public void onFail(int errorcode, String result, String extData, String gotoURL) {
            YDProgress.closeProgress();
            initPayStatus();
            YDDialog.show(EndTripChoosePayModeActivityFast.this, result, getString(R.string.ok));
            requestPayChannels();
        }
    };

    /**
     * Blocks a second order query while the one started by an earlier back press is still pending.
     * No code in this class clears it.
     */
    private boolean refreshingBeforeBack = false;

    /**
     * initView has to run before initData, because the asynchronous channel response writes into
     * those views. initPaySDK and registerRxBus prepare the SDK and the result listener before the
     * user can confirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //新的支付流程页面
        setContentView(R.layout.endtrip_choose_activity_fast);
        initView();
        initData();
        initClick();
        initPaySDK();
        registerRxBus();
    }

    //初始化视图控件
    protected void initView() {
        // Binds the amount label, the prepay tip and the five pay items. The title and back image
        // use mBtnTitleMiddle and mImgLeft, which this class inherits from YCActivity.
        prepayInfoTextView = (TextView) findViewById(R.id.prepayInfoTextView);
        need_pay_tv = (TextView) findViewById(R.id.need_pay_tv);
        fastPayItemAlipay = (FastPayItemThird) findViewById(R.id.paymethod_choose_alipay_rl);
        fastPayItemWechat = (FastPayItemThird) findViewById(R.id.paymethod_choose_wxpay_rl);
        fastPayItemBalance = (FastPayItemBalance) findViewById(R.id.paymethod_choose_balance_rl);
        fastPayItemUnionPay = (FastPayItemThird) findViewById(R.id.paymethod_choose_unionpay_rl);
        fastPayItemHuaweiPay = (FastPayItemThird) findViewById(R.id.paymethod_choose_huawei_rl);

        mBtnTitleMiddle.setText(R.string.pay_choose);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        btnConfirm = (Button) findViewById(R.id.fast_payment_confirm);
    }

    //初始化数据
    protected void initData() {
        // Keeps the launching intent for reuse later, reads the order, and starts loading the
        // channels.
        intent = getIntent();
        orderEntity = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        requestPayChannels();
    }

    /**
     * 获取付款渠道列表
     */
    private void requestPayChannels() {
        // Loads the channels for this order. On a return code of 200 with a result, it stores
        // fastPaymentEntity and builds the UI. A null result, any other code or a network error
        // shows a message and finishes the page, because nothing here works without the list.
        String orderId = orderEntity.getServiceOrderId();

        // Each path through the callbacks below closes this progress.
        YDProgress.showProgress(EndTripChoosePayModeActivityFast.this, "");

        PaymentServiceImpl.getInstance().getFastPaymentChannels(orderId, new RequestCallBack<FastPaymentEntity>(NET_TAG) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDToastUtils.showToast(getApplicationContext(), R.string.fast_payment_load_pay_list_fail);
                finish();
            }

            @Override
            public void onNext(BaseResult<FastPaymentEntity> fastPaymentEntityBaseResult) {
                super.onNext(fastPaymentEntityBaseResult);
                // Three outcomes: a return code of 200 with a result builds the UI; a return code
                // of 200 with no result shows the load-failure toast; any other code shows the
                // server's message. Both of the last two finish the page.
                if (fastPaymentEntityBaseResult.getRetCode() == 200) {
                    if (fastPaymentEntityBaseResult == null || fastPaymentEntityBaseResult.getResult() == null) {
                        YDToastUtils.showToast(getApplicationContext(), R.string.fast_payment_load_pay_list_fail);
                        finish();
                    } else {
                        fastPaymentEntity = fastPaymentEntityBaseResult.getResult();
                        initUiData(fastPaymentEntity);
                    }
                } else {
                    YDToastUtils.showCenterToast(getApplicationContext(), fastPaymentEntityBaseResult.getRetMsg());
                    finish();
                }
                YDProgress.closeProgress();
            }
        });
    }

    /**
     * Handles results that come back as an activity result, keyed by the "pay_result" extra.
     * "success" with a "result_data" extra parses that JSON, takes its "data" string and passes
     * both strings plus latestPayChannel to verifyPayCallback. "fail" and "cancel" only show a
     * toast, and any other value is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent carries no pay result, so nothing is done.
        if (data == null) {
            return;
        }
        // 处理支付控件返回的支付结果
        String payResult = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            if (data.hasExtra("result_data")) {
                // The progress stays open after verifyPayCallback is called. It is closed here
                // only when the JSON cannot be parsed.
                YDProgress.showProgress(this, "订单状态更新中...");
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String resultData = resultJson.getString("data");
                    mPaySDKProtocol.verifyPayCallback(this, result, resultData, TextUtils.isEmpty(latestPayChannel) ? "" : latestPayChannel);
                } catch (JSONException e) {
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(this, "支付数据获取失败");
                }
            }
        } else if ("fail".equalsIgnoreCase(payResult)) {
            YDToastUtils.showToast(this, R.string.fast_payment_fail_pay);
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            YDToastUtils.showToast(this, R.string.fast_payment_cancel_pay);
        }
    }
    /**
     * @Des 初始化支付内容
     */
    private void initItems(FastPaymentEntity paymentEntity) {
        // Builds the four third-party items from pay_list. Each one is shown only if its key is in
        // the list, takes the server title when it is non-empty, starts checked when is_recommend
        // is 1, and loads the server icon with a bundled fallback. A null or empty list hides all
        // four and leaves the balance row as it is.
        if (paymentEntity == null || paymentEntity.getPay_list() == null || paymentEntity.getPay_list().isEmpty()) {
            fastPayItemAlipay.setVisibility(View.GONE);
            fastPayItemWechat.setVisibility(View.GONE);
            fastPayItemUnionPay.setVisibility(View.GONE);
            fastPayItemHuaweiPay.setVisibility(View.GONE);
            return;
        }
        final List<FastPaymentBean> payChannels = paymentEntity.getPay_list();

        FastPaymentBean wxPayBean = hasTheChannel(PayChannelKey.WECHAT, payChannels);
        if (wxPayBean != null) {
            fastPayItemWechat.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(wxPayBean.getChannel_name())) {
                fastPayItemWechat.setTitle(wxPayBean.getChannel_name());
            }

            // If several channels are recommended, several items start checked.
            // getTotalPayTypeByCheckStatus then picks by the fixed order wechat, alipay, unionpay,
            // huaweipay.
            boolean checkWxPay = 1 == wxPayBean.getIs_recommend();
            fastPayItemWechat.setCheckStatus(checkWxPay);
            fastPayItemWechat.loadIcon(wxPayBean.getChannel_icon(), R.drawable.fast_pay_icon_wechat_default);

            initWechatPromoteTagIfNecessary(wxPayBean);
        } else {
            fastPayItemWechat.setVisibility(View.GONE);
        }

        FastPaymentBean aliPayBean = hasTheChannel(PayChannelKey.ALIPAY, payChannels);
        if (aliPayBean != null) {
            fastPayItemAlipay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(aliPayBean.getChannel_name())) {
                fastPayItemAlipay.setTitle(aliPayBean.getChannel_name());
            }

            boolean checkAliPay = 1 == aliPayBean.getIs_recommend();
            fastPayItemAlipay.setCheckStatus(checkAliPay);
            fastPayItemAlipay.loadIcon(aliPayBean.getChannel_icon(), R.drawable.fast_pay_icon_alipay_default);

            initAlipayPromoteTagIfNecessary(aliPayBean);
        } else {
            fastPayItemAlipay.setVisibility(View.GONE);
        }

        FastPaymentBean unionPayBean = hasTheChannel(PayChannelKey.UNIONPAY, payChannels);
        if (unionPayBean != null) {
            fastPayItemUnionPay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(unionPayBean.getChannel_name())) {
                fastPayItemUnionPay.setTitle(unionPayBean.getChannel_name());
            }
            boolean checkUnionPay = 1 == unionPayBean.getIs_recommend();
            fastPayItemUnionPay.setCheckStatus(checkUnionPay);
            fastPayItemUnionPay.loadIcon(unionPayBean.getChannel_icon(), R.drawable.fast_pay_icon_union_pay_default);
            // The unionpay item also loads the bean's union_icon, as the huaweipay item does
            // below.
            fastPayItemUnionPay.setUnionPayIcon(unionPayBean.getUnion_icon());

            iniUnionPayPromoteTagIfNecessary(unionPayBean);
        } else {
            fastPayItemUnionPay.setVisibility(View.GONE);
        }
        // Looked up before the asynchronous query and declared final so that the callback can read
        // it.
        final FastPaymentBean beanHuaweiPay = hasTheChannel(PayChannelKey.HUAWEIPAY, payChannels);
        //UPPayAssistEx.getSEPayInfo通过手机是否支持华为支付
        fastPayItemHuaweiPay.setVisibility(View.GONE);
        UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String tokenId, String tn, int status, Bundle bundle) {
                // The item is shown only when tn equals "04" and pay_list contains the huaweipay
                // channel. The item is filled the same way as the other channels, except that the
                // unionpay fallback drawable is used as its icon.
                if (!TextUtils.isEmpty(tn) && tn.equals("04") && beanHuaweiPay != null) {
                    fastPayItemHuaweiPay.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(beanHuaweiPay.getChannel_name())) {
                        fastPayItemHuaweiPay.setTitle(beanHuaweiPay.getChannel_name());
                    }
                    boolean checkHuaweiPay = 1 == beanHuaweiPay.getIs_recommend();
                    fastPayItemHuaweiPay.setCheckStatus(checkHuaweiPay);
                    fastPayItemHuaweiPay.loadIcon(beanHuaweiPay.getChannel_icon(), R.drawable.fast_pay_icon_union_pay_default);
                    fastPayItemHuaweiPay.setUnionPayIcon(beanHuaweiPay.getUnion_icon());
                    iniHuaweiPayPromoteTagIfNecessary(beanHuaweiPay);
                } else {
                    fastPayItemHuaweiPay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errCode, String errDesc, String tokenId, String gotoPage) {
            }
        });
    }

    /**
     * @Des 初始化电子现金账户
     */
    private void initBalanceItem(FastPaymentEntity paymentEntity) {

        // Lays out the balance row. If isShowBalance is false, the row is hidden. If
        // is_mix_payment is 1, the row shows a switch when usable_amount and amount are both above
        // 0, and is hidden when usable_amount is 0 or less. Every other case is laid out by
        // BalanceType. A null entity leaves the row unchanged.
        if (paymentEntity == null) {
            return;
        }
        String iconUrl = paymentEntity.getAccount_icon();

        if (paymentEntity.isShowBalance()) {//是否显示余额
            fastPayItemBalance.setVisibility(View.VISIBLE);
            // Example: is_mix_payment 1, usable_amount 5, amount 20 gives a switch row, off at
            // first, whose subtitle shows the usable 5 formatted by digitConversion. A mix order
            // with usable_amount above 0 but amount 0 or less falls through to the BalanceType
            // branch.
            if (1 == paymentEntity.getIs_mix_payment() && paymentEntity.getUsable_amount() > 0 && paymentEntity.getAmount() > 0) {
                //有可以使用的余额，又有电子现金，显示部分参与，提示可用金额
                fastPayItemBalance.setTitle(getString(R.string.fast_payment_balance_part_title));
                fastPayItemBalance.setBalanceItemEnable(true);
                fastPayItemBalance.showCheck(false);
                fastPayItemBalance.showSwitch(true);
                fastPayItemBalance.setTopDividerVisible(true);
                // The huaweipay item's bottom line is turned off whenever the balance row shows
                // its top divider, and turned on in the check-mode cases.
                fastPayItemHuaweiPay.setBottomLineVisible(false);
                fastPayItemBalance.setSwitchStatus(false);
                iconUrl = paymentEntity.getAccount_icon();
                String formatPrice = MathUtils.digitConversion(paymentEntity.getUsable_amount());
                fastPayItemBalance.setSubTitle(getString(R.string.fast_payment_usable_amount, "" + formatPrice));
                fastPayItemBalance.loadIcon(iconUrl, R.drawable.fast_pay_icon_balance_enable);
            } else if (1 == paymentEntity.getIs_mix_payment() && paymentEntity.getUsable_amount() <= 0) {
                //没有可用余额，又有电子现金，不展示
                fastPayItemBalance.setVisibility(View.GONE);
            } else {
                //不参与分支付，显示全额不参与 或者 部分参与
                BalanceType balanceType = getBalanceType(paymentEntity);
                // ENOUGH makes the row an enabled checkbox. PART makes it a switch that starts
                // off. ZERO makes it a disabled checkbox with the empty-account icon. All three
                // then show the remaining amount below.
                int balanceIconResId;
                switch (balanceType) {
                    case ENOUGH:
                        fastPayItemBalance.setTitle(getString(R.string.fast_payment_balance_all_title));
                        fastPayItemBalance.setBalanceItemEnable(true);
                        fastPayItemBalance.showCheck(true);
                        fastPayItemBalance.showSwitch(false);
                        fastPayItemBalance.setTopDividerVisible(false);
                        fastPayItemHuaweiPay.setBottomLineVisible(true);
                        balanceIconResId = R.drawable.fast_pay_icon_balance_enable;
                        iconUrl = paymentEntity.getAccount_icon();
                        break;
                    case PART:
                        fastPayItemBalance.setTitle(getString(R.string.fast_payment_balance_part_title));
                        fastPayItemBalance.setBalanceItemEnable(true);
                        fastPayItemBalance.showCheck(false);
                        fastPayItemBalance.showSwitch(true);
                        fastPayItemBalance.setTopDividerVisible(true);
                        fastPayItemHuaweiPay.setBottomLineVisible(false);
                        fastPayItemBalance.setSwitchStatus(false);
                        balanceIconResId = R.drawable.fast_pay_icon_balance_enable;
                        iconUrl = paymentEntity.getAccount_icon();
                        break;
                    case ZERO:
                        fastPayItemBalance.setTitle(getString(R.string.fast_payment_balance_part_title));
                        fastPayItemBalance.setBalanceItemEnable(false);
                        fastPayItemBalance.showCheck(true);
                        fastPayItemBalance.showSwitch(false);
                        fastPayItemBalance.setTopDividerVisible(false);
                        fastPayItemHuaweiPay.setBottomLineVisible(true);
                        balanceIconResId = R.drawable.fast_pay_icon_balance_disable;
                        iconUrl = paymentEntity.getAccount_empty_icon();
                        break;
                    default:
                        return;
                }
                // Unlike the mix branch, which shows usable_amount, this subtitle shows the whole
                // amount.
                String valueStr = MathUtils.digitConversion(paymentEntity.getAmount());
                fastPayItemBalance.setSubTitle(getString(R.string.fast_payment_amount_left, "" + valueStr));
                fastPayItemBalance.loadIcon(iconUrl, balanceIconResId);
            }
        } else {
            fastPayItemBalance.setVisibility(View.GONE);
        }
    }

    /**
     * The order of the steps matters. initItems sets the channel checks and initBalanceItem sets
     * the switch, both before initPromoteTagAndBtnContent reads them to pick the pay type, the
     * tags and the button text. initPrepayTip then reads the switch state left by that work.
     */
    private void initUiData(FastPaymentEntity paymentEntity) {
        // Shows pay_amount, formatted by digitConversion, as the amount due.
        String needPay = MathUtils.digitConversion(paymentEntity.getPay_amount());
        need_pay_tv.setText("" +needPay);
        if (null != paymentEntity) {
            initItems(paymentEntity);
            initBalanceItem(paymentEntity);
            initPromoteTagAndBtnContent();
            //设置提示文案
            initPrepayTip();

            // Runs after the button text was computed with the switch off. When is_use_balance is
            // 1, the switch is turned on and the button text is replaced with one built from
            // other_pay.
            if (paymentEntity.isShowBalance() && paymentEntity.getIs_mix_payment() == 1 && paymentEntity.getUsable_amount() > 0) {
                if (paymentEntity.getIs_use_balance() == 1) {
                    fastPayItemBalance.setSwitchStatus(true);
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, MathUtils.digitConversion(paymentEntity.getOther_pay()));
                } else {
                    fastPayItemBalance.setSwitchStatus(false);
                }
            }
        }
        //一键叫车的时候支付方式没有余额
        if (orderEntity.isTaxi()) {
            fastPayItemBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the prepay tip from the balance copy. It returns early when the switch is hidden and
     * either balance is not shown or usable_amount is above 0. Otherwise the open text is used
     * when the switch is on and at least one copy is non-empty, and the close text in every other
     * case, for example whenever the switch is off.
     */
    public void initPrepayTip() {
        if (!fastPayItemBalance.isSwitchShow() && (!fastPaymentEntity.isShowBalance() || fastPaymentEntity.getUsable_amount() > 0)) {
            return;
        }

        //判断是否需要显示/隐藏文字
        boolean isShowPrepayTip = !TextUtils.isEmpty(fastPaymentEntity.open_balance_prepayment_copywriting) || !TextUtils.isEmpty(fastPaymentEntity.close_balance_prepayment_copywriting);

        prepayInfoTextView.setText(fastPayItemBalance.getSwitchStatus() && isShowPrepayTip ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting);

    }

    /**
     * Recomputes the pay type from the current widget state, then refreshes the promo tags, the
     * prepay tip and the button text. The single-channel cases dereference the chosen channel's
     * bean, which relies on a checked item having been built from pay_list. Every click handler
     * calls this after changing a check or the switch.
     */
    private void initPromoteTagAndBtnContent() {
        PayType payType = getTotalPayType();

        FastPaymentBean aliPayBean = hasTheChannel(PayChannelKey.ALIPAY, fastPaymentEntity.getPay_list());
        FastPaymentBean wxPayBean = hasTheChannel(PayChannelKey.WECHAT, fastPaymentEntity.getPay_list());
        FastPaymentBean unionPayBean = hasTheChannel(PayChannelKey.UNIONPAY, fastPaymentEntity.getPay_list());
        FastPaymentBean beanhuaweiPay = hasTheChannel(PayChannelKey.HUAWEIPAY, fastPaymentEntity.getPay_list());
        Log.e("shark", "payType:" + payType.ordinal());
        switch (payType) {
            case WECHAT:
                initWechatPromoteTagIfNecessary(wxPayBean);
                initAlipayPromoteTagIfNecessary(aliPayBean);
                iniUnionPayPromoteTagIfNecessary(unionPayBean);
                iniHuaweiPayPromoteTagIfNecessary(beanhuaweiPay);

                // With no balance switch, the tip shows this channel's prepayment_copywriting, or
                // the open-balance copy when that is empty.
                if(!fastPayItemBalance.isSwitchShow()){
                    prepayInfoTextView.setText(TextUtils.isEmpty(wxPayBean.prepayment_copywriting) ? fastPaymentEntity.open_balance_prepayment_copywriting : wxPayBean.prepayment_copywriting);
                }
                // Example: a discount_amount of 3 gives fast_payment_confirm_pay_new formatted
                // with the fast_payment_ok string and 3 formatted by digitConversion. A discount
                // of 0 or less shows the plain confirm text.
                if (wxPayBean.getDiscount_amount() <= 0) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, MathUtils.digitConversion(wxPayBean.getDiscount_amount()));
                }
                break;
            case ALIPAY:
                initWechatPromoteTagIfNecessary(wxPayBean);
                initAlipayPromoteTagIfNecessary(aliPayBean);
                iniUnionPayPromoteTagIfNecessary(unionPayBean);
                iniHuaweiPayPromoteTagIfNecessary(beanhuaweiPay);

                if(!fastPayItemBalance.isSwitchShow()){
                    prepayInfoTextView.setText(TextUtils.isEmpty(aliPayBean.prepayment_copywriting) ? fastPaymentEntity.open_balance_prepayment_copywriting : aliPayBean.prepayment_copywriting);
                }
                if (aliPayBean.getDiscount_amount() <= 0) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, MathUtils.digitConversion(aliPayBean.getDiscount_amount()));
                }
                break;
            case UNIONPAY:
                initWechatPromoteTagIfNecessary(wxPayBean);
                initAlipayPromoteTagIfNecessary(aliPayBean);
                iniUnionPayPromoteTagIfNecessary(unionPayBean);
                iniHuaweiPayPromoteTagIfNecessary(beanhuaweiPay);

                if(!fastPayItemBalance.isSwitchShow()){
                    prepayInfoTextView.setText(TextUtils.isEmpty(unionPayBean.prepayment_copywriting) ? fastPaymentEntity.open_balance_prepayment_copywriting : unionPayBean.prepayment_copywriting);
                }
                if (unionPayBean.getDiscount_amount() <= 0) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, MathUtils.digitConversion(unionPayBean.getDiscount_amount()));
                }
                break;
            case HUWEIPAY:
                initWechatPromoteTagIfNecessary(wxPayBean);
                initAlipayPromoteTagIfNecessary(aliPayBean);
                iniUnionPayPromoteTagIfNecessary(unionPayBean);
                iniHuaweiPayPromoteTagIfNecessary(beanhuaweiPay);

                if(!fastPayItemBalance.isSwitchShow()){
                    prepayInfoTextView.setText(TextUtils.isEmpty(beanhuaweiPay.prepayment_copywriting) ? fastPaymentEntity.open_balance_prepayment_copywriting : beanhuaweiPay.prepayment_copywriting);
                }
                if (beanhuaweiPay.getDiscount_amount() <= 0) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, MathUtils.digitConversion(beanhuaweiPay.getDiscount_amount()));
                }
                break;
            case BALANCE:
                initWechatPromoteTagIfNecessary(wxPayBean);
                initAlipayPromoteTagIfNecessary(aliPayBean);
                iniUnionPayPromoteTagIfNecessary(unionPayBean);
                iniHuaweiPayPromoteTagIfNecessary(beanhuaweiPay);

                // Balance alone shows pay_amount in the button, or the plain text when pay_amount
                // is 0 or less.
                String formatBalancePrice = MathUtils.digitConversion(fastPaymentEntity.getPay_amount());
                if (fastPaymentEntity.getPay_amount() <= 0) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_ok, formatBalancePrice);
                }

                break;
            case WECHAT_AND_BALANCE:
                // Combined payments hide every promo tag, so channel discounts are not shown
                // alongside balance.
                fastPayItemWechat.showPromoteTag(false);
                fastPayItemAlipay.showPromoteTag(false);
                fastPayItemUnionPay.showPromoteTag(false);
                fastPayItemHuaweiPay.showPromoteTag(false);
                if (fastPaymentEntity.isShowBalance()) {
                    prepayInfoTextView.setText(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting);
                }
                // Example: switch on with other_pay 0 gives the plain text. Switch on with
                // other_pay 8 shows 8. Switch off shows all_cash_amount.
                if (fastPaymentEntity.getOther_pay() == 0 && fastPayItemBalance.getSwitchStatus()) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_wechat_confirm, MathUtils.digitConversion(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.getOther_pay() : fastPaymentEntity.all_cash_amount));
                }

                break;
            case ALIPAY_AND_BALANCE:
                fastPayItemWechat.showPromoteTag(false);
                fastPayItemAlipay.showPromoteTag(false);
                fastPayItemUnionPay.showPromoteTag(false);
                fastPayItemHuaweiPay.showPromoteTag(false);
                if (fastPaymentEntity.isShowBalance()) {
                    prepayInfoTextView.setText(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting);
                }
                if (fastPaymentEntity.getOther_pay() == 0 && fastPayItemBalance.getSwitchStatus()) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_alipay_confirm, MathUtils.digitConversion(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.getOther_pay() : fastPaymentEntity.all_cash_amount));
                }

                break;
            case UNIONPAY_AND_BALANCE:
                fastPayItemWechat.showPromoteTag(false);
                fastPayItemAlipay.showPromoteTag(false);
                fastPayItemUnionPay.showPromoteTag(false);
                fastPayItemHuaweiPay.showPromoteTag(false);
                if (fastPaymentEntity.isShowBalance()) {
                    prepayInfoTextView.setText(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting);
                }
                if (fastPaymentEntity.getOther_pay() == 0 && fastPayItemBalance.getSwitchStatus()) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_unionpay_confirm, MathUtils.digitConversion(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.getOther_pay() : fastPaymentEntity.all_cash_amount));
                }

                break;
            case HUWEIPAY_AND_BALANCE:
                fastPayItemWechat.showPromoteTag(false);
                fastPayItemAlipay.showPromoteTag(false);
                fastPayItemUnionPay.showPromoteTag(false);
                fastPayItemHuaweiPay.showPromoteTag(false);
                if (fastPaymentEntity.isShowBalance()) {
                    prepayInfoTextView.setText(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting);
                }
                if (fastPaymentEntity.getOther_pay() == 0 && fastPayItemBalance.getSwitchStatus()) {
                    setConfirmBtnText("确认支付");
                } else {
                    setConfirmBtnText(R.string.fast_payment_confirm_pay_new, R.string.fast_payment_huaweipay_confirm, MathUtils.digitConversion(fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.getOther_pay() : fastPaymentEntity.all_cash_amount));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Shows the huaweipay tag only when the bean exists, isDiscount is true and discount_content
     * is non-empty. Otherwise the tag is hidden, so a null bean, meaning the channel is missing
     * from pay_list, hides it. The three helpers below follow the same rule for their own items.
     */
    private void iniHuaweiPayPromoteTagIfNecessary(FastPaymentBean beanhuaweiPay) {
        if (beanhuaweiPay != null && beanhuaweiPay.isDiscount() && !TextUtils.isEmpty(beanhuaweiPay.getDiscount_content())) {
            fastPayItemHuaweiPay.showPromoteTag(true);
            fastPayItemHuaweiPay.setPromoteTagText(beanhuaweiPay.getDiscount_content());
        } else {
            fastPayItemHuaweiPay.showPromoteTag(false);
        }
    }

    private void iniUnionPayPromoteTagIfNecessary(FastPaymentBean unionPayBean) {
        if (unionPayBean != null && unionPayBean.isDiscount() && !TextUtils.isEmpty(unionPayBean.getDiscount_content())) {
            fastPayItemUnionPay.showPromoteTag(true);
            fastPayItemUnionPay.setPromoteTagText(unionPayBean.getDiscount_content());
        } else {
            fastPayItemUnionPay.showPromoteTag(false);
        }
    }

    private void initAlipayPromoteTagIfNecessary(FastPaymentBean aliPayBean) {
        if (aliPayBean != null && aliPayBean.isDiscount() && !TextUtils.isEmpty(aliPayBean.getDiscount_content())) {
            fastPayItemAlipay.showPromoteTag(true);
            fastPayItemAlipay.setPromoteTagText(aliPayBean.getDiscount_content());
        } else {
            fastPayItemAlipay.showPromoteTag(false);
        }
    }

    private void initWechatPromoteTagIfNecessary(FastPaymentBean wxPayBean) {
        if (wxPayBean != null && wxPayBean.isDiscount() && !TextUtils.isEmpty(wxPayBean.getDiscount_content())) {
            fastPayItemWechat.showPromoteTag(true);
            fastPayItemWechat.setPromoteTagText(wxPayBean.getDiscount_content());
        } else {
            fastPayItemWechat.showPromoteTag(false);
        }
    }

    /**
     * Formats descRes with two arguments: the payTypeRes string and the already formatted amount.
     */
    private void setConfirmBtnText(int descRes, int payTypeRes, String amount) {
        setConfirmBtnText(getString(descRes, getString(payTypeRes), amount));
    }

    private void setConfirmBtnText(String btnText) {
        btnConfirm.setText(btnText);
    }

    /**
     * @Des 判断list中是否具有指定支持渠道
     */
    private FastPaymentBean hasTheChannel(String channel, List<FastPaymentBean> list) {
        // Scans the list in order and returns the first entry whose channel matches
        // case-insensitively. Null entries are skipped, so with duplicates the first one wins. It
        // returns null for an empty key, a null or empty list, or no match.
        if (TextUtils.isEmpty(channel) || list == null || list.size() <= 0) {
            return null;
        }

        for (FastPaymentBean channelBean : list) {
            if (channelBean == null) {
                continue;
            }

            if (channel.equalsIgnoreCase(channelBean.getChannel())) {
                return channelBean;
            }
        }

        return null;
    }

    /**
     * The back image and the five items are wrapped in NoDoubleClickListener, which delegates to
     * this class. The confirm button is registered directly. All clicks end in onClick.
     */
    private void initClick() {
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
        btnConfirm.setOnClickListener(this);
        fastPayItemAlipay.setOnClickListener(new NoDoubleClickListener(this));
        fastPayItemWechat.setOnClickListener(new NoDoubleClickListener(this));
        fastPayItemBalance.setOnClickListener(new NoDoubleClickListener(this));
        fastPayItemUnionPay.setOnClickListener(new NoDoubleClickListener(this));
        fastPayItemHuaweiPay.setOnClickListener(new NoDoubleClickListener(this));
    }

    /**
     * Dispatches MSG_PAY_INIT through LeMessageManager and casts the message's data to the
     * protocol. weixinPay checks the result for null before using it.
     */
    private void initPaySDK() {
        mPaySDKProtocol = (YDPaySDKProtocol) LeMessageManager.getInstance().
                dispatchMessage(mContext, new LeMessage(LeMessageIds.MSG_PAY_INIT))
                .getData();
    }

    /**
     * 微信支付
     */

    private void weixinPay(boolean hasAllCashChannels, boolean isSecretFree, boolean isCoverByBalance) {
        // Starts a wechat payment. hasAllCashChannels feeds makePayMethod, and the last argument
        // is this class's simple name, the same string registerRxBus matches against
        // event.extData. The callback here polls only when payMethod is "is_secret_free" or
        // "payZero". Other outcomes are expected as a RespEvent on RxBus.
        MobclickAgent.onEvent(this, "account_wechat");
        if (null == orderEntity) {
            YDToastUtils.showToast(this, R.string.fast_payment_order_exception);
            return;
        }
        // Closed by onFail or by the order polling that follows.
        YDProgress.showProgress(this, "数据提交中...");
        if (mPaySDKProtocol != null) {
            Log.e("shark", "A1");
            mPaySDKProtocol.payOrderWXNew(this, isCoverByBalance, orderEntity.getServiceOrderId(), makePayMethod(hasAllCashChannels), isSecretFree, new YDPaySDKCallback() {
                @Override
                public void onSuccess(String payNo, String payMethod) {
                    if ("is_secret_free".equals(payMethod)||"payZero".equals(payMethod)) {
                        checkOrderStatus(payNo);
                    }
                }

                @Override
                public void onFail(int errCode, String message, String extData, String jumpUrl) {
                    YDProgress.closeProgress();
                    YDDialog.show(EndTripChoosePayModeActivityFast.this, message, getString(R.string.ok));
                    requestPayChannels();
                }
            }, EndTripChoosePayModeActivityFast.class.getSimpleName());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 阿里支付
     */
    private void aliPay(boolean hasAllCashChannels, boolean isSecretFree, boolean isCoverByBalance) {
        // Starts an alipay payment with the shared payCallback. It shows no progress and leaves
        // latestPayChannel as it was.
        MobclickAgent.onEvent(this, "account_alipay");
        if (null == orderEntity) {
            YDToastUtils.showToast(this, R.string.fast_payment_order_exception);
            return;
        }

        mPaySDKProtocol.payingInAlipayAppNew(this, isCoverByBalance, orderEntity.getServiceOrderId(), makePayMethod(hasAllCashChannels), isSecretFree, payCallback);
    }

    /**
     * 银联支付
     */
    private void unionPay(boolean hasAllCashChannels, boolean isSecretFree, boolean isCoverByBalance) {
        // Starts a unionpay payment with the shared payCallback. latestPayChannel is recorded
        // before the SDK call, so a result that arrives through onActivityResult is verified
        // against this channel.
        MobclickAgent.onEvent(this, "account_unionpay");

        if (null == orderEntity) {
            YDToastUtils.showToast(this, R.string.fast_payment_order_exception);
            return;
        }
        YDProgress.showProgress(this, "数据提交中...");
        latestPayChannel = PayChannelKey.UNIONPAY;
        mPaySDKProtocol.payingInUnionPay(this, isCoverByBalance, orderEntity.getServiceOrderId(), makePayMethod(hasAllCashChannels), isSecretFree, payCallback);
    }

    /**
     * 华为支付
     */
    private void huaweiPay(boolean hasAllCashChannels, boolean isSecretFree, boolean isCoverByBalance) {
        // Also rejects an order whose payAmount is negative, then records the channel and starts
        // the SDK payment like unionPay.
        MobclickAgent.onEvent(this, "account_huaweipay");
        if (null == orderEntity || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, R.string.fast_payment_order_exception);
            return;
        }
        YDProgress.showProgress(this, "数据提交中...");
        latestPayChannel = PayChannelKey.HUAWEIPAY;
        mPaySDKProtocol.payingInHuaweiPay(this, isCoverByBalance, orderEntity.getServiceOrderId(), makePayMethod(hasAllCashChannels), isSecretFree, payCallback);
    }

    /**
     * Chooses the pay-method code sent to the SDK. Part-pay orders get "4" for a single channel
     * and "3" when balance is combined. Other orders get "1" when hasAllCashChannels is true and
     * "3" otherwise. Example: a normal order with WECHAT_AND_BALANCE passes false from confirmPay,
     * so the code is "3".
     */
    private String makePayMethod(boolean hasAllCashChannels) {
        if(fastPaymentEntity.isPartPayOrder()){
            PayType payType = getTotalPayType();
            if (payType == PayType.WECHAT || payType == PayType.ALIPAY || payType == PayType.UNIONPAY || payType == PayType.HUWEIPAY) {
                return "4";
            } else {
                return "3";
            }
        }else{
            return hasAllCashChannels ? "1" : "3";
        }

    }

    /**
     * 轮询支付状态
     */
    private void checkOrderStatus(String payNo) {
        // Queries the order with payNo and the current city's coordinate type, then replaces
        // orderEntity. A prepaid prepay order finishes with SUCCESS_RESULT_CODE only when started
        // for result. A payStatus of 3 or 0 moves on through excusePayRes. Any other status, or a
        // code other than 200, goes to getStatus. A network error shows a dialog and does not
        // retry.
        YDProgress.showProgress(this, "请稍候...");
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), payNo, new RequestCallBack<OrderInfo>(NET_TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult != null) {
                    if (baseResult.getRetCode() == 200) {
                        OrderInfo borderentity = baseResult.getResult();
                        orderEntity = borderentity;
                        // fastPaymentEntity is checked for null here, because this can run from an
                        // RxBus event.
                        if (orderEntity.isPrePayed() && fastPaymentEntity != null && fastPaymentEntity.isPrepayOrder()) {
                            boolean isOrderFlow = getIntent().getBooleanExtra(IS_START_FOR_RESULT, false);
                            if (isOrderFlow) {
                                OrderServiceImpl.getInstance().dispatchOrder(orderEntity.serviceOrderId);
                                setResult(SUCCESS_RESULT_CODE);
                                finish();
                            }
                        } else {
                            // The updated order has to be put on the intent before excusePayRes,
                            // because EndTripActivity receives this intent.
                            if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                intent.putExtra("borderentity_key", orderEntity);
                                excusePayRes();
                            } else {
                                getStatus("");
                            }
                        }
                    } else {
                        Log.e("shark", "getStatus");
                        //失败刷新
                        getStatus(baseResult.getRetMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDDialog.show(EndTripChoosePayModeActivityFast.this, getString(R.string.fast_payment_pay_error), getString(R.string.ok));
            }
        });
    }

    /**
     * Trace: the first check fails at count 0, so it waits and checks again at 1, then at 2, then
     * at 3. If that fails too, 3 is not below 3, so it stops after three delayed retries. It then
     * shows retMsg, or the wait text when retMsg is empty, and opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void getStatus(String retMsg) {
        if (refreshPayStatue < 3) {
            delayCheckOrderStatus();
        } else {
            YDToastUtils.toastMsg(this, retMsg.equals("") ? getString(R.string.fast_payment_pay_wait) : retMsg, 0);
            Intent intent = new Intent(EndTripChoosePayModeActivityFast.this, MainActivity.class);//回到首页
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Closes the progress and resets the retry count, so a later payment starts again from three
     * retries.
     */
    private void initPayStatus() {
        YDProgress.closeProgress();
        refreshPayStatue = 0;
    }

    /**
     * Posts on a Handler bound to the calling thread's looper. The counter is raised inside the
     * Runnable before the check, so the next getStatus sees the new count. Retries pass an empty
     * payNo.
     */
    private void delayCheckOrderStatus() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPayStatue = refreshPayStatue + 1;
                Log.e("shark", "checkOrderStatus delayCheckOrderStatus");
                checkOrderStatus("");
            }
        }, 1000);
    }

    /**
     * Retargets the shared intent to EndTripActivity and keeps its extras, including the order the
     * caller just stored, then finishes this page.
     */
    private void excusePayRes() {
        initPayStatus();
        intent.setClass(EndTripChoosePayModeActivityFast.this, EndTripActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A prepaid order just finishes. Offline, it opens EndTripActivity with the extras it already
     * has. Online, it fetches the order once, guarded by refreshingBeforeBack, and opens
     * EndTripActivity on every result that is not null or error. Only a 200 result first refreshes
     * the order extra.
     */
    @Override
    public void onBackPressed() {
        if(orderEntity.isPrePayed()) {
            finish();
        } else {
            if (!NetUtil.isNetAvaliable(EndTripChoosePayModeActivityFast.this)) {
                intent.setClass(EndTripChoosePayModeActivityFast.this, EndTripActivity.class);
                startActivity(intent);
                finish();
            } else {
                if (refreshingBeforeBack) {
                    return;
                }

                refreshingBeforeBack = true;

                YDProgress.showProgress(EndTripChoosePayModeActivityFast.this, "请稍候...");
                OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(NET_TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> baseResult) {
                        super.onNext(baseResult);
                        YDProgress.closeProgress();
                        if (baseResult != null) {
                            if (baseResult.getRetCode() == 200) {
                                OrderInfo borderentity = baseResult.getResult();
                                orderEntity = borderentity;
                                intent.putExtra("borderentity_key", orderEntity);
                                intent.setClass(EndTripChoosePayModeActivityFast.this, EndTripActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                intent.setClass(EndTripChoosePayModeActivityFast.this, EndTripActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        intent.setClass(EndTripChoosePayModeActivityFast.this, EndTripActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * VdsAgent.onClick records the click before the view id picks the handler. image_left goes to
     * onBackPressed like the system back key.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Log.e("shark", "onClick");
        switch (v.getId()) {
            case R.id.fast_payment_confirm:
                confirmPay();
                break;
            case R.id.paymethod_choose_wxpay_rl:
                onWxPayItemClick();
                break;
            case R.id.paymethod_choose_alipay_rl:
                onAlipayItemClick();
                break;
            case R.id.paymethod_choose_unionpay_rl:
                onUnionPayItemClick();
                break;
            case R.id.paymethod_choose_huawei_rl:
                onHuaweiPayItemClick();
                break;
            case R.id.paymethod_choose_balance_rl:
                onBalanceItemClick();
                break;
            case R.id.image_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 点击balance item
     */
    private void onBalanceItemClick() {
        // ENOUGH selects balance alone and unchecks every channel. PART toggles the switch and
        // keeps the checked channel, so the type becomes a combined one or goes back to the
        // channel alone. ZERO does nothing.
        BalanceType balanceType = getBalanceType(fastPaymentEntity);

        switch (balanceType) {
            case ENOUGH:
                //重置checkbox的状态，并单独选中本item
                resetCheckboxStatus(PayType.BALANCE);
                initPromoteTagAndBtnContent();
                break;
            case PART:
                //按钮相反状态
                fastPayItemBalance.setSwitchStatus(!fastPayItemBalance.getSwitchStatus());
                // The prepay tip is set only while the switch is shown: the open copy when it is
                // on and the close copy when it is off. Otherwise the tip is cleared.
                prepayInfoTextView.setText(fastPayItemBalance.isSwitchShow() ? fastPayItemBalance.getSwitchStatus() ? fastPaymentEntity.open_balance_prepayment_copywriting : fastPaymentEntity.close_balance_prepayment_copywriting :  "");
                initPromoteTagAndBtnContent();
                break;
            default:
                return;
        }
    }

    /**
     * 点击微信支付item
     */
    private void onWxPayItemClick() {
        // Checks only this channel, which also unchecks the balance checkbox, then recomputes.
        // With a PART balance the switch keeps its state, so the result can be WECHAT_AND_BALANCE.
        resetCheckboxStatus(PayType.WECHAT);
        initPromoteTagAndBtnContent();

    }

    /**
     * 点击支付宝支付item
     */
    private void onAlipayItemClick() {
        // Same pattern as the wechat item, for alipay.
        resetCheckboxStatus(PayType.ALIPAY);
        initPromoteTagAndBtnContent();
    }

    /**
     * 点击银联支付item
     */
    private void onUnionPayItemClick() {
        // Same pattern as the wechat item, for unionpay.
        resetCheckboxStatus(PayType.UNIONPAY);
        initPromoteTagAndBtnContent();
    }

    /**
     * 点击华为支付item
     */
    private void onHuaweiPayItemClick() {
        // Same pattern as the wechat item, for huaweipay.
        resetCheckboxStatus(PayType.HUWEIPAY);
        initPromoteTagAndBtnContent();
    }

    /**
     * @Des 点击确认支付触发支付动作
     */
    private void confirmPay() {

        // && binds tighter than ||. Example: all_cash_amount 10, other_pay 0 and switch on gives
        // true; with the switch off it gives false. The combined cases pass this value. The
        // single-channel cases instead pass whether the bean's discount_amount is 0, and
        // dereference that bean, which relies on the checked item coming from pay_list.
        boolean isCoverByBalance = fastPaymentEntity.all_cash_amount == 0 || fastPaymentEntity.getOther_pay() == 0 && fastPayItemBalance.getSwitchStatus();

        PayType payType = getTotalPayType();
        switch (payType) {
            case WECHAT:
                FastPaymentBean bean4Wechat = hasTheChannel(PayChannelKey.WECHAT, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Wechat = bean4Wechat != null && 1 == bean4Wechat.getIs_secret_free();
                boolean hasDiscountChannel = bean4Wechat.getDiscount_amount() == 0;
                weixinPay(true, isSecretFree4Wechat, hasDiscountChannel);
                break;
            case ALIPAY:
                FastPaymentBean bean4Alipay = hasTheChannel(PayChannelKey.ALIPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Alipay = bean4Alipay != null && 1 == bean4Alipay.getIs_secret_free();
                boolean hasAliPayDiscountChannel = bean4Alipay.getDiscount_amount() == 0;
                aliPay(true, isSecretFree4Alipay, hasAliPayDiscountChannel);
                break;
            case UNIONPAY:
                FastPaymentBean bean4UnionPay = hasTheChannel(PayChannelKey.UNIONPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4UnionPay = bean4UnionPay != null && 1 == bean4UnionPay.getIs_secret_free();
                unionPay(true, isSecretFree4UnionPay, bean4UnionPay.getDiscount_amount() == 0);
                break;
            case HUWEIPAY:
                FastPaymentBean bean4HuaweiPay = hasTheChannel(PayChannelKey.HUAWEIPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4HuaweiPay = bean4HuaweiPay != null && 1 == bean4HuaweiPay.getIs_secret_free();
                huaweiPay(true, isSecretFree4HuaweiPay, bean4HuaweiPay.getDiscount_amount() == 0);
                break;
            case BALANCE:
                // Balance alone takes its own path, which re-reads the order before paying.
                balancePay();
                break;
            case WECHAT_AND_BALANCE:
                FastPaymentBean bean4WxAndBalance = hasTheChannel(PayChannelKey.WECHAT, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Wechat1 = bean4WxAndBalance != null && 1 == bean4WxAndBalance.getIs_secret_free();
                weixinPay(false, isSecretFree4Wechat1, isCoverByBalance);
                break;
            case ALIPAY_AND_BALANCE:
                FastPaymentBean bean4AliAndBalance = hasTheChannel(PayChannelKey.ALIPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Alipay1 = bean4AliAndBalance != null && 1 == bean4AliAndBalance.getIs_secret_free();
                aliPay(false, isSecretFree4Alipay1, isCoverByBalance);
                break;
            case UNIONPAY_AND_BALANCE:
                FastPaymentBean bean4UnionPayAndBalance = hasTheChannel(PayChannelKey.UNIONPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Unionpay1 = bean4UnionPayAndBalance != null && 1 == bean4UnionPayAndBalance.getIs_secret_free();
                unionPay(false, isSecretFree4Unionpay1, isCoverByBalance);
                break;
            case HUWEIPAY_AND_BALANCE:
                FastPaymentBean bean4HuaweiPayAndBalance = hasTheChannel(PayChannelKey.HUAWEIPAY, fastPaymentEntity.getPay_list());
                boolean isSecretFree4Huaweipay1 = bean4HuaweiPayAndBalance != null && 1 == bean4HuaweiPayAndBalance.getIs_secret_free();
                huaweiPay(false, isSecretFree4Huaweipay1, isCoverByBalance);
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前支付方式：余额+具体支付渠道
     */
    private PayType getTotalPayType() {
        // ENOUGH falls through to ZERO, so both decide by the checkboxes alone. PART decides by
        // the checkboxes plus the balance switch. Example: PART, wechat checked and switch on
        // gives WECHAT_AND_BALANCE.
        BalanceType balanceType = getBalanceType(fastPaymentEntity);

        switch (balanceType) {
            case ENOUGH:

            case ZERO:
                return getTotalPayTypeByCheckStatus();
            case PART:
                return getTotalPayTypeBySwitchStatus();
            default:
                return PayType.BALANCE;
        }
    }

    /**
     * @Des 根据balanceItem的开关状态判断支付方式(选择了电子余额还是第三方支付)
     */
    private PayType getTotalPayTypeBySwitchStatus() {
        // With the switch off the checkbox result is returned as it is. With it on, each channel
        // type maps to its combined type, and BALANCE stays BALANCE.
        PayType payType = getTotalPayTypeByCheckStatus();
        boolean isUseBalance = fastPayItemBalance.getSwitchStatus();
        if (isUseBalance) {
            switch (payType) {
                case WECHAT:
                    payType = PayType.WECHAT_AND_BALANCE;
                    break;
                case ALIPAY:
                    payType = PayType.ALIPAY_AND_BALANCE;
                    break;
                case UNIONPAY:
                    payType = PayType.UNIONPAY_AND_BALANCE;
                    break;
                case HUWEIPAY:
                    payType = PayType.HUWEIPAY_AND_BALANCE;
                default:
                    break;
            }
        }
        return payType;
    }

    /**
     * @Des 根据checkbox的状态判断支付方式，即第三方渠道
     */
    private PayType getTotalPayTypeByCheckStatus() {
        // The first checked item in the order wechat, alipay, unionpay, huaweipay wins. If none is
        // checked the result is BALANCE. For example, ENOUGH with only the balance row checked
        // leads confirmPay to balancePay.
        PayType payType = PayType.BALANCE;
        boolean isUsedWxPay = fastPayItemWechat.isCheck();
        boolean isUsedAliPay = fastPayItemAlipay.isCheck();
        boolean isUsedUnionPay = fastPayItemUnionPay.isCheck();
        boolean isUsedHuaweiPay = fastPayItemHuaweiPay.isCheck();
        if (isUsedWxPay) {
            payType = PayType.WECHAT;
        } else if (isUsedAliPay) {
            payType = PayType.ALIPAY;
        } else if (isUsedUnionPay) {
            payType = PayType.UNIONPAY;
        } else if (isUsedHuaweiPay){
            payType = PayType.HUWEIPAY;
        }
        return payType;
    }

    /**
     * Example: is_enough_pay 0 with amount 12 gives PART, and is_enough_pay 0 with amount 0 gives
     * ZERO. is_enough_pay 1 gives ENOUGH whatever the amount.
     */
    private BalanceType getBalanceType(FastPaymentEntity entity) {
        if (entity != null) {
            if (1 == entity.getIs_enough_pay()) {
                return BalanceType.ENOUGH;
            } else if (entity.getAmount() > 0) {
                return BalanceType.PART;
            } else {
                return BalanceType.ZERO;
            }
        } else {
            return BalanceType.ZERO;
        }
    }

    /**
     * Clears all five checks and then checks the one matching payType, so that only one item is
     * selected. A combined type matches no case and leaves everything unchecked.
     */
    private void resetCheckboxStatus(PayType payType) {
        fastPayItemAlipay.setCheckStatus(false);
        fastPayItemWechat.setCheckStatus(false);
        fastPayItemBalance.setCheckStatus(false);
        fastPayItemUnionPay.setCheckStatus(false);
        fastPayItemHuaweiPay.setCheckStatus(false);
        switch (payType) {
            case WECHAT:
                fastPayItemWechat.setCheckStatus(true);
                break;
            case ALIPAY:
                fastPayItemAlipay.setCheckStatus(true);
                break;
            case UNIONPAY:
                fastPayItemUnionPay.setCheckStatus(true);
                break;
            case HUWEIPAY:
                fastPayItemHuaweiPay.setCheckStatus(true);
                break;
            case BALANCE:
                fastPayItemBalance.setCheckStatus(true);
                break;
            default:
                break;
        }
    }

    /**
     * 完全余额支付
     */
    private void balancePay() {
        // Re-reads the order first. If payStatus is already 3 or 0 it moves on without paying.
        // Otherwise it closes the progress and calls payingInAmountPayNew with callBack and
        // makeBalancePayMethod. A code other than 200 shows the server message, and a network
        // error shows a dialog.
        MobclickAgent.onEvent(this, "account_balance");
        YDProgress.showProgress(this, "");

        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(NET_TAG) {

            @Override
            public void onNext(BaseResult<OrderInfo> baseResult) {
                super.onNext(baseResult);
                if (null != baseResult) {
                    if (baseResult.getRetCode() == 200) {
                        YDProgress.closeProgress();
                        OrderInfo orderInfo = baseResult.getResult();
                        orderEntity = orderInfo;
                        if (orderEntity.payStatus == 3
                                || orderEntity.payStatus == 0) {
                            intent.putExtra("borderentity_key", orderEntity);
                            excusePayRes();
                            return;
                        }
                        if (mPaySDKProtocol != null) {
                            //余额支付传callBack
                            mPaySDKProtocol.payingInAmountPayNew(EndTripChoosePayModeActivityFast.this, orderEntity.getServiceOrderId(), callBack, makeBalancePayMethod());
                        }
                    } else {
                        YDProgress.closeProgress();
                        YDToastUtils.toastMsg(EndTripChoosePayModeActivityFast.this, baseResult.getRetMsg(), 1);
                    }
                } else {
                    YDProgress.closeProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDProgress.closeProgress();
                YDDialog.show(EndTripChoosePayModeActivityFast.this, getString(R.string.fast_payment_pay_error), getString(R.string.ok));
            }
        });
    }

    /**
     * "3" for a part-pay order and "2" otherwise. Used only by balancePay.
     */
    private String makeBalancePayMethod() {
        return fastPaymentEntity.isPartPayOrder() ? "3" : "2";
    }
//用于支付回调
    YDPaySDKCallback callBack = new YDPaySDKCallback() {
        // Balance-payment callback. On success it re-reads the order and moves on only when
        // payStatus is 3 or 0. Any other status is left as it is, with no retry as in
        // checkOrderStatus. A failure only shows the message, without reloading the channels.
        @Override
        public void onSuccess(String payNo, String payMethod) {
            //更新OrderInfo,跳转至结算页面。

            OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId, MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(NET_TAG) {

                @Override
                public void onNext(BaseResult<OrderInfo> baseResult) {
                    super.onNext(baseResult);
                    if (baseResult != null) {
                        if (baseResult.getRetCode() == 200) {
                            OrderInfo orderInfo = baseResult.getResult();
                            orderEntity = orderInfo;
                            if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                intent.putExtra("borderentity_key", orderEntity);
                                Log.e("shark", "callBack");
                                excusePayRes();
                            }
                        } else {
                            YDProgress.closeProgress();
                            YDToastUtils.toastMsg(EndTripChoosePayModeActivityFast.this, baseResult.getRetMsg(), 1);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDDialog.show(EndTripChoosePayModeActivityFast.this, getString(R.string.fast_payment_pay_error), getString(R.string.ok));
                }
            });
        }

        @Override
        public void onFail(int errCode, String message, String extData, String jump) {
            YDToastUtils.toastMsg(EndTripChoosePayModeActivityFast.this, message, 0);

        }
    };

    /**
     * Subscribes once, while the composite holds nothing, and handles events on the main thread. A
     * RespEvent is handled only when its extData equals this class's simple name: errCode 0 polls
     * the order, 1 shows the cancel toast and any other code the fail toast, both then reloading
     * the channels. An AlipayRespEvent reloads only when errCode is non-zero.
     */
    private void registerRxBus() {
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            mSubscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            if (o instanceof PaySDKEvent.RespEvent) {
                                PaySDKEvent.RespEvent event = (PaySDKEvent.RespEvent) o;
                                if (!StringUtils.isEmpty(event.extData) && event.extData.equals(EndTripChoosePayModeActivityFast.class.getSimpleName())) {

                                    switch (event.errCode) {
                                        case 0:
                                            Log.e("shark", "checkOrderStatus RespEvent.RESULT_OK");
                                            checkOrderStatus("");
                                            break;
                                        case 1:
                                            YDToastUtils.toastMsg(EndTripChoosePayModeActivityFast.this, getString(R.string.fast_payment_cancel_pay), 0);
                                            requestPayChannels();
                                            break;
                                        default:
                                            YDToastUtils.toastMsg(EndTripChoosePayModeActivityFast.this, getString(R.string.fast_payment_fail_pay), 0);
                                            requestPayChannels();
                                            break;
                                    }
                                }
                            } else if (o instanceof PaySDKEvent.AlipayRespEvent) {
                                PaySDKEvent.AlipayRespEvent alipayRespEvent = (PaySDKEvent.AlipayRespEvent) o;
                                if (alipayRespEvent.errCode != 0) {
                                    requestPayChannels();
                                }

                            }
                        }
                    }, new Action1<Throwable>() {
                        // An error ends an RxJava subscription, so the handler logs the error,
                        // drops the old one and subscribes again to keep receiving pay results.
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                Logger.i("RxBus", throwable.getMessage());
                                System.out.println(throwable.getMessage());
                            }
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    /**
     * Setting the field to null is needed because an unsubscribed CompositeSubscription
     * unsubscribes anything added later. registerRxBus therefore builds a new one.
     */
    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stops the RxBus subscription and cancels every pending request tagged NET_TAG.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
        YDNetworkUtils.getInstance().cancelRequestWithTag(NET_TAG);
    }
}
