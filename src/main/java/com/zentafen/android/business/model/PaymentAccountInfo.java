package com.zentafen.android.business.model;

/**
 * The account an order is charged to: its name and id (0 for the private account).
 */
public class PaymentAccountInfo {

    public String name;
    public long id;
}
