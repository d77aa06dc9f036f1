/*
 * Finishes the fare pager on a click and sets its exit: no enter animation, and push_up_out for
 * the leaving screen.
 */
package com.zentafen.android.business.ordercar.price;

import android.view.View;

import com.zentafen.android.R;

/**
 * A tap beside the pages: the estimate slides away.
 */
public class BackgroundClickListener implements View.OnClickListener {

    private final CarfarePagerActivity activity;

    public BackgroundClickListener(CarfarePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This must come right after finish() to apply to that closing.
        activity.overridePendingTransition(0, R.anim.push_up_out);
    }
}
