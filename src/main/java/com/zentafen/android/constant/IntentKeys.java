package com.zentafen.android.constant;

import com.zentafen.android.my.utils.ExtraName;

/**
 * Names of intent extras shared between screens.
 */
public class IntentKeys {
    /** How the card page was reached (1: from an order). */
    public static final String EXTRA_TYPE = "extra_type";
    /** What the card page does after binding (1: answer RESULT_OK). */
    public static final String KEY_SOURCE = ExtraName.RESULT;
    /** The page the card binding opens. */
    public static final String KEY_LINK = ExtraName.URL;
}
