/*
 * Builds the car price list for the older order screens from the store's price table. The main
 * getCarPrices turns the text product type and fixed product id into numbers, finds a fixed
 * product from the area code when none was given, reads the matching rows and copies each car type
 * with its price into a CarPriceEntity; the other methods only forward to it.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The car prices of a city, product type and airport (area code) for the older order screens,
 * read from the price table the app keeps (AssetsDataManager: the offline config, refreshed by the
 * price fetch). The area code picks the airport's (else the station's) fixed product; isAsap picks
 * the real-time rows, the forms without it read the booking rows (is_asap 0).
 */
public class CarPriceManager {

    private static CarPriceManager instance;

    /**
     * Created on the first call and shared afterwards; the manager keeps no other state, so every
     * call reads the store afresh.
     */
    public static synchronized CarPriceManager getInstance() {
        if (instance == null) {
            instance = new CarPriceManager();
        }
        return instance;
    }

    public List<CarPriceEntity> getCarPrices(String city, String productType, String areaCode) {
        // Reads the booking rows (isAsap false) and leaves the choice of fixed product to the area
        // code.
        return getCarPrices(city, productType, areaCode, false, null);
    }

    public List<CarPriceEntity> getCarPrices(String city, String productType, String areaCode, boolean isAsap,
                                             String fixedProductId) {
        AssetsDataManager store = AssetsDataManager.getInstance();
        int product = number(productType);
        int fixed = number(fixedProductId);
        // A fixed product given by the caller wins; the area code is consulted only when the given
        // id is missing or not a number, so null, "0" and "abc" all lead here, and with a null
        // area code the fixed product stays 0.
        if (fixed == 0 && areaCode != null) {
            fixed = store.queryFixedProductId(city, areaCode, 1, product);
            // Lookup kind 1 is tried first, and kind 2 only when kind 1 gives 0.
            fixed = fixed != 0 ? fixed : store.queryFixedProductId(city, areaCode, 2, product);
        }
        List<CarPriceEntity> prices = new ArrayList<CarPriceEntity>();
        // One entity per returned row, in the store's order, added to a list built fresh on each
        // call.
        for (CarModle car : store.queryCarPrice(city, product, fixed, isAsap ? 1 : 0, false)) {
            prices.add(entity(car.getmROCartype(), car.getmROCarPrice()));
        }
        return prices;
    }

    public List<CarPriceEntity> queryCarPrices(String city, String productType, String areaCode, boolean isAsap,
                                               String fixedProductId) {
        return getCarPrices(city, productType, areaCode, isAsap, fixedProductId);
    }

    private static CarPriceEntity entity(CarType type, CarPrice price) {
        CarPriceEntity car = new CarPriceEntity();
        car.setServiceType(price.getProduct_type_id());
        car.setCarTypeId(type.getCar_type_id());
        car.setName(type.getName());
        car.setDesc(type.getDesc());
        car.setOrder_id(type.getOrder_id());
        car.setPerson_number(number(type.realmGet$person_number()));
        car.setShow_red_dot(type.getShow_red_dot());
        car.setCarIcon(type.getIcon());
        car.setMin_fee(price.realmGet$min_fee());
        car.setStarting_fee(price.realmGet$starting_fee());
        car.setFee_per_hour(price.realmGet$fee_per_hour());
        car.setFee_per_minute(price.realmGet$fee_per_minute());
        car.setFee_per_kilometer(price.realmGet$fee_per_kilometer());
        car.setNight_service_fee(price.realmGet$night_service_fee());
        // Response time and time length are narrowed to int here, dropping any fraction or high
        // bits.
        car.setMin_response_time((int) price.getMin_response_time());
        car.setMin_time_length(price.realmGet$min_time_length());
        car.setTime_length((int) price.getTime_length());
        car.setCancel_time(price.realmGet$cancel_time());
        car.setGranularity(price.realmGet$granularity());
        car.setDistance(price.getDistance());
        car.setDecision_type(price.getDecision_type());
        car.setDecision_type_desc(price.realmGet$decision_type_desc());
        car.setDecision_type_changeable(price.realmGet$decision_type_changeable());
        return car;
    }

    /** A number the caller gave as text; 0 for none. */
    private static int number(String text) {
        try {
            // Integer.parseInt also throws NumberFormatException for null and for values outside
            // int range, so "3" gives 3 while null, "3.5" or "99999999999" give 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
