package com.zentafen.android.utils;

/**
 * 距离计算（球面距离，单位米）
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS = 6378137.0;
    /** Average city driving speed used for estimates, metres per minute (about 30 km/h). */
    private static final double DRIVE_SPEED = 500.0;

    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    public static int getDistance(double lat1, double lng1, double lat2, double lng2) {
        return (int) Math.round(calculateDistance(lat1, lng1, lat2, lng2));
    }

    /** Minutes to drive the distance (metres), at least 1. */
    public static int estimateDriveMinutes(double meters) {
        return (int) Math.max(1, Math.ceil(meters / DRIVE_SPEED));
    }

    /**
     * Metres as "850米" under a kilometre, else kilometres with the given decimals, "1.3公里".
     */
    public static String formatDistance(int meters, int decimals) {
        if (meters < 1000) {
            return meters + "米";
        }
        return FormatUtils.formatDecimal(meters / 1000.0, decimals) + "公里";
    }
}
