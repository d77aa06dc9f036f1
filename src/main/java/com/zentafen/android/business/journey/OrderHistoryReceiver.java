/*
 * Receives a broadcast carrying earlier passengers and rebuilds both the activity's history list
 * and the list view under the input from it. Each PassengerEntity in the extra is appended to
 * activity.history and shown as one text row, in the same order, so a row's index matches its
 * history index. Items of any other type are skipped in both.
 */
package com.zentafen.android.business.journey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The passengers of earlier orders arrived (extra "passengers", a list of PassengerEntity): they
 * are offered below the input, name and number per row.
 */
public class OrderHistoryReceiver extends BroadcastReceiver {

    private final ChangePassengerActivity activity;

    public OrderHistoryReceiver(ChangePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra("passengers");
        // A missing or non-list extra, or a screen that is closing, leaves the earlier history and
        // rows untouched.
        if (!(extra instanceof List) || activity.isFinishing()) {
            return;
        }
        // Cleared first so a repeated broadcast replaces the history instead of appending to it;
        // an empty list therefore empties both the history and the view.
        activity.history.clear();
        List<String> rows = new ArrayList<String>();
        for (Object item : (List<?>) extra) {
            if (item instanceof PassengerEntity) {
                PassengerEntity passenger = (PassengerEntity) item;
                activity.history.add(passenger);
                rows.add(passenger.name + "  " + passenger.number);
            }
        }
        activity.historyList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
    }
}
