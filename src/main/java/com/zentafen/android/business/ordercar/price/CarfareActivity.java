/*
 * Shows a fare estimate for the car types picked on an earlier screen, with the driving route
 * drawn on a map above it. onCreate reads the selected price list and closes the activity if it is
 * empty. It then binds the views in initViews before initData reads the request, sets the tip and
 * starts a driving route search between the request's start and end points. renderCarTypes builds
 * one tappable column per car type, keeps each column's red underline in carTypeViews at the same
 * index as its tag, and asks CommonUtils for the estimate, whose answer arrives through
 * CarfareLoadCallback.
 */
package com.zentafen.android.business.ordercar.price;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.R;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.BaseMapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示车费预估的类. 该类包括: 车型项的展示和选择
 */
@Deprecated
public class CarfareActivity extends BaseMapActivity {

	private final String TAG = CarfareActivity.class.getSimpleName();

	/**
	 * 为true时接送类服务的链接使用_jsz后缀，否则使用_jsj后缀
	 */
	private boolean fromCarfare = false;

	/**
	 * 显示车型的容器
	 */
	HorizontalScrollView carTypeScroll;
	/**
	 * Child columns are added here; its width is set to the sum of all column widths so the
	 * horizontal scroll view can scroll past the screen edge.
	 */
	private LinearLayout carTypeItemsLayout;

	/**
	 * 底部8个子视图，以及它们的提示文本和数值文本
	 */
	private View cipView;

	private LinearLayout timeFareLayout;
	private LinearLayout timeOverFareLayout;
	private LinearLayout distanceFareLayout;
	private LinearLayout distanceOverFareLayout;
	private LinearLayout airportFareLayout;
	private LinearLayout nightFareLayout;
	private LinearLayout emptyFareLayout;
	private LinearLayout packageFareLayout;

	private TextView packageFareTitle;
	private TextView packageFareText;
	private TextView totalText;
	private TextView totalTip;
	private TextView timeFareText;
	private TextView timeOverFareText;
	private TextView distanceFareText;
	private TextView distanceOverFareText;
	private TextView airportFareText;
	private TextView nightFareText;
	private TextView emptyFareText;

	private ImageView infoIcon;

	private TextView mapTipText;

	private Button locationButton;

	private boolean showCip;// 是否显示cip

	/**
	 * 调用车费预估使用的数据项
	 */
	CarfareRequestEntity carfareRequest;

	/**
	 * 选中的车型列表
	 */
	List<CarPriceEntity> selectedCarPrices;

	/**
	 * 根据起点和终点搜索驾车线路
	 */
	private RoutePlanSearch routeSearch;

	DisplayImageOptions imageOptions;

	/**
	 * 加载车型图片
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	List<View> carTypeViews = new ArrayList<View>();

	/**
	 * Index of the car type whose underline is shown; it matches the tag set on that underline in
	 * renderCarTypes.
	 */
	int selectedIndex = 0;

