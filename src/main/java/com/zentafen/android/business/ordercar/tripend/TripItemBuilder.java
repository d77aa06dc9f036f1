/*
 * Builds the body view of the end-of-trip screen in code from a trip state and the order. The fee
 * line shows a waiting message for states 1, 8, 9 and 16. It shows the company-paid total for 7,
 * the amount to pay for 3 and 6, and the real total otherwise. Distance and time follow, except in
 * states 1 and 8.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.business.model.BOrderEntity;

import java.util.Locale;

/**
 * The body of the end-of-trip screen for a trip state: the fee (or why it is not final yet), the
 * distance and the time of the trip.
 */
public class TripItemBuilder {

    private final int state;
    private final Activity activity;
    private final BOrderEntity order;

    private TripItemBuilder(int state, Activity activity, BOrderEntity order) {
        this.state = state;
        this.activity = activity;
        this.order = order;
    }

    public static TripItemBuilder create(int state, Activity activity, BOrderEntity order) {
        return new TripItemBuilder(state, activity, order);
    }

    public View getView() {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(40, 30, 40, 30);
        TextView fee = new TextView(activity);
        fee.setTextSize(24);
        fee.setTextColor(Color.BLACK);
        switch (state) {
            case 1:
                fee.setText("账单确认中");
                break;
            case 8:
                fee.setText("为了保护您的利益，我们正在进行核查，请稍等...");
                break;
            case 9:
            case 16:
                fee.setText("正在核查您的账单疑议...");
                break;
            case 7:
                fee.setText(String.format(Locale.getDefault(), "¥%.2f（企业支付）", order.realTotalAmount));
                break;
            default:
                // States 3 and 6 show the amount still to pay; the others show the real total.
                // Both use two decimals, so 35.5 becomes ¥35.50.
                fee.setText(String.format(Locale.getDefault(), "¥%.2f", state == 3 || state == 6 ? order.payAmount : order.realTotalAmount));
                break;
        }
        body.addView(fee);
        if (state != 1 && state != 8) {
            TextView detail = new TextView(activity);
            detail.setTextColor(Color.GRAY);
            detail.setText(String.format(Locale.getDefault(), "里程%.1f公里  时长%d分钟", order.realPaymentKilos,
                    Math.max(0, (order.endTime - order.startTime) / 60000)));
            body.addView(detail);
        }
        // Only the unpaid states 3 and 6 get the red to-pay tip below the details.
        if (state == 3 || state == 6) {
            TextView tip = new TextView(activity);
            tip.setTextColor(Color.RED);
            tip.setText("待支付");
            body.addView(tip);
        }
        return body;
    }
}
