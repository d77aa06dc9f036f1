package com.zentafen.android.service.geo;

import com.baidu.location.CoordType;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Loads the points an order's car went through.
 */
public interface AddressGeoService {

    interface Callback {
        /**
         * The points in order; empty when none came.
         */
        void onTrack(List<LatLng> points);
    }

    void queryOrderGeo(String orderId, CoordType coordType, Callback callback);
}
