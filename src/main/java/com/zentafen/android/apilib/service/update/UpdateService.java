package com.zentafen.android.apilib.service.update;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.update.AppForceUpdateInfo;

import retrofit2.http.GET;

import rx.Observable;

/**
 *
 * @Description 版本更新动作接口
 */
interface UpdateService {
    /************* 升级接口集合 ***************/

    /**
     * 升级
     */
    @GET("/version/forceinfo")
    Observable<BaseResult<AppForceUpdateInfo>> getAppForceUpdateInfo();
}
