/*
 * Builds the API endpoint addresses by appending fixed paths to WebUrls.BASE_URL. The prefix is
 * read once, when this class is first initialised, so these values keep whatever host was set then
 * and do not follow a later WebUrls.apply.
 */
package com.zentafen.android.config;

/**
 * Endpoint addresses of the order and flight pages of the older screens, on the API host.
 */
public class ApiConstants {

    public static final String CARFARE_ESTIMATE_URL = WebUrls.BASE_URL + "/price/estimate";
    public static final String CAR_TYPE_LIST_URL = WebUrls.BASE_URL + "/config/car_types";
    public static final String DELETE_PASSENGER = WebUrls.BASE_URL + "/user/passenger/delete";
    public static final String FLIGHT_HISTORY = WebUrls.BASE_URL + "/flight/history";
    public static final String FLIGHT_INFO_QUERY = WebUrls.BASE_URL + "/flight/info";
    public static final String FLIGHT_NUMBER_QUERY = WebUrls.BASE_URL + "/flight/search";
    public static final String HISTORY_PASSENGERS = WebUrls.BASE_URL + "/user/passengers";
    public static final String ORDER_DETAIL_URL = WebUrls.BASE_URL + "/order/detail";
    /**
     * Same path as ORDER_DETAIL_URL.
     */
    public static final String ORDER_INFO = WebUrls.BASE_URL + "/order/detail";
    public static final String UPDATE_ORDER_PASSENGER = WebUrls.BASE_URL + "/order/passenger";
}
