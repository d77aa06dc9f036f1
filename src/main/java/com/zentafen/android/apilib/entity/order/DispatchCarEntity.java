package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * Answer of a dispatch request for an order.
 */
public class DispatchCarEntity implements Serializable {
}
