/*
 * On a click, sets the search box of the given SearchCityActivity to an empty string.
 */
package com.zentafen.android.business.ordercar;

import android.view.View;

/**
 * Empties the city search box.
 */
public class ClearClickListener implements View.OnClickListener {

    private final SearchCityActivity activity;

    public ClearClickListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
