/*
 * Field-less event class; an instance carries no data beyond its type.
 */
package com.zentafen.android.messagebus.event;

public class TravelEvent {
    public static class CancelTripAfterBackEvent {
        public CancelTripAfterBackEvent() {
        }
    }
}
