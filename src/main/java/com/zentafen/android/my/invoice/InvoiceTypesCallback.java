/*
 * Parses the invoice-content answer through InvoiceContents, stores the list on the edit page and
 * opens the picker with it.
 */
package com.zentafen.android.my.invoice;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import java.util.ArrayList;

/**
 * The invoice contents, kept for the page, then offered in the picker.
 */
class InvoiceTypesCallback implements HttpRequestTaskListener {

    private final InvoiceEditActivity activity;

    InvoiceTypesCallback(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        ArrayList<String> types = InvoiceContents.parse(rstCode, o);
        // An empty list fails like null, so the picker never opens with nothing to choose.
        if (types == null || types.isEmpty()) {
            activity.showToast("发票内容加载失败");
            return;
        }
        activity.invoiceTypes = types;
        activity.openInvoiceTypePicker();
    }
}
