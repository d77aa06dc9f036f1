/*
 * Holds the expected route as an ordered ArrayList of nested LatLng points, each a pair of doubles
 * read from lat and lng; route is null if the answer has no route key.
 */
package com.zentafen.android.apilib.entity.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The route the trip is expected to take.
 */
public class EstimateRouteEntity implements Serializable {
    private ArrayList<LatLng> route;

    public ArrayList<LatLng> getRoute() {
        return route;
    }

    public static class LatLng implements Serializable {
        private double lat;

        public double getLat() {
            return lat;
        }

        private double lng;

        public double getLng() {
            return lng;
        }
    }
}
