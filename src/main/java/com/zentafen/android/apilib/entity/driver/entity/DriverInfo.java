/*
 * Serializable driver profile with public fields for identity, vehicle, location, rating and tag
 * lists, plus nested beans for facility tags, comment-tag counts and share text. Two int flags are
 * exposed as booleans through getIs_collected and getIs_blacked.
 */
package com.zentafen.android.apilib.entity.driver.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @desciption: 司机个人信息实体
 *****************************************************************/
public class DriverInfo implements Serializable {

    /**
     * Fixed version id, so serialized copies stay compatible across builds as long as it is
     * unchanged.
     */
    public static final long serialVersionUID = -696139023415914997L;
    public String id;
    public String name;
    /**
     * 司机照片id
     */
    public String photo_id;
    public String photo_id_thumbnail;
    public int count_comment;
    public int service_times_in_thirty_days;
    public int driving_years;
    /**
     * 原接口字段是否被收藏,需要登陆，非0表示收藏了 获取方式 为 getIs_collected() 需要登陆带来 原字段含义不准
     */
    public int is_collected;//collect_times 可以替代
    /**
     * 收藏数
     */
    public int collect_times;
    public String country;


    /**
     * Returns true only when the flag equals exactly 1; 0, 2 or -1 all give false.
     */
    public boolean getIs_collected() {
        if (1 == is_collected) return true;
        return false;
    }


    public String brand;
    public String position;
    /**
     * Latitude and longitude are doubles and stay 0.0 unless set.
     */
    public double latitude;
    public double longitude;
    public String color_name;
    public String attribute;
    public String vehicle_number;
    public String network_driver_no;
    public String network_transport_no;
    public double score;
    /**
     * 服务行业
     */
    public String industry;
    public String city;
    public String age_decade;
    public String car_age;
    /**
     * 关联车型
     */
    public int car_type_id;
    /**
     * 车型大类
     */
    public String car_type;
    public String car_type_xhdpi;
    public int seat_num;
    /**
     * 司机拥有认证车
     */
    public int is_certified_car;
    public String constellation;
    /**
     * 司机标签
     */
    public List<String> label;
    /**
     * 司机爱好
     */
    public List<String> haunt;

    /**
     * The nested beans implement Serializable because DriverInfo holds them in its fields, and
     * serializing it serializes them too.
     */
    public static class CarFacilityTagBean implements Serializable {
        private static final long serialVersionUID = 551474466249359198L;
        public int status;
        public String image_id;
        public String tag_text;
    }

    public List<CarFacilityTagBean> car_facility_tag;
    public List<CertifiedCarDetailEntity> certified_car_info_msg;


    /**
     * Same rule as getIs_collected: only an is_blacked value of exactly 1 yields true.
     */
    public boolean getIs_blacked() {
        if (is_blacked ==1) return true;
        return false;
    }




    /**
     * 原接口字段 是否被该客户拉黑,需要登陆，非0表示拉了 获取方式为 getIs_blacked() 需要登陆 原字段含义不标准
     */
    public int is_blacked;

    public static class CommentLabelEntity implements Serializable {

        private static final long serialVersionUID = -78863033123164530L;
        /**
         * With Gson this field reads and writes the JSON key tagText instead of tag_text.
         */
        @SerializedName("tagText")
        public String tag_text;
        public int count;
        public int type;
        public int driver_id;

    }

    public List<CommentLabelEntity> comment_tags_stat;

    public static class ShareInfoBean implements Serializable {

        private static final long serialVersionUID = -7388275038302798950L;
        public String share_title;
        public String share_desc;
        public String share_url;
    }

    public ShareInfoBean share_info;

}
