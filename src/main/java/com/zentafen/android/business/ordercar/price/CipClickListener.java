package com.zentafen.android.business.ordercar.price;

import android.view.View;

/**
 * The CIP mark: tells what the airport VIP service included in the fare is.
 */
public class CipClickListener implements View.OnClickListener {

    private final CarfareActivity activity;

    public CipClickListener(CarfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMessageDialog("车费含机场CIP贵宾服务：专属通道与休息室接待。");
    }
}
