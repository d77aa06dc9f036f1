/*
 * Holds one driver record for a collected-drivers list: the driver's identity, vehicle, counts, an
 * online flag and a nested block of share text, icon and link. Because the class is Serializable,
 * a whole record, including the nested share block, can be passed between components as one
 * object.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

public class CollectDriverEntity implements Serializable {

    /**
     * Fixed serialization version id, so serialized records still match this class layout after
     * unrelated edits; changing it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = -2427516085218910368L;
    private int driver_id;
    private String name;
    private String brand;
    private int service_times;
    private String photo_id;
    private int car_type_id;
    private String city;
    private String haunt;
    private int collect_times;
    private ShareInfoBean share_info;

    /**
     * Only a getter is declared for is_online, so code outside this class can read the flag but
     * not change it; the field itself is declared just below.
     */
    public int getIs_online() {
        return is_online;
    }

    private int is_online;

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }


    public int getService_times() {
        return service_times;
    }


    public String getPhoto_id() {
        return photo_id;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHaunt() {
        return haunt;
    }

    public void setHaunt(String haunt) {
        this.haunt = haunt;
    }

    public int getCollect_times() {
        return collect_times;
    }


    public ShareInfoBean getShare_info() {
        return share_info;
    }

    /**
     * Nested share payload; it must stay Serializable itself, or serializing a CollectDriverEntity
     * whose share_info is set would fail.
     */
    public static class ShareInfoBean implements Serializable {

        private String share_title;
        private String share_desc;
        private String share_icon;
        private String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_url() {
            return share_url;
        }

    }
}
