package com.zentafen.android.network.subscriber;

import android.util.Log;

import java.io.InputStream;

import rx.Subscriber;

/**
 * Receives a downloaded body as a stream; the subclass hands each item on to onStream.
 */
public abstract class StreamSubscriber extends Subscriber<Object> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("StreamSubscriber", "download failed: " + e.getMessage());
    }

    /**
     * The open body of the answer; the subclass reads and closes it.
     */
    public void onStream(InputStream inputStream) {
    }
}
