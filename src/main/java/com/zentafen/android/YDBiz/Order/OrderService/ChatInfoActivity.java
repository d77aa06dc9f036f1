/*
 * Shows the chat history of one service order, loading that order's rows from a content provider
 * into a ListView through MsgAdapter. onCreate builds the views, then initData creates the adapter
 * over the shared listData list, registers a ContentObserver and does the first load. onResume
 * then marks the order's messages as read and updates the states of type 1001 messages. Every
 * provider change under ChatColumn.CONTENT_URI reloads the list, unless the isRefresh flag shows
 * the change came from a delete made by loadMessage itself. The observer is unregistered on finish
 * and again on destroy, and any playing audio is stopped on pause.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.SqliteDB.ChatColumn;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.MsgAdapter;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;

public class ChatInfoActivity extends YCActivity implements View.OnClickListener {

    /**
     * Order whose messages are shown; it must arrive in the intent under "borderentity_key",
     * because its serviceOrderId filters every query and update below.
     */
    private OrderInfo entity;

    private ListView mListView;
    /**
     * This is the same list instance the adapter displays; loadMessage clears and refills it in
     * place, so notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<ChatEntity> listData = new ArrayList<ChatEntity>();
    private MsgAdapter adapter;
    private ContentResolver mResolver;
    private LinearLayout ll_no_message;
    /**
     * loadMessage clears this flag when it deletes a row, so the change notification from that
     * delete is skipped once instead of starting another reload; onChange sets it back to true
     * afterwards.
     */
    private boolean isRefresh = true;

    /**
     * The Handler is created on the main thread, so onChange runs there and may touch listData and
     * the views directly.
     */
    private ContentObserver observer = new ContentObserver(new Handler()) {
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if(isRefresh){
                loadMessage();
            }
            isRefresh = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (OrderInfo) getIntent().getSerializableExtra("borderentity_key");
        // initView must run before initData, which sets the adapter on mListView and uses
        // ll_no_message.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so mResolver is already set by initData; it repeats every time the
        // screen comes back to the foreground.
        updateUnReadMsg();
    }

    private void updateUnReadMsg() {
        // First marks every message of this order as read, whatever its type.
        String sql = String.format("%s='%s'", "service_order_id", entity.serviceOrderId);
        ContentValues values = new ContentValues();
        values.put("chat_read_state", 1);
        mResolver.update(ChatColumn.CONTENT_URI, values, sql, null);

        // For type 1001 messages only, rows with download_state 1 move to 2, and below, rows with
        // chat_send_state 2 move to 1; rows with other values are left as they are.
        sql = String.format("%s='%s' AND %s=%s AND %s=%s", "service_order_id", entity.serviceOrderId,
                "chat_message_type", 1001, "download_state", 1);
        values.clear();
        values.put("download_state", 2);
        mResolver.update(ChatColumn.CONTENT_URI, values, sql, null);

        sql = String.format("%s='%s' AND %s=%s AND %s=%s", "service_order_id", entity.serviceOrderId,
                "chat_message_type", 1001, "chat_send_state", 2);
        values.clear();
        values.put("chat_send_state", 1);
        mResolver.update(ChatColumn.CONTENT_URI, values, sql, null);
    }

    private void loadMessage() {
        // Starts from an empty list, so each call rebuilds the whole history rather than appending
        // to it.
        listData.clear();
        // 按_id升序(id即消息发出的先后顺序)
        String sql = String.format("%s='%s'", "service_order_id", entity.serviceOrderId);
        String orderBy = String.format("%s ASC", "_id");
        Cursor c = mResolver.query(ChatColumn.CONTENT_URI, null, sql, null, orderBy);
        // A null cursor leaves the list empty, which shows the empty-state view below.
        if (c != null) {
            while (c.moveToNext()) {
                ChatEntity e = ChatEntity.parseCursor(c);
                // The read flag for type 1000 is set only on the in-memory entity; the database
                // row is not updated here.
                if (e.chatType == 1000) {
                    // 系统消息的已读，未读设置为已读
                    e.isRead = true;
                } else if (e.downloadState == 0 && e.chatType == 1001) {
                    // 语音前提：未下载完毕
                    if (!FileManager.getInstance().exists(this, YDCommonUtils.sdCardIsAvailable(), "chat_voice", e.mediaId)) {
                        // The flag is set before the delete so the observer ignores the
                        // notification it causes; the row is removed by its _id and never reaches
                        // the list.
                        isRefresh = false;
                        // 如果说是未下载完毕，且SD卡文件不存在，则删除数据库数据
                        Uri uri = ContentUris.withAppendedId(ChatColumn.CONTENT_URI, e.id);
                        mResolver.delete(uri, null, null);
                        continue;
                    }
                }
                listData.add(e);
            }
            c.close();
        }
        // Example: with three rows where one is an undownloaded voice message whose file is
        // missing, two items remain and the empty view is hidden; if every row were removed, it
        // would show.
        if (listData.size() == 0) {
            ll_no_message.setVisibility(View.VISIBLE);
        } else {
            ll_no_message.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent first; only the title's left button is
        // handled, and it closes the screen.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.button_left) {
            finish();
        }
    }

    protected void initView() {
        setContentView(R.layout.chat_info_activity);
        mListView = (ListView) findViewById(R.id.mListView);
        ll_no_message = (LinearLayout) findViewById(R.id.ll_no_message);
        mBtnTitleLeft.setText("");
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(this);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText("查看聊天信息");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback held by the adapter when the screen leaves the foreground, so audio
        // does not keep playing in the background.
        if (adapter != null) {
            if (adapter.getPlayer() != null) {
                adapter.getPlayer().stopMedia(false);
            }
        }
    }

    protected void initData() {
        adapter = new MsgAdapter(this, listData, entity, false);
        adapter.setDriverName(entity.driverName);
        // The driver header URL is passed only when it is non-blank after trimming; the user's own
        // header comes from the locally stored user record, if one exists.
        if (entity.getDriverHead() != null && !TextUtils.isEmpty(entity.getDriverHead().trim())) {
            String driverUrl = entity.getDriverHead();
            adapter.setDriverHeaderUrl(driverUrl);
        }
        UserInfoBean userInfoModel = UserCenter.getInstance().getUserInfoFromDB();
        if (userInfoModel != null) {
            String myHeaderUrl = userInfoModel.getHead_image();
            adapter.setMyHeaderUrl(myHeaderUrl);
        }

        mListView.setAdapter(adapter);
        // The resolver is set here, before registering and before loadMessage, because both need
        // it.
        mResolver = getContentResolver();
        // notifyForDescendants is true, so changes to single-row URIs such as the CONTENT_URI/id
        // used for deletes also reach the observer.
        mResolver.registerContentObserver(ChatColumn.CONTENT_URI, true, observer);

        loadMessage();
    }

    @Override
    public void finish() {
        super.finish();
        // Unregisters as soon as the screen closes, so no reload runs between finish and destroy;
        // onDestroy unregisters again for a destroy that does not go through this finish.
        if (mResolver != null) {
            if (observer != null) {
                mResolver.unregisterContentObserver(observer);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mResolver != null && observer != null) {
            mResolver.unregisterContentObserver(observer);
        }
        super.onDestroy();
    }

}
