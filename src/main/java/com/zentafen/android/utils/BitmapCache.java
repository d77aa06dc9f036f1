/*
 * Holds bitmaps by key in one lazily created LruCache, with its budget and each entry's size both
 * counted in kilobytes.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存图片缓存，按字节数限制为可用内存的 1/8。
 */
public class BitmapCache {

    private static BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // With a 256 MB heap, the budget is 268435456 / 1024 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // A 1000 x 1000 ARGB_8888 bitmap counts as 3906 KB, and one under 1 KB counts as
                // 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public boolean contains(String key) {
        // LruCache.get also marks the entry as recently used.
        return key != null && cache.get(key) != null;
    }

    /** A null bitmap or key is not stored. */
    public void put(Bitmap bitmap, String key) {
        if (bitmap != null && key != null) {
            cache.put(key, bitmap);
        }
    }

    public void clear() {
        cache.evictAll();
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }
}
