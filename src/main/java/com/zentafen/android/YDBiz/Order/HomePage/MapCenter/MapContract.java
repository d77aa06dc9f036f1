/*
 * MVP contract between the home page map view and its presenter, plus the map mode enum shared
 * with MapOperationManager.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.BaseView;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;

import java.util.List;

public interface MapContract {

    /**
     * In MapOperationManager, ROUNLIE blocks point, move, refresh and location operations as well
     * as camera finish handling, while route line operations are only created outside NORMAL.
     */
    enum MAP_MODEL {
        NORMAL,
        ROUNLIE
    }

    /**
     * View side; BaseView<Presenter> ties it to the Presenter below.
     */
    public interface View extends BaseView<Presenter> {
        void showOverDistanceDialog(YCLatLngPoi businessPoi) ;

        void setMapChangedListener(OnMapCameraChangeListener onMapCameraChangeListener);

        void updateCars(String key, List<YCLatLngInfoEntity.NearCarEntity> cardatas);

        void showGPSCheckDialog();
                
        void updateMapView(MAP_MODEL map_model);

        void updateMyLocation(YCLatLng poi);

        boolean hasToNestMarker(YCLatLng postion);

        void routeLine(YCLatLng from, YCLatLng to);

    }

    public interface Presenter {
        void updateMapView(MAP_MODEL map_model);

        void cleanup();

        void registerLocationTrace();

        void removeRegisterLocationTrace();

        void clickLocationIcon();

        void triggerRoute();

        void cancelRoute(YCLatLng tangructLatlng);
    }
}
