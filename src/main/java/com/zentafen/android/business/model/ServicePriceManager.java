package com.zentafen.android.business.model;

/**
 * The service price of a car type for a city and product type. No service price list is loaded
 * for the older screens, so the answer is null and callers fall back to their defaults.
 */
public class ServicePriceManager {

    public static ServicePriceEntry getServicePrice(String city, String productType, String carTypeId) {
        return null;
    }
}
