/*
 * Passes marker operations to a GoogleMapView and mirrors them in the base class's marker map,
 * keyed by marker id. Adding, removing and moving act on the view first and then update the map,
 * and each does so only when a view exists. The click handler looks the clicked marker up in that
 * map, so callers receive the stored YCMarker for that id.
 */
package com.zentafen.android.lbs.YcMapController.Google.actor;

import android.view.View;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Google.NormalMap.GoogleMapView;
import com.zentafen.android.lbs.YcMapController.Map.actor.MarkerBaseActor;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;

import java.util.HashMap;

public class MarkerGoogleActor extends MarkerBaseActor {
    private GoogleMapView googleMapView;
    /**
     * Keyed by a listener's toString; setOnMarkerClickListener returns early when that key is
     * present.
     */
    private HashMap<String, OnMarkerClickListener> markerClickListenerHashMap = new HashMap<>();

    private MarkerGoogleActor(GoogleMapView googleMapView) {
        this.googleMapView = googleMapView;
    }

    public static MarkerGoogleActor newInstance(GoogleMapView googleMapView) {
        return new MarkerGoogleActor(googleMapView);
    }

    @Override
    public void addMarker(YCMarker YCMarker) {
        if (googleMapView != null) {
            googleMapView.addMarker(YCMarker);
            this.getMarkerMap().put(YCMarker.getId(), YCMarker);
        }
    }

    @Override
    public void showInfoWindow(YCMarker yc) {
    }

    @Override
    public void hideInfoWindow() {
    }

    @Override
    public void removeMarker(String id) {
        if (googleMapView != null) {
            googleMapView.removeMarker(id);
            // The view removal is attempted even for ids that are not in the map.
            if (getMarkerMap() != null && getMarkerMap().containsKey(id)) {
                getMarkerMap().remove(id);
            }
        }
    }

    @Override
    public void changeMarkerPoi(String id, YCLatLng latLng) {
        // Ids never added through addMarker are ignored, and the view is left unchanged.
        if (googleMapView == null || getMarkerMap() == null || !getMarkerMap().containsKey(id)) {
            return;
        }
        YCMarker findMarker = getMarkerMap().get(id);
        if (findMarker != null) {
            googleMapView.changeMarker(id, latLng);
            // Keeps the stored entity's position in step with the view.
            findMarker.latlng = latLng;
        }
    }

    @Override
    public void changeMarkerView(String id, View view) {
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener clickListener) {
        if (clickListener != null && markerClickListenerHashMap.containsKey(clickListener.toString())) {
            return;
        }

        if (googleMapView != null) {
            // Passing null clears the view's marker click listener.
            googleMapView.setOnMarkerClickListener(clickListener == null ? null : new GoogleMapView.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(YCMarker yc) {
                    if (clickListener != null && yc != null) {
                        YCMarker findMarker = yc;
                        // Falls back to the marker object from the view when its id is not in the
                        // map.
                        if (getMarkerMap() != null && getMarkerMap().containsKey(yc.getId())) {
                            findMarker = getMarkerMap().get(yc.getId());
                        }
                        return clickListener.onMarkerClick(findMarker);
                    } else {
                        // Returns false when there is no listener or no marker.
                        return false;
                    }
                }
            });
        }
    }
}
