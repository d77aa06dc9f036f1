package com.zentafen.android.business.api;

import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends one request for OrderApi and OrderStatusApi and reads the backend's answer envelope.
 */
class ApiCall {

    static void send(String method, String url, Map<String, String> params, final ApiCallback callback) {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                int code = -1;
                JSONObject result = null;
                String message = "网络不稳定，稍后再试";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    code = json.optInt("ret_code", rstCode);
                    result = json.optJSONObject("result");
                    message = json.optString("ret_msg", "");
                } catch (Exception e) {
                    // no answer of the backend
                }
                callback.onResult(code, result, message);
            }
        });
        task.setRequest(url, params);
        task.execute(method);
    }
}
