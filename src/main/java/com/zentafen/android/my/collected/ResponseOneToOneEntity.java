/*
 * Holds a dispatch response parsed from JSON: a status code matched against the ST_ constants, a
 * dispatch time, a waiting-time length and a polling interval. parserJson builds it from a
 * JSONObject, and callers read the values through the getters.
 */
package com.zentafen.android.my.collected;

import java.io.Serializable;

import org.json.JSONObject;

public class ResponseOneToOneEntity implements Serializable{

    /**
     * Values that dispatch_status can be compared against; they are sparse (0, 1, 10, 11, 40, 50,
     * 51), so a code between them has no constant here.
     */
    public static final int ST_NO_NEED_DISPATCH = 0;
    public static final int ST_WAIT_DISPATCH = 1;
    public static final int ST_DISPATCH = 10;
    public static final int ST_DISPATCH_FAIL = 11;
    public static final int ST_WAIT_DECISION = 40;
    public static final int ST_DECISION = 50;
    public static final int ST_DECISION_FAIL = 51;

    public ResponseOneToOneEntity(){

    }

    public ResponseOneToOneEntity(int dispatch_status, long dispatch_time, int wait_driver_time_length, int polling_interval) {
        this.dispatch_status = dispatch_status;
        this.dispatch_time = dispatch_time;
        this.wait_driver_time_length = wait_driver_time_length;
        this.polling_interval = polling_interval;
    }

    /**
     * These fields are package-private, so code in the same package can set them directly without
     * the setters.
     */
    int dispatch_status;

    long dispatch_time;

    int wait_driver_time_length;

    int polling_interval;

    /**
     * Returns null for a null object, so callers must check. Missing keys default to 0, except
     * polling_interval, which defaults to 3; for example {"dispatch_status":10} gives status 10,
     * time 0, wait 0 and interval 3.
     */
    public static ResponseOneToOneEntity parserJson(JSONObject jsonobject){
        ResponseOneToOneEntity entity = null;
        if(jsonobject!=null){
            entity = new ResponseOneToOneEntity();
            entity.setDispatch_status(jsonobject.optInt("dispatch_status",0));
            entity.setDispatch_time(jsonobject.optLong("dispatch_time",0));
            entity.setWait_driver_time_length(jsonobject.optInt("wait_driver_time_length", 0));
            entity.setPolling_interval(jsonobject.optInt("polling_interval",3));
        }
        return  entity;
    }

    public int getDispatch_status() {
        return dispatch_status;
    }

    public long getDispatch_time() {
        return dispatch_time;
    }

    public int getWait_driver_time_length() {
        return wait_driver_time_length;
    }

    public void setDispatch_status(int dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    public void setDispatch_time(long dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    public void setWait_driver_time_length(int wait_driver_time_length) {
        this.wait_driver_time_length = wait_driver_time_length;
    }

    public int getPolling_interval() {
        return polling_interval;
    }

    public void setPolling_interval(int polling_interval) {
        this.polling_interval = polling_interval;
    }

    @Override
    public String toString() {
        return "ResponseOneToOneEntity{" +
                "dispatch_status=" + dispatch_status +
                ", dispatch_time=" + dispatch_time +
                ", wait_driver_time_length=" + wait_driver_time_length +
                '}';
    }


}
