/*
 * Obtains access tokens synchronously and keeps the outcome in NetSharePreference.
 * getAccessTokenSync first checks whether a token was stored within the last 12 seconds. If not,
 * it builds the fields with OauthParamsMaker and blocks on the login request through
 * ServiceExecutor.executeSync. It then either saves the new token, device id and user id, or
 * clears all stored login state.
 */
package com.zentafen.android.apilib.service.oauth;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.apilib.entity.SyncResquestResult;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.network.service.ServiceGenerator;
import com.zentafen.android.network.utils.NetSharePreference;

import java.util.HashMap;

public class OauthServiceImpl {
	private static OauthServiceImpl instance = null;

	private OauthServiceImpl() {
	}

	public static OauthServiceImpl getInstance() {
		if (instance == null) {
			synchronized (OauthServiceImpl.class) {
				if (instance == null) {
					instance = new OauthServiceImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * Blocking call. The wrapped BaseResult can be null, and in that case getAccessTokenSync
	 * changes nothing and returns its default result.
	 */
	private SyncResquestResult<OauthEntity> getAccessToken() {
		OauthService oauthService = ServiceGenerator.createService(OauthService.class);
		HashMap<String, Object> params = OauthParamsMaker.getOauthParams();
		return ServiceExecutor.getInstance().executeSync(oauthService.getAccessToken(params));
	}

	/**
	 * Synchronized so that concurrent callers queue. After the first caller succeeds and stamps
	 * the time, the callers waiting behind it fall into the 12-second reuse window instead of
	 * sending another login request.
	 */
	public synchronized BaseResult<OauthEntity> getAccessTokenSync() {
		BaseResult<OauthEntity> baseResult = new BaseResult<>();
		String token = NetSharePreference.getInstance().getAccessToken();
		long lastTime = NetSharePreference.getInstance().getRefreshTokenTime();

		// The window is 12000 ms. A token stored 5000 ms ago gives 5000 < 12000, so no request is
		// made and a 200 result with an empty message is returned.
		if (!TextUtils.isEmpty(token) && (System.currentTimeMillis() - lastTime) < 12000) {
			Logger.i("retrofit", "getAccessToken has getted");
			baseResult = new BaseResult<>(200, "");
		} else {
			Logger.i("retrofit", "getAccessToken sync");
			SyncResquestResult<OauthEntity> result = getAccessToken();
			if (result.getBaseResult() != null) {
				if (result.getBaseResult().getRetCode() == 200 &&
						result.getBaseResult().getResult() != null && !TextUtils.isEmpty(result.getBaseResult().getResult().getAccess_token())) {
					OauthEntity entity = result.getBaseResult().getResult();
					NetSharePreference.getInstance().setAccessToken(entity.getAccess_token());
					// The new-device flag is stored as text by prefixing an empty string, and the
					// time stamp set next opens the reuse window.
					YDSharePreference.getInstance().setNewDeviceStatus("" + entity.getIs_new_device());
					NetSharePreference.getInstance().setRefreshTokenTime(System.currentTimeMillis());

					if (!TextUtils.isEmpty(entity.getDevice_id())) {
						NetSharePreference.getInstance().setDeviceId(entity.getDevice_id());
					}
					if(entity.getUser_info() != null) {
	                    NetSharePreference.getInstance().setUserID("" + entity.getUser_info().getUser_id());
	                }

					baseResult = new BaseResult<>(result.getBaseResult().getRetCode(), result.getBaseResult().getRetMsg());
				} else {
					// Code 600 is passed back to the caller, while any other failure returns the
					// BaseResult created at the top. Every failure, 600 included, goes on to the
					// clearing below.
					if (result.getBaseResult().getRetCode() == 600) {
						baseResult = new BaseResult<>(result.getBaseResult().getRetCode(), result.getBaseResult().getRetMsg());
					}

					//其他错误清空token
					NetSharePreference.getInstance().setAccessToken("");
					NetSharePreference.getInstance().setRefreshToken("");
					NetSharePreference.getInstance().setUserLogin(false);
					NetSharePreference.getInstance().setUserID("");
					// Resetting the time to 0 makes the elapsed time exceed 12000 on the next
					// call, so that call always makes a fresh request.
					NetSharePreference.getInstance().setRefreshTokenTime(0);
				}
			}
		}
		return baseResult;
	}
}
