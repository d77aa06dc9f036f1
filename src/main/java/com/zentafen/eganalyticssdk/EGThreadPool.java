package com.zentafen.eganalyticssdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread on which events are checked and built, in the order they were tracked.
 */
class EGThreadPool {
    private static EGThreadPool singleton;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    static synchronized EGThreadPool getInstance() {
        if (singleton == null) {
            singleton = new EGThreadPool();
        }
        return singleton;
    }

    void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
