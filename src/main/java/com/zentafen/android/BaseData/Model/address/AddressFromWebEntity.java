/*
 * Serializable holder for a place from a web lookup; most fields start as empty strings, so
 * isEmpty can compare them without null checks.
 */
package com.zentafen.android.BaseData.Model.address;

import java.io.Serializable;

public class AddressFromWebEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    public String address = "";
    public String address_desc = "";
    public String cityShort = "";
    public String cityName = "";
    public String name = "";
    public String lat = "";
    public String lng = "";
    public String icon = "";
    public String country;
    public String code = "";

    /**
     * Counts the place as unset when the name or either coordinate is still the empty string;
     * country is never checked.
     */
    public boolean isEmpty(){
        return "".equals(name) || "".equals(lat) || "".equals(lng);
    }

}
