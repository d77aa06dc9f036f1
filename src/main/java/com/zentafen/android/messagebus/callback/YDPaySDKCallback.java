/*
 * Payment result callback reporting success, or failure with a network code and message.
 */
package com.zentafen.android.messagebus.callback;

public interface YDPaySDKCallback {
    void onSuccess(String resRet, String response);

    void onFail(int networkCode, String errorMsg, String resRet, String response);
}
