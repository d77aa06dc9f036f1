/*
 * isBackground reads the process's own importance from ActivityManager and counts anything other
 * than foreground as background. ScreenState registers a receiver at construction that waits for
 * the first screen-off broadcast. The receiver then unregisters itself and calls the listener; the
 * ScreenState object holds no fields.
 */
package com.zentafen.android.tinker;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Helpers for restarting the process after a patch: whether the app is in the background, and a
 * one-time wait for the screen to go off.
 */
public class PatchUtils {

    public static boolean isBackground() {
        // getMyMemoryState fills this fresh object in place, and only its importance is read.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static class ScreenState {

        public interface OnScreenOffListener {
            void onScreenOff();
        }

        public ScreenState(final Context context, final OnScreenOffListener listener) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        // Unregistering before the listener runs makes the listener fire at most
                        // once per ScreenState; the constructor's context is used because the
                        // receiver was registered on it.
                        context.unregisterReceiver(this);
                        // A null listener is allowed; the receiver is still removed.
                        if (listener != null) {
                            listener.onScreenOff();
                        }
                    }
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }
}
