package com.zentafen.android.business.journey;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * The car marker of the chat's map goes to the end of the way the driver took.
 */
public class ChatMapRouteCallback implements JourneyPresenter.RouteCallback {

    private final ChatMapActivity activity;

    public ChatMapRouteCallback(ChatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoute(List<LatLng> points) {
        if (points.isEmpty() || activity.isFinishing()) {
            return;
        }
        LatLng end = points.get(points.size() - 1);
        if (activity.driverMarker != null) {
            activity.driverMarker.setPosition(end);
        }
        if (activity.driverLocation != null) {
            activity.driverLocation.setLatitude(end.latitude);
            activity.driverLocation.setLongitude(end.longitude);
        }
    }
}
