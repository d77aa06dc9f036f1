package com.zentafen.android.apilib.entity.address;

import java.io.Serializable;

/**
 * A part of a place (a gate, a terminal) that can be picked as the address.
 */
public class SubPoiBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    private String sname;

    public String getSname() {
        return sname;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    private double lat;

    public double getLat() {
        return lat;
    }

    private double lng;

    public double getLng() {
        return lng;
    }
}
