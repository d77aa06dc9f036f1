/*
 * Forwards the system's screen-on, screen-off and unlock broadcasts to a single listener.
 * beginAction sets the listener and registers one receiver for the three actions on the
 * application context. Later calls only swap the listener, because the registered flag stops a
 * second registration.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、灭屏与解锁
 */
public class ScreenObserverUtil {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Broadcasts that arrive while no listener is set are dropped without error.
            if (listener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };
    private boolean registered;

    public ScreenObserverUtil(Context context) {
        // Keeping the application context means the registration does not hold on to the activity
        // or service that created the observer.
        this.context = context.getApplicationContext();
    }

    /**
     * Starts passing screen events to the listener.
     */
    public void beginAction(ScreenStateListener listener) {
        this.listener = listener;
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Screen on and off are delivered only to receivers registered at runtime, so this
            // registration cannot be replaced by a manifest entry. onReceive then runs on the main
            // thread.
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }
}
