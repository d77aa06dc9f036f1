/*
 * Holds one car type's settings and per-service prices as Gson fills them through the
 * SerializedName keys. The fields have getters only, so instances are read-only once parsed. Java
 * serialization of this class also needs CarTypeEntry and ServicePriceInfo to be Serializable.
 */
package com.zentafen.android.business.pricing.data;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.model.CarTypeEntry;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A car type of a city's price list, as Gson reads it from the price configuration.
 */
public class CarTypeInfo implements Serializable {

    /**
     * Kept fixed so that stored instances still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("flag")
    private int flag;
    @SerializedName("decision_type_desc")
    private String decisionTypeDesc;
    @SerializedName("decision_type")
    private int decisionType;
    @SerializedName("version")
    private long version;
    @SerializedName("decision_type_changeable")
    private int decisionTypeChangeable;
    @SerializedName("name")
    private String name;
    @SerializedName("person_number")
    private int personNumber;
    @SerializedName("order_id")
    private int orderId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("show_red_dot")
    private int showRedDot;
    @SerializedName("car_type_entry")
    private CarTypeEntry carTypeEntry;
    /**
     * Gson fills a LinkedHashMap in the order it reads the JSON keys, so iterating over prices
     * follows the configuration's order.
     */
    @SerializedName("prices")
    private LinkedHashMap<String, ServicePriceInfo> prices;

    public int getFlag() {
        return flag;
    }

    public String getDecisionTypeDesc() {
        return decisionTypeDesc;
    }

    public int getDecisionType() {
        return decisionType;
    }

    public long getVersion() {
        return version;
    }

    public int getDecisionTypeChangeable() {
        return decisionTypeChangeable;
    }

    public String getName() {
        return name;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDesc() {
        return desc;
    }

    public int getShowRedDot() {
        return showRedDot;
    }

    public CarTypeEntry getCarTypeEntry() {
        return carTypeEntry;
    }

    public LinkedHashMap<String, ServicePriceInfo> getPrices() {
        return prices;
    }
}
