/*
 * Runs the screen that waits for drivers to accept an order and then lets the user pick one, in
 * two timed phases. First comes a polling phase counted by time_lunxun, then a selection phase
 * counted by time_decide. A Timer posts one message per second to mHandler, which counts these
 * down on the main thread and redraws the views. Two network services run alongside:
 * refreshDriverList feeds driver lists to a background parser whose result fills the ListView, and
 * refreshOrderState reads the order status and routes each outcome through finishUserDecide.
 * Boolean one-shot flags shared across these callbacks decide which dialog, sound or broadcast
 * fires. isNotification, set by onStop and cleared by onRestart, switches outcomes from dialogs to
 * broadcasts while the screen is hidden.
 */
package com.zentafen.android.ui.userdecide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.receive.UserDecideMsgNotifiaction;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.view.CountDownView;
import com.zentafen.android.ui.voice.userdecide.LatLongData;
import com.zentafen.android.ui.voice.userdecide.UserDecideCallBack;
import com.zentafen.android.ui.voice.userdecide.UserDecideData;
import com.zentafen.android.ui.voice.userdecide.UserDecideGetOrderStateService;
import com.zentafen.android.ui.voice.userdecide.UserDecidePostService;
import com.zentafen.android.ui.voice.userdecide.UserDecideService;
import com.zentafen.android.ui.voice.userdecide.UserDecideUtil;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.utils.SoundUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the title's more button and the popup menu buttons all route
 * their clicks through onClick.
 */
public class UserDecideShizuActivity extends Activity implements View.OnClickListener {

	private static final String TAG = UserDecideShizuActivity.class.getSimpleName();
	private static final String TAG_TEMP = "UserDecideShizuActivity_TEMP";

	/**
	 * Outcome codes passed to finishUserDecide; only these two values are ever passed, and they
	 * choose between the success dialog and the failure handling.
	 */
	private static final int MARK_SENTCAR_SUCCESS = 1001;
	private static final int MARK_SENTCAR_FAIL = 1002;

	protected TextView mTvTitle;
	protected Button mBtnBack;
	protected Button mBtnNext;

	/**
	 * Read from the launching intent's extras and passed on unchanged to MixSentCarActivity when
	 * dispatch fails.
	 */
	private PriceEntry carInfoPrice;
	/**
	 * Count of drivers in the largest list parsed so far; set only when a longer list arrives, and
	 * it drives the header text, the title and the first-use mask.
	 */
	private int sijiTotalNum = 0;
	private TextView viewSijiTotal;
	private TextView viewUserTIme;
	/**
	 * Seconds left in the polling phase; mHandler decrements it, and refreshDriverList may
	 * overwrite it from the server.
	 */
	private int time_lunxun = 0;
	/**
	 * Seconds left in the selection phase; the handler keeps decrementing while it is 0 or more,
	 * and ends the phase on the tick after it reaches -1.
	 */
	private int time_decide = 0;

	/**
	 * Phase switches read on every tick: isSystemLunxun is on while polling counts, isUserDecide
	 * while selection counts, and isTimer gates the whole tick handler; isNoFinish lets the
	 * countdown be stopped only once.
	 */
	private boolean isSystemLunxun = true;
	private boolean isUserDecide = false;
	private boolean isTimer = true;
	private boolean isNoFinish = true;

	private ListView listview;

	/**
	 * Defaults used when the intent lacks them are 0, 90 and 90 seconds.
	 */
	private long order_id = 0;
	private long preparation = 0;
	private long decision_response = 0;
	private OrderEntry entry = null;
	/**
	 * Makes the server's polling and selection times replace the intent's values only once; after
	 * the first use, later driver-list responses cannot move the counters back.
	 */
	private boolean markTimeLunxun = true;
	private boolean markTimeDecide = true;
	/**
	 * Lets finishUserDecide act only once; onRestart sets it back to true, so a return to the
	 * screen can report the outcome again.
	 */
	private boolean markOrderState = true;
	/**
	 * One-shot guards that keep the driver-arrival sound and the selection-phase sound from
	 * replaying on later ticks or polls.
	 */
	private boolean markSijiSoundFirst = true;
	private boolean markUserDecideSoundFirst = true;
	/**
	 * True from the moment the user confirms a driver until the post fails or answers 523; the
	 * order-state callback reads it to tell a user choice from a system assignment.
	 */
	private boolean markUserSelectCarSuccessMsg = false;
	/**
	 * Stays true until a non-empty driver list is parsed or a cancel succeeds, and picks which
	 * failure message is shown: no driver at all, or drivers that were taken by others.
	 */
	private boolean markNoCarMsg = true;
	/**
	 * Set while the user's own cancel request is pending or done, so finishUserDecide shows no
	 * failure dialog over the cancel result.
	 */
	private boolean markIsUserCancel = false;

	private String city_name = "";
	private String car_type_ids = "";
	/**
	 * listDataByPaixu is the ordered list the adapter shows; listDataByAdd is rebuilt from scratch
	 * by the parse thread on every run.
	 */
	private ArrayList<UserDecideData> listDataByPaixu;
	private ArrayList<UserDecideData> listDataByAdd;

	private RelativeLayout listView_bg_layout;
	private LinearLayout layout_mask;

	/**
	 * Text for the success dialog, chosen in the order-state callback just before finishUserDecide
	 * reads it.
	 */
	private String systemDecideStr = "";
	private String driverNameStr = "";

