/*
 * Declares the Retrofit endpoints for geo requests. Two GET calls send their map as query
 * parameters, and one form-encoded POST sends its map as fields. Each call returns an RxJava
 * Observable of a BaseResult, and ServiceExecutor runs it.
 */
package com.zentafen.android.apilib.service.geo;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.Geo.PredictFeedbackEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationPoiEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

interface GeoService{

    /**
     * Takes the same map as getLocation; only the path and the result entity differ.
     */
    @GET("/map/location")
    Observable<BaseResult<YDLocationExtraInfoiEntity>> getLocationExtraInfo(@QueryMap HashMap<String,Object> params);

    @GET("map/geocodelocation")
    Observable<BaseResult<YDLocationPoiEntity>> getLocation(@QueryMap HashMap<String,Object> params);

    /**
     * Retrofit needs FormUrlEncoded before it accepts a FieldMap, whose entries then form the
     * request body.
     */
    @FormUrlEncoded
    @POST("/feedback/predict")
    Observable<BaseResult<PredictFeedbackEntity>> predictFeedback(@FieldMap HashMap<String,Object> params);

}
