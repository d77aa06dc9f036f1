/*
 * A frame clock that repeatedly posts one task to a Handler about every 33 ms and passes the
 * listener the time since the previous tick. A start requested before markReady is only recorded,
 * and it is replayed once markReady runs. The stopped and needsReset flags keep a second start
 * from posting a duplicate task. Pausing or finishing clears the last tick time, so the first
 * frame after resuming reports the nominal interval instead of the idle gap.
 */
package com.zentafen.map.mapcontrol.real;

import android.os.Handler;
import android.os.SystemClock;

import com.zentafen.map.mapcontrol.AnimationController;
import com.zentafen.map.mapcontrol.real.timer.HandlerTimer;

/**
 * Frame Animation Ticker.
 * Used in {@link AnimateManager}
 *
 */
public final class FrameTicker extends HandlerTimer implements AnimationController {
    private int fps = 30;
    /**
     * Integer division, so 1000 / 30 gives 33 ms, about 30.3 frames per second.
     */
    private long frameIntervalMs = 1000 / fps;
    private volatile boolean ready = false;
    private volatile boolean pendingStart = false;
    private volatile boolean stopped = false;
    private volatile boolean needsReset = true;
    private FrameListener frameListener = null;
    private long lastFrameTime = 0;
    private Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            long interval = frameIntervalMs;
            final FrameListener listener = FrameTicker.this.frameListener;
            if (listener != null) {
                final long lastTime = FrameTicker.this.lastFrameTime;
                final long delta;
                // While stopped, a run reports the nominal interval and, below, does not repost
                // itself.
                if (stopped) {
                    delta = frameIntervalMs;
                } else if (lastTime == 0L) {
                    FrameTicker.this.lastFrameTime = SystemClock.elapsedRealtime();
                    delta = frameIntervalMs;
                } else {
                    FrameTicker.this.lastFrameTime = SystemClock.elapsedRealtime();
                    // The measured gap is used: ticks at 1000 and 1040 ms of elapsedRealtime give
                    // 40, even though the nominal interval is 33.
                    delta = FrameTicker.this.lastFrameTime - lastTime;
                }
                listener.onFrame(delta);
            }
            Handler handler = getHandler();

            if (handler != null && !stopped) {
                handler.postDelayed(this, interval);
            }
        }
    };

    @Override
    public final boolean registerFrameListener(FrameListener listener) {
        frameListener = listener;
        return true;
    }

    @Override
    public final synchronized boolean isStarted() {
        if (!ready) {
            pendingStart = true;
            return true;
        }

        // needsReset starts true, so the first start posts the task; while running, both flags are
        // false and nothing more is posted. A missing handler leaves the flags unchanged, so a
        // later call can retry.
        if (stopped || needsReset) {
            Handler handler = getHandler();
            if (null != handler) {
                stopped = false;
                needsReset = false;
                handler.post(frameTask);
            }
        }
        return true;
    }

    @Override
    public final synchronized boolean isPaused() {
        Handler handler = getHandler();
        if (null != handler) {
            handler.removeCallbacks(frameTask);
        }

        stopped = true;
        lastFrameTime = 0;

        return true;
    }

    @Override
    public final synchronized boolean isRunning() {
        needsReset = true;
        return isPaused();
    }

    @Override
    public final synchronized boolean isFinished() {
        cancelTicks();
        needsReset = true;
        stopped = true;
        lastFrameTime = 0;
        return true;
    }

    @Override
    public final void markReady() {
        ready = true;
        if (pendingStart) {
            pendingStart = false;
            isStarted();
        }
    }
}
