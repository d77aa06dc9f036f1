package com.zentafen.android.business.ordercar.price;

import com.zentafen.android.business.computecost.FareItem;

import java.io.Serializable;

/**
 * The estimated fare of one car type: the three summary figures and the detail lines.
 */
public class CarfareItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String productKey;
    public int carTypeId;
    public String name;
    public String imageUrl;
    public FareItem[] fareSummary;
    public FareItem[] detailItems;

    public String getProductKey() {
        return productKey;
    }

    public FareItem[] getFareSummary() {
        return fareSummary;
    }

    public FareItem[] getDetailItems() {
        return detailItems;
    }
}
