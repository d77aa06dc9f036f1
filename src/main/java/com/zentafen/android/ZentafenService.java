/*
 * Receives push payloads delivered to this started service as a JSON array string, parses them and
 * posts the array to a Handler that dispatches each element on the handler's looper. Each element
 * is routed by its integer "class" field to location, notice, chat or order-status handling, with
 * every other value falling through to new-activity handling. The handlers publish locations,
 * store notices and chat rows through a content provider, raise deep-link notifications and send
 * broadcasts with action "com.zentafen.android.loop.message". The static orderChanged flag is set
 * by the chat and order-status paths and is never cleared here, and nothing is dispatched while no
 * access token is stored.
 */
package com.zentafen.android;

import android.app.Service;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zentafen.android.business.journey.observe.LocationObservable;
import com.zentafen.android.lockscreen.utils.LockScreenUtils;
import com.zentafen.android.model.ChatMessage;
import com.zentafen.android.model.NoticeMessage;
import com.zentafen.android.net.download.VoiceDownloadTask;
import com.zentafen.android.provider.ChatUris;
import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.utils.CacheUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DeepLinkUtils;
import com.zentafen.android.utils.HashUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZentafenService extends Service {
    static final String TAG = ZentafenService.class.getSimpleName();

    /**
     * Built when the service is constructed, so it posts to that thread's looper; it reaches the
     * service only through a weak reference.
     */
    private Handler handler = new MessageHandler(this);
    /**
     * Values compared against each payload's "class" field in dispatchMessage; any other value,
     * including the -1 used when the field is missing, goes to handleNewActivity.
     */
    private final int classLocation = 100;
    private final int classNotice = 4;
    private final int classChat = 2;
    private final int classOrderStatus = 1;
    /**
     * Static, so the value outlives this service instance and is shared by every reader in the
     * process; this class only ever sets it to true.
     */
    public static boolean orderChanged = false;

    private void dispatchMessage(JSONObject msg) {
        // The token check runs for every element, so a logout between pushes silently drops the
        // remaining payloads; null arrives here for array elements that are not JSON objects.
        if (TextUtils.isEmpty(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken()) || msg == null) return;
        int msgClass = msg.optInt("class", -1);
        String msgType = msg.optString("type");
        LogUtils.debug("QWC", "msgProcessCenter=" + msg.toString());

        switch (msgClass) {
            case classLocation:
                handleLocation(msg);
                break;
            case classNotice:
                handleNotice(msg, this);
                break;
            case classChat:
                handleChat(msg, this);
                break;
            case classOrderStatus:
                handleOrderStatus(msg, this);
                break;
            default:
                handleNewActivity(msg, this);
                break;
        }
    }

    /**
     * Reads "content", converts its coordinates into the map SDK's coordinate system when needed
     * and publishes the result to LocationObservable; payloads without content or without a
     * coordinate type are ignored.
     */
    private void handleLocation(JSONObject jObject) {
        if (jObject == null) {
            return;
        }
        JSONObject jobj = jObject.optJSONObject("content");
        if (jobj != null) {
            String ld_coord = jobj.optString("in_coord_type");
            // optString yields an empty string for a missing key, so this single check covers both
            // a missing and an empty coordinate type.
            if (!"".equals(ld_coord)) {
                BDLocation bdLocation = new BDLocation();
                // Only the exact value "baidu" is used as given; any other non-empty value, for
                // example "gps" or "wgs84", is treated as GPS and converted below.
                if ("baidu".equals(ld_coord)) {
                    bdLocation.setLatitude(jobj.optDouble("latitude"));
                    bdLocation.setLongitude(jobj.optDouble("longitude"));
                } else {
                    // 须先把GPS坐标转成百度坐标
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter.coord(new LatLng(jobj.optDouble("latitude"), jobj.optDouble("longitude")));
                    LatLng loadLatlng = converter.convert();
                    bdLocation.setLatitude(loadLatlng.latitude);
                    bdLocation.setLongitude(loadLatlng.longitude);
                }

                LogUtils.info("C", "MC传过来的经纬度" + ":" + "latitude" + "=" + bdLocation.getLatitude() + "," + "longitude"
                        + "=" + bdLocation.getLongitude());

                // Listeners see only latitude and longitude; no other BDLocation field is filled.
                LocationObservable.getInstance().update(bdLocation);
            }
        }
    }

    /**
     * Parses a NoticeMessage, purges stored notices that have expired, and then either shows it
     * directly ("unlock" notices, never stored) or stores it and, unless silent, shows it with its
     * message id. Any exception is printed and the notice dropped.
     */
    public void handleNotice(JSONObject jObject, Context context) {

        if (jObject != null) {
            try {
                NoticeMessage entity = NoticeMessage.getMessageByJSON(jObject, context);
                if (entity != null) {

                    LogUtils.info("zhangsan", "通知消息:" + entity);
                    // Seconds since the epoch, so expired_time must be in seconds too: with
                    // now=1000 a notice whose expired_time is 1000 or less is dropped, one at 1001
                    // is handled.
                    Long now = System.currentTimeMillis() / 1000;
                    // 清除过期通知消息
                    NoticeMessage.deletedMessagesByTime(context, now);

                    // 如果该通知未过期
                    if (now < entity.getExpired_time()) {
                        if ("unlock".equals(entity.getShow_type())) {
                            showNoticeNotification(entity);
                        } else {
                            NoticeMessage.insertMessage(context, entity);
                            // A silence value of 0 means a notification is raised; any other value
                            // keeps the stored notice quiet.
                            if (entity.getSilence() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString(NoticeColumn.MSG_ID, entity.getMsgId());
                                DeepLinkUtils.handle(getApplicationContext(), entity.getSummary(), bundle);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds the deep-link bundle for an unlock notice: the source id and effective time are added
     * only as a pair, and the type key is chosen from open_type and open_content.
     */
    private void showNoticeNotification(NoticeMessage message) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(message.getSource_id()) && message.getEffective_time() != 0) {
            bundle.putString(NoticeColumn.SOURCE_ID, message.getSource_id());
            bundle.putLong(NoticeColumn.EFFECTIVE_TIME, message.getEffective_time());
        }
        bundle.putString(NoticeColumn.MSG_ID, message.getMsgId());
        // A "url" notice without open content still notifies, but with no url and no type key in
        // the bundle.
        if ("url".equals(message.getOpen_type())) {
            if (!TextUtils.isEmpty(message.getOpen_content())) {
                bundle.putString("url", message.getOpen_content());
                bundle.putInt(DeepLinkUtils.TYPE_KEY, 2);
                DeepLinkUtils.handle(getApplicationContext(), message.getSummary(), bundle);
            } else {
                DeepLinkUtils.handle(getApplicationContext(), message.getSummary(), bundle);
            }
        } else if ("UserIntegral".equals(message.getOpen_content())) {
            bundle.putInt(DeepLinkUtils.TYPE_KEY, 3);
            DeepLinkUtils.handle(getApplicationContext(), message.getSummary(), bundle);
        } else if ("MyCoupon".equals(message.getOpen_content())) {
            bundle.putInt(DeepLinkUtils.TYPE_KEY, 4);
            DeepLinkUtils.handle(getApplicationContext(), message.getSummary(), bundle);
        } else if ("Order".equals(message.getOpen_content())) {
            // 订单类消息不弹出通知
        } else {
            DeepLinkUtils.handle(getApplicationContext(), message.getSummary(), bundle);
        }
    }

    /**
     * Turns a chat push into a ChatMessage, stores it through ChatUris when it carries text or
     * media, starts a download for voice messages, and broadcasts order-change and loop-message
     * intents.
     */
    private void handleChat(JSONObject obj, Context context) {
        if (obj != null) {
            JSONObject jObject = obj.optJSONObject("content");
            LogUtils.info("chat", "====" + jObject);
            String userClass = obj.optString("user_class", "");
            if (jObject != null) {
                ChatMessage baseMessage = new ChatMessage();
                baseMessage.sessionId = jObject.optString("session_id", "");
                baseMessage.messageId = jObject.optString("message_id", "");
                // insert_at is in seconds and stored in milliseconds: insert_at=12 gives
                // time=12000; a missing value falls back to the current time.
                baseMessage.time = jObject.optLong("insert_at", System.currentTimeMillis() / 1000) * 1000;
                String messageType = jObject.optString("message_type", "1");
                // Chat type 10000 only for chat_type "1"; every other value, including a missing
                // one, gives 10002.
                baseMessage.chatType = jObject.optString("chat_type", "").equals("1") ? 10000
                        : 10002;
                long orderId = 0;
                try {
                    // A missing or non-numeric topic leaves orderId at 0, which is then used as-is
                    // in the fields, lock-screen id and broadcasts below.
                    orderId = Long.parseLong(jObject.optString("topic"));
                } catch (Exception e) {
                }

                if (jObject.optInt("user_type") == 10) {
                    baseMessage.fromServer = true;
                }

                // For user_class "22" the topic is kept as topicString and orderId stays unset;
                // every other class stores it as orderId.
                if ("22".equals(userClass)) {
                    baseMessage.topicString = orderId + "";
                } else if ("32".equals(userClass)) {
                    baseMessage.orderId = orderId;
                } else {
                    baseMessage.orderId = orderId;
                }
                LockScreenUtils.setOrderId(this, orderId + "");

                // Sets type, content and unread counts; its early returns leave content and
                // mediaContent as they were, so the emptiness check below decides whether the
                // message is stored.
                fillChatMessage(jObject, baseMessage, messageType);
                if (!(TextUtils.isEmpty(baseMessage.content) && TextUtils.isEmpty(baseMessage.mediaContent))) {
                    Uri uri = null;
                    // The boolean passed to toContentValues distinguishes user_class "22" rows
                    // from all others.
                    if (userClass.equals("22"))
                        uri = context.getContentResolver().insert(ChatUris.CONTENT_URI,
                                baseMessage.toContentValues(true));
                    else
                        uri = context.getContentResolver().insert(ChatUris.CONTENT_URI,
                                baseMessage.toContentValues(false));
                    LogUtils.info("zhangsan", "聊天消息:" + baseMessage);
                    LogUtils.info(TAG, "uri:" + uri);
                    if (messageType.equals("3")) {
                        if ((uri != null) && (uri.toString().trim().length() > 0)) {
                            long id = ContentUris.parseId(uri);
                            // A voice download starts only when the provider returned a row id
                            // above zero, since the listener needs that row.
                            if (id > 0) {
                                // The row has already been written, so overwriting content only
                                // changes what the download listener receives: it carries
                                // userClass instead of text.
                                baseMessage.content = userClass;
                                downloadVoiceMessage(baseMessage, uri);
                            }
                        }
                    }
                    // message_class "1" marks an order change; the long orderId is sent here,
                    // while the loop broadcast below sends it under the same key.
                    if ("1".equals(jObject.optString("message_class"))) {
                        orderChanged = true;
                        Intent intent = new Intent();
                        intent.setAction("order_status_change_action");
                        intent.putExtra("service_order_id", orderId);
                        sendBroadcast(intent);
                        LogUtils.error("mylocation", "YoncheService send ORDER_STATUS_CHANGE_ACTION");
                    }
                    String summary = obj.optString("summary", "");

                    Intent intent = new Intent();
                    intent.setAction("com.zentafen.android.loop.message");
                    intent.putExtra("msg_type", 100000);
                    intent.putExtra("summary", summary);
                    intent.putExtra("service_order_id", orderId);
                    intent.putExtra("userClass", userClass);
                    sendBroadcast(intent);
                }

            }
        }

    }

    /**
     * Fills type, direction, isSelf and content by messageType: "1" base64 text, "2" image, "3"
     * audio, "4" JSON card, "6" titled notice, "1000" server message; other types set nothing but
     * still reach the unread counter.
     */
    private void fillChatMessage(JSONObject jObject, ChatMessage entity, String messageType) {
        if (messageType.equals("1")) {
            byte[] base64decode = Base64.decode(jObject.optString("content", ""), Base64.DEFAULT);
            // The decoded bytes are read with the platform default charset.
            String msg = new String(base64decode);
            // Text equal to lastText, ignoring case, returns before content is set and before the
            // unread counter changes.
            if (msg.equalsIgnoreCase(entity.lastText)) {
                return;
            }
            entity.type = 1000;
            LogUtils.info("chat", "== ChatEntity.TYPE_TEXT==");

            // For text, isSelf is true only when orderId equals the application's session start
            // value, not based on foreground state.
            entity.isSelf = ((entity.orderId == ZentafenApplication.getInstance().getSessionStart()));
            entity.content = msg;
            entity.direction = 0;
        } else if (messageType.equals("3")) {
            LogUtils.info("chat", "== ChatEntity.TYPE_AUDIO==");
            entity.type = 1001;
            entity.direction = 1;
            entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
            entity.mediaContent = jObject.optString("content", "");
        } else if (messageType.equals("2")) {
            LogUtils.info("chat", "== ChatEntity.TYPE_IMAGE==");
            entity.type = 1002;
            entity.direction = 0;
            entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
            entity.mediaContent = jObject.optString("content", "");
        } else if (messageType.equals("4")) {
            JSONObject o = null;
            String content = jObject.optString("content", "");
            if (!TextUtils.isEmpty(content)) {
                try {
                    o = new JSONObject(content);
                } catch (Exception e) {
                }
            }
            LogUtils.info("chat", "==temp==" + o);
            // The type is set to 1003 only when the content parses as JSON; otherwise type and
            // isSelf are left unchanged, but the raw content is still stored.
            if (o != null) {
                entity.type = 1003;
                entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
            }
            entity.content = jObject.optString("content", "");
            entity.direction = 0;
        } else if (messageType.equals("6")) {
            JSONObject jsonObject = null;
            String jContent = jObject.optString("content", "");
            if (!TextUtils.isEmpty(jContent)) {
                try {
                    jsonObject = new JSONObject(jContent);
                } catch (Exception e) {
                }
            }
            // Content that is empty or not JSON returns early with no content set, so handleChat
            // skips the insert.
            if (jsonObject != null) {
                String lastTitle = jsonObject.optString("title");
                // A title equal to lastTitle, ignoring case, returns early just like a repeated
                // text.
                if (lastTitle.equalsIgnoreCase(entity.lastTitle)) {
                    return;
                }
                entity.fromServer = true;
                entity.type = 1000;
                entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
                entity.content = jsonObject.optString("title", "");
                entity.direction = 0;
            } else {
                return;
            }
        } else if (messageType.equals("1000")) {
            entity.fromServer = true;
            entity.type = 1004;
            entity.direction = 0;
            entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
            entity.content = jObject.optString("content", "");

        }
        // While the app is in the background each handled message adds one to the preference
        // "count_<orderId>": a stored 2 becomes 3, and a missing key starts at 1.
        if (!ZentafenApplication.getInstance().isForeground()) {
            if (ZentafenApplication.getInstance().getYCSharedPreferences().getPreferences()
                    .contains("count_" + entity.orderId)) {
                int orderId = ZentafenApplication.getInstance().getYCSharedPreferences()
                        .getChatCountByOrder(entity.orderId);
                // The value read here is the current count for that order, not an order id.
                orderId = orderId + 1;
                ZentafenApplication.getInstance().getYCSharedPreferences().setChatCountByOrder(entity.orderId, orderId);
            } else {
                ZentafenApplication.getInstance().getYCSharedPreferences().setChatCountByOrder(entity.orderId, 1);
            }

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the push action is handled; its "new_push_content" extra must be a JSON array
        // string, and malformed JSON is logged and dropped.
        if (intent != null) {
            intent.setComponent(null);
            String action = intent.getAction();
            LogUtils.error(TAG, "--action=" + action);
            if ("com.zentafen.android.new.push.message.action".equals(action)) {
                Bundle dataBundle = intent.getExtras();
                String message = dataBundle.getString("new_push_content");
                if (!TextUtils.isEmpty(message)) {
                    try {
                        JSONArray jsonArr = new JSONArray(message);
                        // Dispatch happens later on the handler's looper, after onStartCommand has
                        // returned, one message per push carrying the whole array.
                        Message msg = new Message();
                        msg.what = 10001;
                        msg.obj = jsonArr;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.error(TAG, e.getMessage());
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, not bound.
        return null;
    }

    /**
     * Downloads a voice message into the cache directory "chat_voice" and hands the entity and its
     * provider row uri to VoiceDownloadListener.
     */
    private void downloadVoiceMessage(ChatMessage entity, Uri id) {

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

        // The file name is the hash of mediaContent plus ".amr", so the same media reference
        // always maps to the same cache file.
        File file = CacheUtils.getCacheFile(getApplicationContext(), CommonUtils.getAppDirectory(), "chat_voice",
                HashUtils.hash(entity.mediaContent) + ".amr");
        VoiceDownloadTask downloadTask = new VoiceDownloadTask(getApplicationContext(), new VoiceDownloadListener(
                this, entity, id), file.getAbsolutePath());
        // The params list is passed empty; the request is identified only by mediaContent.
        downloadTask.addParams(entity.mediaContent, params);
        downloadTask.setShowProgress(false);
        downloadTask.execute();

    }

    /**
     * Maps an order-status type to a loop-message msg_type; unknown types, and CHANGE_CAR, do
     * nothing, and jsonO is read without a null check.
     */
    public void handleOrderStatus(JSONObject jsonO, Context context) {
        String type = jsonO.optString("type");
        if ("SERVICE_DONE".equals(type)) {
            orderChanged = true;
            sendOrderBroadcast(jsonO, ZentafenService.this, false, 100008);
        } else if ("CHANGE_CAR".equals(type)) {
            return;
        } else if ("P_DRIVER_CONFIRM".equals(type)) {
            sendOrderBroadcast(jsonO, ZentafenService.this, false, 100004);
        } else if ("RECEPTION_DRIVER".equals(type)) {
            sendOrderBroadcast(jsonO, ZentafenService.this, false, 100005);
        } else if ("DRIVER_ARRIVE".equals(type)) {
            // DRIVER_ARRIVE is the only type passed true, so it alone also writes a chat row for
            // the order.
            sendOrderBroadcast(jsonO, ZentafenService.this, true, 100005);
        } else if ("SERVICE_START".equals(type)) {
            sendOrderBroadcast(jsonO, ZentafenService.this, false, 100010);
        } else if ("SERVICE_CANCEL".equals(type)) {
            sendOrderBroadcast(jsonO, ZentafenService.this, false, 100005);
        } else if (type.equals("AUTO_PAYMENT")) {
            orderChanged = true;
            String summary = jsonO.optString("summary", "");
            JSONObject json = jsonO.optJSONObject("content");
            // Here the order id is taken as a string from content and broadcast as that string,
            // unlike sendOrderBroadcast's long id.
            String order_id = json != null ? json.optString("order_id", "") : "";

            LockScreenUtils.setOrderId(order_id);

            Intent intent = new Intent();
            intent.setAction("com.zentafen.android.loop.message");
            intent.putExtra("msg_type", 100011);
            intent.putExtra("summary", summary);
            intent.putExtra("service_order_id", order_id);
            sendBroadcast(intent);
        } else if ("ZUOBI".equals(type) || "USER_LEVEL".equals(type)) {
            String summary = jsonO.optString("summary", "");
            DeepLinkUtils.handle(getApplicationContext(), summary);
        }
    }

    /**
     * Sends a loop-message broadcast for an order event; when the boolean is true and content
     * holds an order_id above zero it first stores the summary as an order-category chat row.
     */
    private void sendOrderBroadcast(JSONObject jsonO, Context context, boolean xaxiba, int msg_type) {
        if (jsonO != null) {
            String summary = jsonO.optString("summary", "");
            // create_time is in seconds and stored in milliseconds; a missing value gives 0.
            long create_time = jsonO.optLong("create_time", 0l) * 1000;
            JSONObject ajobj = jsonO.optJSONObject("content");
            // Without a "content" object nothing is stored and no broadcast is sent.
            if (ajobj != null) {
                long order_id = CommonUtils.getLongValue(ajobj, "order_id");
                String message_id = jsonO.optString("id", "");;
                if (order_id > 0 && xaxiba) {
                    ChatMessage entity = new ChatMessage();
                    entity.type = 1000;
                    entity.orderId = order_id;
                    entity.content = summary;
                    entity.direction = 0;
                    entity.chatType = 10002;
                    entity.time = create_time;
                    entity.messageId = message_id;
                    entity.isSelf = (ZentafenApplication.getInstance().isForeground() ? true : false);
                    entity.category = ChatMessage.CATEGORY_ORDER;
                    Uri uri = context.getContentResolver().insert(ChatUris.CONTENT_URI, entity.toContentValues());
                    LogUtils.info("zhangsan", "订单消息：" + entity);
                    LogUtils.info(TAG, "uri:" + uri);
                }
                Intent intent = new Intent();
                intent.setAction("com.zentafen.android.loop.message");
                intent.putExtra("msg_type", msg_type);
                intent.putExtra("summary", summary);
                // The order id is attached, as a string, only for 100005 and 100008:
                // RECEPTION_DRIVER sends it, P_DRIVER_CONFIRM (100004) does not.
                if (msg_type == 100005 || msg_type == 100008) {
                    intent.putExtra("service_order_id", order_id + "");
                }
                sendBroadcast(intent);
            }
        }
    }

    /**
     * 新活动消息：弹出通知
     */
    public void handleNewActivity(JSONObject jsonObj, Context context) {
        // Only type "new_activity" with a non-empty summary raises a notification, using a
        // notification id taken from preferences; every other type is ignored.
        String type = jsonObj.optString("type");
        if ("new_activity".equals(type)) {
            String summary = jsonObj.optString("summary");
            if (!TextUtils.isEmpty(summary)) {
                DeepLinkUtils.handle(ZentafenApplication.getInstance().getYCSharedPreferences().getNewNotifiactionID(), context, summary);
            }
        } else {
            return;
        }
    }

    /**
     * Static with a weak reference so queued messages do not keep a destroyed service reachable;
     * once it is collected, pending messages are discarded.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<ZentafenService> mService;

        MessageHandler(ZentafenService ycService) {
            mService = new WeakReference<ZentafenService>(ycService);
        }

        @Override
        public void handleMessage(Message msg) {
            ZentafenService ycService = mService.get();
            if (ycService != null) {
                switch (msg.what) {
                    case 10001:
                        JSONArray jsonArr = (JSONArray) msg.obj;
                        // Elements are dispatched in array order; elements that are not JSON
                        // objects become null and are ignored by dispatchMessage.
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObj = jsonArr.optJSONObject(i);
                            ycService.dispatchMessage(jsonObj);
                        }
                        break;

                    default:
                        break;
                }
            }
        }

    }

}
