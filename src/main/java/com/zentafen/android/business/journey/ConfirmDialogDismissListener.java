/*
 * Only closes the fee question; the held activity is not touched, so the booking stays.
 */
package com.zentafen.android.business.journey;

import android.content.DialogInterface;

/**
 * The fee question's "不取消": the booking stays.
 */
public class ConfirmDialogDismissListener implements DialogInterface.OnClickListener {

    private final SubscribeOrderDetailActivity activity;

    public ConfirmDialogDismissListener(SubscribeOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
