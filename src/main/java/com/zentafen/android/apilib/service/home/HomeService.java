/*
 * Declares the Retrofit GET endpoints for the home page. Each call returns an RxJava Observable,
 * and the caller's parameters, where there are any, go in the query string.
 */
package com.zentafen.android.apilib.service.home;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.apilib.entity.market.MainPageMarketCenterEntity;
import com.zentafen.android.apilib.entity.order.GetHomeBottomActivitiesResult;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

interface HomeService {

    @GET("/home/discovery")
    Observable<BaseResult<MainPageMarketCenterEntity>> homeDiscovery(@QueryMap HashMap<String, Object> params);

    /**
     * Takes no parameters, so no map is built for it and the URL carries no query string.
     */
    @GET("/home/notification")
    Observable<BaseResult<List<HomeNotificationEntity>>> homeNotification();

    @GET("/coupon")
    Observable<BaseResult<NewPeopleCouponEntity>> getNewPeopleCoupon(@QueryMap HashMap<String, Object> params);

    /**
     * This result type is used directly, not wrapped in BaseResult as the other three are.
     */
    @GET("/home/bottomactivity")
    Observable<GetHomeBottomActivitiesResult> getHomeBottomOperatingActivities(@QueryMap HashMap<String, Object> params);

}
