/*
 * Static spherical geometry on a sphere of fixed radius, with no state kept. distanceBetween
 * applies the haversine formula. lineSegmentIntersect turns points into unit vectors and uses
 * cross and dot products of the arcs' plane normals to test whether two arcs share a point.
 */
package com.talrazo.maptoollib.coordinates;

/**
 * Distances and segment crossings on the earth's sphere; angles in degrees, distances in metres.
 */
public class SphereUtil {

    /**
     * Radius in metres used for every distance, so results come back in metres.
     */
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Great-circle (haversine) distance between two points.
     */
    public static float distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lon2 - lon1);
        // h is the haversine of the central angle. Example: one degree of latitude gives h ≈
        // 7.615e-5, an angle of ≈ 0.0174533 rad, and about 111,195 m.
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        // min clamps rounding errors above 1, which would otherwise make asin return NaN.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /**
     * Whether the great-circle arcs p1-p2 and q1-q2 (each shorter than half the circle) cross.
     */
    public static boolean lineSegmentIntersect(double pLat1, double pLon1, double pLat2, double pLon2,
                                               double qLat1, double qLon1, double qLat2, double qLon2) {
        double[] p1 = toVector(pLat1, pLon1), p2 = toVector(pLat2, pLon2);
        double[] q1 = toVector(qLat1, qLon1), q2 = toVector(qLat2, qLon2);
        // np and nq are normals of the two great-circle planes; t, their cross product, lies along
        // the line where the two circles meet.
        double[] np = cross(p1, p2), nq = cross(q1, q2);
        double[] t = cross(np, nq);
        if (dot(t, t) == 0) return false; // degenerate or on the same great circle
        // The circles meet at t and at -t, so sign runs 1 then -1 to test both points.
        for (int sign = 1; sign >= -1; sign -= 2) {
            double[] s = {t[0] * sign, t[1] * sign, t[2] * sign};
            if (onArc(s, p1, p2, np) && onArc(s, q1, q2, nq)) return true;
        }
        return false;
    }

    private static boolean onArc(double[] s, double[] a, double[] b, double[] n) {
        // s lies on arc a-b when a×s and s×b both point the same way as n. Using >= 0 lets
        // endpoints and touching arcs count as a crossing.
        return dot(cross(a, s), n) >= 0 && dot(cross(s, b), n) >= 0;
    }

    private static double[] toVector(double lat, double lon) {
        double phi = Math.toRadians(lat), lambda = Math.toRadians(lon);
        return new double[]{Math.cos(phi) * Math.cos(lambda), Math.cos(phi) * Math.sin(lambda), Math.sin(phi)};
    }

    private static double[] cross(double[] a, double[] b) {
        return new double[]{a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
