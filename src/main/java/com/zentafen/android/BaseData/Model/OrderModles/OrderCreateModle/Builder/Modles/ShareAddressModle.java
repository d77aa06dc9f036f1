/*
 * Groups a shared address, a map status code and a second, separately stored address named
 * guesswhere in one Serializable holder.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import java.io.Serializable;

/**
 * 地址分享
 */

public class ShareAddressModle implements Serializable{
    /**
     * These status values are static but not final, so any code can reassign them; map_status is a
     * plain int, and nothing here checks it against them.
     */
    public static int MAP_STATUS_SUCCESS = 1;
    public static int MAP_STATUS_FAILE = 2;
    public static int MAP_STATUS_JZ_OR_JJ = 3;

    public AddressModle address;
    public int map_status;
    public AddressModle guesswhere;


    public AddressModle getAddress() {
        return address;
    }

    public void setAddress(AddressModle address) {
        this.address = address;
    }

    public int getMap_status() {
        return map_status;
    }

    public void setMap_status(int map_status) {
        this.map_status = map_status;
    }

    public AddressModle getGuesswhere() {
        return guesswhere;
    }

    public void setGuesswhere(AddressModle guesswhere) {
        this.guesswhere = guesswhere;
    }
}
