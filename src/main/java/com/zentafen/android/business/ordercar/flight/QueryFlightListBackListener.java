package com.zentafen.android.business.ordercar.flight;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of the flight screen: closes the screen without a result.
 */
public class QueryFlightListBackListener implements View.OnClickListener {

    private final Activity activity;

    public QueryFlightListBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
