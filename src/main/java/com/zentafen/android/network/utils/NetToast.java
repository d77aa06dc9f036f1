/*
 * Shows short toasts from any thread through a lazily created singleton. init must run first: it
 * keeps the application context and a main-looper Handler, and showToast posts each toast to that
 * Handler.
 */
package com.zentafen.android.network.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the network layer's short messages; callable from any thread.
 */
public class NetToast {

    private static NetToast instance;
    private Context context;
    private Handler handler;

    private NetToast() {
    }

    public static NetToast getInstance() {
        if (instance == null) {
            synchronized (NetToast.class) {
                if (instance == null) {
                    instance = new NetToast();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is stored so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing before init.
     */
    public void showToast(final String msg) {
        // Before init both fields are null, so the message is dropped here rather than failing on
        // the handler.
        if (context == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
