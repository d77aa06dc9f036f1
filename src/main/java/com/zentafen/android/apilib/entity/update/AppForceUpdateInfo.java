/*
 * Holds an upgrade message and an app upgrade link, both read-only strings with no setters or
 * logic.
 */
package com.zentafen.android.apilib.entity.update;

import java.io.Serializable;

public class AppForceUpdateInfo implements Serializable {

	/**
	 * 升级文本
	 */
	private String upgrade_text;
	/**
	 * APP 升级的链接
	 */
	private String upgrade_app_url;
	
	public String getUpgrade_text() {
		return upgrade_text;
	}
	public String getUpgrade_app_url() {
		return upgrade_app_url;
	}
	
	
}
