/*
 * Lazily created singleton that runs the patch check: getAppConfig creates a PatchService proxy,
 * builds the query map with PatchParamsMaker and hands the resulting Observable, with the caller's
 * callback, to ServiceExecutor.
 */
package com.zentafen.android.apilib.service.patch;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.patch.PatchInfo;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

import rx.Observable;

public class PatchServiceImpl {

    private static PatchServiceImpl instance;

    public static PatchServiceImpl getInstance(){
        if(instance == null){
            synchronized(PatchServiceImpl.class){
                if(instance == null)
                    instance = new PatchServiceImpl();
            }
        }
        return instance;
    }


    private PatchServiceImpl(){

    }

    public void getAppConfig(String version,
                             String versionCode, String phoneModel, String phoneVersion,
                             String patchCode, RequestCallBack callback){
        PatchService patchService = ServiceGenerator.createService(PatchService.class);
        // The argument order differs from getAppConfig's own: patchCode is its fifth parameter but
        // the third for getPatchParams, so the values are passed in a different order to line each
        // one up by name.
        HashMap<String, Object> params = PatchParamsMaker.getPatchParams(version, versionCode, patchCode, phoneModel, phoneVersion);
        Observable<BaseResult<PatchInfo>> observable = patchService . getPatchInfo(params);
        ServiceExecutor.getInstance().execute(observable, callback);
    }
}
