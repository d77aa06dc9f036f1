/*
 * Builds a location record from a JSON API response: address parts, a coordinate, nearby-car data,
 * counters and a flag for the too-few-cars tip. parseLocationInfoFromApi reads the optional
 * location_info object for coordinate and address fields, and reads nearest_car only when that
 * object is present. It then reads the top-level counters and the car_list array.
 * NearCarEntity.parseNearCarEntity turns each car object into a NearCarEntity. toLatLngPoi
 * combines the parsed coordinate and formatted address with a region from getRegion, which prefers
 * a known service region matched by enShort.
 */
package com.baidu.location;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCLatLngPoi;
import elmevel.map.entity.YCRegion;
import elmevel.util.LocationUtil;

public class YCLatLngInfoEntity implements Serializable {
	private String province;
	private String city;
	private String district;
	private String street;
	private String street_number;
	private String buildingName;
	private String formattedAddress;
	private String business;//增加商圈
	private String enShort;// 地区拼音 - 缩写
	private String en;// 地区拼音
	private YCLatLng latlng;
	/**
	 * Filled from the top-level "count" key, 0 when absent; it is read whether or not
	 * location_info exists.
	 */
	public int count;
	/**
	 * 最近的N辆车
	 */
	private List<NearCarEntity> nearCars;
	/**
	 * 最最最近的车
	 */
	private NearCarEntity nearestCar;

	/**
	 * Filled from the top-level "max_show_near_car_num" key, 0 when absent.
	 */
	public int maxShowNearCarNum;
	/**
	 * Top-level "duration" value, 0 when absent; NearCarEntity has its own per-car duration.
	 */
	public int duration;
	private String carImageUrl;
	
	/**
	 * 是否显示车辆过少的提示
	 */
	private boolean showTooFewCarMessage;
	

	public List<NearCarEntity> getNearCars() {
		return nearCars;
	}

	public void setNearCars(List<NearCarEntity> nearCars) {
		this.nearCars = nearCars;
	}

	public NearCarEntity getNearestCar() {
		return nearestCar;
	}

