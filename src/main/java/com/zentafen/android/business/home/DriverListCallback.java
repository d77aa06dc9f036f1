/*
 * Turns the nearby-car answer into a list of positions and a driver count. It passes these, with
 * the nearest-car minutes, to the activity. When a car picture URL is given, it starts one picture
 * load per car, and each load gets the shared list, its own index and the last index.
 */
package com.zentafen.android.business.home;

import android.text.TextUtils;

import com.zentafen.android.service.driver.DriverService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

/**
 * Answer of the cars around the map's centre: their count, the nearest one's minutes and a marker
 * each (with the car picture when there is one).
 */
public class DriverListCallback implements DriverService.Callback {

    private final NearCarActivity activity;

    public DriverListCallback(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject result, String message) {
        if (activity.isFinishing()) {
            return;
        }
        ArrayList<YCLatLng> positions = new ArrayList<YCLatLng>();
        int count = 0;
        // Stays 0 when the result is null, as does the count.
        int minutes = 0;
        String imageUrl = null;
        if (result != null) {
            JSONArray cars = result.optJSONArray("car_list");
            if (cars != null) {
                for (int i = 0; i < cars.length(); i++) {
                    JSONObject car = cars.optJSONObject(i);
                    if (car != null) {
                        // optDouble gives NaN for a missing lat or lng, so such a car still gets a
                        // position entry.
                        positions.add(new YCLatLng(car.optDouble("lat"), car.optDouble("lng"), YCCoordType.BAIDU));
                    }
                }
            }
            JSONObject wait = result.optJSONObject("wait_for_dispatchar");
            // Uses dispatch_driver_num when present and otherwise the number of cars: 3 cars and
            // no wait object give 3.
            count = wait == null ? positions.size() : wait.optInt("dispatch_driver_num", positions.size());
            imageUrl = wait == null ? null : wait.optString("car_image_url");
            minutes = result.optInt("nearest_minutes");
        }
        activity.showDrivers(count, positions, positions.size());
        activity.showNearestMinutes(minutes);
        // With no URL, no picture loads start, and only the count and minutes are shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            for (int i = 0; i < positions.size(); i++) {
                // For 3 cars the indices are 0, 1 and 2, and 2 is passed as the last valid index.
                activity.loadDriverAvatar(imageUrl, i, positions, positions.size() - 1);
            }
        }
    }
}
