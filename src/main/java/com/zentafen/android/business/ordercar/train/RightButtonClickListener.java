/*
 * Click handler that opens the state helper's link URL in the common web view screen.
 */
package com.zentafen.android.business.ordercar.train;

import android.view.View;

import com.zentafen.android.common.CommonWebViewActivity;

/**
 * Title bar link of the station screen: opens the city's link page.
 */
public class RightButtonClickListener implements View.OnClickListener {

    private final OrderCarTrainActivity activity;

    public RightButtonClickListener(OrderCarTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Either the helper or its link info may be null. In that case the tap does nothing.
        if (activity.getStateHelper() != null && activity.getStateHelper().getLinkInfo() != null) {
            activity.startActivity(CommonWebViewActivity.createIntent(activity,
                    activity.getStateHelper().getLinkInfo().getUrl()));
        }
    }
}
