/*
 * Reacts to three broadcasts. A message-count broadcast posts, rewrites or cancels status-bar
 * notification 1000 and shows or hides the home screen's static message badge. A logout broadcast
 * cancels that notification and hides the badge. A decision broadcast replaces notification 1001.
 * The static manager and RemoteViews in MessageNotifiaction must already be set by its
 * initNotification before a message-count broadcast arrives, because that branch uses them
 * directly.
 */
package com.zentafen.android.receive;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.utils.Logger;

public class MessageBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = MessageBroadcastReceiver.class.getSimpleName();
    private int count = 0;

    @Override
    public void onReceive(Context mContext, Intent intent) {
        if (intent.getAction().equals("com.zentafen.android.person.message")) {
            Bundle mBundle = intent.getExtras();

            // The "num" extra defaults to 0 when absent, and that 0 leads to the cancel branch
            // below unless "state" is true.
            count = mBundle.getInt("num", 0);
            Logger.d(TAG, count);
            // When "state" is true, the "content" text is shown as it is and the count is passed
            // as 1. The badge is set to "1" whatever "num" held.
            if (mBundle.getBoolean("state")) {

                MessageNotifiaction.notificationManager.notify(1000, MessageNotifiaction
                        .getNotification(
                                mBundle.getString("content"),
                                mContext,
                                MessageNotifiaction.contentView,
                                R.drawable.notify_bg, 1, true
                        ));

                // The catch absorbs any exception from the static view, for example when
                // HomeActivity has not set it yet, so the receiver still returns normally.
                try {
                    HomeActivity.msgTextView.setVisibility(View.VISIBLE);
                    HomeActivity.msgTextView.setText("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // For example, num=3 gives a notification reading "您有3条消息" through the non-state
                // branch of getNotification. num=0 cancels the notification instead. The badge is
                // left untouched in this branch.
                if (count >= 1) {

                    MessageNotifiaction.notificationManager.notify(1000, MessageNotifiaction
                            .getNotification(
                                    "易到消息",
                                    mContext,
                                    MessageNotifiaction.contentView,
                                    R.drawable.notify_bg, count, false
                            ));

                } else {

                    try {
                        // This takes the manager from the application context rather than the
                        // static field, so the cancel does not depend on initNotification having
                        // run.
                        NotificationManager mNotificationManager = (NotificationManager) ZentafenApplication
                                .getApplication().getSystemService(Context
                                        .NOTIFICATION_SERVICE);
                        mNotificationManager.cancel(1000);
                        Logger.d(TAG, "cancel_broadcast");
                        HomeActivity.msgTextView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (intent.getAction().equals("com.zentafen.android.user.logout")) {
            //清除所有消息分通知栏
            if (MessageNotifiaction.notificationManager != null) {
                // Id 1000 is the same id the message branch posts under, so logout clears whatever
                // message notification is showing.
                MessageNotifiaction.notificationManager.cancel(1000);
            }

            try {
                HomeActivity.msgTextView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if(intent.getAction().equals("com.zentafen.android.action.user.decide.infomation")){

            String msg = intent.getStringExtra("com.zentafen.android.extra.msg");
            // order_id falls back to 0 when the extra is missing. msg and markClass may be null
            // and are passed through unchanged.
            long order_id = intent.getLongExtra("order_id",0);
            String markClass = intent.getStringExtra("MARK_NOTIFY_COME_FROM");

            if (UserDecideMsgNotifiaction.notificationManager != null){
                // Cancelling first and then notifying under the same id 1001 replaces any decision
                // notification already shown. Nothing is shown when the manager has not been
                // initialised.
                UserDecideMsgNotifiaction.notificationManager.cancel(1001);
                UserDecideMsgNotifiaction.notificationManager.notify(1001, UserDecideMsgNotifiaction
                        .getNotification(
                                msg, mContext, UserDecideMsgNotifiaction.contentView,
                                R.drawable.notify_bg, order_id, markClass));
            }
        }
    }


}
