package com.zentafen.android.my.invoice;

import android.view.View;

/**
 * The saved titles drop down while the title field has the focus.
 */
class HeadingFocusListener implements View.OnFocusChangeListener {

    private final InvoiceItemEditActivity activity;

    HeadingFocusListener(InvoiceItemEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.showTitleList(hasFocus);
    }
}
