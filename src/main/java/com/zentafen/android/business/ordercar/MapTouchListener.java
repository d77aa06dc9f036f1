package com.zentafen.android.business.ordercar;

import android.view.MotionEvent;

import com.zentafen.map.MyMapView;

/**
 * Touches on the map of an address screen: on the destination screen the search panel gets out
 * of the way while the map is held and comes back when it is let go.
 */
public class MapTouchListener implements MyMapView.OnMapTouchListener {

    private final SelectEndAddressActivity endActivity;

    public MapTouchListener(SelectEndAddressActivity activity) {
        this.endActivity = activity;
    }

    public MapTouchListener(EndAddressMapActivity activity) {
        this.endActivity = null;
    }

    @Override
    public void onDown(MotionEvent event) {
        if (endActivity != null) {
            endActivity.hideSearchPanel();
        }
    }

    @Override
    public void onUp(MotionEvent event) {
        if (endActivity != null) {
            endActivity.showSearchPanel();
        }
    }

    @Override
    public void onMove(MotionEvent event) {
    }
}
