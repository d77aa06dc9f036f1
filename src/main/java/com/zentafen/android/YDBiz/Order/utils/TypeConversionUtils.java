package com.zentafen.android.YDBiz.Order.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between comma-joined id strings, such as "1,5", and their id lists.
 */
public class TypeConversionUtils {

    /**
     * "1,5" gives {1, 5}; blank parts and parts that are no number are skipped; null gives {}.
     */
    public static Integer[] getIntegerArray(String ids) {
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            for (String id : ids.split(",")) {
                try {
                    list.add(Integer.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    // not an id
                }
            }
        }
        return list.toArray(new Integer[list.size()]);
    }

    /**
     * {1, 5} gives "1,5"; null or empty gives "".
     */
    public static String getString(List<Integer> ids) {
        return ids == null ? "" : TextUtils.join(",", ids);
    }
}
