/*
 * Describes one entry of a package or coupon list. It holds ids, the owning user id and a
 * preference type. It also holds start, end and receive times as longs, a caption, two status
 * strings and a nested promotion. The nested ComboCoupon puts coupon fields and mileage-package
 * fields in one flat object. ComboCouponEntity.parseComboCouponInfo picks which subset to copy
 * according to preference_type, so the other subset is ignored for any given entry.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;
import java.util.List;

public class ComboCouponInfo implements Serializable {

    private long id;

    private long promotion_id;

    private String user_id;

    /**
     * Decides how the promotion is read: 7 maps to a mileage package in ComboCouponEntity, and
     * every other value maps to a coupon.
     */
    private int preference_type;

    /**
     * Start, end and receive times are copied unchanged into MileageComboCoupon; no conversion is
     * done on them.
     */
    private long start_time;

    private long end_time;

    /**
     * Kept as a String rather than a boolean and passed through untouched, as is is_in_used.
     */
    private String is_expire_soon;//是否即将过期

    private long receive_time;

    private String caption;//用于展示的文字描述--标题

    private String is_in_used;//是否使用

    /**
     * May be null; ComboCouponEntity checks for null before reading any of its fields.
     */
    private ComboCoupon promotion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPreference_type() {
        return preference_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getIs_expire_soon() {
        return is_expire_soon;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getIs_in_used() {
        return is_in_used;
    }

    public ComboCoupon getPromotion() {
        return promotion;
    }

    /**
     * One flat type for both promotion kinds. Coupon fields (coupon_type through limit_field, plus
     * business_type) and package fields (city_list through mileage_combo_desc, the mileage_combo_*
     * fields and product_type_id_list) live side by side. Only the subset that matches the
     * parent's preference_type is read.
     */
    public static class ComboCoupon implements Serializable {
        /**
         * Read for every preference type, because it is copied before the package-or-coupon
         * branch.
         */
        private int is_available;//是否可用

        private int coupon_type;
        private String coupon_name;
        private int mode;
        /**
         * An int, copied to SubCoupon without any scaling.
         */
        private int facevalue;
        private String limit_field;

        /**
         * car_type, description and flag are copied for both kinds; each other field here is read
         * by one kind only.
         */
        private String car_type;
        private String city_list;
        private String distance;
        private String time_length;
        private String long_distance;
        /**
         * Unlike distance and time_length, which are Strings, night_time_length and receive_time
         * are numeric.
         */
        private long night_time_length;
        private long receive_time;
        private String mileage_combo_desc;

        /**
         * Copied twice: onto the MileageComboCoupon itself and onto its sub-object.
         */
        private int flag;

        /**
         * Passed on as the list reference itself to the sub-object's setter.
         */
        private List<String> description;

        public String getMileage_combo_type() {
            return mileage_combo_type;
        }

        private String mileage_combo_type;

        public String getMileage_combo_name() {
            return mileage_combo_name;
        }

        private String mileage_combo_name;

        public String getProduct_type_id_list() {
            return product_type_id_list;
        }

        private String product_type_id_list;

        private int business_type;

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCity_list() {
            return city_list;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTime_length() {
            return time_length;
        }

        public String getLong_distance() {
            return long_distance;
        }

        public long getNight_time_length() {
            return night_time_length;
        }

        public long getReceive_time() {
            return receive_time;
        }

        public String getMileage_combo_desc() {
            return mileage_combo_desc;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public List<String> getDescription() {
            return description;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public int getIs_available() {
            return is_available;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getFacevalue() {
            return facevalue;
        }


        public String getLimit_field() {
            return limit_field;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }
    }
}
