/*
 * Groups the three project objects, for common, marker and polyline state, under one holder.
 * Nothing here creates them, so each getter returns null until its setter has run.
 */
package com.zentafen.android.lbs.YcMapController.Map.Project;

public class MapProject {
    //主要分为三块内容的项目包
    private CommonProject commonProject;
    private MarkerProject markerProject;
    private PolylineProject polylineProject;

    public CommonProject getCommonProject() {
        return commonProject;
    }

    public void setCommonProject(CommonProject commonProject) {
        this.commonProject = commonProject;
    }

    public MarkerProject getMarkerProject() {
        return markerProject;
    }

    public void setMarkerProject(MarkerProject markerProject) {
        this.markerProject = markerProject;
    }

    public PolylineProject getPolylineProject() {
        return polylineProject;
    }

    public void setPolylineProject(PolylineProject polylineProject) {
        this.polylineProject = polylineProject;
    }
}
