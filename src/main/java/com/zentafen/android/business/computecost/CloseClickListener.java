package com.zentafen.android.business.computecost;

import android.view.View;

import com.zentafen.android.R;

/**
 * The close button: the page slides out upward.
 */
public class CloseClickListener implements View.OnClickListener {

    private final ComputeCostActivityNew activity;

    public CloseClickListener(ComputeCostActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_up_out);
    }
}
