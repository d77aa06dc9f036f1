/*
 * Passes each call unchanged to ImageLoader2.loadBitmap, so caching, download and callback timing
 * are exactly as there.
 */
package com.zentafen.android.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 银行图标加载，见 ImageLoader2。
 */
public class ImageLoaderHelper {

    public static Bitmap loadImage(ImageLoader2.DownloadFinishCallback callback, ImageView imageView, String url, int defaultRes) {
        return ImageLoader2.loadBitmap(callback, imageView, url, defaultRes);
    }
}
