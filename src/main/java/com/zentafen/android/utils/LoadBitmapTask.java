/*
 * Downloads one image as an AsyncTask. doInBackground fetches and decodes it off the main thread;
 * onPostExecute, on the main thread, clears the URL from BitMapManager.loadingUrls, stores the
 * bitmap under CommonUtils.getCacheKey(url) and calls the callback.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一张图片放入 BitMapManager 的缓存，然后回调；失败时回调 LoadFailedCallback.onLoadFailed。
 */
public class LoadBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    private final BitMapManager.BitmapLoadCallback callback;
    private final View view;
    private final String url;

    /**
     * The tag argument is not kept.
     */
    public LoadBitmapTask(BitMapManager.BitmapLoadCallback callback, View view, String url, Object tag) {
        this.callback = callback;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, which takes the same
                // failure path as a network error.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Removed for success and failure alike, before the result is checked.
        BitMapManager.loadingUrls.remove(url);
        if (bitmap != null) {
            BitMapManager.bitmapCache.put(bitmap, CommonUtils.getCacheKey(url));
            if (callback != null) {
                // An exception thrown by the callback is logged, not allowed to propagate through
                // the main thread.
                try {
                    callback.onBitmapLoaded(view, bitmap);
                } catch (Exception e) {
                    LogUtils.e("LoadBitmapTask", String.valueOf(e));
                }
            }
        } else if (callback instanceof BitMapManager.LoadFailedCallback) {
            ((BitMapManager.LoadFailedCallback) callback).onLoadFailed(view);
        }
    }
}
