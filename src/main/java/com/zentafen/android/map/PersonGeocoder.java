/*
 * Turns coordinates into a readable address string and place names into candidate addresses. The
 * Context overload asks the platform Geocoder first and falls back to the coordinate-only
 * overload, which builds a Google Geocoding web request, fetches it with doGet on a fresh client
 * from getHttpClient, and flattens the JSON reply in parseJSONObject. As a side effect,
 * parseJSONObject stores any city name it finds in the shared static SystemConfig.CITY.
 * getGeoPointFromAddName uses only the platform Geocoder and prints every address line it gets
 * back.
 */
package com.zentafen.android.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.zentafen.android.SystemConfig;
import com.zentafen.android.utils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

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

public class PersonGeocoder {

	private static final String TAG = PersonGeocoder.class.getSimpleName();

	public static String getAddressFromLatAndLng(Context mContext, double latitude, double longitude) {

		String add = "";
		Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
		try {
			// Up to 10 matches are requested, but only the first is used below.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 10);
			if (null != addresses && addresses.size() > 0) {
				Logger.d(TAG, " AAAAAAAAAAAAA  ");

				Address address = addresses.get(0);

				int maxLine = address.getMaxAddressLineIndex();

				Logger.d(TAG, "address:" + address);
				// getMaxAddressLineIndex is the index of the last line, so a value below 2 means
				// fewer than three lines; such results go to the web lookup instead.
				if (maxLine < 2) {
					add = getAddressFromLatAndLng(latitude, longitude);
				} else {
					if (address.getAddressLine(0).equals("中国")) {
						add = address.getAddressLine(1) + address.getAddressLine(2);
					} else {
						add = address.getAddressLine(0) + address.getAddressLine(1);
					}
				}

			} else {
				Logger.d(TAG, " BBBBBBBBBBBBBBBB  ");
				add = getAddressFromLatAndLng(latitude, longitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(TAG, "CCCCCCCCCCCCCCCCCCC ");
			// Any failure of the platform geocoder, including network IOException, falls back to
			// the web lookup.
			add = getAddressFromLatAndLng(latitude, longitude);

		}

		// Keeps the result non-null for callers.
		if (add == null) {
			add = "";
		}
		return add;

	}

	public static String getAddressFromLatAndLng(double lat, double lng) {
		StringBuffer sb = new StringBuffer();
		// For lat 31.2 and lng 121.4 this builds
		// ...json?sensor=false&latlng=31.2,121.4&language=zh_CN.
		sb.append("http://maps.google.com/maps/api/geocode/json?sensor=false").append('&').append("latlng").append('=').append(lat).append(',').append(lng).append('&')
				.append("language").append('=').append("zh_CN");
		String addressName = "";
		try {
			// A non-200 reply makes doGet return an empty string, so new JSONObject throws, the
			// catch swallows it and the empty addressName is returned.
			String result = doGet(sb.toString());
			JSONObject object = new JSONObject(result);
			addressName = parseJSONObject(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return addressName;
	}

	/**
	 * 根据地址找坐标
	 * **/
	public static List<Address> getGeoPointFromAddName(Context mContext, String name) {
		Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
		List<Address> addresses = null;
		try {
			// The list may be null; it also stays null when an IOException is thrown, so callers
			// must check before use.
			addresses = geocoder.getFromLocationName(name, 10);
			for (int i = 0; addresses != null && i < addresses.size(); i++) {
				Address address = addresses.get(i);
				for (int z = 0; z <= address.getMaxAddressLineIndex(); z++) {
					System.out.println("TaxiGeocoder" + address.getAddressLine(z));
				}
			}
		}

		catch (IOException e) {
			e.printStackTrace();
		}
		return addresses;
	}

	private static String parseJSONObject(JSONObject object) {
		Logger.d(TAG, "parse:" + object);
		String addressName = "";
		try {
			String street_number = "", route = "", sublocality = "", locality = "", bus_station = "";
			// Only the first result is read; an empty results array throws JSONException, and the
			// catch returns an empty string.
			JSONArray addressComponentArray = object.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
			for (int i = 0; i < addressComponentArray.length(); i++) {
				JSONObject jsonObj = addressComponentArray.getJSONObject(i);
				// Each component is classified only by the first entry of its types array.
				if (jsonObj.getJSONArray("types").getString(0).equals("street_number")) {
					street_number = jsonObj.getString("long_name");
				}
				if (jsonObj.getJSONArray("types").getString(0).equals("route")) {
					route = jsonObj.getString("long_name");
				}
				if (jsonObj.getJSONArray("types").getString(0).equals("bus_station")) {
					bus_station = jsonObj.getString("long_name");
				}
				if (jsonObj.getJSONArray("types").getString(0).equals("sublocality")) {
					sublocality = jsonObj.getString("long_name");
				}
				if (jsonObj.getJSONArray("types").getString(0).equals("administrative_area_level_1")) {
					System.out.println(jsonObj.getString("long_name"));
				}
				if (jsonObj.getJSONArray("types").getString(0).equals("locality")) {
					locality = jsonObj.getString("long_name");
					// A locality without 市 gets it appended, so 上海 becomes 上海市.
					if (locality.indexOf("市") == -1) {
						locality += "市";
					}
					System.out.println(locality);
				}
			}
			// Without a route or street number, the bus station name stands in for them; for
			// example, locality 上海市, sublocality 徐汇区 and no route give 上海市徐汇区 followed by the
			// station.
			if (route.equals("") && street_number.equals("")) {
				addressName = locality + sublocality + bus_station;
			} else {
				addressName = locality + sublocality + route + street_number;
			}

			// The shared city value is overwritten only when a locality was found, so a failed
			// parse keeps the previous city.
			if (null != locality && !"".equals(locality)) {
				SystemConfig.CITY = locality;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return addressName;
	}

	/**
	 * http get 方法
	 */
	public static String doGet(String url) throws Exception {
		String result = "";
		HttpClient httpClient = getHttpClient();
		try {
			HttpGet get = new HttpGet(url);
			HttpResponse response = httpClient.execute(get);
			// Other status codes yield an empty string rather than an exception.
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
			}
		} finally {
			// Runs in finally so each one-shot client's connections are released even when execute
			// throws; the client cannot be reused afterwards.
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * 封装好的设置和获取HttpClient 实例
	 */
	public static HttpClient getHttpClient() {
		// Builds a new client on each call, with 20-second connect and read timeouts, a 4 KB
		// socket buffer, redirects followed and the device model as user agent.
		HttpParams params = new BasicHttpParams();
		// 设置连接超时
		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
		// 设置 socket 超时
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);
		// 设置 socket 缓存大小
		HttpConnectionParams.setSocketBufferSize(params, 4 * 1024);
		// 设置重定向
		HttpClientParams.setRedirecting(params, true);
		// 设置 user agent
		String userAgent = Build.MODEL;
		HttpProtocolParams.setUserAgent(params, userAgent);
		HttpClient httpClient = new DefaultHttpClient(params);
		return httpClient;
	}
}
