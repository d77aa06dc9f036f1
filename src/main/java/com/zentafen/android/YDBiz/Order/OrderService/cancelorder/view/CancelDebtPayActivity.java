/*
 * Shows the debt still owed on an order read from the launching intent and lets the user pay it by
 * credit card, Alipay, WeChat or account balance through a payment SDK handle obtained over the
 * message bus. onCreate binds the views, reads the order, loads the user's balance, renders the
 * pay rows and builds the SDK handle. Each click runs one pay method. SDK callbacks, the RxBus
 * result for WeChat and the return from the recharge page all re-query the order from the server.
 * A payStatus of 3 or 0 hands the order to the cancel-reason flow; otherwise the code polls again
 * or refreshes the UI and balance. The order, balance, user snapshot and credit-card flags are
 * fields shared and rewritten by these callbacks.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.CancelManager;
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
 * 主动取消单 欠款支付页面
 */
public class CancelDebtPayActivity extends YCActivity implements View.OnClickListener {
    /**
     * Full class name given to every RequestCallBack created in this activity, so all its requests
     * carry one tag.
     */
    private static final String NETWORK_TAG = CancelDebtPayActivity.class.getName();
    private static final String TAG = CancelDebtPayActivity.class.getSimpleName();
    /**
     * Explicit reference to the activity, used inside anonymous callbacks where a bare this would
     * mean the callback.
     */
    private final CancelDebtPayActivity mActivity = this;


