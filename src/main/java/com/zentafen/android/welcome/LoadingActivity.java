/*
 * Runs the launch splash screen: it starts analytics and background services, loads base data, and
 * shows a cover ad, the user's avatar or a plain wait. Then it leaves for the main page, or for a
 * shortcut order screen when launched with "extra_data". Timers, the skip button, the cover-ad
 * runnable and a broadcast receiver all lead to enterNextPage, which navigates at most once and
 * never while dataReceiver is registered. initData fixes the order: startTime is taken, the
 * local-data check may register dataReceiver, and initCover then reads that field to decide
 * whether to show the ad.
 */
package com.zentafen.android.welcome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eguan.drivermonitor.manager.ServiceManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.ChannelSourceProvider;
import com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.View.OOrderCarSelectAddressActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.business.ordercar.ShortcutOrderCarActivity;
import com.zentafen.android.common.dialog.CancelConfirmDialog;
import com.zentafen.android.display.CircleBitmapDisplayer;
import com.zentafen.android.letv.LetvHelper;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.my.manager.MyInfoManager;
import com.zentafen.android.network.oauth.OAuthHelper;
import com.zentafen.android.receive.ReceiveConfig;
import com.zentafen.android.service.basedata.BaseDataManager;
import com.zentafen.android.service.basedata.BaseDataService;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.utils.SyncManager;
import com.zentafen.android.windcontrol.PassengersDrivingRecordUploadService;

import java.util.List;

public class LoadingActivity extends BaseActivity {

	ImageView coverImage;
	private ImageView userHeadImage;

	private LinearLayout mainHeadLayout;
	private LinearLayout bannerLayout;
	TextView jumpOverView;
	ProgressBar progressBar;

