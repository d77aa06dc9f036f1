package com.zentafen.android.business.journey;

import android.content.DialogInterface;

/**
 * The server asked to confirm a cancel that costs a fee; "取消订车": it is cancelled anyway.
 */
public class ConfirmDialogConfirmListener implements DialogInterface.OnClickListener {

    private final SubscribeOrderDetailActivity activity;

    public ConfirmDialogConfirmListener(SubscribeOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder(activity.orderEntity.serviceOrderId, 0, true);
    }
}
