/*
 * Runs the wait-for-a-driver screen for one order. A one-second Timer posts ticks to mHandler,
 * which counts down time_lunxun and then, if any drivers were listed, time_decide, during which
 * the user may pick a driver. Two services run meanwhile: UserDecideService returns the driver
 * list, which a worker thread parses into listDataByAdd and the main thread sorts into
 * listDataByPaixu for the adapter. UserDecideGetOrderStateService returns the order status, which
 * ends the screen through finishUserDecide. While the activity is stopped (isNotification),
 * outcomes are sent as broadcasts rather than dialogs, and several one-shot flags keep each
 * outcome from firing twice.
 */
package com.zentafen.android.ui;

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

import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.view.CountDownView;
import com.zentafen.android.ui.voice.userdecide.LatLongData;
import com.zentafen.android.ui.voice.userdecide.UserDecideCallBack;
import com.zentafen.android.ui.voice.userdecide.UserDecideData;
import com.zentafen.android.ui.voice.userdecide.UserDecideGetOrderStateService;
import com.zentafen.android.ui.voice.userdecide.UserDecideListAdapter;
import com.zentafen.android.ui.voice.userdecide.UserDecidePostService;
import com.zentafen.android.ui.voice.userdecide.UserDecideService;
import com.zentafen.android.ui.voice.userdecide.UserDecideUtil;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.utils.SoundUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so the title button and every popup-menu button share
 * onClick, which dispatches on view id.
 */
public class UserDecideActivity extends Activity implements View.OnClickListener {
	private static final String TAG = UserDecideActivity.class.getSimpleName();
	private static final String TAG_TEMP = "UserDecideActivity_TEMP";

	protected TextView mTvTitle;
	protected Button mBtnBack;
	protected Button mBtnNext;

	private TextView viewSijiTotal;
	private TextView viewUserTIme;
	/**
	 * Driver count shown in texts; only refreshListData sets it, to the size of listDataByAdd when
	 * that list outgrows the sorted list.
	 */
	private int sijiTotalNum = 0;
	/**
	 * Seconds left in the first phase. It comes from the preparation extra, can be replaced once
	 * by the server's wait_driver_time_length, and drops by one per tick.
	 */
	private int time_lunxun = 0;
	/**
	 * Seconds of the user-choice phase, decision_response minus preparation; extras 30 and 90 give
	 * time_lunxun 30 and time_decide 60.
	 */
	private int time_decide = 0;
	/**
	 * True during the first phase; the handler clears it once time_lunxun is no longer positive.
	 */
	private boolean isSystemLunxun = true;
	private boolean isUserDecide = false;
	/**
	 * While false, the handler ignores ticks entirely, including the refresh of the driver total;
	 * every terminal path and onDestroy clear it.
	 */
	private boolean isTimer = true;
	/**
	 * Guards the one-time shutdown of both services and the countdown, shared by the handler and
	 * finishUserDecide.
	 */
	private boolean isNoFinish = true;
	private long order_id = 0;
	private long preparation = 0;
	private long decision_response = 0;
	private OrderEntry entry = null;
	private JSONArray car_list;
	private UserDecideService userDecideService;
	private UserDecideGetOrderStateService getTimeService;
	private CountDownView countDownView;
	/**
	 * While true, the first nonzero server wait time replaces the intent values; it is still true
	 * during init, where it allows the 60-second fallback.
	 */
	private boolean markTimeLunxun = true;
	/**
	 * Makes finishUserDecide act at most once; onRestart sets it back to true before querying the
	 * order again.
	 */
	private boolean markOrderState = true;
	
	private boolean markSijiSoundFirst = true;
	private boolean markUserDecideSoundFirst = true;
	/**
	 * Set when the driver post succeeds, so a DRIVER_RECEIVE_ORDER status reports the user's own
	 * choice instead of a system pick.
	 */
	private boolean markUserSelectCarSuccessMsg = false;
	/**
	 * Stays true until a parse yields at least one driver or a cancel succeeds; on a mark-1
	 * outcome it picks between the no-car text and the drivers-taken text.
	 */
	private boolean markNoCarMsg = true;
	/**
	 * True from the moment a cancel is requested until it fails, so a CANCEL status does not also
	 * raise the mark-1 dialog.
	 */
	private boolean markIsUserCancel = false;

	private String city_name = "";
	private String car_type_ids = "";
	private String systemDecideStr = "";
	private String driverNameStr = "";
	
	/**
	 * True between onStop and onRestart; outcome handling then broadcasts notifyUserDecide
	 * messages instead of showing dialogs.
	 */
	private boolean isNotification = false;
	/**
	 * Lets only the first order-state outcome broadcast; the handler's own broadcasts do not check
	 * it.
	 */
	private boolean isNotificationFirst = true;

	/**
	 * Sorted list that backs the adapter; paixu replaces this reference each time it sorts.
	 */
	private ArrayList<UserDecideData> listDataByPaixu;
	/**
	 * Latest full parse of car_list, replaced wholesale on the main thread after each parse.
	 */
	private ArrayList<UserDecideData> listDataByAdd;
	/**
	 * False while a parse thread runs, so at most one refreshAndPaiXu is in flight.
	 */
	private boolean isThreadStart = true;

	private RelativeLayout listView_bg_layout;
	private LinearLayout layout_mask;
	private ListView listview;
	UserDecideListAdapter userDecideListAdapter;
	/**
	 * The driver whose item button was tapped last; submitUserDecideDriver reads it when the user
	 * confirms.
	 */
	private UserDecideData userDecideData;
	private Timer timer;
	
