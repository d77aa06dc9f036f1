package com.zentafen.android.business.ordercar.tripend;

import android.content.DialogInterface;

/**
 * The coupon question's "确认并支付": the trip is paid with the chosen coupon.
 */
public class CouponDialogConfirmListener implements DialogInterface.OnClickListener {

    private final EndTripActivity activity;

    public CouponDialogConfirmListener(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.orderEntity.coupon_member_id = String.valueOf(activity.selectedCouponId);
        activity.payOrder();
    }
}
