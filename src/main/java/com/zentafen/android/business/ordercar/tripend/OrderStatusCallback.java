/*
 * Applies the order reloaded after a payment to the end-of-trip screen, then redraws it. A parsed
 * order replaces the screen's copy. If the reload failed but the payment itself returned 200, the
 * old order is marked with pay status 3 instead.
 */
package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.model.BOrderEntity;

import org.json.JSONObject;

/**
 * The order reloaded after a payment: the screen shows it as it now is.
 */
public class OrderStatusCallback implements ApiCallback {

    private final EndTripActivity activity;
    private final PayResult payResult;

    public OrderStatusCallback(EndTripActivity activity, PayResult payResult) {
        this.activity = activity;
        this.payResult = payResult;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        // Hidden before the finishing check, so the progress goes even when the screen is closing.
        activity.hideProgress();
        if (activity.isFinishing()) {
            return;
        }
        BOrderEntity order = retCode == 200 && result != null ? BOrderEntity.parseJSONObject(result) : null;
        if (order != null) {
            // A comment already known locally is kept even if the reloaded order lacks it.
            order.isCommented = order.isCommented || activity.orderEntity.isCommented;
            activity.orderEntity = order;
        } else if (payResult != null && payResult.code == 200) {
            activity.orderEntity.payStatus = 3;
        }
        activity.reloadData();
    }
}
