/*
 * Builds the parameter maps for the geo requests. Each argument goes under a key of the same name,
 * and the finished map is passed through Utils.checkedParams before GeoServiceImpl sends it.
 */
package com.zentafen.android.apilib.service.geo;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

class GeoParamsMaker {

    /**
     * The coordinates are stored as boxed Double values, not strings. The map is used unchanged by
     * both getLocation and getLocationExtraInfo. A null car_type_ids does not equal "0", so it is
     * still put under its key.
     */
    public static HashMap<String,Object> getGetLocationParams(String car_type_ids,double lng,double lat,String in_coord_type,String out_coord_type,String coord_source,String precision,String mobile_type,String provider){
        HashMap<String, Object> params = new HashMap<>();
        // "0" means no car type filter, so the parameter is left out
        if (!"0".equals(car_type_ids)){
            params.put("car_type_ids", car_type_ids);
        }
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("in_coord_type",in_coord_type);
        params.put("out_coord_type",out_coord_type);
        params.put("coord_source",coord_source);
        params.put("precision",precision);
        params.put("mobile_type",mobile_type);
        params.put("provider",provider);
        return Utils.checkedParams(params);
    }


    /**
     * Latitude and longitude arrive as strings here, unlike the double coordinates above. The map
     * becomes the form body of the POST, not a query string.
     */
    public static HashMap<String,Object> getPredictFeedbackParams(String user_id,String city,String position,String latitude,String longitude,String in_coord_type){
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("city", city);
        params.put("position", position);
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        params.put("in_coord_type",in_coord_type);
        return Utils.checkedParams(params);
    }

}
