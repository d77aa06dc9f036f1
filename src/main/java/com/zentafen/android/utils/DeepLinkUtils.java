/*
 * Shows push messages as notifications and opens the page a tapped notification links to. notify
 * builds the notification, and tapping it sends a broadcast limited to this app's package that
 * carries the caller's extras. openTarget reads the link type from those extras and starts the
 * matching screen by class name, passing the remaining extras along. handleIntent runs openTarget
 * once for an intent that still carries a non-zero link type.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BOrderEntity;

/**
 * 推送消息：弹出通知，点击后发出 com.zentafen.android.notification 广播（带上通知的 extras），
 * 再由 openTarget / handleIntent 按链接类型打开页面：1 聊天，2 网页（extra "url"），3 会员等级，4 我的优惠券，其他为首页。
 * 页面按类名打开，所以本类不依赖这些页面的编译。
 */
public class DeepLinkUtils {

    /**
     * Extra key of the link type; 0 or a missing key means there is no linked page.
     */
    public static final String EXTRA_LINK_TYPE = "notice_type";
    public static final String TYPE_KEY = EXTRA_LINK_TYPE;

    static final String ACTION_NOTIFICATION = "com.zentafen.android.notification";
    private static final String CHANNEL_ID = "push_message";
    private static final String MAIN_PAGE = "com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity";

    public static void handle(Context context, String summary) {
        handle(context, summary, new Bundle());
    }

    public static void handle(Context context, String summary, Bundle extras) {
        // The id comes from the app's shared preferences and also serves as the PendingIntent
        // request code in notify.
        notify(context, ZentafenApplication.getInstance().getYCSharedPreferences().getNewNotifiactionID(), summary, extras);
    }

    public static void handle(int notificationId, Context context, String summary) {
        // Whatever earlier notification has the caller's id is replaced by this one.
        notify(context, notificationId, summary, new Bundle());
    }

    /** One notification per order: a newer message of the same order replaces the older one. */
    public static void showPushNotification(String orderId, Context context, String content, Bundle extras) {
        // An empty or null orderId takes its id from getNewNotifiactionID instead of the per-order
        // lookup.
        int id = TextUtils.isEmpty(orderId)
                ? ZentafenApplication.getInstance().getYCSharedPreferences().getNewNotifiactionID()
                : ZentafenApplication.getInstance().getYCSharedPreferences().getNotifiactionIDByOrderId(orderId);
        notify(context, id, content, extras);
    }

    private static void notify(Context context, int id, String content, Bundle extras) {
        // Empty or null content posts nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26), and creating an existing channel id again
        // is allowed, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setPackage keeps the broadcast inside this app, so only its own receivers get the tap.
        Intent tap = new Intent(ACTION_NOTIFICATION).setPackage(context.getPackageName());
        if (extras != null) {
            tap.putExtras(extras);
        }
        // Using the notification id as the request code gives each id its own PendingIntent.
        // FLAG_UPDATE_CURRENT puts in the newest extras when an id is reused, and Android 12+
        // requires a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pending = PendingIntent.getBroadcast(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_business)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setTicker(content)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(id, builder.build());
    }

    /** Opens the page the notification links to, from a running screen. */
    public static void openTarget(Activity activity, Intent data) {
        // A tap intent without extras reads as link type 0 and opens the main page.
        Bundle extras = data.getExtras() == null ? new Bundle() : data.getExtras();
        Intent intent = new Intent();
        switch (extras.getInt(EXTRA_LINK_TYPE, 0)) {
            case 1: {
                // When loadJourneyOrder returns null for service_order_id (default ""), the main
                // page opens instead of the chat.
                BOrderEntity order = CommonUtils.loadJourneyOrder(extras.getString("service_order_id", ""));
                if (order == null) {
                    intent.setClassName(activity, MAIN_PAGE);
                } else {
                    intent.setClassName(activity, "com.zentafen.android.Biz.FunctionBiz.Chat.ChatActivity");
                    intent.putExtra("borderentity_key", order);
                }
                break;
            }
            case 2:
                // The "url" extra reaches this page with the other extras copied below.
                intent.setClassName(activity, "com.zentafen.android.common.CommonWebViewActivity");
                break;
            case 3:
                intent.setClassName(activity, "com.zentafen.android.my.UserLevelExplainActivity");
                break;
            case 4:
                intent.setClassName(activity, "com.zentafen.android.my.coupon.activity.CouponActivity");
                break;
            default:
                intent.setClassName(activity, MAIN_PAGE);
                // With CLEAR_TOP and SINGLE_TOP, an existing main page instance is brought back
                // instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
        }
        // All extras go to the opened page without the link type, so a page that calls
        // handleIntent on this intent finds nothing to open.
        intent.putExtras(extras);
        intent.removeExtra(EXTRA_LINK_TYPE);
        activity.startActivity(intent);
    }

    /**
     * The main page, started from a notification tap through the loading page, opens the linked
     * page once; the link type is then taken off the intent.
     */
    public static void handleIntent(Activity activity, Intent intent) {
        // Type 0 or a missing type means there is nothing to open.
        if (intent == null || intent.getIntExtra(EXTRA_LINK_TYPE, 0) == 0) {
            return;
        }
        // The copy keeps the link type for openTarget. Removing it from the original makes a
        // second call with the same intent return early.
        Intent data = new Intent(intent);
        intent.removeExtra(EXTRA_LINK_TYPE);
        openTarget(activity, data);
    }
}
