/*
 * Carries one price entry, with Gson mapping the JSON keys in SerializedName onto its fields;
 * having only getters, it is read-only after parsing. A key missing from the JSON leaves its field
 * at the Java default, so a missing min_fee reads back as 0.0 and a missing do_promotion as false.
 */
package com.zentafen.android.business.pricing.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One price of a car type for a service, as Gson reads it from the price configuration.
 */
public class PriceInfo implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("min_fee")
    private double minFee;
    /**
     * Unlike the other fees, this one is an int, so Gson rejects a fractional value such as 12.5
     * in the JSON.
     */
    @SerializedName("fee_per_hour")
    private int feePerHour;
    @SerializedName("fee_per_minute")
    private double feePerMinute;
    @SerializedName("fee_per_kilometer")
    private double feePerKilometer;
    @SerializedName("night_service_fee")
    private double nightServiceFee;
    @SerializedName("min_response_time")
    private int minResponseTime;
    @SerializedName("order_max_days")
    private int orderMaxDays;
    @SerializedName("min_time_length")
    private int minTimeLength;
    @SerializedName("cancel_time")
    private int cancelTime;
    @SerializedName("granularity")
    private int granularity;
    @SerializedName("do_promotion")
    private boolean doPromotion;
    @SerializedName("fee")
    private double fee;
    @SerializedName("starting_fee")
    private double startingFee;
    @SerializedName("distance")
    private double distance;
    /**
     * time_length is an int while distance is a double, so only distance can carry a fraction.
     */
    @SerializedName("time_length")
    private int timeLength;

    public double getMinFee() {
        return minFee;
    }

    public int getFeePerHour() {
        return feePerHour;
    }

    public double getFeePerMinute() {
        return feePerMinute;
    }

    public double getFeePerKilometer() {
        return feePerKilometer;
    }

    public double getNightServiceFee() {
        return nightServiceFee;
    }

    public int getMinResponseTime() {
        return minResponseTime;
    }

    public int getOrderMaxDays() {
        return orderMaxDays;
    }

    public int getMinTimeLength() {
        return minTimeLength;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    public int getGranularity() {
        return granularity;
    }

    public boolean isDoPromotion() {
        return doPromotion;
    }

    public double getFee() {
        return fee;
    }

    public double getStartingFee() {
        return startingFee;
    }

    public double getDistance() {
        return distance;
    }

    public int getTimeLength() {
        return timeLength;
    }
}
