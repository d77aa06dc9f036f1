package com.zentafen.android.business.ordercar.tripend;

/**
 * Held by the end-of-trip screen; the screen does its work itself, so this holds nothing.
 */
public class EndTripHelper {
}
