/*
 * Holds the dispatch car count answer as read from JSON: one WaitForDispatcharBean with the popup
 * text, a car image address and the number of drivers being dispatched, plus a list of CarListBean
 * positions. waitForDispatchar is read from the key wait_for_dispatchar through SerializedName,
 * and the other fields use their own names as keys. There are only getters, so values come from
 * deserialization alone.
 */
package com.zentafen.android.apilib.entity.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the dispatch car count: the waiting-for-dispatch texts and the cars being asked.
 */
public class DisPathchCarNumEntity implements Serializable {
    @SerializedName("wait_for_dispatchar")
    private WaitForDispatcharBean waitForDispatchar;

    public WaitForDispatcharBean getWaitForDispatchar() {
        return waitForDispatchar;
    }

    private List<CarListBean> car_list;

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public static class WaitForDispatcharBean implements Serializable {
        private String waitfordispatcher_popup_desc;

        public String getWaitfordispatcher_popup_desc() {
            return waitfordispatcher_popup_desc;
        }

        private String car_image_url;

        public String getCar_image_url() {
            return car_image_url;
        }

        /**
         * An int read from dispatch_driver_num, which stays 0 when the answer lacks that key.
         */
        private int dispatch_driver_num;

        public int getDispatch_driver_num() {
            return dispatch_driver_num;
        }
    }

    public static class CarListBean implements Serializable {
        private double lat;

        public double getLat() {
            return lat;
        }

        private double lng;

        public double getLng() {
            return lng;
        }
    }
}
