/*
 * Runs the account service's OAuth authorize page in a WebView and turns its redirect into a
 * login. The WebViewClient keeps its own page history in urlHistory and forwardHistory for the
 * bar's back, forward and refresh buttons, and hands sms: and tel: links to other apps. When the
 * first redirect_uri page finishes loading, it extracts the code, passes it to
 * AuthCodeHandler.handleAuthCode and closes. onPause records the login state, and onStart reloads
 * the page if that state has changed.
 */
package com.letv.accountoauth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.accountoauth.AccountOauthManager;
import com.letv.accountoauth.support.LoginStateChecker;
import com.letv.accountoauth.core.AuthCodeHandler;
import com.letv.accountoauth.core.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class OauthLoginLetvAccountActivity extends BaseActivity {

	private final String TAG = "AccountOauthSDK";
	WebView webView;
	View btnBar, forwardButton, backButton;
	/**
	 * urlHistory lists, in visit order, each http auth-host URL the page navigated to, and its
	 * last entry is the current page. forwardHistory collects pages left by goBack.
	 */
	List<String> urlHistory = new ArrayList<String>();
	List<String> forwardHistory = new ArrayList<String>();
	private boolean loadFailed = false;
    /**
     * 重定向次数
     */
	private int redirectCount = 0;
	private View refreshButton;
	private Context context;
	AccountOauthManager sdk = AccountOauthManager.getInstance();
	/**
	 * Because this starts as true, a user who is logged out when onStart first runs gets the page
	 * reloaded.
	 */
	private boolean lastLoginState = true;
	Handler handler = new Handler();
	/**
	 * Posted 2 s after the reset-password success page loads. removeCallbacks first keeps at most
	 * one such post pending.
	 */
	Runnable resetRunnable = new ResetPasswordRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
		context = this;
		setContentView(ResourceUtils.getLayoutId(this, "le_oauth_le_other_account"));
		initViews();
	}

    /**
     * 初始化View
     */
	private void initViews() {
		webView = (WebView) findViewById(ResourceUtils.getId(this, "other_accoint_webview"));
		
		View backIcon = findViewById(ResourceUtils.getId(this, "backIcon"));
		backIcon.setOnClickListener(new BackClickListener(this));
		
		TextView titleText = (TextView)this.findViewById(ResourceUtils.getId(this, "titleText"));
		titleText.setText(this.getString(ResourceUtils.getStringId(this,"le_oauth_login_le_account")));
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

		});
		webView.setWebViewClient(new OauthLoginWebViewClient());
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The user agent is replaced entirely by this fixed string rather than appended to the
		// default.
		settings.setUserAgentString("app.client");
		settings.setBuiltInZoomControls(true);
		Log.d(TAG, "=======" + buildAuthUrl());

		webView.loadUrl(buildAuthUrl());

		btnBar = findViewById(ResourceUtils.getId(this, "btnBar"));
		// The bar stays hidden until the first page finishes loading.
		btnBar.setVisibility(View.GONE);

		forwardButton = findViewById(ResourceUtils.getId(this, "forward"));
		backButton = findViewById(ResourceUtils.getId(this, "back"));
		refreshButton = findViewById(ResourceUtils.getId(this, "refresh"));
		// Both navigation buttons start disabled because there is no history yet.
		forwardButton.setEnabled(false);
		backButton.setEnabled(false);

		forwardButton.setOnClickListener(new ForwardClickListener(this));
		backButton.setOnClickListener(new BackNavClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		final View root = findViewById(ResourceUtils.getId(this, "rootLayout"));

		root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, root));
	}

    /**
     * 本地模拟浏览器的后退操作：
     * 网页内部跳转时在 urlHistory 中记录历史，后退时将当前页面移到 forwardHistory。
     */
	final void goBack() {
		// Expects at least two entries, since it reads index size - 2. For example, with history
		// [A, B, C] it loads B, moves C to forwardHistory and leaves [A, B] with back still
		// enabled.
		int size = urlHistory.size();
		if (size > 0) {
			String url = urlHistory.get(size - 2);
			webView.loadUrl(url);
			forwardHistory.add(urlHistory.get((size - 1)));
			urlHistory.remove(size - 1);
			if (!forwardButton.isEnabled()) {
				forwardButton.setEnabled(true);
			}
			// Back is disabled once only the first recorded page remains.
			if (urlHistory.size() <= 1) {
				backButton.setEnabled(false);
			}
		}
	}

	/**
	 * Reloads the last recorded page, or the authorize URL when nothing has been recorded yet.
	 */
	final void reloadPage() {
		int size = urlHistory.size();
		if (size > 0) {
			String url = urlHistory.get((size - 1));
			webView.loadUrl(url);
		} else {
			webView.loadUrl(buildAuthUrl());
		}
	}

    /**
     * 执行回退操作
     */
	private void handleBack() {
		Log.d(TAG, "the back click");
		// With one or no recorded page, back reports a cancel and closes instead of navigating.
		if (urlHistory.size() > 1) {
			goBack();
		} else {
            if (sdk.getCallback() != null) {
                sdk.getCallback().onCancel();
            }
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}


	/**
	 * The request asks for mobile display, force_login=1, an empty state, response_type=code and a
	 * fixed redirect_uri. Client id and scope come from the SDK and are appended as they are.
	 */
	private String buildAuthUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append("https://auth.account.example/oauthopen/authorize");
		builder.append("?");
		builder.append("display=mobile");
		builder.append("&");
		builder.append("client_id=").append(sdk.getClientId());
		builder.append("&");
		builder.append("force_login=1");
		builder.append("&");
		builder.append("state=");
		builder.append("&");
		builder.append("response_type=code");
		builder.append("&");
		builder.append("scope=").append(sdk.getScope());
		builder.append("&");
		builder.append("redirect_uri=https://auth.account.example/oauth_default.html");
		return builder.toString();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "onStart");
		final boolean currentLoginState = LoginStateChecker.isLoggedIn(context);
		// For example, a login done in another screen while this one was paused flips the state,
		// and the page is reloaded.
		if (currentLoginState != lastLoginState) {
			reloadPage();
		}

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Home closes the activity without reporting a cancel to the SDK callback.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		lastLoginState = LoginStateChecker.isLoggedIn(context);
	}

	final class OauthLoginWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			// Returning true keeps sms: and tel: links out of the WebView, and every other URL
			// loads normally.
			boolean flag = true;
			Log.d(TAG, "shouldOverrideUrlLoading url:" + url);
			if (url.startsWith("sms:")) {
				// The sms: prefix is swapped for smsto: so ACTION_SENDTO opens a messaging app,
				// for example sms:123 becomes smsto:123.
				Uri uri = Uri.parse("smsto:" + url.substring(url.indexOf(":") + 1));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
			} else if (url.startsWith("tel:")) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + url.substring(url.indexOf(":") + 1)));
				startActivity(intent);
			} else {
				flag = false;
				// Only http URLs on the auth host are recorded, so https pages and other hosts
				// never enter the history.
				if (url.startsWith("http://auth.account.example/")) {
					// If back has returned to the first page and a new link is followed, the pages
					// saved for forward are discarded.
					if (urlHistory.size() == 1 && forwardHistory.size() > 0) {
						forwardHistory.clear();
						forwardButton.setEnabled(false);
					}
					urlHistory.add(url);
				}
				if (url.equals("http://auth.account.example/user/appResetPwd?is_success=1")) {
					Log.i("VendorSDK", "http://auth.account.example/user/appResetPwd?is_success=1----");
					handler.removeCallbacks(resetRunnable);
					handler.postDelayed(resetRunnable, 2000);
				}
				if (urlHistory.size() > 1) {
					backButton.setEnabled(true);
				}
			}
			return flag;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
			Log.d(TAG, "onPageStarted url:" + url);
			super.onPageStarted(webView, url, bitmap);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			Log.d(TAG, "onPageFinished:" + url);
            // 只处理第一次跳转到 redirect_uri 的页面，从中取出授权 code
			if(url.startsWith("https://auth.account.example/oauth_default.html?")&&redirectCount == 0){
                redirectCount++;
                // The code is everything after the first '=' in the URL, for example
                // "...oauth_default.html?code=abc" yields "abc".
                String code = url.substring(url.indexOf("=")+1);
                Log.e(TAG, "getAccessToken");
                AuthCodeHandler.handleAuthCode(context, code, null);
                // The activity closes as soon as the code is handed to AuthCodeHandler.
                OauthLoginLetvAccountActivity.this.finish();
            } else if (url.startsWith("http://auth.account.example/oauth/qqcallback?")) {
                // QQ登录的返回结果只提示错误，不拦截
                Toast.makeText(context,
                        ResourceUtils.getStringId(context, "le_oauth_login_error"),
                        Toast.LENGTH_LONG).show();
            }
			// The bar becomes visible after the first page finishes and then stays visible.
			if(btnBar.getVisibility() == View.GONE)
			btnBar.setVisibility(View.VISIBLE);
			super.onPageFinished(webView, url);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// Any SSL error cancels the load instead of proceeding.
			sslErrorHandler.cancel();
		}

	}

}
