package com.zentafen.android.lockscreen.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Talks to the lock-screen MonitorService for a screen: register binds to it (starting it if
 * needed) and unregister unbinds; setLockScreenEnabled sends the new switch state to it. The
 * service is named by class name, so this helper works whether or not the service is built in.
 */
public class LockScreenHelper {

    static final String MONITOR_SERVICE = "com.zentafen.android.lockscreen.monitor.MonitorService";
    static final String EXTRA_OPEN_LOCK = "OPEN_LOCK_BO_KEY";

    private final Context context;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public LockScreenHelper(Context context) {
        this.context = context;
    }

    private Intent serviceIntent() {
        return new Intent().setClassName(context, MONITOR_SERVICE);
    }

    public void register() {
        if (!bound) {
            bound = context.bindService(serviceIntent(), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unregister() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }

    /**
     * Returns false when the monitor service could not be reached, so callers keep the old state.
     */
    public boolean setLockScreenEnabled(boolean enabled) {
        Intent intent = serviceIntent().putExtra(EXTRA_OPEN_LOCK, enabled);
        return context.startService(intent) != null;
    }
}
