package com.zentafen.android.business.driver;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the comment label page: closes it.
 */
public class CarCommentLabelBackListener implements View.OnClickListener {

    private final Activity activity;

    public CarCommentLabelBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
