/*
 * Models a push notice: getMessageByJSON builds one from a push payload, insertMessage stores it
 * through the content provider at LocationUris.NOTICE_MESSAGE_URI using toContentValues, and
 * queryMessages rebuilds objects from the same column names. Every query and delete passes through
 * a shared user filter. The filter keeps rows whose user_id is -1 plus, when someone is logged in,
 * rows of the current user id read from the application's shared preferences. Parsing, storing and
 * reading all swallow their exceptions, so callers see null results or nothing at all rather than
 * errors.
 */
package com.zentafen.android.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.provider.LocationUris;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息实体类
 */
public class NoticeMessage implements Serializable {

    /**
     * Log tag used by queryMessages when a query or row mapping throws.
     */
    public static final String TAG = NoticeMessage.class.getSimpleName();

    /**
     * Set to 4 by the constructor and written to the "class" column by toContentValues;
     * queryMessages does not read it back.
     */
    public int notice_class;

    public static final String PUSH_MSG_TYPE_UPGRADE = "upgrade";   //.消息类型 升级
    public static final String PUSH_MSG_TYPE_AD = "ad";             // 广告
    public static final String PUSH_MSG_TYPE_ACTIVE = "active";     // 活动
    public static final String PUSH_MSG_TYPE_COUPON = "coupon";     // 券
    /**
     * Same string as the show_type = 'point' literal that the point queries and deletes below
     * filter on.
     */
    public static final String PUSH_MSG_WHERE_POINT = "point";
    public static final String PUSH_MSG_WHERE_UNLOCK = "unlock";    // 解锁
    public static final String PUSH_MSG_WHERE_BELT = "belt";        // 横幅


    private String showWhere;

    private String openType;

    private String openContent;

    private String summary;


    /**
     * Comes from the top-level "id" of the push JSON and is stored in the "msg_id" column, which
     * deletedMessage matches on.
     */
    private String msgId;   //.消息id

    /**
     * Epoch seconds, because getMessageByJSON compares it with System.currentTimeMillis() / 1000
     * and builds no message unless it lies in the future.
     */
    private long expiredTime;

    /**
     * Defaults to 1 when the push content has no "silence" key.
     */
    private int silence;

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    /**
     * Stays 0 unless the push content carries a non-empty "order_id".
     */
    private long order_id;    //.订单id

    private String type;

    /**
     * Filled only when reading back, from the provider's "id" column; toContentValues never writes
     * it, so the stored value comes from the provider.
     */
    private int keyid;

    /**
     * Set from the logged-in user id at parse time, or -1 when none; the user filter shows -1 rows
     * to everyone.
     */
    private long user_id;   // -1 为全部消息

    private long create_time;

    public int getCar_type_id() {
        return car_type_id;
    }

    /**
     * Like product_type_id and asap, this is filled only from the optional "params" object.
     * toContentValues and queryMessages do not carry it, so it reads 0 after a store and reload.
     */
    private int car_type_id;


    /**
     * Set together with effective_time, and only when the push content has a non-null "source_id".
     */
    private String source_id;

    private long effective_time;

