/*
 * Shows one of several share screens, picked by the "source" intent extra, and sends the shared
 * content to Weibo, WeChat chat, WeChat Moments or SMS. initViews picks the layout and the
 * ShareData, onCreate then builds the WeChat and Weibo helpers around that ShareData, and onClick
 * routes each button to a helper after a one-second debounce. Share outcomes arrive in
 * onShareResult, which shows a toast and, for most sources, returns a result code with the chosen
 * channel and then finishes. On the recharge-back screen, taps made before the channel content
 * exists set pending flags, and onShareDataReady serves them later. The driver-info source starts
 * a DriverInfoShareTask on a new thread, and makeShareBitmap, captureShareBitmap and
 * saveShareBitmap build a QR code and an image of DriverInfoActivity's scroll view.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.common.DataCallback;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.config.AppConfig;
import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.my.share.ShareListener;
import com.zentafen.android.my.share.ShareManager;
import com.zentafen.android.my.share.WeChatShare;
import com.zentafen.android.my.share.WeiboShare;
import com.zentafen.android.qrcode.QrCodeEncoder;
import com.zentafen.android.specialcar.entity.CityOrderShortPopInfo;
import com.zentafen.android.utils.BitmapUtils;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.CircleRemoteImageView;

import java.util.HashMap;
import java.util.Map;

public class ShareAppActivity extends BaseActivity2 implements View.OnClickListener, DataCallback, ShareListener {
	/**
	 * Both helpers are built in onCreate with the ShareData chosen by initViews, and
	 * onShareDataReady gives them new data.
	 */
	WeChatShare wechatShareHelper;
	WeiboShare weiboShareHelper;
	/**
	 * SSO handler taken from the Weibo helper; onActivityResult forwards results to it when it is
	 * not null.
	 */
	com.sina.weibo.sdk.auth.sso.SsoHandler weiboApi;
	ShareData shareData;
	/**
	 * Selects the screen and its behaviour; it is "share_app" when the intent has none, and most
	 * finish and result logic tests it.
	 */
	private String source;
	/***************** 分享APP *****************/
	private ImageView qrCodeImage;
	private TextView scanTimesText;
	private CircleRemoteImageView scanHeadImage;

	/***************** 分享司机信息 *****************/
	private DriverInfo driverInfo;
	/**
	 * Channel of the current click: 1 Weibo, 2 WeChat chat, 3 Moments. Each click resets it to -1,
	 * and onShareResult returns it as the "clickWho" extra.
	 */
	int shareChannel = -1;
	private String smsBody;
	/***************** 运单分享红包 *****************/
	private BOrderEntity orderEntity;
	/**
	 * Receives the what=200 message from makeShareBitmap, which carries the QR bitmap and the
	 * share type.
	 */
	Handler handler = new ShareHandler(this);
	/***************** 运单分享首页红包 *****************/
	private TextView shareDescText;
	private ImageView payAfterImage;

	/**
	 * Time in milliseconds of the last accepted click; onClick drops clicks that come less than a
	 * second after it.
	 */
	long lastClickTime = 0;
	/**
	 * Set when a recharge-back share is tapped before that channel's content exists;
	 * onShareDataReady performs the share and clears the flag.
	 */
	private boolean pendingWeiboShare = false;
	private boolean pendingWechatShare = false;
	private boolean pendingCircleShare = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initViews must run before the helpers are built because they take shareData at
		// construction. The ShareManager registration, which onDestroy undoes, lets onShareResult
		// receive outcomes.
		super.onCreate(savedInstanceState);
		initViews(savedInstanceState);
		ShareManager.getInstance().addListener(this);
		wechatShareHelper = new WeChatShare(this, shareData);
		weiboShareHelper = new WeiboShare(this, shareData);
		weiboApi = weiboShareHelper.getWeiboHandler();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// share_app rebuilds its ShareData from constants in initViews, so only the other sources
		// save it; initViews reads it back under "share_data" before it falls back to the intent.
		super.onSaveInstanceState(outState);
		if (!"share_app".equals(source) && shareData != null) {
			outState.putParcelable("share_data", shareData);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so Umeng analytics can track time spent on this page.
		com.umeng.analytics.MobclickAgent.onResume(ShareAppActivity.this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(ShareAppActivity.this);
	}
	
	protected void initViews(Bundle savedInstanceState) {
		// Four branches: app invite, red package, the two free-ride pops, and a popup-menu
		// fallback for every other source.
		Intent i = getIntent();
		source = i.getStringExtra("source");
		orderEntity = (BOrderEntity) i.getSerializableExtra("orderEntity");
		// A missing or empty source falls back to the app-invite screen.
		if (TextUtils.isEmpty(source)) {
			source = "share_app";
		}

		if ("share_app".equals(source)) {
			setContentView(R.layout.activity_share_app);
			findViewById(R.id.vg_image_left).setOnClickListener(this);
			qrCodeImage = (ImageView) findViewById(R.id.iv_scan_image);
			scanHeadImage = (CircleRemoteImageView) findViewById(R.id.scan_head);
			scanTimesText = (TextView) findViewById(R.id.tv_scan_times);

			findViewById(R.id.layout_share_blog).setOnClickListener(this);
			findViewById(R.id.layout_share_wechat).setOnClickListener(this);
			findViewById(R.id.layout_share_friends).setOnClickListener(this);
			refreshScanTimes();
			
			// The app-invite screen uses a fixed title, description, logo and page link instead of
			// intent data.
			shareData = new ShareData("独乐乐不如众乐乐，邀请小伙伴一起体验畅行吧！", "还有好礼相送哦", "", R.drawable.share_logo,
					"http://www.carshare.example/app/shareapp.html");
		} else if ("share_red_package".equals(source)) {
			// After recreation the saved ShareData wins over the intent extra, so content replaced
			// in onShareDataReady survives.
			if (savedInstanceState != null) {
				shareData = savedInstanceState.getParcelable("share_data");
			} else {
				shareData = getIntent().getParcelableExtra("share_data");
			}

			// The red-package background shows while loading, for empty URIs and on failure;
			// RoundedBitmapDisplayer rounds the corners.
			DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.pay_after_red_package_bg)
					.showImageForEmptyUri(R.drawable.pay_after_red_package_bg)
					.showImageOnFail(R.drawable.pay_after_red_package_bg)
					.showImageForEmptyUri(R.drawable.pay_after_red_package_bg)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(360))
					.build();

			setContentView(R.layout.pay_after_red_package_popwindow);
			findViewById(R.id.pay_after_weixin).setOnClickListener(this);
			findViewById(R.id.pay_after_pengyouquan).setOnClickListener(this);
			findViewById(R.id.pay_after_weibo).setOnClickListener(this);
			findViewById(R.id.iv_close).setOnClickListener(this);
			// The top area and the centre card get their own listener objects instead of this
			// activity's onClick.
			RelativeLayout vg_top = (RelativeLayout) findViewById(R.id.rl_top_top_view);
			vg_top.setOnClickListener(new TopViewClickListener(this));
			RelativeLayout vg_center = (RelativeLayout) findViewById(R.id.rl_top_view);
			vg_center.setOnClickListener(new RootViewClickListener(this));
			shareDescText = (TextView) findViewById(R.id.pay_after_share_desc);
			payAfterImage = (ImageView) findViewById(R.id.pay_after_img);
			
			// Without an order entity the image and the description stay as the layout defines
			// them.
			if (orderEntity != null) {
				ImageLoader.getInstance().displayImage(orderEntity.payAfterImgUrl, payAfterImage, mOptions);
				// The title and description are joined by a newline; for example, title "Get 5
				// off" and description "Share now" give "Get 5 off\nShare now".
				SpannableString spannableString = new SpannableString(orderEntity.payAfterTitle + "\n" + orderEntity.payAfterDesc);
				// The highlight is searched only within the title; payAfterRed "5" gives start 4
				// and end 5. When it is absent, start is -1 and the red span is skipped.
				int start = orderEntity.payAfterTitle.indexOf(orderEntity.payAfterRed);
				int end = start + orderEntity.payAfterRed.length();

				// The description is found in the joined string, normally at title length plus
				// one: 10 in the example, with end 19. If the description text also occurs inside
				// the title, that earlier match is used.
				int start_2 = (orderEntity.payAfterTitle + "\n" + orderEntity.payAfterDesc).indexOf(orderEntity.payAfterDesc);
				int end_2 = start_2 + orderEntity.payAfterDesc.length();
				if (start != -1 && end != -1) 
					spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.cor_ec4949)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				if (start_2 != -1 && end_2 != -1) {
					spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.cor_888888)), start_2, end_2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The true flag makes the size 13dp, so the description renders smaller than
					// the title.
					spannableString.setSpan(new AbsoluteSizeSpan(13, true), start_2, end_2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				shareDescText.setText(spannableString);
			}

		} else if (("free_ride_pop".equals(source)) || ("city_order_short_free_ride_pop".equals(source))) {
			//日常随机免费用车 / 城市专快车行程短

			if (savedInstanceState != null) {
				shareData = savedInstanceState.getParcelable("share_data");
			} else {
				shareData = getIntent().getParcelableExtra("share_data");
			}

			// Both free-ride variants share this layout and these listeners; only the source of
			// the title, description and image differs.
			setContentView(R.layout.layout_ordercar_free_ride_pop);
			RelativeLayout vgPop = (RelativeLayout) findViewById(R.id.lay_ordercar_free_ride_share_pop);
			RelativeLayout vgContent = (RelativeLayout) findViewById(R.id.lay_ordercar_free_ride_share_pop_content);
			vgContent.setOnClickListener(new PopContentClickListener(this));
			ImageView imgPop = (ImageView) findViewById(R.id.img_ordercar_free_ride_share_pop);
			TextView tvPopTitle = (TextView) findViewById(R.id.tv_ordercar_free_ride_share_pop_title);
			TextView tvPopDesc = (TextView) findViewById(R.id.tv_ordercar_free_ride_share_pop_desc);
			LinearLayout vgWechat = (LinearLayout) findViewById(R.id.lay_free_ride_pop_share_wechat);
			LinearLayout vgWechatCircle = (LinearLayout) findViewById(R.id.lay_free_ride_pop_share_we_circle_friends);
			LinearLayout vgWeibo = (LinearLayout) findViewById(R.id.lay_free_ride_pop_share_weibor);

			// Tapping the outer pop area closes the screen through onClick, while the content area
			// has its own listener.
			vgPop.setOnClickListener(this);
			vgWechat.setOnClickListener(this);
			vgWechatCircle.setOnClickListener(this);
			vgWeibo.setOnClickListener(this);

			//日常随机免费用车
			if ("free_ride_pop".equals(source)) {
				CarTypeEntry carTypeEntry = (CarTypeEntry) getIntent().getSerializableExtra("carTypeEntry");
				if (carTypeEntry != null) {
					tvPopTitle.setText(getPopTitle(carTypeEntry));
					tvPopDesc.setText(getPopDesc(carTypeEntry));
					// The image loads only when getPopImage returns text; otherwise the layout's
					// default image stays.
					if (!TextUtils.isEmpty(getPopImage(carTypeEntry))) {
						DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.bg_order_car_free_ride_pop_default)
								.showImageForEmptyUri(R.drawable.bg_order_car_free_ride_pop_default)
								.showImageOnFail(R.drawable.bg_order_car_free_ride_pop_default)
								.cacheInMemory(true)
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
								.cacheOnDisc(true)
								.build();
						ImageLoader.getInstance().displayImage(getPopImage(carTypeEntry), imgPop, mOptions);
					}
					imgPop.setOnClickListener(new FreeRidePopClickListener(this, carTypeEntry));
				}
			} else if ("city_order_short_free_ride_pop".equals(source)) {//城市专快车行程短
				CityOrderShortPopInfo popInfo = (CityOrderShortPopInfo) getIntent().getSerializableExtra("cityOrderShortPopInfo");
				if (popInfo != null) {
					tvPopTitle.setText(popInfo.getTitle());
					tvPopDesc.setText(popInfo.getDesc());
					// As in the free-ride branch, an empty image leaves the layout default in
					// place.
					if (!TextUtils.isEmpty(popInfo.getImage())) {
						DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
								.showStubImage(R.drawable.bg_order_car_free_ride_pop_default)
								.showImageForEmptyUri(R.drawable.bg_order_car_free_ride_pop_default)
								.showImageOnFail(R.drawable.bg_order_car_free_ride_pop_default)
								.cacheInMemory(true)
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
								.cacheOnDisc(true)
								.build();
						ImageLoader.getInstance().displayImage(popInfo.getImage(), imgPop, mOptions);
					}

					imgPop.setOnClickListener(new ShortPopClickListener(this, popInfo));
				}
			}
		}  else {
			// This fallback serves driver info, recharge back and any unrecognised source, all
			// with the popup menu that includes SMS.
			if ("target_share_driver_info".equals(source)) {
				driverInfo = (DriverInfo) getIntent().getSerializableExtra("driverinfo");
			}

			if ("target_share_recharge_back".equals(source)) {
				// onDestroy undoes this registration under the same key.
				EventBus2.getInstance().register(this, "target_share_recharge_back");
				LogUtils.d("popo", "register recharg back listener");
			}

			if (savedInstanceState != null) {
				shareData = savedInstanceState.getParcelable("share_data");
			} else {
				shareData = getIntent().getParcelableExtra("share_data");
			}

			setContentView(R.layout.layout_fenxiang_popmenu);
			// Stretches the window to fill the screen for the popup menu.
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			findViewById(R.id.weibo).setOnClickListener(this);
			findViewById(R.id.wechat).setOnClickListener(this);
			findViewById(R.id.wechatmoments).setOnClickListener(this);
			findViewById(R.id.button_cancle).setOnClickListener(this);
			findViewById(R.id.sms).setOnClickListener(this);
		}
	}

	/**
	 * 获取红包title
	 */
	private String getPopTitle(CarTypeEntry entry){
		// The popup info's value is used only when the content type is not 1 and the popup info
		// exists. Content type 1, or missing popup info, falls back to the entry's own field.
		// getPopDesc and getPopImage follow the same rule.
		return entry.getContent_type() != 1 ?
				null == entry.getCarTypeEntryPopupInfoEntry() ? entry.getDesc_title() : entry.getCarTypeEntryPopupInfoEntry().getTitle() :
					entry.getDesc_title();
	}

	/**
	 * 获取红包描述
	 */
	private String getPopDesc(CarTypeEntry entry){
		return entry.getContent_type() != 1 ?
				null == entry.getCarTypeEntryPopupInfoEntry() ? entry.getDesc() : entry.getCarTypeEntryPopupInfoEntry().getDesc() :
					entry.getDesc();
	}

	/**
	 * 获取红包图片
	 */
	private String getPopImage(CarTypeEntry entry){
		return entry.getContent_type() != 1 ?
				null == entry.getCarTypeEntryPopupInfoEntry() ? entry.getDesc_img() : entry.getCarTypeEntryPopupInfoEntry().getImage() :
					entry.getDesc_img();
	}
	
	private void refreshScanTimes() {
		// Only logged-in users get the QR code and the share count from BusinessMyEntity user
		// info; INVISIBLE keeps the text's layout space.
		if (ZentafenApplication.getInstance().getUserConfig().getUserLogin()) {
			//加载二维码
			makeQrCode();
			scanHeadImage.setImageResource(R.drawable.ic_launcher_business);
			scanTimesText.setText(String.format("您已分享%s次",BusinessMyEntity.getUserInfo().scanTimes));
			scanTimesText.setVisibility(View.VISIBLE);
		} else {
			scanTimesText.setVisibility(View.INVISIBLE);
		}
	}

	private void makeQrCode() {
		try {
			// The user id sits between the configured prefix and a fixed suffix; the result is
			// encoded into a bitmap sized to the screen width in pixels.
			String shareUrl = AppConfig.shareUrlPrefix + BusinessMyEntity.getUserInfo().user_id + "#mp.weixin.qq.com";
			String qrUrl = "";
			if (!shareUrl.equals(""))
				qrUrl = shareUrl;
			if (!qrUrl.equals("")) {
				Bitmap mBitmap = QrCodeEncoder.encode(qrUrl, getApplicationContext().getResources().getDisplayMetrics().widthPixels);
				qrCodeImage.setImageBitmap(mBitmap);
			} else {
				Toast.makeText(ShareAppActivity.this, "userInfo is error!", Toast.LENGTH_SHORT).show();
			}
		} catch (WriterException e) {
			// On a WriterException the stack trace is printed and the image view keeps its
			// previous content.
			e.printStackTrace();
		}
	}

	//拦截返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On the red-package screen, back is consumed, so only its own controls can close it;
			// other keys and screens use default handling.
			if ("share_red_package".equals(source)){
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		long nowTime = System.currentTimeMillis();
		// Integer division gives whole seconds: last click at 5000 and now 5999 gives 999/1000 =
		// 0, so the click is dropped; at 6000 it passes.
		if ((nowTime - lastClickTime) / 1000 < 1) {
			return;
		}
		lastClickTime = nowTime;
		// Reset so a click that starts no share reports -1.
		shareChannel = -1;
		switch (v.getId()) {
		case R.id.vg_image_left:
			finish();
			break;
		case R.id.layout_share_blog:
			recordShare();
			shareChannel = 1;
			weiboShareHelper.share();
			break;
		case R.id.layout_share_wechat:
			shareChannel = 2;
			recordShare();
			wechatShareHelper.setScene(1);
			wechatShareHelper.share();
			break;
		case R.id.layout_share_friends:
			shareChannel = 3;
			recordShare();
			wechatShareHelper.setScene(2);
			wechatShareHelper.share();
			break;
		case R.id.weibo:
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "share_weibo");
			shareChannel = 1;
			recordShare();
			// Driver-info shares go through shareDriverInfo's image path, with a loading dialog
			// shown meanwhile.
			if ("target_share_driver_info".equals(source)) {
				LoadingDialogUtil.showLoading(ShareAppActivity.this);
				shareDriverInfo(driverInfo, "wb");
			} else {
				// Recharge-back shares need per-channel content. When it is null, a loading dialog
				// shows and the pending flag defers the share to onShareDataReady.
				if ("target_share_recharge_back".equals(source)) {
					if (shareData.weiboContent == null) {
						LoadingDialogUtil.showLoading(ShareAppActivity.this);
						pendingWeiboShare = true;
					} else {
						weiboShareHelper.share();
					}
				} else {
						weiboShareHelper.share();
				}
			}
			break;
		case R.id.wechat:
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "share_wechat");
			shareChannel = 2;
			recordShare();
			if ("target_share_driver_info".equals(source)) {
				// Same share mode that onShareDataReady sets.
				wechatShareHelper.setShareMode(2);
				LoadingDialogUtil.showLoading(ShareAppActivity.this);
				shareDriverInfo(driverInfo, "wx");
			} else {
				if ("target_share_recharge_back".equals(source)) {
					if (shareData.wechatContent == null) {
						LoadingDialogUtil.showLoading(ShareAppActivity.this);
						pendingWechatShare = true;
					} else {
						wechatShareHelper.setScene(1);
						wechatShareHelper.share();
					}
				} else {
					wechatShareHelper.setScene(1);
					wechatShareHelper.share();
				}
			}
			break;
		case R.id.wechatmoments:
			shareChannel = 3;
			recordShare();
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "share_discover");
			if ("target_share_driver_info".equals(source)) {
				wechatShareHelper.setShareMode(2);
				LoadingDialogUtil.showLoading(ShareAppActivity.this);
				shareDriverInfo(driverInfo, "circle");
			} else {
				if ("target_share_recharge_back".equals(source)) {
					if (shareData.momentsContent == null) {
						LoadingDialogUtil.showLoading(ShareAppActivity.this);
						pendingCircleShare = true;
					} else {
						wechatShareHelper.setScene(2);
						wechatShareHelper.share();
					}
				} else {
					wechatShareHelper.setScene(2);
					wechatShareHelper.share();
				}
			}
			
			break;
		case R.id.sms:
			try {
				Uri uri = Uri.parse("smsto:");
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				// The body prefers content and falls back to the title. It always gets the fixed
				// tag, plus the channel-4 link from buildChannelUrl when shareUrl is not empty,
				// each followed by a newline.
				if (!TextUtils.isEmpty(shareData.content)) {
					if (shareData.shareUrl != null && !"".equals(shareData.shareUrl)) {
						smsBody = shareData.content + " @畅行网\n" + ShareData.buildChannelUrl(shareData.shareUrl, 4) + "\n";
					} else {
						smsBody = shareData.content + " @畅行网\n";
					}
				} else {
					if (shareData.shareUrl != null && !"".equals(shareData.shareUrl)) {
						smsBody = shareData.title + " @畅行网\n" + ShareData.buildChannelUrl(shareData.shareUrl, 4) + "\n";
					} else {
						smsBody = shareData.title + " @畅行网\n";
					}
				}
				intent.putExtra("sms_body", smsBody);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.button_cancle:
			finish();
			break;
		case R.id.iv_close:
			finish();
			break;
		case R.id.lay_ordercar_free_ride_share_pop:

			finish();

			break;
		
		case R.id.lay_free_ride_pop_share_wechat:

			shareChannel = 2;
			recordShare();
			wechatShareHelper.setScene(1);
			wechatShareHelper.share();

			break;

		case R.id.lay_free_ride_pop_share_we_circle_friends:

			shareChannel = 3;
			recordShare();
			wechatShareHelper.setScene(2);
			wechatShareHelper.share();

			break;

		case R.id.lay_free_ride_pop_share_weibor:

			shareChannel = 1;
			recordShare();
			weiboShareHelper.share();

			break;
			
		case R.id.pay_after_weixin:
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "trip_done_sharecoupon_wechat");
			shareChannel = 2;
			recordShare();
			wechatShareHelper.setScene(1);
			wechatShareHelper.share();
			// These pay-after WeChat buttons finish as soon as the share has started.
			finish();
			break;
		case R.id.pay_after_pengyouquan:
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "trip_done_sharecoupon_timeline");
			shareChannel = 3;
			recordShare();
			wechatShareHelper.setScene(2);
			wechatShareHelper.share();
			finish();
			break;
		case R.id.pay_after_weibo:
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "trip_done_sharecoupon_weibo");
			shareChannel = 1;
			recordShare();
			weiboShareHelper.share();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		// For sources other than share_app the exit uses the slide-down animation;
		// overridePendingTransition is called after super.finish.
		super.finish();
		if (!"share_app".equals(source)) {
			overridePendingTransition(0, R.anim.slide_down_out);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets the Weibo SSO handler complete its authorization flow.
		if (weiboApi != null) {
			weiboApi.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onShareResult(int sourceType, int errorCode) {
		// Type 1 reports -2 as cancelled, -4 as failed and 0 as completed. Completed returns 17
		// and cancelled returns 19, each then finishing, except on share_app.
		if (sourceType == 1) {
			switch (errorCode) {
			case -2:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_canceled, Toast.LENGTH_LONG).show();
				if (!"share_app".equals(source)) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(19, i);
					finish();
				}
				break;
			case -4:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG).show();
				// Failure returns 18 and finishes only when the "from" extra equals
				// CommonWebViewActivity's simple name; otherwise the screen only shows a toast.
				if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals(CommonWebViewActivity.class.getSimpleName())) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(18, i);
					finish();
				}
				break;

			case 0:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_completed, Toast.LENGTH_LONG).show();
				if (!"share_app".equals(source)) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(17, i);
					finish();
				}
				break;
			default:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG).show();
				break;
			}
		} else {
			// Other source types use 0 for completed, 1 for cancelled and 2 for failed, with the
			// same result codes and finish rules; unknown codes only show the failure toast.
			switch (errorCode) {
			case 0:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_completed, Toast.LENGTH_LONG).show();
				if (!"share_app".equals(source)) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(17, i);
					finish();
				}
				break;
			case 1:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_canceled, Toast.LENGTH_LONG).show();
				if (!"share_app".equals(source)) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(19, i);
					finish();
				}
				break;
			case 2:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG).show();
				if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals(CommonWebViewActivity.class.getSimpleName())) {
					Intent i = new Intent();
					i.putExtra("clickWho", shareChannel);
					setResult(18, i);
					finish();
				}
				break;
			default:
				Toast.makeText(ShareAppActivity.this, com.zentafen.android.R.string.share_failed, Toast.LENGTH_LONG).show();
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both removals run for every source, including sources that never registered on
		// EventBus2.
		ShareManager.getInstance().removeListener(this);
		EventBus2.getInstance().unregister(this, "target_share_recharge_back");
	}

	private void recordShare() {
		// Each call starts a new thread running a ShareUploadTask that holds this activity; the
		// onClick debounce is the only limit on how often.
		new Thread(new ShareUploadTask(this)).start();
	}

	public void reportShareType(int type) {
		// Reports only for the city short-trip source. Types 1 to 3 replace the default label with
		// Weibo, WeChat or Moments labels; any other type keeps the default.
		if ("city_order_short_free_ride_pop".equals(source)) {
			Map<String,String> map = new HashMap<>();
			map.put("type","等级说明");
			switch (type){
			case 1:
				map.put("type","微博分享");
				break;
			case 2:
				map.put("type","微信分享");
				break;
			case 3:
				map.put("type","朋友圈分享");
				break;
			}
			com.umeng.analytics.MobclickAgent.onEvent(ShareAppActivity.this, "push_click",map);
		}
	}

	/***************** 分享司机信息 s*****************/
	private void shareDriverInfo(DriverInfo driverInfo, String shareStr) {
		// For these three channels, DriverInfoActivity's static QR and logo layouts are made
		// visible before its scroll view is drawn.
		if ("wb".equals(shareStr) || "wx".equals(shareStr) || "circle".equals(shareStr)) {
			DriverInfoActivity.qrCodeLayout.setVisibility(View.VISIBLE);
			DriverInfoActivity.logoLayout.setVisibility(View.VISIBLE);
		} 

		// The DriverInfoShareTask thread gets the channel string so later steps can tag the QR
		// link with it.
		new Thread(new DriverInfoShareTask(this, shareStr)).start();
	}
	
	private Bitmap loadQrBitmap(String qrUrl) {
		Bitmap bp = null;
		if (!TextUtils.isEmpty(qrUrl)) {
			try {
				// The QR code is a 150dp square; at density 2.0 that is 300 by 300 pixels. An
				// empty URL or any exception yields null.
				int qrSize = DensityUtils.dip2px(this, 150);
				bp = BitmapUtils.createQrCode(qrSize, qrSize, qrUrl);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return bp;
	}
	
		void makeShareBitmap(String shareStr) {
			// Nothing is sent when DriverInfoActivity's scroll view is null or the QR bitmap
			// fails.
			if (DriverInfoActivity.scrollView == null) {
				LogUtils.d("mylocation", "makeShareBitmap 111");
			} else {
				// The channel is appended as the s parameter; for example, "wx" adds "&s=wx&e=1"
				// to share_url.
				String qrUrl = driverInfo.share_url + "&s=" + shareStr + "&e=1";
				final Bitmap qrbp = loadQrBitmap(qrUrl);
				if (qrbp != null) {
					LogUtils.d("mylocation", "makeShareBitmap 222:" + qrbp);
					Message msg = new Message();
					msg.what = 200;
					Bundle b = new Bundle();
					// A Bitmap is Parcelable, so it can travel in the message bundle together with
					// the share type.
					b.putParcelable("qrBitmap", qrbp);
					b.putString("shareType", shareStr);
					msg.setData(b);
					handler.sendMessage(msg);
				}
			}
		}
		
		/**
		 * Summing the child heights gives the full content height, not just the visible part; for
		 * example, children of 600 and 1400 give 2000.
		 */
		public int measureScrollHeight(ScrollView myScrollView) {
			int h = 0;
			for (int i = 0; i < myScrollView.getChildCount(); i++) {
				h += myScrollView.getChildAt(i).getHeight();
				// Gives each child an opaque white background, so the RGB_565 bitmap, which has no
				// alpha channel, shows white behind the content.
				myScrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
			}
			return h;
		}
		
		public Bitmap captureShareBitmap() {
			// Any exception yields null, including a view that is not a ScrollView and a zero
			// content height that createBitmap rejects.
			Bitmap bitmap = null;
			try {
				View v = DriverInfoActivity.scrollView;
				LogUtils.d("mylocation", "loadBitmapFromView aaaa");
				int w, h;
				if (v == null) {
					LogUtils.d("mylocation", "loadBitmapFromView 333");
				} else {
					v.setDrawingCacheEnabled(true);
					LogUtils.d("mylocation", "loadBitmapFromView bbbb");
					v.buildDrawingCache(true);
					LogUtils.d("mylocation", "loadBitmapFromView cccc");
					w = v.getWidth();
					h = measureScrollHeight((ScrollView) v);
					LogUtils.d("mylocation", "loadBitmapFromView dddd");
					// The bitmap uses the view's width and the full scrolled content height, so
					// the whole page is drawn, not just the visible window.
					bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
					LogUtils.d("mylocation", "loadBitmapFromView eeee");
					Canvas c = new Canvas(bitmap);
					v.draw(c);
					LogUtils.d("mylocation", "loadBitmapFromView ffff");
				
					Bitmap logoBmp = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_driver_info_logo);
					// The logo is scaled to 40 by 50 dp and drawn 20dp from the left and top; at
					// density 3 that is 120 by 150 pixels at (60, 60).
					final int logoW = DensityUtils.dip2px(this, 40);
					final int logoH = DensityUtils.dip2px(this, 50);
					Bitmap logoDstBmp = Bitmap.createScaledBitmap(logoBmp, logoW, logoH, true);

					int marginL = DensityUtils.dip2px(this, 20);
					int marginT = DensityUtils.dip2px(this, 20);
					Paint photoPaint = new Paint();       
				    photoPaint.setAntiAlias(true);    
					c.drawBitmap(logoDstBmp, marginL, marginT, photoPaint);
					// Both logo bitmaps are recycled once drawn, because the canvas already holds
					// their pixels.
					logoDstBmp.recycle();
					logoBmp.recycle();
					LogUtils.d("mylocation", "loadBitmapFromView 4444");
				}
			} catch (Exception e) {
				e.printStackTrace();
				bitmap = null;
			}
			return bitmap;
		}
		
		void saveShareBitmap(Bitmap bmp, String shareType) {
			// Hands the bitmap and the channel to a BitmapShareTask on a new thread.
			new Thread(new BitmapShareTask(this, shareType, bmp)).start();
		}

	/***************** 分享司机信息 e*****************/

	@Override
	public void onShareDataReady(Object shareData, String shareStr) {
		// Replaces the current data, pushes it into both helpers, then serves each pending flag in
		// the order Weibo, WeChat chat, Moments. Each served flag dismisses the loading dialog and
		// is cleared, so taps on several channels before the data arrives each get their share.
		this.shareData = (ShareData) shareData;
		wechatShareHelper.setShareData(this.shareData);
		weiboShareHelper.setShareData(this.shareData);
		wechatShareHelper.setShareMode(2);
		if (pendingWeiboShare) {
			LoadingDialogUtil.dismissLoading();
			weiboShareHelper.share();
			this.pendingWeiboShare = false;
		}

		if (pendingWechatShare) {
			LoadingDialogUtil.dismissLoading();
			wechatShareHelper.setScene(1);
			wechatShareHelper.share();
			pendingWechatShare = false;
		}

		if (pendingCircleShare) {
			LoadingDialogUtil.dismissLoading();
			wechatShareHelper.setScene(2);
			wechatShareHelper.share();
			pendingCircleShare = false;
		}
	}
}
