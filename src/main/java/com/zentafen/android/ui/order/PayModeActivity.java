/*
 * Lets the user pay for one order passed in the "data" extra. On create it fetches the personal
 * balance, or the matching corporate balance, and then whether a card is bound; each reply posts
 * message 10001 so the handler can recompute the shortfall and show the pay-method rows. Confirm
 * does one of three things: charges the order to the balance, pays the shortfall with the bound
 * card through Common_againService, or asks the server for payment data and hands it to the Alipay
 * client, the Alipay web page or the UnionPay plugin. The flags isCharge, isFirstLoad and
 * isLoadUserCar tell the shared onCommonSuccess which request replied, so those requests must run
 * one at a time. Results come back through the handler, onActivityResult or a server signature
 * check, and success leads to HomeActivity.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.CorporatesEntity;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.PassengerInfoEntity;
import com.zentafen.android.net.service.CommonPostService;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.Common_againService;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.account.AliWapPayActivity;
import com.zentafen.android.ui.account.UnionpayActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_pay_Activity;
import com.zentafen.android.ui.view.PopWindowView;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.MobileSecurePayHelper;
import com.zentafen.android.utils.MobileSecurePayer;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.utils.StringUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three service callback interfaces; the CommonService callback is reused for the
 * balance, card and charge requests, told apart only by the flags below.
 */
