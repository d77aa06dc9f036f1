/*
 * Plain holder for a corporate account's amount, id, name, credit and order permission, filled
 * through its setters. toString leaves out can_order.
 */
package com.zentafen.android.model;

public class CorporatesEntity {
	private double c_amount;
	private long c_id;
	private String c_name, c_credit;

	/**
	 * Defaults to 0 until set.
	 */
	private int can_order;

	public int getCan_order() {
		return can_order;
	}

	public void setCan_order(int can_order) {
		this.can_order = can_order;
	}

	public double getC_amount() {
		return c_amount;
	}

	public void setC_amount(double c_amount) {
		this.c_amount = c_amount;
	}

	public long getC_id() {
		return c_id;
	}

	public void setC_id(long c_id) {
		this.c_id = c_id;
	}

	public String getC_Name() {
		return c_name;
	}

	/**
	 * The setter and getter use the C_Name spelling while the field is c_name.
	 */
	public void setC_Name(String name) {
		this.c_name = name;
	}

	public String getC_credit() {
		return c_credit;
	}

	public void setC_credit(String c_credit) {
		this.c_credit = c_credit;
	}

	@Override
	public String toString() {
		return "CorporatesEntity [c_amount=" + c_amount + ", c_id=" + c_id + ", c_name=" + c_name + ", c_credit=" + c_credit + "]";
	}

}
