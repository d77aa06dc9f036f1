/*
 * Lenient string-to-number parsing that returns a default or zero instead of throwing, plus a
 * null-safe list check and a dotted version comparison. Each parser falls back for null or empty
 * text and for any text the standard parser rejects. The version comparison pads the shorter
 * version with zeros and compares it segment by segment.
 */
package com.zentafen.android.commonutils.Utils;

import android.text.TextUtils;

import java.util.List;

public class BaseTypeUtils {
    public BaseTypeUtils() {
    }

    /**
     * Both "12a" and "3000000000" (out of int range) make Integer.parseInt throw, so each returns
     * def, as null or empty input does.
     */
    public static int stoi(String str, int def) {
        if (TextUtils.isEmpty(str)) {
            return def;
        } else {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static float stof(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0.0F;
        } else {
            try {
                // Every comma becomes a point, so "1,5" parses as 1.5 and "1,000" becomes "1.000",
                // which is 1.0.
                if (str.contains(",")) {
                    str = str.replace(",", ".");
                }

                return Float.parseFloat(str);
            } catch (NumberFormatException e) {
                return 0.0F;
            }
        }
    }

    public static long stol(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0L;
        } else {
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
    }

    /**
     * Unlike the one-argument overload, this prints the parse failure before returning def.
     */
    public static long stol(String str, long def) {
        if (TextUtils.isEmpty(str)) {
            return def;
        } else {
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return def;
            }
        }
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns true only when v0 is strictly newer than v1, and an empty v0 gives false. For
     * example, "1.2.1" against "1.2" pads the shorter one to 1.2.0, and the third segment 1 > 0
     * gives true.
     */
    public static boolean versionCompare(String v0, String v1) {
        if (TextUtils.isEmpty(v0)) {
            return false;
        } else {
            String[] verArr0 = v0.split("\\.");
            String[] verArr1 = v1.split("\\.");
            int[] iVerArr0 = new int[verArr0.length];
            int[] iVerArr1 = new int[verArr1.length];
            for(int i = 0; i < verArr0.length; ++i) {
                iVerArr0[i] = Integer.parseInt(verArr0[i]);
            }

            for(int i = 0; i < verArr1.length; ++i) {
                iVerArr1[i] = Integer.parseInt(verArr1[i]);
            }

            // Copies the shorter array into tmp, padded with zeros, so both sides walk the same
            // length. Equal lengths take the else branch, where tmp holds v0's segments.
            if (iVerArr0.length > iVerArr1.length) {
                int[] tmp = new int[iVerArr0.length];

                int i;
                for(i = 0; i < iVerArr1.length; ++i) {
                    tmp[i] = iVerArr1[i];
                }

                for(i = iVerArr1.length; i < iVerArr0.length; ++i) {
                    tmp[i] = 0;
                }

                for(i = 0; i < iVerArr0.length; ++i) {
                    if (iVerArr0[i] > tmp[i]) {
                        return true;
                    }

                    if (iVerArr0[i] < tmp[i]) {
                        return false;
                    }
                }
            } else {
                int[] tmp = new int[iVerArr1.length];

                int i;
                for(i = 0; i < iVerArr0.length; ++i) {
                    tmp[i] = iVerArr0[i];
                }

                for(i = iVerArr0.length; i < iVerArr1.length; ++i) {
                    tmp[i] = 0;
                }

                for(i = 0; i < iVerArr1.length; ++i) {
                    if (tmp[i] > iVerArr1[i]) {
                        return true;
                    }

                    if (tmp[i] < iVerArr1[i]) {
                        return false;
                    }
                }
            }

            // Reached when every segment matches, as with "2.0" and "2", so equal versions do not
            // count as newer.
            return false;
        }
    }
}
