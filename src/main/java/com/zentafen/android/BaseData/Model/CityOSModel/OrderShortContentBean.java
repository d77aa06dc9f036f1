/*
 * Realm-persisted model for the page a navigation entry opens: product and car-type ids, start and
 * end points as address and coordinate strings, destination city, time settings, lock and display
 * flags, and promotional texts and images. Each public getter or setter hands off to a
 * realmGet$/realmSet$ pair that in this class just reads or writes the matching field, and a Realm
 * proxy subclass can override that pair. Many fields have a public getter only, so they are filled
 * by deserialization or by the realm setters.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import com.google.gson.annotations.SerializedName;

import io.realm.OrderShortContentBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/*************************************************************************/
/**
 * @Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : OrderShortContentBean
 * @Description: 导航栏跳转页面的数据存储
 */
public class OrderShortContentBean extends RealmObject implements Serializable, OrderShortContentBeanRealmProxyInterface {

    /**
     * Only a proxy instance gets its context injected; every field otherwise keeps its Java
     * default, 0 for numbers and null for strings.
     */
    public OrderShortContentBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private String name;

    /**
     * 原产品Id
     */
    private int product_type_id;
    private int is_station;
    /**
     * is_bargain and is_taximeter have package access rather than private, yet outside callers
     * still read them through getIs_bargain and getIs_taximeter.
     */
    int is_bargain;
    int is_taximeter;
    /**
     * Read through getIs_use_cartypeid; there is no public setter, so it stays 0 unless
     * deserialization or the realm setter fills it.
     */
    private int is_use_cartypeid;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getProduct_type_id() {
        return realmGet$product_type_id();
    }

    public void setProduct_type_id(int product_type_id) {
        realmSet$product_type_id(product_type_id);
    }

    /**
     * 一口价的产品Id
     */
    private int fixed_product_id;
    /**
     * 所在城市
     */
    private String area_code;

    /**
     * 实时订单
     */
    private int is_asap;

    /**
     * Exposed by getTime_control only; 0 on a new object.
     */
    private int time_control;
    /**
     * 时间戳
     */
    private long start_time;
    /**
     * 车品类ID
     */
    private int car_type_id;
    private int activity_id;
    /**
     * from_pos and to_pos are stored strings separate from the start and end address fields; each
     * has a getter but no public setter.
     */
    private String from_pos;
    private String start_address;
    /**
     * Longitude and latitude are kept as strings, and the getters return them as stored without
     * parsing.
     */
    private String start_lng;
    private String start_lat;
    private String to_pos;
    private String end_address;
    private String end_lng;
    private String end_lat;
    /**
     * dest_city and dest_city_name are two independent strings; nothing in this class keeps them
     * in step.
     */
    private String dest_city;
    private String dest_city_name;
    /**
     * Int with default 0 on a new object; only a getter is public.
     */
    private int order_max_days;
    /**
     * 是否可以点击或修改
     */
    private int is_lock_start;
    /**
     * Counterpart of is_lock_start for the end point, with a getter only.
     */
    private int is_lock_end;
    /**
     * Image string with a getter only, filled by deserialization or realmSet$background_image.
     */
    private String background_image;

    /**
     * 是否显示系统决策
     */
    private int system_decision;
    /**
     * 是否显示全城点菜
     */
    private int full_menu_switch;
    /**
     * 车品类 描述
     */
    private String desc;
    /**
     * 大图活动链接
     */
    @SerializedName("active_text_url")
    String hot_desc_url;
    /**
     * 大图活动链接按钮文字
     */
    @SerializedName("active_text")
    String hot_btn_text;

    /**
     * 热线卡片图片
     */

    private String hotline_card_image;


    /**
     * Returns area_code as stored; there is no public setter.
     */
    public String getArea_code() {
        return realmGet$area_code();
    }


    public int getIs_station() {
        return realmGet$is_station();
    }


    public int getIs_asap() {
        return realmGet$is_asap();
    }

    /**
     * Goes through realmSet$is_asap so a proxy can store the change.
     */
    public void setIs_asap(int is_asap) {
        realmSet$is_asap(is_asap);
    }

    public int getTime_control() {
        return realmGet$time_control();
    }

    /**
     * The value is a long, 0 on a new object, and is returned exactly as stored.
     */
    public long getStart_time() {
        return realmGet$start_time();
    }

    public void setStart_time(long start_time) {
        realmSet$start_time(start_time);
    }

