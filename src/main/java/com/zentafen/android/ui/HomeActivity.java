/*
 * Hosts the app's tabs as an ActivityGroup: each radio button in the bottom bar starts a child
 * activity through the LocalActivityManager, and that activity's decor view is swapped into the
 * content container. Tab clicks flow through onCheckedChanged into the startActivity overloads and
 * then newActivity, which records each shown tab in a front-first stack of Records; the back key
 * unwinds that stack in onSubKeyDown. The static action string, set by onNewIntent, picks the tab
 * to show on the next onResume and is then cleared. The config and city callbacks chain network
 * requests so that the city price list is stored once the location has been resolved to a city.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.City;
import com.zentafen.android.model.CityInfoEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.Provice;
import com.zentafen.android.net.service.CityService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.common.NetErrorShowActivity;
import com.zentafen.android.ui.account.AccountMainActivity;
import com.zentafen.android.ui.more.FreshNetActivity;
import com.zentafen.android.ui.more.FreshNetCarActivity;
import com.zentafen.android.ui.more.MoreActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.NetUtil;
import com.zentafen.android.utils.SoundUtil;
import com.zentafen.android.utils.WeiBoUtil;
import com.zentafen.util.location.YcLocationListener;
import com.zentafen.util.location.ZentafenLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends ActivityGroup implements
		CompoundButton.OnCheckedChangeListener, CommonService.CommonCallback,
		CityService.IcityCallBack {

	/**
	 * Log tag, taken from the simple class name.
	 */
	private static final String TAG = HomeActivity.class.getSimpleName();

	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog to build the exit confirmation.
	 */
	private static final int ALERT_EXIT = 100001;
	protected static final int MSG_SUCCESS = 10011;
	protected static final int MSG_FAIL = 10012;

	protected LocalActivityManager localActivityManager;

	/**
	 * Static so other classes can reach the notification badge view; it is reassigned on every
	 * onCreate.
	 */
	public static TextView msgTextView = null;

	private ViewGroup content;

	/**
	 * Tab history with the newest record at index 0; onSubKeyDown pops from it and newActivity
	 * pushes onto it.
	 */
	private MyStack statusStack;

	private Bundle mBundle;

	private List<PriceEntry> listPrice;
	private final long timeNum = 300;
	private final int MSG_UPDATE = 9999;
	/**
	 * Handler created on the UI thread in onCreate; it handles only MSG_UPDATE, which it turns
	 * into an update broadcast.
	 */
	private Handler mHandler;

	/* for get config data */
	private double lat;
	private double lng;
	private int configVersion;
	private Dialog dialog;
	/**
	 * When false, newActivity still shows the activity but leaves the stack untouched;
	 * onSubKeyDown clears it only while it re-checks a tab itself.
	 */
	private boolean statusStackLock = true;

	/**
	 * Tells onCommonSuccess which response it is handling: ONE for the version check, TWO for the
	 * full config download.
	 */
	private CallbackOrder callbackOrder = CallbackOrder.ONE;

	private enum CallbackOrder {
		ONE, TWO
	}

	/**
	 * Ensures the order tab is pushed onto statusStack only once; nothing in this class sets it
	 * back to false.
	 */
	private boolean isLoadingMain = false;

	public RadioGroup tools;

	/**
	 * Holds at most two tab ids, the most recent first, so index 1 is the tab that was checked
	 * before the current one.
	 */
	private List<Integer> buttonIds = new ArrayList<Integer>(2);

	private BroadcastReceiver mReceiver;

	/**
	 * Tells child activities how the current screen was reached: KEY_BACK is set by onSubKeyDown,
	 * CHANGE_TAB by tab switches and new intents.
	 */
	public static enum CHANGE {
		KEY_BACK, CHANGE_TAB;
	}

	public static CHANGE change_by = CHANGE.CHANGE_TAB;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A custom title feature must be requested before setContentView, otherwise the call
		// fails.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		SoundUtil.getInstance().init(this);

		// Makes the first onResume open the new-journey tab.
		action = "beginNew";
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				// Any broadcast with this action opens the network error screen on top of the
				// group.
				if (intent.getAction().equals("action_net_check")) {
					Intent it = new Intent(HomeActivity.this,
							NetErrorShowActivity.class);
					startActivity(it);
				}
			}
		};

		IntentFilter mFilter = new IntentFilter("action_net_check");
		registerReceiver(mReceiver, mFilter);

		MobclickAgent.onError(this);
		// 取得定位信息
		ZentafenApplication.getApplication().getLocationManager()
				.getCurrentLocation(3, new YcLocationListener() {

					@Override
					public void onStatusChanged(String provider, int status,
							Bundle extras) {
					}

					@Override
					public void onProviderEnabled(String provider) {
					}

					@Override
					public void onProviderDisabled(String provider) {
					}

					// If no fix can be obtained, fixed fallback coordinates are used.
					@Override
					public void onLocationFail(String message) {
						lat = 39.92;
						lng = 116.46;
					}

					@Override
					public void onLocationChanged(ZentafenLocation location) {
						lat = location.getLatitude();
						lng = location.getLongitude();
					}
				});
		statusStack = new MyStack();
		content = (ViewGroup) findViewById(R.id.content);
		tools = (RadioGroup) findViewById(R.id.tools);
		// Every child of the bar is cast to RadioButton, so the layout may hold only radio buttons
		// there.
		for (int i = 0; i < tools.getChildCount(); i++)
			((RadioButton) tools.getChildAt(i))
					.setOnCheckedChangeListener(this);
		msgTextView = (TextView) findViewById(R.id.notify_num);
		// Checking the tab here already fires onCheckedChanged, which loads its activity; the id
		// is then seeded as the first entry of buttonIds.
		tools.check(R.id.edaocome);
		buttonIds.add(R.id.edaocome);
		localActivityManager = getLocalActivityManager();
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_UPDATE:
					Intent intent = new Intent();
					intent.setAction("com.zentafen.android.update");
					sendBroadcast(intent);
					break;

				}
			}
		};

		// The update broadcast is sent after a 500 ms delay; onRestart sends it again each time
		// the activity comes back.
		mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 500);
		PersonZentafenService.startService(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Logger.d(TAG, " --- action --- :" + action);
		// Maps the pending action to a tab by child index and also checks the matching button so
		// the bar and content agree. For example, "have_net_car" opens child 0 and checks selcar.
		if (action != null && !"".equals(action)) {
			if (action.equals("account")) {
				onCheckedChanged(((RadioButton) tools.getChildAt(3)), true);
				tools.check(R.id.account);
			}
			if (action.equals("xingchengka") || action.equals("order")
					|| action.equals("notify") || action.equals("have_net_order")
					|| action.equals("no_net_order")) {// 订单
				// If the user returned from login still logged out, the previously checked tab
				// (buttonIds index 1) is restored; buttonIds index 0 is already the order tab at
				// that point.
				if ("order".equals(action)) {
					if (!ZentafenApplication.getApplication().isLogin()) {
						tools.check(buttonIds.get(1));
					} else {
						onCheckedChanged((RadioButton) tools.getChildAt(1), true);
					}
				} else {
					onCheckedChanged((RadioButton) tools.getChildAt(1), true);
					tools.check(R.id.order);
				}

			}

			if (action.equals("no_net_car") || action.equals("have_net_car")
					|| action.equals("selectCar")) {
				onCheckedChanged(((RadioButton) tools.getChildAt(0)), true);
				tools.check(R.id.selcar);
			}
			if (action.equals("beginNew")) {
				onCheckedChanged(((RadioButton) tools.getChildAt(2)), true);
				tools.check(R.id.edaocome);
			}

		}

		// Cleared so the same action is not replayed on later resumes.
		action = "";
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With more than one history record and a top record whose id is one of these two
			// values, back returns to the previous tab instead of offering to exit. Returning
			// false leaves the event unconsumed.
			if (!statusStack.isEmpty() && statusStack.size() > 1) {
				Record record = statusStack.peek();
				if (record.getId().equals("200001")
						|| record.getId().equals("1000111")) {
					onSubKeyDown(keyCode, event);
					return false;
				}
			}
			// Every other back press asks for exit confirmation.
			showDialog(ALERT_EXIT);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public HomeActivity() {

	}

	public static CHANGE getChange_By() {
		return change_by;
	}

	/**
	 * Pops the current record, then re-checks the tab of the new top record and restarts its
	 * activity with FLAG_ACTIVITY_CLEAR_TOP. The ids are tab button ids stored as strings, so they
	 * are parsed back before checking.
	 */
	public void onSubKeyDown(int keyCode, KeyEvent event) {

		change_by = CHANGE.KEY_BACK;
		if (!statusStack.isEmpty() && statusStack.size() > 1) {
			statusStack.pop();
			Record record1 = statusStack.peek();
			// Checking the tab fires onCheckedChanged and then newActivity; dropping the lock
			// keeps that nested call from pushing the tab again and undoing the pop.
			statusStackLock = false;
			tools.check(Integer.valueOf(record1.getId()));
			statusStackLock = true;
			content.removeAllViews();
			content.addView(getLocalActivityManager()
					.startActivity(record1.getId(),
							record1.getIntent()
									.addFlags(
											Intent.FLAG_ACTIVITY_CLEAR_TOP))
					.getDecorView());
		}
	}

	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	/**
	 * Unlike the overload that takes a Bundle, this one leaves change_by unchanged.
	 */
	public void startSubActivity(int id,
			Class<? extends Activity> toActClazz) {
		Intent intent = new Intent(this, toActClazz);
		newActivity(String.valueOf(id), intent);
	}

	public void startSubActivity(int id,
			Class<? extends Activity> toActClazz, Bundle data) {
		change_by = CHANGE.CHANGE_TAB;
		Intent intent = new Intent(this, toActClazz);
		intent.putExtras(data);
		newActivity(String.valueOf(id), intent);
	}

	private void startActivity(int id,
			Class<? extends Activity> toActClazz) {
		change_by = CHANGE.CHANGE_TAB;
		Intent intent = new Intent(this, toActClazz);
		newActivity(String.valueOf(id), intent);
	}

	private void startActivity(int id,
			Class<? extends Activity> toActClazz, Bundle bundle) {
		Intent intent = new Intent(this, toActClazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		newActivity(String.valueOf(id), intent);
	}

	/**
	 * Builds a Record and, while the lock is held, keeps the stack free of duplicates. The first
	 * older record with the same id is removed, except for the order tab. The order tab is pushed
	 * only on its first visit, and every other tab is pushed on each call. The activity is shown
	 * whether or not the stack changed.
	 */
	private void newActivity(String id, Intent intent) {
		Record r = new Record(id, intent);
		if (statusStackLock) {
			if (statusStack != null && statusStack.size() > 0) {
				Iterator<Record> records = statusStack.iterator();
				while (records.hasNext()) {
					Record record = records.next();
					// compareTo returns 1 only when both ids are equal.
					if (record.compareTo(r) == 1) {
						if (!id.equals(String.valueOf(R.id.order))) {
							records.remove();
						}
						break;
					}
				}
			}
			if (id.equals(String.valueOf(R.id.order))) {
				if (!isLoadingMain) {
					statusStack.push(r);
					isLoadingMain = true;
				}
			} else {
				statusStack.push(r);
			}
		}
		// Reuses the embedded activity registered under this id; FLAG_ACTIVITY_CLEAR_TOP is added
		// to the passed intent itself.
		setContent(getLocalActivityManager().startActivity(id,
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
	}

	/**
	 * 跳转用途：由 onNewIntent 根据 "key" 或 "account" 附加值设置，在 onResume 中处理后清空
	 */
	public static String action = "";

	@Override
	protected void onNewIntent(Intent intent) {
		// A "key" extra wins over "account". An intent with neither extra but with any extras is
		// treated as itinerary-card data and routed to the order tab through "xingchengka".
		change_by = CHANGE.CHANGE_TAB;
		Logger.d(TAG, "onNewIntent");
		if (intent != null) {
			if (intent.hasExtra("key")) {
				action = intent.getStringExtra("key");
				if ("xingchengka".equals(action)) {
					setBundle(intent.getExtras());
				}
			} else if (intent.hasExtra("account")) {
				action = intent.getStringExtra("account");
			} else {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					setBundle(bundle);
					action = "xingchengka";
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		mHandler.sendEmptyMessageDelayed(MSG_UPDATE, 500);
		super.onRestart();
	}

	// 传递给行程卡的内容
	public void setBundle(final Bundle bundle) {
		this.mBundle = bundle;
	}

	private Timer timer;
	private TimerTask task;

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only the button that became checked acts; the unchecked one also calls back with false
		// and is ignored.
		if (isChecked) {
			listPrice = ZentafenApplication.getApplication()
					.getListPrice();
			int buttonId = button.getId();
			// Keeps the two most recent ids. For example, [order, edaocome] followed by a click on
			// account becomes [order] and then [account, order].
			if (buttonIds != null && buttonIds.size() == 2) {
				buttonIds.remove(1);
			}
			buttonIds.add(0, buttonId);
			// Cancels the pending task of the previous click, so only the latest click can trigger
			// a reload broadcast.
			if (timer != null && task != null) {
				task.cancel();
			}
			timer = new Timer(true);
			task = new TimerTask() {
				@Override
				public void run() {
					// Reads the list captured at click time; 300 ms later it broadcasts a reload
					// if that list was null or empty. The timer is a daemon thread.
					if (listPrice == null || listPrice.isEmpty()) {
						Intent intent = new Intent();
						intent.setAction("com.zentafen.reload");
						sendBroadcast(intent);
					}
				}
			};
			timer.schedule(task, 300);
			switch (buttonId) {
			case R.id.selcar:
				// A pending "no_net_car" action forces the no-network car screen; otherwise a
				// connectivity check chooses between the real and the fallback screen.
				if (action != null && action.equals("no_net_car")) {
					startActivity(button.getId(), FreshNetCarActivity.class);
					break;
				} else {
					if (NetUtil.checkNet(this)) {
						startActivity(button.getId(),
								SelectCarMainActivity.class);
					} else {
						startActivity(button.getId(),
								FreshNetCarActivity.class);
					}
				}
				ZentafenApplication.getApplication().setMarkWhereComeFrom(1);
				break;
			case R.id.order:
				if (action != null && action.equals("no_net_order")) {
					startActivity(button.getId(), FreshNetActivity.class);
					break;
				} else {
					if (NetUtil.checkNet(this)) {
						// A logged-out user is sent to LoginActivity with flag 1002, and action is
						// set to "order" so the next onResume can settle the tab choice. The break
						// skips setMarkWhereComeFrom.
						if (!ZentafenApplication.getApplication().isLogin()) {
							Intent mIntent = new Intent(this,
									LoginActivity.class);
							mIntent.putExtra("key_iscreatorder", 1002);
							startActivity(mIntent);
							action = "order";
							break;
						} else {
							startActivity(button.getId(),
									OrderMainActivity.class, mBundle);
							mBundle = null;
						}
					} else {
						// The fallback screen gets its title through mBundle, which is created if
						// absent and dropped after use.
						if (mBundle == null)
							mBundle = new Bundle();
						mBundle.putString("title", "订单");
						startActivity(button.getId(),
								FreshNetActivity.class, mBundle);
						mBundle = null;
					}
				}
				ZentafenApplication.getApplication().setMarkWhereComeFrom(2);
				break;
			case R.id.edaocome:
				startActivity(button.getId(),
                        BeginNewJourneyActivity.class);
				ZentafenApplication.getApplication().setMarkWhereComeFrom(0);
				break;
			case R.id.account:
				if (NetUtil.checkNet(this)) {
					// An empty token or token secret counts as logged out and opens LoginActivity
					// with flag 1001.
					if ("".equals(ZentafenApplication.getApplication()
							.getToken())
							|| "".equals(ZentafenApplication.getApplication()
									.getTokenSecret())) {
						Intent intent = new Intent();
						intent.putExtra("key_iscreatorder", 1001);
						intent.setClass(this, LoginActivity.class);
						startActivity(intent);
					} else
						startActivity(button.getId(), AccountMainActivity.class);
				} else {
					if (mBundle == null)
						mBundle = new Bundle();
					mBundle.putString("title", "我的快行");
					startActivity(button.getId(), FreshNetActivity.class,
							mBundle);
					mBundle = null;
				}
				
				break;
			case R.id.notify:
				startActivity(button.getId(), MoreActivity.class);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}


	/**
	 * Vector used as a stack with index 0 as the top. peek and pop call get(0), so callers check
	 * the size first; on an empty stack they throw.
	 */
	private class MyStack extends Vector<Record> {

		private static final long serialVersionUID = -5055795658108876429L;

		/**
		 * Removes every record with the same id as r before inserting it at the front, so an id
		 * appears at most once.
		 */
		public void push(Record r) {
			Iterator<Record> rds = iterator();
			while (rds.hasNext()) {
				Record rt = rds.next();
				if (rt.compareTo(r) == 1) {
					remove(rt);
				}
			}
			add(0, r);
		}

		public boolean empty() {
			return size() <= 0;
		}

		public Record peek() {
			return get(0);
		}

		public Record pop() {
			Record r = get(0);
			remove(0);
			return r;
		}

	}

	/**
	 * Pairs a tab id string with the intent that starts its activity, so the back key can restart
	 * that exact screen.
	 */
	private static final class Record implements Comparable<Record> {
		private String id;

		private Intent intent;

		public Record(String id, Intent intent) {
			this.id = id;
			this.intent = intent;
		}

		public String getId() {
			return id;
		}

		public Intent getIntent() {
			return intent;
		}

		/**
		 * Used as an equality test: returns 1 for equal ids and 0 otherwise; it is not an
		 * ordering.
		 */
		public int compareTo(Record another) {
			return getId().equals(another.getId()) ? 1 : 0;
		}

		@Override
		public String toString() {
			return "id : " + id;
		}

	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		int tVersion = 0;
		if (obj != null) {
			if (callbackOrder.equals(CallbackOrder.ONE)) {
				try {
					Logger.d(TAG, "oncommonsuccess:8888888888888888" + obj);
					if(obj.isNull("config_version")){
						configVersion=0;
					}else{
						configVersion = obj.getInt("config_version");
					}
					tVersion = ZentafenApplication.getApplication()
							.getCityConfigVersion();

					if (!(tVersion >= configVersion)
							|| !ZentafenApplication.getApplication()
									.getCityPreferces().contains("config")) {
						// Switched before start() so the config response is handled by the TWO
						// branch.
						callbackOrder = CallbackOrder.TWO;
						CommonService service = new CommonService(this, this);
						service.setRequestParams(
								"http://open.rideapp.example/config", null);
						service.start();
					}
					// When a city config is already readable, reverse geocoding starts at once,
					// even while a config download is in flight.
					if (!"".equals(CommonUtil.readConfig("city"))) {
						CityService LatService = new CityService(this, this);
						Map<String, Object> paras = new HashMap<String, Object>();
						paras.put("lat", lat);
						paras.put("lng", lng);
						LatService.setRequestParams(
								"http://open.rideapp.example/map/reverse", paras);
						LatService.start();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.e(TAG, e.getMessage());
				}
			} else if (callbackOrder.equals(CallbackOrder.TWO)) {
				// Reset first so the next response is treated as a version check again.
				callbackOrder = CallbackOrder.ONE;
				// Prefs are cleared, the new version is stored, and then the whole JSON is saved
				// under "config", which is the key the ONE branch checks for.
				ZentafenApplication.getApplication().getCityPreferces().edit()
						.clear().commit();
				ZentafenApplication.getApplication().setCityConfigVersion(
						configVersion);
				Logger.d(TAG, "oncommonsuccess========9999999999"
						+ obj.toString());
				try {
					String a = obj.getString("city");
					Logger.d(TAG, "7777777777 : " + a);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ZentafenApplication.getApplication().getCityPreferces().edit()
						.putString("config", obj.toString()).commit();
				CityService LatService = new CityService(this, this);
				Map<String, Object> paras = new HashMap<String, Object>();
				paras.put("lat", lat);
				paras.put("lng", lng);
				LatService.setRequestParams("http://open.rideapp.example/map/reverse", paras);
				LatService.start();
			}

		}
	}

	@Override
	public void onCommonFail(String message) {
		Logger.e(TAG, message);
	}

	@Override
	public void onCitySuccess(JSONObject obj) {
		Logger.d(TAG, "cityname" + obj);
		if (obj != null) {
			CityInfoEntry cityInfo = CityInfoEntry.parserObjectJson(obj);
			Logger.d(TAG, "cityInfo=" + cityInfo);
			City city = cityInfo.getCity();
			Provice provice = cityInfo.getProvice();
			String provice_str = provice.getName();
			String city_str = city.getName();
			String city_short_name = "";

			if (!"".equals(city_str)) {
				// Drops the last character of the name before converting it to short pinyin; a
				// three-character name keeps its first two characters.
				String sh_city = city_str.substring(0, city_str.length() - 1);
				city_short_name = CommonUtil.hanzi_convert_short_pinyin(sh_city);
				// 通过城市简短名称，从config-data中取出城市对应的CarRank
				List<PriceEntry> carRankList = CommonUtil
						.getPriceListByCity(city_short_name);
				ZentafenApplication.getApplication().setCarRankList(
						carRankList);
				// The "bj" code is always shown as 北京; any other city is shown by its trimmed
				// name.
				if("bj".equals(city_short_name))
					ZentafenApplication.getApplication().setLat_city("北京");
				else
					ZentafenApplication.getApplication().setLat_city(sh_city);
				OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
			} else if (!"".equals(provice_str)) {
				city_str = provice.getName();
				String sh_city = city_str.substring(0, city_str.length() - 1);
				city_short_name = CommonUtil.hanzi_convert_short_pinyin(sh_city);
				// 通过城市简短名称，从config-data中取出城市对应的CarRank
				List<PriceEntry> carRankList = CommonUtil
						.getPriceListByCity(city_short_name);
				ZentafenApplication.getApplication().setCarRankList(
						carRankList);
				if("bj".equals(city_short_name))
					ZentafenApplication.getApplication().setLat_city("北京");
				else
					ZentafenApplication.getApplication().setLat_city(sh_city);
				OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
			} else {
				city_short_name = "bj";
				// 通过城市简短名称，从config-data中取出城市对应的CarRank
				List<PriceEntry> carRankList = CommonUtil
						.getPriceListByCity(city_short_name);
				ZentafenApplication.getApplication().setCarRankList(
						carRankList);
				ZentafenApplication.getApplication().setLat_city("北京");
				OrderComfirmInfoEntry.getinstance().setCity(city_short_name);
			}

		}
	}

	@Override
	public void onCityFail(String message) {

		Logger.d(TAG, "cityfail" + message);
		// Geocoding failures are shown to the user as a long toast with the service message.
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case ALERT_EXIT:
			dialog = new AlertDialog.Builder(HomeActivity.this)
					.setTitle("提示")
					.setMessage("您确定要退出快行用车?")
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Before exiting, the location manager is shut down, the
									// stored Weibo token, uid and expiry are blanked, the
									// background service is stopped and notification 1000 is
									// cancelled.
									ZentafenApplication.getApplication()
											.getLocationManager().destroy();
									WeiBoUtil.saveSharedPreferences(
											HomeActivity.this,
											"weibo_Shared", "weibo_token", "");
									WeiBoUtil
											.saveSharedPreferences(
													HomeActivity.this,
													"weibo_Shared",
													"weibo_uid", "");
									WeiBoUtil
											.saveSharedPreferences(
													HomeActivity.this,
													"weibo_Shared",
													"weibo_expires_in", "");
									PersonZentafenService
											.stopService(ZentafenApplication
													.getApplication());
									NotificationManager manager = (NotificationManager) ZentafenApplication
											.getApplication().getSystemService(
													Context.NOTIFICATION_SERVICE);
									manager.cancel(1000);

									// Ends the whole process instead of only finishing the
									// activity group.
									System.exit(0);

								}

							})

					.setNegativeButton(android.R.string.cancel,

					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {

							/* User clicked Cancel */

						}

					}).create();
			break;
		}
		return dialog;
	}

}
