/*
 * Turns a map point into an address, or a keyword near a point into the closest matching place,
 * through the map SDK's GeoCoder and PoiSearch. searchNearby runs reverseGeocode on the centre
 * first, only to learn its city, then searches that city by keyword and keeps the closest result
 * inside the radius. Each search object is made for one request and destroyed inside its own
 * callback before the listener hears of it. Errors and empty searches reach the listener as the
 * shared empty result.
 */
package com.zentafen.map;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Address look-ups through the map SDK's search: the address at a point, and the place for a
 * keyword near a point. Each answer comes once, on the main thread, never null.
 */
public class MapAddressResolver {

    public interface SimpleGeoResultListener {
        void onResult(GeocodeResult r);
    }

    /**
     * Shared empty answer for errors and no match; all its getters return null, so callers test
     * its fields rather than the result itself.
     */
    private static final GeocodeResult NOTHING = new GeocodeResult(null, null, null, null, null);

    /**
     * The context is neither kept nor used.
     */
    public MapAddressResolver(Context context) {
    }

    public void reverseGeocode(LatLng location, final SimpleGeoResultListener listener) {
        // A fresh GeoCoder for each call, so look-ups running at once do not share a listener; the
        // callback closes over it to destroy it.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult r) {
                // This coder serves only this one request, so it is destroyed as soon as its
                // answer arrives.
                geoCoder.destroy();
                // A null result or any error code becomes NOTHING; on success the name stays null,
                // because a reverse look-up here gives only an address.
                if (r == null || r.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onResult(NOTHING);
                } else {
                    listener.onResult(new GeocodeResult(null, r.getAddress(), r.getLocation(), r.getAddressDetail(), r.getPoiList()));
                }
            }
        });
        // Only starts the request; the answer comes solely through the listener set above.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
    }

    /**
     * The address at the point with the places around it.
     */
    public void resolve(LatLng location, SimpleGeoResultListener listener) {
        reverseGeocode(location, listener);
    }

    /**
     * The place nearest to center, within radius metres, whose name or address holds the keyword;
     * it is looked for in the city center lies in.
     */
    public void searchNearby(final LatLng center, final String keyword, final String radius, final SimpleGeoResultListener listener) {
        // The reverse look-up is used only for its city; a failed one has a null address detail
        // and so ends at NOTHING below.
        reverseGeocode(center, new SimpleGeoResultListener() {
            @Override
            public void onResult(GeocodeResult r) {
                // Without a city or a keyword there is nothing to search for.
                if (r.getAddressDetail() == null || r.getAddressDetail().city == null || keyword == null) {
                    listener.onResult(NOTHING);
                    return;
                }
                final PoiSearch poiSearch = PoiSearch.newInstance();
                poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                    @Override
                    public void onGetPoiResult(PoiResult result) {
                        poiSearch.destroy();
                        PoiInfo nearest = null;
                        // radius is text in metres, parsed only when the results arrive; "500"
                        // keeps places at most 500 m from the centre.
                        double max = Double.parseDouble(radius);
                        if (result != null && result.getAllPoi() != null) {
                            for (PoiInfo p : result.getAllPoi()) {
                                double d = DistanceUtil.getDistance(center, p.location);
                                // Keeps the closest place in range: a distance equal to max still
                                // counts, and on a tie the earlier place stays. With radius "500"
                                // and places at 620, 300 and 180 m, the 180 m one wins. The best
                                // distance is computed again on each comparison rather than
                                // stored.
                                if (d <= max && (nearest == null || d < DistanceUtil.getDistance(center, nearest.location))) {
                                    nearest = p;
                                }
                            }
                        }
                        // Only the name, address and position are carried; the address parts and
                        // nearby list stay null.
                        listener.onResult(nearest == null ? NOTHING
                                : new GeocodeResult(nearest.name, nearest.address, nearest.location, null, null));
                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailResult result) {
                    }
                });
                // Asks for one page of at most 50 places in the centre's city; the nearness to
                // center is judged by the loop above, not by the search.
                poiSearch.searchInCity(new PoiCitySearchOption().city(r.getAddressDetail().city).keyword(keyword).pageCapacity(50));
            }
        });
    }
}
