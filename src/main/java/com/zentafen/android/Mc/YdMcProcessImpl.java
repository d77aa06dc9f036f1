/*
 * Routes push messages from a messaging library into local storage, system notifications and
 * in-app broadcasts. handlerMessge keeps the calling Service and picks a handler from the
 * message's "class" value; each handler reads fields from the JSON and then writes rows through
 * content providers or storage helpers, shows a notification or dialog, or sends a broadcast
 * limited to this app's package. The stored Service is shared state: every broadcast and
 * notification goes through it, so the handlers that use it depend on handlerMessge having stored
 * it first. Voice chat messages go on to an asynchronous download that later updates the row
 * already inserted.
 */
package com.zentafen.android.Mc;

import android.app.Activity;
import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.Journey.DriverLocation.MCDriverLocationObserver;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.Utils.NotificationManagerUtil;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.AccountPushMessageManager;
import com.zentafen.android.apilib.callback.DownloadCallback;
import com.zentafen.android.apilib.service.download.DownloadServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.MD5;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.mclib.Services.YdMcProcessInterface;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.android.my.utils.UserCenter;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * mc lib回调的地方
 */
public class YdMcProcessImpl implements YdMcProcessInterface {
    private final String TAG = "YdMcProcessImpl";
    /**
     * Replaced on every handlerMessge call whose context is a Service. Handlers use it for
     * getPackageName, sendBroadcast, the application context and the content resolver in download
     * callbacks.
     */
    private Service mService;

    /**
     * Messages that arrive with a context that is not a Service are dropped without any handling.
     * A missing "class" reads as -1 and lands in the default branch, as does class 3.
     */
    @Override
    public void handlerMessge(JSONObject json, Context context) {
        Logger.d(TAG, "handlerMessge");
        if (context != null && context instanceof Service) {
            mService = (Service) context;
            int msgClass = json.optInt("class", -1);
            switch (msgClass) {
                case 1:
                    handleOrder(json);
                    break;
                case 2:
                    handleNewChat(json, context);
                    break;
                // The default sits before cases 4 and 5, but Java switch matching does not depend
                // on order, so 4 and 5 still reach their own cases.
                default:
                    handleLClass3(json, context);
                    break;
                case 4:
                    handleNoticeMessage(json, context);
                    break;
                // Class 5 goes through both handlers: the account message is stored or notified
                // first, and then the same JSON is checked for the "new_activity" type.
                case 5:
                    handleAccountMessage(json, context);
                    handleLClass3(json, context);
                    break;
                case 100:
                    handleDriverLocation(json);
                    break;
            }
        }
    }

