/*
 * Creates, moves, restyles and removes Baidu markers for YCMarker objects, and shows info windows
 * for them. Each added marker is stored in the inherited marker map under its id, and the Baidu
 * Marker's title is set to that id. Later calls look markers up by id, and the click wrapper reads
 * the title to get from a Baidu Marker back to its YCMarker. Positions are converted with
 * toBaiduType before they reach the map, while the YCMarker keeps the coordinate it was given.
 */
package com.zentafen.android.lbs.YcMapController.Baidu.actor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.actor.MarkerBaseActor;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;

import java.util.HashMap;

public class MarkerBaiduActor extends MarkerBaseActor {

    private BaiduMap baiduMap;


    /**
     * Keys are listener toString values; setOnMarkerClickListener ignores a listener whose key is
     * already present here.
     */
    private HashMap<String, OnMarkerClickListener> markerClickListenerHashMap = new HashMap<>();

    private MarkerBaiduActor(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }


    public static MarkerBaiduActor newInstance(BaiduMap baiduMap) {
        return new MarkerBaiduActor(baiduMap);
    }

    @Override
    public void addMarker(YCMarker ycMarker) {
        creatMarker(ycMarker);
    }


    @Override
    public void changeMarkerPoi(String id, YCLatLng ycLatLng) {
        // Unknown ids are ignored. The Baidu marker gets the converted position, but the YCMarker
        // stores the passed coordinate, and showInfoWindow converts from that again.
        if (getMarkerMap() != null && getMarkerMap().containsKey(id)) {
            YCMarker ycMarker = getMarkerMap().get(id);
            if (ycMarker != null) {
                Marker marker = (Marker) ycMarker.getMarker();
                if (marker != null) {
                    YCLatLng baiduLatlng = ycLatLng.toBaiduType();
                    marker.setPosition(new LatLng(baiduLatlng.getLatitude(), baiduLatlng.getLongitude()));
                    ycMarker.latlng = ycLatLng;
                }
            }
        }
    }

    @Override
    public void changeMarkerView(String id, View windowView) {
        // Replaces the icon by rendering the view to a bitmap and keeps the view on the YCMarker,
        // so a later info window shows the same view.
        if (windowView == null) {
            return;
        }
        if (getMarkerMap() != null && getMarkerMap().containsKey(id)) {
            YCMarker ycMarker = getMarkerMap().get(id);
            if (ycMarker != null) {
                Marker marker = (Marker) ycMarker.getMarker();
                if (marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromView(windowView));
                    ycMarker.setWindowView(windowView);
                }
            }
        }
    }

    @Override
    public void removeMarker(String id) {
        if (getMarkerMap() != null && getMarkerMap().containsKey(id)) {
            YCMarker ycMarker = getMarkerMap().get(id);
            if (ycMarker != null) {
                Marker marker = (Marker) ycMarker.getMarker();
                if (marker != null) {
                    marker.remove();
                }
            }
            // The map entry is dropped even when no Baidu marker was attached to it.
            getMarkerMap().remove(id);
        }
    }

    @Override
    public void hideInfoWindow() {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }

    @Override
    public void showInfoWindow(YCMarker currentMarker) {
        if (baiduMap != null) {
            // The info window shows the marker's window view at the converted position, shifted by
            // the marker's y offset.
            YCLatLng baiduLatlng = currentMarker.latlng.toBaiduType();
            InfoWindow infoWindow = new InfoWindow(currentMarker.getWindowView(), new LatLng(baiduLatlng.getLatitude(),
                    baiduLatlng.getLongitude()), currentMarker.getyOffset());
            baiduMap.showInfoWindow(infoWindow);
        }
    }


    private void creatMarker(YCMarker ycMarker) {
        // A marker is added only when it has a position and an icon can be made; without either,
        // the method returns without touching the map.
        if (ycMarker == null || ycMarker.getLatlng() == null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = null;
        // type 5 markers are drawn from their window view instead of a drawable resource
        if (ycMarker.getType() == 5) {
            if (ycMarker.getWindowView() != null) {
                bitmapDescriptor = BitmapDescriptorFactory.fromView(ycMarker.getWindowView());
            }
        } else {
            // Every other type takes its icon from the marker's drawable resource.
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(ycMarker.getDrawableResource());
        }
        if (bitmapDescriptor == null) {
            return;
        }
        if (baiduMap != null) {
            MarkerOptions markerOptions;
            Marker marker = null;
            YCLatLng baiduLatlng = ycMarker.latlng.toBaiduType();
            markerOptions = new MarkerOptions().position(new LatLng(baiduLatlng.getLatitude(), baiduLatlng.getLongitude())).icon
                    (bitmapDescriptor)
                    .zIndex(ycMarker.getzIndex()).rotate(ycMarker.getRotate()).anchor(ycMarker
                            .getAnchorX(), ycMarker.getAnchorY());

            // An exception from addOverlay is printed and leaves marker null, so nothing is
            // registered for this id.
            try {
                marker = (Marker) baiduMap.addOverlay(markerOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (marker != null) {
                if (ycMarker.isToTop()) {
                    marker.setToTop();
                }
                // The title carries the id so the click wrapper can find this YCMarker again; the
                // marker is registered only after the overlay was added.
                marker.setTitle(ycMarker.getId());
                ycMarker.setMarker(marker);
                getMarkerMap().put(ycMarker.getId(), ycMarker);
            }
        }
    }


    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener clickListener) {
        if (clickListener != null && markerClickListenerHashMap.containsKey(clickListener.toString())) {
            return;
        }
        if (baiduMap != null) {
            // Installs one wrapper on the map that turns a Baidu marker click into the listener's
            // callback with the matching YCMarker; passing null clears the map's handler.
            baiduMap.setOnMarkerClickListener(clickListener == null ? null : new BaiduMap.OnMarkerClickListener
                    () {

                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (clickListener == null || marker == null) {
                        return false;
                    }
                    String id = marker.getTitle();
                    // A marker with no title, or with an id missing from the marker map, returns
                    // false, so the click is reported as not handled.
                    if (TextUtils.isEmpty(id)) {
                        return false;
                    }
                    if (getMarkerMap() != null && getMarkerMap().containsKey(id)) {
                        final YCMarker yMarker = getMarkerMap().get(id);
                        if (yMarker == null) {
                            return false;
                        } else {
                            return clickListener.onMarkerClick(yMarker);
                        }
                    }
                    return false;
                }
            });
        }

    }

}
