/*
 * Holds the address for a coordinate together with nearby car data, recommended pickup points and
 * a guessed destination. Two static parseLocationInfo overloads fill it from two response types.
 * The POI response supplies the address, the nearest car, the car list, the counts and the
 * too-few-cars flag. The extra-info response supplies the address, the recommended start addresses
 * and the guessed destination. toLatLngPoi turns the result into a YCLatLngPoi whose region comes
 * from getRegion, and getRegion falls back to a no-service region built from this entity's own
 * coordinate and names.
 */
package com.zentafen.android.YDBiz.Order.HomePage.Location;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationPoiEntity;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 经纬度对应的地址信息
 */
public class YCLatLngInfoEntity extends BaseResult implements Serializable{

    /**
     *   详细地址
     */
    private String formattedAddress;

    //当前城市英文缩写
    private String enShort;

    //当前城市英文全称
    private String en;

    //经纬度
    private YCLatLng latlng;

    /**
     * Address parts copied from location_info; city also becomes region.cn in getRegion when no
     * service region matches.
     */
    private String province;

    private String city;

    private String district;

    private String street;

    private String street_number;

    /**
     * 建筑 大厦等
     */
    private String buildingName;

    /**
     * 商圈
     */
    private String business;

    //离当前位置最近的车
    private NearCarEntity nearestCar;

    //离当前位置最近的车的坐标列表
    private List<NearCarEntity> nearCars;

    /**
     * count, maxShowNearCarNum and duration are set only by the POI parser, and only when
     * location_info is present; otherwise they stay 0.
     */
    public int count;    //附近车的总数
    public int maxShowNearCarNum;   //最大显示车的数量
    public int duration;

    /**
     * 选中的car的URL
     * */
    private String carImageUrl;
    /***
     * 是否显示车辆过少的提示
     */
    private boolean showTooFewCarMessage;
    /**
     * 猜你去哪儿 实体
     */
    private YCGuessGoWhere goWhere;


    /*
     * 推荐上车点
     */
    private List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs = new ArrayList<>();
    /**
     * All fields start as null, 0 or false, except recommendStartAddrs, which starts as an empty
     * list.
     */
    public YCLatLngInfoEntity() {
    }

    public List<NearCarEntity> getNearCars() {
        return nearCars;
    }

    public void setNearCars(List<NearCarEntity> nearCars) {
        this.nearCars = nearCars;
    }

