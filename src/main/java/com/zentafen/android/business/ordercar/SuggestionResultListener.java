/*
 * Takes the map search's keyword suggestions for the destination screen. The list is stored on the
 * activity and handed to its suggestion adapter. The list view switches to that adapter only while
 * the search box has focus. A null result, a null suggestion list or a finishing activity leaves
 * everything as it was.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * Suggestions for the typed destination; kept and shown while the search box has focus.
 */
public class SuggestionResultListener implements OnGetSuggestionResultListener {

    private final SelectEndAddressActivity activity;

    public SuggestionResultListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        if (result == null || result.getAllSuggestions() == null || activity.isFinishing()) {
            return;
        }
        activity.suggestions = result.getAllSuggestions();
        activity.suggestAdapter.setSuggestions(activity.suggestions);
        if (activity.searchEditFocused) {
            activity.listView.setAdapter(activity.suggestAdapter);
        }
    }
}