	private BroadcastReceiver dataReceiver;
	private static final String TAG = LoadingActivity.class.getSimpleName();
	private long startTime;
	private long endTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A launch that only brings an existing task forward closes this instance at once and
		// skips all start-up work below.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
			finish();
		}else {
			setContentLayout(R.layout.loading, false);
			com.umeng.analytics.MobclickAgent.onEvent(ZentafenApplication.getInstance(), "hp_startup");
			ServiceManager.getInstance().startProgress(this,"YOUR_EGUAN_APP_KEY",ChannelSourceProvider.getChannel(this));
			NBSAppAgent.setLicenseKey(getString(R.string.nbs_key)).withLocationServiceEnabled(true).start(this);
			com.umeng.analytics.MobclickAgent.setDebugMode(true);

			com.umeng.analytics.AnalyticsConfig.setChannel(ChannelSourceProvider.getChannel(this));


			if(ZentafenApplication.getInstance() != null && ZentafenApplication.getInstance().getUserConfig() !=  null) {
				ZentafenApplication.getInstance().getUserConfig().addOpenAppNumber();
			}
			// Finishes every address-selection screen still open in the activity stack.
			closeOrderSelectPages();
			initView();
			MyInfoManager.getInstance().refresh();
			ConfigData.init(this);
			initData();

			Intent intent = new Intent(this, PassengersDrivingRecordUploadService.class);
			startService(intent);
		}
	}

	/**
	 * Created with the activity on the main thread, so posted runnables run on the UI thread;
	 * onDestroy removes them all.
	 */
	Handler handler = new Handler();

	@Override
	protected void initView() {
		coverImage = (ImageView) findViewById(R.id.img_loading_cover);
		jumpOverView = (TextView) findViewById(R.id.tv_jumpover);
        jumpOverView.setOnClickListener(new SkipClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.loading_progress);

		mainHeadLayout = (LinearLayout) findViewById(R.id.main_head);
		bannerLayout = (LinearLayout) findViewById(R.id.banner_lay);
		userHeadImage = (ImageView) findViewById(R.id.main_user_head);
	}

	/**
	 * Matches the exact class only, so subclasses of the address page stay open.
	 */
	private void closeOrderSelectPages() {
		List<Activity> stacks = ActivityStack.getInstance().getActivities();
		for(int i = 0;i < stacks.size(); i++) {
			Activity activity = stacks.get(i);
			if(activity != null && !activity.isFinishing() && 
					activity.getClass() == OOrderCarSelectAddressActivity.class){
				((OOrderCarSelectAddressActivity)activity).closePage();
			}
		}
	}

	@Override
	protected void initData() {
		if(ZentafenApplication.getInstance().getUserConfig().getUserLogin()){
			CancelConfirmDialog.request(this, false, null);
		}
		checkCorporateUser();
		// Taken before checkLocalData and initCover so that waitAndEnter and the white_time event
		// measure from this point.
		startTime = System.currentTimeMillis();
		checkLocalData();
		// Must follow checkLocalData because it reads dataReceiver: when local data is missing,
		// the receiver exists and the cover ad is skipped, leaving the receiver's waitAndEnter to
		// move on.
		initCover();
		startBaseDataSync();
	}


	private void initCover() {
		String url = ZentafenApplication.getInstance().getUserConfig().getDisplayCoverAd();
		// With an ad URL and local data present the ad is shown; with an ad URL but no local data
		// nothing is shown here. Without a URL, a logged-in user sees the avatar and others go
		// through waitAndEnter.
		if(!TextUtils.isEmpty(url)){
			if(dataReceiver == null){
				showCoverAd(url);
			}
		}else{
			if(isUserLogin()){
				showUserHead(BusinessMyEntity.getUserInfo().head_image);
			}else{
				waitAndEnter();
			}
		}
	}

	void waitAndEnter() {
		endTime = System.currentTimeMillis();
		// Integer seconds: 1999 ms gives 1 and waits a full 2000 ms more, about 4 s in all, while
		// 2000 ms gives 2 and enters at once.
		long spareTime = (endTime - startTime)/1000;
		if(spareTime < 2){
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					enterNextPage();
				}
			}, 2000);
		}else{
			enterNextPage();
		}
	}

	private void checkLocalData() {
		boolean hasBaseData = BaseDataService.hasLocalData();
		// Without local base data it shows the progress bar and waits for a refresh or
		// unzip-failure broadcast; with data present, login check and sync start at once.
		if (!hasBaseData) {
			progressBar.setVisibility(View.VISIBLE);
			LogUtils.log("popo", "loading has data:false");
			dataReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (intent.getAction().equals("com.zentafen.android.refreshUI")
							|| intent.getAction().equals("com.zentafen.android.unzip_local_data_failed")) {
						// Must clear dataReceiver before waitAndEnter, or enterNextPage would keep
						// returning early.
						unregisterDataReceiver();
						if(isUserLogin()){
							checkLoginAndSync();
						}
						waitAndEnter();
					}
				}
			};

			IntentFilter filter = new IntentFilter();
			filter.addAction("com.zentafen.android.refreshUI");
			filter.addAction("com.zentafen.android.unzip_local_data_failed");
			registerReceiver(dataReceiver, filter);
		} else {
			LogUtils.log("popo", "loading has data:true");
			checkLoginAndSync();
		}
	}

	/**
	 * Setting the field to null unblocks enterNextPage and makes a second call do nothing;
	 * exceptions from unregisterReceiver are printed and swallowed.
	 */
	void unregisterDataReceiver() {
		try {
			if(dataReceiver != null){
				unregisterReceiver(dataReceiver);
				dataReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showCoverAd(String url) {
		LogUtils.log("popo", "loading adpic url:" + url);
		mainHeadLayout.setVisibility(View.GONE);
		// The banner replaces the head layout, and CoverAdRunnable is posted 3.5 s later whatever
		// the image load does.
		bannerLayout.setVisibility(View.VISIBLE);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new CoverImageDisplayer(this))
				.build();

		ImageLoader.getInstance().displayImage(url, coverImage, options, new CoverImageLoadingListener(this));
		handler.postDelayed(new CoverAdRunnable(this), 3500);
	}

	public void showUserHead(String head_url) {
		mainHeadLayout.setBackgroundColor(getResources().getColor(R.color.white)) ;
		mainHeadLayout.setVisibility(View.VISIBLE);
		bannerLayout.setVisibility(View.GONE);
		// An empty or failing URL shows the default head drawable; navigation is tried after 2 s
		// regardless of the image.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.main_user_head)
				.showImageForEmptyUri(R.drawable.main_user_head)
				.resetViewBeforeLoading(false)
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new CircleBitmapDisplayer())
				.build();
		ImageLoader.getInstance().displayImage(head_url, userHeadImage, options);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				enterNextPage();
			}
		}, 2000);
	}

	private void startBaseDataSync() {
		BaseDataService.startLoad(1);
	}

	void checkLoginAndSync() {
		boolean netState = NetworkUtils.isNetworkAvailable(this);
		// Without network only a toast is shown and no sync starts; callers still go on to
		// waitAndEnter.
		if (!netState) {
			CommonUtils.showToast(this, R.string.net_error);
			return;
		}
		String token = ZentafenApplication.getInstance().getUserConfig().getAccessToken();
		// With no stored access token, a token is requested first and AccessTokenListener receives
		// the outcome; otherwise sync starts directly.
		if(TextUtils.isEmpty(token)){
			OAuthHelper.requestToken(new AccessTokenListener(this), LoadingActivity.class.getSimpleName());
		}else{
			syncBaseData();
		}
	}

	void syncBaseData() {
		SyncManager.getInstance().start();
		BaseDataManager.getInstance().load(2);
	}

	/**
	 * Guards navigated, because enterNextPage can be reached from the skip button, posted timers,
	 * the cover-ad runnable and the receiver.
	 */
	private Object lock = new Object();
	/**
	 * 增加标记避免重复跳转
	 */
	private boolean navigated = false;
	void enterNextPage() {
		synchronized (lock) {
			if (navigated) {
				return;
			}
			// While local data is still being prepared nothing happens and navigated stays false,
			// so the receiver's later call can still navigate.
			if(dataReceiver != null){
				return;
			}
			navigated = true;
			long time =  System.currentTimeMillis() - startTime;
			// 1 when start-up took up to 10 s and 2 beyond that: 10000 ms gives 1 and 12000 ms
			// gives 2.
			int flag = 1;
			if( time > 10000l){
				flag = 2;
			}
			com.umeng.analytics.MobclickAgent.onEvent(ZentafenApplication.getInstance(), "white_time",flag);
			// The shortcut path flags the launch as from a shortcut and opens an order screen
			// built from the serialized entity instead of the main page.
			if(getIntent().hasExtra("extra_data")){
				ZentafenApplication.launchedFromShortcut = true;
				String extra_data = getIntent().getStringExtra("extra_data");
				QuickCarEntity quickCar = QuickCarEntity.fromString(extra_data);
                startShortcutOrder(quickCar);
			} else {
				startMainPage();
			}
		}
	}

	private void startShortcutOrder(QuickCarEntity quickCar) {
		com.umeng.analytics.MobclickAgent.onEvent(this, "hp_myshortcut_desktop");
		BusinessCommitOrderEntity entity = quickCar.content.toBCOrderEntity();
		entity.user_id = quickCar.userId;
		Intent intent = new Intent(this, ShortcutOrderCarActivity.class);
		intent.putExtra("BusinessCommitOrderEntity", entity);
		startActivity(intent);
		finish();
	}

	private void startMainPage() {
		// Returns without navigating; since navigated is already true, later enterNextPage calls
		// also do nothing.
		if (ReceiveConfig.isReceiving) {
			return;
		}
		Intent intent = new Intent(this, YCMainPageActivity.class);
		Intent data = getIntent();
		// Forwards every launch extra to the main page.
		if(data != null && data.getExtras() != null){
			intent.putExtras(data.getExtras());
		}
		// When LetvHelper is enabled it starts the intent and this activity is not finished here.
		// Otherwise CLEAR_TOP removes activities above an existing main page, and the splash
		// finishes.
		if(LetvHelper.isEnabled()){
			LetvHelper.start(this,intent);
		}else{
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	private void checkCorporateUser() {
		boolean userLogin = ZentafenApplication.getInstance().getUserConfig().getUserLogin();
		if (!userLogin) {
			return;
		}

		String hasCorp = BusinessMyEntity.getUserInfo().has_corporate;
		// Only a value equal to "1" triggers the corporate check; null or any other value counts
		// as not corporate.
		if ("1".equals(hasCorp)) {
			CancelConfirmDialog.requestCorporate(new CorporateCheckCallback(this));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	boolean isUserLogin() {
		return ZentafenApplication.getInstance().getUserConfig().getUserLogin();
	}

	@Override
	protected void onDestroy() {
		// Drops every pending delayed navigation so nothing is started after destruction, then
		// unregisters the receiver if it is still registered.
		handler.removeCallbacksAndMessages(null);
		unregisterDataReceiver();
		super.onDestroy();
	}
}
