package com.zentafen.android.business.ordercar.flight;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of the airport list: closes the screen without a result.
 */
public class AirportBackListener implements View.OnClickListener {

    private final Activity activity;

    public AirportBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
