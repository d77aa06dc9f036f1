/*
 * Displays one address on a map. Once the map fragment reports it has loaded, the
 * AddressFromWebEntity passed under BAIDULOC is drawn as a marker, rendered from a view that puts
 * the address name above a location icon. onCreate first recovers or creates the
 * ShowBaiduMapFragment, then initView adds it, sets up the title bar and registers the map-loaded
 * listener. The location button drops a marker at the last known device position and centers the
 * map on it. The bitmap made for the address marker is recycled when the activity is destroyed.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.YCFragmentManager;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

public class ShowBaiduActivity extends YCActivity implements View.OnClickListener {

	/**
	 * Intent extra key under which callers pass the AddressFromWebEntity to show.
	 */
	public static final String BAIDULOC = "baiduloc";
	/**
	 * The same tag is used to add the map fragment and to find it again after the activity is
	 * recreated.
	 */
	private static final String FRAGMENT_MAP = "FRAGMENT_MAP";
	private YCFragmentManager fragmentManager;
	private AddressFromWebEntity entity;
	private ShowBaiduMapFragment mapFragment;
	// 添加覆盖物实例
	private OverlayOptions iconAdd = null;
	/**
	 * Bitmap rendered from the address marker view, kept so that onDestroy can recycle it.
	 */
	private BitmapDescriptor iconStart = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView and initView, so a fragment the system restored is reused
		// rather than a second one being added.
		initFragmentManager(savedInstanceState);

		setContentView(R.layout.activity_show_baidu);
		// The intent must carry extras; a null BAIDULOC value leaves entity null, and onMapLoaded
		// then draws nothing.
		entity = (AddressFromWebEntity) getIntent().getExtras().get(BAIDULOC);
		initView();
		initData();
	}

	public void initFragmentManager(Bundle savedInstanceState) {
		fragmentManager = new YCFragmentManager(getSupportFragmentManager());
		if (savedInstanceState != null) {
			if (fragmentManager != null) {
				// The existing fragment is looked up only on recreation; otherwise mapFragment
				// stays null and addMapFragment creates a new one.
				mapFragment = (ShowBaiduMapFragment) fragmentManager.findFragmentByTag(FRAGMENT_MAP);
			}
		}

	}

	protected void initView() {
		// Must come before initMap, which sets the listener on mapFragment.
		addMapFragment();
		mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
		mBtnTitleLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				finish();
			}
		});
		mBtnTitleLeft.setVisibility(View.VISIBLE);
		mBtnTitleMiddle.setText("位置");
		findViewById(R.id.location).setOnClickListener(this);
		initMap();
	}
	public void addMapFragment() {
		if (mapFragment == null)
			mapFragment = new ShowBaiduMapFragment();
		// isAdded keeps a restored fragment from being added a second time.
		if (mapFragment != null && !mapFragment.isAdded()) {
			// commitAllowingStateLoss does not throw if the state was already saved, and
			// executePendingTransactions runs the add right away instead of on a later pass of the
			// main loop.
			fragmentManager.beginTransaction().add(R.id.lay_map_frame, mapFragment, FRAGMENT_MAP).commitAllowingStateLoss();
			fragmentManager.executePendingTransactions();
		}
	}
	/**
	 * 地图初始化
	 */
	private void initMap() {
		// The marker can only be drawn once the map is ready, so it is built inside this callback
		// rather than in initData.
		mapFragment.setOnMapLoadedListener(new OnMapLoadedListener() {
			
			@Override
			public void onMapLoaded(boolean loaded) {
				if (loaded) {
					if (entity == null) {
						return;
					}
					// The coordinates are tagged as Baidu type, and toLatLng converts them into
					// the map's LatLng.
					YCLatLng fromLatLng = new YCLatLng(entity.lat, entity.lng, YCCoordType.BAIDU);
					YCMapAddMarker fromMapMarker = new YCMapAddMarker(ShowBaiduActivity.this);
					fromMapMarker.setAddress(entity.name);

					// fromView renders the address view into a bitmap, which becomes the marker
					// icon.
					iconStart = BitmapDescriptorFactory.fromView(fromMapMarker);
					iconAdd = new MarkerOptions().position(YCLatLng.toLatLng(fromLatLng)).icon(iconStart);
					// Passing null for the polyline draws only the marker; addOverlay also zooms
					// the map to fit it.
					mapFragment.addOverlay(iconAdd, null);
				}
			}
		});
	}

	protected void initData() {

	}
	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		if (view.getId() == R.id.location) {
			if (mapFragment == null) {
				return;
			}
			BDLocation location = MapUtils.getLastKnownLocation();
			YCLatLng latLng = new YCLatLng(location.getLatitude(), location.getLongitude(), YCCoordType.BAIDU);
			// The marker with id "4" is replaced, so repeated taps keep a single current-position
			// marker; the camera is then animated to that position.
			mapFragment.removeMarker("4");
			mapFragment.addMarker(new YCMarker("4", latLng, 4, null, false));
			mapFragment.animateCenter(latLng, 10f, 0);
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set only if the map loaded and the address marker was built.
		if (iconStart != null) {
			iconStart.recycle();
		}
	}


	/**
	 * A vertical, centered view used only as a bitmap source: the address label sits above a
	 * location icon, with a 10 px gap between them.
	 */
	private class YCMapAddMarker extends LinearLayout {

		private TextView tvAddress;
		private Context context;

		public YCMapAddMarker(Context context) {
			super(context);
			this.context = context;
			// Every constructor calls initView, which creates tvAddress, so setAddress can be used
			// right after construction.
			initView();
		}

		public YCMapAddMarker(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;
			initView();
		}

		public YCMapAddMarker(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
			this.context = context;
			initView();
		}

		@SuppressWarnings("deprecation")
		private void initView() {
			this.setOrientation(LinearLayout.VERTICAL);
			this.setGravity(Gravity.CENTER);
			LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			this.setLayoutParams(param);

			tvAddress = new TextView(context);
			LayoutParams addressParam = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvAddress.setLayoutParams(addressParam);
			// The label background is black at alpha 80 of 255, with 10 px padding and 15 sp white
			// text.
			tvAddress.setBackgroundColor(Color.argb(80, 0, 0, 0));
			tvAddress.setPadding(10, 10, 10, 10);
			tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tvAddress.setTextColor(Color.parseColor("white"));
			this.addView(tvAddress);

			ImageView markImageView = new ImageView(context);
			LayoutParams markParam = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			markParam.setMargins(0, 10, 0, 0);
			markImageView.setLayoutParams(markParam);
			markImageView.setImageResource(R.drawable.icon_current_location);
			this.addView(markImageView);
		}

		public void setAddress(String address) {
			tvAddress.setText(address);
		}
	}
}
