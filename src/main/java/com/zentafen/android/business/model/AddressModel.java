package com.zentafen.android.business.model;

import java.io.Serializable;

/**
 * A start or end address of an order; coordinates are kept as text.
 */
public class AddressModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String address;
    public String city;
    public String poiCode;
    public String lat;
    public String lng;
}
