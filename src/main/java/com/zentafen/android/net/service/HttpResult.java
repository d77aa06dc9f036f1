package com.zentafen.android.net.service;

import org.json.JSONObject;

/**
 * The answer of an AsyncServiceRequest, read from the backend's envelope: an error unless its
 * ret_code is 200; the message is its ret_msg; the data is its result as JSON text.
 */
public class HttpResult {

    private boolean error = true;
    private String message = "网络不稳定，稍后再试";
    private String data;

    public HttpResult(String body) {
        try {
            JSONObject json = new JSONObject(body);
            error = json.optInt("ret_code", -1) != 200;
            message = json.optString("ret_msg", message);
            Object result = json.opt("result");
            data = result == null || result == JSONObject.NULL ? null : result.toString();
        } catch (Exception e) {
            // no answer of the backend
        }
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
