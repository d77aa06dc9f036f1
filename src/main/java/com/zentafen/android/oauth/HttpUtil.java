/*
 * Performs blocking Apache HttpClient requests and returns the response body as a string, or as an
 * InputStream for files. Each method first rebuilds its URL through onBackend so the configured
 * base host is used, then builds a fresh client from getHttpClient. Most methods also set the
 * given Authorization header, and every method reads the body only on status 200. Failures are
 * logged and swallowed: callers get an empty string, or null for files. The POST variants return
 * {"code":504} on a gateway timeout. These calls block and must run off the main thread.
 */
package com.zentafen.android.oauth;

import android.content.Context;
import android.os.Build;

import com.zentafen.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

import android.net.Uri;
import android.text.TextUtils;

import com.zentafen.android.config.YDConfig;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtil {
	
	private static final String TAG = HttpUtil.class.getSimpleName();
	
	private final static int HTTP_BUFFER_SIZE = 8 * 1024;
	/**
	 * Used as both the connect timeout and the read timeout, so each phase of a stalled request
	 * can take up to 15 s before it fails.
	 */
	private final static int HTTP_CONNECTION_TIMEOUT = 15000; // in ms

	/**
	 * The classic screens name their API host in full; requests go to the host the app is set to
	 * (YDConfig.BASE_URL, which WebUrls.init sets from the URL switch setting) with the same path and query.
	 */
	static String onBackend(String url) {
		// Without a configured base, or with a null url, the request keeps its own host.
		if (TextUtils.isEmpty(YDConfig.BASE_URL) || url == null) {
			return url;
		}
		Uri uri = Uri.parse(url);
		String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
		String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
		// Scheme, host, port and any fragment of url are dropped; only the encoded path and query
		// survive. Trailing slashes on the base are stripped so they don't double up: a base of B/
		// with a url whose path and query are /v1/price?x=1 gives B/v1/price?x=1.
		return YDConfig.BASE_URL.replaceAll("/+$", "") + path + query;
	}
	
	/**
	 * Form-encodes params as UTF-8 into the body and returns the response body on 200 or
	 * {"code":504} on 504. Any other status or any exception gives an empty string.
	 */
	public static String doPost(Context context, String url, List<NameValuePair> params, String Authorization) {
		
		Logger.d(TAG, "post:"+url);
		Logger.d(TAG, "post params:"+params);

		HttpPost httpRequest = new HttpPost(onBackend(url));
		httpRequest.setHeader("Authorization", Authorization);
		httpRequest.setHeader("User-Agent", "aZentafen/4.6.2");

		String strResult = "";

		try {
			HttpClient httpClient = getHttpClient();
			
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int status_code = httpResponse.getStatusLine().getStatusCode();
			
			Logger.d(TAG, "status_code:"+status_code);
			if (status_code == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
				
			}else if(status_code == 504){
				// A gateway timeout becomes a small JSON object, so callers that parse the result
				// can tell it apart from the empty-string failure case.
				JSONObject obj = new JSONObject();
				obj.put("code",  504);
				strResult = obj.toString();
			}

		} catch (ClientProtocolException e) {
			Logger.e(TAG, "HttpConnection.Post() ClientProtocolException "
					+ e.getMessage());
		} catch (SocketTimeoutException se) {
			Logger.e(TAG, "HttpConnection.Post() SocketTimeoutException "
					+ se.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, "HttpConnection.Post() IOException " + e.getMessage());
		} catch (Exception e) {
			Logger.e(TAG, "HttpConnection.Post() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);

		return strResult;
	}
	
	/**
	 *  support post Multipart file for android
	 */

	public static String doPost(String url	,MultipartEntity entity, String Authorization) {
		
		// Sends the caller's multipart entity as the body unchanged. Status handling matches the
		// form POST, including the 504 object.
		Logger.d(TAG, "post:"+url);

		HttpPost httpRequest = new HttpPost(onBackend(url));
		httpRequest.setHeader("Authorization", Authorization);
		httpRequest.setHeader("User-Agent", "aZentafen/4.6.2");
		
		String strResult = "";

		try {
			HttpClient httpClient = getHttpClient();
			
			httpRequest.setEntity(entity);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int status_code = httpResponse.getStatusLine().getStatusCode();
			
			Logger.d(TAG, "status_code:"+status_code);
			
			if (status_code == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
			else if(status_code == 504){
				JSONObject obj = new JSONObject();
				obj.put("code",  504);
				strResult = obj.toString();
			}

		} catch (ClientProtocolException e) {
			Logger.e(TAG, "HttpConnection.Post() ClientProtocolException "
					+ e.getMessage());
		} catch (SocketTimeoutException se) {
			Logger.e(TAG, "HttpConnection.Post() SocketTimeoutException "
					+ se.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, "HttpConnection.Post() IOException " + e.getMessage());
		} catch (Exception e) {
			Logger.e(TAG, "HttpConnection.Post() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);

		return strResult;
	}
	
	/**
	 * Sends no body, so any query must already be in url. It returns the body on 200 and an empty
	 * string otherwise, and one handler catches every exception.
	 */
	public static String doDelete(Context context, String url, String Authorization) {
		
		Logger.d(TAG, "del:"+url);

		HttpDelete httpDelete = new HttpDelete(onBackend(url));
		httpDelete.setHeader("Authorization", Authorization);
		httpDelete.setHeader("User-Agent", "aZentafen/4.6.2");

		String strResult = "";

		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpDelete);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			Logger.e(TAG, "HttpConnection.doDelete() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);

		return strResult;
	}
	
	/**
	 * Works like the form POST but with PUT and without the 504 case, so a 504 also yields an
	 * empty string.
	 */
	public static String doPut(Context context, String url, List<NameValuePair> params, String Authorization) {
		
		Logger.d(TAG, "put:"+url);
		Logger.d(TAG, "put params:"+params);

		HttpPut httpRequest = new HttpPut(onBackend(url));
		httpRequest.setHeader("Authorization", Authorization);
		httpRequest.setHeader("User-Agent", "aZentafen/4.6.2");

		String strResult = "";

		try {
			HttpClient httpClient = getHttpClient();
			
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int status_code = httpResponse.getStatusLine().getStatusCode();
			
			Logger.d(TAG, "status_code:"+status_code);
			if (status_code == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}

		} catch (ClientProtocolException e) {
			Logger.e(TAG, "HttpConnection.doPut() ClientProtocolException "
					+ e.getMessage());
		} catch (SocketTimeoutException se) {
			Logger.e(TAG, "HttpConnection.doPut() SocketTimeoutException "
					+ se.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, "HttpConnection.doPut() IOException " + e.getMessage());
		} catch (Exception e) {
			Logger.e(TAG, "HttpConnection.doPut() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);

		return strResult;
	}
	
	/**
	 * Each name and value is escaped with Uri.encode, so the only raw '&' is the leading one,
	 * which replaceFirst turns into '?'. For [a=1, b=x y] the url becomes url?a=1&b=x%20y. The url
	 * must not already hold a query. A null or empty list leaves it unchanged.
	 */
	public static String doGet(Context context, String url, List<NameValuePair> params, String Authorization){
		
		StringBuffer paramStr = new StringBuffer();
		
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				NameValuePair nv = params.get(i);
				paramStr.append("&").append(Uri.encode(nv.getName())).append("=")
						.append(Uri.encode(nv.getValue()));
			}
			if (paramStr.length() > 0) {
				url += paramStr.toString().replaceFirst("&", "?");
			}
		}
		

		HttpGet httpRequest = new HttpGet(onBackend(url));
		Logger.d(TAG, "url:"+url);
		httpRequest.setHeader("Authorization", Authorization);
		httpRequest.setHeader("User-Agent", "aZentafen/4.6.2");
				
		String strResult = "";
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			Logger.d(TAG, "response code is " + responseCode);
			if (responseCode == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			Logger.e(TAG, "HttpConnection.doGet() ClientProtocolException "
					+ e.getMessage());
		} catch (SocketTimeoutException se) {
			Logger.e(TAG, "HttpConnection.doGet() SocketTimeoutException "
					+ se.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, "HttpConnection.doGet() IOException " + e.getMessage());
		} catch (Exception e) {
			Logger.e(TAG, "HttpConnection.doGet() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);
		return strResult;
	}

	/**
	 * Sets no Authorization or User-Agent header. params must not be null, because the loop runs
	 * outside the try. Names and values are appended unescaped, so they must already be URL-safe.
	 */
	protected static String doGet(Context context, String url,
			List<NameValuePair> params) {

		StringBuffer paramStr = new StringBuffer();
		for (int i = 0; i < params.size(); i++) {
			NameValuePair nv = params.get(i);
			paramStr.append("&").append(nv.getName()).append("=")
					.append(nv.getValue());
		}
		if (paramStr.length() > 0) {
			url += paramStr.toString().replaceFirst("&", "?");
		}
		
		Logger.d(TAG, "get:"+url);

		HttpGet httpRequest = new HttpGet(onBackend(url));
		String strResult = "";

		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			Logger.e(TAG, "HttpConnection.doGet() ClientProtocolException "
					+ e.getMessage());
		} catch (SocketTimeoutException se) {
			Logger.e(TAG, "HttpConnection.doGet() SocketTimeoutException "
					+ se.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, "HttpConnection.doGet() IOException " + e.getMessage());
		} catch (Exception e) {
			Logger.d(TAG, "HttpConnection.doGet() Exception " + e.getMessage());
		}
		
		Logger.d(TAG, "strResult:"+strResult);

		return strResult;
	}

	/**
	 * Returns the open content stream of a 200 response, or null on any other status or exception;
	 * the caller reads and closes it. params must not be null, since it is logged and looped
	 * before the try. Its entries are appended unescaped, and only the Authorization header is
	 * set.
	 */
	public static InputStream doGetFile(String url,
			List<NameValuePair> params, String Authorization) {
		Logger.e(TAG, "---------------- ----  doGetFile ："+params.toString());

		StringBuffer paramStr = new StringBuffer();
		for (int i = 0; i < params.size(); i++) {
			NameValuePair nv = params.get(i);
			paramStr.append("&").append(nv.getName()).append("=")
					.append(nv.getValue());
		}
		if (paramStr.length() > 0) {
			url += paramStr.toString().replaceFirst("&", "?");
		}
		Logger.d(TAG , "URL :    " + url);

		HttpGet httpRequest = new HttpGet(onBackend(url));
		httpRequest.setHeader("Authorization", Authorization);
	
		try {
			HttpClient httpClient = getHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				return httpResponse.getEntity().getContent();
			}
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage());
		}

		return null;
	}

	/**
	 * Builds a new DefaultHttpClient per call, so connections are not pooled across requests. The
	 * device model becomes the client-level User-Agent. HttpClient adds it only to requests
	 * without a User-Agent header of their own, which here means doGetFile and the unauthenticated
	 * doGet.
	 */
	protected static HttpClient getHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		
		HttpConnectionParams.setConnectionTimeout(httpParams, HTTP_CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, HTTP_CONNECTION_TIMEOUT);
		HttpConnectionParams.setSocketBufferSize(httpParams, HTTP_BUFFER_SIZE);
		HttpClientParams.setRedirecting(httpParams, true);
		String userAgent = Build.MODEL;
		HttpProtocolParams.setUserAgent(httpParams, userAgent);

		return new DefaultHttpClient(httpParams);
	}

}
