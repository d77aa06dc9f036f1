// Stand-in for SuggestionSearch of the Baidu map SDK: suggests, from the stand-in's places data, up to 10
// places of the city (any city when none is given) whose name or address holds the keyword.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions come from local data instead of the Baidu server, and requestSuggestion returns true
 * for every request, even one that finds nothing; the result reaches the listener later, on the
 * main thread.
 */
public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            throw new IllegalArgumentException("option or keyword can not be null");
        }
        final SuggestionResult r = new SuggestionResult();
        List<PlaceBook.Place> found = PlaceBook.find(option.city, option.keyword, 10);
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.suggestions = new ArrayList<>();
            for (PlaceBook.Place p : found) {
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = p.name;
                s.city = p.city;
                s.district = p.district;
                s.pt = p.location;
                r.suggestions.add(s);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(r);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
