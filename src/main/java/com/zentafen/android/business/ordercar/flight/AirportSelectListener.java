/*
 * Ends the airport screen by handing the tapped airport and the screen's current city back to the
 * caller, then finishing.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Intent;

import com.zentafen.android.model.Airport;

/**
 * The chosen airport goes back to the caller under the screen's simple name, result code 141.
 */
public class AirportSelectListener implements AirportListAdapter.OnSelectListener {

    public static final int RESULT_AIRPORT = 141;

    private final SelectAirportActivity activity;

    public AirportSelectListener(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Airport airport) {
        Intent intent = new Intent();
        // The key is the picker's simple name, which is also the key DropoffFragment and
        // PickupFragment read the airport from.
        intent.putExtra(SelectAirportActivity.class.getSimpleName(), airport);
        // The city goes under the same key plus "_city" and is the activity's currentCity at tap
        // time.
        intent.putExtra(SelectAirportActivity.class.getSimpleName() + "_city", activity.currentCity);
        // The result must be set before finish(), which delivers it to the caller.
        activity.setResult(RESULT_AIRPORT, intent);
        activity.finish();
    }
}
