/*
 * Web view client for CommonWebViewActivity. URLs that CommonUtils.parseSchemeUrl turns into
 * parameters go to handleCommand instead of loading. Each page start sets the static loadState to
 * 1 and re-arms the activity's unstable-network task. A finished page sets loadState to 2 and
 * disarms the task; an error disarms it and shows the net error message.
 */
package com.zentafen.android.common;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentafen.android.utils.CommonUtils;

import java.util.Map;

/**
 * The page's links: app commands (zentafen://command?a=1&b=2, tel:) go to handleCommand, others
 * load in place. A page still loading after 15 s gets the unstable-network message.
 */
class CommonWebViewClient extends WebViewClient {

    /**
     * Milliseconds: 15000 is 15 s.
     */
    private static final long UNSTABLE_DELAY = 15000;

    private final CommonWebViewActivity activity;

    CommonWebViewClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null parse result means the URL is no app command; returning false lets the WebView
        // load it.
        Map<String, String> params = url == null ? null : CommonUtils.parseSchemeUrl(url);
        if (params == null) {
            return false;
        }
        activity.handleCommand(params, url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        CommonWebViewActivity.loadState = 1;
        // Removing before posting keeps a single pending task, so a redirect restarts the 15 s
        // window instead of stacking timers.
        activity.uiHandler.removeCallbacks(activity.unstableNetworkTask);
        activity.uiHandler.postDelayed(activity.unstableNetworkTask, UNSTABLE_DELAY);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // loadState is static, shared by every CommonWebViewActivity instance.
        CommonWebViewActivity.loadState = 2;
        activity.uiHandler.removeCallbacks(activity.unstableNetworkTask);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Cancelled first so the unstable-network message does not follow the error message.
        activity.uiHandler.removeCallbacks(activity.unstableNetworkTask);
        activity.showMessageById(com.zentafen.android.R.string.net_error);
    }
}
