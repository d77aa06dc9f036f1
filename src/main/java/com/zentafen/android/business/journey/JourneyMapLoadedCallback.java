/*
 * Once the map has loaded, draws the order's markers, clears overlayShown and focuses the map on
 * the order. Nothing happens while the screen is finishing or has no order.
 */
package com.zentafen.android.business.journey;

import com.baidu.mapapi.map.BaiduMap;

/**
 * The journey's map is ready: the order's points are drawn and shown.
 */
public class JourneyMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    private final YopJourneyActivity activity;

    public JourneyMapLoadedCallback(YopJourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        if (activity.isFinishing() || activity.order == null) {
            return;
        }
        activity.drawMarkers(activity.order);
        activity.overlayShown = false;
        activity.focusOnOrder(activity.order);
    }
}
