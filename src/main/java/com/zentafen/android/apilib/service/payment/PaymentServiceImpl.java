/*
 * Lazily created singleton that turns payment requests into network calls. Each public method
 * follows the same steps: create a PaymentService proxy through ServiceGenerator, build the
 * parameter map with PaymentParamsMaker when the endpoint takes one, and pass the Retrofit
 * Observable together with the caller's RequestCallBack to the shared ServiceExecutor. No state is
 * kept between calls apart from the instance itself, so the methods can be called in any order.
 * Every method is void, so results reach the caller only through the callback.
 */
package com.zentafen.android.apilib.service.payment;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.CloseNonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.FastPaymentEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayParamsEntity;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayStatus;
import com.zentafen.android.apilib.entity.payment.PayVerifyResultBean;
import com.zentafen.android.apilib.entity.payment.ReceiptBalancePayBean;
import com.zentafen.android.apilib.entity.payment.RechargeBean;
import com.zentafen.android.apilib.entity.payment.YdtBean;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

import rx.Observable;

public class PaymentServiceImpl {

    /**
     * Set once by getInstance and never reset; the private constructor leaves getInstance as the
     * only way to obtain an instance.
     */
    private static PaymentServiceImpl instance;

    public static PaymentServiceImpl getInstance(){
        if(instance == null){
            // Rechecking inside the class lock stops a thread that waited here from overwriting an
            // instance another thread created meanwhile.
            synchronized(PaymentServiceImpl.class){
                if(instance == null)
                    instance = new PaymentServiceImpl();
            }
        }
        return instance;
    }


    private PaymentServiceImpl(){

    }

