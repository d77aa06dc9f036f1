/*
 * Holds a payment amount as text.
 */
package com.zentafen.android.apilib.entity.order;

import android.text.TextUtils;

import java.io.Serializable;

public class EndTripPayConfirmEntity implements Serializable {
    String pay_amount;

    /**
     * Null or empty text gives 0 and "12.5" gives 12.5. Non-numeric text throws
     * NumberFormatException.
     */
    public double getDoublePay_amount() {
        return TextUtils.isEmpty(pay_amount)?0:Double.parseDouble(pay_amount);
    }
}
