package com.zentafen.android.business.model;

import com.zentafen.android.business.ordercar.price.CarTypeXhdpiEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cached lists of the older order screens: the car prices of a city and the high-resolution car
 * images by car type. The prices come from CarPriceManager; clearCache drops the cached images.
 */
public class AppDataManager {

    private static AppDataManager instance;
    private final Map<String, Map<Integer, CarTypeXhdpiEntity>> xhdpiMaps = new HashMap<String, Map<Integer, CarTypeXhdpiEntity>>();

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    public List<CarPriceEntity> getCarPriceList(String city, String productType, String areaCode) {
        return CarPriceManager.getInstance().getCarPrices(city, productType, areaCode);
    }

    public List<CarPriceEntity> getCarPrices(String city, String serviceType, String isAsap, boolean airport,
                                             String fixedProductId) {
        return CarPriceManager.getInstance().getCarPrices(city, serviceType, null, "1".equals(isAsap), fixedProductId);
    }

    /**
     * Never null: an empty map for a key nothing was cached under.
     */
    public synchronized Map<Integer, CarTypeXhdpiEntity> getCarTypeXhdpiMap(String typeKey) {
        Map<Integer, CarTypeXhdpiEntity> map = xhdpiMaps.get(typeKey);
        if (map == null) {
            map = new HashMap<Integer, CarTypeXhdpiEntity>();
            xhdpiMaps.put(typeKey, map);
        }
        return map;
    }

    public synchronized void clearCache() {
        xhdpiMaps.clear();
    }
}
