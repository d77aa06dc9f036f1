package com.zentafen.android.business.ordercar;

import android.content.Intent;

import com.zentafen.android.business.selectcity.CityListAdapter;
import com.zentafen.android.model.CityEntry;

/**
 * A city was found and tapped: it goes back as "address" with result code 2.
 */
public class SearchCityListener implements CityListAdapter.CitySelectListener {

    private final SearchCityActivity activity;

    public SearchCityListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(CityEntry city) {
        Intent intent = new Intent();
        intent.putExtra("address", city);
        activity.setResult(2, intent);
        activity.finish();
    }
}
