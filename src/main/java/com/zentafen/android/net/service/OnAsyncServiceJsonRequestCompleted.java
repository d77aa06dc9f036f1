package com.zentafen.android.net.service;

/**
 * Hears the answer of an AsyncServiceRequest, on the main thread.
 */
public interface OnAsyncServiceJsonRequestCompleted {

    void onAsyncServiceJsonRequestCompleted(HttpResult result);
}
