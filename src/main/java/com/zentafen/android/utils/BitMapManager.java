/*
 * Serves bitmaps for views from one shared BitmapCache, returning a placeholder until an image is
 * available. The private constructor, reached through init or getInstance, fills the cache with
 * placeholder entries and sets the static default images. loadBitmap reads bitmapCache without
 * creating it, so one of those must run first. On a cache miss it starts one LoadBitmapTask per
 * url and returns the default-resource bitmap in the meantime.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;

import java.util.ArrayList;
import java.util.List;

public class BitMapManager {
    public static BitmapCache bitmapCache;
    public static Bitmap defaultImage;
    public static Bitmap emptyBitmap;
    public static int noIndex = -1;
    /**
     * Urls whose load task has been started; a url already in this list does not start a second
     * task.
     */
    public static List<String> loadingUrls = new ArrayList();
    private static BitMapManager instance = null;
    /**
     * One-shot switch: when true, the next cache miss returns null instead of the default bitmap,
     * and the flag is cleared.
     */
    private static boolean suppressLoad = false;
    public static int defaultHeight = 160;
    public static int defaultWidth = 160;

    private BitMapManager() {
        if (bitmapCache == null) {
            bitmapCache = BitmapCache.getInstance();
        }
        if (!bitmapCache.contains("RoundDefaultBitmap")) {
            // The round placeholder is 40 px larger in each direction than the defaults, so 200 x
            // 200 with 160.
            bitmapCache.put(Bitmap.createBitmap(40 + defaultWidth, 40 + defaultHeight, Bitmap.Config.ARGB_8888), "RoundDefaultBitmap");
        }
        if (!bitmapCache.contains("DefaultBitmap")) {
            bitmapCache.put(NBSBitmapFactoryInstrumentation.decodeResource(ZentafenApplication.getInstance().getResources(), R.drawable.net_error_icon), "DefaultBitmap");
        }
        if (defaultImage == null) {
            defaultImage = NBSBitmapFactoryInstrumentation.decodeResource(ZentafenApplication.getInstance().getResources(), R.drawable.image);
        }
        if (emptyBitmap == null) {
            // A blank, fully transparent ARGB_8888 bitmap of the default 160 x 160 size.
            emptyBitmap = Bitmap.createBitmap(Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * Creates the cache and the placeholder bitmaps; called once at application start.
     */
    public static void init() {
        getInstance();
    }

    /**
     * Creates the instance on the first call, which also sets up the cache; later calls return
     * that same instance.
     */
    public static BitMapManager getInstance() {
        if (instance == null) {
            instance = new BitMapManager();
        }
        return instance;
    }

    // Returns the cached bitmap for the url; if it is not cached yet, starts loading it
    // and returns the bitmap of the given default resource instead.
    public static Bitmap loadBitmap(BitmapLoadCallback callback, View view, String url, int defaultResId) {
        Bitmap bitmap = null;
        // When no key can be made, the else branch at the end returns the default-resource bitmap
        // and starts no load.
        String key = CommonUtils.getCacheKey(url);
        if (key != null) {
            if (bitmapCache.get(key) != null) {
                bitmap = bitmapCache.get(key);
            } else {
                // A null url or one already loading starts no task, but the default bitmap is
                // still returned below.
                if (!(url == null || loadingUrls.contains(url))) {
                    loadingUrls.add(url);
                    LoadBitmapTask loadBitmapTask = new LoadBitmapTask(callback, view, url, null);
                    Void[] voidArr = new Void[0];
                    if (loadBitmapTask instanceof AsyncTask) {
                        // Sent through NBSAsyncTaskInstrumentation when the task is an AsyncTask;
                        // otherwise it is executed directly with no parameters.
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) loadBitmapTask, voidArr);
                    } else {
                        loadBitmapTask.execute(voidArr);
                    }
                }
                if (suppressLoad) {
                    suppressLoad = false;
                } else {
                    // Default resources are decoded once and cached under "res" plus the id, so id
                    // 5 becomes key "res5".
                    if (bitmapCache.get("res" + defaultResId) == null) {
                        bitmapCache.put(NBSBitmapFactoryInstrumentation.decodeResource(ZentafenApplication.getInstance().getResources(), defaultResId), "res" + defaultResId);
                    }
                    bitmap = bitmapCache.get("res" + defaultResId);
                }
            }
        } else {
            if (bitmapCache.get("res" + defaultResId) == null) {
                bitmapCache.put(NBSBitmapFactoryInstrumentation.decodeResource(ZentafenApplication.getInstance().getResources(), defaultResId), "res" + defaultResId);
            }
            bitmap = bitmapCache.get("res" + defaultResId);
        }
        return bitmap;
    }

    public interface BitmapLoadCallback {
        void onBitmapLoaded(View view, Bitmap bitmap) throws Exception;
    }

    public interface LoadFailedCallback extends BitmapLoadCallback {
        void onLoadFailed(View view);
    }

    public enum ANGLE {
        HALF,
        QUARTER,
        ONE_EIGHTH,
        ONE_SIXTEENTH,
        ONE_THIRTY_TWO
    }
}
