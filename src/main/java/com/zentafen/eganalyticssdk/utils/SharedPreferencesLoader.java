package com.zentafen.eganalyticssdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Opens a preferences file on a background thread, so the caller does not wait on disk; the
 * Future gives the file once it is open.
 */
public class SharedPreferencesLoader {

    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public interface OnPrefsLoadedListener {
        void onPrefsLoaded(SharedPreferences prefs);
    }

    public Future<SharedPreferences> loadPreferences(final Context context, final String name,
                                                     final OnPrefsLoadedListener listener) {
        FutureTask<SharedPreferences> task = new FutureTask<>(new Callable<SharedPreferences>() {
            @Override
            public SharedPreferences call() {
                SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                if (listener != null) {
                    listener.onPrefsLoaded(prefs);
                }
                return prefs;
            }
        });
        mExecutor.execute(task);
        return task;
    }
}
