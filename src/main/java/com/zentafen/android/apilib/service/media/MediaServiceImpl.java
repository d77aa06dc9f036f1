/*
 * Wraps each MediaService endpoint in a callback-style method. Every call builds a Retrofit client
 * through ServiceGenerator, creates that endpoint's Observable, and passes it with the caller's
 * RequestCallBack to the shared ServiceExecutor, which runs it and reports the outcome. The class
 * holds no state besides its lazily created singleton, so the methods can be called in any order.
 */
package com.zentafen.android.apilib.service.media;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;

public class MediaServiceImpl {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static MediaServiceImpl instance = null;

    private MediaServiceImpl() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static MediaServiceImpl getInstance() {
        if (instance == null) {
            synchronized (MediaServiceImpl.class) {
                if (instance == null) {
                    instance = new MediaServiceImpl();
                }
            }
        }
        return instance;
    }

    public void cancelReplay(String programId, RequestCallBack callback){
        // A new client is requested on every call instead of being kept in a field; the same
        // pattern repeats in each method below.
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.cancelReplay(programId), callback);

    }

    public void addReplay(int programId, RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.addReplay(programId), callback);

    }

    public void addReplayById(int anchor_id, RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.addReplayById(anchor_id), callback);

    }

    public void getReplayList(RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.getReplayList(), callback);

    }

    public void getDailyTask(RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.getDailyTask(), callback);

    }

    /**
     * Exposed as getCoinNum but forwards to the getUserCoin endpoint, whose payload type is
     * MyCoinBean.
     */
    public void getCoinNum(RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.getUserCoin(), callback);

    }

    /**
     * 领取任务奖励
     * @param dailyTaskItemBean
     * @param callback
     */
    public void receiveTask(DailyTaskItemBean dailyTaskItemBean, RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        // The task id and the sub type are read from the bean and sent as the taskId and subTaskId
        // query parameters. The bean must be non-null, because its getters are called directly.
        ServiceExecutor.getInstance().execute(mediaService.receiveTask(dailyTaskItemBean.getTask_id(), dailyTaskItemBean.getSub_type()), callback);
    }

    /**
     * 分享完成后的回调
     * @param callback
     */
    public void shareCallback(RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.shareCallBack(), callback);
    }

    /**
     * 获取红包
     * @param callback
     */
    public void getEnvelope(RequestCallBack callback){
        MediaService mediaService = ServiceGenerator.createService(MediaService.class);
        ServiceExecutor.getInstance().execute(mediaService.getEnvelope(), callback);
    }
}
