/*
 * Shows the payment-success screen for an order, fetches the order's details, and after a
 * three-second countdown or a tap on the finish button moves the user to a follow-up screen.
 * onCreate starts the details request, which stores the parsed entry and copies its product type
 * into the shared PriceEntryData singleton, and starts a Timer that posts each remaining second to
 * mHandler. When the handler receives zero, or the user taps finish, onkeydown_back picks the next
 * step: the home screen's trip card for an order whose status is END_SERVICE, otherwise a
 * driver-list request whose result is forwarded to a decision screen chosen by product type. The
 * markJumpOnce flag lets only the first of these calls proceed.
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
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.net.service.CommService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.UserDecideActivity;
import com.zentafen.android.ui.userdecide.PriceEntryData;
import com.zentafen.android.ui.userdecide.StringStyleUtil;
import com.zentafen.android.ui.userdecide.UserDecideMixSentActivity;
import com.zentafen.android.ui.userdecide.UserDecideShizuActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFinished_pay_Activity extends BaseActivity implements
		View.OnClickListener {
	private final String TAG = OrderFinished_pay_Activity.class.getSimpleName();
	/**
	 * Stays 0 when the launching intent carries no "order_id" extra, and that 0 is still sent to
	 * both requests.
	 */
	private long order_id = 0;
	private ProductType productType;
	private TextView textView_cellphone;
	OrderEntry entry;
	private TextView textView;
	private Bundle bundle;
	private TextView textViewTimeCountdown;
	/**
	 * Seconds left on the countdown. The timer thread decrements it, and its values reach the main
	 * thread only as message codes.
	 */
	private int count = 3;
	/**
	 * Cleared on the first call to onkeydown_back, so a countdown expiry and a finish tap cannot
	 * both start navigation.
	 */
	private boolean markJumpOnce = true;
	/**
	 * Together with decision_response, these are waiting times in seconds handed to the next
	 * screen. They stay 0 unless the driver request returns ret_code 449 or 200.
	 */
	private long preparation;
	private long decision_response ;
	/**
	 * Holds the driver-list JSON only after a 200 response. In every other case the next screen
	 * receives an empty string.
	 */
	private String strJson = "";
	private Timer timer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the custom title feature to be requested before setContentView, and the
		// title layout can only be set after it.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_finished_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		CommonUtil.MobclickAgentEvent(this,"paysuccess");// 支付成功
		Intent it = this.getIntent();
		bundle = it.getExtras();
		order_id = it.getLongExtra("order_id", 0);
		Log.d(TAG, "---order_id=" + order_id);
		initTitle();
		// The progress dialog opened here is closed by either callback of the details request.
		OtherZentafenProgress.showDialog(this);
		getOrderDetails();// 获取订单详情
		// The countdown label is looked up before the countdown starts, so updateUI has a view
		// when the first message is handled.
		textViewTimeCountdown = (TextView) this.findViewById(R.id.textViewTimeCountdown);
		count = 3;
		startTimeCountdown();// 开始支付成功后倒计时
		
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
	protected void initView() {
		mBtnBack.setVisibility(View.GONE);
		mTvTitle.setText("订单支付成功");
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText(" 完成 ");
		mBtnNext.setOnClickListener(this);
		textView = (TextView) findViewById(R.id.textView2);
		this.textView.setText("订单支付成功");
		textView_cellphone = (TextView) findViewById(R.id.textView_cellphone);
		textView_cellphone.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// The back key is consumed (returns true), so the user can only leave through the
		// countdown or the finish button.
		case KeyEvent.KEYCODE_BACK: {
			result = true;
		}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;

	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.nav_next){
			// The finish button takes the same path as the countdown reaching zero.
			onkeydown_back();
		}else if(v.getId()==R.id.textView_cellphone){
			Intent intent = new Intent();
			// ACTION_CALL dials immediately instead of opening the dialer, which needs the
			// CALL_PHONE permission.
			intent.setAction(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:400-0000-000"));
			this.startActivity(intent);
		}
	}

	public void onkeydown_back() {
		// Without this guard, a finish tap followed by the countdown hitting zero would send two
		// requests and open two screens.
		if (markJumpOnce) {
			markJumpOnce = false;
			// entry is null if the details request failed or has not returned yet. In that case
			// the code falls through to the driver-list branch.
			if(entry != null && entry.getStatus() == OrderStatus.END_SERVICE){//已经完成的订单返回时直接跳转到行程卡
				Intent intent = new Intent(this, HomeActivity.class);
				intent.putExtra("key", "xingchengka");
				this.startActivity(intent);
				this.finish();
			}else{
			// The product type comes from the singleton that getOrderDetails fills. If that
			// request has not succeeded, the choice rests on whatever value the singleton already
			// holds.
			if (PriceEntryData.getInstance().getProductType() == ProductType.ONCALL) {
				OtherZentafenProgress.showProgress(this, "数据加载");
				getAcceptOrderDriver();
			} else {
				OtherZentafenProgress.showProgress(this, "数据加载");
				getShizuAcceptOrderDriver();
			}
		}
		}	
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the timer thread so it no longer posts messages to a destroyed
		// activity.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 获取订单详情
	 */
	public void getOrderDetails() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		CommService service = new CommService(this,
				new CommService.CommCallback() {

					@Override
					public void onCommSuccess(JSONObject obj) {
						OtherZentafenProgress.closeProgress();
						// The product type is stored in the singleton so that onkeydown_back and
						// later screens can read it without this entry.
						entry = OrderEntry
								.parseJSONObject(obj);
						productType = entry.getProductType();
						PriceEntryData.getInstance().setProductType(
								productType);
					}
					
					@Override
					public void onCommFail(String message) {
						OtherZentafenProgress.closeProgress();
					}
				});
		service.setRequestParams("http://open.api.example/v1/order",
				params);
		service.start();
	}
	
	/**
	 * 获取匹配的司机列表
	 */
	private void getAcceptOrderDriver() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		CommService service = new CommService(this,
				new CommService.CommCallback() {
					@Override
					public void onCommSuccess(JSONObject obj) {
						OtherZentafenProgress.closeProgress();
						try {
							// The "result" field holds JSON as a string, so it is parsed a second
							// time.
							JSONObject jsonObject = new JSONObject(obj.getString("result"));
							// If ret_code is missing it stays 0, which matches neither branch
							// below. The timing fields keep their earlier values and the list
							// stays empty.
							int ret_code = 0;
							if(!jsonObject.isNull("ret_code"))
								ret_code = jsonObject.getInt("ret_code");
							// These defaults of 60 and 120 apply only when the fields are absent
							// or null, and are used only for a 200 response.
							long wait_driver_time_length = 60;
							if(!jsonObject.isNull("wait_driver_time_length"))
								wait_driver_time_length = jsonObject.getLong("wait_driver_time_length");
							long wait_user_time_length = 120;
							if(!jsonObject.isNull("wait_user_time_length"))
								wait_user_time_length = jsonObject.getLong("wait_user_time_length");
							Log.d("", "----obj=" + jsonObject + "，ret_code=" + ret_code);
							// For 449 the fixed waits of 60 and 120 are used and no driver list is
							// stored.
							if(ret_code == 449){
								preparation = 60;
								decision_response  = 120;
								}else if(ret_code == 200){
								// Negative or zero times are clamped to 0. For example, -5 becomes
								// 0 and 90 stays 90.
								preparation = wait_driver_time_length<=0 ? 0:wait_driver_time_length;
								decision_response = wait_user_time_length<=0?0:wait_user_time_length;
								strJson = jsonObject.toString();
							}
							// Every outcome (parsed, unparsable, or failed) navigates away, so the
							// progress indicator never leaves the user stuck here.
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
		service.setRequestParams("http://open.api.example/order/driver",
				params);
		service.start();
	}
	
	private void intentNextActivity(String JsonStr) {
		Log.d(TAG, "---intentNextActivity---order_id=" + order_id);
		Intent intent = new Intent();
		// A fresh bundle replaces the one read in onCreate, so only these four values are passed
		// on.
		bundle = new Bundle();
		intent.setClass(this, UserDecideActivity.class);
		bundle.putLong("order_id", order_id);
		bundle.putLong("preparation", preparation);
		bundle.putLong("decision_response", decision_response);
		bundle.putString("key_driver_list", JsonStr);
		intent.putExtra("key", "xingchengka");
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so going back from the next screen
		// skips it.
		this.finish();
	}
	
	/**
	 * 实主获取匹配的司机列表
	 */
	private void getShizuAcceptOrderDriver() {
		// The parsing rules are the same as in getAcceptOrderDriver; only the destination differs.
		Log.d(TAG, "---getShizuAcceptOrderDriver---order_id=" + order_id);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", order_id);
		CommService service = new CommService(this,
				new CommService.CommCallback() {
					@Override
					public void onCommSuccess(JSONObject obj) {
						OtherZentafenProgress.closeProgress();
						try {
							JSONObject jsonObject = new JSONObject(obj.getString("result"));
							int ret_code = 0;
							if(!jsonObject.isNull("ret_code"))
								ret_code = jsonObject.getInt("ret_code");
							long wait_driver_time_length = 60;
							if(!jsonObject.isNull("wait_driver_time_length"))
								wait_driver_time_length = jsonObject.getLong("wait_driver_time_length");
							long wait_user_time_length = 120;
							if(!jsonObject.isNull("wait_user_time_length"))
								wait_user_time_length = jsonObject.getLong("wait_user_time_length");
								Log.d("", "----obj=" + jsonObject + "，ret_code=" + ret_code);
								if(ret_code == 449){
									preparation = 60;
									decision_response  = 120;
									}else if(ret_code == 200){
									preparation = wait_driver_time_length<=0 ? 0:wait_driver_time_length;
									decision_response = wait_user_time_length<=0?0:wait_user_time_length;
									strJson = jsonObject.toString();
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
		service.setRequestParams("http://open.api.example/order/driver",
				params);
		service.start();
	}
	
	private void intentShizuNextActivity(String JsonStr) {
		Log.d(TAG, "---intentShizuNextActivity---order_id=" + order_id);
		Intent intent = new Intent();
		bundle = new Bundle();
		// The mixed-dispatch flag is used once: clearing it sends the next navigation to the Shizu
		// screen unless something sets it again.
		if(ZentafenApplication.getApplication().getMarkIsHunpaiRecharge()){
			intent.setClass(this, UserDecideMixSentActivity.class);
			ZentafenApplication.getApplication()
					.setMarkIsHunpaiRecharge(false);
		}else{
			intent.setClass(this, UserDecideShizuActivity.class);
		}
		bundle.putLong("order_id", order_id);
		bundle.putLong("preparation", preparation);
		bundle.putLong("decision_response", decision_response);
		bundle.putString("key_driver_list", JsonStr);
		intent.putExtra("key", "xingchengka");
		intent.putExtras(bundle);
		startActivity(intent);
		this.finish();
	}
	/**
	 * 开始支付成功后倒计时
	 */
	public void startTimeCountdown(){
		// The starting value is posted immediately so the label reads 3 before the first tick. The
		// timer then posts 2, 1 and 0 at 1, 2 and 3 seconds.
		Message msg = new Message();
		msg.what = count;
		mHandler.sendMessage(msg);
		TimerTask task = new TimerTask() {
			public void run() {
				// After reaching 0 the task keeps running until cancelled but posts nothing, so
				// zero is delivered only once.
				if (count > 0) {
					count--;
					Message msg = new Message();
					msg.what = count;
					mHandler.sendMessage(msg);
				}
			}
		};
		timer = new Timer();
		timer.schedule(task, 1000, 1000);
	}
	
	/**
	 * Created without a Looper argument, this handler binds to the thread that builds the
	 * activity. Label updates and navigation therefore run on the main thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			updateUI(msg.what);
			if (msg.what == 0) {
				onkeydown_back();
			}
		}
	};
	/**
	 * Builds "订单将在 N 秒后自动跳转" with the number styled red through StringStyleUtil.
	 */
	private void updateUI(int time) {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append("订单将在 ");
		stringBuilder.append(StringStyleUtil.getSpannableString(time + "", 1, Color.RED));
		stringBuilder.append(" 秒后自动跳转");
		textViewTimeCountdown.setText(stringBuilder);
	}
}
