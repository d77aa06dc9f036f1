/*
 * Represents an account push message and moves it between three forms: a JSON push payload, a
 * ContentValues row, and a cursor row of the provider at PushColumns.CONTENT_URI. getMessageByJSON
 * builds an entity from a payload, and insertMessage stores the full row. updateMessage rewrites
 * only the read flag, matched by message_id, and deletedMessagesByTime removes rows whose
 * expired_time is below a cutoff. The queries run through getMessageByCursor, newest create_time
 * first, and getUnReadData counts one user's rows with isRead 0. The expiry is fixed at parse time
 * as create_time plus 28 days counted in seconds, so create_time and every cutoff passed in must
 * use that same unit.
 */
package com.zentafen.android.BaseData.Model.MessageModel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zentafen.android.BaseData.SqliteDB.PushColumns;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccountMessageEntity implements Serializable {


    private static String TAG = AccountMessageEntity.class.getSimpleName();
    /**
     * 60*60*24*28 = 2,419,200, the number of seconds in 28 days. Added to create_time, it spans 28
     * days only when create_time is a seconds timestamp.
     */
    private static final long EXPIREDTIME = 60 * 60 * 24 * 28;//28天
    /**account_id :
     * account_icon :
     * account_name :
     * msg_type :
     * message_id :
     * msg_title :
     * msg_summary :
     * msg_content :
     * img_url :
     * open_type :
     * open_url :
     * silence :
     * params :
     * {}
     * user_id :
     * create_time  时间戳
     */


    private String account_id;
    private String account_icon;
    private String account_name;
    private String msg_type;
    /**
     * Holds the payload's message_id and is stored in the message_id column, which is the key
     * updateMessage matches on.
     */
    private long id;

    private String msg_title;
    private String msg_summary;
    private String msg_content;
    private String img_url;
    private String open_type;
    private String open_url;
    private String service_order_id;
    private String device_id;
    private long user_id;
    /**
     * create_time
     * 时间戳
     */
    private long create_time;
    /**
     * Stays 0 when the payload has no create_time. Such a row is removed by deletedMessagesByTime
     * for any positive cutoff and is never returned by getMessages4NowTime for a non-negative
     * time. There is no getter; it is only read back from the cursor.
     */
    private long expired_time;//过期时间

    /**
     * getMessageByJSON defaults this to 1 when the payload omits silence.
     */
    private int silence;
    /**
     * Starts at 0, so a freshly parsed message is stored as unread until setRead changes it.
     */
    private int isRead = 0;// 0 代表未读，1代表已读

    public int getRead() {
        return isRead;
    }

    public void setRead(int read) {
        isRead = read;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_icon() {
        return account_icon;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public long getId() {
        return id;
    }

    /**
     * The argument is the message_id value; it lands in id.
     */
    public void setId(long message_id) {
        this.id = message_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_summary() {
        return msg_summary;
    }

    public void setMsg_summary(String msg_summary) {
        this.msg_summary = msg_summary;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getService_order_id() {
        return service_order_id;
    }

    public void setService_order_id(String service_order_id) {
        this.service_order_id = service_order_id;
    }

    /**
     * Returns null when the object or its "content" object is missing. Absent strings become "",
     * absent numbers become 0, and silence becomes 1. The account fields stay null without an
     * "account" object, and service_order_id stays null without "params".
     */
    public static AccountMessageEntity getMessageByJSON(JSONObject messageObject, Context context) {

        if (messageObject == null) {
            return null;
        }
        JSONObject contentObject = messageObject.optJSONObject("content");
        // create_time and device_id come from the outer object; all other fields come from
        // "content".
        long create_time = messageObject.optLong("create_time", 0);
        if (contentObject == null) {
            return null;
        }

        AccountMessageEntity accountMessageEntity = new AccountMessageEntity();
        JSONObject accountObject = contentObject.optJSONObject("account");
        if (accountObject != null) {
            accountMessageEntity.setAccount_id(accountObject.optString("account_id", ""));
            accountMessageEntity.setAccount_icon(accountObject.optString("account_icon", ""));
            accountMessageEntity.setAccount_name(accountObject.optString("account_name", ""));
        }
        String msg_type = contentObject.optString("msg_type", "");
        // optLong returns a primitive that is boxed here and unboxed again by setId; a missing key
        // gives 0.
        Long message_id = contentObject.optLong("message_id", 0);
        String msg_summary = contentObject.optString("msg_summary", "");
        String msg_title = contentObject.optString("msg_title", "");
        String img_url = contentObject.optString("img_url", "");
        String msg_content = contentObject.optString("msg_content", "");
        String open_type = contentObject.optString("open_type", "");
        String open_url = contentObject.optString("open_url", "");
        int silence = contentObject.optInt("silence", 1);
        JSONObject paramsObject = contentObject.optJSONObject("params");
        if (paramsObject != null) {
            accountMessageEntity.setService_order_id(paramsObject.optString("service_order_id", ""));

        }
        accountMessageEntity.setDevice_id(messageObject.optString("device_id", ""));
        accountMessageEntity.setMsg_type(msg_type);
        // Only a nonzero create_time sets an expiry. For example, create_time 1,000,000 gives
        // expired_time 3,419,200, while 0 leaves expired_time at 0.
        if (create_time != 0) {
            accountMessageEntity.setExpired_time(create_time + EXPIREDTIME);
        }
        accountMessageEntity.setMsg_summary(msg_summary);
        accountMessageEntity.setSilence(silence);
        accountMessageEntity.setOpen_type(open_type);
        accountMessageEntity.setId(message_id);
        accountMessageEntity.setCreate_time(create_time);
        accountMessageEntity.setMsg_title(msg_title);
        accountMessageEntity.setImg_url(img_url);
        accountMessageEntity.setOpen_url(open_url);
        accountMessageEntity.setMsg_content(msg_content);
        accountMessageEntity.setUser_id(contentObject.optLong("user_id", 0));

        return accountMessageEntity;
    }

    /**
     * Writes every column from toContentValues. Any exception is printed and swallowed, so the
     * caller cannot tell whether the insert failed.
     */
    public static void insertMessage(Context context, AccountMessageEntity accountMessageEntity) {
        try {
            context.getContentResolver().insert(PushColumns.CONTENT_URI, accountMessageEntity.toContentValues());
            Logger.d("wong", "insert--->");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the entity passed in, not on this instance, and changes only the isRead column of
     * every row whose message_id equals that entity's id.
     */
    public  void  updateMessage(Context context, AccountMessageEntity accountMessageEntity){
        try {
            String where = "message_id= ?";
            String[] select = {String.valueOf(accountMessageEntity.getId())};
            // The returned count is the number of matched rows; 0 means no stored row has that
            // message_id, and nothing is inserted in that case.
            int update = context.getContentResolver().update(PushColumns.CONTENT_URI, accountMessageEntity.setReadStatusValues(), where, select);
            if (update > 0) {
                Logger.d("wong", "update success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The keys are the provider's column names; every field is written, including expired_time as
     * 0 when no create_time was given.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("message_id", id);
        cv.put("account_icon", account_icon);
        cv.put("account_name", account_name);
        cv.put("msg_type", msg_type);
        cv.put("account_id", account_id);
        cv.put("msg_title", msg_title);
        cv.put("silence", silence);
        cv.put("msg_summary", msg_summary);
        cv.put("msg_content", msg_content);
        cv.put("img_url", img_url);
        cv.put("open_type", open_type);
        cv.put("open_url", open_url);
        cv.put("service_order_id", service_order_id);
        cv.put("user_id", user_id);
        cv.put("create_time", create_time);
        cv.put("expired_time", expired_time);
        cv.put("device_id", device_id);
        cv.put("isRead", isRead);// 0 代表未读，1代表已读
        return cv;
    }

    /**
     * Carries only isRead, so an update with these values leaves every other column as it was.
     */
    public ContentValues setReadStatusValues() {
        ContentValues cv = new ContentValues();

        cv.put("isRead", isRead);// 0 代表未读，1代表已读

        return cv;
    }

    /**
     * 删除过期的消息
     *
     * @param mContext
     * @param expiredTime
     */
    public static void deletedMessagesByTime(Context mContext, long expiredTime) {
        // The comparison is strict: a row whose expired_time equals the cutoff is kept. For
        // example, with cutoff 5,000, rows at 4,999 and 0 are deleted and a row at 5,000 stays.
        String where = "expired_time< ?";
        String[] select = {String.valueOf(expiredTime)};
        deletedMessages(mContext, where, select);
    }

    /**
     * Errors are printed and swallowed, and the deleted-row count is only logged, so callers get
     * no result.
     */
    private static void deletedMessages(Context mContext, String where, String[] select) {
        try {
            int delete = mContext.getContentResolver().delete(PushColumns.CONTENT_URI, where, select);
            if (delete > 0) {
                Logger.d("wong", "delete success");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only rows whose expired_time is strictly above the given time, newest create_time
     * first. Returns null rather than an empty list when nothing matches.
     */
    public static List<AccountMessageEntity> getMessages4NowTime(long data) {
        String where = "expired_time> ?";
        String[] select = {String.valueOf(data)};
        String orderBy = "create_time DESC";
        List<AccountMessageEntity> messages = getMessageByCursor(where, select, orderBy);
        return messages;
    }

    /**
     * The id is bound as a string argument against user_id. Like the other queries, this returns
     * null when no row matches.
     */
    public static List<AccountMessageEntity> getMessage4UserId(long user_id) {
        String where = "user_id= ?";
        String[] select = {String.valueOf(user_id)};
        String orderBy = "create_time DESC";
        List<AccountMessageEntity> messages = getMessageByCursor(where, select, orderBy);
        return messages;
    }


    /**
     * Queries through ContextHolder's context, not a passed one, and asks for all columns with a
     * null projection. Returns null when the cursor is null or empty. The cursor is closed in
     * finally on every path, including after an exception.
     */
    private static List<AccountMessageEntity> getMessageByCursor(String where, String[] select, String orderBy) {
        List<AccountMessageEntity> messages = null;
        Cursor cursor = null;
        try {
            cursor = ContextHolder.getContext().getContentResolver().query(PushColumns.CONTENT_URI, null, where, select, orderBy);
            // The count is checked first, so the list is created only when at least one row
            // exists; otherwise messages stays null.
            if(cursor!=null&&cursor.getCount()>0){
                if (cursor.moveToFirst()) {
                    Logger.e("wong", "m1.getCount()=" + cursor.getCount());
                    messages = new ArrayList<>();
                    AccountMessageEntity accountMessageEntity;
                    do {
                        accountMessageEntity = new AccountMessageEntity();
                        // Each value is looked up by column name, so every name here must exist in
                        // the provider's table. Because the list was created before this loop, an
                        // exception partway through returns the rows read so far.
                        accountMessageEntity.setAccount_id(cursor.getString(cursor.getColumnIndex("account_id")));
                        accountMessageEntity.setAccount_icon(cursor.getString(cursor.getColumnIndex("account_icon")));
                        accountMessageEntity.setAccount_name(cursor.getString(cursor.getColumnIndex("account_name")));
                        accountMessageEntity.setMsg_type(cursor.getString(cursor.getColumnIndex("msg_type")));
                        accountMessageEntity.setMsg_title(cursor.getString(cursor.getColumnIndex("msg_title")));
                        accountMessageEntity.setId(cursor.getLong(cursor.getColumnIndex("message_id")));
                        accountMessageEntity.setMsg_summary(cursor.getString(cursor.getColumnIndex("msg_summary")));
                        accountMessageEntity.setMsg_content(cursor.getString(cursor.getColumnIndex("msg_content")));
                        accountMessageEntity.setImg_url(cursor.getString(cursor.getColumnIndex("img_url")));
                        accountMessageEntity.setOpen_type(cursor.getString(cursor.getColumnIndex("open_type")));
                        accountMessageEntity.setOpen_url(cursor.getString(cursor.getColumnIndex("open_url")));
                        accountMessageEntity.setSilence(cursor.getInt(cursor.getColumnIndex("silence")));
                        accountMessageEntity.setService_order_id(cursor.getString(cursor.getColumnIndex("service_order_id")));
                        accountMessageEntity.setUser_id(cursor.getLong(cursor.getColumnIndex("user_id")));
                        accountMessageEntity.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
                        accountMessageEntity.setDevice_id(cursor.getString(cursor.getColumnIndex("device_id")));
                        accountMessageEntity.setRead(cursor.getInt(cursor.getColumnIndex("isRead")));
                        accountMessageEntity.setExpired_time(cursor.getLong(cursor.getColumnIndex("expired_time")));
                        messages.add(accountMessageEntity);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The exception is logged, not rethrown, so the result may be null or a partial list.
            Logger.e("wong", "e=" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    //获取未read
    public static int getUnReadData(String userId) {
        // A null or empty userId gives 0. A non-numeric one makes Long.parseLong below throw
        // NumberFormatException, which this method does not catch.
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        List<AccountMessageEntity> message4UserId = AccountMessageEntity.getMessage4UserId(Long.parseLong(userId));
        if (message4UserId == null) {
            return 0;
        }
        // Counts only entries whose isRead is exactly 0. For example, read flags 0, 1, 0 give 2.
        int unRead = 0;
        for (int i = 0; i < message4UserId.size(); i++) {
            if (message4UserId.get(i).getRead() == 0) {
                unRead++;
            }

        }
        return unRead;
    }
}
