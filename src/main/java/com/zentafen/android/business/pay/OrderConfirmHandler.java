package com.zentafen.android.business.pay;

import android.os.Handler;
import android.os.Message;

/**
 * The order was reloaded from the server: the screen shows it again (comment state after a
 * comment, everything after a payment or a plain refresh).
 */
public class OrderConfirmHandler extends Handler {

    static final int STATUS_UPDATE = 889;

    private final OrderConfirmActivity activity;

    public OrderConfirmHandler(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        if (msg.what == STATUS_UPDATE) {
            activity.updateCommentState();
        } else {
            activity.bindOrderData();
        }
    }
}
