/*
 * Holds map state shared across the map code: the center, the zoom level, a move flag and six
 * listener slots. Every setter stores its value as given, with no checks. center stays null until
 * setCenter is called, zoom starts at 16 and canMove starts true. GoogleMapFragmentYD reads these
 * three values when it first builds its map view.
 */
package com.zentafen.android.lbs.YcMapController.Map.Project;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapController.Map.listener.MapZoomChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromLatlngToPointListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromPointToLatlngListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

public class CommonProject {

    /**
     * A public zoom level of 18 for callers to use; it is separate from this class's own zoom
     * default of 16.
     */
    public static final float DEFAULT_PERSON_ZOOM = 18;

    //存储中心点
    private YCLatLng center;
    /**
     * Used as the starting zoom of the map view until setZoom changes it, so a map built without a
     * call opens at 16.
     */
    private float zoom = 16;
    /**
     * Starts true, so the map can be moved unless setCanMove(false) runs before the view is built.
     */
    private boolean canMove = true;

    private OnMapCameraChangeListener onMapCameraChangeListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnFromLatlngToPointListener onFromLatlngToPointListener;
    private OnFromPointToLatlngListener onFromPointToLatlngListener;
    private MapZoomChangeListener onMapZoomChangeListener;
    private OnMapClickListener onMapClickListener;

    /**
     * This and setOnZoomChangeListener write the same field, so whichever is called last decides
     * the listener.
     */
    public void setOnMapZoomChangeListener(MapZoomChangeListener onMapZoomChangeListener) {
        this.onMapZoomChangeListener = onMapZoomChangeListener;
    }

    public YCLatLng getCenter() {
        return center;
    }

    /**
     * Null is accepted and passed on as is; the fragment hands this value straight to the view's
     * iniView.
     */
    public void setCenter(YCLatLng center) {
        this.center = center;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public OnMapCameraChangeListener getOnMapCameraChangeListener() {
        return onMapCameraChangeListener;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener onMapCameraChangeListener) {
        this.onMapCameraChangeListener = onMapCameraChangeListener;
    }

    public OnMapLoadedListener getOnMapLoadedListener() {
        return onMapLoadedListener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
        this.onMapLoadedListener = onMapLoadedListener;
    }

    public OnFromLatlngToPointListener getOnFromLatlngToPointListener() {
        return onFromLatlngToPointListener;
    }

    public void setOnFromLatlngToPointListener(OnFromLatlngToPointListener onFromLatlngToPointListener) {
        this.onFromLatlngToPointListener = onFromLatlngToPointListener;
    }

    public OnFromPointToLatlngListener getOnFromPointToLatlngListener() {
        return onFromPointToLatlngListener;
    }

    public void setOnFromPointToLatlngListener(OnFromPointToLatlngListener onFromPointToLatlngListener) {
        this.onFromPointToLatlngListener = onFromPointToLatlngListener;
    }

    /**
     * Another name for setOnMapZoomChangeListener; both replace the one stored zoom listener.
     */
    public void setOnZoomChangeListener(MapZoomChangeListener onMapZoomChangeListener) {
        this.onMapZoomChangeListener = onMapZoomChangeListener;
    }

    public MapZoomChangeListener getOnMapZoomChangeListener() {
        return onMapZoomChangeListener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }
}