    public void setNearestCar(NearCarEntity nearestCar) {
        this.nearestCar = nearestCar;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet_number() {
        return street_number;
    }

    public void setStreet_number(String street_number) {
        this.street_number = street_number;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getEnShort() {
        return enShort;
    }

    public void setEnShort(String enShort) {
        this.enShort = enShort;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public YCLatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(YCLatLng latlng) {
        this.latlng = latlng;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    public boolean showTooFewCarMessage() {
        return showTooFewCarMessage;
    }

    public YCGuessGoWhere getGoWhere() {
        return goWhere;
    }

    public void setGoWhere(YCGuessGoWhere goWhere) {
        this.goWhere = goWhere;
    }

    public List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> getRecommendStartAddrs() {
        return recommendStartAddrs;
    }

    /**
     * Copies into the existing list instead of replacing it, so a list previously returned by the
     * getter sees the new contents; a null argument makes addAll throw NullPointerException.
     */
    public void setRecommendStartAddrs(List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendStartAddrs) {
        this.recommendStartAddrs.clear();
        this.recommendStartAddrs.addAll(recommendStartAddrs);
    }

    /**
     * 依据 YDLocationPoiEntity 解析 YCLatLngInfoEntity
     */
    public static YCLatLngInfoEntity parseLocationInfo(YDLocationPoiEntity infoBean) {
        // Returns null when either infoBean or its data is null. If location_info is missing, an
        // empty entity is returned and no car data is read.
        if (infoBean != null && infoBean.getData() != null) {
            // Returned even when location_info is missing, in which case every field keeps its
            // default.
            YCLatLngInfoEntity entity = new YCLatLngInfoEntity();
            //解析location_info
            if(infoBean.getData().getLocation_info()!=null) {
                YDLocationPoiEntity.DataBean.LocationInfoBean locationInfo = infoBean.getData().getLocation_info();
                double latitude = locationInfo.getLat();
                double longitude = locationInfo.getLng();
                // A pair that fails validation leaves latlng null, and toLatLngPoi and getRegion
                // then pass that null on.
                if (MapUtils.validate(latitude, longitude)) {
                    YCLatLng latLng = new YCLatLng(latitude, longitude, YCCoordType.BAIDU);
                    entity.setLatlng(latLng);
                }
                entity.setProvince(locationInfo.getProvince());
                entity.setCity(locationInfo.getCity());
                entity.setDistrict(locationInfo.getDistrict());
                entity.setStreet(locationInfo.getStreet());
                entity.setStreet_number(locationInfo.getStreet_number());
                entity.setFormattedAddress(locationInfo.getFormatted_address());
                entity.setBuildingName(locationInfo.getBuilding_name());
                entity.setBusiness(locationInfo.getBusiness());
                entity.setEnShort(locationInfo.getShortX());
                entity.setEn(locationInfo.getEn());

                //解析离当前位置最近的车辆
                NearCarEntity nearestCarBean = NearCarEntity.parseNearestCarEntity(infoBean.getData().getNearest_car());
                if (nearestCarBean != null) {
                    entity.setNearestCar(nearestCarBean);
                }

                //解析车的总数
                entity.count = infoBean.getData().getCount();
                entity.maxShowNearCarNum = infoBean.getData().getMax_show_near_car_num();
                entity.duration = infoBean.getData().getDuration();
                //car_image_url获取
                entity.setCarImageUrl(infoBean.getData().getCar_image_url());

                //解析车的列表
                List<YDLocationPoiEntity.DataBean.CarListBean> carBeans = infoBean.getData().getCar_list();
                // A null or empty car_list leaves nearCars null, not an empty list.
                if (carBeans != null && carBeans.size() > 0) {
                    List<NearCarEntity> cars = new ArrayList<NearCarEntity>();
                    for (int i = 0; i < carBeans.size(); i++) {
                        NearCarEntity car = NearCarEntity.parseNearCarEntity(carBeans.get(i));
                        // Null results are skipped, so cars may hold fewer items than carBeans.
                        if (car != null) {
                            cars.add(car);
                        }
                    }
                   entity.setNearCars(cars);
                }
                //解析Tip
                entity.showTooFewCarMessage = (infoBean.getData().getShow_too_few_car_tip() > 0) ? true : false;
            }
            return entity;
        }

        return null;
    }

    /**
     * 依据 YDLocationExtraInfoiEntity 解析 YCLatLngInfoEntity
     */
    public static YCLatLngInfoEntity parseLocationInfo(YDLocationExtraInfoiEntity infoBean) {
        // Returns null when the response or its data is null.
        if (infoBean != null && infoBean.getData()!=null) {
            YCLatLngInfoEntity entity = new YCLatLngInfoEntity();
            //设置 推荐上车点
            List<YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr> recommendListBean = infoBean.getData().getRecommend_startaddr_list();
            // An empty or null list skips the setter, so the empty default list is kept.
            if (recommendListBean != null && recommendListBean.size() > 0) {
                entity.setRecommendStartAddrs(recommendListBean);
            }

            //解析location_info
            if(infoBean.getData().getLocation_info()!=null) {
                YDLocationExtraInfoiEntity.DataBean.LocationInfoBean locationInfo = infoBean.getData().getLocation_info();
                double latitude = locationInfo.getLat();
                double longitude = locationInfo.getLng();
                if (MapUtils.validate(latitude, longitude)) {
                    YCLatLng latLng = new YCLatLng(latitude, longitude, YCCoordType.BAIDU);
                    entity.setLatlng(latLng);
                }
                entity.setProvince(locationInfo.getProvince());
                entity.setCity(locationInfo.getCity());
                entity.setDistrict(locationInfo.getDistrict());
                entity.setStreet(locationInfo.getStreet());
                entity.setStreet_number(locationInfo.getStreet_number());
                entity.setFormattedAddress(locationInfo.getFormatted_address());
                entity.setBuildingName(locationInfo.getBuilding_name());
                entity.setBusiness(locationInfo.getBusiness());
                entity.setEnShort(locationInfo.getShortX());
                entity.setEn(locationInfo.getEn());

            }


            //解析猜你去哪儿的
            if(infoBean.getData().getGet_end_address()!=null) {
                // parseGuessGoWhere repeats this null check and reads get_end_address from the
                // same response.
                entity.setGoWhere(YCGuessGoWhere.parseGuessGoWhere(infoBean));
            }

            return entity;
        }

        return null;
    }

    /**
     * 猜你去哪儿
     */
    public static class YCGuessGoWhere{
        private String  address;
        private double  expect_end_latitude;
        private double  expect_end_longitude;
        private String  address_name;
        private String  city;
        private String  city_short;
        /**
         * Returns null only for a null response; it reads getData() without a null check, so
         * callers must pass a response with data, as parseLocationInfo does.
         */
        public static YCGuessGoWhere parseGuessGoWhere(YDLocationExtraInfoiEntity infoBean) {
            YCGuessGoWhere entity = new YCGuessGoWhere();
            if (infoBean != null) {
                if(infoBean.getData().getGet_end_address()!=null) {
                    YDLocationExtraInfoiEntity.DataBean.GuessGoWhere  guessGoWhere =  infoBean.getData().getGet_end_address();
                    entity.setAddress_name(guessGoWhere.getAddress_name());
                    entity.setAddress(guessGoWhere.getAddress());
                    entity.setCity(guessGoWhere.getCity());
                    // city_short and both coordinates have no setters and are assigned directly;
                    // coordinates are copied without MapUtils validation.
                    entity.city_short = guessGoWhere.getCity_short();
                    entity.expect_end_latitude = guessGoWhere.getExpect_end_latitude();
                    entity.expect_end_longitude = guessGoWhere.getExpect_end_longitude();
                }
                return entity;
            }

            return null;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getExpect_end_latitude() {
            return expect_end_latitude;
        }


        public double getExpect_end_longitude() {
            return expect_end_longitude;
        }


        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * 最近的车辆的位置信息
     */
    public static class NearCarEntity implements Serializable {

        /**
         * 司机的id
         */
        private String driverId;

        /**
         * 车的类型
         */
        public int carTypeId;

        /**
         * 车的坐标
         */
        private YCLatLng latlng;

        /**
         * 车离当前位置的距离
         */
        public double distance;

        /**
         * 车离当前位置的 时间
         */
        public int duration;

        /**
         * 车的方向
         */
        public float direction;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        /**
         * Maps one car_list item. Null input gives null, and an invalid coordinate leaves latlng
         * null while the other fields are still copied.
         */
        public static NearCarEntity parseNearCarEntity(YDLocationPoiEntity.DataBean.CarListBean infoBean) {
            if (infoBean != null) {
                NearCarEntity entity = new NearCarEntity();
                double latitude = infoBean.getLat();
                double longitude = infoBean.getLng();
                if (MapUtils.validate(latitude, longitude)) {
                    //百度坐标
                    YCLatLng latLng = new YCLatLng(latitude, longitude, YCCoordType.BAIDU);
                    entity.setLatlng(latLng);
                }

                // The driver id is stored as text through String.valueOf, whatever type the bean
                // returns.
                entity.setDriverId(String.valueOf(infoBean.getDriver_id()));
                entity.carTypeId = infoBean.getCar_type_id();
                entity.distance = infoBean.getDistance();
                entity.duration = infoBean.getDuration();
                entity.direction = infoBean.getDirection();

                return entity;
            }

            return null;
        }


        /**
         * Same mapping as parseNearCarEntity, applied to the nearest_car bean; called only from
         * the POI parser.
         */
        private static NearCarEntity parseNearestCarEntity(YDLocationPoiEntity.DataBean.NearestCarBean infoBean) {
            if (infoBean != null) {
                NearCarEntity entity = new NearCarEntity();
                double latitude = infoBean.getLat();
                double longitude = infoBean.getLng();
                if (MapUtils.validate(latitude, longitude)) {
                    //百度坐标
                    YCLatLng latLng = new YCLatLng(latitude, longitude, YCCoordType.BAIDU);
                    entity.setLatlng(latLng);
                }

                entity.setDriverId(String.valueOf(infoBean.getDriver_id()));
                entity.carTypeId = infoBean.getCar_type_id();
                entity.distance = infoBean.getDistance();
                entity.duration = infoBean.getDuration();
                entity.direction = infoBean.getDirection();

                return entity;
            }

            return null;
        }


        public YCLatLng getLatlng() {
            return latlng;
        }

        public void setLatlng(YCLatLng latlng) {
            this.latlng = latlng;
        }

        /**
         * Logging form of a car with all its fields.
         */
        @Override
        public String toString() {
            return "{" +
                    "driverId:" + driverId +
                    ", carTypeId:" + carTypeId +
                    ", latlng:" + latlng +
                    ", distance:" + distance +
                    ", duration:" + duration +
                    " , direction" + direction +
                    "}";
        }
    }

    /**
     * Lists only the address fields and latlng; car data, counts and recommendations are left out.
     */
    @Override
    public String toString() {
        return "{" +
                "formattedAddress:" + formattedAddress +
                ", enShort:" + enShort +
                ", en:" + en +
                ", latlng:" + latlng +
                "province:" + province +
                ", city:" + city +
                ", district:" + district +
                ", street:" + street +
                ", street_number:" + street_number +
                ", buildingName:" + buildingName +
                "}";
    }

    /**
     * 转换为 YCLatLngPoi，并附带所属的服务区域
     */
    public YCLatLngPoi toLatLngPoi() {
        // A missing street or street_number is left out of the joined text.
        YCLatLngPoi poi = new YCLatLngPoi(latlng,formattedAddress, (street == null ? "" : street) + (street_number == null ? "" : street_number));
        // Example of the joined text: street "中关村大街" with number "1号" gives "中关村大街1号", and a null
        // street with number "1号" gives "1号".
        return poi.set(getRegion(), false);
    }

    /**
     *  查找 enShort 对应的服务区域，找不到时返回无服务区域
     */
    private YCRegion getRegion() {
        // Looks up a service region by the city abbreviation.
        YCRegion region = YCRegion.findServiceRegionByEnShort(enShort);
        // TextUtils.isEmpty is true for null as well as "", so a missing enShort takes the
        // fallback even if the lookup returned something.
        if (region == null || TextUtils.isEmpty(enShort)) {
            // The fallback region's coordinate, en, enShort and cn are then overwritten with this
            // entity's values.
            region = YCRegion.getNoServiceRegion();
            // Copies into the region's existing coordinate object through set, not by swapping the
            // reference.
            region.getLatlng().set(latlng);
            region.en = en;
            region.enShort = enShort;
            // Removes every "市", for example "北京市" becomes "北京". If city is null, cn is set to null.
            region.cn = city == null ? null : city.replace("市", "");
        }
        return region;
    }
}
