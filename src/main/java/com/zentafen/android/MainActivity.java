/*
 * Home screen activity. onCreate builds the title bar, registers two broadcast receivers and a
 * settings observer, asks for an update check and loads user info. The first window focus starts a
 * one-time login check and location tracking. onResume shows the home fragment through
 * setPageType, rebuilds the city list, re-registers the city observer and requests home data.
 * Results come back through setHomeData, which drives the tag, red-point, gift and skin views. The
 * static pageType (only 10 is acted on) and ZentafenApplication.selectedCity are shared state read
 * throughout.
 */
package com.zentafen.android;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.YCLatLngPoint;
import com.baidu.location.YCLocationManager;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.home.presenter.BackPressHandler;
import com.zentafen.android.business.home.presenter.HomeListener;
import com.zentafen.android.business.home.presenter.HomePresenter;
import com.zentafen.android.business.home.presenter.HomeView;
import com.zentafen.android.business.model.HomeData;
import com.zentafen.android.city.CityUris;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.common.NetErrorReceiver;
import com.zentafen.android.common.NetStateManager;
import com.zentafen.android.common.RefreshListener;
import com.zentafen.android.entity.CityEntity;
import com.zentafen.android.entity.NoticeMessage;
import com.zentafen.android.fragment.HomeFragment;
import com.zentafen.android.http.task.HttpRequestTask;
import com.zentafen.android.my.MyActivity;
import com.zentafen.android.preference.tag.TagManager;
import com.zentafen.android.service.SkinService;
import com.zentafen.android.service.UpdateService;
import com.zentafen.android.settings.SettingsUris;
import com.zentafen.android.task.runner.TaskRunner;
import com.zentafen.android.user.info.UserInfoLoader;
import com.zentafen.android.utils.DensityUtil;
import com.zentafen.android.utils.IntentHelper;
import com.zentafen.android.utils.NetworkUtil;
import com.zentafen.android.utils.OrderUtil;
import com.zentafen.android.utils.SkinUtil;
import com.zentafen.android.utils.TempStore;
import com.zentafen.android.utils.ToastUtil;
import com.zentafen.android.view.CityItem;
import com.zentafen.android.view.CityPopup;
import com.zentafen.android.view.DialogUtil;
import com.zentafen.android.view.GiftDialog;
import com.zentafen.android.view.ScaleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主activity
 * 
 */
public class MainActivity extends BaseActivity2 implements View.OnClickListener,RefreshListener{
	
	final static String TAG = MainActivity.class.getSimpleName();
	
	/**
	 * Static, so every instance shares it; onCreate resets it to 10, and showCity and setPageType
	 * act only on that value.
	 */
	public static int pageType = 10;
	
	public static boolean homeEnabled = true;
	/**
	 * Cleared on every onResume.
	 */
	public static boolean resumeFlag;

	public Button middleButton;
	public ScaleImageView arrowView;
	private ImageView redPointView;
	private View titleSplit;

	/** 登录校验只执行一次 */
	private AtomicBoolean locationChecked = new AtomicBoolean(false);
	/** 设置观察者 **/
	private ContentObserver settingsObserver = new SettingsObserver(this,new Handler());
	
	private NetErrorReceiver netErrorReceiver;
	private ContentResolver contentResolver;
	private FragmentManager fragmentManager;
	
	/** 首页Fragment **/
	HomeFragment homeFragment;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	
	
	private CityPopup cityPopup;
	private List<CityItem> cityList;
	ContentObserver locationObserver;
	/**
	 * Stores the short city code last applied by updateCity, not a display name. It starts empty,
	 * so the first non-empty code triggers a refresh.
	 */
	public String cityName = "";
	public View titleLayout;
	private ImageView leftImage;
	private RelativeLayout myTagLayout;
	private TextView myTagContent;
	private TextView rightButton;
	private ImageView rightImage;


	/**
	 * Replaced from each non-null HomeData in setHomeData and kept unchanged when null data
	 * arrives.
	 */
	HomeData.GiftInfo giftInfo;
	HomeData.BannerInfo bannerInfo;
	DisplayImageOptions giftImageOptions;
	HomeData homeData;
	/**
	 * Built lazily and reset to null by setHomeData, so a new gift gets a fresh dialog.
	 */
	GiftDialog giftDialog;

