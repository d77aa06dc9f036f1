/*
 * Shows an alert that announces a gift, or a reward when isReward is true, with the gift's title
 * as its message. A close button is always present. When the gift has a link, a second button
 * sends a message through the app's message bus to open that link in the in-app web page.
 */
package com.zentafen.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zentafen.android.business.model.HomeData;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

/**
 * Announces a gift (or a reward when isReward) and opens its page on confirm.
 */
public class GiftDialog {

    private final Context context;
    private final HomeData.GiftInfo giftInfo;
    private final boolean isReward;

    public GiftDialog(Context context, HomeData.GiftInfo giftInfo, boolean isReward) {
        this.context = context;
        this.giftInfo = giftInfo;
        this.isReward = isReward;
    }

    public void show() {
        // The title depends only on isReward, and a null giftInfo still shows the dialog, with an
        // empty message.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(isReward ? "恭喜您获得奖励" : "送您一份礼物")
                .setMessage(giftInfo == null ? "" : giftInfo.getTitle())
                .setNegativeButton("关闭", null);
        // The view button is added only for a non-null gift with a non-empty url, so without a
        // link the dialog offers only close.
        if (giftInfo != null && !TextUtils.isEmpty(giftInfo.getUrl())) {
            builder.setPositiveButton("查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The gift's title and url go into a page config, and the message manager
                    // opens the page.
                    LeMessageManager.getInstance().dispatchMessage(context,
                            new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(context).create(giftInfo.getTitle(), giftInfo.getUrl())));
                }
            });
        }
        builder.show();
    }
}
