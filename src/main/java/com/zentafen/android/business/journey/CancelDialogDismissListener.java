/*
 * Closes the cancel question, then asks the activity to cancel by the order's service order id
 * with 0 and false. The fee-confirmed path passes true instead.
 */
package com.zentafen.android.business.journey;

import android.content.DialogInterface;

/**
 * The cancel question's "取消订车": the booking is cancelled.
 */
public class CancelDialogDismissListener implements DialogInterface.OnClickListener {

    private final SubscribeOrderDetailActivity activity;

    public CancelDialogDismissListener(SubscribeOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder(activity.orderEntity.serviceOrderId, 0, false);
    }
}
