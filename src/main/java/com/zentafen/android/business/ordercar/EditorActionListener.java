/*
 * Runs the destination search when the soft keyboard's search action fires. Any other action is
 * left to the text view's default handling.
 */
package com.zentafen.android.business.ordercar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key searches the typed destination.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    private final SelectEndAddressActivity activity;

    public EditorActionListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchAddress();
            // Returning true consumes the action, so the view does not handle it again.
            return true;
        }
        return false;
    }
}
