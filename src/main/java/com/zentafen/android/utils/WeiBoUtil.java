package com.zentafen.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;
import com.weibo.net.WeiboParameters;

/**
 * 连接新浪微博需要的参数(根据APP注册的内容来定)
 * 
 */
public class WeiBoUtil {

	public static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";// 替换为开发者的appkey

	public static final String CONSUMER_SECRET = "YOUR_WEIBO_APP_SECRET";// 替换为开发者的appsecret

	/**
	 * Static, so these values are shared across the whole process. They start as empty strings.
	 */
	public static String access_token = "";

	public static String expires_in = "";
	public static String uid = "";

	/**
	 * Preference file and keys for the saved token, expiry and uid. Renaming them leaves earlier
	 * saved values unread.
	 */
	public static final String key_fileName = "weibo_Shared";
	public static final String key_token = "weibo_token";
	public static final String key_expires_in = "weibo_expires_in";
	public static final String key_uid = "weibo_uid";

	/**
	 * 从文件中返回相应的数据
	 */
	public static String getSharedPreferences(Context mContext, String FileName, String key) {
		// A key that was never saved reads back as an empty string.
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(FileName, Context.MODE_PRIVATE);
		String value = mSharedPreferences.getString(key, "");

		return value;
	}

	/**
	 * 将相应的数据写入到文件中
	 * 
	 * @param mContext
	 * @param FileName
	 *            文件的名称
	 * @param key
	 *            值对应的键
	 * @param values
	 *            键值对应的值
	 */
	public static void saveSharedPreferences(Context mContext, String FileName, String key, String values) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(FileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString(key, values);
		mEditor.commit();
	}

	/**
	 * 获取用户的基本信息 (users/show.json)
	 * 
	 * @param mContext
	 * @param mWeibo
	 * @param access_token
	 * @param uid
	 * @return 接口返回的结果
	 * @throws WeiboException
	 */
	public static String getWeiboUserInfo(Context mContext, Weibo mWeibo, String access_token,
			String uid) throws WeiboException {
		WeiboParameters params = new WeiboParameters();
		// With an empty token neither the token nor the uid is sent. A null token throws here.
		if (!access_token.equals("")) {
			params.add("access_token", access_token);
			params.add("uid", uid);
		}
		String rlt = "";
		String url = Weibo.SERVER + "users/show.json";
		// The request is signed with mWeibo's own token, not with the access_token argument.
		rlt = mWeibo.request(mContext, url, params, "GET", mWeibo.getAccessToken());
		return rlt;
	}

}
