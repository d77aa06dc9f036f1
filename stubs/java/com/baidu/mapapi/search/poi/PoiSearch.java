// Stand-in for PoiSearch of the Baidu map SDK: finds, in the stand-in's places data, the places of the
// city whose name or address holds the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.keyword == null) {
            throw new IllegalArgumentException("option or city or keyword can not be null");
        }
        final PoiResult r = new PoiResult();
        List<PlaceBook.Place> found = PlaceBook.find(option.city, option.keyword, option.pageCapacity);
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.pois = new ArrayList<PoiInfo>();
            for (PlaceBook.Place p : found) {
                r.pois.add(p.toPoiInfo());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(r);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
