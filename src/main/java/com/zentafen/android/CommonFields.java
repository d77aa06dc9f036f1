package com.zentafen.android;

/**
 * Marks shared by the classic order screens: KEY_VALUES is 1002 once an order was placed from the
 * ASAP screens, KEY_VALUES_TTEMP is 1003 when the user decide screens must lead back home.
 */
public class CommonFields {

	public static int KEY_VALUES = 0;

	public static int KEY_VALUES_TTEMP = 0;
}
