/*
 * Carries flight details: the flight number, scheduled and actual times, airports, a support flag
 * and a nested Channel with a name, message and icon. Most fields are private and have only
 * getters, so once the object exists the class offers no way to set them; only flight_number,
 * source, flag, update_time, create_time and channel have setters. Airport details are held as
 * whole AirportModle objects, and toString prints every field, including the nested ones.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import java.io.Serializable;

public class FlightInfoModle implements Serializable {

    private String flight_number;//航班号
    private String flight_arr_code;//机场
    private String flight_dep;//起飞
    private String flight_arr;//到达
    private String flight_std;//计划起飞
    private String flight_sta;//计划到达

    private String flight_dep_t;//真实起飞
    private String flight_arr_t;//真实到达

    /**
     * source and flag can be set after creation, but flight_arr_city has only a getter.
     */
    private String source;
    private String flight_arr_city;
    private String flag;

    private String update_time;//更新时间
    private String create_time;//创建时间

    /**
     * flight_data_id can be read but not set from outside the class.
     */
    private String flight_data_id;

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public String getFlight_arr_code() {
        return flight_arr_code;
    }

    public String getFlight_dep() {
        return flight_dep;
    }

    public String getFlight_arr() {
        return flight_arr;
    }

    public String getFlight_std() {
        return flight_std;
    }

    public String getFlight_sta() {
        return flight_sta;
    }

    public String getFlight_dep_t() {
        return flight_dep_t;
    }

    public String getFlight_arr_t() {
        return flight_arr_t;
    }



    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFlight_arr_city() {
        return flight_arr_city;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFlight_data_id() {
        return flight_data_id;
    }

    /**
     * Returns false unless the private field has been set some other way, since the class has no
     * setter for it and booleans default to false.
     */
    public boolean is_support() {
        return is_support;
    }

    /**
     * airport_info and dep_airport_info are AirportModle instances, which implement Serializable,
     * so they are written out with this object when it is serialized.
     */
    public AirportModle getAirport_info() {
        return airport_info;
    }

    public AirportModle getDep_airport_info() {
        return dep_airport_info;
    }

    public String getFlight_arr_timezone() {
        return flight_arr_timezone;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * These fields are declared after the accessors that use them; Java allows this, so the order
     * only affects layout.
     */
    private boolean is_support;
    private Channel channel;
    private AirportModle airport_info;
    private AirportModle dep_airport_info;

    private String flight_arr_timezone;

    /**
     * Channel is static, so it holds no reference to an enclosing FlightInfoModle, and it is
     * Serializable so it can be serialized as part of the channel field.
     */
    public static class Channel implements Serializable{
        private String name;
        private String msg;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "Channel{" +
                    "name='" + name + '\'' +
                    ", msg='" + msg + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    /**
     * Nested values are printed through their own toString, so a channel shows as Channel{...};
     * null fields print as the word null.
     */
    @Override
    public String toString() {
        return "FlightInfoModle{" +
                ", flight_number='" + flight_number + '\'' +
                ", flight_arr_code='" + flight_arr_code + '\'' +
                ", flight_dep='" + flight_dep + '\'' +
                ", flight_arr='" + flight_arr + '\'' +
                ", flight_std='" + flight_std + '\'' +
                ", flight_sta='" + flight_sta + '\'' +
                ", flight_dep_t='" + flight_dep_t + '\'' +
                ", flight_arr_t='" + flight_arr_t + '\'' +
                ", source='" + source + '\'' +
                ", flight_arr_city='" + flight_arr_city + '\'' +
                ", flag='" + flag + '\'' +
                ", update_time='" + update_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", flight_data_id='" + flight_data_id + '\'' +
                ", is_support=" + is_support +
                ", channel=" + channel +
                ", airport_info=" + airport_info +
                ", dep_airport_info=" + dep_airport_info +
                ", flight_arr_timezone='" + flight_arr_timezone + '\'' +
                '}';
    }
}