	/**
	 * isNotification is true while the activity is stopped; once isNotificationFirst is cleared,
	 * the guarded broadcasts in the order-state callback and finishUserDecide no longer fire.
	 */
	private boolean isNotification = false;
	private boolean isNotificationFirst = true;
	/**
	 * Stamps the current date into the no-car cancellation message.
	 */
	private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Read from the order entry; a value of 1, like car type "4", sends failures to the
	 * customer-service message instead of the mixed-dispatch screen.
	 */
	private int is_need_manual_dispatch = 0;

	/**
	 * Lets only one parsing thread run at a time. It is cleared before the thread starts and set
	 * again once the parsed list has been read on the main thread.
	 */
	private boolean isThreadStart = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Order matters: views must exist before initData starts the countdown, and initData must set
	 * order_id and time_lunxun before the services and the timer use them.
	 */
	public void init() {
		initUI();
		initData();
		refreshDriverList();
		refreshOrderState();
		refreshWaitTIme();
		refreshViews();
		// Sound setup runs last, but refreshDriverList only plays sounds from later callbacks,
		// after this call has completed.
		SoundUtil.getInstance().init(this);
	}

	public void initUI() {
		// A custom title must be requested before setContentView, and setFeatureInt can only
		// install its layout after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.user_decide_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnNext = (Button) findViewById(R.id.nav_next);

		// The back button is hidden, so leaving the screen goes through the dialogs, the cancel
		// menu or the back key.
		mBtnBack.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 更多 ");
		mBtnNext.setOnClickListener(this);

		mTvTitle.setText("等待司机接单");

		viewSijiTotal = (TextView) findViewById(R.id.textView_siji);
		viewUserTIme = (TextView) findViewById(R.id.textView_user_time);
		listview = (ListView) findViewById(R.id.listView);
		listView_bg_layout = (RelativeLayout) findViewById(R.id.listView_bg_layout);
		// Later code may set countDownView to null when the countdown ends, which is why other
		// methods check it for null before use.
		countDownView = (CountDownView) findViewById(R.id.countDownView);
		layout_mask = (LinearLayout) findViewById(R.id.user_decide_mask);
	}

