package com.zentafen.android.business.journey;

import android.view.View;

import com.zentafen.android.view.DialogUtils;

/**
 * The "you order, I pay" banner: tells what the offer is and how much it pays.
 */
public class PayImageClickListener implements View.OnClickListener {

    private final ChangePassengerLayout layout;

    public PayImageClickListener(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.payName != null && !layout.isActivityFinishing()) {
            String amount = layout.payAmount == null ? "" : "\n" + layout.payAmount + "元";
            DialogUtils.showAlert(layout.getContext(), layout.payName + amount, "知道了");
        }
    }
}
