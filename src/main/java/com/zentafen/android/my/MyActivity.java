/*
 * Builds the signed-in user's "My" screen. It shows a header and account rows that depend on
 * whether the session is logged in, a paged grid of member privileges with a dot indicator, and
 * red-dot badges driven by stored notices and unread chat rows. onCreate wires the views and
 * builds the privilege pager from the session's cached level JSON. Each onResume refreshes user
 * data, chat state, login-dependent visibility and notice tips in a fixed order, and registers a
 * notice observer that onPause removes. onClick routes every entry to its destination, and for
 * logged-out users it first records that destination on ActivityStack and then opens the login
 * screen.
 */
package com.zentafen.android.my;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.pellarel.activity.UrlListActivityLib;
import com.pellarel.model.UrlItem;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.AccountSession;
import com.zentafen.android.MyOrderActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.PrivilegePagerAdapter;
import com.zentafen.android.business.home.NoticeItem;
import com.zentafen.android.business.model.UserConfig;
import com.zentafen.android.cache.pref.RefreshStore;
import com.zentafen.android.chat.ChatMessageProvider;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.config.NetworkSwitcher;
import com.zentafen.android.entity.NoticeMessage;
import com.zentafen.android.entity.PrivilegeItem;
import com.zentafen.android.entity.UserLevelInfo;
import com.zentafen.android.image.HeadImageDisplayer;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.my.collected.CollectedDriversActivity;
import com.zentafen.android.my.coupon.activity.CouponActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.invoice.InvoiceActivity;
import com.zentafen.android.network.user.UserInfoLoader;
import com.zentafen.android.provider.ProviderUris;
import com.zentafen.android.stat.page.PageTracker;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.NetworkUtil;
import com.zentafen.android.utils.OrderUtil;
import com.zentafen.android.view.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every entry row and every privilege cell, and as the pager's
 * page-change listener, so the click targets are told apart only by view id in onClick.
 */
