package com.zentafen.android.net.http;

/**
 * Answer of an HttpRequestTask, on the main thread. onSuccess gets the answer's ret_code (the HTTP
 * status when the answer has none) and its text; onError is called when no answer came.
 */
public interface HttpRequestListener {

    void onSuccess(int request, int retcode, int versionCode, Object resultBean);

    void onError(int request, Object result);
}
