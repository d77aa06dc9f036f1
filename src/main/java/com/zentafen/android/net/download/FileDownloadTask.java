/*
 * Streams the body of a GET, with the parameters in its query, into the file at path on a
 * background thread. setRequest must come before execute. doInBackground returns the HTTP status,
 * or HttpCall.NO_RESPONSE when the request failed or the address could not be parsed. Any status,
 * 404 included, reaches onSuccess; the file is written only on a 2xx answer that has a body.
 */
package com.zentafen.android.net.download;

import android.content.Context;
import android.os.AsyncTask;

import com.zentafen.android.net.http.HttpCall;
import com.zentafen.android.net.http.HttpRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (a chat voice or picture) to the given path; the listener hears, on the main
 * thread, onSuccess with the HTTP status and the path, or onError when no answer came.
 */
public class FileDownloadTask extends AsyncTask<Void, Void, Integer> {

    /**
     * One client shared by every download; it has none of the interceptors that HttpCall's client
     * adds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpRequestListener listener;
    private final String path;
    private String url;
    private Map<String, String> params;

    public FileDownloadTask(Context context, HttpRequestListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    public void setRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * Kept for the callers; the task shows no dialog itself.
     */
    public void setShowDialog(boolean show) {
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        try {
            // A malformed url throws IllegalArgumentException, caught below and reported as
            // NO_RESPONSE.
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            try (Response response = CLIENT.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    File file = new File(path);
                    if (file.getParentFile() != null) {
                        // Parents are made so the file can be opened; if they can't be, the open
                        // throws IOException and the task reports NO_RESPONSE.
                        file.getParentFile().mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                // Returned whether or not the file was written, so a 500 reaches the listener as
                // onSuccess with 500.
                return response.code();
            }
        } catch (IOException | IllegalArgumentException e) {
            return HttpCall.NO_RESPONSE;
        }
    }

    @Override
    protected void onPostExecute(Integer code) {
        if (listener == null) {
            return;
        }
        // The request and versionCode arguments are 0 in both branches.
        if (code == HttpCall.NO_RESPONSE) {
            listener.onError(0, path);
        } else {
            listener.onSuccess(0, code, 0, path);
        }
    }
}
