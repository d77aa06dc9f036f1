/*
 * Lets the user choose an address for the calling screen and returns it through setResult as
 * address, sub_address, lat and lng extras before finishing. A list mode has three tabs: nearby
 * points fetched from a service (with a text search over the same list), and often-used and
 * history addresses cached in shared preferences. A map mode, opened by the title's next button,
 * reverse-geocodes the map centre. Service replies go to onCommonOtherSuccess, which picks a
 * branch only from the isTurnable, isNearAddress, searchTurnON and flag fields, so each action
 * sets those before starting its request. In map mode, timer tasks and worker threads reach the
 * views by posting to mHandler, and setState shows the resulting text and enables the confirm
 * button.
 */
package com.zentafen.android.ui.selectcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.core.OverlayItem;
import com.mapabc.mapapi.geocoder.Geocoder;
import com.mapabc.mapapi.map.MapActivity;
import com.mapabc.mapapi.map.MapController;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Overlay;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.HistoryAddressAdapter;
import com.zentafen.android.adapter.NearAddressAdapter;
import com.zentafen.android.map.MyItemizedOverlay;
import com.zentafen.android.map.PersonGeocoder;
import com.zentafen.android.model.AddressEntry;
import com.zentafen.android.model.HistoryAddressEntry;
import com.zentafen.android.model.NearAddressEntry;
import com.zentafen.android.model.PoisEntry;
import com.zentafen.android.model.SearchAddressEntry;
import com.zentafen.android.model.UseOftenAddressEntry;
import com.zentafen.android.net.service.OtherCommonService;
import com.zentafen.android.net.service.OtherCommonService.CommonOtherCallback;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.NetUtil;
import com.zentafen.util.location.LocationAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, service callback, gesture listener and map touch listener. All
 * the gesture callbacks return false or do nothing.
 */
