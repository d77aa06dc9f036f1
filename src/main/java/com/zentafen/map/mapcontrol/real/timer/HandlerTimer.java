package com.zentafen.map.mapcontrol.real.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on a Handler of the main looper, where map markers may be changed. markReady is called
 * once the handler can take posts.
 */
public abstract class HandlerTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected HandlerTimer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                markReady();
            }
        });
    }

    protected final Handler getHandler() {
        return handler;
    }

    protected final void cancelTicks() {
        handler.removeCallbacksAndMessages(null);
    }

    public abstract void markReady();
}
