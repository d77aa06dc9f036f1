package com.zentafen.android.utils;

import java.math.BigDecimal;

/**
 * Small helpers of the order screens.
 */
public class OrderUtil {

    /** A price with at most two decimals and no trailing zeros ("12.50" gives "12.5"); other text as it is. */
    public static String formatPrice(String price) {
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price;
        }
    }

    /** True when any of the values is null or only blanks. */
    public static boolean isBlank(String... values) {
        for (String value : values) {
            if (value == null || value.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }
}
