package com.mitenia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitenia.model.FunctionItem;
import com.mitenia.resource.ResourceIds.LayoutIds;
import com.mitenia.resource.ResourceIds.ViewIds;
import com.mitenia.state.ConnectionState;
import com.mitenia.util.EmojiManager;
import com.mitenia.view.FaceRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat page: the messages of this session above the input bar with its face and plus choosers.
 * The session is kept on this device; there is no chat server behind it.
 */
public class ChatActivity extends Activity {

	/** The open page's message list, or null when no chat page is open. */
	public static ListView messageListView;
	/** Texts of the session's messages, oldest first. */
	public static List<String> messageList = new ArrayList<>();
	public static InputMethodManager inputMethodManager;

	private static final MessageSender messageSender = new MessageSender();

	public static MessageSender getMessageSender() {
		return messageSender;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(LayoutIds.activity_chat_xn);
		messageListView = (ListView) findViewById(ViewIds.lv_chat_xn);
		messageListView.setAdapter(new MessageAdapter(this, messageList));
		ConnectionState.status = 1;

		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		findViewById(ViewIds.sdt_chat_back).setOnClickListener(close);
		findViewById(ViewIds.sdk_chat_finsh).setOnClickListener(close);

		FaceRelativeLayout faceLayout = (FaceRelativeLayout) findViewById(ViewIds.face_layout_xn);
		faceLayout.setFunctionClickListener(new FaceRelativeLayout.FaceFunctionListener() {
			@Override
			public void onClick(FunctionItem functionItem) {
				if (functionItem.index == 0) {
					// 最近行程: the recent trips page sends the chosen trip into this chat.
					startActivity(new Intent().setClassName(ChatActivity.this,
							"com.zentafen.android.business.onlineservice.RecentlyOrderListActivity"));
				} else if (functionItem.name != null && functionItem.name.length() > 0) {
					Toast.makeText(ChatActivity.this, "暂未实现", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		FaceRelativeLayout faceLayout = (FaceRelativeLayout) findViewById(ViewIds.face_layout_xn);
		if (!faceLayout.hideFaceChooser()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (messageListView == findViewById(ViewIds.lv_chat_xn)) {
			messageListView = null;
			ConnectionState.status = 0;
		}
		super.onDestroy();
	}

	/**
	 * Adds a message to the session and shows it on the open chat page.
	 */
	public static class MessageSender {
		/**
		 * Only the text content is kept; the other arguments describe the message kind and its
		 * attachments.
		 */
		public void sendMessage(Context context, String msgType, String contentType, String content,
								String imageUrl, String voiceUrl, String voiceLength, String extra1, String extra2) {
			messageList.add(content);
			ListView listView = messageListView;
			if (listView != null) {
				ListAdapter adapter = listView.getAdapter();
				if (adapter instanceof android.widget.HeaderViewListAdapter) {
					adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
				}
				if (adapter instanceof BaseAdapter) {
					((BaseAdapter) adapter).notifyDataSetChanged();
				}
				listView.setSelection(listView.getCount() - 1);
			}
		}
	}

	private static class MessageAdapter extends ArrayAdapter<String> {
		MessageAdapter(Context context, List<String> messages) {
			super(context, android.R.layout.simple_list_item_1, messages);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView text = (TextView) super.getView(position, convertView, parent);
			text.setText(EmojiManager.getInstance().getExpressionString(getContext(), getItem(position)));
			return text;
		}
	}
}
