/*
 * On message 222 resets the region picker to its top level: the configured regions, an empty path,
 * hidden path text and a new adapter on the list; other messages are ignored.
 */
package com.zentafen.android.my.invoice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zentafen.android.model.ConfigData;

/**
 * Message 222 lists the provinces of the configured regions.
 */
class RegionHandler extends Handler {

    private final LocationSelectActivity activity;

    RegionHandler(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 222) {
            return;
        }
        activity.regionData = ConfigData.getCouponRegions();
        // Clearing the path makes this a full restart, so the next click starts a new path.
        activity.displayedRegions.clear();
        activity.topLocationText.setVisibility(View.GONE);
        activity.adapter = activity.new RegionAdapter();
        activity.locationList.setAdapter(activity.adapter);
    }
}
