package com.zentafen.android.business.ordercar.train;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of the station list: closes the screen without a result.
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
