package com.zentafen.android.business.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The car types offered in a city for a product type, taken from the car prices known for that
 * city; the result keeps only the types named in the filter (ids joined by ",") when one is given.
 */
public class CarModelRepository {

    private static CarModelRepository instance;

    public static synchronized CarModelRepository getInstance() {
        if (instance == null) {
            instance = new CarModelRepository();
        }
        return instance;
    }

    public List<CarModel> getCarModels(String city, String productType, String planFlag, boolean isAsap, String filter) {
        return queryCarModels(city, productType, planFlag, isAsap, filter);
    }

    public List<CarModel> queryCarModels(String city, String productType, String planFlag, boolean isAsap, String filter) {
        List<CarModel> models = new ArrayList<CarModel>();
        List<CarPriceEntity> prices = CarPriceManager.getInstance().getCarPrices(city, productType, null);
        String list = filter == null || filter.length() == 0 ? null : "," + filter + ",";
        for (CarPriceEntity price : prices) {
            if (list == null || list.contains("," + price.getCarTypeId() + ",")) {
                models.add(new CarModel(price.getCarTypeId()));
            }
        }
        return models;
    }
}
