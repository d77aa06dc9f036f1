/*
 * Shows an order-confirmed screen that counts down from three seconds. When the count reaches
 * zero, or when the user taps the finish button, it asks the server for the order's driver data
 * and opens the next decision screen. A Timer thread decrements the shared count and posts each
 * value to a main-thread Handler, which redraws the countdown text and triggers the jump at zero.
 * The product type held in PriceEntryData picks one of two request methods; each parses wait times
 * from the reply into the preparation and decision_response fields and passes them, the order id
 * and the reply JSON to the next activity. A one-shot flag keeps the request and navigation from
 * running twice.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.CommonFields;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.UserDecideActivity;
import com.zentafen.android.ui.userdecide.PriceEntryData;
import com.zentafen.android.ui.userdecide.StringStyleUtil;
import com.zentafen.android.ui.userdecide.UserDecideShizuActivity;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFinished_Confirm_Activity extends BaseActivity implements
		View.OnClickListener {
	private final String TAG = "OrderFinished_Confirm_Activity";

	private TextView textView, textView_cellphone, textViewTimeCountdown;

	/**
	 * Zero means the intent carried no id; onkeydown_back then falls back to the id saved in
	 * preferences.
	 */
	private long order_id = 0;
	/** 准备时间 */
	private long preparation;
	/** 决策响应时间 */
	private long decision_response;

	/**
	 * Holds the launch extras at first, then is replaced by a fresh Bundle each time the next
	 * screen is built; the launch extras are not read again.
	 */
	private Bundle bundle;
	/**
	 * Seconds left on the countdown; written by the Timer thread and read on the main thread
	 * through Handler messages.
	 */
	private int count = 3;
	/**
	 * Cleared on the first jump so that a tap on the finish button and the countdown reaching zero
	 * cannot both send the request.
	 */
	private boolean markJumpOnce = true;
	private Timer timer;
	/**
	 * Stays empty unless a reply carries ret_code 200, so other codes and failures pass an empty
	 * driver list.
	 */
	private String strJson = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// is applied afterwards through setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_finished_activity);

		Window window = getWindow();
		window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		Intent it = this.getIntent();
		bundle = it.getExtras();
		order_id = it.getLongExtra("order_id", 0);

		initTitle();
		textViewTimeCountdown = (TextView) findViewById(R.id.textViewTimeCountdown);
		// Starting at 3, the first message shows 3, then the timer posts 2, 1 and 0 one second
		// apart, so the jump happens about three seconds after creation.
		count = 3;
		startTimeCountdown();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void initView() {
		// The back button is hidden and the hardware back key is consumed in onKeyDown, so the
		// finish button and the countdown are the ways to leave this screen.
		mBtnBack.setVisibility(View.GONE);
		mTvTitle.setText("订单确认成功");
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 完成 ");
		mBtnNext.setOnClickListener(this);

		textView = (TextView) findViewById(R.id.textView2);
		textView.setText("订单确认成功");
		textView_cellphone = (TextView) findViewById(R.id.textView_cellphone);
		textView_cellphone.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// 完成
		if (v.getId() == R.id.nav_next) {
			// Same path as the countdown reaching zero; markJumpOnce makes whichever comes second
			// do nothing.
			onkeydown_back();
		} else if (v.getId() == R.id.textView_cellphone) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + "400-0000-000"));
			startActivity(intent);
		}
	}

	// 查询司机信息并跳转到下一页面（只执行一次）
	public void onkeydown_back() {

		if (markJumpOnce) {
			markJumpOnce = false;
			// Both branches do the same id recovery and progress setup; only the request method
			// and the target screen differ.
			if (PriceEntryData.getInstance().getProductType() == ProductType.ONCALL) {
				if (order_id == 0) {
					order_id = ZentafenApplication.getApplication()
							.getPrefereces().getLong("order_id", 0);
				}
				// Clearing the stored id right after reading it means a later screen cannot pick
				// up this order's id from preferences again.
				ZentafenApplication.getApplication().getPrefereces().edit()
						.putLong("order_id", 0).commit();

				OtherZentafenProgress.showProgress(this, "数据加载");
				CommonFields.KEY_VALUES = 0;
				getAcceptOrderDriver();
			} else {
				if (order_id == 0) {
					order_id = ZentafenApplication.getApplication()
							.getPrefereces().getLong("order_id", 0);
				}
				ZentafenApplication.getApplication().getPrefereces().edit()
						.putLong("order_id", 0).commit();

				OtherZentafenProgress.showProgress(this, "数据加载");
				CommonFields.KEY_VALUES = 0;
				getShizuAcceptOrderDriver();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for KEYCODE_BACK consumes the key so the screen cannot be dismissed
		// during the countdown; all other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(
				keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer thread, whose task would otherwise keep firing every second after the
		// activity is gone.
		if (timer != null) {
			timer.cancel();
		}

	}

	/**
	 * 查询司机信息
	 */
	private void getAcceptOrderDriver() {
		// 查询司机信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);

		CommService service = new CommService(this,
				new CommService.CommCallback() {
					@Override
					public void onCommSuccess(JSONObject obj) {
						int ret_code = 0;
						long wait_driver_time_length = 60;
						long wait_user_time_length = 120;
						Logger.d(TAG, obj.toString());
						// The progress dialog is closed before parsing, so it is also gone if
						// parsing throws. In that case the next screen opens with an empty
						// driver list, as on a failed request.
						OtherZentafenProgress.closeProgress();
						try {
							JSONObject data = new JSONObject(
									obj.getString("result"));
							if (!data.isNull("ret_code"))
								ret_code = data.getInt("ret_code");
							if (!data.isNull("wait_driver_time_length")) {
								wait_driver_time_length = data
										.getLong("wait_driver_time_length");
							}

							if (!data.isNull("wait_user_time_length")) {
								wait_user_time_length = data
										.getLong("wait_user_time_length");
							}
							Log.d("", "----obj=" + data + "，ret_code="
									+ ret_code);
							// Example: ret_code 449 gives 60 and 120 whatever wait fields the
							// reply has; ret_code 200 with wait_driver_time_length -5 and no
							// wait_user_time_length gives preparation 0 and decision_response 120
							// (the default); any other code leaves both fields at their previous
							// values, 0 at first, and strJson empty.
							if (ret_code == 449) {
								preparation = 60;
								decision_response = 120;
							} else {
								if (ret_code == 200) {

									if (wait_driver_time_length <= 0) {

										preparation = 0;
									} else {
										preparation = wait_driver_time_length;
									}
									if (wait_user_time_length <= 0) {

										decision_response = 0;
									} else {
										decision_response = wait_user_time_length;
									}

									strJson = data.toString();
								}
							}

							intentNextActivity(strJson);

						} catch (JSONException e) {
							e.printStackTrace();
							intentNextActivity("");
						}
					}

					@Override
					public void onCommFail(String message) {
						OtherZentafenProgress.closeProgress();
						intentNextActivity("");
					}
				});
		service.setRequestParams(
				"https://open.carservice.example/order/driver", params);
		service.start();
	}

	/**
	 * 转入下一页面
	 * 
	 * @param JsonStr
	 *            :司机列表
	 */
	private void intentNextActivity(String JsonStr) {
		Intent intent = new Intent();
		// A new Bundle per call, so only these four values plus the "key" extra reach the next
		// screen.
		bundle = new Bundle();
		intent.setClass(OrderFinished_Confirm_Activity.this,
				UserDecideActivity.class);

		bundle.putLong("order_id", order_id);
		bundle.putLong("preparation", preparation);
		bundle.putLong("decision_response", decision_response);
		bundle.putString("key_driver_list", JsonStr);

		intent.putExtra("key", "xingchengka");
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing removes this screen, so the user cannot come back to the countdown from the
		// next one.
		finish();
	}

	/**
	 * 查询司机信息
	 */
	private void getShizuAcceptOrderDriver() {
		// 查询司机信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);

		// Same parsing, defaults and ret_code handling as getAcceptOrderDriver, but the result
		// goes to intentShizuNextActivity.
		CommService service = new CommService(this,
				new CommService.CommCallback() {
					@Override
					public void onCommSuccess(JSONObject obj) {
						int ret_code = 0;
						long wait_driver_time_length = 60;
						long wait_user_time_length = 120;
						Logger.d(TAG, obj.toString());
						OtherZentafenProgress.closeProgress();
						try {
							JSONObject data = new JSONObject(
									obj.getString("result"));
							if (!data.isNull("ret_code"))
								ret_code = data.getInt("ret_code");
							if (!data.isNull("wait_driver_time_length")) {
								wait_driver_time_length = data
										.getLong("wait_driver_time_length");
							}

							if (!data.isNull("wait_user_time_length")) {
								wait_user_time_length = data
										.getLong("wait_user_time_length");
							}
							Log.d("", "----obj=" + data + "，ret_code="
									+ ret_code);
							if (ret_code == 449) {
								preparation = 60;
								decision_response = 120;
							} else {
								if (ret_code == 200) {

									if (wait_driver_time_length <= 0) {

										preparation = 0;
									} else {
										preparation = wait_driver_time_length;
									}
									if (wait_user_time_length <= 0) {

										decision_response = 0;
									} else {
										decision_response = wait_user_time_length;
									}

									strJson = data.toString();
								}
							}

							intentShizuNextActivity(strJson);

						} catch (JSONException e) {
							e.printStackTrace();
							intentShizuNextActivity("");
						}
					}

					@Override
					public void onCommFail(String message) {
						OtherZentafenProgress.closeProgress();
						intentShizuNextActivity("");
					}
				});
		service.setRequestParams(
				"https://open.carservice.example/order/driver", params);
		service.start();
	}

	/**
	 * Builds the same extras as intentNextActivity, with UserDecideShizuActivity as the target.
	 */
	private void intentShizuNextActivity(String JsonStr) {
		Intent intent = new Intent();
		bundle = new Bundle();
		intent.setClass(OrderFinished_Confirm_Activity.this,
				UserDecideShizuActivity.class);
		bundle.putLong("order_id", order_id);
		bundle.putLong("preparation", preparation);
		bundle.putLong("decision_response", decision_response);
		bundle.putString("key_driver_list", JsonStr);

		intent.putExtra("key", "xingchengka");
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * Built without a Looper argument, so messages are handled on the thread that constructs the
	 * activity, letting updateUI touch views even though the values come from the Timer thread.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			updateUI(msg.what);
			// The view is redrawn first, so 0 appears on screen as navigation starts.
			if (msg.what == 0) {
				onkeydown_back();
			}
		}
	};

	public void startTimeCountdown() {
		Message msg = new Message();
		msg.what = count;
		mHandler.sendMessage(msg);

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Once count reaches 0 the task still runs each second but posts nothing more, so
				// zero reaches the Handler only once.
				if (count > 0) {
					count--;
					Message msg = new Message();
					msg.what = count;
					mHandler.sendMessage(msg);

				}
			}
		};
		timer = new Timer();
		// The first tick comes after one second, following the immediate message that shows the
		// starting value.
		timer.schedule(task, 1000, 1000); // 每一秒执行一次

	}

	private void updateUI(int time) {

		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append("订单将在 ");
		// The number is built separately through StringStyleUtil with Color.RED, so it can be
		// styled apart from the surrounding text.
		stringBuilder.append(StringStyleUtil.getSpannableString("" + time, 1.0f,
				Color.RED));
		stringBuilder.append(" 秒后自动跳转");

		textViewTimeCountdown.setText(stringBuilder);

	}
}
