package com.zentafen.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A foreign bank and the groups of inputs of its card form.
 */
public class BankConfig {
	private String bankCode;
	private List<List<BankField>> fieldGroups;

	public String getBankCode() {
		return bankCode;
	}

	public List<List<BankField>> getFieldGroups() {
		return fieldGroups;
	}

	/**
	 * One config per key of the bank list; each value holds "fields", an array of arrays of inputs.
	 */
	static List<BankConfig> parseList(JSONObject object) {
		List<BankConfig> list = new ArrayList<BankConfig>();
		if (object == null) {
			return list;
		}
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			JSONObject bank = object.optJSONObject(key);
			JSONArray groups = bank == null ? null : bank.optJSONArray("fields");
			BankConfig config = new BankConfig();
			config.bankCode = key;
			config.fieldGroups = new ArrayList<List<BankField>>();
			for (int i = 0; groups != null && i < groups.length(); i++) {
				JSONArray group = groups.optJSONArray(i);
				List<BankField> fields = new ArrayList<BankField>();
				for (int j = 0; group != null && j < group.length(); j++) {
					JSONObject field = group.optJSONObject(j);
					if (field != null) {
						fields.add(BankField.parse(field));
					}
				}
				config.fieldGroups.add(fields);
			}
			list.add(config);
		}
		return list;
	}
}
