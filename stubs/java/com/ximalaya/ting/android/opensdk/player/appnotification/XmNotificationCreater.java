// Stand-in for the Ximalaya open SDK notification maker: builds the player's status-bar
// notification, which opens the given activity.
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class XmNotificationCreater {

    private static final XmNotificationCreater INSTANCE = new XmNotificationCreater();

    public static XmNotificationCreater getInstanse(Context context) {
        return INSTANCE;
    }

    public Notification initNotification(Context context, Class<?> activityClass) {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, activityClass),
                PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(intent)
                .build();
    }
}
