/*
 * Marker event posted on RxBus when the protocol screen is closed with Back.
 */
package com.zentafen.android.YDBiz.Order.HomePage.UserProtocol;

public class UserProtocolEvent {

    public static class UserProtocolBackEvent{

    }
}
