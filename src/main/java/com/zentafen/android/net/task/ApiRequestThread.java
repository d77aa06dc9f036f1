/*
 * Sends a POST through HttpCall inside run, using the url and params given before the thread
 * starts. It posts the start and the result to a main-looper Handler, so the listener runs on the
 * main thread. Begin it with start(); calling run() directly would block the caller on the
 * request.
 */
package com.zentafen.android.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentafen.android.net.http.HttpCall;

import org.apache.http.NameValuePair;

import java.util.List;
import java.util.Map;

/**
 * A POST of the older screens on its own thread; the listener hears it on the main thread.
 */
public class ApiRequestThread extends Thread {

    private final ApiRequestTask.TaskListener listener;
    /**
     * Tied to the main looper, so posts from this worker land on the main thread whichever thread
     * built the object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private Map<String, String> params;

    public ApiRequestThread(Context context, ApiRequestTask.TaskListener listener) {
        this.listener = listener;
    }

    public void setRequest(String url, List<? extends NameValuePair> params) {
        this.url = url;
        // The list is converted now; a null list becomes an empty map.
        this.params = ApiRequestTask.toMap(params);
    }

    public void setParams(String url, List<? extends NameValuePair> params) {
        setRequest(url, params);
    }

    @Override
    public void run() {
        if (listener != null) {
            // onAPIStart is posted rather than called, so it may run once the request is already
            // under way. The same Handler runs posts in order, so it still comes before
            // onAPIComplete.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAPIStart();
                }
            });
        }
        // This blocks the worker thread until the answer comes or the request fails.
        final HttpCall call = HttpCall.execute("post", url, params, null, null);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAPIComplete(call.code, call.body);
                }
            });
        }
    }
}