    /**
     * Parses an account message, stores it, and notifies only when the message is not silent and
     * belongs to the logged-in user. Any exception, including a user id that is not numeric, is
     * printed and swallowed. By that point the message has already been inserted.
     */
    public void handleAccountMessage(JSONObject json, Context context) {
        if (json == null) {
            return;
        }
        try {
            AccountMessageEntity accountMessageEntity;
            accountMessageEntity = AccountMessageEntity.getMessageByJSON(json, context);
            if (accountMessageEntity == null) {
                return;
            }
            Logger.d("tang", " tang  accountMessag消息:" + accountMessageEntity + "  json-->" + json.toString());
            AccountMessageEntity.insertMessage(context, accountMessageEntity);

            // The comparison parses the current user id on every message. For example, user_id 42
            // against a stored id "42" notifies, while "43" stores the message without a
            // notification.
            if (accountMessageEntity.getSilence() == 0 &&
                    accountMessageEntity.getUser_id() == Long.parseLong(UserCenter.getInstance().getUserId())) {
                // 静默推送则不显示通知栏,并且之只显示当前登录的用户的推送
                AccountPushMessageManager.getInstance().notifyMessage(context, accountMessageEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理司机位置信息
     *
     * @param json
     */
    private void handleDriverLocation(JSONObject json) {
        // Converts a driver position into a BDLocation in BD09LL and passes it to the
        // driver-location observer. Missing latitude or longitude read as NaN through optDouble
        // and are passed on unchanged.
        if (json != null) {
            JSONObject json_content = json.optJSONObject("content");
            if (json_content != null) {
                String in_coord_type = json_content.optString("in_coord_type");
                // A missing or empty coordinate type drops the update, so no observer sees a
                // location without a known datum.
                if ("".equals(in_coord_type)) {
                    return;
                }
                BDLocation bdLocation = new BDLocation();
                // Only Baidu-native coordinates also carry accuracy and provider. The converted
                // branches set just latitude and longitude.
                if ("baidu".equals(in_coord_type)) {
                    bdLocation.setLatitude(json_content.optDouble("latitude"));
                    bdLocation.setLongitude(json_content.optDouble("longitude"));
                    bdLocation.setRadius((float) json_content.optDouble("accuracy"));
                    bdLocation.setNetworkLocationType(json_content.optString("provider"));
                } else if ("mars".equals(in_coord_type)) {
                    // 将传回来的坐标从GCJ02转换成BD09LL
                    CoordinateConverter cc = new CoordinateConverter();
                    cc.from(CoordinateConverter.CoordType.COMMON);
                    cc.coord(new LatLng(json_content.optDouble("latitude"), json_content.optDouble("longitude")));
                    LatLng latlng = cc.convert();
                    bdLocation.setLatitude(latlng.latitude);
                    bdLocation.setLongitude(latlng.longitude);
                } else {
                    // 将传回来的坐标从GPS转换成BD09LL
                    CoordinateConverter cc = new CoordinateConverter();
                    cc.from(CoordinateConverter.CoordType.GPS);
                    cc.coord(new LatLng(json_content.optDouble("latitude"), json_content.optDouble("longitude")));
                    LatLng latlng = cc.convert();
                    bdLocation.setLatitude(latlng.latitude);
                    bdLocation.setLongitude(latlng.longitude);
                }
                Logger.d(TAG, "MC传过来的经纬度:latitude=" + bdLocation.getLatitude() + ",longitude=" + bdLocation.getLongitude());
                MCDriverLocationObserver.getInstance().notifyChanged(bdLocation);
            }
        }
    }



    /**
     * Runs two independent try blocks, so a failure in the first broadcast does not stop the
     * notice from being parsed and stored.
     */
    public void handleNoticeMessage(JSONObject json, Context context) {
        if (json == null)
            return;
        try {
            String type = json.optString("type");
            // The raw JSON goes out in the "params" extra for these two types before the notice is
            // parsed, so receivers get it even if parsing later fails.
            if (type.equals("task.complete") || type.equals("red.envelope")) {

                Intent it = new Intent();
                it.setAction("com.zentafen.android.media");
                it.putExtra("params", json.toString());
                it.setPackage(mService.getPackageName());
                mService.sendBroadcast(it);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exceptions here, such as a null type from getType, are printed and swallowed, and the
        // rest of the steps are skipped.
        try {
            NoticeMessage notticeMessge = NoticeMessage.getMessageByJSON(json, context);
            if (notticeMessge == null) {
                return;
            }
            Logger.eSuper("hanlei", "通知消息:" + notticeMessge);
            // Times are compared in seconds. For example, 1500 ms gives 1, which matches the units
            // of expired_time.
            Long currentTime = System.currentTimeMillis() / 1000; //  转化为秒Long.
            // Purges stored notices by the current time before the new notice is checked, so each
            // new notice also cleans up the stored list.
            NoticeMessage.deletedMessagesByTime(context, currentTime);

            // With an expired_time of 100 and a current time of 150, nothing is shown or stored,
            // but the coupon broadcast below still fires.
            if (currentTime < notticeMessge.getExpired_time()) {
                if ("unlock".equals(notticeMessge.getShow_type())) {
                    showSystemNotice(notticeMessge);
                } else if ("alert".equals(notticeMessge.getShow_type())) {
                    Logger.d("tang", "alert---->");
                    showOrderChangeDialog(notticeMessge);
                } else {
                    NoticeMessage.insertMessage(context, notticeMessge);
                    if (notticeMessge.getSilence() == 0) {
                        // 静默推送则不显示通知栏
                        Bundle bundle = new Bundle();
                        NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), notticeMessge
                                .getSummary(), bundle);
                    }
                }
            }

            // This check sits outside the expiry test, so coupon notices always trigger the
            // "mc_coupon" broadcast once parsing succeeds.
            if (notticeMessge.getType().equals("coupon")) {
                // 广播优惠券消息
                Intent intent = new Intent();
                intent.setAction("mc_coupon");
                intent.setPackage(mService.getPackageName());
                mService.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the current foreground activity twice: once for its simple class name and once to
     * anchor the dialog or the database calls.
     */
    private void showOrderChangeDialog(final NoticeMessage mNoticeMessage) {

        String currentActivity = ActivityControl.getInstance().getCurrentActivity().getClass().getSimpleName();
        final Activity activity = ActivityControl.getInstance().getCurrentActivity();

        // While that screen is in front, no dialog is shown. Earlier alert notices are deleted
        // first, so only this latest one stays stored for the main page.
        if (currentActivity.equals("UserDecideActivity")) {
            // 插入主页,并删除老数据
            Logger.d("tang", "insert to main 2 ---->");
            NoticeMessage.deletedMessagesByAlert(activity);
            NoticeMessage.insertMessage(activity, mNoticeMessage);
        } else {

            YDDialog.show(activity, mNoticeMessage.getSummary(), "好的", "查看详情", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    YDDialog.close();
                }
            }, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The detail button opens the coupon screen for "MyCoupon" and a web view for
                    // content starting with "http", which already covers "https". Any other
                    // content just closes the dialog.
                    if ("MyCoupon".equals(mNoticeMessage.getOpen_content())) {
                        Intent i = new Intent();
                        i.setClass(activity, CouponActivity.class);
                        i.putExtra("from", "Mc");
                        activity.startActivity(i);
                    } else {
                        if (mNoticeMessage.getOpen_content().startsWith("http")
                                || mNoticeMessage.getOpen_content().startsWith("https")) {
                            Intent i = new Intent();
                            i.setClass(activity, CommonWebViewActivity.class);
                            i.putExtra("url", mNoticeMessage.getOpen_content());
                            activity.startActivity(i);
                        }
                    }
                    YDDialog.close();
                }
            });
        }
    }

    /**
     * Picks notification extras from open_type and open_content. "url" with non-empty content adds
     * the URL and type 2, and "UserIntegral" and "MyCoupon" add types 3 and 4. "Order" produces no
     * notification. Every other case notifies with an empty bundle.
     */
    private void showSystemNotice(NoticeMessage mNoticeMessage) {
        Bundle bundle = new Bundle();
        if ("url".equals(mNoticeMessage.getOpen_type())) {
            if (!TextUtils.isEmpty(mNoticeMessage.getOpen_content())) {
                bundle.putString("url", mNoticeMessage.getOpen_content());
                bundle.putInt(NotificationManagerUtil.NOTIFICATION_TYPE, 2);
                NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), mNoticeMessage.getSummary(),
						bundle);
            } else {
                // A "url" notice without content still notifies, but carries no extras.
                NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), mNoticeMessage.getSummary(), bundle);
            }
        } else {
            if ("UserIntegral".equals(mNoticeMessage.getOpen_content())) {
                //跳转到积分页面
                bundle.putInt(NotificationManagerUtil.NOTIFICATION_TYPE, 3);
                NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), mNoticeMessage.getSummary(), bundle);
            } else if ("MyCoupon".equals(mNoticeMessage.getOpen_content())) {
                //跳转到优惠券页面
                bundle.putInt(NotificationManagerUtil.NOTIFICATION_TYPE, 4);
                NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), mNoticeMessage.getSummary(), bundle);
            } else if ("Order".equals(mNoticeMessage.getOpen_content())) {
                //订单类消息不发通知

            } else {
                NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), mNoticeMessage.getSummary(), bundle);
            }
        }
    }


    /**
     * 我们自己根据消息列表制作的私信
     * */
    private void handleNewChat(JSONObject json, Context context) {
        // Builds a ChatEntity from the push, inserts it through the chat content provider, starts
        // a voice download when needed and broadcasts the arrival. Nothing is stored or broadcast
        // when "content" is missing, or when parsing leaves both content and mediaId empty.
        if (json == null)
            return;
        JSONObject jsonContent = json.optJSONObject("content");
        Logger.eSuper("chat", "====" + jsonContent);
        String userClass = json.optString("user_class", "");
        if (jsonContent != null) {
            ChatEntity chatEntity = new ChatEntity();
            chatEntity.sessionId = jsonContent.optString("session_id", "");
            chatEntity.msgId = jsonContent.optString("message_id", "");
            // insert_at is in seconds and is turned into milliseconds. For example, 5 becomes
            // 5000; a missing value falls back to the current time in seconds before the same
            // scaling.
            chatEntity.date = jsonContent.optLong("insert_at", System.currentTimeMillis() / 1000) * 1000;
            String message_type = jsonContent.optString("message_type", "1");
            String message_class = jsonContent.optString("chat_type", "");

            if (message_class.equals("1")) {
                // 约车聊天约定
                chatEntity.source = 10000;
            } else {
                // 派单聊天约定
                chatEntity.source = 10002;
            }

            // A topic that is missing or not numeric leaves the id at 0 and is not an error.
            long service_order_id = 0;
            try {
                service_order_id = Long.parseLong(jsonContent.optString("topic"));
            } catch (Exception e) {
            }

            // user_type 10 marks the entity as a system message.
            if (jsonContent.optInt("user_type") == 10) {
                chatEntity.isFromSystem = true;
            }

            // For user_class "22" the id goes into the string field serviceOrderId_taxi; every
            // other class sets the numeric serviceOrderId.
            if ("22".equals(userClass)) {
                chatEntity.serviceOrderId_taxi = service_order_id + "";
            } else if ("32".equals(userClass)) {
                chatEntity.serviceOrderId = service_order_id;
            } else {
                chatEntity.serviceOrderId = service_order_id;
            }

            parseChatEntity(jsonContent, chatEntity, message_type);

            // parseChatEntity leaves both fields empty for unknown types, filtered texts and
            // unparseable type-6 payloads, so this return drops those messages.
            if (TextUtils.isEmpty(chatEntity.content) && TextUtils.isEmpty(chatEntity.mediaId)) {
                return;
            }

            Uri uri = null;
            // The boolean passed to toContentValues follows the same "22" rule as the order id
            // field above.
            if (userClass.equals("22")) {
                uri = context.getContentResolver().insert(ChatColumn.CONTENT_URI, chatEntity.toContentValues(true));
            } else {
                uri = context.getContentResolver().insert(ChatColumn.CONTENT_URI, chatEntity.toContentValues(false));

            }

            Logger.eSuper("hanlei", "聊天消息:" + chatEntity);
            Logger.eSuper("YdMcProcessImpl", "uri:" + uri);

            // A download starts only for voice messages whose insert returned a URI with a
            // positive row id, since the callbacks update that exact row.
            if(message_type.equals("3")
                    &&uri!=null
                    && (uri.toString()).trim().length()>0
                    && ContentUris.parseId(uri)>0){
                // 语音下载完成后按用户类别更新记录
                chatEntity.content = userClass;
                // content is overwritten with userClass before the download, because the callbacks
                // test content for "22" to choose the same toContentValues form as the insert.
                getMessageMedia(chatEntity,uri);
            }

            // message_class "1" sets the shared status-change flag and sends the order id as a
            // long in a separate broadcast.
            if ("1".equals(jsonContent.optString("message_class"))) {
                // 设置状态改变的标识位
                YdMcServiceImpl.isOrderStatuChange = true;
                Intent intent = new Intent();
                intent.setAction("order_status_change_action");
                intent.putExtra("service_order_id", service_order_id);
                intent.setPackage(mService.getPackageName());
                mService.sendBroadcast(intent);
                Logger.e("mylocation", "YoncheService send ORDER_STATUS_CHANGE_ACTION");
            }
            // 抛出广播
            String summary = json.optString("summary", "");

            // Sent for every stored chat message, with msg_type 100000 and the order id as a long,
            // unlike the String id sent by the order handlers.
            Intent intent = new Intent();
            intent.setAction("com.zentafen.android.loop.message");
            intent.putExtra("msg_type", 100000);
            intent.putExtra("summary", summary);
            intent.putExtra("service_order_id", service_order_id);
            intent.putExtra("userClass", userClass);
            intent.setPackage(mService.getPackageName());
            mService.sendBroadcast(intent);
        }
    }

    /**
     * 各种消息解析
     *
     * @param jsonContent
     * @param chatEntity
     * @param message_type
     */
    private void parseChatEntity(JSONObject jsonContent, ChatEntity chatEntity, String message_type) {

        // Fills type-specific fields from message_type. Unknown types leave the entity unchanged,
        // and the unread counter at the end is then skipped because content and mediaId stay
        // empty. The early returns for filtered messages skip the counter as well.
        if (message_type.equals("1")) {
            String content = jsonContent.optString("content", "");
            String text = new String(Base64.decode(content, Base64.DEFAULT));
            // The text is Base64-decoded first, so the filter compares the decoded text,
            // case-insensitively, with notShowStr_01.
            if (text.equalsIgnoreCase(chatEntity.notShowStr_01)) {
                return;
            } else {
                chatEntity.chatType = 1000;
                Logger.eSuper("chat", "== ChatEntity.TYPE_TEXT==");
                // Text is marked read only when serviceOrderId is 0. The caller sets that field
                // before this call, except for user_class "22".
                chatEntity.isRead = chatEntity.serviceOrderId == 0 ? true : false;
                chatEntity.content = text;
                chatEntity.downloadState = 0;
            }
        } else if (message_type.equals("3")) {
            Logger.eSuper("chat", "== ChatEntity.TYPE_AUDIO==");
            chatEntity.chatType = 1001;
            // Voice starts with downloadState 1; getMessageMedia later changes it to 0 on success
            // or 2 on failure.
            chatEntity.downloadState = 1;
            chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
            chatEntity.mediaId = jsonContent.optString("content", "");
        } else if (message_type.equals("2")) {
            Logger.eSuper("chat", "== ChatEntity.TYPE_IMAGE==");
            chatEntity.chatType = 1002;
            chatEntity.downloadState = 0;
            chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
            chatEntity.mediaId = jsonContent.optString("content", "");
        } else if (message_type.equals("4")) {

            JSONObject jsonTemp = null;
            String temp_content = jsonContent.optString("content", "");
            if (!TextUtils.isEmpty(temp_content)) {
                try {
                    jsonTemp = new JSONObject(temp_content);
                } catch (Exception e) {
                }
            }

            Logger.eSuper("chat", "==temp==" + jsonTemp);

            // chatType 1003 and isRead are set only when content parses as JSON, but the raw
            // content string is stored either way.
            if (jsonTemp != null) {
                chatEntity.chatType = 1003;
                chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
            }

            chatEntity.content = jsonContent.optString("content", "");
            chatEntity.downloadState = 0;

        } else if (message_type.equals("6")) {

            JSONObject jsonSysTemp = null;
            String sys_content = jsonContent.optString("content", "");
            if (!TextUtils.isEmpty(sys_content)) {
                try {
                    jsonSysTemp = new JSONObject(sys_content);
                } catch (Exception e) {
                }
            }

            // Type 6 needs JSON content with a title; only the title is kept as the text, and a
            // title matching notShowStr_03 drops the message.
            if (jsonSysTemp == null || jsonSysTemp.optString("title").equalsIgnoreCase(chatEntity.notShowStr_03)) {
                return;
            }

            chatEntity.isFromSystem = true;
            chatEntity.chatType = 1000;
            chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
            chatEntity.content = jsonSysTemp.optString("title", "");
            chatEntity.downloadState = 0;
        } else if (message_type.equals("1000")) {

            chatEntity.isFromSystem = true;
            chatEntity.chatType = 1004;
            chatEntity.downloadState = 0;
            chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
            chatEntity.content = jsonContent.optString("content", "");

        }

        // Counts unread messages per order only while the chat screen is not showing. For example,
        // order 42 with a stored count of 3 under "count_42" becomes 4, and a missing key starts
        // at 1.
        if (!ZentafenApplication.getInstance().isOnChatActivity()
                && !(TextUtils.isEmpty(chatEntity.content) && TextUtils.isEmpty(chatEntity.mediaId))) {
            if (YDSharePreference.getInstance().getSharedPreferences().contains("count_" + chatEntity.serviceOrderId)) {

                int count = YDSharePreference.getInstance().getChatCountByOrder(chatEntity.serviceOrderId);
                count += 1;
                YDSharePreference.getInstance().setChatCountByOrder(chatEntity.serviceOrderId, count);
            } else {
                YDSharePreference.getInstance().setChatCountByOrder(chatEntity.serviceOrderId, 1);
            }
        }
    }

    /**
     * 新活动
     *
     * @param json
     */
    public void handleLClass3(JSONObject json, Context context) {
        // Shows a notification under a fresh ID only for type "new_activity" with a non-empty
        // summary. Every other message reaching this method is ignored.
        String type = json.optString("type");

        if ("new_activity".equals(type)) {
            String summary = json.optString("summary");
            if (!TextUtils.isEmpty(summary)) {
                NotificationManagerUtil.messageNotification(YDSharePreference.getInstance().getNewNotifiactionID(), context, summary);
            }
        }
    }

    /**
     * 关于订单的语音消息、、、语音消息的步骤(获取、文件存储)
     **/
    private void getMessageMedia(final ChatEntity chatEntity, final Uri uri) {
        // The local name is the MD5 of the remote mediaId plus ".amr", computed before the
        // callbacks change mediaId, so the stored name and the written file match.
        final String filename = FileManager.getInstance()
                .newFile(mService.getApplicationContext(),
                        YDCommonUtils.sdCardIsAvailable(), "chat_voice",
                        MD5.generate(chatEntity.mediaId) + ".amr")
                .getAbsolutePath();
        // Runs asynchronously. Each outcome updates the row at uri with toContentValues(true) when
        // content holds "22", and the no-argument form otherwise.
        DownloadServiceImpl.getInstance().download(chatEntity.mediaId, new DownloadCallback() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                chatEntity.downloadState = 2;
                chatEntity.isRead = true;
                mService.getContentResolver().update(uri,
                        "22".equals(chatEntity.content) ?
                                chatEntity.toContentValues(true) : chatEntity.toContentValues(), null, null);
            }

            @Override
            public void onNext(InputStream response) {
                super.onNext(response);
                // A null stream returns without any update, so the row keeps downloadState 1.
                if (response == null)
                    return;
                FileManager.getInstance().writeInputToFile(response, filename);
                // MediaPlayer.create returns null when the file cannot be opened as media. That
                // case is treated like a download failure below.
                MediaPlayer mp = MediaPlayer.create(mService, Uri.parse(filename));
                if (mp != null) {
                    chatEntity.downloadState = 0;
                    // Duration is in milliseconds and rounded to whole seconds. For example, 2600
                    // ms gives 2.6, which rounds to 3.
                    chatEntity.mediaTimeLength = (int) Math.round(mp.getDuration() / 1000d);
                    chatEntity.isRead = false;
                    // mediaId changes from the remote id to the local file name, so readers of the
                    // row find the downloaded file.
                    chatEntity.mediaId = String.format("%s.amr", MD5
                            .generate(chatEntity.mediaId));
                    mService.getContentResolver().update(uri,
                            "22".equals(chatEntity.content) ?
                                    chatEntity.toContentValues(true) : chatEntity.toContentValues(), null, null);
                    mp.release();
                } else {
                    // Marks the message failed (2) and read, so it does not count as a new unread
                    // voice message.
                    chatEntity.downloadState = 2;
                    chatEntity.isRead = true;
                    mService.getContentResolver().update(uri,
                            "22".equals(chatEntity.content) ?
                                    chatEntity.toContentValues(true) : chatEntity.toContentValues(), null, null);
                }
            }
        });

    }


    /*********************************************************
     * 订单相关
     *************************************************************/

    /** 解析订单消息 **/
    public void handleOrder(JSONObject response) {
        // Maps order push types to broadcast codes for processAboutOrderStatus. Several types
        // share 100005, and any unlisted type uses 99999. AUTO_PAYMENT, ZUOBI and USER_LEVEL are
        // handled here directly.
        String type = response.optString("type");

        // Only SERVICE_DONE and AUTO_PAYMENT set the shared status-change flag among the order
        // types.
        if ("SERVICE_DONE".equals(type)){
            // 设置状态改变的标识位
            YdMcServiceImpl.isOrderStatuChange = true;
            processAboutOrderStatus(response, mService, false,
                    100008);
        } else if ("P_DRIVER_CONFIRM".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100004);
        } else if ("RECEPTION_DRIVER".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100005);
        } else if ("DRIVER_ARRIVE".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100005);
        } else if ("SERVICE_START".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100010);
        } else if ("SERVICE_CANCEL".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100005);
        } else if ("unpay_fee".equals(type)){
            processAboutOrderStatus(response, mService, false,
                    100012);
        } else if (type.equals("AUTO_PAYMENT")) {
            // The loop broadcast here carries the String "AUTO_PAYMENT" as msg_type and the order
            // id as a String, so receivers must expect both extra types.
            YdMcServiceImpl.isOrderStatuChange = true;
            String summary = response.optString("summary", "");
            JSONObject contentJson = response.optJSONObject("content");
            // A missing content object gives an empty order id instead of skipping the broadcast.
            String order_id = contentJson != null ? contentJson.optString("order_id", "") : "";
            Intent intent = new Intent();
            intent.setAction("com.zentafen.android.loop.message");
            intent.putExtra("msg_type", "AUTO_PAYMENT");
            intent.putExtra("summary", summary);
            intent.putExtra("service_order_id", order_id);
            intent.setPackage(mService.getPackageName());
            mService.sendBroadcast(intent);
        } else if ("ZUOBI".equals(type) || "USER_LEVEL".equals(type))
        {
            // These two types only raise a notification with the summary; no broadcast is sent.
            final String summary = response.optString("summary", "");
            NotificationManagerUtil.messageNotificationByNewID(mService.getApplicationContext(), summary);
        }
        else
        {
            processAboutOrderStatus(response, mService, false,
                    99999);
        }
    }

    /** 处理订单状态的相关 **/
    private void processAboutOrderStatus(JSONObject jsonOrder,
                                         Context context, boolean isNeedNotTouch, int msgType) {
        // Broadcasts an order status change with msgType and the summary, but only when the
        // message has a "content" object. When isNeedNotTouch is true and the order id is
        // positive, a chat row is inserted first.
        if (jsonOrder == null)
            return;
        final String summary = jsonOrder.optString("summary", "");

        // create_time is in seconds and is scaled to milliseconds for the chat row date; a missing
        // value gives 0.
        final long createTime = jsonOrder.optLong("create_time", 0) * 1000;
        JSONObject jsonContent = jsonOrder.optJSONObject("content");

        if (jsonContent != null) {
            final long service_order_id = YDCommonUtils.parseJsonLong(jsonContent, "order_id");
            final String msgId = jsonOrder.optString("id", "");
            // The chat row is written only when both conditions hold; the broadcast below is sent
            // either way.
            if (service_order_id > 0 && isNeedNotTouch) {
                ChatEntity chatEntity = new ChatEntity();
                chatEntity.chatType = 1000;
                chatEntity.content = summary;
                chatEntity.serviceOrderId = service_order_id;
                chatEntity.downloadState = 0;
                chatEntity.source = 10002;
                chatEntity.isRead = ZentafenApplication.getInstance().isOnChatActivity();
                chatEntity.date = createTime;
                chatEntity.msgId = msgId;
                chatEntity.type = ChatEntity.MSG_TYPE_ORDER;
                Uri uri = context.getContentResolver().insert(
                        ChatColumn.CONTENT_URI, chatEntity.toContentValues());
                Logger.eSuper("hanlei", "订单消息：" + chatEntity);
                Logger.eSuper("YdMcProcessImpl", "uri:" + uri);
            }

            Intent intent = new Intent();
            intent.setAction("com.zentafen.android.loop.message");
            intent.putExtra("msg_type", msgType);
            intent.putExtra("summary", summary);
            // The order id is attached only for these three codes, and as a String. For example,
            // id 42 becomes "42".
            if (msgType == 100005
                    || msgType == 100008
                    || msgType == 100012) {
                intent.putExtra("service_order_id", service_order_id + "");
            }

            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(mService.getPackageName());
            mService.sendBroadcast(intent);
        }
    }
}
