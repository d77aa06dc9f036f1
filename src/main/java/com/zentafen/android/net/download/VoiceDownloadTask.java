package com.zentafen.android.net.download;

import android.content.Context;

import com.zentafen.android.net.http.HttpRequestListener;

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

    public void setShowProgress(boolean show) {
        setShowDialog(show);
    }
}
