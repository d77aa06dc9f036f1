/*
 * A recharge runs in two stages. pay posts the charge request; its listener goes on only when the
 * server answers 200 with a non-empty result, and passes that string as the Alipay order info to
 * payByAlipay. Any other reply reports -1 with the server's ret_msg or a default text. payByAlipay
 * runs the blocking PayTask on its own thread, reads resultStatus with readStatus and posts the
 * mapped code to the main thread.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝充值：向服务端申请充值单（method 16 支付宝客户端，action 2 充值），再调用支付宝支付。
 * 结果在主线程回调：0 成功，-2 取消，-1 失败（附说明）。
 */
public class PayUtils {

    public interface PayCallback {
        void onPayResult(int resultCode, String message);
    }

    private static final String CHARGE_URL = "/user/charge";

    /** activityId and activityToken name the recharge campaign the page offers, if any. */
    public static void pay(final Activity activity, float amount, String orderId, final PayCallback callback, String activityId,
                           String activityToken) {
        Map<String, String> params = new HashMap<String, String>();
        // String.valueOf(float) gives e.g. "10.5" for 10.5f and "10.0" for 10f.
        params.put("amount", String.valueOf(amount));
        params.put("method", "16");
        params.put("action", "2");
        params.put("order_id", orderId);
        // With no campaign, both fields are sent as empty strings rather than left out.
        params.put("activity_id", activityId == null ? "" : activityId);
        params.put("activity_token", activityToken == null ? "" : activityToken);
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                String orderInfo = "";
                // Reported on failure unless the reply carries ret_msg.
                String msg = "支付失败";
                try {
                    // A null reply becomes the text "null", which fails to parse; orderInfo stays
                    // empty and the call reports -1 with the default text.
                    JSONObject json = new JSONObject(String.valueOf(o));
                    orderInfo = json.optString("result", "");
                    // optString returns the text "null" for a JSON null, so a null result counts
                    // as empty.
                    if ("null".equals(orderInfo)) {
                        orderInfo = "";
                    }
                    msg = json.optString("ret_msg", msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A 200 reply without order info still fails, as does order info with any other
                // code.
                if (rstCode != 200 || TextUtils.isEmpty(orderInfo)) {
                    callback.onPayResult(-1, msg);
                } else {
                    payByAlipay(activity, orderInfo, callback);
                }
            }
        });
        task.setRequest(WebUrls.BASE_URL + CHARGE_URL, params);
        // Runs the task through the instrumentation wrapper with "post" as its argument.
        NBSAsyncTaskInstrumentation.execute(task, "post");
    }

    private static void payByAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the user leaves the Alipay screen, hence the separate thread.
                String result = new PayTask(activity).pay(orderInfo, true);
                final String status = readStatus(result);
                // The callback is posted to the main thread, so it may update the UI.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 gives 0 and 6001 gives -2; any other status, e.g. "8000" or "" from
                        // a reply readStatus cannot read, gives -1.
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
        // A null result or one without the key yields "".
        int start = result == null ? -1 : result.indexOf(key);
        if (start < 0) {
            return "";
        }
        // The first } after the key ends the value: for "resultStatus={9000};memo={}" the key
        // starts at 0 and is 14 characters long, } is at 18, and substring(14, 18) is "9000".
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start + key.length(), end);
    }
}
