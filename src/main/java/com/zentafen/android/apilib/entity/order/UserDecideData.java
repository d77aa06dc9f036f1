/*
 * Describes one driver and car offered to a passenger in a directed call, together with display
 * data, price text blocks and the vehicle's area. getCarDistance and getCarTime derive the pickup
 * distance and minutes, preferring server-sent values and otherwise computing from the caller's
 * position to the car's latitude and longitude. getCarTime also writes its result into the
 * attached DriverLocation, so that object reflects the most recent call. Equality depends only on
 * car_id.
 */
package com.zentafen.android.apilib.entity.order;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.commonutils.Utils.DistanceUtil;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 用户定向呼叫服务，司机抢单给用户详情
 */
public class UserDecideData implements Serializable {
    private String driver_id; //司机id
    private int car_id; //车id
    private String name;    //车名
    private String score;   //车的评分
    private String photo_id;    //司机头像id
    private int collect;    //0,未收藏，1收藏
    private int is_served;  //0否，1是
    private double latitude;    //车的位置
    private double longitude;   //车的位置
    private String brand;   //车品牌
    private String car_type;    //车的型号
    private int car_type_id;    //车的类型id
    private String vehicle_number;  //车的车牌号
    private String comment_tag;
    /**
     * distance and time count as server-supplied only when positive. Zero or a negative value
     * makes getCarDistance and getCarTime compute from coordinates instead.
     */
    private int distance; //距离，单位米
    private int time; //时间，单位秒
    private int driver_add_price;   //车主加价金额
    private int recent_accepted_count;  //当天平台车辆接驾数量
    private int duration;   //车主接单服务时间
	public String[] tags;
	public String photo_label_image;
	public int is_taxi;   //是否是巡游
	public String taxi_company;//出租车公司名   是巡游才有的字段

	public String has_withdraw_compensation;//巡游赔付标识

    /**
     * Values for setStyle. Each new instance starts at STYLE_WHITE (32) until setStyle changes it.
     */
    public static final int STYLE_BLACK = 33;
    public static final int STYLE_WHITE = 32;
    private int style = STYLE_WHITE;
    
    private PriceDesc coupon_desc;
    
    public PriceDesc price_desc;
    public PriceDesc show_price_desc;

    /**
     * Stays null unless assigned from outside, and getCarTime skips updating it while null.
     * Otherwise each getCarTime call overwrites its distance, minutes and type.
     */
    public DriverLocation driverLocation;

    /**
     * Maps the JSON key vehicle_area onto this field.
     */
    @SerializedName("vehicle_area")
    public VehicleArea vehicleArea;
    
    public String getTaxi_company() {
		return taxi_company;
	}

	public int getIs_taxi(){
    	return is_taxi;
	}
    public PriceDesc getCoupon_desc() {
		return coupon_desc;
	}

