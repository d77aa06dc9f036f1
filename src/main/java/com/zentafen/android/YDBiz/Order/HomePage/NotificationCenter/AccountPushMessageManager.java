/*
 * Manages account push messages stored in the local database and turns them into list data and
 * system notifications. Reads group a user's messages by account id into one shared static map,
 * and the time-based helpers query or delete messages against the current epoch second. A content
 * observer on the push table forwards each change as ONDATABASEUPDATED to the handler last passed
 * to registerAccountPushObserver, and unRegisterAccountPushOBserver detaches it. notifyMessage
 * builds the tap target from a message's open type and posts a notification. Trip messages first
 * go through an asynchronous order lookup, and postTripNotification posts them afterwards.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.SqliteDB.PushColumns;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.android.my.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountPushMessageManager {

    private static final String TAG = AccountPushMessageManager.class.getName();
    /**
     * These extras only carry the notification id and text across the order request;
     * postTripNotification strips them before building the PendingIntent.
     */
    private static final String EXTRA_NOTIFICATION_ID = "notification_id";
    private static final String EXTRA_NOTIFICATION_TEXT = "notification_text";
    private ContentObserver mAccountPushContentObserver;
    /**
     * Static, so a later registration replaces the handler that the existing observer reports to.
     */
    private static Handler handler;
    private String currentKey;
    /**
     * Shared result map: every manageData call clears and refills this same instance, so a map
     * returned earlier changes on the next read.
     */
    private static HashMap<String, List<AccountMessageEntity>> listMap = new HashMap<>();
    private static AccountPushMessageManager instance = null;

    /**
     * Lazy singleton with double-checked locking; the first call creates the instance.
     */
    public static AccountPushMessageManager getInstance() {
        if (instance == null) {
            synchronized (AccountPushMessageManager.class) {
                if (instance == null) {
                    instance = new AccountPushMessageManager();
                }
            }
        }
        return instance;
    }

    public HashMap<String, List<AccountMessageEntity>> getAccountPushMessage(String userid) {

        long longUserId = 0L;
        // A null or empty id queries with user id 0; any other value must parse as a long or
        // Long.parseLong throws NumberFormatException.
        if (TextUtils.isEmpty(userid)) {
            longUserId = 0l;
        } else {
            longUserId = Long.parseLong(userid);
        }
        List<AccountMessageEntity> list = AccountMessageEntity.getMessage4UserId(longUserId);
        return manageData(list);
    }

    /**
     * Groups messages by account id and keeps the query order inside each group. For messages of
     * accounts A, B, A the map holds A with the first and third messages and B with the second;
     * the HashMap keeps no order between accounts. A null or empty list returns the cleared map.
     */
    private HashMap manageData(List<AccountMessageEntity> list) {
        listMap.clear();
        if (list == null || list.size() == 0) {
            return listMap;
        }
        for (int i = 0; i < list.size(); i++) {
            // Held in a field but used only as the loop key; afterwards it holds the last
            // message's account id.
            currentKey = list.get(i).getAccount_id();
            if (listMap.containsKey(currentKey)) {
                List<AccountMessageEntity> currentEntityList = listMap.get(currentKey);
                currentEntityList.add(list.get(i));
                listMap.put(currentKey, currentEntityList);
            } else {
                List<AccountMessageEntity> currentEntityList = new ArrayList<>();
                currentEntityList.add(list.get(i));
                listMap.put(currentKey, currentEntityList);
            }
        }
        return listMap;
    }

    /**
     * 获取当前有效时间内的推送消息
     * 不管有没有登录
     */
    public List<AccountMessageEntity> getMessages4NowTime() {
        // Epoch seconds; stored messages are selected against this value.
        long nowTime = System.currentTimeMillis() / 1000;
        return AccountMessageEntity.getMessages4NowTime(nowTime);
    }

    /**
     * 删除失效时间的推送消息
     */
    public void deleteExpiredData() {
        long nowTime = 0L;
        // Epoch seconds, the same unit getMessages4NowTime passes to its query.
        nowTime = System.currentTimeMillis() / 1000;
        AccountMessageEntity.deletedMessagesByTime(ContextHolder.getContext(), nowTime);
    }

    public void onDataBaseChanged(Handler handler) {
        // With a null handler no screen is listening and the change is dropped.
        if (handler != null) {
            Logger.d("wong", "send msg to NotificationCenter---->");
            handler.sendEmptyMessage(NotificationCenter.ONDATABASEUPDATED);
        }
    }

    public void registerAccountPushObserver(Handler streetEntryObserver) {
        // Replaced on every call, even when the observer already exists.
        handler = streetEntryObserver;
        // The observer is built once and reused until unregistered. Its Handler binds to the
        // calling thread's Looper, so this must be called on a thread that has one, such as the
        // main thread.
        if (mAccountPushContentObserver == null)
            mAccountPushContentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    Logger.d("wong", "account push notificaitoncenter on change---->");
                    AccountPushMessageManager.this.onDataBaseChanged(handler);
                }
            };
        // The true flag also reports changes on URIs below PushColumns.CONTENT_URI.
        ContextHolder.getContext().getContentResolver().registerContentObserver(PushColumns.CONTENT_URI, true, mAccountPushContentObserver);
    }

    public void unRegisterAccountPushOBserver() {
        if (mAccountPushContentObserver != null) {
            ContextHolder.getContext().getContentResolver().unregisterContentObserver(mAccountPushContentObserver);
            // Cleared so the next registration builds a fresh observer.
            mAccountPushContentObserver = null;
        }
    }

    public void notifyMessage(Context context, AccountMessageEntity message) {
        if (message == null) return;
        Intent i = null;
        // One id serves as both the PendingIntent request code and the notification id, so
        // FLAG_CANCEL_CURRENT and notify only replace entries that share this id.
        int id = YDSharePreference.getInstance().getNewNotifiactionID();
        String contentTitle = message.getMsg_summary();
        String appName = context.getString(R.string.app_name);
        long when = System.currentTimeMillis();
        i = new Intent();
        // The open type picks the target. "url" opens a web page only when the URL is non-empty.
        // "trip" fetches the order and posts when the request ends. "balance" opens the account page. Any other type opens
        // NotificationCenter.
        if (message.getOpen_type() != null) {
            if (message.getOpen_type().equals("url")) {
                if (message.getOpen_url() != null && !message.getOpen_url().equals("")) {
                    i.setClass(context, CommonWebViewActivity.class);
                    i.putExtra("url", message.getOpen_url());
                    i.putExtra("title", message.getMsg_title());
                }
            } else if (message.getOpen_type().equals("trip")) {
                // The id and text ride along as extras because posting happens later in a
                // callback, and returning skips the synchronous posting below. Without an order id
                // the branch falls through to the posting below with the bare intent.
                if (message.getService_order_id() != null && !message.getService_order_id().equals("")) {
                    i.putExtra(EXTRA_NOTIFICATION_ID, id);
                    i.putExtra(EXTRA_NOTIFICATION_TEXT, contentTitle);
                    getBussinesOrderInfo(context, message.getService_order_id(), i);
                    return;
                }
            } else if (message.getOpen_type().equals("balance")) {
                // The default balance URL is pay2H5 plus "&city=" plus the current city's short
                // name. A configured account template URL replaces it when that URL is non-empty.
                String cityname = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
                String String_url = Constants.pay2H5 + "&city=" + cityname;
                PageMyData myData = AssetsDataManager.getInstance().queryPageMy();
                if (myData != null) {
                    LayoutTemplate templateData = myData.getMy_account();
                    if (templateData != null && !TextUtils.isEmpty(templateData.getUrl())) {
                        String_url = templateData.getUrl();
                    }
                }
                i.setClass(context, CommonWebViewActivity.class);
                i.putExtra("url", String_url);
            } else {
                i.setClass(context, NotificationCenter.class);
            }
        }
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code so the
        // new extras take effect.
        PendingIntent intent = PendingIntent.getActivity(context, id, i,
                PendingIntent.FLAG_CANCEL_CURRENT);
        //生产Bitmap
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher_business);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification = null;
        // The title is always the app name and the text is the message summary.
        builder.setContentIntent(intent)
                .setSmallIcon(R.drawable.ic_launcher_business)
                .setLargeIcon(icon)
                .setWhen(when)
                .setAutoCancel(true)
                .setContentTitle(appName)
                .setContentText(contentTitle);
        notification = builder.build();
        // Sound and vibration defaults are set on the built Notification rather than through the
        // builder.
        notification.defaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, notification);
    }

    /**
     * Asynchronous request. Only on result code 200 is the given intent pointed at EndTripActivity
     * with the order attached. Otherwise the intent is left unchanged.
     * The notification is posted when the request ends.
     */
    private void getBussinesOrderInfo(final Context context, String order_id, final Intent intent) {
        // The coordinate type is read from the map state last saved in shared preferences and is
        // sent along with the order id.
        OrderServiceImpl.getInstance().getOrderInfo(order_id, MapUtils.initLastShow(YDSharePreference.getInstance().getSharedPreferences()).getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {
            @Override
            public void onNext(BaseResult<OrderInfo> orderInfoBaseResult) {
                super.onNext(orderInfoBaseResult);
                if (orderInfoBaseResult.getRetCode() != 200) {
                    postTripNotification(context, intent);
                    return;
                }
                // A null result still points the intent at EndTripActivity, with a null order
                // extra.
                OrderInfo borderentity = null;
                try {
                    if (orderInfoBaseResult.getResult() != null) {
                        borderentity = orderInfoBaseResult.getResult();
                    }
                    intent.setClass(context, EndTripActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("borderentity_key", borderentity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postTripNotification(context, intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request still posts, with the intent unchanged.
                postTripNotification(context, intent);
            }
        });
    }

    /**
     * Posts the notification of a trip message once its order request has ended.
     */
    private void postTripNotification(Context context, Intent intent) {
        // Falls back to id 0 when the extra is missing.
        int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String contentText = intent.getStringExtra(EXTRA_NOTIFICATION_TEXT);
        // Removed so the helper extras are not delivered to the opened activity.
        intent.removeExtra(EXTRA_NOTIFICATION_ID);
        intent.removeExtra(EXTRA_NOTIFICATION_TEXT);
        // The same id is used for the request code and the notification, matching notifyMessage.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher_business)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_launcher_business))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(contentText)
                .build();
        notification.defaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(id, notification);
    }
}
