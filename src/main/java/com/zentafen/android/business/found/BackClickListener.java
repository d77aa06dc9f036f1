package com.zentafen.android.business.found;

import android.view.View;
import android.webkit.WebView;

import com.zentafen.android.R;

/**
 * Back button of the found page: goes back in the page's history, else closes the screen.
 */
public class BackClickListener implements View.OnClickListener {

    private final FoundWebViewActivity activity;

    public BackClickListener(FoundWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebView webView = (WebView) activity.findViewById(R.id.wv_question);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
