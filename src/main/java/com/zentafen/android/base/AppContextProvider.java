/*
 * Gives static access to the application object as a Context and to one Handler on the main
 * looper, for posting work onto the UI thread.
 */
package com.zentafen.android.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentafen.android.ZentafenApplication;

/**
 * 全局 Context 与主线程 Handler
 */
public class AppContextProvider {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return ZentafenApplication.getInstance();
    }
}
