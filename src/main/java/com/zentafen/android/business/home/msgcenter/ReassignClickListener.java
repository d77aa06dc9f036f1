/*
 * Opens the booking-detail screen for a fixed order id. The order entity is built from that id and
 * sent with a booking-info title.
 */
package com.zentafen.android.business.home.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;
import com.zentafen.android.utils.CommonUtils;

/**
 * A tap on the card of an order being given to another driver: opens the order's details.
 */
public class ReassignClickListener implements View.OnClickListener {

    private final MsgCenterView view;
    private final Context context;
    private final long orderId;

    public ReassignClickListener(MsgCenterView view, Context context, long orderId) {
        this.view = view;
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, SubscribeOrderDetailActivity.class);
        // Builds the order entity from the id's decimal string and passes it under
        // "borderentity_key".
        intent.putExtra("borderentity_key", CommonUtils.getOrderEntity(String.valueOf(orderId)));
        // Title extra for the detail screen, under the key "reserve_titl" as spelled.
        intent.putExtra("reserve_titl", "预订信息");
        context.startActivity(intent);
    }
}
