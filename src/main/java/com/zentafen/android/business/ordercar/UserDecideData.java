/*
 * Holds one car offer as parsed from a server JSON object: driver, vehicle, rating and price
 * fields, display styling, and estimates of how far away the car is and how many minutes it needs.
 * The constructor reads everything once. getCarDistance and getCarTime prefer the server's
 * distance and time, and fall back to computing from the driver's coordinates and a reference
 * position. getCarTime also writes its figures into driverLocation. getPriceInfo looks up a
 * service price from the repository and keeps it for all later calls. Equality and hashing depend
 * only on carId, so two offers for the same car count as one.
 */
package com.zentafen.android.business.ordercar;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.journey.observe.DriverLocation;
import com.zentafen.android.business.model.PriceRepository;
import com.zentafen.android.business.model.ServicePriceEntry;
import com.zentafen.android.utils.DistanceUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCLatLng;

public class UserDecideData implements Serializable {

	private static final long serialVersionUID = 1264676892678778657L;
	private static final String TAG = UserDecideData.class.getSimpleName();
	/**
	 * The constructor does not read this; it stays 0 until setPrice is called.
	 */
	private int price;
	private long serviceTimes;
	private long carId;
	private String colorName;
	private int score;
	private String perHour;
	private String carSetup;
	private String carType;
	private String city;
	private int isServed;
	private int serviceTimesForMe;//服务过多少次
	private String vehicleNumber;
	/**
	 * Starts as STYLE_WHITE (32). The constructor leaves it alone, so only setStyle changes it to
	 * STYLE_BLACK (33) or another value.
	 */
	private int style=STYLE_WHITE;
	public static final int STYLE_WHITE=32;
	public static final int STYLE_BLACK=33;
	private String companyName;
	private String cellphone;
	private String name;
	private String brand;
	private String cityCode;
	private long driverId;
	private double longitude;
	private int carTypeId;
	private long serviceKilometers;
	private double latitude;
	private String photoId;
	private int recentAcceptedCount;
	private String photoLabelImage;
	private String perKm;
	private int collect;
	private boolean clicked = false;
	/**
	 * Holds the discounted price when the JSON has one, otherwise origin_price.
	 */
	private int paixuPrice;
	private boolean aromatherapyCar = false;  //是否是香氛炫唐
	/**
	 * optInt gives 0 when driver_add_price is missing.
	 */
	public int driver_add_price;
	/**
	 * Null unless the JSON has a non-empty tags array.
	 */
	public String[] tags;

	/**
	 * A completed constructor always builds this, even when price_desc is absent, and it then
	 * holds the PriceDesc defaults.
	 */
	public PriceDesc priceDesc;
	/**添加价格说明对象**/
	public PriceDesc showPriceDesc;
	/**
	 * An inner, non-static class, so each instance holds a reference to its UserDecideData, and
	 * serializing one also serializes that outer object. Each style key replaces its default only
	 * when it is present and not JSON null, and content falls back to an empty string when
	 * missing.
	 */
	public class PriceDesc implements Serializable {
		private static final long serialVersionUID = 6524621038067334210L;

		public String content = "";
		public String specialContent = "";
		public String textDecoration = "none";
		public String fontColor = "#FF0000";
		public int fontSize = 13;

		public PriceDesc(JSONObject jsonObject){
			if (jsonObject != null){
				this.content = jsonObject.optString("content","");
				if (!jsonObject.isNull("let_it_red_and_big"))
					this.specialContent = jsonObject.optString("let_it_red_and_big","");
				if (!jsonObject.isNull("text-decoration"))
					this.textDecoration = jsonObject.optString("text-decoration", "none");
				if (!jsonObject.isNull("font-color"))
					this.fontColor = jsonObject.optString("font-color", "#FF0000");
				if (!jsonObject.isNull("font-size"))
					this.fontSize = jsonObject.optInt("font-size", 13);
			}
		}
	}
	public VehicleArea vehicleArea;
	/**
	 * Also an inner, non-static class. A null JSON leaves all three strings null, while a present
	 * object gives empty strings for its missing keys.
	 */
	public class VehicleArea implements Serializable{
		public String areaShort;
		public String fontColor;
		public String backgroundColor;

