/*
 * Handles the location fix. A fix moves the map to the location and asks for cars and the address
 * there; a failure shows a toast asking the user to drag the map.
 */
package com.zentafen.android.business.home;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.model.LatLng;

/**
 * A location fix: the map moves to it and shows the cars around it.
 */
public class LocationCallbackImpl implements YCLocationManager.YCLocationCallback {

    private final NearCarActivity activity;

    public LocationCallbackImpl(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BDLocation bdLocation) {
        if (bdLocation == null || activity.isFinishing()) {
            return;
        }
        // Set before centring, so the flag already reflects a received fix.
        activity.locationInitialized = true;
        // Runs the task at once on this callback's thread instead of posting it.
        new DelayedCenterTask(activity, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).run();
    }

    @Override
    public void onFaild() {
        // No toast appears on a screen that is closing.
        if (!activity.isFinishing()) {
            activity.showToast("定位失败，请拖动地图重试");
        }
    }
}
