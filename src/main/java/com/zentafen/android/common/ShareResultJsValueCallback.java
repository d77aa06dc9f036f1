package com.zentafen.android.common;

/**
 * The page's answer to the share result handed to it.
 */
class ShareResultJsValueCallback extends JsResultLogger {

    ShareResultJsValueCallback(CommonWebViewActivity activity) {
        super("ShareResultJsValueCallback");
    }
}
