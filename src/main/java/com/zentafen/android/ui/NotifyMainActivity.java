/*
 * Lists notification messages and opens each one in MessageDetailsActivity. Each onResume requests
 * either the user's messages or the public ones, depending on whether a user id and token are
 * present. A successful response is parsed into arraylist and sorted. The time of its first entry
 * is stored as last_public_time, PersonZentafenService.publicMsgList is cleared, and a
 * message-count broadcast is sent before a new MessageAdapter is attached. The adapter builds rows
 * from arraylist, caching images loaded asynchronously on each MessageEntity, and a row click
 * passes that entry's id and URL to the detail screen.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.MessageEntity;
import com.zentafen.android.net.service.CommonPutService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.utils.AsyncImageLoader;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotifyMainActivity extends Activity implements View.OnClickListener, CommonService.CommonCallback,
		CommonPutService.CommonPutCallback, AdapterView.OnItemClickListener{
		
		private static final String TAG = NotifyMainActivity.class.getSimpleName();
		
		private TextView mBtnBack;

		private TextView mBtnNext;

		private TextView title;

		private ListView mListView;
		
		/**
		 * Shared by the adapter and onItemClick. Each response replaces it and attaches a new
		 * adapter, so the list and the adapter always match.
		 */
		private ArrayList<MessageEntity> arraylist;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				setContentView(R.layout.notify_main);
				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.title);
				mListView = (ListView) findViewById(R.id.list);
				mListView.setOnItemClickListener(this);
				mListView.setDivider(null);
				init();
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			// Runs on every resume, so the list refreshes after returning from a detail page.
			getMsgInfo(ZentafenApplication.getApplication().getUserId_2());
			MobclickAgent.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}
		
		/**
		 * 初始化
		 */
		private void init() {
				title = (TextView) findViewById(R.id.nav_title);
				title.setText("享生活、惠出行");
				mBtnBack = (TextView) findViewById(R.id.nav_back);
				mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
				mBtnBack.setVisibility(View.GONE);
				mBtnNext = (TextView) findViewById(R.id.nav_next);
				mBtnNext.setText("关闭");
				mBtnNext.setOnClickListener(this);
				mBtnNext.setVisibility(View.VISIBLE);
			
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.nav_next:
				finish();
				break;
	
			default:
				break;
			}
		}
		
		private void getMsgInfo( String user_id){
				Map<String, Object> params = new HashMap<String, Object>();
				CommonService service = new CommonService(this, this);
				// Logged in means a non-empty user id and token, which selects the personal
				// endpoint; otherwise the public list is requested.
				if(user_id!=null && !user_id.equals("") && ZentafenApplication.getApplication().getToken()!=null && !ZentafenApplication.getApplication().getToken().equals("")) {
					params.put("", user_id);
					service.setRequestParams("http://open.carservice.example/message", params);
				} else {
					service.setRequestParams("http://open.carservice.example/message/public", params);
				}
				service.setShowMessage("查询中请等待!");
				service.start();
		}

		@Override
		public void onCommonSuccess(JSONObject obj) {
				arraylist = MessageEntity.parserObjectJson(obj);
				if (arraylist != null && arraylist.size()>0) {
					// Sorting uses MessageEntity's own ordering. create_time is in seconds, so
					// element 0's value is multiplied by 1000 to store milliseconds; for example
					// 1500000000 is stored as "1500000000000".
					Collections.sort(arraylist);
					SharedPreferences mPreferences = ZentafenApplication.getApplication().getPrefereces();
					SharedPreferences.Editor edit = mPreferences.edit();
					edit.putString("last_public_time", String.valueOf(arraylist.get(0).getCreate_time()*1000l));
					edit.commit();
					mListView.setAdapter(new MessageAdapter(this));
					PersonZentafenService.publicMsgList.clear();
					Intent intent = new Intent();
					// Both branches put orderMsgList.size(), because a size that is not above 0 is
					// 0.
					if (PersonZentafenService.orderMsgList.size() > 0) {
						intent.putExtra("num", PersonZentafenService.orderMsgList.size());
					} else {
						intent.putExtra("num", 0);
					}
					intent.putExtra("state", false);
					intent.setAction("com.zentafen.android.person.message");
					sendBroadcast(intent);
				} else {
					// An empty or unparsable response still attaches an adapter over an empty
					// list, which clears any earlier rows.
					arraylist = new ArrayList<MessageEntity>();
					mListView.setAdapter(new MessageAdapter(this));
				}
		}

		@Override
		public void onCommonFail(String message) {
				Logger.d(TAG, message.toString());
				arraylist = new ArrayList<MessageEntity>();
				mListView.setAdapter(new MessageAdapter(this));
		}

		public class MessageAdapter extends BaseAdapter {

				private Context mContext;

				public MessageAdapter(Context context) {

						this.mContext = context;

				}

				/**
				 * 获得列表长度
				 * 
				 */
				@Override
				public int getCount() {

						// Reads the outer arraylist each time, so the count follows whichever list
						// is current.
						return arraylist.size();
				}

				@Override
				public Object getItem(int position) {

						return position;
				}

				@Override
				public long getItemId(int position) {

						return 0;
				}

				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {
						// 得到View
						View view = LayoutInflater.from(mContext).inflate(R.layout.notify_list_item, null);
						// 显示文本
						TextView mTextView_time = (TextView) view.findViewById(R.id.time);
						
						ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
						
						// create_time is in seconds and is converted to milliseconds for display;
						// 0 shows an empty time.
						mTextView_time.setText(arraylist.get(position).getCreate_time()==0l?"":DateUtil.secondToDate(arraylist.get(position).getCreate_time() * 1000l));
						
						ImageView coupon_main_image_new = (ImageView) view.findViewById(R.id.coupon_main_image_new);
						
						// A drawable already cached on the entity is reused. Otherwise the image
						// is loaded asynchronously, and rows without an image URL get the
						// placeholder.
						if (arraylist.get(position).getImg_url()!=null && !arraylist.get(position).getImg_url().toString().equals("")) {
							if (arraylist.get(position).getDrawable()!=null) {
								imageView.setBackgroundDrawable(null);
								imageView.setImageDrawable(arraylist.get(position).getDrawable());
							} else {
								getDrawable(new AsyncImageLoader(), arraylist.get(position).getImg_url(), imageView, arraylist.get(position));
							}
						} else {
							imageView.setImageResource(R.drawable.msg_img_bg);
						}
						// 24小时内的消息显示"新"标记
						long currentTime =DateUtil.getTimeStemp2(DateUtil.getCurData2());
						long receive_time = arraylist.get(position).getCreate_time();
						if(currentTime - receive_time*1000l <= 24*3600*1000l) {
				            coupon_main_image_new.setVisibility(View.VISIBLE);
				        } else {
				            coupon_main_image_new.setVisibility(View.GONE);
				        }
						return view;
				}
		}

		@Override
		protected void onRestart() {
				super.onRestart();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(this, MessageDetailsActivity.class);
				// Read back through getExtras() in MessageDetailsActivity.onCreate.
				it.putExtra("msg_id", arraylist.get(position).getId());
				it.putExtra("msg_url", arraylist.get(position).getUrl());
				startActivity(it);
		}

		@Override
		public void onCommonPutSuccess(JSONObject obj) {
			// Success and failure of the put request both broadcast a count of 0 with state false.
			Intent intent = new Intent();
			intent.putExtra("num", 0);
			intent.putExtra("state", false);
			intent.setAction("com.zentafen.android.person.message");
			sendBroadcast(intent);
			
		}

		@Override
		public void onCommonPutFail(String message) {
			Intent intent = new Intent();
			intent.putExtra("num", 0);
			intent.putExtra("state", false);
			intent.setAction("com.zentafen.android.person.message");
			sendBroadcast(intent);
		}
		
		public Drawable getDrawable(AsyncImageLoader asyncImageLoader,
				String imageUrl, final ImageView imageView, final MessageEntity entity) {
			// The callback stores the loaded drawable on the entity, so later getView calls use it
			// directly, and a null result sets the placeholder. Any drawable loadDrawable returns
			// is passed back, and getView ignores it.
			Drawable drawable = asyncImageLoader.loadDrawable(imageUrl,
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							try {
								if (imageDrawable != null) {
									entity.setDrawable(imageDrawable);
									imageView.setBackgroundDrawable(null);
									imageView.setImageDrawable(imageDrawable);
									Logger.d(TAG, "##############");
								} else {
									imageView.setImageResource(R.drawable.msg_img_bg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			return drawable;
		}
		
}
