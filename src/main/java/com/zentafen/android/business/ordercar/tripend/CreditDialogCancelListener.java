package com.zentafen.android.business.ordercar.tripend;

import android.content.DialogInterface;

/**
 * The card dialog closed: any loading left from the card payment goes.
 */
public class CreditDialogCancelListener implements DialogInterface.OnDismissListener {

    private final EndTripChoosePayModeActivity activity;

    public CreditDialogCancelListener(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.resetRetry();
    }
}
