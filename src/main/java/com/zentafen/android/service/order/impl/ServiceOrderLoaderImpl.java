/*
 * Loads one order's details by a GET of the order id and the coordinate system wanted for its
 * positions, sent to the order detail address. The listener reads the answer as JSON and reports
 * once. It passes the result object on ret_code 200; otherwise it passes null with the backend's
 * ret_msg or a fixed failure text, which is also used when the answer does not parse.
 */
package com.zentafen.android.service.order.impl;

import android.content.Context;

import com.baidu.location.CoordType;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.service.order.ServiceOrderLoader;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The order from the backend's order detail (GET).
 */
public class ServiceOrderLoaderImpl implements ServiceOrderLoader {

    public ServiceOrderLoaderImpl(Context context) {
    }

    @Override
    public void requestOrderInfo(String orderId, CoordType coordType, final Callback callback) {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                String message = "获取订单信息失败";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    // Both conditions are needed: a 200 answer whose result is missing or not an
                    // object counts as a failure.
                    if (json.optInt("ret_code") == 200 && json.optJSONObject("result") != null) {
                        callback.onOrderInfo(json.optJSONObject("result"), null);
                        return;
                    }
                    message = json.optString("ret_msg", message);
                } catch (Exception e) {
                    // not an answer of the backend
                }
                callback.onOrderInfo(null, message);
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        // getValue needs a non-null coordType, or this throws before the request is sent.
        params.put("out_coord_type", coordType.getValue());
        task.setRequest(ApiUrls.ORDER_DETAIL, params);
        task.execute("get");
    }
}
