/*
 * Base for the request threads. Subclasses fill request and params, run() does the HTTP call off
 * the calling thread, and mHandler carries a MSG_SUCCESS or MSG_FAIL message back to the
 * constructing thread.
 */
package com.zentafen.android.net.service;

import android.content.Context;
import android.os.Handler;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.oauth.OAuthToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class BaseService extends Thread {
	protected Context mContext;

	protected String request;
	protected Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * Captured when the service object is created, not when the request runs.
	 */
	protected OAuthToken authToken = ZentafenApplication.getApplication().getAuthToken();

	protected Handler mHandler;

	protected static final int MSG_SUCCESS = 10000;
	protected static final int MSG_FAIL = 10001;
	
	protected abstract void setRequestParams(String url, Map<String,Object> params);
	
	/**
	 * Keeps whatever params already holds, which is an empty map unless set earlier.
	 */
	public void setRequestParams(String url) {
		this.request = url;
	}
	
	/**
	 * Example: a map {a=1, b=x y} builds "&a=1&b=x+y", whose first & becomes ?, giving
	 * url?a=1&b=x+y. A null or empty map leaves url unchanged.
	 */
	protected String buildRequestUrl(String url, Map<String, String> params){
		if(params != null){
			StringBuilder sb = new StringBuilder();
			Set<Entry<String,String>> set = params.entrySet();
			for(Entry<String,String> entry : set){
				sb.append("&").append(encodeQueryPart(entry.getKey())).append('=').append(encodeQueryPart(entry.getValue()));
			}
			if(sb.length()>0){
				url += sb.toString().replaceFirst("&", "?");
			}
		}
		return url;
	}
	
	private static String encodeQueryPart(String s) {
		if (s == null) {
			return null;
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
}
