package com.zentafen.android.my;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.model.CarTypeEntry;

/**
 * The free ride popup's picture opens the offer's page: the popup info's address, or the car
 * type's own for content type 1 or without popup info (as the title, text and picture are chosen).
 */
class FreeRidePopClickListener implements View.OnClickListener {

    private final ShareAppActivity activity;
    private final CarTypeEntry carTypeEntry;

    FreeRidePopClickListener(ShareAppActivity activity, CarTypeEntry carTypeEntry) {
        this.activity = activity;
        this.carTypeEntry = carTypeEntry;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        String url = carTypeEntry.getContent_type() != 1 && carTypeEntry.getCarTypeEntryPopupInfoEntry() != null
                ? carTypeEntry.getCarTypeEntryPopupInfoEntry().getUrl() : carTypeEntry.getWebviewUrl();
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(CommonWebViewActivity.createIntent(activity, url));
        }
    }
}
