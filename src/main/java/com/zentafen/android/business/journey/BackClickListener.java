package com.zentafen.android.business.journey;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the location screen: closes it.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
