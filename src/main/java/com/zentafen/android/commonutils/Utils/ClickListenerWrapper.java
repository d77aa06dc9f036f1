/*
 * Wraps a click listener and passes a click on only when at least 500ms have passed since the last
 * click it passed on.
 */
package com.zentafen.android.commonutils.Utils;

import android.view.View;

/**
 * 防重复点击：与上次点击间隔不足 500ms 的点击被忽略。
 */
public class ClickListenerWrapper implements View.OnClickListener {

    private static final long INTERVAL = 500;
    private final View.OnClickListener listener;
    private long lastClick;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick < INTERVAL) {
            return;
        }
        // Only clicks that are passed on update the time, so ignored taps do not extend the wait.
        // Taps at t, t+300 and t+600 give two clicks, at t and t+600.
        lastClick = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
