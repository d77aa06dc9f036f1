/*
 * Each show() builds a fresh AlertDialog with the number as its message, and display() is an alias
 * for it.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a service phone number and dials it when the user confirms.
 */
public class ContactDialog {

    private final Context context;
    private final String phone;

    public ContactDialog(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Spaces and dashes are stripped first, so "12-34 56" becomes tel:123456.
                        // ACTION_DIAL only fills in the dialer and does not place the call.
                        // NEW_TASK lets a non-activity context start it.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace(" ", "").replace("-", "")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    public void display() {
        show();
    }
}
