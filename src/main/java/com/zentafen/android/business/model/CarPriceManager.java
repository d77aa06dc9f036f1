package com.zentafen.android.business.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The car prices of a city, product type and airport (area code) for the older order screens.
 * No price list is loaded for these screens, so every query answers an empty list.
 */
public class CarPriceManager {

    private static CarPriceManager instance;

    public static synchronized CarPriceManager getInstance() {
        if (instance == null) {
            instance = new CarPriceManager();
        }
        return instance;
    }

    public List<CarPriceEntity> getCarPrices(String city, String productType, String areaCode) {
        return new ArrayList<CarPriceEntity>();
    }

    public List<CarPriceEntity> getCarPrices(String city, String productType, String areaCode, boolean isAsap,
                                             String fixedProductId) {
        return getCarPrices(city, productType, areaCode);
    }

    public List<CarPriceEntity> queryCarPrices(String city, String productType, String areaCode, boolean isAsap,
                                               String fixedProductId) {
        return getCarPrices(city, productType, areaCode);
    }
}
