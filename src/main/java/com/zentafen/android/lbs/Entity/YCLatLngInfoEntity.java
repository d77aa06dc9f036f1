/*
 * Turns two kinds of location lookup responses into one serializable location record that holds
 * address parts, a coordinate tagged YCCoordType.BAIDU, nearby cars, recommended start points and
 * a guessed destination. Each parseLocationInfo overload creates a fresh record, walks the
 * response beans with null checks and fills fields through the setters. Each returns null when the
 * response, its result or its data is null. toLatLngPoi later turns a filled record into a point
 * with a region, and falls back to the no-service region when enShort finds no service region.
 * NearCar and GoWhereInfo are nested records that are built only through their static factories.
 */
package com.zentafen.android.lbs.Entity;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationPoiEntity;
import com.zentafen.android.lbs.YcMapUtils.CoordUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YCLatLngInfoEntity extends BaseResult implements Serializable {

    private String formattedAddress;
    private String province;
    private String city;
    private String district;
    private String street_number;
    private String street;
    private String buildingName;
    private String enShort;
    private String en;
    private String business;
    private String carImageUrl;
    private YCLatLng latlng;
    /**
     * 附近可用司机
     */
    private List<NearCar> nearCars;
    /**
     * 最近可用司机
     */
    private NearCar nearestCar;
    /**
     * count, maxShowNearCarNum and duration are set only by the POI overload, and only when
     * location_info is present; otherwise they stay 0.
     */
    public int count;//可用车辆总数
    public int maxShowNearCarNum; //最多显示多少辆车
    public int duration;
    /**
     * There is no setter for this flag; only parseLocationInfo(YDLocationPoiEntity) writes it.
     */
    private boolean showTooFewCarMessage;
    /**
     * Set only by the extra-info overload, and only when the response carries get_end_address;
     * otherwise it stays null.
     */
    private GoWhereInfo goWhere;

    /**
     * 用来储存地图四周展示的可选地点
     */
    private List<YDLocationExtraInfoiEntity.ResultBean.DataBean.RecommendStartAddr> recommendStartAddrs = new ArrayList<>();

    public List<NearCar> getNearCars() {
        return nearCars;
    }

    public void setNearCars(List<NearCar> nearCars) {
        this.nearCars = nearCars;
    }

    public NearCar getNearestCar() {
        return nearestCar;
    }

    public void setNearestCar(NearCar nearestCar) {
        this.nearestCar = nearestCar;
    }

    public String getProvince() {
        return province;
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

    public String getDistrict() {
        return district;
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

    public String getBuildingName() {
        return buildingName;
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

    public String getBusiness() {
        return business;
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

    public GoWhereInfo getGoWhere() {
        return goWhere;
    }

    public void setGoWhere(GoWhereInfo goWhere) {
        this.goWhere = goWhere;
    }

    public List<YDLocationExtraInfoiEntity.ResultBean.DataBean.RecommendStartAddr> getRecommendStartAddrs() {
        return recommendStartAddrs;
    }

    /**
     * Copies the elements into the list that already exists, so the reference returned by
     * getRecommendStartAddrs stays the same and later changes to the caller's list don't reach
     * this record; the argument must be non-null for addAll.
     */
    public void setRecommendStartAddrs(List<YDLocationExtraInfoiEntity.ResultBean.DataBean.RecommendStartAddr> recommendStartAddrs) {
        // Clearing first makes a second call replace the earlier addresses instead of appending to
        // them.
        this.recommendStartAddrs.clear();
        this.recommendStartAddrs.addAll(recommendStartAddrs);
    }

    /**
     * Returns null when poiEntity, its result or its data is null. Otherwise the result is
     * non-null even if location_info is missing; in that case every field keeps its default and
     * showTooFewCarMessage is false.
     */
    public static YCLatLngInfoEntity parseLocationInfo(YDLocationPoiEntity poiEntity) {
        // The record is created before the null checks, so a response with data but no
        // location_info still yields a non-null record with default fields.
        YCLatLngInfoEntity info = new YCLatLngInfoEntity();
        boolean showTooFewCarMessage = false;

        if (poiEntity != null && poiEntity.getResult() != null && poiEntity.getResult().getData() != null) {
            if (poiEntity.getResult().getData().getLocation_info() != null) {
                YDLocationPoiEntity.ResultBean.DataBean.LocationInfoBean locationInfoBean = poiEntity.getResult().getData().getLocation_info();

                double lat = locationInfoBean.getLat();
                double lng = locationInfoBean.getLng();
                // When CoordUtils rejects the pair, latlng stays null, and getLatlng and
                // toLatLngPoi pass that null on.
                if (CoordUtils.isValidLatLng(lat, lng)) {
                    info.setLatlng(new YCLatLng(lat, lng, YCCoordType.BAIDU));
                }

                info.setProvince(locationInfoBean.getProvince());
                info.setCity(locationInfoBean.getCity());
                info.setDistrict(locationInfoBean.getDistrict());
                info.setStreet(locationInfoBean.getStreet());
                info.setStreet_number(locationInfoBean.getStreet_number());
                info.setFormattedAddress(locationInfoBean.getFormatted_address());
                info.setBuildingName(locationInfoBean.getBuilding_name());
                info.setBusiness(locationInfoBean.getBusiness());
                info.setEnShort(locationInfoBean.getShortX());
                info.setEn(locationInfoBean.getEn());

                // fromNearestCarBean returns null for a missing nearest_car, so nearestCar is then
                // left null.
                NearCar nearestCar = NearCar.fromNearestCarBean(poiEntity.getResult().getData().getNearest_car());
                if (nearestCar != null) {
                    info.setNearestCar(nearestCar);
                }

                info.count = poiEntity.getResult().getData().getCount();
                info.maxShowNearCarNum = poiEntity.getResult().getData().getMax_show_near_car_num();
                info.duration = poiEntity.getResult().getData().getDuration();
                info.setCarImageUrl(poiEntity.getResult().getData().getCar_image_url());

                List<YDLocationPoiEntity.ResultBean.DataBean.CarListBean> carlistBeanList = poiEntity.getResult().getData().getCar_list();
                // nearCars stays null, not an empty list, when car_list is null or empty; null
                // beans are skipped, so three beans with one null give a list of two cars.
                if (carlistBeanList != null && carlistBeanList.size() > 0) {
                    List<NearCar> cars = new ArrayList<>();
                    for (int i = 0; i < carlistBeanList.size(); i++) {
                        NearCar car = NearCar.fromCarListBean(carlistBeanList.get(i));
                        if (car != null) {
                            cars.add(car);
                        }
                    }
                    info.setNearCars(cars);
                }

                // Any tip value above 0 turns the message on: 1 gives true, while 0 or -1 give
                // false.
                showTooFewCarMessage = poiEntity.getResult().getData().getShow_too_few_car_tip() > 0;
            }

            // This runs even without location_info, and in that case it stores the initial false.
            info.showTooFewCarMessage = showTooFewCarMessage;
        } else {
            info = null;
        }
        return info;
    }

    /**
     * Same null rule as the POI overload, but no car fields are set here, so the car list and
     * nearest car stay null, the counts stay 0 and showTooFewCarMessage stays false. Recommended
     * start addresses and the guessed destination are read whether or not location_info exists.
     */
    public static YCLatLngInfoEntity parseLocationInfo(YDLocationExtraInfoiEntity extraInfoiEntity) {
        YCLatLngInfoEntity info = new YCLatLngInfoEntity();

        if (extraInfoiEntity != null && extraInfoiEntity.getResult() != null && extraInfoiEntity.getResult().getData() != null) {
            //设置显示地理位置标注
            List<YDLocationExtraInfoiEntity.ResultBean.DataBean.RecommendStartAddr> locationLabelList = extraInfoiEntity.getResult().getData().getRecommend_startaddr_list();
            // A null or empty list is skipped, which leaves the initial empty list in place rather
            // than null.
            if (locationLabelList != null && locationLabelList.size() > 0) {
                info.setRecommendStartAddrs(locationLabelList);
            }
            if (extraInfoiEntity.getResult().getData().getLocation_info() != null) {
                YDLocationExtraInfoiEntity.ResultBean.DataBean.LocationInfoBean locationInfoBean = extraInfoiEntity.getResult().getData().getLocation_info();

                double lat = locationInfoBean.getLat();
                double lng = locationInfoBean.getLng();
                if (CoordUtils.isValidLatLng(lat, lng)) {
                    info.setLatlng(new YCLatLng(lat, lng, YCCoordType.BAIDU));
                }

                info.setProvince(locationInfoBean.getProvince());
                info.setCity(locationInfoBean.getCity());
                info.setDistrict(locationInfoBean.getDistrict());
                info.setStreet(locationInfoBean.getStreet());
                info.setStreet_number(locationInfoBean.getStreet_number());
                info.setFormattedAddress(locationInfoBean.getFormatted_address());
                info.setBuildingName(locationInfoBean.getBuilding_name());
                info.setBusiness(locationInfoBean.getBusiness());
                info.setEnShort(locationInfoBean.getShortX());
                info.setEn(locationInfoBean.getEn());
            }

            // 搜索目的地接口数据解析
            // 预期终点信息
            YDLocationExtraInfoiEntity.ResultBean.DataBean.GuessGoWhere guessGoWhere = extraInfoiEntity.getResult().getData().getGet_end_address();
            // GoWhereInfo.fromExtraInfo reads get_end_address again from the whole entity; this
            // check keeps goWhere null when no guess exists instead of holding an object with
            // empty fields.
            if (guessGoWhere != null) {
                info.setGoWhere(GoWhereInfo.fromExtraInfo(extraInfoiEntity));
            }

        } else {
            info = null;
        }

        return info;
    }


    /**
     * Only the address and coordinate fields are printed; the cars, counts and recommended
     * addresses are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{formattedAddress:").append(formattedAddress);
        sb.append(", enShort:").append(enShort);
        sb.append(", en:").append(en);
        sb.append( ", latlng:").append(latlng);
        sb.append("province:").append(province);
        sb.append(", city:").append(city);
        sb.append(", district:").append(district);
        sb.append(", street:").append(street);
        sb.append(", street_number:").append(street_number);
        sb.append(", buildingName:").append(buildingName);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The third argument joins street and street number with a null treated as empty: "长安街" and
     * "1号" give "长安街1号", and two nulls give "". The region is resolved again on every call.
     */
    public YCLatLngPoi toLatLngPoi() {
        YCLatLngPoi latLngPoi = new YCLatLngPoi(latlng, formattedAddress, (street == null ? "" : street) + (street_number == null ? "" : street_number))
                .set(resolveRegion(), false);
        return latLngPoi;
    }

    /**
     * Falls back to the no-service region when enShort is empty or matches no service region. The
     * fallback object is written to directly and gets this location's position, en, enShort and
     * city. The city has "市" removed, so "北京市" becomes "北京"; a null city gives a null cn.
     */
    private YCRegion resolveRegion() {
        // The lookup runs first; the isEmpty test then forces the fallback for an empty enShort
        // whatever the lookup returned.
        YCRegion region = YCRegion.findServiceRegionByEnShort(enShort);
        if (null == region || TextUtils.isEmpty(enShort)) {
            region = YCRegion.getNoServiceRegion();
            region.getLatlng().set(latlng);
            region.en = en;
            region.enShort = enShort;
            region.cn = city == null ? null : city.replace("市", "");
        }

        return region;
    }

    /**
     * One car's driver id, type, coordinate, distance, duration and heading, copied from either of
     * two bean types with the same mapping.
     */
    public static class NearCar implements Serializable {
        public double distance;
        public int duration;
        private String driverId;
        public int carTypeId;
        public float direction; //司机的运动方向
        private YCLatLng latlng;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        /**
         * Returns null only for a null bean. The coordinate stays null when CoordUtils rejects it,
         * while the other fields are copied as they come; the driver id is turned into text with
         * String.valueOf.
         */
        public static NearCar fromCarListBean(YDLocationPoiEntity.ResultBean.DataBean.CarListBean carListBean) {
            NearCar car = null;
            if (carListBean != null) {
                car = new NearCar();
                double lat = carListBean.getLat();
                double lng = carListBean.getLng();
                if (CoordUtils.isValidLatLng(lat, lng)) {
                    car.setLatlng2(new YCLatLng(lat, lng, YCCoordType.BAIDU));
                }
                car.setDriverId(String.valueOf(carListBean.getDriver_id()));
                car.carTypeId = carListBean.getCar_type_id();
                car.distance = carListBean.getDistance();
                car.duration = carListBean.getDuration();
                car.direction = carListBean.getDirection();
            }
            return car;
        }

        /**
         * Private and used only by parseLocationInfo for nearest_car; the mapping matches
         * fromCarListBean field for field.
         */
        private static NearCar fromNearestCarBean(YDLocationPoiEntity.ResultBean.DataBean.NearestCarBean nearestCarBean) {
            NearCar car = null;
            if (nearestCarBean != null) {
                car = new NearCar();
                double lat = nearestCarBean.getLat();
                double lng = nearestCarBean.getLng();
                if (CoordUtils.isValidLatLng(lat, lng)) {
                    car.setLatlng2(new YCLatLng(lat, lng, YCCoordType.BAIDU));
                }
                car.setDriverId(String.valueOf(nearestCarBean.getDriver_id()));
                car.carTypeId = nearestCarBean.getCar_type_id();
                car.distance = nearestCarBean.getDistance();
                car.duration = nearestCarBean.getDuration();
                car.direction = nearestCarBean.getDirection();
            }
            return car;
        }

        public YCLatLng getLatlng2() {
            return latlng;
        }

        public void setLatlng2(YCLatLng latlng) {
            this.latlng = latlng;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{driverId:").append(driverId);
            sb.append(", carTypeId:").append(carTypeId);
            sb.append(", latlng:").append(latlng);
            sb.append(", distance:").append(distance);
            sb.append(", duration:").append(duration).append(" , direction").append(direction);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * A guessed destination with name, address, city and coordinates. It has no setters, so only
     * fromExtraInfo fills it.
     */
    public static class GoWhereInfo {
        /**
         * 预期终点名称
         */
        private String addressName;
        /**
         * 地址
         */
        private String address;
        private double lat;
        private double lng;
        private String city;
        private String cityShort;

        /**
         * Returns null only for a null entity; result and data are read without checks, so they
         * must be non-null, as parseLocationInfo has already checked. With no get_end_address, the
         * object keeps null strings and 0.0 coordinates.
         */
        public static GoWhereInfo fromExtraInfo(YDLocationExtraInfoiEntity extraInfoiEntity) {
            GoWhereInfo goWhereInfo = new GoWhereInfo();

            if (extraInfoiEntity != null) {

                if (extraInfoiEntity.getResult().getData().getGet_end_address() != null) {
                    YDLocationExtraInfoiEntity.ResultBean.DataBean.GuessGoWhere guessGoWhere = extraInfoiEntity.getResult().getData().getGet_end_address();
                    goWhereInfo.addressName = guessGoWhere.getAddress_name();
                    goWhereInfo.address = guessGoWhere.getAddress();
                    goWhereInfo.city = guessGoWhere.getCity();
                    goWhereInfo.cityShort = guessGoWhere.getCity_short();
                    // The coordinates come from the expected-end latitude and longitude of the
                    // guess.
                    goWhereInfo.lat = guessGoWhere.getExpect_end_latitude();
                    goWhereInfo.lng = guessGoWhere.getExpect_end_longitude();
                }
            } else {
                goWhereInfo = null;
            }
            return goWhereInfo;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getAddressName() {
            return addressName;
        }
    }

}
