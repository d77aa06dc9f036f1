/*
 * Holds a shortcut's name and order detail as public fields and flattens them into text request
 * parameters with toParams.
 */
package com.zentafen.android.business.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A shortcut being created: its name and the order it books.
 */
public class ShortcutRequest {

    public String name;
    public ShortcutOrderDetail orderDetail;

    /**
     * The order a shortcut books; coordinates are kept as text.
     */
    public static class ShortcutOrderDetail {
        public String productType;
        public String city;
        public String passengerName;
        public String passengerPhone;
        public String iconName;
        public String airportCode;
        public String startLatitude;
        public String startLongitude;
        public String startAddress;
        public String startName;
        public String endLatitude;
        public String endLongitude;
        public String endAddress;
        public String endName;
    }

    /**
     * The request parameters of the shortcut, under the same names as a quick-car entry.
     */
    public static Map<String, String> toParams(ShortcutRequest request) {
        // A request whose orderDetail was never set throws NullPointerException here.
        ShortcutOrderDetail d = request.orderDetail;
        Map<String, String> map = new HashMap<String, String>();
        // Absent text fields go in as null values, which HashMap accepts.
        map.put("name", request.name);
        // Every map built here carries type "1".
        map.put("type", "1");
        map.put("product_type_id", d.productType);
        map.put("city", d.city);
        map.put("passenger_name", d.passengerName);
        map.put("passenger_phone", d.passengerPhone);
        map.put("icon_image", d.iconName);
        map.put("airport_code", d.airportCode);
        map.put("start_lat", d.startLatitude);
        map.put("start_lng", d.startLongitude);
        // The position is latitude then longitude joined by a comma, e.g. "31.2,121.4"; a missing
        // coordinate is concatenated as the text "null", giving "null,null" rather than an absent
        // key.
        map.put("from_pos", d.startLatitude + "," + d.startLongitude);
        map.put("start_address", d.startAddress);
        map.put("end_lat", d.endLatitude);
        map.put("end_lng", d.endLongitude);
        map.put("to_pos", d.endLatitude + "," + d.endLongitude);
        map.put("end_address", d.endAddress);
        return map;
    }
}
