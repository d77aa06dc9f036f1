/*
 * Base activity for the ride-order WindControl screen. It reads a WindControlResEntity, the order
 * details and the product from the launching Intent, shows the entity's hint, pay amount and
 * footer, and leaves content, actions and the pay-result handling to subclasses through abstract
 * hooks. Payments go through a YDPaySDKProtocol obtained by dispatching MSG_PAY_INIT: credit-card
 * payment then polls the order's pay status, Alipay success calls excusePayRes, and WeChat results
 * come back as RxBus events that are listened for between onStart and onDestroy. Once paid,
 * overPay either returns RESULT_OK to a caller that came from CreditMainActivity or calls
 * submitOrder. confirmOrder confirms the order, retrying on code 510, and then opens the next
 * screen. Every call that reads getOrder_ids() uses only its first entry.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.GetOrderUtil;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.CardInfo;
import com.zentafen.android.apilib.entity.order.OrderConfirmEntity;
import com.zentafen.android.apilib.entity.order.WindControlResEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.BottomPopup;
import com.zentafen.android.commonutils.CommonView.MenuObjectPopupBase;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.event.PaySDKEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDPaySDKProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.credit.CreditAddSecondActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.utils.ExtraName;
import com.zentafen.android.my.utils.UserCenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 用车风控Activity
 */
public abstract class OrderCarWindControlBaseActivity extends YCActivity implements IWindControl, View.OnClickListener {

    /**
     * Intent extra key for the WindControlResEntity that getTransIntentData reads. Most screen
     * content and every order id come from that entity.
     */
    public static final String WINDCONTROL_INTENT_KYENAME = "windcontrol_intent_kyename";
    /**
     * Intent extra key for the YCProduct that getTransIntentData reads into mYCProduct.
     */
    public static final String ORDER_COMMIT_INTENT_KEYNAME = "order_commit_intent_keyname";
    /**
     * Used as the tag for every RequestCallBack in this class and as a prefix in the RxBus log
     * lines.
     */
    private static final String TAG = OrderCarWindControlBaseActivity.class.getName();

    /**
     * Static, so the value is shared by every instance of this activity. initData resets it to -1
     * each time it runs.
     */
    public static int FROMWX = -1;
    public static int RESPERRO;
    protected TextView windcontrolExplainTv, windcontrolSumTv, windcontrolBottomExplainTv;
    protected BottomPopup mHasUnPaidPopup;

    /**
     * Holds the "debt_from_key" extra. When it equals CreditMainActivity's simple name, the
     * network refresh of user info is skipped, and a successful payment finishes with RESULT_OK
     * instead of calling submitOrder.
     */
    protected String debtFrom;

    /**
     * Starts as the parsed account_amount of the entity. The confirm-failure dialog can later
     * replace it with the amount returned by the server.
     */
    protected float accountSum;

    /**
     * Chooses what toBack does. When true, which is the default, leaving the screen cancels the
     * order. When false, it only switches home and finishes.
     */
    protected boolean isAssure = true;

    protected WindControlResEntity mWindControlResEntity;
    protected OrderInfo mOrderDetailModle;
    protected YCProduct mYCProduct;

    public int show_few_car_tip;//少车提示
    public int is_support_system_decidion;//用户是否支持系统代选
    /**
     * Passed unchanged, together with biddingRate, to GetOrderUtil.getOrderById or
     * UserDecideActivity once the order is confirmed.
     */
    private String biddingID;
    private String biddingRate;
    private CompositeSubscription mSubscription;

