/*
 * Turns the car type reply into one CommonUtils.CarTypeCallback call. When retcode is
 * CommonUtils.HTTP_OK and result is an object, onSuccess receives a HashMap copy of
 * CarTypeEntry.parserJSONObject(result); every other case goes to onError.
 */
package com.zentafen.android.utils;

import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.net.http.HttpRequestListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 车型列表的应答：result 是以车型 id 为键的车型，交给回调；出错时回调错误码和说明。
 */
class CarTypeResponseHandler implements HttpRequestListener {

    private final CommonUtils.CarTypeCallback callback;

    CarTypeResponseHandler(CommonUtils.CarTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        try {
            JSONObject json = new JSONObject(String.valueOf(resultBean));
            JSONObject result = json.optJSONObject("result");
            if (retcode == CommonUtils.HTTP_OK && result != null) {
                callback.onSuccess(new HashMap<String, CarTypeEntry>(CarTypeEntry.parserJSONObject(result)));
            } else {
                // ret_msg is "" when the reply lacks it, as optString gives.
                callback.onError(retcode, json.optString("ret_msg"));
            }
        } catch (Exception e) {
            // Also reached when callback.onSuccess throws, so the callback then sees onError after
            // onSuccess. A null message is passed as "null".
            callback.onError(retcode, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(int request, Object result) {
        // Transport errors report -1 with the result text.
        callback.onError(-1, String.valueOf(result));
    }
}