	MainActivity.RefreshReceiver refreshReceiver;
	
	
	private HomePresenter homePresenter;
	public YCLocationManager locationManager;

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		if (locationManager != null) {
			locationManager.stopLocation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		pageType = 10;
		// This marker lets the first setPageType call run its fragment transaction even though
		// pageType already equals 10.
		TempStore.getInstance().put("ONCREATE", "1");
		homePresenter = new HomePresenter(this, new HomePresenterCallback(this));
		fragmentManager = getSupportFragmentManager();
		initViews();
		// Must come before sendCheckUpdate, whose broadcast this receiver listens for.
		registerNetReceiver();
		sendCheckUpdate();
		loadUserInfo();
		// 监听设置变化
		contentResolver = getContentResolver();
		// Passing true also reports changes on URIs below SettingsUris.URI.
		contentResolver.registerContentObserver(SettingsUris.URI, true,
				settingsObserver);

		// 网络监听
		NetStateManager.getInstance().register(this, "net_state_change_on");
		registerRefreshReceiver(this);
		
		// Handles the launching intent; onNewIntent does the same for intents that arrive later.
		IntentHelper.handleIntent(this, getIntent());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// locationChecked makes checkLogin act only once. The location manager is created only on
		// the first focus gain, so later focus changes do not restart location.
		if (hasFocus) {
			checkLogin();
			
			if(locationManager == null){
				locationManager = YCLocationManager.getInstance(this);
				locationManager.setYCLocationCallback(locationCallback);
				locationManager.registerLocationListener();
				locationManager.startLocation(2);
			}
		}
		
	}

	final void reloadCity() {
		// Does nothing when the selected city's code equals cityName, because updateCity refreshes
		// only on a change.
		updateCity(ZentafenApplication.selectedCity.enShort,pageType);
	}

	private YCLocationManager.YCLocationCallback locationCallback=new MainLocationCallback(this);

	protected void initViews() {
		rightButton = (Button) findViewById(R.id.button_right);
		rightImage = (ImageView) findViewById(R.id.image_right);
		rightImage.setImageResource(R.drawable.gift_box_icon);
		rightImage.setOnClickListener(this);
		// The gift image starts hidden and the 发现 button visible until updateGiftView decides
		// between them.
		rightImage.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		myTagLayout = (RelativeLayout) findViewById(R.id.rl_my_tag);
		myTagContent = (TextView) findViewById(R.id.tv_my_tag_content);
		rightButton.setText("发现");
		rightButton.setOnClickListener(new RightButtonClickListener(this));

		titleLayout = findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(null);
		leftImage = (ImageView) findViewById(R.id.image_left);
		middleButton = (Button) findViewById(R.id.button_middle);
		arrowView = (ScaleImageView) findViewById(R.id.arrow_si);
		redPointView = (ImageView) findViewById(R.id.redPoint);
		titleSplit = findViewById(R.id.title_split);
		leftImage.setBackgroundResource(R.drawable.icon_my);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		
		// Relies on middleButton having been found just above.
		showCity(ZentafenApplication.selectedCity.cn);
		rightButton.setTextColor(getResources().getColor(R.color.black));
		
		updateRedPoint();
	}

	public void showCity(String cityName){
		// Writes text only on page 10. An empty name shows the bare title; otherwise it shows
		// title·name.
		if (pageType == 10) {
			if (TextUtils.isEmpty(cityName))
				middleButton.setText(getTitleText());
			else
				middleButton.setText(getTitleText() + "·" + cityName);
		}
	}

	public String getTitleText() {
		// Returns the same title for every pageType.
		if (pageType == 10)
			return "易到专车";
		return "易到专车";
	}
	