	public void initData() {
		listDataByPaixu = new ArrayList<UserDecideData>();
		listDataByAdd = new ArrayList<UserDecideData>();

		Intent it = getIntent();
		order_id = it.getLongExtra("order_id", 0);
		// The price entry is read from the extras bundle as a PriceEntry so it can be forwarded
		// when dispatch fails.
		carInfoPrice = (PriceEntry) it.getExtras().get("PriceEntry");
		preparation = it.getLongExtra("preparation", 90);
		decision_response = it.getLongExtra("decision_response", 90);

		// Example: preparation 30 and decision_response 90 give 30 seconds of polling and 60
		// seconds of selection.
		time_lunxun = (int) preparation;
		time_decide = (int) (decision_response - preparation);
		ProductType productType = ZentafenApplication.getApplication().getOrderEntry().getProductType();
		Log.d(TAG, "---onCreate---productType=" + productType);
		PriceEntryData.getInstance().setProductType(productType);
		// markTimeLunxun is still true here, so a polling time of zero or less resets both phases
		// to 90 seconds; for example, preparation 0 gives 90 and 90.
		if (markTimeLunxun) {
			if (time_lunxun <= 0) {
				time_lunxun = 90;
				time_decide = 90;
			}
		}
		// The countdown starts in yellow for the polling phase; the tick handler switches it to
		// green when selection begins.
		countDownView.setCount(time_lunxun);
		countDownView.setColorType(CountDownView.COLOR_TYPE_YELLOW);
		countDownView.start();
		countDownView.setSize(80, 80);
		layout_mask.setOnClickListener(this);
		layout_mask.setVisibility(View.GONE);
		// Any touch hides the first-use mask and stores the preference, so refreshViews and
		// onKeyDown stop showing it; returning true consumes the touch.
		layout_mask.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_user_decision", false).commit();
				return true;
			}
		});
	}

	/**
	 * Starts the order-state service; each time its success callback fires, it parses the order,
	 * rebuilds the notification texts and picks an outcome from the order status.
	 */
	public void refreshOrderState() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		Log.d(TAG, "---shizu order_id===" + order_id);
		getTimeService = new UserDecideGetOrderStateService(this, new UserDecideGetOrderStateService.UserDecideGetOrderStateCallback() {

			@Override
			public void onUserDecideGetOrderStateSuccess(JSONObject obj) {
				// City, car type and manual-dispatch flag are kept in fields because the failure
				// dialog in finishUserDecide reads them later.
				entry = OrderEntry.parseJSONObject(obj);
				city_name = entry.getCity();
				car_type_ids = entry.getCar_type_ids();
				is_need_manual_dispatch = entry.getIs_need_manual_dispatch();
				Log.d(TAG, "---obj===" + obj);
				siji_name = entry.getPassengerName();
				car_number = entry.getVehicleNumber();
				car_brand = CommonUtil.getCarType(entry.getCarTypeId());

				// The messages are rebuilt on every result, so START_USER_DECIDE carries the
				// driver count and selection time current at the last callback, not at broadcast
				// time.
				SYSTEM_DECIDE_SUCCESS = "尊敬的" + siji_name + "，成功为您分配尾号为" + car_number + "的" + car_brand + "车辆";
				ORDER_IS_CANCEL_NO_CAR = "抱歉，您在" + dataFormat.format(new Date())
						+ "预定的用车服务由于车辆未调派成功，订单已取消，建议您选择其他车型重新预定该服务。";
				ORDER_IS_CANCEL_BEIQIANG = "选车时间已过，您所派发的司机都被人抢走了";
				START_USER_DECIDE = "订单号为" + order_id + "共有" + sijiTotalNum + "位司机接受了您的请求，请在"
						+ time_decide + "秒内选择1位师傅来为您服务";
				NO_DRIVER_RECEIVE = "抱歉，您预订的" + order_id + "用车服务暂没有司机接受您的请求，请重新预订或者选择其它服务";
				Log.d(TAG, "---order state = " + entry.getStatus());
				LatLongData.getInstance().init(entry);
				// The driver has accepted: the countdown is zeroed and the success text depends on
				// whether the user's own choice was submitted.
				if (entry.getStatus().equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {
					// 司机接受订单-----派单成功
					if (countDownView != null) {
						countDownView.setNumber(0);
					}
					// The user picked the driver, so only a short success text is used and no
					// background broadcast is sent from here.
					if (markUserSelectCarSuccessMsg) {
						systemDecideStr = "选择车辆成功";
					} else {
						// Without a user choice the system assigned the driver; if the screen is
						// hidden, a one-time broadcast reports the assignment.
						if (isNotification && isNotificationFirst) {
							isNotification = false;
							isNotificationFirst = false;
							notifyUserDecide(SYSTEM_DECIDE_SUCCESS);
						}
						// Only the first character of the driver name is shown, followed by the
						// car brand in parentheses.
						systemDecideStr = "选车时间已过，我们给您安排了离您最近的" + entry.getDriverName().substring(0, 1).toString()
								+ "师傅(" + entry.getCarBrand() + ")为您服务";
					}
					finishUserDecide(MARK_SENTCAR_SUCCESS);
				} else if (entry.getStatus().equals(OrderStatus.CANCEL)) {
					// 订单被取消
					finishUserDecide(MARK_SENTCAR_FAIL);
					// A cancelled order goes through the failure path; markIsUserCancel decides
					// there whether a dialog appears.
					Log.d(TAG, "---OrderStatus.CANCEL order state = " + entry.getStatus());
				} else if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR)
						|| entry.getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {
					// 订单等待系统调派,订单已调派
					if (time_lunxun <= 0 && listDataByPaixu.size() <= 0) {
						// 系统调派,派车失败
						finishUserDecide(MARK_SENTCAR_FAIL);
						// This branch is reached only after the polling counter has hit zero with
						// no driver in the shown list, so dispatch is reported as failed.
						Log.d(TAG, "---time_lunxun <= 0 order state = " + entry.getStatus());
					} else if (time_lunxun <= 0 && entry.getTimeLimit() <= 0) {
						// 手动调派师傅的订单
						if (car_type_ids.equals("4") || is_need_manual_dispatch == 1) {
							// After polling ends and the order's time limit has run out, only car
							// type "4" or manual-dispatch orders fail here; other orders keep
							// waiting for the next result.
							finishUserDecide(MARK_SENTCAR_FAIL);
						}
						Log.d(TAG, "---entry.getTimeLimit() <= 0 order state = " + entry.getStatus());
					}
				}
			}

			@Override
			public void onUserDecideGetOrderStateFail(String msg) {
				OtherZentafenProgress.closeProgress();
			}
		});
		getTimeService.setRequestParams("http://api.example/v1/order", params);
		getTimeService.start();
	}

	/**
	 * Kept as a field so restartRefreshOrderState and onDestroy can call setFlag(false) on it and
	 * drop it.
	 */
	UserDecideGetOrderStateService getTimeService;

	/**
	 * When the screen is hidden it stops the ticks and the countdown and, on failure, broadcasts
	 * one of two cancel messages; when visible it shows a non-cancelable dialog whose button
	 * navigates away.
	 */
	public void finishUserDecide(int mark) {
		// 判断是否是后台,是否执行界面提示
		if (isNotification) {
			// Only the first outcome after creation or after onRestart is handled; later results
			// are ignored.
			if (markOrderState) {
				markOrderState = false;
				// Clearing isTimer makes the handler ignore ticks, even though the Timer keeps
				// posting them.
				isTimer = false;
				if (countDownView != null) {
					countDownView.stop();
				}
				if (mark == MARK_SENTCAR_FAIL) {
					closeLoadingDialog();
					// markNoCarMsg still true means no driver ever appeared, so the no-car text is
					// sent; otherwise the drivers were taken by others.
					if (markNoCarMsg) {
						if (isNotification && isNotificationFirst) {
							isNotification = false;
							isNotificationFirst = false;
							notifyUserDecide(ORDER_IS_CANCEL_NO_CAR);
						}
					} else {
						if (isNotification && isNotificationFirst) {
							isNotification = false;
							isNotificationFirst = false;
							notifyUserDecide(ORDER_IS_CANCEL_BEIQIANG);
						}
					}

				}
			}
		} else {
			if (markOrderState) {
				markOrderState = false;
				// The builder is created even when no dialog follows, as happens after a user
				// cancel.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				if (isNoFinish) {
					isNoFinish = false;
					isTimer = false;
					if (countDownView != null) {
						countDownView.stop();
					}
					// The countdown is dropped after stopping, which is why every later use first
					// checks it for null.
					countDownView = null;
				}
				// Success leads to HomeActivity with key "xingchengka" and logs the
				// create-order-card event.
				if (mark == MARK_SENTCAR_SUCCESS) {
					closeLoadingDialog();
					builder.setTitle("消息提示");
					builder.setMessage(systemDecideStr);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(UserDecideShizuActivity.this, HomeActivity.class);
							intent.putExtra("key", "xingchengka");
							startActivity(intent);
							finish();
							CommonUtil.MobclickAgentEvent(UserDecideShizuActivity.this, "creatordercard");// 统计
						}
					});
					builder.setCancelable(false);
					builder.show();
				} else if (mark == MARK_SENTCAR_FAIL) {
					closeLoadingDialog();
					// When the user cancelled, the cancel-success dialog handles navigation, so no
					// failure dialog is shown here.
					if (!markIsUserCancel) {
						if (markNoCarMsg) {
							// Ordinary car types are offered MixSentCarActivity with the city,
							// product type, car type, corporate id, price entry and order entity;
							// car type "4" or manual dispatch 1 gets the customer-service message
							// instead.
							if (!car_type_ids.equals("4") && is_need_manual_dispatch != 1) {
								builder.setMessage("此刻,师傅们都在忙碌;为保证您的出行,点击确定后可选多种车型进行派车!");
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(UserDecideShizuActivity.this, MixSentCarActivity.class);
										intent.putExtra("cityName", city_name);
										intent.putExtra("productType", ZentafenApplication.getApplication()
												.getOrderEntry().getProductType());
										intent.putExtra("car_type_id", ZentafenApplication.getApplication()
												.getOrderEntry().getCarTypeId());
										intent.putExtra("corporate_id", ZentafenApplication.getApplication()
												.getOrderEntry().getCorporate_id());
										intent.putExtra("PriceEntry", carInfoPrice);
										Bundle bundle = new Bundle();
										bundle.putSerializable("key_order_entity", entry);
										intent.putExtras(bundle);
										startActivity(intent);
										finish();
									}
								});
							} else {
								builder.setMessage("此刻,师傅们都在忙碌;为保证您的出行,由客服人员给您协调车辆,请耐心等待.");
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(UserDecideShizuActivity.this, HomeActivity.class);
										intent.putExtra("key", "xingchengka");
										startActivity(intent);
										finish();
										CommonUtil.MobclickAgentEvent(UserDecideShizuActivity.this, "creatordercard");// 统计
									}
								});
							}
							builder.setTitle("消息提示");
							builder.setCancelable(false);
							builder.show();
						} else {
							// Drivers did appear but none was kept, so the drivers-taken message
							// is shown.
							builder.setTitle("消息提示");
							builder.setMessage("选车时间已过，您所派发的司机都被人抢走了");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent();
									// The application's where-come-from mark picks the
									// HomeActivity key: 1 gives "selectCar", 2 gives
									// "xingchengka", and any other value gives no key.
									if (ZentafenApplication.getApplication().getMarkWhereComeFrom() == 1) {
										intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
										intent.putExtra("key", "selectCar");
									} else if (ZentafenApplication.getApplication().getMarkWhereComeFrom() == 2) {
										intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
										intent.putExtra("key", "xingchengka");
									} else {
										intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
									}
									startActivity(intent);
									finish();
								}
							});
							builder.setCancelable(false);
							builder.show();
						}
					}
				}
			}
		}
	}

	public void refreshWaitTIme() {
		// Shows the current value, then post-decrements it; for example, 90 is displayed and the
		// field becomes 89.
		countDownView.setNumber(time_lunxun--);
		TimerTask task = new TimerTask() {
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		timer = new Timer();
		// First tick after 1 second, then every second; the TimerTask runs off the main thread, so
		// it only posts a message and lets mHandler touch the views.
		timer.schedule(task, 1000, 1000);
		// Plays the waiting sound once and releases the player when playback completes.
		MediaPlayer player = MediaPlayer.create(this, R.raw.sound_wait_robtime);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}

	/**
	 * Runs on every tick and after each list parse; the header text changes only during polling.
	 */
	public void refreshViews() {
		// 轮询结束之前,TIME_LUNXUN 刷新界面状态
		if (isSystemLunxun) {
			String sijiTotalText = "已有" + sijiTotalNum + "位司机期待为您服务";
			viewSijiTotal.setText(sijiTotalText);
		}
		// The empty-list background is hidden once drivers exist, and the mask appears only while
		// the first-use preference is still true.
		if (sijiTotalNum > 0) {
			// 有司机接单
			listView_bg_layout.setVisibility(View.GONE);
			if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_user_decision", true)) {
				layout_mask.setVisibility(View.VISIBLE);
			} else {
				layout_mask.setVisibility(View.GONE);
			}
		} else {
			layout_mask.setVisibility(View.GONE);
		}
	}

	/**
	 * car_list holds the newest array from the server; parse_list is the snapshot handed to the
	 * parse thread.
	 */
	private JSONArray car_list;

	/**
	 * Starts the driver-list service; only responses with code 200 are processed, and a missing
	 * code counts as 0.
	 */
	public void refreshDriverList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		userDecideService = new UserDecideService(this, 3,
				new UserDecideService.UserDecideCallback() {

					@Override
					public void onUserDecideGetSuccess(JSONObject obj) {
						Log.d(TAG, "---obj=" + obj);
						int lunxun = 0;
						int usertime = 0;
						int code = 0;
						JSONObject resultObj = null;
						try {
							if (!obj.isNull("code")) {
								code = obj.getInt("code");
							}
							if (code == 200) {
								if (!obj.isNull("result")) {
									resultObj = obj.getJSONObject("result");
								}
								// A missing wait field becomes -1, which means "no update" in the
								// checks below.
								if (resultObj.isNull("wait_driver_time_length")) {
									lunxun = -1;
								} else {
									lunxun = resultObj.getInt("wait_driver_time_length");
								}
								if (resultObj.isNull("wait_user_time_length")) {
									usertime = -1;
								} else {
									usertime = resultObj.getInt("wait_user_time_length");
								}
								car_list = new JSONArray();
								if (!resultObj.isNull("car_list")) {
									car_list = resultObj.getJSONArray("car_list");
								}
								// The first present polling time replaces the local phase lengths
								// once; for example, wait_driver_time_length 40 and
								// wait_user_time_length 100 give 40 seconds of polling and 60
								// seconds of selection.
								if (lunxun != -1) {
									// 总轮询时间
									if (markTimeLunxun) {
										markTimeLunxun = false;
										time_lunxun = lunxun;
										time_decide = usertime - lunxun;
										if (countDownView != null) {
											countDownView.setCount(time_lunxun);
											countDownView.setNumber(time_lunxun);
										}
									}
								}
								// A server polling time of 0 forces the polling counter to zero
								// once, so the next tick ends polling; time_decide is left as it
								// is.
								if (lunxun == 0) {
									// 司机选择时间刷新
									if (markTimeDecide) {
										markTimeDecide = false;
										time_lunxun = lunxun;
										if (countDownView != null) {
											countDownView.setCount(time_lunxun);
											countDownView.setNumber(time_lunxun);
										}
										Log.d(TAG, "---赋值成功---time_lunxun=" + time_lunxun + ",time_decide="
												+ (usertime - lunxun));
									}
								}
								// Passes 10 for more than 20 cars and 5 for 11 to 20; with 10 or
								// fewer, the service setting is left unchanged.
								if (car_list.length() > 20) {
									userDecideService.setTime(10);
								} else if (car_list.length() > 10) {
									userDecideService.setTime(5);
								}
								// Parsing starts only when no parse is running and the server list
								// is longer than the shown list, so a list of equal or smaller
								// size is not reparsed.
								if (isThreadStart) {
									if (car_list.length() > 0) {
										if (car_list.length() > listDataByPaixu.size()) {
											isThreadStart = false;
											parse_list = car_list;
											// JSON-to-model conversion runs on a worker thread;
											// the results reach the UI through mHandler.post.
											new Thread(new Runnable() {
												@Override
												public void run() {
													Log.d(TAG, "---thread 1 start...");
													refreshAndPaiXu();
												}
											}).start();
										}
									}
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onUserDecideGetFail(String msg) {
						OtherZentafenProgress.closeProgress();
						Log.d(TAG, "---无司机接单=" + msg);
					}
				});
		userDecideService.setRequestParams("http://api.example/order/driver", params);
		userDecideService.start();
	}

	/**
	 * Runs on the worker thread; it rebuilds listDataByAdd from parse_list and skips any element
	 * that throws JSONException.
	 */
	private void refreshAndPaiXu() {
		long start = System.currentTimeMillis();
		listDataByAdd.clear();
		for (int i = 0; i < parse_list.length(); i++) {
			try {
				JSONObject object = (JSONObject) parse_list.get(i);
				UserDecideData item = new UserDecideData(object);
				listDataByAdd.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Only measures and logs how long the parse took.
		long end = System.currentTimeMillis();
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:MM:ss:SS");
		Log.e("aaron", "refreshDriverListView :" + sdf1.format(new Date(end - start)));

		// Switches back to the main thread before touching the list, the flags and the adapter.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Re-arms parsing first, so the next driver-list response can start a new thread
				// even if this list turns out empty.
				isThreadStart = true;
				// A non-empty result clears markNoCarMsg, so a later failure reports drivers taken
				// rather than no car.
				if (listDataByAdd.size() > 0) {
					markNoCarMsg = false;
					refreshDriverListView();
					// The driver-arrival sound plays once, and only while the screen is visible.
					if (markSijiSoundFirst) {
						markSijiSoundFirst = false;
						if (!isNotification) {
							SoundUtil.getInstance().playSound(R.raw.sound_driver_rob, 0);
						}
					}
				}
			}
		});
	}

	UserDecideMixSentListAdapter userDeciderListAdapter;
	private UserDecideService userDecideService;
	private CountDownView countDownView;
	/**
	 * Set by the list item callback just before submitUserDecideDriver reads it.
	 */
	private UserDecideData userDecideData;
	private Timer timer;
	private JSONArray parse_list;

	/**
	 * Asks for confirmation, then posts the chosen driver; answer 523 means the driver was taken
	 * and lets the user pick again, while other answers leave the success report to the
	 * order-state callback, which reads markUserSelectCarSuccessMsg.
	 */
	public void submitUserDecideDriver() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("订单确认");
		builder.setMessage("确认成功后车辆将立即为您提供服务，是否确认？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Set before the request, so an order-state result that arrives meanwhile already
				// uses the user-choice text.
				markUserSelectCarSuccessMsg = true;
				int driver_id = userDecideData.getDriver_id();
				// The first character of the name is saved for the taken-driver message.
				driverNameStr = userDecideData.getName().substring(0, 1).toString();
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("order_id", order_id);
				params.put("driver_id", driver_id);
				UserDecidePostService postService = new UserDecidePostService(UserDecideShizuActivity.this,
						new UserDecidePostService.UserDecidePostCallback() {
							@Override
							public void onUserDecidePostSuccess(JSONObject obj) {
								markUserSelectCarSuccessMsg = true;
								JSONObject resultObj = null;
								try {
									// A missing result or ret_code counts as 0, which is handled
									// like success here.
									if (!obj.isNull("result")) {
										resultObj = obj.getJSONObject("result");
									}
									int ret_result = 0;
									if (resultObj != null && !resultObj.isNull("ret_code")) {
										ret_result = resultObj.getInt("ret_code");
									}
									// 523: 司机已被其他用户选择
									if (ret_result == 523) {
										closeLoadingDialog();
										// Clearing the flag lets a later system assignment use the
										// system-assigned text again.
										markUserSelectCarSuccessMsg = false;
										AlertDialog.Builder builder = new AlertDialog.Builder(UserDecideShizuActivity.this);
										builder.setTitle("消息提示");
										builder.setMessage("您出手太慢了，" + driverNameStr + "师傅已经被其他用户选择，请选择其他师傅");
										builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
										});
										builder.setCancelable(false);
										builder.show();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onUserDecidePostFail(String msg) {
								// A failed post closes the spinner and clears the flag; the user
								// can tap another driver.
								closeLoadingDialog();
								markUserSelectCarSuccessMsg = false;
								Log.d(TAG, "----mark提交失败===" + msg);
							}
						});
				postService.setRequestParams("http://api.example/order/driver", params);
				postService.start();
				// Closing first keeps only one loading indicator on screen.
				closeLoadingDialog();
				showLoadingDialog();
			}
		});
		// Choosing to pick again sends nothing and only clears the choice flag.
		builder.setNegativeButton("重选", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				markUserSelectCarSuccessMsg = false;
			}
		});
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Handles one Timer message per second on the main thread: polling counts down to 0, then
	 * selection either starts (if drivers are shown) or the screen stops counting; selection
	 * counts past 0 and then waits for the order state.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Once isTimer is false, ticks do nothing, not even refreshViews.
			if (isTimer) {
				// 轮询时间系统时间刷新
				if (isSystemLunxun) {
					// Example: with time_lunxun at 2, two ticks bring it to 0, and the third tick
					// leaves the polling phase.
					if (time_lunxun > 0) {
						time_lunxun--;
						Log.d("----", "----time_lunxun=" + time_lunxun);
					} else {
						// 系统轮询完毕
						isSystemLunxun = false;
						// Drivers are listed, so the selection phase starts in this same tick, and
						// the decision block below already decrements time_decide once.
						if (listDataByPaixu.size() > 0) {
							// 有司机接单
							if (isNotification) {
								// Sends the text built at the last order-state result.
								notifyUserDecide(START_USER_DECIDE);
							}
							isUserDecide = true;
							mTvTitle.setText("司机(" + sijiTotalNum + ")");
							String sijiTotalText = "您有" + time_decide + "秒的选择时间";
							viewUserTIme.setText(sijiTotalText);
							viewSijiTotal.setVisibility(View.GONE);
							viewUserTIme.setVisibility(View.VISIBLE);
							// The countdown restarts at the selection time and turns green.
							countDownView.setCount(time_decide);
							countDownView.setNumber(time_decide);
							countDownView.setColorType(CountDownView.COLOR_TYPE_GREEN);
						} else {
							// 无司机接单
							isUserDecide = false;
							// With no drivers and the screen hidden, the countdown stops and a
							// no-driver broadcast is sent; isNotification is cleared so no other
							// handler broadcast follows.
							if (isNotification) {
								if (isNoFinish) {
									isNoFinish = false;
									isTimer = false;
									if (UserDecideShizuActivity.this.countDownView != null) {
										countDownView.stop();
									}
								}
								notifyUserDecide(NO_DRIVER_RECEIVE);
								isNotification = false;
							} else {
								// With the screen visible, only the countdown stops; the failure
								// dialog is left to the order-state callback.
								if (isNoFinish) {
									isNoFinish = false;
									isTimer = false;
									if (UserDecideShizuActivity.this.countDownView != null) {
										countDownView.stop();
									}
									countDownView = null;
								}
							}
						}
					}
				}
				// 用户决策时间刷新
				if (isUserDecide) {
					// The selection sound plays once, on the first selection tick, and only while
					// visible.
					if (markUserDecideSoundFirst) {
						markUserDecideSoundFirst = false;
						if (!isNotification) {
							SoundUtil.getInstance().playSound(R.raw.sound_user_decide, 0);
						}
					}
					// Example: time_decide 2 becomes 1, 0 and -1 on three ticks; the fourth tick
					// ends selection.
					if (time_decide >= 0) {
						time_decide--;
					} else {
						// Both phases end; the spinner stays until a finishUserDecide path closes
						// it, and later ticks only refresh the views.
						isSystemLunxun = false;
						isUserDecide = false;
						// 选择时间已过，我们给您安排了离您最近的XX师傅(XX型号车)为您服务
						showLoadingDialog();
					}
				}
				// Redraws the header and the mask on every active tick.
				refreshViews();
			}
		}
	};

	/**
	 * Updates only when the new parse is larger than the shown list, so the driver count never
	 * drops.
	 */
	public void refreshDriverListView() {
		if (listDataByAdd.size() > listDataByPaixu.size()) {
			sijiTotalNum = listDataByAdd.size();
			long start = System.currentTimeMillis();
			paixu(0);
			long end = System.currentTimeMillis();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:MM:ss:SS");
			Log.e("aaron", "refreshDriverListView :" + sdf.format(new Date(end - start)));
		}
	}

	/**
	 * Id user_decide_xingjipaixu reorders the shown list with paixuScore, and 0 merges new entries
	 * with paixuDefault; any other id only rebinds the current list.
	 */
	public void paixu(int id) {
		long start = System.currentTimeMillis();
		if (id == R.id.user_decide_xingjipaixu) {
			listDataByPaixu = UserDecideUtil.paixuScore(listDataByPaixu);
		} else if (id == 0) {
			listDataByPaixu = UserDecideUtil.paixuDefault(listDataByAdd, listDataByPaixu);
		}
		long end = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:MM:ss:SS");
		Log.e("aaron", "paixu :" + sdf.format(new Date(end - start)));
		Log.e(TAG, "listDataByPaixu.size=" + listDataByPaixu.size());
		// The adapter is created once; later calls hand it the new list with setList.
		if (userDeciderListAdapter == null) {
			userDeciderListAdapter = new UserDecideMixSentListAdapter(this, listDataByPaixu, new UserDecideCallBack() {
				@Override
				public void onClickItemButton(int position) {
					// Reads the field when the item is clicked, so the position indexes the list
					// that is current at that moment.
					userDecideData = listDataByPaixu.get(position);
					submitUserDecideDriver();
				}
			});
			listview.setAdapter(userDeciderListAdapter);
		} else {
			userDeciderListAdapter.setList(listDataByPaixu);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_next:
			CommonUtil.MobclickAgentEvent(this, "booking_user_more");
			createMenu();
			break;
		case R.id.user_decide_xingjipaixu:
			CommonUtil.MobclickAgentEvent(this, "booking_user_sort_rate");
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			paixu(R.id.user_decide_xingjipaixu);
			break;
		case R.id.user_decide_quxiaodingdan:
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			// Managed dialog: Activity.showDialog calls onCreateDialog for this id.
			showDialog(DIALOG_ORDER_CANCEL);
			break;
		case R.id.user_decide_quxiao:
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean temp = false;
		if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_user_decision", true)) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_user_decision", false).commit();
				temp = true;
			}
		}
		// Returns false in every other case, without calling the superclass.
		return temp;
	}

	private PopupWindow mPopWindow = null;

	/**
	 * Builds a fresh popup on each call; distance and price sorting are hidden, leaving rating
	 * sort, cancel order and close, all wired to onClick.
	 */
	private void createMenu() {
		View option_cancel_view = this.getLayoutInflater().inflate(R.layout.user_decide_menupop, null);
		Button btn_juli_paixu = (Button) option_cancel_view.findViewById(R.id.user_decide_julipaixu);
		btn_juli_paixu.setVisibility(View.GONE);
		Button btn_jiage_paixu = (Button) option_cancel_view.findViewById(R.id.user_decide_jiagepaixu);
		btn_jiage_paixu.setVisibility(View.GONE);
		Button btn_xingji_paixu = (Button) option_cancel_view.findViewById(R.id.user_decide_xingjipaixu);
		btn_xingji_paixu.setOnClickListener(this);
		Button btn_quxiao_dingdan = (Button) option_cancel_view.findViewById(R.id.user_decide_quxiaodingdan);
		btn_quxiao_dingdan.setOnClickListener(this);
		Button btn_quxiao = (Button) option_cancel_view.findViewById(R.id.user_decide_quxiao);
		btn_quxiao.setOnClickListener(this);
		// 处理popWindow 显示内容
		mPopWindow = new PopupWindow(option_cancel_view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		mPopWindow.setFocusable(true);
		// PopupWindow needs a background drawable so that outside touches and the back key can
		// dismiss it.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.setAnimationStyle(R.style.PopupAnimation);
		// A newly inflated copy of the screen layout is passed only as the view that
		// showAtLocation requires.
		mPopWindow.showAtLocation(getLayoutInflater().inflate(R.layout.user_decide_layout, null),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 需要指定Gravity
		mPopWindow.update();
	}

	/**
	 * Ids for the managed dialogs: confirm cancel, cancel succeeded and cancel failed.
	 */
	private static final int DIALOG_ORDER_CANCEL = 100001;
	private static final int DIALOG_ORDER_CANCEL_SUCCESS = 100002;
	private static final int DIALOG_ORDER_CANCEL_FAIL = 100003;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result = null;
		switch (id) {
		case DIALOG_ORDER_CANCEL:
			result = new AlertDialog.Builder(this).setTitle("提示").setMessage(MESSAGE)
					.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							cancel(cancelReason);
						}
					}).setNegativeButton("不取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).create();
			result.setCancelable(false);
			break;
		case DIALOG_ORDER_CANCEL_SUCCESS:
			// The progress shown by cancel is closed here, because the success branch of cancel
			// does not close it.
			OtherZentafenProgress.closeProgress();
			result = new AlertDialog.Builder(this).setTitle("信息提示").setMessage("取消订单成功")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// When the shared field holds 1003, it is reset to 0 and navigation
							// goes to HomeActivity with "xingchengka"; otherwise the
							// where-come-from mark routes as in finishUserDecide.
							if (CommonFields.KEY_VALUES_TTEMP == 1003) {
								CommonFields.KEY_VALUES_TTEMP = 0;
								Intent intent = new Intent(UserDecideShizuActivity.this, HomeActivity.class);
								intent.putExtra("key", "xingchengka");
								startActivity(intent);
								finish();
								CommonUtil.MobclickAgentEvent(UserDecideShizuActivity.this, "creatordercard");// 统计
							} else {
								Intent intent = new Intent();
								if (ZentafenApplication.getApplication().getMarkWhereComeFrom() == 1) {
									intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
									intent.putExtra("key", "selectCar");
								} else if (ZentafenApplication.getApplication().getMarkWhereComeFrom() == 2) {
									intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
									intent.putExtra("key", "xingchengka");
								} else {
									intent.setClass(UserDecideShizuActivity.this, HomeActivity.class);
								}
								startActivity(intent);
								finish();
							}
						}
					}).create();
			result.setCancelable(false);
			break;
		case DIALOG_ORDER_CANCEL_FAIL:
			// Failure only informs the user; the order screen stays as it was.
			OtherZentafenProgress.closeProgress();
			result = new AlertDialog.Builder(this).setTitle("信息提示").setMessage("取消订单失败，请重试")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).create();
			result.setCancelable(false);
			break;
		default:
			break;
		}
		return result;
	}

	private static final String MESSAGE = "现在取消订单将不会扣除您任何费用,确认要取消本次订单?";

	/**
	 * Sends the cancel request; markIsUserCancel is set first so that an order-state CANCEL
	 * arriving meanwhile shows no failure dialog, and each failure path resets it.
	 */
	private void cancel(String reason) {
		markIsUserCancel = true;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		params.put("reason_id", reason);
		CommonService service = new CommonService(this, new CommonService.CommonCallback() {
			@Override
			public void onCommonSuccess(JSONObject obj) {
				// A null response changes nothing, and the progress dialog stays shown.
				if (obj != null) {
					int code = 0;
					try {
						if (!obj.isNull("code")) {
							code = obj.getInt("code");
						}
						// Code 200 means the cancel succeeded; clearing markNoCarMsg keeps the
						// no-car broadcast from being chosen later.
						if (code == 200) {
							// 表示取消成功
							markNoCarMsg = false;
							showDialog(DIALOG_ORDER_CANCEL_SUCCESS);
						} else {
							// Any other code, a parse error or a request failure closes the
							// progress, re-enables the failure dialogs and shows the retry
							// message.
							OtherZentafenProgress.closeProgress();
							markIsUserCancel = false;
							showDialog(DIALOG_ORDER_CANCEL_FAIL);
						}
					} catch (JSONException e) {
						OtherZentafenProgress.closeProgress();
						e.printStackTrace();
						markIsUserCancel = false;
						showDialog(DIALOG_ORDER_CANCEL_FAIL);
					}
				}
			}

			@Override
			public void onCommonFail(String message) {
				OtherZentafenProgress.closeProgress();
				markIsUserCancel = false;
				showDialog(DIALOG_ORDER_CANCEL_FAIL);
			}
		});
		service.setRequestMethod();
		service.setRequestParams("http://api.example/order/cancel", params);
		// Progress is shown before the request starts, so a fast callback can close it.
		OtherZentafenProgress.showProgress(this, "订单取消中...");
		service.start();
	}

	public void showLoadingDialog() {
		OtherZentafenProgress.showProgressOnlyCircle(this);
	}

	public void closeLoadingDialog() {
		OtherZentafenProgress.closeProgress();
	}

	private String cancelReason = "";
	private String SYSTEM_DECIDE_SUCCESS = "";
	private String ORDER_IS_CANCEL_NO_CAR = "";
	private String ORDER_IS_CANCEL_BEIQIANG = "";
	private String START_USER_DECIDE = "";
	private String NO_DRIVER_RECEIVE = "";

	/**
	 * Broadcasts the message with the order id and a source marker under a fixed action, then
	 * plays the push sound even when the screen is hidden.
	 */
	public void notifyUserDecide(String notifyMsg) {
		Intent intent = new Intent();
		intent.setAction("com.zentafen.android.action.user.decide.infomation");
		intent.putExtra("com.zentafen.android.extra.msg", notifyMsg);
		intent.putExtra("order_id", order_id);
		intent.putExtra("MARK_NOTIFY_COME_FROM", "MARK_NOTIFY_COME_FROM_SHIZU");
		sendBroadcast(intent);
		SoundUtil.getInstance().playSound(R.raw.sound_push2, 0);
	}

	/**
	 * Stops and drops the previous order-state service so that only one runs, then starts a new
	 * one.
	 */
	public void restartRefreshOrderState() {
		if (getTimeService != null) {
			getTimeService.setFlag(false);
			getTimeService = null;
		}
		// The intent's order id replaces the field only when it is non-zero.
		long orderID = getIntent().getLongExtra("order_id", 0);
		if (orderID != 0) {
			order_id = orderID;
		}
		OtherZentafenProgress.showProgress(this, "");
		refreshOrderState();
		closeLoadingDialog();
	}

	private String siji_name = "";
	private String car_number = "";
	private String car_brand = "";

	@Override
	protected void onStop() {
		// From now on, outcomes are broadcast instead of shown as dialogs.
		Logger.d(TAG_TEMP, "onStop");
		isNotification = true;
		super.onStop();
	}

	@Override
	protected void onRestart() {
		Logger.d(TAG_TEMP, "onRestart");
		// Back in the foreground: outcomes show dialogs again, finishUserDecide is re-armed, the
		// order state is fetched anew and notification 1001 is removed.
		isNotification = false;
		markOrderState = true;
		restartRefreshOrderState();
		UserDecideMsgNotifiaction.notificationManager.cancel(1001);
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Teardown stops both services, cancels the Timer and clears queued handler messages, so
		// no tick or callback touches the views after destruction.
		UserDecideMsgNotifiaction.notificationManager.cancel(1001);
		if (userDecideService != null) {
			userDecideService.setFlag(false);
			userDecideService = null;
		}
		if (getTimeService != null) {
			getTimeService.setFlag(false);
			getTimeService = null;
		}
		if (timer != null) {
			timer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		if(countDownView != null){
			countDownView.stop();
			countDownView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking paired with onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
