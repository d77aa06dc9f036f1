/*
 * Supplies a Google-backed map fragment. The fragment builds one GoogleMapView the first time it
 * is needed, using the center, zoom and move flag from the common project. It then hands that same
 * view to the common, marker and polyline actors made by GoogleMapManager. Pause and resume reach
 * the view only once it exists, and on destroy clearMap runs before the view itself is destroyed.
 */
package com.zentafen.android.lbs.YcMapController.Google.frame;

import android.view.View;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Google.NormalMap.GoogleMapView;
import com.zentafen.android.lbs.YcMapController.Google.manager.GoogleMapManager;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;
import com.zentafen.android.lbs.YcMapController.Map.action.YCMapAction;
import com.zentafen.android.lbs.YcMapController.Map.frame.YDBaseMapFragment;

public class GoogleMapFragmentYD extends YDBaseMapFragment {

    /**
     * Returned under the YCMapAction interface, so callers reach the fragment only through that
     * contract.
     */
    public static YCMapAction newInstance() {
        return new GoogleMapFragmentYD();
    }

    private GoogleMapView googleMapView;

    @Override
    public YCCoordType getCoordinateType() {
        return YCCoordType.GOOGLE;
    }

    @Override
    public View getMapView() {
        // Returns null until getGoogleMapView has run once, because this getter never creates the
        // view.
        return googleMapView;
    }

    /**
     * Builds the view on the first call and returns the cached one afterwards, so initViews and
     * every actor factory share one instance. getCommonProject must be non-null by then, since its
     * center, zoom and move flag are read here without a check.
     */
    private GoogleMapView getGoogleMapView(){
        if(googleMapView == null){
            googleMapView = new GoogleMapView(getActivity());
            googleMapView.iniView(getCommonProject().getCenter(),getCommonProject().getZoom(),getCommonProject().isCanMove());
        }
        return googleMapView;
    }

    @Override
    protected View initViews() {
        return getGoogleMapView();
    }

    @Override
    protected CommonAction newCommonActor() {
        return GoogleMapManager.newCommonActor(getGoogleMapView());
    }

    @Override
    protected MarkerAction newMarkerActor() {
        return GoogleMapManager.newMarkerActor(getGoogleMapView());
    }

    @Override
    protected PolylineAction newPolylineActor() {
        return GoogleMapManager.newPolylineActor(getGoogleMapView());
    }

    @Override
    public void onPause(){
        super.onPause();
        // The view may never have been built, for example when the fragment pauses before
        // initViews, so a null view is skipped.
        if(googleMapView != null){
            googleMapView.onPause();
        }
    }

    public void onResume() {
        super.onResume();
        if(googleMapView != null){
            googleMapView.onResume();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Clearing runs first, while the view still exists, and only then is the view destroyed.
        clearMap();

        if(googleMapView!=null) {
            googleMapView.destroy();
        }
    }

    @Override
    public void clearMap() {
        super.clearMap();

    }
}
