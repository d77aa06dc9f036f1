package com.zentafen.android.business.model;

import com.zentafen.android.model.BookTimeModel;
import com.zentafen.android.model.CarTypeTimeTable;

import java.util.List;

/**
 * Price lookups of the older order screens.
 */
public class PriceRepository {

    /**
     * The booking times of each car type of the list, keyed by car type id, for the order's car
     * type, product type, area code and fixed product.
     */
    public static CarTypeTimeTable loadCarTypeTimeTable(String carType, List<CarPriceEntity> carList,
                                                        BusinessCommitOrderEntity entity) {
        int productTypeId = 0;
        try {
            productTypeId = Integer.parseInt(entity.product_type_id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        CarTypeTimeTable table = new CarTypeTimeTable(carType, productTypeId, entity.area_code, entity.fixed_product_id);
        if (carList != null) {
            for (CarPriceEntity price : carList) {
                table.getTimeMap().put(price.getCarTypeId(), new BookTimeModel()
                        .setGranularity(price.getGranularity())
                        .setmTimeLength(price.getTime_length())
                        .setmMinResponseTime(price.getMin_response_time())
                        .setOrder_max_days(price.getOrder_max_days()));
            }
        }
        return table;
    }

    /**
     * The service price of a car type in a city for a product type, from the config store's prices;
     * null when there is none.
     */
    public static ServicePriceEntry queryServicePrice(String city, String premise, String carTypeId) {
        return ServicePriceManager.getServicePrice(city, premise, carTypeId);
    }

    public static ServicePriceEntry queryServicePriceWithCitySrc(String city, String premise, String carTypeId,
                                                                 String citySrc) {
        return queryServicePrice(city, premise, carTypeId);
    }
}
