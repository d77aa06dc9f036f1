package com.zentafen.android.business.ordercar.flight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentafen.android.business.selectcity.SelectCityZCActivity;

/**
 * "Switch city" row of the airport list: opens the city list, whose answer (result code 110,
 * "data" = CityEntry) reloads the airports.
 */
public class EntranceClickListener implements View.OnClickListener {

    private final Activity activity;

    public EntranceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectCityZCActivity.class);
        intent.putExtra("City_from", 5);
        if (activity.getIntent().getSerializableExtra("commit_order_entity") != null) {
            intent.putExtra("commit_order_entity", activity.getIntent().getSerializableExtra("commit_order_entity"));
        }
        activity.startActivityForResult(intent, 110);
    }
}
