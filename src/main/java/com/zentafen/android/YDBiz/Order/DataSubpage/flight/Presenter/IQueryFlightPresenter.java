package com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter;

import android.content.Context;

public interface IQueryFlightPresenter {

    /**
     * Gives the value that queryFlightNumberByKeyword expects as requestId.
     */
    int increaseRequestId();

    void queryFlightHistory();

    void queryFlightNumberByKeyword(String keyword ,int requestId);

    void queryFlightInfo(Context activity ,String flightNumber,String date);
}
