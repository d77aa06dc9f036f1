// Stand-in for the shark utils library's NumberUtils: only the digit check is used.
package com.shark.utils.library.core;

public class NumberUtils {

    /** True for a non-empty string of ASCII digits only, e.g. "12"; false for "", "-1" or "1.5". */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
