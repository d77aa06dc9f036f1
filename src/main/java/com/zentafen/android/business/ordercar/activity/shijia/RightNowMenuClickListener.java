package com.zentafen.android.business.ordercar.activity.shijia;

import android.view.View;

/**
 * The car model row: picks the model to try.
 */
public class RightNowMenuClickListener implements View.OnClickListener {

    private final OrderCarShiJiaRightNowActivity activity;

    public RightNowMenuClickListener(OrderCarShiJiaRightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doShowMenu();
    }
}
