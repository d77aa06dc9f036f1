/*
 * Retrofit interface for flight lookups by flight number and date, and for flight-number
 * completion. Responses are wrapped in BaseResult.
 */
package com.zentafen.android.apilib.service.flight;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.apilib.entity.flight.FlightBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

interface FlightService {

    @GET("/flight")
    Observable<BaseResult<List<FlightInfoModle>>> getFlight(@QueryMap HashMap<String, Object> params);

    @GET("/flight/complete")
    Observable<BaseResult<FlightBean>> getFlightComplete(@QueryMap HashMap<String, Object> params);
}
