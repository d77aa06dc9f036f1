package com.zentafen.android.business.ordercar;

import android.content.DialogInterface;

/**
 * "关闭" after the time to choose ran out: the order is cancelled and the car choice closes.
 */
public class CloseAction implements DialogInterface.OnClickListener {

    private final UserDecideActivity activity;

    public CloseAction(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrderRequest(activity.order.serviceOrderId, false);
    }
}
