/*
 * Only closes the cancel question; the held activity is not touched, so the order and the screen
 * stay as they were.
 */
package com.zentafen.android.business.journey;

import android.content.DialogInterface;

/**
 * The cancel question's "不取消": the booking stays.
 */
public class CancelDialogConfirmListener implements DialogInterface.OnClickListener {

    private final SubscribeOrderDetailActivity activity;

    public CancelDialogConfirmListener(SubscribeOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
