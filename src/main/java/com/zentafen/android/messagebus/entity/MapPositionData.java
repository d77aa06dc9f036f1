/*
 * Mutable holder for a named map position (time zone, names, a coordinate type and a
 * latitude/longitude pair) that Android components can pass to each other as a Parcelable. Getters
 * and setters expose each field. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads them back in that
 * same order.
 */
package com.zentafen.android.messagebus.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapPositionData implements Parcelable {
    String timeZone;
    String en;
    String coordinateType;
    String name;
    String city_short;
    /**
     * Stored as plain doubles with no range check; a default-constructed instance holds 0.0 for
     * both.
     */
    double lat;
    double lng;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity_short() {
        return city_short;
    }

    public void setCity_short(String city_short) {
        this.city_short = city_short;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five strings, then two doubles. A Parcel does not record field names, so this order must
     * match the Parcel constructor exactly or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeZone);
        dest.writeString(en);
        dest.writeString(coordinateType);
        dest.writeString(name);
        dest.writeString(city_short);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public MapPositionData() {
    }

    protected MapPositionData(Parcel in) {
        this.timeZone = in.readString();
        this.en = in.readString();
        this.coordinateType = in.readString();
        this.name = in.readString();
        this.city_short = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    /**
     * Parcel readers use this to unmarshal instances.
     */
    public static final Creator<MapPositionData> CREATOR = new Creator<MapPositionData>() {
        @Override
        public MapPositionData createFromParcel(Parcel source) {
            return new MapPositionData(source);
        }

        @Override
        public MapPositionData[] newArray(int size) {
            return new MapPositionData[size];
        }
    };
}