	/**
	 * Built as a field, so it is bound to the main thread; each Timer message is one one-second
	 * tick. Runnables posted here by refreshAndPaiXu bypass handleMessage and count as no tick.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (isTimer) {
				if (isSystemLunxun) {
					// The first phase ends on the tick that finds time_lunxun already at zero or
					// below; that tick decides, once, between the choice phase and the no-driver
					// outcome.
					if (time_lunxun > 0) {
						time_lunxun--;
						Log.d("----", "----time_lunxun=" + time_lunxun);
					} else {
						// 微抢时间
						isSystemLunxun = false;
						// Only the sorted list counts here, so drivers parsed but not yet merged
						// by the posted Runnable do not yet open the choice phase.
						if (listDataByPaixu.size() > 0) {
							// START_USER_DECIDE holds the text built at the last order-state
							// response, with the driver count and time_decide as they were then.
							if (isNotification) {
								notifyUserDecide(START_USER_DECIDE);
							}
							isUserDecide = true;
							mTvTitle.setText("司机(" + sijiTotalNum + ")");
							String sijiTotalText = "您有"+ time_decide + "秒的选择时间";
							viewUserTIme.setText(sijiTotalText);
							viewSijiTotal.setVisibility(View.GONE);
							viewUserTIme.setVisibility(View.VISIBLE);
							// The countdown switches to green and restarts at time_decide for the
							// choice phase.
							countDownView.setCount(time_decide);
							countDownView.setNumber(time_decide);
							countDownView.setColorType(CountDownView.COLOR_TYPE_GREEN);
						} else {
							// No driver listed: services and countdown stop once through
							// isNoFinish; in the background only a broadcast follows.
							isUserDecide = false;
							if (isNotification) {
								if (isNoFinish) {
									isNoFinish = false;
									isTimer = false;
									if (userDecideService != null) {
										userDecideService.setFlag(false);
									}
									if (getTimeService != null) {
										getTimeService.setFlag(false);
									}
									if (countDownView != null) {
										countDownView.stop();
									}
								}
								notifyUserDecide(NO_DRIVER_RECEIVE);
								isNotification = false;
							} else {
								if (isNoFinish) {
									isNoFinish = false;
									isTimer = false;
									if (userDecideService != null) {
										userDecideService.setFlag(false);
									}
									if (getTimeService != null) {
										getTimeService.setFlag(false);
									}
									if (countDownView != null) {
										countDownView.stop();
									}
									// In the foreground the references are also dropped, so later
									// null checks in finishUserDecide and onDestroy skip them.
									userDecideService = null;
									getTimeService = null;
									countDownView = null;
								}
								// CommonFields.KEY_VALUES_TTEMP equal to 1003 selects a
								// single-button dialog that returns to HomeActivity with the "key"
								// extra; any other value offers a return to the map or a
								// resubmission.
								if (CommonFields.KEY_VALUES_TTEMP == 1003) {
									AlertDialog.Builder builder = new AlertDialog.Builder(UserDecideActivity.this);
									builder.setTitle("提示");
									builder.setMessage("抱歉，暂时没有司机接受您的服务请求");
									builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(UserDecideActivity.this, HomeActivity.class);
											intent.putExtra("key", "xingchengka");
											startActivity(intent);
											finish();
											CommonUtil.MobclickAgentEvent(UserDecideActivity.this, "creatordercard");	
										}
									});
									builder.setCancelable(false);
									builder.show();
								} else {
									AlertDialog.Builder builder = new AlertDialog.Builder(UserDecideActivity.this);
									builder.setTitle("提示");
									builder.setMessage("没有司机接单，您可以返回地图界面或者重新提交订单。");
									builder.setPositiveButton("返回地图", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// Stores order_id 0 in preferences before leaving, as
											// the resubmit button also does.
											ZentafenApplication.getApplication().getPrefereces().edit().putLong("order_id", 0).commit();  
											Intent intent = new Intent(UserDecideActivity.this, EasyGoMainActivity.class);
											startActivity(intent);
											finish();
										}
									});
									builder.setNegativeButton("重新提交", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											ZentafenApplication.getApplication().getPrefereces().edit().putLong("order_id", 0).commit();  
											Intent it = new Intent(UserDecideActivity.this, HomeActivity.class);
											// The resubmit target follows asap_order_type: 2 opens
											// ASAPTextOrderActivity, 1 opens
											// ASAPVoiceOrderActivity, and any other value keeps
											// HomeActivity. The intent carries the cached city,
											// car type ids and order entry, plus 1003 and a redo
											// flag.
											if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 2) {
												it.setClass(UserDecideActivity.this, ASAPTextOrderActivity.class);
											} else if (OrderComfirmInfoEntry.getinstance().getAsap_order_type() == 1) {
												it.setClass(UserDecideActivity.this, ASAPVoiceOrderActivity.class);
											}
											it.putExtra("cityName", city_name);
											it.putExtra("car_type_id", car_type_ids);
											it.putExtra("key_order_entity", entry); 
											it.putExtra("key_iscreatorder", 1003); 
											it.putExtra("KEY_USER_DECIDE_AGAIN", true); 
											startActivity(it);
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
				// 用户选择司机
				if (isUserDecide) {
					// The choice-phase sound plays on its first tick only, and is skipped while
					// the activity is stopped.
					if (markUserDecideSoundFirst) {
						markUserDecideSoundFirst = false;
						if (!isNotification) {
							SoundUtil.getInstance().playSound(R.raw.sound_user_decide, 0);
						}
					}
					// The count runs down to -1 before the phase ends. With time_decide 2, ticks
					// take it to 1, 0 and -1, and the fourth tick shows the spinner, which stays
					// until an order-state result or a failed post closes it.
					if (time_decide >= 0) {
						time_decide--;
					} else {
						isSystemLunxun = false;
						isUserDecide = false;
						showLoadingDialog();
					}
				}
				// Runs on every live tick, so the mask and the driver total follow sijiTotalNum
				// within a second.
				refreshViewSijiTotal();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature has to be requested before setContentView, and the title layout
		// is set after it.
		super.onCreate(savedInstanceState);
		// 自定义 标题 栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.user_decide_layout);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnBack.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 更多 ");
		mBtnNext.setOnClickListener(this);
		mTvTitle.setText("等待司机接单");

		// Both lists must exist before init, because the timer and service callbacks it starts
		// read them.
		listDataByPaixu = new ArrayList<UserDecideData>();
		listDataByAdd = new ArrayList<UserDecideData>();
		
		Intent it = this.getIntent();
		order_id = it.getLongExtra("order_id", 0);
		// With both extras missing, each defaults to 60, giving time_lunxun 60 and time_decide 0.
		preparation = it.getLongExtra("preparation", 60);
		decision_response = it.getLongExtra("decision_response", 60);
		Log.d(TAG, "---order_id=" + order_id + ",preparation=" + preparation + ",decision_response=" + decision_response);
		time_lunxun = (int) preparation;
		time_decide = (int) (decision_response - preparation);
		init();
		SoundUtil.getInstance().init(this);
	}

	/**
	 * Binds views, seeds the yellow first-phase countdown and wires the first-run mask. It then
	 * starts the list service, the order-state service and the timer, in that order.
	 */
	public void init() {
		viewSijiTotal = (TextView) this.findViewById(R.id.textView_siji);
		viewUserTIme = (TextView) this.findViewById(R.id.textView_user_time);

		listview = (ListView) this.findViewById(R.id.listView);
		listView_bg_layout = (RelativeLayout) this.findViewById(R.id.listView_bg_layout);
		countDownView = (CountDownView) this.findViewById(R.id.countDownView);
		// markTimeLunxun is still true on this first call, so a non-positive preparation becomes
		// 60 seconds for each phase.
		if (markTimeLunxun) {
			if (time_lunxun <= 0) {
				time_lunxun = 60;
				time_decide = 60;
			}
		}
		countDownView.setCount(time_lunxun);
		countDownView.setColorType(CountDownView.COLOR_TYPE_YELLOW);
		countDownView.start();
		countDownView.setSize(80, 80);

		layout_mask = (LinearLayout) this.findViewById(R.id.user_decide_mask);
		layout_mask.setOnClickListener(this);
		layout_mask.setVisibility(View.GONE);
		// A touch anywhere on the mask hides it and stores is_first_load_user_decision as false,
		// so later refreshes keep it hidden; returning true consumes the touch.
		layout_mask.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_user_decision",false).commit();
				return true;
			}
		});

		refreshListView(); // list 数据刷新
		refreshOrderState();
		refreshWaitTIme();
		refreshViewSijiTotal();
	}
	
	/**
	 * Each success parses an OrderEntry and caches city and car type ids for the resubmit intent.
	 * It then prebuilds the broadcast texts and branches on the status; setFlag(false) is how this
	 * activity stops the service.
	 */
	public void refreshOrderState() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		getTimeService = new UserDecideGetOrderStateService(this,
				new UserDecideGetOrderStateService.UserDecideGetOrderStateCallback() {
					public void onUserDecideGetOrderStateSuccess(JSONObject obj) {
						entry = OrderEntry.parseJSONObject(obj);
						
						city_name = entry.getCity();
						car_type_ids = entry.getCar_type_ids();
						siji_name = entry.getPassengerName();
						car_number = entry.getVehicleNumber();
						car_brand = CommonUtil.getCarType(entry.getCarTypeId());
						
						SYSTEM_DECIDE_SUCCESS = "尊敬的" + siji_name + "，成功为您分配尾号为" + car_number + "的" + car_brand + "车辆";
						ORDER_IS_CANCEL_NO_CAR = "抱歉，周边没有可以为您提供服务的车辆";
						ORDER_IS_CANCEL_BEIQIANG = "选车时间已过，您所派发的司机都被人抢走了";
						START_USER_DECIDE = "订单号为" + order_id + "共有" + sijiTotalNum + "位司机接受了您的请求，请在" + time_decide + "秒内选择1位师傅来为您服务";
						NO_DRIVER_RECEIVE = "抱歉，您预订的" + order_id + "用车服务暂没有司机接受您的请求，请重新预订或者选择其它服务";
						
						LatLongData.getInstance().init(entry);
						
						// A driver accepted: the countdown is zeroed. The message states either
						// that the user's own choice succeeded or that the system picked the
						// nearest driver, using the first character of the driver name.
						if (entry.getStatus().equals(OrderStatus.DRIVER_RECEIVE_ORDER)) { // 选车成功，司机接单消息
							if (countDownView != null) {
								countDownView.setNumber(0);
							}
							if (markUserSelectCarSuccessMsg) {
								systemDecideStr = "选择车辆成功";
							} else {
								if (isNotification) {
									if (isNotificationFirst) {
										isNotification = false;
										isNotificationFirst = false;
										notifyUserDecide(SYSTEM_DECIDE_SUCCESS);
									}
								}
								// 系统选车，已有司机接单
								systemDecideStr = "选车时间已过，我们给您安排了离您最近的" + entry.getDriverName().substring(0, 1).toString() + "师傅(" + entry.getCarBrand() + ")为您服务";
							}
							// In the background finishUserDecide(0) only stops things, so the
							// broadcast above is the only notice the user gets.
							finishUserDecide(0);
						} else if (entry.getStatus().equals(OrderStatus.CANCEL)) { // 订单取消
							// 操作服务器错误 或 无司机接单
							finishUserDecide(1);
						} else if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR) || 
								entry.getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) { // 等待系统分配车辆 , 系统分配车辆成功 , 等待司机接单		
								Logger.d(TAG_TEMP, "old---CCCCCCCCCCCCCCCC==" + entry.toString());
							// Waiting statuses end the screen as mark 1 only after the first phase
							// is over and the sorted list is still empty.
							if (time_lunxun <= 0 && listDataByPaixu.size() <= 0) {
								// 操作服务器错误 或 无司机接单
								finishUserDecide(1);
							}
						}
					}

					// On failure the spinner closes and the screen keeps waiting for a later
					// result.
					public void onUserDecideGetOrderStateFail(String msg) { // 服务器请求错误
						OtherZentafenProgress.closeProgress();
					}
				});
		getTimeService.setRequestParams(
				"http://api.example/v1/order", params);
		getTimeService.start();
	}
	// 更新 订单 状态
	public void finishUserDecide(int mark) {
		// mark 0 means a driver accepted; mark 1 means the order was cancelled or no driver came.
		// markOrderState lets only the first call act until onRestart. In the background, services
		// and the countdown stop while their references are kept. In the foreground, they stop and
		// are dropped once through isNoFinish, and a dialog follows.
		Log.d("mark", "---get mark=" + mark);
		if (isNotification) {
			if (markOrderState) {
				markOrderState = false;
				Log.d("isNotification", "---get isNotification=" + isNotification);
				isTimer = false;
				if (userDecideService != null) {
					userDecideService.setFlag(false);
				}
				if (getTimeService != null) {
					getTimeService.setFlag(false);
				}
				if (countDownView != null) {
					countDownView.stop();
				}
				// A mark-0 outcome needs nothing more here in the background, because the caller
				// has already broadcast SYSTEM_DECIDE_SUCCESS.
				if (mark == 1) {
					closeLoadingDialog();
					if (markNoCarMsg) {
						if (isNotification) {
							if (isNotificationFirst) {
								isNotification = false;
								isNotificationFirst = false;
								notifyUserDecide(ORDER_IS_CANCEL_NO_CAR);
							}
						}
					} else {
						if (isNotification) {
							if (isNotificationFirst) {
								isNotification = false;
								isNotificationFirst = false;
								notifyUserDecide(ORDER_IS_CANCEL_BEIQIANG);
							}
						}
					}
				}
			}
		} else {
			Log.d("isNotification", "---get not isNotification=" + isNotification + ",markOrderState=" + markOrderState);
			if (markOrderState) {
				markOrderState = false;
				Log.d("isNotification", "---get not markOrderState=" + markOrderState);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				if (isNoFinish) {
					isNoFinish = false;
					isTimer = false;
					if (userDecideService != null) {
						userDecideService.setFlag(false);
					}
					if (getTimeService != null) {
						getTimeService.setFlag(false);
					}
					if (countDownView != null) {
						countDownView.stop();
					}
					userDecideService = null;
					getTimeService = null;
					countDownView = null;
				}
				// systemDecideStr must be set by the caller before this call; both order-state
				// callbacks do so just before.
				if (mark == 0) { 
					closeLoadingDialog();
					builder.setTitle("消息提示");
					builder.setMessage(systemDecideStr);
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(UserDecideActivity.this, HomeActivity.class);
							intent.putExtra("key", "xingchengka");
							startActivity(intent);
							finish();
							CommonUtil.MobclickAgentEvent(UserDecideActivity.this, "creatordercard");	
						}
					});
					builder.setCancelable(false);
					builder.show();
				} else if (mark == 1) { // 操作服务器错误 或 无司机接单
					closeLoadingDialog();
					// A user-requested cancel reports through onCreateDialog's own dialogs, so no
					// mark-1 dialog is built here and the spinner simply closes.
					if (!markIsUserCancel) {
						if (markNoCarMsg) {
							builder.setTitle("提示");
							builder.setMessage("抱歉，周边没有可以为您提供服务的车辆");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(UserDecideActivity.this, EasyGoMainActivity.class);
											startActivity(intent);
											finish();
										}
									});
							builder.setCancelable(false);
							builder.show();
						} else {
							builder.setTitle("消息提示");
							builder.setMessage("选车时间已过，您所派发的司机都被人抢走了");
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(UserDecideActivity.this, EasyGoMainActivity.class);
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
		// Shows the current value and then decrements it, so 60 is displayed and time_lunxun
		// becomes 59 before the first tick.
		countDownView.setNumber(time_lunxun--);

		TimerTask task = new TimerTask() {
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		// The first tick fires after one second and then every second on the Timer's own thread;
		// the handler hop lets ticks touch views. onDestroy cancels it.
		timer = new Timer();
		timer.schedule(task, 1 * 1000, 1 * 1000);
		// create returns null when the player cannot be prepared, hence the check; each player
		// releases itself when playback ends.
		MediaPlayer mediaPlayer_wait_robtime = MediaPlayer.create(this, R.raw.sound_wait_robtime);
		if (mediaPlayer_wait_robtime != null) {
			mediaPlayer_wait_robtime.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mediaPlayer_wait_robtime.start();
		}
	}
	
	public void refreshViewSijiTotal() {
		// The total text is updated only in the first phase; the handler writes the choice-phase
		// text itself.
		if (isSystemLunxun) { 
			String sijiTotalText = "已有" + sijiTotalNum + "位司机期待为您服务";
			viewSijiTotal.setText(sijiTotalText);
		}
		
		// The empty-list background is hidden once any driver exists and is not shown again here.
		// The mask appears only while the first-load preference is still true.
		if (sijiTotalNum > 0) {	
			listView_bg_layout.setVisibility(View.GONE);
			if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_user_decision",true)) {
				layout_mask.setVisibility(View.VISIBLE);
			} else {
				layout_mask.setVisibility(View.GONE);
			}
		} else {
			layout_mask.setVisibility(View.GONE);
		}
		
	}
	
	public void refreshListView() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		// 获取所有司机列表
		userDecideService = new UserDecideService(this, 
				3, new UserDecideService.UserDecideCallback() {
					public void onUserDecideGetSuccess(JSONObject obj) {
						try {
							int code = obj.isNull("code") ? 0 : obj.getInt("code");
							Log.d(TAG_TEMP, "----tt实时轮询---obj=" +obj);
							if(200 == code) {
								JSONObject resultObj = obj.isNull("result") ? null : obj.getJSONObject("result");
								int lunxun = resultObj.isNull("wait_driver_time_length") ? 0 : resultObj.getInt("wait_driver_time_length");
								int usertime = resultObj.isNull("wait_user_time_length") ? 0 : resultObj.getInt("wait_user_time_length");
								car_list = resultObj.isNull("car_list") ? new JSONArray() : resultObj.getJSONArray("car_list");
								Log.d(TAG_TEMP, "----tt时间---wait_driver_time=" + lunxun + "---wait_user_time=" + usertime);
								// The first nonzero wait time fixes both phases once. Server
								// values 40 and 100 give time_lunxun 40 and time_decide 60, and
								// the countdown jumps to 40.
								if (lunxun != 0) {
									if (markTimeLunxun) {
										markTimeLunxun = false;
										time_lunxun = lunxun;
										time_decide = usertime - lunxun;
										if (countDownView != null) {
											countDownView.setNumber(time_lunxun);
										}
										Log.d(TAG, "----tt赋值成功---time_lunxun=" + time_lunxun + ",time_decide=" + time_decide);
									}
								}
								// More than 20 cars passes 10L to setTime, and more than 10 passes
								// 5L; smaller lists leave the service setting unchanged.
								if (car_list.length() > 20) {
									userDecideService.setTime(10L);
								} else if (car_list.length() > 10) {
									userDecideService.setTime(5L);
								}
								// A parse starts only when none is running and the response has
								// more cars than the sorted list already shows.
								if (isThreadStart && car_list.length() > 0) {
									if (car_list.length() > listDataByPaixu.size()) {
										isThreadStart = false;
										new Thread(new Runnable(){
											public void run(){
												refreshAndPaiXu();
											}
										}).start(); 
									}
								}
							} 
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					public void onUserDecideGetFail(String msg) {
						OtherZentafenProgress.closeProgress();
						Log.d(TAG, "---无司机接单=" + msg);
					}
				});
			userDecideService.setRequestParams("http://api.example/order/driver", params);
			userDecideService.start();
	}
	
	// 刷新listdata ， list 排序显示
	private void refreshAndPaiXu() {
		// Runs on a worker thread. It takes the car_list reference once, so a newer response
		// assigned meanwhile waits for the next parse.
		final JSONArray cars = car_list;
		final ArrayList<UserDecideData> added = new ArrayList<UserDecideData>();
		// Elements that throw JSONException are skipped, so added may hold fewer entries than
		// cars.length().
		for (int i = 0; i < cars.length(); i++) {		
			try {
				JSONObject object = (JSONObject) cars.get(i);
				Log.d(TAG, "---object-" + i + "=" +object);
				UserDecideData item = new UserDecideData(object);
				added.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}  
		// Cleared before the post, so the next response can start a new parse even before this
		// result reaches the main thread.
		isThreadStart = true;
		// List updates and sorting happen on the main thread through mHandler, where the adapter
		// and the handler's ticks also read these lists.
		mHandler.post(new Runnable(){
			public void run(){
				listDataByAdd.clear();
				listDataByAdd.addAll(added);
				// The first non-empty parse clears markNoCarMsg and plays the driver sound once,
				// unless the activity is stopped.
				if (listDataByAdd.size() > 0) {
					markNoCarMsg = false;
					refreshListData();
					if (markSijiSoundFirst) {
						markSijiSoundFirst = false;
						if (!isNotification) {
							SoundUtil.getInstance().playSound(R.raw.sound_driver_rob,0);
						}
					}
				}
			}
		});
	}
	
	/**
	 * Asks for confirmation before posting order_id and driver_id. The spinner shows right after
	 * the post starts.
	 */
	public void submitUserDecideDriver() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("订单确认");
		builder.setMessage("确认成功后车辆将立即为您提供服务，是否确认？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						int driver_id = userDecideData.getDriver_id();
						// Keeps the first character of the driver's name for the "taken by another
						// user" message.
						driverNameStr = userDecideData.getName().substring(0,1).toString();
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("order_id", order_id);
						params.put("driver_id", driver_id);
						UserDecidePostService postService = new UserDecidePostService(UserDecideActivity.this, 
								new UserDecidePostService.UserDecidePostCallback() {
									public void onUserDecidePostSuccess(JSONObject obj) {
										// Set before the result is checked. Any result other than
										// 523 leaves it true and the spinner showing, until a
										// DRIVER_RECEIVE_ORDER status closes the spinner through
										// finishUserDecide(0) with the own-choice message.
										markUserSelectCarSuccessMsg = true;
										try {
											JSONObject resultObj = obj.isNull("result") ? null : obj.getJSONObject("result");
											int ret_code = resultObj == null || resultObj.isNull("ret_code") ? 0 : resultObj.getInt("ret_code");
											// ret_code 523 means another user took this driver:
											// the flag is cleared and the user is told to pick
											// someone else.
											if (ret_code == 523) {
												// 提示：您出手太慢，XX已经被其他用户选择
												closeLoadingDialog();
												markUserSelectCarSuccessMsg = false;
												AlertDialog.Builder builder = new AlertDialog.Builder(UserDecideActivity.this);
												builder.setTitle("消息提示");
												builder.setMessage("您出手太慢了，" + driverNameStr + "师傅已经被其他用户选择，请选择其他师傅");
												builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														
													}
												});
												builder.setCancelable(false);
												builder.show();
											}
										} catch (org.json.JSONException e) {
											e.printStackTrace();
										}
									}

									public void onUserDecidePostFail(String msg) {
										closeLoadingDialog();
										markUserSelectCarSuccessMsg = false;
										Log.d(TAG, "----mark提交失败===" + msg);
									}
								});
						postService.setRequestParams("http://api.example/order/driver", params);
						postService.start();
						showLoadingDialog();
					}
				});
		// Choosing to reselect clears the success flag, so a later system pick gets the system
		// message.
		builder.setNegativeButton("重选", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						markUserSelectCarSuccessMsg = false;
					}
				});
		builder.setCancelable(false);
		builder.show();
	}
	
	/**
	 * The sorted list only grows. A parse with the same or fewer entries than are shown changes
	 * neither the count nor the order.
	 */
	public void refreshListData() {
		if (listDataByAdd.size() > listDataByPaixu.size()) {
			sijiTotalNum = listDataByAdd.size();
			paixu(0);
		}
	}

	/**
	 * A menu button id chooses a sort of the current sorted list; 0 rebuilds the default order
	 * from listDataByAdd and the current list. The adapter is created on the first call and
	 * afterwards only gets the new list.
	 */
	public void paixu(int id) {
		if (id == R.id.user_decide_julipaixu) {
			listDataByPaixu = UserDecideUtil.paixuDistance(listDataByPaixu);
		} else if (id == R.id.user_decide_jiagepaixu) {
			listDataByPaixu = UserDecideUtil.paixuPrice(listDataByPaixu);
		} else if (id == R.id.user_decide_xingjipaixu) {
			listDataByPaixu = UserDecideUtil.paixuScore(listDataByPaixu);
		} else if (id == 0){
			listDataByPaixu = UserDecideUtil.paixuDefault(listDataByAdd,listDataByPaixu);
		}
	
		if(userDecideListAdapter==null){   
			userDecideListAdapter = new UserDecideListAdapter(this, listDataByPaixu,  
					new UserDecideCallBack() {
						// Reads listDataByPaixu at click time, so the position refers to whichever
						// sorted list is shown then.
						public void onClickItemButton(int position) { 
							Log.d(TAG, "----button--onClickItemButton()");
							userDecideData = listDataByPaixu.get(position);
							submitUserDecideDriver(); 
						}
			});
			// 在这里要绑定它的Adapter.
			listview.setAdapter(userDecideListAdapter);
		} else {
			userDecideListAdapter.setList(listDataByPaixu);
		}
		Log.d(TAG, "----button--onClickItemButton()---排序已执行");
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_next:
			 createMenu();
			break;
		case R.id.user_decide_julipaixu:
			CommonUtil.MobclickAgentEvent(this, "asap_user_sort_distance");
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			paixu(R.id.user_decide_julipaixu);
			break;
		case R.id.user_decide_jiagepaixu:
			CommonUtil.MobclickAgentEvent(this, "asap_user_sort_price");
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			paixu(R.id.user_decide_jiagepaixu);
			break;
		case R.id.user_decide_xingjipaixu:
			CommonUtil.MobclickAgentEvent(this, "asap_user_sort_rate");
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			paixu(R.id.user_decide_xingjipaixu);
			break;
		// Order cancel uses the managed dialog id, so the dialog is built in onCreateDialog.
		case R.id.user_decide_quxiaodingdan:
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			showDialog(DIALOG_ORDER_CANCEL);
			Log.d(TAG, "----取消订单，onClick()");
			break;
		case R.id.user_decide_quxiao:
			if (mPopWindow != null && mPopWindow.isShowing()) {
				mPopWindow.dismiss();
			}
			break;	
			
		default:
			break;
		}	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (ZentafenApplication.getApplication().getPrefereces().getBoolean("is_first_load_user_decision", true)) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				layout_mask.setVisibility(View.GONE);
				ZentafenApplication.getApplication().getPrefereces().edit().putBoolean("is_first_load_user_decision", false).commit();
				flag = true;
			}
		}
		return flag;
	}

	
	private PopupWindow mPopWindow = null;

	/**
	 * Builds a new popup with five buttons, all wired to this activity's onClick, each time the
	 * title's next button is pressed; mPopWindow keeps only the latest one for dismissal.
	 */
	private void createMenu() {
		View option_cancel_view = getLayoutInflater().inflate(
				R.layout.user_decide_menupop, null);

		Button btn_juli_paixu = (Button) option_cancel_view
				.findViewById(R.id.user_decide_julipaixu);
		btn_juli_paixu.setOnClickListener(this);
		Button btn_jiage_paixu = (Button) option_cancel_view
				.findViewById(R.id.user_decide_jiagepaixu);
		btn_jiage_paixu.setOnClickListener(this);
		Button btn_xingji_paixu = (Button) option_cancel_view
				.findViewById(R.id.user_decide_xingjipaixu);
		btn_xingji_paixu.setOnClickListener(this);
		Button btn_quxiao_dingdan = (Button) option_cancel_view
				.findViewById(R.id.user_decide_quxiaodingdan);
		btn_quxiao_dingdan.setOnClickListener(this);
		Button btn_quxiao = (Button) option_cancel_view
				.findViewById(R.id.user_decide_quxiao);
		btn_quxiao.setOnClickListener(this);

		mPopWindow = new PopupWindow(option_cancel_view,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true); // 产生一个宽高确定的弹窗对象
		                                                                    // focusable属性表示让当前弹窗获得焦点
		mPopWindow.setFocusable(true);
		// 将背景drawable设置给弹窗，用来记住弹窗展示内容之外的其他区域的状态
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.setAnimationStyle(R.style.PopupAnimation);
		View mainLayout = getLayoutInflater().inflate(R.layout.user_decide_layout, null);
		mPopWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		mPopWindow.update();
	}
	
	/** 取消订单 */
	private static final int DIALOG_ORDER_CANCEL = 100001;
	private static final int DIALOG_ORDER_CANCEL_SUCCESS = 100002;
	private static final int DIALOG_ORDER_CANCEL_FAIL = 100003;
	private String cancelReason = "";

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Only the confirm button sends the cancel; the other button just closes the dialog.
		case DIALOG_ORDER_CANCEL: // 取消订单
			dialog = new AlertDialog.Builder(UserDecideActivity.this)
					.setTitle("提示")
					.setMessage("现在取消订单将不会扣除您任何费用,确认要取消本次订单?")
					.setPositiveButton("确认取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									cancel(cancelReason);
								}
							})
					.setNegativeButton("不取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			dialog.setCancelable(false);
			break;
		case DIALOG_ORDER_CANCEL_SUCCESS: // 取消订单 成功
			OtherZentafenProgress.closeProgress();
			dialog = new AlertDialog.Builder(UserDecideActivity.this)
					.setTitle("信息提示")
					.setMessage("取消订单成功")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// After a successful cancel, a KEY_VALUES_TTEMP of 1003 is
									// reset to 0 and the app returns to HomeActivity. Any other
									// value resets the order entry to ONCALL and opens
									// EasyGoMainActivity.
									if (CommonFields.KEY_VALUES_TTEMP == 1003) {
										CommonFields.KEY_VALUES_TTEMP = 0;  
										Intent intent = new Intent(
												UserDecideActivity.this,
												HomeActivity.class);
										intent.putExtra("key", "xingchengka");
										startActivity(intent);
										finish();
										CommonUtil.MobclickAgentEvent(UserDecideActivity.this, "creatordercard");
									} else {
										BeginNewJourneyActivity.setOrderComfirmInfoEntry(false);
										ZentafenApplication.getApplication().getOrderEntry().setProductType(ProductType.ONCALL);
										Intent intent = new Intent();
										intent.setClass(UserDecideActivity.this, EasyGoMainActivity.class);
										startActivity(intent); 
										finish();
									}
								}
							}).create();
			dialog.setCancelable(false);
			break;
		case DIALOG_ORDER_CANCEL_FAIL: // 取消订单 失败
			OtherZentafenProgress.closeProgress();
			dialog = new AlertDialog.Builder(UserDecideActivity.this)
					.setTitle("信息提示")
					.setMessage("取消订单失败，请重试")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create();
			dialog.setCancelable(false);
			break;
		}
		return dialog;
	}
	
	/** 取消订单 */
	private void cancel(String reason) {
		// Set first, so a CANCEL status arriving while the request runs does not also show the
		// no-car dialog; every failure path clears it again.
		markIsUserCancel = true;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		params.put("reason_id", reason);
		CommonService service = new CommonService(this,
				new CommonService.CommonCallback() {
					@Override
					public void onCommonSuccess(JSONObject obj) {
						// Code 200 counts as success and also clears markNoCarMsg. Any other code,
						// or a parse error, shows the failure dialog.
						if (obj != null) {
							try {
								int code = obj.isNull("code") ? 0 : obj.getInt("code");
								if (200 == code) {
									markNoCarMsg = false;
									showDialog(DIALOG_ORDER_CANCEL_SUCCESS);
								} else {
									markIsUserCancel = false;
									OtherZentafenProgress.closeProgress();
									showDialog(DIALOG_ORDER_CANCEL_FAIL);
								}
							} catch (JSONException e) {
								markIsUserCancel = false;
								OtherZentafenProgress.closeProgress();
								e.printStackTrace();
								showDialog(DIALOG_ORDER_CANCEL_FAIL);
							}
						}
					}

					@Override
					public void onCommonFail(String error) { // 服务器请求错误
						markIsUserCancel = false;
						OtherZentafenProgress.closeProgress();
						showDialog(DIALOG_ORDER_CANCEL_FAIL);
					}
				});
		service.setRequestMethod();
		service.setRequestParams("http://api.example/order/cancel", params);
		// The progress shows before the request starts and is closed by whichever result dialog
		// follows.
		OtherZentafenProgress.showProgress(this, "订单取消中...");
		service.start();
	}
	
	/**
	 * Broadcast texts rebuilt on every order-state success from that response and current
	 * counters; only notifyUserDecide consumes them.
	 */
	private String SYSTEM_DECIDE_SUCCESS = "";
	private String ORDER_IS_CANCEL_NO_CAR = "";
	private String ORDER_IS_CANCEL_BEIQIANG = "";
	private String START_USER_DECIDE = "";
	private String NO_DRIVER_RECEIVE = "";
	
	private String siji_name = "";
	private String car_number = "";
	private String car_brand = "";
	
	/**
	 * The circle-only spinner shown when the choice time runs out and while a driver post is
	 * pending.
	 */
	public void showLoadingDialog() {
		OtherZentafenProgress.showProgressOnlyCircle(this);
	}
	
	public void closeLoadingDialog() {
		OtherZentafenProgress.closeProgress();
	}
	
	/**
	 * 发射广播 将提示消息发给通知栏
	 * @param notifyMsgStr
	 */
	public void notifyUserDecide(String notifyMsgStr) {
		Intent intent = new Intent();
		intent.setAction("com.zentafen.android.action.user.decide.infomation");
		intent.putExtra("com.zentafen.android.extra.msg", notifyMsgStr);
		intent.putExtra("order_id", order_id);
		intent.putExtra("MARK_NOTIFY_COME_FROM", "MARK_NOTIFY_COME_FROM_SJSD");
		sendBroadcast(intent);
		SoundUtil.getInstance().playSound(R.raw.sound_push2, 0);
		Log.d("notifyUserDecide", "---get notifyUserDecide is OK!notifyMsg=" + notifyMsgStr);
	}
	
	/**
	 * Called from onRestart to check the order again once the activity is visible. The old state
	 * service is stopped and a new one started with a progress dialog, and order_id is reread from
	 * the intent when the intent holds a nonzero value.
	 */
	public void restartRefreshOrderState() {
		if (getTimeService != null) {
			getTimeService.setFlag(false);
			getTimeService = null; 
		}
		Log.d("flag", "---get restartRefreshOrderState, new getTimeService");
		long orderID = getIntent().getLongExtra("order_id", 0);
		if (orderID != 0) {
			order_id = orderID;
		}
		Log.d("flag", "---get restartRefreshOrderState, order_id=" + order_id);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		getTimeService = new UserDecideGetOrderStateService(this,
				new UserDecideGetOrderStateService.UserDecideGetOrderStateCallback() {
					public void onUserDecideGetOrderStateSuccess(JSONObject obj) {
						entry = OrderEntry.parseJSONObject(obj);
						
						city_name = entry.getCity();
						car_type_ids = entry.getCar_type_ids();
						
						siji_name = entry.getPassengerName();
						car_number = entry.getVehicleNumber();
						car_brand = CommonUtil.getCarType(entry.getCarTypeId());
						
						SYSTEM_DECIDE_SUCCESS = "尊敬的" + siji_name + "，成功为您分配尾号为" + car_number + "的" + car_brand + "车辆";
						ORDER_IS_CANCEL_NO_CAR = "抱歉，周边没有可以为您提供服务的车辆";
						ORDER_IS_CANCEL_BEIQIANG = "选车时间已过，您所派发的司机都被人抢走了";
						START_USER_DECIDE = "订单号为" + order_id + "共有" + sijiTotalNum + "位司机接受了您的请求，请在" + time_decide + "秒内选择一位师傅来为您服务";
						NO_DRIVER_RECEIVE = "抱歉，您预订的" + order_id + "用车服务暂没有司机接受您的请求，请重新预订或者选择其它服务";
						
						LatLongData.getInstance().init(entry);
						// The progress shown before the request closes here, before the status
						// branches, so their dialogs appear without it.
						OtherZentafenProgress.closeProgress();
						
						if (entry.getStatus().equals(OrderStatus.DRIVER_RECEIVE_ORDER)) {
							Logger.d(TAG_TEMP, "AAAAAAAAAAAAAAAAAAA");
							if (countDownView != null) {
								countDownView.setNumber(0);
							}
							// The own-choice case broadcasts nothing, since onRestart has already
							// cleared isNotification.
							if (markUserSelectCarSuccessMsg) {
								systemDecideStr = "选择车辆成功";
								finishUserDecide(0);
							} else {
								// 系统选车，已有司机接单
								if (isNotification) {
									if (isNotificationFirst) {
										isNotification = false;
										isNotificationFirst = false;
										notifyUserDecide(SYSTEM_DECIDE_SUCCESS);
									}
								}
								systemDecideStr = "选车时间已过，我们给您安排了离您最近的" + entry.getDriverName().substring(0, 1).toString() + "师傅(" + entry.getCarBrand() + ")为您服务";
								finishUserDecide(0);
							}
							
						} else if (entry.getStatus().equals(OrderStatus.CANCEL)) {
							Logger.d(TAG_TEMP, "BBBBBBBBBBBBBBBBBBBB");
							finishUserDecide(1);
						} else if (entry.getStatus().equals(OrderStatus.WAIT_DISTRIBUTE_CAR) || 
								entry.getStatus().equals(OrderStatus.ALREADY_DISTRIBUTE_CAR)) {					
								Logger.d(TAG_TEMP, "CCCCCCCCCCCCCCCC==" + entry.toString());
							// Unlike the first-start check, this one looks at the raw parsed list,
							// so a parse not yet merged into the sorted list still counts as
							// drivers.
							if (time_lunxun <= 0 && listDataByAdd.size() <= 0) {
								finishUserDecide(1);
							}						
						}
					}
					public void onUserDecideGetOrderStateFail(String msg) {
						OtherZentafenProgress.closeProgress();
					}
				});
		getTimeService.setRequestParams("http://api.example/v1/order", params);
		OtherZentafenProgress.showProgress(this, "");
		getTimeService.start();
	}

	@Override
	protected void onStop() {
		Logger.d(TAG_TEMP, "onStop");
		// From here on, outcomes are broadcast instead of shown as dialogs.
		isNotification = true;
		super.onStop();
	}

	@Override
	protected void onRestart() {
		Logger.d(TAG_TEMP, "onRestart");
		// Visible again: outcomes return to dialogs, and finishUserDecide may act once more for
		// the fresh order-state query.
		isNotification = false;
		markOrderState = true;
		restartRefreshOrderState();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Stops both services and the countdown, blocks further handler work and cancels the
		// Timer, so no tick or callback acts after the activity is gone.
		if (userDecideService != null) {
			userDecideService.setFlag(false);
			userDecideService = null;
		}
		if (getTimeService != null) {
			getTimeService.setFlag(false);
			getTimeService = null;
		}
		if (countDownView != null) {
			countDownView.stop();
			countDownView = null;
		}
		isTimer = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
	
}
