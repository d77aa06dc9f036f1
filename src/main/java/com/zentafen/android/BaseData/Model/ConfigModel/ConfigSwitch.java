/*
 * Holds config-center switches and share texts as a Serializable bean. Most switches are int flags
 * exposed raw through getters and setters, and only is_show_travel_card has a boolean helper.
 * Several String fields are public and have no accessors, so callers read them directly.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import java.io.Serializable;

/**
 * 配置中心开关
 */
public class ConfigSwitch implements Serializable {
    /**
     * These public Strings are set and read directly as fields; no accessors wrap them.
     */
    public String prepayment_copywriting;
    public String prepayment_protocol;
    public String number_to_protect;
    public String report_police;


    public String trip_to_share;

    private String broadcast_share;

    /**
     * 是否不使用优惠券的标志位
     */
    private int not_use_coupon;

    /**
     * 开关相关，is_show_travel_card 为 1 时展示旅行卡入口
     */
    private int offline_switch;
    /**
     * Like the other int flags, fast_payment_switch carries no interpretation here; callers
     * compare the raw value themselves.
     */
    private int fast_payment_switch;
    private int is_show_travel_card;
    private int is_show_my_center_videos;
    private int is_show_order_videos_switch;
    private int broadcast_switch;
    private int is_autoplay;

    /**
     * Returns true only when is_show_travel_card is exactly 1; 0 (the int default when unset) or
     * any other value gives false.
     */
    public boolean isShowTravelCard(){
        return 1 == is_show_travel_card;
    }

    public int getNot_use_coupon() {
        return not_use_coupon;
    }

    public void setNot_use_coupon(int not_use_coupon) {
        this.not_use_coupon = not_use_coupon;
    }

    public int getOffline_switch() {
        return offline_switch;
    }

    public void setOffline_switch(int offline_switch) {
        this.offline_switch = offline_switch;
    }

    public int getFast_payment_switch() {
        return fast_payment_switch;
    }

    public void setFast_payment_switch(int fast_payment_switch) {
        this.fast_payment_switch = fast_payment_switch;
    }

    public int getIs_show_travel_card() {
        return is_show_travel_card;
    }

    public void setIs_show_travel_card(int is_show_travel_card) {
        this.is_show_travel_card = is_show_travel_card;
    }

    public int getIs_show_my_center_videos() {
        return is_show_my_center_videos;
    }

    public void setIs_show_my_center_videos(int is_show_my_center_videos) {
        this.is_show_my_center_videos = is_show_my_center_videos;
    }

    public int getIs_show_order_videos_switch() {
        return is_show_order_videos_switch;
    }

    public void setIs_show_order_videos_switch(int is_show_order_videos_switch) {
        this.is_show_order_videos_switch = is_show_order_videos_switch;
    }

    public int getBroadcast_switch() {
        return broadcast_switch;
    }

    public void setBroadcast_switch(int broadcast_switch) {
        this.broadcast_switch = broadcast_switch;
    }

    public int getIs_autoplay() {
        return is_autoplay;
    }

    public void setIs_autoplay(int is_autoplay) {
        this.is_autoplay = is_autoplay;
    }

    public String getBroadcast_share() {
        return broadcast_share;
    }

    public void setBroadcast_share(String broadcast_share) {
        this.broadcast_share = broadcast_share;
    }
}
