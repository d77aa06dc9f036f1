package com.zentafen.android.business.pay;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of reloading the order: the new order replaces the shown one and the handler gets the
 * code the reload was asked with.
 */
public class OrderStatusRequestCallback implements HttpRequestTaskListener {

    private final OrderConfirmActivity activity;
    private final int what;

    public OrderStatusRequestCallback(OrderConfirmActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("ret_code") == 200 && result != null) {
                BOrderEntity order = BOrderEntity.parseJSONObject(result);
                if (order != null) {
                    // a comment made on this screen stays counted until the server knows it
                    order.isCommented = order.isCommented || activity.order.isCommented;
                    activity.order = order;
                }
            }
        } catch (Exception e) {
            // the shown order stays
        }
        activity.handler.sendEmptyMessage(what);
    }
}
