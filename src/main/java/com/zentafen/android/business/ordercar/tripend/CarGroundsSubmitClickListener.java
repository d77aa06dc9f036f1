/*
 * Trims the complaint text and passes it on for submission. Text that is empty after trimming only
 * shows a toast.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.view.View;

/**
 * Submit of the complaint screen: sends the written complaint.
 */
public class CarGroundsSubmitClickListener implements View.OnClickListener {

    private final EndTripCarGroundsActivity activity;

    public CarGroundsSubmitClickListener(EndTripCarGroundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed text is what gets submitted.
        String text = activity.contentEditText.getText().toString().trim();
        if (text.length() == 0) {
            activity.showToast("请填写内容");
            return;
        }
        activity.submitCarGrounds(text);
    }
}
