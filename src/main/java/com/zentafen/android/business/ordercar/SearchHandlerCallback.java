/*
 * Handles the delayed suggestion messages for the destination screen on the main thread.
 */
package com.zentafen.android.business.ordercar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the delayed suggestion request of the destination screen.
 */
public class SearchHandlerCallback extends Handler {

    private final SelectEndAddressActivity activity;

    public SearchHandlerCallback(SelectEndAddressActivity activity) {
        // Bound to the main looper, so requestSuggestions runs on the UI thread whichever thread
        // creates the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message kinds, non-text payloads and a closing screen are ignored.
        if (msg.what == SearchTextCallback.MSG_SUGGEST && msg.obj instanceof String && !activity.isFinishing()) {
            activity.requestSuggestions((String) msg.obj);
        }
    }
}
