/*
 * Holds one activity record from the server, with its time range, coordinates, images, content and
 * an extension string that is itself JSON, and parses single objects or arrays of them.
 * parseJsonArray hands each array element to parseJsonObj. parseJsonObj copies each present,
 * non-null key through its setter and turns escaped slashes back into plain ones in the image and
 * content strings. As its last step it parses the extension string as a nested object to pull out
 * the detail image. The end coordinates, end location and service type are never filled by either
 * parser and change only through their setters.
 */
package com.zentafen.android.business.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NowEventEntity implements Serializable {
	private static final long serialVersionUID = 32240694160188355L;

	/** ID  */
	private int event_id = 0;
	
	/** 事件类型 */
	private int event_type = 0;
	
	/** 事件链接  */
	private String url = "";
	
	/** 对该活动的打分 */
	private int rank = 0;
	
	/** 扩展的信息 */
	private String extension = "";

	/** 豆瓣同城Id String型 */
	private String douban_event_id = "";
	
	/** 活动所在城市  */
	private String city = "";
	
	/** 活动标题  */
	private String title = "";
	
	/** 活动位置  */
	private String location = "";
	
	/** 活动开始时间  */
	private long start_time = -1;
	
	/** 活动结束时间  */
	private long end_time = -1;
	
	/** 活动经度  */
	private double longitude = 0.0;
	
	/** 活动纬度  */
	private double latitude = 0.0;
	
	/** 活动发起人  */
	private String author = "";
	
	/** 活动图片  */
	private String pic_median = "";
	
	/**
	 * Image string from "pic_hlarge", with escaped slashes undone during parsing.
	 */
	private String pic_hlarge = "";
	
	/**
	 * Image string from "pic_lmobile", with escaped slashes undone during parsing.
	 */
	private String pic_lmobile = "";
	
	/** 活动内容  */
	private String content = "";
	
	/**
	 * Defaults to 1, not 0, so an entry without an "isValid" key keeps the value 1.
	 */
	private int isValid = 1;
	
	/**
	 * Kept exactly as the server string; it is not split into separate ids here.
	 */
	private String carTypeIds = "";
	/** 活动详情图片  */
	private String pic_for_pop = "";
	
	/** 终点的经度  */
	private double endLongitude = 0.0;
	
	/** 终点的纬度  */
	private double endLatitude = 0.0;
	
	/** 服务类型  */
	private String serviceType = "";
	
	/** 终点的名字   */
	private String endLocation = "";
	
	/**
	 * All fields come from their initializers; start and end times begin at -1 rather than 0, and
	 * coordinates at 0.0.
	 */
	public NowEventEntity() {
		
	}

	@Override
	public String toString() {
		// The detail image, end coordinates, end location and service type are not part of this
		// text.
		return "NowEventEntity [event_id=" + event_id + ", event_type=" + event_type + ", url=" + url + ", rank="
				+ rank + ", extension=" + extension + ", douban_event_id=" + douban_event_id + ", city=" + city
				+ ", title=" + title + ", location=" + location + ", start_time=" + start_time + ", end_time="
				+ end_time + ", longitude=" + longitude + ", latitude=" + latitude + ", author=" + author
				+ ", pic_median=" + pic_median + ", pic_hlarge=" + pic_hlarge + ", pic_lmobile=" + pic_lmobile
				+ ", content=" + content + ", isValid=" + isValid + ", carTypeIds=" + carTypeIds + "]";
	}

	/**
	 * 解析单个活动
	 * 
	 * @param jo 活动JSON对象
	 * @return NowEventEntity，jo为null时返回null
	 */
	public static NowEventEntity parseJsonObj(JSONObject jo) {
		// String.valueOf covers the null case, so logging a null object does not throw.
		LogUtils.debug("NowEventEntity", jo instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jo) : String.valueOf(jo));
		// Stays null when jo is null, so a null input gives a null result.
		NowEventEntity entity = null;
		if (jo != null) {
			try {
				// The entity exists before any key is read, so if a later getter throws it is
				// still returned with only the earlier fields set; e.g. "rank":"high" leaves
				// event_id, event_type and url set and everything after them at defaults.
				entity = new NowEventEntity();
				if (!jo.isNull("event_id"))
					entity.setEvent_id(jo.getInt("event_id"));
				if (!jo.isNull("event_type"))
					entity.setEvent_type(jo.getInt("event_type"));
				if (!jo.isNull("url"))
					entity.setUrl(jo.getString("url"));
				if (!jo.isNull("rank"))
					entity.setRank(jo.getInt("rank"));
				if (!jo.isNull("douban_event_id"))
					entity.setDouban_event_id(jo.getString("douban_event_id"));
				if (!jo.isNull("city"))
					entity.setCity(jo.getString("city"));
				if (!jo.isNull("title"))
					entity.setTitle(jo.getString("title"));
				if (!jo.isNull("location"))
					entity.setLocation(jo.getString("location"));
				// Read with getLong, so times keep their full 64-bit range.
				if (!jo.isNull("start_time"))
					entity.setStart_time(jo.getLong("start_time"));
				if (!jo.isNull("end_time"))
					entity.setEnd_time(jo.getLong("end_time"));
				if (!jo.isNull("longitude"))
					entity.setLongitude(jo.getDouble("longitude"));
				if (!jo.isNull("latitude"))
					entity.setLatitude(jo.getDouble("latitude"));
				if (!jo.isNull("author"))
					entity.setAuthor(jo.getString("author"));
				
				if (!jo.isNull("pic_median"))
					entity.setPic_median(jo.getString("pic_median").replace("\\/", "/"));
				
				if (!jo.isNull("pic_hlarge"))
					entity.setPic_hlarge(jo.getString("pic_hlarge").replace("\\/", "/"));
				if (!jo.isNull("pic_lmobile"))
					entity.setPic_lmobile(jo.getString("pic_lmobile").replace("\\/", "/"));
				if (!jo.isNull("content"))
					entity.setContent(jo.getString("content").replace("\\/", "/"));
				// Only read when present; otherwise isValid stays 1.
				if (!jo.isNull("isValid"))
					entity.setIsValid(jo.getInt("isValid"));
				if (!jo.isNull("carTypeIds"))
					entity.setCarTypeIds(jo.getString("carTypeIds"));
				// The extension step runs last, so a failure inside it keeps every field already
				// set, including the raw extension string itself.
				if(!jo.isNull("extension")){
					entity.setExtension(jo.getString("extension"));
					
					// extension本身是一个JSON字符串，从中取出详情图片
					JSONObject extObj = new JSONObject(new JSONTokener(entity.getExtension()));
					if(!extObj.isNull("pic_for_pop")){
						entity.setPic_for_pop(extObj.getString("pic_for_pop"));
					}
				}
				
			} catch (JSONException e) {
				// Only printed; callers get the partly filled entity with no sign of the failure.
				e.printStackTrace();
			}
		}
		return entity;
	}

	/**
	 * 解析活动数组
	 * 
	 * @param jsonArray 活动JSON数组
	 * @return 活动数组，jsonArray为null时返回null
	 */
	public static NowEventEntity[] parseJsonArray(JSONArray jsonArray) {
		LogUtils.debug("NowEventEntity[]", jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : String.valueOf(jsonArray));
		// Returns null for a null array, unlike the driver list parser, which returns an empty
		// list.
		NowEventEntity[] entitys = null;
		try {
			if (jsonArray != null) {
				final int size = jsonArray.length();
				// The array gets the full length up front. If element j is not an object, the loop
				// stops and slots j and later stay null, so callers must null-check each element.
				entitys = new NowEventEntity[size];
				for (int j = 0; j < size; j++) {
					JSONObject jo = jsonArray.getJSONObject(j);
					// jo is non-null here because getJSONObject either returns an object or
					// throws, so each filled slot holds an entity.
					entitys[j] = parseJsonObj(jo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return entitys;
	}
	
	/** 活动ID  */
	public int getEvent_id() {
		return event_id;
	}

	/** 活动ID  */
	public void setEvent_id(int event_id) {
		this.event_id = event_id;
	}

	/** 活动类型  */
	public int getEvent_type() {
		return event_type;
	}

	/** 活动类型  */
	public void setEvent_type(int event_type) {
		this.event_type = event_type;
	}

	/** 事件链接  */
	public String getUrl() {
		return url;
	}

	/** 事件链接  */
	public void setUrl(String url) {
		this.url = url;
	}

	/** 对该活动的打分 */
	public int getRank() {
		return rank;
	}

	/** 对该活动的打分 */
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	
	/** 扩展信息 */
	public String getExtension() {
		return extension;
	}

	/** 扩展信息 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/** 豆瓣ID */
	public String getDouban_event_id() {
		return douban_event_id;
	}

	/** 豆瓣ID */
	public void setDouban_event_id(String douban_event_id) {
		this.douban_event_id = douban_event_id;
	}

	/** 活动城市  */
	public String getCity() {
		return city;
	}

	/** 活动城市  */
	public void setCity(String city) {
		this.city = city;
	}

	/** 活动标题  */
	public String getTitle() {
		return title;
	}

	/** 活动标题  */
	public void setTitle(String title) {
		this.title = title;
	}

	/** 活动地点  */
	public String getLocation() {
		return location;
	}

	/** 活动地点  */
	public void setLocation(String location) {
		this.location = location;
	}

	/** 活动开始时间  */
	public long getStart_time() {
		return start_time;
	}

	/** 活动开始时间  */
	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	/** 活动结束时间  */
	public long getEnd_time() {
		return end_time;
	}

	/** 活动结束时间  */
	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	/** 经度  */
	public double getLongitude() {
		return longitude;
	}

	/** 经度  */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** 纬度  */
	public double getLatitude() {
		return latitude;
	}

	/** 纬度  */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/** 活动发起人  */
	public String getAuthor() {
		return author;
	}

	/** 活动发起人  */
	public void setAuthor(String author) {
		this.author = author;
	}

	/** 活动图片  */
	public String getPic_median() {
		return pic_median;
	}

	/** 活动图片  */
	public void setPic_median(String pic_median) {
		this.pic_median = pic_median;
	}
	
	public String getPic_hlarge() {
		return pic_hlarge;
	}
	
	public void setPic_hlarge(String pic_hlarge) {
		this.pic_hlarge = pic_hlarge;
	}
	
	public String getPic_lmobile() {
		return pic_lmobile;
	}
		
	public void setPic_lmobile(String pic_lmobile) {
		this.pic_lmobile = pic_lmobile;
	}
	
	/** 活动内容  */
	public String getContent() {
		return content;
	}

	/** 活动内容  */
	public void setContent(String content) {
		this.content = content;
	}
	
	public int getIsValid() {
		return isValid;
	}

	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}

	public String getCarTypeIds() {
		return carTypeIds;
	}

	public void setCarTypeIds(String carTypeIds) {
		this.carTypeIds = carTypeIds;
	}
	
	/** 活动详情图片  */
	public String getPic_for_pop() {
		return pic_for_pop;
	}
	
	/** 活动详情图片  */
	public void setPic_for_pop(String pic_for_pop) {
		this.pic_for_pop = pic_for_pop;
	}
	
	/** 终点经度 */
	public double getEndLongitude() {
		return endLongitude;
	}
	
	/**
	 * 将服务类型名称转换为对应的编号，未知类型返回空字符串
	 */
	public static String getServiceType(String serviceType){
		String placeId = "";
		if(serviceType.equals("hourly")){
			placeId =  "1";
		}else if(serviceType.equals("from_airport")){
			placeId =  "7";
		}else if(serviceType.equals("to_airport")){
			placeId =  "8";
		}
		
		return placeId;
		
	}
	
	/** 终点经度 */
	public void setEndLongitude(double endLongitude) {
		this.endLongitude = endLongitude;
	}
	
	/** 终点纬度  */
	public double getEndLatitude() {
		return endLatitude;
	}
	
	/** 终点纬度 */
	public void setEndLatitude(double endLatitude) {
		this.endLatitude = endLatitude;
	}
	
	/** 服务类型  */
	public String getServiceType() {
		return serviceType;
	}
	
	/** 服务类型  */
	public void setServiceType(String serviceType) {
		// Stores the name as given; the static getServiceType(String) turns such a name into its
		// number.
		this.serviceType = serviceType;
	}
	
	/**
	 * 终点名字
	 */
	public String getEndLocation(){
		return endLocation;
	}
	
	/**
	 * 终点名字
	 */
	public void setEndLocation(String endLocation){
		this.endLocation = endLocation;
	}
}
