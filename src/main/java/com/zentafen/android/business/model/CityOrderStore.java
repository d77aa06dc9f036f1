package com.zentafen.android.business.model;

import com.zentafen.android.specialcar.entity.CityOrderShortEntity;

import java.util.List;

/**
 * The order entries (booking shortcuts) configured for a city. No entry list is loaded for the
 * older screens, so the answer is null, which callers treat as "none".
 */
public class CityOrderStore {

    private static CityOrderStore instance;

    public static synchronized CityOrderStore getInstance() {
        if (instance == null) {
            instance = new CityOrderStore();
        }
        return instance;
    }

    public List<CityOrderShortEntity> getCityOrders(String city) {
        return null;
    }
}
