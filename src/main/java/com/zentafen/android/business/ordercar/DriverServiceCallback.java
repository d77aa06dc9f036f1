/*
 * Turns a driver-service answer into map markers. Each entry of "car_list" becomes a point on the
 * activity's map fragment. A car picture URL under "wait_for_dispatchar", when it is not empty, is
 * handed to the activity to load. Nothing happens once the activity is finishing or has no map
 * fragment.
 */
package com.zentafen.android.business.ordercar;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.service.driver.DriverService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The free cars around the order's start (lat, lon) show on the map while drivers are sought,
 * with the car type's picture when there is one.
 */
public class DriverServiceCallback implements DriverService.Callback {

    private final UserDecideActivity activity;
    /**
     * Fallback position for any car entry that lacks its own "lat" or "lng" value.
     */
    private final double lat;
    private final double lon;

    public DriverServiceCallback(UserDecideActivity activity, double lat, double lon) {
        this.activity = activity;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void onResult(JSONObject result, String message) {
        if (result == null || activity.isFinishing() || activity.mapFragment == null) {
            return;
        }
        List<LatLng> cars = new ArrayList<LatLng>();
        JSONArray list = result.optJSONArray("car_list");
        // A missing "car_list" gives an empty list, so showNearbyCars is still called, with no
        // points.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject car = list.optJSONObject(i);
            if (car != null) {
                cars.add(new LatLng(car.optDouble("lat", lat), car.optDouble("lng", lon)));
            }
        }
        activity.mapFragment.showNearbyCars(cars);
        JSONObject wait = result.optJSONObject("wait_for_dispatchar");
        if (wait != null && !TextUtils.isEmpty(wait.optString("car_image_url"))) {
            activity.loadCarImage(wait.optString("car_image_url"));
        }
    }
}
