/*
 * Forwards each click to onBackPressed of the order screen it holds, so this button acts as the
 * system back key does there.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The back button: leaves the order form.
 */
public class NativeBackListener implements View.OnClickListener {

    private final NativeActivityOrderCarActivity activity;

    public NativeBackListener(NativeActivityOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
