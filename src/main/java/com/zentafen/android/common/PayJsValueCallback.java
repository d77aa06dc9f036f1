package com.zentafen.android.common;

/**
 * The page's answer to the payment result handed to it.
 */
class PayJsValueCallback extends JsResultLogger {

    PayJsValueCallback(CommonWebViewActivity activity) {
        super("PayJsValueCallback");
    }
}
