/*
 * Serializable holder for a route's distance, drive time and an int type, with plain getters and
 * setters. Distance and time start at 0, so unset values read as zero.
 */
package com.zentafen.android.Journey.DriverLocation;

import java.io.Serializable;

public class RoutePlanInfo implements Serializable {
    private double driverDistance = 0;
    private int drivetime = 0;

    public double getDriverDistance() {
        return driverDistance;
    }

    public int getDrivetime() {
        return drivetime;
    }

    public void setDriverDistance(double driverDistance) {
        this.driverDistance = driverDistance;
    }

    public void setDrivetime(int drivetime) {
        this.drivetime = drivetime;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
