/*
 * Static helpers: one parses a comma-separated string into integers, and the other is a variadic
 * emptiness test that treats null, blank text, the text "null", TextViews with no text, and
 * numeric zeros as empty.
 */
package com.zentafen.android.BaseData.Util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：BaseDataUtil
 */
public class BaseDataUtil {
    /**
     * 逗号分隔的String转成Integer List集合
     */
    public static List<Integer> getIntegerList(String res) {
        // Null or empty input yields an empty list, never null.
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(res)) {
            // In the split branch each piece is trimmed, so "3, 4" gives [3, 4], and "1,2," gives
            // [1, 2] because split drops trailing empty strings. An empty middle piece such as
            // "1,,2" throws NumberFormatException. The single-value branch does not trim, so " 3"
            // throws.
            if (res.contains(",")) {
                String[] reses = res.split(",");
                for (String s : reses) {
                    list.add(Integer.parseInt(s.trim()));
                }
            } else {
                list.add(Integer.parseInt(res));
            }
        }
        return list;
    }


    /**
     * Returns true as soon as any one item is empty. No arguments gives false. Types not listed,
     * such as a Long 0, count as non-empty unless they are null.
     */
    public static boolean isEmpty(Object... items) {
        for (int i = 0; i < items.length; i++) {
            if (null == items[i]) {
                return true;
            } else if (items[i] instanceof CharSequence) {
                CharSequence cArg = (CharSequence) items[i];
                // The comparison ignores case, so "NULL" and "Null" also count as empty.
                if (null == cArg || TextUtils.isEmpty(cArg) || "null".equalsIgnoreCase(cArg.toString())) {
                    return true;
                }
            } else if (items[i] instanceof TextView) {
                TextView mTextView = (TextView) items[i];
                if (null == mTextView || TextUtils.isEmpty(mTextView.getText())) {
                    return true;
                }
            } else if (items[i] instanceof Integer) {
                Integer iArg = (Integer) items[i];
                if (iArg == 0) {
                    return true;
                }
            } else if (items[i] instanceof Double) {
                Double dArg = (Double) items[i];
                // Unboxed comparison: -0.0 counts as empty, while NaN does not.
                if (dArg == 0) {
                    return true;
                }
            } else if (items[i] instanceof Float) {
                Float fArg = (Float) items[i];
                if (fArg == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
