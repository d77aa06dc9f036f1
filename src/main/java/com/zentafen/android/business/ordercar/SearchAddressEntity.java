/*
 * Builds entries for the car-ordering address lists from three sources: server JSON arrays and
 * objects, a geocoded keyword result, and map POI search results. Each static factory creates a
 * new instance and fills it through its setters. It sets addressType from its argument, from the
 * JSON or to TYPE_POI, and where it can it stores a YCLatLng of type BAIDU as addressPosition.
 * Callers can then filter with isAddressValidate, sort by addressType with compareTo, and remove
 * duplicates with equals and hashCode, which look only at the address text. The JSON parsers catch
 * JSONException and print it, so callers get a partly filled entry or a shortened list instead of
 * an exception.
 */
package com.zentafen.android.business.ordercar;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zentafen.android.apilib.entity.address.SubPoiBean;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.map.GeocodeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

/**
 * Instances are mutable. The lat and lng strings are filled only by parseJSONObjectNew, the two
 * map parsers and their own setters, never by setAddressPosition.
 */
public class SearchAddressEntity implements Serializable,Comparable<SearchAddressEntity> {
	/* 
	 *-----地址类型(0:附近   1:我常用的地址  2:历史搜索记录)------
	 */
	public static final int ADDRESS_TYPE_NEARBY_SERVER = 0;
	public static final int ADDRESS_TYPE_COMMON_SERVER = 1;
	public static final int ADDRESS_TYPE_HISTORY_SERVER = 2;
	public static final int ADDRESS_TYPE_CITY_HOT_SERVER = 4;



	
	/**
	 * Client list codes, numbered apart from the server set. addressType holds a server code after
	 * parseJsonObjectBasic but a client code after parseJSON, and 2 means history in one set and
	 * common in the other.
	 */
	public static final int ADDRESS_TYPE_CURRENT = 0;
	public static final int ADDRESS_TYPE_NEARBY = 1;
	public static final int ADDRESS_TYPE_COMMON = 2;
	public static final int ADDRESS_TYPE_HISTORY = 3;
	public static final int ADDRESS_TYPE_CITY_HOT = 4;
	/** List section of the places found by a search (shown above the common and history ones). */
	public static final int TYPE_POI = 0;
	/**
	 * parseJsonObjectBasic sets this to "history" or "hot" for server types 2 and 4; the other
	 * parsers leave it null.
	 */
	private String provider; //POI数据来源
	
	public String getProvider() {
		return provider;
	}


	public void setProvider(String provider) {
		this.provider = provider;
	}
	private String poiId; //POI标识
	
	public String getPoi_id() {
		return poiId;
	}


	public void setPoi_id(String poiId) {
		this.poiId = poiId;
	}
	/**
	 * parseJsonObjectBasic sets this to 1 for server history and city hot entries; otherwise it
	 * stays 0 unless a caller sets it.
	 */
	private int fromSource;
	
	public int getFromSource() {
		return fromSource;
	}


	public void setFromSource(int fromSource) {
		this.fromSource = fromSource;
	}
	/**
	 * Text coordinates written next to addressPosition by some parsers. They can drift from
	 * addressPosition when either one is changed later.
	 */
	private String lat; //纬度
	private String lng; //经度

	private int flag;
	
	public String getLat() {
		return lat;
	}


	public void setLat(String lat) {
		this.lat = lat;
	}


	public String getLng() {
		return lng;
	}


	public void setLng(String lng) {
		this.lng = lng;
	}


	public int getFlag() {
		return flag;
	}


	public void setFlag(int flag) {
		this.flag = flag;
	}


	private static final long serialVersionUID = -8783399986014949762L;
	
	private String city = "";  //地址的区
	private String cityName = "";  //地址的市
	/**
	 * Starts as an empty string so hashCode and equals work on a new instance; that holds unless
	 * setAddress is later given null.
	 */
	private String address = "";  //地址
	private String addressName;  //地址名称
	private String addressDetail = "";  //城市地址名称
	private YCLatLng addressPosition;  //地址的真实坐标值
	/**
	 * parseJsonObject sets this to true when address_name is null or missing, and then stores an
	 * empty addressName.
	 */
	private boolean historyAddr = false;  //是否是历史地址
	/**
	 * Starts at 0 on a new instance, but the JSON parsers store -1 when user_address_id is null or
	 * missing.
	 */
	private int userAddressId = 0;  //用户地址id
	private int addressType;  // 地址类型, 0为用户当前位置, 1为附近地址, 2为常去地址, 3为搜索记录
	private String userLocationHistoryId;  //地址的历史id
	private int status;
	private int gray;  //是否展示灰色地址
	private int icon;   //是否显示特殊icon
	
	public SearchAddressEntity(){}
	
	/* 
	 * -----------------------getter/setter-------------------------
	 */

