/*
 * Holds the log tag and the small payload classes sent through MapResponseCenter and RxBus;
 * OperationStart and OperationResolve are empty markers whose meaning comes from the notification
 * id they travel with.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.lbs.Entity.YCLatLng;

public class MapCenter {

    /**
     * Also returned as the observer tag of the manager's location listener.
     */
    public static final String TAG ="MAP_CENTER";

    public static class OperationData {
        public YCLatLng poi;
    }

    public static class OperationStart {

    }

    public static class ReceiverLocationPoint {
        /**
         * Stays START_ADDRESS unless the four-argument constructor sets it.
         */
        public LatLngType latLngType = LatLngType.START_ADDRESS;

        public enum LatLngType {
            START_ADDRESS,
            END_ADDRESS
        }

        public Object poi;
        /**
         * MapOperationManager sends BY_REFRESH_POINT to a refresh operation and every other source
         * to an other-point operation.
         */
        public MovePoiFromTypes msource_point;
        /**
         * NORMAL pages get point operations; any other mode gets a route line operation.
         */
        public MapContract.MAP_MODEL pageType;

        public ReceiverLocationPoint(Object poi, MovePoiFromTypes msource_point, MapContract.MAP_MODEL pageType) {
            this.poi = poi;
            this.msource_point = msource_point;
            this.pageType = pageType;
        }

        public ReceiverLocationPoint(Object poi, MovePoiFromTypes msource_point, MapContract.MAP_MODEL pageType, LatLngType latLngType) {
            this.poi = poi;
            this.msource_point = msource_point;
            this.pageType = pageType;
            this.latLngType = latLngType;
        }

        @Override
        public String toString() {
            return "ReceiverLocationPoint{" +
                    "poi=" + poi +
                    ", msource_point=" + msource_point +
                    ", pageType=" + pageType +
                    ", latLngType=" + latLngType +
                    '}';
        }
    }

    public static class OperationResolve {

    }

}
