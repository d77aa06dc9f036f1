package com.zentafen.android.config;

/**
 * A bank whose credit cards can be bound: its code and its name.
 */
public class CreditCard {

    private final String bankCode;
    private final String name;

    public CreditCard(String bankCode, String name) {
        this.bankCode = bankCode;
        this.name = name;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getName() {
        return name;
    }
}
