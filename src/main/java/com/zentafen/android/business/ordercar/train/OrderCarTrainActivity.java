/*
 * Hosts a two-page booking screen for train pick-up and drop-off, with the train fragment first
 * and the plane fragment second, in a NoScrollViewPager driven by a switch button. The title bar's
 * right button is driven by a LinkHelper built from the city in the launch intent, and it can be
 * borrowed by fragments through setRightButton and showTitle. Back presses go first to the
 * fragment at currentIndex (canBack/back, then canPop/pop) before the activity finishes. When the
 * application enables it, a lazily created NetStateMonitor is started on a missing connection, and
 * it is stopped in onDestroy.
 */
package com.zentafen.android.business.ordercar.train;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.analytics.event.Tracker;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.common.NetStateMonitor;
import com.zentafen.android.common.netstate.NetStateListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LinkHelper;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.NoScrollViewPager;
import com.zentafen.android.view.SwitchButtonView;

import java.util.ArrayList;

public class OrderCarTrainActivity extends FragmentActivity {

	SwitchButtonView switchButton;
	NoScrollViewPager pager;

	protected ImageView leftButton;
	protected TextView rightButton;

	/**
	 * This is the same list instance handed to TrainPagerAdapter, so its order (0 train, 1 plane)
	 * is also the page order.
	 */
	private ArrayList<SlideFragment> fragments = new ArrayList<SlideFragment>();
	/**
	 * Selects which fragment the back handling consults; it starts at 0 and is the default page
	 * when the intent carries no "_current_frag_key".
	 */
	int currentIndex = 0;
	boolean switchEnabled = true;
	LinkHelper stateHelper;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or the framework rejects it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ordercar_plane_slide_main);
		Tracker.getInstance().trackEvent("place_on_order");
		initStateHelper();
		initViews();
		// initPager must run before initCurrentFragment, which indexes fragments and sets
		// selectedOnLaunch on one of them.
		initPager(savedInstanceState);
		initCurrentFragment();
		// The listener wraps the same monitor that checkNetState may have started, so onDestroy
		// stops that exact instance.
		if (((ZentafenApplication) getApplicationContext()).isNetStateEnabled()) {
			checkNetState();
			netStateListener = new NetStateListener(getNetStateHelper());
			EventBus2.getInstance().register(netStateListener,
					"net_state_change_slow");
		}
		// This runs after initStateHelper, so the button reflects whether the helper already has
		// link info.
		updateRightButton();
	}

	private void initViews() {
		com.umeng.analytics.MobclickAgent.onEvent(this, "hp_railway");
		leftButton = (ImageView) findViewById(R.id.plane_slide_btn_left);
		rightButton = (TextView) findViewById(R.id.plane_slide_btn_right);
		leftButton.setOnClickListener(new TrainBackClickListener(this));
		titleText = (TextView) findViewById(R.id.middle_text_title);
	}

	/**
	 * With link info, the button shows the link text, or the transaction-details string when that
	 * text is empty, in blue with a click listener. Without link info, it is made INVISIBLE, which
	 * keeps its layout space, and its text is cleared.
	 */
	public void updateRightButton() {
		if (stateHelper != null && stateHelper.getLinkInfo() != null) {
			if(!TextUtils.isEmpty(stateHelper.getLinkInfo().getLink_text())){
				rightButton.setText(stateHelper.getLinkInfo().getLink_text());
			}else{
				rightButton.setText(R.string.transaction_details);
			}
			rightButton.setTextColor(getResources().getColor(
					R.color.cor_49a1ec));
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(new RightButtonClickListener(this));
		} else {
			rightButton
					.setTextColor(getResources().getColor(R.color.red));
			rightButton.setVisibility(View.INVISIBLE);
			rightButton.setText("");
		}
	}

	/**
	 * This returns "" when the extra is absent or deserialises to null, and that "" is then passed
	 * into LinkHelper.
	 */
	public String getCityName() {
		if(getIntent().hasExtra("_order_data_key")){
			BusinessCommitOrderEntity data = (BusinessCommitOrderEntity) getIntent()
					.getSerializableExtra("_order_data_key");
			if(data!=null){
				return data.city;
			}
		}
		return "";
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (stateHelper != null) {
			stateHelper.setWindowFocus(hasFocus);
		}
	}

	public LinkHelper getStateHelper() {
		return stateHelper;
	}

	/**
	 * This replaces stateHelper using the current intent's city; the right button is not refreshed
	 * here.
	 */
	public void initStateHelper() {
		// 获取服务状态
		stateHelper = new LinkHelper(this, getCityName(), 7,
				true);
	}

	/**
	 * With show true, the title fades in over the switch button, and a null title keeps the
	 * previous text. With show false, the switch returns and the right button is reset from
	 * stateHelper.
	 */
	public void showTitle(boolean show, String title) {
		if (show) {
			if (title != null) {
				titleText.setText(title);
			}
			crossFade(titleText, switchButton);
		} else {
			crossFade(switchButton, titleText);
			updateRightButton();
		}
	}

	/**
	 * When enabled, the button becomes a red OK button with the caller's listener. When disabled,
	 * updateRightButton immediately overwrites the text, colour and listener, so the OK setup
	 * lasts only while enabled.
	 */
	public void setRightButton(boolean enabled,OnClickListener listener){
		if(rightButton != null){
			rightButton.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
			rightButton.setTextColor(getResources().getColor(R.color.red));
			rightButton.setText(R.string.app_ok1);
			rightButton.setOnClickListener(listener);
			if(!enabled){
				updateRightButton();
			}
		}
	}
	/**
	 * Both alpha animations run together for 400 ms; CrossFadeListener receives both views to act
	 * on when the set ends.
	 */
	private void crossFade(final View show, final View hide) {
		// fade in the first view while fading out the second
		ObjectAnimator animShow = ObjectAnimator.ofFloat(show, "alpha", 0, 1);

		ObjectAnimator animHide = ObjectAnimator.ofFloat(hide, "alpha", 1, 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.play(animShow).with(animHide);
		animSet.setDuration(400);
		animSet.addListener(new CrossFadeListener(this, show, hide));
		animSet.start();
	}

	private void initPager(Bundle savedInstanceState) {
		fragments.add(TrainFragment.newInstance());
		fragments.add(PlaneFragment.newInstance());
		// Each fragment gets the other as its partner, so either can reach the opposite page.
		fragments.get(0).partner = fragments
				.get(1);
		fragments.get(1).partner = fragments
				.get(0);
		// 适配ViewPAger切换
		pager = (NoScrollViewPager) findViewById(R.id.plane_slide_page);
		TrainPagerAdapter pagerAdapter = new TrainPagerAdapter(
				getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);

		pager.setOnPageChangeListener(new TrainPageChangeListener(this));
		// The switch is wired here, after the pager exists; its titles read pick-up (left) and
		// drop-off (right).
		initSwitch();
	}

	// 初始化切换按钮
	private void initSwitch() {
		switchButton = (SwitchButtonView) findViewById(R.id.plane_slide_switch_btn);
		switchButton.setLeftTitle("接站");
		switchButton.setRightTitle("送站");
		switchButton.setSwitchClickListener(new StationSwitchListener(this));
	}

	private void initCurrentFragment() {
		int showing = currentIndex;
		Intent intent = getIntent();
		// Only 0 or 1 is a valid index here; any other value makes fragments.get throw.
		if (intent != null && intent.hasExtra("_current_frag_key")) {// 默认currentIndex
			showing = intent.getIntExtra("_current_frag_key", currentIndex);
			fragments.get(showing).selectedOnLaunch = true;
		}
		// The page selection waits for a global layout pass; each call, including the one from
		// onNewIntent, adds another listener.
		getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(new CurrentPageLayoutListener(this, showing));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent lets initCurrentFragment and getCityName read the new extras;
		// stateHelper itself is not rebuilt.
		setIntent(intent);
		initCurrentFragment();
	}

	@Override
	public void onBackPressed() {
		Tracker.getInstance().trackBack();
		goBack();
	}

	final void goBack() {
		// The activity finishes only when the current fragment neither steps back nor pops.
		if (!tryBackFragment() && !tryPopFragment()) {
			// The static flag is cleared before finishing, so the redirect happens once. CLEAR_TOP
			// together with SINGLE_TOP brings back an existing CommonWebViewActivity instead of
			// stacking a new one.
			if(CommonWebViewActivity.loginRedirect){
				Intent intent = new Intent(OrderCarTrainActivity.this,
						CommonWebViewActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				CommonWebViewActivity.loginRedirect = false;
				finish();
			}else{
				finish();
			}
		}
	}

	/**
	 * The adapter shares the activity's list, so getCount and getItem always match the fragments
	 * field.
	 */
	private class TrainPagerAdapter extends FragmentPagerAdapter {

		private ArrayList<SlideFragment> fragments;

		@Override
		public Fragment getItem(int position) {
			return getFragment(position);
		}

		public TrainPagerAdapter(FragmentManager fm,
								 ArrayList<SlideFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return (fragments == null) ? 0 : fragments.size();
		}

		public SlideFragment getFragment(int position) {
			return (fragments == null) ? null : fragments.get(position);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 17 with result 17 is handled: the "data" extra is forwarded unchanged to
		// UserDecideActivity. Other codes are ignored.
		switch (requestCode) {
		case 17:
			switch (resultCode) {
			case 17:
				Intent intent = new Intent();
				intent.putExtra("data", data.getSerializableExtra("data"));
				intent.setClass(this, UserDecideActivity.class);
				this.startActivity(intent);
				break;
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.onPageStop(this);
	}

	private boolean tryBackFragment() {
		// The size check keeps currentIndex inside the list; for example, with 2 fragments, an
		// index of 2 falls through to false.
		if (fragments != null && fragments.size() > currentIndex) {
			SlideFragment fragment = fragments.get(currentIndex);
			if (fragment.canBack()) {
				fragment.back();
				return true;
			}
		}
		return false;
	}

	private boolean tryPopFragment() {
		if (fragments != null && fragments.size() > currentIndex) {
			SlideFragment fragment = fragments.get(currentIndex);
			if (fragment.canPop()) {
				fragment.pop();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 关联网络监听工具，注销时，先停止监听工具，再解除注册
		if (netStateHelper != null) {
			netStateHelper.stop();
		}
		if (netStateListener != null) {
			EventBus2.getInstance().unregister(netStateListener,
					"net_state_change_slow"); // 注销单个网络监听
		}
	}

	// 网络状态监听
	private com.zentafen.android.common.netstate.NetStateListener netStateListener;
	private com.zentafen.android.common.NetStateMonitor netStateHelper;

	/**
	 * Created on first use and then shared by checkNetState and the NetStateListener.
	 */
	private com.zentafen.android.common.NetStateMonitor getNetStateHelper() {
		if (netStateHelper == null) {
			netStateHelper = new com.zentafen.android.common.NetStateMonitor(this);
		}
		return netStateHelper;
	}

	// 检测网络状态，当前网络连接较慢时，启动网络状态监听
	private void checkNetState() {
		// Despite the comment above, the monitor starts only when no network is available, not
		// when the connection is merely slow.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			getNetStateHelper().start();
		}
	}
}
