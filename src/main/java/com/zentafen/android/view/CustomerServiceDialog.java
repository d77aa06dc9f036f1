package com.zentafen.android.view;

import android.content.Context;

/**
 * Offers to call customer service at the given number.
 */
public class CustomerServiceDialog extends ContactDialog {

    public CustomerServiceDialog(Context context, String phone) {
        super(context, phone);
    }
}
