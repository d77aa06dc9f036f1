package com.zentafen.android.business.selectcity;

import android.view.View;

import com.zentafen.android.business.ordercar.SearchCityActivity;

/**
 * The search box: opens the city search over all cities; its choice comes back with request 0.
 */
public class SearchClickListener implements View.OnClickListener {

    private final SelectCityZCActivity activity;

    public SearchClickListener(SelectCityZCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.allCities != null) {
            activity.startActivityForResult(SearchCityActivity.createIntentWithCities(activity, activity.allCities), 0);
        }
    }
}
