package com.zentafen.eganalyticssdk.utils;

import org.json.JSONObject;

/**
 * JSON text laid out over lines for the log.
 */
public class JSONUtils {

    public static String formatJson(String jsonStr) {
        try {
            return new JSONObject(jsonStr).toString(4);
        } catch (Exception e) {
            return jsonStr;
        }
    }
}
