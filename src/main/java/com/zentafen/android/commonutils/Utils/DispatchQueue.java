/*
 * Runs posted tasks one at a time, in the order posted, on a background HandlerThread created by
 * the constructor.
 */
package com.zentafen.android.commonutils.Utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 串行任务队列：任务按提交顺序在同一后台线程执行。
 */
public class DispatchQueue {

    private final Handler handler;

    public DispatchQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper, which otherwise returns null. After start,
        // getLooper waits until the looper is ready.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }
}
