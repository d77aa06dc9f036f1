/*
 * Shows a finished trip's order and lets the passenger pay, rate the trip, favorite or blacklist
 * the driver, share the trip or open booking and chat details. onCreate reads the order from the
 * launching intent and finishes at once if it is missing. Otherwise initViews binds every view,
 * including rows inside the popup menu. Then bindOrderData picks exactly one display state from
 * the fee, review and payment flags. Clicks go through one onClick switch. Child screens are
 * started from the same launching intent, and their results update flags on the order or start
 * server refreshes through HttpRequestTask2 callbacks that receive this activity.
 */
package com.zentafen.android.business.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.CoordType;
import com.baidu.mapapi.map.MapView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.assess.CommentActivity;
import com.zentafen.android.business.assess.CommentSuccessActivity;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.journey.ChatInfoActivity;
import com.zentafen.android.business.journey.PaymentDetailActivity;
import com.zentafen.android.business.journey.SubscribeOrderDetailActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.guideview.view.GuideView;
import com.zentafen.android.guideview.view.ViewTarget;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.service.geo.AddressGeoService;
import com.zentafen.android.service.geo.impl.AddressGeoServiceImpl;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.BaseMapActivity;

import java.util.HashMap;

/**
 * Acts as its own click listener, so every clickable view, including the rows inside the popup
 * view, goes through the single onClick switch keyed on view id.
 */
public class OrderConfirmActivity extends BaseMapActivity implements View.OnClickListener{

	static final String TAG = OrderConfirmActivity.class.getSimpleName();
	
	/**
	 * This is the very Intent that started the screen; later calls retarget it with setClass and
	 * add extras, so each child screen launched from it gets the order extra plus any extras added
	 * before, such as "from" written by startPayment.
	 */
	Intent launchIntent;
	
	private RelativeLayout payDetailLayout;
	private RelativeLayout commentLayout;
	
	private TextView statusText;
	private TextView payMoneyText;
	private TextView needPayMoneyText;
	private ImageView payDetailIcon;
	
	private TextView timeText;
	private TextView mileageText;
	private TextView timeTipText;
	private TextView mileageTipText;
	
	private ImageView driverHeadImage;
	private TextView driverInfoText;
	private TextView storeDriverText;
	
	private TextView commentText;
	private Button payButton;
	
	private LinearLayout userCommentLayout;
	private TextView	 serviceOnlineText;	
	private ImageView commentTipImage;
	
	private View popupView;
	private RelativeLayout bookInfoLayout;
	private RelativeLayout chatInfoLayout;
	private RelativeLayout shareJourneyLayout;
	private RelativeLayout addBlackLayout;//  加入黑名单
	private RelativeLayout userServiceOnlineLayout;
	private View tip3View;
	
	public OrderConfirmActivity() {
	}
	
	/**
	 * Request code 18 is answered in onActivityResult only when the result code is also 18, which
	 * then refreshes the order with paymentDoneCode.
	 */
	final void startPaymentDetail() {
		
		launchIntent.setClass(this, PaymentDetailActivity.class);
		startActivityForResult(launchIntent, 18);
	}
	
	/**
	 * Read once in onCreate; because onCreate finishes when it is null, the view and click methods
	 * read its fields directly, while updateOrderStatus and blacklistDriver still check it.
	 */
	BOrderEntity order = null;
	
