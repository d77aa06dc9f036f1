/*
 * Both lookups build one query map of city, car types, point and the two coordinate systems. The
 * driver lookup adds a count, and each then passes the map to a shared GET. The task's listener
 * parses the raw answer as JSON and calls the callback once. It passes the result object when
 * ret_code is 200 and result is an object; otherwise it passes null with the backend's ret_msg or
 * a fixed failure text. The constructor keeps nothing, so instances hold no state.
 */
package com.zentafen.android.service.driver.impl;

import android.content.Context;

import com.baidu.location.CoordType;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.service.driver.DriverService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Nearby cars from the backend's dispatch list (GET /driver/dispatch).
 */
public class DriverServiceImpl implements DriverService {

    public DriverServiceImpl(Context context) {
    }

    @Override
    public void requestNearbyDrivers(String city, String carTypeIds, double lng, double lat, CoordType coordType,
                                     CoordType outCoordType, String productTypeId, int count, Callback callback) {
        Map<String, String> params = params(city, carTypeIds, lng, lat, coordType, outCoordType, productTypeId);
        // The count is the only parameter that sets this call apart from requestNearbyCars; it
        // goes as its decimal string, e.g. 10 becomes "10".
        params.put("count", String.valueOf(count));
        request(params, callback);
    }

    @Override
    public void requestNearbyCars(String city, String carTypeIds, double lng, double lat, CoordType coordType,
                                  CoordType outCoordType, String productTypeId, Callback callback) {
        request(params(city, carTypeIds, lng, lat, coordType, outCoordType, productTypeId), callback);
    }

    private static Map<String, String> params(String city, String carTypeIds, double lng, double lat,
                                              CoordType coordType, CoordType outCoordType, String productTypeId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", city);
        params.put("car_type_ids", carTypeIds);
        // Coordinates are sent through String.valueOf(double), so a longitude of 116.4 goes as
        // "116.4".
        params.put("lng", String.valueOf(lng));
        params.put("lat", String.valueOf(lat));
        // coordType and outCoordType must be non-null because getValue is called on each; the
        // other strings are put as given, null included.
        params.put("in_coord_type", coordType.getValue());
        params.put("out_coord_type", outCoordType.getValue());
        params.put("product_type_id", productTypeId);
        return params;
    }

    private static void request(Map<String, String> params, final Callback callback) {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                String message = "获取附近车辆失败";
                try {
                    // String.valueOf turns a null answer into the text "null", which JSONObject
                    // rejects, so a missing body ends in the catch and reports the fixed message.
                    JSONObject json = new JSONObject(String.valueOf(o));
                    if (json.optInt("ret_code") == 200 && json.optJSONObject("result") != null) {
                        callback.onResult(json.optJSONObject("result"), null);
                        return;
                    }
                    // A parsed answer that is not a success keeps the fixed text when it has no
                    // ret_msg.
                    message = json.optString("ret_msg", message);
                } catch (Exception e) {
                    // not an answer of the backend
                }
                // Reached when the answer did not parse or was not a 200 with a result object.
                callback.onResult(null, message);
            }
        });
        // The task gets the full dispatch address and the map, then starts as a GET; the listener
        // runs when it finishes.
        task.setRequest(WebUrls.BASE_URL + "/driver/dispatch", params);
        task.execute("get");
    }
}
