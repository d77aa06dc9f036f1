/*
 * Carries the fields of one JSON content object and gives them back through getters and setters.
 * parserJson reads every key with a fixed default for each missing one, and MarketPageEntity
 * builds one of these from its content object. The parsed entity keeps numbers as ints and
 * coordinates as text, and toString lists all twenty-one fields.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryContentEntity implements Serializable {
    /**
     * Whole numbers are kept as int; optInt also converts a number sent as a JSON string, and a
     * value that cannot convert falls back to the default.
     */
    int product_type_id;
    String area_code;
    int is_station;
    int is_asap;
    int time_control;
    int start_time;
    int car_type_id;
    int activity_id;
    /**
     * Positions and coordinates are stored as text exactly as the JSON gives them, with numbers
     * turned into their text form; nothing here parses them.
     */
    String from_pos;
    String start_address;
    String start_lng;
    String start_lat;
    String to_pos;
    String end_address;
    String end_lng;
    String end_lat;
    String dest_city;
    String dest_city_name;
    String url;

    /**
     * Declared apart from the other ints, but parsed and defaulted the same way, to 0 when absent.
     */
    int fixed_product_id;

    /**
     * These accessors sit above the field they use, which Java allows inside method bodies.
     */
    public int getOrder_max_days() {
        return order_max_days;
    }

    public void setOrder_max_days(int order_max_days) {
        this.order_max_days = order_max_days;
    }

    int order_max_days;

    /**
     * A null object yields null; otherwise every field is assigned, each from its own key, so the
     * order of these calls does not matter.
     */
    public static DiscoveryContentEntity parserJson(JSONObject object) throws JSONException {
        DiscoveryContentEntity entity = null;
        if (object != null) {
            entity = new DiscoveryContentEntity();
            // Five ints default to 1 when absent: product_type_id, is_station, is_asap,
            // car_type_id and activity_id; every other int defaults to 0.
            entity.setProduct_type_id(object.optInt("product_type_id", 1));
            entity.setArea_code(object.optString("area_code", ""));
            entity.setIs_station(object.optInt("is_station", 1));
            entity.setIs_asap(object.optInt("is_asap", 1));
            // Fall-backs of 0 here and for fixed_product_id and order_max_days match the zero of a
            // new entity, so a missing key reads the same as a field that was never set.
            entity.setTime_control(object.optInt("time_control", 0));
            entity.setStart_time(object.optInt("start_time", 0));
            entity.setCar_type_id(object.optInt("car_type_id", 1));
            entity.setActivity_id(object.optInt("activity_id", 1));
            entity.setFrom_pos(object.optString("from_pos", ""));
            entity.setStart_address(object.optString("start_address", ""));
            // Missing coordinates become the text "0" rather than an empty string, so {} gives
            // start_lng "0" while start_address is "".
            entity.setStart_lng(object.optString("start_lng", "0"));
            entity.setStart_lat(object.optString("start_lat", "0"));
            entity.setTo_pos(object.optString("to_pos", ""));
            entity.setEnd_address(object.optString("end_address", ""));
            entity.setEnd_lng(object.optString("end_lng", "0"));
            entity.setEnd_lat(object.optString("end_lat", "0"));
            entity.setFixed_product_id(object.optInt("fixed_product_id", 0));
            // The destination city code and name are read separately, and either may be empty
            // while the other is set.
            entity.setDest_city(object.optString("dest_city", ""));
            entity.setDest_city_name(object.optString("dest_city_name", ""));
            entity.setOrder_max_days(object.optInt("order_max_days", 0));
            // Unlike the coordinates, a missing url falls back to an empty string.
            entity.setUrl(object.optString("url", ""));

        }
        return entity;
    }

    /**
     * Takes all twenty-one fields in their declaration order and stores them without checks; many
     * int parameters sit in a row, so swapping two of them still compiles.
     */
    public DiscoveryContentEntity(int product_type_id, String area_code, int is_station, int is_asap, int time_control, int start_time, int car_type_id, int activity_id, String from_pos, String start_address, String start_lng,
                                  String start_lat, String to_pos, String end_address, String end_lng, String end_lat, String dest_city, String dest_city_name, String url, int fixed_product_id,int order_max_days) {
        this.product_type_id = product_type_id;
        this.area_code = area_code;
        this.is_station = is_station;
        this.is_asap = is_asap;
        this.time_control = time_control;
        this.start_time = start_time;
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
        this.fixed_product_id = fixed_product_id;
        this.order_max_days = order_max_days;
    }

    /**
     * Leaves ints at 0 and strings null, unlike parserJson, which gives strings "" or "0" and five
     * ints the value 1.
     */
    public DiscoveryContentEntity() {
    }

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setIs_station(int is_station) {
        this.is_station = is_station;
    }

    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    public void setTime_control(int time_control) {
        this.time_control = time_control;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setFrom_pos(String from_pos) {
        this.from_pos = from_pos;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_lng(String start_lng) {
        this.start_lng = start_lng;
    }

    public void setStart_lat(String start_lat) {
        this.start_lat = start_lat;
    }

    public void setTo_pos(String to_pos) {
        this.to_pos = to_pos;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setDest_city(String dest_city) {
        this.dest_city = dest_city;
    }

    public void setDest_city_name(String dest_city_name) {
        this.dest_city_name = dest_city_name;
    }


    public int getProduct_type_id() {
        return product_type_id;
    }

    public String getArea_code() {
        return area_code;
    }

    public int getIs_station() {
        return is_station;
    }

    public int getIs_asap() {
        return is_asap;
    }

    public int getTime_control() {
        return time_control;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getFrom_pos() {
        return from_pos;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getTo_pos() {
        return to_pos;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getDest_city() {
        return dest_city;
    }

    public String getDest_city_name() {
        return dest_city_name;
    }

    /**
     * fixed_product_id reads 0 when the JSON lacked it, the same value as on an entity built
     * empty.
     */
    public int getFixed_product_id() {
        return fixed_product_id;
    }

    public void setFixed_product_id( int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    /**
     * Lists all twenty-one fields and quotes the strings; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "DiscoveryContentEntity{" +
                "product_type_id=" + product_type_id +
                ", area_code='" + area_code + '\'' +
                ", is_station=" + is_station +
                ", is_asap=" + is_asap +
                ", time_control=" + time_control +
                ", start_time=" + start_time +
                ", car_type_id=" + car_type_id +
                ", activity_id=" + activity_id +
                ", from_pos='" + from_pos + '\'' +
                ", start_address='" + start_address + '\'' +
                ", start_lng='" + start_lng + '\'' +
                ", start_lat='" + start_lat + '\'' +
                ", to_pos='" + to_pos + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_lng='" + end_lng + '\'' +
                ", end_lat='" + end_lat + '\'' +
                ", dest_city='" + dest_city + '\'' +
                ", dest_city_name='" + dest_city_name + '\'' +
                ", url='" + url + '\'' +
                ", fixed_product_id=" + fixed_product_id +
                ", order_max_days=" + order_max_days +
                '}';
    }
}
