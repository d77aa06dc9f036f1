package com.zentafen.android.common;

import android.graphics.Canvas;

/**
 * Draws the page's web view onto the canvas, on the main thread.
 */
class WebViewDrawTask implements Runnable {

    private final CommonWebViewActivity activity;
    private final Canvas canvas;

    WebViewDrawTask(CommonWebViewActivity activity, Canvas canvas) {
        this.activity = activity;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        activity.webView.draw(canvas);
    }
}
