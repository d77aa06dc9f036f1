package com.zentafen.android.BaseData.Model.CityOSModel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/*************************************************************************/
/**
 * @Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : OrderShortContentBean
 * @Description: 导航栏跳转页面的数据存储
 */
public class OrderShortContentBean extends RealmObject implements Serializable {

    private String name;

    /**
     * 原产品Id
     */
    private int product_type_id;
    /**
     * These int fields act as flags, and several have only getters. Gson or Realm fills them, and
     * code outside this class cannot set them.
     */
    private int is_station;
    /**
     * Package-private, so classes in the same package can read or write them directly.
     */
    int is_bargain;
    int is_taximeter;
    private int is_use_cartypeid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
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
     * Only a getter exists, so the value comes from the stored or parsed data as is.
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
    private String from_pos;
    private String start_address;
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String start_lng;
    private String start_lat;
    private String to_pos;
    private String end_address;
    private String end_lng;
    private String end_lat;
    private String dest_city;
    private String dest_city_name;
    /**
     * An int with no setter, read as delivered.
     */
    private int order_max_days;
    /**
     * 是否可以点击或修改
     */
    private int is_lock_start;
    /**
     * Pairs with is_lock_start, for the end point.
     */
    private int is_lock_end;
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


    public String getArea_code() {
        return area_code;
    }


    public int getIs_station() {
        return is_station;
    }


    public int getIs_asap() {
        return is_asap;
    }

    public void setIs_asap(int is_asap) {
        this.is_asap = is_asap;
    }

    public int getTime_control() {
        return time_control;
    }

    /**
     * Stored as a long.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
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


    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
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

    public int getOrder_max_days() {
        return order_max_days;
    }

    public int getIs_lock_start() {
        return is_lock_start;
    }

    public int getIs_lock_end() {
        return is_lock_end;
    }

    public String getBackground_image() {
        return background_image;
    }

    public int getFixed_product_id() {
        return fixed_product_id;
    }

    public void setFixed_product_id(int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    public int getSystem_decision() {
        return system_decision;
    }

    public void setSystem_decision(int system_decision) {
        this.system_decision = system_decision;
    }

    public int getFull_menu_switch() {
        return full_menu_switch;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Gson reads this from the JSON key "active_text_url", not from the field name.
     */
    public String getHot_desc_url() {
        return hot_desc_url;
    }

    /**
     * These two fields have no private modifier, unlike most of this class.
     */
    public int getIs_bargain() {
        return is_bargain;
    }

    public int getIs_taximeter() {
        return is_taximeter;
    }

    public int getIs_use_cartypeid() {
        return is_use_cartypeid;
    }

    public String getHotline_card_image() {
        return hotline_card_image;
    }

    /**
     * Gson fills this from the JSON key "active_text". Renaming the field does not change that
     * mapping.
     */
    public String getHot_btn_text() {
        return hot_btn_text;
    }


}