	public String getAddressName() {
		return addressName;
	}
	
	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public YCLatLng getAddressPosition() {
		return addressPosition;
	}

	public void setAddressPosition(YCLatLng addressPosition) {
		this.addressPosition = addressPosition;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public int getUserAddressId() {
		return userAddressId;
	}

	public void setUserAddressId(int userAddressId) {
		this.userAddressId = userAddressId;
	}
	
	public int getAddressType() {
		return addressType;
	}

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}

	public String getUserLocationHistoryId() {
		return userLocationHistoryId;
	}

	public void setUserLocationHistoryId(String userLocationHistoryId) {
		this.userLocationHistoryId = userLocationHistoryId;
	}

	public boolean isHistoryAddr() {
		return historyAddr;
	}

	/**
	 * Despite its name this is the setter; it stores the given flag.
	 */
	public void isHistoryAddr(boolean historyAddr) {
		this.historyAddr = historyAddr;
	}

	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}

	public String getCityName() {
		return cityName;
	}


	public void setCityName(String cityName) {
		this.cityName = cityName;
	}


	public int getGray() {
		return gray;
	}

	public void setGray(int gray) {
		this.gray = gray;
	}

	public int getIcon() {
		return icon;
	}


	public void setIcon(int icon) {
		this.icon = icon;
	}

	private String label;  //搜索给出的推荐标签
	private List<SubPoiBean> sub_poi;  //子地点(门、航站楼)
	private boolean spread;  //子地点是否已全部展开

	public List<SubPoiBean> getSub_poi() {
		return sub_poi;
	}

	public void setSub_poi(List<SubPoiBean> sub_poi) {
		this.sub_poi = sub_poi;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isSpread() {
		return spread;
	}

	public void setSpread(boolean spread) {
		this.spread = spread;
	}

	/** A place the search gave a label is a recommended one. */
	public boolean isRecommandLocation() {
		return !TextUtils.isEmpty(label);
	}


	//根据城市名称获取城市简称
	public static String getCityShortByName(String cityName) {
		// Walks ConfigData's city map and returns the code of the first city whose name is a
		// substring of cityName, so a cityName that contains one entry's name yields that entry's
		// code. With no match, or with an empty or null map, the result is an empty string. When
		// several names match, the map's iteration order picks the winner. cityName must not be
		// null.
		String cityCode = "";
		final Map<String, CityEntry> mapCity = ConfigData.getCityList();
		if(mapCity != null && mapCity.size() >0) {
			Iterator<String> iterator = mapCity.keySet().iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				CityEntry city = mapCity.get(key);
				if(cityName.contains(city.getName())) {
					cityCode = ConfigData.getCityCodeByName(city.getName());
					break;
				}
			}
		}
		return cityCode;
	}

	
	/**
	 * 解析列表地址json数组
	 */
	public static List<SearchAddressEntity> parseJsonArray(JSONArray jsonArray, int addressType) {
		// Each JSON object becomes one entry with the given addressType. A JSONException at
		// element i ends the loop, so the list keeps only elements 0 to i-1.
		List<SearchAddressEntity> addressList = new ArrayList<SearchAddressEntity>();

		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					addressList.add(parseJsonObject(jsonArray.getJSONObject(i), addressType));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return addressList;
	}
	
	
	/**
	 * 解析单个地址的json对象
	 */
	private static SearchAddressEntity parseJsonObject(
			JSONObject jsonObject, int addressType) {
		// Returns null only for a null object. A JSONException part way through returns the entity
		// filled up to that field, with addressType still 0 because it is set last.
		SearchAddressEntity entity = null;
		if (jsonObject != null) {
			entity = new SearchAddressEntity();

			try {
				entity.setUserAddressId(jsonObject.isNull("user_address_id") ? -1 : jsonObject.getInt("user_address_id"));
				entity.setUserLocationHistoryId(jsonObject.isNull("user_location_history_id") ? "" : jsonObject.getString("user_location_history_id"));
				// A null or missing address_name marks a history record, and the name is then
				// stored as an empty string instead of being read.
				entity.isHistoryAddr(jsonObject.isNull("address_name"));
				entity.setAddressName(entity.isHistoryAddr() ? "" : jsonObject.getString("address_name"));
				entity.setCity(jsonObject.isNull("city") ? "" : jsonObject.getString("city"));
				entity.setAddress(jsonObject.isNull("address") ? "" : jsonObject.getString("address"));
				entity.setGray(jsonObject.optInt("gray",0));
				
				String str_position = jsonObject.isNull("latlng") ? "" : jsonObject.getString("latlng");
				// latlng has the form "first,second". For "39.9,116.4" the index is 4: the text
				// before the comma becomes YCLatLng's first argument and the rest its second, the
				// same slots baiduSearchParse fills with latitude and then longitude. With no
				// comma, including a missing latlng, addressPosition stays null. An empty side
				// becomes 0.0, and non-numeric text throws NumberFormatException, which the
				// JSONException catch does not handle.
				int index = str_position.indexOf(",");
				if(str_position != null && index > -1) {
					String str_longitude = str_position.substring(0, index); // 纬度
					String str_latitude = str_position.substring(index+1);  // 经度
					
					double longitude = str_longitude.length() > 0 ? Double.parseDouble(str_longitude) : 0.0;
					double latitude = str_latitude.length() > 0 ? Double.parseDouble(str_latitude) : 0.0;

					YCLatLng position = new YCLatLng(longitude, latitude,YCCoordType.BAIDU);
					entity.setAddressPosition(position);
				}
				
				entity.setAddressDetail(jsonObject.isNull("address_detail") ? "" : jsonObject.getString("address_detail"));
				
				entity.setStatus(jsonObject.isNull("status") ? -1 : jsonObject.getInt("status"));
				
				entity.setAddressType(addressType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}


	@Override
	public int compareTo(SearchAddressEntity another) {
		// Orders by addressType alone, ascending, so sorting groups entries by type. Entries of
		// the same type compare equal, and a stable sort keeps them in their earlier order. The
		// ordering does not match equals, which compares the address.
		int result = 0;
		if(addressType == another.addressType) {
			result = 0;
		} else if (addressType < another.addressType) {
			result = -1;
		} else {
			result = 1;
		}
		return result;
	}
	
	@Override public int hashCode() {
		// Hashes only the address text, matching equals. Two entries with the same address but
		// different names or positions therefore count as one in hash sets.
		return address.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		SearchAddressEntity entity = (SearchAddressEntity)o;
		// Entries of different types or positions are equal whenever their address strings match.
		return address.equals(entity.address);
	}
	
	/**
	 * 解析单个地址的json对象
	 */
	public static SearchAddressEntity parseJSONObjectNew(
			JSONObject jsonObject, int addressType) {
		// Unlike parseJsonObject, it reads the position from separate lat and lng fields and
		// always sets addressPosition. A missing or empty side becomes 0.0, so with both missing
		// the position is 0,0, which isAddressValidate rejects. lat is YCLatLng's first argument.
		// city is read with optString, which gives an empty string when the key is absent.
		SearchAddressEntity entity = null;
		if (jsonObject != null) {
			entity = new SearchAddressEntity();
			try {
				// 解析地址名称
				entity.setAddress(jsonObject.isNull("address") ? "" : jsonObject.getString("address"));
				entity.setAddressDetail(jsonObject.isNull("address_detail") ? "" : jsonObject.getString("address_detail"));
				entity.setAddressName(jsonObject.isNull("address_name") ? "" : jsonObject.optString("address_name"));
				entity.lat = jsonObject.isNull("lat") ? "" : jsonObject.optString("lat");
				entity.lng = jsonObject.isNull("lng") ? "" : jsonObject.optString("lng");
				YCLatLng position = new YCLatLng(entity.lat.length() > 0 ? Double.parseDouble(entity.lat) : 0.0, 
						entity.lng.length() > 0 ? Double.parseDouble(entity.lng) : 0.0,YCCoordType.BAIDU);
				
				entity.setAddressPosition(position);
				entity.city = jsonObject.optString("city");
				entity.setAddressType(addressType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	/**
	 * 解析地址json数组
	 */
	public static List<SearchAddressEntity> parseJsonArray(JSONArray jsonArray) {
		// Same loop as the other overload, but each entry takes its type from its own address_type
		// field.
		List<SearchAddressEntity> addressList = new ArrayList<SearchAddressEntity>();

		if (jsonArray != null) {
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					addressList.add(parseJsonObjectBasic(jsonArray.getJSONObject(i)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return addressList;
	}
	
	/**
	 * 解析单个地址的json对象
	 */
	private static SearchAddressEntity parseJsonObjectBasic(
			JSONObject jsonObject) {
		// Uses only opt reads, so no JSONException can arise here. The position is set only when
		// lat and lng are both present and not null, with lat as YCLatLng's first argument;
		// otherwise addressPosition stays null.
		SearchAddressEntity entity = null;
		if (jsonObject != null) {
			entity = new SearchAddressEntity();

			entity.setUserAddressId(jsonObject.isNull("user_address_id") ? -1 : jsonObject.optInt("user_address_id"));
			entity.setUserLocationHistoryId(jsonObject.isNull("user_location_history_id") ? "" : jsonObject.optString("user_location_history_id"));
			entity.setAddressName(jsonObject.isNull("address_name") ? "" : jsonObject.optString("address_name"));
			
			entity.setCity(jsonObject.isNull("city") ? "" : jsonObject.optString("city"));
			entity.setAddress(jsonObject.isNull("address") ? "" : jsonObject.optString("address"));
			
			String str_position = jsonObject.isNull("latlng") ? "" : jsonObject.optString("latlng");
			int index = str_position.indexOf(",");
			if(!jsonObject.isNull("lat") && !jsonObject.isNull("lng")) {
				double longitude = Double.parseDouble(jsonObject.optString("lat"));
				double latitude = Double.parseDouble(jsonObject.optString("lng"));

				YCLatLng position = new YCLatLng(longitude, latitude,YCCoordType.BAIDU);
				entity.setAddressPosition(position);
			}
			
			entity.setAddressDetail( jsonObject.optString("address_detail"));
			
			entity.setStatus(jsonObject.isNull("status") ? -1 : jsonObject.optInt("status"));
			
			entity.setAddressType(jsonObject.optInt("address_type"));
			entity.setGray(jsonObject.optInt("gray",0));
			entity.setIcon(jsonObject.optInt("icon",0));
		
			// Server history (2) and city hot (4) entries get fromSource 1 and a provider tag.
			// Other types keep fromSource 0 and provider null.
			if(entity.getAddressType() == ADDRESS_TYPE_HISTORY_SERVER) {
				entity.setFromSource(1);
				entity.setProvider("history");
			} else if(entity.getAddressType() == ADDRESS_TYPE_CITY_HOT_SERVER) {
				entity.setFromSource(1);
				entity.setProvider("hot");
			}
		}
		return entity;
	}

	/**
	 * One common address of the server ("common_info" entry): name, address, city and lat/lng.
	 */
	public static SearchAddressEntity parseJSON(JSONObject jsonObject) {
		// Adds city_name and user_address_id (default -1) to the fields parseJSONObjectNew reads.
		// A null jsonObject makes that call return null, so the extra reads are skipped.
		SearchAddressEntity entity = parseJSONObjectNew(jsonObject, ADDRESS_TYPE_COMMON);
		if (entity != null) {
			entity.setCityName(jsonObject.optString("city_name"));
			entity.setUserAddressId(jsonObject.optInt("user_address_id", -1));
		}
		return entity;
	}

	/**
	 * A usable address has a name or an address and a position other than 0,0.
	 */
	public static boolean isAddressValidate(SearchAddressEntity entity) {
		// Only one coordinate has to be non-zero: a position of 0,116.4 passes, while 0,0 fails.
		// An empty address passes as long as addressName is set.
		return entity != null && entity.getAddressPosition() != null
				&& !(TextUtils.isEmpty(entity.getAddress()) && TextUtils.isEmpty(entity.getAddressName()))
				&& (entity.getAddressPosition().getLatitude() != 0 || entity.getAddressPosition().getLongitude() != 0);
	}

	/**
	 * The place a keyword was resolved to.
	 */
	public static SearchAddressEntity baiduSearchParse(GeocodeResult result) {
		// result and its location must be non-null. The address also serves as addressDetail.
		// cityName is set only when the result carries address details, otherwise it stays empty.
		// lat and lng are written as text from the same location, so they match addressPosition.
		SearchAddressEntity entity = new SearchAddressEntity();
		entity.setAddressName(result.getName());
		entity.setAddress(result.getAddress());
		entity.setAddressDetail(result.getAddress());
		if (result.getAddressDetail() != null) {
			entity.setCityName(result.getAddressDetail().city);
		}
		entity.setAddressPosition(new YCLatLng(result.getLocation().latitude, result.getLocation().longitude, YCCoordType.BAIDU));
		entity.lat = String.valueOf(result.getLocation().latitude);
		entity.lng = String.valueOf(result.getLocation().longitude);
		entity.setAddressType(TYPE_POI);
		return entity;
	}

	/**
	 * The places of a search; places without a position are left out.
	 */
	public static List<SearchAddressEntity> baiduSearchParse2(List<PoiInfo> pois) {
		// Keeps the POI order and skips null POIs and those without a location, so the result can
		// be shorter than pois. A null list gives an empty result.
		List<SearchAddressEntity> list = new ArrayList<SearchAddressEntity>();
		if (pois != null) {
			for (PoiInfo poi : pois) {
				if (poi == null || poi.location == null) {
					continue;
				}
				SearchAddressEntity entity = new SearchAddressEntity();
				entity.setAddressName(poi.name);
				entity.setAddress(poi.address);
				entity.setAddressDetail(poi.address);
				entity.setCityName(poi.city);
				entity.setAddressPosition(new YCLatLng(poi.location.latitude, poi.location.longitude, YCCoordType.BAIDU));
				entity.lat = String.valueOf(poi.location.latitude);
				entity.lng = String.valueOf(poi.location.longitude);
				entity.setAddressType(TYPE_POI);
				list.add(entity);
			}
		}
		return list;
	}
}
