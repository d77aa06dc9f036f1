/*
 * Requests a driving route from the app's map service and reports the result as Baidu-typed points
 * through YCRoutePlanResultListener. Each call ends in exactly one listener call with either the
 * route points or null: null for missing inputs, an empty or missing route, or a request error.
 * The request carries TAG, so other code can cancel it by that tag. convertYCLatLngToBaiduLatLng
 * turns the reported points into Baidu LatLng objects.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.EstimateRouteEntity;
import com.zentafen.android.apilib.service.map.MapServiceImp;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.Route.YCRoutePlanResultListener;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class MainMapRoutePlanSearch {

    /**
     * Used as the request tag; MainMapPresenter.cancelRoute cancels pending requests by this
     * value.
     */
    public static final String TAG = MainMapRoutePlanSearch.class.getName();
    private Activity activity;
    private YCRoutePlanResultListener routePlanResultListener;

    public MainMapRoutePlanSearch(Activity activity, YCRoutePlanResultListener routePlanResultListener) {
        this.activity = activity;
        this.routePlanResultListener = routePlanResultListener;
    }

    /**
     * Missing activity, start or end reports null to the listener straight away, without a
     * request.
     */
    public void drivingSearch(YCLatLng start,YCLatLng end, String userId, String token, String ver, String target) {
        if(activity == null || start == null || end == null) {
            routePlanResultListener.onDrivingRouteSearched(null);
            return;
        }

        // Converted because the request declares both coordinate types as Baidu.
        start = start.toBaiduType();
        end = end.toBaiduType();

        // These account values come from UserCenter and are sent together with the userId and
        // token parameters. The second one is taken from getUserPhone.
        String userid = UserCenter.getInstance() != null ? UserCenter.getInstance().getUserId() : null;
        String token1 = UserCenter.getInstance() != null ? UserCenter.getInstance().getUserPhone() : null;

        // Coordinates are sent as strings built by concatenation.
        MapServiceImp.getInstance().estimateRoute(userid, token1,
                YCCoordType.BAIDU.getValue(), YCCoordType.BAIDU.getValue(),
                start.getLatitude() + "", start.getLongitude() + "",
                end.getLatitude() + "", end.getLongitude() + "",
                userId, token, ver, target,
                new RequestCallBack<EstimateRouteEntity>(TAG) {
                    @Override
                    public void onNext(BaseResult<EstimateRouteEntity> baseResult) {
                        super.onNext(baseResult);
                        // Route points are reported only for a non-null result with at least one
                        // point. Each point is wrapped as a Baidu-typed YCLatLng in the order
                        // received.
                        if (baseResult != null && baseResult.getResult() != null) {
                            EstimateRouteEntity entity = baseResult.getResult();
                            if (routePlanResultListener != null) {
                                ArrayList<EstimateRouteEntity.LatLng> routes = entity.getRoute();
                                if (routes != null && routes.size() > 0) {
                                    ArrayList<YCLatLng> points = new ArrayList<>();
                                    for (EstimateRouteEntity.LatLng route : routes) {
                                        YCLatLng latLng = new YCLatLng(route.getLat(), route.getLng(), YCCoordType.BAIDU);
                                        points.add(latLng);
                                    }
                                    routePlanResultListener.onDrivingRouteSearched(points);
                                    return;
                                }
                            }
                        }

                        // Any response without route points reports null, so the listener always
                        // hears back.
                        if (routePlanResultListener != null) {
                            routePlanResultListener.onDrivingRouteSearched(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request errors also report null.
                        if (routePlanResultListener != null) {
                            routePlanResultListener.onDrivingRouteSearched(null);
                        }
                    }
                });

    }

    /**
     * Copies latitude and longitude into Baidu LatLng objects in the same order, with no
     * coordinate conversion. An empty list gives an empty list.
     */
    public List<LatLng> convertYCLatLngToBaiduLatLng(List<YCLatLng> ycLatLngs) {
        List<LatLng> latLngs = new ArrayList<>();
        for (YCLatLng ycLatLng : ycLatLngs) {
            LatLng latLng = new LatLng(ycLatLng.getLatitude(), ycLatLng.getLongitude());
            latLngs.add(latLng);
        }
        return latLngs;
    }
}
