/*
 * Shows the chat history stored in the ChatContract provider for one order. The order arrives
 * through the "borderentity_key" extra. initViews sets the layout first, and initData then builds
 * the adapter and registers a content observer before loadMessages reads the rows. Each onResume
 * rewrites state columns for this order so messages count as read. onPause stops the adapter's
 * player, and onDestroy unregisters the observer.
 */
package com.zentafen.android.business.journey;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.model.ChatMessageEntity;
import com.zentafen.android.provider.ChatContract;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.PreferenceUtils;

import java.util.ArrayList;

public class ChatInfoActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView;
	private LinearLayout emptyView;
	private ArrayList<ChatMessageEntity> messages = new ArrayList<>();
	ChatInfoAdapter adapter;
	private BOrderEntity order;
	private ContentResolver contentResolver;
	/**
	 * Cleared in loadMessages whenever a received voice message is dropped because its file is
	 * missing.
	 */
	boolean hasMissingVoice=true;

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		order=(BOrderEntity) getIntent ().getSerializableExtra ("borderentity_key");
		initViews ();
		initData ();
	}

	@Override
	public void onResume () {
		super.onResume ();
		// Runs on every return to the screen, so messages that arrived while the screen was away
		// are marked read too.
		markMessagesRead ();
	}

	private void markMessagesRead () {
		// Rows are matched by quoting serviceOrderId into the where clause, and the first update
		// sets chat_read_state to 1 on all of them.
		String whereClause = String.format ("%s='%s'", "service_order_id", order.serviceOrderId);
		ContentValues values = new ContentValues ();
		values.put ("chat_read_state", 1);
		contentResolver.update (ChatContract.CONTENT_URI, values, whereClause, null);

		// Only voice rows (type 1001) whose download_state is 1 are moved to download_state 2.
		whereClause = String.format ("%s='%s' AND %s=%s AND %s=%s", "service_order_id", order.serviceOrderId, "chat_message_type", 1001, "download_state", 1);
		values.clear ();
		values.put ("download_state", 2);
		contentResolver.update (ChatContract.CONTENT_URI, values, whereClause, null);

		// Voice rows whose chat_send_state is 2 are reset to 1.
		whereClause = String.format ("%s='%s' AND %s=%s AND %s=%s", "service_order_id", order.serviceOrderId, "chat_message_type", 1001, "chat_send_state", 2);
		values.clear ();
		values.put ("chat_send_state", 1);
		contentResolver.update (ChatContract.CONTENT_URI, values, whereClause, null);

	}

	final void loadMessages () {
		// The list is cleared first, so calling this again rebuilds it from the provider instead
		// of appending duplicates.
		messages.clear ();
		String whereClause = String.format ("%s='%s'", "service_order_id", order.serviceOrderId);
		// Rows are read oldest-first by _ID.
		String orderBy = String.format ("%s ASC", BaseColumns._ID);
		Cursor cursor = contentResolver.query (ChatContract.CONTENT_URI, null, whereClause, null, orderBy);
		if (cursor != null) {
			while (cursor.moveToNext ()) {
				ChatMessageEntity item = ChatMessageEntity.fromCursor (cursor);
				LogUtils.log ("getview", "===item=chatType=" + item.chatType);
				if (item.chatType == 1000) {
					// Type 1000 rows are flagged as tips for the adapter.
					item.isTips = true;
				} else if(item.direction==0&&item.chatType==1001){
					// drop voice messages whose file is no longer on disk
					if(!PreferenceUtils.exists(ChatInfoActivity.this,CommonUtils.getBasePath(),"chat_voice",item.voiceFileName)){
						hasMissingVoice=false;
						// A received voice row (direction 0) whose file is missing under
						// "chat_voice" is deleted from the provider by id and left out of the
						// list.
						Uri uri = ContentUris.withAppendedId(ChatContract.CONTENT_URI,item.id);
						contentResolver.delete(uri, null, null);
						continue;
					}
				}
				messages.add (item);
			}
			cursor.close ();
		}
		// The empty view shows only while there are no messages.
		if (messages.size () == 0) {
			emptyView.setVisibility (View.VISIBLE);
		} else {
			emptyView.setVisibility (View.GONE);
		}

	}


	/**
	 * The observer's Handler is built with the looper of the thread that creates the activity, and
	 * it is registered in initData.
	 */
	private ContentObserver chatObserver = new ChatObserver(this, new Handler());

	@Override
	public void onClick (View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId ()) {
			case R.id.button_left:
				finish();
				break;

		}
	}

	@Override
	protected void initViews () {
		setContentView (R.layout.chat_info_activity);
		listView = (ListView) findViewById (R.id.mListView);
		emptyView = (LinearLayout) findViewById (R.id.ll_no_message);

		leftButton.setText ("");
		leftButton.setBackgroundResource (R.drawable.back_arrow_normal);
		leftButton.setOnClickListener (this);
		leftButton.setVisibility (View.VISIBLE);
		titleView.setText ("查看聊天信息");
	}

	@Override
	protected void onPause () {
		super.onPause ();
		if(adapter!=null){
			if(adapter.getPlayer()!=null){
				// Marks the adapter's player as no longer playing when the screen is paused.
				adapter.getPlayer().setPlaying(false);
			}
		}
	}

	@Override
	protected void initData () {
		adapter = new ChatInfoAdapter(this, messages, order);
		adapter.setDriverName(order.driverName);
		String customHeadImg = null;
		// The driver avatar is passed on only when its URL is non-blank after trimming.
		if (order.getDriverHead() != null && !TextUtils.isEmpty(order.getDriverHead().trim())) {
				customHeadImg = order.getDriverHead();
				adapter.setDriverHead(customHeadImg);
			}
		BusinessMyEntity myEntity = BusinessMyEntity.getUserInfo();
		if (myEntity != null) {
			customHeadImg = myEntity.head_image;
			adapter.setUserHead(customHeadImg);
		}
		listView.setAdapter (adapter);

		// contentResolver must be assigned before loadMessages uses it and before onResume and
		// onDestroy run.
		contentResolver = getContentResolver ();
		// Passing true also notifies the observer for changes to descendant URIs, such as the
		// id-based URIs used for deletes.
		contentResolver.registerContentObserver (ChatContract.CONTENT_URI, true, chatObserver);
		loadMessages ();

	}

	@Override
	protected void onDestroy () {
		// This relies on initData having set contentResolver during onCreate.
		contentResolver.unregisterContentObserver (chatObserver);
		super.onDestroy ();
	}
}
