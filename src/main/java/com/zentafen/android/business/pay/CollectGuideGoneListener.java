package com.zentafen.android.business.pay;

import com.zentafen.android.guideview.view.GuideView;

/**
 * The guide to collecting the driver was closed. It was already marked as shown when it opened
 * (GuideViewUtils.shouldShowGuide), so nothing is left to do.
 */
public class CollectGuideGoneListener implements GuideView.OnGuideViewGoneListener {

    private final OrderConfirmActivity activity;

    public CollectGuideGoneListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideViewGone(GuideView guideView) {
    }
}
