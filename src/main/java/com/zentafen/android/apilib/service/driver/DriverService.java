/*
 * Retrofit interface for the driver endpoints: info, comments and location lookups, distance and
 * time estimates, and multipart image uploads. Query endpoints take a prebuilt parameter map, and
 * their JSON is wrapped in BaseResult. Upload endpoints return the raw response String, which the
 * caller parses itself.
 */
package com.zentafen.android.apilib.service.driver;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.driver.DriverCurrentPositionResultBean;
import com.zentafen.android.apilib.entity.driver.ProspectDistanceTime;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.android.apilib.entity.user.DriverCommentListEntity;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

interface DriverService {

    /**
     * Every key in the map becomes a query parameter, so optional values have to be left out of
     * the map rather than set to null.
     */
    @GET("/driver")
    Observable<BaseResult<DriverInfo>> getDriverInfo(@QueryMap HashMap<String, Object> params);

    @GET("/driver/comment")
    Observable<BaseResult<DriverCommentListEntity>> getDriverComment(@QueryMap HashMap<String, Object> params);

    @GET("/driver/location")
    Observable<BaseResult<DriverCurrentPositionResultBean>> getDriverLocation(@QueryMap HashMap<String, Object> params);

    /**
     * The three methods that share this path differ only in which multipart parts they send. This
     * one adds a separate type part ahead of the file.
     */
    @Multipart
    @POST("/greencar/ajax/upload.php")
    Observable<String> getDriverImage(@Part MultipartBody.Part fileType, @Part MultipartBody.Part file);

    @Multipart
    @POST("/greencar/ajax/upload.php")
    Observable<String> getDriverImageForLicense(@Part MultipartBody.Part file);

    @Multipart
    @POST("/greencar/ajax/upload.php")
    Observable<String> getDriverImageForCar(@Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<String> uploadImage(@Url() String url, @Part MultipartBody.Part image, @Part MultipartBody.Part data);

    /**
     * Gets an estimated distance and travel time. The query map comes from
     * DriverParamsMaker.getProspectDistanceAndTime.
     */
    @GET("/estimate/driver")
    Observable<BaseResult<ProspectDistanceTime>> getProspectDistanceAndTime(@QueryMap HashMap<String, Object> params);
}
