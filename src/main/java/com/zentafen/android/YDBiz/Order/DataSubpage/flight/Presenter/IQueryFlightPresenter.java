package com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter;

import android.content.Context;

public interface IQueryFlightPresenter {

    /**
     * Makes every pending query stale. Each query takes its own id, so the value returned is not
     * passed to them.
     */
    int increaseRequestId();

    void queryFlightHistory();

    void queryFlightNumberByKeyword(String keyword ,int num);

    void queryFlightInfo(Context activity ,String flightNumber,String date);
}
