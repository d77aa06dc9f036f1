package com.zentafen.android.business.model;

import java.io.Serializable;

/**
 * The order a credit card is added or checked for.
 */
public class CreditCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public long orderId;
}
