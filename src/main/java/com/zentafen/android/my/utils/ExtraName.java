package com.zentafen.android.my.utils;

/**
 * Names of the intent extras the credit card and coupon screens pass each other.
 */
public class ExtraName {
    /** What the card page does after binding (an int, see CreditAddSecondActivity). */
    public static final String RESULT = "result";
    /** The page the card binding opens. */
    public static final String URL = "url";
    /** 1 when the card page is opened from the order's account check. */
    public static final String IDENTIFY = "identify";
}
