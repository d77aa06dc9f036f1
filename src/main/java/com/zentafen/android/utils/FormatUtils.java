package com.zentafen.android.utils;

import java.math.BigDecimal;

public class FormatUtils {

    /** The value rounded to the given number of decimals, e.g. (12.345, 1) gives "12.3". */
    public static String formatDecimal(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
