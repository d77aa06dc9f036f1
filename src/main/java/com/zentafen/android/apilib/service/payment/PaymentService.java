/*
 * Retrofit declarations of the payment endpoints called by PaymentServiceImpl. Each POST is
 * form-encoded, so its map entries become body fields, while the GET calls either take no
 * parameters or, for the fast-payment channel list, put the map in the query string. Each call
 * returns an Rx Observable of BaseResult wrapping the endpoint's entity, and Retrofit makes the
 * HTTP call only when that Observable is subscribed.
 */
package com.zentafen.android.apilib.service.payment;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.payment.CloseNonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.FastPaymentEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayParamsEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayStatus;
import com.zentafen.android.apilib.entity.payment.PayVerifyResultBean;
import com.zentafen.android.apilib.entity.payment.ReceiptBalancePayBean;
import com.zentafen.android.apilib.entity.payment.RechargeBean;
import com.zentafen.android.apilib.entity.payment.YdtBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths with a leading slash are resolved from the host root, while order/pay, order/pay/channel
 * and payment/Getchannel have none and are resolved relative to the base URL's path, so the two
 * forms reach different URLs if that base has a path. The two calls on /payment/apppaymethod
 * differ only in verb: the GET reads the pay method list and the POST sets the default.
 * setDefaultNonsecretPayNew declares a raw BaseResult with no data type, unlike
 * setDefaultNonsecretPay, which expects a Boolean.
 */
interface PaymentService {

    /**
     * 充值,支付宝,微信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/recharge")
    Observable<BaseResult<RechargeBean>> recharge(@FieldMap HashMap<String, Object> params);

    /**
     * 支付订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<BaseResult<RechargeBean>> payOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 升级支付相关接口，重新定义payment方式
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("order/pay/channel")
    Observable<BaseResult<RechargeBean>> payOrderNew(@FieldMap HashMap<String, Object> params);

    /**
     * 回调
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/callback")
    Observable<BaseResult<PayVerifyResultBean>> callback(@FieldMap HashMap<String, Object> params);


    /**
     * 余额支付例程单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/h5/balancepay")
    Observable<BaseResult<ReceiptBalancePayBean>> receiptBalancePay(@FieldMap HashMap<String, Object> params);

    /**
     * 获取无密支付数据
     *
     * @return
     */
    @GET("/payment/nonsecretpay/list")
    Observable<BaseResult<NonSecrectPayEntity>> getNonsecretpayList();

    /**
     * 获取无密支付数据(服务端接收支付方式)
     *
     * @return
     */
    @GET("/payment/apppaymethod")
    Observable<BaseResult<NonSecrectPayEntity>> getNonsecretpayListNew();

    /**
     * 开通无密支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/nonsecretpay/open")
    Observable<BaseResult<NonSecrectPayParamsEntity>> openNonsecretPay(@FieldMap HashMap<String, Object> params);

    /**
     * 关闭无密支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/nonsecretpay/close")
    Observable<BaseResult<CloseNonSecrectPayEntity>> closeNonsecretPay(@FieldMap HashMap<String, Object> params);

    /**
     * 设置默认无密支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/nonsecretpay/setdefault")
    Observable<BaseResult<Boolean>> setDefaultNonsecretPay(@FieldMap HashMap<String, Object> params);

    /**
     * 设置默认无密支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/apppaymethod")
    Observable<BaseResult> setDefaultNonsecretPayNew(@FieldMap HashMap<String, Object> params);

    /**
     * 获取无密支付状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/payment/nonsecretpay/getstatus")
    Observable<BaseResult<NonSecrectPayStatus>> getNonsecretPayStatus(@FieldMap HashMap<String, Object> params);

    /**
     * 获取一点通数据
     *
     * @return
     */
    @GET("/user/Ydt")
    Observable<BaseResult<YdtBean>> getYdtData();

    /**
     * 获取快捷支付渠道列表
     * @param params
     * @return
     */
    @GET("payment/Getchannel")
    Observable<BaseResult<FastPaymentEntity>> getFastPaymentChannels(@QueryMap HashMap<String, Object> params);
}
