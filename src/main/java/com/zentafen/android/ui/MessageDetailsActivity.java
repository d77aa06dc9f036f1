/*
 * Shows one message's web page in a WebView and steers the links inside it. onCreate reads the
 * msg_id and msg_url extras, and getWebView sets up the page and chrome clients, checks for
 * airplane mode and a usable network, and then loads msg_url. The page client puts an _app_token
 * cookie on service hosts and takes over every link. It probes ordinary links for an APK content
 * type, and sends zentafen: links to login, registration or coupons, keeping done_url so that
 * onNewIntent can reload it. A 30-second progress watchdog posts OTHER to mHandler, which also
 * turns coupon results from onCommonPostSuccess into toasts.
 */
package com.zentafen.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.net.service.CommonPostService;
import com.zentafen.android.ui.account.CouponActivity;
import com.zentafen.android.login.LoginActivity;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener,
		CommonPostService.CommonPostCallback {
		
		private static final String TAG = MessageDetailsActivity.class.getSimpleName();
		
		private ConnectivityManager cm;

		private Context context;
		
		private WebView webView;
		
		/**
		 * Last progress value reported to onProgressChanged, read again by the watchdog threads
		 * after they sleep.
		 */
		int progress = 0;
		
		/**
		 * Counts each time progress falls, which marks a new page load; each watchdog keeps the
		 * count it started with, so it fires only if no newer load has begun.
		 */
		private int pageLoads = 0;
		
		/**
		 * Text after "done=" in a zentafen login or reg link, reloaded by onNewIntent when the
		 * login or registration screen comes back.
		 */
		private String done_url;
		
		/**
		 * onKeyDown lets Back step through web history only while this is 0.
		 */
		public static int state = 0;
		
		private String msg_url;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				setContentView(R.layout.message);
				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.title);
				initTitle();
				// getExtras() must not be null here; a missing msg_id reads as 0 and is passed on
				// in the login bundles.
				msg_id = getIntent().getExtras().getLong("msg_id");
				msg_url = getIntent().getExtras().getString("msg_url");
				getWebView();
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

		/**
		 * 登录或注册返回后重新加载 done_url
		 */
		@Override
		protected void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				if (done_url != null && !"".equalsIgnoreCase(done_url)) {
						setURL(done_url);
				}
		}

		/**
		 * 重新settings cookie
		 * 
		 * @param url
		 */
		private void setURL(String url) {
				if (url.contains("%3A")) {
						url = url.replaceAll("%3A", ":");
				}
				if (url.contains("%2F")) {
						url = url.replaceAll("%2F", "/");
				}
				// The token cookie is set only when the host passes isServiceUrl; any other URL
				// loads without it.
				if (isServiceUrl(url)) {
						CookieManager cm = CookieManager.getInstance();
						cm.setCookie(url,
								"_app_token=" + ZentafenApplication.getApplication().getToken());
						CookieSyncManager.getInstance().sync();
				}
				webView.loadUrl(url);
		}

		private static boolean isServiceUrl(String url) {
				if (url == null) {
						return false;
				}
				String host = Uri.parse(url).getHost();
				if (host == null) {
						return false;
				}
				host = host.toLowerCase(Locale.US);
				return host.equals("carservice.example") || host.endsWith(".carservice.example");
		}

		@Override
		protected void initView() {
				mBtnBack.setVisibility(View.INVISIBLE);
				mTvTitle.setText("消息详情");
				mBtnNext.setVisibility(View.VISIBLE);
				mBtnNext.setText(" 完成 ");
				mBtnNext.setOnClickListener(this);
		}

		/**
		 * 获取webview
		 */
		public void getWebView() {
				// 获得ConnectivityManager对象
				cm = (ConnectivityManager) this
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Kept for the Toasts shown from mHandler.
				context = this;
				// The CookieSyncManager singleton has to exist before any
				// CookieSyncManager.getInstance().sync() call below.
				CookieSyncManager.createInstance(context);
				
				webView = (WebView) findViewById(R.id.webView);
				webView.getSettings().setDefaultTextEncodingName("utf-8");
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new WebViewClient() {
						@Override
						public void onLoadResource(WebView view, String url) {
								Logger.d(TAG, url);
								CookieManager cm = CookieManager.getInstance();
								cm.setCookie("http://www.carservice.example/",
                                    "_app_token=" + ZentafenApplication.getApplication().getToken());
								CookieSyncManager.getInstance().sync();
								Logger.d(TAG, "cookie set : " + (cm.getCookie(url) != null));
								super.onLoadResource(view, url);
						}

						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
								CookieManager cm = CookieManager.getInstance();
								cm.setCookie("http://www.carservice.example/",
										"_app_token=" + ZentafenApplication.getApplication().getToken());
								CookieSyncManager.getInstance().sync();
								// The method returns true for every URL, so a non-zentafen link
								// loads only if the background probe below calls view.loadUrl.
								if(!url.startsWith("zentafen:")){
										Logger.d(TAG, "===111=== : " + url);
										// the link's type is asked off the main thread, and the answer acted on back on it
										new Thread(new Runnable() {
											@Override
											public void run() {
												try {
													// The connection is opened only to read the
													// Content-Type header. Any exception, such as a bad
													// URL or a network error, is just printed, and the
													// clicked link then does nothing.
													URL temp_url = new URL(url);
													HttpURLConnection conn = (HttpURLConnection) temp_url.openConnection();
													conn.setRequestProperty(
															"User-Agent",
															"Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 5.1)");
													conn.connect();
													Logger.d(TAG, "===222=== : " + conn.getContentType());
													final String contentType = conn.getContentType();
													runOnUiThread(new Runnable() {
														@Override
														public void run() {
															// Only this exact APK type is handed to the system
															// viewer through ACTION_VIEW; every other type,
															// including a null one, opens in the WebView.
															if (contentType != null && contentType.equals("application/vnd.android.package-archive")) {
																Intent it_recommend = new Intent();
																it_recommend.setAction(Intent.ACTION_VIEW);
																Uri content_url = Uri.parse(url);
																it_recommend.setData(content_url);
																startActivity(it_recommend);
															} else {
																view.loadUrl(url);
															}
														}
													});
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}).start();
								} else if (url.contains("?")) {
										if (url.substring(url.indexOf("//") + 2, url.indexOf("?")).equalsIgnoreCase("login")) {
											done_url = url.substring(url.indexOf("done=")+5);
											// A user counts as logged out when the user id or the
											// token is null or empty. A logged-in user only has
											// done_url stored and sees no navigation.
											if (ZentafenApplication.getApplication().getUserId_2()== null 
													|| "".equals(ZentafenApplication.getApplication().getUserId_2()) || ZentafenApplication.getApplication().getToken()==null || ZentafenApplication.getApplication().getToken().equals("")) {
												Bundle mBundle = new Bundle();
												mBundle.putLong("msg_id", msg_id);
												startActivity(LoginActivity.class, mBundle);
											}
										} else if (url.substring(url.indexOf("//") + 2, url.indexOf("?")).equalsIgnoreCase("reg")) {
											done_url = url.substring(url.indexOf("done=")+5);
											if (ZentafenApplication.getApplication().getUserId_2()== null 
													|| "".equals(ZentafenApplication.getApplication().getUserId_2()) || ZentafenApplication.getApplication().getToken()==null || ZentafenApplication.getApplication().getToken().equals("")) {
												Bundle mBundle = new Bundle();
												mBundle.putLong("msg_id", msg_id);
												startActivity(VerificationLoginActivity.class, mBundle);
											}
										}
								} else if (url.indexOf("coupon")!=-1) {
                                    if(ZentafenApplication.getApplication().getUserId_2() != null 
                                            && !"".equals(ZentafenApplication.getApplication().getUserId_2()) 
                                            && ZentafenApplication.getApplication().getToken() != null 
                                            && !ZentafenApplication.getApplication().getToken().equals("")) {
                                        startActivity(CouponActivity.class, null);
                                    } else {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putLong("msg_id", msg_id);
                                        startActivity(LoginActivity.class, mBundle);
                                    }
								}
								return true;
						}

						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon) {
								super.onPageStarted(view, url, favicon);
						}

						@Override
						public void onPageFinished(WebView view, String url) {
								CookieManager cm = CookieManager.getInstance();
								cm.setCookie(url, cookie);
								Logger.d(TAG, "onpage1 : " + cookie);
								Logger.d(TAG, "onpage2 : " + url);
								Logger.d(TAG, "onpage3 : " + (cm.getCookie("_app_token") != null));
								super.onPageFinished(view, url);
						}
				});
				webView.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onProgressChanged(WebView view, int newProgress) {
								// 进度回落即是新页面开始加载
								if (newProgress < progress) {
										pageLoads++;
								}
								progress = newProgress;
								final int load = pageLoads;
								// 30秒后本页面仍未加载完成则提示网络不稳定
								new Thread(new Runnable() {
										@Override
										public void run() {
												try {
														Thread.sleep(30 * 1000);
														if (progress < 100 && load == pageLoads) {
																Message msg = new Message();
																msg.what = OTHER;
																mHandler.sendMessage(msg);
														}
												} catch (InterruptedException e) {
														e.printStackTrace();
												}
										}
								}).start();
								webView.requestFocus();
								super.onProgressChanged(view, newProgress);
						}
				});
				// Airplane mode, a missing active network and an unavailable network each show a
				// dialog whose OK button finishes the activity; msg_url is loaded only when all
				// three checks pass.
				if (!isAirplaneModeOn(MessageDetailsActivity.this)) {
						if (cm.getActiveNetworkInfo() != null) {
								if (cm.getActiveNetworkInfo().isAvailable()) {
										if (isServiceUrl(msg_url)) {
												CookieManager cm = CookieManager.getInstance();
												cm.setCookie(msg_url, "_app_token="+ ZentafenApplication.getApplication().getToken());
												CookieSyncManager.getInstance().sync();
										}
										webView.loadUrl(msg_url);
								} else {
										new AlertDialog.Builder(MessageDetailsActivity.this).setTitle("连接失败").setMessage("抱歉，您的网络不稳定！")
												.setPositiveButton("确定", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int whichButton) {
																MessageDetailsActivity.this.finish();
														}
												}).show();
								}
						} else {
								new AlertDialog.Builder(MessageDetailsActivity.this).setTitle("连接失败").setMessage("抱歉，您的网络不稳定！")
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int whichButton) {
														MessageDetailsActivity.this.finish();
												}
										}).show();
						}
				} else {
						new AlertDialog.Builder(MessageDetailsActivity.this).setTitle("连接失败").setMessage("您的手机正处于飞行模式！")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
												MessageDetailsActivity.this.finish();
										}
								}).show();
				}
		}

		/**
		 * The Handler is created while the activity is built on the main thread, so messages run
		 * on the UI thread. OK and FAIL come from onCommonPostSuccess, and OTHER comes from the
		 * progress watchdog.
		 */
		Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
						switch (msg.what) {
								case OK:
										Toast.makeText(context, "领取优惠券成功！", Toast.LENGTH_LONG).show();
										startActivity(CouponActivity.class, null);
										finish();
										break;
								case FAIL:
										Toast.makeText(context, "领取优惠券失败！", Toast.LENGTH_LONG).show();
										break;
								case OTHER:
										// The WebView is destroyed before the dialog appears, and
										// the activity finishes when the dialog is confirmed.
										webView.destroy();
										try{
												// An exception thrown by show() is only printed, so
												// the handler keeps running.
												new AlertDialog.Builder(MessageDetailsActivity.this).setTitle("连接失败").setMessage("抱歉，您的网络不稳定！")
														.setPositiveButton("确定", new DialogInterface.OnClickListener() {
																public void onClick(DialogInterface dialog, int whichButton) {
																		MessageDetailsActivity.this.finish();
																}
														}).show();
										} catch (Exception e){
												e.printStackTrace();
										}
										break;
						}
				}
		};
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
				// The first Back press with state 0 and web history goes back one page. Any other
				// Back press finishes the activity, and super.onKeyDown still runs afterwards.
				if (state == 0 && (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && webView.canGoBack()) {
						// 如果webview可以跳转上一页。那么就选择直接跳转
						webView.goBack();
						return true;
				} else {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
								finish();
						}
				}
				return super.onKeyDown(keyCode, event);
		}

		/**
		 * 判断是否是飞行模式
		 */
		public static boolean isAirplaneModeOn(Context context) {
				// Reads the AIRPLANE_MODE_ON system setting, where a missing value defaults to 0,
				// meaning off.
				return Settings.System.getInt(context.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		}

		/**
		 * What codes handled by mHandler.
		 */
		private final int OK = 1001;
		
		private final int FAIL = 1002;
		
		private final int OTHER = 1003;
		
		private long msg_id = 0l;
		
		String cookie = null;

		/**
		 * Posts msg_id to the consumer endpoint with a progress message, and the result arrives in
		 * onCommonPostSuccess.
		 */
		private void getIssues(long msg_id) {

				Map<String, Object> params = new HashMap<String, Object>();
				CommonPostService service = new CommonPostService(this, this);
				params.put("msg_id", msg_id);
				service.setRequestParams("http://open.carservice.example/message/consumer", params);
				service.setShowMessage("正在领取请等待!");
				service.start();
		}

		@Override
		public void onCommonPostSuccess(JSONObject obj) {
				if(obj != null){
						Logger.d(TAG, obj.toString());
						try {
								String msgText = "";
								if(obj.isNull("msg")){
										msgText = "";
								} else {
										msgText = obj.getString("msg");
								}
								Message msg = new Message();
								if(msgText.equals("ok")){
										msg.what = OK;
								} else {
										msg.what = FAIL;
								}
								mHandler.sendMessage(msg);
						} catch (JSONException e) {
								e.printStackTrace();
						}
				}
		}

		@Override
		public void onCommonPostFail(String message) {
				
		}

		@Override
		public void onClick(View v) {
				// The "done" title button set up in initView closes the page.
				switch (v.getId()) {
				case R.id.nav_next:
						finish();
						break;

				default:
						break;
				}
		}
}
