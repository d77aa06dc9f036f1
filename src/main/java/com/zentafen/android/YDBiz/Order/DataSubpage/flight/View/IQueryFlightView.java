/*
 * Receives flight query outcomes: flight-number lists for history and keyword search, lists of
 * flight info, and failed, not-found, late and unsupported cases; ImpQueryFlightPresenter never
 * calls backSelectResult.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;

import java.util.List;

public interface IQueryFlightView {

    void handleFlightHistory(List<String> flightNumberList);

    void handleFlightNumber(List<String> flightNumberList);

    void handleFlightInfo(List<FlightInfoModle> flightInfoModleList);

    void handleQueryFlightInfoFailed(String type);

    void handleQueryFlightInfoNoFount();

    void backSelectResult(FlightInfoModle flightInfoModle);

    void handleFlightTimeLate();

    void handleNoSupportFlight(String type);

}
