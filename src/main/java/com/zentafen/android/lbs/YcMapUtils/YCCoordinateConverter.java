/*
 * Converts coordinates between Google-typed and Baidu-typed YCLatLng values with a closed-form
 * offset. It also shifts raw latitude/longitude pairs by an analytic correction, applied only
 * inside a fixed bounding box. transform gets the offsets in metres from transformLat and
 * transformLon and uses the ellipsoid constants to turn them into degrees. outOfChina decides
 * whether any shift happens at all.
 */
package com.zentafen.android.lbs.YcMapUtils;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;

public class YCCoordinateConverter {

    private static final double pi = 3.1415926535897932384626;
    private static final double x_pi = 52.35987755982988;
    private static final double EARTH_RADIUS = 6378245.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323d;

    /*
     * convert google longitude and latitude to baidu longitude and latitude
     */
    public static YCLatLng google2Baidu(double lat, double lng) {
        double x = lng, y = lat;
        // Adds small sine and cosine perturbations to the radius and the angle, then shifts by
        // 0.0065 in longitude and 0.006 in latitude. baidu2Google reverses these steps but
        // computes its perturbation from the shifted inputs, so a round trip comes close but is
        // not exact.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new YCLatLng(bd_lat, bd_lng, YCCoordType.BAIDU);
    }

    /*
     * convert baidu longitude and latitude to google longitude and latitude
     */
    public static YCLatLng baidu2Google(double lat, double lng) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new YCLatLng(gg_lat, gg_lng, YCCoordType.GOOGLE);
    }

    /**
     * out must have at least two slots: out[0] receives the latitude and out[1] the longitude.
     * Outside the box the input is copied unchanged, e.g. a longitude of 0 returns the input.
     */
    public static void transform(double lat, double lng, double[] out) {
        if (outOfChina(lat, lng)) {
            out[0] = lat;
            out[1] = lng;
            return;
        }
        // The offsets are evaluated relative to longitude 105 and latitude 35.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLon = transformLon(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic is 1 - e²sin²φ. The latitude divisor is the meridian radius a(1-e²)/magic^1.5 and
        // the longitude divisor is the parallel radius a·cosφ/√magic, each multiplied by π/180.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * pi);
        out[0] = lat + dLat;
        out[1] = lng + dLon;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * A plain rectangle test; values lying exactly on the bounds count as inside.
     */
    private static boolean outOfChina(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

}
