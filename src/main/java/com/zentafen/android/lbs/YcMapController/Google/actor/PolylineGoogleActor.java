/*
 * Passes polylines to a GoogleMapView and records them in the base class's polyline map by id.
 * Unlike the Baidu actor, adding a polyline leaves earlier ones in place. clearPolylines removes
 * them all from the view and empties the map.
 */
package com.zentafen.android.lbs.YcMapController.Google.actor;

import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.Google.NormalMap.GoogleMapView;
import com.zentafen.android.lbs.YcMapController.Map.actor.PolylineBaseActor;

public class PolylineGoogleActor extends PolylineBaseActor {

    private GoogleMapView googleMapView;

    private PolylineGoogleActor(GoogleMapView googleMapView) {
        this.googleMapView = googleMapView;
    }

    public static PolylineGoogleActor newInstance(GoogleMapView googleMapView) {
        return new PolylineGoogleActor(googleMapView);
    }

    @Override
    public void addPolyline(YCPolyline YCPolyline) {
        // Null entities and missing or empty point lists are ignored.
        if (YCPolyline == null || YCPolyline.getPoints() == null || YCPolyline.getPoints().size() == 0) {
            return;
        }
        if (googleMapView != null) {
            googleMapView.addPolyline(YCPolyline);
            getPolylineMap().put(YCPolyline.getId(), YCPolyline);
        }
    }

    @Override
    public void clearPolylines() {
        // Without a view, neither the view nor the map is cleared.
        if (googleMapView != null) {
            googleMapView.clearAllPolylines();
            getPolylineMap().clear();
        }
    }

}
