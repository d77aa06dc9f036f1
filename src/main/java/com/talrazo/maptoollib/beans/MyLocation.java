package com.talrazo.maptoollib.beans;

/**
 * One recorded location: time in epoch milliseconds, coordinates in degrees, accuracy in metres,
 * speed in metres per second, bearing in degrees.
 */
public class MyLocation {
    private long mTime = 0;
    private double mLatitude = 0.;
    private double mLongitude = 0.;
    private String mProvider = null;
    private float mAccuracy = 0f;
    private float mSpeed = 0f;
    private float mBearing = 0f;

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    /**
     * A time of 0 or less counts as not set.
     */
    public boolean hasTime() {
        return mTime > 0;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public void setAccuracy(float accuracy) {
        mAccuracy = accuracy;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public float getBearing() {
        return mBearing;
    }

    public void setBearing(float bearing) {
        mBearing = bearing;
    }
}
