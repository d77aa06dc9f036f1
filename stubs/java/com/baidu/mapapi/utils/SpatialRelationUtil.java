// Stand-in for SpatialRelationUtil of the Baidu map SDK: nearest point on a polyline.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    public static LatLng getNearestPointFromLine(List<LatLng> line, LatLng p) {
        if (line == null || line.isEmpty() || p == null) {
            return null;
        }
        LatLng best = line.get(0);
        double bestD = DistanceUtil.getDistance(best, p);
        double k = Math.cos(Math.toRadians(p.latitude));
        for (int i = 0; i + 1 < line.size(); i++) {
            LatLng a = line.get(i), b = line.get(i + 1);
            // Project on the segment in a local plane where longitude is scaled by cos(latitude).
            double ax = a.longitude * k, ay = a.latitude, bx = b.longitude * k, by = b.latitude;
            double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((p.longitude * k - ax) * dx + (p.latitude - ay) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng q = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            double d = DistanceUtil.getDistance(q, p);
            if (d < bestD) {
                bestD = d;
                best = q;
            }
        }
        return best;
    }
}
