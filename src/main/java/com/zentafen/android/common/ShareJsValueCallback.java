package com.zentafen.android.common;

/**
 * The page's answer to the share choice handed to it.
 */
class ShareJsValueCallback extends JsResultLogger {

    ShareJsValueCallback(CommonWebViewActivity activity) {
        super("ShareJsValueCallback");
    }
}
