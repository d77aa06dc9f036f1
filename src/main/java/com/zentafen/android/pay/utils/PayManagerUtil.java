/*
 * Runs the client side of paying an order or topping up a balance through balance, credit card,
 * Alipay, UnionPay and a Huawei SE variant of UnionPay. Public static entry points check their
 * input, toasting and returning early on failure. They then get or replace the shared static
 * instance and call pay, payNew or recharge. Each of those stores the caller's YDPaySDKCallback in
 * mCallBack and sends a request through PaymentServiceImpl. handleResult routes the server reply
 * by an internal WAY_* code to a channel handler, which either reports to mCallBack or launches
 * the Alipay or UnionPay SDK. Alipay results return on mHandler, and a 9000 status triggers a
 * server-side signature check in callbackVerify before success is reported.
 */
package com.zentafen.android.pay.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.unionpay.UPPayAssistEx;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.PayVerifyResultBean;
import com.zentafen.android.apilib.entity.payment.RechargeBean;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.event.PaySDKEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.pay.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in one shared instance: responses read mCallBack and mActivity from the object that
 * issued the request, and a later getInstance call rebinds those same fields on that object.
 */
public class PayManagerUtil {
    /**
     * Full class name, used as the tag of every RequestCallBack created here.
     */
    private static final String NETWORK_TAG = PayManagerUtil.class.getName();
    private static final String TAG = PayManagerUtil.class.getSimpleName();

    /**
     * Set by getInstance, replaced outright by the three Alipay entry points, and set to null by
     * dealResponseInOtherWay.
     */
    private static PayManagerUtil instance = null;

    // 充值余额的默认值
    private static final float        RECHARGE_ACCOUNT_AMOUNT_VALUE = 1;

    // 充值的支付方式
    private static final int WAY_RECHARGE_IN_ALIPAY                 = 0x00065;
    // 直接支付使用支付宝支付
    private static final int WAY_PAYING_IN_ALIPAYAPP            = 0x00064;
    // 直接支付使用支付宝支付和余额支付
    private static final int WAY_PAYING_IN_ALIPAY_AND_ACCOUNT   = 0x0006A;
    // 信用卡付款和余额付款
    private static final int WAY_PAYING_IN_CREDITCARD_AND_ACCOUNT = 0x00066;
    // 仅信用卡付款
    private static final int WAY_PAYING_IN_CREDITCARD = 0x00067;
    // 仅余额付款
    private static final int WAY_PAYING_IN_AMOUNT = 0x00068;
    // 万企付款
    private static final int WAY_PAYING_IN_ENTERPRISE = 0x00069;
    // 仅银联支付
    private static final int WAY_PAYING_IN_UNIONPAY = 0x0006B;
    // 银联支付和余额付款
    private static final int WAY_PAYING_IN_UNIONPAY_AND_ACCOUNT       = 0x0006C;
    // 仅华为Pay
    private static final int WAY_PAYING_IN_HUAWEIPAY = 0x0006D;
    //免密的充值
    private static final int WAY_PAYING_IN_MIANMI = 8888;
    // 封装的支付方式
    private static final int METHOD_ACCOUNT_PAY               = 1;    // 余额支付
    private static final int METHOD_CREDIT_CARD_PAY           = 13;   // 信用卡支付
    /**
     * Besides being sent to the server as the Alipay pay method, 16 is also the Message.what that
     * call_alipay_app posts and mHandler switches on.
     */
    private static final int METHOD_RECHARGE_ALIPAY           = 16;   // 充值支付宝
    /**
     * Only compared in creditcardAndAccountPay, where it switches the sent method from 13 to 23.
     */
    private static final int WAY_PAYING_IN_SIGNING_ALIPAY     = 1001;//签约支付
    private static final int METHOD_SIGNING_ALIAPP_PAY  = 23;  //签约支付

    // 支付接口
    public static final int FROM_ORDER_COMFIRM  = 10000; // 订单确认界面的支付
    public static final int FROM_ORDER_PAY      = 10001; // 进行中订单的支付
    public static final int FROM_RECHARGE       = 10002; // 充值界面的充值

    /**
     * Written by setPayCallBack at the start of pay, payNew and recharge, and read by every
     * response handler, so it always belongs to the last request started on this instance.
     */
    private        YDPaySDKCallback mCallBack;
    private static int              STATE_FROM = 0; // 标识从哪些地方跳转过来的
    /**
     * Used for the Alipay PayTask and for toasts; entry points refresh it before sending because
     * responses read it later.
     */
    private Activity mActivity;


    /**
     * Private; instances come only from getInstance or the Alipay entry points that call new
     * directly.
     */
    private PayManagerUtil(Activity context) {
        mActivity = context;
    }

