/*
 * Holds the name, display name, type, lengths and required flag of one card-form input. Each value
 * is set on its own through a setter, and toString prints them all together.
 */
package com.zentafen.android.model;

/**
 * One input field of a bank's card form.
 */
public class CreditCardBankFieldsEntry {
	private String name;
	private String display_name;
	private String type;
	private int length;
	private int max_length;
	private int required;

	public void setName(String name) {
		this.name = name;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setMax_length(int max_length) {
		this.max_length = max_length;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	@Override
	public String toString() {
		// Lists every field with its name; a string never set prints as "null" and an int never
		// set as 0.
		return "CreditCardBankFieldsEntry [name=" + name + ", display_name=" + display_name + ", type=" + type
				+ ", length=" + length + ", max_length=" + max_length + ", required=" + required + "]";
	}
}
