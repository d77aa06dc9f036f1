package com.zentafen.android.apilib.service.config;

import com.google.gson.JsonObject;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOSRootBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigProtocol;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSwitch;
import com.zentafen.android.BaseData.Model.ConfigModel.CoverImageBean;
import com.zentafen.android.BaseData.Model.FmModel.AlbumModel;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.AudioTagBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Description: 配置服务接口
 */
interface ConfigService {

    /**
     * 获取APP Config
     */
    @GET("/config")
    Observable<BaseResult<JsonObject>> getAppConfig(@QueryMap HashMap<String, Object> params);

    /**
     * 获取所有服务的服务类型和城市及产品实时的信息
     */
    @GET("/config/price")
    Observable<BaseResult<PriceAll>> getAllPrice(@QueryMap HashMap<String, Object> params);

    /**
     *  获取订单充足的城市
     */
    @GET("/config/cityOrderShort")
    Observable<BaseResult<CityOSRootBean>> getCityOrderShot(@QueryMap HashMap<String, Object> params);

    /**
     *  获取最新版本
     */
    @GET("config/version")
    Observable<BaseResult<AppVersion>> getLatestVersion(@QueryMap HashMap<String, Object> params);

    /**
     *  获取封面图片
     */
    @GET("/coverimage")
    Observable<BaseResult<CoverImageBean>> getCoverImage(@QueryMap HashMap<String, Object> params);

    /**
     * 获取app开关信息
     */
    @GET("/config/switch")
    Observable<BaseResult<ConfigSwitch>> configSwitch();

    /**
     *获取协议列表
     */
    @GET("/config/protocol")
    Observable<BaseResult<ConfigProtocol>> configProtocol(@QueryMap HashMap<String, Object> params);

    /**
     * 主播信息
     */
    @GET("Broadcast/Anchor")
    Observable<BaseResult<AnchorBean>> getAnchorInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 获取节目列表
     */
    @GET("Broadcast/Program")
    Observable<BaseResult<AnchorProgramListBean>> getBroadCastProgramList(@QueryMap HashMap<String, Object> params);


    /**
     * 音频标签列表
     */
    @GET("Broadcast/GetTags")
    Observable<BaseResult<List<AudioTagBean>>> getFmTags(@QueryMap HashMap<String, Object> params);

    /**
     * 获取专辑列表
     */
    @GET("Broadcast/GetAlbumList")
    Observable<BaseResult<AlbumModel>> getAlbumList(@QueryMap HashMap<String, Object> params);

    /**
     * Get recommended album list
     * */
    @GET("Broadcast/GetRecommendAlbum")
    Observable<BaseResult<AlbumModel>> getRecommendList(@QueryMap HashMap<String, Object> params);

}
