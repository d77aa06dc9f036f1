/*
 * Each start builds a new ApiRequestTask from the stored url and params and sends it as a GET. The
 * answer's text is parsed into an HttpResult for the listener.
 */
package com.zentafen.android.net.service;

import android.content.Context;

import com.zentafen.android.net.task.ApiRequestTask;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * One GET of the older panels: setRequest names it, start() sends it; the answer comes as an
 * HttpResult on the main thread.
 */
public class AsyncServiceRequest {

    private final OnAsyncServiceJsonRequestCompleted listener;
    private String url;
    private List<? extends NameValuePair> params;

    public AsyncServiceRequest(Context context, OnAsyncServiceJsonRequestCompleted listener) {
        this.listener = listener;
    }

    public void setRequest(String url) {
        setRequest(url, null);
    }

    public void setRequest(String url, List<? extends NameValuePair> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * A fresh task each time, since an AsyncTask runs only once; this lets start be called again.
     */
    public void start() {
        ApiRequestTask task = new ApiRequestTask(new ApiRequestTask.TaskListener() {
            @Override
            public void onAPIStart() {
            }

            @Override
            public void onAPIComplete(int code, String result) {
                // The status code is dropped, so HttpResult judges only by the body; a NO_RESPONSE
                // body is exception text, which fails to parse and stays an error with the default
                // message.
                listener.onAsyncServiceJsonRequestCompleted(new HttpResult(result));
            }
        });
        task.setParams(url, params);
        task.execute("get");
    }
}
