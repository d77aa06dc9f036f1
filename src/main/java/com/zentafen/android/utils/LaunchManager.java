/*
 * One process-wide instance times a run: start records the elapsed-realtime clock once and stop
 * logs the time since then. Repeated calls of either do nothing until the other has run.
 */
package com.zentafen.android.utils;

import android.os.SystemClock;

/**
 * 记录本进程的启动：start 记下启动时刻，stop 结束本次运行。
 */
public class LaunchManager {

    private static final LaunchManager instance = new LaunchManager();

    private long startTime;
    private boolean running;

    public static LaunchManager getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            // elapsedRealtime is not moved by changes to the wall clock, so the logged duration
            // stays valid.
            startTime = SystemClock.elapsedRealtime();
            LogUtils.info("LaunchManager", "launch started");
        }
    }

    public synchronized void stop() {
        if (running) {
            running = false;
            LogUtils.info("LaunchManager", "ran for " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        }
    }
}