    private TextView need_pay_tv;
    private TextView creditcard_tailnumber;
    private TextView creditcard_invalid;
    private LinearLayout creditcard_linear;
    private RelativeLayout paymethod_choose_creditcard_rl;
    private RelativeLayout paymethod_choose_alipay_rl;
    private RelativeLayout paymethod_choose_wxpay_rl;
    private RelativeLayout paymethod_choose_balance_rl;
    private TextView tv_balance_tip1;
    private TextView tv_balance_tip2;
    /**
     * Taken from local config by getRechargeUrl; an empty value means balancePay with no balance
     * opens nothing.
     */
    private String rechargeUrl;
    /**
     * Request code for the card re-binding page opened from the popup; onActivityResult reloads
     * the balance when it returns RESULT_OK.
     */
    public static final int REQUEST_CREDIT = 1;
    /**
     * Request code for the recharge web page opened by balancePay; on RESULT_OK onActivityResult
     * re-queries the order.
     */
    public static final int REQUEST_BALANCE = 2;
    /**
     * The launching intent, kept and reused: refreshed orders are written back under
     * "borderentity_key", and onBackPressed retargets it to CancelTripAfterActivity so the same
     * extras go forward.
     */
    private Intent intent;
    /**
     * User snapshot from requestUserInfo(false) or checkCardStaus; its balance is the "before"
     * value that checkAmount compares with a fresh fetch after a failed card payment.
     */
    private UserInfoBean userInfo;
    /**
     * Must be non-null once initData has run, since most methods dereference it; the server's copy
     * replaces it after each order query.
     */
    private OrderInfo orderEntity = null;
    private BottomPopup mNoUnPaidPopup; //选择弹框
    /**
     * Account balance, floored to two decimals when loaded; getAccountAmount caps it at the bill,
     * and balancePay uses it to choose between paying and opening the recharge page.
     */
    private float amount = 0;
    /**
     * Set by checkAmount when the balance dropped during a failed combined card payment, so the
     * next card attempt charges the card alone.
     */
    private boolean isCreditAmoutPaySucceed = false;
    /**
     * Set by creditPay and cleared by the WeChat and Alipay paths; it also makes onResume reload
     * the balance and chooses which failure dialog appears.
     */
    private boolean isCreditPay = false;// 是否是使用信用卡支付
    /**
     * Number of delayed order re-checks done after an SDK success; getStatus stops polling at
     * three, and initPayStatus resets it.
     */
    private int refreshPayStatue = 0;
    /**
     * True when the order's is_facepayd is 1; in that mode the balance is not used and the card or
     * Alipay is charged the whole bill.
     */
    private boolean isFaceto = false;
    /**
     * Every pay method checks it for null and skips the payment when it is.
     */
    public YDPaySDKProtocol mPaySDKProtocol;
    /**
     * Holds the one RxBus subscription; created in registerRxBus, unsubscribed and set to null in
     * unRegisterRxBus.
     */
    private CompositeSubscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endtrip_choose_activity);
        // initView must run first because initData's callback writes to the balance views, and
        // initData must come before initUiData because that reads orderEntity.
        initView();/*初始化*/
        initData();/*初始化数据*/

        initUiData();/*初始化UI数据*/
        initClick();/*初始化点击事件*/
        // Built last; pay clicks can only arrive after onCreate returns, so the handle is ready by
        // then.
        initPaySDK();

    }

    /**
     * 获得绑卡状态，
     *
     * @param isShow 是否需要dialog 显示，true 需要，false不需要
     */
    private void checkCardStaus(final boolean isShow) {
        if (isShow) {
            YDProgress.showProgress(this, getString(R.string.data_get_ing));
        }
        YDProgress.showProgress(this, getString(R.string.data_get_ing));
        // Fetches the user from the server; when isShow is true and the fresh copy has a non-empty
        // bound id, the card popup opens, so a bound id missing locally can still be found.
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> result) {
                super.onNext(result);
                if (result != null) {
                    if (result.getRetCode() == 200) {
                        userInfo = result.getResult();
                        if (isShow) {
                            if (userInfo != null && !StringUtils.isEmpty(userInfo.getBound_id())) {
                                showInvalidCreditCard();
                            }
                        }
                    } else {
                        YDToastUtils.showToast(mContext, result.getRetMsg());
                    }
                } else {
                    YDToastUtils.showToast(mContext, R.string.data_get_fail);
                }
                // Runs on every onNext outcome so the card row shows whatever UserCenter now
                // stores.
                initUiData();
                if (isShow)
                    YDProgress.closeProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDToastUtils.showToast(mContext, R.string.data_get_fail);
                YDProgress.closeProgress();
                // The UI is re-rendered even on failure, so the rows still match the stored user.
                initUiData();
            }
        });

    }


    //初始化ui组件
    protected void initView() {
        // Each pay row and balance label is looked up once here; initUiData, initClick and the
        // callbacks only use these fields.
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
        //初始化标题
        mBtnTitleMiddle.setText(R.string.pay_choose);
        // The back arrow's click goes to onClick through the listener set in initClick.
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
    }

    //初始化数据
    protected void initData() {
        intent = getIntent();
        // The launcher must supply this extra; the next line dereferences the order with no null
        // check.
        orderEntity = (OrderInfo) intent.getSerializableExtra("borderentity_key");
        isFaceto = orderEntity.is_facepayd == 1 ? true : false;
        // Read once here; later config changes are not seen while the activity lives.
        rechargeUrl = getRechargeUrl();
        // Loads the balance snapshot without the failed-card handling; its callback renders the
        // balance labels and the pay rows.
        requestUserInfo(false);
    }

    /**
     * With false, stores the fetched user as the snapshot, shows the balance and re-renders; with
     * true, leaves userInfo alone and passes the fresh copy to checkAmount so old and new balances
     * can be compared. The progress shown here is closed on every path of onNext and onError.
     */
    private void requestUserInfo(final Boolean handleCreditPayFailed) {
        // 信用卡支付失败，处理特殊情况，即部分金额到账，信用卡余额不足，导致最终没有全部支付成功
        YDProgress.showProgress(mContext, "更新用户信息中...");
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> result) {
                super.onNext(result);
                if (result != null && result.getRetCode() == 200) {
                    if (handleCreditPayFailed) {
                        checkAmount(result.getResult());
                    } else {
                        userInfo = result.getResult();
                        if (userInfo == null) {
                            YDToastUtils.showToast(mContext, "数据异常，建议你重新登录！");
                            YDProgress.closeProgress();
                            return;
                        }
                        // getAmount is a string, so Float.parseFloat throws on a non-numeric
                        // value; the result is the balance later capped at the bill by
                        // getAccountAmount.
                        amount = MathUtils.roundDown2Point(Float.parseFloat(userInfo.getAmount()));
                        tv_balance_tip2.setText("￥" + amount);
                        // The first balance tip appears only when the balance is exactly zero and
                        // is hidden otherwise.
                        if (amount == 0) {
                            tv_balance_tip1.setVisibility(View.VISIBLE);
                        } else {
                            tv_balance_tip1.setVisibility(View.GONE);
                        }
                        initUiData();
                    }

                } else {
                    if (handleCreditPayFailed) {
                        // In compare mode a null result shows the generic fetch-failed text, while
                        // a non-200 result shows the server message.
                        YDToastUtils.showToast(mContext, result != null ? result.getRetMsg() : getString(R.string.data_get_fail));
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
                    YDToastUtils.showToast(mContext, "数据异常，建议你重新登录！");
                } else {
                    initUiData();
                }
                YDProgress.closeProgress();
            }
        });
    }

    /**
     * Returns an empty string when the config page or its account entry is missing; balancePay
     * checks for that before opening the recharge page.
     */
    private String getRechargeUrl() {
        PageMyData pageMyData = AssetsDataManager.getInstance().queryPageMy();
        String rechargeUrl = "";
        if (pageMyData != null && pageMyData.getMy_account() != null) {
            rechargeUrl = pageMyData.getMy_account().getUrl();
        }
        return rechargeUrl;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After card re-binding returns OK, the balance and card row are reloaded; any other
        // result changes nothing.
        if (requestCode == REQUEST_CREDIT) {
            if (resultCode == RESULT_OK) {
                requestUserInfo(false);
            }
        } else if (requestCode == REQUEST_BALANCE) {
            // After the recharge page returns OK, the order is queried again: payStatus 3 or 0
            // moves on to the cancel-reason flow, otherwise the UI and balance are reloaded so the
            // new balance can be used.
            if (resultCode == RESULT_OK) {
                OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId,
                        MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                        new RequestCallBack<OrderInfo>(NETWORK_TAG) {
                            @Override
                            public void onNext(BaseResult<OrderInfo> result) {
                                super.onNext(result);
                                // A null result is ignored, leaving the screen as it was.
                                if (result == null) {
                                    return;
                                }
                                if (result.getRetCode() == 200) {
                                    OrderInfo orderInfo = result.getResult();
                                    orderEntity = orderInfo;
                                    orderEntity = orderInfo;
                                    if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                        // Keeps the intent's order extra in step with the server
                                        // copy, which onBackPressed forwards later.
                                        intent.putExtra("borderentity_key", orderEntity);
                                        excusePayRes();
                                    } else {
                                        initUiData();
                                        requestUserInfo(false);
                                    }
                                } else {
                                    YDProgress.closeProgress();
                                    YDToastUtils.toastMsg(mContext, result.getRetMsg(), 1);
                                }

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                YDProgress.closeProgress();
                                YDDialog.show(CancelDebtPayActivity.this, "支付遇到问题", getString(R.string.ok));
                            }
                        });

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after a card attempt has started is the balance snapshot reloaded on return to this
        // screen.
        if (isCreditPay) {
            requestUserInfo(false);
        }
    }


    /**
     * 初始化UI数据
     */
    private void initUiData() {
        // Amount due is shown from the current orderEntity, which checkAmount may have reduced
        // after a partial balance deduction.
        need_pay_tv.setText(MathUtils.digitConversion(orderEntity.getPayAmount()) + "");
        // This local, read from the stored user, hides the field of the same name; this method
        // never reads the network snapshot.
        UserInfoBean userInfo = UserCenter.getInstance().getUserInfoFromDB();
        if (userInfo != null) {
            // With a bound card, the card row shows the credit_info text and the masked card
            // suffix.
            if (UserCenter.getInstance().isBindingCreditCard()) {
                creditcard_linear.setVisibility(View.VISIBLE);
                creditcard_tailnumber.setText(getResources().getString(R.string.credit_info));
                creditcard_invalid.setText(CardNoUtil.getSecretCardNo(UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix()));
            } else {
                creditcard_linear.setVisibility(View.GONE);
            }
        } else {
            creditcard_linear.setVisibility(View.GONE);
        }
        // Bind status -2 overrides the branch above: the row is shown even when no card counts as
        // bound, and the invalid label joins the suffix text with the card-invalid message.
        if ((UserCenter.getInstance().getUserInfoFromDB() != null) && (UserCenter.getInstance().getUserInfoFromDB().getBind_card_status() == -2)) {
            creditcard_linear.setVisibility(View.VISIBLE);
            creditcard_tailnumber.setText("(" + getResources().getString(R.string.creditcard_tailnumber) + UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix() + ")");
            creditcard_tailnumber.setText(getResources().getString(R.string.credit_info));
            String creditcard_tailnumber_s = "(" + getResources().getString(R.string.creditcard_tailnumber) + UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix() + ")";
            String creditcard_invalid_s = getResources().getString(R.string.creditcard_invalid);
            creditcard_invalid.setText(creditcard_tailnumber_s + creditcard_invalid_s);
        }
        // Pay-type config decides which of the Alipay, WeChat and card rows show; the balance row
        // is never hidden here, and with no config the visibilities stay as they are.
        ROPayType payType = AssetsDataManager.getInstance().queryROPayType();
        if (payType != null) {
            paymethod_choose_alipay_rl.setVisibility(payType.getPay_type_alipay() == 1 ? View.VISIBLE : View.GONE);
            paymethod_choose_wxpay_rl.setVisibility(payType.getPay_type_wpay() == 1 ? View.VISIBLE : View.GONE);
            paymethod_choose_creditcard_rl.setVisibility(payType.getPay_type_credit_card() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    //点击事件
    private void initClick() {
        // Every clickable row sends its click to onClick through NoDoubleClickListener wrapping
        // this activity.
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
        //信用卡支付
        paymethod_choose_creditcard_rl.setOnClickListener(new NoDoubleClickListener(this));
        //支付宝支付
        paymethod_choose_alipay_rl.setOnClickListener(new NoDoubleClickListener(this));
        // 微信支付
        paymethod_choose_wxpay_rl.setOnClickListener(new NoDoubleClickListener(this));
        //余额支付
        paymethod_choose_balance_rl.setOnClickListener(new NoDoubleClickListener(this));
    }

    private void initPaySDK() {
        // Sends MSG_PAY_INIT over the message bus and takes the response's data as the SDK handle;
        // a null data leaves mPaySDKProtocol null, which every pay method skips.
        LeMessage leMessage = new LeMessage(LeMessageIds.MSG_PAY_INIT);
        LeMessage leMessageResp = LeMessageManager.getInstance().dispatchMessage(mContext, leMessage);
        mPaySDKProtocol = (YDPaySDKProtocol) leMessageResp.getData();
    }


    /**
     * Part of the bill paid from the balance: the smaller of the two. Example: balance 30 and bill
     * 100 give 30, leaving 70 for the other channel; balance 150 and bill 100 give 100, leaving 0.
     */
    private float getAccountAmount() {
        return Math.min(amount, orderEntity.getPayAmount());
    }

    /*信用卡支付*/
    private void creditPay() {
        // A negative bill is refused; a bill of zero still goes to the SDK.
        if (orderEntity == null || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }
        // Set before the SDK call so that payCallback, getStatus and onResume treat this attempt
        // as a card payment.
        isCreditPay = true;
        // The progress stays open until initPayStatus or excusePayRes closes it, on failure, at
        // the end of polling or on success.
        YDProgress.showProgress(this, "");
        UserInfoBean userInfo = UserCenter.getInstance().getUserInfoFromDB();
        if (userInfo == null)
            return;
        String boundId = "";
        // Only bind status -2 passes the stored bound id to the SDK; every other status passes an
        // empty string.
        if (userInfo.getBind_card_status() == -2) {
            boundId = userInfo.getBound_id();
        }
        // In this mode the card is charged the whole bill and the balance is left alone.
        if (isFaceto) {//先享后付
            if (mPaySDKProtocol != null) {
                mPaySDKProtocol.payingInInCreditcardPay(this
                        , orderEntity.getPayAmount()
                        , String.valueOf(orderEntity.serviceOrderId)
                        , boundId
                        , payCallback);
            }
        } else {//非先享后付
            // On the first attempt the bill is split: bill 100 with balance 30 sends 70 to the
            // card and 30 to the balance. Once checkAmount has seen the balance fall, the bill has
            // already been reduced, so the card pays the rest alone.
            if (!isCreditAmoutPaySucceed) {
                if (mPaySDKProtocol != null) {
                    mPaySDKProtocol.payingInCreditcardAndAccountPay(this
                            , orderEntity.getPayAmount() - getAccountAmount()
                            , getAccountAmount()
                            , String.valueOf(orderEntity.serviceOrderId)
                            , boundId
                            , payCallback);
                }
            } else {
                if (mPaySDKProtocol != null) {
                    mPaySDKProtocol.payingInInCreditcardPay(this
                            , orderEntity.getPayAmount()
                            , String.valueOf(orderEntity.serviceOrderId)
                            , boundId
                            , payCallback);
                }
            }
        }
    }

    private void weixinPay() {
        if (orderEntity == null || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }
        // Cleared so that polling and failure handling treat this as a non-card payment.
        isCreditPay = false;
        float account_amount = 0;
        // In the isFaceto mode the balance is skipped and WeChat is charged the whole bill.
        if (isFaceto) {
            account_amount = 0;
        } else {
            account_amount = getAccountAmount();
        }
        Logger.d(TAG, "payAmount:" + orderEntity.getPayAmount() + ",account_amount:" + account_amount);
        // Only failure is handled in this callback; success does nothing here. The result arrives
        // as a PaySDKEvent.RespEvent on RxBus, tagged with this class's simple name passed as the
        // last argument, and registerRxBus handles it.
        if (mPaySDKProtocol != null) {
            mPaySDKProtocol.payOrderWX(this
                    , orderEntity.getPayAmount() - account_amount
                    , account_amount
                    , orderEntity.serviceOrderId
                    , new YDPaySDKCallback() {
                        @Override
                        public void onSuccess(String payResult, String payType) {

                        }

                        @Override
                        public void onFail(int errCode, String errMsg, String checkSign, String orderInfo) {
                            YDDialog.show(mActivity, errMsg, getString(R.string.ok));
                        }
                    }, CancelDebtPayActivity.class.getSimpleName());
        }
    }

    private void aliPay() {
        if (orderEntity == null || orderEntity.getPayAmount() < 0) {
            YDToastUtils.showToast(this, "账单有异常，请稍后重试");
            return;
        }
        // Cleared so that payCallback shows the SDK's own error message if this attempt fails.
        isCreditPay = false;
        Logger.e("devtag", "isFaceto = " + isFaceto);
        // In the isFaceto mode Alipay gets the whole bill; otherwise the balance share from
        // getAccountAmount goes with it.
        if (isFaceto) {
            if (mPaySDKProtocol != null) {
                mPaySDKProtocol.payingInAlipayApp(this
                        , orderEntity.getPayAmount()
                        , orderEntity.serviceOrderId
                        , payCallback);
            }
        } else { //非先享后付
            if (mPaySDKProtocol != null) {
                mPaySDKProtocol.payingInAlipayAndAccount(this
                        , orderEntity.getPayAmount() - getAccountAmount()
                        , getAccountAmount()
                        , orderEntity.serviceOrderId
                        , payCallback);
            }
        }
    }

    /**
     * Shared by the card and Alipay paths; success starts the order polling, failure resets
     * polling state and reports.
     */
    YDPaySDKCallback payCallback = new YDPaySDKCallback() {

        @Override
        public void onSuccess(String payResult, String payType) {
            checkOrderStatus();  // 支付sdk回调，并不代表已经成功回调给后台了。。。。
        }

        @Override
        public void onFail(int errCode, String errMsg, String checkSign, String orderInfo) {
            // Closes the progress and resets the retry count before reporting, so a new attempt
            // starts polling from zero.
            initPayStatus();
            if (isCreditPay) {
                YDDialog.show(mActivity, "支付遇到问题，请稍后重试或更换支付方式", getString(R.string.ok));
                // A card failure may still have taken money from the balance, so the user is
                // refetched in compare mode and checkAmount adjusts the bill.
                requestUserInfo(true);
            } else {
                YDDialog.show(mActivity, errMsg, getString(R.string.ok));
            }

        }


    };

    /**
     * Asks the server for the order: payStatus 3 or 0 ends in excusePayRes, and any other status,
     * a non-200 code or a null result goes to getStatus, which retries or gives up.
     */
    private void checkOrderStatus() {
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId,
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        // A null result counts as not yet paid and goes into the retry cycle with
                        // no message.
                        if (result == null) {
                            getStatus("");
                            return;
                        }
                        if (result.getRetCode() == 200) {
                            OrderInfo orderInfo = result.getResult();
                            orderEntity = orderInfo;
                            orderEntity = orderInfo;
                            if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                // Keeps the intent's order extra in step with the server copy,
                                // which onBackPressed forwards when offline.
                                intent.putExtra("borderentity_key", orderEntity);
                                excusePayRes();
                            } else {
                                getStatus("");
                            }
                        } else {
                            getStatus(result.getRetMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A request error ends the check at once with a dialog and no further
                        // retry.
                        YDProgress.closeProgress();
                        YDDialog.show(CancelDebtPayActivity.this, "支付遇到问题", getString(R.string.ok));
                    }
                });
    }

    /**
     * Retry trace after one SDK success: the first check runs with the count at 0, then delayed
     * checks run with counts 1, 2 and 3; the check at 3 fails this test, so there are four checks
     * over about three seconds before the dialog.
     */
    private void getStatus(String errMsg) {
        if (refreshPayStatue < 3) {
            delayCheckOrderStatus();
        } else {
            if (isCreditPay) {
                YDDialog.show(this, "支付遇到问题，请稍后重试或更换支付方式", getString(R.string.ok));
            } else {
                // An empty message is replaced by the default failure text; otherwise the server's
                // message is shown.
                YDDialog.show(this, errMsg.equals("") ? "支付失败，请尽快支付欠款" : errMsg, getString(R.string.ok));
            }
            initPayStatus();
        }
    }

    /**
     * Closes the progress and resets the retry count, so the next payment polls from scratch.
     */
    private void initPayStatus() {
        YDProgress.closeProgress();
        refreshPayStatue = 0;
    }

    private void delayCheckOrderStatus() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the runnable increments the count before each re-check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPayStatue++;
                checkOrderStatus();
            }
        }, 1000);
    }

    /**
     * Compares the snapshot taken before the card attempt with the fresh user. Example: 30 before
     * and 10 after gives s = 20, which marks the balance part as paid.
     */
    private void checkAmount(UserInfoBean newUserInfo) {
        float s = 0;
        // If either user is null, s stays 0 and the bill is only changed if the flag was set by an
        // earlier failure.
        if (newUserInfo != null && userInfo != null) {
            s = Float.valueOf(userInfo.getAmount()) - Float.valueOf(newUserInfo.getAmount());
            if (s > 0)
                isCreditAmoutPaySucceed = true;
        }
        // This also runs when an earlier failure set the flag and s is now zero or negative; then
        // the bill is unchanged and only the snapshot and balance move to the new values.
        if (isCreditAmoutPaySucceed && newUserInfo != null) {
            // The pay amount is reduced by the sum just taken from the balance, and the new balance
            // becomes the new amount. Example: payAmount 100.00 with 30.00 before and 10.00 after
            // gives 80.00. Nothing in this class ever clears isCreditAmoutPaySucceed, so once set
            // it stays for the life of the activity.
            orderEntity.setPayAmount(orderEntity.getPayAmount() - Math.max(s, 0));
            userInfo = newUserInfo;
            // Unlike the balance loaded in requestUserInfo, this value does not go through
            // roundDown2Point.
            amount = Float.valueOf(newUserInfo.getAmount());
        }
    }

    private void excusePayRes() {
        // Closes the progress and resets polling before leaving, then passes the latest server
        // order to the cancel-reason flow.
        initPayStatus();
        CancelManager.jumpToCancelReason(CancelDebtPayActivity.this, orderEntity, false);
    }

    /**
     * The popup is built once and reused: item 0 opens card re-binding for REQUEST_CREDIT, item 1
     * retries creditPay with the stored bound id, and the bottom item only dismisses it.
     */
    private void showInvalidCreditCard() {
        if (mNoUnPaidPopup == null) {
            mNoUnPaidPopup = new BottomPopup(this);
            mNoUnPaidPopup.addItemMenuObject(mNoUnPaidPopup.newMenuObject(getString(R.string.change_credit)));
            mNoUnPaidPopup.addItemMenuObject(mNoUnPaidPopup.newMenuObject(getString(R.string.do_it_again)));
            mNoUnPaidPopup.addBottomMenuObject(mNoUnPaidPopup.newMenuObject(getString(R.string.cancel)));
            mNoUnPaidPopup.setOnBottomClickedListener(new MenuObjectPopupBase.OnBottomClickedListener() {
                @Override
                public void onClicked(View v, int index) {
                    mNoUnPaidPopup.dismiss();
                }
            });
            mNoUnPaidPopup.setOnItemClickedListener(new MenuObjectPopupBase.OnItemClickedListener() {
                @Override
                public void onClicked(View v, int index) {
                    mNoUnPaidPopup.dismiss();
                    switch (index) {
                        case 0:
                            // This local intent hides the field of the same name, so the launching
                            // intent is left unchanged.
                            Intent intent = new Intent(mActivity, CreditAddSecondActivity.class);
                            intent.putExtra(ExtraName.RESULT, 1);
                            startActivityForResult(intent, REQUEST_CREDIT);
                            break;
                        case 1:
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
        // Offline, the launching intent and its current extras go straight to
        // CancelTripAfterActivity without a server query.
        if (!NetUtil.isNetAvaliable(CancelDebtPayActivity.this)) {
            intent.setClass(this, CancelTripAfterActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Online, the order is refetched first so that CancelTripAfterActivity gets the latest
        // copy when the query succeeds.
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId,
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        // A null result returns without navigating, so the user stays on this
                        // screen.
                        if (result == null) {
                            return;
                        }

                        if (result.getRetCode() == 200) {
                            orderEntity = result.getResult();
                            intent.putExtra("borderentity_key", orderEntity);
                            intent.setClass(CancelDebtPayActivity.this, CancelTripAfterActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            // A non-200 result still navigates, forwarding the order already
                            // stored in the intent.
                            intent.setClass(CancelDebtPayActivity.this, CancelTripAfterActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A request error also navigates, with the order extra as it stands.
                        intent.setClass(CancelDebtPayActivity.this, CancelTripAfterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                onBackPressed();
                break;
            case R.id.paymethod_choose_creditcard_rl:
                // The card path needs a login and a stored user; otherwise the click is ignored.
                if (UserCenter.getInstance().isLogin()) {// 登录状态
                    if (UserCenter.getInstance().getUserInfoFromDB() != null)
                        if (UserCenter.getInstance().getUserInfoFromDB().getBind_card_status() == -2) {// 信用卡异常
                            // With status -2 and no bound id stored, the user is refetched and the
                            // popup opens only if the server now has one; with a bound id the
                            // popup opens at once.
                            if (UserCenter.getInstance().getUserInfoFromDB().getBound_id() == null || UserCenter.getInstance().getUserInfoFromDB().getBound_id().equals("")) {
                                checkCardStaus(true);
                            } else {
                                showInvalidCreditCard();
                            }
                        } else {// 信用卡状态正常的情况，直接支付
                            creditPay();
                        }
                }
                break;
            case R.id.paymethod_choose_wxpay_rl:/*微信支付*/
                weixinPay();
                break;
            case R.id.paymethod_choose_alipay_rl:/*支付宝支付*/
                aliPay();
                break;
            case R.id.paymethod_choose_balance_rl:/*余额支付*/
                // Unlike the other channels, the balance path queries the order before any
                // payment.
                balancePay();
                break;
        }
    }

    /**
     * Refetches the order first. Payment already settled leads to the cancel-reason flow; a
     * balance of zero or less opens the recharge page when a URL is configured; a positive balance
     * pays through payingInAmountPay.
     */
    private void balancePay() {
        OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId,
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        if (result == null) {
                            return;
                        }
                        if (result.getRetCode() == 200) {
                            OrderInfo orderInfo = result.getResult();
                            orderEntity = orderInfo;
                            if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                intent.putExtra("borderentity_key", orderEntity);
                                excusePayRes();
                            } else {
                                // Uses the balance last loaded into amount, not a fresh fetch.
                                if (amount <= 0) {
                                    if (!StringUtils.isEmpty(rechargeUrl)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", rechargeUrl);
                                        // This local intent hides the field; the fromRecharge
                                        // extra carries this class's simple name to the web page.
                                        Intent intent = new Intent(CancelDebtPayActivity.this, CommonWebViewActivity.class);
                                        intent.putExtra("fromRecharge", CancelDebtPayActivity.class.getSimpleName());
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, REQUEST_BALANCE);
                                    }
                                } else {
                                    if (mPaySDKProtocol != null) {
                                        // Passes the whole bill, not the capped getAccountAmount
                                        // share, and reports through callBack rather than
                                        // payCallback.
                                        mPaySDKProtocol.payingInAmountPay(CancelDebtPayActivity.this, orderEntity.getPayAmount(), orderEntity.serviceOrderId, callBack);
                                    }
                                }
                            }
                        } else {
                            // A non-200 order query stops here with the server's message.
                            YDProgress.closeProgress();
                            YDToastUtils.toastMsg(mContext, result.getRetMsg(), 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        YDDialog.show(CancelDebtPayActivity.this, "支付遇到问题", getString(R.string.ok));
                    }
                });
    }

    /**
     * Safe to call again: the composite is created only when missing and the bus subscription is
     * added only when it is empty, so repeated onStart calls do not stack subscriptions.
     */
    private void registerRxBus() {
        Logger.i("RxBus", TAG + "注册RxBus");
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        Logger.e("devtag", "mSubscription.hasSubscriptions() is: " + mSubscription.hasSubscriptions());
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", TAG + "添加RxBus Event");
            mSubscription.add(
                    RxBus.getInstance().toObserverable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    if (o instanceof PaySDKEvent.RespEvent) {
                                        Logger.i("RxBus", TAG + "接收到" + o.getClass().getName());
                                        PaySDKEvent.RespEvent respEvent = (PaySDKEvent.RespEvent) o;
                                        // Only events whose extData equals this class's simple
                                        // name, the tag given to payOrderWX, are handled; errCode
                                        // 0 starts the order polling, 1 shows the cancel toast,
                                        // and any other code shows the failure toast.
                                        if (!StringUtils.isEmpty(respEvent.extData) && respEvent.extData.equals(CancelDebtPayActivity.class.getSimpleName()))
                                            switch (respEvent.errCode) {
                                                case 0:
                                                    checkOrderStatus();
                                                    break;
                                                case 1:
                                                    YDToastUtils.toastMsg(CancelDebtPayActivity.this, "取消支付", 0);
                                                    break;
                                                default:
                                                    YDToastUtils.toastMsg(CancelDebtPayActivity.this, "支付失败", 0);
                                                    break;
                                            }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A stream error ends the RxJava subscription, so it is logged
                                    // and the subscription is rebuilt from scratch.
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

    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        if (mSubscription != null) {
            if (mSubscription.hasSubscriptions()) {
                // Once unsubscribed, an RxJava CompositeSubscription unsubscribes anything added
                // later, so the field is set to null below and registerRxBus creates a new one.
                mSubscription.unsubscribe();
            }
        }
        mSubscription = null;
    }


    /**
     * Used only by balancePay. Success re-queries the order: payStatus 3 or 0 leads to the
     * cancel-reason flow, and otherwise the UI and balance are reloaded.
     */
    YDPaySDKCallback callBack = new YDPaySDKCallback() {
        @Override
        public void onSuccess(String payResult, String payType) {
            OrderServiceImpl.getInstance().getOrderInfo(orderEntity.serviceOrderId,
                    MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                    new RequestCallBack<OrderInfo>(NETWORK_TAG) {
                        @Override
                        public void onNext(BaseResult<OrderInfo> result) {
                            super.onNext(result);
                            if (result != null) {
                                if (result.getRetCode() == 200) {
                                    OrderInfo orderInfo = result.getResult();
                                    orderEntity = orderInfo;
                                    orderEntity = orderInfo;
                                    if (orderEntity.payStatus == 3 || orderEntity.payStatus == 0) {
                                        intent.putExtra("borderentity_key", orderEntity);
                                        excusePayRes();
                                    } else {
                                        initUiData();
                                        requestUserInfo(false);
                                    }
                                } else {
                                    // A non-200 result ends with the server message and no retry,
                                    // unlike the polling in checkOrderStatus.
                                    YDProgress.closeProgress();
                                    YDToastUtils.toastMsg(CancelDebtPayActivity.this, result.getRetMsg(), 1);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                            YDDialog.show(CancelDebtPayActivity.this, "支付遇到问题", getString(R.string.ok));
                        }
                    });
        }

        @Override
        public void onFail(int errCode, String errMsg, String checkSign, String orderInfo) {
            // A balance payment failure only shows the SDK's message in a toast.
            YDToastUtils.toastMsg(CancelDebtPayActivity.this, errMsg, 0);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start but removed only in onDestroy, so WeChat results still arrive
        // while the activity is stopped.
        registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription so no payment events reach this activity after it is
        // destroyed.
        unRegisterRxBus();

    }
}
