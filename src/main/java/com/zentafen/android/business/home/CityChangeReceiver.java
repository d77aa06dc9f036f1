package com.zentafen.android.business.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.model.CityEntry;

/**
 * The city was changed on another screen ("action_change_city" with the city as "data"): the map
 * follows it.
 */
public class CityChangeReceiver extends BroadcastReceiver {

    private final NearCarActivity activity;

    public CityChangeReceiver(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object city = intent.getSerializableExtra("data");
        if (city instanceof CityEntry && !activity.isFinishing()) {
            activity.onCityChanged((CityEntry) city);
        }
    }
}
