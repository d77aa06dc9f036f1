/*
 * Drives the home screen: a title bar with an avatar or back icon, a gift image, a title button
 * with a banner arrow, a map fragment, an order-creation fragment and a message-center strip.
 * initData must run first because it builds the presenter. loadData then creates both fragments,
 * which bindListeners, setMapPadding and several lifecycle callbacks use without null checks.
 * pageMode is switched by setPageState between the calling mode and the confirm-info mode, and it
 * decides what the title bar, red dot, message center and back key do. A city-selection event
 * flows through onPoiSelected into onPoiChanged, which updates the map, the shared last-shown
 * location, the presenter and the order fragment.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.View;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.Biz.FunctionBiz.Base.View.BaseCityActivity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.AdEntity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Presenter.MainPagePresenter;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.home.HomeNotificationEntity;
import com.zentafen.android.business.home.msgcenter.MsgCenterDataManager;
import com.zentafen.android.business.home.msgcenter.MsgCenterPanel;
import com.zentafen.android.business.home.msgcenter.MsgCenterView;
import com.zentafen.android.business.model.AppDataManager;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.SkinEntity;
import com.zentafen.android.business.selectcity.CitySelectEvent;
import com.zentafen.android.business.selectcity.SelectCityZCActivity;
import com.zentafen.android.chat.ChatUris;
import com.zentafen.android.common.MainPageCallback;
import com.zentafen.android.common.NetErrorReceiver;
import com.zentafen.android.common.NetSpeedMonitor.SlowNetObserver;
import com.zentafen.android.common.NetStateNotifier;
import com.zentafen.android.common.SlowNetHandler;
import com.zentafen.android.common.TaskStack;
import com.zentafen.android.guideview.view.GuideUtils;
import com.zentafen.android.imageloader.CircleBitmapDisplayer;
import com.zentafen.android.location.LocationUris;
import com.zentafen.android.login.ResetPasswordActivity;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.model.NoticeMessage;
import com.zentafen.android.my.MoreActivity;
import com.zentafen.android.my.MyInfoActivity;
import com.zentafen.android.my.MyView.MyAct;
import com.zentafen.android.network.oauth.OAuthManager;
import com.zentafen.android.network.oauth.TokenLog;
import com.zentafen.android.service.UpdateService;
import com.zentafen.android.specialcar.entity.CityOrderShortEntity;
import com.zentafen.android.specialcar.entity.OrderShortContentEntity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.DeepLinkUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.utils.SpanUtils;
import com.zentafen.android.utils.ToastUtils;
import com.zentafen.android.view.BannerController;
import com.zentafen.android.view.ScaleImageView;
import com.zentafen.android.windcontrol.PassengersDrivingRecordUploadService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCLatLngPoi;
import elmevel.map.entity.YCRegion;

/**
 * 本类是主页界面，
 * 包含了titile，
 * 主内容区域有两个fragment ,地图fragment和叫车(订单)fragment,当前负责管理两者的显示和处理各类事件
 */
