/*
 * Turns a tap on the common cities grid into a choice on the activity, looking the city up by
 * position in the list given at construction.
 */
package com.zentafen.android.business.selectcity;

import android.view.View;
import android.widget.AdapterView;

import com.zentafen.android.model.CityEntry;

import java.util.List;

/**
 * A city of the common cities grid was tapped: it is chosen.
 */
public class CommonCityClickListener implements AdapterView.OnItemClickListener {

    private final SelectCityZCActivity activity;
    private final List<CityEntry> cities;

    public CommonCityClickListener(SelectCityZCActivity activity, List<CityEntry> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the list is ignored, so a grid showing more items than the list holds
        // cannot throw.
        if (position >= 0 && position < cities.size()) {
            activity.selectCity(cities.get(position));
        }
    }
}