    public int getCar_type_id() {
        return realmGet$car_type_id();
    }

    public void setCar_type_id(int car_type_id) {
        realmSet$car_type_id(car_type_id);
    }

    public int getActivity_id() {
        return realmGet$activity_id();
    }

    public void setActivity_id(int activity_id) {
        realmSet$activity_id(activity_id);
    }

    public String getFrom_pos() {
        return realmGet$from_pos();
    }


    public String getStart_address() {
        return realmGet$start_address();
    }

    public void setStart_address(String start_address) {
        realmSet$start_address(start_address);
    }

    public String getStart_lng() {
        return realmGet$start_lng();
    }


    public String getStart_lat() {
        return realmGet$start_lat();
    }


    public String getTo_pos() {
        return realmGet$to_pos();
    }


    public String getEnd_address() {
        return realmGet$end_address();
    }


    public String getEnd_lng() {
        return realmGet$end_lng();
    }


    public String getEnd_lat() {
        return realmGet$end_lat();
    }


    public String getDest_city() {
        return realmGet$dest_city();
    }

    public String getDest_city_name() {
        return realmGet$dest_city_name();
    }

    public int getOrder_max_days() {
        return realmGet$order_max_days();
    }

    public int getIs_lock_start() {
        return realmGet$is_lock_start();
    }

    public int getIs_lock_end() {
        return realmGet$is_lock_end();
    }

    public String getBackground_image() {
        return realmGet$background_image();
    }

    /**
     * Kept apart from product_type_id; both ids can be read and written independently.
     */
    public int getFixed_product_id() {
        return realmGet$fixed_product_id();
    }

    public void setFixed_product_id(int fixed_product_id) {
        realmSet$fixed_product_id(fixed_product_id);
    }

    public int getSystem_decision() {
        return realmGet$system_decision();
    }

    public void setSystem_decision(int system_decision) {
        realmSet$system_decision(system_decision);
    }

