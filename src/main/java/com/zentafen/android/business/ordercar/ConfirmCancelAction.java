/*
 * Dismisses the dialog, then cancels the activity's current order with its service order id, its
 * status and false as the last argument.
 */
package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * The user confirmed cancelling the order he waits on.
 */
public class ConfirmCancelAction implements DialogInterface.OnClickListener {

    private final UserDecideActivity activity;

    public ConfirmCancelAction(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder(activity.order.serviceOrderId, activity.order.status, false);
    }
}
