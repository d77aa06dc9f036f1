/*
 * Serializable base for service price entries, holding only order_max_days through a getter and
 * setter; both price subclasses extend it.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;

public class ServicePriceEntry implements Serializable {

	private static final long serialVersionUID = -3770442484658674910L;

	private int order_max_days;

	public int getOrder_max_days() {
		return order_max_days;
	}

	public void setOrder_max_days(int order_order_max_days) {
		this.order_max_days = order_order_max_days;
	}

}
