/*
 * Keeps process-wide static notification state: the manager, one shared RemoteViews layout, and
 * the last pending intent and notification built. It also builds the message notification.
 * initNotification creates the manager and layout once, and callers then pass contentView back
 * into getNotification. getNotification decides which screen a tap opens by looking at the order
 * and public message lists held in PersonZentafenService. Every call overwrites the static
 * contentIntent and notification.
 */
package com.zentafen.android.receive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zentafen.android.R;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.NotifyMainActivity;

public class MessageNotifiaction {

    public static NotificationManager notificationManager = null;
    public static RemoteViews contentView = null;
    public static PendingIntent contentIntent = null;
    public static Notification notification = null;

    /**
     * Each object is created only if still null, so later calls, even with another context, keep
     * the first instances.
     */
    public static void initNotification(Context context) {
        if (contentView == null) {
            contentView = new RemoteViews(context.getPackageName(),
                    R.layout.user_decide_notification_view);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
        }
    }


    public static Notification getNotification(String tickerText,
                                               Context context,
                                               RemoteViews contentView,
                                               int icon_download,
                                               int msgNum,
                                               boolean state) {
        Intent intent = new Intent();
        // An order-only list opens HomeActivity with key "notify", and a public-only list opens
        // NotifyMainActivity. When both lists are empty no target class is set.
        if (PersonZentafenService.orderMsgList.size() > 0 && PersonZentafenService.publicMsgList
                .size() == 0){
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("key","notify");
        }else if (PersonZentafenService.orderMsgList.size() == 0 && PersonZentafenService
                .publicMsgList.size() > 0){
            intent.setClass(context, NotifyMainActivity.class);

        }else if (PersonZentafenService.orderMsgList.size() > 0 && PersonZentafenService
                .publicMsgList.size() > 0){
            // When both lists hold messages, the create_time values of their first elements are
            // compared and ties go to HomeActivity. For example, order 500 against public 500
            // opens HomeActivity, and order 400 against public 500 opens NotifyMainActivity.
            long orderTime = PersonZentafenService.orderMsgList.get(0).getCreate_time();
            long publicTime = PersonZentafenService.publicMsgList.get(0).getCreate_time();
            if (orderTime >= publicTime){
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("key","notify");
            }else{
                intent.setClass(context, NotifyMainActivity.class);
            }
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Every call uses request code 0.
        contentIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_IMMUTABLE);
        notification = null;
        notification = new Notification(icon_download, tickerText,
                System.currentTimeMillis());
        // The notification is marked both to cancel itself when tapped and as ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL |
                Notification.FLAG_ONGOING_EVENT;
        // The caller's RemoteViews object is modified in place, so each call rewrites the shared
        // layout's title and text.
        contentView.setTextViewText(R.id.notificationTitle, "易到消息");
        if (state) {
            contentView.setTextViewText(R.id.notificationPercent, tickerText);
        } else {
            // For example, msgNum=3 sets the text "您有3条消息".
            contentView.setTextViewText(R.id.notificationPercent, "您有" + msgNum + "条消息");
        }
        notification.contentView = contentView;
        notification.contentIntent = contentIntent;
        return notification;
    }
}