	/**
	 * 注册网络广播接收器
	 */
	private void registerNetReceiver() {
		netErrorReceiver = new NetErrorReceiver();
		IntentFilter netErrorFilter = new IntentFilter();
		netErrorFilter	.addAction("com.zentafen.android.NetErrorBroadCastRecever.netErrorAction");
		netErrorFilter  .addAction("com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
		registerReceiver(netErrorReceiver, netErrorFilter);

	}


	final void showMessageDialog(String content) {
		DialogUtil.showDialog(this, content, "我知道了",new MessageDialogListener(this), false);
	}


	private void registerRefreshReceiver(Context context) {
		refreshReceiver = new RefreshReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zentafen.android.refreshAPP");
		filter.addAction("com.zentafen.android.refreshUI");
		// Priority 1000 puts this receiver early among receivers of ordered broadcasts with these
		// actions.
		filter.setPriority(1000);
		registerReceiver(refreshReceiver, filter);
	}

	@Override
	public void onRefresh(Object data, String key) {
		// Once the first window focus has set locationChecked, this call no longer does anything.
		checkLogin();
		ZentafenApplication.getInstance().getConfig().reload();
	}

	class RefreshReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// refreshUI re-skins the visible home fragment. refreshAPP rebuilds the city list for
			// the current code and skips updateCity's change check.
			if (TextUtils.equals(action, "com.zentafen.android.refreshUI")) {
				updateHomeFragment();
			} else if (TextUtils.equals(action, "com.zentafen.android.refreshAPP")) {
				refreshCityList(ZentafenApplication.selectedCity.enShort,pageType);
			}
		}
	}


	/**
	 * 登陆校验
	 */
	private void checkLogin() {
		// compareAndSet flips the flag once, so the token check runs only on the first call,
		// whether or not a token exists.
		if(locationChecked.compareAndSet(false, true)){
			if (TextUtils.isEmpty(ZentafenApplication.getInstance().getConfig().getToken())) {
				TaskRunner.run(new LoginCheckCallback(this), MainActivity.class
						.getSimpleName());
			}
		}
	}
	
	private void updateHomeFragment() {
		// A hidden or not-yet-added fragment is skipped.
		if (homeFragment != null && homeFragment.isVisible()) {
			homeFragment.updateSkin(ZentafenApplication.selectedCity.enShort);
		}
	}
	
	private void sendCheckUpdate() {
		// Skips the request while UpdateService reports it is running; the broadcast carries
		// showToast false.
		if (!UpdateService.isRunning) {
			Intent intent = new Intent("com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
			intent.putExtra("showToast", false);
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onResume() {
		// setPageType runs first so homeFragment is created and added before the city and listener
		// steps use it.
		setPageType(pageType);
		updateCity(ZentafenApplication.selectedCity.enShort,pageType);
		registerCityObserver();
		loadHomeData();
		if (!TextUtils.isEmpty(ZentafenApplication.selectedCity.cn)) {
			// Overwrites the title whenever the selected city has a name, whatever pageType is.
			middleButton.setText(getTitleText() + "·" + ZentafenApplication.selectedCity.cn);
		}
		refreshMainPage();
		
		resumeFlag = false;
		// super.onResume is called last, and any exception it throws is printed instead of
		// rethrown.
		try{
			super.onResume();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	private void updateCity(String enShort,int pageType) {
		// For example, if cityName is "" and enShort is "bj", the list is refreshed; a second call
		// with "bj" does nothing.
		if (!cityName.equals(enShort)) {
			cityName = enShort;
			refreshCityList(cityName,pageType);
			if (homeFragment != null && homeFragment.isVisible()) {
				homeFragment.cityEnShort = enShort;
				homeFragment.refreshCity();
			}
		}
	}


	private void refreshCityList(String cityname,int pageType) {
		cityList = OrderUtil.getCityItems(cityname,pageType);
		// Any count other than one, including zero, builds the popup and shows the arrow. Exactly
		// one city hides the arrow and installs a single-city click handler.
		if (cityList.size() != 1) {
			cityPopup = new CityPopup(MainActivity.this,titleSplit, cityList,arrowView, cityname);

			arrowView.setVisibility(View.VISIBLE);
			middleButton.setOnClickListener(MainActivity.this);
			arrowView.setOnClickListener(MainActivity.this);
			// The display is recorded before TagManager decides whether the arrow should still
			// animate.
			TagManager.recordCityArrowShown(this);
			if (TagManager.shouldAnimateCityArrow(this)) {
				arrowView.startScaleAnimation();
			}
		} else {
			
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			middleButton.setOnClickListener(new SingleCityClickListener(MainActivity.this));
		}
	}

	/**
	 * 切换页面
	 */
	public void setPageType(int pageType) {
		// The ONCREATE marker is removed on the first call so the transaction runs even when the
		// type matches. After that, a matching pageType returns without any transaction.
		if ("1".equals(TempStore.getInstance().get("ONCREATE"))){
			TempStore.getInstance().remove("ONCREATE");
		}else if (this.pageType == pageType){
			return;
		}
		
		// Assigns the static field, so other instances see the change.
		this.pageType = pageType;
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		if (this.pageType == 10) {
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				// The presenter's view is set only when the fragment is first created.
				homePresenter.setHomeView((HomeView) homeFragment);
			}

			// isAdded prevents adding the same fragment twice when this runs again.
			if (!homeFragment.isAdded()) {
				transaction.add(R.id.vg_fragment_content,homeFragment);
			}
			transaction.show(homeFragment);
			if (TextUtils.isEmpty(ZentafenApplication.selectedCity.cn))
				middleButton.setText("易到专车");
			else 
				middleButton.setText("易到专车"+ "·" + ZentafenApplication.selectedCity.cn);
		}
		// commit is asynchronous, so the fragment may not be attached yet when this method
		// returns.
		transaction.commit();
	}

	private void registerCityObserver() {
		// Re-links the presenter's listeners to the visible fragment first. onPause unregisters
		// the observer, so each resume registers it again.
		clearHomeState();
		if (locationObserver == null) {
			locationObserver = new CityObserver(this, new Handler());
		}
		getContentResolver().registerContentObserver(CityUris.URI, true,locationObserver);
	}
	
	private void loadHomeData() {
		String url = ApiUrls.HOME_DATA;
		// Requests only when the network is connected and the user is logged in; the response goes
		// to HomeDataCallback.
		if (NetworkUtil.isConnected(this) && ZentafenApplication.getInstance().getConfig().isLogin()) {
			HttpRequestTask task = new HttpRequestTask(new HomeDataCallback(this));
			HashMap<String, String> params = new HashMap<String, String>();
			task.setRequest(url, params);
			String[] args = {"get"};
			// An AsyncTask goes through NBSAsyncTaskInstrumentation; either path passes "get" as
			// the single argument.
			if (!(task instanceof AsyncTask)) {
				task.execute(args);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, args);
			}
		}
	}

	/**
	 * 已登录时刷新首页
	 */
	public void refreshMainPage() {
		// Refreshes only when logged in and refresh is not disabled in the config.
		if (ZentafenApplication.getInstance().getConfig().isLogin()
				&& !ZentafenApplication.getInstance().getConfig().isRefreshDisabled()) {
			homePresenter.refresh();
		}
	}

	@Override
	protected void onPause() {
		// Pairs with registerCityObserver in onResume.
		if (locationObserver != null) {
			getContentResolver().unregisterContentObserver(locationObserver);
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		BackPressHandler.release();
	}
	
	@Override
	protected void onDestroy() {

		// 网络监听
		NetStateManager.getInstance().unregister(this, "net_state_change_on");
		if (netErrorReceiver != null) {
			unregisterReceiver(netErrorReceiver);
		}
		// setting监听
		if (null != contentResolver) {
			contentResolver.unregisterContentObserver(settingsObserver);
		}
		// Needs no null check, because onCreate always calls registerRefreshReceiver.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
			case R.id.image_left://左侧个人中心
				 // 当跳转速度很快时过滤
				if (!DensityUtil.isFastClick()) {
					onEvent("home_my");
					MobclickAgent.onEvent(this, "hp_my");
					onEvent("my_information");
					TagManager.setMyTagEnabled(this, false);
					myTagLayout.setVisibility(View.GONE);
					// After the tag and red-point flags are cleared, updateRedPoint still shows
					// the dot if stored notice messages remain.
					TagManager.clearRedPoint(this);
					updateRedPoint();
					Intent intent = new Intent(this, MyActivity.class);
					intent.putExtra("notifications", homePresenter.getNotifications());
					startActivity(intent);
					overridePendingTransition(R.anim.anim_up_in, 0);
				}
				break;
			case R.id.button_middle:
				onEvent("home_change");
				// The popup exists only after refreshCityList found a city count other than one.
				if (cityPopup != null && !isFinishing()) {
					cityPopup.show();
				}
				break;
			case R.id.image_right:
				rightImage.setVisibility(View.GONE);
				if(giftInfo!=null){
					onEvent("hp_gift_goto");
					// Marks the gift id opened, then shows it as a user action, with isReward
					// false.
					ZentafenApplication.getInstance().getConfig().setGiftOpened(giftInfo.getId());
					showGift(false);
				}
				updateRightButton();
				break;
		}
	}

	long lastBackPressTime = 0;

	@Override
	public void onBackPressed() {
		// Only when BackPressHandler cannot handle the press does the double-press exit apply.
		if(BackPressHandler.canHandleBackPressed()){
			BackPressHandler.handleBackPressed();
		}else{
			long cur = System.currentTimeMillis();
			// A second press within 2000 ms finishes the activity. For example, presses at 0 and
			// 1500 ms exit, while presses at 0 and 2500 ms only show the toast twice.
			if (cur - lastBackPressTime > 2000) {
				ToastUtil.show("再按一次退出易到用车");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes apply a returned CityEntity only when its code differs from cityName. Code
		// 110 always rewrites the title from selectedCity; 111 rewrites it only when an entity
		// came back, using that entity's name.
		switch (requestCode) {
			case 110:
				if (data != null) {
					Bundle dataB = data.getExtras();
					CityEntity ce = (CityEntity) dataB
							.getSerializable("data");
					if (ce != null
							&& !cityName
							.equals(ce.getEnShort())) {
						// The entity is parsed into selectedCity and then persisted with
						// writeLastInfo.
						ZentafenApplication.selectedCity.parseCityEntity(ce);
						ZentafenApplication.selectedCity.writeLastInfo();
					}
				}
				// 更新中间位置文字
				middleButton.setText(getTitleText() + "·" + ZentafenApplication.selectedCity.cn);
				break;

			case 111:
				if (data != null && data.getExtras() != null) {
					Bundle dataB = data.getExtras();
					CityEntity ce = (CityEntity) dataB
							.getSerializable("data");
					if (ce != null
							&& !cityName
							.equals(ce.getEnShort())) {
						ZentafenApplication.selectedCity.parseCityEntity(ce);
						ZentafenApplication.selectedCity.writeLastInfo();
					}
					// 更新中间位置文字
					if (ce != null) {
						middleButton.setText(getTitleText() + "·" + ce.getName());
					}
				}
				break;
		}
	}
	
	public YCLatLngPoint getCurrentPoint() {
		// Falls back to the selected city's point when no location fix exists.
		if(ZentafenApplication.getInstance().hasLocation()){
			return ZentafenApplication.currentLocation.getPoint();
		}else{
			return ZentafenApplication.selectedCity.getPoint();
		}
	}

	public void clearHomeState() {
		// Clears all presenter listeners, then re-adds the home fragment only if it is visible.
		homePresenter.clearListeners();
		if(homeFragment != null && homeFragment.isVisible()) {
			addHomeListener((HomeListener) homeFragment);
		}
	}

	public void addHomeListener(HomeListener listener) {
		homePresenter.addListener(listener);
	}

	public void loadHome() {
		homePresenter.load();
	}
	
	private void loadUserInfo() {
		if (ZentafenApplication.getInstance().getConfig().isLogin()) {
			// Runs only for logged-in users; the result arrives in UserInfoCallback.
			UserInfoLoader.load(null, new UserInfoCallback(this));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent for the handler below.
		setIntent(intent);
		IntentHelper.handleIntent(this, getIntent());
	}

	public boolean hasGift() {
		// Needs gift data, a selected city and a config check on the gift id.
		return giftInfo != null && ZentafenApplication.selectedCity != null
				&& ZentafenApplication.getInstance().getConfig().isGiftAvailable(giftInfo.getId());
	}

	/**
	 * @param isReward 是否第一次通过弹窗提示领取
	 */
	public void showGift(boolean isReward) {
		if (giftInfo != null) {
			// Type 0 uses the native dialog, which is built once and reused. Any other type opens
			// the gift URL in a web view, if a URL exists.
			if (giftInfo.getType() == 0) {
				if (giftDialog == null) {
					giftDialog = new GiftDialog(MainActivity.this, giftInfo, isReward);
				}

				// With isReward true the dialog is only built here, not shown.
				if (!isReward) {
					giftDialog.show();
				}
			} else {
				String url = giftInfo.getUrl();
				if (!TextUtils.isEmpty(url)) {
					Intent intent = new Intent(MainActivity.this,CommonWebViewActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Bundle bundle = new Bundle();
					bundle.putString("url", giftInfo.getUrl());
					bundle.putString("title", giftInfo.getTitle());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}
	}
	
	public void updateGiftView() {
		if (hasGift()) {
			rightButton.setVisibility(View.GONE);
			rightImage.setVisibility(View.VISIBLE);
			onEvent("hp_gift");


			// Built once and reused for every later gift icon.
			if(giftImageOptions == null){
				giftImageOptions = new  DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.gift_box_icon)
				.showImageOnFail(R.drawable.gift_box_icon)
				.showImageOnLoading(R.drawable.gift_box_icon)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisc(true).build(); 
			}
			ImageLoader.getInstance().displayImage(giftInfo.getImageUrl(), rightImage, giftImageOptions );
			// Popup type 1 shows the gift once, while the config says its popup is pending, then
			// marks it shown. Other types only prebuild the dialog.
			if (giftInfo.getPopupType() == 1) {
				if(ZentafenApplication.getInstance().getConfig().isGiftPopupPending(giftInfo.getId())) {
					showGift(true);
					ZentafenApplication.getInstance().getConfig().setGiftPopupShown(giftInfo.getId());
				}
			} else {
				if (giftDialog == null) {
					 giftDialog = new GiftDialog(this, giftInfo, false);
				}
			} 
		} else {
			rightImage.setVisibility(View.GONE);
			updateRightButton();
		}
	}

	public void updateRightButton(){
		// The 发现 button is visible only when there is no gift and the banner has a non-empty URL.
		if(hasGift()){
			if(rightButton != null)
				rightButton.setVisibility(View.GONE);
		}else if(bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getUrl())) {
			if(rightButton != null)
				rightButton.setVisibility(View.VISIBLE);
		}else{
			if(rightButton != null)
				rightButton.setVisibility(View.GONE);
		}
	}

	
	public void setHomeData(HomeData homeData, String cityName) {
		this.homeData = homeData;
		// Dropped so showGift builds a dialog for the new gift data.
		giftDialog = null;
		if (homeData != null) {
			giftInfo = homeData.getGiftInfo();
			bannerInfo = homeData.getBannerInfo();
		}
		// Runs tag, then gift, then skin updates, all from the data just stored.
		updateTagView();
		updateGiftView();
		handleSkinUpdate(cityName);
	}

	public void handleSkinUpdate(String cityName) {
		// Without skin info, the fragment re-skins with whatever it already has.
		if (homeData == null || homeData.getSkinInfo() == null) {
			updateHomeFragment();
			return;
		}
		
		HomeData.SkinInfo newSkinInfo = homeData.getSkinInfo();
		// The skin id is saved per city before readiness is checked, so it is recorded even while
		// the download is still pending.
		ZentafenApplication.getInstance().getConfig().setSkinId(cityName, newSkinInfo.getId());

		// Downloads through SkinService when the skin is not ready and a URL exists; otherwise it
		// updates the fragment at once.
		if (SkinUtil.isSkinReady(this, newSkinInfo.getId())) {
			updateHomeFragment();
		} else {
			// 下载新皮肤
			if (!TextUtils.isEmpty(newSkinInfo.getDownloadUrl())) {
				Intent it = new Intent(context, SkinService.class);
				Bundle bundle = new Bundle();
				bundle.putString("SKIN_DOWNLOAD_URL", newSkinInfo.getDownloadUrl());
				bundle.putString("SKIN_ID", newSkinInfo.getId());
				it.putExtras(bundle);
				context.startService(it);
			} else {
				updateHomeFragment();
			}
		}
	}

	public void updateTagView() {
		// A visible tag hides the red point and returns early, so the tag takes precedence over
		// the dot.
		if (homeData != null && TagManager.isMyTagEnabled(this)) {
			if (homeData.getTagInfo() != null) {
				redPointView.setVisibility(View.GONE);
				myTagLayout.setVisibility(View.VISIBLE);
				myTagContent.setText(homeData.getTagInfo().getContent());
				return;
			} else {
				myTagLayout.setVisibility(View.GONE);
			}
		} 
		updateRedPoint();
			
	}

	public void updateRedPoint() {
		List<NoticeMessage> nml = NoticeMessage.queryAll(this.getApplicationContext());
		// Shows the dot when any stored notice message exists or TagManager reports a red point.
		if((nml != null && nml.size() > 0) || TagManager.hasRedPoint(this)) {
			redPointView.setVisibility(View.VISIBLE);
		} else {
			redPointView.setVisibility(View.GONE);
		}
	}
	
}//end activity