	/**
	 * 用户选择的车型对应的车费预估
	 */
	CarfareResult carfareResult = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_car_fare);

		// 取出所选车型的价格列表
		selectedCarPrices = (ArrayList<CarPriceEntity>) getIntent()
				.getSerializableExtra("_SELECTED_CAR_PRICES");
		// The whole screen depends on this list, so a missing or empty extra closes the activity;
		// the return keeps the title, image and map setup from running.
		if (null == selectedCarPrices || selectedCarPrices.size() == 0) {
			finish();
			return;
		}

		// 设置标题栏的信息
		titleText.setText("车费预估");
		leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new BackClickListener(this));
		rightButton.setVisibility(View.GONE);

		//初始化imageloader
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.car_type_default)
				.showImageOnFail(R.drawable.car_type_default)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new ImageDisplayer(this)).build();



		// initViews must come first: initData writes to totalTip and cipView, which are only
		// assigned there.
		initViews();

		initData();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// routeSearch stays null when onCreate finished early, either from an empty price list or
		// a missing request, so it is released only if it was created.
		if (routeSearch != null) {
			routeSearch.destroy();
		}
	}

	@Override
	protected void initViews() {

		// 展示车型的滚动控件
		carTypeScroll = (HorizontalScrollView) findViewById(R.id.car_type_items_scroll);
		carTypeItemsLayout = (LinearLayout) findViewById(R.id.car_type_items_ll);

		cipView = findViewById(R.id.car_fare_cip);

		// 底部8个子视图，以及它们的提示文本和数值文本
		timeFareLayout = (LinearLayout) findViewById(R.id.car_fare_time_fare_ll);
		timeOverFareLayout = (LinearLayout) findViewById(R.id.car_fare_time_over_fare_ll);
		distanceFareLayout = (LinearLayout) findViewById(R.id.car_fare_distance_fare_ll);
		distanceOverFareLayout = (LinearLayout) findViewById(R.id.car_fare_distance_over_fare_ll);
		airportFareLayout = (LinearLayout) findViewById(R.id.car_fare_airport_fare_ll);
		nightFareLayout = (LinearLayout) findViewById(R.id.car_fare_night_fare_ll);
		emptyFareLayout = (LinearLayout) findViewById(R.id.car_fare_empty_fare_ll);


		packageFareLayout = (LinearLayout) findViewById(R.id.car_fare_package_fare_ll);
		packageFareTitle = (TextView) findViewById(R.id.car_fare_package_fare_title);
		packageFareText = (TextView) findViewById(R.id.car_fare_package_fare_txt);
		totalText = (TextView) findViewById(R.id.car_fare_total_txt);
		totalTip = (TextView) findViewById(R.id.car_fare_total_tip);
		timeFareText = (TextView) findViewById(R.id.car_fare_time_fare_txt);
		timeOverFareText = (TextView) findViewById(R.id.car_fare_time_over_fare_txt);
		distanceFareText = (TextView) findViewById(R.id.car_fare_distance_fare_txt);
		distanceOverFareText = (TextView) findViewById(R.id.car_fare_distance_over_fare_txt);
		airportFareText = (TextView) findViewById(R.id.car_fare_airport_fare_txt);
		nightFareText = (TextView) findViewById(R.id.car_fare_night_fare_txt);
		emptyFareText = (TextView) findViewById(R.id.car_fare_empty_fare_txt);

		// 显示总价的I图标按钮
		infoIcon = (ImageView) findViewById(R.id.car_fare_i_icon);

		// 底图以及底图的提示
		mapView = (MapView) findViewById(R.id.car_fare_map_view);
		baiduMap = mapView.getMap();
		// initMap needs mapView and baiduMap assigned just above.
		initMap();
		mapTipText = (TextView) findViewById(R.id.car_fare_map_view_tip);

		locationButton = (Button) findViewById(R.id.car_fare_location_btn);

		// Column widths come from the scroll view's measured width, which is only known once
		// layout has run, so work that depends on it waits for this listener.
		carTypeScroll.getViewTreeObserver().addOnGlobalLayoutListener(
				new GlobalLayoutListener(this));


		infoIcon.setOnClickListener(new InfoIconClickListener(this));

	}

	/**
	 * Builds the fare rules page for the request's city, picking a suffix by service type. A type
	 * of 0 or less gives the bare hash page, and type 15 keeps the trial page with a city query.
	 * Type 1 adds "_sz", types 7 and 8 add "_jsz" or "_jsj" depending on fromCarfare, and types 11
	 * and 12 add "_rz". Any other type adds "_sz". For example, type 8 with fromCarfare false
	 * yields the hash page plus the city plus "_jsj". fromCarfare is only read from the intent in
	 * initData, so call this afterwards.
	 */
	String getCarfareUrl(CarfareRequestEntity carfareRequest) {

		String carfareUrl = "http://www.ridehail.example/app/jijia.html#"
				+ carfareRequest.getCity();
		String carfareUrlDefalut = "http://www.ridehail.example/app/trial.html?city="
				+ carfareRequest.getCity();
		if (carfareRequest == null || carfareRequest.getService_type() <= 0) {
			carfareUrlDefalut = carfareUrl;
		} else {
			// 服务类型15保留默认的试算链接
			if (15 != carfareRequest.getService_type()) {
				carfareUrlDefalut = 1 == carfareRequest
						.getService_type() ? (carfareUrl + "_sz")
						: ((7 == carfareRequest
								.getService_type() || 8 == carfareRequest
								.getService_type()) ? (fromCarfare ? (carfareUrl + "_jsz")
								: (carfareUrl + "_jsj"))
								: (11 == carfareRequest
										.getService_type() ? (carfareUrl + "_rz")
										: (12 == carfareRequest
												.getService_type() ? (carfareUrl + "_rz")
												: (carfareUrl + "_sz"))));

			}
		}
		return carfareUrlDefalut;
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		carfareRequest = (CarfareRequestEntity) intent
				.getSerializableExtra(CarfareRequestEntity.class
						.getSimpleName());

		if (null == carfareRequest) {
			this.showMessage("车资预估需要的数据不完整，页面关闭！");
			finish();
			return;
		}

		// 设置该界面的描述文本
		int carType = getIntent().getIntExtra("car_type", -1);
		showTipByType(carType);

		// Read after showTipByType; if that call finished the activity, the rest of this method
		// still runs.
		fromCarfare = intent.getBooleanExtra("carfare_from", false);


		// 根据起点和终点在地图上画出线路图
		routeSearch = RoutePlanSearch.newInstance();
		BaseMapActivity.RoutePlanResultListener listener = new BaseMapActivity.RoutePlanResultListener();
		routeSearch.setOnGetRoutePlanResultListener(listener);

		PlanNode stNode = PlanNode.withLocation(new LatLng(carfareRequest
				.getStart_lat(), carfareRequest.getStart_lng()));
		PlanNode enNode = PlanNode.withLocation(new LatLng(carfareRequest
				.getEnd_lat(), carfareRequest.getEnd_lng()));
		routeSearch
				.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(
						enNode));

		// 决定ciplogo是否显示
		showCip = intent.getBooleanExtra("showCip", false);
		// The CIP view and the total tip are shown one at a time: showing one hides the other.
		cipView.setVisibility(showCip ? View.VISIBLE : View.GONE);
		if (showCip) {
			totalTip.setVisibility(View.GONE);
		} else {
			totalTip.setVisibility(View.VISIBLE);
		}

		cipView.setOnClickListener(new CipClickListener(this));

	}

	/**
	 * Splits the scroll view's measured width evenly among up to five columns. A count of 0, or of
	 * 6 or more, is treated as 5, so with a width of 1000 px, 3 types get 333 px each while 8
	 * types get 200 px each. Only five fit on screen, and the rest are reached by scrolling. It
	 * returns 0 if called before the scroll view has been measured.
	 */
	private int computeItemWidth(int carTypeCount) {

		DisplayMetrics dm = new DisplayMetrics();
		CarfareActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int w = carTypeCount;
		if (w >= 6 || w <= 0) {
			w = 5;
		}

		return carTypeScroll.getMeasuredWidth() / w;
	}

	/**
	 * 为每个车型添加图标、名称和选中条，然后请求车费预估
	 */
	void renderCarTypes(List<CarPriceEntity> carPrices) {

		// Only the underline list is reset here; columns already in carTypeItemsLayout are left in
		// place.
		carTypeViews.clear();
		// carPrices must be non-empty: carTypeViews.get(0) below throws IndexOutOfBoundsException
		// otherwise.
		int itemWidth = computeItemWidth(carPrices.size());
		int totalW = itemWidth * carPrices.size();

		// 容器宽度为所有车型项宽度之和
		ViewGroup.LayoutParams carTypeItemsLayoutParams = carTypeItemsLayout
				.getLayoutParams();
		carTypeItemsLayoutParams.width = totalW;

		DisplayMetrics dm = new DisplayMetrics();
		CarfareActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;

		int i = 0;
		for (final CarPriceEntity carPrice : carPrices) {
			LinearLayout carTypeLayout = new LinearLayout(this);
			carTypeLayout.setOrientation(LinearLayout.VERTICAL);
			carTypeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			carTypeLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			carTypeItemsLayout.addView(carTypeLayout);

			ImageView carTypeIv = new ImageView(this);
			// 异步加载车型图片
			String carTypeImageUrl =ConfigData.carTypeImageUrls.get(carPrice.getCarTypeId()+"");
			imageLoader.displayImage(carTypeImageUrl, carTypeIv, imageOptions);
			carTypeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int) (45 * density), (int) (45 * density));
			// These margins are raw pixels, unlike the density-scaled sizes around them.
			lp.setMargins(0, 20, 0, 5);
			carTypeIv.setLayoutParams(lp);
			carTypeIv.setPadding(0, (int) (5 * density), 0,
					(int) (5 * density));
			carTypeLayout.addView(carTypeIv);

			TextView carTypeName = new TextView(this);
			carTypeName.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			carTypeName.setTextColor(Color.BLACK);
			carTypeName.setText(carPrice.getName());
			carTypeName.setTextSize(12);
			carTypeName.setPadding(0, 0, 0, (int) (5 * density));
			carTypeLayout.addView(carTypeName);

			View carTypeLine = new View(this);
			carTypeLine
					.setLayoutParams(new ViewGroup.LayoutParams(
							(int) (40 * density),
							(int) (2 * density)));
			carTypeLine.setBackgroundColor(Color.RED);
			// Every underline starts hidden; only the selected column's underline is shown.
			carTypeLine.setVisibility(View.GONE);

			carTypeViews.add(carTypeLine);
			carTypeLayout.addView(carTypeLine);
			// The tag is the column's position, so a click handler can map the underline back to
			// its index in carTypeViews.
			carTypeLine.setTag(i);

			carTypeLayout
					.setOnClickListener(new CarTypeClickListener(
							this, carTypeLine));

			i++;
		}

		// The estimate is requested for selectedCarPrices, not for the carPrices argument, and the
		// first column is highlighted as the default selection.
		requestCarfare();
		carTypeViews.get(0).setVisibility(View.VISIBLE);
		selectedIndex = 0;
	}



	/**
	 * Type 1 gets its own tip, while types 2 and 3 share one text. Any other value, including the
	 * default of -1 when the intent has no "car_type" extra, closes the activity.
	 */
	private void showTipByType(int type) {
		if (1 == type) {
			totalTip.setText("车费预估仅供参考，最终用车服务费用以实际账单为准。");
		} else if (3 == type) {
			totalTip.setText("\u8f66\u8d39\u4f30\u7b97\u4ec5\u4f9b\u53c2\u8003,\u56e0\u4ea4\u901a\u3001\u5929\u6c14\u7b49\u539f\u56e0\u800c\u5f02\n\u4ee5\u4e0a\u8d39\u7528\u7531\u51fa\u79df\u8f66\u884c\u4e1a\u6536\u8d39\u6807\u51c6\u4f30\u7b97\u3002");
		} else if (2 == type) {
			totalTip.setText("\u8f66\u8d39\u4f30\u7b97\u4ec5\u4f9b\u53c2\u8003,\u56e0\u4ea4\u901a\u3001\u5929\u6c14\u7b49\u539f\u56e0\u800c\u5f02\n\u4ee5\u4e0a\u8d39\u7528\u7531\u51fa\u79df\u8f66\u884c\u4e1a\u6536\u8d39\u6807\u51c6\u4f30\u7b97\u3002");
		} else {
			this.finish();
		}
	}

	/**
	 * The result is delivered asynchronously to CarfareLoadCallback, which holds this activity.
	 */
	private void requestCarfare() {
		CommonUtils.estimateCarfare(CarfareActivity.this,
				carfareRequest,
				new CarfareLoadCallback(CarfareActivity.this), CommonUtils
						.buildCarTypeParam(selectedCarPrices));
		}

	/**
	 * Receives either the fare estimate or an error code and message from the estimate request.
	 */
	public interface CarfareCallback {
		public void onResult(CarfareResult carfare);

		public void onError(int errCode, String errMsg);
	}

	private void onCarfareResult(CarfareResult carfareResult) {

	}

}