public class GetUpAddressActivity extends MapActivity implements
		OnClickListener, CommonOtherCallback, OnGestureListener,
		OnTouchListener {

	private static final String TAG = GetUpAddressActivity.class
			.getSimpleName();

	private Button btnNear;
	private Button btnOftenUse;
	private Button btnHistory;
	private Button btnMapComfirm;
	private Button btnMapClear;
	private Button btnComfirm;
	private Button btnClear;

	private EditText etSearchBar; // 搜索栏
	private EditText etMapSearchBar; // 地图界面搜索栏

	private RelativeLayout relaLayoutList; // 列表整体布局文件
	private RelativeLayout relaLayoutMap; // 地图布局文件
	private RelativeLayout relaLayoutSearchBar; // 搜索栏的布局文件

	private ListView lvNearAddress;
	private ListView lvOftenUseAddress;
	private ListView lvHistoryAddress;

	private String selected_city; // 选中的城市
	private String title; // 标题

	/**
	 * Start as the intent's coordinates. The drag timer overwrites them with the map centre, so a
	 * later map clear goes back to the last centre. btn_quick falls back to them when no centre
	 * was read.
	 */
	private double lat; // 纬度
	private double lng; // 经度

	private TextView mTvTitle; // 标题
	private Button mBtnBack; // 返回
	private Button mBtnNext;

	private LocationAPI locationManager;
	/**
	 * Milliseconds waited before the first locate after the map opens, and again after the last
	 * drag event before the centre is geocoded.
	 */
	private static final long delayTime = 1500L;

	private MapView mapView;
	private MapController mMapCtrl;
	private List<Overlay> mapOverlays;
	/**
	 * Last map centre read. It is written by the drag timer thread, the handler and
	 * getAddressesInfo, and read by worker threads and btn_quick. It stays null until one of those
	 * first reads it.
	 */
	private GeoPoint screenCenterPoint;
	private MyItemizedOverlay overlayCurrentLocation; // 当前位置
	private MyItemizedOverlay overlayAllLocation; // 地图上所有的地址

	/**
	 * Set after the first switch to map mode builds the map, so later switches only toggle
	 * visibility.
	 */
	private boolean isMaploaded = false;
	private TextView tvGetupAddress; // 地图界面的地址显示
	/**
	 * Text that btn_quick returns. setState empties it each time it disables the button.
	 */
	private String getupAddress;

	private Button btnSetting;

	/**
	 * Message codes handled by mHandler. MSG_INIT_SUCCESS only needs to differ from the other
	 * three.
	 */
	private static final int CURRENT_LOCATION = 1;
	private static final int ALL_LOCATION = 2;
	private static final int MAP_MOVE_STOP_LOCATION = 3;
	private static final int UPDATE_UI = 4;
	private static final int MSG_INIT_SUCCESS = 0x2766;

	/**
	 * Hold the pending delayed task. onTouch replaces both on every drag step, and onDestroy
	 * cancels the timer.
	 */
	private Timer timer;
	private TimerTask task;
	private Geocoder mGeocoder;

	private GestureDetector mGestureDetector;

	/**
	 * True while the list is shown and false in map mode. nav_next toggles it, and
	 * onCommonOtherSuccess uses it to tell list replies from map-search replies.
	 */
	private boolean isTurnable = true;

	private List<HistoryAddressEntry> historyAddressList; // 历史地址列表
	private List<UseOftenAddressEntry> useOftenAddressList; // 经常用的地址

	/**
	 * Editor kept from the last server reply written to the cache. onDestroy clears and commits
	 * it, which empties the whole usetimeAndHistoryAddress file whenever this activity filled it.
	 */
	private SharedPreferences.Editor preferences;
	/**
	 * Marks the nearby-address response. The nearby request's own callback holds it true for that
	 * response; a tab or search sets it false, so their responses fall through to the other branches.
	 */
	private boolean isNearAddress = true;
	/**
	 * Set by the list search button and cleared by the first reply or failure, so exactly one
	 * reply takes the search branch.
	 */
	private boolean searchTurnON;

	/**
	 * near_adapter wraps poisEntryList and search_adapter wraps addressList. Both show in
	 * lvNearAddress, and btn_near compares the attached adapter to tell which is on show.
	 */
	private NearAddressAdapter search_adapter;
	private NearAddressAdapter near_adapter;

	/**
	 * Refreshed in onResume. While false, setState keeps the confirm button disabled.
	 */
	private boolean netState = true;
	/**
	 * Filled by the nearby reply and read by the nearby row listeners at click time.
	 */
	private List<PoisEntry> poisEntryList;

	/**
	 * Shared by list-search and map-search replies, and replaced by each new one. The search row
	 * listener reads it at click time.
	 */
	private List<AddressEntry> addressList; // 地址搜索
	/**
	 * Set by a tab before its server request, so the reply is cached under the matching key and
	 * shown in the matching list.
	 */
	private boolean flag; // 判断是否是经常用的地址的标识

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		netState = NetUtil.checkNet(this);
	}

	/**
	 * lat and lng come from the intent, so a missing extra sends 0,0. The response has its own
	 * callback, which hands it to onCommonOtherSuccess with isTurnable and isNearAddress true, so it
	 * fills the nearby list even when a tab, a search or the map was opened before it came.
	 */
	private void getNearAddress() {
		OtherCommonService nearAddressServer = new OtherCommonService(this,
				new CommonOtherCallback() {

					@Override
					public void onCommonOtherSuccess(JSONObject result) {
						// Saves the current flags and forces the nearby branch for this one reply.
						// It then restores them, so a tab or search chosen meanwhile keeps routing
						// its own replies.
						boolean turnable = isTurnable, near = isNearAddress;
						isTurnable = isNearAddress = true;
						GetUpAddressActivity.this.onCommonOtherSuccess(result);
						isTurnable = turnable;
						isNearAddress = near;
					}

					@Override
					public void onCommonOtherFail(String error) {
					}
				});
		Map<String, Object> paras = new HashMap<String, Object>();
		paras.put("lat", lat);
		paras.put("lng", lng);
		nearAddressServer.setRequestParams(
				"http://open.ridehail.example/map/poibycenter", paras);
		nearAddressServer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and the title layout
		// set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.choose_car_get_on_address);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		relaLayoutList = (RelativeLayout) findViewById(R.id.relativeLayout_list);
		relaLayoutMap = (RelativeLayout) findViewById(R.id.frameLayout_map);
		Intent intent = getIntent();
		lat = intent.getDoubleExtra("lat", 0);
		lng = intent.getDoubleExtra("lng", 0);
		Logger.d(TAG, "lat :" + lat);
		Logger.d(TAG, "lng :" + lng);
		// May be null or empty. The search code then uses the application's located city instead.
		selected_city = intent.getStringExtra("cityName");
		title = intent.getStringExtra("title");

		// initTitle must come before initView, because initView styles the buttons that initTitle
		// looks up.
		initTitle();
		initView();
		initSearchBar();

		/**
		 * 显示附近地址的ListView
		 */
		lvNearAddress = (ListView) findViewById(R.id.list_near);
		// Rows come from near_adapter, built over poisEntryList, so position indexes that list
		// directly. Title becomes address and the POI address becomes sub_address.
		lvNearAddress.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String selected_address = poisEntryList.get(position)
						.getTitle();
				String selected_sub_address = poisEntryList.get(position)
						.getAddress();
				double lat = poisEntryList.get(position).getLat();
				double lng = poisEntryList.get(position).getLon();
				Intent it = new Intent();
				it.putExtra("address", selected_address);
				it.putExtra("sub_address", selected_sub_address);
				it.putExtra("lat", lat);
				it.putExtra("lng", lng);
				GetUpAddressActivity.this.setResult(Activity.RESULT_OK, it);
				GetUpAddressActivity.this.finish();
				GetUpAddressActivity.this.overridePendingTransition(0,
						R.anim.push_up_out);
			}
		});

		/**
		 * 显示经常用的地址
		 */
		lvOftenUseAddress = (ListView) findViewById(R.id.list_frequently);
		lvOftenUseAddress.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// latlng is a comma-separated pair. For example, "31.23,121.47" gives lat 31.23
				// and lng 121.47, while a string with no comma leaves both at 0. This listener
				// sends sub_address empty.
				String selected_address = useOftenAddressList.get(position)
						.getAddress();
				String[] latandlng = useOftenAddressList.get(position)
						.getLatlng().split(",");
				int len = latandlng.length;
				double lat = 0;
				double lng = 0;
				if (len > 1) {
					lat = Double.parseDouble(latandlng[0]);
					lng = Double.parseDouble(latandlng[1]);
				}
				Intent it = new Intent();
				it.putExtra("address", selected_address);
				it.putExtra("sub_address", "");
				it.putExtra("lat", lat);
				it.putExtra("lng", lng);
				GetUpAddressActivity.this.setResult(Activity.RESULT_OK, it);
				GetUpAddressActivity.this.finish();
				GetUpAddressActivity.this.overridePendingTransition(0,
						R.anim.push_up_out);

			}
		});

		/**
		 * 显示历史地址的ListView
		 */
		lvHistoryAddress = (ListView) findViewById(R.id.list_history);
		lvHistoryAddress.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Parses the history row's latlng the same way as often-used rows, but indexes
				// historyAddressList.
				String selected_address = historyAddressList.get(position)
						.getAddress();
				String[] latandlng = historyAddressList.get(position)
						.getLatlng().split(",");
				int len = latandlng.length;
				double lat = 0;
				double lng = 0;
				if (len > 1) {
					lat = Double.parseDouble(latandlng[0]);
					lng = Double.parseDouble(latandlng[1]);
				}
				Intent it = new Intent();
				it.putExtra("address", selected_address);
				it.putExtra("sub_address", "");
				it.putExtra("lat", lat);
				it.putExtra("lng", lng);
				GetUpAddressActivity.this.setResult(Activity.RESULT_OK, it);
				GetUpAddressActivity.this.finish();
				GetUpAddressActivity.this.overridePendingTransition(0,
						R.anim.push_up_out);
			}
		});

		relaLayoutSearchBar = (RelativeLayout) findViewById(R.id.relative_search);

		btnNear = (Button) findViewById(R.id.btn_near);
		btnNear.setOnClickListener(this);

		btnOftenUse = (Button) findViewById(R.id.btn_frequently);
		btnOftenUse.setOnClickListener(this);

		btnHistory = (Button) findViewById(R.id.btn_history);
		btnHistory.setOnClickListener(this);

		// Taken before the nearby request. getNearAddress itself works only from the intent's lat
		// and lng.
		locationManager = ZentafenApplication.getApplication()
				.getLocationManager();
		getNearAddress(); // 默认显示附近的地址

	}

	/*
	 * handler
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CURRENT_LOCATION:
				// Centres the map on lat and lng, places the current-location marker and starts a
				// background geocode.
				getLocation(locationManager);
				break;
			case ALL_LOCATION:
				// Replaces earlier search markers with one marker per result. Y is latitude and X
				// longitude, both decimal strings scaled to micro-degrees: a Y of "39.9" becomes
				// 39900000. len is at least 1, because the only sender checks that addressList is
				// not empty.
				overlayAllLocation.removeAllOverlay();
				mMapCtrl.setZoom(16);
				int len = addressList.size();
				for (int i = 0; i < len; i++) {
					OverlayItem overlayItem = new OverlayItem(new GeoPoint(
							(int) (Double
									.parseDouble(addressList.get(i).getY()) * 1E6),
							(int) (Double.parseDouble(addressList.get(i).getX()) * 1E6)),
							"", "");
					overlayAllLocation.addOverlay(overlayItem, false);
				}
				mapOverlays.add(overlayAllLocation);
				// Moves to the last result, and that result's address plus a suffix becomes the
				// pending text shown by UPDATE_UI.
				mMapCtrl.animateTo(new GeoPoint(
						(int) (Double.parseDouble(addressList.get(len - 1)
								.getY()) * 1E6), (int) (Double
								.parseDouble(addressList.get(len - 1).getX()) * 1E6)));
				getupAddress = addressList.get(len - 1).getAddress() + "附近";
				mapView.invalidate();
				sendHandlerMsg(UPDATE_UI);
				break;

			case MAP_MOVE_STOP_LOCATION:
				screenCenterPoint = mapView.getMapCenter();
				if (screenCenterPoint != null) {
					// Geocoding blocks, so it runs on a new thread. Its results come back through
					// UPDATE_UI.
					new Thread(new Runnable() {

						@Override
						public void run() {

							try {
								List<android.location.Address> addresses = mGeocoder
										.getFromLocation(
												screenCenterPoint
														.getLatitudeE6() / 1E6,
												screenCenterPoint
														.getLongitudeE6() / 1E6,
												10);
								getAddressesInfo(
										addresses,
										screenCenterPoint.getLatitudeE6() / 1E6,
										screenCenterPoint.getLongitudeE6() / 1E6);

								sendHandlerMsg(UPDATE_UI);
							} catch (Exception e) {
								e.printStackTrace();
								Logger.d(TAG, e.toString()
										+ getString(R.string.string_xx_address));
								// When the platform geocoder throws, PersonGeocoder is tried
								// instead. An empty answer becomes one of the two texts that
								// UPDATE_UI treats as failure, which keeps the button disabled.
								getupAddress = PersonGeocoder
										.getAddressFromLatAndLng(
												GetUpAddressActivity.this,
												screenCenterPoint
														.getLatitudeE6() / 1E6,
												screenCenterPoint
														.getLongitudeE6() / 1E6);
								if (getupAddress.equals("")) {
									getupAddress = "位置获取失败！";
									sendHandlerMsg(UPDATE_UI);
								} else {
									sendHandlerMsg(UPDATE_UI);
								}
							}
						}
					}).start();

				} else {
					// With no centre there is nothing to geocode, so the text is shown at once
					// with the button disabled.
					getupAddress = "无法获取地址";
					setState(false, getupAddress);
				}
				break;

			case UPDATE_UI:
				// Only these two texts count as failure. Any other text, including one built from
				// resources, enables the button.
				if (getupAddress.equals("无法获取地址")
						|| getupAddress.equals("位置获取失败！")) {
					setState(false, getupAddress);
				} else {
					setState(true, getupAddress);
				}

				break;
			case MSG_INIT_SUCCESS:
				// Shows the nearby list after the first nearby reply has built near_adapter.
				lvNearAddress.setAdapter(near_adapter);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private void initTitle() {
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnNext = (Button) findViewById(R.id.nav_next);
	}

	private void initView() {
		// The back button acts as cancel. The next button starts invisible and, when clicked,
		// switches between list and map in onClick.
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnBack.setText(" 取消 ");
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.INVISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.map_view);
		mBtnNext.setOnClickListener(this);

		mTvTitle.setText(title);
	}

	/**
	 * Runs only on the first switch to map mode. btnSetting and tvGetupAddress stay null until
	 * then, so setState must not run earlier.
	 */
	private void initMapSearchBar() {
		btnMapComfirm = (Button) findViewById(R.id.btn_map_ok);
		btnMapClear = (Button) findViewById(R.id.btn_map_clear);
		etMapSearchBar = (EditText) findViewById(R.id.et_map_search_content);
		tvGetupAddress = (TextView) findViewById(R.id.location_text);

		btnMapComfirm.setOnClickListener(this);
		btnMapClear.setOnClickListener(this);

		btnSetting = (Button) findViewById(R.id.btn_quick);
		// The button label embeds the intent's title, the same title used in setState's status
		// line.
		btnSetting.setText(String.format("设为%s", title));
		btnSetting.setOnClickListener(this);
	}

	private void initSearchBar() {

		btnComfirm = (Button) findViewById(R.id.btn_ok);
		btnClear = (Button) findViewById(R.id.btn_clear);
		etSearchBar = (EditText) findViewById(R.id.et_search_content);
		TextView textView = new TextView(this);

		etSearchBar
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// The keyboard's next action hides the keyboard and runs the same search
						// as the confirm button.
						if (actionId == EditorInfo.IME_ACTION_NEXT) {
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							onClick(btnComfirm);
							return true;
						}
						return false;
					}
				});
		btnComfirm.setOnClickListener(this);
		btnClear.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_ok: // 搜索栏的确定按钮
			// Blank input does nothing. Otherwise the reply has to take the search branch, so
			// searchTurnON is set and isNearAddress cleared first.
			String address = etSearchBar.getText().toString();
			if (address.trim().length() > 0) {
				searchTurnON = true;
				isNearAddress = false;

				// The app's located city is used unless the caller passed a different non-empty
				// city. For example, located in city A with city B selected searches B. Either
				// name is converted with CommonUtil.hanzi_convert_short_pinyin.
				String city = CommonUtil.hanzi_convert_short_pinyin(ZentafenApplication.getApplication()
						.getLat_city());

				if (selected_city != null && !"".equals(selected_city)
						&& !ZentafenApplication.getApplication()
								.getLat_city().equals(selected_city)) { // 选择到了非当前城市
					city = CommonUtil.hanzi_convert_short_pinyin(selected_city);
				}
				OtherCommonService search_server = new OtherCommonService(this,
						this);
				Map<String, Object> paras = new HashMap<String, Object>();
				paras.put("address", address);
				paras.put("city", city);
				Logger.d(TAG, "city : " + city);
				search_server.setRequestParams(
						"http://open.ridehail.example/v1/map", paras);
				search_server.start();
			} else {
				Logger.d(TAG, " BBBBBBBBB  ");
			}
			break;
		case R.id.btn_clear: // 搜素栏的清除按钮
			// Restores the nearby adapter and a listener over poisEntryList, undoing the adapter
			// and listener that a search reply set on this ListView.
			etSearchBar.setText("");
			lvNearAddress.setAdapter(near_adapter);

			lvNearAddress.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					String selected_address = poisEntryList.get(position)
							.getTitle();
					String selected_sub_address = poisEntryList.get(position)
							.getAddress();
					Intent it = new Intent();
					double lat = poisEntryList.get(position).getLat();
					double lng = poisEntryList.get(position).getLon();

					it.putExtra("address", selected_address);
					it.putExtra("sub_address", selected_sub_address);
					it.putExtra("lat", lat);
					it.putExtra("lng", lng);
					GetUpAddressActivity.this.setResult(Activity.RESULT_OK, it);
					GetUpAddressActivity.this.finish();
					GetUpAddressActivity.this.overridePendingTransition(0,
							R.anim.push_up_out);
				}
			});

			break;
		case R.id.btn_near: // 附近
			relaLayoutSearchBar.setVisibility(View.VISIBLE);
			btnNear.setBackgroundResource(R.drawable.btn_near_address_pressed);
			btnOftenUse.setBackgroundResource(R.drawable.btn_use_time_address_normal);
			btnHistory.setBackgroundResource(R.drawable.btn_history_address_normal);
			lvNearAddress.setVisibility(View.VISIBLE);
			lvHistoryAddress.setVisibility(View.GONE);
			lvOftenUseAddress.setVisibility(View.GONE);
			// If search results are on show, a fresh adapter over the same addressList keeps them
			// visible after switching tabs.
			if (addressList != null && search_adapter != null && lvNearAddress.getAdapter() == search_adapter) {
				search_adapter = new NearAddressAdapter(this, addressList,true);
				lvNearAddress.setAdapter(search_adapter);
			} else {
				near_adapter = new NearAddressAdapter(this, poisEntryList);
			}
			break;
		case R.id.btn_frequently: // 经常用的
			// Hides the search bar and clears isNearAddress, so this tab's reply does not land in
			// the nearby branch.
			relaLayoutSearchBar.setVisibility(View.GONE);
			isNearAddress = false;
			btnNear.setBackgroundResource(R.drawable.btn_near_address_normal);
			btnOftenUse.setBackgroundResource(R.drawable.btn_use_time_address_pressed);
			btnHistory.setBackgroundResource(R.drawable.btn_history_address_normal);
			lvNearAddress.setVisibility(View.GONE);
			lvOftenUseAddress.setVisibility(View.VISIBLE);
			lvHistoryAddress.setVisibility(View.GONE);
			// 先从Prefrences里面获取，为空，再从服务器上取得
			String use_time = getSharedPreferences(
							"usetimeAndHistoryAddress",
							Context.MODE_PRIVATE).getString(
							"use_time", "");
			if ("".equals(use_time)) {
				flag = true;
				OtherCommonService use_time_server = new OtherCommonService(
						this, this);
				use_time_server.setRequestParams(
						"http://open.ridehail.example/user/address", null);
				use_time_server.start();
			} else {
				try {
					useOftenAddressList = CommonUtil
							.getListUseTimeAddress(new JSONObject(use_time));
					HistoryAddressAdapter adapter = new HistoryAddressAdapter(
							this, useOftenAddressList, true);
					lvOftenUseAddress.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;
		case R.id.btn_history: // 历史
			relaLayoutSearchBar.setVisibility(View.GONE);
			isNearAddress = false;
			btnNear.setBackgroundResource(R.drawable.btn_near_address_normal);
			btnOftenUse.setBackgroundResource(R.drawable.btn_use_time_address_normal);
			btnHistory.setBackgroundResource(R.drawable.btn_history_address_pressed);
			lvNearAddress.setVisibility(View.GONE);
			lvOftenUseAddress.setVisibility(View.GONE);
			lvHistoryAddress.setVisibility(View.VISIBLE);
			// Follows the same cache-then-server pattern under the key history, with flag false.
			// The Application's preferences with the same name and mode refer to the same file.
			String history = (getApplication()
					.getSharedPreferences(
							"usetimeAndHistoryAddress",
							Context.MODE_PRIVATE).getString(
							"history", ""));
			Logger.d(TAG, "history:" + history);
			if ("".equals(history)) { // 则从服务器获取
				flag = false;
				OtherCommonService history_server = new OtherCommonService(
						this, this);
				history_server.setRequestParams(
						"http://open.ridehail.example/user/location", null);
				history_server.start();
			} else {
				try {
					historyAddressList = CommonUtil
							.getListHistoryAddress(new JSONObject(history));
					HistoryAddressAdapter adapter = new HistoryAddressAdapter(
							this, historyAddressList);
					lvHistoryAddress.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.btn_map_ok: // 地图上的确定按钮
			// Hides the keyboard using the list search bar's token, which belongs to the same
			// window.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSearchBar.getWindowToken(), 0);
			String map_address = etMapSearchBar.getText().toString();
			// Does not touch searchTurnON. The reply is recognised only because isTurnable is
			// false in map mode, and it is then shown as markers by ALL_LOCATION.
			if (map_address.trim().length() > 0) {
				String map_city = CommonUtil.hanzi_convert_short_pinyin(ZentafenApplication.getApplication()
						.getLat_city());
				if (selected_city != null
						&& !"".equals(selected_city)
						&& !ZentafenApplication.getApplication()
								.getLat_city().equals(selected_city)) {
					map_city = CommonUtil
							.hanzi_convert_short_pinyin(selected_city);
				}
				// Disables the button and empties getupAddress until the search reply updates
				// them.
				setState(false, "位置获取中...");
				OtherCommonService map_search_server = new OtherCommonService(
						this, this);
				Map<String, Object> map_paras = new HashMap<String, Object>();
				map_paras.put("address", map_address);
				map_paras.put("city", map_city);
				map_search_server.setRequestParams(
						"http://open.ridehail.example/v1/map", map_paras);
				map_search_server.start();
			}
			break;
		case R.id.btn_map_clear: // 地图上的清除按钮
			etMapSearchBar.setText("");
			// Re-locates at the lat and lng currently held. After a drag, that is the last map
			// centre.
			setState(false, "位置获取中...");
			sendHandlerMsg(CURRENT_LOCATION);
			break;
		case R.id.btn_quick: // 设置为某某
			Logger.d(TAG, "QQQQQQQQQQQQ");
			Intent it = new Intent();
			// Prefers the last map centre. Otherwise it uses the intent's coordinates unless
			// either is 0, in which case the result carries no lat or lng extra.
			if (screenCenterPoint != null) {
				it.putExtra("lat", screenCenterPoint.getLatitudeE6() / 1E6);
				it.putExtra("lng", screenCenterPoint.getLongitudeE6() / 1E6);
			} else {
				if (lat != 0 && lng != 0) {
					it.putExtra("lat", lat);
					it.putExtra("lng", lng);
				}
			}
			it.putExtra("address", getupAddress);
			it.putExtra("sub_address", "");
			setResult(Activity.RESULT_OK, it);
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		case R.id.nav_back:
			// Finishes without setResult, so the caller gets RESULT_CANCELED.
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		case R.id.nav_next: // 更换
			// The first switch to map mode builds the map, its overlays and the first locate.
			// Later switches only swap the layouts and the button image.
			if (isTurnable) {
				mBtnNext.setBackgroundResource(R.drawable.list_view);
				relaLayoutList.setVisibility(View.GONE);
				relaLayoutMap.setVisibility(View.VISIBLE);
				isTurnable = !isTurnable;
				if (!isMaploaded) {

					initMapSearchBar();

					mapView = (MapView) findViewById(R.id.map_view);
					// API level 14 and above get the vector map.
					if (getAndroidOSVersion() >= 14) {
						mapView.setVectorMap(true);
					} else {
						mapView.setVectorMap(false);
					}

					mGestureDetector = new GestureDetector(this);
					mapView.setClickable(true);
					mMapCtrl = mapView.getController();

					LocationAPI.getLastKnownLocation();

					// Converts to micro-degrees by truncation. For example, lat 31.2345678 becomes
					// 31234567.
					GeoPoint cityLocPoint = new GeoPoint((int) (lat * 1E6),
							(int) (lng * 1E6));
					Location location = new Location("GPS");
					location.setLatitude(lat);
					location.setLongitude(lng);
					mMapCtrl.animateTo(cityLocPoint);
					mMapCtrl.setZoom(16);
					mapView.setClickable(true);
					mapView.setOnTouchListener(this);
					mapView.displayZoomControls(false);

					mapOverlays = mapView.getOverlays();
					overlayCurrentLocation = new MyItemizedOverlay(
							getResources().getDrawable(R.drawable.point_icon_in),
							this);
					overlayAllLocation = new MyItemizedOverlay(getResources()
							.getDrawable(R.drawable.point_icon_in), this);

					locationManager = ZentafenApplication.getApplication()
							.getLocationManager();
					setState(false, "位置获取中...");

					// Daemon timer. After 1500 ms its task posts CURRENT_LOCATION, and mHandler
					// runs the locate on the main thread.
					timer = new Timer(true);
					task = new TimerTask() {

						@Override
						public void run() {
							sendHandlerMsg(CURRENT_LOCATION);
						}
					};

					timer.schedule(task, delayTime);

					isMaploaded = true;
				}
			} else {
				mBtnNext.setBackgroundResource(R.drawable.map_view);
				relaLayoutList.setVisibility(View.VISIBLE);
				relaLayoutMap.setVisibility(View.GONE);
				isTurnable = !isTurnable;
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the kept editor empties the cache file that this activity filled from the
		// server.
		if (preferences != null) {
			preferences.clear();
			preferences.commit();
		}
		// Stops a pending locate or drag task from posting after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each drag step disables the button and restarts a 1500 ms countdown. A cancelled Timer
		// cannot be scheduled again, so a new one is built each time. For example, moves at 1.0 s
		// and 2.0 s fire the task once, at 3.5 s.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setState(false, "位置获取中...");

			// 地图拖动时重新计时，停止拖动一段时间后再按地图中心点定位
			if (timer != null && task != null) {
				timer.cancel();
			}
			timer = new Timer(true);
			task = new TimerTask() {

				@Override
				public void run() {
					// Runs on the timer thread. It stores the centre in lat and lng so that later
					// map clears and locates use it, then hands geocoding to mHandler.
					screenCenterPoint = mapView.getMapCenter();
					Logger.d(TAG,
							"task+++++++" + screenCenterPoint.toString());
					lat = screenCenterPoint.getLatitudeE6() / 1E6;
					lng = screenCenterPoint.getLongitudeE6() / 1E6;
					sendHandlerMsg(MAP_MOVE_STOP_LOCATION);
				}
			};

			timer.schedule(task, delayTime);

			break;
		default:
			break;
		}

		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * @param lmanager
	 *            处理地图定位并显示出来
	 */
	private void getLocation(LocationAPI lmanager) {
		// The last known fix only supplies a Location object. Its coordinates are overwritten with
		// lat and lng, so the marker and the geocode both use those fields.
		Location location = LocationAPI.getLastKnownLocation();
		if (location == null) {
			location = new Location("GPS");
		}
		location.setLatitude(lat);
		location.setLongitude(lng);

		if (location != null) {

			mMapCtrl.animateTo(new GeoPoint((int) (lat * 1E6),
					(int) (lng * 1E6)));
			// Created here on each locate. The drag handler reuses mGeocoder for its own lookups.
			mGeocoder = new Geocoder(this);
			overlayCurrentLocation.removeAllOverlay();
			OverlayItem overlayItem = new OverlayItem(new GeoPoint(
					(int) (location.getLatitude() * 1E6),
					(int) (location.getLongitude() * 1E6)), " ", " ");
			overlayCurrentLocation.addOverlay(overlayItem, true);
			mapOverlays.add(overlayCurrentLocation);
			final double geoLat = location.getLatitude();
			final double geoLng = location.getLongitude();
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Asks for up to 10 results, but getAddressesInfo keeps only the first.
						List<android.location.Address> addresses = mGeocoder
								.getFromLocation(geoLat, geoLng, 10);
						getAddressesInfo(addresses, geoLat, geoLng);
						sendHandlerMsg(UPDATE_UI);
					} catch (Exception e) {
						e.printStackTrace();
						getupAddress = PersonGeocoder.getAddressFromLatAndLng(
								GetUpAddressActivity.this, geoLat, geoLng);

						// Placeholder answers from PersonGeocoder and empty text are treated as
						// failure. The resource text that replaces them would not match
						// UPDATE_UI's failure checks, so setState(false) is posted directly to
						// keep the button disabled.
						if (getupAddress.trim().equals("上车地点:附近")
								|| getupAddress.trim().equals("上车地点：位置获取失败！")
								|| getupAddress.equals("")) {
							getupAddress = getString(R.string.string_xx_address);
							final String failText = getupAddress;
							mHandler.post(new Runnable() {

								@Override
								public void run() {
									setState(false, failText);
								}
							});
						} else {
							sendHandlerMsg(UPDATE_UI);
						}
					}
				}
			}).start();
			mapView.invalidate();
		} // end if
	}

	/**
	 * Turns a geocoder result into getupAddress. A null or empty list, or an exception, falls back
	 * to PersonGeocoder at the current map centre and formats that answer through a string
	 * resource.
	 */
	private void getAddressesInfo(List<android.location.Address> addresses,
			double lat, double lng) {
		// Nudged coordinates, for example lat 31.23 becoming 31.230001. They are used only for the
		// fallback after a first address with no first line.
		double d = lng + 0.000001;
		double d1 = lat + 0.000001;
		if (addresses == null || addresses.size() == 0) {
			screenCenterPoint = mapView.getMapCenter();
			double lat_temp = screenCenterPoint.getLatitudeE6() / 1E6;
			double lng_temp = screenCenterPoint.getLongitudeE6() / 1E6;
			getupAddress = getString(R.string.text_getup_location,
					PersonGeocoder.getAddressFromLatAndLng(this, lat_temp,
							lng_temp));

		} else {
			try {
				// The loop breaks after one pass, so only the first address counts: its admin area
				// joined with its first address line.
				for (android.location.Address address : addresses) {
					if (address.getAddressLine(0) != null) {
						getupAddress = address.getAdminArea()
								+ address.getAddressLine(0);
					} else {
						getupAddress = "";
					}
					break;
				}
				if (getupAddress.equals("")) {
					getupAddress = getString(R.string.text_getup_location,
							PersonGeocoder.getAddressFromLatAndLng(this, d1, d));
				}
			} catch (Exception e) {
				screenCenterPoint = mapView.getMapCenter();
				double lat_temp = screenCenterPoint.getLatitudeE6() / 1E6;
				double lng_temp = screenCenterPoint.getLongitudeE6() / 1E6;
				getupAddress = getString(R.string.text_getup_location,
						PersonGeocoder.getAddressFromLatAndLng(this, lat_temp,
								lng_temp));
			}
		}
	}

	/**
	 * 发送handler
	 * 
	 * @param temp
	 *            标识
	 */
	private void sendHandlerMsg(int temp) {
		// Called from worker and timer threads as well as the main thread. The message is always
		// handled on mHandler's thread.
		Message msg = new Message();
		msg.what = temp;
		mHandler.sendMessage(msg);
	}

	private void setState(boolean flag, String currentInfo) {
		// Offline forces the disabled state whatever the caller passed. The label reads title, a
		// colon, then the text.
		if (!netState)
			flag = netState;
		btnSetting.setEnabled(flag);
		tvGetupAddress.setText(String.format("%s:%s", title, currentInfo));
		if (flag) {
			btnSetting.setBackgroundResource(R.drawable.xml_btn_quick);
		} else {
			btnSetting.setBackgroundResource(R.drawable.btn_quick_enabled_false);
			// Because disabling empties getupAddress, a caller that passes getupAddress itself
			// gets the text shown before it is cleared.
			getupAddress = "";
		}
	}

	/**
	 * 获取Android版本号
	 */
	public int getAndroidOSVersion() {
		int osVersion;
		try {
			// Build.VERSION.SDK holds the API level as a string. "14" parses to 14, and a
			// non-number gives 0, which selects the raster map.
			osVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			osVersion = 0;
		}
		return osVersion;
	}

	/**
	 * details: 接口成功的回调接口
	 * 
	 * @param obj
	 */
	@Override
	public void onCommonOtherSuccess(JSONObject obj) {
		Logger.d(TAG, obj.toString());
		// Every response comes here, the nearby one through its own callback, which sets the flags
		// for it. The branch is picked only from flag state, checked in this order: map mode,
		// first nearby load, list search, often used, history.
		if (isTurnable) {
			if (isNearAddress) {

				// An empty or missing POI list only shows a toast, and whatever list was shown
				// stays.
				NearAddressEntry nearAddress = NearAddressEntry
						.parserJsonObject(obj);
				poisEntryList = nearAddress.getPoisEntryList();

				if (poisEntryList != null && !poisEntryList.isEmpty()) {
					near_adapter = new NearAddressAdapter(this, poisEntryList);
					mHandler.sendEmptyMessage(MSG_INIT_SUCCESS);
				} else {
					Toast.makeText(this, "对不起，没有找到位置信息", Toast.LENGTH_LONG)
							.show();
				}

			} else if (searchTurnON) {
				// Cleared before parsing, so later list-mode replies fall through to the tab
				// branches.
				searchTurnON = false; // 切换开关
				addressList = SearchAddressEntry.parserJsonObject(obj)
						.getPoiList();
				if (addressList != null && !addressList.isEmpty()) {
					search_adapter = new NearAddressAdapter(this, addressList,
							true);
					// Swaps in the search adapter and a listener over addressList: name becomes
					// address, Y becomes lat and X becomes lng.
					lvNearAddress.setAdapter(search_adapter);
					lvNearAddress
							.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									String selected_address = addressList.get(
											position).getName();
									String selected_sub_address = addressList
											.get(position).getAddress();
									double lat = Double.parseDouble(addressList
											.get(position).getY());
									double lng = Double.parseDouble(addressList
											.get(position).getX());
									Intent it = new Intent();

									it.putExtra("address", selected_address);
									it.putExtra("sub_address",
											selected_sub_address);
									it.putExtra("lat", lat);
									it.putExtra("lng", lng);
									GetUpAddressActivity.this.setResult(
											Activity.RESULT_OK, it);
									GetUpAddressActivity.this.finish();
									GetUpAddressActivity.this
											.overridePendingTransition(0,
													R.anim.push_up_out);
								}
							});

				} else {
					Toast.makeText(this, "没有找到该地点，请重新输入",
							Toast.LENGTH_LONG).show();
				}
			} else if (flag) {// 代表是经常用的地址
				// Stores the raw reply as the often-used cache and keeps the editor so onDestroy
				// can clear it.
				preferences = getSharedPreferences(
								"usetimeAndHistoryAddress",
								MODE_PRIVATE).edit();
				useOftenAddressList = CommonUtil.getListUseTimeAddress(obj);
				preferences.putString("use_time",
						obj.toString());
				preferences.commit();
				HistoryAddressAdapter adapter = new HistoryAddressAdapter(this,
						useOftenAddressList, flag);
				lvOftenUseAddress.setAdapter(adapter);

			} else {
				// With flag false this is the history reply. It is cached under history and the
				// editor is kept the same way.
				preferences = getSharedPreferences(
								"usetimeAndHistoryAddress",
								MODE_PRIVATE).edit();
				historyAddressList = CommonUtil.getListHistoryAddress(obj);
				preferences.putString("history",
						obj.toString());
				preferences.commit();
				HistoryAddressAdapter adapter = new HistoryAddressAdapter(this,
						historyAddressList);
				lvHistoryAddress.setAdapter(adapter);

			}
		} else {
			// In map mode any reply is read as a map search. Markers are drawn through
			// ALL_LOCATION on the handler.
			addressList = SearchAddressEntry.parserJsonObject(obj).getPoiList();
			if (addressList != null && !addressList.isEmpty()) {
				sendHandlerMsg(ALL_LOCATION);
			} else {
				Toast.makeText(this, "没有找到该地点，请重新输入", Toast.LENGTH_LONG)
						.show();
			}
		}

	}

	/**
	 * details: 调用接口失败的回调函数
	 * 
	 * @param message
	 */
	@Override
	public void onCommonOtherFail(String message) {
		// Only a pending list search shows a message and resets its flag. Other failed requests
		// show nothing.
		if (searchTurnON) {
			searchTurnON = false;
			Toast.makeText(this, "没有找到该地点，请重新输入", Toast.LENGTH_LONG).show();
		}
	}
}
