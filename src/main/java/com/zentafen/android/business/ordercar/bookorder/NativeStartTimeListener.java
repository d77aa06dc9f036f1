package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The start row of the order: picks the start address.
 */
public class NativeStartTimeListener implements View.OnClickListener {

    private final NativeActivityOrderCarActivity activity;

    public NativeStartTimeListener(NativeActivityOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartOrder();
    }
}