    //初始化接口
    public static PayManagerUtil getInstance(Activity activity) {
        // The first call creates the instance. Later calls keep the same object, including its
        // stored callback, and only swap in the new activity.
        if (instance == null) {
            instance = new PayManagerUtil(activity);
        } else {
            instance.mActivity = activity;
        }
        return instance;
    }

    /**
     * 设置回调
     *
     * @param callBack
     */
    private void setPayCallBack(YDPaySDKCallback callBack) {
        mCallBack = callBack;
    }

    //-----------------------------------对外--------------------------------------

    /**
     * 使用信用卡支付
     *
     * @param context
     * @param amount
     */
    public static void payingInInCreditcardPay(Activity context, float amount, String orderId, String payfrom,
                                               YDPaySDKCallback callBack) {
        // Credit card only: usedAccount is fixed at 0, so the request carries "0.0" as the used
        // balance. The payfrom string travels as the availableAccount argument.
        creditcardAndAccountPay(context, amount, 0, orderId, payfrom, WAY_PAYING_IN_CREDITCARD, callBack, true);
    }

    /**
     * 使用信用卡和余额支付
     *
     * @param context
     * @param amount
     * @param usedAccount 使用的余额
     */
    public static void payingInCreditcardAndAccountPay(Activity context, float amount, float usedAccount, String orderId, String payfrom,
                                                       YDPaySDKCallback callBack) {
        // Same path as payingInInCreditcardPay, but the caller's used balance is sent and the
        // gateway code differs, though both codes reach dealResponseInOtherWay.
        creditcardAndAccountPay(context, amount, usedAccount, orderId, payfrom, WAY_PAYING_IN_CREDITCARD_AND_ACCOUNT, callBack, true);
    }

    /**
     * 充值使用支付宝支付
     *
     * @param context
     * @param amount
     */
    public static void paying2RechargeInAlipay(Activity context, float amount, String orderId, YDPaySDKCallback callBack) {
        // The gateway code WAY_RECHARGE_IN_ALIPAY later makes dealResponseInAlipay run with
        // isPaying false.
        rechargeInAlipay(context, orderId, amount, WAY_RECHARGE_IN_ALIPAY, callBack);
    }


    /**
     * 使用支付宝支付
     *
     * @param context
     * @param amount
     */
    public static void payingInAlipayApp(Activity context, float amount, String orderId, YDPaySDKCallback callBack) {
        // A used balance of 0 is sent as "0.0"; amount must be positive or payOrderInAlipay
        // returns after a toast.
        payOrderInAlipay(context, orderId, amount, 0, WAY_PAYING_IN_ALIPAYAPP, callBack);
    }


    /**
     * 使用支付宝和余额支付
     *
     * @param context
     * @param amount
     * @param usedAccount 使用的余额
     */
    public static void payingInAlipayAndAccount(Activity context, float amount, float usedAccount, String orderId, YDPaySDKCallback callBack) {
        // Shares method 16 with the pure Alipay path; only the gateway code differs, and
        // handleResult treats both codes the same.
        payOrderInAlipay(context, orderId, amount, usedAccount, WAY_PAYING_IN_ALIPAY_AND_ACCOUNT, callBack);
    }

    /**
     * 使用余额付款
     *
     * @param context
     * @param amount
     */
    public static void payingInAmountPay(Activity context, float amount, String orderId, YDPaySDKCallback callBack) {
        // Gateway WAY_PAYING_IN_AMOUNT sends the reply to dealResponseInOtherWay, where only
        // retCode 200 counts as success.
        payingEnterPriseOrAccountPay(context, amount, "", orderId, WAY_PAYING_IN_AMOUNT, callBack);
    }

    /**
     * 使用余额付款
     *
     * @param context
     * @param orderId
     */
    public static void payingInAmountPayNew(Activity context, String orderId, YDPaySDKCallback callBack, String pay_from) {
        if (TextUtils.isEmpty(orderId)) {
            YDToastUtils.toastMsg(context, R.string.error_orderid);
            return;
        }
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return;
        }
        // Null only before first use or after dealResponseInOtherWay cleared it; getInstance then
        // builds an object bound to this activity.
        if (instance == null) {
            instance = PayManagerUtil.getInstance(context);
        }

