/*
 * Holds one blocked driver's id, name, photo id, brand and car type id. Each id is a string except
 * car_type_id, an int that stays 0 when its key is absent, and there are only getters.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

/**
 * A driver the user blocked.
 */
public class BlackDriverEntity implements Serializable {
    private String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    private String name;

    public String getName() {
        return name;
    }

    private String photo_id;

    public String getPhoto_id() {
        return photo_id;
    }

    private String brand;

    public String getBrand() {
        return brand;
    }

    private int car_type_id;

    public int getCar_type_id() {
        return car_type_id;
    }
}
