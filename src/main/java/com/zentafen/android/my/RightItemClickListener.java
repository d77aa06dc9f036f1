/*
 * Click handler for a row of the privilege list that opens the row's page in the common web view.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.model.MessageItem;

/**
 * A row of the user centre's list: opens its page.
 */
class RightItemClickListener implements View.OnClickListener {

    private final MyPrivilegeActivity activity;
    private final MessageItem item;

    RightItemClickListener(MyPrivilegeActivity activity, MessageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Prefers the item's url and falls back to its link; when both are empty nothing opens.
        String url = TextUtils.isEmpty(item.getUrl()) ? item.getLink() : item.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The address goes in the "url" extra of an explicit intent to the web view activity.
            activity.startActivity(new Intent(activity, CommonWebViewActivity.class).putExtra("url", url));
        }
    }
}
