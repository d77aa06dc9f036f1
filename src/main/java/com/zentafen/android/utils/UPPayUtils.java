package com.zentafen.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 银联支付结果提示框
 */
public class UPPayUtils {

    /** A dialog with a title, a message and up to two buttons; a null button text leaves that button out. */
    public static void showAlertDlg(Context context, String title, String msg, String positiveText,
                                    DialogInterface.OnClickListener positive, String negativeText,
                                    DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.create().show();
    }
}
