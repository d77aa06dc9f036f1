package com.zentafen.android.business.api;

import android.app.Activity;

import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.config.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Creating an order and asking for its state.
 */
public class OrderStatusApi {

    public static void submitOrder(Activity activity, BusinessCommitOrderEntity order, ApiCallback callback) {
        ApiCall.send("post", ApiUrls.ORDER, order.toParams(), callback);
    }

    public static void queryStatus(Activity activity, String orderId, ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        ApiCall.send("get", ApiUrls.ORDER_DETAIL, params, callback);
    }
}
