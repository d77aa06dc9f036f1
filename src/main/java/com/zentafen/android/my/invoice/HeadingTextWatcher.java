package com.zentafen.android.my.invoice;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing a title of one's own closes the saved titles; an emptied field shows them again.
 */
class HeadingTextWatcher implements TextWatcher {

    private final InvoiceItemEditActivity activity;

    HeadingTextWatcher(InvoiceItemEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.showTitleList(activity.titleEdit.hasFocus() && s.length() == 0);
    }
}
