/*
 * Retrofit interface for the address and map-search endpoints; each method returns an Observable
 * of BaseResult, which AddressServiceImp hands to ServiceExecutor to subscribe. GET methods send
 * their map as query parameters through @QueryMap; POST methods send it as a form body through
 * @FieldMap.
 */
package com.zentafen.android.apilib.service.address;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.AccurateResponse;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SuggestResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AddressService {

    @GET("/user/address")
    Observable<BaseResult<List<AddressEntity>>> getUserAddress(
            @QueryMap HashMap<String, Object> parms);

    @GET("/user/address/recommend")
    Observable<BaseResult<List<SearchAddressEntity>>> getRecommendAddress(
            @QueryMap HashMap<String, Object> parms);

    @FormUrlEncoded
    @POST("/user/address")
    Observable<BaseResult<String>> addUserAddress(
            @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/user/address/delete")
    Observable<BaseResult<String>> deleteUserAddress(
            @FieldMap HashMap<String, Object> params);

    /**
     * Raw BaseResult: no payload type is declared, so callers get an untyped result.
     */
    @FormUrlEncoded
    @POST("/user/address/DeleteHistory")
    Observable<BaseResult> deleteAddressHistory(
            @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/user/address/update")
    Observable<BaseResult<String>> updateUserAddress(
            @FieldMap HashMap<String, Object> params);

    @GET("/user/address/history")
    Observable<BaseResult<List<OrderHistoryAddressEntity>>> getUserAddressHisotry(
            @QueryMap HashMap<String, Object> params);

    @GET("/map/location/suggest")
    Observable<BaseResult<List<SuggestResponse>>> getSuggestSearchAddress(
            @QueryMap HashMap<String, Object> params);

    @GET("/map/location/search")
    Observable<BaseResult<List<AccurateResponse>>> getAccurateSearchAddress(
            @QueryMap HashMap<String, Object> params);

    /**
     * Despite its name this is a GET, so the selected POI fields travel in the query string; the
     * response reuses the AccurateResponse list type of the accurate search.
     */
    @GET("/map/location/poi")
    Observable<BaseResult<List<AccurateResponse>>> uploadPassengerSelectPoi(
            @QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/feedback/recommendaddr")
    Observable<BaseResult> recommandStartAddrFeedBack(
            @FieldMap HashMap<String, Object> params);


}
