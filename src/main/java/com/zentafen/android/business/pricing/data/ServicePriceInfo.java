package com.zentafen.android.business.pricing.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The prices of a car type for one service: a default one and one per decision, as Gson reads them.
 */
public class ServicePriceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("default_price")
    private PriceInfo defaultPrice;
    @SerializedName("decision_prices")
    private LinkedHashMap<String, PriceInfo> decisionPrices;

    public PriceInfo getDefaultPrice() {
        return defaultPrice;
    }

    public LinkedHashMap<String, PriceInfo> getDecisionPrices() {
        return decisionPrices;
    }
}
