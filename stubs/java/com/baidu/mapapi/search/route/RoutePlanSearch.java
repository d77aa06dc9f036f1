// Stand-in for RoutePlanSearch of the Baidu map SDK: plans the straight way between the two points, with a
// way point every 100 m, a drive timed at 30 km/h.
// Points under 10 m apart are too near.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        List<LatLng> way = way(option.from, option.to, r);
        if (way != null) {
            int d = (int) Math.round(DistanceUtil.getDistance(way.get(0), way.get(way.size() - 1)));
            // The whole way is one step here, while the SDK splits a route into many steps along
            // its roads.
            DrivingRouteLine line = new DrivingRouteLine(Collections.singletonList(new DrivingRouteLine.DrivingStep(way)), d, (int) Math.round(d / (30 / 3.6)));
            r.lines = Collections.singletonList(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(r);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult r = new WalkingRouteResult();
        List<LatLng> way = way(option.from, option.to, r);
        if (way != null) {
            r.lines = Collections.singletonList(new WalkingRouteLine(Collections.singletonList(new WalkingRouteLine.WalkingStep(way))));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(r);
                }
            }
        });
        return true;
    }

    /** The way points from start to end, or null with the result's error set. */
    private static List<LatLng> way(PlanNode from, PlanNode to, SearchResult r) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return null;
        }
        LatLng a = from.getLocation(), b = to.getLocation();
        double d = DistanceUtil.getDistance(a, b);
        if (d < 10) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return null;
        }
        List<LatLng> way = new ArrayList<>();
        int n = (int) Math.ceil(d / 100);
        for (int i = 0; i <= n; i++) {
            way.add(new LatLng(a.latitude + (b.latitude - a.latitude) * i / n, a.longitude + (b.longitude - a.longitude) * i / n));
        }
        return way;
    }

    public void destroy() {
        listener = null;
    }
}
