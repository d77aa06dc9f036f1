/*
 * Shows one order's journey on a full-screen map. The order and an optional driver location come
 * from the launching intent. onCreate starts an OrderPresenter and registers with
 * JourneyObservable, then builds the views. The presenter sends order updates and driver locations
 * back through the listener methods. Each order update re-runs refreshStatus, which sets the
 * title, the tip line and journeyState, and then focusOnOrder, which moves the map according to
 * that state. Driver locations move a marker only while trackingEnabled is set, and each driver
 * update starts SyncManager sync. onDestroy undoes the presenter, the observer registration and
 * the sync, but only when an order was supplied.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.business.journey.observe.DriverLocationObserver;
import com.zentafen.android.business.journey.observe.JourneyObservable;
import com.zentafen.android.business.journey.observe.JourneyObserver;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.OrderCarNavigator;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.utils.DateFormatUtil;
import com.zentafen.android.utils.SyncManager;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;
import com.zentafen.map.util.MapConfig;
import com.zentafen.map.util.MarkerUtil;

import java.util.ArrayList;

import elmevel.map.entity.YCLatLng;

/**
 * 适用于YOP的行程页，全地图展示
 */
public class YopJourneyActivity extends BaseMapActivity implements
		View.OnClickListener, OrderPresenter.OnOrderUpdateListener,
		JourneyObserver,
		DriverLocationObserver,
		MyMapView.MapLoadedListener {

	public static int REQUEST_CODE_1001 = 1001;

	public static int REQUEST_CODE_1002 = 1002;

	private ImageView locationButton;

	private ImageView bookingImageView;
	TextView tipView;
	private TextView bookingView;
	private RelativeLayout bookingLayout;
	private RelativeLayout callDriverLayout;
	private TextView callDriverView;
	private ImageView callDriverImageView;
	private TextView businessTypeView;

	/** 订单 */
	BOrderEntity order;

	/** 司机名称 */
	private TextView driverNameView;
	/** 车辆 */
	private TextView carInfoView;

	/** 司机头像 */
	private ImageView driverHeadView;

	/**
	 * Shared singleton loader that fills driverHeadView from order.driverHead.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 订单业务层
	 */
	private OrderPresenter orderPresenter;

	/**
	 * 行程状态
	 */
	private int journeyState = -1;

	/**
	 * 行程状态，（预订，司机已出发），全览
	 */
	boolean overlayShown = false;

	/**
	 * 保存一下当前司机的位置
	 */
	BDLocation driverLocation = new BDLocation();

	/**
	 * 是否收到过订单更新
	 */
	private boolean orderUpdated = false;

	/**
	 * 来源页面
	 */
	private String fromPage = null;

	/**
	 * When the intent carries no order, no presenter, listener or view is set up, and onDestroy
	 * returns early for the same reason.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.zentafen.android.R.layout.layout_order_yop);

		order = (BOrderEntity) getIntent().getSerializableExtra(
				"borderentity_key");
		fromPage = getIntent().getStringExtra("myFrome");
		if (order != null) {
			// The presenter must exist before initViews, because refreshStatus inside it calls
			// orderPresenter.startDriverLocationSync.
			orderPresenter = new OrderPresenter(this, order);
			orderPresenter.start();
			orderPresenter.setOnOrderUpdateListener(this);
			orderPresenter.setDriverLocationObserver(this);
			// Registration with the singleton observable lasts past this screen unless onDestroy
			// unregisters it.
			JourneyObservable.getInstance().register(this);
			// Replaces the empty BDLocation that the field starts with. When the extra is absent
			// this yields null, which is why every later use of driverLocation checks for null.
			driverLocation = (BDLocation) getIntent().getParcelableExtra(
					"driver_location");
			initViews();
		}
	}

	/**
	 * 初始化View
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void initViews() {

		backButton
				.setBackgroundResource(com.zentafen.android.R.drawable.back_arrow_normal);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);

		tipView = (TextView) findViewById(com.zentafen.android.R.id.tv_book_tip);

		bookingView = (TextView) findViewById(com.zentafen.android.R.id.tv_booking);
		businessTypeView = (TextView) findViewById(com.zentafen.android.R.id.tv_business_type_yop);
		if (order.business_type == 10) {
			businessTypeView.setVisibility(View.GONE);
		}
		bookingImageView = (ImageView) findViewById(com.zentafen.android.R.id.img_booking);
		bookingLayout = (RelativeLayout) findViewById(com.zentafen.android.R.id.rl_booking);
		callDriverLayout = (RelativeLayout) findViewById(com.zentafen.android.R.id.rl_call_driver);
		callDriverImageView = (ImageView) findViewById(com.zentafen.android.R.id.img_call_driver);
		callDriverView = (TextView) findViewById(com.zentafen.android.R.id.tv_call_driver);
		bookingLayout.setOnClickListener(this);
		bookingImageView.setOnClickListener(this);
		bookingView.setOnClickListener(this);
		callDriverLayout.setOnClickListener(this);
		callDriverImageView.setOnClickListener(this);
		callDriverView.setOnClickListener(this);

		// Needs tipView bound above, because refreshStatus writes the tip text and the title.
		refreshStatus(order);

		driverNameView = (TextView) findViewById(com.zentafen.android.R.id.driver_info_name);
		driverNameView.setText(order.driverName);

		driverHeadView = (ImageView) findViewById(com.zentafen.android.R.id.driver_info_head);

		carInfoView = (TextView) findViewById(com.zentafen.android.R.id.car_info);
		carInfoView.setText(order.carBrand + "(" + order.carColor + ")  "
				+ order.vehicleNumber);

		locationButton = (ImageView) findViewById(com.zentafen.android.R.id.location);
		locationButton.setOnClickListener(this);

		// 显示地图
		myMapView = (MyMapView) findViewById(com.zentafen.android.R.id.my_map_view);

		// The country is passed to the map view only when the order has one. Otherwise the view
		// keeps its own setting.
		if (!TextUtils.isEmpty(order.country)) {
			myMapView.setCountry(order.country);
		}
		myMapView.setGoogleMapLoadedListener(this);

		baiduMap = myMapView.getBaiduMap();

		baiduMapView = myMapView.getBaiduMapView();
		// 去掉缩放按钮和比例尺
		baiduMapView.showZoomControls(false);
		baiduMapView.showScaleControl(false);
		// The Baidu map reports map-loaded to a callback object that holds this activity.
		baiduMap.setOnMapLoadedCallback(new JourneyMapLoadedCallback(this));

		// 司机头像
		if (order.driverHead != null && !TextUtils.isEmpty(order.driverHead.trim())) {
			// A failed or empty URI shows the default head. Images are cached in memory and on
			// disk, decoded as RGB_565 and drawn with a 360 px corner radius.
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(com.zentafen.android.R.drawable.default_driver_head).showImageForEmptyUri(com.zentafen.android.R.drawable.default_driver_head).cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(360)).considerExifParams(true).build();

			imageLoader.displayImage(order.driverHead, driverHeadView, options);
		}
		// Visibility is settled here from order_tag alone, whatever the business_type check above
		// set.
		if (TextUtils.isEmpty(order.order_tag)) {
			businessTypeView.setVisibility(View.GONE);
			businessTypeView.setText("");
		} else {
			businessTypeView.setText(order.order_tag);
			businessTypeView.setVisibility(View.VISIBLE);

		}

		// order_type 20 gets the black background and every other value the yellow one. The text
		// is white either way.
		if (order.order_type == 20) {
			businessTypeView.setBackgroundResource(com.zentafen.android.R.drawable.bg_black_yop);
			businessTypeView.setTextColor(Color.parseColor("#ffffff"));
		} else {
			businessTypeView.setBackgroundResource(com.zentafen.android.R.drawable.bg_yellow_testdriver);
			businessTypeView.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * 更新按钮状态
	 */
	@SuppressWarnings("deprecation")
	private void refreshStatus(BOrderEntity order) {

		String orderState = "";
		// Only the value 1 counts as departed. Any other value, including 0, takes the
		// not-departed path.
		boolean isDeparted = order.is_departed == 1;
		// Only statuses 4 to 7 are handled. Any other status leaves orderState empty, which clears
		// the title and keeps the previous journeyState.
		switch (order.status) {
		case 4: { // 预订成功
			if (isDeparted) { // 派单成功后出发
				journeyState = 3;
				orderState = "司机已出发";
				tipView.setText("司机已出发");
				tipView.setVisibility(View.VISIBLE);
				// Once the driver has set out, the presenter starts following the driver's live
				// location.
				orderPresenter.startDriverLocationSync();
			} else {

				String tip = "";
				if (order.isAsap) {
					tip = "预订成功";
					// An immediate (ASAP) order follows the driver at once, even before departure,
					// and is journeyState 2.
					orderPresenter.startDriverLocationSync();
					journeyState = 2;
				} else {
					journeyState = 1;
					// A scheduled order shows its start time. When getTimeDiff returns text, the
					// remaining time is added, e.g. "预订<time>，还有<diff>".
					String dateTime = DateFormatUtil.formatDateTime(order.expectStartTime);
					String diff = DateFormatUtil.getTimeDiff(order.expectStartTime,
							System.currentTimeMillis());

					if (TextUtils.isEmpty(diff)) {
						tip = String.format("预订%s", dateTime);
					} else {

						// Driver sync starts early only when the remaining-time text is in minutes
						// ("分钟"), not in larger units.
						if (diff.contains("分钟")) {
							orderPresenter.startDriverLocationSync();
						}
						tip = String.format("预订%s，还有%s", dateTime, diff);
					}
				}

				orderState = "预订成功";
				if (TextUtils.isEmpty(tip)) {
					tipView.setVisibility(View.GONE);
				} else {
					tipView.setVisibility(View.VISIBLE);
					tipView.setText(Html.fromHtml(tip));
				}

			}
			break;
		}
		case 5: { // 司机到达
			// On arrival, the SyncManager sync for this driver and service order is stopped.
			SyncManager.getInstance().stopSync(this, order.driverId, order.serviceOrderId);
			journeyState = 4;
			orderState = "司机到达";
			String tip = "车辆已到达" + order.startPosition;
			if (TextUtils.isEmpty(tip)) {
				tipView.setVisibility(View.GONE);
			} else {
				tipView.setVisibility(View.VISIBLE);
				// The tip is parsed as HTML, so markup inside startPosition would be rendered.
				tipView.setText(Html.fromHtml(tip));
			}

			break;
		}
		case 6: { // 服务开始
			orderState = "服务开始";
			journeyState = 5;
			tipView.setVisibility(View.GONE);
			break;
		}
		case 7: { // 行程结束
			// The trip has ended, so the end-of-trip page opens with the order. orderState stays
			// empty, which clears the title, and this activity is not finished here.
			Intent intent = new Intent();
			intent.setClass(YopJourneyActivity.this, EndTripActivity.class);
			intent.putExtra("from", "chat");
			intent.putExtra("borderentity_key", order);
			startActivity(intent);
			break;
		}
		default:
			break;
		}
		titleView.setText(orderState);
	}

	/**
	 * 显示起点、终点(若有)、司机(若有)位置
	 */
	void drawMarkers(BOrderEntity order) {
		// Any exception is printed and ignored. A null expectStartPostion throws at the start
		// marker, before baiduMap.clear, so the map is left as it was.
		try{
		if (baiduMap != null) {
			ArrayList<OverlayOptions> list = new ArrayList<OverlayOptions>();
			if (order != null) {
				// 起点
				BitmapDescriptor startPostionIcon = BitmapDescriptorFactory
						.fromResource(com.zentafen.android.R.drawable.icon_map_start);
				LatLng startPostion = new LatLng(order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());
				list.add(new MarkerOptions().position(startPostion)
						.icon(startPostionIcon));
				myMapView.setStartMarker(startPostion);
				myMapView.setCenter(startPostion);
				// 终点
				YCLatLng endLatlng = order.expectArrivePostion;
				if (endLatlng != null) {
					// An end point with a zero latitude or longitude counts as absent and gets no
					// marker.
					if (endLatlng.getLatitude() != 0.0 && endLatlng.getLongitude() != 0.0) {
						BitmapDescriptor endPostionIcon = BitmapDescriptorFactory.fromResource(com.zentafen.android.R.drawable.icon_map_end);
						LatLng endPostion = new LatLng(endLatlng.getLatitude(), endLatlng.getLongitude());
						list.add(new MarkerOptions().position(endPostion).icon(endPostionIcon));
						myMapView.setEndMarker(endPostion);
					}
				}
				// 司机当前行驶的位置
				if (driverLocation != null && driverLocation.getLatitude() > 1 && driverLocation.getLongitude() > 1) {
					BitmapDescriptor driverPostionIcon = BitmapDescriptorFactory.fromResource(com.zentafen.android.R.drawable.icon_map_car);
					LatLng driverPostion = new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude());
					list.add(new MarkerOptions().position(driverPostion).icon(driverPostionIcon));
					myMapView.setMarker("6", driverPostion);
				}
			}
			// Whenever order is non-null, the start marker is always in the list, so the list is
			// non-empty on that path.
			if (list.size() > 0) {
				if (baiduMap != null) {
					// All existing overlays are removed before the new set is added, so markers
					// never pile up across redraws.
					baiduMap.clear();
					// 给百度地图 添加图标
					YCAddOverlay addOverlay = new YCAddOverlay(baiduMap);
					addOverlay.setData(list);
					addOverlay.addToMap();
					// Moves the camera so that every marker in the list is in view.
					addOverlay.zoomToSpan();
				}
			}
		}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {

		case com.zentafen.android.R.id.location:
			// focusOnOrder flips overlayShown on each press, so in journeyState 3 repeated presses
			// alternate between the driver view and the full overview.
			focusOnOrder(order);
			break;
		case com.zentafen.android.R.id.button_left:// 返回
		{
			onBackPressed();
			break;
		}

		case com.zentafen.android.R.id.rl_booking:
		case com.zentafen.android.R.id.img_booking:
		// The three booking views all open the same detail page. The page is told that the caller
		// is this class, by its simple name.
		case com.zentafen.android.R.id.tv_booking: {
			Intent intent = new Intent();
			intent.putExtra(SubscribeOrderDetailActivity.TAG,
					YopJourneyActivity.class.getSimpleName());
			intent.putExtra("borderentity_key", order);
			intent.putExtra("reserve_titl", "预订信息");
			intent.setClass(context, SubscribeOrderDetailActivity.class);
			context.startActivity(intent);
			break;
		}

		case com.zentafen.android.R.id.rl_call_driver:
		case com.zentafen.android.R.id.img_call_driver:
		case com.zentafen.android.R.id.tv_call_driver:
			// The call-driver layout, icon and text all dial the driver.
			callDriver();
			break;

		default:
			break;
		}
	}

	/**
	 * 给司机打电话
	 */
	public void callDriver() {
		// The secret-number path is used only when alitongxin_status is 1 and a secret number is
		// present. Otherwise driverPhone is dialled, and nothing happens when it is empty.
		if (order != null && order.getAlitongxin_status() == 1 && !TextUtils.isEmpty(order.getAlitongxin_secret_no_x())) {
			try {
				Intent phoneIntent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + order.getAlitongxin_secret_no_x()));
				// ACTION_CALL throws without the call permission. The catch prints the error and
				// no call is made.
				startActivity(phoneIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String callTelNumber = order.driverPhone;
			if (!TextUtils.isEmpty(callTelNumber)) {
				try {
					Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callTelNumber));
					startActivity(phoneIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将地图位置显示到订单位置
	 */
	void focusOnOrder(BOrderEntity order) {
		// The map target depends on journeyState. Positions with a coordinate at or below 1 are
		// ignored, and state -1 moves nothing.
		if (journeyState == 1) {// 预约，显示客人位置即可
			if (order.expectStartPostion != null
					&& order.expectStartPostion.getLatitude() > 1
					&& order.expectStartPostion.getLongitude() > 1)
				moveToLocation(new LatLng(
						order.expectStartPostion.getLatitude(),
						order.expectStartPostion.getLongitude()));
		} else if (journeyState == 2) {// 实时单，显示司机初始位置
			if (driverLocation != null && driverLocation.getLatitude() > 1
					&& driverLocation.getLongitude() > 1)
				moveToLocation(new LatLng(driverLocation.getLatitude(),
						driverLocation.getLongitude()));
		} else if (journeyState == 3) {// 司机已出发，在全览与司机位置之间切换
			// After onOrderUpdated resets overlayShown to false, the first call centres on the
			// driver and the flag flips to true. The next call draws all markers and flips it
			// back.
			if (overlayShown) {
				drawMarkers(order);
			} else {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1)
					moveToLocation(new LatLng(driverLocation.getLatitude(),
							driverLocation.getLongitude()));
			}
		} else if (journeyState == 4) { // 司机到达
			if (driverLocation != null && driverLocation.getLatitude() > 1
					&& driverLocation.getLongitude() > 1)
				moveToLocation(new LatLng(driverLocation.getLatitude(),
						driverLocation.getLongitude()));
		} else if (journeyState == 5) {// 服务开始，显示终点和司机位置
			// On the Google map only the start position is centred. The Baidu map gets an
			// end-and-driver overlay instead, with no start marker.
			if (myMapView != null && myMapView.isGoogleMap()) {
				if (order.expectStartPostion != null
						&& order.expectStartPostion.getLatitude() > 1
						&& order.expectStartPostion.getLongitude() > 1)
					moveToLocation(new LatLng(
							order.expectStartPostion.getLatitude(),
							order.expectStartPostion.getLongitude()));
			} else {
				try {
					if (baiduMap == null) {
						return;
					}
					ArrayList<OverlayOptions> list = new ArrayList<OverlayOptions>();
					if (order != null) {
						YCLatLng endLatlng = order.expectArrivePostion;
						if (endLatlng != null) {
							if (endLatlng.getLatitude() != 0
									&& endLatlng.getLongitude() != 0) {
								BitmapDescriptor endPostionIcon = BitmapDescriptorFactory
										.fromResource(com.zentafen.android.R.drawable.icon_map_end);
								LatLng endPostion = new LatLng(
										endLatlng.getLatitude(),
										endLatlng.getLongitude());
								list.add(new MarkerOptions()
										.position(endPostion).icon(
												endPostionIcon));
							}
						}
						// 司机当前行驶的位置
						if (driverLocation != null
								&& driverLocation.getLatitude() > 1
								&& driverLocation.getLongitude() > 1) {
							BitmapDescriptor driverPostionIcon = BitmapDescriptorFactory
									.fromResource(com.zentafen.android.R.drawable.icon_map_car);
							LatLng driverPostion = new LatLng(
									driverLocation.getLatitude(),
									driverLocation.getLongitude());
							list.add(new MarkerOptions()
									.position(driverPostion).icon(
											driverPostionIcon));
						}
					}
					// The overlay replaces the map contents only when at least one marker is
					// available. Otherwise the map is left untouched.
					if (list.size() > 0) {
						if (baiduMap == null) {
							return;
						}
						baiduMap.clear();
						// 给百度地图 添加图标
						YCAddOverlay addOverlay = new YCAddOverlay(baiduMap);
						addOverlay.setData(list);
						addOverlay.addToMap();
						addOverlay.zoomToSpan();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		// Flipped after every state, including states that moved nothing.
		overlayShown = !overlayShown;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Without an order, onCreate created no presenter and registered nothing, so there is
		// nothing to undo.
		if (orderPresenter == null) {
			return;
		}
		// 取消订单业务层的订阅和数据同步
		orderPresenter.destroy();
		// 取消业务层的监听
		JourneyObservable.getInstance().unregister(this);
		SyncManager.getInstance().stopSync(this, order.driverId,
				order.serviceOrderId);

	}

	/**
	 * Set even when the update carries no order. The stored order, the status and the map change
	 * only for a non-null order.
	 */
	@Override
	public void onOrderUpdated(BOrderEntity order) {

		orderUpdated = true;
		if (order != null) {
			this.order = order;
			refreshStatus(order);
			// Reset so that journeyState 3 first shows the driver rather than the overview.
			overlayShown = false;
			focusOnOrder(order);
		}

	}

	@Override
	public void onBackPressed() {
		// Back always goes through exitToMain, so the back stack is never used directly.
		exitToMain();
	}

	/**
	 * Acts only when myMapView itself reports a Google map. The isGMap argument is not read.
	 */
	@Override
	public void onMapStatusChanged(boolean isGMap) {

		if (myMapView.isGoogleMap()) {
			drawMarkers(order);
			overlayShown = false;
			focusOnOrder(order);
		}

	}

	private void exitToMain() {
		// Coming from the order host (OrderCarNavigator, matched case-insensitively) this activity only finishes; a
		// null or any other origin opens the main page first.
		if (fromPage == null
				|| !fromPage.equalsIgnoreCase(OrderCarNavigator.class
						.getSimpleName())) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onLocationReceived(BDLocation location) {
		// The presenter receives every location, even null, together with a callback that holds
		// this activity. The field keeps only non-null locations.
		orderPresenter.handleDriverLocation(location, new JourneyLocationCallback(this));
		if (location != null) {
			this.driverLocation = location;
		}

	}

	/**
	 * 定位SDK监听函数
	 */
	@Override
	public void onLocationChanged(BDLocation location) {

		// Runs only while tracking. It creates the driver marker on the first fix and moves it
		// afterwards, then pans without changing the zoom. Unlike onDriverLocationUpdate, it does
		// not check the coordinates.
		if (trackingEnabled) {
			try {
				this.driverLocation = location;
				if (driverMarker == null) {
					if (baiduMapView != null) {
						driverMarker = MarkerUtil.addDriverMarker(baiduMapView,
								new LatLng(driverLocation.getLatitude(), driverLocation
										.getLongitude()));
					}
				} else {
					driverMarker
							.setPosition(new LatLng(location.getLatitude(),
									location.getLongitude()));
				}
				MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(
						location.getLatitude(), location.getLongitude()));
				baiduMap.animateMapStatus(statusUpdate);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 司机位置信息广播
	 */
	@Override
	public void onDriverLocationUpdate(BDLocation driverLocation) {
		// Stored before any check, so a null update also replaces the saved location.
		this.driverLocation = driverLocation;
		if (trackingEnabled) {
			// The first valid position adds the marker and zooms to MapConfig.DEFAULT_ZOOM. Later
			// valid positions move the existing marker and zoom again.
			if (driverMarker == null) {// 从无到有
				if (this.driverLocation != null
						&& this.driverLocation.getLatitude() > 1
						&& this.driverLocation.getLongitude() > 1 && baiduMapView != null) {
					driverMarker = MarkerUtil.addDriverMarker(baiduMapView,
							new LatLng(driverLocation.getLatitude(), driverLocation
									.getLongitude()));

					MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), MapConfig.DEFAULT_ZOOM);
					baiduMap.animateMapStatus(statusUpdate);
				}
			} else {// 从有到有
				if (this.driverLocation != null && this.driverLocation.getLatitude() > 1 && this.driverLocation.getLongitude() > 1) {
					driverMarker.setPosition(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()));
					MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), MapConfig.DEFAULT_ZOOM);
					baiduMap.animateMapStatus(statusUpdate);
				}
			}
		}
		// Every update, tracked or not, reaches the presenter and then starts SyncManager sync for
		// this order's driver.
		onLocationReceived(driverLocation);
		SyncManager.getInstance().startSync(this, order.driverId,
				order.serviceOrderId);
	}

	/**
	 * 正在追踪
	 * */
	boolean trackingEnabled = false;

	/**
	 * Created lazily by the location callbacks, and null until the first usable fix arrives while
	 * tracking.
	 */
	Marker driverMarker;

	/**
	 * Starts the same SyncManager sync that each driver location update starts. trackingEnabled is
	 * left as it is.
	 */
	@Override
	public void startTracking() {
		SyncManager.getInstance().startSync(this, order.driverId,
				order.serviceOrderId);
	}

}
