/*
 * Package-private builders of the request maps for PaymentServiceImpl, one per payment endpoint;
 * each maps plain string arguments to the server's key names and returns the map as passed through
 * Utils.checkedParams. Most builders put every key unconditionally, so null arguments reach
 * checkedParams as null entries, while the two pay builders add some keys only when Utils.hasValue
 * accepts them.
 */
package com.zentafen.android.apilib.service.payment;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

class PaymentParamsMaker {

    public static HashMap<String, Object> getRechargeParams(String orderId, String method, String amount,
                                                            String channel, final String activityToken, String activityId, String from, String data, String bankCode) {
        HashMap<String, Object> params = new HashMap<>();
        // Every key is put even when its argument is null or empty; none of the nine is treated as
        // optional here.
        params.put("order_id", orderId);
        params.put("method", method);
        params.put("amount", amount);
        params.put("pay_channel", channel);
        params.put("activity_token", activityToken);
        params.put("activity_id", activityId);
        params.put("from", from);
        params.put("data", data);
        params.put("bank_code", bankCode);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getCallbackParams(String sign, String statusCode, String resultString) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the other builders, these keys are camelCase, for example signString rather than
        // a snake_case form.
        params.put("signString", sign);
        params.put("statusCode", statusCode);
        params.put("resultString", resultString);
        return Utils.checkedParams(params);
    }

    /**
     * Used by payOrder for order/pay; order_id, amount and method are always present, while
     * bound_id, account_amount, pay_channel and data are sent only when set.
     */
    public static HashMap<String, Object> getPayParams(String orderId, String boundId, String amount, String accountAmount,
                                                       String method, String payChannel, String sdkAfterData) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        if(Utils.hasValue(boundId))//不需要传""，有值再传
            params.put("bound_id", boundId);
        params.put("amount", amount);
        if(Utils.hasValue(accountAmount))//不需要传""，有值再传
            params.put("account_amount", accountAmount);
        params.put("method", method);
        if(Utils.hasValue(payChannel))//不需要传""，有值再传
            params.put("pay_channel", payChannel);
        //SDK支付时候需要把签名信息传到服务端
        if (Utils.hasValue(sdkAfterData)) {
            params.put("data", sdkAfterData);
        }
        return Utils.checkedParams(params);
    }

    /**
     * Overload used by payOrderNew for order/pay/channel; both overloads take only Strings, so the
     * one called is chosen by argument count, seven for the older form and six for this one. This
     * form sends the method as pay_method rather than method, sends no amount, and adds
     * is_secret_free and channel unconditionally.
     */
    public static HashMap<String, Object> getPayParams(String orderId, String payMethod, String payChannel, String sdkAfterData,
                                                       String isSecretFree, String channel ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_method", payMethod);
        params.put("is_secret_free", isSecretFree);
        if(Utils.hasValue(payChannel))//不需要传""，有值再传
            params.put("pay_channel", payChannel);
        params.put("channel", channel);
        //SDK支付时候需要把签名信息传到服务端
        if (Utils.hasValue(sdkAfterData)) {
            params.put("data", sdkAfterData);
        }
        return Utils.checkedParams(params);
    }


    public static HashMap<String, Object> getReceiptBalancePayParams(String amount, String receiptJobId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("receipt_job_id", receiptJobId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getOpenNonsceretPayParams(String payType, String channel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pay_type", payType);
        params.put("pay_channel", channel);
        return Utils.checkedParams(params);
    }

    /**
     * Builds the same single nspay_id map as getDefaultNonsceretPayParams; the two requests differ
     * only in the endpoint they are posted to.
     */
    public static HashMap<String, Object> getCloseNonsceretPayParams(String nspayId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nspay_id", nspayId);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getDefaultNonsceretPayParams(String nspayId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nspay_id", nspayId);
        return Utils.checkedParams(params);
    }

    /**
     * Used with /payment/apppaymethod, which takes the method under method_type instead of an
     * nspay_id.
     */
    public static HashMap<String, Object> getDefaultNonsceretPayParamsNew(String method) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method_type", method);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getNonsceretPayStatusParams(String type, String payAction) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nspay_type", type);
        params.put("pay_action", payAction);
        return Utils.checkedParams(params);
    }

    /**
     * This map is sent as a query string on a GET, unlike most builders here, whose maps become
     * form fields.
     */
    public static HashMap<String, Object> getFastPaymentChannelsParams(String orderId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        return Utils.checkedParams(params);
    }
}