	public void setNearestCar(NearCarEntity nearestCar) {
		this.nearestCar = nearestCar;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet_number() {
		return street_number;
	}

	public void setStreet_number(String street_number) {
		this.street_number = street_number;
	}

	public void setFormattedAddress(String formattedAddress) {
		this.formattedAddress = formattedAddress;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getEnShort() {
		return enShort;
	}

	public void setEnShort(String enShort) {
		this.enShort = enShort;
	}

	public String getEn() {
		return en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public YCLatLng getLatlng() {
		return latlng;
	}

	public void setLatlng(YCLatLng latlng) {
		this.latlng = latlng;
	}
	
	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getFormattedAddress() {
		return formattedAddress;
	}

	public String getCarImageUrl() {
		return carImageUrl;
	}

	public void setCarImageUrl(String carImageUrl) {
		this.carImageUrl = carImageUrl;
	}
	
	/**
	 * No setter exists; the flag is only ever set inside parseLocationInfoFromApi.
	 */
	public boolean showTooFewCarMessage() {
		return showTooFewCarMessage;
	}

	
	/**
	 * Never returns null. A null json yields an entity whose strings, coordinate and lists are
	 * null, whose ints are 0 and whose flag is false.
	 */
	public static YCLatLngInfoEntity parseLocationInfoFromApi(JSONObject json) {
		YCLatLngInfoEntity entity = new YCLatLngInfoEntity();

		if (json != null) {
			if (json.has("location_info")) {
				JSONObject locationInfoJSON = json
						.optJSONObject("location_info");
				if(locationInfoJSON != null) {
					// optDouble without a default gives NaN for a missing or non-numeric key, so
					// latlng stays null unless LocationUtil.isValidLatLng accepts the pair.
					double lat = locationInfoJSON.optDouble("lat");
					double lng = locationInfoJSON.optDouble("lng");
					if(LocationUtil.isValidLatLng(lat, lng)) {
						entity.setLatlng(new YCLatLng(lat, lng, YCCoordType.BAIDU));
					}
					// optString yields an empty string rather than null for a missing key, so
					// these fields are null only when location_info itself is absent.
					entity.setProvince(locationInfoJSON.optString("province"));
					entity.setCity(locationInfoJSON.optString("city"));
					entity.setDistrict(locationInfoJSON.optString("district"));
					entity.setStreet(locationInfoJSON.optString("street"));//"路"
					entity.setStreet_number(locationInfoJSON
							.optString("street_number"));//"号"
					entity.setFormattedAddress(locationInfoJSON
							.optString("formatted_address"));//详细地址
					/**
					 * 建筑物名
					 */
					entity.setBuildingName(locationInfoJSON
							.optString("building_name"));
					/**
					 * 商圈
					 */
					entity.setBusiness(locationInfoJSON.optString("business"));
					/**
					 * 英文缩写 例如:BJS
					 */
					entity.setEnShort(locationInfoJSON.optString("short"));
					/**
					 * 城市 英文 例如: Bei jing
					 */
					entity.setEn(locationInfoJSON.optString("en"));
					
					//附近车辆
					if(locationInfoJSON != null){
						double lat_nearest = locationInfoJSON.optDouble("lat");
						double lng_nearest = locationInfoJSON.optDouble("lng");
						if(LocationUtil.isValidLatLng(lat_nearest, lng_nearest)) {
							entity.setLatlng(new YCLatLng(lat_nearest, lng_nearest, YCCoordType.BAIDU));
						}
					
						// The nearest car comes from the top-level nearest_car object, not from
						// inside location_info, yet it is read only when location_info is present;
						// a missing nearest_car leaves nearestCar null.
						NearCarEntity nearestCar = NearCarEntity.parseNearCarEntity(json.optJSONObject("nearest_car"));
						if (nearestCar != null) {
							entity.setNearestCar(nearestCar);
						}
						
					}
				}
			}
			
			entity.count = json.optInt("count", 0);
			entity.maxShowNearCarNum = json.optInt("max_show_near_car_num", 0);
			entity.duration = json.optInt("duration", 0);
			// Defaults to an empty string, so carImageUrl is non-null whenever json is non-null.
			entity.setCarImageUrl(json.optString("car_image_url", ""));

			JSONArray array = json.optJSONArray("car_list");
			// nearCars stays null when car_list is absent or empty. Entries that are not JSON
			// objects give null from optJSONObject and are skipped, so [{...}, 5, {...}] yields
			// two cars.
			if (array != null && array.length() > 0) {
				List<NearCarEntity> nearCars = new ArrayList<YCLatLngInfoEntity.NearCarEntity>();
				for (int i = 0; i < array.length(); i++) {
					NearCarEntity nearCar = NearCarEntity
							.parseNearCarEntity(array.optJSONObject(i));
					if (nearCar != null) {
						nearCars.add(nearCar);
					}
				}
				entity.setNearCars(nearCars);
			}
			
			// Any positive value turns the tip on; for example 2 gives true, while 0, a negative
			// number or a missing key gives false.
			entity.showTooFewCarMessage = json.optInt("show_too_few_car_tip", 0) > 0;
		}
		return entity;
	}

	@Override
	public String toString() {
		// Debug text covering only the address fields and latlng; business, counters and car data
		// are left out.
		return "{formattedAddress:" + formattedAddress + ", enShort:"
				+ enShort + ", en:" + en + ", latlng:" + latlng + "province:" + province
				+ ", city:" + city + ", district:" + district + ", street:"
				+ street + ", street_number:" + street_number
				+ ", buildingName:" + buildingName + "}";
	}

	public YCLatLngPoi toLatLngPoi() {
		// latlng may be null here when the parsed coordinate was rejected.
		return new YCLatLngPoi(latlng, formattedAddress).set(getRegion(), false);
	}

	/**
	 * A known service region matching enShort is used as is. Otherwise a region is built from this
	 * entity's own fields; an entity parsed without location_info has a null city, which gives a
	 * null cn.
	 */
	private YCRegion getRegion() {
		YCRegion region = YCRegion.findServiceRegionByEnShort(enShort);
		// An empty enShort discards any region the lookup returned, so a new region is always
		// built in that case.
		if (region == null || TextUtils.isEmpty(enShort)) {
			region = new YCRegion(true);
			// The built region takes this entity's coordinate, which may be the one parsed from
			// location_info.
			region.getLatlng().set(latlng);
			region.en = en;
			region.enShort = enShort;
			// The city suffix is stripped, so a city "北京市" gives cn "北京".
			region.cn = city == null ? null : city.replace("市", "");
		}
		return region;
	}

	/**
	 * Description: 附近司机实体类.
	 */
	public static class NearCarEntity implements Serializable {
		private String driverId;
		private YCLatLng latlng;
		public int carTypeId;
		public double distance;
		public int duration;
		
		public String getDriverId() {
			return driverId;
		}
		public void setDriverId(String driverId) {
			this.driverId = driverId;
		}

		/**
		 * Returns null only for null input; any other object gives a car whose missing fields fall
		 * back to null latlng, an empty driverId and zero numbers.
		 */
		public static NearCarEntity parseNearCarEntity(JSONObject nearCarJSON) {
			NearCarEntity nearCar = null;
			if (nearCarJSON != null) {
				nearCar = new NearCarEntity();
				// Missing or invalid coordinates leave the car's latlng null, as in the outer
				// parser.
				double lat_nearest = nearCarJSON.optDouble("lat");
				double lng_nearest = nearCarJSON.optDouble("lng");
				if(LocationUtil.isValidLatLng(lat_nearest, lng_nearest)) {
					nearCar.setLatlng(new YCLatLng(lat_nearest, lng_nearest, YCCoordType.BAIDU));
				}
				nearCar.setDriverId(nearCarJSON.optString("driver_id"));
				nearCar.carTypeId = nearCarJSON.optInt("car_type_id", 0);
				// Read as a double, so a fractional distance is kept, e.g. 12.7 stays 12.7.
				nearCar.distance = nearCarJSON.optDouble("distance", 0);
				nearCar.duration = nearCarJSON.optInt("duration", 0);
			}

			return nearCar;
		}

		public YCLatLng getLatlng() {
			return latlng;
		}

		public void setLatlng(YCLatLng latlng) {
			this.latlng = latlng;
		}

		@Override
		public String toString() {
			return "{driverId:" + driverId + ", carTypeId:" + carTypeId
					+ ", latlng:" + latlng + ", distance:"
					+ distance + ", duration:" + duration
					+ "}";
		}
	}
}
