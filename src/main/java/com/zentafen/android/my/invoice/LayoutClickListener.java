package com.zentafen.android.my.invoice;

import android.view.View;

import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;

/**
 * A tap outside the fields closes the saved titles and the keyboard.
 */
class LayoutClickListener implements View.OnClickListener {

    private final InvoiceItemEditActivity activity;

    LayoutClickListener(InvoiceItemEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTitleList(false);
        YDCommonUtils.hideInputMethod(activity);
    }
}
