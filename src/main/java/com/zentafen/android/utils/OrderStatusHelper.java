package com.zentafen.android.utils;

import android.content.Context;

/**
 * The driver of an order under way on the chat map: each update of the order or of the driver
 * keeps his position followed (SyncManager); his arrival at the start ends it.
 */
public class OrderStatusHelper {

    private static final OrderStatusHelper INSTANCE = new OrderStatusHelper();

    public static OrderStatusHelper getInstance() {
        return INSTANCE;
    }

    public void handleUpdate(Context context, long orderId, long driverId) {
        SyncManager.getInstance().startSync(context, driverId, orderId);
    }

    public void handleArrived(Context context, long orderId, long driverId) {
        SyncManager.getInstance().stopSync(context, driverId, orderId);
    }
}
