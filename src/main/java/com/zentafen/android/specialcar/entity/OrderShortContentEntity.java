/*
 * Carries the order parameters of a shortcut's "content" object: product type, area, start and end
 * points, time settings, car types, a url and a target page name. parseOrderShortContentEntity is
 * the JSON entry point, and CityOrderShortEntity calls it for its nested object; the 21-argument
 * constructor builds one directly. Coordinates and id lists stay strings as received. is_station
 * is the only value converted to another type during parsing.
 */
package com.zentafen.android.specialcar.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderShortContentEntity implements Serializable {
	/**
	 * Pins the serialization version so it does not follow the runtime-computed default.
	 */
	private static final long serialVersionUID = 1L;
	
    int product_type_id;
    String area_code;
    /**
     * True only when the JSON value equals 1; see the parser for the cases.
     */
    boolean is_station;
    /**
     * Kept as the raw int from JSON, default 1, with no boolean mapping unlike is_station.
     */
    int is_asap;
    /**
     * Stored as the number received, default 0, with no unit conversion here.
     */
    long start_time;
    /**
     * Held as one unsplit string; any splitting into ids happens outside this class.
     */
    String show_car_type_ids;
    int car_type_id;
    /**
     * An int here with default 1, while the popup's activity_id is a string.
     */
    int activity_id;
    String from_pos;
    String start_address;
    /**
     * Longitude and latitude stay strings with a default of "0" so they pass on unchanged; the
     * same holds for the end point.
     */
    String start_lng;
    String start_lat;
    String to_pos;
    String end_address;
    String end_lng;
    String end_lat;
    String dest_city;
    String dest_city_name;
    String url;
    int time_control;
    int fixed_product_id;
    /**
     * Set only by the parser; the constructor leaves it null.
     */
    String page_name;
    
    public OrderShortContentEntity(){
        
    }
    
    /**
     * 
     * <br>描述:解析下单捷径中的内容实体
     * @param jsonObject
     */
    public static OrderShortContentEntity parseOrderShortContentEntity(JSONObject jsonObject) {
        OrderShortContentEntity entity = null;
        if (null != jsonObject) {
            entity = new OrderShortContentEntity();
            entity.setProduct_type_id(jsonObject.optInt("product_type_id", 1));
            entity.setArea_code(jsonObject.optString("area_code"));
            // Worked cases: an absent key gives 1 and so true; 0 or 2 gives false; the string "1"
            // is coerced by optInt to 1 and gives true.
            entity.setIs_station((jsonObject.optInt("is_station", 1) == 1));
            entity.setIs_asap(jsonObject.optInt("is_asap", 1));
            // optLong truncates a fractional value, so 12.9 is stored as 12; an unparsable string
            // yields the fallback 0.
            entity.setStart_time(jsonObject.optLong("start_time",0));
            entity.setShow_car_type_ids(jsonObject.optString("show_car_type_ids"));
            
            entity.setCar_type_id(jsonObject.optInt("car_type_id", 1));
            entity.setActivity_id(jsonObject.optInt("activity_id", 1));
            entity.setFrom_pos(jsonObject.optString("from_pos"));
            entity.setStart_address(jsonObject.optString("start_address"));
            // A numeric value comes back in its string form, so 116.4 becomes "116.4". The "0"
            // fallback applies when the key is absent.
            entity.setStart_lng(jsonObject.optString("start_lng","0"));
            entity.setStart_lat(jsonObject.optString("start_lat","0"));
            
            entity.setTo_pos(jsonObject.optString("to_pos"));
            entity.setEnd_address(jsonObject.optString("end_address"));
            entity.setEnd_lng(jsonObject.optString("end_lng","0"));
            entity.setEnd_lat(jsonObject.optString("end_lat","0"));
            
            entity.setUrl(jsonObject.optString("url"));
            
            entity.setDest_city(jsonObject.optString("dest_city"));
            entity.setDest_city_name(jsonObject.optString("dest_city_name"));
            entity.setTime_control(jsonObject.optInt("time_control"));
            entity.setFixed_product_id(jsonObject.optInt("fixed_product_id"));
            entity.setPage_name(jsonObject.optString("page_name"));
            // This field is declared further down. The constructor takes neither it nor page_name,
            // so constructed objects hold 0 and null for them.
            entity.setOrder_max_days(jsonObject.optInt("order_max_days"));
            
        }
        return entity;
    }
    
    
    /**
     * Assigns parameters to fields one to one, in declaration order. Argument order matters
     * because many adjacent parameters share the String type and a swap would still compile.
     */
    public OrderShortContentEntity(int product_type_id, String area_code,
            boolean is_station, int is_asap, long start_time,
            String show_car_type_ids, int car_type_id, int activity_id,
            String from_pos, String start_address, String start_lng,
            String start_lat, String to_pos, String end_address,
            String end_lng, String end_lat, String dest_city,
            String dest_city_name, String url, int time_control,
            int fixed_product_id) {
        this.product_type_id = product_type_id;
        this.area_code = area_code;
        this.is_station = is_station;
        this.is_asap = is_asap;
        this.start_time = start_time;
        this.show_car_type_ids = show_car_type_ids;
        this.car_type_id = car_type_id;
        this.activity_id = activity_id;
        this.from_pos = from_pos;
        this.start_address = start_address;
        this.start_lng = start_lng;
        this.start_lat = start_lat;
        this.to_pos = to_pos;
        this.end_address = end_address;
        this.end_lng = end_lng;
        this.end_lat = end_lat;
        this.dest_city = dest_city;
        this.dest_city_name = dest_city_name;
        this.url = url;
        this.time_control = time_control;
        this.fixed_product_id = fixed_product_id;
    }


    public int getProduct_type_id() {
        return product_type_id;
    }
    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }
    public String getArea_code() {
        return area_code;
    }
    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
    /**
     * Returns the boolean produced by the parser's equals-1 test, not the raw JSON int.
     */
    public boolean getIs_station() {
        return is_station;
    }
    public void setIs_station(boolean is_station) {
        this.is_station = is_station;
    }
    public int getIs_asap() {
        return is_asap;
    }
    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }
    public long getStart_time() {
        return start_time;
    }
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
    public String getShow_car_type_ids() {
        return show_car_type_ids;
    }
    public void setShow_car_type_ids(String show_car_type_ids) {
        this.show_car_type_ids = show_car_type_ids;
    }
    public int getCar_type_id() {
        return car_type_id;
    }
    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }
    public int getActivity_id() {
        return activity_id;
    }
    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }
    public String getFrom_pos() {
        return from_pos;
    }
    public void setFrom_pos(String from_pos) {
        this.from_pos = from_pos;
    }
    public String getStart_address() {
        return start_address;
    }
    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }
    public String getStart_lng() {
        return start_lng;
    }
    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }
    public String getStart_lat() {
        return start_lat;
    }
    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }
    public String getTo_pos() {
        return to_pos;
    }
    public void setTo_pos(String to_pos) {
        this.to_pos = to_pos;
    }
    public String getEnd_address() {
        return end_address;
    }
    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }
    public String getEnd_lng() {
        return end_lng;
    }
    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }
    public String getEnd_lat() {
        return end_lat;
    }
    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }
    public String getDest_city() {
        return dest_city;
    }
    public void setDest_city(String dest_city) {
        this.dest_city = dest_city;
    }
    public String getDest_city_name() {
        return dest_city_name;
    }
    public void setDest_city_name(String dest_city_name) {
        this.dest_city_name = dest_city_name;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public int getTime_control() {
        return time_control;
    }
    public void setTime_control(int time_control) {
        this.time_control = time_control;
    }
    public int getFixed_product_id() {
        return fixed_product_id;
    }
    public void setFixed_product_id(int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    /**最大可下单时间**/
    private int order_max_days;

    public int getOrder_max_days() {
        return order_max_days;
    }

    public void setOrder_max_days(int days) {
        this.order_max_days = days;
    }

    /**
     * Omits page_name and order_max_days, so those two never appear in log output produced from
     * this method.
     */
    @Override
    public String toString() {
        return "OrderShortContentEntity [product_type_id=" + product_type_id
                + ", area_code=" + area_code + ", is_station=" + is_station
                + ", is_asap=" + is_asap + ", start_time=" + start_time
                + ", show_car_type_ids=" + show_car_type_ids + ", car_type_id="
                + car_type_id + ", activity_id=" + activity_id + ", from_pos="
                + from_pos + ", start_address=" + start_address + ", start_lng="
                + start_lng + ", start_lat=" + start_lat + ", to_pos=" + to_pos
                + ", end_address=" + end_address + ", end_lng=" + end_lng
                + ", end_lat=" + end_lat + ", dest_city=" + dest_city
                + ", dest_city_name=" + dest_city_name + ", url=" + url
                + ", time_control=" + time_control + ", fixed_product_id="
                + fixed_product_id + "]";
    }
}
