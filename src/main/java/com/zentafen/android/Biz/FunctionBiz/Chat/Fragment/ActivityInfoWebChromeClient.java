/*
 * WebChromeClient tied to an ActivityInfoFragment; both overridden callbacks pass straight through
 * to the default WebChromeClient handling.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.Fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityInfoWebChromeClient extends WebChromeClient {
    /**
     * Given at construction; the class and constructor are package-private, so only this package
     * can create one.
     */
    final ActivityInfoFragment activityInfoFragment;

    ActivityInfoWebChromeClient(ActivityInfoFragment activityInfoFragment) {
        this.activityInfoFragment = activityInfoFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
