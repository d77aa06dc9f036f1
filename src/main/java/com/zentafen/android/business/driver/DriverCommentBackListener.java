package com.zentafen.android.business.driver;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the driver comment list: closes it.
 */
public class DriverCommentBackListener implements View.OnClickListener {

    private final Activity activity;

    public DriverCommentBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
