package com.zentafen.android.my.invoice;

import org.json.JSONObject;

/**
 * Reads the envelope ({"ret_code", "ret_msg", "result"}) of the answers of the invoice requests.
 */
class InvoiceResponses {

    /** The envelope, or null when the answer isn't one. */
    static JSONObject envelope(int rstCode, Object o) {
        if (rstCode != 200 || o == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            return json.optInt("ret_code") == 200 ? json : null;
        } catch (Exception e) {
            return null;
        }
    }
}
