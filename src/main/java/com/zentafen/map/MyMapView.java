/*
 * Map widget that holds a Baidu MapView and a WebMapView in one layout and sends each call to one
 * of them by region. isForeignRegion decides, using the explicit region code or else the country
 * of the app's last shown location, via YCRegion.isForeign. Points pass through toLatLng and
 * toWebPoint, which read plain or Baidu coordinates by that same check, so callers work in LatLng.
 * After XML inflation, onFinishInflate wires the web map to this view, which forwards load, click,
 * center, zoom and marker events to the listeners set on it. The host drives the Baidu map through
 * resumeMap, pauseMap and destroyMap.
 */
package com.zentafen.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.webmap.WebMapView;
import com.google.webmap.model.LatLng2;
import com.google.webmap.model.Marker;
import com.google.webmap.model.Polyline;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.LogUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import elmevel.map.entity.YCRegion;

@Deprecated
public class MyMapView extends FrameLayout implements WebMapView.CenterChangedListener, WebMapView.MapLoadedListener,
		WebMapView.MapClickListener, WebMapView.MarkerClickListener, WebMapView.ZoomChangedListener {

	private MapView baiduMapView;

	private WebMapView googleMapView;

	private OnMapLoadedListener googleMapLoadedListener;

	private OnMapClickListener onMapClickListener;

	private OnCenterChangedListener onCenterChangedListener;

	/**
	 * These are web-map markers with the fixed ids "1", "2" and "3". They are kept so a later set
	 * call moves the marker instead of adding a copy.
	 */
	private Marker myLocationMarker;

	private Marker startMarker;

	private Marker endMarker;

	/**
	 * This is the last center set through this view or read at setup, in web-map form. Center
	 * moves reported by the web map through onCenterChanged do not update it.
	 */
	private LatLng2 centerLocation;

	/**
	 * This is static, so every instance shares it. The XML constructor overwrites it, so the last
	 * inflated view's mymap_zoom (default 12) is the zoom every instance then uses.
	 */
	public static int zoomLevel = 12;

	/** Zoom for following a point on the map. */
	public static final int DEFAULT_ZOOM = 16;

	/**
	 * This is set only in onMapLoaded and read by isMapReady.
	 */
	private boolean googleMapLoaded;

	private boolean enableMyLocation;

	/**
	 * When non-empty, this overrides the country of ZentafenApplication.lastShowLocation.
	 */
	private String regionCode;

	private OnZoomChangedListener onZoomChangedListener;

	private OnMarkerClickListener onMarkerClickListener;

	/**
	 * When false, onMapLoaded skips moveToMyLocation.
	 */
	private boolean canLocate = true;

	/**
	 * 是否 可以定位
	 * */
	public void setCanLocation(boolean canLocation) {
		this.canLocate = canLocation;
	}

	/**
	 * Only this constructor inflates map_view and reads the MyMap attributes. Failures are printed
	 * and swallowed, so the view still builds, with enableMyLocation false and zoomLevel left as
	 * it was.
	 */
	public MyMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			inflate(context, R.layout.map_view, this);
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyMap);
			enableMyLocation = a.getBoolean(R.styleable.MyMap_mymap_enableMyLocation, false);
			zoomLevel = a.getInt(R.styleable.MyMap_mymap_zoom, 12);
			LogUtils.log("mapdev", "isEnableMyLocation:" + enableMyLocation + ";zoom:" + zoomLevel);
			a.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public MyMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyMapView(Context context) {
		super(context, null);
	}

	/**
	 * Finds the Baidu view on first need and returns its BaiduMap, or null when the layout lacks
	 * it. Callers check for null before each use.
	 */
	public BaiduMap getBaiduMap() {
		try {
			if (baiduMapView == null) {
				baiduMapView = (MapView) findViewById(R.id.baidu_map_view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baiduMapView == null ? null : baiduMapView.getMap();
	}

	/**
	 * 获取百度的mapView
	 */
	public MapView getBaiduMapView() {
		return baiduMapView;
	}

	/**
	 * On the web map, enabling re-adds the kept marker or creates one at the current fix.
	 * Disabling removes the marker by id through a page script, with the id quoted as a JSON
	 * string, and forgets it.
	 */
	public void setEnableMyLocation(boolean enable) {
		this.enableMyLocation = enable;
		if (getBaiduMap() != null) {
			getBaiduMap().setMyLocationEnabled(enable);
		}
		if (enable) {
			if (myLocationMarker != null) {
				googleMapView.addMarker(myLocationMarker);
			} else {
				setMyLocationMarker(toLatLng(getCurrentLocation()));
			}
		} else {
			if (myLocationMarker != null) {
				googleMapView.runScript("removeMarker(" + JSONObject.quote(myLocationMarker.getId()) + ")");
				myLocationMarker = null;
			}
		}
	}

	public void pauseMap() {
		if (baiduMapView != null) {
			baiduMapView.onPause();
		}
	}

	/**
	 * Shows the current region's map and hides the other one. It is set GONE when the web map
	 * reports it can move, otherwise INVISIBLE, which keeps its layout space. Baidu's onResume
	 * runs in both cases.
	 */
	public void resumeMap() {
		if (this.isForeignRegion()) {
			if (googleMapView == null) {
				googleMapView = (WebMapView) findViewById(R.id.google_map_view);
			}
			googleMapView.setVisibility(VISIBLE);
			if (baiduMapView != null) {
				baiduMapView.setVisibility(googleMapView.isCanMove() ? GONE : INVISIBLE);
			}
		} else {
			if (googleMapView != null) {
				googleMapView.setVisibility(googleMapView.isCanMove() ? GONE : INVISIBLE);
			}
			if (baiduMapView != null) {
				baiduMapView.setVisibility(VISIBLE);
			}
		}

		if (baiduMapView != null) {
			baiduMapView.onResume();
		}
	}

	/**
	 * Baidu's my-location layer is turned off before onDestroy. The web map is then freed and
	 * hidden, which needs googleMapView set.
	 */
	public void destroyMap() {

		if (getBaiduMap() != null) {
			getBaiduMap().setMyLocationEnabled(false);
		}
		if (baiduMapView != null) {
			baiduMapView.onDestroy();
		}

		googleMapView.clearAnimation();
		googleMapView.freeMemory();
		googleMapView.destroyDrawingCache();
		googleMapView.setVisibility(GONE);
	}

	/**
	 * The map_view children exist only after inflation, so the maps are found and wired here. A
	 * view built in code without XML never gets this call.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initMaps();
		onViewReady();
	}

	public void setRegion(String regionCode) {
		this.regionCode = regionCode;
	}

	private void initMaps() {
		baiduMapView = (MapView) findViewById(R.id.baidu_map_view);

		if (getBaiduMap() != null) {
			try {
				getBaiduMap().setMyLocationEnabled(enableMyLocation);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		googleMapView = (WebMapView) findViewById(R.id.google_map_view);

		setupMaps();

	}

	private void setupMaps() {

		initMapListeners(true);
	}

	/**
	 * Centers the web map on getCenterLocation at the static zoomLevel, starts it, and registers
	 * this view for its five callbacks. hasLocator is passed to setView as is.
	 */
	public void initMapListeners(boolean hasLocator) {

		centerLocation = getCenterLocation();

		googleMapView.setView(zoomLevel, hasLocator, centerLocation);
		googleMapView.init();
		googleMapView.setOnMapLoadedListener(this);
		googleMapView.setOnMapClickListener(this);
		googleMapView.setOnCenterChangedListener(this);
		googleMapView.setOnZoomChangedListener(this);
		googleMapView.setOnMarkerClickListener(this);
	}

	private void onViewReady() {

	}

	public boolean isForeignRegion() {
		return isForeignCountry();
	}

	/**
	 * An explicit regionCode wins, and a null or empty one falls back to the last shown location's
	 * country. The check runs on every call, so setRegion changes all later routing and
	 * conversions.
	 */
	private boolean isForeignCountry() {
		String countryCode = null;
		if (!TextUtils.isEmpty(regionCode)) {
			countryCode = regionCode;
		} else {
			countryCode = ZentafenApplication.lastShowLocation.getPoi().getRegion().country;
		}
		return YCRegion.isForeign(countryCode);
	}

	/**
	 * Foreign regions read the point's plain latitude and longitude, others its Baidu ones. Null
	 * maps to null.
	 */
	public LatLng toLatLng(LatLng2 webPoint) {
		if (webPoint == null) {
			return null;
		}
		if (isForeignRegion()) {
			return new LatLng(webPoint.getLatitude(), webPoint.getLongitude());
		} else {
			return new LatLng(webPoint.getBaiduLatitude(), webPoint.getBaiduLongitude());
		}
	}

	/**
	 * 把经纬度转为，坐标对象
	 * */
	public LatLng2 toWebPoint(LatLng location) {
		if (location == null) {
			return null;
		}
		// Foreign gives type 0 and anything else type 1, passed with the raw coordinates. toLatLng
		// applies the same check when reading the point back.
		int regionType = isForeignRegion() ? 0 : 1;
		return new LatLng2(regionType, location.latitude, location.longitude);
	}

	/**
	 * The camera goes to getCenterLocation, which is the current fix only when the app reports the
	 * same region. The marker goes to the current fix either way.
	 */
	public void moveToMyLocation() {
		if (!enableMyLocation) {
			return;
		}
		LatLng2 location = getCurrentLocation();
		setCenterAndZoom(toLatLng(getCenterLocation()), zoomLevel);
		setMyLocationMarker(toLatLng(location));
	}

	/**
	 * This acts on the web map only, and setCenter also notifies onCenterChangedListener.
	 */
	public void setCenterAndZoom(LatLng erieCenter, int erieZoom) {
		if (googleMapView != null) {
			setCenter(erieCenter);
			setZoom(erieZoom);
		}
	}

	public void animateTo(LatLng location) {
		animateMapTo(location, 0, zoomLevel);
	}

	/**
	 * Outside foreign regions the Baidu map animates. A zoom above 0 moves and zooms, and a
	 * duration above 0 sets the animation time. For example, animateTo(p) gives duration 0 and
	 * zoom 12, so newLatLngZoom(p, 12) runs with the default time. Foreign regions jump through
	 * setCenterAndZoom, ignore duration and pass zoom unchanged, even 0.
	 */
	public void animateMapTo(LatLng location, int duration, int zoom) {
		if (!isForeignRegion()) {
			MapStatusUpdate u = null;
			try {
				if (getBaiduMap() != null) {
					if (zoom > 0) {
						u = MapStatusUpdateFactory.newLatLngZoom(location, zoom);
					} else {
						u = MapStatusUpdateFactory.newLatLng(location);
					}
					if (u != null) {
						if (duration > 0) {
							getBaiduMap().animateMapStatus(u, duration);
						} else {
							getBaiduMap().animateMapStatus(u);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			setCenterAndZoom(location, zoom);
		}
	}

	public LatLng getCenter() {
		return toLatLng(centerLocation);
	}

	/**
	 * Stores the center in web-map form, moves the web map, and reports the given LatLng at once,
	 * without waiting for the web map's own event.
	 */
	public void setCenter(LatLng location) {
		if (googleMapView != null) {
			centerLocation = toWebPoint(location);
			googleMapView.setCenter(centerLocation);
			if (onCenterChangedListener != null) {
				onCenterChangedListener.onCenterChanged(location);
			}
		}
	}

	public void setZoom(int zoom) {
		if (googleMapView != null) {
			googleMapView.setZoom(zoom);
		}
	}

	public void addMarker2(Marker marker) {
		if (googleMapView == null || marker == null) {
			return;
		}
		LogUtils.log("mapdev", "addMarker()");
		googleMapView.addMarker(marker);
	}

	/**
	 * 添加 位置 标记
	 * */
	public void addPoiMarker(String address, LatLng location, int type, String position, boolean isAutoBack) {
		if (TextUtils.isEmpty(address) || location == null) {
			return;
		}
		addMarker2(new Marker(address, toWebPoint(location), type, position, isAutoBack));
	}

	/**
	 * The flag is set first so isMapReady is true inside the callbacks that follow. Then the
	 * camera and marker move, if allowed, and the listeners hear of the load and then of the
	 * stored center.
	 */
	@Override
	public void onMapLoaded(boolean canMove) {
		googleMapLoaded = true;
		if (canLocate) {
			moveToMyLocation();
		}
		if (googleMapLoadedListener != null) {
			googleMapLoadedListener.onMapLoaded(canMove);
		}
		if (onCenterChangedListener != null) {
			onCenterChangedListener.onCenterChanged(toLatLng(centerLocation));
		}
	}

	@Override
	public void onMapClick(LatLng2 webPoint) {
		if (onMapClickListener != null) {
			onMapClickListener.onMapClick(toLatLng(webPoint));
		}
	}

	@Override
	public void onMarkerClick(Marker marker) {
		if (onMarkerClickListener != null) {
			onMarkerClickListener.onMarkerClick(marker);
		}
	}

	@Override
	public void onZoomChanged(int newZoomLevel) {
		if (onZoomChangedListener != null) {
			onZoomChangedListener.onZoomChanged(newZoomLevel);
		}
	}

	@Override
	public void onCenterChanged(LatLng2 webPoint) {
		if (onCenterChangedListener != null) {
			onCenterChangedListener.onCenterChanged(toLatLng(webPoint));
		}
	}

	/**
	 * This only acts in foreign regions, where the answer arrives as JSON through an info-window
	 * click. The listener gets formatted_address, administrative1 as city and administrative2 as
	 * district, with a null position if coordinates are absent. Empty JSON, a missing address or a
	 * parse error give four nulls. In China the listener is not called here.
	 */
	public void reverseGeocode(LatLng location, final OnAddressResultListener onResultListener) {
		if (googleMapView != null && isForeignRegion()) {
			googleMapView.addInfoWindow(toWebPoint(location), new WebMapView.InfoWindowListener() {

				@Override
				public void onInfoWindowClick(LatLng2 p, String title, String subTitle, String json) {
					try {
						if (!TextUtils.isEmpty(json)) {
							JSONObject jsonObject = new JSONObject(json);
							String result = jsonObject.optString("formatted_address");
							String city = jsonObject.optString("administrative1");
							String district = jsonObject.optString("administrative2");
							if (!TextUtils.isEmpty(result)) {
								LatLng location2 = null;
								JSONObject jsonObjectLocation = jsonObject
										.optJSONObject("coordinates");
								if (jsonObjectLocation != null) {
									location2 = new LatLng(jsonObjectLocation.optDouble("lat"),
											jsonObjectLocation.optDouble("lng"));
								}
								onResultListener.onAddressResult(location2, result, city, district);
								return;
							}
						}
					} catch (Exception e) {
						// an unparsable result is reported as no address below
					}
					onResultListener.onAddressResult(null, null, null, null);
				}
			});
		}
	}

	/**
	 * Hands the overlay click straight to the caller and needs googleMapView set.
	 */
	public void reverseGeocodeCallback(LatLng location, WebMapView.OverlayClickListener onOverlayClick) {
		googleMapView.addOverlay(toWebPoint(location), onOverlayClick);
	}

	/**
	 * The my-location marker has id "1" and type 4, and once created it is moved by id, never
	 * re-added. The start and end markers follow the same pattern with ids "2" and "3".
	 */
	public void setMyLocationMarker(LatLng latlng) {
		if (googleMapView != null && latlng != null) {
			LatLng2 location = toWebPoint(latlng);
			if (myLocationMarker != null) {
				myLocationMarker.setPosition(location);
				googleMapView.moveMarker("1", location);
			} else {
				myLocationMarker = new Marker("1", location, 4, "", false);
				googleMapView.addMarker(myLocationMarker);
			}
		}
	}

	public void setStartMarker(LatLng latlng) {
		if (googleMapView != null && latlng != null) {
			LatLng2 location = toWebPoint(latlng);
			if (startMarker != null) {
				startMarker.setPosition(location);
				googleMapView.moveMarker("2", location);
			} else {
				startMarker = new Marker("2", location, 1, "", false);
				googleMapView.addMarker(startMarker);
			}
		}
	}

	public void setEndMarker(LatLng latlng) {
		if (googleMapView != null && latlng != null) {
			LatLng2 location = toWebPoint(latlng);
			if (endMarker != null) {
				endMarker.setPosition(location);
				googleMapView.moveMarker("3", location);
			} else {
				endMarker = new Marker("3", location, 2, "", false);
				googleMapView.addMarker(endMarker);
			}
		}
	}

	/**
	 * Abroad, the web map is cleared and the start and end references dropped, so the next set
	 * call adds new markers. The my-location marker is restored at the current fix only if one was
	 * shown. In China only Baidu overlays are cleared.
	 */
	public void resetMap() {
		if (isForeignRegion()) {
			if (googleMapView != null) {
				googleMapView.clear();
				startMarker = null;
				endMarker = null;
				if (myLocationMarker != null) {
					myLocationMarker = null;
					setMyLocationMarker(toLatLng(getCurrentLocation()));
				}
			}
		} else {
			if (getBaiduMap() != null) {
				getBaiduMap().clear();
			}
		}
	}

	private LatLng2 getCurrentLocation() {
		double mlat = ZentafenApplication.lastLocation.getLatitude();
		double mlong = ZentafenApplication.lastLocation.getLongitude();

		// A last known fix from YCLocationManager takes priority over
		// ZentafenApplication.lastLocation.
		BDLocation lastKnownLocation = YCLocationManager.getInstance(ZentafenApplication.getInstance())
				.getLastKnownLocation();

		if (lastKnownLocation != null) {
			mlat = lastKnownLocation.getLatitude();
			mlong = lastKnownLocation.getLongitude();
		}

		return toWebPoint(new LatLng(mlat, mlong));
	}

	/**
	 * When the app reports the same region, the map opens on the current fix. Otherwise it opens
	 * on the last shown location.
	 */
	private LatLng2 getCenterLocation() {
		LatLng location = ZentafenApplication.lastShowLocation.toLatLng();
		if (ZentafenApplication.getInstance().isSameRegion()) {
			return getCurrentLocation();
		} else {
			return toWebPoint(location);
		}
	}

	/**
	 * 添加有ID的坐标
	 */
	public void addMarkerWithId(String address, LatLng location) {
		// Every call adds a type 3 marker with the given id, and addMarker and setMarker both end
		// here.
		googleMapView.addMarker(new Marker(address, toWebPoint(location), 3, "", false));

	}

	/**
	 * Only lines of 2 to 10000 points are drawn; others are dropped silently. Baidu gets width 10
	 * in ARGB 0x880000FF, which is blue at alpha 0x88, that is 136 of 255. The web map gets a blue
	 * polyline with id "1". Baidu failures are printed and swallowed.
	 */
	public void drawPolyline(List<LatLng> latLngs) {
		if (latLngs == null || latLngs.size() < 2 || latLngs.size() > 10000) {
			return;
		}
		if (!isForeignRegion()) {
			PolylineOptions lineOption = new PolylineOptions().width(10).color(0x880000FF).points(latLngs);

			try {
				getBaiduMap().addOverlay(lineOption);
			} catch (Exception e) {
				e.printStackTrace();

			}
		} else {
			if (googleMapView != null) {
				Polyline polyline = new Polyline("1", 4, "#0000FF", "",
						toWebPoints(latLngs));
				googleMapView.addPolyline(polyline);
			}
		}
	}

	private ArrayList<LatLng2> toWebPoints(List<LatLng> latLngs) {
		ArrayList<LatLng2> result = new ArrayList<LatLng2>();
		for (LatLng latLng : latLngs) {
			result.add(toWebPoint(latLng));
		}
		return result;
	}

	public interface OnMapLoadedListener {
		void onMapLoaded(boolean loaded);
	}

	public OnMapLoadedListener getGoogleMapLoadedListener() {
		return googleMapLoadedListener;
	}

	public void setGoogleMapLoadedListener(OnMapLoadedListener googleMapLoadedListener) {
		this.googleMapLoadedListener = googleMapLoadedListener;
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng position);
	}

	public OnMapClickListener getOnMapClickListener() {
		return onMapClickListener;
	}

	public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
		this.onMapClickListener = onMapClickListener;
	}

	public interface OnCenterChangedListener {
		void onCenterChanged(LatLng position);

		/** Called when a move of the map begins, with the center it starts from. */
		default void onStartChange(LatLng lastCenter) {
		}
	}

	public OnCenterChangedListener getOnCenterChangedListener() {
		return onCenterChangedListener;
	}

	public void setOnCenterChangedListener(OnCenterChangedListener onCenterChangedListener) {
		this.onCenterChangedListener = onCenterChangedListener;
	}

	public interface OnAddressResultListener {
		void onAddressResult(LatLng position, String address, String city, String district);
	}

	public interface OnZoomChangedListener {
		void onZoomChanged(int newZoomLevel);
	}

	public OnZoomChangedListener getOnZoomChangedListener() {
		return onZoomChangedListener;
	}

	public void setOnZoomChangedListener(OnZoomChangedListener onZoomChangedListener) {
		this.onZoomChangedListener = onZoomChangedListener;
	}

	public interface OnMarkerClickListener {
		void onMarkerClick(Marker marker);
	}

	public OnMarkerClickListener getOnMarkerClickListener() {
		return onMarkerClickListener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
		this.onMarkerClickListener = onMarkerClickListener;
	}


	/*
	 * The same calls under the names other screens use for them.
	 */

	public boolean isForeignMap() {
		return isForeignRegion();
	}

	public boolean isGoogleMap() {
		return isForeignRegion();
	}

	public boolean isWorldMap() {
		return isForeignRegion();
	}

	public boolean isInChina() {
		return !isForeignRegion();
	}

	/** The map in use can take calls: the Baidu map is there, or the web map has loaded. */
	public boolean isMapReady() {
		return isForeignRegion() ? googleMapLoaded : getBaiduMap() != null;
	}

	/** The country (region code) whose map is shown. */
	public void setCountry(String country) {
		setRegion(country);
	}

	public void setCity(String country) {
		setRegion(country);
	}

	public void setMapType(String regionCode) {
		setRegion(regionCode);
	}

	public void reset() {
		resetMap();
	}

	public void clearMarkers() {
		resetMap();
	}

	/**
	 * A non-null BaiduMap means baiduMapView was found, so the call on the view has its target.
	 */
	public void setZoomControlsVisible(boolean visible) {
		if (getBaiduMap() != null) {
			baiduMapView.showZoomControls(visible);
		}
	}

	public void animateTo(LatLng location, int zoom) {
		animateMapTo(location, 0, zoom);
	}

	public void moveToLocation(LatLng location, int zoom) {
		animateMapTo(location, 0, zoom);
	}

	/** A place marker with the id on the web map. */
	public void addMarker(String id, LatLng location) {
		addMarkerWithId(id, location);
	}

	/** Puts the web map's marker with the id there (the page replaces a marker of the same id). */
	public void setMarker(String id, LatLng location) {
		addMarkerWithId(id, location);
	}

	/**
	 * Unlike addPoiMarker, this takes an explicit id and requires only a location.
	 */
	public void addGoogleMarker(String id, LatLng location, int type, String info, boolean isAutoBack) {
		if (location != null) {
			addMarker2(new Marker(id, toWebPoint(location), type, info, isAutoBack));
		}
	}

	/** Told when the map has loaded; older screens take it as onMapStatusChanged. */
	public interface MapLoadedListener extends OnMapLoadedListener {
		@Override
		default void onMapLoaded(boolean loaded) {
			onMapStatusChanged(loaded);
		}

		default void onMapStatusChanged(boolean loaded) {
		}
	}

	/**
	 * onMapLoaded is routed to onGoogleMapLoaded, which is the only method an implementer writes.
	 */
	public interface GoogleMapLoadedListener extends OnMapLoadedListener {
		void onGoogleMapLoaded(boolean loaded);

		@Override
		default void onMapLoaded(boolean loaded) {
			onGoogleMapLoaded(loaded);
		}
	}

	public interface OnMapTouchListener {
		void onDown(MotionEvent event);

		void onUp(MotionEvent event);

		void onMove(MotionEvent event);
	}
}
