package com.zentafen.android.view;

import android.content.Context;

/**
 * The CVV (true) or expiry date (false) hint of the card form.
 */
public class CvvHintDialog extends CreditHelpDialog {

    public CvvHintDialog(Context context, boolean cvv) {
        super(context, cvv);
    }

    public void showHint() {
        showDialog();
    }
}
