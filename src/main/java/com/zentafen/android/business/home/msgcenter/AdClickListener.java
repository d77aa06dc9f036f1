package com.zentafen.android.business.home.msgcenter;

import android.content.Context;
import android.view.View;

import com.zentafen.android.business.home.HomeNotificationEntity;

/**
 * A tap on the card: opens the page of the order (or message) it shows.
 */
public class AdClickListener implements View.OnClickListener {

    private final MsgCenterView view;
    private final Context context;
    private final HomeNotificationEntity notification;

    public AdClickListener(MsgCenterView view, Context context, HomeNotificationEntity notification) {
        this.view = view;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        view.onNotificationClick(context, notification);
    }
}
