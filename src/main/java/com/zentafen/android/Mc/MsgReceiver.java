/*
 * Routes app broadcasts to notifications or screens. For loop messages, msg_type chooses the path:
 * 100000 always posts an order notification, and 100005 posts one only while isOnChatActivity() is
 * false. Three order-status codes broadcast a status change, post a notification and, with the app
 * in front, fetch the order and open EndTripActivity tagged with the current screen. Any other
 * code posts a generic notification. For notification taps, it either starts LoadingActivity or
 * brings the app's tasks forward and lets NotificationManagerUtil switch screens.
 */
package com.zentafen.android.Mc;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.Utils.NotificationManagerUtil;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.util.List;

public class MsgReceiver extends BroadcastReceiver {
    /**
     * Wall-clock time at which orderID was last set by a status message that arrived while the app
     * was in the background.
     */
    public static long getOrderIdTime;
    /**
     * Order id from the last such background status message; this class never clears it.
     */
    public static String orderID;
    private final static String TAG = MsgReceiver.class.getName();

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();
        if (action.equals("com.zentafen.android.loop.message")) {
            // A missing msg_type reads as 0, which falls through to the default branch.
            int t = intent.getIntExtra("msg_type", 0);
            String title = intent.getStringExtra("summary");

            boolean isActive = ZentafenApplication.getInstance().isOnChatActivity();

            Logger.e(TAG, "msgType="+t);
            switch (t) {
                case 100000:
                    // The id arrives here as a long extra and is rewritten as a String under the
                    // same key, so the notification extras hold it as a String. A missing id
                    // becomes "0".
                    long service_order_id=intent.getLongExtra("service_order_id", 0L);
                    Logger.e(TAG, "intent.getExtras()="+intent.getExtras());
                    intent.putExtra("service_order_id", String.valueOf(service_order_id));
                    intent.putExtra(NotificationManagerUtil.NOTIFICATION_TYPE, 1);
                    NotificationManagerUtil.messageNotificationByOrderID(String.valueOf(service_order_id), context, title, intent.getExtras());
                    break;
                case 100005:
                    if (!isActive) {
                        NotificationManagerUtil.messageNotificationByOrderID(intent.getExtras().getString("service_order_id", ""), context, title, intent.getExtras());
                    }
                    break;
                case 100008:
                case 100011:
                case 100012:
                    // This local orderID shadows the static field. The static field is only
                    // written explicitly as MsgReceiver.orderID further down.
                    String orderID = intent.getExtras().getString("service_order_id", "");
                    // msg_status_replay is true only on the delayed re-delivery scheduled below,
                    // so replays skip both the status broadcast and the notification.
                    boolean isReplay = intent.getBooleanExtra("msg_status_replay", false);
                    if (!isReplay && !TextUtils.isEmpty(orderID)) {
                        Intent orderStatusChangeIntent = new Intent();
                        orderStatusChangeIntent.setAction("order_status_change_action");
                        orderStatusChangeIntent.putExtra("service_order_id", Long.parseLong(orderID));
                        context.sendBroadcast(orderStatusChangeIntent);
                    }
                    Logger.e(TAG, "MSG_UNPAY_FEE");
                    if (!isReplay) {
                        NotificationManagerUtil.messageNotificationByOrderID(orderID, context, title, intent.getExtras());
                    }
                    Logger.e(TAG, "getCurrentActivity:");
                    // With no tracked activity there is no screen to route from, so handling ends
                    // after the broadcast and notification.
                    if (ActivityControl.getInstance().getCurrentActivity() == null) {
                        return;
                    }
                    boolean isForeground = YDCommonUtils.isAppRunningForeground(context);
                    Logger.e(TAG, "isAppRunningForeground:" + isForeground);
                    if (isForeground) {
                        String name = ActivityControl.getInstance().getCurrentActivity().getClass().getSimpleName();

                        Logger.e(TAG, "MSG_UNPAY_FEE:" + name);
                        // Maps the current screen's simple class name to the from tag passed to
                        // EndTripActivity. Any screen not listed gets no navigation.
                        if (orderID != null && !"".equals(orderID)) {
                            if (name.equals("MyAct")) {
                                getBussinesOrderInfo(context, intent, "my");
                            } else if (name.equals(MainActivity.class.getSimpleName())) {
                                getBussinesOrderInfo(context, intent, "main");
                            } else if (name.equals(CommonWebViewActivity.class.getSimpleName())) {
                                getBussinesOrderInfo(context, intent, "find");
                            } else if (name.equals("TravelActivity")) {
                                getBussinesOrderInfo(context, intent, "chat");
                            } else if (name.equals("IMActivity")) {
                                getBussinesOrderInfo(context, intent, "chat");
                            } else if (name.equals("EndTripActivity")) {
                                getBussinesOrderInfo(context, intent, "end");
                            } else if (name.equals("LoadingActivity")) {
                                // While LoadingActivity is in front, the whole intent is replayed
                                // every second. A replay only repeats the screen routing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same intent object is marked and fed back into
                                        // onReceive. The loop stops once another screen is
                                        // current, the app leaves the foreground, or no activity
                                        // is tracked.
                                        intent.putExtra("msg_status_replay", true);
                                        onReceive(context, intent);
                                    }
                                }, 1000);
                            }
                        }
                    } else {
                        // In the background, no screen is opened; the id is kept in the static
                        // fields along with a timestamp.
                        if (orderID != null && !"".equals(orderID)) {
                            MsgReceiver.orderID = orderID;
                            MsgReceiver.getOrderIdTime = System.currentTimeMillis();
                        }
                    }
                    break;
                default:
                    // Unknown types get a generic notification with no extras.
                    NotificationManagerUtil.messageNotification(1573, context, title, null);
                    break;
            }
        } else if ("com.zentafen.android.notification".equals(action)) {
            /*判断是否有 LoadingActivity 在前面*/
            if (ActivityControl.getInstance().getCurrentActivity() == null || ActivityControl.getInstance().getCurrentActivity().getClass().getSimpleName().equals(LoadingActivity.class.getSimpleName())) {
                // Also covers a cold start with no tracked activity. The notification extras are
                // copied onto the new intent, and FLAG_ACTIVITY_NEW_TASK is required because a
                // receiver context has no task.
                Intent activityIntent = new Intent();
                activityIntent.setClass(context, LoadingActivity.class);
                if (intent.getExtras() != null) {
                    activityIntent.putExtras(intent.getExtras());
                }
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
            } else {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Since Android 5, getRunningTasks returns only the caller's own tasks. Up to 20
                // are scanned, and each one whose top activity is in the app's package is moved to
                // the front.
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if ("com.zentafen.android".equals(list.get(i).topActivity.getPackageName())) {
                            am.moveTaskToFront(list.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                }
                NotificationManagerUtil.switchActivityByMainActivity(ActivityControl.getInstance().getCurrentActivity(), intent);

            }
        }
    }

    /**
     * Requests the order using the String service_order_id extra and the coordinate type from the
     * last saved map state. It then opens EndTripActivity with the order and the from tag.
     */
    private void getBussinesOrderInfo(final Context context, final Intent intent, final String from) {
        if (!intent.hasExtra("service_order_id")) {
            return;
        }
        OrderServiceImpl.getInstance().getOrderInfo(intent.getStringExtra("service_order_id"),
                MapUtils.initLastShow(YDSharePreference.getInstance()
                        .getSharedPreferences()).getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(TAG) {
                    @Override
                    public void onNext(final BaseResult<OrderInfo> result) {
                        super.onNext(result);
                        // Any retCode other than 200 drops the response without navigating.
                        if (result.getRetCode() != 200) {
                            return;
                        }
                        // A null result still opens EndTripActivity, with null under
                        // borderentity_key and the stored fast-payment switch left unchanged.
                        OrderInfo orderInfo = null;
                        try {
                            if (result.getResult() != null) {
                                orderInfo = result.getResult();
                                int fast_payment_switch = orderInfo.getFast_payment_switch();
                                YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch);

                            }
                            Intent startIntent = new Intent();
                            startIntent.setClass(context, EndTripActivity.class);
                            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startIntent.putExtra("borderentity_key", orderInfo);
                            startIntent.putExtra("from", from);
                            context.startActivity(startIntent);
                            // When coming from chat, whichever TravelActivity or IMActivity is
                            // current when the response arrives is passed to
                            // ActivityControl.removeActivity after EndTripActivity starts.
                            if (from.equals("chat")) {
                                Activity activity = ActivityControl.getInstance().getCurrentActivity();
                                if (activity.getClass().getSimpleName().equals("TravelActivity")) {
                                    ActivityControl.getInstance().removeActivity(activity);
                                }
                                if (activity.getClass().getSimpleName().equals("IMActivity")) {
                                    ActivityControl.getInstance().removeActivity(activity);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


}
