package com.zentafen.android.commonutils.Utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Null, empty, blank and the literal "null" count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True when any of the strings is empty.
     */
    public static boolean isEmpty(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String s : strs) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
    }

    /**
     * Full pinyin (no tones) of the Chinese characters; other characters stay as they are.
     */
    public static String getPinYin(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (RealmObjectContextHolder.Token token : RealmObjectContextHolder.getInstance().get(str)) {
            sb.append(token.target);
        }
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Upper-case first letters, e.g. "张三" gives "ZS"; other characters stay as they are.
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (RealmObjectContextHolder.Token token : RealmObjectContextHolder.getInstance().get(str)) {
            sb.append(token.target.length() > 0 ? token.target.charAt(0) : ' ');
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
