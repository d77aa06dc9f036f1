/*
 * Clickable span in the feedback hint that opens the customer service web page. It builds the page
 * address from the customer service base URL plus an open-service query. It then dispatches a
 * go-to-activity message through the message bus, titled "在线客服".
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.utils.CustomServiceUtils;

/**
 * "Use the online service" in the feedback hint opens the customer service page.
 */
class OnlineServiceClickSpan extends ClickableSpan {

    private final Activity activity;

    OnlineServiceClickSpan(Activity activity) {
        this.activity = activity;
    }

    /**
     * Navigation goes through the message bus rather than startActivity, so the receiver of
     * MSG_ACTION_GO_ACTIVITY decides how the page opens.
     */
    @Override
    public void onClick(View widget) {
        String url = CustomServiceUtils.customServiceUrl + CustomServiceUtils.getOpenCustomerServiceUrl("0");
        LeMessageManager.getInstance().dispatchMessage(activity,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(activity).create("在线客服", url)));
    }

    /**
     * Does not call super, so the span takes neither the link colour nor an underline and draws in
     * the surrounding text's paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
