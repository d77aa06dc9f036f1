/*
 * Replaces the end-of-trip screen's order with the copy reloaded when the screen comes back, and
 * redraws it. A non-200 reply, a missing result or an order that fails to parse leaves the screen
 * as it was, with no message.
 */
package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.model.BOrderEntity;

import org.json.JSONObject;

/**
 * The order reloaded on return to the screen: it shows the order as it now is.
 */
public class ResumeOrderStatusCallback implements ApiCallback {

    private final EndTripActivity activity;

    public ResumeOrderStatusCallback(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        if (activity.isFinishing() || retCode != 200 || result == null) {
            return;
        }
        BOrderEntity order = BOrderEntity.parseJSONObject(result);
        if (order != null) {
            // A comment flag known locally survives the reload.
            order.isCommented = order.isCommented || activity.orderEntity.isCommented;
            activity.orderEntity = order;
            activity.reloadData();
        }
    }
}
