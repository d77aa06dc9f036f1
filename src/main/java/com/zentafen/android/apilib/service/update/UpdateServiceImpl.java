/*
 * Fetches the app's forced-update info. A lazily created single instance builds a Retrofit
 * UpdateService proxy through ServiceGenerator on each call, then hands the resulting Observable
 * and the caller's RequestCallBack to ServiceExecutor.
 */
package com.zentafen.android.apilib.service.update;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

/**
 * 
 * @Description 升级动作实现类
 */
public class UpdateServiceImpl {
    private UpdateServiceImpl() {
    }

    private static UpdateServiceImpl instance;

    public static UpdateServiceImpl getInstance() {
        if (instance == null) {
            synchronized (UpdateServiceImpl.class) {
                // The second null check under the class lock stops two threads that both passed
                // the first check from each creating an instance.
                if (instance == null) {
                    instance = new UpdateServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 升级
     */
    public void getAppForceUpdateInfo(RequestCallBack requestCallBack) {
        UpdateService updateService = ServiceGenerator.createService(UpdateService.class);
        ServiceExecutor.getInstance().execute(updateService.getAppForceUpdateInfo(), requestCallBack);
    }
}
