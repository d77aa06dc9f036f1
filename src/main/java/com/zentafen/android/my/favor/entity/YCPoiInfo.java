/*
 * Plain holder with getters and setters; nothing here checks or fills the fields, so each stays
 * null until its setter is called.
 */
package com.zentafen.android.my.favor.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * One place found by the address search: its name, address, position and city.
 */
public class YCPoiInfo {

    private String name;
    private String address;
    /**
     * Map coordinate of the place, as the map library's LatLng type.
     */
    private LatLng latLng;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
