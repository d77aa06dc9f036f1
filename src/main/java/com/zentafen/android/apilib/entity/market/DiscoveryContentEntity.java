/*
 * Describes the trip a discovery item opens: product type, area code, station and immediate-order
 * flags, time window, start time, car type, activity id, start and end positions with address and
 * coordinates, destination city, url, fixed product id and a maximum order-day limit. Most fields
 * are read-only. Setters exist only for product type, immediate flag, start time, car type and
 * url, and toString prints every field.
 */
package com.zentafen.android.apilib.entity.market;

import java.io.Serializable;

/*****************************************************************
 * @fileName: DiscoveryContentEntity.java
 * @desciption: 发现接口DiscoveryEntity
 *****************************************************************/
public class DiscoveryContentEntity implements Serializable {


    /**
     * Package-private fields let same-package classes read them directly; code outside the package
     * goes through the getters.
     */
    int product_type_id;
    String area_code;
    int is_station;
    int is_asap;// 是否为即时单 1 是即时单 （活动业务）
    /**
     * The int is a code, not a duration: 1 and 2 select the two windows named in the comment, and
     * 0 remains when unset.
     */
    int time_control;//支持1小时 2 24小时
    int start_time;
    int car_type_id;
    int activity_id;//活动id
    String from_pos;
    String start_address;
    /**
     * Coordinates are strings, so callers parse them before any numeric use and must handle an
     * empty or null value there.
     */
    String start_lng;
    String start_lat;
    String to_pos;
    String end_address;
    String end_lng;
    String end_lat;
    String dest_city;//跨城专车目的城市id （跨城信息）
    String dest_city_name;//跨城专车目的城市name（跨城信息）
    String url;
    int fixed_product_id;//定制化产品的固定产品id（定制化信息）

    /**
     * Reading 0 is the same as an absent value, which the comment says means no day limit.
     */
    int order_max_days;// (定制化信息)订单在n天内，不传则默认不做限制

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }



    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }



    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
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

    public int getOrder_max_days() {
        return order_max_days;
    }

    public int getFixed_product_id() {
        return fixed_product_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Prints all twenty-one fields, including activity_id, dest_city and dest_city_name, which
     * have no getters.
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
