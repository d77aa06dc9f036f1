/*
 * Sends the location's longitude and latitude, with a map key, to a mapabc search service and
 * overwrites the location's coordinates with the "x"/"y" of the first entry in the JSON "list"
 * array it returns. getCorrectionLatlng gets a fresh client from getHttpClient for each call and
 * shuts it down afterwards. If the request, the status or the parsing fails, the coordinates are
 * left as they were. The same Location object is changed in place and returned.
 */
package com.zentafen.android.map;

import android.location.Location;
import android.os.Build;

import com.zentafen.android.utils.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 纠偏css接口，返回纠偏后的经纬度信息
 *
 */
public class CorrectionLatLng {
	
	private static final String TAG = "CorrectionLatLng";
	/**
	 * http请求缓冲区大小
	 */
	private static final int HTTP_BUFFER_SIZE = 8192;
	/** 连接超时时间 */
	private static final int HTTP_CONNECTION_TIMEOUT = 15000;
	
	/**
	 * @param mLocation 定位信息
	 * @param mapkey 地图key
	 * @return 纠偏后的定位信息
	 */
	public static Location getCorrectionLatlng(Location mLocation,String mapkey){
		String lat = mLocation.getLatitude()+"";
		String lng = mLocation.getLongitude()+"";
		StringBuffer res = new StringBuffer();
		// Longitude goes into x1 and latitude into y1. Both come from plain double-to-String
		// concatenation, so 39.9 is sent as "39.9".
		res.append("http://search1.mapabc.com/sisserver?config=RGC&resType=json&cr=0&flag=true&a_k=").append(mapkey);
		res.append("&x1=").append(lng).append("&y1=").append(lat);
		HttpGet httpRequest = new HttpGet(res.toString());
		String strResult = "";
		HttpClient httpClient = null;
		try {
			httpClient = getHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only a 200 status fills strResult. Any other status leaves it unset, so the JSON
			// parsing below throws and the location keeps its old coordinates.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// 请求和响应都成功了
				strResult = EntityUtils.toString(httpResponse.getEntity());
				Logger.d(TAG, "strResult " + strResult);
			} 
		} catch (Exception e) {
			Logger.d(TAG, "HttpConnection.doGet() Exception " + e.getMessage());
		} finally {
			if (httpClient != null) {
				// A new client is built for every call, so its connection manager is shut down
				// here whether or not the request succeeded.
				httpClient.getConnectionManager().shutdown();
			}
		}
		try {
			// Expects an object whose "list" array has string fields "y" (latitude) and "x"
			// (longitude) in its first element. A missing key or an empty array throws before
			// either coordinate is written.
			JSONObject jsonObject = new JSONObject(strResult);
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			JSONObject jsonLatlng = jsonArray.getJSONObject(0);
			String latStr = jsonLatlng.getString("y");
			String lngStr = jsonLatlng.getString("x");
			mLocation.setLatitude(Double.parseDouble(latStr));
			mLocation.setLongitude(Double.parseDouble(lngStr));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mLocation;
	}
	
	/**
	 * 得到HttpClient
	 * 
	 * @return HttpClient
	 */
	public static HttpClient getHttpClient() {
		HttpParams httpParameters = new BasicHttpParams();
		
		// The same 15000 ms limit is used for connecting and for waiting on socket reads.
		HttpConnectionParams.setConnectionTimeout(httpParameters, HTTP_CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, HTTP_CONNECTION_TIMEOUT);
		
		HttpConnectionParams.setSocketBufferSize(httpParameters, HTTP_BUFFER_SIZE);
		HttpClientParams.setRedirecting(httpParameters, true);
		String userAgent = Build.MODEL;
		// The device model name is sent as the User-Agent.
		HttpProtocolParams.setUserAgent(httpParameters, userAgent);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		return httpClient;
	}

}
