package com.zentafen.android.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.zentafen.android.net.http.HttpCall;

import org.apache.http.NameValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One API request of the older screens with a TaskListener: set the address and parameters, then
 * execute it with the method ("get", "post", "put" or "delete"). The listener hears the start and
 * then the HTTP status and the answer's text, both on the main thread.
 */
public class ApiRequestTask extends AsyncTask<String, Void, HttpCall> {

    public interface TaskListener {

        void onAPIStart();

        void onAPIComplete(int code, String result);
    }

    private final TaskListener listener;
    private String url;
    private Map<String, String> params;

    public ApiRequestTask(TaskListener listener) {
        this.listener = listener;
    }

    public ApiRequestTask(Context context, TaskListener listener) {
        this(listener);
    }

    public void setRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public void setParams(String url, List<? extends NameValuePair> params) {
        setRequest(url, toMap(params));
    }

    /**
     * Kept for the callers; the task shows no progress itself.
     */
    public void setShowProgress(boolean showProgress) {
    }

    static Map<String, String> toMap(List<? extends NameValuePair> params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            for (NameValuePair pair : params) {
                map.put(pair.getName(), pair.getValue());
            }
        }
        return map;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onAPIStart();
        }
    }

    @Override
    protected HttpCall doInBackground(String... methods) {
        return HttpCall.execute(methods.length > 0 ? methods[0] : "get", url, params, null, null);
    }

    @Override
    protected void onPostExecute(HttpCall call) {
        if (listener != null) {
            listener.onAPIComplete(call.code, call.body);
        }
    }
}
