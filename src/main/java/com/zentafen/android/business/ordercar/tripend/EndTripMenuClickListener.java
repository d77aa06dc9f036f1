/*
 * Shows a two-item menu on the end-of-trip screen and opens the chosen screen with the current
 * order under the "borderentity_key" extra. The first item opens the booking details with its
 * title passed along. The second opens the complaint screen under request code 200, so its result
 * comes back to the end-of-trip screen's onActivityResult.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;

/**
 * The title bar's menu: the booking details of the trip, or a complaint about it.
 */
public class EndTripMenuClickListener implements View.OnClickListener {

    private final EndTripActivity activity;

    public EndTripMenuClickListener(EndTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(new String[]{"预订信息", "车辆投诉"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The intent is built when an item is tapped, so it carries the order as it is at
                // that moment, not when the menu opened.
                Intent intent = new Intent();
                intent.putExtra("borderentity_key", activity.orderEntity);
                if (which == 0) {
                    intent.setClass(activity, SubscribeOrderDetailActivity.class);
                    intent.putExtra("reserve_titl", "预订信息");
                    activity.startActivity(intent);
                } else {
                    intent.setClass(activity, EndTripCarGroundsActivity.class);
                    activity.startActivityForResult(intent, 200);
                }
            }
        }).show();
    }
}
