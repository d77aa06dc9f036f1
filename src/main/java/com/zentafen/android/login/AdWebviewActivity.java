/*
 * Builds a full-screen WebView in code, sets the title from the intent and loads the given
 * address. An empty or missing address leaves the page blank.
 */
package com.zentafen.android.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentafen.android.BaseActivity;

/**
 * Shows the page of a login-screen advertisement or agreement link: "ad_value" is the address and
 * "ad_title" the title.
 */
public class AdWebviewActivity extends BaseActivity {

    public static final int WEBVIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("ad_title");
        // titleText comes from BaseActivity and may be null, so it is checked before use.
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        String url = getIntent().getStringExtra("ad_value");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
