package com.zentafen.android.net.http;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.Map;

/**
 * One request of the older screens: set the address and parameters, then execute it with the
 * method ("get", "post", "put" or "delete"); the listener gets the answer on the main thread.
 */
public class HttpRequestTask2 extends AsyncTask<String, Void, HttpCall> {

    private final HttpRequestTaskListener listener;
    private HttpRequestCallBack callBack;
    private String url;
    private Map<String, String> params;
    private String fileKey;
    private File file;
    private boolean post;

    public HttpRequestTask2(HttpRequestTaskListener listener) {
        this.listener = listener;
    }

    public HttpRequestTask2(HttpRequestCallBack callBack) {
        this.listener = null;
        this.callBack = callBack;
    }

    public HttpRequestTask2(Context context, HttpRequestTaskListener listener) {
        this(listener);
    }

    public void setRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void setRequestParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    public void setParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    public void setUrlAndParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    /**
     * The parameters go as a POST form, whatever method the task is executed with.
     */
    public void setRequestBody(String url, Map<String, String> params) {
        setRequest(url, params);
        this.post = true;
    }

    /**
     * The file goes as the multipart part fileKey, beside the parameters; use "post".
     */
    public void setFileRequest(String url, Map<String, String> params, String fileKey, File file) {
        setRequest(url, params);
        this.fileKey = fileKey;
        this.file = file;
    }

    @Override
    protected HttpCall doInBackground(String... methods) {
        return HttpCall.execute(post ? "post" : methods.length > 0 ? methods[0] : "get", url, params, fileKey, file);
    }

    @Override
    protected void onPostExecute(HttpCall call) {
        if (listener != null) {
            listener.onResult(0, call.code, call.body);
        }
        if (callBack != null) {
            ResponseEntity entity = new ResponseEntity();
            entity.code = call.code;
            entity.content = call.body;
            callBack.call(entity);
        }
    }
}
