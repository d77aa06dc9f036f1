package com.zentafen.android.business.ordercar.tripend;

import org.json.JSONObject;

/**
 * Reads the backend's answer to "is the order paid".
 */
class PayStatusSupport {

    static boolean isPaid(int retCode, JSONObject result) {
        return retCode == 200 && result != null
                && (result.optInt("pay_status") == 3 || result.optBoolean("paid"));
    }
}
