/*
 * Forwards each click to submitOrder of the order screen it holds; sending and checking the order
 * happen there.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The confirm button: sends the order.
 */
public class NativeConfirmListener implements View.OnClickListener {

    private final NativeActivityOrderCarActivity activity;

    public NativeConfirmListener(NativeActivityOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
