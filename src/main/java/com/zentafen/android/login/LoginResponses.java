package com.zentafen.android.login;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Reads the message ("ret_msg") of a login request's answer text.
 */
final class LoginResponses {

    private LoginResponses() {
    }

    static String message(Object body, String fallback) {
        try {
            String msg = new JSONObject(String.valueOf(body)).optString("ret_msg");
            return TextUtils.isEmpty(msg) ? fallback : msg;
        } catch (Exception e) {
            return fallback;
        }
    }
}
