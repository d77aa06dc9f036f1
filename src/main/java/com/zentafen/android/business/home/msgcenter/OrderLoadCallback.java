package com.zentafen.android.business.home.msgcenter;

import android.content.Context;

import com.zentafen.android.business.model.BOrderEntity;

import org.json.JSONObject;

/**
 * The order behind a tapped card has loaded: its page opens (the trip pages for the user's own
 * orders, the booking pages for others').
 */
public class OrderLoadCallback implements MsgCenterView.JsonCallback {

    private final MsgCenterView view;
    private final Context context;

    public OrderLoadCallback(MsgCenterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onResult(JSONObject json) {
        BOrderEntity order = BOrderEntity.parseJSONObject(json);
        if (order == null) {
            return;
        }
        if (view.isSelfOrder(order)) {
            view.openOrderPage(context, order);
        } else {
            view.openYopOrderPage(context, order);
        }
    }
}
