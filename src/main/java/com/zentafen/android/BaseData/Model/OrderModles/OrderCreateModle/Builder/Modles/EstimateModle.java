/*
 * Carries an order's estimated price, distance and travel time in a Serializable holder with
 * public fields and matching accessors.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import java.io.Serializable;

public class EstimateModle implements Serializable {

    /**
     * estimate_price	预估价格

     estimate_distance	预估路程

     estimate_TimeLength 预估路程时间

     * */
    public double estimate_TimeLength;
    public String estimate_price;
    public double estimate_distance;
    /**
     * prepayJson has no getter or setter and is reached only through the public field; the price
     * is a String, while distance and time are doubles that stay 0 when unset.
     */
    public String prepayJson;

    public double getEstimate_TimeLength() {
        return estimate_TimeLength;
    }

    public void setEstimate_TimeLength(double estimate_TimeLength) {
        this.estimate_TimeLength = estimate_TimeLength;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public void setEstimate_price(String estimate_price) {
        this.estimate_price = estimate_price;
    }

    public double getEstimate_distance() {
        return estimate_distance;
    }

    public void setEstimate_distance(double estimate_distance) {
        this.estimate_distance = estimate_distance;
    }
}
