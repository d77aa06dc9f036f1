package com.zentafen.android.business.model;

/**
 * The status of an order as the status query answers it.
 */
public class OrderStatus {

    private final int status;

    public OrderStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
