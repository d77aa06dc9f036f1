/*
 * Handles a click on the short-trip popup's picture. It logs the click for the tracing agent and
 * reports share type 0. It then opens the popup's URL in the common web view when one is set.
 */
package com.zentafen.android.my;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.specialcar.entity.CityOrderShortPopInfo;

/**
 * The short-trip popup's picture is reported (as its explanation link) and opens the popup's page.
 */
class ShortPopClickListener implements View.OnClickListener {

    private final ShareAppActivity activity;
    private final CityOrderShortPopInfo popInfo;

    ShortPopClickListener(ShareAppActivity activity, CityOrderShortPopInfo popInfo) {
        this.activity = activity;
        this.popInfo = popInfo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The report runs before the URL check, so it is sent even when no page opens.
        activity.reportShareType(0);
        if (!TextUtils.isEmpty(popInfo.getUrl())) {
            activity.startActivity(CommonWebViewActivity.createIntent(activity, popInfo.getUrl()));
        }
    }
}
