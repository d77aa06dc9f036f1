/*
 * Dialog listener holding the address fields as they stood when the dialog was built; on click it
 * builds the request body from them plus the page's invoice models and submits it.
 */
package com.zentafen.android.my.invoice;

import android.content.DialogInterface;

/**
 * Confirming the invoice dialog sends the invoices with the address as it was entered.
 */
class InvoiceSubmitListener implements DialogInterface.OnClickListener {

    private final InvoiceAddressEditActivity activity;
    private final String postcode, receiver, address, phone, email;

    InvoiceSubmitListener(InvoiceAddressEditActivity activity, String postcode, String receiver, String address,
                          String phone, String email) {
        this.activity = activity;
        this.postcode = postcode;
        this.receiver = receiver;
        this.address = address;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // invoiceModels is read at click time, not captured like the address strings.
        activity.submitRequest(activity.buildRequestBody(postcode, receiver, address, phone, email, activity.invoiceModels));
    }
}
