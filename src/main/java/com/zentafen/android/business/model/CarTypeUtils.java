package com.zentafen.android.business.model;

/**
 * Car type helpers. The standard car types are 1 to 5 (economy, comfort, luxury, 7-seat,
 * business); any other type is a special one.
 */
public class CarTypeUtils {

    public static boolean isSpecialCarType(int carTypeId) {
        return carTypeId < 1 || carTypeId > 5;
    }
}
