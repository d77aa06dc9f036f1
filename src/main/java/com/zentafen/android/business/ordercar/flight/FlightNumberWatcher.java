/*
 * Drives the search screen from its input; only afterTextChanged does anything. Any non-blank text
 * starts a search, and blank text rebuilds the list from the stored history under the history
 * heading. That history is the list FlightListCallback fills, so an emptied input shows whatever
 * its last reply left.
 */
package com.zentafen.android.business.ordercar.flight;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentafen.android.business.model.FlightInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each change of the typed flight number looks up matching numbers (at most 10); an emptied input
 * shows the history again.
 */
public class FlightNumberWatcher implements TextWatcher {

    private final QueryFlightListActivity activity;

    public FlightNumberWatcher(QueryFlightListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so input of only spaces counts as empty and brings back the history.
        String text = s.toString().trim();
        if (text.length() > 0) {
            // The search uses capitals: for example, " mu5 " is sent as "MU5".
            activity.searchFlights(text.toUpperCase(), 10);
        } else {
            activity.tipView.setText("历史结果");
            // Number-only entries, the same shape the history callback builds.
            List<FlightInfoData> flights = new ArrayList<FlightInfoData>();
            for (String number : activity.historyList) {
                FlightInfoData flight = new FlightInfoData();
                flight.setFlight_number(number);
                flights.add(flight);
            }
            activity.resultAdapter.setData(flights);
        }
    }
}
