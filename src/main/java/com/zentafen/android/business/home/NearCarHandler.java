package com.zentafen.android.business.home;

import android.os.Handler;
import android.os.Looper;

/**
 * The near-car screen's message handler, on the main thread.
 */
public class NearCarHandler extends Handler {

    private final NearCarActivity activity;

    public NearCarHandler(NearCarActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
