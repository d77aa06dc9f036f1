package com.zentafen.android.business.home;

import android.view.MotionEvent;

import com.zentafen.map.MyMapView;

/**
 * While the map is dragged the address under the pin is unknown.
 */
public class MapTouchListener implements MyMapView.OnMapTouchListener {

    private final NearCarActivity activity;

    public MapTouchListener(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onUp(MotionEvent event) {
    }

    @Override
    public void onMove(MotionEvent event) {
        activity.addressView.setText("正在获取位置...");
    }
}
