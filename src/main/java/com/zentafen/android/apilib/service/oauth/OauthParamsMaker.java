/*
 * Builds the form fields for the token request sent by OauthServiceImpl. It combines a grant type
 * chosen from the stored login state with device identifiers read from NetSharePreference and the
 * device model.
 */
package com.zentafen.android.apilib.service.oauth;

import android.os.Build;
import android.text.TextUtils;

import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

/**
 * for make oauth service params
 *
 */
class OauthParamsMaker {

	/**
	 * Logged out with no refresh token gives client_credentials, and logged in with a refresh
	 * token gives refresh_token plus the token itself. In the two mixed states, logged in without
	 * a refresh token or logged out with one, no grant_type field is added. The finished map is
	 * replaced by whatever Utils.checkedParams returns.
	 */
	public static HashMap<String, Object> getOauthParams() {
		HashMap<String, Object> params = new HashMap<>();
		boolean isLogin = NetSharePreference.getInstance().getUserLogin();
		// True when the stored refresh token is empty.
		boolean noRefreshToken = TextUtils.isEmpty(NetSharePreference.getInstance().getRefreshToken());

		//未登录且刷新token为空时按客户端方式获取token，已登录且有刷新token时刷新token
		if (!isLogin && noRefreshToken) {
			params.put("grant_type", "client_credentials");
		} else if (isLogin && !noRefreshToken) {
			params.put("grant_type", "refresh_token");
			params.put("refresh_token", NetSharePreference.getInstance().getRefreshToken());
		}
		params.put("device_token", NetSharePreference.getInstance().getDeviceIdDu());
		params.put("uuid", NetSharePreference.getInstance().getDeviceUUID());
		params.put("macaddress", NetSharePreference.getInstance().getMacAddress());
		params.put("brand_id", Build.MODEL);
		params.put("serialno", NetSharePreference.getInstance().getSerialNo());
		params.put("imei", NetSharePreference.getInstance().getDeviceUUID());
		params.put("bluetooth_id", NetSharePreference.getInstance().getBlueTooth());
		params = Utils.checkedParams(params);
		return params;
	}
}
