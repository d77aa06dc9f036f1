/*
 * Posts app notifications and routes the intent that a tapped notification later brings back.
 * notify wraps the caller's bundle in a broadcast PendingIntent with action NotificationBroadcast.
 * It keys that intent by a notification id taken from YDSharePreference, either a new id or one
 * per order, and posts it on a channel named from that id. The switch methods read notice_type
 * from an incoming intent and start the matching screen, sending users who are not logged in to
 * LoginActivity instead. After routing, notice_type is reset to the main-activity value, so a
 * later call to switchActivityByMainActivity with the same intent does nothing.
 */
package com.zentafen.android.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire.TimeHireYCProduct;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.login.LoginActivity;

public class NotificationManagerUtil {
    static final String TAG = " NotificationManagerUtil";

    // 通知类型 常量值
    public final static int NOTIFICATION_GOTO_MAINACTIVITY = 0;
    public final static int NOTIFICATION_GOTO_CURRJOINACTIVITY = 1;
    public final static int NOTIFICATION_GOTO_WEBVIEWACTIVITY = 2;
    public final static int NOTIFICATION_GOTO_MYCOUPON = 4;
    public final static int NOTIFICATION_GOTO_ORDER = 5;
    // 通知类型
    public static String NOTIFICATION_TYPE = "notice_type";
    /**
     * This action is set on the intent inside each notification's PendingIntent, so a tap sends a
     * broadcast with this action instead of starting an activity directly.
     */
    public static final String NotificationBroadcast = "com.zentafen.android.notification";

