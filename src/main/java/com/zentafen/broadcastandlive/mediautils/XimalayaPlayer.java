/*
 * Keeps one shared Ximalaya SDK player manager; getPlayerManager returns null until init runs, and
 * init also sets up the playback notification and the connect listener.
 */
package com.zentafen.broadcastandlive.mediautils;

import android.app.Notification;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;

public class XimalayaPlayer {

    private static final String TAG = "XimalayaPlayer";
    private static XmPlayerManager mPlayerManager;

    public static XmPlayerManager getPlayerManager() {
        return mPlayerManager;
    }

    public static void init(Context context, XmPlayerManager.IConnectListener listener) {
        mPlayerManager = XmPlayerManager.getInstance(context);
        Notification notification = XmNotificationCreater.getInstanse(context).initNotification(context, context.getClass());
        // The notification id is the current time cut to an int, so only the low 32 bits remain
        // and it may be negative.
        mPlayerManager.init((int) System.currentTimeMillis(), notification);
        mPlayerManager.addOnConnectedListerner(listener);
    }
}