    /**
     * getTransIntentData runs before setContentView, so the entity and the extras are in place
     * before initView and initData read them. It may also start a user-info request whose callback
     * runs initView and initData again later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTransIntentData();
        setContentView();
        initView();
        initData();
        setAction();
    }

    protected abstract void setContentView();

    /**
     * The title buttons and images are inherited fields. The left image is made visible and wired
     * to toBack, so tapping it behaves the same as the system back key. The right image is hidden.
     */
    protected void initTitleView() {
        mBtnTitleLeft = (Button) findViewById(R.id.button_left);
        mBtnTitleRight = (Button) findViewById(R.id.button_right);
        mBtnTitleMiddle = (Button) findViewById(R.id.button_middle);

        mImgLeft = (ImageView) findViewById(R.id.image_left);
        mImgRight = (ImageView) findViewById(R.id.image_right);

        mImgLeft.setVisibility(View.VISIBLE);
        mImgRight.setVisibility(View.GONE);

        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toBack();
            }
        });
    }

    protected void initExplainView() {
        windcontrolExplainTv = (TextView) findViewById(R.id.windcontrol_explain_tv);
        windcontrolSumTv = (TextView) findViewById(R.id.windcontrol_sum_tv);
        windcontrolBottomExplainTv = (TextView) findViewById(R.id.bottom_explain_tv);
    }

    protected abstract void initContentView();

    /**
     * Shared exit path for onBackPressed and the title's left image.
     */
    public void toBack() {
        if (isAssure) {
            cancelOrder();
        } else {
            PageSwitchEvent.sendRxBusToSwitchHomeAnim();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.toBack();
    }

    /**
     * The cancel request is sent with a null callback and the activity finishes at once. Nothing
     * waits for or reacts to the server's answer.
     */
    @Override
    public void cancelOrder() {
        OrderServiceImpl.getInstance().cancelOrder("" + mWindControlResEntity.getOrder_ids().get(0),
                0, "", null);
        finish();
    }

    /**
     * Only the leading amount digits are styled. For example, with a pay_amount of "50", the spans
     * cover characters 0 to 2, so "50" shows red at twice the text size while the measure unit
     * that follows keeps the normal style.
     */
    protected void setExplainDate() {
        windcontrolExplainTv.setText(mWindControlResEntity.getHint());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mWindControlResEntity.getPay_amount() +
                mWindControlResEntity.getMeasure_unit());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ee4136")), 0,
                String.valueOf(mWindControlResEntity.getPay_amount()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(2f), 0,
                String.valueOf(mWindControlResEntity.getPay_amount()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        windcontrolSumTv.setText(spannableStringBuilder);
        windcontrolBottomExplainTv.setText(mWindControlResEntity.getFooter());
    }

    protected abstract void initContentData();

    protected abstract void setAction();

    protected void initView() {
        initTitleView();
        initExplainView();
        initContentView();
    }

    /**
     * Reads every extra the screen needs. It then writes the entity's account amount into the user
     * info returned by getUserInfoFromDB before any network refresh happens.
     */
    @Override
    public void getTransIntentData() {
        mWindControlResEntity = (WindControlResEntity) getIntent().getSerializableExtra(WINDCONTROL_INTENT_KYENAME);
        mOrderDetailModle = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        mYCProduct = (YCProduct) getIntent().getSerializableExtra(ORDER_COMMIT_INTENT_KEYNAME);
        show_few_car_tip = getIntent().getIntExtra("show_few_car_tip", 0);
        is_support_system_decidion = getIntent().getIntExtra("has_support_system_decidion", 0);
        biddingID = getIntent().getStringExtra("bidding_id_key");
        biddingRate = getIntent().getStringExtra("bidding_rate_key");
        debtFrom = getIntent().getStringExtra("debt_from_key");

        UserCenter.getInstance().getUserInfoFromDB().setAmount("" + mWindControlResEntity.getAccount_amount());
        // debtFrom is dereferenced here, so the "debt_from_key" extra must be present.
        if (!debtFrom.equals(CreditMainActivity.class.getSimpleName())) {
            /**
             *如果不是由欠款列表进来的判断卡是否可用的话，需要请求一次个人信息接口，
             *如果不是，则使用之前的信息（之前判断卡是否可用在首页）
             */
            checkCardOrder();
        }

    }

    /**
     * account_amount must be a numeric string; Float.parseFloat throws on null or on any other
     * text. setExplainDate has to run before initContentData, because both rely on the views bound
     * in initView.
     */
    protected void initData() {
        accountSum = (Float.parseFloat(mWindControlResEntity.getAccount_amount()));
        OrderCarWindControlBaseActivity.FROMWX = -1;
        setExplainDate();
        initContentData();
    }


    /**
     * The body is empty in this class. overPay calls it after a successful payment when the screen
     * was not opened from the credit list.
     */
    @Override
    public void submitOrder() {
    }


    /**
     * When MSG_PAY_INIT yields no protocol, nothing happens: no payment starts and no message is
     * shown. On success the pay status is only checked one second later.
     */
    @Override
    public void creditPay(float accountAmount) {
        LeMessage leMessage = LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_PAY_INIT));
        YDPaySDKProtocol paySDKProtocol = (YDPaySDKProtocol) leMessage.getData();
        if (paySDKProtocol != null) {
            paySDKProtocol.payingInInCreditcardPay(this, accountAmount, "" + mWindControlResEntity.getOrder_ids().get(0)
                    , UserCenter.getInstance().getBind_ID(),new YDPaySDKCallback() {
                @Override
                public void onSuccess(String extraInfo, String extData) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting here gives each new credit-card payment a fresh set of
                            // status retries.
                            delayGetOrderPayStatusTimes = 0;
                            getOrderPayStatus();
                        }
                    }, 1000);
                }

                @Override
                public void onFail(int type, String errMsg, String extraData, String extData) {
                    YDDialog.show(OrderCarWindControlBaseActivity.this,
                            "信用卡扣款失败，请选择其它方式支付", OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                }
            });
        }
    }

    /**
     * Counts the status retries already scheduled. It is shared by every poll run, and only
     * creditPay's success callback resets it.
     */
    private int delayGetOrderPayStatusTimes = 0;

    /**
     * Polls the order until it reads as paid. Counting the first call, at most four requests go
     * out, one second apart. delayGetOrderPayStatusTimes is reset when a card payment starts
     * polling, so each payment gets the full retries.
     */
    protected void getOrderPayStatus() {

        // Uses the coordinate type of the city currently shown on the map as the second argument
        // of the order-info request.
        OrderServiceImpl.getInstance().getOrderInfo("" + mWindControlResEntity.getOrder_ids().get(0),
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> baseResult) {
                        super.onNext(baseResult);
                        if (baseResult != null && baseResult.getRetCode() == 200 && baseResult.getResult() != null
                                ) {
                            OrderInfo orderInfo = baseResult.getResult();
                            // The fast-payment switch is saved to shared preferences on every
                            // successful response, whether or not the order reads as paid yet.
                            int FastPaymentSwitch = orderInfo.getFast_payment_switch();
                            YDSharePreference.getInstance().setFastPaymentSwitch(FastPaymentSwitch);
                            // Pay status 3 and pay status 0 are both treated as paid. Any other
                            // status falls through to the same retry-or-fail rule that is used for
                            // bad responses and for errors.
                            if (orderInfo.getPayStatus() == 3 || orderInfo.getPayStatus() == 0) {//支付成功
                                overPay();
                            } else {
                                if (delayGetOrderPayStatusTimes < 3) {
                                    delayGetOrderPayStatus();
                                } else {
                                    YDDialog.show(OrderCarWindControlBaseActivity.this, "支付失败",
                                            OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                                }
                            }
                        } else {
                            if (delayGetOrderPayStatusTimes < 3) {
                                delayGetOrderPayStatus();
                            } else {
                                YDDialog.show(OrderCarWindControlBaseActivity.this, "支付失败", OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (delayGetOrderPayStatusTimes < 3) {
                            delayGetOrderPayStatus();
                        } else {
                            YDDialog.show(OrderCarWindControlBaseActivity.this, "支付失败", OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                        }
                    }
                });

    }

    /**
     * The counter goes up inside the delayed runnable, just before the next request. Trace: the
     * first check sees 0 and schedules a retry, which makes it 1. The checks then see 1 and 2. The
     * fourth request sees 3 and shows "支付失败" instead of retrying.
     */
    protected void delayGetOrderPayStatus() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayGetOrderPayStatusTimes++;
                getOrderPayStatus();
            }
        }, 1000);
    }

    /**
     * Caller from the credit list: returns RESULT_OK and closes, so that caller gets the result.
     * Any other caller: continues into submitOrder.
     */
    protected void overPay() {
        if (TextUtils.equals(debtFrom, CreditMainActivity.class.getSimpleName())) {
            setResult(RESULT_OK);
            finish();
        } else {
            submitOrder();
        }
    }

    /**
     * type becomes the request code of CreditAddSecondActivity; the popup passes 1. The extra
     * ExtraName.RESULT is always 1.
     */
    @Override
    public void bindOrUpCreditCard(int type) {
        Intent intent = new Intent(OrderCarWindControlBaseActivity.this, CreditAddSecondActivity.class);
        intent.putExtra(ExtraName.RESULT, 1);
        startActivityForResult(intent, type);
    }


    /**
     * On success the result goes straight to the subclass through excusePayRes. On failure the
     * SDK's error message is shown in a dialog.
     */
    @Override
    public void AliPay(float accountAmount, String orderid) {
        LeMessage leMessage = LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_PAY_INIT));
        YDPaySDKProtocol paySDKProtocol = (YDPaySDKProtocol) leMessage.getData();
        if (paySDKProtocol != null) {
            paySDKProtocol.paying2RechargeInAlipay(OrderCarWindControlBaseActivity.this, accountAmount, orderid, new YDPaySDKCallback() {
                @Override
                public void onSuccess(String extraInfo, String extData) {
                    excusePayRes();
                }

                @Override
                public void onFail(int type, String errMsg, String extraData, String extData) {
                    YDDialog.show(OrderCarWindControlBaseActivity.this, errMsg, OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                }
            });
        }
    }

    /**
     * The success callback is empty. The WeChat result is acted on only in the RxBus handler
     * registered in onStart.
     */
    @Override
    public void WXPay(float payAmount, String orderId) {
        LeMessage leMessage = LeMessageManager.getInstance().dispatchMessage(this, new LeMessage(LeMessageIds.MSG_PAY_INIT));
        YDPaySDKProtocol paySDKProtocol = (YDPaySDKProtocol) leMessage.getData();
        if (paySDKProtocol != null) {
            // This class's simple name is passed here as an argument. The RxBus handler ignores
            // any pay response whose extData is not that same name.
            paySDKProtocol.payRechargeWX(this, payAmount, orderId, new YDPaySDKCallback() {
                @Override
                public void onSuccess(String extraInfo, String extData) {
                }

                @Override
                public void onFail(int type, String errMsg, String extraData, String extData) {
                    YDDialog.show(OrderCarWindControlBaseActivity.this, errMsg, OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                }
            }, OrderCarWindControlBaseActivity.class.getSimpleName(), "", "", "", "");
        }
    }

    /**
     * Subclass hook for a completed payment. It is called from Alipay success and from an RxBus
     * pay response with errCode 0.
     */
    protected abstract void excusePayRes();

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Counts the confirm retries caused by code 510. Like the pay-status counter, it is increased
     * inside the delayed runnable.
     */
    private int confirmOrderTime = 0;

    /**
     * isCredutCard picks the next screen. When false, GetOrderUtil.getOrderById runs after one
     * second. When true, UserDecideActivity opens at once and this activity finishes.
     */
    @Override
    public void confirmOrder(boolean isCredutCard) {
        // With a null or empty order id list, nothing is sent and no progress dialog is shown.
        if (mWindControlResEntity.getOrder_ids() != null &&
                mWindControlResEntity.getOrder_ids().size() > 0) {

            YDProgress.showProgress(this, "");
            OrderServiceImpl.getInstance().confirmOrder("" + mWindControlResEntity.getOrder_ids().get(0),
                    new RequestCallBack<OrderConfirmEntity>(TAG) {
                        @Override
                        public void onNext(BaseResult<OrderConfirmEntity> baseResult) {
                            super.onNext(baseResult);
                            YDProgress.closeProgress();
                            if (baseResult != null) {
                                if (baseResult.getRetCode() == 200) {
                                    if (!isCredutCard) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //跳转到派单页
                                                GetOrderUtil.getOrderById(OrderCarWindControlBaseActivity.this,
                                                        "" + mWindControlResEntity.getOrder_ids().get(0), mOrderDetailModle, show_few_car_tip,
                                                        is_support_system_decidion, biddingID, biddingRate);
                                            }
                                        }, 1000);
                                    } else {
                                        YDProgress.closeProgress();
                                        // The id goes through Long.parseLong and back to a String,
                                        // so a non-numeric order id throws here.
                                        mOrderDetailModle.serviceOrderId = "" + Long.parseLong(mWindControlResEntity.getOrder_ids().get(0));
                                        Intent intent = UserDecideActivity.newIntent(OrderCarWindControlBaseActivity.this,mOrderDetailModle, show_few_car_tip,
                                                is_support_system_decidion, biddingID, biddingRate, null);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (baseResult.getRetCode() == 510) {
                                    // 最多重试3次，每次间隔1秒
                                    if (confirmOrderTime < 3) {
                                        // Each retry calls confirmOrder again, which shows the
                                        // progress dialog anew. The dialog was already closed at
                                        // the top of onNext.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                confirmOrderTime++;
                                                confirmOrder(isCredutCard);
                                            }
                                        }, 1000);
                                    } else {
                                        YDProgress.closeProgress();
                                        // After the retries run out, the server's message is
                                        // shown. Pressing OK updates the card info and accountSum
                                        // from the returned result and redraws the content.
                                        YDDialog.show(OrderCarWindControlBaseActivity.this, baseResult.getRetMsg(),
                                                OrderCarWindControlBaseActivity.this.getString(R.string.ok),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        if (baseResult != null && baseResult.getResult() != null) {
                                                            OrderConfirmEntity orderConfirmEntity = baseResult.getResult();
                                                            CardInfo cardInfo = new CardInfo(orderConfirmEntity.getCard_no(),
                                                                    "" + orderConfirmEntity.getCard_status());

                                                            mWindControlResEntity.setCard_info(cardInfo);
                                                            // A null or empty account amount counts as 0. Any
                                                            // other value must parse as a double.
                                                            double accountAmount = orderConfirmEntity.getAccount_amount() != null &&
                                                                    !orderConfirmEntity.getAccount_amount().equals("") ?
                                                                    Double.valueOf(orderConfirmEntity.getAccount_amount()) : 0;
                                                            accountSum = (float) accountAmount;

                                                        }
                                                        // Runs even when the result is null, so the content
                                                        // is redrawn using the values it already had.
                                                        initContentData();
                                                    }
                                                });
                                    }
                                } else {
                                    YDProgress.closeProgress();
                                    YDDialog.show(OrderCarWindControlBaseActivity.this, baseResult.getRetMsg(),
                                            OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            YDProgress.closeProgress();
                        }

                    });
        }
    }

    public float getAccountSum() {
        return accountSum;
    }


    /**
     * Only bind_card_status values 2 and -2 count as a bound card; every other value, 0 included,
     * returns false.
     */
    @Override
    public boolean hasBindCredit() {
        int isBindCredit = UserCenter.getInstance().getUserInfoFromDB().getBind_card_status();
        return isBindCredit == 2 || isBindCredit == -2;
    }


    /**
     * The popup is built on the first call only. When the popup object is a Dialog, it is shown
     * through VdsAgent.showDialog; otherwise it uses its own show.
     */
    protected void showPopup(String[] items) {
        initPopup(items);
        if (!((Object) mHasUnPaidPopup instanceof Dialog)) {
            mHasUnPaidPopup.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) mHasUnPaidPopup);
        }
    }

    /**
     * Because of the null check, the items given on later calls are ignored and the first item
     * list stays in place.
     */
    private void initPopup(String[] items) {
        if (mHasUnPaidPopup == null) {
            mHasUnPaidPopup = new BottomPopup(this);
            mHasUnPaidPopup.addTitleMenuObject(mHasUnPaidPopup.newMenuObject(this.getString(R.string.credit_card_validate_hint)));
            for (int i = 0; i < items.length; i++) {
                mHasUnPaidPopup.addItemMenuObject(mHasUnPaidPopup.newMenuObject(items[i]));
            }
            mHasUnPaidPopup.addBottomMenuObject(mHasUnPaidPopup.newMenuObject(this.getString(R.string.cancel)));
            mHasUnPaidPopup.setOnItemClickedListener(new MenuObjectPopupBase.OnItemClickedListener() {
                @Override
                public void onClicked(View view, int position) {
                    mHasUnPaidPopup.dismiss();
                    // Item 0 opens card binding with request code 1. Item 1 starts a credit-card
                    // payment of the entity's pay amount. Any other position only dismisses the
                    // popup.
                    switch (position) {
                        case 0:
                            bindOrUpCreditCard(1);
                            break;
                        case 1:
                            // Float.valueOf throws if pay_amount is not numeric text.
                            creditPay(Float.valueOf(mWindControlResEntity.getPay_amount()));
                            break;
                    }
                }

            });
            mHasUnPaidPopup.setOnBottomClickedListener(new MenuObjectPopupBase.OnBottomClickedListener() {
                @Override
                public void onClicked(View view, int position) {
                    mHasUnPaidPopup.dismiss();
                }
            });
        }
    }

    /**
     * Refreshes the user's info from the network under a progress dialog. The screen is rebuilt
     * only after a successful answer.
     */
    private void checkCardOrder() {
        YDProgress.showProgress(this, this.getString(R.string.data_get_ing));
        UserCenter.getInstance().getUserInfoFromNetwork(new RequestCallBack<UserInfoBean>(TAG) {
            @Override
            public void onNext(BaseResult<UserInfoBean> baseResult) {
                super.onNext(baseResult);
                YDProgress.closeProgress();
                if (baseResult != null && baseResult.getRetCode() == 200 && baseResult.getResult() != null) {
                    // Views are looked up again and the data is reapplied, so the content reflects
                    // the refreshed user info.
                    initView();
                    initData();
                } else {
                    // A failed answer shows only a toast. Unlike onError, it does not run initData
                    // again.
                    YDToastUtils.showToast(OrderCarWindControlBaseActivity.this, baseResult != null ?
                            baseResult.getRetMsg() : "信息获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YDToastUtils.showToast(OrderCarWindControlBaseActivity.this, R.string.data_get_fail);
                YDProgress.closeProgress();
                initData();
            }
        });
    }

    /**
     * The CompositeSubscription is created lazily. The hasSubscriptions check keeps repeated
     * onStart calls from adding a second listener.
     */
    private void registerRxBus() {
        Logger.i("RxBus", TAG + "注册RxBus");
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        Logger.e("debug", "mSubscription.hasSubscriptions() is: " + mSubscription.hasSubscriptions());
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", TAG + "添加RxBus Event");
            mSubscription.add(RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {
                                           @Override
                                           public void call(Object event) {
                                               // Only pay-SDK response events are handled. Every
                                               // other event on the shared bus is dropped.
                                               if (!(event instanceof PaySDKEvent.RespEvent))
                                                   return;
                                               Logger.i("RxBus", TAG + "接收到" + event.getClass().getName());
                                               PaySDKEvent.RespEvent respEvent = (PaySDKEvent.RespEvent) event;
                                               // Responses with empty extData, or with extData that
                                               // does not match this class's simple name, belong to
                                               // another screen and are skipped.
                                               if (StringUtils.isEmpty(respEvent.extData) ||
                                                       !respEvent.extData.equals(OrderCarWindControlBaseActivity.class.getSimpleName())) {
                                                   return;
                                               }
                                               // errCode 0 hands the result to excusePayRes.
                                               // errCode 1 shows a cancel notice. Every other code
                                               // shows a payment-failure dialog.
                                               switch (respEvent.errCode) {
                                                   case 0:
                                                       OrderCarWindControlBaseActivity.this.excusePayRes();
                                                       break;
                                                   case 1:
                                                       YDDialog.show(OrderCarWindControlBaseActivity.this, "取消支付", OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                                                       break;
                                                   default:
                                                       YDDialog.show(OrderCarWindControlBaseActivity.this, "支付失败", OrderCarWindControlBaseActivity.this.getString(R.string.ok));
                                               }
                                           }
                                       }
                            , new Action1<Throwable>() {
                                // An Rx subscription ends once its error handler runs, so the
                                // handler unregisters and subscribes again to keep receiving
                                // events.
                                @Override
                                public void call(Throwable throwable) {
                                    if (throwable != null) {
                                        Logger.i("RxBus", throwable.getMessage());
                                        System.out.println(throwable.getMessage());
                                    }
                                    unRegisterRxBus();
                                    registerRxBus();
                                }
                            })
            );
        }
    }

    /**
     * The field is cleared because an unsubscribed CompositeSubscription cannot take new
     * subscriptions. The next registerRxBus then creates a fresh one.
     */
    private void unRegisterRxBus() {
        Logger.i("RxBus", TAG + "取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * The listener is added each time the activity starts, and registerRxBus skips the add when
     * one is already active.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.registerRxBus();
    }

    /**
     * Removes the RxBus listener, so no pay event reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unRegisterRxBus();
    }
}
