/*
 * Each display() call builds and shows a fresh AlertDialog. The negative button only closes it,
 * and the positive one sends a go-activity message through the message bus.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zentafen.android.messagebus.configs.my.credit.CreditMainActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

/**
 * Asks the passenger to bind a credit card and opens the credit card screen on confirm.
 */
public class BindCreditCardDialog {

    private final Context context;

    public BindCreditCardDialog(Context context) {
        this.context = context;
    }

    public void display() {
        new AlertDialog.Builder(context)
                .setMessage("该行程需要绑定信用卡，是否现在绑定？")
                .setNegativeButton("暂不绑定", null)
                .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The card screen config is created with this class's simple name, wrapped
                        // in a MSG_ACTION_GO_ACTIVITY message, and dispatched with the dialog's
                        // context.
                        LeMessageManager.getInstance().dispatchMessage(context,
                                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CreditMainActivityConfig(context).create(BindCreditCardDialog.class.getSimpleName())));
                    }
                })
                .show();
    }
}
