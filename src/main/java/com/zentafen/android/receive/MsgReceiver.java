/*
 * Turns push broadcasts into notifications, order updates and screen navigation. For the
 * loop-message action, msg_type picks a branch. Types 100000 and 100005 show a notification under
 * conditions tied to the chat screen. Types 100008 and 100011 also broadcast an order status
 * change, and when the app is in the foreground on one of five screens they request the order's
 * details with a callback keyed by that screen. For the notification action, a message id is
 * recorded as an analytics event, and the target is opened from the current activity or through
 * LoadingActivity.
 */
package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.Biz.FunctionBiz.Chat.ChatActivity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.push.keys.ActivityInfoKeys;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DeepLinkUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.welcome.LoadingActivity;

import java.util.HashMap;
import java.util.Map;

public class MsgReceiver extends BroadcastReceiver {

    private static final String logTag = MsgReceiver.class.getSimpleName();


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.zentafen.android.loop.message")) {
            int pushType = 0;
            // A missing msg_type reads as 0, which falls to the default branch and does nothing.
            pushType = intent.getIntExtra("msg_type", 0);
            String contentText = intent.getStringExtra("summary");
            boolean isChatActivity = ZentafenApplication.getInstance().isOnChatActivity();
            LogUtils.error(logTag, "msgType=" + pushType);
            switch (pushType) {
                // 聊天
                case 100000:
                    long orderId = intent.getLongExtra("service_order_id", 0);
                    LogUtils.error(logTag, "serviceOrderId:" + orderId + ";onChatOrderId:" + ZentafenApplication.getInstance().getChatOrderId()
                            + ";isOnChatActivity:" + isChatActivity);

                    // True only when this message belongs to the order whose chat screen is open:
                    // orderId 42 with chat order 42 while on the chat screen suppresses the
                    // notification, and orderId 0 (extra missing) always notifies.
                    boolean orderChanged = (orderId != 0 && orderId == ZentafenApplication.getInstance().getChatOrderId() && isChatActivity);

                    if (!orderChanged) {
                        LogUtils.error(logTag, "intent.getExtras()=" + intent.getExtras());
                        // Replaces the long extra with its String form before the extras are
                        // copied, so the notification bundle carries service_order_id as a String,
                        // the type the other branches read with getString.
                        intent.putExtra("service_order_id", String.valueOf(orderId));
                        intent.putExtra(DeepLinkUtils.EXTRA_LINK_TYPE, 1);
                        DeepLinkUtils.showPushNotification(String.valueOf(orderId), context, contentText, intent.getExtras());
                    }
                    break;
                case 100005:
                    if (!isChatActivity) {
                        // Notifies only when the chat screen is not showing; a missing id becomes
                        // an empty string.
                        DeepLinkUtils.showPushNotification(intent.getExtras().getString("service_order_id", ""), context, contentText, intent.getExtras());
                    }
                    break;
                case 100008:
                case 100011:
                    String orderIdStr = intent.getExtras().getString("service_order_id", "");
                    if (!TextUtils.isEmpty(orderIdStr)) {
                        Intent notifyBroadcast = new Intent();
                        notifyBroadcast.setAction("order_status_change_action");
                        // Sent with context.sendBroadcast, so it is a global rather than local
                        // broadcast; the id must be numeric or Long.parseLong throws
                        // NumberFormatException.
                        notifyBroadcast.putExtra("service_order_id", Long.parseLong(orderIdStr));
                        context.sendBroadcast(notifyBroadcast);
                    }
                    // The notification is shown even when the id is empty.
                    DeepLinkUtils.showPushNotification(orderIdStr, context, contentText, intent.getExtras());
                    if (ActivityStack.getInstance().currentActivity() != null && CommonUtils.isAppForeground(context)) {
                        String className = ActivityStack.getInstance().currentActivity().getClass().getSimpleName();

                        // An empty id leaves the switch here, so no order request is made.
                        if (orderIdStr == null || "".equals(orderIdStr)) {
                            break;
                        }

                        // Passes when no current order is set or it equals the pushed id: current
                        // 0 with pushed 42 passes, current 42 with pushed 42 passes, current 42
                        // with pushed 7 stops.
                        if (ZentafenApplication.getInstance().getCurrentOrderId() == 0 || (ZentafenApplication.getInstance().getCurrentOrderId() != 0 && Long.parseLong(orderIdStr) == ZentafenApplication.getInstance().getCurrentOrderId())) {
                            // The foreground screen's simple class name picks the key handed to
                            // the callback; any other screen gets no request.
                            if (className.equals(MyAct.class.getSimpleName())) {
                                fetchOrderAndOpen(context, contentText, intent, "my");
                            } else if (className.equals(YCMainPageActivity.class.getSimpleName())) {
                                fetchOrderAndOpen(context, contentText, intent, "main");
                            } else if (className.equals(CommonWebViewActivity.class.getSimpleName())) {
                                fetchOrderAndOpen(context, contentText, intent, "find");
                            } else if (className.equals(ChatActivity.class.getSimpleName())) {
                                fetchOrderAndOpen(context, contentText, intent, "chat");
                            }else if (className.equals(EndTripActivity.class.getSimpleName())) {
                                fetchOrderAndOpen(context, contentText, intent, "end");
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        } else if ("com.zentafen.android.notification".equals(action)) {
            if (intent != null && intent.getExtras() != null) {
                String messageId = intent.getExtras().getString(ActivityInfoKeys.MESSAGE_ID);
                // The analytics event is recorded only when the extras carry a non-empty message
                // id.
                if (!CommonUtils.isEmpty(new Object[]{messageId})) {
                    Map<String, String> params = new HashMap<>();
                    params.put("MessageId", messageId);
                    MobclickAgent.onEvent(context, "push_market", params);
                }
            }
            // A tracked activity other than the loading screen opens the deep-link target
            // directly; otherwise the app is started at LoadingActivity with the same extras.
            if (ActivityStack.getInstance().currentActivity() != null && !ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(LoadingActivity.class.getSimpleName())) {
                DeepLinkUtils.openTarget(ActivityStack.getInstance().currentActivity(), intent);
            } else {
                Intent aintent = new Intent();
                aintent.setClass(context, LoadingActivity.class);
                if (intent.getExtras() != null) {
                    aintent.putExtras(intent.getExtras());
                }
                // Needed because the receiver's Context is not an Activity, and starting an
                // activity from such a context requires a new task.
                aintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(aintent);
            }
        }
    }

    /**
     * Requests the order's details by GET on ApiConstants.ORDER_INFO with the order id and the
     * last shown location's coordinate type; OrderStatusCallback gets the result with this
     * receiver, the context and the screen key. Without a service_order_id extra nothing is sent.
     */
    private void fetchOrderAndOpen(final Context context, final String contentText, final Intent intent, final String key) {
        if (intent.hasExtra("service_order_id")) {
            HttpRequestTask httpRequestTask = new HttpRequestTask(
                    new OrderStatusCallback(this, context, key));
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("order_id", intent.getStringExtra("service_order_id"));
            params.put("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
            httpRequestTask.setRequestParams(ApiConstants.ORDER_INFO, params);
            String[] requestMethod = {"get"};
            // An AsyncTask is started through NBSAsyncTaskInstrumentation.execute with the same
            // "get" argument; any other task runs its own execute.
            if (!(httpRequestTask instanceof AsyncTask)) {
                httpRequestTask.execute(requestMethod);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) httpRequestTask, requestMethod);
            }
        }
    }
}
