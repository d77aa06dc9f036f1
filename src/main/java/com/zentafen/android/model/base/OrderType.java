/*
 * Serializable class whose body declares only a serialVersionUID.
 */
package com.zentafen.android.model.base;

import java.io.Serializable;

/**
 * 订单类型
 */
public class OrderType implements Serializable {

    private static final long serialVersionUID = 7035379429852913503L;
}
