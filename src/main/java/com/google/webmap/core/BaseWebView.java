/*
 * A WebView for the map page whose defaults apply only once a subclass calls setupDefaults; the
 * constructors leave the view as the platform builds it.
 */
package com.google.webmap.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for a map page: no scroll bars, page storage on, nothing cached.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void setupDefaults() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        if (settings != null) {
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }
}
