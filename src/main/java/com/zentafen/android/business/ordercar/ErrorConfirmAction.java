/*
 * Confirm button of the error dialog: it closes the dialog, then cancels the activity's current
 * order with that order's service order id and status.
 */
package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * After an error the user chose to cancel the order.
 */
public class ErrorConfirmAction implements DialogInterface.OnClickListener {

    private final UserDecideActivity activity;

    public ErrorConfirmAction(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // activity.order must be non-null when this runs, or the call throws.
        activity.cancelOrder(activity.order.serviceOrderId, activity.order.status, false);
    }
}