		public VehicleArea(JSONObject vehicleArea){
			if (vehicleArea != null){
				this.areaShort = vehicleArea.optString("area_short");
				this.fontColor = vehicleArea.optString("font_color");
				this.backgroundColor = vehicleArea.optString("background_color");
			}
		}
	}

	
	private int priceType; // 价格类型
	private int originPrice; // 原价
	private int discountedPrice; // 优惠价
	private int estimateTime;//预计服务时间
	private int estimateDistance;//预计服务距离
	/**
	 * Copy of every key of car_type_font with its value as a string. It is null when the JSON has
	 * no such object.
	 */
	private HashMap<String, String> carTypeFont;//车类型 价格颜色 图片
	private String comment_tag;
	private int good_comment_rate;
	private String attribute;
	private String exhaust_volume;
	private String exhaust_volume_unit;
	private String variable_box;
	private String car_brand_photo_url;//品牌车图片
	
	public int getEstimate_time() {
		return estimateTime;
	}
	public void setEstimate_time(int estimate_time) {
		this.estimateTime = estimate_time;
	}
	public int getEstimate_distance() {
		return estimateDistance;
	}
	public void setEstimate_distance(int estimate_distance) {
		this.estimateDistance = estimate_distance;
	}
	public int getPrice_type() {
		return priceType;
	}
	public void setPrice_type(int price_type) {
		this.priceType = price_type;
	}
	public int getOrigin_price() {
		return originPrice;
	}
	public void setOrigin_price(int origin_price) {
		this.originPrice = origin_price;
	}
	public int getDiscounted_price() {
		return discountedPrice;
	}
	public void setDiscounted_price(int discounted_price) {
		this.discountedPrice = discounted_price;
	}
	public String getComment_tag() {
		return comment_tag;
	}
	public void setComment_tag(String comment_tag) {
		this.comment_tag = comment_tag;
	}
	public int getGood_comment_rate() {
		return good_comment_rate;
	}
	public void setGood_comment_rate(int good_comment_rate) {
		this.good_comment_rate = good_comment_rate;
	}

