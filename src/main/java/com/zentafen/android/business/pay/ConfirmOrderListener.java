/*
 * Closes the dialog before starting cancelOrder on PayMethodActivity, so the dialog is gone
 * whatever the request then does.
 */
package com.zentafen.android.business.pay;

import android.content.DialogInterface;

/**
 * The dialog's "确定": the order is cancelled.
 */
public class ConfirmOrderListener implements DialogInterface.OnClickListener {

    private final PayMethodActivity activity;

    public ConfirmOrderListener(PayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder();
    }
}
