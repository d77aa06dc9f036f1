/*
 * Draws a finished trip's route on the map: the track points are thinned to about 10000, turned
 * into a polyline, and the view is animated to fit them. setOrderTranck builds the point list.
 * addOverlay then places start and end markers, falling back to the order's expected coordinates
 * when a track point is missing or zero.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.os.Build;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.entity.order.TrackLatLngEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.YcMapController.Map.frame.YCMapFragment;

import java.util.ArrayList;
import java.util.List;

public class CostDetailMapFragment extends YCMapFragment {

    public void setOrderTranck(List<TrackLatLngEntity> trackLatLngEntityList, OrderInfo entity) {
        if (activity == null) {
            return;
        }
        // A route needs at least two raw points. The order info is required because the markers
        // may fall back to its expected coordinates.
        if (trackLatLngEntityList != null && entity != null && trackLatLngEntityList.size() >= 2) {
            // keep at most about 10000 points by taking every interval-th one
            int interval = trackLatLngEntityList.size() / 10000 + 1;
            List<YCLatLng> ycLatLngList = new ArrayList<YCLatLng>();
            // Examples: 25000 points give interval 3, keeping indices 0, 3, 6 and so on (8334
            // points). Exactly 10000 gives interval 2 and 5000 points. 9999 gives interval 1, and
            // the else branch copies every point. Null entries are skipped in both branches, so
            // the list can be shorter.
            if (interval >= 2) {
                for (int i = 0; i < trackLatLngEntityList.size(); i++) {
                    if (i % interval == 0) {
                        com.zentafen.android.apilib.entity.order.TrackLatLngEntity latLngEntity = trackLatLngEntityList.get(i);
                        if (latLngEntity != null) {
                            ycLatLngList.add(new YCLatLng(latLngEntity.getLat(), latLngEntity.getLng(), YCCoordType.BAIDU));
                        }
                    }
                }
            } else {
                for (int i = 0; i < trackLatLngEntityList.size(); i++) {
                    com.zentafen.android.apilib.entity.order.TrackLatLngEntity latLngEntity = trackLatLngEntityList.get(i);
                    if (latLngEntity != null) {
                        ycLatLngList.add(new YCLatLng(latLngEntity.getLat(), latLngEntity.getLng(), YCCoordType.BAIDU));
                    }
                }
            }
            // Stops before touching the map if the host activity is finishing; this check is only
            // made on API 17 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity != null && activity.isFinishing()) {
                return;
            }
            // Every entry was null, so there is nothing to draw.
            if (ycLatLngList.isEmpty()) {
                return;
            }
            YCPolyline polyline = new YCPolyline();
            polyline.setPoints(ycLatLngList);
            polyline.setStrokeWidth(10);
            // ARGB colour with alpha 0x88, so the line is semi-transparent.
            polyline.setStrokeColor(0x8846c89b);
            addPolyline(polyline);
            // Uses the first and last sampled points, not always the last raw point. For example,
            // 25001 points at interval 3 keep index 24999 and drop 25000.
            addOverlay(ycLatLngList.get(0), ycLatLngList.get(ycLatLngList.size() - 1), entity);
            animateMapStatus(ycLatLngList, UIUtils.getScreenWidth(activity) - UIUtils.dip2px(activity, 30.0F), UIUtils.dip2px(activity, 170.0F), 200);
        }
    }

    /**
     * Markers "1" (start) and "2" (end) are removed before being added, so repeated calls replace
     * them instead of stacking. A point whose latitude or longitude is exactly 0.0 counts as
     * missing.
     */
    private void addOverlay(YCLatLng start, YCLatLng end, OrderInfo entity) {
        if (entity != null) {

            YCLatLng startLatLng;
            if (start == null || start.getLongitude() == 0.0 || start.getLatitude() == 0.0) {
                startLatLng = new YCLatLng(entity.getExpect_start_latitude(), entity.getExpect_start_longitude(), YCCoordType.BAIDU);
            } else {
                startLatLng = start;
            }
            removeMarker("1");
            addMarker(new YCMarker("1", startLatLng, 1, null, false));

            YCLatLng endLatLng;
            if (end == null || end.getLongitude() == 0.0 || end.getLatitude() == 0.0) {
                endLatLng = new YCLatLng(entity.getExpect_end_latitude(), entity.getExpect_end_longitude(), YCCoordType.BAIDU);
            } else {
                endLatLng = end;
            }
            removeMarker("2");
            addMarker(new YCMarker("2", endLatLng, 2, null, false));
        }
    }
}
