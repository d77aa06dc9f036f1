/*
 * Models a push notice: it parses one from a push JSON payload, writes it as a row through the
 * ContentResolver at NoticeColumn.CONTENT_URI, and reads or deletes such rows again.
 * getMessageByJSON builds an instance only for a notice that has not yet expired. toContentValues
 * maps the fields onto column names, and insertMessage stores that map. getMessageByCursor
 * rebuilds instances from a query. Parsing sets user_id to -1, and every query and delete here
 * appends user_id in (-1), so these helpers only reach rows carrying that value. The insert, query
 * and delete helpers catch their exceptions and print or log them rather than throwing.
 */
package com.zentafen.android.BaseData.Model.MessageModel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.BaseData.Util.BaseDataUtil;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeMessage implements Serializable {
    /**
     * Used as the log tag when a query fails in getMessageByCursor.
     */
    public static final String TAG = NoticeMessage.class.getSimpleName();

    public static final String PUSH_MSG_TYPE_COUPON = "coupon";//推送消息的类型-卡券专题
    public static final String PUSH_MSG_TYPE_AD = "ad";//推送消息的类型-广告
    public static final String PUSH_MSG_TYPE_UPGRADE = "upgrade";//推送消息的类型-应用升级
    public static final String PUSH_MSG_TYPE_ACTIVE = "active";//推送消息的类型-活动专题


    public static final String PUSH_MSG_WHERE_POINT = "point";//推送-显示位置
    /**
     * Written to the class column by toContentValues; toString prints the literal 4 whatever this
     * field holds.
     */
    public int notice_class = 4;
    private long order_id;
    private String msgId;
    private String type;
    private String show_type;
    /**
     * show_where, open_type and summary start out holding their own field names, so an instance
     * saved without setters stores those strings; getMessageByJSON and getMessageByCursor
     * overwrite all three.
     */
    private String show_where = "show_where";
    private String open_type = "open_type";
    private String open_content;
    private String summary = "summary";
    private long expired_time;
    private int silence;
    /**
     * Filled only from the id column in getMessageByCursor; toContentValues does not write it and
     * it has no getter.
     */
    private int keyid;
    // 数据缓存 用户id
    private long user_id;
    private long create_time;//消息创建时间
    /**
     * Set during parsing only when content has a non-null source_id, together with effective_time;
     * otherwise the two stay null and 0.
     */
    private String source_id;
    private long effective_time;
    /**
     * car_type_id, product_type_id and asap come from the params object during parsing, but
     * toContentValues does not write them and getMessageByCursor does not read them, so messages
     * loaded from storage hold 0 here.
     */
    private int car_type_id;
    private int product_type_id;
    private int asap;

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setEffective_time(long effective_time) {
        this.effective_time = effective_time;
    }

    public long getEffective_time() {
        return effective_time;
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
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getShow_where() {
        return show_where;
    }

    public void setShow_where(String show_where) {
        this.show_where = show_where;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getOpen_content() {
        return open_content;
    }

    public void setOpen_content(String open_content) {
        this.open_content = open_content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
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

    /**
     * Stores one message as a new row built by toContentValues and logs the returned row Uri; any
     * exception is printed and dropped, so the caller cannot tell whether the insert happened.
     */
    public static void insertMessage(Context mContext, NoticeMessage message) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            Uri temp = cr.insert(NoticeColumn.CONTENT_URI,
                    message.toContentValues());
            Logger.d("wong", "rowId-->" + temp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped key:value summary that leaves out msgId, user_id, keyid and
        // effective_time.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("notice_class:4,");
        sb.append("type:" + type + ",");
        sb.append("show_type:" + show_type + ",");
        sb.append("show_where:" + show_where + ",");
        sb.append("open_type:" + open_type + ",");
        sb.append("open_content:" + open_content + ",");
        sb.append("summary:" + summary + ",");
        sb.append("create_time:" + create_time + ",");
        sb.append("expired_time:" + expired_time + ",");
        sb.append("silence:" + silence + ",");
        sb.append("source_id:" + source_id + ",");
        sb.append("product_type_id:" + product_type_id + ",");
        sb.append("car_type_id:" + car_type_id + ",");
        sb.append("asap:" + asap + ",");
        sb.append("order_id:" + order_id);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns null when obi or its content object is missing, or when the notice has already
     * expired; otherwise returns a message with user_id -1. type, id, summary and create_time are
     * read from the top level, everything else from content, and params is optional.
     */
    public static NoticeMessage getMessageByJSON(JSONObject obi, Context context) {
        if (obi == null) {
            return null;
        }
        NoticeMessage mNoticeMessage = null;
        JSONObject content = obi.optJSONObject("content");
        if (content == null) {
            return null;
        }
        String showType = "";
        // Current time in seconds; expired_time is compared with it, so the payload must give
        // expired_time in seconds since the epoch. Example: now 1000 and expired_time 1500 builds
        // a message, while a missing expired_time defaults to 0 and yields null.
        Long creat_time = System.currentTimeMillis() / 1000;
        long expired_time = content.optLong("expired_time", 0L);
        if (creat_time < expired_time) {
            mNoticeMessage = new NoticeMessage();
            String type = obi.optString("type", "");
            String msgId = obi.optString("id", "");
            String summary = obi.optString("summary", "");
            long createTime = obi.optLong("create_time", 0);
            showType = content.optString("show_type", "");
            String show_where = content.optString("show_where", "");
            String open_type = content.optString("open_type", "");
            String open_content = content.optString("open_content", "");
            // optString gives empty text when order_id is absent, which leaves order_id at 0; when
            // present it must be numeric text, since Long.parseLong throws otherwise and nothing
            // here catches it.
            String orderId = content.optString("order_id");
            if (!BaseDataUtil.isEmpty(orderId)) {
                mNoticeMessage.setOrder_id(Long.parseLong(orderId));
            }
            // isNull is true for a missing key or a JSON null, so source_id and effective_time are
            // set only when the payload carries a real source_id.
            if (!content.isNull("source_id")) {
                mNoticeMessage.setSource_id(content.optString("source_id"));
                mNoticeMessage.setEffective_time(content.optLong("effective_time", 0));
            }
            // silence defaults to 1 when the key is absent.
            int silence = content.optInt("silence", 1);
            JSONObject params = content.optJSONObject("params");
            // Without params, product_type_id, car_type_id and asap stay 0; with params, each
            // missing key defaults to 1, and asap is read from is_asap.
            if (params != null) {
                int product_type_id = params.optInt("product_type_id", 1);
                int car_type_id = params.optInt("car_type_id", 1);
                int asap = params.optInt("is_asap", 1);
                mNoticeMessage.setProduct_type_id(product_type_id);
                mNoticeMessage.setCar_type_id(car_type_id);
                mNoticeMessage.setAsap(asap);
            }

            mNoticeMessage.setExpired_time(expired_time);
            mNoticeMessage.setOpen_content(open_content);
            mNoticeMessage.setSummary(summary);
            mNoticeMessage.setSilence(silence);
            mNoticeMessage.setOpen_type(open_type);
            mNoticeMessage.setType(type);
            mNoticeMessage.setMsgId(msgId);
            mNoticeMessage.setShow_where(show_where);
            mNoticeMessage.setShow_type(showType);
            mNoticeMessage.setCreate_time(createTime);
            // -1 is the user_id that every query and delete in this class filters on, so a parsed
            // and inserted message is one those helpers can reach.
            mNoticeMessage.setUser_id(-1);
        }
        return mNoticeMessage;
    }

    /**
     * Maps fields to the provider's column names: notice_class goes to the class column, keyid is
     * not written, and product_type_id, car_type_id and asap are not stored.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("show_type", show_type);
        values.put("show_where", show_where);
        values.put("open_type", open_type);
        values.put("open_content", open_content);
        values.put("summary", summary);
        values.put("expired_time", expired_time);
        values.put("silence", silence);
        values.put("type", type);
        values.put("class", notice_class);
        values.put("msg_id", msgId);
        values.put("user_id", user_id);
        values.put("create_time", create_time);

        // 业务数据
        values.put("source_id", source_id);
        values.put("effective_time", effective_time);
        values.put("order_id", order_id);

        values.put("create_time", create_time);
        return values;
    }

    // Every delete is limited to messages stored with user_id -1
    private static void deletedMessages(Context mContext, String where,
                                        String[] selectionArgs) {
        // A blank where, or the literal text null, becomes just user_id in (-1); anything else
        // gets and user_id in (-1) appended. Example: show_type= ? becomes show_type= ?  and
        // user_id in (-1).
        String selection = where;
        selection = (TextUtils.isEmpty(selection) || "null".equals(selection)) ? "user_id" + " in (" +
                "-1" +
                ")" : selection + " and user_id in (" + "-1" + ")";
        try {
            ContentResolver cr = mContext.getContentResolver();
            // selectionArgs fill the ? placeholders in order; failures are printed and swallowed.
            cr.delete(NoticeColumn.CONTENT_URI, selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes point notices at the given show_where; String.valueOf binds a null show_where as the
     * text null.
     */
    public static void deletedMessagesPoint(Context mContext, String show_where) {
        deletedMessages(mContext, "show_type" + "= 'point' and "
                        + "show_where"
                        + " = ? ",
                new String[]{String.valueOf(show_where)});
    }


    /**
     * The type argument is matched against the show_type column, not the type column.
     */
    public static void deleteAllPushMsg(Context mContext, String type) {
        deletedMessages(mContext, "show_type" + "= ? ",
                new String[]{type});
    }

    /**
     * Deletes point notices whose expired_time is below now_Time. now_Time is concatenated into
     * the SQL, so it must be in the same unit as the stored expired_time, which parsing treats as
     * seconds.
     */
    public static void deletedMessagesByTime(Context mContext, long now_Time) {
        deletedMessages(mContext, "show_type" + " =  'point' "
                + " and " + "expired_time" + " <" + now_Time, null);
    }



    /**
     * Removes every alert notice stored with user_id -1.
     */
    public static void deletedMessagesByAlert(Context mContext) {
        deletedMessages(mContext, "show_type" + "= 'alert'", null);
    }

    /**
     * Returns notices whose expired_time is after now_Time, newest create_time first; now_Time is
     * bound as text, and the result is null rather than empty when nothing matches.
     */
    public static List<NoticeMessage> getMessages4NowTime(Context mContext, long now_Time) {
        return getMessageByCursor(mContext, "expired_time" + "> ?",
                new String[]{String.valueOf(now_Time)},
                "create_time" + " DESC");
    }

    /**
     * Returns point notices in provider order, or null when there are none.
     */
    public static List<NoticeMessage> getMessages4Point(Context mContext) {
        return getMessageByCursor(mContext, "show_type"
                + "= 'point'", null, null);
    }

    public static List<NoticeMessage> getMessageByShowTypeAlert(Context mContext) {
        return getMessageByCursor(mContext, "show_type" + "= 'alert'", null, null);
    }

    /**
     * Adds the same user_id -1 suffix as deletedMessages, then builds one NoticeMessage per row.
     * Each row is read from every column toContentValues writes except class, and the id column is
     * read into keyid.
     */
    private static List<NoticeMessage> getMessageByCursor(Context mContext, String selection, String[] selectionArgs, String sortOrder) {
        List<NoticeMessage> messageList = null;
        Cursor cursor = null;
        try {
            selection = (TextUtils.isEmpty(selection) || "null".equals(selection)) ? "user_id" + " in (" +
                    "-1" +
                    ")" : selection + " and user_id in (" + "-1" + ")";
            ContentResolver cr = mContext.getContentResolver();
            cursor = cr.query(
                    NoticeColumn.CONTENT_URI,
                    null,
                    selection,
                    selectionArgs,
                    sortOrder);
            // The list is created only when the cursor has at least one row, so an empty result
            // returns null and callers must check for it.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                messageList = new ArrayList<NoticeMessage>();
                do {
                    NoticeMessage mNoticeMessage = new NoticeMessage();
                    mNoticeMessage.setExpired_time(cursor.getLong(cursor
                            .getColumnIndex("expired_time")));
                    mNoticeMessage
                            .setOpen_content(cursor.getString(cursor
                                            .getColumnIndex("open_content")
                                    )
                            );
                    mNoticeMessage.setOpen_type(cursor.getString(cursor
                            .getColumnIndex("open_type")));
                    mNoticeMessage.setShow_type(cursor.getString(cursor
                            .getColumnIndex("show_type")));
                    mNoticeMessage.setShow_where(cursor.getString(cursor
                            .getColumnIndex("show_where")));
                    mNoticeMessage.setSummary(cursor.getString(cursor
                            .getColumnIndex("summary")));
                    mNoticeMessage.setSilence(cursor.getInt(cursor
                            .getColumnIndex("silence")));
                    mNoticeMessage.setType(cursor.getString(cursor.getColumnIndex("type")));
                    mNoticeMessage.setKeyid(cursor.getInt(cursor.getColumnIndex("id")));
                    mNoticeMessage.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
                    mNoticeMessage.setUser_id(cursor.getLong(cursor.getColumnIndex("user_id")));
                    mNoticeMessage.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));

                    mNoticeMessage.setSource_id(cursor.getString(cursor.getColumnIndex("source_id")));
                    mNoticeMessage.setEffective_time(cursor.getLong(cursor.getColumnIndex("effective_time")));
                    mNoticeMessage.setOrder_id(cursor.getLong(cursor.getColumnIndex("order_id")));

                    messageList.add(mNoticeMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure in the query or while reading rows is only logged; rows already added are
            // still returned, or null if none were.
            Logger.e(TAG, "e=" + e.getMessage());
        } finally {
            // Closed in finally so the cursor is released on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageList;
    }
}
