/*
 * Shows the user's in-progress orders as swipeable pages in a ViewPager, with a row of indicator
 * dots under it. Each order is one card page, taken from an embedded JourneyCardView activity, and
 * a summary page comes last. onResume calls init, which clears the pages, posts MSG_NULL_DATA and
 * requests the order list. onCommonSuccess then rebuilds pageViews and ids and posts
 * MSG_INIT_SUCCESS, so the handler draws the dots and selects the page that matches
 * currentOrderId. A second request, started through MSG_INIT_ORDER_COUNT, fills in the summary
 * page's count, and a receiver registered in onCreate reloads or clears the pages when logout or
 * order broadcasts arrive.
 */
package com.zentafen.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.OrderCountService;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.ui.order.JourneyCardView;
import com.zentafen.android.ui.order.OrderListActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.NetUtil;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderMainActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener,
		CommonService.CommonCallback, OrderCountService.OrderCountCallback {

	private static final String TAG = OrderMainActivity.class.getSimpleName();
	/**
	 * Message codes for mHandler; each case in handleMessage runs one UI step on the handler's
	 * thread, in posting order.
	 */
	private static final int MSG_INIT_SUCCESS = 100003;
	private static final int MSG_ALERT_CARD = 100004;
	private static final int MSG_NULL_DATA = 100009;
	private static final int MSG_INIT_ORDER_COUNT = 100010;

	private LayoutInflater inflater;
	private ImageView[] mImgViews;
	private ImageView mImgView;
	private TextView mTvCount;
	/**
	 * Pages read by GuidePageAdapter. Cards are inserted at index 0, so after a load the summary
	 * page viewAll sits at the last index.
	 */
	private ArrayList<View> pageViews;
	private ViewPager mPager;
	private ViewGroup mImgGroup;
	private Button mBtnView;
	private ImageView mImgHaveOrder;
	private View viewAll;
	private BroadcastReceiver mReceiver;
	private GuidePageAdapter adapter;
	private Handler mHandler;
	/**
	 * Order to select after the next load. 0 or an unknown id leaves the first page selected, and
	 * Long.MAX_VALUE selects the summary page; it is reset to 0 once MSG_INIT_SUCCESS has used it.
	 */
	private long currentOrderId;
	/**
	 * Read from preferences with a default of true; while it is true, MSG_ALERT_CARD closes the
	 * progress dialog.
	 */
	private boolean isFirstLoad = true;
	private ViewGroup mGroup;
	/**
	 * Last value of "all" from the count request, kept in a static field.
	 */
	public static int count;
	private PopupWindow popupWindow;
	/**
	 * Service order ids kept parallel to the card pages: createCard inserts both at index 0
	 * together, so ids.get(i) belongs to pageViews.get(i), and the summary page has no id.
	 */
	private List<Long> ids = new ArrayList<Long>();
	/**
	 * Last selected page, written to and read back from the saved instance state.
	 */
	private int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initParentTitle();
		// Without a network, HomeActivity is started with key "no_net_order", but the setup below
		// still runs.
		if (!NetUtil.checkNet(this)) {
			Intent mIntent = new Intent(OrderMainActivity.this,
					HomeActivity.class);
			mIntent.putExtra("key", "no_net_order");
			startActivity(mIntent);
		}
		inflater = getLayoutInflater();

		pageViews = new ArrayList<View>();
		mGroup = (ViewGroup) inflater.inflate(R.layout.order_main, null);
		mPager = (ViewPager) mGroup.findViewById(R.id.guidePages);
		mImgGroup = (ViewGroup) mGroup.findViewById(R.id.viewGroup);
		adapter = new GuidePageAdapter();
		mPager.setAdapter(adapter);
		mPager.setOnPageChangeListener(OrderMainActivity.this);
		setContentView(mGroup);

		isFirstLoad = ZentafenApplication.getApplication().getPrefereces()
				.getBoolean("is_first_load_journey_car", true);

		// The handler is built without an explicit Looper, so it uses the looper of the thread
		// running onCreate; the callbacks and the receiver post to it so that view changes happen
		// there.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_INIT_SUCCESS:
					// Rebuilds the dots, one per page, all drawn unfocused, using the size and
					// margin from integer resources.
					mImgGroup.removeAllViews();
					int size = pageViews.size();
					mImgViews = new ImageView[size];
					int resImgSize = getResources().getInteger(
							R.integer.order_main_buttom_image_size);
					int resImgMargin = getResources().getInteger(
							R.integer.order_main_buttom_image_margin);
					LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
							resImgSize, resImgSize);
					layout.leftMargin = resImgMargin;
					layout.rightMargin = resImgMargin;
					int index = 0;
					// Long.MAX_VALUE selects the last page (the "all orders" page)
					if (ids.size() > 0 && currentOrderId != Long.MAX_VALUE) {
						// The loop keeps the last match, and with no match index stays 0. Example:
						// ids [7, 5] with currentOrderId 5 gives index 1.
						for (int i = 0; i < ids.size(); i++) {
							long value = ids.get(i);
							if (value == currentOrderId) {
								index = i;
							}
						}
					} else if (ids.size() > 0
							&& currentOrderId == Long.MAX_VALUE) {
						// The last page is viewAll, which onCommonSuccess adds before any card.
						index = size - 1;
					}
					// Clears the target so that a later reload without a new order id falls back
					// to the first page.
					currentOrderId = 0;
					for (int i = 0; i < size; i++) {
						mImgView = new ImageView(OrderMainActivity.this);
						mImgViews[i] = mImgView;
						mImgViews[i]
								.setBackgroundResource(R.drawable.page_indicator);
						mImgGroup.addView(mImgViews[i], layout);
					}
					mImgViews[index]
							.setBackgroundResource(R.drawable.page_indicator_focused);
					if (size > 0) {
						mImgGroup.setVisibility(View.VISIBLE);
					} else {
						mImgGroup.setVisibility(View.GONE);
					}
					// Because getItemPosition returns POSITION_NONE, this makes the pager drop
					// every page and instantiate them again from pageViews.
					adapter.notifyDataSetChanged();
					mPager.setCurrentItem(index);
					mHandler.sendEmptyMessage(MSG_ALERT_CARD);
					break;
				case MSG_ALERT_CARD:
					if (isFirstLoad) {
						OtherZentafenProgress.closeProgress();
					}
					break;
				case MSG_NULL_DATA:
					// init clears pageViews before posting this, so the pager empties. On a logout
					// broadcast only the dots are removed, because pageViews is not cleared.
					mImgGroup.removeAllViews();

					adapter.notifyDataSetChanged();
					mPager.setCurrentItem(0);
					break;
				// Posted from onCommonSuccess after mTvCount and mImgHaveOrder exist, since
				// onOrderCountSuccess and onOrderCountFail write into them.
				case MSG_INIT_ORDER_COUNT:
					initOrderCount();
					break;
				default:
					break;
				}
			};
		};

		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// A confirm broadcast may carry the order to select and only reloads the list;
				// cancel and appraise go through init, which also clears the pages first.
				if (action.equals("com.zentafen.android.user.logout"))
					mHandler.sendEmptyMessage(MSG_NULL_DATA);
				else if (action.equals("com.zentafen.android.order.comfrim")) {
					if (intent.hasExtra("order_id"))
						currentOrderId = intent.getLongExtra("order_id", 0);
					initOrderList();
				} else if (action.equals("com.zentafen.android.order.cancel")
						|| action.equals("com.zentafen.android.order.appraise")) {
					init();
				}
			}
		};
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.zentafen.android.user.logout");
		mFilter.addAction("com.zentafen.android.order.comfrim");
		mFilter.addAction("com.zentafen.android.order.cancel");
		mFilter.addAction("com.zentafen.android.order.appraise");
		registerReceiver(mReceiver, mFilter);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Calls interrupt() on each element of JourneyCardView.list before the cards are rebuilt
		// by init.
		if(JourneyCardView.list != null){
			for(int i = 0 ; i < JourneyCardView.list.size() ; i++){
				JourneyCardView.list.get(i).interrupt();
			}
		}
		init();

		// last_order_time is stored in milliseconds as create_time × 1000, e.g. 1700000000 becomes
		// "1700000000000". It is written when only order messages exist, or when both lists have
		// messages and the first order message is at least as new as the first public one; it is
		// not written when only public messages exist.
		if (PersonZentafenService.orderMsgList.size() > 0
				&& PersonZentafenService.publicMsgList.size() == 0) {
			SharedPreferences mPreferences = ZentafenApplication.getApplication().getPrefereces();
			SharedPreferences.Editor edit = mPreferences.edit();
			edit.putString("last_order_time", String
					.valueOf(PersonZentafenService.orderMsgList.get(0)
							.getCreate_time() * 1000L));
			edit.commit();
		} else {
			if (PersonZentafenService.orderMsgList.size() == 0
					&& PersonZentafenService.publicMsgList.size() > 0) {

			} else {
				if (PersonZentafenService.orderMsgList.size() > 0
						&& PersonZentafenService.publicMsgList.size() > 0) {
					long msgOrder = PersonZentafenService.orderMsgList.get(0)
							.getCreate_time();
					long msgPublic = PersonZentafenService.publicMsgList.get(0)
							.getCreate_time();
					if (msgOrder >= msgPublic) {
						SharedPreferences mPreferences = ZentafenApplication.getApplication().getPrefereces();
						SharedPreferences.Editor edit = mPreferences.edit();
						edit.putString("last_order_time", String
								.valueOf(PersonZentafenService.orderMsgList
										.get(0).getCreate_time() * 1000L));
						edit.commit();
					}
				}
			}
		}
		// The order messages are then dropped, and a broadcast reports the number of public
		// messages with state false.
		PersonZentafenService.orderMsgList.clear();

		Intent intent = new Intent();
		if (PersonZentafenService.publicMsgList.size() > 0) {
			intent.putExtra("num", PersonZentafenService.publicMsgList.size());
		} else {
			intent.putExtra("num", 0);
		}
		intent.putExtra("state", false);
		intent.setAction("com.zentafen.android.person.message");
		sendBroadcast(intent);
	}

	private void init() {
		// Order matters: pages are emptied and the empty state is queued before the request, whose
		// success rebuilds them.
		pageViews.clear();
		mHandler.sendEmptyMessage(MSG_NULL_DATA);
		initOrderList();
	}

	private void initOrderList() {
		// The dialog is closed by onCommonSuccess, onCommonFail or MSG_ALERT_CARD.
		OtherZentafenProgress.showProgress(this, "");

		Map<String, Object> params = new HashMap<String, Object>();
		// Results arrive in onCommonSuccess or onCommonFail through CommonCallback.
		params.put("type", "inprogress");
		CommonService service = new CommonService(this, this);
		service.setRequestParams("http://open.api.example/order/list", params);
		service.start();

	}

	private void initOrderCount() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Results arrive in onOrderCountSuccess or onOrderCountFail and update only the summary
		// page.
		params.put("type", "all");
		OrderCountService service = new OrderCountService(this, this);
		service.setRequestParams("http://open.api.example/v1/order/count", params);
		service.start();
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mTvTitle.setText("订单");
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_call);
		mBtnBack.setText("");

		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.btn_new_journey);
		mBtnNext.setText("");
		mBtnNext.setOnClickListener(this);
	}

	/**
	 * Returns a slide from one parent height above (Y from -1.0 to 0.0, relative to the parent)
	 * lasting 200 ms and speeding up as it goes.
	 */
	public Animation animation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(200);
		AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
		inFromRight.setInterpolator(accelerateInterpolator);
		return inFromRight;
	}

	private void createPopupWindowForCall() {

		View popupView = getLayoutInflater().inflate(R.layout.popupview_call,
				null);
		popupView.findViewById(R.id.call).setOnClickListener(this);
		popupView.findViewById(R.id.cancel).setOnClickListener(this);

		// 创建一个PopupWindow
		// 参数1是PopupWindow的View 参数2是PopupWindow的宽度
		// 参数3是PopupWindow的高度
		View showView = mGroup;

		// The popup is full width and focusable, and it is anchored to the bottom of mGroup; its
		// call and cancel buttons both route to onClick.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.anim.account_edit_info);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);

	}

	@Override
	public void onClick(View v) {
		// Routes clicks from the title bar, the popup and the summary page's view button; the view
		// button opens OrderListActivity through parent.
		switch (v.getId()) {
		case R.id.view:
			parent.startSubActivity(1000111,
					OrderListActivity.class);
			break;
		case R.id.cancel:
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(this, "400-000-0000");
			popupWindow.dismiss();
			break;
		case R.id.alertcard:
			// Persisting false means the next onCreate reads false, so MSG_ALERT_CARD stops
			// closing the progress dialog.
			isFirstLoad = false;
			SharedPreferences mPreferences = ZentafenApplication.getApplication().getPrefereces();
			mPreferences.edit()
					.putBoolean("is_first_load_journey_car", isFirstLoad)
					.commit();
			break;
		case R.id.nav_back:
			createPopupWindowForCall();
			break;
		case R.id.nav_next:
			parent.tools.check(R.id.edaocome);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Resets the target and then takes "order_id" from the extras, where a missing key yields
		// 0. onResume then reloads, and MSG_INIT_SUCCESS uses the value.
		currentOrderId = 0;
		if (intent != null && intent.getExtras() != null)
			currentOrderId = intent.getExtras().getLong("order_id");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the saved page, defaulting to 0.
		position = savedInstanceState.getInt("position",0);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}
	
	
	@Override
	public void onPageSelected(int selectedPage) {
		// Moves the focused dot to the selected page; if no load has built the dots yet, only
		// position is updated.
		position = selectedPage;
		if(mImgViews != null){
			for (int i = 0; i < mImgViews.length; i++) {
			mImgViews[i].setBackgroundResource(R.drawable.page_indicator);
		}
		mImgViews[selectedPage].setBackgroundResource(R.drawable.page_indicator_focused);
		}else{
			return;
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		OtherZentafenProgress.closeProgress();
		// With a null response the progress is closed and the current pages stay as they are.
		if (obj != null) {
			Logger.d(TAG, obj);
			pageViews.clear();
			viewAll = inflater.inflate(R.layout.order_full_order, null);
			mTvCount = (TextView) viewAll.findViewById(R.id.count);
			mBtnView = (Button) viewAll.findViewById(R.id.view);
			mBtnView.setOnClickListener(this);

			mImgHaveOrder = (ImageView) viewAll.findViewById(R.id.imghaveorder);
			// The summary page goes in first, and each card is then inserted in front of it.
			pageViews.add(0, viewAll);
			mHandler.sendEmptyMessage(MSG_INIT_ORDER_COUNT);
			ids.clear();
			try {
				JSONArray array = obj.getJSONArray("data");
				OrderEntry entry;
				List<OrderEntry> listOrders = new ArrayList<OrderEntry>();
				// At most six orders are used: with 9 entries only the first 6 are parsed. This
				// local count shadows the static field.
				int count = array.length();
				if (count > 6) {
					count = 6;
				}
				for (int i = 0; i < count; i++) {
					entry = OrderEntry.parseJSONObject(array.getJSONObject(i));
					Logger.e(TAG, entry.toString());
					listOrders.add(entry);
				}
				if (count > 0) {
					// Sorted with OrderEntry's natural order. Because createCard inserts at index
					// 0, the last sorted entry becomes page 0.
					Collections.sort(listOrders);
					for (OrderEntry order : listOrders) {
						createCard(order);
					}
					// Shows the number of cards for now; the count request then replaces it with
					// the server's total.
					mTvCount.setText(getString(R.string.text_order_full, count));
					mImgHaveOrder
							.setBackgroundResource(R.drawable.icon_order_view_all_have);
				} else {
					mTvCount.setText(getString(R.string.text_order_full_null));
					mImgHaveOrder
							.setBackgroundResource(R.drawable.icon_order_view_all_null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.e(TAG, e.getMessage());
			}
			mHandler.sendEmptyMessage(MSG_INIT_SUCCESS);
		}
	}

	private void createCard(OrderEntry entry) {
		// Starts JourneyCardView with the order in the parent's LocalActivityManager, keyed by the
		// service order id string, so the same id reuses that embedded activity id. Its decor view
		// becomes the page, and the id is recorded in ids at the same index.
		Intent mIntent = new Intent(this, JourneyCardView.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("data", entry);
		mIntent.putExtras(mBundle);
		View view = parent.localActivityManager.startActivity(
				String.valueOf(entry.getServiceOrderId()),
				mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		pageViews.add(0, view);
		ids.add(0, entry.getServiceOrderId());
	}

	@Override
	public void onCommonFail(String message) {

		// On failure the message is shown and the progress is closed, and the pages are left
		// unchanged.
		displayMsg(message);
		OtherZentafenProgress.closeProgress();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onOrderCountSuccess(JSONObject obj) {
		try {
			// A missing or null "all" counts as 0, which shows the empty summary text and icon.
			count = obj.isNull("all") ? 0 : obj.getInt("all");
			if (count > 0) {
				mTvCount.setText(getString(R.string.text_order_full, count));
				mImgHaveOrder
						.setBackgroundResource(R.drawable.icon_order_view_all_have);
			} else {
				mTvCount.setText(getString(R.string.text_order_full_null));
				mImgHaveOrder
						.setBackgroundResource(R.drawable.icon_order_view_all_null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}

	}

	@Override
	public void onOrderCountFail() {
		mTvCount.setText(getString(R.string.text_order_full_null));
		mImgHaveOrder
				.setBackgroundResource(R.drawable.icon_order_view_all_null);
	}

	/**
	 * Serves the views in pageViews directly. Pages are always treated as changed, and saveState
	 * and restoreState keep nothing.
	 */
	private class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void destroyItem(View container, int location, Object view) {
			// Errors while removing a page are logged and not rethrown.
			try {
				((ViewPager) container).removeView((View) view);
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage());
			}
		}

		@Override
		public Object instantiateItem(View container, int location) {
			// Adds the stored view to the pager and returns the view itself as the key, which
			// isViewFromObject compares by identity.
			Object mData = null;
			int size = pageViews.size();
			if (location > size) {
				mData = null;
			} else {
				((ViewPager) container).addView(pageViews.get(location));
				mData = pageViews.get(location);
			}
			return mData;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
}
