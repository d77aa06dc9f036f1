package com.zentafen.android.utils;

import org.json.JSONObject;

public class StringUtil {

    /**
     * "k1=v1&k2=v2" (or "k={v};..." with ";") split on the separator into a JSON object; braces
     * around a value are dropped.
     */
    public static JSONObject string2JSON(String str, String split) {
        JSONObject json = new JSONObject();
        if (str == null) {
            return json;
        }
        for (String pair : str.split(split)) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1).trim();
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            try {
                json.put(pair.substring(0, eq).trim(), value);
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /** Drops characters that break the order request: quotes, backslash, angle brackets, &, line breaks. */
    public static String replaceSpecialCharacter2(String text) {
        return text == null ? "" : text.replaceAll("[\"'\\\\<>&\\r\\n\\t]", "");
    }
}
