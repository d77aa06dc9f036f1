package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The car model row: picks the model to try.
 */
public class ReserveMenuClickListener implements View.OnClickListener {

    private final OrderCarShiJiaReserveActivity activity;

    public ReserveMenuClickListener(OrderCarShiJiaReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doShowMenu();
    }
}
