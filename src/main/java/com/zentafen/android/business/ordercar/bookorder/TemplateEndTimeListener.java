package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The end row of the order: picks the destination.
 */
public class TemplateEndTimeListener implements View.OnClickListener {

    private final TemplateActivityOneOrderCarActivity activity;

    public TemplateEndTimeListener(TemplateActivityOneOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEndOrder();
    }
}
