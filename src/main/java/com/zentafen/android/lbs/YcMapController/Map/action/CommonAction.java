/*
 * Contract for map-wide operations. It covers lifecycle, the camera's center and zoom, and
 * conversion between screen points and lat-lng. It also covers fitting the camera to a list of
 * points, the listeners, and the traffic and move toggles. The actor comes from GoogleMapManager
 * and wraps the fragment's shared GoogleMapView. Its state can be swapped through
 * setCommonProject.
 */
package com.zentafen.android.lbs.YcMapController.Map.action;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapController.Map.Project.CommonProject;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromLatlngToPointListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromPointToLatlngListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

import java.util.ArrayList;

public interface CommonAction {

    public void init();
    public boolean isInitialized();
    public void clearMap();
    public void onDestroy();
    public void onResume();
    public void onPause();
    public void targetScreen(int x, int y);
    /**
     * Returns void, so the converted lat-lng can reach the caller only by another route, such as
     * the point-to-lat-lng listener set below.
     */
    public void fromPointToLatLng(int x, int y);
    /**
     * Returns void as well; the screen point can come back only by another route, such as the
     * lat-lng-to-point listener.
     */
    public void fromLatLngToPoint(YCLatLng poi);
    public void animateZoom(float zoom );
    public void setZoom(float zoom );
    public float getZoom();
    public void animateCenter(YCLatLng poi);
    public void setCenter(YCLatLng center);
    public YCLatLng getCenter();
    /**
     * An overload that also sets the zoom and takes a time value for the same camera move.
     */
    public void animateCenter(YCLatLng poi,float zoom,int time);
    /**
     * Takes left, top and right paddings only; this method has no bottom padding argument.
     */
    public void animateMapStatus(ArrayList<YCLatLng> list,int leftPadding,int topPadding,int rightPadding);
    /**
     * The same fit to a list of points as animateMapStatus, but with no padding arguments.
     */
    public void setMapStatus(ArrayList<YCLatLng> list);
    public void setOnMapCameraChangeListener(OnMapCameraChangeListener onMapCameraChangeListener);
    public void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener);
    public void setOnFromLatlngToPointListener(OnFromLatlngToPointListener onFromLatlngToPointListener);
    public void setOnFromPointToLatlngListener(OnFromPointToLatlngListener onFromPointToLatlngListener);
    public void setOnMapClickListener(OnMapClickListener onMapClickListener);

    public void setCanMove(boolean canMove);
    public void setTrafficEnabled(boolean enable);
    public boolean isTrafficEnabled();
    public void setCommonProject(CommonProject commonProject);
    public CommonProject getCommonProject();
}
