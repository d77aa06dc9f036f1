/*
 * Lets the user top up an account balance by one of three pay methods (16, 18 or 19), chosen by
 * the launching intent, after picking an amount from a list that starts at a minimum. Confirming
 * posts a charge request, and the reply's pay method code decides the next step: hand the order
 * string to the secure pay client, open the web pay page, or start the UnionPay plugin with a
 * trade number. The client's result comes back through mHandler and, on status 9000, is posted to
 * a callback endpoint with its signature. The plugin's result comes back in onActivityResult. The
 * static PayResultReceiver.STATE_FROM is read throughout to pick request parameters and where to
 * go after success.
 */
package com.zentafen.android.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonPostService;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_pay_Activity;
import com.zentafen.android.utils.DialogPickerUtils;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.MobileSecurePayHelper;
import com.zentafen.android.utils.MobileSecurePayer;
import com.zentafen.android.utils.OtherZentafenProgress;
import com.zentafen.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionpayActivity extends Activity implements View.OnClickListener
{

	private static final String TAG = UnionpayActivity.class.getSimpleName();

	private Button mBtnBack;

	private Button mBtnNext;

	private TextView mTvTitle;

	private Button mBtnUnionpay;

	/**
	 * Pay method code from the launching intent; -1 means no method, and then no views are wired.
	 * Bundle.getInt returns 0 when the key is absent, so a bundle without the key still passes the
	 * -1 check.
	 */
	private int pay_by = -1;

	/**
	 * Last field read from a charge response: the order string for 16, the URL for 18, or the code
	 * for 19.
	 */
	private String ret_ext = "";

	/**
	 * Compared against the return value of UPPayAssistEx.startPay to decide whether to offer the
	 * plugin install.
	 */
	private final static int PLUGIN_NOT_INSTALLED = -1;

	private final static int PLUGIN_VALID = 0;

	private final static int PLUGIN_NEED_UPGRADE = 2;

	/**
	 * Kept at -1 when the intent carries no order id; it is still sent as order_id for order
	 * flows.
	 */
	private long order_id = -1;

	private double charge_amount = 0;

	private RelativeLayout top_up_amount_layout;

	private TextView tv_selected_charge_amount;

	/**
	 * The suffix of DialogPickerUtils.MONEYS starting at the first amount not below charge_amount;
	 * it feeds the amount picker dialog.
	 */
	private String[] moneys;

	private Activity mActivity;

	private TextView mText_look_bank_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.unionpay);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		mActivity = this;
		Intent it = getIntent();
		Bundle bundle = it.getExtras();

		if (bundle != null) {
			this.pay_by = bundle.getInt("card_and_account_pay_for_tag");

			if (pay_by != -1) {
				initTitle();
				mText_look_bank_list = (TextView) findViewById(R.id.text_look_bank_list);
				mBtnUnionpay = (Button) findViewById(R.id.btn_confirm_charge);
				mBtnUnionpay.setOnClickListener(this);
				top_up_amount_layout = (RelativeLayout) findViewById(R.id.selected_charge_amount);
				tv_selected_charge_amount = (TextView) findViewById(R.id.text_selected_charge_amount);
				top_up_amount_layout.setOnClickListener(this);

				order_id = bundle.getLong("order_id", -1);
				// The minimum arrives as a float extra and is widened to double; Bundle.getFloat
				// gives 0 when the key is absent, which selects the first amount.
				charge_amount = bundle.getFloat("min_amount");

				// Finds the first listed amount at or above the minimum. If MONEYS held
				// "50","100","200" and the minimum were 80, position becomes 1; if none qualify,
				// position stays 0 and the whole list is kept.
				int moneys_len = DialogPickerUtils.MONEYS.length;
				int position = 0;
				for (int i = 0; i < moneys_len; i++) {
					if (charge_amount <= Double
							.parseDouble(DialogPickerUtils.MONEYS[i])) {
						position = i;
						break;
					}
				}

				// Copies MONEYS[position..] into a new array, so with position 1 above the result
				// is {"100","200"}.
				moneys = new String[moneys_len - position];
				for (int i = moneys_len - position - 1; i >= 0; i--) {
					moneys[i] = DialogPickerUtils.MONEYS[i + position];
				}

				// The leading currency sign is stripped again in onClick, so the displayed text
				// must keep that one-character prefix.
				tv_selected_charge_amount.setText("￥" + moneys[0]);
			}
		}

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
		// mTvTitle and mText_look_bank_list are only assigned in onCreate when pay_by is not -1,
		// so the same guard applies here. Only method 19 shows the bank list link.
		if (pay_by != -1) {

			if (pay_by == 19
					|| mText_look_bank_list == null) {
				mTvTitle.setText("手机银联充值");
				mText_look_bank_list.setVisibility(View.VISIBLE);
				mText_look_bank_list.setOnClickListener(this);
			} else if (pay_by == 18) {
				mTvTitle.setText("支付宝网页充值");
				mText_look_bank_list.setOnClickListener(this);
				mText_look_bank_list.setVisibility(View.GONE);

			} else if (pay_by == 16) {
				mTvTitle.setText("支付客户端充值");
				mText_look_bank_list.setVisibility(View.GONE);
			}
		}
	}
	private void initTitle() {
		mTvTitle = (TextView) this.findViewById(R.id.nav_title);
		mBtnBack = (Button) this.findViewById(R.id.nav_back);
		mBtnBack.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xml_btn_back));
		mBtnBack.setOnClickListener(this);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnNext = (Button) this.findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case R.id.selected_charge_amount:
			DialogPickerUtils.showMoneyDialog(this,
					tv_selected_charge_amount, moneys);
			break;
		case R.id.btn_confirm_charge:
			// The button stays disabled until the request ends; the listener callbacks and the
			// missing-client branch below turn it back on.
			mBtnUnionpay.setClickable(false);
			String amount_text = tv_selected_charge_amount.getText().toString()
					.trim();
			// Drops the first character, the currency sign, from the shown text, so "￥100" parses
			// to 100.0.
			charge_amount = Double.parseDouble(amount_text.substring(1,
					amount_text.length()));

			Map<String, Object> params = new HashMap<String, Object>();
			CommonPostService service = new CommonPostService(this,
					new MyCommonListener());

			params.put("amount", charge_amount);
			if (pay_by != -1) {
				OtherZentafenProgress.showProgress(this, "数据加载中请稍候");
				// Method 16 needs the secure pay client on the device; if detectMobile_sp reports
				// it missing, the progress and button are restored and no request is sent.
				if (pay_by == 16) {
					MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(
							this);
					boolean isMobile_spExist = mspHelper.detectMobile_sp();
					if (!isMobile_spExist) {
						OtherZentafenProgress.closeProgress();
						mBtnUnionpay.setClickable(true);
						break;
					}
				}
				params.put("method", pay_by);

				// The action code and whether order_id is sent depend on the flow that opened the
				// screen. If STATE_FROM matches none of the three flows, the request goes out with
				// only amount and method.
				if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ACCOUNT) {
					params.put("action", 2);
				} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_PAY) {
					params.put("order_id", order_id);
					params.put("action", 1);
				} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_COMFIRM) {
					params.put("action", 2);
					params.put("order_id", order_id);
				}

				service.setRequestParams("https://open.carhire.example/user/charge", params);
				service.start();
			}
			break;
		case R.id.text_look_bank_list:
			Intent intent = new Intent(this, CommonProblemActivity.class);
			intent.putExtra("url",
					"http://www.carhire.example/cms/page/2012/11/23165039.html");
			intent.putExtra("title", "银行列表");
			startActivity(intent);

			break;
		}
	}

	/**
	 * Closes the progress and re-enables the confirm button on every outcome. Only the overload
	 * that carries a pay method code acts on the reply data.
	 */
	private class MyCommonListener extends CommonPostCallbackAdapter {
		@Override
		public void onCommonPostSuccess(JSONObject obj, int callback_pay_by) {
			OtherZentafenProgress.closeProgress();
			mBtnUnionpay.setClickable(true);
			// 表示支付方式不为空的情况
			if (callback_pay_by != 0 && obj != null) {
				try {
					Logger.d(TAG, "------------- : " + obj);

					switch (callback_pay_by) {
					case 16:
						ret_ext = obj.isNull("result") ? "" : obj
								.getString("result");
						if (ret_ext.equals("")) {
							Toast
									.makeText(
											mActivity,
											obj.isNull("msg") ? "连接异常！"
													: obj.getString("msg"),
											Toast.LENGTH_SHORT).show();
						} else {
							call_app_alipay(ret_ext, mHandler, 16);
						}
						break;
					case 18:
						ret_ext = obj.isNull("url") ? "" : obj.getString("url");
						if (ret_ext.equals("")) {
							Toast
									.makeText(
											mActivity,
											obj.isNull("msg") ? "连接异常！"
													: obj.getString("msg"),
											Toast.LENGTH_SHORT).show();
						} else {
							call_wap_alipay(ret_ext);
						}
						break;
					case 19:
						ret_ext = obj.isNull("code") ? "" : obj
								.getString("code");
						// For method 19 success is signalled by code "200", and only then is the
						// trade number tn read and the plugin started.
						if (ret_ext.equals("200")) {
							String s = obj.isNull("tn") ? "" : obj
									.getString("tn");
							call_unionpay(s);
						} else {
							Toast
									.makeText(
											mActivity,
											obj.isNull("msg") ? "连接异常！"
													: obj.getString("msg"),
											Toast.LENGTH_SHORT).show();
						}
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onCommonPostSuccess(JSONObject obj) {
			OtherZentafenProgress.closeProgress();
			mBtnUnionpay.setClickable(true);
		}

		@Override
		public void onCommonPostFail(String message) {
			OtherZentafenProgress.closeProgress();
			mBtnUnionpay.setClickable(true);
			showPromptDialog(message, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			Logger.d(TAG, "Fail :" + message);
		}
	}

	/**
	 * Empty defaults for all three callbacks, so a listener overrides only the ones it needs.
	 */
	public abstract static class CommonPostCallbackAdapter implements
			CommonPostCallbackWithTag {

		@Override
		public void onCommonPostSuccess(JSONObject obj) {

		}

		@Override
		public void onCommonPostFail(String message) {

		}

		@Override
		public void onCommonPostSuccess(JSONObject obj, int callback_pay_by) {

		}

	}

	/**
	 * Adds a success callback that also receives a pay method code, letting one listener branch
	 * per method.
	 */
	public interface CommonPostCallbackWithTag extends CommonPostService.CommonPostCallback {
		public void onCommonPostSuccess(JSONObject obj, int callback_pay_by);
	}

	/**
	 * Runs after the secure pay client reports status 9000: it posts the signed result to the
	 * callback endpoint and then navigates according to STATE_FROM. In the account flow nothing
	 * happens until the success dialog is confirmed.
	 */
	private void call_Signature(String ret_text) {
		OtherZentafenProgress.showProgress(UnionpayActivity.this, " 数据加载中");

		CommonPostService service = new CommonPostService(this,
				new CommonPostService.CommonPostCallback() {
					@Override
					public void onCommonPostSuccess(JSONObject obj) {
						OtherZentafenProgress.closeProgress();
						// The order-confirm flow opens the finished-order screen with this
						// screen's order_id and closes this screen; the order-pay flow only logs.
						if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_COMFIRM) {
							Log.d(TAG, "----STATE_FROM=FROM_ORDER_COMFIRM");
							Intent it = new Intent(UnionpayActivity.this,
									OrderFinished_pay_Activity.class);
							it.putExtra("order_id", order_id);
							startActivity(it);
							finish();
						} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ACCOUNT) {
							showPromptDialog("支付成功",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent intent = new Intent(
													UnionpayActivity.this,
													HomeActivity.class);
											intent.putExtra("key", "account");
											Bundle bundle = new Bundle();
											intent.putExtras(bundle);
											startActivity(intent);
										}
									});
						} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_PAY) {
							Logger
									.d(TAG,
											" PayResultReceiver.FROM_ORDER_PAY :"
													+ obj.toString());
						}
						Logger.d(TAG, "Success :" + obj.toString());
					}

					@Override
					public void onCommonPostFail(String message) {
						OtherZentafenProgress.closeProgress();
						showPromptDialog(message,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});
						Logger.d(TAG, "Fail :" + message);
					}

				});

		Map<String, Object> params = getSignParams(ret_text);
		service.setRequestParams("https://open.carhire.example/pay/callback", params);
		service.start();
	}

	/**
	 * 把支付宝的签名串和返回码返回
	 * 
	 * @param ret_text
	 *            同步返回的字符串
	 * @return
	 */
	private Map<String, Object> getSignParams(String ret_text) {
		Map<String, Object> params = new HashMap<String, Object>();
		try {// 获取签名串
			// Splits the client's reply on ";" into key/value pairs and takes the result value. A
			// JSONException leaves params empty, and the empty map is still posted.
			String result = StringUtil.string2JSON(ret_text, ";").getString(
					"result");
			// Removes the first and last characters, the braces wrapping the result value.
			result = result.substring(1, result.length() - 1);

			// The signed content is everything before "&sign_type="; the remaining pairs are
			// parsed separately for sign and sign_type, with quotes removed.
			int iSignContentEnd = result.indexOf("&sign_type=");
			// 1.获得签名串,不含sign_type
			String signContent = result.substring(0, iSignContentEnd);

			// 2.获取signString串
			JSONObject objResult = StringUtil.string2JSON(result, "&");
			String sign_type = objResult.getString("sign_type").replace("\"",
					"");
			String sign = objResult.getString("sign").replace("\"", "");

			// statusCode is fixed at "9000" because this is reached only from the handler's 9000
			// branch.
			params.put("signString", sign);
			// 3.去除sing和sign_type
			params.put("resultString", signContent);
			// 4.添加Statuscode为9000
			params.put("statusCode", "9000");
			Logger.d(TAG, "result:" + result);
			Logger.d(TAG, "sign:" + sign);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	/**
	 * 调用支付宝客户端
	 * 
	 * @param strOrderInfo
	 * @param mHandler
	 * @param myWhat
	 */
	private void call_app_alipay(String strOrderInfo, Handler mHandler,
			int myWhat) {
		MobileSecurePayer msp = new MobileSecurePayer();
		// The client replies asynchronously through mHandler, and myWhat (16) selects the branch
		// that parses the reply.
		msp.pay(strOrderInfo, mHandler, myWhat, this);

	}

	/**
	 * 调用支付宝
	 * 
	 * @param ret_ext
	 */
	private void call_wap_alipay(String ret_ext) {
		// The web pay screen gets the URL, the caller's simple class name and order_id as extras.
		Bundle bundle = new Bundle();
		bundle.putString("aliwap_url", ret_ext);
		bundle.putString("from", UnionpayActivity.class.getSimpleName());
		bundle.putLong("order_id", order_id);
		Intent i = new Intent(this, AliWapPayActivity.class);
		i.putExtras(bundle);
		startActivity(i);
	}

	/**
	 * 调用银联
	 * 
	 * @param ret_ext
	 */
	private void call_unionpay(String ret_ext) {
		// Stores order_id in the shared order entry before the plugin starts, because
		// onActivityResult reads it back from there rather than from this field.
		PayResultReceiver.order_entry.setServiceOrderId(order_id);
		// 调用银联的方法
		int ret = UPPayAssistEx.startPay(mActivity, null, null, ret_ext, "00");
		// A not-installed or outdated plugin leads to a dialog; its negative button, labelled
		// confirm, installs the plugin, and its positive button, labelled cancel, only dismisses.
		if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
			// 需要重新安装控件
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							UPPayAssistEx.installUPPayPlugin(mActivity);
						}
					});

			builder.setPositiveButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		}
	}

	/**
	 * Receives the secure pay client's reply as a string in msg.obj; only what == 16 is parsed,
	 * and any other code shows a generic error.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String ret = (String) msg.obj;
			Logger.e(TAG, "== :" + ret);
			switch (msg.what) {
			case 16: {
				// 从返回数据中取出resultStatus={...}中的状态码
				String tradeStatus = "resultStatus={";

				// Takes the text between "resultStatus={" and "};memo=". For
				// "resultStatus={9000};memo={};result={...}" the start is the marker position plus
				// 14 and the result is "9000".
				int imemoStart = ret.indexOf("resultStatus=");
				imemoStart += tradeStatus.length();
				int imemoEnd = ret.indexOf("};memo=");
				try {
					tradeStatus = ret.substring(imemoStart, imemoEnd);
				} catch (StringIndexOutOfBoundsException e) {
					// 没有memo段时，以result段作为结束位置
					try {
						// Fallback when "};memo=" is absent and substring throws: "};result=" ends
						// the status instead. If that fails too, tradeStatus keeps the literal
						// "resultStatus={", which matches no code and falls to the final generic
						// message.
						int len = "resultStatus={".length();
						int start = ret.indexOf("resultStatus={") + len;
						int end = ret.indexOf("};result=");
						tradeStatus = ret.substring(start, end);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				// Only 9000 continues to the signature post; each other listed code maps to a
				// fixed message.
				String statusCode = tradeStatus;
				if (statusCode.equals("9000")) {
					call_Signature(ret);
				} else if (statusCode.equals("4000")) {
					Toast.makeText(UnionpayActivity.this, "系统异常，请稍候重试",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4001")) {
					Toast.makeText(UnionpayActivity.this, "系统异常，请稍候重试",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4003")) {
					Toast.makeText(UnionpayActivity.this, "您的支付宝账户被冻结或不允许支付，请更换账户重试",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4004")) {
					Toast.makeText(UnionpayActivity.this,
							"支付宝账户异常，请更换账户支付宝账户异常，请更换账户", Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4005")) {
					Toast.makeText(UnionpayActivity.this, "支付宝账户异常，请更换账户",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4006")) {
					Toast.makeText(UnionpayActivity.this, "支付失败",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("4010")) {
					Toast.makeText(UnionpayActivity.this, "支付宝账户异常，请更换账户",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("6000")) {
					Toast.makeText(UnionpayActivity.this, "支付宝服务正在升级",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("6001")) {
					Toast.makeText(UnionpayActivity.this, "交易已取消",
							Toast.LENGTH_LONG).show();
				} else if (statusCode.equals("6002")) {
					Toast.makeText(UnionpayActivity.this, "网络连接异常",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(UnionpayActivity.this, "系统错误，请稍候重试",
							Toast.LENGTH_LONG).show();
				}

				break;
			}
			default:
				Toast.makeText(UnionpayActivity.this, "系统错误，请稍候重试",
						Toast.LENGTH_LONG).show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Text for the plugin result dialog. It is a field, so a result other than success, fail or
	 * cancel reuses the previous text, or "" the first time.
	 */
	private String msg = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null intent shows nothing. The pay_result extra is matched case-insensitively.
		if (data != null) {
			String str = data.getExtras().getString("pay_result");

			if (str.equalsIgnoreCase("success")) {// 支付成功
				msg = "支付成功！";
			} else if (str.equalsIgnoreCase("fail")) {// 支付失败
				msg = "支付失败！";
			} else if (str.equalsIgnoreCase("cancel")) {// 取消支付
				msg = "用户取消了支付";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setInverseBackgroundForced(true);

			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

							// Only success navigates. Order-confirm opens the finished-order
							// screen with the stored order id when an order entry exists;
							// order-pay and account each open the home screen with their own key.
							if (str.equalsIgnoreCase("success")) {
								if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_COMFIRM) {
									Intent it = new Intent(
											UnionpayActivity.this,
											OrderFinished_pay_Activity.class);
									it
											.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									if (PayResultReceiver.order_entry != null) {
										it
												.putExtra(
														"order_id",
														PayResultReceiver.order_entry
																.getServiceOrderId());
									}
									startActivity(it);
								} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ORDER_PAY) {
									Intent journeyIntent = new Intent(
											UnionpayActivity.this,
											HomeActivity.class);
									journeyIntent
											.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									Bundle bundle = new Bundle();
									bundle.putString("key", "xingchengka");
									journeyIntent.putExtras(bundle);
									startActivity(journeyIntent);
								} else if (PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ACCOUNT) {
									Intent mIntent = new Intent(
											UnionpayActivity.this,
											HomeActivity.class);
									mIntent
											.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									mIntent.putExtra("key", "account");
									startActivity(mIntent);
								}
							}
						}
					});
			builder.setCancelable(false);
			builder.create().show();
		}
	}

	

	
	/**
	 * Non-cancelable, so the user must press the single button; callers here pass an empty
	 * listener that just lets it close.
	 */
	protected void showPromptDialog(String msg,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("提示");
		dialog.setMessage(msg);
		dialog.setPositiveButton("确定", listener);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * On cancel, forwards a back key press with a null event to the given activity.
	 */
	public static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
}
