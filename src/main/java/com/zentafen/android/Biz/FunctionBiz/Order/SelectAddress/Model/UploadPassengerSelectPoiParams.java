/*
 * Holds a chosen place's id, provider, list position, name and coordinates, together with a search
 * word, search city, search type and session id. It is a Serializable bag with one unchecked
 * getter and setter per field.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model;

import java.io.Serializable;

public class UploadPassengerSelectPoiParams implements Serializable{

    private String poi_id;
    private String provider;
    private int index;
    private String name;
    /**
     * lat and lng are kept as strings, unlike the double coordinates in the other models here.
     * Callers must format the numbers themselves, and no range is checked.
     */
    private String lat;
    private String lng;
    private String so_word;
    private String so_city;
    private int so_type;
    private String session_id;
    /**
     * coord_type is the only field with a preset value; every other field is null or 0 until its
     * setter runs. setCoord_type can replace the preset with any value, including null.
     */
    private String coord_type = "baidu";

    public String getCoord_type() {
        return coord_type;
    }

    public void setCoord_type(String coord_type) {
        this.coord_type = coord_type;
    }

    public String getPoi_id() {
        return poi_id;
    }

    public void setPoi_id(String poi_id) {
        this.poi_id = poi_id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSo_word() {
        return so_word;
    }

    public void setSo_word(String so_word) {
        this.so_word = so_word;
    }

    public String getSo_city() {
        return so_city;
    }

    public void setSo_city(String so_city) {
        this.so_city = so_city;
    }

    public int getSo_type() {
        return so_type;
    }

    public void setSo_type(int so_type) {
        this.so_type = so_type;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
