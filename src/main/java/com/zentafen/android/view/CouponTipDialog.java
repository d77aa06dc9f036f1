package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the passenger that a coupon is applied to the trip automatically.
 */
public class CouponTipDialog {

    private final Context context;

    public CouponTipDialog(Context context) {
        this.context = context;
    }

    public void display() {
        new AlertDialog.Builder(context)
                .setMessage("行程结束后将自动为您使用最优惠的优惠券")
                .setPositiveButton("知道了", null)
                .show();
    }
}