    public int getAsap() {
        return asap;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public void setAsap(int asap) {
        this.asap = asap;
    }

    public int getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    private int product_type_id;

    private int   asap;        //是否为实时


    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }


    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getKeyid() {
        return keyid;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShow_type() {
        return showType;
    }

    public void setShow_type(String showType) {
        this.showType = showType;
    }

    /**
     * The point queries and deletes pick rows by this value.
     */
    private String showType;

    public String getShow_where() {
        return showWhere;
    }

    public void setShow_where(String showWhere) {
        this.showWhere = showWhere;
    }

    public String getOpen_type() {
        return openType;
    }

    public void setOpen_type(String openType) {
        this.openType = openType;
    }

    public String getOpen_content() {
        return openContent;
    }

    public void setOpen_content(String openContent) {
        this.openContent = openContent;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getExpired_time() {
        return expiredTime;
    }

    public void setExpired_time(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public long getUser_id() {
        return user_id;
    }


    public long getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(long effective_time) {
        this.effective_time = effective_time;
    }


    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }


    /**
     * Any exception, including one from a null nm, is printed and swallowed, so the caller gets no
     * sign that the insert failed.
     */
    public static void insertMessage(Context context, NoticeMessage nm) {
        try {
            context.getContentResolver().insert(LocationUris.NOTICE_MESSAGE_URI, nm.toContentValues());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showWhere, openType and summary start as placeholders equal to their own key names.
     * getMessageByJSON and queryMessages overwrite all three, so the placeholders remain only on
     * objects built and filled by hand.
     */
    public NoticeMessage() {
        this.notice_class = 4;
        this.showWhere = "show_where";
        this.openType = "open_type";
        this.summary = "summary";
    }

    /**
     * Builds a brace-wrapped key:value list for logging; msgId, keyid, user_id and effective_time
     * are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("notice_class:" + 4);
        sb.append(",type:" + type);
        sb.append(",show_type:" + showType);
        sb.append(",show_where:" + showWhere);
        sb.append(",open_type:" + openType);
        sb.append(",open_content:" + openContent);
        sb.append(",summary:" + summary);
        sb.append(",create_time:" + create_time);
        sb.append(",expired_time:" + expiredTime);
        sb.append(",silence:" + silence);
        sb.append(",source_id:" + source_id);
        sb.append(",product_type_id:" + product_type_id);
        sb.append(",car_type_id:" + car_type_id);
        sb.append(",asap:" + asap);
        sb.append(",order_id:" + order_id);
        sb.append("}");
        return sb.toString();
    }

    /**
     * @MethodName getMessageByJSON
     * @Description 从json 中获取推送消息
     */
    public static NoticeMessage getMessageByJSON(JSONObject json, Context context) {
        // type, id, summary and create_time are read from the top level, and all other fields from
        // the nested "content" object. A missing json or content gives null.
        if (json == null) {
            return null;
        }
        JSONObject contentJson = json.optJSONObject("content");
        if (contentJson == null) {
            return null;
        }
        NoticeMessage nm = null;

        // Whole seconds, so expired_time from the payload is taken as epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        long expiredTime = contentJson.optLong("expired_time", 0);
        // Example: with now = 1000, expired_time 1500 builds a message, while 900 or a missing key
        // (0) leaves nm null and returns null.
        if (now < expiredTime) {
            nm = new NoticeMessage();

            String type = json.optString("type", "");
            String msgid = json.optString("id", "");
            String summary = json.optString("summary", "");
            long createTime = json.optLong("create_time", 0);

            String showType = contentJson.optString("show_type", "");
            String showWhere = contentJson.optString("show_where", "");
            String openType = contentJson.optString("open_type", "");
            String openContent = contentJson.optString("open_content", "");

            // With no default, optString yields "" for a missing key, which skips the block. A
            // non-empty value must be decimal digits, since Long.parseLong would throw here
            // uncaught.
            String orderId = contentJson.optString("order_id");
            if (!CommonUtils.isEmpty(orderId)) {
                nm.setOrder_id(Long.parseLong(orderId));
            }

            // isNull is true for both a missing key and a JSON null. In that case source_id stays
            // null and effective_time stays 0.
            if (!contentJson.isNull("source_id")) {
                nm.setSource_id(contentJson.optString("source_id"));
                nm.setEffective_time(contentJson.optLong("effective_time", 0));
            }


            int silence = contentJson.optInt("silence", 1);
            // With no params the three fields stay 0; with params, each missing key inside
            // defaults to 1.
            JSONObject param = contentJson.optJSONObject("params");
            if (param != null) {
                int product_type_id = param.optInt("product_type_id", 1);
                int car_type_id = param.optInt("car_type_id", 1);
                int asap = param.optInt("is_asap", 1);
                nm.setProduct_type_id(product_type_id);
                nm.setCar_type_id(car_type_id);
                nm.setAsap(asap);
            }


            nm.setExpired_time(expiredTime);
            nm.setOpen_content(openContent);
            nm.setSummary(summary);
            nm.setSilence(silence);
            nm.setOpen_type(openType);
            nm.setType(type);
            nm.setMsgId(msgid);
            nm.setShow_where(showWhere);
            nm.setShow_type(showType);
            nm.setCreate_time(createTime);
            // Text "null", an empty string or null all map to "-1", so a logged-out push is stored
            // in the shared bucket. Example: "" gives user_id -1, and "42" gives 42.
            String userId = ZentafenApplication.getInstance().getYCSharedPreferences().getUserId();
            if("null".equals(userId) || "".equals(userId)  || TextUtils.isEmpty(userId)) {
                userId = "-1";
            }
            nm.setUser_id(Long.parseLong(userId));


        }
        // Null here means the message had already expired.
        return nm;
    }


    /**
     * Keys match the column names queryMessages reads back; keyid, product_type_id, car_type_id
     * and asap are not written.
     */
    public ContentValues toContentValues() {

        ContentValues cValue = new ContentValues();
        cValue.put("show_type", showType);
        cValue.put("show_where", showWhere);
        cValue.put("open_type", openType);
        cValue.put("open_content", openContent);
        cValue.put("summary", summary);
        cValue.put("expired_time", expiredTime);
        cValue.put("silence", silence);
        cValue.put("type", type);

        // notice_class is stored under the column name "class".
        cValue.put("class", notice_class);

        cValue.put("msg_id", msgId);
        cValue.put("user_id", user_id);
        cValue.put("create_time", create_time);


        cValue.put("source_id", source_id);
        cValue.put("effective_time", effective_time);

        cValue.put("order_id", order_id);  //.订单id
        cValue.put("create_time", create_time);

        return cValue;

    }

    /**
     * Deletes point rows whose show_where equals the argument named type, within the current user
     * scope added by deleteByWhere.
     */
    public static void deletedMessagesPoint(Context context, String type) {

        String cause = "show_type= 'point' and show_where = ? ";

        deleteByWhere(context, cause, new String[]{String.valueOf(type)});
    }

    public static void deletedMessage(Context context, String msgId) {
        deleteByWhere(context, "msg_id= ? ", new String[]{msgId});
    }

    /**
     * Appends the user scope to where before deleting. Example: user "42" and "msg_id= ? " become
     * "msg_id= ?  and user_id in (-1,42)"; with no user, " and user_id in (-1)" is appended
     * instead. An empty or "null" where becomes "user_id in (-1)" in both branches.
     */
    private static void deleteByWhere(Context context, String where, String[] whereArgs) {

        String userId = ZentafenApplication.getInstance().getYCSharedPreferences().getUserId();

        // Same empty-user test as getMessageByJSON, so rows written while logged out stay
        // reachable under the -1 scope.
        if("null".equals(userId)|| "".equals(userId) || TextUtils.isEmpty(userId)) {
            if(TextUtils.isEmpty(where) || "null".equals(where)) {
                where = "user_id in (-1)";
            } else {
                where = where + " and user_id in (-1)";
            }


        } else {
            // Example for user "42" with an empty where: the result is just "user_id in (-1)".
            if(TextUtils.isEmpty(where) || "null".equals(where)) {
                where = "user_id in (-1)";
            } else {
                where = where + " and user_id in (-1," + userId + ")";
            }

        }

        // Delete failures are printed and swallowed; callers cannot tell whether rows were
        // removed.
        try {
            context.getContentResolver().delete(LocationUris.NOTICE_MESSAGE_URI, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cutoff is concatenated into the clause, hence null whereArgs. Pass time in epoch seconds
     * to match what getMessageByJSON stores.
     */
    public static void deletedMessagesByTime(Context context, long time) {
        String cause = "show_type =  'point'  and expired_time <" + time;
        deleteByWhere(context, cause, null);
    }

    /**
     * Returns messages with expired_time greater than time, newest create_time first, or null (not
     * an empty list) when none match.
     */
    public static List<NoticeMessage> getMessages4NowTime(Context context, long time) {

        String select = "expired_time> ?";
        String[] selectArgs = new String[]{String.valueOf(time)};
        String sortOrder = "create_time DESC";

        return queryMessages(context, select, selectArgs, sortOrder);
    }


    /**
     * Returns every point row in the current user scope in the provider's default order, or null
     * when there are none.
     */
    public static List<NoticeMessage> getMessages4Point(Context context) {
        String select = "show_type= 'point'";
        String[] selectArgs = null;
        String sortOrder = null;

        return queryMessages(context, select, selectArgs, sortOrder);
    }

    /**
     * Adds the same user scope as deleteByWhere, then maps each row. The result is null for a null
     * or empty cursor, or for an exception before the first row. If a row fails midway, the rows
     * mapped so far are returned. The cursor is closed in every case.
     */
    private static List<NoticeMessage> queryMessages(Context context, String select, String[] selectArgs, String sortOrder) {
        Cursor cursor = null;
        List<NoticeMessage> messages = null;

        try {
            String userId = ZentafenApplication.getInstance().getYCSharedPreferences().getUserId();

            if("null".equals(userId)|| "".equals(userId) || TextUtils.isEmpty(userId)) {
                if(TextUtils.isEmpty(select) || "null".equals(select)) {
                    select = "user_id in (-1)";
                } else {
                    select = select + " and user_id in (-1)";
                }
            } else {
                if(TextUtils.isEmpty(select) || "null".equals(select)) {
                    select = "user_id in (-1)";
                } else {
                    select = select + " and user_id in (-1," + userId + ")";
                }
            }


            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(LocationUris.NOTICE_MESSAGE_URI, null, select, selectArgs, sortOrder);
            // Requires at least one row and a successful moveToFirst, because the do-while reads
            // the current row before advancing.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                messages = new ArrayList<NoticeMessage>();
                do {
                    NoticeMessage nm = new NoticeMessage();
                    nm.setExpired_time(cursor.getLong(cursor.getColumnIndex("expired_time")));
                    nm.setOpen_content(cursor.getString(cursor.getColumnIndex("open_content")));
                    nm.setOpen_type(cursor.getString(cursor.getColumnIndex("open_type")));
                    nm.setShow_type(cursor.getString(cursor.getColumnIndex("show_type")));
                    nm.setShow_where(cursor.getString(cursor.getColumnIndex("show_where")));
                    nm.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
                    nm.setSilence(cursor.getInt(cursor.getColumnIndex("silence")));
                    nm.setType(cursor.getString(cursor.getColumnIndex("type")));
                    // keyid comes from the provider's own "id" column, which toContentValues never
                    // sets.
                    nm.setKeyid(cursor.getInt(cursor.getColumnIndex("id")));
                    nm.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
                    nm.setUser_id(cursor.getLong(cursor.getColumnIndex("user_id")));
                    nm.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
                    nm.setSource_id(cursor.getString(cursor.getColumnIndex("source_id")));
                    nm.setEffective_time(cursor.getLong(cursor.getColumnIndex("effective_time")));
                    nm.setOrder_id(cursor.getLong(cursor.getColumnIndex("order_id")));
                    messages.add(nm);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // The exception is only logged, so the caller sees null or a partial list rather than
            // an error.
            LogUtils.e(TAG, "e=" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }


}
