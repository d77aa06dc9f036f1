/*
 * Forwards each click to onBackPressed of the template order screen it holds, so the button acts
 * as the system back key does there.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The back button: leaves the order form.
 */
public class TemplateBackListener implements View.OnClickListener {

    private final TemplateActivityOneOrderCarActivity activity;

    public TemplateBackListener(TemplateActivityOneOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
