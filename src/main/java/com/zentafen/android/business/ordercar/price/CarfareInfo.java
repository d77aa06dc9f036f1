/*
 * A serializable bean for a trip's fare estimate, whose list of per-car-type fare items can be
 * searched by type id.
 */
package com.zentafen.android.business.ordercar.price;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A fare estimate for a trip: its distance and duration and the fare of each car type.
 */
public class CarfareInfo implements Serializable {

    /**
     * Fixed so that serialized forms stay readable; data written under another id fails to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String remark;
    private double distance;
    private String city;
    private long startTime;
    private String fareType;
    private double duration;
    /**
     * Starts empty, so getCarfare on a fresh object returns null instead of failing.
     */
    private ArrayList<CarfareItem> carfares = new ArrayList<CarfareItem>();

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<CarfareItem> getCarfares() {
        return carfares;
    }

    /**
     * Returns the same list as getCarfares.
     */
    public ArrayList<CarfareItem> getCarfareItems() {
        return carfares;
    }

    /**
     * Keeps the given list itself, so later changes to it show up here.
     */
    public void setCarfares(ArrayList<CarfareItem> carfares) {
        this.carfares = carfares;
    }

    /**
     * The fare of the car type, or null when it has none.
     */
    public CarfareItem getCarfare(int carTypeId) {
        // A linear search where the first match wins: with two items of type id 2, the earlier one
        // is returned.
        for (CarfareItem item : carfares) {
            if (item.carTypeId == carTypeId) {
                return item;
            }
        }
        // Reached when no item has the id, including when the list is empty.
        return null;
    }
}
