// Stand-in for GeoCoder of the Baidu map SDK: reverse geocoding from the stand-in's places data. The
// address is that of the nearest place within 5 km; the POI list holds the places within 1 km.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        List<PlaceBook.Place> nearest = PlaceBook.near(option.location, 5000, 1);
        if (nearest.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PlaceBook.Place p = nearest.get(0);
            r.address = p.address;
            r.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            // The country is a fixed name here, wherever the point lies; the SDK gives the country
            // that holds the point.
            r.addressDetail.countryName = "中国";
            r.addressDetail.city = p.city;
            r.addressDetail.district = p.district;
            r.addressDetail.street = p.street;
            r.poiList = new ArrayList<>();
            for (PlaceBook.Place q : PlaceBook.near(option.location, 1000, 10)) {
                r.poiList.add(q.toPoiInfo());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(r);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
