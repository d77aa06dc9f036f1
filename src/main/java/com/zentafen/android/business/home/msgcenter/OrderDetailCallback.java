/*
 * Handles the order-details answer. It passes the order's "result" object to the given
 * JsonCallback, or shows a failure toast instead. Network errors show a separate retry message.
 */
package com.zentafen.android.business.home.msgcenter;

import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of an order's details: its result object goes to the JSON callback.
 */
public class OrderDetailCallback implements HttpRequestListener {

    private final MsgCenterView view;
    private final MsgCenterView.JsonCallback callback;

    public OrderDetailCallback(MsgCenterView view, MsgCenterView.JsonCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        JSONObject order = null;
        try {
            // resultBean goes through String.valueOf before parsing, so any object whose text is
            // JSON is accepted.
            JSONObject json = new JSONObject(String.valueOf(resultBean));
            if (retcode == 200) {
                order = json.optJSONObject("result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-200 retcode, a missing "result" or a parse failure all end here, and the callback
        // is not called.
        if (order == null) {
            ToastUtil.show("获取订单详情失败");
            return;
        }
        callback.onResult(order);
    }

    @Override
    public void onError(int request, Object result) {
        ToastUtil.show("网络不稳定，请稍后再试");
    }
}
