/*
 * Clears the page's requesting flag, parses the invoice-content answer and binds the list to the
 * type selection page.
 */
package com.zentafen.android.my.invoice;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import java.util.ArrayList;

/**
 * The invoice contents to choose from.
 */
class TypeCallback implements HttpRequestTaskListener {

    private final SelectInvoiceTypeActivity activity;

    TypeCallback(SelectInvoiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Cleared before parsing, so a failed answer also ends the request state.
        activity.requesting = false;
        ArrayList<String> types = InvoiceContents.parse(rstCode, o);
        // Unlike the edit page, an empty list is accepted and bound.
        if (types == null) {
            activity.showToast("发票内容加载失败");
            return;
        }
        activity.types = types;
        activity.bindAdapter();
    }
}