    public static void switchgotoActivityByLoading(Context mContext,
                                                   Intent intent) {
        Logger.e(TAG, "switchgotoActivityByLoading  testIntent=" + intent);

        if (null == intent) {
            return;
        }
        // A missing notice_type counts as NOTIFICATION_GOTO_MAINACTIVITY.
        int notificationType = intent.getIntExtra(NOTIFICATION_TYPE,
                NOTIFICATION_GOTO_MAINACTIVITY);
        Logger.e(TAG, "switchgotoActivityByLoading  notice_type="
                + notificationType);
        // tempIntent gets a copy of the incoming extras, so the target screen receives the push
        // payload while the incoming intent's own component and flags are not reused.
        Intent tempIntent = new Intent();
        if (null != intent && null != intent.getExtras()) {
            tempIntent.putExtras(intent.getExtras());
        }
        // The user-center protocol comes from the message bus. The coupon and order cases below
        // treat a null protocol as logged out.
        YDUserCenterProtocol mUserCenterProtocol = (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(
                new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();

        switch (notificationType) {
            case NOTIFICATION_GOTO_MAINACTIVITY:
            case NOTIFICATION_GOTO_CURRJOINACTIVITY:
                // NEW_TASK lets startActivity work when mContext is not an Activity. The other
                // cases do not add it.
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                tempIntent.setClass(mContext, MainActivity.class);
                break;
            case NOTIFICATION_GOTO_WEBVIEWACTIVITY:
                tempIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                tempIntent.setClass(mContext, CommonWebViewActivity.class);
                break;
            case NOTIFICATION_GOTO_MYCOUPON:
                if (null != mUserCenterProtocol
                        && mUserCenterProtocol.isLogin()) {
                    tempIntent.setClass(mContext, CouponActivity.class);
                } else {
                    tempIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // CouponActivity is registered with ControlSwitchActivity before LoginActivity
                    // is opened.
                    ControlSwitchActivity.getSwitch().putLoginToClass(
                            CouponActivity.class);
                    tempIntent.setClass(mContext, LoginActivity.class);
                }
                break;
            case NOTIFICATION_GOTO_ORDER:
                if (null != mUserCenterProtocol
                        && mUserCenterProtocol.isLogin()) {
                    // When the user is logged in, the incoming intent itself is restarted, but
                    // only if the current activity's simple name is one of the four listed. Its
                    // notice_type is reset and a TimeHireYCProduct built from its extras is
                    // attached. On any other screen nothing is started.
                    String activityName = ActivityControl.getInstance().getCurrentActivity().getClass().getSimpleName();
                    if ("MyActivity".equals(activityName) || "MainActivity".equals(activityName) || "CommonWebViewActivity".equals(activityName) || "TravelActivity".equals(activityName)) {
                        intent.putExtra(NOTIFICATION_TYPE, NOTIFICATION_GOTO_MAINACTIVITY);
                        // Both extras default to 1. For example, product_type_id 3 with no is_asap
                        // builds a product with id 3 and is_asap 1.
                        int product_type_id = intent.getIntExtra("product_type_id", 1);// 产品类型
                        int is_asap = intent.getIntExtra("is_asap", 1);// 是否是及时单
                        TimeHireYCProduct borderentity_key = (TimeHireYCProduct) new TimeHireYCProduct.TimeHireYCProductBuilder()
                                .buildProductID(product_type_id).buildIsAsap(is_asap).create();
                        intent.putExtra("borderentity_key", borderentity_key);
                        mContext.startActivity(intent);
                    }

                    // Returning here skips the shared tail below, so tempIntent is never started
                    // for a logged-in order notification.
                    return;
                } else {
                    tempIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Unlike the coupon case, no target is registered for after login.
                    tempIntent.setClass(mContext, LoginActivity.class);
                }
                break;
        }

        // Both intents are reset so the same intent is not routed twice.
        tempIntent.putExtra(NOTIFICATION_TYPE, NOTIFICATION_GOTO_MAINACTIVITY);
        intent.putExtra(NOTIFICATION_TYPE, NOTIFICATION_GOTO_MAINACTIVITY);
        mContext.startActivity(tempIntent);
    }

    public static void switchActivityByMainActivity(Context mContext,
                                                    Intent intent) {
        if (null == intent) {
            return;
        }
        int notificationType = intent.getIntExtra(NOTIFICATION_TYPE,
                NOTIFICATION_GOTO_MAINACTIVITY);

        // Only intents that carry a non-main notice_type are routed. A missing extra counts as
        // main, and nothing happens.
        if (notificationType == NOTIFICATION_GOTO_MAINACTIVITY) {
            return;
        }
        switchgotoActivityByLoading(mContext, intent);
    }

    /**
     * 通知
     *
     * @param mContext 上下文
     * @param content  内容
     */
    public static void messageNotificationByNewID(Context mContext,
                                                  String content) {
        messageNotificationByNewID(mContext, content, null);
    }

    /**
     * 通知
     *
     * @param mContext 上下文
     * @param content  内容
     * @param bundle   Intent 内容
     */
    public static void messageNotificationByNewID(Context mContext,
                                                  String content, Bundle bundle) {
        // Because nMgr.notify replaces a notification that has the same id, the id from
        // getNewNotifiactionID decides whether this message stacks or replaces an earlier one.
        messageNotification(
                YDSharePreference.getInstance().getNewNotifiactionID(),
                mContext, content, bundle);
    }

    /**
     * 订单消息通知
     *
     * @param orderId  定单Id
     * @param mContext 上下文
     * @param content  内容
     */
    public static void messageNotificationByOrderID(String orderId,
                                                    Context mContext, String content, Bundle bundle) {
        // When YDSharePreference returns the same id for an order, a new message for that order
        // replaces the earlier notification and its PendingIntent.
        messageNotification(YDSharePreference.getInstance()
                        .getNotifiactionIDByOrderId(orderId), mContext, content,
                bundle);
    }

    /*
     * 一般的消息通知.
     *
     * @param messageNotificationID 消息通知ID.
     */
    public static void messageNotification(int messageNotificationID,
                                           Context mContext, String content, Bundle bundle) {
        // The title is always the app name, and the launcher drawable is used for both icons.
        notify(messageNotificationID, R.drawable.ic_launcher_business,
                mContext.getString(R.string.app_name), content, mContext,
                bundle);
    }

    /*
     * 一般的消息通知.
     *
     * @param messageNotificationID 消息通知ID.
     */
    public static void messageNotification(int messageNotificationID,
                                           Context mContext, String content) {
        messageNotification(messageNotificationID, mContext, content,
                null);
    }

    /**
     * tickerText holds a drawable resource id, used as the small icon and decoded as the large
     * icon.
     */
    private static void notify(int messageNotificationID, int tickerText,
                               CharSequence contentTitle, CharSequence contentText,
                               Context mContext, Bundle bundle) {
        final long when_time = System.currentTimeMillis();
        Intent intent = new Intent();
        intent.setAction(NotificationBroadcast);
        if (null != bundle) {

            intent.putExtras(bundle);
        }
        // Using the notification id as the request code keeps one PendingIntent per id.
        // FLAG_CANCEL_CURRENT cancels an earlier matching one, so the new bundle's extras take
        // effect.
        PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, messageNotificationID,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);


        // 通知管理器
        NotificationManager nMgr = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);


        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One high-importance channel is made per notification id. For example, id 42 posts on
            // channel "yidao_42".
            NotificationChannel channel = new NotificationChannel("yidao_" + messageNotificationID, "carhire_notife",
                    NotificationManager.IMPORTANCE_HIGH);
            nMgr.createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(mContext, "yidao_" + messageNotificationID)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(tickerText)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            mContext.getResources(), tickerText))
                    .setWhen(when_time)
                    .setAutoCancel(true)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .build();
        } else {
            // Before Android O the builder takes no channel id.
            notification = new NotificationCompat.Builder(mContext)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(tickerText)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            mContext.getResources(), tickerText))
                    .setWhen(when_time)
                    .setAutoCancel(true)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .build();
            notification.defaults = Notification.DEFAULT_SOUND
                    | Notification.DEFAULT_VIBRATE;
        }

        // Sound and vibration defaults are set after build on both branches.
        notification.defaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE;
        // A later call with the same id replaces this notification in place.
        nMgr.notify(messageNotificationID, notification);
    }

    /**
     * Returns reference unchanged when it is not null. For a null reference it throws
     * NullPointerException with String.valueOf(errorMessage) as the message, so a null
     * errorMessage gives the text "null".
     */
    public static <T> T checkNotNull(
            T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
