/*
 * Loads pictures by address through a static soft-reference cache shared by all loaders.
 * loadDrawable answers at once from the cache while the picture is still held. Otherwise it
 * returns null, downloads on a new thread through getHttpBitmap, caches a success, and posts the
 * drawable (or null) to the callback on the main thread.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载网络图片：已加载过的图片直接返回，否则在后台线程下载，完成后在主线程回调（失败时回调 null）。
 */
public class AsyncImageLoader {

    public interface ImageCallback {
        void imageLoaded(Drawable imageDrawable, String imageUrl);
    }

    /**
     * The garbage collector may clear soft references under memory pressure. A cleared entry
     * counts as a miss and is downloaded again.
     */
    private static final Map<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public Drawable loadDrawable(final String imageUrl, final ImageCallback callback) {
        synchronized (imageCache) {
            SoftReference<Drawable> ref = imageCache.get(imageUrl);
            // A hit returns the drawable without calling the callback.
            if (ref != null && ref.get() != null) {
                return ref.get();
            }
        }
        // Each miss starts its own thread, so an address asked for again before its download ends
        // is fetched twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getHttpBitmap(imageUrl);
                final Drawable drawable = bitmap == null ? null : new BitmapDrawable(bitmap);
                // A failed download is not cached, so the next call tries again.
                if (drawable != null) {
                    synchronized (imageCache) {
                        imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // callback may be null when the caller only wants the picture cached.
                        if (callback != null) {
                            callback.imageLoaded(drawable, imageUrl);
                        }
                    }
                });
            }
        }).start();
        return null;
    }

    /** Downloads and decodes the picture; null when the address is empty or the download fails. Not for the main thread. */
    public static Bitmap getHttpBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows ten seconds to connect and fifteen to read. A timeout lands in the catch and
            // gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Any status other than 200 gives null, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null for data it can't decode.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
