/*
 * Builds car type display data from three JSON shapes and can deep-copy it. parserJSONObject turns
 * an object of objects into a map keyed by the outer keys, while the two single-entry parsers read
 * a desc block, with icons taken either from that block or from the enclosing price-list object.
 * Each parser hands any popup_info object to CarTypeEntryPopupInfoEntry, and clone copies that
 * popup so a cloned entry can be changed without touching the original.
 */
package com.zentafen.android.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车型信息
 */
public class CarTypeEntry implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String carTypeId;
	
	private String name; 
	
	private String personNumber;
	
	/**popup标题*/
	private String descTitle;
	
	private String desc;
	
	private String descImg;
	
	private int contentType;
	
	private int openType;
	/**
	 * Named values for openType; setOpen_type does not check against them, so an open_type of 0 or
	 * 7 from JSON is stored unchanged.
	 */
	public static final int OPEN_TYPE_SHOW_OLD_POPUP = 1;
	public static final int OPEN_TYPE_SHOW_NEW_SHARE_POPUP = 2;
	public static final int OPEN_TYPE_SHOW_WEB_VIEW = 3;
	private String webviewUrl;
	
	/**popup信息*/
	private CarTypeEntryPopupInfoEntry carTypeEntryPopupInfoEntry;
	/**logo图片*/
	private String icon;
	private String imgHD;

	public String getDesc_title() {
		return descTitle;
	}

	public void setDesc_title(String desc_title) {
		this.descTitle = desc_title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc_img() {
		return descImg;
	}

	public void setDesc_img(String desc_img) {
		this.descImg = desc_img;
	}

	/**
	 * Returns an empty, never null, map for null or empty input. Keys whose value is JSON null or
	 * not an object are skipped, so {"1":{...},"2":null} gives one entry, keyed "1" rather than by
	 * its car_type_id.
	 */
	public static Map<String, CarTypeEntry> parserJSONObject(JSONObject FJSONObject) {

		Map<String, CarTypeEntry> carTypeMap = new HashMap<String, CarTypeEntry>();
		CarTypeEntry carTypeEntry = null;
		if (FJSONObject != null) {
			Iterator it = FJSONObject.keys();
			while (it.hasNext()) {
				// A fresh entry is made for every key, including skipped ones, so no fields carry
				// over between keys.
				carTypeEntry = new CarTypeEntry();
				String key = it.next() + "";
				JSONObject detail = FJSONObject.isNull(key) ? null : FJSONObject.optJSONObject(key);
				if (detail != null) {
					// Missing strings default to empty and missing ints to 0; url uses optString
					// without a default, which also yields an empty string when absent.
					carTypeEntry.setCar_type_id(detail.optString("car_type_id", ""));
					carTypeEntry.setName(detail.optString("name", ""));
					carTypeEntry.setPerson_number(detail.optString("person_number", ""));
					carTypeEntry.setDesc(detail.optString("desc", ""));
					carTypeEntry.setDesc_title(detail.optString("desc_title", ""));
					carTypeEntry.setDesc_img(detail.optString("desc_img", ""));
					carTypeEntry.setContent_type(detail.optInt("content_type"));
					carTypeEntry.setOpen_type(detail.optInt("open_type"));
					carTypeEntry.setWebviewUrl(detail.optString("url"));
					// isNull is true both for a missing key and for JSON null, so popup info is
					// parsed only when present; a non-object value hands null to the popup parser,
					// which then leaves every popup field unset.
					if (!detail.isNull("popup_info")) {
						carTypeEntry.setCarTypeEntryPopupInfoEntry(new CarTypeEntryPopupInfoEntry().parserJSONObject(detail.optJSONObject("popup_info")));
					}
					carTypeMap.put(key, carTypeEntry);
				}
			}
		}

		return carTypeMap;
	}
	
	//通过预估价中的desc对象返回CarTypeEntry对象，解析出错时返回已解析的部分
	public static CarTypeEntry parserJSONObjectFromCarfareResult(JSONObject descJSONObject) {
		// Returns null for null input and for an empty or missing desc_title, so a title is
		// required before anything else is read.
		if (descJSONObject != null) {
			CarTypeEntry carTypeEntry = null;
			try {
				String desc_title =  descJSONObject.optString("desc_title", "");
				if(!TextUtils.isEmpty(desc_title)){
					carTypeEntry = new CarTypeEntry(); 
					int content_type = descJSONObject.optInt("content_type");
					int open_type = descJSONObject.optInt("open_type");
					String url  = descJSONObject.optString("url");
					String desc = descJSONObject.optString("desc", "");
					String desc_img = descJSONObject.optString("desc_img", "");
					// Unlike parserJSONObjectFromPriceList, icon and img_xhdpi come from the desc
					// object itself.
					String icon = descJSONObject.optString("icon", "");
					String imgHD = descJSONObject.optString("img_xhdpi", "");
					
					carTypeEntry.setDesc(desc);
					carTypeEntry.setDesc_title(desc_title);
					carTypeEntry.setDesc_img(desc_img);
					carTypeEntry.setContent_type(content_type);
					carTypeEntry.setOpen_type(open_type);
					carTypeEntry.setWebviewUrl(url);
					carTypeEntry.setIcon(icon);
					carTypeEntry.setImgHD(imgHD);
					if (!descJSONObject.isNull("popup_info")) {
						// getJSONObject throws when popup_info is not an object; the catch then
						// returns the entry with every earlier field already set but no popup.
						carTypeEntry.setCarTypeEntryPopupInfoEntry(new CarTypeEntryPopupInfoEntry().parserJSONObject(descJSONObject.getJSONObject("popup_info")));
					}
					return carTypeEntry;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return carTypeEntry;
			}
		}
		return null;
	}
	
	//通过预估价中的价格表的JSONObject返回CarTypeEntry对象，解析出错时返回已解析的部分
	public static CarTypeEntry parserJSONObjectFromPriceList(JSONObject priceListObject) {
		// Returns a non-null entry for any non-null input: icon and img_xhdpi are set first, so a
		// missing desc still yields an entry carrying both.
		if (priceListObject != null) {
			CarTypeEntry carTypeEntry = null;
			try {
				carTypeEntry = new CarTypeEntry(); 
				String icon = priceListObject.optString("icon", "");
				String imgHD = priceListObject.optString("img_xhdpi", "");
				carTypeEntry.setIcon(icon);
				carTypeEntry.setImgHD(imgHD);
				
				// getJSONObject throws if desc is missing or not an object, which jumps to the
				// catch and leaves only the icons set; an empty desc_title likewise leaves the
				// desc fields unset.
				JSONObject descJSONObject = priceListObject.getJSONObject("desc");
				if(descJSONObject != null) {											        
					String desc_title =  descJSONObject.optString("desc_title", "");
					if(!TextUtils.isEmpty(desc_title)) {
						int content_type = descJSONObject.optInt("content_type");
						int open_type = descJSONObject.optInt("open_type");
						String url  = descJSONObject.optString("url");
						String desc = descJSONObject.optString("desc", "");
						String desc_img = descJSONObject.optString("desc_img", "");
						
						carTypeEntry.setDesc(desc);
						carTypeEntry.setDesc_title(desc_title);
						carTypeEntry.setDesc_img(desc_img);
						carTypeEntry.setContent_type(content_type);
						carTypeEntry.setOpen_type(open_type);
						carTypeEntry.setWebviewUrl(url);
						if (!descJSONObject.isNull("popup_info")) {
							carTypeEntry.setCarTypeEntryPopupInfoEntry(new CarTypeEntryPopupInfoEntry().parserJSONObject(descJSONObject.getJSONObject("popup_info")));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached both after success and after a caught exception, returning whatever fields
			// were set before the failure.
			return carTypeEntry;
		}
		return null;
	}
	
	public CarTypeEntry() {

	}

	public String getCar_type_id() {
		return carTypeId;
	}

	public void setCar_type_id(String car_type_id) {
		this.carTypeId = car_type_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPerson_number() {
		return personNumber;
	}

	public void setPerson_number(String person_number) {
		this.personNumber = person_number;
	}

	public int getContent_type() {
		return contentType;
	}

	public void setContent_type(int content_type) {
		this.contentType = content_type;
	}

	public int getOpen_type() {
		return openType;
	}

	public void setOpen_type(int open_type) {
		this.openType = open_type;
	}

	public CarTypeEntryPopupInfoEntry getCarTypeEntryPopupInfoEntry() {
		return carTypeEntryPopupInfoEntry;
	}

	public void setCarTypeEntryPopupInfoEntry(CarTypeEntryPopupInfoEntry carTypeEntryPopupInfoEntry) {
		this.carTypeEntryPopupInfoEntry = carTypeEntryPopupInfoEntry;
	}
	
	public String getWebviewUrl() {
		return webviewUrl;
	}

	public void setWebviewUrl(String webviewUrl) {
		this.webviewUrl = webviewUrl;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getImgHD() {
		return imgHD;
	}
	public void setImgHD(String imgHD) {
		this.imgHD = imgHD;
	}
	
	/**
	 * Shallow copy through Object.clone, then a separate copy of the popup entry; String fields
	 * are shared, which is harmless because strings are immutable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		CarTypeEntry object = null;
		try {
			object = (CarTypeEntry)super.clone();
		} catch(CloneNotSupportedException e) {
			System.out.println(e.toString());
		}
		if(this.carTypeEntryPopupInfoEntry != null) {
			object.carTypeEntryPopupInfoEntry = (CarTypeEntryPopupInfoEntry)this.carTypeEntryPopupInfoEntry.clone();
		}
		return object;
	}
}
