/*
 * Implements the payment protocol as a stateless facade: every method forwards its arguments to a
 * static helper and returns nothing, so outcomes are delivered by the helpers, through the
 * YDPaySDKCallback where one is passed. The three WX methods go to WXPayUtil, the extended Alipay
 * recharge and result display go to PayH5ManagerUtil, and all remaining methods go to
 * PayManagerUtil.
 */
package com.zentafen.android.pay;

import android.app.Activity;
import android.content.Context;

import com.zentafen.android.messagebus.callback.YDPaySDKCallback;
import com.zentafen.android.messagebus.protocols.YDPaySDKProtocol;
import com.zentafen.android.pay.utils.PayH5ManagerUtil;
import com.zentafen.android.pay.utils.PayManagerUtil;
import com.zentafen.android.pay.utils.WXPayUtil;

public class YDPaySDK implements YDPaySDKProtocol {
    public static final String TAG = "YDPaySDK";

    //支付
    @Override
    public void payRechargeWX(Activity activity, float rechargeMoney, String useCouponFlag, YDPaySDKCallback callback, String payNaion, String deviceInfo, String externalV1, String externalV2, String externalV3) {
        // Recharge amount and coupon flag reach the helper as given; no validation happens at this
        // layer, so a zero or negative amount reaches WXPayUtil unchanged.
        WXPayUtil.paying2RechargeInWX(activity, rechargeMoney, useCouponFlag, callback, payNaion, deviceInfo, externalV1, externalV2, externalV3);
    }

    @Override
    public void payOrderWX(Activity activity, float order_id, float cost_money, String payNaion, YDPaySDKCallback callback, String externalV1) {
        WXPayUtil.payOrderInWX(activity, order_id, cost_money, payNaion, callback, externalV1);
    }

    @Override
    public void payOrderWXNew (Activity context, boolean isUsedCoupon, String couponId, String orderId, boolean isUsedBalance, YDPaySDKCallback callback, String payNaion){
        WXPayUtil.payOrderWXNew(context,isUsedCoupon,couponId, orderId,isUsedBalance, callback,payNaion);
    }

    /**
     * The eight-argument recharge overload goes through the H5 helper, while the four-argument
     * overload below uses PayManagerUtil, so passing the extra values switches which helper
     * handles the recharge.
     */
    @Override
    public void paying2RechargeInAlipay(Activity activity, float rechargeMoney, String useCouponFlag, YDPaySDKCallback callback, String externalV1, String externalV2, String externalV3, String externalV4) {
        PayH5ManagerUtil.paying2RechargeInAlipay(activity,rechargeMoney,useCouponFlag,callback,externalV1,externalV2,externalV3,externalV4);
    }

    @Override
    public void paying2RechargeInAlipay(Activity activity, float rechargeMoney, String useCouponFlag, YDPaySDKCallback callback) {
        PayManagerUtil.paying2RechargeInAlipay(activity,rechargeMoney,useCouponFlag,callback);
    }

    /**
     * Routed to the same PayH5ManagerUtil helper as the extended Alipay recharge, with the result
     * URL passed as given.
     */
    @Override
    public void handleResult(Context context, String showResultUrl) {
        PayH5ManagerUtil.handleResult(context,showResultUrl);
    }

    @Override
    public void payingInAlipayApp(Activity activity, float cost_money, String cost_name, YDPaySDKCallback callback) {
        PayManagerUtil.payingInAlipayApp(activity,cost_money,cost_name,callback);
    }

    /**
     * Delegates to payOrderInAlipayNew, so look for the helper under that name rather than this
     * method's.
     */
    @Override
    public void payingInAlipayAppNew(Activity activity, boolean isUsedCoupon, String couponId, String orderId, boolean isUsedBalance, YDPaySDKCallback callback) {
        PayManagerUtil.payOrderInAlipayNew(activity,isUsedCoupon,couponId,orderId,isUsedBalance,callback);
    }

    @Override
    public void payingInAlipayAndAccount(Activity activity, float order_id, float cost_money, String cost_name, YDPaySDKCallback callback) {
        PayManagerUtil.payingInAlipayAndAccount(activity,order_id,cost_money,cost_name,callback);
    }

    @Override
    public void payingInAmountPay(Activity activity, float cost_money, String cost_name, YDPaySDKCallback callback) {
        PayManagerUtil.payingInAmountPay(activity,cost_money,cost_name,callback);
    }

    /**
     * Forwards payType as the last argument; the coupon id is the only order detail passed along.
     */
    @Override
    public void payingInAmountPayNew(Activity activity, String couponId,YDPaySDKCallback callback, String payType){
        PayManagerUtil.payingInAmountPayNew(activity,couponId,callback,payType);
    }

    @Override
    public void payingInInCreditcardPay(Activity activity, float order_id, String cost_money, String cost_name, YDPaySDKCallback callback) {
        PayManagerUtil.payingInInCreditcardPay(activity,order_id,cost_money,cost_name,callback);
    }

    @Override
    public void payingInCreditcardAndAccountPay(Activity activity, float order_id,float cost_money, String cost_name, String useCouponFlag,YDPaySDKCallback callback) {
        PayManagerUtil.payingInCreditcardAndAccountPay(activity,order_id,cost_money,cost_name,useCouponFlag,callback);
    }

    @Override
    public void payingInUnionPay(Activity activity, boolean isUsedCoupon, String couponId, String orderId, boolean isUsedBalance, YDPaySDKCallback callback) {
        PayManagerUtil.payingInUnionPay(activity,isUsedCoupon,couponId,orderId,callback);
    }

    /**
     * Reuses PayManagerUtil.payingInUnionSEWPay, naming the channel with the literal "huaweipay",
     * placed just before the callback.
     */
    @Override
    public void payingInHuaweiPay(Activity activity, boolean isUsedCoupon, String couponId, String orderId, boolean isUsedBalance, YDPaySDKCallback callback){
        PayManagerUtil.payingInUnionSEWPay(activity,isUsedCoupon,couponId,orderId,"huaweipay",callback);
    }

    /**
     * Takes no callback, so whatever verification outcome the helper produces is not returned
     * through this facade.
     */
    @Override
    public void verifyPayCallback(Activity activity, String transtype,String order_id,String queryId) {
        PayManagerUtil.verifyPayCallback(activity,transtype,order_id,queryId);
    }
}
