/*
 * Parses trimmed text as an int or a long. A null value, an empty string, a non-integer such as
 * "4.2" or an out-of-range number all give defaultValue, while " 42 " gives 42.
 */
package com.zentafen.android.commonutils.Utils;

public class ParseUtils {

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
