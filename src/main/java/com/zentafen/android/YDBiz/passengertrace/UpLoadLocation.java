/*
 * Collects one location sample through setters and serialises it to JSON with Gson. The JSON keys
 * are the declared field names as written, such as in_coord_type and location_time. There are no
 * getters, so the object is only filled and then written out.
 */
package com.zentafen.android.YDBiz.passengertrace;

import com.google.gson.Gson;

/**
 * One passenger location sample as sent over the push channel. Numbers travel as strings, except
 * the two times.
 */
public class UpLoadLocation {

    private String accuracy;
    private String in_coord_type;
    private String latitude;
    private String longitude;
    /**
     * Boxed, so Gson leaves the key out when it was never set, while the primitive time is always
     * written, as 0 when unset.
     */
    private Long location_time;
    private long time;
    private String provider;

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setIn_coord_type(String in_coord_type) {
        this.in_coord_type = in_coord_type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLocation_time(Long location_time) {
        this.location_time = location_time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public static String toJsonString(UpLoadLocation loc) {
        // Builds a new Gson on each call; a null argument yields the text "null".
        return new Gson().toJson(loc);
    }
}
