package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The start row of the order: picks the start address.
 */
public class TemplateStartTimeListener implements View.OnClickListener {

    private final TemplateActivityOneOrderCarActivity activity;

    public TemplateStartTimeListener(TemplateActivityOneOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onStartOrder();
    }
}
