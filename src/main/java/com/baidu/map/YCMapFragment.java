/*
 * Hosts a Baidu MapView inflated from a layout, with its zoom and scale controls hidden, and
 * passes the fragment's resume, pause and destroy callbacks on to it. Callers reach the map
 * through getBaiduMap and the two animate methods. Further helpers tint an overlay and show, hide
 * or wire up a location button. The map fields are only set in onViewCreated, and the button and
 * overlay helpers look their views up through getView, so all of these rely on the fragment's view
 * having been created.
 */
package com.baidu.map;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;

@SuppressLint("ValidFragment")
public class YCMapFragment extends Fragment {

    /**
     * Set in onViewCreated and null before then, which is why both animate methods check it.
     */
    private BaiduMap mBaiduMap;
    private MapView mapView;

    public static YCMapFragment newInstance() {

        YCMapFragment fragment = new YCMapFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.yc_map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = (MapView) view.findViewById(R.id.bmapView);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        mBaiduMap = mapView.getMap();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    public BaiduMap getBaiduMap() {

        return this.mBaiduMap;
    }

    /**
     * Alpha runs 0 to 255 over black: 0 leaves the overlay clear, and 128 gives half-transparent
     * black.
     */
    public void setViewColor(int alpha) {

        View llview = getView().findViewById(R.id.llview);
        llview.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    public void showLocButton() {

        getView().findViewById(R.id.location).setVisibility(View.VISIBLE);
    }

    public void hideLocButton() {

        getView().findViewById(R.id.location).setVisibility(View.GONE);
    }

    public void setLocOnClickListener(View.OnClickListener listener) {

        getView().findViewById(R.id.location).setOnClickListener(listener);
    }

    public void animateMapStatus(LatLng point) {

        if (mBaiduMap != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
            mBaiduMap.animateMapStatus(u);
        }
    }

    /**
     * Unlike the one-argument form, this also sets the zoom and passes duration to the animation;
     * both forms do nothing until the map exists.
     */
    public void animateMapStatus(LatLng point, int duration, int zoomLevel) {

        if (mBaiduMap != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, zoomLevel);
            mBaiduMap.animateMapStatus(u, duration);
        }
    }
}
