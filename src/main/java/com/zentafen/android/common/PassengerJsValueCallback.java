package com.zentafen.android.common;

/**
 * The page's answer to the picked passenger handed to it.
 */
class PassengerJsValueCallback extends JsResultLogger {

    PassengerJsValueCallback(CommonWebViewActivity activity) {
        super("PassengerJsValueCallback");
    }
}
