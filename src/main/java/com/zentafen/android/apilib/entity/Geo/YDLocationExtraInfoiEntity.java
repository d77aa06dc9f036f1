/*
 * Gson model of a location answer: a data wrapper holding the address at a point, a list of
 * recommended pick-up spots and a guessed destination. Fields carry the JSON key names, with
 * SerializedName where the Java name differs (short and spot_id). Keys missing from the JSON leave
 * fields at null, 0 or false. The only setter is RecommendStartAddr.setHasRight.
 */
package com.zentafen.android.apilib.entity.Geo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of map/location: the place at a point, recommended pick-up spots and the guessed destination.
 */
public class YDLocationExtraInfoiEntity implements Serializable {
    /**
     * Null when the answer has no data key, so callers must check it before reading anything
     * nested.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested types must also be Serializable, because Java serialization walks into them and
     * throws NotSerializableException on any type that is not.
     */
    public static class DataBean implements Serializable {
        private LocationInfoBean location_info;

        public LocationInfoBean getLocation_info() {
            return location_info;
        }

        /**
         * Null rather than empty when the key is absent.
         */
        private List<RecommendStartAddr> recommend_startaddr_list;

        public List<RecommendStartAddr> getRecommend_startaddr_list() {
            return recommend_startaddr_list;
        }

        /**
         * The getter name mirrors the key get_end_address.
         */
        private GuessGoWhere get_end_address;

        public GuessGoWhere getGet_end_address() {
            return get_end_address;
        }

        public static class LocationInfoBean implements Serializable {
            /**
             * A missing value parses as 0.0, which cannot be told apart from a real zero.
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
             * short is a Java keyword and cannot be a field name, so the key is mapped to shortX.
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

        public static class RecommendStartAddr implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            /**
             * The key is spot_id, kept apart from id.
             */
            @SerializedName("spot_id")
            private String spotId;

            public String getSpotId() {
                return spotId;
            }

            private String name;

            public String getName() {
                return name;
            }

            private double lat;

            public double getLat() {
                return lat;
            }

            private double lng;

            public double getLng() {
                return lng;
            }

            /**
             * Kept as text next to the point; nothing in this class converts the coordinates.
             */
            private String coord_type;

            public String getCoord_type() {
                return coord_type;
            }

            /** How often the spot was used; ranks spots at the same distance. */
            private int total;

            public int getTotal() {
                return total;
            }

            /**
             * Parsed from the key hasRight and false when absent; the setter allows the flag to
             * change after parsing.
             */
            private boolean hasRight;

            public boolean isHasRight() {
                return hasRight;
            }

            public void setHasRight(boolean hasRight) {
                this.hasRight = hasRight;
            }
        }

        public static class GuessGoWhere implements Serializable {
            private String address;

            public String getAddress() {
                return address;
            }

            private String address_name;

            public String getAddress_name() {
                return address_name;
            }

            private String city;

            public String getCity() {
                return city;
            }

            private String city_short;

            public String getCity_short() {
                return city_short;
            }

            /**
             * Like the longitude, this is 0.0 when there is no guessed destination key.
             */
            private double expect_end_latitude;

            public double getExpect_end_latitude() {
                return expect_end_latitude;
            }

            private double expect_end_longitude;

            public double getExpect_end_longitude() {
                return expect_end_longitude;
            }
        }
    }
}
