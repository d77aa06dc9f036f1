package com.zentafen.android.view;

/**
 * One city of the city popup: its name and short code.
 */
public class CityItem {

    public final String name;
    public final String enShort;

    public CityItem(String name, String enShort) {
        this.name = name;
        this.enShort = enShort;
    }
}
