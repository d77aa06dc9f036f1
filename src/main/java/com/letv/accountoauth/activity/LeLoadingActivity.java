/*
 * Shows a loading screen of four bouncing dots while it logs in, either with a cached account
 * passed as a Serializable extra or with an authorization code string. onCreate builds the views,
 * schedules three Handler messages (animation after 500 ms, a delayed callback after 1.5 s, a
 * timeout after 10 s) and starts the login at most once. Login results go to a LoginCallbackImpl,
 * and the flags loadingDone, loginStarted and loginPending are package-visible, like
 * animationHandler. The helper callbacks created here each receive this activity.
 */
package com.letv.accountoauth.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.letv.accountoauth.AccountOauthManager;
import com.letv.accountoauth.core.CachedAccount;
import com.letv.accountoauth.core.DisplayUtils;
import com.letv.accountoauth.core.LoginManager;
import com.letv.accountoauth.core.LoginManager.LoginListener;
import com.letv.accountoauth.core.ResourceUtils;

import java.util.HashMap;

/**
 * 登录过程中的loading界面
 */
public class LeLoadingActivity extends BaseActivity {

	private boolean isCacheAccountLogin;

	private CachedAccount cachedAccount;

	/**
	 * loading 动画的view
	 */
	private View loadingOne, loadingTwo, loadingThree, loadingFour;
	private View loadingViews[];

	/**
	 * 授权 code
	 */
	private String loginCode;
	Context context;
	AccountOauthManager sdk = AccountOauthManager.getInstance();
	CachedAccount loginRecord;
	HashMap<String, Object> extraParams;

	/***************************************************** 控制登录流程 开始 **********************************************************************/
	boolean loadingDone;

	/**
	 * login接口是否被发起了请求。
	 */
	boolean loginStarted;

	/**
	 * 是否在等待登录完成
	 */
	boolean loginPending;
	private LoginListener loginCallback = new LoginCallbackImpl(this);

	/***************************************************** 控制登录流程 结束 **********************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		if (animationHandler == null) {
			animationHandler = createAnimationHandler();
			// Every handler uses message 0, which is what stopAnimations removes from the timeout
			// handler.
			animationHandler.sendEmptyMessageDelayed(0, 500);
		}
		if (delayHandler == null) {
			delayHandler = new Handler(new DelayedCallback(this));
			delayHandler.sendEmptyMessageDelayed(0, 1500);
		}
		if (timeoutHandler == null) {
			timeoutHandler = new Handler(new TimeoutCallback(this));
			timeoutHandler.sendEmptyMessageDelayed(0, 10000);
		}
		// 初始化数据
		Intent intent = getIntent();
		// A cached-account login reads only the record extra and a code login reads only the code
		// extra, leaving the other field null.
		isCacheAccountLogin = intent.getBooleanExtra("IS_CACHE_ACCOUNT_LOGIN", false);
		if (isCacheAccountLogin) {
			cachedAccount = (CachedAccount) intent.getSerializableExtra("LE_LOADING_DATA_CACHE_RECORD");
		} else {
			loginCode = intent.getStringExtra("LE_LOADING_DATA_CODE");
		}
		// startLogin sets loginStarted only when it actually sends a request. With no usable
		// record and an empty code, nothing is sent and only the scheduled messages run.
		if (!loginStarted) {
			startLogin();
		}

	}

	Handler animationHandler;
	private Handler delayHandler;
	private Handler timeoutHandler;

	private Handler createAnimationHandler() {
		return new Handler(new AnimationCallback(this));
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		setContentView(ResourceUtils.getLayoutId(this, "le_oauth_activity_loading"));
		context = this;
		loadingOne = findViewById(ResourceUtils.getId(this, "le_loading_one"));
		loadingTwo = findViewById(ResourceUtils.getId(this, "le_loading_two"));
		loadingThree = findViewById(ResourceUtils.getId(this, "le_loading_three"));
		loadingFour = findViewById(ResourceUtils.getId(this, "le_loading_four"));
		// The array order fixes the indexes 0 to 3 that animateLoadingView and its listeners use.
		loadingViews = new View[] { loadingOne, loadingTwo, loadingThree, loadingFour };
		startLoadingAnimations();

		View otherLoginView = findViewById(ResourceUtils.getId(this, "le_oauth_loading_other_login_txt"));
		otherLoginView.setOnClickListener(new LoadingLoginClickListener(this));
	}

	/**
	 * 开始动画
	 */
	private void startLoadingAnimations() {
		for (View v : loadingViews) {
			// Clearing old animations matters when initViews runs again after a configuration
			// change. The first dot then starts 150 ms later through ShowAnimationRunnable.
			v.clearAnimation();
		}
		loadingOne.postDelayed(new ShowAnimationRunnable(this), 150);
	}

	/**
	 * 单个loading图标开始动画
	 */
	final void animateLoadingView(int index) {
		// Each dot rises 6 dp over 250 ms and then reverses once, so one bounce lasts 500 ms.
		// AnimationEndListener receives the index when the bounce ends.
		int moveOffset = DisplayUtils.dip2px(this, 6);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -moveOffset);
		translateAnimation.setDuration(250);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		translateAnimation.setRepeatCount(1);
		translateAnimation.setAnimationListener(new AnimationEndListener(this, index));
		loadingViews[index].startAnimation(translateAnimation);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopAnimations();
	}

    /**
     * 停掉动画
     */
	final void stopAnimations() {
		if (loadingViews != null && loadingViews.length > 0) {
			for (View v : loadingViews) {
				v.clearAnimation();
			}
		}
		// Only the timeout handler has its pending message removed. animationHandler is just set
		// to null, and delayHandler is not touched here.
		if (animationHandler != null) {
			animationHandler = null;
		}
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(0);
			timeoutHandler = null;
		}

	}

    /**
     * 开始执行登录操作，
     * 调用 {@link LoginManager#loginWithCachedAccount} 或 {@link LoginManager#loginWithCode}
     */
	private void startLogin() {
		// Both paths hand over the same loginCallback, so results reach LoginCallbackImpl either
		// way. A cached login is chosen only when the flag is set and the record deserialized as
		// non-null.
		if (isCacheAccountLogin && cachedAccount != null) {
			// cache login
			loginStarted = true;
			LoginManager.loginWithCachedAccount(context, cachedAccount.uid, cachedAccount.accessToken, cachedAccount.refreshToken,
                    loginCallback);
		} else if (!TextUtils.isEmpty(loginCode)) {
			loginStarted = true;
			LoginManager.loginWithCode(context, loginCode, loginCallback);
		}
	}

	@Override
	public void onBackPressed() {
		// loginPending is cleared before the cancel is reported to the SDK callback.
		loginPending = false;
		sdk.getCallback().onCancel();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the views and their animation are rebuilt. The login and the three timers keep
		// running from onCreate.
		initViews();
	}
    
}
