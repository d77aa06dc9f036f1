package com.zentafen.android.request.order;

import android.content.Context;

import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.net.task.ApiRequestTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Order requests of the older screens.
 */
public class OrderRequest {

    /**
     * Cancels the order; cancelAhead tells the server the user already accepted the cancel fee.
     */
    public static void cancelOrder(String orderId, boolean cancelAhead, ApiRequestTask.TaskListener listener) {
        ApiRequestTask task = new ApiRequestTask(listener);
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("is_cancel_ahead", cancelAhead ? "1" : "0");
        task.setRequest(ApiUrls.CANCEL_ORDER, params);
        task.execute("post");
    }

    /**
     * The order's details (GET), answered to the listener.
     */
    public static void getOrderDetail(Context context, String orderId, ApiRequestTask.TaskListener listener) {
        ApiRequestTask task = new ApiRequestTask(listener);
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        task.setRequest(ApiUrls.ORDER_DETAIL, params);
        task.execute("get");
    }

    /**
     * The order's details (GET), answered to an HttpRequestListener.
     */
    public static void requestOrder(Context context, String orderId, HttpRequestListener listener) {
        HttpRequestTask task = new HttpRequestTask(context, listener);
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        task.setRequest(ApiUrls.ORDER_DETAIL, params);
        task.execute("get");
    }
}
