/*
 * Declares what a passenger-selection screen must offer: showing a passenger's details, taking a
 * NewHistoryPassengerAdapter, reading and setting name and number, and starting or stopping its
 * list, show and hide animations.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View;

import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter.NewHistoryPassengerAdapter;

/**
 * 乘车人接口
 */
public interface ISelectPassengerView {
    void show(String name, String num, String avatar, String destination, int cityId);

    void resetListView();

    void setAdapter(NewHistoryPassengerAdapter adapter);

    void displayTicket();

    void setTelCodeNumber(String num, String tel_country_code);

    void setName(String name);

    String getName();

    String getNumber();

    void startListAnimation();

    void stopListAnimation();

    void startShowAnimation();

    void stopShowAnimation();

    void startHideAnimation();

    void stopHideAnimation();
}
