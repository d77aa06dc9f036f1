package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

/**
 * Answer of closing a password-free payment.
 */
public class CloseNonSecrectPayEntity implements Serializable {
}
