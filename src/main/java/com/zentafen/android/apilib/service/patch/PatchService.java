/*
 * Declares the Retrofit GET call to /version/check, whose query string is built from the given map
 * and whose reply is parsed as a BaseResult wrapping PatchInfo.
 */
package com.zentafen.android.apilib.service.patch;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.patch.PatchInfo;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

interface PatchService {
    /**
     * 补丁修复
     *
     * @param params
     * @return
     */
    @GET("/version/check")
    Observable<BaseResult<PatchInfo>> getPatchInfo(@QueryMap HashMap<String, Object> params);
}
