package com.zentafen.android.service.driver;

import com.baidu.location.CoordType;

import org.json.JSONObject;

/**
 * Asks the backend for the cars around a point.
 */
public interface DriverService {

    /**
     * The answer: its result object when the request succeeded, else null with the message.
     */
    interface Callback {
        void onResult(JSONObject result, String message);
    }

    void requestNearbyDrivers(String city, String carTypeIds, double lng, double lat, CoordType coordType,
                              CoordType outCoordType, String productTypeId, int count, Callback callback);

    void requestNearbyCars(String city, String carTypeIds, double lng, double lat, CoordType coordType,
                           CoordType outCoordType, String productTypeId, Callback callback);
}
