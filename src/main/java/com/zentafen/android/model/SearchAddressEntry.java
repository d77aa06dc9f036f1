/*
 * Builds a search result holding a status, a message and the list of found addresses from a
 * response object, dropping entries whose address is empty.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索到的地址列表实体，包含status，msg，poilist三参数
 * 
 */
public class SearchAddressEntry {
	private String msg; // 信息描述可忽略
	private String status; // 状态

	private List<AddressEntry> poiList; // 搜索后的列表结果

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the data
	 */
	public List<AddressEntry> getPoiList() {
		return poiList;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setPoiList(List<AddressEntry> data) {
		this.poiList = data;
	}

	@Override
	public String toString() {
		return "SearchAddressEntry [msg=" + msg + ", status=" + status
				+ ", poiList=" + poiList + "]";
	}

	/**
	 * 解析json对象
	 */
	public static SearchAddressEntry parserJsonObject(JSONObject jsonObject) {
		Logger.d("SearchAddressEntry", jsonObject.toString());
		SearchAddressEntry searchAddressEntry = new SearchAddressEntry();
		try {
			// msg and status fall back to empty strings when missing or null.
			searchAddressEntry.setMsg(jsonObject.isNull("msg") ? "" : jsonObject
					.getString("msg"));
			searchAddressEntry.setStatus(jsonObject.isNull("status") ? ""
					: jsonObject.getString("status"));
			// poilist is required. If it is missing or not an array, getJSONArray throws, and that
			// failure or any failure inside the loop skips setPoiList, leaving getPoiList
			// returning null.
			JSONArray jsonArray = jsonObject.getJSONArray("poilist");
			int len = jsonArray.length();
			List<AddressEntry> addressEntryList = new ArrayList<AddressEntry>();
			for (int i = 0; i < len; i++) {
				AddressEntry addressEntry = AddressEntry
						.parserJsonObject(jsonArray.getJSONObject(i));
				String address = addressEntry.getAddress();
				// Only an address exactly equal to the empty string is filtered; a null address
				// passes this check and is kept.
				if (!"".equals(address)) { 
					// 过滤地址为空的项
					addressEntryList.add(addressEntry);
				}
			}
			searchAddressEntry.setPoiList(addressEntryList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return searchAddressEntry;
	}
}
