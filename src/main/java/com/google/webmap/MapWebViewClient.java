package com.google.webmap;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the map page's reports to WebMapView's JsBridge; a page that fails to load is replaced by
 * a blank one.
 */
class MapWebViewClient extends WebViewClient {
    private final WebMapView webMapView;

    MapWebViewClient(WebMapView webMapView) {
        this.webMapView = webMapView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webMapView.jsBridge != null && webMapView.jsBridge.handle(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.loadUrl("about:blank");
    }
}
