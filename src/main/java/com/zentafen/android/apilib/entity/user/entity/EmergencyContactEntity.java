/*
 * Holds one emergency contact: its id, name, phone number and the two country fields countryshort
 * and countrycode. All of them are strings with getters only, so a missing key leaves its field
 * null.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

/**
 * An emergency contact of the user.
 */
public class EmergencyContactEntity implements Serializable {
    private String contact_id;

    public String getContact_id() {
        return contact_id;
    }

    private String name;

    public String getName() {
        return name;
    }

    private String cellphone;

    public String getCellphone() {
        return cellphone;
    }

    private String countryshort;

    public String getCountryshort() {
        return countryshort;
    }

    private String countrycode;

    public String getCountrycode() {
        return countrycode;
    }
}
