/*
 * Fluent wrapper over Universal Image Loader. load creates a Request. The chained setters fill a
 * DisplayImageOptions builder, and into builds the options and hands url, view and options to the
 * global ImageLoader.
 */
package com.zentafen.android.commonutils.Utils.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载：load(url) 后链式设置占位图与缓存，into 时交给 ImageLoader 显示。
 */
public class YDImageLoader {

    private static final YDImageLoader instance = new YDImageLoader();

    public static YDImageLoader getInstance() {
        return instance;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        /**
         * Each Request has its own builder, so settings never leak between loads. Calling a setter
         * again overwrites the earlier value.
         */
        private final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();

        Request(String url) {
            this.url = url;
        }

        public Request faileImage(int resId) {
            // The same resource is used both when loading fails and when the URL is null or empty.
            options.showImageOnFail(resId).showImageForEmptyUri(resId);
            return this;
        }

        public Request defaultImage(int resId) {
            options.showImageOnLoading(resId);
            return this;
        }

        public Request cacheInDisk(boolean cache) {
            options.cacheOnDisk(cache);
            return this;
        }

        public Request cacheInMemory(boolean cache) {
            options.cacheInMemory(cache);
            return this;
        }

        public void into(ImageView view) {
            // Options are built only here, so setters called after into have no effect on this
            // load. ImageLoader must already be initialised.
            ImageLoader.getInstance().displayImage(url, view, options.build());
        }
    }
}
