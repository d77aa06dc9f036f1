/*
 * Builds the query maps for the home-page requests. Each argument goes under a key of the same
 * name, and every map is returned through Utils.checkedParams.
 */
package com.zentafen.android.apilib.service.home;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

class HomeParamsMaker {

    /**
     * The four values become query parameters of the discovery GET.
     */
    public static HashMap<String,Object> getGetHomeDiscoveryParams(String city,String is_new_device,String out_coord_type,String business_type){
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("is_new_device", is_new_device);
        params.put("out_coord_type",out_coord_type);
        params.put("business_type",business_type);
        return Utils.checkedParams(params);
    }

    /**
     * Two keys, type and city, for the coupon query.
     */
    public static HashMap<String,Object> getNewPeopleCouponParams(String type,String city){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("city", city);
        return Utils.checkedParams(params);
    }

    /**
     * A map holding only city, for the bottom-activity query.
     */
    public static HashMap<String,Object> getHomeBottomOperatingActivitiesParams(String city){
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", city);
        return Utils.checkedParams(params);
    }

}