        // No amount is taken or checked here: the amount goes empty, method "1", sign-free flag
        // "0" and channel "account", and pay_from fills the availableAccount slot.
        instance.payNew(context, false, orderId, pay_from, "", String.valueOf(METHOD_ACCOUNT_PAY), "0", "account", WAY_PAYING_IN_AMOUNT, callBack);
    }

    /**
     * 使用银联支付
     *
     * @param context
     * @param orderId
     */
    public static void payingInUnionPay(Activity context, boolean isPayZero, String orderId, String pay_from, YDPaySDKCallback callBack) {
        if (TextUtils.isEmpty(orderId)) {
            YDToastUtils.toastMsg(context, R.string.error_orderid);
            return;
        }
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return;
        }
        if (instance == null) {
            instance = PayManagerUtil.getInstance(context);
        }
        // Amount, pay method and sign-free flag are all "0". With isPayZero true and a non-null
        // result, payNew reports success without opening the UnionPay SDK.
        instance.payNew(context, isPayZero, orderId, pay_from, "0", "0", "0", "unionpay", WAY_PAYING_IN_UNIONPAY, callBack);
    }

    /**
     * 华为银联支付
     *
     * @param typec 支付渠道
     */
    public static void payingInUnionSEWPay(Activity context, boolean isPayZero, String orderId, String pay_from, String typec, YDPaySDKCallback callBack) {
        if (TextUtils.isEmpty(orderId)) {
            YDToastUtils.toastMsg(context, R.string.error_orderid);
            return;
        }
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return;
        }
        if (instance == null) {
            instance = PayManagerUtil.getInstance(context);
        }
        // Same request shape as payingInUnionPay, but typec is sent as the channel and the gateway
        // code routes the reply to startSEPay.
        instance.payNew(context, isPayZero, orderId, pay_from, "0", "0", "0", typec, WAY_PAYING_IN_HUAWEIPAY, callBack);
    }

    /**
     * 对支付回执进行校验
     *
     * @param signString
     * @param resultJson
     * @param statusCode
     */
    public static void verifyPayCallback(Activity activity, String signString, String resultJson, String statusCode) {
        if (instance == null) {
            instance = PayManagerUtil.getInstance(activity);
        }
        // Arguments are reordered to match callbackVerify(sign, status, json, id). The id is
        // empty, and the callback used is whatever mCallBack the instance already holds, since
        // this path sets none.
        instance.callbackVerify(signString, statusCode, resultJson, "");
    }

    /**
     * 添加信息卡之后支付订单
     *
     * @param activity
     * @param amount
     * @param usedAccount
     * @param requestId
     * @param availableAccount
     * @param callBack
     */
    private static void creditcardAndAccountPay(Activity activity, float amount, float usedAccount,
                                                String requestId, String availableAccount, int payType, YDPaySDKCallback callBack, boolean isChecked) {
        //判断是否已经绑定信用卡
         YDUserCenterProtocol YDUserCenterProtocol= (YDUserCenterProtocol)LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
        // When the message bus returns no user-center protocol, the binding check is skipped and
        // payment continues.
        if(YDUserCenterProtocol!=null){
            if(!YDUserCenterProtocol.isBindingCreditCard()) {
                YDToastUtils.toastMsg(activity, R.string.no_binding_card);
                return;
            }
        }


        // 金额为0让返回
        if (amount <= 0) {
            // Rejects zero and negative amounts alike.
            YDToastUtils.toastMsg(activity, R.string.error_amount);
            return;
        }

        // 订单为空
        if (TextUtils.isEmpty(requestId)) {
            YDToastUtils.toastMsg(activity, R.string.error_orderid);
            return;
        }

        // 当前网络不可用
        if (!NetUtil.isNetAvaliable(activity)) {
            YDToastUtils.toastMsg(activity, R.string.net_error);
            return;
        }

        // 进入支付
        if (instance == null) {
            instance = PayManagerUtil.getInstance(activity);
        }
        // Rebinds the activity even on an existing instance, because handleResult receives
        // mActivity when the reply arrives.
        instance.mActivity = activity;
        //支付方式 13 信用卡支付  23 签约支付
        String cp_type = String.valueOf(METHOD_CREDIT_CARD_PAY);
        // cp_type stays 13 unless the gateway code is WAY_PAYING_IN_SIGNING_ALIPAY.
        if (WAY_PAYING_IN_SIGNING_ALIPAY == payType){
         cp_type = String.valueOf(METHOD_SIGNING_ALIAPP_PAY);
        }

        // Example: amount 50f and usedAccount 20f are sent as "50.0" and "20.0", with empty device
        // and expanded ids.
        instance.pay(requestId, availableAccount, String.valueOf(amount), String.valueOf(usedAccount), cp_type, "", "", payType, callBack);
    }


    /**
     * 对已创建的订单进行支付宝支付
     *
     * @param activity
     * @param requestId
     * @param amount
     * @param usedAccount
     * @param payType
     * @param callBack
     */
    private static void payOrderInAlipay(Activity activity, String requestId, float amount, float usedAccount, int payType, YDPaySDKCallback callBack) {
        // 判断主线程
        if (Thread.currentThread().getId() != 1) {
            // Only logs when the thread id is not 1; the payment still goes ahead.
            Logger.e(TAG, "请在主线程中使用支付方法");
        }

        // 余额为0让返回
        if (amount <= 0) {
            YDToastUtils.toastMsg(activity, R.string.error_amount);
            return;
        }

        // 当前网络不可用
        if (!NetUtil.isNetAvaliable(activity)) {
            YDToastUtils.toastMsg(activity, R.string.net_error);
            return;
        }

        // 进入支付
        YDProgress.showProgress(activity, "数据提交中，请稍候");
        // Always builds a new instance, so a callback held by the previous instance is no longer
        // reachable from the static field. pay's onNext or onError closes the dialog shown just
        // above.
        instance = new PayManagerUtil(activity);
        // The WAY_* code alone decides how the reply is handled; method 16 is sent whether or not
        // balance is mixed in.
        instance.pay(requestId, "", String.valueOf(amount), String.valueOf(usedAccount), String.valueOf(METHOD_RECHARGE_ALIPAY), "", "", payType, callBack);

    }

    /**
     * 签约支付宝
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public static void payOrderInAlipayNew(Activity context, boolean isPayZero, String orderId, String pay_from, boolean isSignFree, YDPaySDKCallback callBack
    ) {
        // 判断主线程
        if (Thread.currentThread().getId() != 1) {
            // As in the other Alipay paths, the thread check never stops the call.
            Logger.e(TAG, "请在主线程中使用支付方法");
        }

        // 当前网络不可用
        if (!NetUtil.isNetAvaliable(context)) {
            YDToastUtils.toastMsg(context, R.string.net_error);
            return;
        }

        // 进入支付
        YDProgress.showProgress(context, "数据提交中，请稍候");
        instance = new PayManagerUtil(context);
        // isSignFree true sends "1", which makes payNew route the reply to WAY_PAYING_IN_MIANMI.
        // That reply is then handled as a plain success or failure instead of opening Alipay.
        instance.payNew(context, isPayZero, orderId, pay_from, "", String.valueOf(METHOD_RECHARGE_ALIPAY), isSignFree ? "1" : "0", "alipay", WAY_PAYING_IN_ALIPAYAPP, callBack);
    }

    /**
     * 充值使用支付宝支付
     *
     * @param activity
     * @param requestId
     * @param amount
     * @param payType
     * @param callBack
     */
    private static void rechargeInAlipay(Activity activity, String requestId, float amount, int payType, YDPaySDKCallback callBack) {
        // 判断主线程
        if (Thread.currentThread().getId() != 1) {
            // Same thread, amount and network checks as payOrderInAlipay, applied before a
            // recharge request.
            Logger.e(TAG, "请在主线程中使用支付方法");
        }

        // 余额为0让返回
        if (amount <= 0) {
            YDToastUtils.toastMsg(activity, R.string.error_amount);
            return;
        }

        // 当前网络不可用
        if (!NetUtil.isNetAvaliable(activity)) {
            YDToastUtils.toastMsg(activity, R.string.net_error);
            return;
        }

        // 进入支付
        YDProgress.showProgress(activity, "数据提交中，请稍候");

        instance = new PayManagerUtil(activity);
        // Only method 16 and the amount are filled; currency, country, voucher, device and
        // corporate fields are all empty strings.
        instance.recharge(requestId, String.valueOf(METHOD_RECHARGE_ALIPAY), String.valueOf(amount), "", "", "", "", "", "", payType, callBack);
    }


    /**
     * 支付企业订单
     *
     * @param activity
     * @param amount
     */
    private static void payingEnterPriseOrAccountPay(Activity activity, float amount, String corporateId, String orderId, int payWay, YDPaySDKCallback callBack) {
        // 余额为0让返回
        if (amount <= 0) {
            // Amount is checked before the order id, so a zero amount with an empty order shows
            // only the amount toast.
            YDToastUtils.toastMsg(activity, R.string.error_amount);
            return;
        }

        // 订单为空
        if (TextUtils.isEmpty(orderId)) {
            YDToastUtils.toastMsg(activity, R.string.error_orderid);
            return;
        }

        // 当前网络不可用
        if (!NetUtil.isNetAvaliable(activity)) {
            YDToastUtils.toastMsg(activity, R.string.net_error);
            return;
        }
        if (instance == null) {
            instance = PayManagerUtil.getInstance(activity);
        }
        instance.mActivity = activity;

        HashMap<String, String> mHeaders = new HashMap<String, String>();
        mHeaders.put("amount", amount + "");
        if (!TextUtils.isEmpty(corporateId)) {
            mHeaders.put("corporate_id", corporateId);
        }
        mHeaders.put("method", "1");
        mHeaders.put("order_id", orderId);
        // Sends order id, amount and method 1; the used-balance field is empty rather than "0.0".
        instance.pay(orderId, "", String.valueOf(amount), "", String.valueOf(METHOD_ACCOUNT_PAY), "", "", payWay, callBack);
    }

    /**
     * 处理支付请求的回调
     *
     * @param payInGateWay
     * @param result
     */
    private void handleResult(Activity activity, int payInGateWay, BaseResult result) {
        // Logs the raw reply before dispatch, for every gateway.
        Logger.d("leiting", "pay response : " + result.toString());

        // Gateway codes not listed here fall to default, and no callback fires at all.
        switch (payInGateWay) {
            case WAY_PAYING_IN_ALIPAYAPP:
            case WAY_PAYING_IN_ALIPAY_AND_ACCOUNT:
                dealResponseInAlipay(result, true);
                break;
            case WAY_RECHARGE_IN_ALIPAY:
                dealResponseInAlipay(result, false);
                break;
            case WAY_PAYING_IN_CREDITCARD:
                dealResponseInOtherWay(result);
                break;
            case WAY_PAYING_IN_CREDITCARD_AND_ACCOUNT:
                dealResponseInOtherWay(result);
                break;
            case WAY_PAYING_IN_AMOUNT:
                dealResponseInOtherWay(result);
                break;
            case WAY_PAYING_IN_UNIONPAY_AND_ACCOUNT:
            case WAY_PAYING_IN_UNIONPAY://银联支付
                dealResponseInUnionPay(activity, result);
                break;
            case WAY_PAYING_IN_HUAWEIPAY://华为支付
                // seType is fixed at "04" for every Huawei payment; the caller's typec only shapes
                // the server request.
                dealResponseInUnionSEPay(activity, "04", result);
                break;
            case WAY_PAYING_IN_MIANMI:
                // Reached only when payNew was called with isSignFree "1", so no SDK step follows
                // and retCode 200 alone means success.
                dealResponseInOtherWay(result);
                break;
            default:
                break;
        }
    }

    /**
     * 处理其它支付方式的支付
     *
     * @param result
     */
    private void dealResponseInOtherWay(BaseResult result) {
        // Clears the shared static so the next entry point builds a fresh instance. This method
        // keeps using its own mCallBack. A null result produces no callback.
        instance = null;
        try {
            if (result != null) {
                // Only 200 is success; 400 and every other code go to onFail with the server's
                // code and message.
                if(result.getRetCode() == 200) {
                    mCallBack.onSuccess("", "");
                }else {
                    mCallBack.onFail(result.getRetCode(), result.getRetMsg(), "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理支付宝的回调
     *
     * @param result
     * @param isPaying
     */
    private void dealResponseInAlipay(BaseResult<RechargeBean> result, boolean isPaying) {
        try {
            // On 200 the RechargeBean result string is the order info handed to the Alipay SDK,
            // and its recharge transaction id travels along for verification.
            if (result.getRetCode() == 200)
            {
                RechargeBean rechargeBean = result.getResult();
                String s = "";
                if (rechargeBean != null)
                    s = rechargeBean.getResult();
                // A null bean leaves s empty, so the transaction id is read only when the bean
                // exists.
                if (!TextUtils.isEmpty(s)) {
                    call_alipay_app(s, mHandler, METHOD_RECHARGE_ALIPAY, String.valueOf(rechargeBean.getRecharge_transaction_id()));
                } else if (!isPaying) {
                    // An empty order string fails a recharge with code -1; for a payment this
                    // branch reports nothing to mCallBack.
                    mCallBack.onFail(-1, "网络异常,请稍候再试", "", "");
                }
            } else if (result.getRetCode() == 400) {
                String msg = result.getRetMsg();
                // 400 counts as success for payments, with the server message passed as the first
                // argument and shown as a toast. For recharges, 400 counts as failure.
                if (isPaying) {
                    mCallBack.onSuccess(msg, "");
                    if (!TextUtils.isEmpty(msg)) {
                        YDToastUtils.toastMsg(mActivity, msg);
                    }
                } else {
                    mCallBack.onFail(result.getRetCode(), msg, "", "");
                }
            } else {
                String msg = result.getRetMsg();
                mCallBack.onFail(result.getRetCode(), msg, "", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages are delivered on the looper of
     * the thread that constructed this PayManagerUtil; the toasts below run there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            String strResult = (String) msg.obj;                // 获取handler返回的string
            // Message.getData creates an empty Bundle when none was set, so the empty error
            // message from call_alipay_app yields the default "0".
            String recharge_transcation_id = msg.getData().getString("recharge_transcation_id", "0");

            switch (msg.what) {
                // 充值支付宝
                case METHOD_RECHARGE_ALIPAY: {
                    // Example: for "resultStatus={9000};memo={};result={...}", indexOf gives 0 and
                    // adding 14 skips the 13 characters of "resultStatus=" plus the brace.
                    // "};memo=" is at 18, so substring(14, 18) is "9000".
                    int index = strResult.indexOf("resultStatus=") + 14;
                    int endIndex = strResult.indexOf("};memo=");
                    String resultStatus = "resultStatus={";
                    try {
                        resultStatus = strResult.substring(index, endIndex);
                    } catch (StringIndexOutOfBoundsException e) {
                        try {
                            // If "};memo=" is absent, endIndex is -1 and substring throws, so the
                            // status is cut up to "};result=" instead. If that also fails,
                            // resultStatus keeps "resultStatus={", matches no code below and ends
                            // in the generic error toast.
                            resultStatus = strResult.substring(strResult.indexOf("resultStatus={") + 14, strResult.indexOf("};result="));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Only 9000 goes on to server verification, and it returns before the fail
                    // event. Every other status shows a toast and falls through to
                    // onCallAlipayFailOrCancel, not mCallBack.
                    if (resultStatus.equals("9000")) {
                        call_Signature(strResult, recharge_transcation_id);
                        return;
                    } else if (resultStatus.equals("4000")) {
                        YDToastUtils.toastMsg(mActivity, "系统异常，请稍候重试", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4001")) {
                        YDToastUtils.toastMsg(mActivity, "系统异常，请稍候重试", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4003")) {
                        YDToastUtils.toastMsg(mActivity, "您的支付宝账户被冻结或不允许支付，请更换账户重试", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4004")) {
                        YDToastUtils.toastMsg(mActivity, "支付宝账户异常，请更换账户支付宝账户异常，请更换账户", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4005")) {
                        YDToastUtils.toastMsg(mActivity, "支付宝账户异常，请更换账户", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4006")) {
                        YDToastUtils.toastMsg(mActivity, "支付失败", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("4010")) {
                        YDToastUtils.toastMsg(mActivity, "支付宝账户异常，请更换账户", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("6000")) {
                        YDToastUtils.toastMsg(mActivity, "支付宝服务正在升级", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("6001")) {
                        YDToastUtils.toastMsg(mActivity, "交易已取消", Toast.LENGTH_LONG);
                    } else if (resultStatus.equals("6002")) {
                        YDToastUtils.toastMsg(mActivity, "网络连接异常", Toast.LENGTH_LONG);
                    } else {
                        YDToastUtils.toastMsg(mActivity, "系统错误，请稍候重试 ", Toast.LENGTH_LONG);
                    }

                    onCallAlipayFailOrCancel();
                    break;
                }
                // Message code 0 comes from call_alipay_app when PayTask threw; any message code
                // other than 16 also lands here.
                default: {
                    YDToastUtils.toastMsg(mActivity, "系统错误，请稍候重试 ", Toast.LENGTH_LONG);

                    onCallAlipayFailOrCancel();
                    break;
                }
            }
        }
    };

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    private void call_alipay_app(final String strOrderInfo, final Handler callback, final int myWhat, final String recharge_transcation_id) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its raw
        // result string comes back through callback, with myWhat as the message code and the
        // transaction id in the Bundle.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(mActivity);
                    // 调用支付接口
                    String result = alipay.pay(strOrderInfo, true);
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = result;
                    Bundle bundle = new Bundle();
                    bundle.putString("recharge_transcation_id", recharge_transcation_id);
                    msg.setData(bundle);
                    callback.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure inside the SDK call sends message code 0, which mHandler treats as
                    // a generic error.
                    callback.sendEmptyMessage(0);
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 根据支付方式支付
     *
     * @param mOrderId          订单编号
     * @param mAvailableAccount 使用的余额
     * @param mAmount           支付的金额
     * @param mUseAccount       使用的余额
     * @param mPayMethod        使用的支付方法
     * @param mDeviceId         支付的设备id
     * @param mExpandedId       支付的扩展字段
     * @param mPayinGateway     支付的情况
     * @param mCallBack         支付的回调
     */
    private void pay(String mOrderId, String mAvailableAccount, String mAmount,
                     String mUseAccount, String mPayMethod, String mDeviceId,
                     String mExpandedId, final int mPayinGateway, YDPaySDKCallback mCallBack) {
        // The callback is stored before the request so that onError and every dealResponse method
        // can reach it when the reply arrives.
        setPayCallBack(mCallBack);

        PaymentServiceImpl.getInstance().payOrder(mOrderId,
                mAvailableAccount,
                mAmount, mUseAccount,
                mPayMethod, mDeviceId,
                mExpandedId
                ,new RequestCallBack(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult result) {
                // Both outcomes close the progress dialog shown by the Alipay entry points before
                // the reply is routed.
                YDProgress.closeProgress();
                handleResult(mActivity, mPayinGateway, result);
            }

            @Override
            public void onError(Throwable e) {
                YDProgress.closeProgress();
                super.onError(e);
                // A network failure reports -1 with a fixed message, read from the outer
                // instance's field rather than the parameter of the same name.
                if (PayManagerUtil.this.mCallBack != null) {
                    PayManagerUtil.this.mCallBack.onFail(-1, "网络异常,请稍候再试", "", "");
                }
            }
        });
    }

    /**
     * 根据支付方式支付
     *
     * @param mOrderId          订单编号
     * @param mAvailableAccount 使用的余额
     * @param mAmount           支付的金额
     * @param mPayMethod        使用的支付方法
     * @param isSignFree        是否免密
     * @param cardId            支付渠道
     * @param mCallBack         支付的回调
     */
    private void payNew(final Activity context, final boolean isPayZero, String mOrderId, String mAvailableAccount,
                        String mAmount, String mPayMethod, final String isSignFree, String cardId,
                        final int mPayinGateway, final YDPaySDKCallback mCallBack) {
        // Unlike pay, payNew sets mActivity itself, so its callers need not rebind the activity
        // beforehand.
        mActivity = context;
        setPayCallBack(mCallBack);

        PaymentServiceImpl.getInstance().payOrderNew(mOrderId,
                mAvailableAccount,
                mAmount, mPayMethod,
                isSignFree, cardId, new RequestCallBack<RechargeBean>(NETWORK_TAG) {
                    @Override
                    public void onNext(BaseResult result) {
                        YDProgress.closeProgress();
                        // For zero-amount orders, any non-null result counts as success without
                        // checking retCode. The recharge transaction id is passed as text and
                        // "isPayZero" as the second argument.
                        if (result != null && result.getResult() != null && isPayZero) {
                            mCallBack.onSuccess(((RechargeBean) result.getResult()).getRecharge_transaction_id() + "", "isPayZero");
                        } else {
                            int paySwitch = mPayinGateway;
                            // Sign-free requests override the gateway code. For example, alipay
                            // with isSignFree "1" goes to WAY_PAYING_IN_MIANMI instead of
                            // WAY_PAYING_IN_ALIPAYAPP and never opens the SDK.
                            if ("1".equals(isSignFree)) {
                                paySwitch = WAY_PAYING_IN_MIANMI;
                            }
                            handleResult(context, paySwitch, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YDProgress.closeProgress();
                        super.onError(e);
                        // Whatever the channel, a network failure here is reported only as a
                        // PaySDKEvent on RxBus, not through mCallBack.
                        onCallAlipayFailOrCancel();
                    }
                });
    }

    private void onCallAlipayFailOrCancel() {
        // Event code 2 with no payload is posted for every Alipay failure or cancellation, every
        // handler error and every payNew network error.
        RxBus.getInstance().send(new PaySDKEvent.AlipayRespEvent(2, null));
    }

    /**
     * 充值
     *
     * @param mOrderId
     * @param mPayMethod
     * @param mAmount
     * @param mCurz
     * @param mCountry
     * @param mUseVoucher
     * @param mDeviceId
     * @param mCorporateId
     * @param mUseAllVoucher
     * @param mPayType       // 使用的支付方式
     * @param mCallBack
     */
    private void recharge(String mOrderId,
                          String mPayMethod,
                          String mAmount,
                          String mCurz,
                          String mCountry,
                          String mUseVoucher,
                          String mDeviceId,
                          String mCorporateId,
                          String mUseAllVoucher,
                          final int mPayType,
                          YDPaySDKCallback mCallBack) {

        setPayCallBack(mCallBack);

        // Passes the nine string fields in declared order; the caller fills most of them with
        // empty strings.
        PaymentServiceImpl.getInstance().recharge(mOrderId,
                mPayMethod,
                mAmount,
                mCurz,
                mCountry,
                mUseVoucher,
                mDeviceId,
                mCorporateId,
                mUseAllVoucher,
                new RequestCallBack(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult mResult) {
                YDProgress.closeProgress();
                // mPayType is a WAY_* code, so a recharge reply goes through the same handleResult
                // dispatch as a payment.
                handleResult(mActivity, mPayType, mResult);
            }

            @Override
            public void onError(Throwable e) {
                YDProgress.closeProgress();
                super.onError(e);
                if (PayManagerUtil.this.mCallBack != null) {
                    PayManagerUtil.this.mCallBack.onFail(-1, "网络异常,请稍候再试", "", "");
                }
            }
        });
    }

    //-------------------------------人工校验回调接口---------------------------------------------------------------------
    private void call_Signature(String strResult, String recharge_transcation_id) {
        // getSignParams returns either all three keys or none. After a JSON error, null values are
        // sent to the server.
        Map<String, String> params = getSignParams(strResult);
        String mSignString = params.get("signString");
        String mStatusCode = params.get("statusCode");
        String mResultJson = params.get("resultString");
        // The transaction id is not sent to the server; it is only handed back to mCallBack with
        // the outcome.
        callbackVerify(mSignString, mStatusCode, mResultJson, recharge_transcation_id);
    }

    /**
     * 支付完成之后回调验证
     *
     * @param mSignString
     * @param mResultJson
     * @param mStatusCode
     * @param recharge_transcation_id
     */
    private void callbackVerify(String mSignString, String mStatusCode, String mResultJson, final String recharge_transcation_id) {
        // Success needs retCode 200 and a content equal to "success" in any letter case. A null
        // reply triggers no callback, and every other outcome calls onFail with -1 and the
        // transaction id.
        PaymentServiceImpl.getInstance().callback(mSignString, mStatusCode, mResultJson, new RequestCallBack<PayVerifyResultBean>(NETWORK_TAG) {
            @Override
            public void onNext(BaseResult<PayVerifyResultBean> callBackBeanBaseResult) {
                super.onNext(callBackBeanBaseResult);
                if (callBackBeanBaseResult != null) {
                    if (callBackBeanBaseResult.getRetCode() == 200) {
                        String content = callBackBeanBaseResult.getResult().getContent();
                        if (content.equalsIgnoreCase("success")) {
                            mCallBack.onSuccess(recharge_transcation_id, "");
                        } else {
                            mCallBack.onFail(-1, "网络异常,请稍候再试", recharge_transcation_id, "");
                        }
                    } else {
                        mCallBack.onFail(-1, "网络异常,请稍候再试", recharge_transcation_id, "");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Guarded because verifyPayCallback can reach this method on an instance that has
                // no callback yet.
                if (mCallBack != null) {
                    mCallBack.onFail(-1, "网络异常,请稍候再试", recharge_transcation_id, "");
                }
            }
        });
    }

    /**
     * 获取验证所需要的参数
     *
     * @param strRet
     * @return
     */
    private Map<String, String> getSignParams(String strRet) {
        // Example: a result entry of {a=1&b=2&sign_type="X"&sign="Y"} loses its outer braces.
        // resultJson becomes a=1&b=2, and the sign is Y once quotes are removed.
        Map<String, String> params = new HashMap<String, String>();
        try {

            //=========人工校验参数=============
            JSONObject jsonReret = YDCommonUtils.string2JSON(strRet, ";");
            // The first YDCommonUtils.string2JSON call splits on ";", the second on "&"; both feed
            // getString, which throws JSONException when a key is absent.
            String s = jsonReret.getString("result");
            s = s.substring(1, s.length() - 1);
            // resultJson stays empty when "&sign_type=" is missing or sits at position 0.
            int index = s.indexOf("&sign_type=");
            String resultJson = "";
            if (index > 0) {
                resultJson = s.substring(0, index);
            }
            jsonReret = YDCommonUtils.string2JSON(s, "&");
            jsonReret.getString("sign_type").replace("\"", "");
            String sign = jsonReret.getString("sign").replace("\"", "");

            params.put("signString", sign);
            // Fixed to 9000 because this method is reached only from the 9000 branch of mHandler.
            params.put("statusCode", "9000");
            params.put("resultString", resultJson);
            Logger.d(TAG, "result:"+s);
            Logger.d(TAG, "sign:"+sign);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Puts happen only after every parse step succeeds, so a JSONException leaves the map
        // empty.
        return params;
    }

    //==============================银联支付=========================================
    private void dealResponseInUnionPay(Activity activity, BaseResult<RechargeBean> result) {
        // On 200 the tn value from RechargeBean goes to the UnionPay SDK. The SDK outcome is not
        // reported to mCallBack here, and startPay exceptions are only logged.
        if (result.getRetCode() == 200)
        {
            String tn = result.getResult().getTn();
            try {
                //生产环境
                String mMode="00";
                 UPPayAssistEx.startPay(activity, null, null, tn, mMode);
            } catch (Exception e) {
                Logger.d("unionpay", e.getMessage());
            }
        } else if (result.getRetCode() == 400) {
            String msg = result.getRetMsg();
            // 400 is reported as success with the server message, matching the payment branch of
            // dealResponseInAlipay.
            mCallBack.onSuccess(msg, "");
            if (!TextUtils.isEmpty(msg)) {
                YDToastUtils.toastMsg(mActivity, msg);
            }
        } else {
            String msg = result.getRetMsg();
            mCallBack.onFail(result.getRetCode(), msg, "", "");
        }
    }

    //==============================华为SE支付=========================================
    private void dealResponseInUnionSEPay(Activity context, String seType, BaseResult<RechargeBean> result) {
        // Same three-way split on retCode as dealResponseInUnionPay; only the SDK call differs.
        if (result.getRetCode() == 200)
        {
            String tn = result.getResult().getTn();
            try {
                //生产环境
                String mMode="00";
                // startSEPay receives the same tn and mode as startPay, plus seType.
                UPPayAssistEx.startSEPay(context, null, null, tn, mMode, seType);
            } catch (Exception e) {
                Logger.d("huaweipay se", e.getMessage());
            }
        } else if (result.getRetCode() == 400) {
            String msg = result.getRetMsg();
            mCallBack.onSuccess(msg, "");
            if (!TextUtils.isEmpty(msg)) {
                YDToastUtils.toastMsg(mActivity, msg);
            }
        } else {
            String msg = result.getRetMsg();
            mCallBack.onFail(result.getRetCode(), msg, "", "");
        }
    }

}
