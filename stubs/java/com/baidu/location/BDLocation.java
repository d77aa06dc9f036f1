// Stand-in for BDLocation of the Baidu location SDK: one location fix.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private float radius;
    /**
     * Nothing public sets this, unlike the SDK's setLocType, so it stays 0, none of the Type
     * codes, unless it is read from a parcel.
     */
    int locType;
    String time, addrStr, city, street, streetNumber, networkLocationType;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The stand-in device reports no height, heading, speed, satellites or carrier. */
    public double getAltitude() {
        return 0;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public int getLocType() {
        return locType;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }

    public void setNetworkLocationType(String type) {
        networkLocationType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these ten fields are written, in the order createFromParcel reads them back; speed,
     * direction and altitude, which the SDK's class stores, answer 0 here and are not carried.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
        out.writeInt(locType);
        out.writeString(time);
        out.writeString(addrStr);
        out.writeString(city);
        out.writeString(street);
        out.writeString(streetNumber);
        out.writeString(networkLocationType);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation l = new BDLocation();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.radius = in.readFloat();
            l.locType = in.readInt();
            l.time = in.readString();
            l.addrStr = in.readString();
            l.city = in.readString();
            l.street = in.readString();
            l.streetNumber = in.readString();
            l.networkLocationType = in.readString();
            return l;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