public class MyActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	private RelativeLayout shareAppLayout;
	/**
	 * Raw user-info JSON from the session, read in onCreate and read again on each logged-out
	 * updateLoginState before it goes to applyPageMyConfig.
	 */
	String userInfoJson;
	private View shareLineView;
	private ViewPager viewPager;
	private PrivilegePagerAdapter pagerAdapter;
	/**
	 * The freeRide and account fields below are filled only by applyPageMyConfig and are never
	 * reset, so a later JSON that lacks a key keeps the earlier value.
	 */
	private String freeRideLabel;
	private String freeRideUrl;
	private String freeRideDesc;
	private String accountLabel;
	private String accountUrl; // 跳至移动h5的充值地址
	private String accountColor;
	/**
	 * Zero means no size was configured, because optInt returns 0 when "size" is missing.
	 */
	private int accountTextSize;
	/** 集团服务URL **/
	private final String enterpriseUrl = "http://www.ridehail.example/bd/wap/enterprise_zq821.html?source=131237";

	/** 账户余额充值URL **/
	private final String rechargeUrl = "https://pay.ridehail.example/touch/rechargerebate/index?from=my";
	/**
	 * Parsed in loadUserLevel; bindPrivilegeItem indexes into its privilege list and
	 * showPrivileges reads its level name.
	 */
	UserLevelInfo userLevelInfo;
	UserConfig currentUser;

	private ArrayList<NoticeItem> notifications;

	/** 刷新时间间隔，3分钟 **/
	private final long refreshIntervalMs = 3 * 60 * 1000; // 3 minutes

	private ViewGroup loginHeadLayout;
	private LinearLayout loginContent;
	View myAccountView;
	private LinearLayout loginTipsLayout;
	private RelativeLayout cardLayout;
	private LinearLayout journeyFondnessLayout;
	protected HeaderView headerView;
	/**
	 * -1 means no page was saved; onResume stores the pager's current page here so showPrivileges
	 * can restore it if it is still in range.
	 */
	private int savedPageIndex = -1;
	/**
	 * Counts unlocked privileges while bindPrivilegeItem runs; showPrivileges sets it to 0 before
	 * binding and puts it in the card title afterwards.
	 */
	private int activePrivilegeCount;
	ImageView userLoginPhoto;
	TextView myTitle;
	TextView gradeCardText;
	private TextView creditCardText;
	TextView moneyText;
	private TextView moneyTitle;
	TextView mileageText;
	TextView collectedDriversNum;
	TextView couponNum;
	TextView shareGoText;
	TextView invoiceText;
	private TextView loginTips;
	private ImageView enterpriseRedTips;
	private ImageView redPointView;
	private ImageView journeyNewTip;
	View fondnessTipsView;
	private TextView cardTitleText;
	private TextView couponButtonText;
	private View dividerGrayView;
	private static final String TAG = MyActivity.class.getSimpleName();
	/**
	 * Index of the dot currently drawn as focused; selectDot compares against it and swaps the
	 * images.
	 */
	private int currentDot;
	private ContentResolver contentResolver;
	private ImageView[] dotViews;
	private ArrayList<View> pageViews = new ArrayList<View>();
	/**
	 * Number of pager pages, which is the privilege count divided by five and rounded up;
	 * selectDot uses it as the upper bound.
	 */
	private int pageCount = 1;
	/**
	 * The four tip flags are rebuilt by loadNoticeTips and read by updateRedTips to show or hide
	 * badges.
	 */
	boolean hasCouponTip = false;
	boolean hasGetCouponTip = false;
	boolean hasListTip = false;
	boolean hasFavoriteTip = false;
	/**
	 * Receives the messages posted by loadNoticeTips and fetchUserData and runs the delayed chat
	 * opening from onClick.
	 */
	Handler handler = new MyActivityHandler(this);

	/**
	 * Registered on the notice URI in onResume and unregistered in onPause, so it only fires while
	 * the screen is in the foreground.
	 */
	private ContentObserver contentObserver = new NoticeObserver(this,
			new Handler());

	/**
	 * On the very first load it only records the flag and the current time. On later loads it
	 * clears the need-refresh flag once at least 180000 ms have passed and then updates the red
	 * point. For example, a last refresh 200000 ms ago clears the flag, and one 60000 ms ago does
	 * not. The stored last-refresh time is only written on the first load.
	 */
	private void checkRefreshInterval() {
		if (RefreshStore.isFirstLoad(this)) {
			RefreshStore.setLoadFlag(this, false);
			RefreshStore.setLastRefreshTime(this, System.currentTimeMillis());
		} else {
			long lastRefreshTime = RefreshStore.getLastRefreshTime(this);

			long interval = System.currentTimeMillis() - lastRefreshTime;
			if (interval >= refreshIntervalMs) {
				RefreshStore.setNeedRefresh(this, false);
				updateRedPointVisibility();
			} else {
				updateRedPointVisibility();
			}
		}
	}

	/**
	 * Shows the current user's head image and falls back to the default head drawable when the URL
	 * is empty or the load fails. RGB_565 stores two bytes per pixel, which keeps memory use low.
	 */
	private void loadUserHead(Context context, ImageView view) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.icon_user_head_login_my)
				.showImageForEmptyUri(R.drawable.icon_user_head_login_my)
				.resetViewBeforeLoading(false).cacheOnDisk(true)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new HeadImageDisplayer()).build();

		String headImg = UserConfig.getCurrent().headImageUrl;
		ImageLoader.getInstance().displayImage(headImg, view, options);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews, because every findViewById after this point
		// looks in it.
		setContentView(R.layout.activity_my);

		initViews();

		userInfoJson = ZentafenApplication.getInstance().getAccountSession()
				.getUserInfoJson();

		notifications = new ArrayList<NoticeItem>();
		// The list comes in as a Serializable extra and is cast without a check; checkUnreadChats
		// matches its items' order ids against unread chat rows.
		Serializable o = getIntent().getSerializableExtra("notifications");
		if (o != null) {
			AppLog.info("MyActivity", "" + ((ArrayList<?>) o).size());
			notifications.addAll((ArrayList<NoticeItem>) o);
		}

		contentResolver = getContentResolver();

		loginContent = (LinearLayout) findViewById(R.id.loginContent);

		cardTitleText = (TextView) findViewById(R.id.tv_card);
		viewPager = (ViewPager) findViewById(R.id.viewpage);

		// The adapter holds the same pageViews list that showPrivileges clears and refills.
		pagerAdapter = new PrivilegePagerAdapter(pageViews);

		viewPager.setOnPageChangeListener(this);
		// Runs last, because showPrivileges needs viewPager, pagerAdapter and cardTitleText, which
		// are all assigned above.
		loadUserLevel(); // 加载权限
	}

	/**
	 * Reads the nested "page_my" object and uses it to label the share and balance rows and the
	 * login tip. The contains check skips JSON parsing when the key cannot be present. Missing
	 * keys come back as empty strings, so the fallbacks below apply. In the shown code it is
	 * called only from the logged-out branch of updateLoginState.
	 */
	private void applyPageMyConfig(String userInfoJson) {
		if (null != userInfoJson && userInfoJson.contains("page_my")) {
			JSONObject json = null;
			JSONObject data = null;
			try {
				json = NBSJSONObjectInstrumentation.init(userInfoJson);
				if (null != json && json.optJSONObject("page_my") != null) {
					data = json.optJSONObject("page_my");
				}
				if (null != data) {

					JSONObject freeRide = data
							.optJSONObject("get_free_ride_times");

					if (null != freeRide) {
						freeRideLabel = freeRide.optString("config_showname", "");
						freeRideUrl = freeRide.optString("url", "");
						freeRideDesc = freeRide.optString("right_string_desc", "");
					}

					JSONObject myAccount = data.optJSONObject("my_account");
					if (null != myAccount) {
						accountLabel = myAccount.optString("config_showname", "");
						accountUrl = myAccount.optString("url", "");
						JSONObject fontInfo = myAccount
								.optJSONObject("font_info");
						if (null != fontInfo) {
							accountColor = fontInfo.optString("color");
							accountTextSize = fontInfo.optInt("size");
						}
					}

					JSONObject notLoginDesc = data
							.optJSONObject("not_login_desc");
					if (null != notLoginDesc) {
						String showname = notLoginDesc.optString(
								"config_showname", "");
						if (!TextUtils.isEmpty(showname) && null != loginTips)
							loginTips.setText(showname);
					}

					// Sets the credit-card row text from the "binded" or "unbind" object,
					// depending on UserConfig.isBound.
					if (isLoggedIn() && null != currentUser) {
						if (UserConfig.isBound()) {
							String boundCC = data
									.optJSONObject("binded").optString(
											"config_showname");
							if (boundCC != "") {
								creditCardText.setText(boundCC);
							}
						} else {
							String unBoundCC = data
									.optJSONObject("unbind").optString(
											"config_showname");
							if (unBoundCC != "") {
								creditCardText.setText(unBoundCC);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The steps below run even after a JSONException, using whatever fields were filled
			// before the error.
			if (!TextUtils.isEmpty(freeRideLabel))
				couponButtonText.setText(freeRideLabel);
			if (!TextUtils.isEmpty(freeRideDesc))
				shareGoText.setText(freeRideDesc);
			else
				shareGoText.setText("推荐享优惠");
			// The share row and its divider appear only when both the URL and the label are
			// non-empty.
			if (TextUtils.isEmpty(freeRideUrl)
					|| TextUtils.isEmpty(freeRideLabel)) {
				shareAppLayout.setVisibility(View.GONE);
				shareLineView.setVisibility(View.GONE);
			} else {
				shareAppLayout.setVisibility(View.VISIBLE);
				shareLineView.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(accountLabel))
				moneyTitle.setText(accountLabel);
			else
				moneyTitle.setText("账户余额");

			 // Color.parseColor throws IllegalArgumentException for an unknown color string; the
			 // catch keeps the title's existing color.
			 if(!TextUtils.isEmpty(accountColor)) {
				 try {
					 moneyTitle.setTextColor(Color.parseColor(accountColor));
				 } catch(Exception e) {
					 e.printStackTrace();
				 }
			 }
			
			 // The configured size is applied in scaled pixels, so it follows the user's font-size
			 // setting.
			 if(accountTextSize != 0) {
				 moneyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,accountTextSize);
			 }
		} else {
			// Without a "page_my" section the share entry is hidden and the balance title falls
			// back to its default text.
			shareAppLayout.setVisibility(View.GONE);
			shareLineView.setVisibility(View.GONE);
			moneyTitle.setText("账户余额");
		}
	}

	/** 校验用户登录。 */
	public void loadUserStatus() {
		if (!isLoggedIn()) {
			UserInfoLoader.load(this, new LoginRequiredCallback(this));
		} else {
			UserInfoLoader.load(this, false, new LoggedInCallback(this));
		}
	}

	/**
	 * An empty cached level JSON hides the privilege card. Otherwise the cached JSON is parsed and
	 * its privileges are shown without any network call.
	 */
	private void loadUserLevel() {
		try {
			if (!ZentafenApplication.getInstance().getAccountSession()
					.getLevelInfoJson().equals("")) {
				userLevelInfo = UserLevelInfo.parse(NBSJSONObjectInstrumentation.init(ZentafenApplication
						.getInstance().getAccountSession().getLevelInfoJson()));
				AppLog.info(TAG, "getLocalUserLevelInfos");
				if (userLevelInfo != null)
					showPrivileges(userLevelInfo.getPrivileges());
			} else {
				cardLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	public void showPrivileges(List<PrivilegeItem> privileges) {
		// Builds one pager page per five privileges. For example, 12 items give 12 % 5 = 2, so 12
		// / 5 + 1 = 3 pages. On the last page, slots 12 to 14 are at or past the size and are
		// hidden. A null list leaves the previous pages unchanged.
		if (privileges != null) {
			pageViews.clear();
			pageCount = (privileges.size() % 5 == 0) ? (privileges.size() / 5)
					: (privileges.size() / 5 + 1);
			activePrivilegeCount = 0;
			for (int i = 0; i < pageCount; i++) {
				// Each cell's position is page * 5 + slot. bindPrivilegeItem reads that position
				// from userLevelInfo's list, so the list passed in here must be that same list.
				View pageLayout = getLayoutInflater().inflate(
						R.layout.my_view_page, null);
				bindPrivilegeItem(pageLayout.findViewById(R.id.power_0),
						i * 5 + 0, privileges.size());
				bindPrivilegeItem(pageLayout.findViewById(R.id.power_1),
						i * 5 + 1, privileges.size());
				bindPrivilegeItem(pageLayout.findViewById(R.id.power_2),
						i * 5 + 2, privileges.size());
				bindPrivilegeItem(pageLayout.findViewById(R.id.power_3),
						i * 5 + 3, privileges.size());
				bindPrivilegeItem(pageLayout.findViewById(R.id.power_4),
						i * 5 + 4, privileges.size());

				pageViews.add(pageLayout);
			}
			// The card becomes visible only when at least one page exists, which also ensures
			// setupDots gets a count of at least one.
			if (pagerAdapter != null && pageViews.size() > 0) {
				cardLayout.setVisibility(View.VISIBLE);
				pagerAdapter.setPages(pageViews);
				viewPager.setAdapter(pagerAdapter);
				// Restores the saved page only if it still exists. For example, a saved index of 2
				// with only 2 pages falls back to page 0.
				if ((savedPageIndex < pageCount) && (savedPageIndex >= 0)) {
					viewPager.setCurrentItem(savedPageIndex);
					setupDots(pageCount, savedPageIndex);
				} else {
					setupDots(pageCount, 0);
				}

				// The logged-in title reads as the level name followed by unlocked/total in
				// parentheses. It has to come after the binding loop, because that loop counts
				// activePrivilegeCount.
				if (isLoggedIn()) {
					cardTitleText.setText(new StringBuilder()
							.append(userLevelInfo.getLevelName()).append("特权(")
							.append(activePrivilegeCount).append("/")
							.append(privileges.size()).append(")").toString());
				} else {
					cardTitleText.setText("畅行会员特权");
				}
			}
		}
	}

	/**
	 * Rebuilds the indicator with one unfocused dot per page and then focuses the dot at current.
	 * current must lie in 0 to count-1, or the array access throws. currentDot is not changed
	 * here.
	 */
	private void setupDots(int count, int current) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.dots);
		layout.removeAllViews();
		dotViews = new ImageView[count];
		for (int i = 0; i < count; i++) {
			dotViews[i] = new ImageView(this);
			dotViews[i]
					.setImageResource(R.drawable.rights_page_indicator_unfocused);
			dotViews[i].setPadding(5, 0, 5, 5);
			dotViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
			layout.addView(dotViews[i]);
		}
		dotViews[current]
				.setImageResource(R.drawable.rights_page_indicator_focused);
	}

	/**
	 * Fills one privilege cell, or hides it when pos is past the end or the item is null. Hiding
	 * keeps the cell's space so the five-slot grid stays aligned. Any exception while binding is
	 * printed and leaves the cell partly filled.
	 */
	public void bindPrivilegeItem(View parent, int pos, int size) {
		ImageView privilegeImage;
		TextView privilegeNameText;
		TextView tipText;
		try {
			if (pos < size) {
				PrivilegeItem item = userLevelInfo.getPrivileges().get(pos);

				if (item == null) {
					parent.setVisibility(View.INVISIBLE);
				} else {
					// The same image options object serves both the unlocked and the locked image.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheInMemory(true)
							.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
							.cacheOnDisc(true).build();
					privilegeNameText = (TextView) parent
							.findViewById(R.id.power_name);
					tipText = (TextView) parent.findViewById(R.id.power_tip);
					privilegeImage = (ImageView) parent
							.findViewById(R.id.power_img);
					ImageView newImg = (ImageView) parent
							.findViewById(R.id.new_image);

					// Unlocked items get the normal image and brighter text colors and add one to
					// activePrivilegeCount. Locked items get the locked image and a greyed color.
					if (item.isUnlocked()) {
						ImageLoader.getInstance().displayImage(
								item.getImageUrl(), privilegeImage, options);
						privilegeNameText.setTextColor(getResources().getColor(
								R.color.light_level));
						tipText.setTextColor(getResources().getColor(
								R.color.gray_level));
						activePrivilegeCount++;
					} else {
						ImageLoader
								.getInstance()
								.displayImage(
										item.getLockedImageUrl(),
										privilegeImage,
										options);
						privilegeNameText.setTextColor(getResources().getColor(
								R.color.gray_level2));
						tipText.setTextColor(getResources().getColor(
								R.color.gray_level2));
					}
					privilegeNameText.setText(item.getDisplayName());
					tipText.setText(item.getTip());

					// The tags carry the URL, the name and the flag as a string, which onClick
					// reads back for the power_0 to power_4 cases.
					parent.setTag(R.id.tag_third, item.getUrl());
					parent.setTag(R.id.tag_first, item.getPrivilegeName());
					parent.setTag(R.id.tag_second, item.getFlag() + "");
					parent.setOnClickListener(this);
					String privilegeStatus = ZentafenApplication.getInstance()
							.getAccountSession()
							.getPrivilegeStatus(item.getUrl());
					AppLog.info(TAG, "flag:" + item.getFlag() + ",myprivilege:"
							+ privilegeStatus);
					// Shows the "new" badge only when the item's flag is 1 and the session stores
					// "1" for its URL. onClick sets that status to "0" once the cell is opened.
					if (item.getFlag() == 1
							&& privilegeStatus.equals("1")) {
						newImg.setVisibility(View.VISIBLE);
					} else {
						newImg.setVisibility(View.GONE);
					}

				}
			} else {
				parent.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Looks up the views that the other methods use later and sets this activity as the click
	 * listener for every entry row.
	 */
	private void initViews() {

		findViewById(R.id.layout_my_enterpriseentry).setOnClickListener(this);

		couponButtonText = (TextView) findViewById(R.id.get_coupon);

		findViewById(R.id.vg_btn_back).setOnClickListener(this);
		findViewById(R.id.layout_my_mileage).setOnClickListener(this);

		shareGoText = (TextView) findViewById(R.id.icon_share_go);

		fondnessTipsView = findViewById(R.id.icon_my_fondness_tips);
		myAccountView = findViewById(R.id.my_account);
		creditCardText = (TextView) findViewById(R.id.tv_my_creditcard);
		gradeCardText = (TextView) findViewById(R.id.grade_card);
		gradeCardText.setOnClickListener(this);
		myTitle = (TextView) findViewById(R.id.tv_my);
		shareLineView = findViewById(R.id.layout_share_line);
		shareAppLayout = (RelativeLayout) findViewById(R.id.layout_share_app);
		redPointView = (ImageView) findViewById(R.id.iv_my_redPoint);

		loginHeadLayout = (ViewGroup) findViewById(R.id.layout_login_head);
		loginTipsLayout = (LinearLayout) findViewById(R.id.lay_login_tips);
		cardLayout = (RelativeLayout) findViewById(R.id.lay_card);
		journeyFondnessLayout = (LinearLayout) findViewById(R.id.lay_my_journey_fondness);

		dividerGrayView = findViewById(R.id.line_divider_gray);

		userLoginPhoto = (ImageView) findViewById(R.id.iv_user_login_photo);
		userLoginPhoto.setOnClickListener(this);

		mileageText = (TextView) findViewById(R.id.tv_my_mileage);
		collectedDriversNum = (TextView) findViewById(R.id.tv_collected_drivers_num);
		journeyNewTip = (ImageView) findViewById(R.id.iv_my_journey_new_tip);

		couponNum = (TextView) findViewById(R.id.tv_coupon_num);
		moneyText = (TextView) findViewById(R.id.tv_my_money);
		moneyTitle = (TextView) findViewById(R.id.tv_my_money_title);
		invoiceText = (TextView) findViewById(R.id.tv_my_invoice);
		loginTips = (TextView) findViewById(R.id.tv_login_tips);
		enterpriseRedTips = (ImageView) findViewById(R.id.my_enterpriseentry_red_tips);
		AccountSession session = ZentafenApplication.getInstance().getAccountSession();
		// With no session the enterprise tip is shown; otherwise it follows the session's stored
		// flag, which the enterprise click clears.
		if (null != session) {
			if (session.hasEnterpriseTip()) {
				enterpriseRedTips.setVisibility(View.VISIBLE);
			} else {
				enterpriseRedTips.setVisibility(View.GONE);
			}
		} else {
			enterpriseRedTips.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.layout_my_journey).setOnClickListener(this);
		findViewById(R.id.layout_my_fondness).setOnClickListener(this);
		findViewById(R.id.layout_my_coupon).setOnClickListener(this);
		findViewById(R.id.layout_my_money).setOnClickListener(this);
		findViewById(R.id.layout_my_invoice).setOnClickListener(this);
		findViewById(R.id.layout_my_account).setOnClickListener(this);
		findViewById(R.id.layout_my_setting).setOnClickListener(this);
		findViewById(R.id.layout_driver_join).setOnClickListener(this);
		findViewById(R.id.layout_share_app).setOnClickListener(this);
		shareAppLayout.setOnClickListener(this);
		findViewById(R.id.layout_collected_drivers).setOnClickListener(this);

		// The developer-option row is hidden unconditionally here.
		findViewById(R.id.layout_my_dev_option).setVisibility(View.GONE);

		findViewById(R.id.layout_contact_customer_service).setOnClickListener(
				this);
		updateRedPointVisibility();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page is tracked here only when the session token is empty.
		if (TextUtils.isEmpty(ZentafenApplication.getInstance()
				.getAccountSession().getToken())) {
			trackPageName();
		}
		// The current page is captured before any reload so that a later showPrivileges call can
		// restore it.
		savedPageIndex = viewPager.getCurrentItem();
		loadUserStatus();
		checkUnreadChats();
		updateLoginState();
		loadNoticeTips();
		checkRefreshInterval();

		// Registering in onResume pairs with the unregister in onPause, which prevents duplicate
		// registrations across resumes.
		if (contentResolver != null) {
			contentResolver.registerContentObserver(
					ProviderUris.noticeUri, true,
					contentObserver);
		}
	}

	/**
	 * Reflects the stored red-point state from RefreshStore; it is called from initViews,
	 * checkRefreshInterval and the collected-drivers click.
	 */
	public void updateRedPointVisibility() {
		if (RefreshStore.hasRedPoint(this)) {
			redPointView.setVisibility(View.VISIBLE);
		} else {
			redPointView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (contentResolver != null) {
			contentResolver.unregisterContentObserver(contentObserver);
		}
	}

	public void trackPageName() {
		PageTracker.trackPage(MyActivity.class.getSimpleName());
	}

	/**
	 * The logged-in branch starts an async fetch through the handler and reveals the account
	 * sections. The logged-out branch reapplies the page config, hides every count and account
	 * view, resets the head image, and sets the default card title.
	 */
	private void updateLoginState() {
		if (isLoggedIn()) {
			fetchUserData(this, this.handler, "用户数据加载中...");
			loginHeadLayout.setVisibility(View.VISIBLE);
			gradeCardText.setVisibility(View.VISIBLE);
			loginTipsLayout.setVisibility(View.GONE);
			journeyNewTip
					.setVisibility(hasUnreadChat ? View.VISIBLE : View.GONE);
			myTitle.setText("");

			loginContent.setVisibility(View.VISIBLE);
			dividerGrayView.setVisibility(View.VISIBLE);
			journeyFondnessLayout.setVisibility(View.VISIBLE);
		} else {

			userInfoJson = ZentafenApplication.getInstance()
					.getAccountSession().getUserInfoJson();

			applyPageMyConfig(userInfoJson);
			loginHeadLayout.setVisibility(View.GONE);
			gradeCardText.setVisibility(View.GONE);
			loginTipsLayout.setVisibility(View.VISIBLE);
			myTitle.setText("我的");
			journeyNewTip.setVisibility(View.GONE);

			couponNum.setVisibility(View.GONE);
			moneyText.setVisibility(View.GONE);
			mileageText.setVisibility(View.GONE);
			invoiceText.setVisibility(View.GONE);
			collectedDriversNum.setVisibility(View.GONE);
			fondnessTipsView.setVisibility(View.GONE);
			myAccountView.setVisibility(View.GONE);

			loginContent.setVisibility(View.GONE);

			userLoginPhoto.setImageResource(R.drawable.icon_user_head_login_my);

			dividerGrayView.setVisibility(View.GONE);
			journeyFondnessLayout.setVisibility(View.GONE);
			cardTitleText.setText("畅行会员特权");
		}
	}

	private boolean isLoggedIn() {
		return ZentafenApplication.getInstance().getAccountSession().isLogin();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.vg_btn_back:
			closeActivity();
			break;

		// 个人信息页
		case R.id.iv_user_login_photo:
			MobclickAgent.onEvent(this, "my_info");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(MyActivity.class);
				startLoginActivity();
			} else {
				startActivity(new Intent(this, MyInfoActivity.class));
			}
			break;

		// 等级详情
		case R.id.grade_card:
			openLevelExplain();
			break;

		// 常用司机
		case R.id.layout_collected_drivers:
			trackEvent("my_collect_driver");
			MobclickAgent.onEvent(this, "my_favorites");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(
						CollectedDriversActivity.class);
				startLoginActivity();
			} else {
				// The red point is cleared before leaving so it is already hidden when the user
				// comes back.
				RefreshStore.setNeedRefresh(this, false);
				updateRedPointVisibility();
				startActivity(new Intent(this, CollectedDriversActivity.class));
			}
			break;

		// 历史行程
		case R.id.layout_my_mileage:
		// Mileage and journey share one destination and differ only in the tracked event name.
		case R.id.layout_my_journey:
			if (v.getId() == R.id.layout_my_mileage) {
				trackEvent("my_mileage");
			} else {
				trackEvent("my_trip");
			}

			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(MyOrderActivity.class);
				startLoginActivity();
			} else {
				NoticeMessage.markShown(getApplicationContext(), "list");
				startActivity(new Intent(this, MyOrderActivity.class));
			}

			break;

		// 发票信息
		case R.id.layout_my_invoice:
			trackEvent("my_receipt");
			MobclickAgent.onEvent(this, "my_receipt");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(InvoiceActivity.class);
				startLoginActivity();
			} else {
				startActivity(new Intent(this, InvoiceActivity.class));
			}
			break;
		// 账户余额
		case R.id.layout_my_money:
			trackEvent("my_balance");
			MobclickAgent.onEvent(this, "my_balance");
			// Both branches build the same URL bundle: the configured account URL if there is one,
			// otherwise the default recharge page with the current city's short name appended.
			if (!isLoggedIn()) {
				Bundle bundleForBalanceView = new Bundle();
				if (!TextUtils.isEmpty(accountUrl))
					bundleForBalanceView.putString("url", accountUrl);
				else
					bundleForBalanceView.putString("url",
							"https://pay.ridehail.example/touch/rechargerebate/index?from=my&city="
									+ ZentafenApplication.currentCity.enShort);
				ActivityStack.getInstance().setTarget(
						CommonWebViewActivity.class);
				ActivityStack.getInstance().setTargetExtras(
						bundleForBalanceView);
				startLoginActivity();
			} else {
				Bundle bundleForBalanceView = new Bundle();
				if (!TextUtils.isEmpty(accountUrl))
					bundleForBalanceView.putString("url", accountUrl);
				else
					bundleForBalanceView.putString("url",
							"https://pay.ridehail.example/touch/rechargerebate/index?from=my&city="
									+ ZentafenApplication.currentCity.enShort);
				Intent intent = new Intent(this, CommonWebViewActivity.class);
				intent.putExtras(bundleForBalanceView);
				startActivity(intent);
			}
			break;
		case R.id.layout_my_coupon:
			trackEvent("my_coupon");
			MobclickAgent.onEvent(this, "my_coupon");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(CouponActivity.class);
				startLoginActivity();
			} else {
				NoticeMessage.markShown(getApplicationContext(), "coupon");
				Intent intent = new Intent(this, CouponActivity.class);
				intent.putExtra("from", "MyActivity");
				startActivity(intent);
			}
			break;

		// 赚券中心
		case R.id.layout_share_app:
			trackEvent("my_share");
			MobclickAgent.onEvent(this, "my_share");
			// Nothing happens when no share URL is configured, which matches applyPageMyConfig
			// hiding the row in that case.
			if (!TextUtils.isEmpty(freeRideUrl)) {
				Bundle bundle = new Bundle();
				bundle.putString("url", freeRideUrl);
				if (!isLoggedIn()) {
					ActivityStack.getInstance().setTarget(
							CommonWebViewActivity.class);
					ActivityStack.getInstance().setTargetExtras(bundle);
					startLoginActivity();
				} else {
					NoticeMessage.markShown(getApplicationContext(), "h5");
					Intent intent = new Intent(this, CommonWebViewActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
			break;
		case R.id.layout_my_fondness:
			trackEvent("my_prefer");
			MobclickAgent.onEvent(this, "my_like");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(
						MyPreferenceActivity.class);
				startLoginActivity();
			} else {
				NoticeMessage.markShown(getApplicationContext(), "favorite");
				startActivity(new Intent(this, MyPreferenceActivity.class));
			}
			break;
		case R.id.layout_my_account:
			trackEvent("my_credit");
			MobclickAgent.onEvent(this, "my_credit");
			// Clears any previously set target first, so login leads only to CreditMainActivity.
			ActivityStack.getInstance().reset();// 清空设置好的目标
			if (isLoggedIn()) {
				startActivity(new Intent(this, CreditMainActivity.class));
			} else {
				ActivityStack.getInstance().setTarget(CreditMainActivity.class);
				startLoginActivity();
			}
			break;
		case R.id.layout_my_enterpriseentry:
			// Clears the stored enterprise tip flag and hides its badge before opening the page,
			// so the badge stays gone on later visits.
			AccountSession accountSession = ZentafenApplication.getInstance()
					.getAccountSession();
			accountSession.setEnterpriseTip(false);
			enterpriseRedTips.setVisibility(View.GONE);

			Intent intent = new Intent(this, CommonWebViewActivity.class);
			intent.putExtra("url", enterpriseUrl);
			intent.putExtra("title", "集团服务");
			startActivity(intent);
			break;
		case R.id.layout_contact_customer_service:
			trackEvent("my_customservice");
			MobclickAgent.onEvent(this, "my_online_service");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(MyActivity.class);
				startLoginActivity();
			} else {
				// The keyboard is hidden first, and the chat screen opens 100 ms later through the
				// handler.
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(myTitle.getWindowToken(), 0); // 强制隐藏键盘
				}
				handler.postDelayed(new OpenChatRunnable(this), 100);
			}
			break;
		case R.id.layout_my_setting:
			trackEvent("my_options");
			MobclickAgent.onEvent(this, "my_options");
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(SettingActivity.class);
				startLoginActivity();
			} else {
				startActivity(new Intent(this, SettingActivity.class));
			}
			break;
		case R.id.layout_driver_join:
			Intent driverJoinIntent = new Intent(this, CommonWebViewActivity.class);
			driverJoinIntent.putExtra("url","http://www.ridehail.example/greencar/index.php?s=6");
			startActivity(driverJoinIntent);
			break;
		case R.id.power_0:
		case R.id.power_1:
		case R.id.power_2:
		case R.id.power_3:
		case R.id.power_4:
			trackEvent("my_sliderightbarclick");
			// When logged in, opens the URL stored on the cell by bindPrivilegeItem and records
			// the privilege name as an analytics parameter.
			if (!isLoggedIn()) {
				ActivityStack.getInstance().setTarget(MyActivity.class);
				startLoginActivity();
			} else {
				String htmlurl = (String) v.getTag(R.id.tag_third);
				String name = (String) v.getTag(R.id.tag_first);
				String flag = (String) v.getTag(R.id.tag_second);
				String privileage = ZentafenApplication.getInstance()
						.getAccountSession().getPrivilegeStatus(htmlurl);
				AppLog.info(
						TAG,
						"htmlurl:" + htmlurl + ",name:" + name + ",flag:"
								+ flag + ",privileage:" + privileage);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", name);
				MobclickAgent.onEvent(this, "My_ClickVip", map);

				// Clearing the status to "0" means that a later bindPrivilegeItem hides this
				// privilege's "new" badge.
				if (flag.equalsIgnoreCase("1")
						&& privileage
								.equalsIgnoreCase("1")) {
					ZentafenApplication
							.getInstance()
							.getAccountSession()
							.setPrivilegeStatus(htmlurl,
									"0");
				}

				Intent webviewIntent = new Intent(this,
						CommonWebViewActivity.class);
				webviewIntent.putExtra("url", htmlurl);
				startActivity(webviewIntent);
			}
			break;
		default:
			break;
		}
	}

	private void startLoginActivity() {
		startActivity(new Intent(this, VerificationLoginActivity.class));
	}

	private void openLevelExplain() {
		trackEvent("my_level");
		Intent intent = new Intent(this, UserLevelExplainActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		closeActivity();
	}

	/**
	 * Passing 0 as the enter animation leaves only the slide-out exit animation for this screen.
	 */
	private void closeActivity() {
		finish();
		overridePendingTransition(0, R.anim.anim_up_out);
	}

	private boolean hasUnreadChat;

	/**
	 * Scans every unread chat row and sets hasUnreadChat when a notification whose type is not 7
	 * or 8 has the same service order id. The break leaves only the inner loop, so the outer scan
	 * keeps going. Any exception, including a null cursor, is swallowed and the flag keeps the
	 * value it had reached. The finally block always closes the cursor.
	 */
	private void checkUnreadChats() {
		hasUnreadChat = false;
		Cursor chatCursor = null;
		String QUERY_UNREAD_CHAT_SQL = "chat_read_state = ?";
		String CHAT_UNREAD = "0";
		try {
			chatCursor = getContentResolver().query(ChatMessageProvider.contentUri, null,
					QUERY_UNREAD_CHAT_SQL, new String[] { CHAT_UNREAD }, null);
			while (chatCursor.moveToNext()) {
				for (int i = 0; i < notifications.size(); i++) {
					NoticeItem notice = notifications.get(i);
					if ((notice.type != 8)
							&& (notice.type != 7)
							&& (notice.serviceOrderId == chatCursor.getInt(chatCursor
									.getColumnIndex("service_order_id")))) {
						hasUnreadChat = true;
						break;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (chatCursor != null)
				chatCursor.close();
		}
	}

	/**
	 * Hides the three badges it manages and then shows each one whose flag is set. The journey
	 * badge is only ever switched on here, never off.
	 */
	public void updateRedTips() {
		findViewById(R.id.coupon_red_tips).setVisibility(View.GONE);
		findViewById(R.id.get_coupon_red_tips).setVisibility(View.GONE);
		findViewById(R.id.my_love_red_tips).setVisibility(View.GONE);
		if (hasCouponTip)
			findViewById(R.id.coupon_red_tips).setVisibility(View.VISIBLE);
		if (hasGetCouponTip)
			findViewById(R.id.get_coupon_red_tips).setVisibility(View.VISIBLE);
		if (hasListTip || hasUnreadChat)
			findViewById(R.id.iv_my_journey_new_tip).setVisibility(
					View.VISIBLE);
		if (hasFavoriteTip)
			findViewById(R.id.my_love_red_tips).setVisibility(View.VISIBLE);
	}

	/**
	 * Rebuilds the four tip flags from the stored notices by their show-where value; values it
	 * does not recognize are ignored. It then posts message 19 to the handler, which acts on the
	 * new flags.
	 */
	public void loadNoticeTips() {
		List<NoticeMessage> moticeMessages = NoticeMessage
				.getNotices(getApplicationContext());
		hasCouponTip = false;
		hasGetCouponTip = false;
		hasListTip = false;
		hasFavoriteTip = false;
		if (moticeMessages != null && moticeMessages.size() > 0) {
			for (int i = 0; i < moticeMessages.size(); i++) {
				AppLog.debug(TAG, "moticeMessages.get(i).getShow_where()="
						+ moticeMessages.get(i).getShowWhere());
				if ("coupon".equals(moticeMessages.get(i)
						.getShowWhere())) {
					hasCouponTip = true;
				} else if ("h5".equals(moticeMessages.get(i)
						.getShowWhere())) {
					hasGetCouponTip = true;
				} else if ("list".equals(moticeMessages.get(i)
						.getShowWhere())) {
					hasListTip = true;
				} else if ("favorite".equals(moticeMessages.get(i)
						.getShowWhere())) {
					hasFavoriteTip = true;
				}
			}
		}
		handler.sendEmptyMessage(19);
	}

	/**
	 * Shows cached user data at once and then refreshes it from the network. Without a network it
	 * shows a toast and returns before posting the cache or loading. The cached UserConfig is sent
	 * as message 18, keyed by the class's simple name, and a null handler skips that post. The
	 * load itself still runs, and FetchUserCallback receives the handler.
	 */
	public static void fetchUserData(final Context cxt,
			final Handler handler, String TAG) {
		if (!NetworkUtil.isNetworkAvailable(cxt)) {
			OrderUtil.showToast(cxt, R.string.net_error);
			return;
		}
		// 展示缓存中的数据
		UserConfig data = UserConfig.getCurrent();
		if (data != null) {
			Message msg = Message.obtain();
			msg.what = 18;
			Bundle bundle = new Bundle();
			bundle.putSerializable(UserConfig.class.getSimpleName(), data);
			msg.setData(bundle);
			if (handler != null)
				handler.sendMessage(msg);
		}
		UserInfoLoader.load(cxt, false, new FetchUserCallback(handler, cxt));
	}

	/**
	 * Ignores out-of-range pages and the page already focused. Otherwise it unfocuses the old dot
	 * and focuses the new one.
	 */
	private void selectDot(int id) {
		if (id < 0 || id > pageCount - 1)
			return;

		if (currentDot == id)
			return;

		dotViews[currentDot]
				.setImageResource(R.drawable.rights_page_indicator_unfocused);
		currentDot = id;
		dotViews[currentDot]
				.setImageResource(R.drawable.rights_page_indicator_focused);
	}

	/** 开发者选项管理 */
	public void openDevOptionsPage(View v) {
		// 注入网络测试入口
		this.startActivityForResult(new Intent(this, UrlListActivityLib.class),
				34464);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Applies the selected network entry only for an OK result with the developer-page request
		// code; super is called in every case.
		if (resultCode == RESULT_OK
				&& requestCode == 34464) {
			if (null != data) {
				/** 切换URL */
				UrlItem item = (UrlItem) data
						.getSerializableExtra(UrlListActivityLib.KEY_URL_ITEM);
				NetworkSwitcher.apply(item);
				Toast.makeText(MyActivity.this, "你选择的网络已生效", Toast.LENGTH_SHORT)
						.show();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectDot(position);
		trackEvent("my_sliderightbarclick");
	}
}
