package com.zentafen.android.business.ordercar.train;

import android.content.Intent;

import com.zentafen.android.model.Station;

/**
 * The chosen station goes back to the caller under the screen's simple name (with the city's short
 * name under "<name>_city"), result code 0xAB.
 */
public class StationSelectListener implements StationListAdapter.OnStationSelectListener {

    static final int RESULT_STATION = 0xAB;

    private final SelectStationActivity activity;

    public StationSelectListener(SelectStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Station station) {
        Intent intent = new Intent();
        intent.putExtra(SelectStationActivity.class.getSimpleName(), station);
        intent.putExtra(SelectStationActivity.class.getSimpleName() + "_city", activity.cityShortName);
        activity.setResult(RESULT_STATION, intent);
        activity.finish();
    }
}
