/*
 * Declares the two form-encoded POST endpoints for map data. Each takes its fields as a FieldMap
 * and returns an RxJava Observable of a BaseResult.
 */
package com.zentafen.android.apilib.service.map;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.user.EstimateRouteEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

interface MapService {
    
    /**
     * The Boolean in the result is what the callback receives for a driver position upload.
     */
    @FormUrlEncoded
    @POST("/map/poi")
    Observable<BaseResult<Boolean>> uploadDriverPoi(@FieldMap HashMap<String, Object> params);

    /**
     * Returns an EstimateRouteEntity for the route described by the posted fields.
     */
    @FormUrlEncoded
    @POST("/estimate/route")
    Observable<BaseResult<EstimateRouteEntity>> estimateRoute(@FieldMap HashMap<String, Object> params);

}
