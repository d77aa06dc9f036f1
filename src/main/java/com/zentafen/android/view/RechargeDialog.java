/*
 * Shows the recharge amount, with optional description lines, in an alert with two pay buttons.
 * Each button reports a pay type constant to the listener. At most one dialog is kept, and each
 * show closes the previous one first.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Shows the amount to recharge and lets the user pay it by Alipay (pay type 1) or WeChat (2).
 */
public class RechargeDialog {

    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    public interface RechargeListener {
        void onPayTypeSelected(int payType);
    }

    private final Context context;
    private final RechargeListener listener;
    /**
     * Holds the dialog shown last; it is replaced on each show and stays null until the first
     * show.
     */
    private AlertDialog dialog;

    public RechargeDialog(Context context, RechargeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The whole amount is turned into text, so 50 is shown as 50 with the yuan unit.
     */
    public void showWithAmount(int amount) {
        showAmount(String.valueOf(amount), null, null);
    }

    public void showAmount(String amount, String desc, String subdesc) {
        // Closing the earlier dialog first keeps two recharge dialogs from stacking.
        dismiss();
        // Each non-empty desc or subdesc goes on its own line under the amount, and a null or
        // empty one adds no line.
        StringBuilder message = new StringBuilder("充值金额：").append(amount).append("元");
        if (!TextUtils.isEmpty(desc)) {
            message.append('\n').append(desc);
        }
        if (!TextUtils.isEmpty(subdesc)) {
            message.append('\n').append(subdesc);
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("微信支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPayTypeSelected(PAY_TYPE_WECHAT);
                    }
                })
                .setPositiveButton("支付宝支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPayTypeSelected(PAY_TYPE_ALIPAY);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Does nothing before the first show or when the dialog is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
