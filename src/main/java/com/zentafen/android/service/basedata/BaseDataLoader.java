/*
 * Loads the price base data from the backend into the local store and marks the load with a
 * volatile flag that any thread can read through isLoading. Type 2 sends version "0" to ask for
 * all the data again; any other type sends the stored price version to ask only for newer data.
 */
package com.zentafen.android.service.basedata;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDRealManage.RealmBase;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.config.ConfigServiceImpl;

/**
 * Loads the base price data from the backend into the local store. Type 1 asks only for data
 * newer than the stored version; type 2 asks for all of it again.
 */
class BaseDataLoader {

    private static final String TAG = BaseDataLoader.class.getName();
    /**
     * Set when a load starts and cleared on every ending path: a rejected answer, a successful or
     * failed store write, and a request error.
     */
    private static volatile boolean loading;

    static boolean isLoading() {
        return loading;
    }

    void initBaseData() {
        loadBaseData(1);
    }

    static void loadBaseData(int type) {
        loading = true;
        // For example, type 1 with stored version "12" asks for changes after 12, while type 2
        // always sends "0".
        String version = type == 2 ? "0" : AssetsDataManager.getInstance().getPriceVersion();
        ConfigServiceImpl.getInstance().getAllPrice(version, new RequestCallBack<PriceAll>(TAG) {
            @Override
            public void onNext(BaseResult<PriceAll> baseResult) {
                // A null answer, a ret_code other than 200 or an empty result ends the load
                // without touching the store.
                if (baseResult == null || baseResult.getRetCode() != 200 || baseResult.getResult() == null) {
                    loading = false;
                    return;
                }
                // The flag stays set until the store reports back, so isLoading also covers the
                // time spent writing the data.
                AssetsDataManager.getInstance().addPriceAllData(baseResult.getResult(), new RealmBase.AddDataCallBack() {
                    @Override
                    public void success() {
                        loading = false;
                    }

                    @Override
                    public void faile() {
                        loading = false;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first, then the flag is cleared so that
                // a new load can start.
                super.onError(e);
                loading = false;
            }
        });
    }
}