public class PayModeActivity extends BaseActivity implements CommonService.CommonCallback,
		View.OnClickListener, Common_againService.Common_againCallback, CommonPostService.CommonPostCallback {

	private static final String TAG = PayModeActivity.class.getSimpleName();
	/**
	 * layout_need_pay and the four pay-method rows are shown or hidden by message 10001 depending
	 * on the balance, the corporate id and the card state.
	 */
	private RelativeLayout layout_need_pay, layout_creditcard,layout_unionpay,layout_appali,layout_wapali,
			layout_account_balance, layout_order_amount;
	/**
	 * Selector images for the four method rows; SwitchListener resets them all before marking the
	 * tapped one.
	 */
	private ImageView creditcard_selector,unionpay_selector,appali_selector,wapali_selector;

	private Button mBtnComfirm;
	private TextView t_order_amount, t_account_balance, t_need_pay, one_account;
	// 标记所有TextView
	private Activity mActivity;
	/**
	 * The order from the "data" extra; its pay amount and corporate id decide every branch of
	 * display and payment.
	 */
	private OrderEntry entry;

	/**
	 * need_pay = order_amount - account_balance and goes negative when the balance exceeds the
	 * order.
	 */
	private float account_balance, order_amount, need_pay;// 余额，总额，还需支付
	/**
	 * Rounded half-up to two decimals in message 10001; e.g. order 30.5 with balance 10.25 gives
	 * mData 20.25 and mData_payAmount 10.25. Both stay null until 10001 runs, and in that case the
	 * payment requests send the raw floats instead.
	 */
	private BigDecimal mData, mData_payAmount;
	/**
	 * SwitchListener sets 19 for the UnionPay row, 5 for the card row, 16 for the Alipay client
	 * row and 18 for the Alipay web row; the value is sent as "method".
	 */
	private int pay_by = -1; // -1无效
	/**
	 * isFirstLoad, isCharge and isLoadUserCar route replies in onCommonSuccess, checked in that
	 * priority: isCharge, then isFirstLoad, then isLoadUserCar.
	 */
	private boolean isFirstLoad = false;
	private boolean isCharge = false, isLoadUserCar = true;
	/**
	 * Set to true when the card query answers with any ret_code other than 404.
	 */
	private boolean bindCreditCard = false;
	private Handler mHandler;
	/**
	 * popupWindow holds the corporate-order notice; popupWindow_shadow is a full-screen shade
	 * shown beneath it.
	 */
	private PopupWindow popupWindow, popupWindow_shadow;
	private SwitchListener sl = new SwitchListener();

	private Bundle mBundle;
	/**
	 * Text for the onActivityResult dialog, compared again in its OK button; a pay_result other
	 * than success, fail or cancel leaves the previous text in place.
	 */
	private String msg = "";
	/**
	 * Last payment payload read from a server reply: a transaction number, order string or URL
	 * depending on the method.
	 */
	private String ret_ext = "";

	private LinearLayout pay_by_layout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an intent the activity finishes without building any views.
		if (getIntent() != null) {
			mActivity = this;
			mBundle = getIntent().getExtras();
			if (mBundle != null) {
				entry = (OrderEntry) mBundle.getSerializable("data");
				// Published statically so PayResultReceiver can reach the order being paid.
				PayResultReceiver.order_entry = entry;
				mBundle.putString("Comming", "paymode");
				Logger.d(TAG, entry.toString());
			}

			// requestWindowFeature must come before setContentView, and the custom title layout
			// can only be set after it.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			setContentView(R.layout.order_pay_mode);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.title);
			initTitle();
			// Runs on the main thread. Case 16 parses an Alipay client result string, case 10001
			// refreshes amounts and rows, and any other message shows a generic error toast.
			mHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 16: {
						String strRet = (String) msg.obj;
						Logger.e(TAG, "== :" + strRet);
						
						// The prefix string is used only for its length of 14. indexOf finds
						// "resultStatus=" and adding that length skips past the "{"; for
						// "resultStatus={9000};memo={}" the slice is "9000".
						String tradeStatus = "resultStatus={";
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};memo=");

						// When "};memo=" is absent, imemoEnd is -1 and substring throws, so the
						// catch retries with "};result=" as the end marker.
						try {
							tradeStatus = strRet.substring(imemoStart, imemoEnd);
						} catch (StringIndexOutOfBoundsException e) {
							tradeStatus = "resultStatus={";
							int len = tradeStatus.length();
							imemoStart = strRet.indexOf("resultStatus={");
							imemoStart += len;
							imemoEnd = strRet.indexOf("};result=");
							tradeStatus = strRet.substring(imemoStart, imemoEnd);
						}

						//*********9000代表已经支付成功********
						if(tradeStatus.equals("9000")){
							// Only "9000" goes on to server verification; every other status only
							// shows a toast.
							call_Signature(strRet);
						}else if(tradeStatus.equals("4000")){
							Toast.makeText(PayModeActivity.this , "系统异常，请稍候重试",
									Toast.LENGTH_LONG).show();	
						}else if(tradeStatus.equals("4001")){
							Toast.makeText(PayModeActivity.this , "系统异常，请稍候重试",
									Toast.LENGTH_LONG).show();	
						}else if(tradeStatus.equals("4003")){
							Toast.makeText(PayModeActivity.this , "您的支付宝账户被冻结或不允许支付，请更换账户重试",
									Toast.LENGTH_LONG).show();						
						}else if(tradeStatus.equals("4004")){
							Toast.makeText(PayModeActivity.this , "支付宝账户异常，请更换账户支付宝账户异常，请更换账户",
									Toast.LENGTH_LONG).show();	
						}else if(tradeStatus.equals("4005")){
							Toast.makeText(PayModeActivity.this , "支付宝账户异常，请更换账户",
									Toast.LENGTH_LONG).show();
						}else if(tradeStatus.equals("4006")){
							Toast.makeText(PayModeActivity.this , "支付失败",
									Toast.LENGTH_LONG).show();
						}else if(tradeStatus.equals("4010")){
							Toast.makeText(PayModeActivity.this , "支付宝账户异常，请更换账户",
									Toast.LENGTH_LONG).show();
						}else if(tradeStatus.equals("6000")){
							Toast.makeText(PayModeActivity.this , "支付宝服务正在升级",
									Toast.LENGTH_LONG).show();
						}else if(tradeStatus.equals("6001")){
							Toast.makeText(PayModeActivity.this , "交易已取消",
									Toast.LENGTH_LONG).show();
						}
						else if(tradeStatus.equals("6002")){
							Toast.makeText(PayModeActivity.this , "网络连接异常",
									Toast.LENGTH_LONG).show();
						}						
						else{
							Toast.makeText(PayModeActivity.this , "系统错误，请稍候重试",
									Toast.LENGTH_LONG).show();
						}			
					}
						break;
					case 10001:{
						// Example: payAmount 30.5 and balance 10.25 give need_pay 20.25, shown as
						// "￥20.25" in t_need_pay.
						order_amount = entry.getPayAmount();
						need_pay = order_amount - account_balance;
						mData = new BigDecimal(need_pay).setScale(2,
								BigDecimal.ROUND_HALF_UP);
						mData_payAmount = new BigDecimal(account_balance)
								.setScale(2, BigDecimal.ROUND_HALF_UP);

						t_account_balance.setText("￥" + account_balance);
						t_order_amount.setText("￥" + order_amount);

						// When the balance covers the order, the need-pay row and method list are
						// hidden and the order row takes the bottom-rounded background as the last
						// visible row.
						if (account_balance >= entry.getPayAmount()) {
							layout_need_pay.setVisibility(View.GONE);
							layout_order_amount
									.setBackgroundResource(R.drawable.xml_mlayout_bg_down);
							pay_by_layout.setVisibility(View.GONE);
						} else {
							t_need_pay.setText("￥" + mData);
							// Setting a background resource can replace a view's padding with the
							// drawable's, so the left padding is read first and restored, with the
							// other sides set to zero.
							int i = layout_order_amount.getPaddingLeft();
							layout_order_amount
									.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
							layout_order_amount.setPadding(i, 0, 0, 0);
							layout_need_pay
									.setBackgroundResource(R.drawable.data_layout_down_bg_press);
							pay_by_layout.setVisibility(View.VISIBLE);
						}
						// Corporate orders hide the third-party rows; confirm then only uses the
						// corporate branch in onClick.
						if (entry.getCorporate_id() > 0.0) {
							layout_need_pay.setVisibility(View.GONE);
							layout_unionpay.setVisibility(View.GONE);
							layout_appali.setVisibility(View.GONE);
							layout_wapali.setVisibility(View.GONE);
							creditcard_selector.setVisibility(View.GONE);
						} else {
							Logger.d(TAG, "amount:" + account_balance
									  + "   payAmount:" + entry.getPayAmount());
							// The bound-card row goes on top and is preselected; otherwise
							// UnionPay is on top and preselected. Calling sl.onClick directly only
							// marks a row while the confirm button is enabled.
							if (bindCreditCard) {
								layout_creditcard.setVisibility(View.VISIBLE);
								layout_creditcard.setBackgroundResource(R.drawable.data_layout_up_bg);
								layout_unionpay.setBackgroundResource(R.drawable.data_layout_middle_bg);
								sl.onClick(layout_creditcard);
							} else {
								layout_creditcard.setVisibility(View.GONE);
								layout_unionpay.setBackgroundResource(R.drawable.data_layout_up_bg);
								sl.onClick(layout_unionpay);
								}
						}

					}
						break;
					default:
						Toast.makeText(PayModeActivity.this, "系统错误，请稍候重试",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			};
			// Starts the load chain: balance reply, then initUserCar, then card reply, each
			// followed by message 10001.
			initAccount();
		} else {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume for analytics session tracking.
		MobclickAgent.onPause(this);
	}
	/***
	 * 支付验签
	 */
	private void call_Signature(String ret_txt) {
		// The verification reply uses its own anonymous callback, not the activity's
		// onCommonPostSuccess.
		CommonPostService service = new CommonPostService(
				PayModeActivity.this, new CommonPostService.CommonPostCallback() {
					
					@Override
					public void onCommonPostSuccess(JSONObject obj) {
						// STATE_FROM is set to FROM_ORDER_PAY just before a third-party payment starts.
						// Only then does a verified result show the success dialog.
						if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_PAY) {
							showPromptDialog("支付成功", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The empty Bundle adds no extras; HomeActivity receives only
									// "key" = "xingchengka".
									Intent i = new Intent(PayModeActivity.this,HomeActivity.class);
									i.putExtra("key", "xingchengka");
									Bundle b = new Bundle();
									i.putExtras(b);
									startActivity(i);
								}
							});
						} 

						Logger.d(TAG, "Success :" + obj.toString());
					}
					
					@Override
					public void onCommonPostFail(String message) {
						OtherZentafenProgress.closeProgress();									
						showPromptDialog(message, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
						Logger.d(TAG, "Fail :" + message);
					}
				});

		// The parameters come from the raw Alipay result string passed in from handler case 16.
		Map<String, Object> params = getSignParams(ret_txt);
		service.setRequestParams("http://open.api.example/pay/callback", params);
		service.start();
		
		}
	
		/**
		 * StringUtil.string2JSON is given ";" to split strRet, and its "result" value is read. The
		 * first and last characters are stripped, everything before "&sign_type=" is the signed
		 * content, and the "sign" entry is unquoted. Example: {a=1&sign_type="T"&sign="x"} gives
		 * resultString "a=1" and signString "x". A JSONException returns whatever entries were
		 * already put, possibly none.
		 */
		private Map<String, Object> getSignParams(String strRet) {

			Map<String, Object> params = new HashMap<String, Object>();

			try {
				// 获取带待签名串,签名类型
				String resultStr = StringUtil.string2JSON(strRet, ";")
						.getString("result");
				
				resultStr = resultStr.substring(1, resultStr.length() - 1);

				int iSignContentEnd = resultStr.indexOf("&sign_type=");
				String signContent = resultStr.substring(0, iSignContentEnd);

				JSONObject objResult = StringUtil.string2JSON(resultStr, "&");

				objResult.getString("sign_type").replace("\"", "");
				String sign = objResult.getString("sign").replace("\"", "");
				params.put("signString", sign);
				params.put("resultString", signContent);
				// Fixed at "9000" because this is only reached from the handler's "9000" branch.
				params.put("statusCode", "9000");
				Logger.d(TAG, "result:" + resultStr);
				Logger.d(TAG, "sign:" + sign);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return params;
		}

	/**
	 * 获取用户的余额
	 */
	private void initAccount() {
		// Marks the coming reply as the balance reply for onCommonSuccess.
		isFirstLoad = true;
		OtherZentafenProgress.showProgress(this,
				"数据加载中，请稍等..");
		CommonService service = new CommonService(PayModeActivity.this, this);
		Map<String, Object> params = new HashMap<String, Object>();
		// The user id is read from the application object at request time.
		params.put("user_id", ZentafenApplication.getApplication()
				.getUserId_2());
		service.setRequestParams("http://open.api.example/user", params);
		service.start();
	}

	/**
	 * 获取用户绑定的信用卡信息
	 */
	private void initUserCar() {
		// The reply is read only for its ret_code, which sets bindCreditCard.
		isLoadUserCar = true;
		OtherZentafenProgress.showProgress(this,
				"数据加载中，请稍等..");
		CommonService service = new CommonService(PayModeActivity.this, this);
		service.setRequestParams("http://open.api.example/user/card");
		service.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The row views and mBtnComfirm are only assigned in initView, so the handler and
		// callbacks rely on onResume having run. Each resume re-finds the views and rebinds their
		// listeners.
		initView();
		// Re-enables confirm after returning from a payment screen opened during an earlier
		// attempt.
		mBtnComfirm.setEnabled(true);
	}
  
	@Override
	protected void initView() {
		mTvTitle.setText("支付方式");
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);

		one_account = (TextView) findViewById(R.id.one_account);
		// Same test as elsewhere: any corporate id above zero is treated as a corporate order.
		if (entry.getCorporate_id() > 0.0) {
			one_account.setText("企业账户余额");
		} else {
			one_account.setText("易到账户可用余额");
		}
		//信用卡支付
		layout_creditcard = (RelativeLayout) findViewById(R.id.layout_creditcard);
		//银联支付
		layout_unionpay = (RelativeLayout) findViewById(R.id.layout_unionpay);
		//支付宝客户端支付
		layout_appali = (RelativeLayout) findViewById(R.id.layout_appali);
		//支付宝网页支付
		layout_wapali = (RelativeLayout) findViewById(R.id.layout_wapali);
		//信用卡选择器
		creditcard_selector = (ImageView) findViewById(R.id.creditcard_selector);
		//银联选择器
		unionpay_selector = (ImageView) findViewById(R.id.unionpay_selector);
		//支付宝选择器
		appali_selector= (ImageView) findViewById(R.id.appali_selector);
		//支付宝选择器
		wapali_selector= (ImageView) findViewById(R.id.wapali_selector);
		//选择支付方式
		pay_by_layout  = (LinearLayout) findViewById(R.id.pay_by_layout);
		//点击事件
		layout_creditcard.setOnClickListener(sl);
		// All four rows share one SwitchListener, which tells them apart by view id.
		layout_unionpay.setOnClickListener(sl);
		layout_appali.setOnClickListener(sl);
		layout_wapali.setOnClickListener(sl);
		
		layout_order_amount = (RelativeLayout) findViewById(R.id.layout_order_amount);
		layout_account_balance = (RelativeLayout) findViewById(R.id.layout_account_balance);
		layout_need_pay = (RelativeLayout) findViewById(R.id.layout_need_pay);

		mBtnComfirm = (Button) findViewById(R.id.comfirm);
		mBtnComfirm.setOnClickListener(this);

		t_order_amount = (TextView) findViewById(R.id.order_amount);
		t_account_balance = (TextView) findViewById(R.id.account_balance);
		t_need_pay = (TextView) findViewById(R.id.need_pay);
		// Shows the order total before the balance is known; message 10001 writes it again.
		t_order_amount.setText("￥" + entry.getPayAmount());

	}

	// 返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs only when the returned intent has data. "pay_result" is compared case-insensitively
		// against success, fail and cancel.
		if (data != null) {
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				msg = "支付成功！";
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Compared against the text set above, so only a success result
							// navigates away.
							if (msg.equals("支付成功！")) {
								Intent jouneyIntent = new Intent(
										PayModeActivity.this, HomeActivity.class);
								jouneyIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 注意本行的FLAG设置
								Bundle bundle = new Bundle();
								bundle.putString("key", "xingchengka");
								jouneyIntent.putExtras(bundle);
								startActivity(jouneyIntent);
							}
						}
					});
			// Not cancelable, so the result can only be dismissed through the button.
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		// The button is re-enabled before routing, whichever request replied.
		mBtnComfirm.setEnabled(true);
		if (obj != null) {
			OtherZentafenProgress.closeProgress();
			Logger.e(TAG, "111" + obj);
			Logger.d(TAG, "111  isFirstLoad:" + isFirstLoad + ";isLoadUserCar:"+ isLoadUserCar);
			OtherZentafenProgress.closeProgress();
			// Charge reply: code 200 opens OrderFinished_pay_Activity with the order id. Any other
			// code, including a missing code (read as 0), shows a dialog that opens HomeActivity
			// with HomeActivity.action set to "account".
			if (isCharge) {
				try {
					int code = obj.isNull("code") ? 0 : obj.getInt("code");
					if (!obj.isNull("msg")) {
						obj.getString("msg").toLowerCase();
					}
					if (code == 200) {
						Bundle mBundle = new Bundle();
						mBundle.putLong("order_id", entry.getServiceOrderId());
						startActivity(OrderFinished_pay_Activity.class,
								mBundle);
					} else {
						showPromptDialog("支付异常",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent mIntent = new Intent(
												PayModeActivity.this,
												HomeActivity.class);
										HomeActivity.action = "account";
										startActivity(mIntent);
									}
								});
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.e(TAG, e.getMessage());
				}
				// Cleared so later replies fall through to the load branches.
				isCharge = false;
			} else if (isFirstLoad) {
				{
					try {
						// A corporate balance is looked up by matching the order's corporate id
						// among the passenger's corporates. If none matches, account_balance keeps
						// its previous value, 0 on first load.
						if (entry.getCorporate_id() > 0.0) {
							PassengerInfoEntity mPassengerInfoEntity = PassengerInfoEntity
									.parsePassengerInfo(obj);
							for (int i = 0; i < mPassengerInfoEntity
									.getCorporates().size(); i++) {
								// The corporate id is truncated to long before comparing; 12.0
								// matches c_id 12.
								if (((long) entry.getCorporate_id()) == mPassengerInfoEntity
										.getCorporates().get(i).getC_id()) {
									account_balance = (float) mPassengerInfoEntity
											.getCorporates().get(i)
											.getC_amount();
									break;
								}
							}
						} else {
							// A personal balance uses "amount", or 0 when it is missing.
							account_balance = obj.isNull("amount") ? 0
									: (float) obj.getDouble("amount");
						}
						// The handler runs 10001 after this callback returns, using the balance
						// just stored.
						mHandler.sendEmptyMessage(10001);
					} catch (JSONException e) {
						e.printStackTrace();
						Logger.e(TAG, e.getMessage());
						// A parse failure goes through onCommonFail, which finishes the activity.
						onCommonFail("解析失败");
					}
					// Cleared before initUserCar, so the card reply reaches the isLoadUserCar
					// branch.
					isFirstLoad = false;
					initUserCar();
				}
			} else if (isLoadUserCar) {
				try {
					// A missing ret_code counts as 404, meaning no card is bound.
					int code = obj.isNull("ret_code") ? 404 : obj.getInt("ret_code");
					if (code != 404) {
						 bindCreditCard = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				isLoadUserCar = false;
				// A second refresh, now with bindCreditCard known, decides which method row is
				// shown and preselected.
				mHandler.sendEmptyMessage(10001);
			}
		}
	}

	@Override
	public void onCommonFail(String message) {
		// On failure during load or charge, the activity closes and then shows the message.
		mBtnComfirm.setEnabled(true);
		OtherZentafenProgress.closeProgress();
		finish();
		displayMsg(message);

		if (isFirstLoad) {
			layout_order_amount.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.comfirm:
			// Disabled to block repeat submits. Callbacks, onResume, back key and the popup OK
			// re-enable it, and SwitchListener ignores taps while it is disabled.
			mBtnComfirm.setEnabled(false);
			// A corporate order is charged in full to the corporate balance when it suffices;
			// otherwise only the notice popup appears. Neither path reaches the personal branches.
			if (entry.getCorporate_id() > 0.0) {
				if (account_balance >= entry.getPayAmount()) {
					OtherZentafenProgress.showProgress(PayModeActivity.this,
							"数据提交中，请稍等");
					isCharge = true;
					CommonService service = new CommonService(
							PayModeActivity.this, this);
					Map<String, Object> params = new HashMap<String, Object>();
					// action 1 with the full order amount charges the balance; the reply is
					// handled in the isCharge branch of onCommonSuccess.
					params.put("action", 1);
					params.put("amount", order_amount);
					params.put("order_id", entry.getServiceOrderId());
					service.setRequestParams("http://open.api.example/user/charge", params);
					service.setRequestMethod();
					service.start();
				} else {
					showAlertDialog_popWindow();
				}
				return;
			}
			// A personal balance covering the order is charged directly, so no method needs to be
			// chosen.
			if (account_balance >= entry.getPayAmount()) {
				OtherZentafenProgress.showProgress(PayModeActivity.this,
						"数据提交中，请稍等");
				isCharge = true;
				CommonService service = new CommonService(PayModeActivity.this,
						this);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("action", 1);
				params.put("amount", order_amount);
				params.put("order_id", entry.getServiceOrderId());
				service.setRequestParams("http://open.api.example/user/charge", params);
				service.setRequestMethod();
				service.start();

			} else {
				// With a shortfall and no method chosen, the button is re-enabled and nothing is
				// sent.
				if (pay_by == -1) {
					new AlertDialog.Builder(this).setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).setMessage("请选择支付方式").create().show();
					mBtnComfirm.setEnabled(true);
					return;

				}

				// Card payment sends the rounded shortfall as amount and the rounded balance as
				// account_amount; onCommon_againSuccess handles the reply.
				if (pay_by == 5) {
					OtherZentafenProgress.showProgress(PayModeActivity.this,
							"数据提交中，请稍等");
					Common_againService service = new Common_againService(
							PayModeActivity.this, this);
					Map<String, Object> params = new HashMap<String, Object>();

					params.put("order_id", entry.getServiceOrderId());
					params.put("amount", mData == null ? (double) need_pay
							: mData.doubleValue());
					params.put("account_amount", mData_payAmount == null ? (double) account_balance
							: mData_payAmount.doubleValue());
					params.put("method", 5);
					service.setRequestParams("http://open.api.example/order/pay", params);
					service.setRequestMethod();
					service.start();
				} else {
					OtherZentafenProgress.showProgress(PayModeActivity.this,
							"数据加载中请稍候");
					// 支付宝客户端支付前检测是否已安装
					if (pay_by == 16) {
						MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(
								this);
						// If the client check fails, the progress started above is closed and the
						// button re-enabled before returning.
						if (!mspHelper.detectMobile_sp()) {
							mBtnComfirm.setEnabled(true);
							OtherZentafenProgress.closeProgress();
							return;
						}
					}

					// Set before the request so that a later verified Alipay result in
					// call_Signature shows the success dialog.
					PayResultReceiver.STATE_FROM = PayResultReceiver.FROM_ORDER_PAY;
					// 请求服务获得信息
					Map<String, Object> params = new HashMap<String, Object>();

					// The reply goes to MyCommonListener, which receives the method code and
					// launches the matching payment path.
					CommonPostService service = new CommonPostService(this,
							new MyCommonListener());
					params.put("amount", mData == null ? (double) need_pay
							: mData.doubleValue()); // 传入给服务器的金额为所需支付的额度mData
					// The method is one of 16, 18 or 19 here, since -1 and 5 were handled above.
					params.put("method", pay_by); 
					params.put("account_amount", mData_payAmount == null ? (double) account_balance
							: mData_payAmount.doubleValue());
					params.put("action", 1);
					params.put("order_id", entry.getServiceOrderId());
					service.setRequestParams("http://open.api.example/user/charge", params);
					service.start();
				}
			}

			break;
		case R.id.nav_back:
			finish();
		// OK button of the corporate notice popup; its listener is this activity.
		case R.id.btn_easy_pop_ok_two:
			mBtnComfirm.setEnabled(true);
			dismissAlertDialog_popWindow();
			break;
		default:
			break;
		}
	}

	/** 显示企业账户结算提示弹窗 */
	@SuppressWarnings("deprecation")
	private void showAlertDialog_popWindow() {
		// A full-screen focusable shade goes up first, then the notice on top of it at screen
		// width minus 40 pixels.
		View popupView_shadow = getLayoutInflater().inflate(
				R.layout.popview_shadow, null);
		popupWindow_shadow = new PopupWindow(popupView_shadow,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		if (popupWindow_shadow != null && !popupWindow_shadow.isShowing()) {
			PopWindowView.getDialogAlertPopupWindow(popupWindow_shadow,
					popupView_shadow, popupView_shadow, Gravity.CENTER, 0, 0);
		}
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		View popupView = getLayoutInflater().inflate(
				R.layout.popview_easygo_two, null);
		TextView mTextView = (TextView) popupView
				.findViewById(R.id.easy_pop_text_two);
		Button mButton_ok = (Button) popupView
				.findViewById(R.id.btn_easy_pop_ok_two);
		Button mButton_cancel = (Button) popupView
				.findViewById(R.id.btn_easy_pop_cancel_two);
		mTextView.setText("该订单为企业账户结算的订单，无需个人支付，由企业进行统一结算");
		mButton_ok.setOnClickListener(this);
		mButton_ok.setText("确    定");
		// Only a single confirm button is offered; cancel is hidden.
		mButton_cancel.setVisibility(View.GONE);
		popupWindow = new PopupWindow(popupView, screenWidth - 40,
				LayoutParams.WRAP_CONTENT, true);
		if (popupWindow != null && !popupWindow.isShowing()) {
			PopWindowView.getDialogAlertPopupWindow(popupWindow, popupView,
					popupView, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Dismisses both windows, each only if it exists and is showing.
	 */
	private void dismissAlertDialog_popWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		if (popupWindow_shadow != null && popupWindow_shadow.isShowing()) {
			popupWindow_shadow.dismiss();
		}
	}
	
	@Override
	public void onCommonPostSuccess(JSONObject obj) {
		if (obj != null) {
			OtherZentafenProgress.closeProgress();
			try {
				Logger.d(TAG, "------------- : " + obj);
				ret_ext = obj.isNull("ret_ext") ? "" : obj
						.getString("ret_ext");

				if(ret_ext.equals("")){
					displayMsg(obj.isNull("ret_ext") ? "连接异常！" : obj
									.getString("msg"));
				}else{
					call_unionpay(ret_ext);
				}									
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}		
	}
	
	@Override
	public void onCommonPostFail(String message) {
		OtherZentafenProgress.closeProgress();
		// An empty listener: the non-cancelable dialog just closes on its button.
		showPromptDialog(message, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		Logger.d(TAG, "Fail :" + message);
		
	}

	/**
	 * 发起移动wap支付
	 * 
	 * @param url
	 *            : 请求地址
	 */
	private void call_wap_alipay(String url) {

		// AliWapPayActivity receives the page URL, the order id and this class's simple name under
		// "from".
		Bundle bundle = new Bundle();
		bundle.putString("aliwap_url", url);
		bundle.putLong("order_id", entry.getServiceOrderId());
		bundle.putString("from", PayModeActivity.class.getSimpleName());
		Intent i = new Intent(this, AliWapPayActivity.class);
		i.putExtras(bundle);
		startActivity(i);
	}

	/**
	 * 发起支付宝客户端支付
	 * 
	 * @param strOrderInfo
	 *            : 请求信息
	 */
	private void call_app_alipay(final String strOrderInfo, Handler callback,
			int myWhat) {
		// The call site passes mHandler and 16, matching the handler's case 16, which reads
		// msg.obj as the result string.
		MobileSecurePayer msp = new MobileSecurePayer();
		// 传入订单信息、回调Handler及消息类型
		msp.pay(strOrderInfo, callback, myWhat, this);
	}
	
	/**
	 * 调用银联
	 */
	private void call_unionpay(String tn) {
		String mode = "00";
		// A return of 2 or -1 leads to a prompt offering to install the UnionPay plugin; other
		// values do nothing more here.
		int ret = UPPayAssistEx.startPay(mActivity, null, null, tn, mode);
		if (ret == 2 || ret==-1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			builder.setNegativeButton("确定",
					new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							UPPayAssistEx.installUPPayPlugin(mActivity);
						}
					});
			builder.setPositiveButton("取消",
					new AlertDialog.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		}

	}
	
	/**
	 * Handles the third-party charge reply together with the method code. 16 sends "result" to the
	 * Alipay client, 18 opens "url" in the web page, and 19 needs "code" equal to "200" before
	 * "tn" goes to UnionPay.
	 */
	private class MyCommonListener extends UnionpayActivity.CommonPostCallbackAdapter {
		
		@Override
		public void onCommonPostSuccess(JSONObject obj,int callback_pay_by) {
			mBtnComfirm.setEnabled(true);
			OtherZentafenProgress.closeProgress();
				// A method code of 0 or a null reply only resets the button and progress.
				if (callback_pay_by != 0) {
					if (obj != null) {
						try {
							Logger.d(TAG, "------------- : " + obj);
							switch (callback_pay_by) {
							case 16:{
							ret_ext = obj.isNull("result") ? "" : obj
									.getString("result");
							
							if(ret_ext.equals("")){
								    Toast.makeText(mActivity,obj.isNull("result") ? "连接异常！" : obj
									.getString("msg"), Toast.LENGTH_SHORT).show();
							}else{
								call_app_alipay(ret_ext, mHandler,
										16);
							}
							}
							break;
							case 18:{
								ret_ext = obj.isNull("url") ? "" : obj
										.getString("url");
								if(ret_ext.equals("")){
									Toast.makeText(mActivity,obj.isNull("result") ? "连接异常！" : obj
											.getString("msg"), Toast.LENGTH_SHORT).show();
								}else{									
									call_wap_alipay(ret_ext);
								}
									
								}
							break;
							case 19:{
								ret_ext = obj.isNull("code") ? ""
									: obj.getString("code");
								// Only code "200" launches UnionPay; with no "tn" an empty number
								// is passed.
								if (ret_ext.equals("200")) {
									String tn = obj.isNull("tn") ? "" : obj.getString("tn");
									call_unionpay(tn);							
								} else {									
									Toast.makeText(mActivity,obj.isNull("ret_ext") ? "连接异常！" : obj
											.getString("msg"), Toast.LENGTH_SHORT).show();
								}

							}
							break;
							default:
								break;
							}
						} catch (JSONException e) {

							e.printStackTrace();
						}
					}
				}

		}
		
		@Override
		public void onCommonPostSuccess(JSONObject obj) {
			OtherZentafenProgress.closeProgress();
			mBtnComfirm.setEnabled(true);
		}
		
		@Override
		public void onCommonPostFail(String message) {
			OtherZentafenProgress.closeProgress();
			mBtnComfirm.setEnabled(true);
			
			showPromptDialog(message, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			
		}
	}

	@Override
	public void onCommon_againSuccess(JSONObject obj) {
		mBtnComfirm.setEnabled(true);
		OtherZentafenProgress.closeProgress();
		if (obj != null) {
			Logger.e(TAG, obj);
			try {
				String msg = obj.isNull("msg") ? "" : obj.getString("msg");
				msg = msg.toLowerCase();
				if ("ok".equals(msg)) {
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							PayModeActivity.this);
					dialog.setTitle("提示");
					dialog.setMessage("支付成功");
					dialog.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Intent jouneyIntent = new Intent(PayModeActivity.this,
											HomeActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("key", "xingchengka");
									jouneyIntent.putExtras(bundle);
									startActivity(jouneyIntent);
									finish();
								}
							});
					dialog.setCancelable(false);
					dialog.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Logger.e(TAG, e.getMessage());
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Re-enables confirm on back, then defers to the default key handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	mBtnComfirm.setEnabled(true);
	    }

	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onCommon_againFail(String message) {
		mBtnComfirm.setEnabled(true);
		OtherZentafenProgress.closeProgress();
		displayMsg(message);

		if (isFirstLoad) {
			layout_order_amount.setVisibility(View.GONE);
		}
	}

	/**
	 * Non-cancelable, so only the positive button closes it; a null listener just closes the
	 * dialog.
	 */
	protected void showPromptDialog(String msg,DialogInterface.OnClickListener listener){
		AlertDialog.Builder dialog = new AlertDialog.Builder(PayModeActivity.this);
		dialog.setTitle("提示");
		dialog.setMessage(msg);		
		dialog.setPositiveButton("确定", listener);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Taps are ignored while confirm is disabled, so the method cannot change while a request is
	 * in flight. Otherwise all selectors reset and the tapped row's code goes into pay_by.
	 */
	private class SwitchListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if (mBtnComfirm.isEnabled()) {
			creditcard_selector.setImageResource(R.drawable.pay_method_select);
			unionpay_selector.setImageResource(R.drawable.pay_method_select);
			appali_selector.setImageResource(R.drawable.pay_method_select);
			wapali_selector.setImageResource(R.drawable.pay_method_select);
			switch (v.getId()) {
			case R.id.layout_unionpay:
				pay_by = 19;
				unionpay_selector.setImageResource(R.drawable.pay_method_selected);
				break;
			case R.id.layout_creditcard:{
				pay_by = 5;
				creditcard_selector.setImageResource(R.drawable.pay_method_selected);
			}
				break;
			case R.id.layout_appali:{
				pay_by = 16;
				appali_selector.setImageResource(R.drawable.pay_method_selected);
			}
			break;
			case R.id.layout_wapali:{
				pay_by = 18;
				wapali_selector.setImageResource(R.drawable.pay_method_selected);
			}
			break;
			default:
				break;
			}
			}
		}
		
	}
}
