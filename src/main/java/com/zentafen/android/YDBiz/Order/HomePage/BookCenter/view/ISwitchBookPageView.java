/*
 * Adds setting and clearing a flight number to the booking page callbacks.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view;

public interface ISwitchBookPageView extends IBaseBookPageView {
    void setFlightNumber(String flightNumber, String airlineName, String departureCity, String deptCity, String dateStr);
    void clearFlightNumber();
}
