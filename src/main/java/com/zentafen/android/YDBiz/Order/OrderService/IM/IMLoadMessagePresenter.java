/*
 * Loads one order's chat messages from the chat content provider into a list that starts with a
 * system tips entry, and hands the list to an ImChatVIew. A ContentObserver registered in the
 * constructor reloads the list on provider changes, except for the change caused by its own
 * deletion of voice rows whose file is gone. Two update methods rewrite state columns of the
 * order's rows: one moves played voice rows and a send state to new values, the other marks every
 * row read and not playing. unregisterContentObserver must be called when the screen is done, as
 * registration happens at construction.
 */
package com.zentafen.android.YDBiz.Order.OrderService.IM;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;

import java.util.ArrayList;

public class IMLoadMessagePresenter {
    private OrderInfo mBorderEntity;
    private Activity mContext;
    private ImChatVIew imChatVIew;
    private ArrayList<ChatEntity> listData;
    private ContentResolver mResolver;
    /**
     * Cleared before a self-triggered delete so the next observer callback skips one reload; that
     * callback sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Only the first load can mark the newest message for autoplay, because the observer clears
     * this before any reload it starts.
     */
    private Boolean isAutoPlay = false;

    public IMLoadMessagePresenter(ImChatVIew imChatVIew, OrderInfo mBorderEntity, Activity context, Boolean isAutoPlay) {
        this.imChatVIew = imChatVIew;
        this.mBorderEntity = mBorderEntity;
        this.mContext = context;
        this.isAutoPlay = isAutoPlay;
        mResolver = context.getContentResolver();
        // The observer field is initialized before this constructor body runs, so registration
        // gets a live observer; true also matches the per-row URIs used for deletes.
        mResolver.registerContentObserver(ChatColumn.CONTENT_URI, true, observer);

    }

    public void unregisterContentObserver() {
        mResolver.unregisterContentObserver(observer);
    }

    public void loadMessage() {
        // A new list is built on every call, so the view always receives a fresh object.
        listData = new ArrayList<ChatEntity>();

        Cursor cursor = null;
        try {
            listData.clear();
            listData.add(addFirstTips());
            String selection = String.format("%s=?", "service_order_id");
            // The order id is a bound argument for "service_order_id=?", and rows come back in
            // ascending _id order after the tips entry.
            String[] selectionArgs = new String[]{String.valueOf(mBorderEntity.serviceOrderId)};
            String orderBy = String.format("%s ASC", "_id");
            cursor = mResolver.query(ChatColumn.CONTENT_URI, null, selection, selectionArgs, orderBy);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    ChatEntity bean = ChatEntity.parseCursor(cursor);
                    // Type 1000, the tips entry's type, and types 1002 to 1004 are shown as read;
                    // a 1001 row with download state 0 whose file is missing from chat_voice is
                    // deleted and skipped.
                    if (bean.chatType == 1000) {
                        bean.isRead = true;
                    } else if (bean.downloadState == 0 && bean.chatType == 1001
                            && !FileManager.getInstance().exists(mContext, YDCommonUtils.sdCardIsAvailable(), "chat_voice", bean.mediaId)) {
                        // 语音文件已不存在，删除该条记录，且不因本次删除触发刷新
                        isRefresh = false;
                        // Deletes by row id; the change notification this causes is skipped
                        // through isRefresh.
                        Uri uri = ContentUris.withAppendedId(ChatColumn.CONTENT_URI, bean.id);
                        mResolver.delete(uri, null, null);

                        continue;
                    } else if (bean.chatType == 1002 || bean.chatType == 1003 || bean.chatType == 1004) {
                        bean.isRead = true;
                    }
                    listData.add(bean);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // 查询失败时仍显示已加载的消息
        } finally {
            // Whatever was collected is shown even if the query throws; the list is empty only
            // when building the tips entry failed, and then the view is not updated.
            if (listData.size() > 0) {
                if (isAutoPlay) {
                    // The last entry is the newest message, or the tips entry itself when the
                    // order has no rows.
                    listData.get(listData.size() - 1).isAutoplay = true;
                }

                imChatVIew.updateChatView(listData);

            }
            if (cursor != null) {
                cursor.close();
            }


        }
    }

