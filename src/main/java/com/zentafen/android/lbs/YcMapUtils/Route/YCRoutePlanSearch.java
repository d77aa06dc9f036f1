/*
 * Plans driving routes through the AMap route service and delivers them in Baidu coordinates. The
 * constructor creates the RouteSearch and registers an inner listener. drivingSearch converts both
 * endpoints to AMap coordinates and starts an asynchronous query. The inner listener takes the
 * first returned path, joins the polylines of its steps, converts each point to Baidu coordinates
 * and passes the list to the YCRoutePlanResultListener. Errors and empty results reach that
 * listener as null.
 */
package com.zentafen.android.lbs.YcMapUtils.Route;

import android.app.Activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

import java.util.ArrayList;
import java.util.List;

public class YCRoutePlanSearch {

    private Activity activity;
    private YCRoutePlanResultListener ycRoutePlanResultListener;
    /**
     * Created once per instance and reused for every query; its listener is set in the
     * constructor.
     */
    private RouteSearch routeSearch;

    public YCRoutePlanSearch(Activity activity, YCRoutePlanResultListener ycRoutePlanResultListener) {
        this.activity = activity;
        this.ycRoutePlanResultListener = ycRoutePlanResultListener;

        routeSearch = new RouteSearch(activity);
        routeSearch.setRouteSearchListener(new GaoDeRoutePlanResultListener());
    }


    /**
     * Returns quietly on null input, so the caller gets no callback at all, unlike a failed
     * search, which reports null.
     */
    public void drivingSearch(YCLatLng from, YCLatLng to) {
        if (activity == null || from == null || to == null) {
            return;
        }
        // Both endpoints are converted to AMap coordinates before the query is built, because the
        // query goes to the AMap service.
        YCLatLng fromYCLatLng = from.toAmapType();
        YCLatLng toYCLatLng = to.toAmapType();

        LatLonPoint fromLatLonPoint = new LatLonPoint(fromYCLatLng.getLatitude(), fromYCLatLng.getLongitude());
        LatLonPoint toLatLonPoint = new LatLonPoint(toYCLatLng.getLatitude(), toYCLatLng.getLongitude());

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromLatLonPoint, toLatLonPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);
    }


    /**
     * Copies latitude and longitude without converting them, so the input should already be in
     * Baidu coordinates, such as the list the result listener produces; the list must not be null.
     */
    public List<LatLng> convertYCLatLngToBaiduLatLng(List<YCLatLng> latlngs) {
        List<LatLng> baiduLatlngs = new ArrayList<LatLng>();
        for (YCLatLng ycLatLng : latlngs) {
            baiduLatlngs.add(new LatLng(ycLatLng.getLatitude(), ycLatLng.getLongitude()));
        }
        return baiduLatlngs;
    }

    /**
     * Only the driving callback does anything; bus and walk results are ignored.
     */
    protected class GaoDeRoutePlanResultListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onBusRouteSearched(BusRouteResult result, int i) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            // Error code 0 is the only value treated as success; any other code reports null.
            if (errorCode == 0) {//算路成功
                if (driveRouteResult == null || driveRouteResult.getPaths() == null
                        || driveRouteResult.getPaths().size() <= 0) {
                    if (ycRoutePlanResultListener != null) {
                        ycRoutePlanResultListener.onDrivingRouteSearched(null);
                    }
                } else {
                    // When the service returns several paths, only the first one is used.
                    DrivePath path = driveRouteResult.getPaths().get(0);
                    ArrayList<YCLatLng> dulPoints = new ArrayList<YCLatLng>();
                    for (DriveStep step : path.getSteps()) {
                        List<LatLonPoint> polyline = step.getPolyline();
                        // Steps without a polyline are skipped, so a path whose steps all lack
                        // points yields an empty list rather than null.
                        if (polyline == null || polyline.size() <= 0) {
                            continue;
                        }
                        for (LatLonPoint pointItem : polyline) {
                            YCLatLng ycLatLng = new YCLatLng(pointItem.getLatitude(), pointItem.getLongitude(), YCCoordType.AMAP);
                            YCLatLng transformLatLng = ycLatLng.toBaiduType();
                            // The converted values go into a new point tagged BAIDU, so the tag
                            // matches the coordinates.
                            ycLatLng = new YCLatLng(transformLatLng.getLatitude(), transformLatLng.getLongitude(), YCCoordType.BAIDU);
                            dulPoints.add(ycLatLng);
                        }
                    }
                    if (ycRoutePlanResultListener != null) {
                        ycRoutePlanResultListener.onDrivingRouteSearched(dulPoints);
                    }
                }
            } else {
                if (ycRoutePlanResultListener != null) {
                    ycRoutePlanResultListener.onDrivingRouteSearched(null);
                }
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        }
    }
}
