/*
 * Declares the payment entry points that other modules call: order payment through Alipay, account
 * balance, credit card, WeChat, UnionPay and Huawei, combinations with balance or coupons, and
 * recharges. Most calls take an Activity to launch from and report through a YDPaySDKCallback.
 * verifyPayCallback and handleResult take no callback, and handleResult takes a Context instead of
 * an Activity. The New variants take no amount argument, only the order id plus flags for balance,
 * coupon or Alipay use, or an order type. Many arguments are plain strings or floats in differing
 * orders, so the compiler cannot catch swapped values.
 */
package com.zentafen.android.messagebus.protocols;

import android.app.Activity;
import android.content.Context;

import com.zentafen.android.messagebus.callback.YDPaySDKCallback;

/**
 * 提供给其他模块调用支付SDK的接口
 */

public interface YDPaySDKProtocol {

    /**
     * As a field of an interface it is implicitly public static final, so callers and implementers
     * read it without an instance.
     */
    public static final int PAY_ALI_FIAL_ERRORCODE = -5000;

    /**
     * 余额支付成功
     *
     * @param activity
     * @param order_id
     * @param Ordertype
     * @param cost
     */
    abstract public void verifyPayCallback(Activity activity,
                                           final String order_id, final String Ordertype, final String cost);


    /**
     * 调用支付宝支付
     *
     * @param acv
     */
    public void payingInAlipayApp(Activity acv,
                                  float pay_amount,
                                  String order_id,
                                  YDPaySDKCallback callback);

    /**
     * 调用支付宝支付订单，可同时使用优惠券与余额
     */
    public void payingInAlipayAppNew(Activity activity, boolean bUseCoupon, String couponId, String orderId,
                                     boolean bUseBalance, YDPaySDKCallback callback);

    /**
     * 调用支付宝与余额支付
     */
    public void payingInAlipayAndAccount(Activity acv,
                                         float pay_amount,
                                         float amount_account,
                                         String order_id,
                                         YDPaySDKCallback callback);

    /**
     * It takes the same parameter list as payingInAlipayApp, so only the method name chooses
     * between the two at a call site.
     */
    public void payingInAmountPay(Activity acv,
                                  float pay_amount,
                                  String order_id,
                                  YDPaySDKCallback callback);

    /**
     * The callback comes before orderType here, while in most other methods it follows the ids or
     * comes near the end.
     */
    public void payingInAmountPayNew(Activity activity,
                                     String order_id,
                                     YDPaySDKCallback callback,
                                     String orderType);

    /**
     * 信用卡支付
     *
     * @param acv
     * @param pay_amount
     */
    public void payingInInCreditcardPay(Activity acv,
                                        float pay_amount,
                                        String order_id,
                                        String ad,
                                        YDPaySDKCallback callback);

    /**
     * 信用卡与余额支付
     */
    public void payingInCreditcardAndAccountPay(Activity acv,
                                                float pay_amount,
                                                float amount_account,
                                                String ad,
                                                String order_id,
                                                YDPaySDKCallback callback);

    /**
     * It takes the raw callback data as a single string and returns nothing, so any outcome is not
     * reported to the caller through this method.
     */
    public void handleResult(Context context, String callbackData);

    /**
     * 微信余额支付
     *
     * @param acv
     * @param pay_amount
     * @param amount_account
     * @param order_id
     * @param ad
     */
    public void payOrderWX(Activity acv, float pay_amount, float amount_account, String order_id,
                           YDPaySDKCallback callBack, String ad);

    /**
     * 微信支付宝余额支付
     *
     * @param orderId
     * @param orderType
     * @param ad
     */
    public void payOrderWXNew(Activity activity, boolean bUseBalance, String orderId, String orderType, boolean bUseAlipay,
                              YDPaySDKCallback callBack, String ad);

    /**
     * Besides the order, this passes the caller's tag and then city_id, rule_type, busi_type and
     * price_type as plain strings in this order. Swapping any two still compiles.
     */
    public void payRechargeWX(Activity acv,
                              float total_fee,
                              String reCharge_order,
                              YDPaySDKCallback callBack,
                              String tag,
                              String city_id,
                              String rule_type,
                              String busi_type,
                              String price_type
    );

    /**
     * It has the same parameter order as payOrderWXNew, minus the trailing ad string.
     */
    public void payingInUnionPay(Activity activity,
                                 boolean bUseBalance,
                                 String orderId,
                                 String orderType, boolean bUseAlipay,
                                 YDPaySDKCallback callBack);

    /**
     * The parameter list is identical to payingInUnionPay, so only the method name picks the
     * payment channel.
     */
    public void payingInHuaweiPay(Activity activity, boolean bUseBalance, String orderId, String orderType, boolean bUseAlipay,
                                  YDPaySDKCallback callBack);

    /**
     * 支付宝支付
     *
     * @param activity
     * @param amount
     * @param rechargeOrder
     * @param callback
     */
    void paying2RechargeInAlipay(Activity activity, float amount, String rechargeOrder, YDPaySDKCallback callback);

    /**
     * 支付宝支付
     *
     * @param activity
     * @param amount
     * @param rechargeOrder
     * @param callback
     * @param city_id
     * @param rule_type
     * @param busi_type
     * @param price_type
     */
    void paying2RechargeInAlipay(Activity activity, float amount, String rechargeOrder, YDPaySDKCallback callback, String city_id, String rule_type, String busi_type, String price_type);
}
