/*
 * Top-level map contract, returned by GoogleMapFragmentYD.newInstance. It reports the coordinate
 * type and the map view, holds a MapProject, and exposes the three actors and their projects. It
 * also clears the map.
 */
package com.zentafen.android.lbs.YcMapController.Map.action;

import android.view.View;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.YcMapController.Map.Project.CommonProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.MapProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.MarkerProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.PolylineProject;

public interface YCMapAction {
    public YCCoordType getCoordinateType();
    /**
     * For the Google fragment this is null until the view has been built.
     */
    public View getMapView();

    public void setMapProject(MapProject project);

    public MapProject getMapProject();

    public CommonAction getCommonActor();
    public MarkerAction getMarkerActor();
    public PolylineAction getPolylineActor();

    public CommonProject getCommonProject();
    public MarkerProject getMarkerProject();
    public PolylineProject getPolylineProject();

    public void clearMap();
}
