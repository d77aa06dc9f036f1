/*
 * Declares the Retrofit endpoints for replay favorites, anchor subscription, daily tasks, coins,
 * share callbacks and red envelopes, each returning an RxJava Observable of BaseResult.
 * MediaServiceImpl gets an instance through ServiceGenerator.createService and hands each
 * Observable to ServiceExecutor along with a RequestCallBack.
 */
package com.zentafen.android.apilib.service.media;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.media.MyCoinBean;
import com.zentafen.android.apilib.entity.media.ReceiveRedEnvelopeBean;
import com.zentafen.android.apilib.entity.media.ReceiveTaskCoinBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Form-encoded POSTs send their single id as a form field, while GETs carry their arguments as
 * query parameters, so receiveTask puts taskId and subTaskId in the URL. Plain BaseResult is
 * returned where no typed payload is read. The paths are sent exactly as written, including their
 * differing "Broadcast" and "broadcast" case.
 */
public interface MediaService {

    /**
     * 取消收藏回放
     */
    @POST("Broadcast/Cancelprogramfavorite")
    @FormUrlEncoded
    Observable<BaseResult> cancelReplay(@Field("program_id") String program_id);

    /**
     * 收藏回放
     */
    @POST("Broadcast/Addprogramfavorite")
    @FormUrlEncoded
    Observable<BaseResult> addReplay(@Field("program_id") int program_id);

    /**
     * 订阅主播
     */
    @POST("Broadcast/Addprogramfavorites")
    @FormUrlEncoded
    Observable<BaseResult> addReplayById(@Field("anchor_id") int anchor_id);

    /**
     * 回放列表
     */
    @GET("Broadcast/Programfavoritelist")
    Observable<BaseResult<ReplayListBean>> getReplayList();

    /**
     * 获取每日任务列表
     */
    @GET("broadcast/task/GetClientDayTaskList")
    Observable<BaseResult<List<DailyTaskItemBean>>> getDailyTask();

    /**
     * 获取个人金币数
     */
    @GET("broadcast/task/getUserCoin")
    Observable<BaseResult<MyCoinBean>> getUserCoin();

    /**
     * 领取任务奖励
     */
    @GET("broadcast/task/EarnTaskReward")
    Observable<BaseResult<ReceiveTaskCoinBean>> receiveTask(@Query("taskId") int taskId, @Query("subTaskId") int subTaskId);

    /**
     * 分享完成后的回调
     */
    @GET("broadcast/task/UpdateShare")
    Observable<BaseResult> shareCallBack();

    /**
     * 获取红包
     */
    @GET("broadcast/task/GetRedEnvelope")
    Observable<BaseResult<ReceiveRedEnvelopeBean>> getEnvelope();
}
