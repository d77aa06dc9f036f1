/*
 * Extracts a social account's screen name and id from a user object, returning null only when the
 * object itself is null.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博信息实体类
 * 
 */
public class Weibo_user_Entry implements Serializable {

	private static final String TAG = Weibo_user_Entry.class.getSimpleName();

	private String weibo_id;
	private String weibo_name;

	public String getWeibo_id() {
		return weibo_id;
	}

	public void setWeibo_id(String weibo_id) {
		this.weibo_id = weibo_id;
	}

	public String getWeibo_name() {
		return weibo_name;
	}

	public void setWeibo_name(String weibo_name) {
		this.weibo_name = weibo_name;
	}

	public static Weibo_user_Entry parseJSONObject(JSONObject json_weibo) {
		if (json_weibo == null) {
			return null;
		}
		Logger.d(TAG, "weibo info :" + json_weibo.toString());
		Weibo_user_Entry wei_bo = new Weibo_user_Entry();
		try {
			// Missing or null screen_name and id become empty strings; a JSONException is logged
			// and the partly filled entry is returned.
			wei_bo.setWeibo_name(json_weibo.isNull("screen_name") ? ""
					: json_weibo.getString("screen_name"));
			wei_bo.setWeibo_id(json_weibo.isNull("id") ? "" : json_weibo
					.getString("id"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
		return wei_bo;
	}

}
