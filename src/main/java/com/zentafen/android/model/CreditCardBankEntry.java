/*
 * Describes one bank and its form fields as parsed from JSON. parserObjectJson reads "code" and
 * "name", then walks "fields", an array of arrays, turning each inner object into a
 * CreditCardBankFieldsEntry. The nested list keeps the grouping: one inner list for each inner
 * JSON array, in the same order.
 */
package com.zentafen.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardBankEntry {

	private ArrayList<CreditCardBankFieldsEntry> ListFields;
	/**
	 * Mirrors the shape of "fields": the outer index is the group and the inner index is the field
	 * within that group.
	 */
	private ArrayList<ArrayList<CreditCardBankFieldsEntry>> ArrayListFields;
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<CreditCardBankFieldsEntry> getListFields() {
		return ListFields;
	}

	public void setListFields(
			ArrayList<CreditCardBankFieldsEntry> listFields) {
		ListFields = listFields;
	}

	public ArrayList<ArrayList<CreditCardBankFieldsEntry>> getArrayListFields() {
		return ArrayListFields;
	}

	public void setArrayListFields(
			ArrayList<ArrayList<CreditCardBankFieldsEntry>> arrayListFields) {
		ArrayListFields = arrayListFields;
	}

	@Override
	public String toString() {
		return "CreditCardBankEntry [ListFields=" + ListFields
				+ ", ArrayListFields=" + ArrayListFields + ", code=" + code
				+ ", name=" + name + "]";
	}

	/**
	 * Never returns null. On a JSONException the result keeps whatever was set before the failure,
	 * for example code and name but null lists when "fields" is absent.
	 */
	public static CreditCardBankEntry parserObjectJson(JSONObject object) {
		CreditCardBankEntry creditCardBankEntry = new CreditCardBankEntry();
		try {
			String code = object.isNull("code") ? "" : object.getString("code");
			String name = object.isNull("name") ? "" : object.getString("name");
			creditCardBankEntry.setCode(code);
			creditCardBankEntry.setName(name);
			JSONArray array = object.getJSONArray("fields");
			// Example: a "fields" value of [[a,b],[c]] gives two lists, of sizes 2 and 1.
			ArrayList<ArrayList<CreditCardBankFieldsEntry>> ArrayListFields = new ArrayList<ArrayList<CreditCardBankFieldsEntry>>();
			int len = array.length();
			for (int i = 0; i < len; i++) {
				ArrayList<CreditCardBankFieldsEntry> ListFields = new ArrayList<CreditCardBankFieldsEntry>();
				JSONArray sub_array = array.getJSONArray(i);
				int sub_len = sub_array.length();
				for (int j = 0; j < sub_len; j++) {
					JSONObject sub_obj = sub_array.getJSONObject(j);
					CreditCardBankFieldsEntry creditCardBankFieldsEntry = new CreditCardBankFieldsEntry();
					// Missing or null numeric keys become 0 and text keys become "", so a field
					// without "required" is stored with required 0.
					int length = sub_obj.isNull("length") ? 0 : sub_obj.getInt("length");
					int max_length = sub_obj.isNull("max_length") ? 0 : sub_obj.getInt("max_length");
					String display_name = sub_obj.isNull("display_name") ? "" : sub_obj.getString("display_name");
					String type = sub_obj.isNull("type") ? "" : sub_obj.getString("type");
					int required = sub_obj.isNull("required") ? 0 : sub_obj.getInt("required");
					String fieldName = sub_obj.isNull("name") ? "" : sub_obj.getString("name");
					creditCardBankFieldsEntry.setDisplay_name(display_name);
					creditCardBankFieldsEntry.setLength(length);
					creditCardBankFieldsEntry.setMax_length(max_length);
					creditCardBankFieldsEntry.setName(fieldName);
					creditCardBankFieldsEntry.setRequired(required);
					creditCardBankFieldsEntry.setType(type);
					ListFields.add(creditCardBankFieldsEntry);
				}
				ArrayListFields.add(ListFields);
				creditCardBankEntry.setListFields(ListFields);
			}
			creditCardBankEntry.setArrayListFields(ArrayListFields);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return creditCardBankEntry;
	}

}
