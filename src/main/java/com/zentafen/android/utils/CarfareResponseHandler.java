/*
 * Turns the fare estimate reply into one CarfareActivity.CarfareCallback call, after closing the
 * loading dialog first in both listener methods. A reply with retcode CommonUtils.HTTP_OK and a
 * result object is parsed for the car type ids given at construction. Any other reply, a parse
 * exception or a transport error goes to onError.
 */
package com.zentafen.android.utils;

import com.zentafen.android.business.ordercar.price.CarfareActivity;
import com.zentafen.android.business.ordercar.price.CarfareResult;
import com.zentafen.android.net.http.HttpRequestListener;

import org.json.JSONObject;

import java.util.List;

/**
 * 预估车费的应答：result 中按车型 id 取出各车型的预估，交给回调；出错时回调错误码和说明。
 */
class CarfareResponseHandler implements HttpRequestListener {

    private final CarfareActivity.CarfareCallback callback;
    private final List<String> carTypeIds;

    CarfareResponseHandler(CarfareActivity.CarfareCallback callback, List<String> carTypeIds) {
        this.callback = callback;
        this.carTypeIds = carTypeIds;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        LoadingDialogUtils.dismiss();
        try {
            JSONObject json = new JSONObject(String.valueOf(resultBean));
            JSONObject result = json.optJSONObject("result");
            if (retcode == CommonUtils.HTTP_OK && result != null) {
                callback.onResult(CarfareResult.parseCarfareResultEntity(result, carTypeIds));
            } else {
                // ret_msg is "" when the reply lacks it.
                callback.onError(retcode, json.optString("ret_msg"));
            }
        } catch (Exception e) {
            // Also reached when callback.onResult throws; a null message is passed as "null".
            callback.onError(retcode, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(int request, Object result) {
        LoadingDialogUtils.dismiss();
        // Transport errors report -1 with the result text.
        callback.onError(-1, String.valueOf(result));
    }
}
