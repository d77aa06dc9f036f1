package com.zentafen.android.net.http;

/**
 * Answer of an HttpRequestTask2 made with a callback, on the main thread.
 */
public interface HttpRequestCallBack {

    void call(ResponseEntity entity);
}
