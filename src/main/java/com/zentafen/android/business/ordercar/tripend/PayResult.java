package com.zentafen.android.business.ordercar.tripend;

import org.json.JSONObject;

/**
 * The answer of paying an order: the backend's code, its message and its result.
 */
public class PayResult {

    final int code;
    final String message;
    final JSONObject data;

    PayResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
