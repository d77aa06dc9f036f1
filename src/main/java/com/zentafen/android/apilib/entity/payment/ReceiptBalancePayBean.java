package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

/**
 * Answer of paying a receipt from the balance.
 */
public class ReceiptBalancePayBean implements Serializable {
}
