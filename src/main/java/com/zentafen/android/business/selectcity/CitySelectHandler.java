package com.zentafen.android.business.selectcity;

import com.zentafen.android.model.CityEntry;

/**
 * A city of the list was tapped: it is chosen.
 */
public class CitySelectHandler implements CityListAdapter.CitySelectListener {

    private final SelectCityZCActivity activity;

    public CitySelectHandler(SelectCityZCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(CityEntry city) {
        activity.selectCity(city);
    }
}
