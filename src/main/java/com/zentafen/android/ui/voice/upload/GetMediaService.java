/*
 * Downloads a file with an authenticated GET, saves it locally and tells a
 * GetNewOrderMediaCallback whether the copy worked. setRequestParams must be called before
 * execute, because doInBackground reads the url and query pairs it stores and ignores its own
 * arguments. doInBackground only opens the InputStream. onPostExecute does the copying, writing to
 * downloadPath when the SD card is available and otherwise to an app file of that name.
 */
package com.zentafen.android.ui.voice.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.android.utils.FileUtil;
import com.zentafen.android.utils.Logger;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetMediaService extends AsyncTask<String, Integer, InputStream> {
    private static final String TAG = "GetMediaService";
    private String url;
    private String downloadPath;
    private ArrayList<NameValuePair> params;
    private GetNewOrderMediaCallback callback;


    public interface GetNewOrderMediaCallback {
        void onGetNewOrderMediaSuccess();

        void onGetNewOrderMediaFail(String message);
    }

    /**
     * onPostExecute calls the callback without a null check, so it must not be null.
     */
    public GetMediaService(GetNewOrderMediaCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public static List<NameValuePair> convertToList(Map<String, Object> params) {
        List<NameValuePair> lParams = new ArrayList<NameValuePair>();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null" rather than skipping the
                // entry.
                lParams.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        return lParams;
    }

    public void setRequestParams(String request, String downloadPath, Map<String, Object> params) {
        this.url = request;
        this.downloadPath = downloadPath;
        if (params != null) {
            // convertToList builds an ArrayList, so this cast holds. A null map leaves the
            // previously stored pairs in place.
            this.params = (ArrayList<NameValuePair>) convertToList(params);
        }
    }

    @Override
    protected InputStream doInBackground(String... params) {
        return OAuthHttpClient.getFile(url, this.params, ZentafenApplication.getApplication().getAuthToken());
    }

    @Override
    protected void onPostExecute(InputStream is) {

        long time = SystemClock.currentThreadTimeMillis();
        Logger.d(TAG, "downloadPath :" + downloadPath);
        FileOutputStream fso = null;
        try {
            if (FileUtil.sdCardIsAvailable()) {
                Logger.d(TAG, "save sd");
                fso = new FileOutputStream(downloadPath);
            } else {
                // openFileOutput expects a bare name in the app's files directory, so in this
                // branch downloadPath must not contain a path separator.
                fso = ZentafenApplication.getApplication().openFileOutput(downloadPath, Context.MODE_WORLD_READABLE);
            }

            byte[] buffer = new byte[8192];
            int count = 0;

            // read returns -1 at end of stream. Each pass writes only the count bytes just read,
            // so a short final read does not write leftover buffer contents.
            while ((count = is.read(buffer)) != -1) {
                fso.write(buffer, 0, count);
                Logger.d(TAG, count);
            }

            fso.flush();
            fso.close();
            is.close();
            callback.onGetNewOrderMediaSuccess();
        } catch (Exception e) {
            // Either stream may still be null here. closeQuietly skips null and swallows any
            // IOException from close.
            closeQuietly(fso);
            closeQuietly(is);
            callback.onGetNewOrderMediaFail(e.toString());
            e.printStackTrace();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
