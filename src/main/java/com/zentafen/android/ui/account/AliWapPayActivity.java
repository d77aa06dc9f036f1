/*
 * Opens a payment page in a WebView under a custom title bar, loading the URL passed in
 * "aliwap_url". The WebViewClient handles every navigation itself. A result page hides the close
 * button and sets isGone, which onKeyDown reads to block the back key. The app's own callback URL
 * is never loaded; instead the client opens the next screen based on the "from" extra and
 * PayResultReceiver.STATE_FROM. Every other URL is loaded in the same view.
 */
package com.zentafen.android.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.order.PayModeActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_pay_Activity;

public class AliWapPayActivity extends Activity {

	/**
	 * Created in code and used as the whole content view; the title bar views come from the custom
	 * title layout instead.
	 */
	WebView wb;
	private TextView mTvTitle;
	private Button mBtnBack;
	private Button mBtnNext;
	/**
	 * Replaced in onCreate; Bundle.getLong gives 0 when the extra is absent, so -1 does not
	 * survive a missing order id.
	 */
	private long order_id = -1;
	/**
	 * Set once the payment result page is reached; from then on the back key is consumed and the
	 * close button is hidden.
	 */
	private boolean isGone = false;
	String from = "";
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		wb = new WebView(this);
		this.setContentView(wb);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		// getExtras() is dereferenced directly, so the starting intent must carry extras.
		url = getIntent().getExtras().getString("aliwap_url");
		from = getIntent().getExtras().getString("from");
		order_id = getIntent().getExtras().getLong("order_id");
		// A missing or empty url or from closes the activity.
		if (url == null || url.equals("") || from == null || from.equals(""))
			this.finish();
		initMyView();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted, and only once isGone is true; returning true consumes
		// it.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (isGone) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Must run after setContentView and setFeatureInt so the nav views from the title layout can
	 * be found.
	 */
	@SuppressLint("SetJavaScriptEnabled") private void initMyView() {
		mTvTitle = (TextView) this.findViewById(R.id.nav_title);
		mBtnBack = (Button) this.findViewById(R.id.nav_back);
		mBtnNext = (Button) this.findViewById(R.id.nav_next);
		mTvTitle.setText("支付宝网页充值");
		// Back is hidden, so the only way out in the title bar is the next button relabelled as
		// close, which just finishes.
		mBtnBack.setVisibility(View.GONE);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setText("关闭");
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		WebSettings webSettings = wb.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		// 是否可以打开多窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setLightTouchEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		android.webkit.CookieManager cm = android.webkit.CookieManager.getInstance();
		// Cookie acceptance is set on the process-wide CookieManager, so it applies to every
		// WebView in the app.
		cm.setAcceptCookie(true);
		wb.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
				return super.shouldOverrideKeyEvent(view, event);
			}

			// 网页内链接在当前 WebView 内打开；支付完成的回调地址跳回应用页面
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// This check does not stop the load: a result-page URL still reaches the final
				// else branch and is loaded in the view.
				if (url != null && url.contains("asyn_payment_result.htm")) {
					isGone = true;
					mBtnNext.setVisibility(View.GONE);
				}
				// The callback URL is routed by from: PayModeActivity opens home with key
				// xingchengka, UnionpayActivity defers to STATE_FROM, null just finishes, and any
				// other value starts nothing and leaves this page open.
				if (url != null && url.contains("zentafen://alipayWeb")) {
					if (from != null) {
						if (from.equals(PayModeActivity.class.getSimpleName())) {
							Intent intent = new Intent(AliWapPayActivity.this, HomeActivity.class);
							intent.putExtra("key", "xingchengka");
							startActivity(intent);
							finish();
						} else if (from.equals(UnionpayActivity.class.getSimpleName())) {
							// For UnionpayActivity callers the static STATE_FROM picks the target.
							// FROM_ACCOUNT opens home with "account", FROM_ORDER_COMFIRM opens the finished order with
							// order_id, and any other value opens home with "xingchengka".
							if(PayResultReceiver.STATE_FROM==PayResultReceiver.FROM_ACCOUNT){
								Intent intent = new Intent(AliWapPayActivity.this, HomeActivity.class);
								intent.putExtra("key", "account");
								startActivity(intent);
								finish();
							}else if(PayResultReceiver.STATE_FROM==PayResultReceiver.FROM_ORDER_COMFIRM){
								Intent it = new Intent(AliWapPayActivity.this,OrderFinished_pay_Activity.class);
								it.putExtra("order_id", order_id);
								startActivity(it);
								finish();
							}else{
								Intent intent = new Intent(AliWapPayActivity.this, HomeActivity.class);
								intent.putExtra("key", "xingchengka");
								startActivity(intent);
								finish();
							}
						}
					} else {
						finish();
					}
				} else {
					view.loadUrl(url);
				}
				// Returning true tells the WebView the app handled every URL, which is why
				// ordinary links must be loaded explicitly above.
				return true;
			}
		});
		wb.requestFocus();
		wb.loadUrl(url);

	}

}
