/*
 * Contract for adding polylines, clearing them, and swapping the PolylineProject that holds them
 * keyed by string id.
 */
package com.zentafen.android.lbs.YcMapController.Map.action;

import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.YcMapController.Map.Project.PolylineProject;

public interface PolylineAction {
    public void init();
    public void addPolyline(YCPolyline polyline);

    public void setPolylineProject(PolylineProject project);
    public PolylineProject getPolylineProject();
    public void clearPolylines();
}
