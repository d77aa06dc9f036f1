/*
 * Adds the overlays a subclass describes in getOverlayOptions to one BaiduMap and keeps each
 * returned Overlay in mOverlayList. That list is then used both to remove the overlays and to work
 * out the bounds zoomToSpan moves the camera to. Subclasses also supply the marker and polyline
 * click callbacks, since this abstract class declares those interfaces without implementing them.
 */
package com.zentafen.android.lbs.Baidu.MapApi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a group of overlays, given by getOverlayOptions, on one BaiduMap and removes them again;
 * zoomToSpan fits the camera to them.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    BaiduMap mBaiduMap = null;
    /**
     * Holds only overlays added by addToMap. removeFromMap empties it, so zoomToSpan does nothing
     * before the first addToMap.
     */
    List<Overlay> mOverlayList = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * Replaces what this manager drew before with the current options.
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Clearing first makes a repeat call replace the overlays rather than pile them up: two
        // calls with three options leave three overlays, not six.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                Overlay overlay = mBaiduMap.addOverlay(option);
                // A null result from addOverlay is never stored, so removeFromMap and zoomToSpan
                // only see real overlays.
                if (overlay != null) {
                    mOverlayList.add(overlay);
                }
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Emptying the list after removal keeps a second removeFromMap or a later zoomToSpan from
        // touching overlays that are already gone.
        mOverlayList.clear();
    }

    public void zoomToSpan() {
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Only markers, and polylines that have points, add to the bounds; any other overlay kind
        // in the list is passed over.
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline && ((Polyline) overlay).getPoints() != null) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                }
            }
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
