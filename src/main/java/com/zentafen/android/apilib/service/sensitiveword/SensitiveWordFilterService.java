package com.zentafen.android.apilib.service.sensitiveword;

import com.zentafen.android.BaseData.Model.BaseResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * desc: 敏感词
 */

public interface SensitiveWordFilterService {

    /******FILTER******/
    @GET("/user/checkword")
    Observable<BaseResult<Object>> filterPassengerName(@Query("word") String word);
}
