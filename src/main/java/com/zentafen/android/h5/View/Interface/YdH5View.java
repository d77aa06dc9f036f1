/*
 * Declares what a web-page screen offers: setup from an H5BaseModule, URL loading, title and
 * progress handling, image-upload and icon key events, cache choice, button handling and running
 * JavaScript in the WebView it exposes.
 */
package com.zentafen.android.h5.View.Interface;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zentafen.android.h5.Module.CommonImageUploadModule;
import com.zentafen.android.h5.Module.H5BaseModule;

public interface YdH5View {
    void initData();

    void initView(H5BaseModule h5BaseModule);

    void setType(String type);

    /*处理webview*/
    void dealWebView(H5BaseModule h5BaseModule);

    void onKeyDownUploadImage(CommonImageUploadModule commonImageUploadModule);

    void onkeyDownDriverIcon(String value, String iconType);

    //加载URL
    void loadUrl(String url);

    //加载进度条
    void setProgressWithBackListener();

    //标题
    void setTitle(String title);

    void respondButton();

    //是否使用缓存
    void setCache();

    void showAnim();

    void evaluateJavascript(String js, ValueCallback<String> callback);

    WebView getWebView();

}
