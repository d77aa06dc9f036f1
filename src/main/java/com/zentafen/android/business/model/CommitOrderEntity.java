/*
 * Holds one order being booked as plain public fields, mostly text, that the screens fill and read
 * directly or through the start and end setters; it can be passed as Serializable. Its single
 * check, isStartAddressEmpty, tells whether the start can be used.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An order being booked on the older order screens: who rides, where from and to (coordinates as
 * text), when, the car type and the driver it is assigned to.
 */
public class CommitOrderEntity implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after fields are added; changing it makes
     * older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    public String orderId;
    public String city;
    public String productType;
    public String productKey;
    public String asapFlag;
    public String isNow;
    public String orderFlag;
    public int orderMode;
    public long startTime;
    public long timeLength;
    public String carType;
    public int carTypeId;
    public String carTypeIdText;
    public String carModelFilter;
    public long cardId;
    public int assignDriver;
    public String driverId;
    public String driverName;
    public String driverHeadUrl;
    public String passengerName;
    public String passengerPhone;
    public String startCity;
    public String startAddress;
    public String startPosition;
    public String startLatitude;
    public String startLongitude;
    public String endCity;
    public String endAddress;
    public String endPosition;
    public String endLatitude;
    public String endLongitude;
    public String endPoiCode;
    public String estimateInfo;

    public boolean isStartAddressEmpty() {
        // True when the address text or either coordinate is null or empty; startCity and
        // startPosition are not checked, so a start with only a position still counts as empty.
        return TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(startLatitude) || TextUtils.isEmpty(startLongitude);
    }

    /**
     * Each setter only assigns its field, so writing the public field directly has the same
     * effect.
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * The coordinate setters store the text as given; nothing here checks that it parses as a
     * number.
     */
    public void setStartLat(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLng(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public void setEndLat(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLng(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndPoiCode(String endPoiCode) {
        this.endPoiCode = endPoiCode;
    }

    public void setEstimateInfo(String estimateInfo) {
        this.estimateInfo = estimateInfo;
    }
}
