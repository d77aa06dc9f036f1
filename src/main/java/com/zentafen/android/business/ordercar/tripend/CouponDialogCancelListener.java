/*
 * Cancel button of the coupon dialog. It resets the chosen coupon id to 0, the value the confirm
 * path reads, and closes the dialog without paying.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.content.DialogInterface;

/**
 * The coupon question's cancel: nothing is paid.
 */
public class CouponDialogCancelListener implements DialogInterface.OnClickListener {

    private final EndTripActivity activity;

    public CouponDialogCancelListener(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedCouponId = 0;
        dialog.dismiss();
    }
}
