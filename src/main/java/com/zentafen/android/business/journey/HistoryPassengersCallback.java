/*
 * Refills the layout's history passenger list from the server answer and shows it, or shows the
 * empty text. The list passed in must still be the layout's current historyPassengers; an answer
 * for a list that has since been replaced is dropped. Each item of result gives a passenger with
 * name, phone and user_passenger_id. Each time, a new PassengerAdapter with the layout's load
 * listener is set on the list.
 */
package com.zentafen.android.business.journey;

import android.view.View;

import com.zentafen.android.net.http.HttpRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Answer of the earlier passengers: listed below the input (or "none" shown).
 */
public class HistoryPassengersCallback implements HttpRequestListener {

    private final ChangePassengerLayout layout;
    private final ArrayList<PassengerEntity> passengers;

    public HistoryPassengersCallback(ChangePassengerLayout layout, ArrayList<PassengerEntity> passengers) {
        this.layout = layout;
        this.passengers = passengers;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        // Compared by identity, so an older request cannot overwrite a newer list.
        if (layout.isActivityFinishing() || passengers != layout.historyPassengers) {
            return;
        }
        // Cleared before parsing, so a failed parse ends with an empty list and the empty text.
        passengers.clear();
        try {
            JSONArray list = new JSONObject(String.valueOf(resultBean)).optJSONArray("result");
            // A missing result array gives no passengers. If a later item fails, the ones already
            // added are kept.
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                PassengerEntity passenger = new PassengerEntity(item.optString("name"), item.optString("phone"));
                passenger.setID(item.optString("user_passenger_id"));
                passengers.add(passenger);
            }
        } catch (Exception e) {
            // none
        }
        if (passengers.isEmpty()) {
            layout.emptyHistoryText.setVisibility(View.VISIBLE);
            layout.historyList.setVisibility(View.GONE);
            return;
        }
        layout.emptyHistoryText.setVisibility(View.GONE);
        layout.adapter = new PassengerAdapter(layout.getContext(), passengers);
        layout.adapter.setLoadListener(layout.loadListener);
        layout.historyList.setAdapter(layout.adapter);
        layout.showHistoryList();
    }

    @Override
    public void onError(int request, Object result) {
        // Only the empty text is shown; the list's visibility and contents stay as they were.
        layout.emptyHistoryText.setVisibility(View.VISIBLE);
    }
}