	public String getPhoto_label_image(){
		return photo_label_image;
	}

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * When distance is positive it is returned unchanged and the coordinates are ignored, for
     * example 850 gives 850. Otherwise the distance from (currentLat, currentLng) to the car is
     * computed via DistanceUtil, and anything below 1 is raised to 1, so a computed 0.3 gives 1.
     * Callers therefore never get 0.
     */
    public double getCarDistance(double currentLat,double currentLng){
        double distances=0;
        if (distance > 0){
            distances=distance;
        }else{
            distances = DistanceUtil.getDistance(currentLat, currentLng, latitude, longitude);
            if (distances < 1) {
                distances = 1;
            }
        }
        return distances;
    }
    /**
     * Returns whole minutes to pickup, never less than 1. With time positive it uses integer
     * division time / 60, so 150 seconds gives 2. Otherwise it passes getCarDistance through
     * DistanceUtil.returnTime and floors the result, so 3.7 gives 3, and anything up to 1 becomes
     * 1. Either branch also updates driverLocation when it is present.
     */
    public long getCarTime(double currentLat,double currentLng){
        long carTime = 1L;
        if (time > 0){
            // 不足一分钟按一分钟计
            if (time/60==0){
                if ( driverLocation!=null){
                    // Type 2 marks the server-time branch. The distance stored here still comes
                    // from getCarDistance, which may itself be server-sent or computed.
                    driverLocation.setType(2);
                    driverLocation.setDriverDistance(getCarDistance(currentLat, currentLng));
                    driverLocation.setDrivetime(1);
                }

                return  carTime;
            }else{
                carTime=time/60;
                if ( driverLocation!=null){
                    driverLocation.setType(2);
                    driverLocation.setDriverDistance(getCarDistance(currentLat, currentLng));
                    driverLocation.setDrivetime((int)carTime);
                }
                return carTime;
            }
        } else {
            double carDistance = getCarDistance(currentLat, currentLng);
            double returnTime  = DistanceUtil.returnTime(carDistance);
            if (returnTime <= 1) {
                carTime = 1L;
            } else {
                carTime = (long) Math.floor(returnTime);
            }

            if ( driverLocation!=null){
                // Type 1 marks that the minutes were estimated from distance rather than sent as
                // time.
                driverLocation.setType(1);
                driverLocation.setDriverDistance(carDistance);
                driverLocation.setDrivetime((int)carTime);
            }

            return carTime;
        }
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public int getCollect() {
        return collect;
    }

    public int getIs_served() {
        return is_served;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBrand() {
        return brand;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getComment_tag() {
        return comment_tag;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDriver_add_price() {
        return driver_add_price;
    }

    public int getRecent_accepted_count() {
        return recent_accepted_count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public PriceDesc getPrice_desc() {
		return price_desc;
	}

	public PriceDesc getShow_price_desc() {
		return show_price_desc;
	}

	@Override
    public String toString() {
        return "UserDecideData{" +
                "driver_id='" + driver_id + '\'' +
                ", car_id=" + car_id +
                ", name='" + name + '\'' +
                ", score=" + score +
                ", photo_id='" + photo_id + '\'' +
                ", collect=" + collect +
                ", is_served=" + is_served +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", brand='" + brand + '\'' +
                ", car_type='" + car_type + '\'' +
                ", car_type_id=" + car_type_id +
                ", vehicle_number='" + vehicle_number + '\'' +
                ", comment_tag='" + comment_tag + '\'' +
                ", distance=" + distance +
                ", time=" + time +
                ", driver_add_price=" + driver_add_price +
                ", recent_accepted_count=" + recent_accepted_count +
                ", duration=" + duration +
				", tags=" + Arrays.toString(tags) +
				", photo_label_image='" + photo_label_image + '\'' +
				", style=" + style+
				", price_desc=" + price_desc+
				", show_price_desc=" + show_price_desc+
                ", driverLocation=" + driverLocation+
                ", vehicleArea=" + vehicleArea+
                ",is_taxi="+is_taxi+
                ",taxi_company="+taxi_company+
                '}';
    }

    /**
     * Only car_id is compared, so two entries for the same car are equal even if driver, price or
     * location differ. Collection lookups such as contains or indexOf rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserDecideData that = (UserDecideData) o;

        return car_id == that.car_id;
    }

    @Override
    public int hashCode() {
        return car_id ^ (car_id >>> 32);
    }

    /**
     * Styled price text: main content plus a highlighted part. The initial values stay in place
     * when the JSON omits a key: no decoration, font #FF0000, highlight #ff5252. The JSON keys
     * contain hyphens, which Java field names cannot, hence the SerializedName mappings.
     */
    public static class PriceDesc implements Serializable{
		//内容
		public String content = "";
		//特殊的内容
		@SerializedName("let_it_red_and_big")
		public String specialContent = "";
		//划线
		@SerializedName("text-decoration")
		public String textDecoration = "none";
		//文字的颜色
		@SerializedName("font-color")
		public String fontColor = "#FF0000";
		//特殊内容的颜色
		@SerializedName("let_it_red_and_big_font-color")
		public String bigFontColor = "#ff5252";

		/**
		 * Defaults to 13 when font-size is absent. This class sets no unit.
		 */
		@SerializedName("font-size")
		public int fontSize = 13;
		
		
	}

    /**
     * Output holder filled by getCarTime. All three fields have setters, but only type has a
     * getter here.
     */
    public static class DriverLocation implements Serializable
    {
        public void setDriverDistance(double driverDistance) {
            this.driverDistance = driverDistance;
        }

        private double driverDistance= 0;//米


        public void setDrivetime(int drivetime) {
            this.drivetime = drivetime;
        }

        private int drivetime = 0;//分钟

        /**
         * 1接口， 2附近
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int type;

    }

    /**
     * 车辆所在地
     */
    public class VehicleArea implements Serializable {
        /**
         * 简称(不包含市)
         */
        @SerializedName("area_short")
        public String areaShort;
        /**
         * Color for the area label, read from the JSON key font_color.
         */
        @SerializedName("font_color")
        public String fontColor;
        /**
         * 背景颜色
         */
        @SerializedName("background_color")
        public String backgroundColor;
    }

}