	/**
	 * A null JSON leaves every field at its default and driverLocation null. Otherwise
	 * driverLocation is created first, so it exists even if a value of the wrong type later throws
	 * JSONException. That exception is printed and stops parsing, so the later fields keep their
	 * defaults, for example priceDesc and vehicleArea stay null.
	 */
	public UserDecideData(JSONObject jsonObject)
	{
		if (jsonObject != null)
		{
			try
			{
				driverLocation = new DriverLocation();
				// isNull covers both a missing key and JSON null, so each field gets 0 or an empty
				// string instead of an exception from the get call. A value of the wrong type
				// still throws.
				this.serviceTimes = jsonObject.isNull("service_times") ? 0 : jsonObject.getLong("service_times");
				this.carId = jsonObject.isNull("car_id") ? 0 : jsonObject.getLong("car_id");
				this.colorName = jsonObject.isNull("color_name") ? "" : jsonObject.getString("color_name");
				this.score = jsonObject.isNull("score") ? 0 : jsonObject.getInt("score");
				this.perHour = jsonObject.isNull("per_hour") ? "" : jsonObject.getString("per_hour");
				this.carSetup = jsonObject.isNull("car_setup") ? "" : jsonObject.getString("car_setup");
				this.carType = jsonObject.isNull("car_type") ? "" : jsonObject.getString("car_type");
				this.city = jsonObject.isNull("city") ? "" : jsonObject.getString("city");
				this.isServed = jsonObject.isNull("is_served") ? 0 : jsonObject.getInt("is_served");
				this.serviceTimesForMe=jsonObject.optInt("service_times_for_me");
				this.vehicleNumber = jsonObject.isNull("vehicle_number") ? "" : jsonObject.getString("vehicle_number");
				this.companyName = jsonObject.isNull("company_name") ? "" : jsonObject.getString("company_name");
				this.cellphone = jsonObject.isNull("cellphone") ? "" : jsonObject.getString("cellphone");
				this.name = jsonObject.isNull("name") ? "" : jsonObject.getString("name");
				this.brand = jsonObject.isNull("brand") ? "" : jsonObject.getString("brand");
				this.cityCode = jsonObject.isNull("city_code") ? "" : jsonObject.getString("city_code");
				this.driverId = jsonObject.isNull("driver_id") ? 0 : jsonObject.getLong("driver_id");
				// Driver coordinates; getCarDistance measures from this point.
				this.longitude = jsonObject.isNull("longitude") ? 0 : jsonObject.getDouble("longitude");
				this.carTypeId = jsonObject.isNull("car_type_id") ? 0 : jsonObject.getInt("car_type_id");
				this.serviceKilometers = jsonObject.isNull("service_kilometers") ? 0 : jsonObject.getLong("service_kilometers");
				this.latitude = jsonObject.isNull("latitude") ? 0 : jsonObject.getDouble("latitude");
				this.photoId = jsonObject.isNull("photo_id") ? "" : jsonObject.getString("photo_id");
				this.photoLabelImage = jsonObject.isNull("photo_label_image") ? "" : jsonObject.getString("photo_label_image");
				this.recentAcceptedCount = jsonObject.isNull("recent_accepted_count") ? 0 : jsonObject.getInt("recent_accepted_count");
				this.perKm = jsonObject.isNull("per_km") ? "" : jsonObject.getString("per_km");
				this.collect = jsonObject.isNull("collect") ? 0 : jsonObject.getInt("collect");
				this.good_comment_rate = jsonObject.isNull("good_comment_rate") ? 0 : jsonObject.getInt("good_comment_rate");
				this.comment_tag = jsonObject.isNull("comment_tag") ? "" : jsonObject.getString("comment_tag");
				// A missing distance or time becomes -1, which both estimate methods treat as not
				// sent.
				distance=jsonObject.optDouble("distance",-1);
				time=jsonObject.optLong("time",-1);
				this.setIs_aromatherapy_car(jsonObject.isNull("is_aromatherapy_car") ? false : jsonObject.getInt("is_aromatherapy_car") > 0);  //大于0时就是香氛炫唐

				priceType = jsonObject.isNull("price_type") ? 0 : jsonObject.getInt("price_type");
				originPrice = jsonObject.isNull("origin_price") ? 0 : jsonObject.getInt("origin_price");
				driver_add_price = jsonObject.optInt("driver_add_price");
				discountedPrice = jsonObject.isNull("discounted_price") ? 0 : jsonObject.getInt("discounted_price") ;
				// Falls back to originPrice, which must already be read above. Origin 3000 with no
				// discounted_price gives 3000, and discounted_price 2500 gives 2500, while
				// discountedPrice itself falls back to 0.
				paixuPrice = jsonObject.isNull("discounted_price") ? originPrice : jsonObject.getInt("discounted_price");
				estimateTime = jsonObject.isNull("estimate_time") ? 0 : jsonObject.getInt("estimate_time");
				estimateDistance = jsonObject.isNull("estimate_distance") ? 0 : jsonObject.getInt("estimate_distance");
				
				if (carTypeFont == null) { //如果carTypeFont为空，解析json对象
					JSONObject fontJsonObject = jsonObject.optJSONObject("car_type_font");
					if (fontJsonObject != null) {
						carTypeFont = new HashMap<String, String>();
						Iterator<String> itr = fontJsonObject.keys();
						while (itr.hasNext()) {
							String key = itr.next();
							String value = fontJsonObject.optString(key);
							carTypeFont.put(key, value);
						}
					}
				}
				
				JSONArray tagsArray=jsonObject.optJSONArray("tags");
				if(tagsArray!=null&&tagsArray.length()>0){
					tags=new String[tagsArray.length()];
					for (int i = 0; i < tagsArray.length(); i++) {
						tags[i]=tagsArray.getString(i);
					}
				}
				
				this.attribute = jsonObject.isNull("attribute") ? "" : jsonObject.getString("attribute");
				this.exhaust_volume = jsonObject.isNull("exhaust_volume") ? "" : jsonObject.getString("exhaust_volume");
				this.exhaust_volume_unit = jsonObject.isNull("exhaust_volume_unit") ? "" : jsonObject.getString("exhaust_volume_unit");
			
				this.car_brand_photo_url = jsonObject.isNull("car_brand_photo_url") ? "" : jsonObject.getString("car_brand_photo_url");
				this.variable_box = jsonObject.isNull("variable_box") ? "" : jsonObject.getString("variable_box");

				// Both descriptions are built even when their keys are absent, and then take the
				// PriceDesc defaults.
				this.showPriceDesc = new PriceDesc(jsonObject.optJSONObject("show_price_desc"));

				this.priceDesc = new PriceDesc(jsonObject.optJSONObject("price_desc"));
				this.vehicleArea = new VehicleArea(jsonObject.optJSONObject("vehicle_area"));
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}


	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public String getColor_name() {
		return this.colorName;
	}

	public void setColor_name(String color_name) {
		this.colorName = color_name;
	}

	public String getPer_hour() {
		return this.perHour;
	}

	public void setPer_hour(String per_hour) {
		this.perHour = per_hour;
	}

	public String getCar_setup() {
		return this.carSetup;
	}

	public void setCar_setup(String car_setup) {
		this.carSetup = car_setup;
	}

	public String getCar_type() {
		return this.carType;
	}

	public void setCar_type(String car_type) {
		this.carType = car_type;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}
    public String getVehicle_number()
    {
    	return this.vehicleNumber;
    }
    public void setVehicle_number(String vehicle_number)
    {
    	this.vehicleNumber = vehicle_number;
    }
    public String getCompany_name()
    {
    	return this.companyName;
    }
    public void setCompany_name(String company_name)
    {
    	this.companyName = company_name;
    }
    
    public String getCellphone()
    {
    	return this.cellphone;
    }
    public void setCellphone(String cellphone)
    {
    	this.cellphone = cellphone;
    }
    public String getName()
    {
    	return this.name;
    }
    public void setName(String name)
    {
    	this.name = name;
    }
    public String getBrand()
    {
    	return this.brand;
    }
    public void setBrand(String brand)
    {
    	this.brand = brand;
    }
    public String getCity_code()
    {
    	return this.cityCode;
    }
    public void setCity_code(String city_code)
    {
    	this.cityCode = city_code;
    }
    public int getCar_type_id()
    {
    	return this.carTypeId;
    }
    public void setCar_type_id(int car_type_id)
    {
    	this.carTypeId = car_type_id;
    }
    
    public String getPhoto_id()
    {
    	return this.photoId;
    }
    
    public String getPhoto_label_image()
    {
    	return this.photoLabelImage;
    }
    
    public void setPhoto_id(String photo_id)
    {
    	this.photoId = photo_id;
    }
    public void setPhoto_label_image(String photo_label_image)
    {
    	this.photoLabelImage = photo_label_image;
    }
	public String getPer_km() {
		return this.perKm;
	}

	public void setPer_km(String per_km) {
		this.perKm = per_km;
	}

	public long getService_times() {
		return this.serviceTimes;
	}

	public void setService_times(long service_times) {
		this.serviceTimes = service_times;
	}

	public long getCar_id() {
		return this.carId;
	}
	public void setCar_id(long car_id) {
		this.carId = car_id;
	}

	public int getScore() {
		return this.score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getIs_served() {
		return this.isServed;
	}
	
	public void setIs_served(int is_served) {
		this.isServed = is_served;
	}

	public long getDriver_id() {
		return this.driverId;
	}

	public void setDriver_id(long driver_id) {
		this.driverId = driver_id;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public long getService_kilometers() {
		return this.serviceKilometers;
	}

	public void setService_kilometers(long service_kilometers) {
		this.serviceKilometers = service_kilometers;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public int getRecent_accepted_count() {
		return this.recentAcceptedCount;
	}
	public void setRecent_accepted_count(int recent_accepted_count) {
		this.recentAcceptedCount = recent_accepted_count;
	}

	public int getCollect() {
		return this.collect;
	}

	public void setCollect(int collect) {
		this.collect = collect;
	}

	public int getPaixu_price() {
		return paixuPrice;
	}

	public void setPaixu_price(int paixu_price) {
		this.paixuPrice = paixu_price;
	}

	public boolean isIs_aromatherapy_car() {
		return aromatherapyCar;
	}
	public void setIs_aromatherapy_car(boolean is_aromatherapy_car) {
		this.aromatherapyCar = is_aromatherapy_car;
	}
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public HashMap<String, String> getCarTypeFont() {
		return carTypeFont;
	}
	public void setCarTypeFont(HashMap<String, String> carTypeFont) {
		this.carTypeFont = carTypeFont;
	}
	/**
	 * Reference position for the distance estimate. It can be set through setLocation, and
	 * otherwise it comes from the app's last location on the first getCarDistance call that needs
	 * it.
	 */
	YCLatLng location;
	/**
	 * -1 marks a value the server did not send.
	 */
	double distance=-1;
	long time=-1;
	public YCLatLng getLocation() {
		return location;
	}
	public void setLocation(YCLatLng location) {
		this.location = location;
	}
	
	public double getCarDistance(){
		// Uses the server distance only when both distance and time are positive. Otherwise it
		// computes from the driver's coordinates to location. When location is unset, it takes the
		// last known position and keeps it in location, which needs
		// ZentafenApplication.lastLocation to be set. The result is never below 1.
		double carDistance=distance;
		if(carDistance==-1||carDistance<=0||time<=0||time==-1){
			if(location==null){
				// Once stored, this position is reused on every later call, even after the app's
				// last location moves.
				location=ZentafenApplication.lastLocation.getPoi().getLatlng();
			}
			double startLatitude=location.getLatitude();
			double startLongitude=location.getLongitude();
			
			// Passes the driver's coordinates first, then the reference position. The result is
			// computed again on every call and never stored.
			carDistance=DistanceUtils.calculateDistance(this.latitude, this.longitude, startLatitude, startLongitude);
			// A computed 0.4, for example, is returned as 1.
			if(carDistance<1){
				carDistance=1;
			}
		}
		return carDistance;
	}
	public long getCarTime(){
		// When server time or distance is missing, the estimate from getCarDistance is used with a
		// floor of 3, and driverLocation gets type 1. Otherwise driverLocation gets type 2: time
		// up to 60 gives 3, and larger values are divided by 60 and rounded up, never below 3
		// (600 gives 10).
		long carTime=3;
		// Same test as in getCarDistance, so both methods fall back together.
		if(time==-1||time<=0||distance<=0||distance==-1){
			// getCarDistance runs here and again below, and each run recomputes the distance.
			carTime=DistanceUtils.estimateDriveMinutes(getCarDistance());
			if(carTime<3){
				carTime=3;
			}
			// driverLocation is null when the constructor got a null JSON or a caller cleared it;
			// then only the value is returned.
			if (this.driverLocation != null) {
				driverLocation.setType(1);
				driverLocation.setDriverDistance(getCarDistance());
				driverLocation.setDrivetime((int) carTime);
			} 
		}else{
			// At 60 or less the result is fixed at 3, which is also what the formula below gives,
			// since ceil(60/60) = 1 is raised to 3.
			if(time<=60){
				carTime=3;
				if (this.driverLocation != null) {
					driverLocation.setType(2);
					driverLocation.setDriverDistance(getCarDistance());
					driverLocation.setDrivetime(3);
				} 
			}else{
				if (this.driverLocation != null) {
					driverLocation.setType(2);
					driverLocation.setDriverDistance(getCarDistance());
					// time 150 gives ceil(2.5) = 3 and 181 gives ceil(3.02) = 4; driverLocation
					// gets the same value as the returned carTime.
					driverLocation.setDrivetime((int)Math.max(3, Math.ceil(time/60.0)));
				} 
				carTime=(long)Math.max(3, Math.ceil(time/60.0));
			}
		}
		return  carTime;
	}
	/**
	 * Cache shared by both getPriceInfo overloads.
	 */
	ServicePriceEntry servicePrice=null;
	public ServicePriceEntry getPriceInfo(String premise){
		// The first non-null result is kept, so later calls return it even when they pass another
		// premise or citySrc. A null result is looked up again on the next call. The lookup keys
		// are cityCode, premise and carTypeId as text.
		if(	servicePrice==null){
			// Logs the city name, not the cityCode used for the lookup.
			LogUtils.e("jordan","jordan"+"   city :"+city+"   produce type :"+premise+"   cartype :"+carTypeId);
			servicePrice=PriceRepository.queryServicePrice(cityCode, premise, String.valueOf(carTypeId));
		}
		return servicePrice;
	}
	public ServicePriceEntry getPriceInfo(String premise,String citySrc){
		// Checks the same cache, so an earlier call to the other overload decides what this one
		// returns.
		if(	servicePrice==null){
			servicePrice=PriceRepository.queryServicePriceWithCitySrc(cityCode, premise, String.valueOf(carTypeId), citySrc);
		}
		return servicePrice;
	}
	private int order;
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getVariable_box() {
		return variable_box;
	}

	public void setVariable_box(String variable_box) {
		this.variable_box = variable_box;
	}
	
	public String getExhaust_volume() {
		return exhaust_volume;
	}

	public void setExhaust_volume(String exhaust_volume) {
		this.exhaust_volume = exhaust_volume;
	}

	public String getExhaust_volume_unit() {
		return exhaust_volume_unit;
	}

	public void setExhaust_volume_unit(String exhaust_volume_unit) {
		this.exhaust_volume_unit = exhaust_volume_unit;
	}

	/**
	 * Created by the constructor and updated by getCarTime on each call.
	 */
	public DriverLocation driverLocation;
	public String getCar_brand_photo_url() {
		return car_brand_photo_url;
	}

	public void setCar_brand_photo_url(String car_brand_photo_url) {
		this.car_brand_photo_url = car_brand_photo_url;
	}

	public int getService_times_for_me() {
		return serviceTimesForMe;
	}

	public void setService_times_for_me(int service_times_for_me) {
		this.serviceTimesForMe = service_times_for_me;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UserDecideData that = (UserDecideData) o;

		// Only carId is compared; all other fields may differ.
		if (carId != that.carId) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit carId into 32 bits. carId 4294967301 (2^32 + 5) XORed with its high
		// word 1 gives 4294967300, and the int cast keeps 4.
		return (int) (carId ^ (carId >>> 32));
	}
}