@NBSInstrumented
public class YCMainPageActivity extends BaseCityActivity implements View.OnClickListener,
		MainPageView, MainPageCallback,TraceFieldInterface {

	public static boolean isRunning = false;


	/**activity 当前的状态 */
	public int pageMode = PAGE_MODE_INTER;
	/**
	 * 页面状态：确认用车信息界面
	 */
	public static final int PAGE_MODE_CONFIRM_INFO = 2;
	/**
	 * 页面状态：内部(呼叫)状态
	 */
	public static final int PAGE_MODE_INTER = 1;

	/* views */

	private ContentResolver contentResolver;

	/**
	 * 标题栏左侧图像(头像)
	 */
	private ImageView leftImage;
	/**
	 * 标题栏右侧图像
	 */
	private ImageView rightImage;
	/**
	 * 标题栏中央的按钮
	 */
	public Button titleButton;

	/**
	 * Divider under the title bar; setPageState hides it in the calling mode and shows it on the
	 * confirm screen.
	 */
	private View titleSplit;
	/**
	 * Container view handed to BannerController each time initBanner builds a new controller.
	 */
	private View banner;

	/**
	 * 标题旁的箭头
	 */
	public ScaleImageView arrowImage;
	/**
	 * Set to the wall-clock time in milliseconds when initData runs.
	 */
	public long startTime = 0L;
	/**
	 * Created lazily by registerSettingsObserver. It is registered on ChatUris.URI in every
	 * onResume and unregistered in every onPause, so it only listens while the page is in the
	 * foreground.
	 */
	ContentObserver settingsObserver;
	/**
	 * Registered by registerUserReceiver during loadData and unregistered in onDestroy; its
	 * handlers reach into orderFragment, presenter and the title views.
	 */
	ActionReceiver actionReceiver;
	/**
	 * Replaced by a new controller on every initBanner call; stopBannerAnimation tolerates it
	 * still being null.
	 */
	private BannerController bannerController;
	/**
	 * Assigned in initViews and used by initMapFragment and initOrderFragment to attach the two
	 * fragments to their containers.
	 */
	private android.support.v4.app.x fragmentManager;

	/**
	 * 头像上的小红点
	 */
	private ImageView redPoint;
	/**
	 * Registered in loadData and unregistered in onDestroy.
	 */
	private NetErrorReceiver netErrorReceiver;

	/**
	 * Registered with NetStateNotifier under the slow-network key in initSlowNetObserver, and it
	 * shares the handler returned by getNetErrorHandler.
	 */
	private SlowNetObserver slowNetObserver;
	/**
	 * Built lazily by getNetErrorHandler, so checkSignal and slowNetObserver use the same
	 * instance.
	 */
	private SlowNetHandler slowNetHandler;

	/**
	 * Created in initMapFragment during loadData. onWindowFocusChanged, onPause and onDestroy call
	 * it without a null check, so loadData must have run before those callbacks arrive.
	 */
	MapFragment mapFragment;// 地图fragment
	CreateOrderFragment orderFragment;// 叫车fragment

	private TextView msgCenterChatNum; // 消息中心未读信息数目
	private TextView orderChatNum;// 订单界面消息中心的未读信息数目

	RelativeLayout mainLayout;// 主布局
	MsgCenterView msgCenterView;// 消息中心
	private RelativeLayout msgMoreLayout;// 消息更多

	/**
	 * Sum of unReadNum over every loaded notification, recomputed in loadMsgCenter. It is shown on
	 * the badge only when more than one notification exists.
	 */
	private int unreadCount = 0; // 未读消息数
	/** 选择城市的requestCode */
	public static final int REQUEST_CODE_BACK_TO_MAIN = 110;

	/**
	 * Built in initData with this activity as both its view and its callback. loadData,
	 * setPageState and the broadcast handlers rely on it being set.
	 */
	MainPagePresenter presenter;// 主页的presenter

	/**
	 * 本实例对应的消息盒子中心的数据manager
	 */
	MsgCenterDataManager msgCenterData;
	/**
	 * 消息盒子
	 */
	MsgCenterPanel msgCenterPanel;




	/*
     * 窗口是否获得焦点
     */
	private boolean windowFocused;

	/**
	 * Becomes true in loadData when the launching intent carries the to_where_for_letv extra.
	 */
	boolean fromLetv = false;
	/**
	 * Created during construction, so it posts to the main thread's looper; ActionReceiver delays
	 * the login runnable through it.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Cleared to null by updateHeadImage whenever the default avatar icon is shown.
	 */
	public Drawable headDrawable = null;

	/** 为false时表示需要刷新地图 */
	private boolean shouldRefresh = true;

	/**
	 * Registered in initData on LocationUris.URI, including descendant URIs, and unregistered in
	 * onDestroy through the saved contentResolver.
	 */
	private ContentObserver locationObserver = new LocationObserver(this,new Handler());

	/** 是否从我的运力界面跳转而来 */
	public boolean fromCapacity = false;

	/**
	 * Time of the last back press that showed the exit toast; onKeyDown compares against it for
	 * the two-second double-press exit.
	 */
	long lastBackPressTime = 0L;


	/**
	 * Forwards the padding straight to the map fragment, so it is only valid after loadData has
	 * created mapFragment.
	 */
	@Override
	public void setMapPadding(int bottomPadding) {
		this.mapFragment.setBottomPadding(bottomPadding);
	}

	@Override
	public int getPageMode() {
		return pageMode;
	}

	/**
	 * Does nothing while no notifications are loaded, so an empty list keeps whatever visibility
	 * was set before. For example, one notification with 3 unread hides the badge, because the
	 * badge needs both unreadCount above 0 and at least two notifications.
	 */
	public void updateMsgCenterVisibility(boolean show) {
		if (this.msgCenterData != null && this.msgCenterData.getNotifications().size() > 0) {
			if (show && pageMode == PAGE_MODE_INTER) {
				this.msgCenterView.setVisibility(View.VISIBLE);
				if (unreadCount > 0 && this.msgCenterData.getNotifications().size() > 1) {
					this.msgCenterChatNum.setVisibility(View.VISIBLE);
					this.msgCenterChatNum.setText(unreadCount + "");
				} else {
					this.msgCenterChatNum.setVisibility(View.GONE);
				}
			} else {
				this.msgCenterView.setVisibility(View.GONE);
				this.msgCenterChatNum.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean isWindowFocused(){
		return windowFocused;
	}

	/**
	 * Registers this activity with EventBus, which delivers CitySelectEvent to onEventMainThread,
	 * and with NetStateNotifier and the location observer, then builds the presenter that loadData
	 * needs.
	 */
	@Override
	public void initData() {
		startTime = System.currentTimeMillis();

		EventBus.getDefault().register(this);
		NetStateNotifier.getInstance().register(this, "net_state_change_on");

		// The resolver is kept in a field so onDestroy can unregister locationObserver from the
		// same instance.
		contentResolver = getContentResolver();
		contentResolver.registerContentObserver(LocationUris.URI, true, locationObserver);
		this.presenter = new MainPagePresenter(this, this);

	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_main_page);
	}

	/**
	 * Looks up the title, banner and message-center views, starts with the message center hidden,
	 * and loads notifications. msgCenterPanel is then built from the list that getNotifications
	 * returns after that load.
	 */
	@Override
	public void initViews() {

		leftImage = (ImageView) findViewById(R.id.image_left);
		leftImage.setVisibility(View.VISIBLE);
		rightImage = (ImageView) findViewById(R.id.image_right);
		titleButton = (Button) findViewById(R.id.button_middle);
		titleButton.setText(getString(R.string.app_name));
		arrowImage = (ScaleImageView) findViewById(R.id.arrow_si);
		titleSplit = findViewById(R.id.title_split);
		banner = findViewById(R.id.banner);
		fragmentManager = k_();
        /*头像上的小红点*/
		redPoint = (ImageView) this.findViewById(R.id.redPoint);

		mainLayout = (RelativeLayout) this.findViewById(R.id.rl_main);
		msgMoreLayout = (RelativeLayout) this.findViewById(R.id.rl_msg_more);
		msgCenterView = (MsgCenterView) this.findViewById(R.id.custom_msg_center);
		msgCenterChatNum = (TextView) this.findViewById(R.id.tv_main_msg_center_chat_num);
		orderChatNum = (TextView) this.findViewById(R.id.tv_order_chat_num);
		this.findViewById(R.id.v_bottom_line).setVisibility(View.GONE);
		msgCenterView.setBackgroundResource(R.drawable.bg_msg_center);
		msgCenterView.setVisibility(View.GONE);
		if (mapFragment != null) {
			mapFragment.setMsgCenterVisible(false);
		}
		msgCenterData = new MsgCenterDataManager(this, new MsgCenterClickListener(this));
		msgCenterData.loadNotifications();
		msgCenterPanel = new MsgCenterPanel(this, msgCenterData.getNotifications());
	}

	/**
	 * The order of steps matters: fragments must exist before initMap is called on mapFragment,
	 * and the net-error receiver is registered before checkUpdate sends its broadcast.
	 */
	@Override
	public void loadData() {
		if(getIntent() != null && getIntent().hasExtra("to_where_for_letv"))
			fromLetv = true;
        /* 是否从我的运力界面跳转而来 */
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// from_Type defaults to 0 when absent, so only the exact value compared below
				// marks the capacity entry.
				int type = bundle.getInt("from_Type", 0);
				if (type == 191637)
					fromCapacity = true;
			}
		}
		if (fromCapacity) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "capacity_open");
		}
		presenter.requestCityConfig(this.presenter.getCurrentCity(), 10);

		loadSkin();

		// initFragments must precede the next line, because mapFragment stays null until
		// initMapFragment runs.
		initFragments();

		mapFragment.initMap(this);

		registerNetErrorReceiver();


		registerUserReceiver();
		// 检查更新
		checkUpdate();
		initSlowNetObserver();
	}


	@Override
	public void bindListeners() {
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		titleButton.setOnClickListener(this); // 标题点击事件
		arrowImage.setOnClickListener(this);


		bindMapListeners();
		DeepLinkUtils.handleIntent(this,getIntent());

		com.umeng.analytics.MobclickAgent.onEvent(this, "hp");

	}


    /**
     * 绑定地图事件回调
     */
    private void bindMapListeners() {
        mapFragment.setMapStateListener(new MapStateListener(this));
        mapFragment.setMapPoiListener(new MapPoiListener(this));
    }

	/**
	 * Records an analytics event, then leaves the gift action to the presenter.
	 */
	public void onGiftClick() {
		com.umeng.analytics.MobclickAgent.onEvent(this,"hp_gift");
		this.presenter.handleGiftClick();
	}


	/**
	 * In the calling mode the dot shows when getMessages4Point returns at least one message or
	 * GuideUtils asks for it. In any other mode the dot is hidden.
	 */
	public void updateRedPoint() {// 该方法用来更新小红点的提示
		if(PAGE_MODE_INTER==pageMode) {
			List<NoticeMessage> data = NoticeMessage.getMessages4Point(getApplicationContext());
			if ((data != null && data.size() > 0)||GuideUtils.shouldShowMyRedPoint(YCMainPageActivity.this)) {
				redPoint.setVisibility(View.VISIBLE);

			} else {
				redPoint.setVisibility(View.GONE);
			}
		}else {// 非主页状态时隐藏小红点
			redPoint.setVisibility(View.GONE);
		}
	}

	/**
	 * The notifications list goes to the My page as an extra. markMyRedPointShown runs before
	 * updateRedPoint, so the dot can clear right away unless pending messages still keep it on.
	 */
	public void openMyPage() {
		//打开“我的”界面
		com.umeng.analytics.MobclickAgent.onEvent(this, "hp_my");
		Intent intent = new Intent(YCMainPageActivity.this,
				MyAct.class);
		intent.putExtra("notifications", this.msgCenterData.getNotifications());

		GuideUtils.markMyRedPointShown(this);
		updateRedPoint();
		startActivity(intent);

		overridePendingTransition(R.anim.anim_up_in, 0);
	}

	/**
	 * 打开城市选择页面
	 */
	@Override
	public void openCitySelect() {

		com.umeng.analytics.MobclickAgent.onEvent(ZentafenApplication.getInstance(), "hp_city");//打开地域选择页面
		Intent intent = new Intent(this, SelectCityZCActivity.class);
		intent.putExtra("City_from", 1);// 1 表示从首页切换城市

		startActivityForResult(intent, REQUEST_CODE_BACK_TO_MAIN); //处理选择城市的结果

		overridePendingTransition(R.anim.animalpha, 0);

	}

	/**
	 * Builds a fresh controller from the presenter's current banner data and listener;
	 * updateTitleState calls it whenever the title expands.
	 */
	@Override
	public void initBanner() {


		bannerController = new BannerController(this, banner, presenter.getBannerData(), arrowImage, presenter.getBannerListener());


	}

	public MainPagePresenter getPresenter() {
		return presenter;
	}

	/**
	 * Stores the mode first, because updateHeadImage, updateRedPoint and updateMsgCenterVisibility
	 * all read pageMode. The left image stays visible in both modes and only its icon and size
	 * change.
	 */
	@Override
	public void setPageState(int mode) {
		this.pageMode = mode;
		leftImage.setVisibility(View.VISIBLE);
		switch (mode) {
		case PAGE_MODE_INTER:
			titleButton.setClickable(true);
			updateHeadImage(leftImage);
			// The gift image is shown here only when the presenter enables gifts; it is not hidden
			// in the other case.
			if (presenter.isGiftEnabled()) {
				rightImage.setVisibility(View.VISIBLE);
			}
			SpannableStringBuilder spannable = new SpannableStringBuilder();
			spannable.clear();
			spannable.append(getString(R.string.app_name));
			String curCity = "";

            /*
            * 1.第一次登陆
            * 2.没有切换城市
            * 3.没有获取到城市代码
            *
            * 不拼接城市
            * */
			if (mapFragment != null
					&& mapFragment.isFirstLocation() && !poiChanged && ZentafenApplication.getInstance().getYCSharedPreferences().isFirstOpenApp() && mapFragment.isLocationSettled()&&!cityChanged
					|| this.presenter.getCurrentCity() == null
					|| TextUtils.isEmpty(this.presenter.getCurrentCity().cn)) {

			} else {
				curCity = this.presenter.getCurrentCity().cn;
				spannable.append("·").append(
						SpanUtils.buildSpan(curCity, 1.0F, getResources()
								.getColor(R.color.cor_888888)));
			}
			titleButton.setText(spannable.toString());

			findViewById(R.id.vg_title).setBackgroundColor(getResources().getColor(R.color.cor_A3));
			titleSplit.setVisibility(View.GONE);
			// The arrow is shown only when the presenter has a banner; otherwise its animation is
			// stopped before it is hidden.
			if (presenter.hasBanner()){
				arrowImage.setVisibility(View.VISIBLE);
			}else{
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
			}

			updateMsgCenterVisibility(true);
			updateRedPoint();
			break;
		// Confirm-info mode uses a fixed, non-clickable title, hides the arrow, gift image and
		// message center, and shows the divider.
		case PAGE_MODE_CONFIRM_INFO:
			titleButton.setText("确认用车信息");
			titleButton.setClickable(false);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			titleSplit.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.GONE);

			updateHeadImage(leftImage);
			updateMsgCenterVisibility(false);
			updateRedPoint();
			break;
		default:
			break;
		}
	}

	/**
	 * Covers three cases. In the calling mode with a logged-in user who has a head_image URL, it
	 * loads a circular 26dp avatar. In the calling mode otherwise, it shows the default 22dp icon
	 * and clears headDrawable. In any other mode it shows a 22dp back icon. Every caller passes
	 * leftImage, so header and leftImage refer to the same view.
	 */
	private void updateHeadImage(ImageView header) {
		if(PAGE_MODE_INTER == pageMode) {
			if(BusinessMyEntity.getUserInfo()!=null
					&& !TextUtils.isEmpty(BusinessMyEntity.getUserInfo().head_image)
					&& ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin()){
				RelativeLayout.LayoutParams mListViewParam = new RelativeLayout.LayoutParams(
						DensityUtils.dip2px(this,26f),
						DensityUtils.dip2px(this,26f));
				mListViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
				header.setLayoutParams(mListViewParam);
				// The default icon covers loading, failure and an empty URI. RGB_565 uses 2 bytes
				// per pixel instead of 4, and memory and disk caching avoid reloading on each mode
				// switch.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnFail(R.drawable.icon_my_new)
						.showImageForEmptyUri(R.drawable.icon_my_new)
						.showImageOnLoading(R.drawable.icon_my_new)
						.resetViewBeforeLoading(false)
						.cacheOnDisk(true)
						.cacheInMemory(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new CircleBitmapDisplayer())
						.build();

				ImageLoader.getInstance().displayImage(BusinessMyEntity.getUserInfo().head_image
						,header
						,options
						, new HeadImageLoadListener(this, header));
			}else{
				headDrawable = null;
				header.setImageResource(R.drawable.icon_my_new);
				RelativeLayout.LayoutParams mListViewParam = new RelativeLayout.LayoutParams(
						DensityUtils.dip2px(this,22f),
						DensityUtils.dip2px(this,22f));
				mListViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
				header.setLayoutParams(mListViewParam);
			}
		}else {
			leftImage.setImageResource(R.drawable.icon_back_raiseprice);
			RelativeLayout.LayoutParams mListViewParam = new RelativeLayout.LayoutParams(
					DensityUtils.dip2px(this,22f),
					DensityUtils.dip2px(this,22f));
			mListViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
			header.setLayoutParams(mListViewParam);
		}
	}

	/**
	 * Skipped while the activity is finishing.
	 */
	@Override
	public void stopBannerAnimation() {
		if (bannerController != null && !isFinishing()) {
			bannerController.stopAnimation();
		}
	}

	/**
	 * When expanded, it rebuilds the banner and makes the title clickable; the arrow is enabled
	 * only in the calling mode. When collapsed, both the arrow and the title become inert. The
	 * click listeners are bound again in the expanded branch.
	 */
	@Override
	public void updateTitleState(boolean expand, String tag) {
		if (expand) {
			initBanner();
			titleButton.setClickable(true);
			if (pageMode == PAGE_MODE_INTER) {
				arrowImage.setClickable(true);

				// 判断是否显示有箭头的动画
				GuideUtils.markBannerGuideShown(this);
				if (GuideUtils.shouldShowArrowAnimation(this) ) {
					arrowImage.startScaleAnimation();
				}

				arrowImage.setVisibility(View.VISIBLE);
			} else {
				arrowImage.clearAnimation();
				arrowImage.setClickable(false);
				arrowImage.setVisibility(View.GONE);
			}
			titleButton.setOnClickListener(this);
			arrowImage.setOnClickListener(this);
		} else {
			arrowImage.clearAnimation();
			arrowImage.setClickable(false);
			arrowImage.setVisibility(View.GONE);
			titleButton.setClickable(false);
		}
	}

	public void initFragments() {
		initMapFragment();
		initOrderFragment();
	}

	/**
	 * Reuses an existing instance and skips the add when the fragment is already attached, so
	 * repeated calls do not attach it twice.
	 */
	public void initMapFragment() {
		if (mapFragment == null) {
			mapFragment = MapFragment.newInstance();
		}
		if (!mapFragment.isAdded()) {
			// 容器是MainPage_Map_FL ,将要放到容器中的是mapFragment
			fragmentManager.a().a(R.id.MainPage_Map_FL, mapFragment).c();
			fragmentManager.b();
		}
	}

	/**
	 * Same idempotent attach as initMapFragment, but into the top container.
	 */
	public void initOrderFragment() {
		if (orderFragment == null) {
			orderFragment = new CreateOrderFragment();
		}
		if (!orderFragment.isAdded()) {
			fragmentManager.a().a(R.id.MainPage_Top_FL, orderFragment).c();
			fragmentManager.b();
		}
	}

	public CreateOrderFragment getOrderFragment() {
		return orderFragment;
	}

	public MapFragment getMapFragment() {
		return mapFragment;
	}

	/**
	 * The left image is the avatar in the calling mode and opens My page. On the confirm screen it
	 * is a back arrow handled by the order fragment.
	 */
	public void onLeftClick() {

		switch (pageMode) {
		case PAGE_MODE_INTER:
			openMyPage();
			break;
		case PAGE_MODE_CONFIRM_INFO:
			if (orderFragment != null) {
				orderFragment.handleBack();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * finishEditing runs for every key before any dispatch. A handled back press returns true;
	 * other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (orderFragment != null) {
			orderFragment.finishEditing();
		}
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& pageMode == PAGE_MODE_CONFIRM_INFO) {
			if (orderFragment != null) {
				orderFragment.handleBack();
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK && pageMode == PAGE_MODE_INTER) {
			if (msgCenterPanel.isShowing()) {
				msgCenterPanel.dismiss();
			} else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtils.show("再按一次退出快行");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Finishes this page with a slide-out animation, then every activity tracked by
				// ActivityStack.
				finish();
				overridePendingTransition(0, R.anim.translate_bottom_out);
				ActivityStack.getInstance().finishAll();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

    /**
     * 隐藏titleBar右侧活动按钮
     */
	@Override
	public void hideRightImage() {
		rightImage.setVisibility(View.GONE);
	}

    /**
     * 更新右上角活动按钮图片
     */
	@Override
	public void showRightImage(String imageUrl) {
		if (pageMode == PAGE_MODE_INTER) {
			rightImage.setVisibility(View.VISIBLE);
		} else {
			rightImage.setVisibility(View.GONE);
		}

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(false)
				.cacheOnDisk(true)
				.showImageOnFail(R.drawable.gift_box_icon)
				.showImageOnLoading(R.drawable.gift_box_icon)
				.showImageForEmptyUri(R.drawable.gift_box_icon)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.build();
		ImageLoader.getInstance().displayImage(imageUrl, rightImage,options);
	}

	/**
	 * Dispatches on the action string. Most branches act only when orderFragment and its order
	 * controller exist, because the broadcast can arrive before loadData has attached the
	 * fragments.
	 */
	class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.zentafen.android.user_login".equals(action)) {
				if (orderFragment!=null&&orderFragment.getOrderController()!=null) {
					// The login runnable waits 1000 ms when the order fragment is busy, and 0 ms
					// otherwise.
					mHandler.postDelayed(new UserLoginRunnable(this), orderFragment.isBusy() ? 1000l: 0l);
					updateHeadImage(leftImage);
				}

			} else if ("com.zentafen.android.user_login_out".equals(action)) {
				// User data is cleared first, and handleLogout runs in this branch whether or not
				// the fragment exists.
				BusinessMyEntity.clearAllUserData(context);
				if (orderFragment!= null && orderFragment.getOrderController()!=null ) {
					orderFragment.getOrderController().onLogout();
					updateHeadImage(leftImage);
				}
				handleLogout(context, intent);
			} else if ("com.zentafen.android.refreshUI".equals(action)) {
				// 清空AppDataManager中缓存的列表数据
				AppDataManager.getInstance().clearCache();
				if (orderFragment!= null && orderFragment.getOrderController()!=null ) {
					LogUtils.info("mainpage", "[RefreshReceiver]initMenuByCity");
					int delayMillis = 5000;

					// On the first app open the menu setup is posted 5000 ms later on the main
					// looper, or with no delay when the intent carries the to_where_for_letv
					// extra. On later opens it runs at once with the last shown region.
					if (ZentafenApplication.getInstance().getYCSharedPreferences().isFirstOpenApp()) {
						if (intent != null && intent.hasExtra("to_where_for_letv"))// 带有快速支付参数时不延时
							delayMillis = 0000;
						new Handler(Looper.getMainLooper()).postDelayed(new InitMenuRunnable(this), delayMillis);
					} else {
						orderFragment.initMenuByCity(ZentafenApplication.lastShowLocation.getPoi().getRegion(), false);
					}

				}
			}

			else if ("com.zentafen.android.refreshAPP".equals(action)) {
				presenter.requestCityConfig(presenter.getCurrentCity(), 10);
			} else if ("com.zentafen.android.refres.cartype.data".equals(action)) {
				//刷新车型数据
				if (orderFragment!= null && orderFragment.getOrderController()!=null) {
					orderFragment.getOrderController().refreshCarTypes();
				}
			} else if ("com.zentafen.android.refresh_skin".equals(action)) {
				// The skin broadcast reloads the skin here and in both fragments.
				refreshAll();
			}
		}
	}

	/**
	 * Creates the observer once; since onPause unregisters it, each onResume registration is
	 * paired with one removal.
	 */
	private void registerSettingsObserver() {
		if (settingsObserver == null) {
			settingsObserver = new SettingsObserver(this,new Handler());
		}
		getContentResolver().registerContentObserver(ChatUris.URI, true,
				settingsObserver);

	}



	/**
	 * Listens for the net-error and check-update actions. checkUpdate sends the second action, and
	 * loadData registers this receiver before calling checkUpdate.
	 */
	private void registerNetErrorReceiver() {
		netErrorReceiver = new NetErrorReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zentafen.android.NetErrorBroadCastRecever.netErrorAction");
		filter.addAction("com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
		registerReceiver(netErrorReceiver, filter);
	}

	/**
	 * logout_type defaults to 1. Type 1 goes to My page. Type 2 goes to the verification login,
	 * trims TaskStack to this page and finishes MyInfoActivity. Type 3 shows an optional tip, goes
	 * to the verification login and finishes every other activity. A null intent also goes to My
	 * page.
	 */
	private void handleLogout(Context context, Intent intent) {
		Intent i = new Intent();
		if (intent != null) {
			int logoutType = intent.getIntExtra("logout_type", 1);
			int event_id = TokenLog.nextId();
			switch (logoutType) {
			case 1:
				i.setClass(context, MyAct.class);// 默认登出，跳转到我的界面
				TokenLog.writeLog(TokenLog.LogType.Type_Normal_Logout, event_id,
						MoreActivity.class.getSimpleName());
				break;
			case 2:
				i.setClass(context, VerificationLoginActivity.class);
				TaskStack.getInstance().removeOthers(YCMainPageActivity.class);
				ActivityStack.getInstance().finishActivity(MyInfoActivity.class);// 关闭相关ui
				TokenLog.writeLog(TokenLog.LogType.Type_Normal_Logout, event_id,
						ResetPasswordActivity.class.getSimpleName());
				break;
			case 3:
				String n = intent.getStringExtra("logout_relogin_tip");
				if (!TextUtils.isEmpty(n)) {
					ToastUtils.show(n);
				}
				i.setClass(context, VerificationLoginActivity.class);
				TaskStack.getInstance().removeOthers(YCMainPageActivity.class);
				ActivityStack.getInstance().finishOthers(YCMainPageActivity.class);// 关闭相关ui
				TokenLog.writeLog(TokenLog.LogType.Type_Normal_Logout, event_id,
						OAuthManager.class.getSimpleName());
				break;
			default:
				break;
			}
		} else {
			i.setClass(context, MyAct.class);
		}
		// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and clears the
		// activities above it, instead of stacking a new copy.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(i);
	}

	public void registerUserReceiver() {
		actionReceiver = new ActionReceiver(); // 接收登录、退出等广播消息
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zentafen.android.user_login");
		filter.addAction("com.zentafen.android.user_login_out");
		filter.addAction("com.zentafen.android.refreshUI");
		filter.addAction("com.zentafen.android.refreshAPP");
		filter.addAction("com.zentafen.android.refres.cartype.data");
		filter.addAction("com.zentafen.android.refresh_skin");
		// Only the app itself sends these actions; from Android 13 (TIRAMISU) RECEIVER_NOT_EXPORTED
		// keeps other apps' broadcasts from reaching the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(actionReceiver, filter);
		}
	}

	public void loadSkin() {
		SkinEntity.getInstance().parseSkinEntity(this);
	}



	/**
	 * No check is requested while UpdateService reports a download in progress, and showToast
	 * false keeps the check silent.
	 */
	private void checkUpdate() {
		if(!UpdateService.isDownloading){
			Intent intent = new Intent("com.zentafen.android.NetErrorBroadCastRecever.checkUpdateAction");
			intent.putExtra("showToast", false);
			sendBroadcast(intent);
		}
	}

	/**
	 * Ignores its arguments and only makes sure an access token exists.
	 */
	@Override
	public void onLoginStateChanged(Object obj, String loginState) {
		checkLoginToken();
	}

	/**
	 * 验证token是否存在
	 */
	private void checkLoginToken() {
		// A token is requested only when the stored access token is empty.
		if (TextUtils.isEmpty(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken())) {
			OAuthManager.requestToken(YCMainPageActivity.class.getSimpleName());
		}
	}

	/**
	 * 当选择地址时，进行处理，然后自动定位到该点
	 *
	 * @param poi
	 * @param isManual
	 */
    public void onPoiChanged(final YCLatLngPoi poi, boolean isManual) {
        if (poi != null) {
            YCRegion region = poi.getRegion();
            if (mapFragment != null) {
                mapFragment.setPoi(poi);

            }
            // Compared before the next line overwrites lastShowLocation; swapping the two would
            // always give false. This local hides the cityChanged field, which only
            // onEventMainThread sets.
            final boolean cityChanged = !(ZentafenApplication.lastShowLocation.getPoi().getRegion()
                    .equals(region));
            ZentafenApplication.lastShowLocation.set(poi);
			presenter.updateRegion(poi.getRegion());
            // The start address follows the poi only when the user has not fixed it and the poi is
            // not a city-level placeholder.
            if (orderFragment != null && orderFragment.isStartAddressFixed() == false && !poi.isCityPoi()) {
                orderFragment.setStartPoi(poi, false);
            }
            if (mapFragment != null) {

                // && binds tighter than ||: it goes on when the city changed, or when no POI
                // change has been handled yet and the title differs from a fixed literal. For
                // example, a second pick in the same city after poiChanged is set returns here,
                // with no skin reload and no map move.
                if (cityChanged|| !poiChanged && !"易到".equals(titleButton.getText().toString())){//首次启动不更新皮肤
					loadSkin();
				}else{
                    return;
                }
                mapFragment.refreshSkin();

				this.fromCapacity = this.presenter.checkFromCapacity(this.fromCapacity);

                if (orderFragment != null) {
                    poiChanged = true;

                    // When switchCity returns false, the map is moved to the poi instead; the move
                    // is smooth for automatic changes and instant for manual ones.
                    if (!orderFragment.switchCity(region.enShort, true, isManual)) {
                        moveMapTo(poi.getLatlng(), !isManual, false);
                    }
                }
            }
        }

    }

	/**
	 * 产品线是否可以在该地点叫车的判定
     * @param product
	 * @return
	 */
	public static boolean isProductAvailable(OrderShortContentEntity product, YCLatLngPoi poi) {
		return product != null && poi != null && !poi.isNoServiceOpen() &&
				CommonUtils.isProductOpen(poi.getEnShort(),
				"" + product.getProduct_type_id(),
				product.getIs_station(),
				""+product.getFixed_product_id());
	}

	/**
	 * Set to true the first time onPoiChanged reaches the order fragment; setPageState and
	 * onPoiChanged read it to tell the first handled location from later ones.
	 */
	private boolean poiChanged=false; //是否已处理过地点改变
	/**
	 * Set only when a city-selection event arrives; setPageState reads it to decide whether to
	 * append the city to the title.
	 */
	private boolean cityChanged=false; //是否切换了城市

	/**
	 * 处理选中的地点，并根据产品线是否可用更新地图
	 * @param poi
	 * @param isManual 是否手动操作
	 */
	public void onPoiSelected(final YCLatLngPoi poi, final boolean isManual) {
		if (poi != null) {
			onPoiChanged(poi, isManual);
          if (orderFragment != null) {
              CityOrderShortEntity cityShort = orderFragment.getCityOrderShort();
              if (cityShort != null && cityShort.getContent() != null) {
				  if (isProductAvailable(cityShort.getContent(), poi)) {
					  if(mapFragment!= null){
						  mapFragment.showServiceAvailable();
				  	  }
				  } else {
					  if (mapFragment != null) {
						  mapFragment.showNoService();
						  // The no-business event is recorded only when the poi itself is not
						  // flagged as no-service, so it counts product-line gaps alone.
						  if (!poi.isNoServiceOpen()) {
							  com.umeng.analytics.MobclickAgent.onEvent(this, "hp_nobusiness");
						  }
					  }
				  }
              }
          }
		}
	}

    /**
     * Clears the start hint only while the start address is not fixed; the error arguments are not
     * read.
     */
    public void onLocationFailed(int errorCode, String errorMsg) {
        if (orderFragment != null && orderFragment.isStartAddressFixed() == false) {
            orderFragment.setStartHint("");
        }
    }

    public void showLocatingHint() {
        if (orderFragment != null && orderFragment.isStartAddressFixed() == false) {
            orderFragment.setStartHint(getString(R.string.start_locating_hint));
        }
    }

    public void moveMapTo(final YCLatLng latlng, boolean smooth, boolean zoom) {
        if (mapFragment != null) {
            mapFragment.moveTo(latlng, smooth, zoom);
        }
    }

    /**
     * When the presenter has ads, the list is rebuilt as head notifications, then ads, then tail
     * notifications. For example, 1 head item with 2 unread plus 2 ads gives 3 items, unreadCount
     * 2, the badge shows 2, the more button is enabled and the head item is bound to the strip.
     */
    public void loadMsgCenter() {
		if (this.msgCenterData != null) {
			if (this.msgCenterData.getNotifications() != null && presenter != null) {
				List<AdEntity> tempAds = presenter.getAdList();
				if (tempAds != null && tempAds.size() > 0) {
					List<HomeNotificationEntity> ads = new ArrayList<HomeNotificationEntity>();
						for (AdEntity tempAd : tempAds) {
							HomeNotificationEntity ad = new HomeNotificationEntity();
							// business_type 100 marks an ad entry; the check on the first item
							// further below hides the order chat count for it.
							ad.business_type = 100;
							ad.pushMsgType = "ad";
							ad.pushMsgId = tempAd.getEvent_id();
							ad.adIconUrl = tempAd.getIcon_url();
							ad.openContent = tempAd.getUrl();
							ad.pushMsgContent = tempAd.getTitle();
							ad.openType = "url";
							ads.add(ad);
						}

					this.msgCenterData.clear();
					this.msgCenterData.getNotifications().addAll(this.msgCenterData.getHeadNotifications());
					this.msgCenterData.getNotifications().addAll(ads);
					this.msgCenterData.getNotifications().addAll(this.msgCenterData.getTailNotifications());
				}
				if (this.msgCenterData.getNotifications().size() == 0) {
					this.msgCenterView.setVisibility(View.GONE);
					if (mapFragment != null) {
						mapFragment.setMsgCenterVisible(false);
					}
				} else {
					this.msgCenterView.bindNotification(this, this.msgCenterData.getNotifications().get(0),  true);

					unreadCount = 0;
					//只把已服务(status为6)的订单加入上传列表
					List<Long> servedOrderList = new ArrayList<>();
					for (HomeNotificationEntity homeNotificationEntity : this.msgCenterData.getNotifications()) {
						unreadCount += homeNotificationEntity.unReadNum;
						if (homeNotificationEntity.status ==6) {
							servedOrderList.add(homeNotificationEntity.service_order_id);
						}
					}
					LogUtils.e("mylocation","YCMainPageActivity.loadMsgCenter() servedOrderList:" + servedOrderList.size());
					if (servedOrderList.size() > 0) {
						Intent intent = new Intent(this, PassengersDrivingRecordUploadService.class);
						// The cast makes the call use the Serializable overload of putExtra, since
						// List is not Serializable but ArrayList is.
						intent.putExtra("extra_order_list", (ArrayList<Long>)servedOrderList);
						startService(intent);
					}


					if (this.msgCenterData.getNotifications().size() > 1) {

						if (unreadCount > 0) {
							this.msgCenterChatNum.setVisibility(View.VISIBLE);
							this.msgCenterChatNum.setText(unreadCount + "");
						} else {
							this.msgCenterChatNum.setVisibility(View.GONE);
						}

						if(this.msgCenterData.getNotifications().get(0).business_type == 100){
							orderChatNum.setVisibility(View.GONE);
						}
						this.msgMoreLayout.setOnClickListener(new MsgMoreClickListener(this));
						this.msgMoreLayout.setBackgroundResource(R.drawable.icon_msg_center_more);
						this.msgMoreLayout.setClickable(true);
					}else{
						this.msgCenterChatNum.setVisibility(View.GONE);
						this.msgCenterView.setUnReadMsg(this.msgCenterData.getNotifications().get(0).unReadNum);
						this.msgMoreLayout.setBackgroundResource(0);
						this.msgMoreLayout.setClickable(false);
					}
					this.updateMsgCenterVisibility(true);//控制消息盒子UI显示
					if (mapFragment != null) {
						mapFragment.setMsgCenterVisible(true);
					}
					// The panel's item count is kept in step with the list that was just bound.
					msgCenterPanel.setItemCount(this.msgCenterData.getNotifications().size());
				}
			} else {
				this.msgCenterView.setVisibility(View.GONE);
				if (mapFragment != null) {
					mapFragment.setMsgCenterVisible(false);
				}
			}
		}
	}

	/**
	 * EventBus delivers this on the main thread. Only events with from type 1 and a city are
	 * handled. If the chosen region equals the region of the last real location, that precise
	 * location is reused; otherwise a POI holding only the region is built. Both cases are passed
	 * as non-manual.
	 */
	public void onEventMainThread(CitySelectEvent event) {
		if (event != null && event.getFromType() == 1 && event.getCity() != null) {
			cityChanged = true;
            YCRegion selectCityRegion = event.getCity().toYCRegion();
            YCLatLngPoi lastLocation = ZentafenApplication.lastLocation.getPoi();
            onPoiSelected(!(selectCityRegion.equals(lastLocation.getRegion())) ? new YCLatLngPoi(selectCityRegion) : lastLocation,
                    false);
		}
	}

	/**
	 * The tracing enter and exit calls bracket the handling of every click. The title and arrow
	 * share one action, and only in the calling mode.
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);

		switch (v.getId()) {
		case R.id.image_left:
			onLeftClick();
			break;
		case R.id.button_middle:
		case R.id.arrow_si:

			if (PAGE_MODE_INTER == pageMode) {
				com.umeng.analytics.MobclickAgent.onEvent(this, "hp_city");
				com.umeng.analytics.MobclickAgent.onEvent(this, "hp_top_housing");
				presenter.handleTitleClick();
			}

			break;
		case R.id.image_right:
			onGiftClick();
			break;
		}

		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Runs on every onResume; with no connection it records an event and shows the slow-network
	 * tip through the shared handler.
	 */
	private void checkSignal() {
		if (!NetworkUtils.isConnected(this)) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "hail_badsignal");
			getNetErrorHandler().showSlowNetTip();
		}
	}

	private void initSlowNetObserver() {
		slowNetObserver = new SlowNetObserver(getNetErrorHandler());
		NetStateNotifier.getInstance().register(slowNetObserver, "net_state_change_slow");
	}

	private SlowNetHandler getNetErrorHandler() {
		if (slowNetHandler == null) {
			slowNetHandler = new SlowNetHandler(this);
		}
		return slowNetHandler;
	}

	/**
	 * onStop sets shouldRefresh to false when the whole app goes to the background. The next focus
	 * change sets it back and reloads the map once, and only in the calling mode. The focus state
	 * is passed to the map on every change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		windowFocused = hasFocus;

		//从后台切回前台时刷新地图
		if(shouldRefresh==false){
			shouldRefresh = true;
			if(pageMode==PAGE_MODE_INTER) {
				mapFragment.reloadMap(false);
			}
		}
		mapFragment.setWindowFocused(windowFocused);

	}

	@Override
	protected void onResume() {
		super.onResume();
		checkSignal();
		// When logged out and the presenter has ads, local notifications are reset and rebuilt
		// with the ads; without ads the strip and badge are hidden. When logged in, notifications
		// are reloaded.
		if(!ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin()) {//每次都判断下是否登录
			//初始化消息中心
			if(this.presenter!=null
					&&this.presenter.getAdList()!=null
					&&this.presenter.getAdList().size()>0){

				if(this.msgCenterData != null) {
					this.msgCenterData.reset();
					this.msgCenterData.loadLocalNotifications();
					loadMsgCenter();
				}
			}else {
				this.msgCenterView.setVisibility(View.GONE);
				this.msgCenterChatNum.setVisibility(View.GONE);
			}


		}else {
			this.msgCenterData.loadNotifications();
		}
		// Paired with the unregister in onPause.
		registerSettingsObserver();

		updateHeadImage(leftImage);


		if(ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin()) {
			if (orderFragment != null) {
				orderFragment.refreshUserData();
			}
		}

	}

	/**
	 * The monitor is told before super runs. The refresh flag is set only when the whole app
	 * leaves the foreground, not when another screen of the app covers this one.
	 */
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
		//应用切到后台时，标记需要刷新地图
		if(!CommonUtils.isAppInForeground(this)){
			shouldRefresh = false;
		}
	}

	/**
	 * Dismisses an open panel, pauses the map and removes the settings observer before delegating
	 * to super.
	 */
	@Override
	protected void onPause() {

		if (msgCenterPanel != null && msgCenterPanel.isShowing()) {
			msgCenterPanel.dismiss();  //如果有显示的消息盒，关闭消息中心的UI
		}
		mapFragment.pauseMap();

		if (settingsObserver != null) {
			getContentResolver().unregisterContentObserver(settingsObserver);
		}
		super.onPause();
	}

	/**
	 * Tears down the map, the two receivers, the EventBus registration and the location observer
	 * that loadData and initData set up.
	 */
	@Override
	protected void onDestroy() {
		mapFragment.destroyMap();
		unregisterReceiver(actionReceiver);
		unregisterReceiver(netErrorReceiver);
		EventBus.getDefault().unregister(this);

		if (contentResolver != null) {
			contentResolver.unregisterContentObserver(locationObserver);
		}
		super.onDestroy();
	}



	/**
	 * setIntent comes first so getIntent returns the new intent for the deep-link handling at the
	 * end. A missing h5_to_main_key extra yields null, which onCommitOrderFromH5 ignores.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if(intent != null && intent.hasExtra("to_where_for_letv"))
			orderFragment.handleLetvIntent(intent);
		BusinessCommitOrderEntity entity = (BusinessCommitOrderEntity) intent.getSerializableExtra("h5_to_main_key");
		onCommitOrderFromH5(entity);

		DeepLinkUtils.handleIntent(this,getIntent());
	}

	/**
	 * h5 确认用户信息的跳转
	 */
	@Override
	public void onCommitOrderFromH5(final BusinessCommitOrderEntity mCommitOrder) {
		if (mCommitOrder != null && orderFragment != null) {
			orderFragment.restoreCommitOrder(mCommitOrder);
		}
	}

	/**
	 * Reloads the skin before telling the fragments to refresh, so they read the new skin data.
	 */
	public void refreshAll() {
		loadSkin();
		if (orderFragment != null) {
			orderFragment.refreshSkin();
		}
		if (mapFragment != null) {
			mapFragment.refreshSkin();
		}
	}

	/**
	 * Reports the lifecycle step to the tracing engine before delegating to the superclass;
	 * onPostResume and onStart follow the same pattern.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}
}
