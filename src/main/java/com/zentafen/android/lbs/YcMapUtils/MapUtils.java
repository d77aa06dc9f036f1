/*
 * Static helpers for checking coordinates, estimating a zoom level from a coordinate span, and
 * loading the last stored located and displayed positions. The two static entities are created
 * from shared preferences on the first read and read again on later reads. MapCurrentInfo caches
 * what these readers return. isCurrentCity compares the regions of the two entities, and
 * getLastKnownLocation turns the current location into a BDLocation.
 */
package com.zentafen.android.lbs.YcMapUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCLngLatEntity;

public class MapUtils {
    public static YCLngLatEntity mLastLocation;
    public static YCLngLatEntity mLastShow;

    // 过滤无效的百度定位信息（4.9E-324）
    public static boolean validate4Baidu(double lat, double lng) {

        // String.valueOf(Double.MIN_VALUE) is "4.9E-324", so this rejects exactly that value on
        // either axis and lets every other number pass.
        if ("4.9E-324".equals(String.valueOf(lng)) || "4.9E-324".equals(String.valueOf(lat))) {
            return false;
        }

        return true;
    }

    public static boolean validate(double lat, double lng) {
        // A value of exactly zero on either axis is also rejected, so points on the equator or the
        // prime meridian fail.
        boolean nonZero = Math.abs(lat) > 0.0 && Math.abs(lng) > 0.0;
        if (!nonZero) {
            return false;
        }
        if ("4.9E-324".equals(String.valueOf(lng)) || "4.9E-324".equals(String.valueOf(lat))) {
            return false;
        }


        return true;
    }

    public static boolean validatepoi(YCLatLng plocation) {
        if (null == plocation) {
            return false;
        }
        // The sentinel check runs on the Baidu-converted copy, while the range check below uses
        // the original coordinates.
        YCLatLng location = plocation.toBaiduType();
        if (!validate4Baidu(location.getLatitude(), location.getLongitude())) {
            return false;
        }
        if ((Math.abs(plocation.getLongitude()) > 180.0) || (Math.abs(plocation.getLatitude()) > 90.0)) {
            return false;
        }
        return true;
    }

    /**
     * Per-axis numerators for getZoom; they are public and non-final, so assigning them changes
     * every later result.
     */
    public static double BASE_POINT_X = 3.70904746;

    public static double BASE_POINT_Y = 2.85597551;

    public static float getZoom(Context context, double old, double neww, int baseInPxWidth, boolean isX) {
        double diff = Math.abs(old - neww);

        diff = diff / UIUtils.px2dip(context, baseInPxWidth);

        float rate = context.getResources().getDisplayMetrics().density;


        double basePoint = isX ? BASE_POINT_X : BASE_POINT_Y;
        // Densities above 2 keep the base value; a density of 2 or less divides it by 1.2, which
        // lowers the zoom by about 0.26.
        if (rate > 2.0f) {

        } else {
            basePoint = basePoint / 1.2;
        }

        // Zoom is log2(base / diff), e.g. a 0.01° X span over 360 dp at density 3 gives log2(3.709
        // / 0.0000278) ≈ 17.03; a zero span yields positive infinity.
        double zoom = Math.log(basePoint / diff) / Math.log(2d);
        return (float) zoom;
    }


    public static YCLngLatEntity initLastLocation(SharedPreferences sharedPreferences) {
        mLastLocation = YCLngLatEntity.instanceLastLocation(sharedPreferences);
        mLastLocation.readLastInfo();
        return mLastLocation;
    }

    /**
     * The first call builds the entity from the app-wide shared preferences; later calls run
     * readLastInfo again on the same instance and return that instance.
     */
    public static YCLngLatEntity readLastLocationInfo() {
        if (mLastLocation == null) {
            initLastLocation(YDSharePreference.getInstance().getSharedPreferences());
        } else {
            mLastLocation.readLastInfo();
        }
        return mLastLocation;
    }

    public static YCLngLatEntity initLastShow(SharedPreferences sharedPreferences) {
        mLastShow = YCLngLatEntity.instanceLastShow(sharedPreferences);
        mLastShow.readLastInfo();
        return mLastShow;
    }

    public static YCLngLatEntity readLastShowInfo() {
        if (mLastShow == null) {
            initLastShow(YDSharePreference.getInstance().getSharedPreferences());
        } else {
            mLastShow.readLastInfo();
        }
        return mLastShow;
    }

    /**
     * Reads the static fields directly, so it returns false until both entities have been loaded
     * and have the needed poi and region.
     */
    public static boolean isCurrentCity() {
        if (null != mLastLocation && null != mLastLocation.getPoi() && null != mLastLocation.getPoi().getRegion()
                && null != mLastShow && null != mLastShow.getPoi())
            return mLastLocation.getPoi().getRegion().equals(mLastShow.getPoi().getRegion());
        else
            return false;
    }


    public static BDLocation getLastKnownLocation() {
        BDLocation mLastKnowLocation = null;
        // Requires the current location to have a poi; a null latlng or a null region makes the
        // method return null.
        YCLatLngPoi poi = MapCurrentInfo.getInstance().getCurrentLocation().getPoi();
        YCLatLng location = poi.getLatlng();

        // 经纬度或城市为空时返回null
        if (location != null && poi.getRegion() != null) {
            mLastKnowLocation = new BDLocation();

            mLastKnowLocation.setLatitude(poi.getLatlng().getLatitude());
            mLastKnowLocation.setLongitude(poi.getLatlng().getLongitude());
            mLastKnowLocation.setAddrStr(poi.address);
            // For foreign regions, the coordinates are replaced with the Google-type conversion of
            // the poi's latlng.
            if (poi.getRegion().isForeign()) {
                location = poi.getLatlng().toGoogleType();
                mLastKnowLocation.setLatitude(location.getLatitude());
                mLastKnowLocation.setLongitude(location.getLongitude());
            }
            if (!validate(mLastKnowLocation.getLatitude(), mLastKnowLocation.getLongitude())) {
                mLastKnowLocation = null;
            }

            // If validation failed, falls back to the current location entity's own coordinates
            // with the poi address and does not validate them again.
            if (mLastKnowLocation == null) {
                mLastKnowLocation = new BDLocation();
                mLastKnowLocation.setLongitude(MapCurrentInfo.getInstance().getCurrentLocation().getLongitude());
                mLastKnowLocation.setLatitude(MapCurrentInfo.getInstance().getCurrentLocation().getLatitude());
                mLastKnowLocation.setAddrStr(MapCurrentInfo.getInstance().getCurrentLocation().getPoi().address);
            }
        }

        return mLastKnowLocation;
    }

}
