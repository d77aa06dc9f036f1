/*
 * Each public entry point builds a form of string parameters and hands it to send. send posts the
 * form to WebUrls.BASE_URL plus the path and reads ret_code, ret_msg and result from the reply. A
 * reply code other than 200 fails with the server's message. Otherwise a balance or card charge
 * succeeds at once, while an Alipay charge needs result to be a non-empty string, which
 * payByAlipay passes to PayTask on its own thread.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order, or tops up the balance when there is no order. By Alipay the server makes the
 * order string of the charge (/user/charge, method 16, action 1 to pay an order, 2 to top up) and
 * the Alipay client pays it; accountAmount is the part the balance pays beside it. The balance
 * (/user/charge without a method) and the bound credit card (/order/pay, method 5) are charged by
 * the server itself. The result comes on the main thread: 0 paid, -2 cancelled, -1 failed.
 */
public class AlipayUtil {

    /**
     * resultCode is 0, -2 or -1. On a refused request message is the server's ret_msg, or a fixed
     * failure text; otherwise it is a fixed text.
     */
    public interface PayCallback {
        void onPayResult(int resultCode, String message);
    }

    private static final String CHARGE_URL = "/user/charge";
    private static final String ORDER_PAY_URL = "/order/pay";
    private static final String METHOD_CREDIT_CARD = "5";
    private static final String METHOD_ALIPAY = "16";

    /**
     * Does the same as alipay, payWithFace and quickPay: an Alipay charge with no balance part.
     */
    public static void pay(Activity activity, float amount, String orderId, PayCallback callback) {
        pay(activity, amount, 0, orderId, callback);
    }

    public static void alipay(Activity activity, float amount, String orderId, PayCallback callback) {
        pay(activity, amount, 0, orderId, callback);
    }

    /** The order paid to the driver face to face: all of it by Alipay. */
    public static void payWithFace(Activity activity, float amount, String orderId, PayCallback callback) {
        pay(activity, amount, 0, orderId, callback);
    }

    /** Alipay's quick pay, for a user with no bound card. */
    public static void quickPay(Activity activity, float amount, String orderId, PayCallback callback) {
        pay(activity, amount, 0, orderId, callback);
    }

    public static void alipayWithBalance(Activity activity, float amount, float accountAmount, String orderId,
                                         PayCallback callback) {
        pay(activity, amount, accountAmount, orderId, callback);
    }

    /**
     * Builds the charge form, adds method 16 and the balance part, and sets alipay=true so send
     * hands the returned order string to the Alipay client. No loading dialog is shown.
     */
    public static void pay(Activity activity, float amount, float accountAmount, String orderId, PayCallback callback) {
        Map<String, String> params = chargeParams(amount, orderId);
        params.put("method", METHOD_ALIPAY);
        params.put("account_amount", String.valueOf(accountAmount));
        send(activity, CHARGE_URL, params, true, false, callback);
    }

    /** The whole amount from the balance. */
    public static void payWithBalance(Activity activity, float amount, String orderId, PayCallback callback) {
        // Sends no method parameter. A 200 reply is reported as paid, with no Alipay step.
        send(activity, CHARGE_URL, chargeParams(amount, orderId), false, false, callback);
    }

    public static void creditCardPay(Activity activity, float amount, String orderId, String boundId, PayCallback callback) {
        // These card helpers show no loading dialog; only the pay overloads that take showLoading
        // can ask for one.
        pay(activity, amount, 0, orderId, boundId, callback, false);
    }

    public static void creditCardPayWithBalance(Activity activity, float amount, float accountAmount, String orderId,
                                                String boundId, PayCallback callback) {
        pay(activity, amount, accountAmount, orderId, boundId, callback, false);
    }

    public static void pay(Activity activity, float amount, String orderId, String boundId, PayCallback callback,
                           boolean showLoading) {
        pay(activity, amount, 0, orderId, boundId, callback, showLoading);
    }

    /** By the bound credit card (boundId names it, "" for the default one). */
    public static void pay(Activity activity, float amount, float accountAmount, String orderId, String boundId,
                           PayCallback callback, boolean showLoading) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("amount", String.valueOf(amount));
        params.put("account_amount", String.valueOf(accountAmount));
        params.put("method", METHOD_CREDIT_CARD);
        // A null boundId is sent as "".
        params.put("bound_id", boundId == null ? "" : boundId);
        send(activity, ORDER_PAY_URL, params, false, showLoading, callback);
    }

    private static Map<String, String> chargeParams(float amount, String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", String.valueOf(amount));
        // An empty or null orderId makes the charge a top-up (action 2) and is sent as "". Any
        // other id pays that order (action 1). Amounts are sent as float text, so 10f goes as
        // "10.0".
        params.put("action", TextUtils.isEmpty(orderId) ? "2" : "1");
        params.put("order_id", orderId == null ? "" : orderId);
        return params;
    }

    private static void send(final Activity activity, String path, Map<String, String> params, final boolean alipay,
                             final boolean showLoading, final PayCallback callback) {
        // The dialog opened here is closed first thing in the listener, before any parsing.
        if (showLoading) {
            LoadingDialogUtil.show(activity, "");
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                if (showLoading) {
                    LoadingDialogUtil.dismiss();
                }
                // These defaults stand when the reply is not JSON, so an unreadable reply is
                // reported as code -1 with the fixed failure text.
                int code = -1;
                String msg = "支付失败";
                String orderInfo = "";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    code = json.optInt("ret_code", -1);
                    msg = json.optString("ret_msg", msg);
                    Object result = json.opt("result");
                    // Only a string result counts as the Alipay order string. An object, an array
                    // or a missing result leaves it empty.
                    orderInfo = result instanceof String ? (String) result : "";
                } catch (Exception e) {
                    // no answer of the server
                }
                if (code != 200) {
                    callback.onPayResult(-1, msg);
                } else if (!alipay) {
                    callback.onPayResult(0, "支付成功");
                } else if (TextUtils.isEmpty(orderInfo)) {
                    callback.onPayResult(-1, msg);
                } else {
                    payByAlipay(activity, orderInfo, callback);
                }
            }
        });
        task.setRequest(WebUrls.BASE_URL + path, params);
        task.execute("post");
    }

    private static void payByAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // PayTask.pay blocks until the Alipay client returns, so it runs on a new thread and its
        // outcome is posted to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                final String status = readStatus(result);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 maps to paid (0) and 6001 to cancelled (-2). Anything else,
                        // including "" from readStatus, maps to failed (-1).
                        if ("9000".equals(status)) {
                            callback.onPayResult(0, "支付成功");
                        } else if ("6001".equals(status)) {
                            callback.onPayResult(-2, "支付已取消");
                        } else {
                            callback.onPayResult(-1, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    /** The resultStatus of "resultStatus={9000};memo={...};result={...}", "" when absent. */
    private static String readStatus(String result) {
        String key = "resultStatus={";
        // For "resultStatus={6001};memo={}", start is 0 and the first "}" after it is at 18, so
        // characters 14 to 18 give "6001". A null result, a missing key or no closing brace give
        // "".
        int start = result == null ? -1 : result.indexOf(key);
        if (start < 0) {
            return "";
        }
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start + key.length(), end);
    }
}
