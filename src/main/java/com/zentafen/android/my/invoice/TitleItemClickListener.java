/*
 * Copies the tapped saved title into the title field and closes the list of titles.
 */
package com.zentafen.android.my.invoice;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a saved title puts it in the title field.
 */
class TitleItemClickListener implements AdapterView.OnItemClickListener {

    private final InvoiceItemEditActivity activity;

    TitleItemClickListener(InvoiceItemEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes receiptTitles directly, so the shown list must hold the same titles
        // in the same order.
        String title = activity.receiptTitles.get(position);
        activity.titleEdit.setText(title);
        // Puts the cursor after the inserted title.
        activity.titleEdit.setSelection(title.length());
        activity.showTitleList(false);
    }
}
