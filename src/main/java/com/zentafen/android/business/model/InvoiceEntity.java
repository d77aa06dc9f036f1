/*
 * Holds one invoice record and builds it from JSON. parseJsonArray2InvoiceEntity walks an array
 * and hands each element to parseJsonObject2InvoiceEntity. That method writes the fields directly
 * rather than through the setters. Elements that fail are printed and skipped, and the accessors
 * let callers read or change a record afterwards.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceEntity implements Serializable {
	private String id;
	private String heading;
	private String amount;
	private String content;
	/**
	 * Taken from create_time as a long; it is 0 when that key is missing or null.
	 */
	private long date;
	private String status;
	private String location;
	private String cellphone;
	private String address;
	private String name;
	private String postalcode;
	private String email;
	private String count;
	/**
	 * Read from need_travel_itinerary and 0 when missing. Its accessors use that snake_case name.
	 */
	private int needTravelItinerary;
	private String rights_explain;

	/**
	 * The note on what the user's level adds to invoices, when the server sends one.
	 */
	public String getRights_explain() {
		return rights_explain;
	}

	public int getNeed_travel_itinerary() {
		return needTravelItinerary;
	}

	public void setNeed_travel_itinerary(int need_travel_itinerary) {
		this.needTravelItinerary = need_travel_itinerary;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getHeading() {
		return heading;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Expects a non-null array, since jsonArray.length() throws NullPointerException on null. An
	 * element is left out when it is not an object or when a getter cannot read one of its values,
	 * such as create_time "abc". So three elements with one bad create_time give a list of two.
	 */
	public static ArrayList<InvoiceEntity> parseJsonArray2InvoiceEntity(
			JSONArray jsonArray) {
		ArrayList<InvoiceEntity> invoiceEntities = new ArrayList<InvoiceEntity>();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				invoiceEntities.add(parseJsonObject2InvoiceEntity(jsonObject));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return invoiceEntities;

	}

	/**
	 * Missing or null string keys become "", except rights_explain, which stays null, and missing
	 * numeric keys become 0. location is not read here and stays null.
	 */
	public static InvoiceEntity parseJsonObject2InvoiceEntity(
			JSONObject jsonObject) throws JSONException {
		InvoiceEntity invoiceEntity = new InvoiceEntity();

		// JSON keys and field names differ: receipt_job_id fills id, title fills heading, postcode
		// fills postalcode and create_time fills date.
		invoiceEntity.id = jsonObject.isNull("receipt_job_id") ? ""
				: jsonObject.getString("receipt_job_id");
		invoiceEntity.heading = jsonObject.isNull("title") ? "" : jsonObject
				.getString("title");
		invoiceEntity.amount = jsonObject.isNull("amount") ? "" : jsonObject
				.getString("amount");
		// getLong throws on a value it cannot read as a number. The exception leaves this method,
		// and the array parser then skips the element.
		invoiceEntity.date = jsonObject.isNull("create_time") ? 0 : jsonObject
				.getLong("create_time");
		invoiceEntity.status = jsonObject.isNull("status") ? "" : jsonObject
				.getString("status");
		invoiceEntity.address = jsonObject.isNull("address") ? "" : jsonObject
				.getString("address");
		invoiceEntity.cellphone = jsonObject.isNull("cellphone") ? ""
				: jsonObject.getString("cellphone");
		invoiceEntity.name = jsonObject.isNull("name") ? "" : jsonObject
				.getString("name");
		invoiceEntity.postalcode = jsonObject.isNull("postcode") ? ""
				: jsonObject.getString("postcode");
		invoiceEntity.content = jsonObject.isNull("content") ? "" : jsonObject
				.getString("content");
		invoiceEntity.count = jsonObject.isNull("count") ? "" : jsonObject
				.getString("count");
		invoiceEntity.email = jsonObject.isNull("email") ? "" : jsonObject
				.getString("email");
		invoiceEntity.rights_explain = jsonObject.isNull("rights_explain") ? null
				: jsonObject.getString("rights_explain");
		// getInt likewise throws on a non-numeric value, which ends this parse for the whole
		// record.
		invoiceEntity.needTravelItinerary = (jsonObject
				.isNull("need_travel_itinerary") ? 0 : jsonObject
				.getInt("need_travel_itinerary"));
		return invoiceEntity;

	}

}
