/*
 * Locates the skin root folder and fetches files over HTTP with one shared OkHttpClient.
 * getSkinPath returns a path ending in "/skin/" under either external or internal app storage.
 * getFile returns the response body stream for status 200 and null otherwise.
 */
package com.zentafen.android.skin;

import android.content.Context;

import com.zentafen.android.commonutils.Utils.FileUtils.SdcardUtils;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SkinUtils {
	private static final String TAG = SkinUtils.class.getSimpleName();
	private final static int HTTP_CONNECTION_TIMEOUT = 60;
	/**
	 * Message id dispatched by SkinService after a skin is installed.
	 */
	public static final int REFRESH_APP_SKIN = 0x7777;
	private static final OkHttpClient mOkHttpClient = new OkHttpClient();

	public static String getSkinPath(Context context) {
		String path = "/skin/";
		// External app storage is used when getSDCardInfo exceeds 0.5f. If getExternalFilesDir
		// throws, internal storage is used instead.
		if (SdcardUtils.getSDCardInfo(context) > 0.5f) {
			try {
				path = context.getExternalFilesDir(null) + "/skin/";
			} catch (Exception e) {
				path = context.getFilesDir() + "/skin/";
			}
		} else {
			path = context.getFilesDir() + "/skin/";
		}
		return path;
	}

	public static Response execute(Request request) throws IOException {
		return mOkHttpClient.newCall(request).execute();
	}

	public static InputStream getFile(String url) {
		InputStream response = null;
		final long startTime = System.currentTimeMillis();
		long endTime;
		try {
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			Response res = execute(builder.build());
			if (res != null && res.code() == 200) {
				// The response is left open on success; the caller owns this stream and closing it
				// releases the connection.
				response = res.body().byteStream();
				return response;
			}
			if (res != null) {
				res.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(TAG, e.getMessage());
		}
		// Only reached on the failure paths, because a 200 response returns above. A request that
		// fails after 120 ms logs "req:<url>;Time:120".
		endTime = System.currentTimeMillis();
		long time = (endTime - startTime);
		Logger.d(TAG, String.format("req:%s;Time:%s", new Object[] { url, time }));
		return null;
	}

}
