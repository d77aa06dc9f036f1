/*
 * Hides the saved-title list of the invoice item page when the amount field gains focus.
 */
package com.zentafen.android.my.invoice;

import android.view.View;

/**
 * Moving to the amount closes the saved titles.
 */
class AmountFocusListener implements View.OnFocusChangeListener {

    private final InvoiceItemEditActivity activity;

    AmountFocusListener(InvoiceItemEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing here; the title field's own listeners decide when the list
        // comes back.
        if (hasFocus) {
            activity.showTitleList(false);
        }
    }
}
