package com.zentafen.android.view.wheelview.dialog;

import android.content.Context;

/**
 * Picks a card's expiry month and year, like WheelDatePickerDialog.
 */
public class ExpireDatePickerDialog extends WheelDatePickerDialog {

    public ExpireDatePickerDialog(Context context, OnDatePickedListener listener) {
        super(context, listener);
    }
}
