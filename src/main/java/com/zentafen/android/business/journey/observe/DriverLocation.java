/*
 * Holds a driver's remaining route distance and drive time, built by parseJson from the first
 * object of a JSON array; when the array or its first element is absent, all three fields stay 0.
 */
package com.zentafen.android.business.journey.observe;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverLocation implements Serializable {
    private double driverDistance = 0;
    private int drivetime = 0;
    private int type;

    public DriverLocation() {
    }

    public double getDriverDistance() {
        return this.driverDistance;
    }

    public int getDrivetime() {
        return this.drivetime;
    }

    public void setDriverDistance(double driverDistance) {
        this.driverDistance = driverDistance;
    }

    public void setDrivetime(int drivetime) {
        this.drivetime = drivetime;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only index 0 is read and any further elements are ignored. If route_distance is missing,
     * org.json's optDouble yields NaN rather than 0.
     */
    public static DriverLocation parseJson(JSONArray array) {
        DriverLocation result = new DriverLocation();

        if (array != null) {
            JSONObject obj = array.optJSONObject(0);
            if (obj != null) {
                result.setDriverDistance(obj.optDouble("route_distance"));
                // route_duration is given in seconds, stored in minutes
                result.setDrivetime((int) (CommonUtils.getLong(obj,
                        "route_duration") / 60));
                // Type 2 marks a value filled from the server; a default instance keeps type 0.
                result.setType(2);
            }
        }
        return result;
    }

}
