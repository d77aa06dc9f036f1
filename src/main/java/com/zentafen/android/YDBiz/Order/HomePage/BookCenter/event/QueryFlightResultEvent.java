/*
 * Pairs a flight info result with an integer result code. Both are set once in the constructor and
 * are only read back through getters.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;

public class QueryFlightResultEvent {
    private FlightInfoModle result;
    private int resultCode;

    public QueryFlightResultEvent(FlightInfoModle result, int resultCode) {
        this.result = result;
        this.resultCode = resultCode;
    }

    public FlightInfoModle getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }
}
