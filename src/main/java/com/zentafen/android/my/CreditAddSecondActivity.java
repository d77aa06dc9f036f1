/*
 * Hosts a WebView page where the user binds a credit card, then polls the server until the binding
 * is confirmed or given up. onCreate builds the page URL, adding the order id when the intent
 * carries card data. loadPage installs the login token cookie and the two web clients, and
 * loadUrlIfNetworkOk loads the page only when a network is up and airplane mode is off. When the
 * page navigates to the verify-success URL, the web client starts a Timer whose PollTask fetches
 * card info every 3 seconds. Status "O" saves the card fields to the application object, queries
 * the order and finishes; status "N" or the tenth tick shows a failure toast. cancelSelf is the
 * common stop point for the poll, back navigation and onDestroy: it cancels the in-flight request,
 * drops the timer and resets repeatCount.
 */
package com.zentafen.android.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.CreditCardInfo;
import com.zentafen.android.config.AppConfig;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditAddSecondActivity extends BaseActivity implements
		View.OnClickListener {
	static final String TAG = CreditAddSecondActivity.class
			.getSimpleName();
	WebView webView;

	Intent intent;

	Context context;
	/**
	 * cardNo, showCardNo and bankCode are filled by saveBankInfo from a successful poll and copied
	 * into the application singleton.
	 */
	String cardNo = "";
	String showCardNo = "";
	private String bankCode = "";

	/**
	 * Filled from order_id in the order-detail response handled by queryOrder.
	 */
	private String pendingOrderId = "";

	/**
	 * Empty means no order: onCreate then loads the bare card URL, and a successful poll skips
	 * queryOrder.
	 */
	String orderId = "";
	String source = "none";

	private ConnectivityManager connectivityManager;
	/**
	 * repeatTimer is non-null exactly while a poll is scheduled, and startPolling checks it before
	 * creating another timer. repeatCount is written on the timer thread and read on the UI thread
	 * in postUiUpdate.
	 */
	private Timer repeatTimer = null;
	private PollTask pollTask = null;
	private int repeatCount = 0;
	boolean pageLoading = true;

	private final String verifySuccessUrl = "zentafen://verify_card\\?done=success";

	/**
	 * Mirrors WebView.canGoBack() after each finished page, so the back key and the title arrow
	 * step back through the web history before closing the screen.
	 */
	private boolean canGoBack = false;
	ApiRequestTask cardTask = null;
	int statusCode = 0;
	/**
	 * Message 1003 is posted 15 s after each page start and dismisses the progress dialog even if
	 * the page never reports 100%; 1001 triggers no action.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1001:
				break;

			case 1003:
				ProgressDialogUtils.dismiss();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_no_validation);
		context = this;
		
		this.intent = this.getIntent();
		CreditCardInfo cardInfo = (CreditCardInfo) intent
				.getSerializableExtra("data");

		if (cardInfo != null) {
			this.orderId = cardInfo.orderId + "";
		}

		if (intent.hasExtra("_source")) {
			source = intent.getStringExtra("_source");
		}
		AppLog.debug("Cred", "===orderId==" + orderId + "===_source==" + "_source");

		String url = "";
		// Example: orderId "123" gives CREDIT_CARD_URL + "?order_id=123".
		if (!TextUtils.isEmpty(orderId)) {
			url = AppConfig.CREDIT_CARD_URL + "?order_id=" + orderId;

			loadPage(context, url);
		} else {
			url = AppConfig.CREDIT_CARD_URL;
			loadPage(context, url);
		}

	}

	private void loadPage(Context context, String url) {
		titleView.setText("信用卡信息");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		// connectivityManager must be assigned before loadUrlIfNetworkOk runs, because that method
		// reads it.
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		webView = (WebView) findViewById(R.id.wv_bind_cred);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);

		String userToken = "";
		if (ZentafenApplication.getInstance().isLoggedIn()) {
			userToken = ZentafenApplication.getInstance().getUserToken();
		}

		// the bind page reads the user token from this cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Every stored cookie is cleared before the token cookie is written, so no cookie from an
		// earlier session stays behind. When the user is not logged in, the token value is empty.
		cookieManager.removeAllCookie();
		String cValue = AppConfig.TOKEN_COOKIE_NAME + "=" + userToken;
		cookieManager.setCookie(AppConfig.COOKIE_DOMAIN, cValue);
		// Syncs the cookie store before the page loads, so the first request already carries the
		// token.
		CookieSyncManager.getInstance().sync();

		String cookie = cookieManager.getCookie(AppConfig.COOKIE_DOMAIN);
		AppLog.debug("Cred", "==cookie==" + cookie);

		webView.setWebViewClient(new CardWebViewClient(context));
		webView.setWebChromeClient(new CredChromWebClien());

		loadUrlIfNetworkOk(context, url);
	}

	/**
	 * There are four outcomes. Airplane mode shows a dialog. An active network that is available
	 * loads the URL. An active network that is unavailable shows a dialog. With no active network
	 * at all, nothing is shown or loaded.
	 */
	private void loadUrlIfNetworkOk(Context context, String url) {
		if (!isAirplaneModeOn(context)) {

			if (connectivityManager.getActiveNetworkInfo() != null) {

				if (connectivityManager.getActiveNetworkInfo().isAvailable()) {
					webView.loadUrl(url);

				} else {
					new AlertDialog.Builder(context).setTitle("连接失败")
							.setMessage("抱歉，您的网络不稳定！")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
				}

			}
		} else {
			new AlertDialog.Builder(context).setTitle("连接失败")
					.setMessage("您的手机正处于飞行模式！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}
	}

	/**
	 * @param context
	 * @return boolean
	 * 
	 * <p>
	 * 检查手机是否处于飞行模式
	 * </p>
	 */
	public static boolean isAirplaneModeOn(Context context) {
		// Reads the system setting with a default of 0 when it is absent; any non-zero value
		// counts as on.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	@Override
	public void onClick(View v) {
		// The title arrow hides the keyboard and then applies the same back logic as
		// onBackPressed, but without calling cancelSelf.
		switch (v.getId()) {
		case R.id.image_left:
			hideKeyboard();
			if (canGoBack) {
				webView.goBack();
			} else {
				finish();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Expects {"result":{...}}; getJSONObject throws when "result" is missing, and null fields
	 * become "". In the poll's "O" branch that exception is swallowed before cancelSelf runs, so
	 * polling continues on the next tick.
	 */
	private void saveBankInfo(JSONObject json) throws JSONException {
		JSONObject rJson = json.getJSONObject("result");
		bankCode = rJson.isNull("bank_code") ? "" : rJson.getString("bank_code");
		cardNo = rJson.isNull("card_no") ? "" : rJson.getString("card_no");
		showCardNo = rJson.isNull("show_card_no") ? "" : rJson.getString("show_card_no");
		AppLog.debug("Cred", "===currentBankCode===" + bankCode
				+ "===currentBankNumber==" + cardNo);

		ZentafenApplication.getInstance().setBankCode(bankCode);
		ZentafenApplication.getInstance().setCardNo(cardNo);
		ZentafenApplication.getInstance().setShowCardNo(showCardNo);
	}

	private void startPolling(int statusCode) {
		// Only code 200 starts polling: first tick after 3 s, then every 3 s. cancelSelf sets
		// repeatTimer back to null, so at most one timer runs at a time.
		if (statusCode == 200 && repeatTimer == null) {
			repeatTimer = new Timer();
			pollTask = new PollTask();
			repeatTimer.schedule(pollTask, 3000, 3000);
		}
	}

	private ApiRequestTask orderTask = null;

	/**
	 * Any order request still running is cancelled first. A 200 response with a "result" object
	 * updates pendingOrderId; parse errors are only logged.
	 */
	private void queryOrder(final String orderId) {
		if (orderTask != null && !orderTask.isCancelled()) {
			orderTask.cancel(true);
		}

		orderTask = new ApiRequestTask(new ApiRequestTask.TaskListener() {
			@Override
			public void onAPIStart() {

			}

			@Override
			public void onAPIComplete(int code, String result) {
				try {
					if (code == 200) {

						JSONObject rJson = new JSONObject(result);
						if (rJson != null && rJson.has("result")) {
							JSONObject resultJson = rJson
									.getJSONObject("result");

							pendingOrderId = resultJson.isNull("order_id") ? ""
									: resultJson.getString("order_id");

						}

					}
				} catch (JSONException e) {
					AppLog.debug(TAG, "json exception.");
				} catch (Exception e) {
					AppLog.debug(TAG, "exception.");
				}

			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		orderTask.setRequest(ApiUrls.ORDER_DETAIL, params);
		orderTask.execute("get");

	}

	/**
	 * Runs on the Timer thread, so toasts and dialog text go through runOnUiThread. The count is
	 * bumped before the check, so ticks 1 to 9 (at 3 s, 6 s … 27 s) each send a CREDIT_CARD_INFO
	 * request and tick 10, at 30 s, gives up.
	 */
	class PollTask extends TimerTask {
		private PollTask() {
		}

		@Override
		public void run() {
			AppLog.debug("Cred", "==run==");
			repeatCount++;
			if (repeatCount == 10) {
				AppLog.debug("Cred", "==repeatCount==" + repeatCount);
				ProgressDialogUtils.dismiss();
				showMessage("绑卡失败，请稍后重试");
				// 取消轮询
				cancelSelf();
			} else {
				// A request still running from the previous tick is cancelled before the next one
				// is sent.
				if (cardStatusTask != null && !cardStatusTask.isCancelled()) {
					cardStatusTask.cancel(true);
				}

				cardStatusTask = new ApiRequestTask(
						new ApiRequestTask.TaskListener() {
							@Override
							public void onAPIStart() {

							}

							@Override
							public void onAPIComplete(int code, String result) {
								// Non-200 codes and statuses other than "N" and "O" leave the
								// timer running, so the next tick retries.
								if (code == 200) {
									try {
										final JSONObject jsonObject = new JSONObject(
												result);
										if (jsonObject != null
												&& jsonObject
														.optString("status")
														.equals("N")) {
											cancelSelf();
											ProgressDialogUtils.dismiss();
											showMessage("绑卡失败，请稍后重试");
										} else if (jsonObject != null
												&& jsonObject
														.optString("status")
														.equals("O")) {
											saveBankInfo(jsonObject);
											cancelSelf();
											ProgressDialogUtils.dismiss();
											// The order query is started just before finish(); its
											// response only writes pendingOrderId on this
											// activity.
											if (!TextUtils.isEmpty(orderId)) {
												queryOrder(orderId);
											}
											finish();
										}
									} catch (JSONException e) {
										// do nothing
									}
								}
							}
						});
				cardStatusTask.setRequest(ApiUrls.CREDIT_CARD_INFO, null);
				cardStatusTask.execute("get");
				postUiUpdate();

			}

		}
	}

	/**
	 * The number of dots is repeatCount % 4. For example, 1 gives "正在查询 .", 3 gives three dots,
	 * and 4 gives none, so the text cycles while the poll runs.
	 */
	private void postUiUpdate() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String messageString = "正在查询";
				int i = repeatCount % 4;
				for (int j = 0; j < i; j++) {
					messageString += " .";
				}

				ProgressDialogUtils.show(context, messageString);

			}
		});
	}

	/**
	 * Posting to the UI thread lets the timer thread and the request listeners both call this
	 * method.
	 */
	public void showMessage(final String str) {
		if (this != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(str);
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLog.debug("Cred", "==onDestroy==");
		// Stops any poll and drops pending delayed messages, so no dismiss runs after the activity
		// is gone.
		cancelSelf();
		handler.removeMessages(1001);
		handler.removeMessages(1003);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLog.debug("Cred", "==onResume==");
		// Resetting the counter here also restarts the ten-tick budget of a poll that is already
		// running.
		repeatCount = 0;
	}

	/**
	 * Can be called when no poll is running: both checks then skip and only the counter is reset.
	 * Nulling repeatTimer lets startPolling schedule a new timer later.
	 */
	public void cancelSelf() {
		if (cardStatusTask != null && !cardStatusTask.isCancelled()) {
			cardStatusTask.cancel(true);
		}

		if (repeatTimer != null) {
			repeatTimer.cancel();
			repeatTimer = null;
		}
		AppLog.debug("Cred", "==cancelSelf==");
		repeatCount = 0;
	}

	@Override
	public void onBackPressed() {
		AppLog.debug("Cred", "==onBackPressed==");
		if (canGoBack) {
			webView.goBack();
		} else {
			cancelSelf();
			handler.removeMessages(1001);
			super.onBackPressed();
		}

	}

	public void hideKeyboard() {
		if (this.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow( getCurrentFocus() .getWindowToken(),
					0);
		}
	}

	/**
	 * Dismisses the progress dialog once loading reaches 100; the 1003 message is the fallback if
	 * it never does.
	 */
	private class CredChromWebClien extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView webView, int newProgress) {
			AppLog.debug("Cred", "==newProgress==" + newProgress);
			super.onProgressChanged(webView, newProgress);
			if (newProgress >= 100) {
				ProgressDialogUtils.dismiss();
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);

			AppLog.debug("Cred", "==title==" + title);
		}
	}

	ApiRequestTask cardStatusTask = null;

	private class CardWebViewClient extends WebViewClient {
		private Context context;
		public CardWebViewClient(Context context) {
			this.context = context;
		}

		/**
		 * cancel() aborts the load for any certificate error, so the page is never shown over a
		 * connection that failed validation.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handler.cancel();
		}

		/**
		 * Returning true for the success URL keeps the WebView from loading that custom-scheme
		 * link and starts polling instead. Every other URL returns false and loads in the WebView.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			AppLog.debug("Cred", "==url==" + url);
			Pattern pattern = Pattern.compile(verifySuccessUrl);
			Matcher matcher = pattern.matcher(url);
			boolean result = false;
			if (matcher.find()) {
				AppLog.debug("Cred", "==url==" + url);
				startPolling(200);

				result = true;

			}

			return result;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			AppLog.debug("Cred", "==url==" + url);
			// Each page start shows the dialog and queues another 15 s timeout message; onDestroy
			// removes any that are still pending.
			ProgressDialogUtils.show(context, "");

			Message msg = handler.obtainMessage();
			msg.what = 1003;
			handler.sendMessageDelayed(msg, 15000);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			AppLog.debug("Cred", "==url==" + url);
			pageLoading = false;

			if (view.canGoBack()) {
				canGoBack = true;
			} else {
				canGoBack = false;
			}
		}
	}
}
