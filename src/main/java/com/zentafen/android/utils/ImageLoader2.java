/*
 * Lookups and downloads share one static cache keyed by URL, so a bitmap fetched for one list row
 * is returned at once for any later row with the same URL. A miss returns the default resource
 * right away and leaves the real image to arrive through the callback.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 列表图标加载：返回内存中已有的图片，没有时返回默认图并在后台下载，下载成功后在主线程回调。
 */
public class ImageLoader2 {

    public interface DownloadFinishCallback {
        void onDLFinishCallback(Bitmap bitmap);
    }

    /**
     * LruCache with the default sizeOf counts entries, so at most 40 bitmaps are kept whatever
     * their size, and the least recently used is evicted first.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Bitmap loadBitmap(final DownloadFinishCallback callback, ImageView imageView, final String url, int defaultRes) {
        // LruCache.get throws on a null key, so a null URL skips the lookup and also skips the
        // download below.
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            return cached;
        }
        if (url != null) {
            // Each miss starts its own thread; two rows asking for the same uncached URL both
            // download it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = AsyncImageLoader.getHttpBitmap(url);
                    // A failed download calls nothing back, so the row keeps the default image.
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(url, bitmap);
                    // Posted to the main looper so the callback can set the bitmap on a view.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDLFinishCallback(bitmap);
                            }
                        }
                    });
                }
            }).start();
        }
        // imageView serves only for its Resources; the default is decoded again on every miss.
        return BitmapFactory.decodeResource(imageView.getResources(), defaultRes);
    }
}
