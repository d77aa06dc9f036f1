/*
 * Builds the form-field maps for the two map requests that MapServiceImp sends. Every value is
 * kept as the string it was given, coordinates included. Each map passes through
 * Utils.checkedParams before it is returned.
 */
package com.zentafen.android.apilib.service.map;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

public class MapParamsMaker {

    /**
     * Builds the fields for MapServiceImp.uploadDriverPoi: the driver's position and id, then the
     * est_ values, est_type and order_id. There are nine keys, one per argument.
     */
    public static HashMap<String,Object> getUpdateUserImageParams(String driver_poi_lng,String driver_poi_lat,String driver_id,String est_time_app,String est_distance_app,String est_time_list,String est_distance_list,String est_type,String order_id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_poi_lng", driver_poi_lng);
        params.put("driver_poi_lat", driver_poi_lat);
        params.put("driver_id", driver_id);
        params.put("est_time_app",est_time_app);
        params.put("est_distance_app",est_distance_app);
        params.put("est_time_list",est_time_list);
        params.put("est_distance_list",est_distance_list);
        params.put("est_type",est_type);
        params.put("order_id",order_id);

        // Nothing is derived here; the map holds the arguments exactly as passed.
        return Utils.checkedParams(params);
    }

    /**
     * Returns a map, not a result, for MapServiceImp.estimateRoute. It has twelve keys, one per
     * argument: the user fields, the two coordinate types, the in_ and out_ coordinate pairs, and
     * the origin and destination city and name.
     */
    public static HashMap<String,Object> estimateRoute(String user_id,String passenger_phone,String in_coord_type,String out_coord_type,String in_lat,String in_lng,String out_lat,String out_lng,String origin_city,String origin_name,String dest_city,String dest_name){
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("passenger_phone", passenger_phone);
        params.put("in_coord_type", in_coord_type);
        params.put("out_coord_type", out_coord_type);
        params.put("in_lat",in_lat);
        params.put("in_lng",in_lng);
        params.put("out_lat",out_lat);
        params.put("out_lng",out_lng);
        params.put("origin_city",origin_city);
        params.put("origin_name",origin_name);
        params.put("dest_city",dest_city);
        params.put("dest_name",dest_name);
        return  Utils.checkedParams(params);
    }


}
