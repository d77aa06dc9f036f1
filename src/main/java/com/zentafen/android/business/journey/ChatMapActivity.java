/*
 * Shows a booked ride on a map, with the pickup, the destination and the driver's car, and keeps
 * the view in step with order and driver updates. onCreate reads the order from the intent, starts
 * a JourneyPresenter, subscribes to its order and driver callbacks and to ListenerManager, and
 * then initView builds the title, the tip line and the map. Order updates go through
 * updateTipView, which turns the order status into a stage, and then focusByStage, which uses that
 * stage to choose what the map shows. Driver positions arrive through onDriverLocated and
 * onDriverMoved and are kept in driverLocation and driverMarker. onDestroy releases the presenter,
 * the listener registration and the markers.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLatLngPoint;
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
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.journey.listener.DriverListener;
import com.zentafen.android.business.journey.listener.ListenerManager;
import com.zentafen.android.business.journey.listener.LocationListener;
import com.zentafen.android.business.model.JourneyModel;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.DateUtils;
import com.zentafen.android.utils.OrderStatusHelper;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;
import com.zentafen.map.helper.CarMarkerHelper;
import com.zentafen.map.helper.MapConfig;
import com.zentafen.map.helper.MapHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatMapActivity extends BaseMapActivity implements View.OnClickListener, LocationListener,
		DriverListener, JourneyPresenter.OrderListener, MyMapView.GoogleMapLoadedListener {
	/**
	 * resultCode is passed to setResult in onBackPressed whenever the order changed while this
	 * screen was open.
	 */
	public static int requestCode = 1001;
	public static int resultCode = 1002;
	TextView bookTipView;
	private ImageView locateButton;
	ImageView trafficButton;
	View tipsContent;
	Marker driverMarker;
	JourneyModel orderEntity;
	/**
	 * Map focus mode, 1 to 5, set by updateTipView from the order status. It stays -1 until a
	 * handled status arrives, and for -1 focusByStage only flips pendingRedraw.
	 */
	private int stage = -1;
	/**
	 * When true, the next focusByStage in stage 3 redraws every order marker instead of centring
	 * on the driver. Each call that reaches the end of focusByStage flips it.
	 */
	boolean pendingRedraw = false;
	/**
	 * Latest known driver position. onCreate replaces it with the intent extra, which may be null,
	 * so every read checks for null and for coordinates above 1 (or above 0) first.
	 */
	BDLocation driverLocation = new BDLocation();
	/**
	 * Makes onBackPressed hand the latest order back to the caller.
	 */
	private boolean hasOrderUpdate = false;
	MapHelper mapHelper;
	boolean driverTracking = false;
	boolean autoCenter = true;
	private JourneyPresenter orderTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_map_activity);

		// Without this extra nothing below runs: no presenter, no listeners and no views are
		// wired, so the screen shows only the bare layout.
		orderEntity = (JourneyModel) getIntent().getSerializableExtra(
				"borderentity_key");
		if (orderEntity != null) {
			orderTracker = new JourneyPresenter(this, orderEntity);
			orderTracker.start();
			// Attaching these listeners and registering with ListenerManager is what delivers
			// onOrderUpdated and the driver callbacks. onDestroy undoes the presenter and the
			// registration.
			orderTracker.setOrderListener(this);
			orderTracker.setDriverListener(this);
			ListenerManager.getInstance().register(this);
			// Read before initView so the first marker drawing can already place the car.
			driverLocation = getIntent().getParcelableExtra("driver_location");
			initView();
		}
	}

	public void initTrafficView() {
		trafficButton = (ImageView) findViewById(R.id.traffic);
		tipsContent = findViewById(R.id.tips_content);
		// The tips panel stays hidden unless the app config asks for it.
		if (ZentafenApplication.getInstance().getConfig().shouldShowTips()) {
			tipsContent.setVisibility(View.VISIBLE);
		}

		trafficButton.setImageResource(R.drawable.place);
		if (baiduMap != null) {
			baiduMap.setTrafficEnabled(true);
		}
		trafficButton.setOnClickListener(new ChatMapTrafficClickListener(this));
	}

	@Override
	protected void initView() {
		leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
		leftButton.setOnClickListener(this);
		leftButton.setVisibility(View.VISIBLE);
		// Driver name in black, followed by the vehicle number in grey, rendered as HTML.
		String format = "<font color='#000000'>%s</font> <font color='#999999'>%s</font>";
		String cancer = orderEntity.driverName;
		// Long names are cut to fit the title. For example, a nine-character name keeps its first
		// six characters and gains "...".
		if (cancer.length() > 6) {
			cancer = cancer.substring(0, 6) + "...";
		}
		titleView.setText(Html.fromHtml(String.format(format, cancer,
				orderEntity.vehicleNumber)));
		bookTipView = (TextView) findViewById(R.id.tv_book_tip);
		updateTipView(orderEntity);
		locateButton = (ImageView) findViewById(R.id.location);
		locateButton.setOnClickListener(this);
		mapView = (MyMapView) findViewById(R.id.my_map_view);
		// The order can override the map type. Without one, the view's default applies.
		if (!TextUtils.isEmpty(orderEntity.mapType)) {
			mapView.setMapType(orderEntity.mapType);
		}
		// A Google map reports readiness through onGoogleMapLoaded, while the Baidu map below
		// reports through ChatMapLoadedCallback.
		mapView.setGoogleMapLoadedListener(this);

		baiduMap = mapView.getBaiduMap();
		baiduMapView = mapView.getBaiduMapView();
		baiduMapView.showZoomControls(false);
		baiduMapView.showScaleControl(false);
		baiduMap.setOnMapLoadedCallback(new ChatMapLoadedCallback(this));
	}

	/**
	 * Maps the order status to a stage and a tip. Status 6 gives stage 5 with no tip, and 5 gives
	 * stage 4 with an arrival tip. Status 4 gives stage 3 for taxi orders (taxiFlag 1), otherwise
	 * stage 2 if bookSuccess, otherwise stage 1. Status 7 opens EndTripActivity, and any other
	 * status leaves stage and tip unchanged.
	 */
	private void updateTipView(JourneyModel entity) {
		boolean chuzuche = entity.taxiFlag == 1;
		String status = null;
		switch (entity.status) {
		case 6:
			stage = 5;
			bookTipView.setVisibility(View.GONE);
			break;
		case 5:// 已就位
			// Runs on every update that carries status 5, including repeated ones for the same
			// order.
			OrderStatusHelper.getInstance().handleArrived(this, entity.serviceOrderId, entity.driverId);
			stage = 4;
			status = "车辆已到达" + entity.startAddress;
			if (TextUtils.isEmpty(status)) {
				bookTipView.setVisibility(View.GONE);
			} else {
				bookTipView.setVisibility(View.VISIBLE);
				bookTipView.setText(Html.fromHtml(status));
			}
			break;
		case 4:
			if (chuzuche) {
				stage = 3;
				bookTipView.setText("司机已出发");
				bookTipView.setVisibility(View.VISIBLE);
				// Taxi orders start driver tracking as soon as the driver sets out.
				orderTracker.startDriverTracking();
			} else {
				if (entity.bookSuccess) {
					status = "预订成功";
					orderTracker.startDriverTracking();
					stage = 2;
				} else {
					stage = 1;
					// Booked but not yet confirmed. Tracking starts only if no time is left (empty
					// text) or if the remaining-time text contains the minutes unit; otherwise
					// only the countdown is shown.
					String time = DateUtils.formatBookTime(entity.startTime);
					String not = DateUtils.getLeftTime(entity.startTime,
							System.currentTimeMillis());
					if (TextUtils.isEmpty(not)) {
						status = String.format("预订%s", time);
						orderTracker.startDriverTracking();
					} else {
						status = String.format("预订%s，还有%s", time, not);
						if (not.contains("分钟")) {
							orderTracker.startDriverTracking();
						}
					}
				}
				if (TextUtils.isEmpty(status)) {
					bookTipView.setVisibility(View.GONE);
				} else {
					bookTipView.setVisibility(View.VISIBLE);
					bookTipView.setText(Html.fromHtml(status));
				}
			}
			break;
		case 7:
			// A finished trip hands the order to EndTripActivity, marked as coming from "chat".
			// This activity itself is not finished here.
			Intent intentcar = new Intent();
			intentcar.setClass(this, EndTripActivity.class);
			intentcar.putExtra("from", "chat");
			intentcar.putExtra(
					"borderentity_key",
					orderEntity);
			startActivity(intentcar);
			break;
		}
	}

	/**
	 * Collects the start, end and car markers for the order and, if there are any, replaces
	 * everything on the Baidu map with them and zooms to fit them all.
	 */
	void showOrderMarkers(JourneyModel entity) {
		try {
			if (baiduMap != null) {
				List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
				if (entity != null) {
					BitmapDescriptor startMarker = BitmapDescriptorFactory
							.fromResource(R.drawable.icon_map_start);
					LatLng startLatLng = new LatLng(
							entity.startPoint.latitude,
							entity.startPoint.longitude);
					markerList.add(new MarkerOptions().position(startLatLng)
							.icon(startMarker));
					// mapView also gets the start position directly and is centred on it, apart
					// from the overlay list.
					mapView.setStartMarker(startLatLng);
					mapView.setCenter(startLatLng);
					YCLatLngPoint endPoint = entity.endPoint;
					// The destination is optional. It is drawn only when both coordinates are
					// non-zero.
					if (endPoint != null && endPoint.latitude != 0
							&& endPoint.longitude != 0) {
						BitmapDescriptor endMarker = BitmapDescriptorFactory
								.fromResource(R.drawable.icon_map_end);
						LatLng endLatLng = new LatLng(
								endPoint.latitude,
								endPoint.longitude);
						markerList.add(new MarkerOptions().position(endLatLng)
								.icon(endMarker));
						mapView.setEndMarker(endLatLng);
					}
					// The car is drawn only for a plausible fix, with both coordinates above 1.
					if (driverLocation != null && driverLocation.getLatitude() > 1
							&& driverLocation.getLongitude() > 1) {
						BitmapDescriptor carMarker = BitmapDescriptorFactory
								.fromResource(R.drawable.icon_map_car);
						LatLng carLatLng = new LatLng(
								driverLocation.getLatitude(),
								driverLocation.getLongitude());
						markerList.add(new MarkerOptions().position(carLatLng)
								.icon(carMarker));
						mapView.addMarker("6", carLatLng);
					}
				}

				// The map is cleared only when there is something to draw, so a null entity leaves
				// the current overlays in place.
				if (markerList.size() > 0 && baiduMap != null) {
					baiduMap.clear();
					YCAddOverlay work = new YCAddOverlay(baiduMap);
					work.setData(markerList);
					work.addToMap();
					work.zoomToSpan();
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null startPoint, is printed and swallowed.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

		switch (v.getId()) {
		case R.id.location:
			// Outside status 4 the button defers to focusByStage. At status 4 it centres on the
			// driver at MapConfig.zoomLevel, creating the car marker first if there is none.
			if (orderEntity.status != 4) {
				focusByStage(orderEntity);
				return;
			}
			if (driverMarker == null) {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1 && baiduMapView != null) {
					driverMarker = CarMarkerHelper.addCarMarker(
							baiduMapView,
							new LatLng(driverLocation.getLatitude(),
									driverLocation.getLongitude()));
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLngZoom(
									new LatLng(driverLocation.getLatitude(),
											driverLocation.getLongitude()),
									MapConfig.zoomLevel);
					baiduMap.animateMapStatus(u);
				}
			} else {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1) {
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLngZoom(
									new LatLng(driverLocation.getLatitude(),
											driverLocation.getLongitude()),
									MapConfig.zoomLevel);
					baiduMap.animateMapStatus(u);
				}
			}
			break;
		case R.id.button_left:
			onBackPressed();
			break;
		}
	}

	/**
	 * Moves the map according to stage. Stages 1, 2 and 4 animate to the pickup or the driver.
	 * Stage 3 alternates between the driver and a full marker redraw. Stage 5 shows the
	 * destination and car.
	 */
	void focusByStage(JourneyModel entity) {
		if (stage == 1) {
			if (entity.startPoint != null && entity.startPoint.latitude > 1
					&& entity.startPoint.longitude > 1) {
				animateTo(new LatLng(entity.startPoint.latitude,
						entity.startPoint.longitude));
			}
		} else if (stage == 2) {
			if (driverLocation != null && driverLocation.getLatitude() > 1
					&& driverLocation.getLongitude() > 1) {
				animateTo(new LatLng(driverLocation.getLatitude(),
						driverLocation.getLongitude()));
			}
		} else if (stage == 3) {
			// For example, after onOrderUpdated resets the flag to false, the first call centres
			// on the driver and sets the flag. The next tap redraws all markers and clears it
			// again.
			if (pendingRedraw) {
				showOrderMarkers(entity);
			} else {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1) {
					animateTo(new LatLng(driverLocation.getLatitude(),
							driverLocation.getLongitude()));
				}
			}
		} else if (stage == 4) {
			if (driverLocation != null && driverLocation.getLatitude() > 1
					&& driverLocation.getLongitude() > 1) {
				animateTo(new LatLng(driverLocation.getLatitude(),
						driverLocation.getLongitude()));
			}
		} else if (stage == 5) {
			// On a Google map, stage 5 simply centres on the pickup. On Baidu it draws the end and
			// car markers and fits both.
			if (mapView != null && mapView.isGoogleMap()) {
				if (entity.startPoint != null
						&& entity.startPoint.latitude > 1
						&& entity.startPoint.longitude > 1) {
					animateTo(new LatLng(entity.startPoint.latitude,
							entity.startPoint.longitude));
				}
			} else {
				try {
					if (baiduMap == null) {
						// Returning here also skips the pendingRedraw flip at the end of the
						// method.
						return;
					}
					List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
					if (entity != null) {
						YCLatLngPoint endPoint = entity.endPoint;
						if (endPoint != null && endPoint.latitude != 0
								&& endPoint.longitude != 0) {
							BitmapDescriptor endMarker = BitmapDescriptorFactory
									.fromResource(R.drawable.icon_map_end);
							LatLng endLatLng = new LatLng(
									endPoint.latitude,
									endPoint.longitude);
							markerList.add(new MarkerOptions()
									.position(endLatLng).icon(endMarker));
						}
						if (driverLocation != null && driverLocation.getLatitude() > 1
								&& driverLocation.getLongitude() > 1) {
							BitmapDescriptor carMarker = BitmapDescriptorFactory
									.fromResource(R.drawable.icon_map_car);
							LatLng carLatLng = new LatLng(
									driverLocation.getLatitude(),
									driverLocation.getLongitude());
							markerList.add(new MarkerOptions()
									.position(carLatLng).icon(carMarker));
						}
					}
					if (markerList.size() > 0) {
						if (baiduMap == null) {
							return;
						}
						baiduMap.clear();
						YCAddOverlay work = new YCAddOverlay(baiduMap);
						work.setData(markerList);
						work.addToMap();
						work.zoomToSpan();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// alternate between the full overview and the focused view on each call
		pendingRedraw = !pendingRedraw;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports an "IM_map" event on every resume, not only the first.
		BaseActivity2.onEvent(this, "IM_map");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is null when onCreate found no order, hence the check.
		if (orderTracker != null) {
			orderTracker.destroy();
		}
		ListenerManager.getInstance().unregister(this);
		if (mapHelper != null) {
			mapHelper.release();
			mapHelper = null;
		}
		driverMarker = null;
		CarMarkerHelper.clear();
	}

	@Override
	public void onOrderUpdated(JourneyModel entity) {
		// Set even for a null entity, so going back still returns the current order.
		hasOrderUpdate = true;
		if (entity != null) {
			orderEntity = entity;
			updateTipView(orderEntity);
			// Resetting the flag makes the first stage-3 focus after an update centre on the
			// driver rather than redraw.
			pendingRedraw = false;
			focusByStage(orderEntity);
		}
	}

	@Override
	public void onBackPressed() {
		// With an update, the order goes back under "borderentity_key" with resultCode; otherwise
		// the screen just closes.
		if (hasOrderUpdate) {
			Intent intent = new Intent();
			intent.putExtra("borderentity_key",
					orderEntity);
			setResult(resultCode, intent);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void onGoogleMapLoaded(boolean isExtra) {
		// Only the Google map path draws here. The Baidu map draws through its own load callback.
		if (mapView.isGoogleMap()) {
			showOrderMarkers(orderEntity);
			pendingRedraw = false;
			focusByStage(orderEntity);
		}
	}

	@Override
	public void onLocationReceived(BDLocation bdLocation) {
		// The presenter handles the fix and reports back through ChatMapLocationCallback.
		orderTracker.handleLocation(bdLocation, new ChatMapLocationCallback(this));
	}

	@Override
	public void onDriverMoved(BDLocation bdLocation) {
		// Does nothing unless driverTracking is on.
		if (driverTracking) {
			// ignore updates that arrive within 3 seconds of the last handled one
			if (lastLocationTime != 0) {
				if (System.currentTimeMillis() - lastLocationTime < 3000) {
					return;
				} else {
					lastLocationTime = System.currentTimeMillis();
				}
			} else {
				lastLocationTime = System.currentTimeMillis();
			}
			// With a valid earlier position, the start point snaps to where the car marker
			// currently sits, and a route is requested from there to the new fix.
			if (driverLocation != null
					&& driverLocation.getLatitude() > 0
					&& driverLocation.getLongitude() > 0) {
				if (driverMarker != null) {
					LatLng latLng = driverMarker.getPosition();
					if (latLng != null) {
						AppLog.print("QWC",
								"当前小车在地图上的经纬度坐标:latitude="
										+ latLng.latitude + ",longitude="
										+ latLng.longitude);
						driverLocation.setLatitude(latLng.latitude);
						driverLocation.setLongitude(latLng.longitude);
					}
				}
				refreshDriverRoute(bdLocation);
			} else {
				// With no usable earlier position, the new fix is adopted directly and the marker
				// is created and centred, or just moved.
				driverLocation = bdLocation;
				if (driverMarker == null) {
					if (driverLocation != null
							&& driverLocation.getLatitude() > 1
							&& driverLocation.getLongitude() > 1 && baiduMapView != null) {
						driverMarker = CarMarkerHelper.addCarMarker(
								baiduMapView,
								new LatLng(driverLocation.getLatitude(),
										driverLocation.getLongitude()));
						MapStatusUpdate u = MapStatusUpdateFactory
								.newLatLngZoom(
										new LatLng(driverLocation.getLatitude(),
												driverLocation.getLongitude()),
										MapConfig.zoomLevel);
						baiduMap.animateMapStatus(u);
					}
				} else {
					driverMarker.setPosition(new LatLng(driverLocation
							.getLatitude(), driverLocation.getLongitude()));
				}
			}
		}
	}

	private void refreshDriverRoute(BDLocation bdLocation) {
		// The presenter plans the route from the previous to the new driver position and reports
		// through ChatMapRouteCallback.
		orderTracker.requestRoute(driverLocation, bdLocation, new ChatMapRouteCallback(this));

	}

	/**
	 * Time of the last handled onDriverMoved update in milliseconds. Zero means none has been
	 * handled yet.
	 */
	private long lastLocationTime = 0l;

	@Override
	public void onDriverLocated(BDLocation bdLocation) {
		// Stored even while tracking is off, so later marker drawing and focusing use the newest
		// fix.
		this.driverLocation = bdLocation;
		if (driverTracking) {
			if (driverMarker == null) {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1 && baiduMapView != null) {
					driverMarker = CarMarkerHelper.addCarMarker(
							baiduMapView,
							new LatLng(driverLocation.getLatitude(),
									driverLocation.getLongitude()));
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLngZoom(
									new LatLng(driverLocation.getLatitude(),
											driverLocation.getLongitude()),
									MapConfig.zoomLevel);
					baiduMap.animateMapStatus(u);
				}
			} else {
				if (driverLocation != null && driverLocation.getLatitude() > 1
						&& driverLocation.getLongitude() > 1) {
					driverMarker.setPosition(new LatLng(driverLocation
							.getLatitude(), driverLocation.getLongitude()));
					MapStatusUpdate u = MapStatusUpdateFactory
							.newLatLngZoom(
									new LatLng(driverLocation.getLatitude(),
											driverLocation.getLongitude()),
									MapConfig.zoomLevel);
					baiduMap.animateMapStatus(u);
				}
			}
		}
		// Every driver fix also goes through the presenter's location handling, then the status
		// helper is told about this order and driver.
		onLocationReceived(bdLocation);
		OrderStatusHelper.getInstance().handleUpdate(this, orderEntity.serviceOrderId, orderEntity.driverId);
	}

	@Override
	public void onDriverStatusChanged() {
		// A driver status change only notifies the status helper for this order and driver. The
		// map is left as it is.
		OrderStatusHelper.getInstance().handleUpdate(this, orderEntity.serviceOrderId, orderEntity.driverId);
	}
}
