/*
 * Dialog listener that carries a snapshot of the invoice form and, on click, builds the request
 * parameters from it and submits them through the edit page.
 */
package com.zentafen.android.my.invoice;

import android.content.DialogInterface;

/**
 * Confirming the dialog sends the invoice request as it was filled in.
 */
class InvoiceConfirmListener implements DialogInterface.OnClickListener {

    private final InvoiceEditActivity activity;
    /**
     * Captured when the dialog is built, so edits made to the form while it is open are not sent.
     */
    private final String content, title, amount, postcode, name, address, phone;

    InvoiceConfirmListener(InvoiceEditActivity activity, String content, String title, String amount, String postcode,
                           String name, String address, String phone) {
        this.activity = activity;
        this.content = content;
        this.title = title;
        this.amount = amount;
        this.postcode = postcode;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button this listener is set on submits.
        activity.submitInvoice(activity.buildInvoiceParams(content, title, amount, postcode, name, address, phone));
    }
}
