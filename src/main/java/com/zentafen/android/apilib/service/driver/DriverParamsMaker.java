/*
 * Builds the query-parameter maps for the driver endpoints. Each DriverServiceImpl request method
 * calls one of these static builders and passes the result straight to the matching DriverService
 * call. Every builder fills a new HashMap under the endpoint's snake_case keys and returns
 * whatever Utils.checkedParams makes of it. Required values are put in unconditionally, while
 * optional ones are added only when Utils.hasValue accepts them, so the server never sees the key
 * at all.
 */
package com.zentafen.android.apilib.service.driver;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

class DriverParamsMaker {

    /**
     * driver_id is always put in. order_id is optional: for example, ("12", null) yields a map
     * holding only driver_id before checking.
     */
    public static HashMap<String, Object> getGetDriverInfoParams(String driver_id,
                                                                 String order_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", driver_id);
        if (Utils.hasValue(order_id)) {
            params.put("order_id", order_id);
        }
        return Utils.checkedParams(params);
    }

    /**
     * All three values are put in as given, with no hasValue filtering, so paging is left to
     * whatever checkedParams does with null or empty limit and offset.
     */
    public static HashMap<String, Object> getGetDriverCommentParams(String driver_id, String limit, String offset) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", driver_id);
        params.put("limit", limit);
        params.put("offset", offset);
        return Utils.checkedParams(params);
    }

    public static HashMap<String, Object> getGetDriverLocationParams(String driver_id, String out_coord_type, String in_coord_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", driver_id);
        params.put("out_coord_type", out_coord_type);
        params.put("in_coord_type", in_coord_type);
        return Utils.checkedParams(params);
    }

    /**
     * Every argument here is optional. A call with only the start coordinates set produces a map
     * with just start_lat and start_lng, and the endpoint decides how to handle the missing
     * pieces.
     */
    public static HashMap<String, Object> getProspectDistanceAndTime(String order_id,
                                                                     String start_lat,
                                                                     String start_lng,
                                                                     String end_lat,
                                                                     String end_lng,
                                                                     String in_coord_type) {
        HashMap<String, Object> params = new HashMap<>();

        if (Utils.hasValue(order_id)) {
            params.put("order_id", order_id);
        }

        if (Utils.hasValue(start_lat)) {
            params.put("start_lat", start_lat);
        }

        if (Utils.hasValue(start_lng)) {
            params.put("start_lng", start_lng);
        }

        if (Utils.hasValue(end_lat)) {
            params.put("end_lat", end_lat);
        }

        if (Utils.hasValue(end_lng)) {
            params.put("end_lng", end_lng);
        }

        if (Utils.hasValue(in_coord_type)) {
            params.put("in_coord_type", in_coord_type);
        }
        return Utils.checkedParams(params);
    }
}
