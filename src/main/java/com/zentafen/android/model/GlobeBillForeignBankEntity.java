package com.zentafen.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A foreign bank supported by the global bill payment: its code and name.
 */
public class GlobeBillForeignBankEntity {
	private String code;
	private String name;

	/**
	 * Reads the objects of the array; never null.
	 */
	public static List<GlobeBillForeignBankEntity> parseJSONArray(JSONArray array) {
		List<GlobeBillForeignBankEntity> list = new ArrayList<GlobeBillForeignBankEntity>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					GlobeBillForeignBankEntity entity = new GlobeBillForeignBankEntity();
					entity.code = item.optString("code");
					entity.name = item.optString("name");
					list.add(entity);
				}
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return code + ":" + name;
	}
}
