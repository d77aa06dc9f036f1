/*
 * Contract for each journey-card state: one method fills the card view from a notification, and
 * the other handles a tap on it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.IJourneyView;

public interface IJourneyState {

    /**
     * Intent extra key under which each state here passes the OrderInfo to the opened screen.
     */
    String BORDER_ENTITY_KEY = "borderentity_key";

    void performLayout(IJourneyView journeyView, HomeNotificationEntity homeNotificationEntity);

    void performClickEvent(Context context, HomeNotificationEntity entity);
}
