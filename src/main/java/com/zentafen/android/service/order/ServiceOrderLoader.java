package com.zentafen.android.service.order;

import com.baidu.location.CoordType;

import org.json.JSONObject;

/**
 * Loads an order (its details, with positions in the given coordinate system).
 */
public interface ServiceOrderLoader {

    /**
     * The answer: the order when it could be loaded, else null with the message.
     */
    interface Callback {
        void onOrderInfo(JSONObject order, String message);
    }

    void requestOrderInfo(String orderId, CoordType coordType, Callback callback);
}
