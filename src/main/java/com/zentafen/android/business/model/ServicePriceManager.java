/*
 * Reads one price row for a city, product type and car type from the config store's Realm and
 * copies it into a plain entry whose class depends on the product type. The Realm is opened per
 * call and closed in finally, so every value is copied out before the method returns.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;

import io.realm.Realm;

/**
 * The service price of a car type for a city and product type, from the prices of the config store
 * (the start's price list): product type 1 as a ServicePriceShizuEntry, the others as a
 * ServicePriceNoShizuEntry; null when the city has no price for that car type and product.
 */
public class ServicePriceManager {

    public static ServicePriceEntry getServicePrice(String city, String productType, String carTypeId) {
        Realm realm = Realm.getInstance(AssetsDataManager.getInstance().getRealmConfiguration());
        try {
            // Both type texts go through Integer.parseInt; null or non-numeric text throws
            // NumberFormatException out of the method, with the Realm still closed. Only the first
            // matching row is used.
            CarPrice price = realm.where(CarPrice.class).equalTo("city", city)
                    .equalTo("product_type_id", Integer.parseInt(productType))
                    .equalTo("car_type_id", Integer.parseInt(carTypeId)).findFirst();
            if (price == null) {
                return null;
            }
            // The branch compares the text, so "01" finds the row of product 1 but still builds a
            // ServicePriceNoShizuEntry.
            if ("1".equals(productType)) {
                ServicePriceShizuEntry entry = new ServicePriceShizuEntry();
                entry.setStarting_fee(price.realmGet$starting_fee());
                entry.setDistance(price.realmGet$distance());
                entry.setTime_length((int) price.realmGet$time_length());
                entry.setMin_fee((int) price.realmGet$min_fee());
                entry.setFee_per_hour(price.realmGet$fee_per_hour());
                entry.setFee_per_kilometer((int) price.realmGet$fee_per_kilometer());
                entry.setNight_service_fee((int) price.realmGet$night_service_fee());
                entry.setMin_response_time((int) price.realmGet$min_response_time());
                entry.setCancel_time(price.realmGet$cancel_time());
                entry.setGranularity(price.realmGet$granularity());
                return entry;
            }
            // This form sets no starting fee and narrows distance to int; most fees and times are
            // cast to int in both branches.
            ServicePriceNoShizuEntry entry = new ServicePriceNoShizuEntry();
            entry.setDistance((int) price.realmGet$distance());
            entry.setTime_length((int) price.realmGet$time_length());
            entry.setMin_fee((int) price.realmGet$min_fee());
            entry.setFee_per_hour(price.realmGet$fee_per_hour());
            entry.setFee_per_kilometer((int) price.realmGet$fee_per_kilometer());
            entry.setNight_service_fee((int) price.realmGet$night_service_fee());
            entry.setMin_response_time((int) price.realmGet$min_response_time());
            entry.setCancel_time(price.realmGet$cancel_time());
            entry.setGranularity(price.realmGet$granularity());
            return entry;
        } finally {
            // Closing invalidates the managed CarPrice, which is why its values were copied into
            // the entry first.
            realm.close();
        }
    }
}
