/*
 * Builds the status-bar notification for an order message. initNotification lazily creates one
 * shared RemoteViews layout and the NotificationManager. getNotification then fills a layout with
 * the title and picks the screen a tap opens from markClass. It wraps that screen in a
 * PendingIntent keyed by the order id. The built notification and intent are stored in static
 * fields, so each call replaces the previous ones.
 */
package com.zentafen.android.receive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zentafen.android.R;
import com.zentafen.android.ui.UserDecideActivity;
import com.zentafen.android.ui.userdecide.UserDecideMixSentActivity;
import com.zentafen.android.ui.userdecide.UserDecideShizuActivity;

/**
 * 推送消息Notification
 */

public class UserDecideMsgNotifiaction {

    /**
     * These static fields are shared by every caller and persist for the life of the process once
     * set.
     */
    public static RemoteViews contentView = null;
    public static Notification notification = null;
    public static NotificationManager notificationManager = null;
    public static PendingIntent contentIntent = null;

    /**
     * The null checks make repeated calls harmless: the layout and manager are created only on the
     * first call.
     */
    public static void initNotification(Context context) {

        if (contentView == null) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.user_decide_notification_view);
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        }
    }

    public static Notification getNotification(String title, Context context, RemoteViews contentView,
                                               int icon_download, long order_id, String markClass) {

        String tickerText = title;
        Intent it = new Intent();

        // Comparing from the literal side makes a null markClass safe; any value other than the
        // two marks opens the general decision screen.
        if ("MARK_NOTIFY_COME_FROM_SHIZU".equals(markClass)) {
            it.setClass(context, UserDecideShizuActivity.class);
        } else if ("MARK_NOTIFY_COME_FROM_HUNPAI".equals(markClass)) {
            it.setClass(context, UserDecideMixSentActivity.class);
        } else {
            it.setClass(context, UserDecideActivity.class);
        }
        it.putExtra("order_id", order_id);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the order id cast to int, so different orders get separate
        // PendingIntents while a repeat for the same order updates the extras via
        // FLAG_UPDATE_CURRENT; ids beyond int range wrap, e.g. 4294967297 becomes 1.
        contentIntent = PendingIntent.getActivity(context, (int) order_id, it,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notification = null;
        notification = new Notification(icon_download, tickerText,
                System.currentTimeMillis());
        // The ongoing flag stops a swipe from dismissing it, while auto-cancel removes it once
        // tapped.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        // This writes the contentView parameter, not the static field, so callers must pass an
        // already created view.
        contentView.setTextViewText(R.id.notificationTitle, "订单消息");
        contentView.setTextViewText(R.id.notificationPercent, title);
        notification.contentView = contentView;
        notification.contentIntent = contentIntent;

        return notification;
    }


}
