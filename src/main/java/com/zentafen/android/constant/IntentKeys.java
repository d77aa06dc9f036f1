package com.zentafen.android.constant;

/**
 * Names of intent extras shared between screens.
 */
public class IntentKeys {
    /** How the card page was reached (1: from an order). */
    public static final String EXTRA_TYPE = "extra_type";
}
