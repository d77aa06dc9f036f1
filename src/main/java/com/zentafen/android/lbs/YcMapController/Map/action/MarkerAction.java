/*
 * Contract for markers: add, move, change the view of and remove a marker, show and hide an info
 * window, and test whether one is present. Every per-marker call takes a string id, the same key
 * type used by MarkerProject's map. The project can be swapped through setMarkerProject.
 */
package com.zentafen.android.lbs.YcMapController.Map.action;

import android.view.View;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.Project.MarkerProject;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;

public interface MarkerAction {
    public void init();

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener);

    public void addMarker(YCMarker marker);
    public void removeMarker(String id);
    public void changeMarkerPoi(String id,YCLatLng latLng);
    public void changeMarkerView(String id,View view);

    public void showInfoWindow(YCMarker marker);
    /**
     * Takes no marker, unlike showInfoWindow, so it acts on whatever info window is shown.
     */
    public void hideInfoWindow();

    public boolean isMarkerAdded(String id);

    public void setMarkerProject(MarkerProject markerProject);
    public MarkerProject getMarkerProject();
}
