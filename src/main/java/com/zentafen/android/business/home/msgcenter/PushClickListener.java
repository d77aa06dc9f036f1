/*
 * Captures one notification and its context when the card is built. A tap passes both to the
 * view's onPushClick.
 */
package com.zentafen.android.business.home.msgcenter;

import android.content.Context;
import android.view.View;

import com.zentafen.android.business.home.HomeNotificationEntity;

/**
 * A tap on a pushed message's card: opens what the message points at.
 */
public class PushClickListener implements View.OnClickListener {

    private final MsgCenterView view;
    private final HomeNotificationEntity notification;
    private final Context context;

    public PushClickListener(MsgCenterView view, HomeNotificationEntity notification, Context context) {
        this.view = view;
        this.notification = notification;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Uses the context and notification captured at creation, not the tapped view.
        view.onPushClick(context, notification);
    }
}
