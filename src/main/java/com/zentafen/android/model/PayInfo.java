/*
 * Holds what is shown for one pay option. It is filled only by parse, which OrderPayInfoSet calls
 * once for each key of its object that holds an object.
 */
package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * One pay option of an order: its id, name, amount, icon and the texts shown with it.
 */
public class PayInfo {
	private String id;
	private String name;
	private String amount;
	private String imageUrl;
	private String label;
	private String hint;
	private String payTip;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLabel() {
		return label;
	}

	public String getHint() {
		return hint;
	}

	public String getPayTip() {
		return payTip;
	}

	static PayInfo parse(JSONObject object) {
		PayInfo info = new PayInfo();
		info.id = object.optString("id");
		info.name = object.optString("name");
		// The amount stays the text the server sent and is never parsed as a number, so its format
		// reaches the screen unchanged.
		info.amount = object.optString("amount");
		info.imageUrl = object.optString("image_url");
		info.label = object.optString("label");
		info.hint = object.optString("hint");
		info.payTip = object.optString("pay_tip");
		return info;
	}
}
