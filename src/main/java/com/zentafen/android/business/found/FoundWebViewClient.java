/*
 * Keeps every navigation inside the WebView and times each page load. onPageStarted arms a
 * 15-second networkWarningTask on the activity's handler, and onPageFinished cancels it and
 * dismisses the progress dialog. Both share the activity's handler and task fields.
 */
package com.zentafen.android.business.found;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentafen.android.utils.ProgressDialogUtils;

/**
 * Loads the found page inside the screen; a page still loading after 15 seconds brings up the
 * unstable network notice.
 */
public class FoundWebViewClient extends WebViewClient {

    private final FoundWebViewActivity activity;

    public FoundWebViewClient(FoundWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading here and returning true keeps links in this view instead of handing them to
        // another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Removing before posting means a redirect restarts the 15-second count instead of queuing
        // a second task.
        activity.handler.removeCallbacks(activity.networkWarningTask);
        activity.handler.postDelayed(activity.networkWarningTask, 15000);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Cancelling the task before dismissing means a finished page never raises the notice
        // afterwards.
        activity.handler.removeCallbacks(activity.networkWarningTask);
        ProgressDialogUtils.dismiss();
    }
}
