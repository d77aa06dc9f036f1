/*
 * Read-only record of the user-agreement page URL and the need-to-sign flag; the class declares
 * getters only.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

public class UserProtocolEntity implements Serializable{
	
	/**
	 * 用户协议页面URL地址。
	 */
	private String protocol_url;
	
	/**
	 * 用户是否需要签署协议。
	 * 1为需要，其他为不需要。
	 */
	private int is_need_sign;

	public String getProtocol_url() {
		return protocol_url;
	}

	public int getIs_need_sign() {
		return is_need_sign;
	}

}
