/*
 * Gives FileDownloadTask the older setter names. Both addParams overloads end in setRequest; the
 * list overload first copies its pairs into a map. setShowProgress forwards to setShowDialog,
 * which does nothing.
 */
package com.zentafen.android.net.download;

import android.content.Context;

import com.zentafen.android.net.http.HttpRequestListener;

import org.apache.http.NameValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads a chat voice message to the given path (see FileDownloadTask).
 */
public class VoiceDownloadTask extends FileDownloadTask {

    public VoiceDownloadTask(Context context, HttpRequestListener listener, String path) {
        super(context, listener, path);
    }

    public void addParams(String url, Map<String, String> params) {
        setRequest(url, params);
    }

    public void addParams(String url, List<? extends NameValuePair> params) {
        // When a name repeats, the map keeps the value of the last pair with that name.
        Map<String, String> map = new HashMap<String, String>();
        for (NameValuePair pair : params) {
            map.put(pair.getName(), pair.getValue());
        }
        setRequest(url, map);
    }

    public void setShowProgress(boolean show) {
        setShowDialog(show);
    }
}