    public void setmBorderEntity(OrderInfo mBorderEntity) {
        this.mBorderEntity = mBorderEntity;
    }

    public ContentResolver getmResolver() {
        return mResolver;
    }

    /**
     * The Handler is bound to the constructing thread's looper, so onChange runs on that thread,
     * which must have a looper.
     */
    private ContentObserver observer = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (isRefresh) {
                isAutoPlay = false;
                loadMessage();
            }
            isRefresh = true;
        }
    };

    /**
     * The tips entry exists only in memory and is never written to the provider; the context must
     * be an IMActivity because the styled text comes from its fragment.
     */
    private ChatEntity addFirstTips() {
        ChatEntity entity = new ChatEntity();
        entity.isFromSystem = true;
        // A non-numeric order id yields 0 here.
        entity.serviceOrderId = BaseTypeUtils.stol(mBorderEntity.serviceOrderId, 0L);
        if (mBorderEntity.order_type == 10) {
            entity.content = mContext.getString(R.string.order_zc_succeed);
            entity.mSpannableString = ((IMActivity) mContext).getContactDriverFragment().getSpannableStringByName();
        } else if (mBorderEntity.order_type == 50) {
            entity.content = mContext.getString(R.string.order_zc_succeed);
            entity.mSpannableString = ((IMActivity) mContext).getContactDriverFragment().getSpannableStringByName();
        } else {
            entity.content = mContext.getString(R.string.order_zc_succeed);
            entity.mSpannableString = ((IMActivity) mContext).getContactDriverFragment().getSpannableStringByName();
        }
        // Seconds to milliseconds: 1500000000 becomes 1500000000000.
        entity.date = mBorderEntity.confirmTime * 1000;
        entity.source = 10002;
        entity.isRead = true;
        entity.chatType = 1000;
        entity.sessionId = "";
        entity.downloadState = 0;
        entity.headId = "";
        entity.mediaTimeLength = 0;
        entity.sendState = 0;
        entity.mediaId = "";
        entity.isPlaying = true;
        return entity;
    }

    public void initUnReadMsg() {// 已经播放过的语音消息，将download_state置2，表示已读，下次不再播放

        // The numbers are written into the clause, giving "service_order_id=? AND
        // chat_message_type=1001 AND download_state=1"; only the order id is bound.
        String where = String.format("%s=? AND %s=%s AND %s=%s",
                "service_order_id",
                "chat_message_type", 1001,
                "download_state", 1);
        String[] whereArgs = new String[]{String.valueOf(mBorderEntity.serviceOrderId)};
        ContentValues contentValues = new ContentValues();
        contentValues.clear();
        contentValues.put("download_state", 2);
        try {
            mResolver.update(ChatColumn.CONTENT_URI, contentValues, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Type 1001 rows with send state 2 are set to 1; this update has its own error handling,
        // so it runs even if the first one failed.
        String format = String.format("%s=? AND %s=%s AND %s=%s", "service_order_id", "chat_message_type", 1001, "chat_send_state", 2);
        contentValues.clear();
        contentValues.put("chat_send_state", 1);
        try {
            mResolver.update(ChatColumn.CONTENT_URI, contentValues, format, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void updateReadMsg() {// 将该订单的消息更新为已读
        String format = String.format("%s=?", "service_order_id");
        String[] whereArgs = new String[]{String.valueOf(mBorderEntity.serviceOrderId)};
        ContentValues contentValues = new ContentValues();
        // media_is_playing is reset to 0 for every row of the order as well; failures are only
        // logged.
        contentValues.put("chat_read_state", Integer.valueOf(1));
        contentValues.put("media_is_playing", Integer.valueOf(0));
        try {
            mResolver.update(ChatColumn.CONTENT_URI, contentValues, format, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
