package com.zentafen.android.business.journey;

import android.view.View;

/**
 * While the driver comes, the tip of the chat's map tells how far he still is.
 */
public class ChatMapLocationCallback implements JourneyPresenter.DistanceCallback {

    private final ChatMapActivity activity;

    public ChatMapLocationCallback(ChatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDistance(double kilometers, int minutes) {
        if (activity.isFinishing() || activity.orderEntity == null || activity.orderEntity.status != 4) {
            return;
        }
        activity.bookTipView.setVisibility(View.VISIBLE);
        activity.bookTipView.setText(String.format("司机距您%.1f公里，约%d分钟", kilometers, minutes));
    }
}
