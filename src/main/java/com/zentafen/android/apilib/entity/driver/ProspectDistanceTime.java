/*
 * Holds a route distance and a route duration as long values with getters but no setters, so the
 * fields are filled only by writing them directly, as reflection-based deserialization does;
 * toString prints both as name=value pairs.
 */
package com.zentafen.android.apilib.entity.driver;

import java.io.Serializable;

/*****************************************************************
 * @fileName: ProspectDistanceTime.java
 * @desciption: 司机端计算乘度信息 或 唯独信息 返回
 *****************************************************************/
public class ProspectDistanceTime implements Serializable {
    private long route_distance;

    public long getRoute_distance() {
        return route_distance;
    }

    public long getRoute_duration() {
        return route_duration;
    }

    private long route_duration;

    @Override
    public String toString() {
        return "route_distance=" + route_distance +
                ",route_duration=" + route_duration;
    }
}
