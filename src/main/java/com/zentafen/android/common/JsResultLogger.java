package com.zentafen.android.common;

import android.webkit.ValueCallback;

import com.zentafen.android.utils.LogUtils;

/**
 * What a script the page was given answered; only logged.
 */
class JsResultLogger implements ValueCallback<String> {

    private final String name;

    JsResultLogger(String name) {
        this.name = name;
    }

    @Override
    public void onReceiveValue(String value) {
        LogUtils.debug(CommonWebViewActivity.TAG, name + " -> " + value);
    }
}