    /**
     * 充值
     * @param orderId  充值订单ID
     * @param method OFFLINE=线下支付; ONLINE=线上支付;ONLINE_SDK 线上SDK支付
     * @param amount  充值金额
     * @param channel  支付渠道 alipay / weixin
     * @param from 调用来源:客户端h5，app
     * @param data 支付参数列表（线上SDK支付 时候使用）
     * @param activityToken
     * @param activityId
     * @param bankCode
     * @param callback
     */
    public void recharge(String orderId, String method, String amount, String channel, String activityToken,
                         String activityId, String from, String data, String bankCode, RequestCallBack callback){
        // A new proxy is requested on every call; whether ServiceGenerator reuses one is left to
        // that class.
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // All nine values are sent to /payment/recharge as form fields, and none is dropped for
        // being empty.
        HashMap<String, Object> params = PaymentParamsMaker.getRechargeParams(orderId, method, amount, channel,
                activityToken, activityId,from,data,bankCode);
        Observable<BaseResult<RechargeBean>> observable = paymentService.recharge(params);
        // The executor receives the Observable unsubscribed, so the HTTP call starts only once it
        // is subscribed; the callback is the only way the outcome gets back to the caller.
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 支付订单
     * @param orderId  订单ID
     * @param boundId  银行卡绑定的ID
     * @param amount  订单支付的总金额
     * @param methodType OFFLINE=线下支付; ONLINE=线上支付;ONLINE_SDK 线上SDK支付
     * @param channel  支付方式 alipay / weixin
     * @param sdkAfterData  支付SDK返回的数据，给服务端验证使用
     * @param callback
     */
    public void payOrder(String orderId, String boundId, String amount, String accountAmount,String methodType,
                         String channel, String sdkAfterData, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // The seven-argument overload is picked here, so amount is always sent while boundId,
        // accountAmount, channel and sdkAfterData are dropped when empty; methodType goes out
        // under the key method.
        HashMap<String, Object> params = PaymentParamsMaker.getPayParams(orderId, boundId,amount, accountAmount,methodType,
                channel, sdkAfterData);
        // Posts to order/pay, a path without a leading slash, so it is resolved against the base
        // URL's path rather than the host root.
        Observable<BaseResult<RechargeBean>> observable = paymentService.payOrder(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 支付订单（升级为支付方式）
     * @param orderId
     * @param payMethod  支付方式 OFFLINE=线下支付; ONLINE=线上支付;ONLINE_SDK 线上SDK支付
     * @param payChannel  支付渠道 ali weixin，cmb（招商银行），upmp（银联）
     * @param sdkAfterData  支付SDK返回的数据，给服务端验证使用
     * @param isSecretFree 是否是无密支付 1是 0否
     * @param channel 来源标注 1APP端，2H5端
     * @param callback
     */
    public void payOrderNew(String orderId, String payMethod, String payChannel, String sdkAfterData, String isSecretFree, String channel, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // The six-argument overload differs from payOrder's: the method is keyed pay_method, no
        // amount is sent, and isSecretFree and channel are always put.
        HashMap<String, Object> params = PaymentParamsMaker.getPayParams(orderId, payMethod, payChannel, sdkAfterData, isSecretFree, channel);
        // Both payOrder and payOrderNew expect a RechargeBean in the reply, even though they call
        // different endpoints.
        Observable<BaseResult<RechargeBean>> observable = paymentService.payOrderNew(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 支付回调
     * @param sign  支付支付
     * @param statusCode  回调返回码
     * @param resultString  返回结果
     * @param callback
     */
    public void callback(String sign, String statusCode, String resultString, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // sign is sent under the key signString, and the reply is read as a PayVerifyResultBean.
        HashMap<String, Object> params = PaymentParamsMaker.getCallbackParams(sign, statusCode, resultString);
        Observable<BaseResult<PayVerifyResultBean>> observable = paymentService.callback(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 余额支付例程单
     * @param  amount  支付的总金额
     * @param  receiptJobId  例程单ID
     * @param callback
     */
    public void receiptBalancePay(String amount, String receiptJobId, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // Only amount and receiptJobId are sent, posted to /h5/balancepay.
        HashMap<String, Object> params = PaymentParamsMaker.getReceiptBalancePayParams(amount,receiptJobId);
        Observable<BaseResult<ReceiptBalancePayBean>> observable = paymentService.receiptBalancePay(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 获取无密支付数据
     * @param callback
     */
    public void getNonsecretPay(RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // Takes no parameters; the list comes back as a NonSecrectPayEntity from
        // /payment/nonsecretpay/list.
        Observable<BaseResult<NonSecrectPayEntity>> observable = paymentService.getNonsecretpayList();
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 获取无密支付数据(服务端接收支付方式)
     * @param callback
     */
    public void getNonsecretPayNew(RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // Same entity type as getNonsecretPay, but read by GET from /payment/apppaymethod; the
        // POST to that path is setDefaultNonsecretPayNew.
        Observable<BaseResult<NonSecrectPayEntity>> observable = paymentService.getNonsecretpayListNew();
        ServiceExecutor.getInstance().execute(observable, callback);
    }


    /**
     * 开通无密支付
     * @param payType 开通无密支付的支付方式
     * @param channel 来源标注 app
     * @param callback
     */
    public void openNonsecretPay(String payType, String channel, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // channel is sent under pay_channel and payType under pay_type.
        HashMap<String, Object> params = PaymentParamsMaker.getOpenNonsceretPayParams(payType, channel);
        Observable<BaseResult<NonSecrectPayParamsEntity>> observable = paymentService.openNonsecretPay(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }


    /**
     * 关闭无密支付
     * @param nspayId 关闭无密支付
     * @param callback
     */
    public void closeNonsecretPay(String nspayId, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // Builds the same nspay_id-only map as setDefaultNonsecretPay; only the endpoint and the
        // reply type differ.
        HashMap<String, Object> params = PaymentParamsMaker.getCloseNonsceretPayParams(nspayId);
        Observable<BaseResult<CloseNonSecrectPayEntity>> observable = paymentService.closeNonsecretPay(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 设置默认无密支付列表
     * @param nspayId 设置默认无密支付列表
     * @param callback
     */
    public void setDefaultNonsecretPay(String nspayId, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        HashMap<String, Object> params = PaymentParamsMaker.getDefaultNonsceretPayParams(nspayId);
        // The reply data is declared as Boolean.
        Observable<BaseResult<Boolean>> observable = paymentService.setDefaultNonsecretPay(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 设置默认无密支付列表(服务端接收支付方式)
     * @param method 设置默认无密支付列表
     * @param callback
     */
    public void setDefaultNonsecretPayNew(String method, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        HashMap<String, Object> params = PaymentParamsMaker.getDefaultNonsceretPayParamsNew(method);
        // The Observable is declared with a raw BaseResult with no data type parameter, unlike the
        // Boolean of setDefaultNonsecretPay.
        Observable<BaseResult> observable = paymentService.setDefaultNonsecretPayNew(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 开通 关闭 设置默认无密类型
     * @param nspay_type 1开通1关闭1切换默认支付
     * @param  pay_action 支付方式 alipay / weixin
     * @param callback
     */
    public void getNonsecretPayStatus(String nspay_type, String pay_action, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // Despite the get prefix, this posts a form with nspay_type and pay_action; the type is
        // passed through as given, with no check against the values listed above.
        HashMap<String, Object> params = PaymentParamsMaker.getNonsceretPayStatusParams(nspay_type, pay_action);
        Observable<BaseResult<NonSecrectPayStatus>> observable = paymentService.getNonsecretPayStatus(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 获取一点通数据
     * @param callback
     */
    public void getYdtData(RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // No parameters are sent; the reply is read as a YdtBean from /user/Ydt.
        Observable<BaseResult<YdtBean>> observable = paymentService . getYdtData();
        ServiceExecutor.getInstance().execute(observable, callback);
    }

    /**
     * 获取快捷支付通道信息
     * @param orderId
     * @param callback
     */
    public void getFastPaymentChannels(String orderId, RequestCallBack callback){
        PaymentService paymentService = ServiceGenerator.createService(PaymentService.class);
        // orderId is the only parameter and goes into the query string of a GET to
        // payment/Getchannel, a relative path like order/pay.
        HashMap<String, Object> params = PaymentParamsMaker.getFastPaymentChannelsParams(orderId);
        Observable<BaseResult<FastPaymentEntity>> observable = paymentService . getFastPaymentChannels(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }
}
