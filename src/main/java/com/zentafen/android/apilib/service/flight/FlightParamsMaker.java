/*
 * Builds the query maps for the two flight endpoints, and FlightServiceImpl passes each map
 * straight to FlightService. Each result goes through Utils.checkedParams before it is returned.
 */
package com.zentafen.android.apilib.service.flight;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

class FlightParamsMaker {

    public static HashMap<String, Object> getGetFlightParams(String flight_number, String dep_date, String out_coord_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("flight_number", flight_number);
        params.put("dep_date", dep_date);
        params.put("out_coord_type", out_coord_type);
        return Utils.checkedParams(params);
    }

    /**
     * The search text is stored under the short key q. limit is added only when Utils.hasValue
     * accepts it.
     */
    public static HashMap<String, Object> getGetFlightCompleteParams(String query, String limit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("q", query);
        if (Utils.hasValue(limit)) {
            params.put("limit", limit);
        }
        return Utils.checkedParams(params);
    }
}
