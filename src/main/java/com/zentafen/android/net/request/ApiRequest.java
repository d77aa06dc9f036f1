package com.zentafen.android.net.request;

import android.content.Context;

import com.zentafen.android.net.task.ApiRequestTask;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * One GET of the older screens with a TaskListener: request() names it, start() sends it.
 */
public class ApiRequest extends ApiRequestTask {

    public ApiRequest(Context context, TaskListener listener) {
        super(context, listener);
    }

    public void request(String url) {
        request(url, null);
    }

    public void request(String url, List<? extends NameValuePair> params) {
        setParams(url, params);
    }

    public void start() {
        execute("get");
    }
}
