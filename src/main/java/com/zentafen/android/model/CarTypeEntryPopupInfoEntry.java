/*
 * Holds the popup and share details of a car type, filled in place by parserJSONObject and
 * returned as the same instance so the call can follow the constructor directly. clone gives a
 * field-by-field copy, which is complete here because every field is a String or an int.
 */
package com.zentafen.android.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CarTypeEntryPopupInfoEntry implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	
	// 图片
	private String image;
	// 标题
	private String title;
	// 描述
	private String desc;
	// 分享标题
	private String shareTitle;
	// 分享描述
	private String shareDesc;
	// 分享icon,地址
	private String shareIcon;
	// 分享的url
	private String shareUrl;
	// 活动url,可能为空
	private String url;
	// 活动id
	private String activityId;
	private int popupTimes;
	private int autoPopup;
	private String buttonText;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public String getShareIcon() {
		return shareIcon;
	}

	public void setShareIcon(String shareIcon) {
		this.shareIcon = shareIcon;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPopup_times(int popup_times) {
		this.popupTimes = popup_times;
	}

	public void setActivity_id(String activity_id) {
		this.activityId = activity_id;
	}

	public void setAuto_popup(int auto_popup) {
		this.autoPopup = auto_popup;
	}

	public void setButton_text(String button_text) {
		this.buttonText = button_text;
	}

	public String getActivity_id() {
		return activityId;
	}

	public int getPopup_times() {
		return popupTimes;
	}

	public int getAuto_popup() {
		return autoPopup;
	}

	public String getButton_text() {
		return buttonText;
	}

	public CarTypeEntryPopupInfoEntry() {
		super();

	}

	/**
	 * Null input leaves every field at its previous value, null or 0 on a new instance, and this
	 * is returned in all cases.
	 */
	public CarTypeEntryPopupInfoEntry parserJSONObject(JSONObject detail) {
		if (detail != null) {
			try {
				// isNull is true for a missing key as well as for JSON null, so each absent string
				// becomes empty rather than null; {"title":"A"} yields title "A" with empty image,
				// desc and share fields.
				image = detail.isNull("image") ? "" : detail.optString("image");
				title = detail.isNull("title") ? "" : detail.optString("title");
				desc = detail.isNull("desc") ? "" : detail.optString("desc");
				shareTitle = detail.isNull("share_title") ? "" : detail.optString("share_title");
				shareDesc = detail.isNull("share_desc") ? "" : detail.optString("share_desc");
				shareIcon = detail.isNull("share_icon") ? "" : detail.optString("share_icon");
				shareUrl = detail.isNull("share_url") ? "" : detail.optString("share_url");
				url = detail.isNull("url") ? "" : detail.optString("url");
				activityId = detail.isNull("activity_id") ? "" : detail.optString("activity_id");
				// Unlike the other strings, an absent or null button_text falls back to a fixed
				// non-empty label, so the popup button always has text.
				buttonText = detail.isNull("button_text") ? "我知道了" : detail.optString("button_text");
				// has is false only when the key is absent; a JSON null stored under the key also
				// ends at 0, because optInt returns its fallback of 0 for values it cannot
				// convert.
				autoPopup = detail.has("auto_popup") ? detail.optInt("auto_popup") : 0;
				popupTimes = detail.has("popup_times") ? detail.optInt("popup_times") : 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
