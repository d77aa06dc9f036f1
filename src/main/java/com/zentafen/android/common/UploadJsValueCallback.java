package com.zentafen.android.common;

/**
 * The page's answer to the upload result handed to it.
 */
class UploadJsValueCallback extends JsResultLogger {

    UploadJsValueCallback(CommonWebViewActivity activity) {
        super("UploadJsValueCallback");
    }
}
