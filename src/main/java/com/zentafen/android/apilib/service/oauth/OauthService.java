/*
 * Declares the single form-encoded POST to login/login that fetches or refreshes the access token,
 * with every field supplied through one FieldMap.
 */
package com.zentafen.android.apilib.service.oauth;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

interface OauthService {
	/**
	 * @note refresh or get the access token
	 */
	@POST("login/login")
	@FormUrlEncoded
	Observable<BaseResult<OauthEntity>> getAccessToken(@FieldMap HashMap<String, Object> params);
}
