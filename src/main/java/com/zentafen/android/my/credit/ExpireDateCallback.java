/*
 * Writes the picked card expiry into two fields of the card page: the value kept for sending and
 * the text the user sees.
 */
package com.zentafen.android.my.credit;

import com.zentafen.android.view.wheelview.dialog.WheelDatePickerDialog;

import java.util.Locale;

/**
 * The expiry picked: shown as MM/YY, sent as YYMM.
 */
class ExpireDateCallback implements WheelDatePickerDialog.OnDatePickedListener {

    private final AbroadCreditValidaActivity activity;

    ExpireDateCallback(AbroadCreditValidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(int year, int month) {
        // year % 100 keeps two digits and %02d pads, so month 3 of a year ending in 07 gives
        // "0703" here and "03/07" below.
        activity.expireDate = String.format(Locale.US, "%02d%02d", year % 100, month);
        activity.expireDateView.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
    }
}
