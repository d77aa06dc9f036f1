package com.zentafen.android.net.http;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request of the older screens with an HttpRequestListener: set the address and parameters,
 * then execute it with the method ("get", "post", "put" or "delete").
 */
public class HttpRequestTask extends AsyncTask<String, Void, HttpCall> {

    private final HttpRequestListener listener;
    private String url;
    private Map<String, String> params;
    private String fileKey;
    private File file;

    public HttpRequestTask(HttpRequestListener listener) {
        this.listener = listener;
    }

    public HttpRequestTask(Context context, HttpRequestListener listener) {
        this(listener);
    }

    /**
     * showProgress is kept for the callers; the task shows nothing itself.
     */
    public HttpRequestTask(Context context, HttpRequestListener listener, boolean showProgress) {
        this(listener);
    }

    public void setRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void setRequest(String url, List<? extends NameValuePair> params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            for (NameValuePair pair : params) {
                map.put(pair.getName(), pair.getValue());
            }
        }
        setRequest(url, map);
    }

    public void setRequestParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    public void setParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    public void setParams(String url, List<? extends NameValuePair> params) {
        setRequest(url, params);
    }

    /**
     * The file goes as the multipart part fileKey, beside the parameters; use "post".
     */
    public void setUploadRequest(String url, Map<String, String> params, String fileKey, File file) {
        setRequest(url, params);
        this.fileKey = fileKey;
        this.file = file;
    }

    /**
     * Sends the request as a POST form.
     */
    public void start() {
        execute("post");
    }

    @Override
    protected HttpCall doInBackground(String... methods) {
        return HttpCall.execute(methods.length > 0 ? methods[0] : "get", url, params, fileKey, file);
    }

    @Override
    protected void onPostExecute(HttpCall call) {
        if (listener == null) {
            return;
        }
        if (call.code == HttpCall.NO_RESPONSE) {
            listener.onError(0, call.body);
            return;
        }
        int retcode = call.code;
        try {
            retcode = new JSONObject(call.body).optInt("ret_code", call.code);
        } catch (Exception e) {
            // not a JSON object: the HTTP status stands
        }
        listener.onSuccess(0, retcode, 0, call.body);
    }
}
