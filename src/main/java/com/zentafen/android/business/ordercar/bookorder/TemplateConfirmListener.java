/*
 * Forwards each click to submitOrder of the template order screen it holds; sending and checking
 * the order happen there.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.view.View;

/**
 * The confirm button: sends the order.
 */
public class TemplateConfirmListener implements View.OnClickListener {

    private final TemplateActivityOneOrderCarActivity activity;

    public TemplateConfirmListener(TemplateActivityOneOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
