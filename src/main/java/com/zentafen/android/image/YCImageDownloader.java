/*
 * Adds nothing to BaseImageDownloader; it passes the context up so the base class resolves each
 * supported URI scheme.
 */
package com.zentafen.android.image;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * ImageLoader 的下载器：http(s)、file、content、assets、drawable 地址都由 BaseImageDownloader 处理。
 */
public class YCImageDownloader extends BaseImageDownloader {

    public YCImageDownloader(Context context) {
        super(context);
    }
}
