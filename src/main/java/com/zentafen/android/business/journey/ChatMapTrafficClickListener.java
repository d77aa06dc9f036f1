/*
 * Flips the traffic layer of the chat map and keeps the traffic button selected exactly while the
 * layer is on.
 */
package com.zentafen.android.business.journey;

import android.view.View;

import com.zentafen.android.R;
import com.zentafen.map.MyMapView;

/**
 * Turns the traffic layer of the chat's map on and off.
 */
public class ChatMapTrafficClickListener implements View.OnClickListener {

    private final ChatMapActivity activity;

    public ChatMapTrafficClickListener(ChatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyMapView mapView = (MyMapView) activity.findViewById(R.id.my_map_view);
        // Does nothing while the map view or its map is not available.
        if (mapView == null || mapView.getBaiduMap() == null) {
            return;
        }
        // The new state is the opposite of what the map reports now.
        boolean enabled = !mapView.getBaiduMap().isTrafficEnabled();
        mapView.getBaiduMap().setTrafficEnabled(enabled);
        activity.trafficButton.setSelected(enabled);
    }
}
