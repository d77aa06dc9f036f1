package com.zentafen.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A place row of an address list: name, address, position and city.
 */
public class PoiAddressEntry {
    private String name;
    private String address;
    private LatLng location;
    private String city;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
