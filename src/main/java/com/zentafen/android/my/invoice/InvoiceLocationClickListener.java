/*
 * Click handler that asks the invoice edit page to open its region picker; the clicked view is not
 * used.
 */
package com.zentafen.android.my.invoice;

import android.view.View;

/**
 * The region row opens the region picker.
 */
class InvoiceLocationClickListener implements View.OnClickListener {

    private final InvoiceEditActivity activity;

    InvoiceLocationClickListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLocationPicker();
    }
}
