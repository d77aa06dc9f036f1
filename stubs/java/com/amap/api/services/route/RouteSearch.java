// Stand-in for RouteSearch of the AMap search SDK: a driving route is the straight way between the two
// points, with a point every 100 m, reported on the main thread with error code 0.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /** The mode, pass-by points, avoided areas and avoided road change nothing in the stand-in's route. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * AMap's RouteSearch asks its online service for a road route, but this stub draws a straight
     * line using 111320 m per degree: 250 m gives n = 3 and so 4 points, and two identical points
     * still give n = 1.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        double dy = (b.getLatitude() - a.getLatitude()) * 111320;
        double dx = (b.getLongitude() - a.getLongitude()) * 111320 * Math.cos(Math.toRadians(a.getLatitude()));
        int n = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / 100));
        List<LatLonPoint> line = new ArrayList<>();
        for (int i = 0; i <= n; i++) {
            line.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * i / n,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * i / n));
        }
        final DriveRouteResult r = new DriveRouteResult(Collections.singletonList(
                new DrivePath(Collections.singletonList(new DriveStep(line)))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(r, 0);
                }
            }
        });
    }
}
