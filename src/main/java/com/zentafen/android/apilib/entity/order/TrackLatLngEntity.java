package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * One point of an order's driven track.
 */
public class TrackLatLngEntity implements Serializable {
    private double lat;

    public double getLat() {
        return lat;
    }

    private double lng;

    public double getLng() {
        return lng;
    }
}
