package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The end row of the order: picks the destination.
 */
public class NativeEndTimeListener implements View.OnClickListener {

    private final NativeActivityOrderCarActivity activity;

    public NativeEndTimeListener(NativeActivityOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEndOrder();
    }
}
