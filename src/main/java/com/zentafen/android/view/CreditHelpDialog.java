package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains where the CVV (true) or the expiry date (false) is printed on a credit card.
 */
public class CreditHelpDialog {

    private final Context context;
    private final boolean cvv;

    public CreditHelpDialog(Context context, boolean cvv) {
        this.context = context;
        this.cvv = cvv;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle(cvv ? "CVV" : "有效期")
                .setMessage(cvv ? "CVV是信用卡背面签名栏后的最后3位数字" : "有效期印在信用卡正面，格式为月/年")
                .setPositiveButton("知道了", null)
                .show();
    }
}
