/*
 * Keeps the map view in step with location updates and routing mode, handing map operations to the
 * shared MapOperationManager singleton. The constructor binds itself to the view, initialises the
 * manager, wires the view's map-change events to it and starts listening for location fixes.
 * Location fixes reach traceListener, which drops small moves and forwards the rest to the view as
 * Baidu coordinates. triggerRoute and cancelRoute switch the manager and the view between modes
 * together. cleanup releases the manager and detaches the listener, which also clears the
 * remembered position.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.Presenter;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapOperationManager;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MainMapRoutePlanSearch;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

public class MainMapPresenter implements MapContract.Presenter {

    private static final String TAG = MainMapPresenter.class.getSimpleName();
    private MapOperationManager operationManager;
    private final MapContract.View mMainMapView;
    /**
     * Threshold compared with the result of DistanceUtil.getDistance; a fix closer than this to
     * the last forwarded point is ignored.
     */
    private static final int MIN_DISTANCE = 5;
    /**
     * Last position forwarded to the view. While null, the next non-null fix is always forwarded.
     */
    private LatLng lashLatLng = null;

    private final YCLocationInterface.LocationCurrentListener traceListener
            = new YCLocationInterface.LocationCurrentListener() {

        @Override
        public String getObserverTag() {
            return TAG;
        }

        @Override
        public void onLocationFeed(BDLocation location) {
            Logger.i(TAG, "Location is:"+location);
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Example: the last forwarded point is 3 away from the new fix, so 3 < 5 and the
                // fix is dropped. At 5 or more it passes through.
                if (lashLatLng != null &&
                        DistanceUtil.getDistance(lashLatLng, latLng) < MIN_DISTANCE) {
                    Logger.i(TAG, "Distance:"+
                            DistanceUtil.getDistance(lashLatLng, latLng));
                    return;
                }
                // Updated only when a fix is forwarded, so distance is measured from the last
                // forwarded point. Fixes that each move 2 add up and are forwarded once the total
                // reaches 5.
                lashLatLng = latLng;
                mMainMapView.updateMyLocation(
                        new YCLatLng(latLng.latitude, latLng.longitude, YCCoordType.BAIDU));
            }
        }
    };

    public MainMapPresenter(MapContract.View mainMapView) {
        mMainMapView = mainMapView;
        // The view gets its presenter before any manager wiring, so view callbacks made during
        // setup can already reach this presenter.
        mainMapView.setPresenter(this);
        operationManager = MapOperationManager.getInstance();
        // init runs before the callback and the map-change listener are taken from the manager.
        operationManager.init();
        // The manager asks the view whether a marker exists near a recommended point; the answer
        // is false when no view is given.
        operationManager.setOnCallBackRecommendAddr(new MapOperationManager.CallBackRecommendAddr() {
            @Override
            public boolean hasNestRAddr(YCLatLng point) {
                if (mainMapView != null) {
                    return mainMapView.hasToNestMarker(point);
                }
                return false;
            }
        });
        mMainMapView.setMapChangedListener(operationManager.getMapChangedListener());
        // Registration starts in the constructor; cleanup undoes it.
        registerLocationTrace();
    }

    @Override
    public void clickLocationIcon() {
        operationManager.requestLocationOperation();
    }

    @Override
    public void cleanup() {
        operationManager.cleanUp();
        removeRegisterLocationTrace();
    }

    @Override
    public void updateMapView(MapContract.MAP_MODEL model) {
        mMainMapView.updateMapView(model);
    }

    @Override
    public void triggerRoute() {
        // The manager and the view are both switched, so their modes stay in step.
        operationManager.setCurrent_mode(MapContract.MAP_MODEL.ROUNLIE);
        mMainMapView.updateMapView(MapContract.MAP_MODEL.ROUNLIE);
    }

    @Override
    public void cancelRoute(YCLatLng beginPoint) {
        operationManager.setCurrent_mode(MapContract.MAP_MODEL.NORMAL);
        mMainMapView.updateMapView(MapContract.MAP_MODEL.NORMAL);
        // With a begin point, the map recentres there and returns early. The route request is
        // cancelled on this path too, before returning.
        if (beginPoint != null) {
            RxBus.getInstance().send(
                    new MapCenter.ReceiverLocationPoint(
                            beginPoint, MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
            YDNetworkUtils.getInstance().cancelRequestWithTag(MainMapRoutePlanSearch.TAG);
            return;
        } else {
            // With no begin point and a non-empty located-city code equal to the shown city's
            // code, the map recentres through a location request. Otherwise it moves to the shown
            // city's coordinates.
            String currentLocationCode = MapCurrentInfo.getInstance().getCurrentLocationCityRegion().enShort;
            String currentShowcode = MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort;
            if (!TextUtils.isEmpty(currentLocationCode)
                    && currentLocationCode.equals(currentShowcode)) {
                clickLocationIcon();
            } else {
                YCLatLng temLatlng = MapCurrentInfo.getInstance().getCurrentShowCityRegion().getLatlng();
                RxBus.getInstance().send(
                        new MapCenter.ReceiverLocationPoint(
                                temLatlng, MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL));
            }
        }
        // Reached only when no begin point was given.
        YDNetworkUtils.getInstance().cancelRequestWithTag(MainMapRoutePlanSearch.TAG);
    }

    @Override
    public void registerLocationTrace() {
        YCLocationManager.getInstance().addLocationTrackListener(traceListener);
    }

    @Override
    public void removeRegisterLocationTrace() {
        YCLocationManager.getInstance().removeLocationTrackListener(traceListener);
        // Cleared so that the first fix after a new registration is forwarded whatever its
        // distance.
        lashLatLng = null;
    }
}
