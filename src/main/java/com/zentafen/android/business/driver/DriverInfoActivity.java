/*
 * Shows one driver's profile page. It reads the driver id and display options from the launching
 * intent, fetches the driver over HTTP, and binds the parsed DriverInfo into header stats, labels,
 * a paged car-facility strip with dot indicators, comment tags and frequent-location tags. Collect
 * and uncollect requests go to one endpoint, and on success they update the in-memory DriverInfo,
 * the heart icon, the count and a per-user cache of collected drivers held by the application.
 * onCreate runs initViews before initData because binding writes into the views that initViews
 * finds. driverInfo stays null until the fetch succeeds.
 */
package com.zentafen.android.business.driver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.PageViewAdapter;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.journey.ShowBigImageActivity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CarPriceManager;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.business.model.CommentLabelEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.business.model.StoreDriverEntity;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.business.ordercar.UserDecideData;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.favor.CollectedDriversActivity;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.Constants;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.DialogUtil;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.ZentafenDialogUtil;
import com.zentafen.android.view.FlowNewLayout;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverInfoActivity extends BaseActivity implements OnClickListener {
	private TextView serverCountText;
	private TextView percentText;
	private TextView serverAgeText;
	private ImageView headImage;
	private TextView nameText;
	private ImageView collectImage;
	private TextView collectCountText;
	private LinearLayout collectLayout;
	private LinearLayout labelLayout;
	private TextView labelText;
	private TextView brandText;
	private TextView seatText;
	private TextView plateText;
	private ImageView carIconImage;
	private LinearLayout carFacilityLayout;
	private LinearLayout commentLayout;
	private LinearLayout commentMoreButton;
	private FlowNewLayout commentLabelFlow;
	private TextView commentLabelText;
	private LinearLayout hauntLayout;
	private FlowNewLayout hauntLabelFlow;
	private Drawable hauntIcon;
	private LinearLayout selectedLayout;
	private TextView submitButton;
	/**
	 * Shared loader for the head, car and facility images; each call supplies its own
	 * DisplayImageOptions.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private DriverInfo driverInfo;
	private CarPriceEntity carPrice;
	private String driverId;
	/**
	 * Passed to CarPriceManager as a string, for example 1 becomes "1"; stays 1 when the launching
	 * intent has no such extra.
	 */
	private int carPriceType = 1;
	/**
	 * City passed to the car price lookup and saved with a collected driver; taken from the intent
	 * or else from the current location.
	 */
	private String airportCity;
	private String airportCode;
	
	/**
	 * Names of intent extras read in onCreate; callers put the airport city and code under these
	 * keys.
	 */
	public static String airportCityKey = "_airport_city_key";
	public static String airportCodeKey = "_airport_code_key";
	public static String fixedProductIdKey = "fixed_product_id";
	
	/**
	 * When non-null, the selection bar is shown and this object is broadcast back when the submit
	 * button is tapped.
	 */
	private UserDecideData userDecideData;
	/**
	 * Set from the "isonline" int extra, where only 1 means true.
	 */
	private boolean isOnline;
	/**
	 * One inflated page per group of four facilities; the ViewPager adapter is built over this
	 * same list.
	 */
	private ArrayList<View> facilityViews = new ArrayList<View>();
	private PageViewAdapter carFacilityAdapter;
	private Handler handler = new Handler();
	private String comeFrom;//判断哪里进入的详情页
	
	/**
	 * Per-user store of collected drivers; fetched from, or created in, the application cache in
	 * initData and written back in updateCollectState.
	 */
	private StoreDriverWrappedEntity storeDriverWrapped;
	private String storeCacheKey;
	/**
	 * Optional entity from the intent whose photo id lets the head image appear before the network
	 * fetch returns.
	 */
	private StoreDriverEntity storeDriver;
	
	/**
	 * Static so it can be reached without an instance; onDestroy clears it only when it still
	 * belongs to this activity.
	 */
	public static LinearLayout logoLayout;
	
	ViewPager carFacilityPager;
	
    /**
     * Static like logoLayout and cleared the same way in onDestroy.
     */
    public static LinearLayout qrCodeLayout;
    public static ImageView qrCodeImage;

	public static ScrollView scrollView;
	
	/**
	 * One indicator per facility page, rebuilt by initDots each time the facilities are refreshed.
	 */
	private ImageView[] dotImages;
	// 当前显示的点
	private int currentDot;
	/**
	 * Must match the four slot ids that refreshCarFacilities fills on every page.
	 */
	private int facilitiesPerPage = 4;
	/**
	 * Number of facility pages, also the upper bound that setCurrentDot checks positions against.
	 */
	private int pageCount = 0;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driver_info);
		Map<String, String> params = new HashMap<String, String>();
		params.put("来源","司机卡片");
		initTitleBar(STYLE_TITLE_DC);

		titleText.setText("司机详情");
		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.back_arrow_normal);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishWithResult();
			}
		});
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("分享");
		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareDriver();
			}
		});
		// Views must be found before the intent handling below, which changes the head image, the
		// selection bar and the submit button.
		initViews();
		
		Intent itent = getIntent();
		// The driver id travels as a string extra keyed by this class's simple name; initData
		// parses it to an int.
		driverId = itent.getStringExtra(DriverInfoActivity.class.getSimpleName());
		carPriceType = itent.hasExtra(CarTypeUtils.class.getSimpleName()) ? itent.getIntExtra(CarTypeUtils.class.getSimpleName(), 1) : 1;
		// Without the extra, the city falls back to getEnShort() of the current location's POI.
		airportCity = itent.hasExtra(airportCityKey) ? itent.getStringExtra(airportCityKey) : ZentafenApplication.currentLocation.getPoi().getEnShort();
		airportCode =  itent.hasExtra(airportCodeKey) ? itent.getStringExtra(airportCodeKey) : null;
		userDecideData = itent.hasExtra("user_decide_data") ? (UserDecideData) itent.getSerializableExtra("user_decide_data") : null;
		comeFrom = itent.getStringExtra("come_frome");
		storeDriver = (StoreDriverEntity) itent.getSerializableExtra("StoreDriverEntity");
		// Shows the cached photo right away so the head is not blank while the driver request is
		// running; bindDriver may replace it later.
		if (null != storeDriver) {
			if(null != storeDriver.getPhotoId() && !TextUtils.isEmpty(storeDriver.getPhotoId())){
					// RoundedBitmapDisplayer with radius 360 draws the head as a circle, and
					// RGB_565 uses two bytes per pixel instead of four.
					final DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnFail(R.drawable.default_driver_head)
					.showImageForEmptyUri(R.drawable.default_driver_head)
					.cacheOnDisk(true).cacheInMemory(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(360))
					.considerExifParams(true).build();
					
					imageLoader.displayImage(storeDriver.getPhotoId(), headImage, options);
			}
		}
		
		isOnline = itent.getIntExtra("isonline", 0) == 1;
		// Without decide data the selection bar stays hidden; when opened from the collected
		// drivers list the submit listener is also removed.
		if(userDecideData == null){
			if(comeFrom != null && comeFrom.equals(CollectedDriversActivity.class.getSimpleName())){
				selectedLayout.setVisibility(View.GONE);
				submitButton.setOnClickListener(null);
			}else{
				selectedLayout.setVisibility(View.GONE);
			}
		}else{
			submitButton.setBackgroundColor(Color.parseColor("#d73c3c"));
			selectedLayout.setVisibility(View.VISIBLE);
		}
		initData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each static view is cleared only if its context is this activity, so a newer instance
		// that already replaced it keeps its own view.
		if (logoLayout != null && logoLayout.getContext() == this) {
			logoLayout = null;
		}
		if (qrCodeLayout != null && qrCodeLayout.getContext() == this) {
			qrCodeLayout = null;
		}
		if (qrCodeImage != null && qrCodeImage.getContext() == this) {
			qrCodeImage = null;
		}
		if (scrollView != null && scrollView.getContext() == this) {
			scrollView = null;
		}
		clearDownloadCache();
	}
	
	/**
	 * Does nothing until the driver has loaded, because the title, description and url all come
	 * from driverInfo.
	 */
	final void shareDriver(){
		if(null != driverInfo){
			com.umeng.analytics.MobclickAgent.onEvent(this, "card_share");
			// The third and fourth ShareData arguments are passed as null and -1; only the title,
			// description and url come from the driver.
			ShareData shareData = new ShareData(driverInfo.share_title,
					driverInfo.share_desc, null, -1, driverInfo.share_url);
			
			Intent intent = new Intent();
			intent.putExtra("share_data", shareData);
			intent.putExtra("driverinfo", driverInfo);
			intent.setClass(this, ShareAppActivity.class);
			intent.putExtra("source","target_share_driver_info");
			startActivity(intent);
			overridePendingTransition(R.anim.push_up_in, 0);
		}
	}
	@Override
	protected void initViews() {
		serverCountText = (TextView) findViewById(R.id.driver_info_server_count_30);
		percentText = (TextView) findViewById(R.id.driver_info_percent);
		serverAgeText = (TextView) findViewById(R.id.driver_info_server_age);
		headImage = (ImageView) findViewById(R.id.driver_info_head);
		headImage.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.driver_info_name);
		collectImage = (ImageView) findViewById(R.id.driver_info_collect_img);
		collectCountText = (TextView) findViewById(R.id.driver_info_collect_count);
		collectLayout = (LinearLayout) findViewById(R.id.driver_info_collect);
		labelLayout = (LinearLayout) findViewById(R.id.driver_info_label);
		labelText = (TextView) findViewById(R.id.tv_driver_info_label);
		brandText = (TextView) findViewById(R.id.driver_info_brand);
		seatText = (TextView) findViewById(R.id.driver_info_seat);
		plateText = (TextView) findViewById(R.id.driver_info_plate);
		carIconImage = (ImageView) findViewById(R.id.driver_info_car_icon);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		carFacilityLayout = (LinearLayout) findViewById(R.id.driver_info_car_facility_layout);
		carFacilityPager = (ViewPager) findViewById(R.id.driver_info_car_facility_viewpage);
		// The adapter is kept in a field so refreshCarFacilities can push new page lists into it
		// later.
		carFacilityPager.setAdapter(carFacilityAdapter = new PageViewAdapter(facilityViews));
		// Page changes only move the focused dot; the pager's scroll callbacks are left empty.
		carFacilityPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				setCurrentDot(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		commentLayout = (LinearLayout) findViewById(R.id.tv_driver_info_car_comment_ll);
		commentMoreButton = (LinearLayout) findViewById(R.id.driver_info_car_comment_more);
		commentMoreButton.setOnClickListener(this);
		commentLabelFlow = (FlowNewLayout) findViewById(R.id.driver_info_car_comment_label);
		commentLabelFlow.getLayoutConfig().setMore(false);
		commentLabelText = (TextView) findViewById(R.id.tv_driver_info_car_comment_label);
		hauntLayout = (LinearLayout) findViewById(R.id.driver_info_favourite_location_layout);
		hauntLabelFlow = (FlowNewLayout) findViewById(R.id.driver_info_favourite_location_label);
		hauntLabelFlow.getLayoutConfig().setMore(false);
		
		qrCodeLayout = (LinearLayout) findViewById(R.id.driver_info_qr_code_layout);
		qrCodeImage = (ImageView) findViewById(R.id.img_driver_info_qr_code);
		logoLayout = (LinearLayout) findViewById(R.id.lay_logo);
		selectedLayout = (LinearLayout) findViewById(R.id.selected);
		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Key is per user, for example user id 42 gives "cache_store_driver_42", so collected
		// drivers of different accounts stay separate.
		storeCacheKey = String.format("cache_store_driver_%s",
				BusinessMyEntity.getUserInfo().user_id);
		storeDriverWrapped = (StoreDriverWrappedEntity) ZentafenApplication.getInstance().getCache(storeCacheKey);
		// Creates and registers an empty wrapper when nothing is cached, so later save and remove
		// calls always have an object.
		if (null == storeDriverWrapped) {
			storeDriverWrapped = new StoreDriverWrappedEntity();
			ZentafenApplication.getInstance().putCache(storeDriverWrapped, storeCacheKey);
		}
		// A null, empty or whitespace-only id shows an error toast and closes the page without a
		// request.
		if(null == driverId || driverId.trim().length() < 1){
			showToast("司机信息" + getString(R.string.data_error));
			finish();
		}else{
			loadDriver(Integer.parseInt(driverId));
		}
	}

	/**
	 * Shows a loading dialog, then issues a GET with the driver id; every branch of the callback
	 * dismisses that dialog.
	 */
	private void loadDriver(int id){
		
		LoadingDialogUtil.show(this, "");
		com.zentafen.android.net.http.HttpRequestTask2 request = new com.zentafen.android.net.http.HttpRequestTask2(new com.zentafen.android.net.http.HttpRequestTaskListener() {
			
			@Override
			public void onResult(int flag, int rstCode, Object o) {
				if(rstCode  == CommonUtils.HTTP_OK){
					try {
						// On HTTP_OK the body is parsed and bound; a JSONException only shows a
						// toast and leaves the page open with empty fields.
						DriverInfo driverInfo = DriverInfo.parseJSON(o.toString());
						bindDriver(driverInfo);
					} catch (JSONException e) {
						e.printStackTrace();
						CommonUtils.logException(e);
						showToast("司机信息" + getString(R.string.data_error));
					}finally{
						LoadingDialogUtil.dismiss();
					}
				}else if (rstCode == CommonUtils.HTTP_BUSSIESS_EXP5) {
					DialogUtil.showDialog(DriverInfoActivity.this, "","您没有该司机的行程"
							, false, new DialogUtil.OnConfirmListener() {
								
								@Override
								public void onConfirm() {
									finish();
								}
							});
						LoadingDialogUtil.dismiss();
				} else if (rstCode == CommonUtils.HTTP_BUSSIESS_EXP6){
					DialogUtil.showDialog(DriverInfoActivity.this, "", "司机信息加载失败",
							true, new DialogUtil.OnConfirmListener() {
								
								@Override
								public void onConfirm() {
									finish();
								}
							});
					LoadingDialogUtil.dismiss();
				}else{
					
					// Any other code is appended to the message, for example a code of 500 reads
					// "... [500]".
					DialogUtil.showDialog(DriverInfoActivity.this, "", "司机信息加载失败" + " [" + rstCode + "]",
							true, new DialogUtil.OnConfirmListener() {
								
								@Override
								public void onConfirm() {
									finish();
								}
							});
					LoadingDialogUtil.dismiss();
				}
			}

		});
		Map<String, String> params = new HashMap<String, String>();
		// The int id is sent back as a string, for example 17 becomes "17".
		params.put("driver_id", ""+id);
		request.setRequest(ApiUrls.DRIVER_INFO_URL, params);
		request.execute("get");
	}
	
	/**
	 * Stores the driver first, because loadCarPrice and every later helper read the field rather
	 * than the argument.
	 */
	private void bindDriver(DriverInfo driverInfo){
		this.driverInfo = driverInfo;
		
		loadCarPrice(airportCity, carPriceType);
		
		//姓名-头像
    	if(null != driverInfo.headTumbnail && !TextUtils.isEmpty(driverInfo.headTumbnail.trim())){
    		final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnFail(R.drawable.default_driver_head)
			.showImageForEmptyUri(R.drawable.default_driver_head)
			.cacheOnDisk(true).cacheInMemory(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(360))
			.considerExifParams(true).build();
    		
    		imageLoader.displayImage(driverInfo.headTumbnail, headImage, options);
    	}
		nameText.setText(driverInfo.name);
		//服务次数
		if(driverInfo.service_times_in_thirty_days > 0){
			serverCountText.setText("" + driverInfo.service_times_in_thirty_days);
			findViewById(R.id.driver_info_server_count_30_tip).setVisibility(View.VISIBLE);
		}
		if(driverInfo.getGood_comment_rate() > 0){
			percentText.setText("" + driverInfo.getGood_comment_rate());
			findViewById(R.id.driver_info_percent_tip).setVisibility(View.VISIBLE);
		}
		if(driverInfo.driving_years > 0){
			serverAgeText.setText("" + driverInfo.driving_years);
			findViewById(R.id.driver_info_server_age_tip).setVisibility(View.VISIBLE);
		}
		//标签
		showLabels(driverInfo.label);
		
		// A blacked driver's collect control is hidden and made unclickable, and the click
		// listener is attached only in the other branch.
		if(driverInfo.blacked){
			collectLayout.setClickable(false);
			collectLayout.setVisibility(View.INVISIBLE);
		}else{
			collectLayout.setOnClickListener(this);
			collectImage.setImageResource(driverInfo.collected ? R.drawable.small_red_heart : R.drawable.small_red_heart_empty);
			// A collected driver with a count below 1 is shown as 1, so the filled heart never
			// sits next to 0.
			if (driverInfo.collected && driverInfo.collect_times < 1) {
				driverInfo.collect_times = 1;
			}
			collectCountText.setText("" + driverInfo.collect_times);
		}
		
		//if the driver is collected, store it to the local storage.
		if (driverInfo.collected) {
			// Stored under the intent's driverId string together with the current city.
			storeDriverWrapped.saveCollectDriver(driverId, driverInfo, airportCity);
			
		}
		
		//车辆图片
		if(null != driverInfo.car_type_xhdpi && !TextUtils.isEmpty(driverInfo.car_type_xhdpi.trim())){
			final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnFail(R.drawable.driver_info_car_icon)
			.showImageForEmptyUri(R.drawable.driver_info_car_icon)
			.cacheOnDisk(true).cacheInMemory(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true).build();
			imageLoader.displayImage(driverInfo.car_type_xhdpi, carIconImage, options);
		}
		
		//车辆类型-品牌
		String brandInfo = String.format("%s・%s (%s色)", driverInfo.carType, driverInfo.brand, driverInfo.color_name);
		String carAge = TextUtils.isEmpty(driverInfo.car_age) ? "" : "・" + driverInfo.car_age;
		brandText.setText(brandInfo + carAge);
		//车辆座位数
		seatText.setText("可乘" + driverInfo.seat_num + "人");
		//车牌
		plateText.setText(driverInfo.plate);
		//车辆配置
		refreshCarFacilities();
		
		//评论
		if(driverInfo.count_comment < 1){
			commentLayout.setVisibility(View.GONE);
		}else{
			commentLayout.setVisibility(View.VISIBLE);
			commentLabelText.setText(String.format(getString(R.string.txt_driver_info_car_comment_label), driverInfo.count_comment));
			
			if (null != driverInfo.getComment_tags_stat()) {
				showCommentLabels(driverInfo.getComment_tags_stat());
			}
		}
		
		// A null haunt array hides the whole section, while an empty array keeps the section and
		// hides only the flow inside it.
		if (driverInfo.haunt == null) {
			hauntLayout.setVisibility(View.GONE);
		}else{
			hauntLayout.setVisibility(View.VISIBLE);
			showHauntLocations(driverInfo.haunt);
		}
	}
	
	/**
	 * Picks the first price whose name appears inside the driver's car type, for example type
	 * "Comfort Sedan" matches a price named "Comfort". A null list leaves carPrice as it was.
	 */
	private void loadCarPrice(String airportCity, int carType) {
		List<CarPriceEntity> prices = CarPriceManager.getInstance().getCarPrices(airportCity, ""+carType, airportCode);
		if (prices == null) {
			return ;
		}
		for (CarPriceEntity price : prices) {
			if (price == null) {
				continue;
			}
			// A null car type stops the search at the first non-null price, with carPrice
			// unchanged.
			if (driverInfo.carType == null) {
				return ;
			}
			if(driverInfo.carType.contains(price.getName())){
				carPrice = price;
				break;
			}
		}
	}
	
	/**
	 * Joins labels with " | " and then cuts the trailing separator, for example ["a","b"] builds
	 * "a | b | " and ends as "a | b".
	 */
	private void showLabels(ArrayList<String> labels){
		if(labels != null && labels.size() > 0){
			StringBuilder resultText = new StringBuilder();
			for (int i = 0; i < labels.size(); i++) {
				resultText.append(labels.get(i));
				resultText.append(" | ");
			}
			resultText.delete(resultText.length()-3, resultText.length());
			
			labelText.setText(resultText.toString());
			labelLayout.setVisibility(View.VISIBLE);
		}else{
			labelLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * driver info page refresh page facilities info
	 */
	public void refreshCarFacilities() {
		// A null or empty list returns early, leaving the facility section at its layout
		// visibility.
		if (driverInfo.carFacilityEntities == null) {
			return;
		}
		int count = driverInfo.carFacilityEntities.size();
		if (count <= 0) {
			return;
		}
		carFacilityLayout.setVisibility(View.VISIBLE);

		this.facilityViews.clear();
		
		// Ceiling division, for example 9 facilities give 9/4 + 1 = 3 pages and 8 give exactly 2.
		if (count%facilitiesPerPage == 0) {
			pageCount = count/facilitiesPerPage;
		} else {
			pageCount = count/facilitiesPerPage+1;
		}
		
		// Dots are rebuilt before the pages, and count is at least 1 here, so initDots can always
		// focus dot 0.
		this.initDots(pageCount);
		
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FacilityImageDisplayer())
				.considerExifParams(true).build();
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each slot gets a quarter of the screen width, for example 1080 px gives 270 px per slot.
		int width = dm.widthPixels/facilitiesPerPage;
		for (int i = 0; i < pageCount; i++) {
			View v = getLayoutInflater().inflate(R.layout.driver_info_car_facility, null);
			// Page i fills indices 4i to 4i+3; on the last page of 9 facilities, index 8 is shown
			// and 9 to 11 are hidden by bindFacility.
			bindFacility(v.findViewById(R.id.driver_info_car_facility_0), width, options, facilitiesPerPage*i);
			bindFacility(v.findViewById(R.id.driver_info_car_facility_1), width, options, facilitiesPerPage*i+1);
			bindFacility(v.findViewById(R.id.driver_info_car_facility_2), width, options, facilitiesPerPage*i+2);
			bindFacility(v.findViewById(R.id.driver_info_car_facility_3), width, options, facilitiesPerPage*i+3);
			
			facilityViews.add(v);
		}
		
		if (null != carFacilityAdapter) {
			if (facilityViews.size() > 0) {
				carFacilityAdapter.setViews(facilityViews);
			}else {
				carFacilityAdapter.clearViews();
			}
		}
	}
	
	/**
	 * Slots whose index is past the end of the list are set to GONE, so a partial last page shows
	 * only its real facilities.
	 */
	public void bindFacility(View v, int width, DisplayImageOptions options, int index) {
		if (index < driverInfo.carFacilityEntities.size()) {
			v.setVisibility(View.VISIBLE);
			CarFacilityEntity facility = driverInfo.carFacilityEntities.get(index);
			ImageView img = (ImageView) v.findViewById(R.id.driver_info_car_facility_img);
			TextView txt = (TextView) v.findViewById(R.id.driver_info_car_facility_txt);
			
			imageLoader.displayImage(facility.getImage_id(), img, options);
			txt.setText(facility.getTag_text());
			//set lay out's width
			v.getLayoutParams().width = width;
		}else {
			v.setVisibility(View.GONE);
		}
	}
	
	/**
	 * init dots.
	 * 
	 * @param pageCount number of dots
	 */
	private void initDots(int pageCount) {
		LinearLayout ll = (LinearLayout) findViewById(R.id.driver_info_car_facility_dots);
		ll.removeAllViews();
		
		dotImages = new ImageView[pageCount];

		// 循环取得小点图片
		for (int i = 0; i < dotImages.length; i++) {
			ImageView dotImage = new ImageView(this);
			dotImages[i] = dotImage;
			dotImages[i].setImageResource(R.drawable.rights_page_indicator_unfocused);
			dotImages[i].setPadding(5, 0, 5, 5);
			dotImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
			ll.addView(dotImages[i]);

		}

		// 设置选中的小点为第1
		currentDot = 0;
		dotImages[currentDot].setImageResource(R.drawable.rights_page_indicator_focused);
		// A single page needs no indicator, so the dot row is hidden in that case.
		if (dotImages.length == 1) {
			ll.setVisibility(View.GONE);
		} else {
			ll.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Ignores positions outside 0 to pageCount - 1 and repeats of the current dot, then moves the
	 * focused image from the old dot to the new one.
	 */
	private void setCurrentDot(int position) {
		if (position < 0 || position > pageCount - 1 || currentDot == position) {
			return;
		}
		dotImages[currentDot].setImageResource(R.drawable.rights_page_indicator_unfocused);
		currentDot = position;
		dotImages[currentDot].setImageResource(R.drawable.rights_page_indicator_focused);
	}
	
	/**
	 * show comment labels.
	 * 
	 * @param list CommentLabelEntity
	 */
	private void showCommentLabels(List<CommentLabelEntity> list){
		commentLabelFlow.removeAllViews();
		if(list != null && list.size() > 0){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			for(CommentLabelEntity entity : list){
				commentLabelFlow.addView(createCommentLabel(this, dm.density, entity));
			}
		}else{
			commentLabelFlow.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Builds one tag such as "Clean 12"; type 1 gets the red text and first shape, every other
	 * type the grey text and second shape.
	 */
	public static TextView createCommentLabel(Context context, float density, CommentLabelEntity entity){
		final int leftPadding = DensityUtils.dip2px(context, 10);
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setText(entity.getTag_text() + " " + entity.getCount());
		// Padding is 10 dp left and right and half of that top and bottom, converted to pixels by
		// DensityUtils.
		textView.setPadding(leftPadding, leftPadding/2, leftPadding, leftPadding/2);
		textView.setMaxEms(9);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(entity.getType() == 1 ?
				context.getResources().getColor(R.color.cor_ec4949)
				:
				context.getResources().getColor(R.color.cor_d7d7d7));
		textView.setBackgroundResource(entity.getType() == 1 ?
				R.drawable.driver_info_label_shape
				:
				R.drawable.driver_info_label_shape2);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are dp times density, rounded by adding 0.5, for example at density 3 the side
		// margin is 15 px and the top margin 30 px.
		params.leftMargin = (int) (5.0f * density + 0.5f);
		params.topMargin = (int) (10.0f * density + 0.5f);
		params.rightMargin = (int) (5.0f * density + 0.5f);
		textView.setLayoutParams(params);
		return textView;
	}
	
	/**
	 * show haunt locations that the driver goes.
	 * 
	 * @param locations String[]
	 */
	private void showHauntLocations(String[] locations) {
		if (hauntIcon == null) {
			hauntIcon = getResources().getDrawable(R.drawable.icon_haunt);
			hauntIcon.setBounds(0, 0, hauntIcon.getMinimumWidth(), hauntIcon.getMinimumHeight());
		}
		
		// Old labels are removed first; a null or empty array hides the flow instead of adding
		// labels.
		hauntLabelFlow.removeAllViews();
		
		if (locations != null && locations.length > 0) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			for (int i = 0; i < locations.length; i++) {
				hauntLabelFlow.addView(createHauntLabel(this, dm.density, locations[i]));
			}
		} else {
			hauntLabelFlow.setVisibility(View.GONE);
		}
	}
	
	/**
	 * create haunt label.
	 */
	private TextView createHauntLabel(Context context, float density, String label) {
		final int leftPadding = DensityUtils.dip2px(context, 10);
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setText(label);
		textView.setPadding(leftPadding, leftPadding/2, leftPadding, leftPadding/2);
		textView.setMaxEms(9);
		textView.setSingleLine(true);
		textView.setCompoundDrawablePadding(DensityUtils.dip2px(this, 7));
		textView.setCompoundDrawables(hauntIcon, null, null, null);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(Color.parseColor("#647081"));
		textView.setBackgroundResource(R.drawable.driver_info_haunt_label_shape);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = (int) (5.0f * density + 0.5f);
		params.topMargin = (int) (10.0f * density + 0.5f);
		params.rightMargin = (int) (5.0f * density + 0.5f);
		textView.setLayoutParams(params);
		return textView;
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.registerNetworkReceiver(this, networkReceiver);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.unregisterNetworkReceiver(this, networkReceiver);
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.driver_info_head:
			// Opens the full-size image only after the driver has loaded and has a non-blank head
			// url.
			if(null != driverInfo && !TextUtils.isEmpty(driverInfo.head.trim())) {
				Intent intent = new Intent(this, ShowBigImageActivity.class);
				intent.putExtra(ShowBigImageActivity.IMAGE_URI_KEY, getHeadImageUrl());
				intent.putExtra(ShowBigImageActivity.TITLE_KEY, driverInfo.name);
				startActivity(intent);
			}
			break;
		case R.id.driver_info_collect:
			// A logged-out user is sent to login with this activity set as the return target, and
			// no collect request is made.
			if(!ZentafenApplication.getInstance().getUserConfig().getUserLogin()){
				ActivityStack.getInstance().setReturnActivity(DriverInfoActivity.class);
				startActivity(new Intent(this, VerificationLoginActivity.class));
				return;
			}
			
			// Toggles on the loaded state: a collected driver is uncollected, anything else,
			// including a not yet loaded driver, is collected.
			if(driverInfo != null && driverInfo.collected){
				//取消收藏
				cancelCollect();
			}else{
				//收藏
				collectDriver();
			}
			
			break;
		case R.id.driver_info_car_comment_more:
			// driverInfo.id is set to the intent's id before it is passed, and selectAllComments
			// is called before the comment page starts.
			if(null != driverInfo && !TextUtils.isEmpty(driverId)){
				com.umeng.analytics.MobclickAgent.onEvent(this, "card_moreeva");
				Intent intentComment = new Intent(this, DriverInfoCommentActivity.class);
				driverInfo.id = driverId;
				intentComment.putExtra(DriverInfo.class.getSimpleName(), driverInfo);
				DriverInfoCommentActivity.selectAllComments();
				startActivity(intentComment);
			}
			break;
			
		case R.id.submit:
			// From the collected drivers list the tap only reveals the selection bar; otherwise
			// the page closes and broadcasts "choice_driver" with the decide data.
			if(!TextUtils.isEmpty(comeFrom) && comeFrom.equals(CollectedDriversActivity.class.getSimpleName())){
				selectedLayout.setVisibility(View.VISIBLE);
			}else{
				finish();
				Intent intentRefree = new Intent("choice_driver");
				intentRefree.putExtra("user_decide_data", userDecideData);
				sendBroadcast(intentRefree);
			}
			break;
		}
	}
	
	/**
	 * Prefers the full head url; when it is blank, it uses storeDriver's photo and then the
	 * thumbnail, but only when storeDriver exists, otherwise it returns "".
	 */
	private String getHeadImageUrl() {
		String result = "";
		if(!TextUtils.isEmpty(driverInfo.head.trim())){
			result = driverInfo.head.trim();
		} else {
			if (null != storeDriver) {
				if(null != storeDriver.getPhotoId() && !TextUtils.isEmpty(storeDriver.getPhotoId())) {
					result = storeDriver.getPhotoId();
				} else if (!TextUtils.isEmpty(driverInfo.headTumbnail)) {
					result = driverInfo.headTumbnail;
				}
			}
		}
		return result;
	}
	
	/**
	 * 收藏司机
	 */
	public void collectDriver(){
		LoadingDialogUtil.show(this, "正在收藏...");
		com.zentafen.android.net.http.HttpRequestTask2 request = new com.zentafen.android.net.http.HttpRequestTask2(new com.zentafen.android.net.http.HttpRequestTaskListener() {
			
			@Override
			public void onResult(int flag, final int rstCode, Object o) {
				if(rstCode  == CommonUtils.HTTP_CREATED){
					LoadingDialogUtil.showResult(DriverInfoActivity.this, "已添加收藏", LoadingDialogUtil.LOADING_STATE_SUCCESS, new LoadingDialogUtil.TimerTaskListener() {
						
						@Override
						public void run() {
							updateCollectState(true);
							LoadingDialogUtil.dismiss();
						}
					});
					
				}else{
					// On failure an authentication error shows the re-login dialog and leaves the
					// loading dialog to it; any other code just dismisses.
					LoadingDialogUtil.showResult(DriverInfoActivity.this, "", LoadingDialogUtil.LOADING_STATE_FAIL, new LoadingDialogUtil.TimerTaskListener() {
						
						@Override
						public void run() {
							if(rstCode  == Constants.AUTHENTICATION_FAILED){
								ZentafenDialogUtil.showReLoginDialog(DriverInfoActivity.this, false);
							}else{
								LoadingDialogUtil.dismiss();
							}
						}
					});
				}
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		params.put("driver_id", driverId);
		request.setRequest(ApiUrls.COLLECT_DRIVER_URL, params);
		request.execute("post");
	}
	
	/**
	 * 取消收藏
	 */
	private void cancelCollect() {
		LoadingDialogUtil.show(this, "正在取消...");
		com.zentafen.android.net.http.HttpRequestTask2 request = new com.zentafen.android.net.http.HttpRequestTask2(new com.zentafen.android.net.http.HttpRequestTaskListener() {
			
			@Override
			public void onResult(int flag, final int rstCode, Object o) {
				if(rstCode  == CommonUtils.HTTP_OK){
					LoadingDialogUtil.showResult(DriverInfoActivity.this, "已取消收藏", LoadingDialogUtil.LOADING_STATE_SUCCESS, new LoadingDialogUtil.TimerTaskListener() {
						
						@Override
						public void run() {
							updateCollectState(false);
							LoadingDialogUtil.dismiss();
						}
					});
					
				}else{
					LoadingDialogUtil.showResult(DriverInfoActivity.this, "", LoadingDialogUtil.LOADING_STATE_FAIL, new LoadingDialogUtil.TimerTaskListener() {
						
						@Override
						public void run() {
							if(rstCode  == Constants.AUTHENTICATION_FAILED){
								ZentafenDialogUtil.showReLoginDialog(DriverInfoActivity.this, false);
							}else{
								LoadingDialogUtil.dismiss();
							}
						}
					});
				}
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		params.put("driver_id", driverId);
		request.setRequest(ApiUrls.COLLECT_DRIVER_URL, params);
		request.execute("delete");
	}
	
	/**
	 * Moves the count one step, for example 5 becomes 6 on collect and 4 on uncollect, then saves
	 * or removes the driver and writes the wrapper back under storeCacheKey.
	 */
	private void updateCollectState(boolean isCollected){
		collectImage.setImageResource(isCollected ? R.drawable.small_red_heart : R.drawable.small_red_heart_empty);
		driverInfo.collected = isCollected;
		int count = isCollected ? driverInfo.collect_times + 1 : driverInfo.collect_times - 1;
		driverInfo.collect_times = count;
		collectCountText.setText("" + driverInfo.collect_times);
		
		//update the persistent data.
		if (isCollected) {
			storeDriverWrapped.saveCollectDriver(driverId, driverInfo, airportCity);
		} else {
			storeDriverWrapped.removeCollectDriver(driverId);
		}
		ZentafenApplication.getInstance().putCache(storeDriverWrapped, storeCacheKey);
		com.umeng.analytics.MobclickAgent.onEvent(this, "card_favorites");
	}
	
	/**
	 * close and finish the activity with result states.
	 */
	final void finishWithResult() {
		Intent data = getIntent();
		if(data != null) {
			Intent intent = new Intent();
			intent.putExtra("driver_id", driverId);
			if(driverInfo == null){
				intent.putExtra("isCollected", true);
			}else{
				intent.putExtra("isCollected", driverInfo.collected);
			}
			setResult(RESULT_OK, intent);
		} else if(driverInfo != null){
			Intent intent = new Intent();
			intent.putExtra("_collected", driverInfo.collected);
			setResult(85, intent);
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		if (CommonWebViewActivity.loginRedirect) {
			Intent intent = new Intent(this, CommonWebViewActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			CommonWebViewActivity.loginRedirect = false;
			finish();
		} else {
			finishWithResult();
		}
	}
	
    /* 监听网络开关 */
	BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// 监听网络变化的广播
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
					&& CommonUtils.isNetDeviceAvailable(context)) {
				if (CommonUtils.isNetConnect(DriverInfoActivity.this)) {
				} else {
				}
			} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
					&& !CommonUtils.isNetDeviceAvailable(context)) {
				if (CommonUtils.isNetConnect(DriverInfoActivity.this)) {
				} else {
				}
			}

		}
	};
	
	/**
	 * Deletes the direct children of a fixed hidden folder in external storage when the page is
	 * destroyed; File.delete does not remove non-empty subfolders.
	 */
	private void clearDownloadCache() {
		try {
			File yidao = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".yidaoyongche");
			if (yidao.exists()) {
				if (yidao.listFiles().length > 0) {
					File[] files = yidao.listFiles();
					for (File file : files) {
						file.delete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
