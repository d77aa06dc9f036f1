/*
 * Holds one nearby car's id, type, position and route figures. parserObjectJson builds it from a
 * JSON object, filling every field in one pass, and the plain getters and setters expose the
 * values. toString reports only the id and the two route numbers, for logging.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import org.json.JSONObject;

public class NearestCarEntity {

    private static final String TAG = "NearestCarEntity";
    private long car_type_id;
    private long car_id;
    private double lat;
    private double lng;
    private long route_distance;
    private long route_time;
    private long line_distance;

    public long getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(long car_type_id) {
        this.car_type_id = car_type_id;
    }

    public long getCar_id() {
        return car_id;
    }

    public void setCar_id(long car_id) {
        this.car_id = car_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getRoute_time() {
        return route_time;
    }

    public void setRoute_time(long route_time) {
        this.route_time = route_time;
    }

    public long getRoute_distance() {
        return route_distance;
    }

    public void setRoute_distance(long route_distance) {
        this.route_distance = route_distance;
    }

    public long getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(long line_distance) {
        this.line_distance = line_distance;
    }

    @Override
    public String toString() {
        return "NearestCarEntity  [car_id=" + car_id
                + ", route_distance=" + route_distance + ",route_time=" + route_time + "]";
    }

    /**
     * Builds an entity from obj, checking each key with isNull first so that a missing key or a
     * JSON null becomes a default: -1 for car_id and 0 for everything else. A null obj throws at
     * the log call, which sits outside the try. If a read fails, the exception is printed and the
     * partly filled entity is still returned. Fields after the failing one keep their zero
     * defaults, and car_id stays 0, not -1, if its own read is the one that fails.
     */
    public static NearestCarEntity parserObjectJson(JSONObject obj) {
        NearestCarEntity entity = new NearestCarEntity();
        Logger.d(TAG, " ---  NearestCarEntity  --- " + obj.toString());
        try {
            // -1 rather than 0 marks a missing car id; for example {"car_id":null} gives -1.
            entity.setCar_id(obj.isNull("car_id") ? -1 : obj.getLong("car_id"));
            entity.setLat(obj.isNull("latitude") ? 0 : obj.getDouble("latitude"));
            entity.setLng(obj.isNull("longitude") ? 0 : obj.getDouble("longitude"));
            entity.setLine_distance(obj.isNull("line_distance") ? 0 : obj.getLong("line_distance"));
            entity.setRoute_distance(obj.isNull("route_distance") ? 0 : obj.getLong("route_distance"));
            entity.setRoute_time(obj.isNull("route_time") ? 0 : obj.getLong("route_time"));
            entity.setCar_type_id(obj.isNull("car_type_id") ? 0 : obj.getLong("car_type_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
