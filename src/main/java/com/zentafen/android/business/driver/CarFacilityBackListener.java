package com.zentafen.android.business.driver;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the car facility page: closes it.
 */
public class CarFacilityBackListener implements View.OnClickListener {

    private final Activity activity;

    public CarFacilityBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
