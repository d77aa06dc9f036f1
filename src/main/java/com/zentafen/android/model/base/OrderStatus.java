/*
 * Serializable class with no fields beyond its serialVersionUID and no methods.
 */
package com.zentafen.android.model.base;

import java.io.Serializable;

public class OrderStatus implements Serializable {

    private static final long serialVersionUID = -6941270004853480970L;

}