	/**
	 * Used as the popup's first-row title instead of the booking title when business_type is 40.
	 */
	private String testDriveTitle = "试驾详情";
	/**
	 * May be null when the extra is absent; onBackPressed compares it null-safely and treats
	 * "chat" specially.
	 */
	private String fromSource = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bill_confirm_topay);
		launchIntent = getIntent();
		// The same "borderentity_key" is used when handing the order on to the chat and booking
		// detail screens.
		order = (BOrderEntity) launchIntent.getSerializableExtra("borderentity_key");
		fromSource = launchIntent.getStringExtra("from");
		
		// Returning here guarantees initViews and bindOrderData never run with a null order.
		if (order == null) {
			finish();
			return;
		}
		
		// initViews must come first, because bindOrderData writes into the view fields it assigns.
		initViews();
		bindOrderData();
		CommonUtils.recordOrderId( "" + order.serviceOrderId);
		this.queryOrderTrack( "" + order.serviceOrderId);
		// This runs after bindOrderData, so it overrides whatever visibility the chosen display
		// state gave the comment section; INVISIBLE keeps the section's space in the layout.
		if(order.business_type==40){
			userCommentLayout.setVisibility(View.INVISIBLE);
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void initViews() {
		// The title, the two header buttons, mapView and baiduMap are not declared here and come
		// from the base activity.
		titleText.setText("行程结束");
		
		leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
		rightButton.setBackgroundResource(R.drawable.journey_more);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);
		
		this.payDetailLayout = (RelativeLayout) findViewById(R.id.rl_pay_detail);
		// 评论
		this.commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		
		this.payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
		statusText = (TextView) findViewById(R.id.tv_yi_yi);
		this.payDetailIcon = (ImageView) findViewById(R.id.iv_pay_detail);
		
		needPayMoneyText = (TextView) findViewById(R.id.tv_need_pay_money);
		
		timeText = (TextView) findViewById(R.id.tv_time);
		mileageText = (TextView) findViewById(R.id.tv_mileage);
		timeTipText = (TextView) findViewById(R.id.tv_time_tip);
		mileageTipText = (TextView) findViewById(R.id.tv_mileage_tip);
		driverInfoText = (TextView) findViewById(R.id.tv_driver_info);
		commentText = (TextView) findViewById(R.id.tv_comment);
		
		driverHeadImage = (ImageView) findViewById(R.id.iv_driver_head);
		
		storeDriverText = (TextView) findViewById(R.id.tv_store_driver);
		payButton = (Button) findViewById(R.id.btn_bill_ensurpay);
		
		userCommentLayout = (LinearLayout) findViewById(R.id.ll_user_comment);
		commentTipImage = (ImageView) findViewById(R.id.iv_comment_tip);
		userServiceOnlineLayout = (RelativeLayout) findViewById(R.id.ll_user_service_online);
		// The online service row starts hidden and nothing later in this class shows it again.
		userServiceOnlineLayout.setVisibility(View.GONE);
		serviceOnlineText = (TextView) findViewById(R.id.tv_service_online);
		
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		mapView.showZoomControls(false);
		
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		payDetailLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		commentText.setOnClickListener(this);
		storeDriverText.setOnClickListener(this);
		payButton.setOnClickListener(this);
		driverHeadImage.setOnClickListener(this);
		userServiceOnlineLayout.setOnClickListener(this);
		serviceOnlineText.setOnClickListener(this);
		// The popup content is inflated once, without a parent, and its rows get their listeners
		// now; the PopupWindow around it is only created on the first showBookPopup call.
		popupView = LayoutInflater.from(this).inflate(R.layout.journey_end_popuwindow, null);
		tip3View = popupView.findViewById(R.id.v_tip3);
		addBlackLayout = (RelativeLayout)popupView.findViewById(R.id.rl_add_black);
		bookInfoLayout = (RelativeLayout)popupView.findViewById(R.id.rl_book_info);
		chatInfoLayout = (RelativeLayout)popupView.findViewById(R.id.rl_chat_info);
		shareJourneyLayout = (RelativeLayout)popupView.findViewById(R.id.rl_share_journey);
		addBlackLayout.setOnClickListener(this);
		bookInfoLayout.setOnClickListener(this);
		chatInfoLayout.setOnClickListener(this);
		shareJourneyLayout.setOnClickListener(this);
	}
	
	/**
	 * Both are left null until the first showBookPopup, then reused, so the popup's title and
	 * hidden rows stay as they were first set.
	 */
	PopupWindow popupWindow;
	TextView bookText;

	@Override
	protected void bindOrderData() {
		
		// displayOptions is a field initializer, so it already exists by the time onCreate reaches
		// this call.
		ImageLoader.getInstance().displayImage(
				order.getDriverHead(), driverHeadImage, displayOptions);
		// Driver name followed by car brand rendered in grey through Html; for example "Li" and
		// "Audi" become "Li   " plus a grey "Audi".
		driverInfoText.setText(Html.fromHtml(order.driverName+"   <font color='#999999'>"+ order.carBrand + "</font>"), TextView.BufferType.SPANNABLE);
		
		// Branches are tested in order and the first match wins: fee not computed, then
		// abnormalMark 1 or 3, then 2, then payStatus 1 or 2, then payStatus 0 or 3. For example,
		// fee computed, abnormalMark 0, payStatus 1, corporateId 0 and the user's phone equal to
		// the passenger's leads to showPendingPayment. A payStatus outside these values leaves the
		// layout defaults.
		if (order.is_fee_computed == 0) {
			showWaitingDispatcherConfirm();
		} else if ((order.abnormalMark == 1) || (order.abnormalMark == 3)) {
			showAuditing();
		} else if(order.abnormalMark == 2){
			showUnderReview();
		} else if ((order.payStatus == 1) || (order.payStatus == 2)) {
			if (order.corporateId > 0) {
				
				showCorporateSettlement();
				
			} else if (!BusinessMyEntity.getUserInfo().phone.equals(order
					.passengerPhone)) {
				showPayRemaining();
			} else {
				showPendingPayment();
			}
		} else if (order.payStatus == 0
				|| order.payStatus == 3) {

			if (order.corporateId > 0) {

				showCorporateSettlement();

			} else {
				showPriceOnly();
			}
		}

		// These run for every state; updateBlackAndCollectState reads the comment section
		// visibility that the chosen state just set, so it has to come after the branch.
		loadStoreDriverCache();
		updateBlackAndCollectState();//加入黑名单状态恢复
		updateCommentState();

	}
	// 支付剩余费用
	private void showPayRemaining() {
		statusText.setVisibility(View.GONE);
		payMoneyText.setVisibility(View.VISIBLE);
		needPayMoneyText.setVisibility(View.VISIBLE);

		payMoneyText.setText("¥" + CommonUtils.formatNumber(order.realTotalAmount));
		needPayMoneyText.setText("还需支付" + CommonUtils.formatNumber(order.payAmount)
				+ "元");

		mileageText.setText("" + CommonUtils.formatNumber(order.realPaymentKilos));
			// Time is the trip span divided by 1000 and then by 60, a milliseconds-to-minutes
			// conversion; for example 1,800,000 gives 30.
			timeText.setText(""+(order.endTime - order.startTime)/1000/60);
		userCommentLayout.setVisibility(View.VISIBLE);
		if (order.isIs_facepay()){
			payButton.setVisibility(View.GONE);
		} else {
			payButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The first block shows the blacklist row and its divider only for drivers who are not
	 * blacked. The second block may hide them again: a favorited driver cannot be blacklisted from
	 * the menu, and type 40 orders never show the row. A blacked driver's heart becomes a fixed
	 * non-clickable label, so the favorite click can no longer fire.
	 */
	final void updateBlackAndCollectState() {
		if (order.is_blacked == 0) {
			addBlackLayout.setVisibility(View.VISIBLE);
			tip3View.setVisibility(View.VISIBLE);
		} else {
			tip3View.setVisibility(View.GONE);
			addBlackLayout.setVisibility(View.GONE);

			}

		if (order.is_blacked == 0) {
			
			// The guide only appears when the state left the comment section visible, the guide
			// helper allows it and the order is not type 40.
			if (userCommentLayout
					.getVisibility() == View.VISIBLE
					&& com.zentafen.android.guideview.view.GuideViewUtils.shouldShowGuide(this) && order.business_type!=40) {
				showCommentGuide();
			}
			
			storeDriverText.setText("");
			storeDriverText.setClickable(true);
			
			if (order.driverCollected) {
				tip3View.setVisibility(View.GONE);
				addBlackLayout.setVisibility(View.GONE);
				storeDriverText.setBackgroundResource(R.drawable.small_red_heart);
			} else {
				addBlackLayout.setVisibility(order.business_type == 40 ? View.GONE : View.VISIBLE);
				tip3View.setVisibility(order.business_type == 40 ? View.GONE : View.VISIBLE);
				storeDriverText.setBackgroundResource(R.drawable.small_red_heart_empty);
			}
		} else {
			
			storeDriverText.setBackgroundColor(getResources()
					.getColor(R.color.transparent));
			storeDriverText.setText("已拉黑");
			storeDriverText.setClickable(false);
		}
	}
	
	// 只显示订单金额
	private void showPriceOnly() {
		statusText.setText("¥" + CommonUtils.formatNumber(order.realTotalAmount));
		statusText.setTextSize(20);
		statusText.setVisibility(View.VISIBLE);
		payMoneyText.setVisibility(View.GONE);
		needPayMoneyText.setVisibility(View.GONE);
		
		mileageText.setText("" + CommonUtils.formatNumber(order.realPaymentKilos));
		timeText.setText("" + order.useLengthActual);
		
		userCommentLayout.setVisibility(View.VISIBLE);
		
		payButton.setVisibility(View.GONE);
	}
	
	// 企业订单
	private void showCorporateSettlement() {
		statusText.setVisibility(View.GONE);
		payMoneyText.setVisibility(View.VISIBLE);
		needPayMoneyText.setVisibility(View.VISIBLE);
		
		payMoneyText.setText("¥" + CommonUtils.formatNumber(order.realTotalAmount));
		needPayMoneyText.setText("集团账户统一结算");
		
		mileageText.setText("" + CommonUtils.formatNumber(order.realPaymentKilos));
		timeText.setText("" + order.useLengthActual);
		
		userCommentLayout.setVisibility(View.VISIBLE);
		
		payButton.setVisibility(View.GONE);
	}
	
	// 支付剩余费用
	private void showPendingPayment() {
		statusText.setVisibility(View.GONE);
		payMoneyText.setVisibility(View.VISIBLE);
		needPayMoneyText.setVisibility(View.VISIBLE);
		
		payMoneyText.setText("¥" + CommonUtils.formatNumber(order.realTotalAmount));
		needPayMoneyText.setText("还需支付¥" + CommonUtils.formatNumber(order.payAmount) + "元");
		
		mileageText.setText("" + CommonUtils.formatNumber(order.realPaymentKilos));
			timeText.setText(""+(order.endTime - order.startTime)/1000/60);
		userCommentLayout.setVisibility(View.GONE);
		
		payButton.setVisibility(View.VISIBLE);
	}

	// 等待司机确认
	private void showWaitingDispatcherConfirm() {
		statusText.setText(Html.fromHtml("<font size='18'>￥   </font>" +
				"<font color='#999999'>等待司机确认...</font>"),
				TextView.BufferType.SPANNABLE);
		
		statusText.setVisibility(View.VISIBLE);
		payMoneyText.setVisibility(View.GONE);
		needPayMoneyText.setVisibility(View.GONE);
		payDetailIcon.setVisibility(View.GONE);
		payDetailLayout.setClickable(false);
		
		mileageText.setText("等待确认...");
		mileageText.setTextColor(getResources().getColor(R.color.cor_999999));
		
		timeText.setText("等待确认...");
		timeText.setTextColor(getResources().getColor(R.color.cor_999999));
		timeTipText.setVisibility(View.GONE);
		mileageTipText.setVisibility(View.GONE);
		
		userCommentLayout.setVisibility(View.VISIBLE);
		
		payButton.setVisibility(View.GONE);
	}
	

	
	
	/**
	 * The key is built per user, for example user_id 42 gives "cache_store_driver_42". A missing
	 * entry is replaced by a new empty entity that is cached right away, so storeDriverEntity is
	 * non-null afterwards.
	 */
	private void loadStoreDriverCache(){
		
		this.storeDriverCacheKey = String.format("cache_store_driver_%s", BusinessMyEntity.getUserInfo().user_id);
		this.storeDriverEntity = (StoreDriverWrappedEntity) ZentafenApplication.getCache().getCachedObject(this.storeDriverCacheKey);
		if(this.storeDriverEntity == null){
			this.storeDriverEntity = new StoreDriverWrappedEntity();
			ZentafenApplication.getCache().cacheObject(this.storeDriverEntity, this.storeDriverCacheKey);
		}
	}
	/**
	 * While comments are open, the text and tip image show whether the trip was already rated;
	 * when flag_comment_closed is nonzero, both the text and the row stop being clickable.
	 */
	final void updateCommentState() {
		if (order.flag_comment_closed == 0) {
			if (order.isCommented) { //已评论
				
				commentText.setText(R.string.comment_tip7);
				commentText.setTextColor(getResources().getColor(R.color.black));
				commentTipImage.setVisibility(View.VISIBLE);
			} else {
				commentText.setText(R.string.comment_tip6);
				commentText.setTextColor(getResources().getColor(R.color.red));
				commentTipImage.setVisibility(View.GONE);
			}

		} else {

			commentText.setText(R.string.comment_tip8);
			commentText.setTextColor(getResources().getColor(R.color.cor_999999));
			commentTipImage.setVisibility(View.GONE);
			commentText.setClickable(false);
			commentLayout.setClickable(false);
		}
	}
	
	
	/**
	 * These values are passed on as the request kind to updateOrderStatus and its callback:
	 * statusUpdateCode after a comment, paymentDoneCode after the payment detail screen.
	 */
	private final int defaultStatusCode = 888;
	private final int statusUpdateCode = 889;
	private final int paymentDoneCode = 890;
	
	Handler  handler = new OrderConfirmHandler(this);
	
	
	@Override
	public void onClick(View v) {
		
		// The click is recorded for tracing before it is dispatched, whichever view was hit.
		NBSEventTrace.onClickEvent(v);
		
		switch (v.getId()) {
			case R.id.button_left:
				onBackPressed();
				break;
			case R.id.button_right:
				showBookPopup();
				break;
			case R.id.rl_pay_detail:
				
				MobclickAgent.onEvent(this, "trip_done_price");
				
				startPaymentDetail();
				break;
			
			case R.id.iv_driver_head:
				openDriverInfo();
				break;
				
			case R.id.tv_store_driver:
				
				MobclickAgent.onEvent(this, "trip_done_favorites");

					// Toggles the favorite: an already favorited driver is sent a removal (HTTP
					// delete), otherwise an add (HTTP post).
					if(order.driverCollected){
						this.favoriteDriver("" + order.driverId, false);
					}else{
						this.favoriteDriver("" + order.driverId, true);
					}
				
				break;
			case R.id.rl_comment:
			case R.id.tv_comment:
				
				MobclickAgent.onEvent(this, "trip_done_eva");
				openComment();
				break;
			case R.id.ll_user_service_online:
			case R.id.tv_service_online:
			onServiceOnlineClick();
			break;
			case R.id.btn_bill_ensurpay:
				
				MobclickAgent.onEvent(this, "trip_done_charge");
				startPayment();
				
				break;
			
			case R.id.rl_book_info://预订信息
				
				MobclickAgent.onEvent(this, "trip_done_info");
				dismissPopup();
				// bookText is assigned when the popup is first built, so the booking screen gets
				// whichever title the popup shows.
				if (bookText != null) {
					openSubscribeOrderDetail(bookText.getText().toString());
				}
				break;
			
			case R.id.rl_chat_info://聊天记录
				
				dismissPopup();
				openChatInfo();
				
				break;
			
			case R.id.rl_add_black://加入黑名单
				
				MobclickAgent.onEvent(this, "trip_done_list");
				dismissPopup();
				// Confirm starts the blacklist request; cancel only closes the dialog.
				DialogUtils.showConfirmDialog(this, "您确定要将司机加入黑名单吗", "取消", "确认", 
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(order.driverCollected){
									blacklistDriver();
								}else{
									blacklistDriver();
								}
							}
						});
				
				break;
				
			case R.id.rl_share_journey://分享行程
				MobclickAgent.onEvent(this, "trip_done_share");
				dismissPopup();
				shareJourney();
				break;
				
			default:
				break;
		}
	}
	private void onServiceOnlineClick() {
	}
	/**
	 * @Title: openDriverInfo
	 * @Description: 打开司机信息
	 */
	public void openDriverInfo() {
		
		Intent intent = new Intent(this, DriverInfoActivity.class);
		intent.putExtra(DriverInfoActivity.class.getSimpleName(), ""
				+ order.driverId);
		intent.putExtra(CarTypeUtils.class.getSimpleName(),
				order.productTypeId);
		intent.putExtra(DriverInfoActivity.airportCityKey, order.city);
		intent.putExtra(DriverInfoActivity.airportCodeKey, order.area_code);
		
		startActivityForResult(intent, 85);
	}
	/**
	 * @Title: openChatInfo
	 * @Description: 打开聊天记录
	 */
	private void openChatInfo() {
		Intent intent = new Intent();
		
		intent.setClass(this, ChatInfoActivity.class);
		intent.putExtra("borderentity_key", order);
		
		startActivity(intent);
	}
	//分享行程
	private void shareJourney() {
		// The share link comes from the order's share_url; ShareAppActivity also receives
		// "share_other" as its source and slides in from below.
		ShareData data = new ShareData("我的行程单", "不解释不掩饰，轻松出行就是这么简单，\u5692\u5692\u54d2~~", "", R.drawable.share_jounery, order.share_url);
		Intent intent = new Intent();
		intent.putExtra("share_data", data);
		intent.setClass(this, ShareAppActivity.class);
		intent.putExtra("source", "share_other");
		
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, 0);
	}
	/**
	 * @Title: openSubscribeOrderDetail
	 * @Description: 打开预订信息
	 * @param title
	 */
	private void openSubscribeOrderDetail(String title) {
		Intent intent = new Intent();
		intent.putExtra(SubscribeOrderDetailActivity.TAG, OrderConfirmActivity.class.getSimpleName());//跳转来源
		intent.putExtra("borderentity_key", order);
		intent.putExtra("reserve_titl", title);
		intent.setClass(this, SubscribeOrderDetailActivity.class);
		
		startActivity(intent);
	}
	/**
	 * 展示popuwindow
	 */
	private void showBookPopup() {
		
		final int screenWidth;
		final float popupRightMargin;
		final int[] location = new int[2];
		final int popupWindowWidth;

		popupWindowWidth = getResources().getDimensionPixelOffset(R.dimen.popupWindow_width);
		rightButton.getLocationOnScreen(location);

		
		if (popupWindow == null) {
			// Type 40 orders get the test-drive title and lose the blacklist row, the share row
			// and two dividers; this is decided only once, when the window is built.
			if (order.business_type == 40) {
				addBlackLayout.setVisibility(View.GONE);
				bookText = (TextView) popupView.findViewById(R.id.tv_book);
				bookText.setText(testDriveTitle);
				shareJourneyLayout.setVisibility(View.GONE);
				popupView.findViewById(R.id.v_tip2).setVisibility(View.GONE);
				popupView.findViewById(R.id.v_tip3).setVisibility(View.GONE);
				popupWindow = new PopupWindow(popupView, popupWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			}else{
				bookText = (TextView) popupView.findViewById(R.id.tv_book);
				bookText.setText("预订信息");
				popupWindow = new PopupWindow(popupView, popupWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			}
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// The PopupWindow needs a background drawable for outside touches to dismiss it,
			// together with setOutsideTouchable.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
		screenWidth  = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		popupRightMargin = getResources().getDimension(R.dimen.popupWindow_margin);
		
		int xoffset = (int) (screenWidth - popupWindow.getWidth() - popupRightMargin);
		
		popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, xoffset,
				location[1] + rightButton.getHeight() - 10);

	}
	/**
	 * @Title: dismissPopup 
	 * @Description: 移除popupwindow
	 * @return void 
	 */
	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * prepareForPay always runs first. Face-to-face orders go to the method chooser marked
	 * "faceto". Otherwise the user's balance string is parsed as a float; for example a balance of
	 * 50.00 and payAmount 30 leave 20 >= 0, so the balance is charged directly and the chooser is
	 * skipped. A shortfall goes to the chooser marked "noface".
	 */
	private void startPayment() {
		
		CommonUtils.prepareForPay(this);
		
		if (order.isIs_facepay()) {
			launchIntent.putExtra("from", "faceto");
			
		} else {
			// 余额足够时直接用余额支付
			if ((Float.parseFloat(BusinessMyEntity.getUserInfo().amount) - order.payAmount) >= 0) {
				AlipayUtil.payWithBalance(this, order.payAmount, String.valueOf(order.serviceOrderId), paymentCallback);
				return;
			}
			launchIntent.putExtra("from", "noface");
		}

		// The chooser gets the Class object itself as "className" and answers on request code 214.
		launchIntent.putExtra("className", OrderConfirmActivity.class);
		launchIntent.setClass(this, PaymethodChooseActivity.class);
		startActivityForResult(launchIntent, 214);
	}


	// 跳转到评论页面
	private void openComment() {
		
		if (!order.isCommented) {
			launchIntent.setClass(this, CommentActivity.class);
			startActivityForResult(launchIntent, 17);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}else{
			launchIntent.setClass(this, CommentSuccessActivity.class);
			startActivityForResult(launchIntent, 17);
		}
		
	}

	private AddressGeoService orderService;
	/**
	 * The geo service is created lazily and kept; the route is requested in Baidu coordinates and
	 * handled by OrderGeoCallback with this activity.
	 */
	private void queryOrderTrack(String serviceOrderId) {
		
		if(orderService == null){
			orderService = new AddressGeoServiceImpl(this);
		}

		
		orderService.queryOrderGeo(serviceOrderId, CoordType.BAIDU, new OrderGeoCallback(this));


	}
	
	
	/**
	 * Once set, onBackPressed reports result 17 to the caller, so it knows a comment was made on
	 * this screen.
	 */
	boolean commentSubmitted = false;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Both codes must be 17; the local flag is set before the server refresh so the screen
		// state does not wait on the network.
		if (requestCode == 17 && resultCode == 17) {
			
			commentSubmitted = true;  // 评论提交成功了
			order.isCommented = true;
			updateOrderStatus(statusUpdateCode);
		}
		
		if (requestCode == 18 && resultCode == 18) {
			updateOrderStatus(paymentDoneCode);
		}
		
		// 加入收藏司机
		if(resultCode == 85 && data != null){
			if(data.hasExtra("_collected")){
				
				final boolean collected = data.getBooleanExtra("_collected", true);
				order.driverCollected = collected;
				this.updateDriverFavorite(order.driverId, collected);//收藏或取消收藏到服务端
				this.updateBlackAndCollectState();//更改收藏按钮状态
			}
			
		}

		// A comment made during the payment flow comes back as result 17 on request 214 and only
		// updates the local flags, without a refresh.
		if(requestCode == 214) {
			if (resultCode == 17) {
				order.isCommented = true;
				commentSubmitted = true;
			}
			
		}
		
	}

	// 更新服务端状态
	void updateOrderStatus(final int what) {
		if (order != null) {
			
			LoadingDialogUtil.show(this, "更新订单状态");
			
			HttpRequestTask2 task = new HttpRequestTask2(this,
					new OrderStatusRequestCallback(this, what));

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("order_id", order.serviceOrderId + "");
			params.put("out_coord_type",ZentafenApplication.locationConfig.getCoordinateType().getValue());
			task.setParams(ApiUrls.URL_ORDER_DETAIL, params);
			
			task.execute("get");
			
		} else {
			
			showToast(getString(R.string.data_error));
		}
	}

	/**
	 * 拉黑司机
	 */
	final void blacklistDriver() {

		if (order != null) {

			LoadingDialogUtil.show(this, "拉黑司机");

			HttpRequestTask2 task = new HttpRequestTask2(this, new BlacklistRequestCallback(this));


			HashMap<String, String> params = new HashMap<String, String>();
			params.put("service_order_id", String.valueOf(order.serviceOrderId));
			params.put("driver_id", String.valueOf(order.driverId));
			
			task.setParams(ApiUrls.URL_BLACKLIST_DRIVER, params);
			task.execute("post");

		} else {
			showToast(getString(R.string.data_error));
		}
	}

	//收藏缓存司机
	StoreDriverWrappedEntity  storeDriverEntity;
	String storeDriverCacheKey;
	/**
	 * 收藏/取消收藏司机
	 * @param driverId
	 */
	private void favoriteDriver(final String driverId, final boolean collect) {
		
		HttpRequestTask2 favoriteTask = new HttpRequestTask2(OrderConfirmActivity.this, new FavoriteDriverRequestCallback(this, collect));
		HashMap<String, String> para = new HashMap<String, String>();
		para.put("driver_id", driverId);
		favoriteTask.setParams(ApiUrls.URL_FAVORITE_DRIVER, para);
		
		favoriteTask.execute(collect ? "post" : "delete");
	}
	
	
	/**
	 * @Title: updateDriverFavorite
	 * @Description: 更新司机收藏和拉黑状态
	 * @param driverId
	 * @param collect
	 */
	final void updateDriverFavorite(int driverId, final boolean collect) {
		
		LoadingDialogUtil.show(this, "");

		HttpRequestTask2 task = new HttpRequestTask2(new DriverFavoriteSyncCallback(this, collect, driverId));

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("driver_id", "" + driverId);
		
		task.setParams(ApiUrls.URL_DRIVER_INFO, params);
		task.execute("get");
	}



	@Override
	public void onBackPressed() {
		
		if (fromSource != null && "chat".equals(fromSource)) {
			startActivity(new Intent(OrderConfirmActivity.this, MainActivity.class));
			OrderConfirmActivity.this.finish();
			return;
		}
		if (commentSubmitted) {
			this.setResult(17);
			OrderConfirmActivity.this.finish();
		} else {
		
			OrderConfirmActivity.this.finish();
		}
	}
	
	/**
	 * The pay button appears only when something is owed on a non-corporate order; for
	 * face-to-face orders it also needs the user to be the passenger. For example, payAmount 12,
	 * corporateId 0, face-to-face and a different phone leave it hidden.
	 */
	final void showUnderReview() {
		
		statusText.setText("您提交的账单疑议，我们正在核查中...");
		statusText.setTextSize(14);
		
		statusText.setVisibility(View.VISIBLE);
		payMoneyText.setVisibility(View.GONE);
		needPayMoneyText.setVisibility(View.GONE);
		payDetailIcon.setVisibility(View.VISIBLE);
		payDetailLayout.setClickable(true);
		
		mileageText.setText("核实中");
		timeText.setText("核实中");
		userCommentLayout.setVisibility(View.VISIBLE);
		if(order.payAmount>0){
			if(order.corporateId>0){
				payButton.setVisibility(View.GONE);
			} else {
					if(order.isIs_facepay()){
						if(!BusinessMyEntity.getUserInfo().phone.equals(order.passengerPhone)){
							payButton.setVisibility(View.GONE);//没有支付按钮
							
						}else{
							payButton.setVisibility(View.VISIBLE);//显示支付按钮
						}
					} else {
						payButton.setVisibility(View.VISIBLE);//显示支付按钮
					}
			}

		}else{
			payButton.setVisibility(View.GONE);
		}
	}

	
	/**
	 * While fees are audited nothing can be paid or inspected: the detail row is disabled and the
	 * pay button hidden.
	 */
	private void showAuditing() {
		statusText.setText("抱歉，系统未能及时计算费用，为了保护您的利益，我们正在进行核查，请稍等");
		statusText.setVisibility(View.VISIBLE);
		payMoneyText.setVisibility(View.GONE);
		needPayMoneyText.setVisibility(View.GONE);
		payDetailIcon.setVisibility(View.GONE);
		payDetailLayout.setClickable(false);
		
		mileageText.setText("核实中");
		timeText.setText("核实中");
		userCommentLayout.setVisibility(View.VISIBLE);
		payButton.setVisibility(View.GONE);
	}
	
	/**
	 * Highlights the favorite heart with a circle of radius 100 above the top left of the guide
	 * image; CollectGuideGoneListener is notified when the guide goes away.
	 */
	private void showCommentGuide() {
		
		ViewTarget target = new ViewTarget(R.id.tv_store_driver, this, R.drawable.guidview_collect, ViewTarget.LOCATION.LEFT_TOP, ViewTarget.SHAPE.CIRCLE);
		target.setRadius(100);
		ViewTarget[]   targets = { target };
				
		new GuideView.Builder(this).setTargets(targets)
				.setBackgroundColor(getResources().getColor(R.color.transparent_half)).build()
				.setOnGuideViewGoneListener(new CollectGuideGoneListener(this));
	
	}
	
	
	/**
	 * Receives the result of the direct balance payment started in startPayment.
	 */
	AlipayUtil.PayCallback paymentCallback = new BalancePayCallback(this); 
		
	/**
	 * Every load state (loading, empty link, failure) falls back to the default driver head;
	 * images are cached in memory and on disk and drawn with a corner radius of 360.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.default_driver_head).showImageForEmptyUri(R.drawable.default_driver_head)
			.showImageOnFail(R.drawable.default_driver_head).cacheInMemory(true)
			.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
			.build();
}
