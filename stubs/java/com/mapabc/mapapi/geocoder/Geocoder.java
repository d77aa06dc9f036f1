// Stand-in for Geocoder of the MapABC map SDK: reverse geocoding (GCJ-02 points) from the places data of
// the Baidu map SDK stand-in, nearest first within 5 km.
package com.mapabc.mapapi.geocoder;

import android.content.Context;
import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Geocoder {
    public Geocoder(Context context) {
    }

    public Geocoder(Context context, String key) {
    }

    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(new LatLng(latitude, longitude)).convert();
        List<Address> out = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.near(bd, 5000, maxResults)) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea(p.province);
            a.setLocality(p.city);
            a.setSubLocality(p.district);
            a.setFeatureName(p.name);
            a.setAddressLine(0, p.street + p.streetNumber);
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            out.add(a);
        }
        return out;
    }
}
