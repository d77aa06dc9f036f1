/*
 * Static factory that maps each action interface to its Google actor. Each method passes the given
 * GoogleMapView unchanged to that actor's newInstance. Actors built from one view therefore all
 * receive the same view instance.
 */
package com.zentafen.android.lbs.YcMapController.Google.manager;

import com.zentafen.android.lbs.Google.NormalMap.GoogleMapView;
import com.zentafen.android.lbs.YcMapController.Google.actor.CommonGoogleActor;
import com.zentafen.android.lbs.YcMapController.Google.actor.MarkerGoogleActor;
import com.zentafen.android.lbs.YcMapController.Google.actor.PolylineGoogleActor;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;

public class GoogleMapManager {

    /**
     * Called by the fragment with its cached view, so the common, marker and polyline actors share
     * it.
     */
    public static CommonAction newCommonActor(GoogleMapView googleMapView){
        return CommonGoogleActor.newInstance(googleMapView);
    }

    public static MarkerAction newMarkerActor(GoogleMapView googleMapView){
        return MarkerGoogleActor.newInstance(googleMapView);
    }

    public static PolylineAction newPolylineActor(GoogleMapView googleMapView){
        return PolylineGoogleActor.newInstance(googleMapView);
    }
}
