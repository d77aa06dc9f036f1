/*
 * Sends one order-detail request for each id from LockScreenUtils.getBookingOrders and saves each
 * good answer through CommonUtils.saveJourneyMessage. It counts the answers in pending so the
 * listener hears exactly once, after the last request has answered.
 */
package com.zentafen.android.lockscreen.utils;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.utils.CommonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Refreshes the orders the lock screen follows: each one's detail is fetched and stored where
 * CommonUtils.getOrderEntity reads it; once every answer is in, the listener hears of it.
 */
public class LockHelper {

    public interface LockHelperListener {
        void onOrdersRefreshed();
    }

    private LockHelperListener listener;
    /**
     * Requests still waiting for an answer: refresh sets it to the order count and answered lowers
     * it.
     */
    private int pending;

    public void setListener(LockHelperListener listener) {
        this.listener = listener;
    }

    public void refresh(Context context) {
        ArrayList<String> orders = LockScreenUtils.getBookingOrders();
        pending = orders.size();
        // With no followed orders, no request is sent and the listener hears at once.
        if (pending == 0) {
            finished();
            return;
        }
        for (final String orderId : orders) {
            HttpRequestTask task = new HttpRequestTask(context, new HttpRequestListener() {
                @Override
                public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
                    try {
                        JSONObject result = new JSONObject(String.valueOf(resultBean)).optJSONObject("result");
                        // A result is saved only when retcode is HTTP_OK and the JSON answer has a
                        // "result" object.
                        if (retcode == CommonUtils.HTTP_OK && result != null) {
                            CommonUtils.saveJourneyMessage(result, orderId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits after the try, so a parse failure or a bad retcode still counts as an
                    // answer; without this the listener would never hear.
                    answered();
                }

                @Override
                public void onError(int request, Object result) {
                    // Failed requests count as well, so the listener fires even when some orders
                    // were not refreshed.
                    answered();
                }
            });
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("order_id", orderId);
            // Asks for the answer's coordinates in Baidu form.
            params.put("out_coord_type", "baidu");
            task.setRequestParams(ApiConstants.ORDER_INFO, params);
            NBSAsyncTaskInstrumentation.execute(task, "get");
        }
    }

    private void answered() {
        // Example: three orders set pending to 3, and the third answer, success or error, brings
        // it to 0 and calls finished.
        if (--pending <= 0) {
            finished();
        }
    }

    private void finished() {
        // Without a listener the refresh still runs, but nobody is told.
        if (listener != null) {
            listener.onOrdersRefreshed();
        }
    }
}
