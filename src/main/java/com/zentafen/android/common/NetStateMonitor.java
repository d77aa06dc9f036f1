package com.zentafen.android.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zentafen.android.utils.NetworkUtils;

/**
 * Watches the connection for a booking screen that found it gone: from start() on, each change
 * goes out on EventBus2 under "net_state_change_slow" (Boolean, connected or not) until stop() or
 * release(). show() tells the user on the net error page and watches for the connection.
 */
public class NetStateMonitor {

    private final Activity activity;
    private BroadcastReceiver receiver;

    public NetStateMonitor(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus2.getInstance().post(NetworkUtils.isNetworkAvailable(context), "net_state_change_slow");
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void release() {
        stop();
    }

    public void show() {
        start();
        if (!NetErrorState.isShowing && !activity.isFinishing()) {
            NetErrorState.isShowing = true;
            activity.startActivity(new Intent(activity, NetErrorShowActivity.class));
        }
    }
}
