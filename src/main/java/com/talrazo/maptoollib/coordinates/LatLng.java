package com.talrazo.maptoollib.coordinates;

/**
 * A point on the sphere, latitude and longitude in degrees.
 */
public class LatLng {
    private double mLat;
    private double mLon;

    public LatLng(double lat, double lon) {
        mLat = lat;
        mLon = lon;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double lat) {
        mLat = lat;
    }

    public double getLon() {
        return mLon;
    }

    public void setLon(double lon) {
        mLon = lon;
    }
}
