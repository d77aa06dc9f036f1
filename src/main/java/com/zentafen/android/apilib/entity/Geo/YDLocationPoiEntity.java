/*
 * Gson model of a reverse-geocode answer: the address at a point plus the cars around it. The cars
 * come as a nearest car and a list of cars, each with distance, duration and direction, along with
 * display settings such as a shown-car limit and a too-few-cars flag. This LocationInfoBean has
 * the same keys as the one in the location extra-info answer but is a separate type, so the two
 * cannot be swapped. Everything is read-only, and missing keys give null or 0.
 */
package com.zentafen.android.apilib.entity.Geo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of map/geocodelocation: the place at a point and the cars around it.
 */
public class YDLocationPoiEntity implements Serializable {
    /**
     * Null when the answer has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private LocationInfoBean location_info;

        public LocationInfoBean getLocation_info() {
            return location_info;
        }

        /**
         * Has the same fields as a CarListBean but is a separate type; it is null when absent.
         */
        private NearestCarBean nearest_car;

        public NearestCarBean getNearest_car() {
            return nearest_car;
        }

        /**
         * Null rather than empty when the key is absent.
         */
        private List<CarListBean> car_list;

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        /**
         * A separate server value that is not computed from car_list.
         */
        private int count;

        public int getCount() {
            return count;
        }

        /**
         * 0 when the key is absent.
         */
        private int max_show_near_car_num;

        public int getMax_show_near_car_num() {
            return max_show_near_car_num;
        }

        /**
         * A whole number; its unit is not stated here.
         */
        private int duration;

        public int getDuration() {
            return duration;
        }

        private String car_image_url;

        public String getCar_image_url() {
            return car_image_url;
        }

        /**
         * Kept as an int, so the key must hold a number; Gson rejects a JSON true or false here.
         */
        private int show_too_few_car_tip;

        public int getShow_too_few_car_tip() {
            return show_too_few_car_tip;
        }

        public static class LocationInfoBean implements Serializable {
            /**
             * Like lng, this parses as 0.0 when missing.
             */
            private double lat;

            public double getLat() {
                return lat;
            }

            private double lng;

            public double getLng() {
                return lng;
            }

            private String province;

            public String getProvince() {
                return province;
            }

            private String city;

            public String getCity() {
                return city;
            }

            private String district;

            public String getDistrict() {
                return district;
            }

            private String street;

            public String getStreet() {
                return street;
            }

            private String street_number;

            public String getStreet_number() {
                return street_number;
            }

            private String formatted_address;

            public String getFormatted_address() {
                return formatted_address;
            }

            private String building_name;

            public String getBuilding_name() {
                return building_name;
            }

            private String business;

            public String getBusiness() {
                return business;
            }

            /**
             * short is a Java keyword, so the key is mapped to shortX.
             */
            @SerializedName("short")
            private String shortX;

            public String getShortX() {
                return shortX;
            }

            private String en;

            public String getEn() {
                return en;
            }
        }

        public static class CarListBean implements Serializable {
            /**
             * Kept as text even where the server sends digits, because Gson reads a JSON number
             * into a String field as its text.
             */
            private String driver_id;

            public String getDriver_id() {
                return driver_id;
            }

            private double lat;

            public double getLat() {
                return lat;
            }

            private double lng;

            public double getLng() {
                return lng;
            }

            private int car_type_id;

            public int getCar_type_id() {
                return car_type_id;
            }

            /**
             * A double, so fractional values survive parsing; its unit is not stated here.
             */
            private double distance;

            public double getDistance() {
                return distance;
            }

            private int duration;

            public int getDuration() {
                return duration;
            }

            /**
             * A float, so fractional headings survive parsing.
             */
            private float direction;

            public float getDirection() {
                return direction;
            }
        }

        public static class NearestCarBean implements Serializable {
            /**
             * Same key as in CarListBean; the nearest car is not linked to any entry in car_list
             * by this class.
             */
            private String driver_id;

            public String getDriver_id() {
                return driver_id;
            }

            private double lat;

            public double getLat() {
                return lat;
            }

            private double lng;

            public double getLng() {
                return lng;
            }

            private int car_type_id;

            public int getCar_type_id() {
                return car_type_id;
            }

            private double distance;

            public double getDistance() {
                return distance;
            }

            private int duration;

            public int getDuration() {
                return duration;
            }

            private float direction;

            public float getDirection() {
                return direction;
            }
        }
    }
}
