/*
 * Reacts to each finished edit of the city search box, and only afterTextChanged does any work.
 * The clear button shows only for non-empty text, and emptying the box hides the empty view. The
 * cities are then filtered by the text.
 */
package com.zentafen.android.business.ordercar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The searched text changed: the cities are filtered by it.
 */
public class SearchTextWatcher implements TextWatcher {

    private final SearchCityActivity activity;

    public SearchTextWatcher(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        if (s.length() == 0) {
            activity.hideEmptyView();
        }
        // Runs for empty text too, so clearing the box filters the cities again with an empty
        // string.
        activity.filterCities(s.toString());
    }
}
