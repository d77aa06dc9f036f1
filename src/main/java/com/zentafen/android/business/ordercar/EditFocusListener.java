package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The search box of the destination screen: with focus the list shows the suggestions, without it
 * the addresses again (and the keyboard goes).
 */
public class EditFocusListener implements View.OnFocusChangeListener {

    private final SelectEndAddressActivity activity;

    public EditFocusListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.searchEditFocused = hasFocus;
        if (hasFocus) {
            activity.listView.setAdapter(activity.suggestAdapter);
        } else {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.hideEmptyView();
            activity.listView.setAdapter(activity.addressAdapter);
            activity.onSearchClosed();
        }
    }
}
