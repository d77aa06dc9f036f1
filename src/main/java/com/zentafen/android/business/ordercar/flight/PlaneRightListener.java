/*
 * Opens a web page for the title bar link of the plane screen, using the link helper's current
 * link info. With no helper or no info, the tap does nothing.
 */
package com.zentafen.android.business.ordercar.flight;

import android.view.View;

import com.zentafen.android.common.CommonWebViewActivity;

/**
 * Title bar link of the airport screen: opens the city's link page.
 */
public class PlaneRightListener implements View.OnClickListener {

    private final OrderCarPlaneActivity activity;

    public PlaneRightListener(OrderCarPlaneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both null checks come before the URL is read.
        if (activity.getLinkHelper() != null && activity.getLinkHelper().getLinkInfo() != null) {
            activity.startActivity(CommonWebViewActivity.createIntent(activity,
                    activity.getLinkHelper().getLinkInfo().getUrl()));
        }
    }
}
