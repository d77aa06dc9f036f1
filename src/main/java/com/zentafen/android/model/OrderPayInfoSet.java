package com.zentafen.android.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The pay options of an order, by key (such as "you_order_i_pay").
 */
public class OrderPayInfoSet {
	private final Map<String, PayInfo> payInfos = new HashMap<String, PayInfo>();

	public PayInfo getPayInfo(String key) {
		return payInfos.get(key);
	}

	/**
	 * Each key of the object holding an object becomes one PayInfo.
	 */
	public static OrderPayInfoSet parse(JSONObject object) {
		OrderPayInfoSet set = new OrderPayInfoSet();
		if (object != null) {
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				JSONObject item = object.optJSONObject(key);
				if (item != null) {
					set.payInfos.put(key, PayInfo.parse(item));
				}
			}
		}
		return set;
	}
}
