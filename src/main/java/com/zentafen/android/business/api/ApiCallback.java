package com.zentafen.android.business.api;

import org.json.JSONObject;

/**
 * Answer of an order request: the backend's ret_code (or -1 when nothing came), its result object
 * (null when the result is no object) and its message.
 */
public interface ApiCallback {

    void onResult(int retCode, JSONObject result, String message);
}