    public int getFull_menu_switch() {
        return realmGet$full_menu_switch();
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public String getHot_desc_url() {
        return realmGet$hot_desc_url();
    }

    /**
     * Reads the package-access is_bargain field through its realm getter.
     */
    public int getIs_bargain() {
        return realmGet$is_bargain();
    }

    public int getIs_taximeter() {
        return realmGet$is_taximeter();
    }

    public int getIs_use_cartypeid() {
        return realmGet$is_use_cartypeid();
    }

    public String getHotline_card_image() {
        return realmGet$hotline_card_image();
    }

    /**
     * Holds the value Gson maps from the JSON key active_text.
     */
    public String getHot_btn_text() {
        return realmGet$hot_btn_text();
    }

    /**
     * Each realmGet$/realmSet$ pair below reads or writes exactly one field of the same name, with
     * no checks or conversion.
     */
    @Override
    public long realmGet$start_time() {
        return start_time;
    }

    @Override
    public void realmSet$start_time(long value) {
        this.start_time = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(String value) {
        this.desc = value;
    }

    @Override
    public String realmGet$start_address() {
        return start_address;
    }

    @Override
    public void realmSet$start_address(String value) {
        this.start_address = value;
    }

    @Override
    public String realmGet$end_address() {
        return end_address;
    }

    @Override
    public void realmSet$end_address(String value) {
        this.end_address = value;
    }

    @Override
    public String realmGet$area_code() {
        return area_code;
    }

    @Override
    public void realmSet$area_code(String value) {
        this.area_code = value;
    }

    @Override
    public String realmGet$start_lat() {
        return start_lat;
    }

    @Override
    public void realmSet$start_lat(String value) {
        this.start_lat = value;
    }

    @Override
    public String realmGet$start_lng() {
        return start_lng;
    }

    @Override
    public void realmSet$start_lng(String value) {
        this.start_lng = value;
    }

    @Override
    public String realmGet$end_lat() {
        return end_lat;
    }

    @Override
    public void realmSet$end_lat(String value) {
        this.end_lat = value;
    }

    @Override
    public String realmGet$end_lng() {
        return end_lng;
    }

    @Override
    public void realmSet$end_lng(String value) {
        this.end_lng = value;
    }

    @Override
    public int realmGet$product_type_id() {
        return product_type_id;
    }

    @Override
    public void realmSet$product_type_id(int value) {
        this.product_type_id = value;
    }

    @Override
    public int realmGet$car_type_id() {
        return car_type_id;
    }

    @Override
    public void realmSet$car_type_id(int value) {
        this.car_type_id = value;
    }

    @Override
    public int realmGet$activity_id() {
        return activity_id;
    }

    @Override
    public void realmSet$activity_id(int value) {
        this.activity_id = value;
    }

    @Override
    public String realmGet$background_image() {
        return background_image;
    }

    @Override
    public void realmSet$background_image(String value) {
        this.background_image = value;
    }

    @Override
    public int realmGet$fixed_product_id() {
        return fixed_product_id;
    }

    @Override
    public void realmSet$fixed_product_id(int value) {
        this.fixed_product_id = value;
    }

    @Override
    public int realmGet$is_use_cartypeid() {
        return is_use_cartypeid;
    }

    @Override
    public void realmSet$is_use_cartypeid(int value) {
        this.is_use_cartypeid = value;
    }

    @Override
    public int realmGet$is_asap() {
        return is_asap;
    }

    @Override
    public void realmSet$is_asap(int value) {
        this.is_asap = value;
    }

    @Override
    public int realmGet$is_lock_start() {
        return is_lock_start;
    }

    @Override
    public void realmSet$is_lock_start(int value) {
        this.is_lock_start = value;
    }

    @Override
    public int realmGet$is_lock_end() {
        return is_lock_end;
    }

    @Override
    public void realmSet$is_lock_end(int value) {
        this.is_lock_end = value;
    }

    /**
     * Returns the field named hot_desc_url; the JSON name active_text_url matters only when Gson
     * maps the object.
     */
    @Override
    public String realmGet$hot_desc_url() {
        return hot_desc_url;
    }

    @Override
    public void realmSet$hot_desc_url(String value) {
        this.hot_desc_url = value;
    }

    @Override
    public int realmGet$order_max_days() {
        return order_max_days;
    }

    @Override
    public void realmSet$order_max_days(int value) {
        this.order_max_days = value;
    }

    @Override
    public int realmGet$is_bargain() {
        return is_bargain;
    }

    @Override
    public void realmSet$is_bargain(int value) {
        this.is_bargain = value;
    }

    @Override
    public int realmGet$is_station() {
        return is_station;
    }

    @Override
    public void realmSet$is_station(int value) {
        this.is_station = value;
    }

    @Override
    public int realmGet$time_control() {
        return time_control;
    }

    @Override
    public void realmSet$time_control(int value) {
        this.time_control = value;
    }

    @Override
    public int realmGet$is_taximeter() {
        return is_taximeter;
    }

    @Override
    public void realmSet$is_taximeter(int value) {
        this.is_taximeter = value;
    }

    @Override
    public int realmGet$full_menu_switch() {
        return full_menu_switch;
    }

    @Override
    public void realmSet$full_menu_switch(int value) {
        this.full_menu_switch = value;
    }

    @Override
    public int realmGet$system_decision() {
        return system_decision;
    }

    @Override
    public void realmSet$system_decision(int value) {
        this.system_decision = value;
    }

    /**
     * Only from_pos is read here, never the start address or coordinates.
     */
    @Override
    public String realmGet$from_pos() {
        return from_pos;
    }

    @Override
    public void realmSet$from_pos(String value) {
        this.from_pos = value;
    }

    @Override
    public String realmGet$to_pos() {
        return to_pos;
    }

    @Override
    public void realmSet$to_pos(String value) {
        this.to_pos = value;
    }

    /**
     * Returns the field named hot_btn_text; in JSON this value arrives under active_text.
     */
    @Override
    public String realmGet$hot_btn_text() {
        return hot_btn_text;
    }

    @Override
    public void realmSet$hot_btn_text(String value) {
        this.hot_btn_text = value;
    }

    @Override
    public String realmGet$dest_city_name() {
        return dest_city_name;
    }

    @Override
    public void realmSet$dest_city_name(String value) {
        this.dest_city_name = value;
    }

    @Override
    public String realmGet$dest_city() {
        return dest_city;
    }

    @Override
    public void realmSet$dest_city(String value) {
        this.dest_city = value;
    }

    @Override
    public String realmGet$hotline_card_image() {
        return hotline_card_image;
    }

    /**
     * Stores the given string as is, including null.
     */
    @Override
    public void realmSet$hotline_card_image(String value) {
        this.hotline_card_image = value;
    }
}
