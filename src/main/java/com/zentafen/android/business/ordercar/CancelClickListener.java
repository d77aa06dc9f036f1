package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * Leaves the city search without a city (result code 1).
 */
public class CancelClickListener implements View.OnClickListener {

    private final SearchCityActivity activity;

    public CancelClickListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(1);
        activity.finish();
    }
}
