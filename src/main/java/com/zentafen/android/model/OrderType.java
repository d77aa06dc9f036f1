/*
 * Serializable type with no members beyond its serialVersionUID.
 */
package com.zentafen.android.model;

import java.io.Serializable;

/**
 * 订单类型
 */
public class OrderType implements Serializable{

    private static final long serialVersionUID = 7035379429852913503L;
}
