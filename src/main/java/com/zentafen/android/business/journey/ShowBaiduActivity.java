/*
 * Shows one address on a map view that may render with Baidu or Google, and lets the user add
 * their last known position. The address arrives as an extra under LOCATION_EXTRA_KEY and holds
 * lat and lng as strings. onCreate binds the map in initViews and then places the address marker
 * in loadData. On the Baidu path that marker is a LocationMarkerView turned into a bitmap and
 * drawn through a shared YCAddOverlay. The location button redraws that overlay with both points,
 * or on Google moves the camera. onMapLoaded centres the map on the address once the view reports
 * it has loaded.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.zentafen.android.lbs.Baidu.Map.YCAddOverlay;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.map.BaseMapActivity;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;

public class ShowBaiduActivity extends BaseMapActivity  implements View.OnClickListener , MyMapView.MapLoadedListener{
    public static String LOCATION_EXTRA_KEY = "baiduloc";
    private AddressFromWebEntity address;
    /**
     * Reused by each updateOverlays call, which clears it first, so it never holds more than two
     * entries.
     */
    private ArrayList<OverlayOptions> overlayOptionsList =  new ArrayList<OverlayOptions>();
    /**
     * Kept after loadData so that the location button can redraw the address marker next to the
     * user's position. It stays null on the Google path.
     */
    private OverlayOptions marker = null;
    /**
     * The bitmap of the rendered marker view, kept only so that onDestroy can recycle it.
     */
    private BitmapDescriptor markerIcon = null;
    private YCLocationManager locationManager;
    private YCAddOverlay overlay = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_baidu);
        // The extra is cast straight to AddressFromWebEntity, and initViews reads its country
        // right away.
        address = (AddressFromWebEntity)getIntent().getExtras().get(LOCATION_EXTRA_KEY);
        initViews();
        loadData();
    }

    @Override
    protected void initViews() {
        p_2.setBackgroundResource(R.drawable.back_arrow_normal);
        p_2.setOnClickListener(new BackClickListener(this));
        p_2.setVisibility(View.VISIBLE);
        titleText.setText("位置");
        mapView = (MyMapView)this.findViewById(R.id.my_map_view);
        mapView.setCountry(address.country);
        mapView.setGoogleMapLoadedListener(this);
        baiduMap = mapView.getBaiduMap();
        baiduMapView = mapView.getBaiduMapView();

        baiduMap.setMyLocationEnabled(true);
        // The built-in my-location layer uses NORMAL mode, keeps direction shown, and uses the
        // inherited myLocationIcon as its marker.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, this.myLocationIcon));
        this.initMap();
        findViewById(R.id.location).setOnClickListener(this);
        locationManager = YCLocationManager.getInstance(this);
    }

    @Override
    protected void loadData() {
        if (address != null) {
            // lat and lng must be numeric strings, because Double.parseDouble throws
            // NumberFormatException on anything else.
            LatLng latLng = new LatLng(Double.parseDouble(address.lat), Double.parseDouble(address.lng));
            if (!isForeignAddress()) {
                LocationMarkerView locationMarkerView = new LocationMarkerView(this);
                locationMarkerView.setTitle(address.name);
                // The view is fully set up, title included, before fromView renders it, because
                // the marker keeps that snapshot rather than the live view.
                markerIcon = BitmapDescriptorFactory.fromView(locationMarkerView);
                marker = new MarkerOptions().position(latLng).icon(markerIcon);
                updateOverlays(marker, null);
            }else {
                // On the Google path the marker goes straight onto the map view rather than
                // through updateOverlays, so marker and markerIcon stay null.
                mapView.addGoogleMarker("5", latLng, 5, address.name, true);
            }
        }
    }

    /**
     * A non-empty country on the address decides the answer through its isInForeign flag. With a
     * null address or an empty country, the answer is whether the map view currently renders
     * Google.
     */
    private boolean isForeignAddress(){
        return  address != null && !TextUtils.isEmpty(address.country) ? address.isInForeign : mapView.isGoogleMap();
    }
    /**
     * Rebuilds the overlay from up to two options, skipping nulls in argument order. The
     * YCAddOverlay is created on the first call and reused after that. When both options are null,
     * setData, addToMap and zoomToSpan are all skipped.
     */
    private void updateOverlays(OverlayOptions overlayOptions1, OverlayOptions overlayOptions2) {
        overlayOptionsList.clear();
        if (overlayOptions1 != null) {
            overlayOptionsList.add(overlayOptions1);
        }
        if (overlayOptions2 != null) {
            overlayOptionsList.add(overlayOptions2);
        }
        if (overlay == null) {
            overlay = new YCAddOverlay(baiduMap);
        }
        if (overlayOptionsList.size() > 0) {
            overlay.setData(overlayOptionsList);
            overlay.addToMap();
            // Called after addToMap so that the zoom covers every marker just added, for example
            // the address and the user's position together.
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.location) {
            BDLocation loc = locationManager.getLastKnownLocation();
            // The location comes from the shared YCLocationManager's last known fix, not from a
            // fresh request.
            LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            if (!mapView.isGoogleMap()) {
                MarkerOptions myLocationMarker = new MarkerOptions().position(latLng).icon(this.myLocationIcon);
                // Passing the stored address marker together with the new point lets zoomToSpan
                // frame both. If marker is null, only the user's point is drawn.
                updateOverlays(marker, myLocationMarker);
            } else {
                mapView.moveToLocation(latLng, 10);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // markerIcon is set only on the Baidu path of loadData, hence the null check.
        if (markerIcon != null) {
            markerIcon.recycle();
        }
    }

    @Override
    public void onMapLoaded(boolean isOk) {
        // The address coordinates are parsed again here, and the map centres on them whatever isOk
        // reports.
        LatLng latLng = new LatLng(Double.parseDouble(address.lat), Double.parseDouble(address.lng));
        mapView.setCenter(latLng);
    }

    /**
     * A centred vertical stack of a title label above the current-location pin, built in code so
     * that BitmapDescriptorFactory.fromView can render it as a single marker image.
     */
    private class LocationMarkerView extends LinearLayout{
        private TextView titleView;
        private Context context;

        public LocationMarkerView(Context context) {
            super(context);
            this.context = context;
            initLayout();
        }

        private void initLayout(){
            this.setOrientation(LinearLayout.VERTICAL);
            this.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
            titleView = new TextView(context);
            LinearLayout.LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(textParams);
            // An alpha of 80 out of 255 gives black at about 31% opacity behind white 15sp text.
            // The padding is given in pixels.
            titleView.setBackgroundColor(Color.argb(80, 0, 0, 0));
            titleView.setPadding(10, 10, 10, 10);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setTextColor(Color.parseColor("white"));
            addView(titleView);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imgParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Puts a gap of 10 pixels between the label and the pin image below it.
            imgParams.setMargins(0, 10, 0, 0);
            imageView.setLayoutParams(imgParams);
            imageView.setImageResource(R.drawable.icon_current_location);
            addView(imageView);
        }

        public void setTitle(String title){
            this.titleView.setText(title);
        }
    }
}
